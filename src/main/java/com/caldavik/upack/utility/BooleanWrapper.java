/*
 * Holds one public, mutable boolean, so every holder of the same instance sees each change to it.
 */
package com.caldavik.upack.utility;

/**
 * A mutable boolean: screens hand it to their base class and adapters, and click listeners read
 * the value set after they were made.
 */
public class BooleanWrapper {

    public boolean value;

    public BooleanWrapper(boolean value) {
        this.value = value;
    }
}
