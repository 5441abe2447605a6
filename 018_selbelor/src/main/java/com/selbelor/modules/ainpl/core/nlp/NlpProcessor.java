/*
 * Segments text with HanLP and keeps only tokens longer than one character that are not all
 * digits. segmentWithCustomDict first registers the given terms in HanLP's custom dictionary so
 * they tend to stay whole tokens, then segments. extractKeywords segments with the dictionary as
 * it stands and lowercases the result.
 */
package com.selbelor.modules.ainpl.core.nlp;

import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.dictionary.CustomDictionary;
import com.hankcs.hanlp.seg.common.Term;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class NlpProcessor {

    /**
     * 使用自定义模型字段词典进行分词
     *
     * @param queryText       用户输入的问句
     * @param protectedTerms  加入自定义词典的词条集合
     * @return 分词结果列表
     */
    public List<String> segmentWithCustomDict(String queryText, Set<String> protectedTerms) {
        // 将词条添加到自定义词典（仅添加不存在的词条）
        for (String term : protectedTerms) {
            // CustomDictionary is static, so terms added here persist for every later segmentation
            // in the process, including extractKeywords calls.
            if (!CustomDictionary.contains(term)) {
                CustomDictionary.add(term);
            }
        }

        // 执行HanLP分词
        List<Term> terms = HanLP.segment(queryText);

        // 提取有意义的词汇（过滤单字和纯数字）
        return terms.stream()
                .filter(term -> isMeaningfulWord(term.word))
                .map(term -> term.word)
                .collect(Collectors.toList());
    }

    /**
     * 提取关键词（过滤掉单字和纯数字，转为小写）
     */
    public List<String> extractKeywords(String text) {
        // Any terms registered by earlier segmentWithCustomDict calls also shape this
        // segmentation.
        List<Term> terms = HanLP.segment(text);
        return terms.stream()
                .filter(term -> isMeaningfulWord(term.word))
                .map(term -> term.word.toLowerCase())
                .collect(Collectors.toList());
    }

    /**
     * 判断是否为有意义的词汇
     */
    private boolean isMeaningfulWord(String word) {
        // 过滤长度为1的词语
        return word.length() > 1 &&
                // 过滤纯数字
                !word.matches("\\d+");
    }
}
