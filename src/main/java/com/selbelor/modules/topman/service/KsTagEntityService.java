package com.selbelor.modules.topman.service;

import java.util.List;

/**
 * A Kuaishou tag of the document store (category or region) with the ids of its direct children.
 */
public interface KsTagEntityService {

    /**
     * The ids of the tag's direct children, as strings; the store's ids are read back as text
     * here.
     */
    List<String> getSubTagsString();
}
