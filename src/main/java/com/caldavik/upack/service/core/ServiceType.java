/*
 * Lifetimes: NEW is uncached, SOFT is softly cached, SINGLE is kept for the process's life.
 */
package com.caldavik.upack.service.core;

public enum ServiceType {
    NEW, SOFT, SINGLE
}
