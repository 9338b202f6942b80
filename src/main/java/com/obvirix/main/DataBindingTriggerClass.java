/*
 * Declares an empty public class with no fields or methods.
 */
package com.obvirix.main;

public class DataBindingTriggerClass {
}
