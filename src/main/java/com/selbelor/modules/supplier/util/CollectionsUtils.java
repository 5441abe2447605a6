/*
 * Finds the most common string in an array by counting each value in a HashMap during one pass and
 * tracking the leader as counts rise.
 */
package com.selbelor.modules.supplier.util;

import java.util.HashMap;
import java.util.Map;

public class CollectionsUtils {
    /**
     * 取集合中出现次数最多的元素
     */
    public static String getMostFrequent(String[] numbers) {
        Map<String, Integer> frequencyMap = new HashMap<>();

        if (numbers.length == 0) {
            return null; // 空数组，无法确定最频繁的值
        }

        // 初始化最频繁值为第一个元素，初始最大计数为0
        String mostFrequentValue = numbers[0];
        int maxCount = 0;

        for (String number : numbers) {
            // 获取当前数值的计数，如果不存在则默认为0
            int count = frequencyMap.getOrDefault(number, 0) + 1;
            // 更新计数
            frequencyMap.put(number, count);
            // 更新最频繁值如果当前计数更大
            if (count > maxCount) {
                // The strict > keeps the first value to reach a count when there is a tie: for
                // {"a","b","b","a"}, "b" reaches 2 first and is returned.
                maxCount = count;
                mostFrequentValue = number;
            }
        }
        return mostFrequentValue;
    }
}
