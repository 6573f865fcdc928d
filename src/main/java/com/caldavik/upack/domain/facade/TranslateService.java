/*
 * Declares one method that maps a name string to another string.
 */
package com.caldavik.upack.domain.facade;

public interface TranslateService {

    String getTranslateName(String name);
}
