/*
 * Scores how well a tokenized question matches one data model, returning a value meant for ranking
 * models. Before the Word2Vec vectors have loaded, the score is keyword matching alone. After
 * `loadWord2VecModel` sets the shared static flag, the score becomes a weighted blend of four
 * sub-scores: keyword, semantic, completeness and context. The weights come from the injected
 * properties, and a model-name match adds a bonus. `init` must be called to start the background
 * load; without it the vector model is never used.
 */
package com.selbelor.modules.ai.core.nlp.algorithm;

import com.selbelor.modules.ai.core.nlp.AiOrderCreationModelProperties;
import com.selbelor.modules.ai.core.nlp.model.FieldSpec;
import com.selbelor.modules.ai.core.nlp.model.ModelInfo;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.FileUtils;
import org.deeplearning4j.models.embeddings.loader.WordVectorSerializer;
import org.deeplearning4j.models.word2vec.Word2Vec;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ModelInfoAdvancedMatchingAlgorithm implements ModelInfoMatchingAlgorithm {
    private static final Logger log = LoggerFactory.getLogger(ModelInfoAdvancedMatchingAlgorithm.class);
    private Word2Vec word2Vec;
    /**
     * This flag is static, so it is shared by every instance. It is set only after `word2Vec` is
     * assigned, so a caller that reads true finds the model ready.
     */
    private static volatile AtomicBoolean modelLoaded = new AtomicBoolean(false);

    @Autowired
    private AiOrderCreationModelProperties aiOrderCreationModelProperties;

    public void init() {
        // Loading runs off the calling thread so startup is not blocked. The daemon flag keeps
        // this thread from holding the JVM open.
        Thread modelLoadingThread = new Thread(this::loadWord2VecModel);
        modelLoadingThread.setDaemon(true);
        modelLoadingThread.setName("Word2Vec-Model-Loader");
        modelLoadingThread.start();
    }

    private void loadWord2VecModel() {
        try (InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream(aiOrderCreationModelProperties.getWord2VecPath())) {
            // The serializer is given a `File`, so the classpath resource is first copied to a
            // temporary file, which is removed when the JVM exits.
            File tempFile = File.createTempFile("word2vec", ".bin");
            tempFile.deleteOnExit();
            assert inputStream != null;
            FileUtils.copyToFile(inputStream, tempFile);
            word2Vec = WordVectorSerializer.readWord2VecModel(tempFile);
            // This is reached only after a successful read. On any exception the flag stays false
            // and all scoring stays keyword-only.
            modelLoaded.set(true);
        } catch (Exception e) {
        }
    }

    /**
     * 评估数据模型与问题的匹配权重
     */
    @Override
    public double calculateModelMatchingScore(List<String> questionWords, ModelInfo model) {
        if (!modelLoaded.get()) {
            return this.calculateKeywordMatchingScore(questionWords, model);
        }
        double keywordScore = this.calculateKeywordMatchingScore(questionWords, model);
        double semanticScore = this.calculateSemanticSimilarityScore(questionWords, model);
        double completenessScore = this.calculateFieldCompletenessScore(questionWords, model);
        double contextScore = this.calculateContextRelevanceScore(questionWords, model);
        // Example with weights 0.4/0.3/0.2/0.1 and sub-scores 0.5/0.6/0.5/0.8: the total is
        // 0.2+0.18+0.1+0.08 = 0.56.
        double totalScore = keywordScore * aiOrderCreationModelProperties.getKeyWordWeight() + semanticScore * aiOrderCreationModelProperties.getSemanticWeight() +
                completenessScore * aiOrderCreationModelProperties.getCompletenessWeight() + contextScore * aiOrderCreationModelProperties.getContextWeight();
        if (this.hasModelNameMatch(questionWords, model)) {
            // A name match adds 0.5, capped at 1. For example, 0.56 becomes 1.0 and 0.3 becomes
            // 0.8.
            totalScore = Math.min(1, totalScore + 0.5);
        }
        return totalScore;
    }

    private double calculateKeywordMatchingScore(List<String> questionWords, ModelInfo model) {
        Set<String> allModelTerms = new HashSet<>();
        Map<String, Double> fieldWeights = new HashMap<>();
        for (FieldSpec field : model.getFieldSpecs()) {
            allModelTerms.add(field.getFieldName());
            allModelTerms.addAll(field.getFieldAlias());
            // Frequently used fields weigh less. `times` 0 gives 1.0 and `times` 3 gives 0.25, and
            // a field's aliases share the field's weight.
            double weight = 1.0 / (field.getTimes() + 1);
            fieldWeights.put(field.getFieldName(), weight);
            for (String alias : field.getFieldAlias()) {
                fieldWeights.put(alias, weight);
            }
        }
        double totalScore = 0;
        int matchCount = 0;
        for (String word : questionWords) {
            if (allModelTerms.contains(word)) {
                double weight = fieldWeights.getOrDefault(word, 1.0);
                totalScore += weight;
                matchCount++;
            }
        }
        // This is the mean weight of the matched question words, with repeated words counted each
        // time. Matches on fields with `times` 0 and 1 give (1+0.5)/2 = 0.75. With no match the
        // result is 0.
        return matchCount > 0 ? totalScore / matchCount : 0;
    }

    private double calculateSemanticSimilarityScore(List<String> questionWords, ModelInfo model) {
        double totalSim = 0.0;
        int validPairs = 0;
        for (FieldSpec field : model.getFieldSpecs()) {
            String fieldName = field.getFieldName();
            if (!word2Vec.hasWord(fieldName)) continue;
            for (String qWord : questionWords) {
                if (!word2Vec.hasWord(qWord)) continue;

                double sim = word2Vec.similarity(fieldName, qWord);
                // Aliases are compared with a question word only when the field name itself passes
                // 0.4 for that word. Only pairs above 0.4 enter the average.
                if (sim > 0.4) {
                    totalSim += sim;
                    validPairs++;
                    for (String alias : field.getFieldAlias()) {
                        if (word2Vec.hasWord(alias)) {
                            sim = word2Vec.similarity(alias, qWord);
                            if (sim > 0.4) {
                                totalSim += sim;
                                validPairs++;
                            }
                        }
                    }
                }
            }
        }
        return validPairs > 0 ? totalSim / validPairs : 0;
    }

    private double calculateFieldCompletenessScore(List<String> questionWords, ModelInfo model) {
        Set<String> matchedFields = new HashSet<>();
        for (FieldSpec field : model.getFieldSpecs()) {
            for (String word : questionWords) {
                // A field counts if any question word equals its name or an alias, or if the
                // word's vector similarity to the field name exceeds 0.7. The `break` stops at the
                // first such word.
                if (field.getAllNames().contains(word) ||
                        (word2Vec.hasWord(field.getFieldName()) && word2Vec.hasWord(word) &&
                                word2Vec.similarity(field.getFieldName(), word) > 0.7)) {
                    matchedFields.add(field.getFieldCode());
                    break;
                }
            }
        }
        // This is the fraction of fields matched, keyed by field code. For example, 2 of 5 fields
        // gives 0.4.
        return (double) matchedFields.size() / model.getFieldSpecs().size();
    }

    private double calculateContextRelevanceScore(List<String> questionWords, ModelInfo model) {
        // A model with no description gets a fixed low context score.
        if (model.getModelDesc() == null || model.getModelDesc().isEmpty()) return 0.1;
        List<String> modelDescWords = Arrays.asList(model.getModelDesc().split("\\s+"));
        double contextSim = calculateAverageSimilarity(questionWords, modelDescWords);
        // This maps a cosine similarity in [-1,1] onto [0,1]. For example, 0.4 becomes 0.7, and
        // the 0.1 fallback becomes 0.55.
        return contextSim * 0.5 + 0.5;
    }

    private double calculateAverageSimilarity(List<String> words1, List<String> words2) {
        double totalSim = 0;
        int pairCount = 0;
        for (String w1 : words1) {
            if (!word2Vec.hasWord(w1)) continue;
            for (String w2 : words2) {
                if (!word2Vec.hasWord(w2)) continue;
                totalSim += word2Vec.similarity(w1, w2);
                pairCount++;
            }
        }
        // This is the average over every in-vocabulary pair. When no pair is in the vocabulary it
        // falls back to 0.1 rather than 0.
        return pairCount > 0 ? totalSim / pairCount : 0.1;
    }

    private boolean hasModelNameMatch(List<String> questionWords, ModelInfo model) {
        String modelName = model.getModelName();
        // Containment is checked in both directions. A name "sales order" matches the word
        // "order", and the word "sales order form" matches too. An empty word is contained in any
        // name.
        return questionWords.stream()
                .anyMatch(word -> modelName.contains(word) || word.contains(modelName));
    }
}
