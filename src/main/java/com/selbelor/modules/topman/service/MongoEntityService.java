package com.selbelor.modules.topman.service;

import java.io.Serializable;

/**
 * A document (or array element) of the talent spider's collections, read into a map under its key.
 */
public interface MongoEntityService extends Serializable {

    /**
     * The key of the document in the map that the lookup gives.
     */
    String getKeyId();
}
