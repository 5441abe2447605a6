/*
 * Contract that maps a free-text query to the id of the best-matching model.
 */
package com.selbelor.modules.ainpl.core.nlp;

public interface OrderCreationModelMatchingService {
    String matchModel(String queryText);
}
