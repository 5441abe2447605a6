/*
 * Decides whether a free-text question matches the fields of a data model, and can rank those
 * fields by how well they match. Each field's token list is its name plus its aliases. Each
 * extension item's value is split into words, and each word becomes an extra field with no
 * aliases. NlpProcessor tokenizes the question, and SimilarityCalculator scores it against each
 * field by cosine similarity. A field counts only when its score reaches the configured threshold.
 * The ranking method runs the relevance check first, so a question that matches no field yields an
 * empty list.
 */
package com.selbelor.modules.ainpl.core.nlp;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.modules.ai.pojo.AiOrderCreationFiledSchemaPojo;
import com.selbelor.modules.ainpl.entity.AiOrderCreationModelExtendItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 问题分析核心处理
 */
@Service
public class QuestionAnalysisService {
    @Autowired
    private NlpProcessor nlpProcessor;

    /**
     * Supplies the similarity threshold that every score is compared against with >=.
     */
    @Autowired
    private AiOrderCreationModelProperties aiOrderCreationModelProperties;

    /**
     * 判断问题和目前模型是否相似
     *
     * @param schemaList       schema
     * @param modelExtendItems 扩展字段
     * @param question         问题
     * @return 是否可以理解
     */
    public boolean isQuestionRelevant(List<AiOrderCreationFiledSchemaPojo> schemaList, List<AiOrderCreationModelExtendItem> modelExtendItems, String question) {
        // Null, empty or whitespace-only questions are rejected before any tokenizing is done.
        if (question == null || question.trim().isEmpty()) {
            return false;
        }

        //基于字段名称和字段别名建立一个词库
        Set<String> protectedTerms = schemaList.stream().map(AiOrderCreationFiledSchemaPojo::getFieldName).collect(Collectors.toSet());
        // getFieldAlias must return a non-null list for every schema entry, or this flatMap
        // throws; collecting into a set collapses duplicate names and aliases.
        protectedTerms.addAll(schemaList.stream().flatMap(x -> x.getFieldAlias().stream()).collect(Collectors.toSet()));
        //问题切分
        List<String> questionKeywords = nlpProcessor.segmentWithCustomDict(question, protectedTerms);
        // With no question tokens there is nothing to compare, so the question is judged not
        // relevant.
        if (questionKeywords.isEmpty()) {
            return false;
        }

        // Works on a copy so that appending extension words leaves the caller's schema list
        // unchanged.
        List<AiOrderCreationFiledSchemaPojo> lastSchemaList = new ArrayList<>();
        lastSchemaList.addAll(schemaList);
        //模型扩展字段参数切词(拼接schemaList)
        if (CollectionUtil.isNotEmpty(modelExtendItems)) {
            for (AiOrderCreationModelExtendItem item : modelExtendItems) {
                List<String> stringList = nlpProcessor.segmentWithCustomDict(item.getModelFiledConfigValue(), protectedTerms);
                for (String t : stringList) {
                    // Each extension word becomes a field with an empty alias list, so its token
                    // list is just that word and calculateSpecSimilarity can add the aliases
                    // without a null check.
                    AiOrderCreationFiledSchemaPojo tem = new AiOrderCreationFiledSchemaPojo();
                    tem.setFieldName(t);
                    tem.setFieldAlias(new ArrayList<>());
                    lastSchemaList.add(tem);
                }
            }

        }

        //计算是否存在可处理题目
        return lastSchemaList.stream().anyMatch(spec -> calculateSpecSimilarity(questionKeywords, spec) >= aiOrderCreationModelProperties.getSimilarityThreshold());

    }


    /**
     * 根据问题和模型，返回模型schema相似度排序
     */
    private List<AiOrderCreationFiledSchemaPojo> getRelevantSpecs(List<AiOrderCreationFiledSchemaPojo> schemaList, List<AiOrderCreationModelExtendItem> modelExtendItems, String question) {
        // Returns an empty list when the relevance check finds no field at the threshold; that
        // check tokenizes with segmentWithCustomDict, while the ranking below uses
        // extractKeywords.
        if (!isQuestionRelevant(schemaList, modelExtendItems, question))
            return Collections.emptyList();

        List<String> questionKeywords = nlpProcessor.extractKeywords(question);
        List<AiOrderCreationFiledSchemaPojo> lastSchemaList = new ArrayList<>();
        lastSchemaList.addAll(schemaList);
        //模型扩展字段参数切词(拼接schemaList)
        if (CollectionUtil.isNotEmpty(modelExtendItems)) {
            for (AiOrderCreationModelExtendItem item : modelExtendItems) {
                // Extension values are split here with an empty term set, not with the schema
                // terms used in isQuestionRelevant.
                List<String> stringList = nlpProcessor.segmentWithCustomDict(item.getModelFiledConfigValue(), new HashSet<>());
                for (String t : stringList) {
                    AiOrderCreationFiledSchemaPojo tem = new AiOrderCreationFiledSchemaPojo();
                    tem.setFieldName(t);
                    tem.setFieldAlias(new ArrayList<>());
                    lastSchemaList.add(tem);
                }
            }

        }

        // Keeps the fields at or above the threshold and sorts them by descending score, since s2
        // is compared before s1; scores are recomputed on every comparison.
        return lastSchemaList.stream()
                .filter(spec -> calculateSpecSimilarity(questionKeywords, spec) >= aiOrderCreationModelProperties.getSimilarityThreshold())
                .sorted((s1, s2) -> Double.compare(
                        calculateSpecSimilarity(questionKeywords, s2),
                        calculateSpecSimilarity(questionKeywords, s1)
                ))
                .collect(Collectors.toList());
    }

    /**
     * Builds the field's tokens as its name followed by its aliases: a field named amount with
     * alias total gives [amount, total].
     */
    private double calculateSpecSimilarity(List<String> questionKeywords, AiOrderCreationFiledSchemaPojo spec) {
        List<String> specTokens = new ArrayList<>();
        specTokens.add(spec.getFieldName());
        specTokens.addAll(spec.getFieldAlias());
        return SimilarityCalculator.cosineSimilarity(
                questionKeywords,
                specTokens
        );
    }
}
