package com.mitetro.consumer.android;

/**
 * Trigger for Data Binding generated code
 **/
public class DataBindingTriggerClass {
}
