/*
 * Contract for scoring one model against query words that are already segmented; a higher score
 * means a better fit.
 */
package com.selbelor.modules.ainpl.core.nlp;

import com.selbelor.modules.ai.core.nlp.model.ModelInfo;

import java.util.List;

public interface OrderCreationMatchingAlgorithm {
    double calculateModelMatchingScore(List<String> questionWords, ModelInfo model);
}
