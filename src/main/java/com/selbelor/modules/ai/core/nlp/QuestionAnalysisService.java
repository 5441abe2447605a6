/*
 * Decides whether a user question relates to a set of order fields and, in a private helper, ranks
 * the fields it relates to. Field names and aliases become protected dictionary terms, and the
 * question is segmented into keywords. Each extension value is segmented too, and each resulting
 * word becomes an extra alias-free pseudo-field. A field counts when the cosine similarity between
 * the question keywords and the field's name-plus-aliases tokens reaches the configured threshold.
 */
package com.selbelor.modules.ai.core.nlp;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.modules.ai.dto.AiOrderCreationFiledSchemaDto;
import com.selbelor.modules.ai.dto.AiOrderCreationModelExtendItemDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QuestionAnalysisService {

    @Autowired
    private NlpProcessor nlpProcessor;

    @Autowired
    private AiOrderCreationModelProperties aiOrderCreationModelProperties;

    /**
     * 判断提问是否与表字段或扩展配置相关
     */
    public boolean isQuestionRelevant(List<AiOrderCreationFiledSchemaDto> schemaList, List<AiOrderCreationModelExtendItemDto> modelExtendItems,String question) {
        // A null or blank question is never relevant. schemaList and every alias list must be
        // non-null, because both are streamed without checks.
        if (question != null && !question.trim().isEmpty()) {
            // 字段名和别名作为自定义词典，避免被拆分
            Set<String> protectedTerms = schemaList.stream()
                    .map(AiOrderCreationFiledSchemaDto::getFieldName)
                    .collect(Collectors.toSet());
            // Aliases are protected as well, so a multi-character alias reaches scoring as one
            // token instead of being split into pieces.
            protectedTerms.addAll(schemaList.stream()
                    .flatMap(x -> x.getFieldAlias().stream())
                    .collect(Collectors.toSet()));
            List<String> questionKeywords = nlpProcessor.segmentWithCustomDict(question, protectedTerms);
            // If no keywords survive filtering, nothing can match, so the question is rejected
            // before any scoring.
            if (questionKeywords.isEmpty()) {
                return false;
            }
            // Working on a copy keeps the caller's list unchanged when pseudo-fields are appended.
            List<AiOrderCreationFiledSchemaDto> lastSchemaList = new ArrayList<>();
            lastSchemaList.addAll(schemaList);
            if(CollectionUtil.isNotEmpty(modelExtendItems)){
                for (AiOrderCreationModelExtendItemDto item: modelExtendItems) {
                    // Each extension word becomes its own single-token field, so sharing one word
                    // is enough. For example, with four question keywords the score is 1/(2·1) =
                    // 0.5.
                    List<String> stringList = nlpProcessor.segmentWithCustomDict(item.getModelFiledConfigValue(),protectedTerms);
                    for (String t : stringList){
                        AiOrderCreationFiledSchemaDto tem =  new AiOrderCreationFiledSchemaDto();
                        tem.setFieldName(t);
                        tem.setFieldAlias(new ArrayList<>());
                        lastSchemaList.add(tem);
                    }
                }
            }
            // anyMatch stops at the first field that reaches the threshold. For example, keywords
            // [客户, 金额] against tokens [金额] give 1/(√2·1) ≈ 0.71, which passes a threshold of 0.2.
            return lastSchemaList.stream()
                    .anyMatch(spec -> calculateSpecSimilarity(questionKeywords, spec)
                            >= aiOrderCreationModelProperties.getSimilarityThreshold());
        }
        return false;
    }

    /**
     * 带上下文的相似度筛选
     */
    private List<AiOrderCreationFiledSchemaDto> getRelevantSpecs(List<AiOrderCreationFiledSchemaDto> schemaList, List<AiOrderCreationModelExtendItemDto> modelExtendItems,String question) {
        // 先判断是否和表字段有关系
        if (!isQuestionRelevant(schemaList,modelExtendItems, question)) {
            // An unrelated question yields an empty, immutable list.
            return Collections.emptyList();
        }
        // 提取问题关键词
        List<String> contextKeywords = nlpProcessor.extractKeywords(question);
        // Ranking uses the lowercased default-segmenter keywords instead of the protected-term
        // segmentation used for the relevance check, so scores can differ between the two passes.
        List<AiOrderCreationFiledSchemaDto> lastSchemaList = new ArrayList<>();
        lastSchemaList.addAll(schemaList);
        if(CollectionUtil.isNotEmpty(modelExtendItems)){
            for (AiOrderCreationModelExtendItemDto item: modelExtendItems) {
                // Here an empty protected set is passed, but terms that earlier calls added to the
                // global dictionary still apply.
                List<String> stringList = nlpProcessor.segmentWithCustomDict(item.getModelFiledConfigValue(),new HashSet<>());
                for (String t : stringList){
                    AiOrderCreationFiledSchemaDto tem =  new AiOrderCreationFiledSchemaDto();
                    tem.setFieldName(t);
                    tem.setFieldAlias(new ArrayList<>());
                    lastSchemaList.add(tem);
                }
            }
        }
        return lastSchemaList.stream()
                .filter(spec -> {
                    double similarity = calculateSpecSimilarity(contextKeywords,spec); // 传入spec引用
                    return similarity >= aiOrderCreationModelProperties.getSimilarityThreshold();
                })
                .sorted((s1, s2) -> {
                    // Both scores are recomputed on every comparison, and fields are ordered
                    // highest first. Fields with equal scores keep their input order, because
                    // sorting an ordered stream is stable.
                    double score1 = calculateSpecSimilarity(contextKeywords, s1);
                    double score2 = calculateSpecSimilarity(contextKeywords, s2);
                    return Double.compare(score2, score1);
                })
                .collect(Collectors.toList());
    }

    /**
     * 计算表字段和问题的相关性
     * @param questionKeywords
     * @param spec
     * @return
     */
    private double calculateSpecSimilarity(List<String> questionKeywords, AiOrderCreationFiledSchemaDto spec) {
        // The token list is the name followed by every alias. A repeated token counts twice, so
        // name 金额 with alias 金额 gives that vector position the value 2.
        List<String> specTokens = new ArrayList<>();
        specTokens.add(spec.getFieldName());
        specTokens.addAll(spec.getFieldAlias());
        /**
         * 计算相关度
         */
        return SimilarityCalculator.cosineSimilarity(questionKeywords, specTokens);
    }

}
