/*
 * Spring configuration bean that binds the model-matching settings from properties: a similarity
 * threshold, a word2vec resource path, and four weights for keyword, semantic, completeness and
 * context scores.
 */
package com.selbelor.modules.ainpl.core.nlp;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Configuration
public class AiOrderCreationModelProperties {
    @Value("${model.similarity.threshold}")
    private double similarityThreshold = 0.2;
    @Value("${model.word2vec.path}")
    private String word2VecPath;
    // 关键词匹配权重
    @Value("${model.score.weight.keyword}")
    private Double keyWordWeight;
    // 语义相似度权重
    @Value("${model.score.weight.semantic}")
    private Double semanticWeight;
    // 字段完整性权重
    @Value("${model.score.weight.completeness}")
    private Double completenessWeight;
    // 上下文相关性权重
    @Value("${model.score.weight.context}")
    private Double contextWeight;
}
