/*
 * Picks the id of the model that best fits a free-text query. matchModel loads all models and
 * segments the query with model names protected, then counts how many tokens occur inside each
 * model name; a single top scorer wins outright. Otherwise the tied leaders, or every model when
 * none matched, become candidates. The query is segmented again with their names and field names
 * protected, and each candidate is scored by the injected matching algorithm, the highest score
 * winning.
 */
package com.selbelor.modules.ainpl.core.nlp;

import com.selbelor.modules.ai.core.nlp.NlpProcessor;
import com.selbelor.modules.ai.core.nlp.model.FieldSpec;
import com.selbelor.modules.ai.core.nlp.model.ModelInfo;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationModelHeadService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HanLpOrderCreationModelMatchingServiceImpl implements OrderCreationModelMatchingService {
    @Autowired
    private OrderCreationMatchingAlgorithm matchingAlgorithm;
    @Autowired
    private AiOrderCreationModelHeadService aiOrderCreationModelHeadService;
    @Autowired
    private NlpProcessor nlpProcessor;

    @Override
    public String matchModel(String queryText) {
        List<ModelInfo> allModels = aiOrderCreationModelHeadService.getAllModels();

        // 问句分词
        List<String> questionWords = nlpProcessor.segmentWithCustomDict(queryText, allModels.stream().map(ModelInfo::getModelName).collect(Collectors.toSet()));

        // 模型名称精准匹配
        List<ModelInfo> nameMatchedModels = matchByModelName(questionWords, allModels);

        // 如果模型名称匹配结果只有一个，返回该模型ID
        if (nameMatchedModels.size() == 1) {
            // A unique name match skips field scoring entirely, even if it matched only one token.
            return nameMatchedModels.get(0).getModelId();
        }

        // 如果没有匹配到模型名称，使用所有模型进行进一步匹配
        List<ModelInfo> candidateModels = nameMatchedModels.isEmpty() ? allModels : nameMatchedModels;

        // 以模型名称和字段名称为自定义词典重新分词
        Set<String> protectedTerms = candidateModels.stream().map(ModelInfo::getModelName).collect(Collectors.toSet());
        // Field names are protected too, so field labels stay single tokens that the scorer can
        // compare against field names and aliases.
        candidateModels.stream().flatMap(x -> x.getFieldSpecs().stream().map(FieldSpec::getFieldName)).forEach(protectedTerms::add);
        questionWords = nlpProcessor.segmentWithCustomDict(queryText, protectedTerms);
        return matchByFieldSpec(questionWords, candidateModels);
    }

    /**
     * 1. 精准匹配：统计问句中的词在模型名称中出现的次数
     * @param questionWords 提取的关键词列表
     * @param models 所有模型列表
     * @return 命中次数最多的模型列表，没有命中时为空列表
     */
    private List<ModelInfo> matchByModelName(List<String> questionWords, List<ModelInfo> models) {
        // 过滤掉长度为1的词语
        questionWords = questionWords.stream().filter(x -> x.length() > 1).toList();
        // Tokens from segmentWithCustomDict are already longer than one character, so the filter
        // above changes nothing for input from matchModel.
        Map<ModelInfo, Integer> modelCounts = new HashMap<>();
        for (ModelInfo model : models) {
            int count = 0;
            for (String word : questionWords) {
                // Substring test per token, and duplicate tokens count again. Example: tokens [采购,
                // 订单] against the name "采购订单" give a count of 2.
                if (model.getModelName().contains(word)) {
                    count++;
                }
            }
            if (count > 0) {
                modelCounts.put(model, count);
            }
        }
        // With no hits the map is empty, maxCount is 0 and no entry passes the filter, so the
        // result is empty and matchModel falls back to all models.
        int maxCount = modelCounts.values().stream().max(Integer::compareTo).orElse(0);
        return modelCounts.entrySet().stream().filter(entry -> entry.getValue() == maxCount).map(Map.Entry::getKey).collect(Collectors.toList());
    }

    private String matchByFieldSpec(List<String> questionWords, List<ModelInfo> models) {
        // Returns null only when there are no models; among equal scores the winner is whichever
        // entry HashMap iteration reaches first, so ties have no fixed order.
        Map<String, Double> modelScores = new HashMap<>(models.size());
        for (ModelInfo model : models) {
            double score = matchingAlgorithm.calculateModelMatchingScore(questionWords, model);
            // Scores are keyed by id, so models sharing an id keep only the last score.
            modelScores.put(model.getModelId(), score);
        }

        // 取分数最高的
        return modelScores.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(null);
    }
}
