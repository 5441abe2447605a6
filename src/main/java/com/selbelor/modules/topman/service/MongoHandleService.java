package com.selbelor.modules.topman.service;

import com.selbelor.modules.topman.enumerate.MongoCollectionType;

import java.util.Map;

/**
 * Reads the documents of a talent spider collection.
 */
public interface MongoHandleService {

    /**
     * The documents that match every field/value pair of param, keyed by their key id; where the
     * collection names an array field, each element of it is an entry instead of the document.
     */
    <T extends MongoEntityService> Map<String, T> handleMongo(MongoCollectionType collectionType,
                                                             Map<String, String> param, Class<T> beanClass);
}
