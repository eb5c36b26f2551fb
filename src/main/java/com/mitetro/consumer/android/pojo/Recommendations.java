/*
 * Gives a list of Recommendation its own concrete class, which can stand in wherever that list
 * type is needed.
 */
package com.mitetro.consumer.android.pojo;

import java.util.ArrayList;

public class Recommendations extends ArrayList<Recommendation> {
	
}
