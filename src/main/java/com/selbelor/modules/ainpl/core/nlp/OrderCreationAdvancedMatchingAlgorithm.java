/*
 * Scores how well segmented query words fit one model, using word2vec vectors loaded in the
 * background. Calling init starts a daemon thread that copies the configured classpath resource to
 * a temp file and loads it. Until that succeeds the static flag stays false and scoring uses
 * keyword matching alone. Once loaded, the keyword, semantic, completeness and context scores are
 * weighted by the configured properties, and a model-name hit adds 0.5, capped at 1.0.
 */
package com.selbelor.modules.ainpl.core.nlp;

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

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.io.FileUtils;
import org.deeplearning4j.models.embeddings.loader.WordVectorSerializer;
import org.deeplearning4j.models.word2vec.Word2Vec;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class OrderCreationAdvancedMatchingAlgorithm implements OrderCreationMatchingAlgorithm {
    private Word2Vec word2Vec;
    /**
     * Static, so one flag serves all instances. It is set only after word2Vec is assigned, so a
     * reader that sees true also sees the loaded model.
     */
    private volatile static AtomicBoolean modelLoaded = new AtomicBoolean(false);
    @Autowired
    private AiOrderCreationModelProperties aiOrderCreationModelProperties;

    public void init() {
        // 异步加载模型
        Thread modelLoadingThread = new Thread(this::loadWord2VecModel);
        // Daemon, so a load still running at shutdown does not keep the JVM alive.
        modelLoadingThread.setDaemon(true);
        modelLoadingThread.setName("Word2Vec-Model-Loader");
        modelLoadingThread.start();
    }

    private void loadWord2VecModel() {
        // The configured path is looked up on the classpath; a missing resource yields a null
        // stream.
        try (InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream(aiOrderCreationModelProperties.getWord2VecPath())) {
            // 创建临时文件
            File tempFile = File.createTempFile("word2vec", ".bin");
            // The copy is needed because the reader takes a File; the temp file is removed when
            // the JVM exits.
            tempFile.deleteOnExit();

            // 将文件内容复制到临时文件
            assert inputStream != null;
            // Assertions are normally off, so a null stream fails inside copyToFile instead;
            // either way the catch below leaves the flag false.
            FileUtils.copyToFile(inputStream, tempFile);

            // 加载word2vec模型
            word2Vec = WordVectorSerializer.readWord2VecModel(tempFile);
            modelLoaded.set(true);
        } catch (Exception e) {
            // 加载失败时模型保持未加载状态，评分使用降级方案
        }
    }

    @Override
    public double calculateModelMatchingScore(List<String> questionWords, ModelInfo model) {
        // 如果模型还未加载，使用降级方案
        if (!modelLoaded.get()) {
            // Fallback results are on a different scale from full scores, since they skip the
            // weights and the name bonus.
            return calculateKeywordMatchingScore(questionWords, model);
        }

        // 计算多种匹配分数
        double keywordScore = calculateKeywordMatchingScore(questionWords, model);
        double semanticScore = calculateSemanticSimilarityScore(questionWords, model);
        double completenessScore = calculateFieldCompletenessScore(questionWords, model);
        // Each of these reads word2Vec, which is non-null here because the flag is set only after
        // assignment.
        double contextScore = calculateContextRelevanceScore(questionWords, model);

        // 基础分数（各分数按权重组合）
        double totalScore = (keywordScore * aiOrderCreationModelProperties.getKeyWordWeight()) + (semanticScore * aiOrderCreationModelProperties.getSemanticWeight()) + (completenessScore * aiOrderCreationModelProperties.getCompletenessWeight()) + (contextScore * aiOrderCreationModelProperties.getContextWeight());

        // 关键词匹配加成：如果问句中包含模型名称，增加额外分数
        if (hasModelNameMatch(questionWords, model)) {
            // Example: a weighted total of 0.3 becomes 0.8, and 0.7 is capped at 1.0. Without a
            // name hit the total is not capped.
            totalScore = Math.min(1.0, totalScore + 0.5); // 最多加0.5，确保总分不超过1
        }

        return totalScore;
    }

    /**
     * 基于关键词匹配计算分数
     */
    private double calculateKeywordMatchingScore(List<String> questionWords, ModelInfo model) {
        // 构建模型字段词典（包括主名称和别名）
        Set<String> allModelTerms = new HashSet<>();
        Map<String, Double> fieldWeights = new HashMap<>(); // 存储字段权重

        for (FieldSpec field : model.getFieldSpecs()) {
            allModelTerms.add(field.getFieldName());
            allModelTerms.addAll(field.getFieldAlias());

            // 设置字段权重（使用频率越低，权重越高）
            double weight = 1.0 / (field.getTimes() + 1);
            fieldWeights.put(field.getFieldName(), weight);
            for (String alias : field.getFieldAlias()) {
                fieldWeights.put(alias, weight);
            }
        }

        // 计算加权匹配分数
        double totalScore = 0.0;
        int matchCount = 0;

        // The result is the mean weight of the matched words, not their count. Matches on fields
        // with times 0 and 3 give (1.0 + 0.25) / 2 = 0.625, and one match on a times-0 field
        // scores 1.0, the same as ten.
        for (String word : questionWords) {
            if (allModelTerms.contains(word)) {
                // 获取词的权重（如果是别名，使用主字段的权重）
                double weight = fieldWeights.getOrDefault(word, 1.0);
                totalScore += weight;
                matchCount++;
            }
        }

        // 返回平均分数
        return matchCount > 0 ? totalScore / matchCount : 0.0;
    }

    /**
     * 使用word2vec计算语义相似度
     */
    private double calculateSemanticSimilarityScore(List<String> questionWords, ModelInfo model) {
        double totalSim = 0.0;
        int validPairs = 0;

        for (FieldSpec field : model.getFieldSpecs()) {
            String fieldName = field.getFieldName();

            // 如果字段名不在模型中，跳过
            if (!word2Vec.hasWord(fieldName)) {
                continue;
            }

            for (String qWord : questionWords) {
                // 如果问句词不在模型中，跳过
                if (!word2Vec.hasWord(qWord)) {
                    continue;
                }

                double sim = word2Vec.similarity(fieldName, qWord);
                // Aliases are checked only when the field name itself passes 0.4 for this word,
                // and each passing alias adds its own pair to the average.
                if (sim > 0.4) { // 只考虑超过阈值的相似度
                    totalSim += sim;
                    validPairs++;

                    // 也检查字段别名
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

        // 返回平均相似度
        return validPairs > 0 ? totalSim / validPairs : 0.0;
    }

    /**
     * 计算字段完整性分数
     * 评估问句中是否包含足够多的模型字段信息
     */
    private double calculateFieldCompletenessScore(List<String> questionWords, ModelInfo model) {
        Set<String> matchedFields = new HashSet<>();

        for (FieldSpec field : model.getFieldSpecs()) {
            for (String word : questionWords) {
                // A field counts once, by code, when any word equals its name or an alias, or has
                // similarity above 0.7 to the field name.
                if (field.getAllNames().contains(word) || // 检查字段名及别名
                        (word2Vec.hasWord(field.getFieldName()) && // 检查语义相似度
                                word2Vec.hasWord(word) && word2Vec.similarity(field.getFieldName(), word) > 0.7)) {
                    matchedFields.add(field.getFieldCode());
                    break;
                }
            }
        }

        // Example: 2 of 4 field codes matched gives 0.5; fields sharing a code count once, and an
        // empty field list gives 0.0 / 0, which is NaN.
        return (double) matchedFields.size() / model.getFieldSpecs().size();
    }

    /**
     * 计算上下文相关性分数
     * 基于模型描述和问句的语义匹配
     */
    private double calculateContextRelevanceScore(List<String> questionWords, ModelInfo model) {
        if (model.getModelDesc() == null || model.getModelDesc().isEmpty()) {
            // With no description the score is 0.1, while any description yields 0.5 + 0.5 times
            // the average similarity.
            return 0.1; // 默认较低分数
        }

        // The description is split on whitespace, not segmented, so an unspaced Chinese
        // description is one token that rarely has a vector; the average is then 0.1 and the score
        // 0.55.
        List<String> modelDescWords = Arrays.asList(model.getModelDesc().split("\\s+"));
        double contextSim = calculateAverageSimilarity(questionWords, modelDescWords);

        // 归一化到0.5-1.0范围
        return 0.5 + (contextSim * 0.5);
    }

    /**
     * 计算两个词列表之间的平均相似度
     */
    private double calculateAverageSimilarity(List<String> words1, List<String> words2) {
        // Averages similarity over every pair of in-vocabulary words and returns 0.1, not 0, when
        // no pair qualifies.
        double totalSim = 0.0;
        int pairCount = 0;

        for (String w1 : words1) {
            if (!word2Vec.hasWord(w1)) {
                continue;
            }

            for (String w2 : words2) {
                if (!word2Vec.hasWord(w2)) {
                    continue;
                }

                totalSim += word2Vec.similarity(w1, w2);
                pairCount++;
            }
        }

        return pairCount > 0 ? totalSim / pairCount : 0.1;
    }

    /**
     * 判断问句中是否包含模型名称
     */
    private boolean hasModelNameMatch(List<String> questionWords, ModelInfo model) {
        String modelName = model.getModelName();
        // Containment works both ways: the word "订单" matches the name "采购订单", and so does the word
        // "采购订单表".
        return questionWords.stream().anyMatch(
                // 模型名称与问句词互相包含即视为匹配
                word -> modelName.contains(word) || word.contains(modelName));
    }
}
