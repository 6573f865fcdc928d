/*
 * Declares an empty public class that has no fields or methods.
 */
package com.caldavik.upack;

public class DataBindingTriggerClass {
}
