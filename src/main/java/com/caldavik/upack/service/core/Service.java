/*
 * Contract every located component implements so ServiceLocator can read its caching lifetime.
 */
package com.caldavik.upack.service.core;

public interface Service {

    ServiceType getType();

}
