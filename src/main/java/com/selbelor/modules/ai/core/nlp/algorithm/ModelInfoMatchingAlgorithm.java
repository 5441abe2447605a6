package com.selbelor.modules.ai.core.nlp.algorithm;

import com.selbelor.modules.ai.core.nlp.model.ModelInfo;

import java.util.List;

/**
 * 评估数据模型与问题的匹配权重
 */
public interface ModelInfoMatchingAlgorithm {
    /**
     * 计算识别度
     * @param questionWords 问题的词组
     * @param model 数据模型信息
     * @return 返回数据模型的识别度评分
     */
    double calculateModelMatchingScore(List<String> questionWords, ModelInfo model);
}
