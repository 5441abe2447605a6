/*
 * Splits Chinese text into words with HanLP and keeps only words longer than one character that
 * are not purely digits. One path first adds caller-given terms to HanLP's process-wide custom
 * dictionary so they survive as whole words, then segments with name, place and organization
 * recognition. The other path uses HanLP's default segmenter and lowercases the words. Terms added
 * during one call stay in the dictionary for all later calls.
 */
package com.selbelor.modules.ai.core.nlp;

import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.dictionary.CustomDictionary;
import com.hankcs.hanlp.seg.Segment;
import com.hankcs.hanlp.seg.common.Term;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * 自然语言处理工具
 */
@Component
public class NlpProcessor {

    /**
     * 带自定义词典的分词
     * @param queryText 待分词文本
     * @param protectedTerms 需加入自定义词典的词语
     * @return 有意义的词语列表
     */
    public List<String> segmentWithCustomDict(String queryText, Set<String> protectedTerms) {
        // 同步词典操作（避免多线程冲突）
        synchronized (CustomDictionary.class) {
            /**
             * 加载当前解析的表和字段，区分名称，过滤词语
             */
            boolean needReload = false;
            // Locking on CustomDictionary.class serializes dictionary changes among callers of
            // this method. An empty set adds nothing.
            for (String term : protectedTerms) {
                // Terms already in the dictionary are left untouched, so they keep their earlier
                // nature and frequency.
                if (!CustomDictionary.contains(term)) {
                    // 动态添加并设置权重
                    CustomDictionary.add(term, "nz 1024"); // 1024表示较高权重
                    needReload = true;
                }
                if (needReload) {
                    CustomDictionary.reload(); // 刷新词典
                }
            }
        }
        /**
         * 创建启用自定义词典和实体识别的分词器
         */
        Segment segment = HanLP.newSegment()
                .enableCustomDictionary(true)
                .enableNameRecognize(true) // 启用人名识别
                .enableTranslatedNameRecognize(true) // 音译名识别
                .enableJapaneseNameRecognize(true) // 日文名识别
                .enableOrganizationRecognize(true) // 机构名识别
                .enablePlaceRecognize(true); // 地名识别

        // Segmentation runs outside the lock, after the protected terms are in place. Words such
        // as "123" or a lone character are then dropped, while "订单" stays.
        List<Term> terms = segment.seg(queryText);
        // 仅保留有意义的词语
        return terms.stream()
                .filter(term -> isMeaningfulWord(term.word))
                .map(term -> term.word)
                .collect(Collectors.toList());
    }
    /**
     * 使用HanLP提取关键词
     */
    public List<String> extractKeywords(String text) {
        // 使用HanLP分词
        List<Term> terms = HanLP.segment(text);
        // Adds no terms, enables no extra recognizers and lowercases every word, so "ID" becomes
        // "id" here but keeps its case in segmentWithCustomDict. Matching later is case-sensitive,
        // so this difference matters.
        return terms.stream()
                .filter(term -> isMeaningfulWord(term.word))
                .map(term -> term.word.toLowerCase())
                .collect(Collectors.toList());
    }

    /**
     * Length counts UTF-16 chars, so a single Chinese character is dropped. The digit pattern must
     * match the whole word, so "3a" is kept.
     */
    private boolean isMeaningfulWord(String word) {
        // 过滤掉纯数字、单字符等无意义词汇
        return word.length() > 1 && !word.matches("\\d+"); // 实际应用中可根据需求调整
    }
}
