package com.mitetro.common.android.services;

public interface ApiSetter
{
	int API_TYPE_BASE = 0 ;
	int API_TYPE_ON_DEMAND = 1 ;
	int API_TYPE_COMBINED_HIP_NEW = 2 ;
	int API_TYPE_UNIFIED = 3 ;
	int API_TYPE_GATEWAY = 4 ;

	 /**
	  * Override the api url for the given api type
	  */
	 void setApi(int apiType, String api) ;

	 /**
	  * Return the api url based on the api type
	  */
	 String getApi(int apiType) ;

	 /**
	  * Determine if the apis have been set.
	  */
	 boolean areApisSet() ;
}
