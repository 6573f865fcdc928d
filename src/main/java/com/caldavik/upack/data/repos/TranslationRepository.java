/*
 * Declares a lookup from a key to its translated text.
 */
package com.caldavik.upack.data.repos;

import com.caldavik.upack.data.Repository;

public interface TranslationRepository<Translation> extends Repository<Translation> {

     String getTranslateName(String key);

}
