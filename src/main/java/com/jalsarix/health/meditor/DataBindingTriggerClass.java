/*
 * Empty class with unused warnings suppressed; it declares no members.
 */
package com.jalsarix.health.meditor;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {

}
