/*
 * Supplies a value on demand; HeaderParam calls getValue on each read.
 */
package com.brareto.network.config;

public interface DynamicValue<T> {
    T getValue();
}
