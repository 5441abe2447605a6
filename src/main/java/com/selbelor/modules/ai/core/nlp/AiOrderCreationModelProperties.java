/*
 * Holds the tuning values for matching questions to order fields, all read from application
 * properties: a similarity cut-off, a word2vec model path and four score weights.
 */
package com.selbelor.modules.ai.core.nlp;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * Field injection runs after construction, so on the container-managed bean the resolved property
 * replaces the 0.2 initializer.
 */
@Configuration
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AiOrderCreationModelProperties {
    /**
     * 相似度阈值
     */
    @Value("${model.similarity.threshold}")
    private double similarityThreshold = 0.2;

    /**
     * word2vec模型的路径
     */
    @Value("${model.word2vec.path}")
    private String word2VecPath;

    /**
     * 关键词权重
     */
    @Value("${model.score.weight.keyword}")
    private Double keyWordWeight;
    /**
     * 语义相似度权重
     */
    @Value("${model.score.weight.semantic}")
    private Double semanticWeight;

    /**
     * 完整性权重
     */
    @Value("${model.score.weight.completeness}")
    private Double completenessWeight;

    /**
     * 上下文权重
     */
    @Value("${model.score.weight.context}")
    private Double contextWeight;

}
