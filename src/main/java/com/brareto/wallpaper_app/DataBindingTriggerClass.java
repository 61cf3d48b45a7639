/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.brareto.wallpaper_app;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
