/*
 * Contract for types that can produce a copy of themselves through prototype().
 */
package com.caldavik.upack.domain.model;

public interface Prototype<T> {

    T prototype();

}
