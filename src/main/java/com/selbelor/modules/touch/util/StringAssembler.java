/*
 * Pulls the names inside ${...} placeholders out of a template string, in order of appearance and
 * keeping duplicates; the static method shares no state.
 */
package com.selbelor.modules.touch.util;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.compress.utils.Lists;
import org.junit.Test;

/**
 * @Description: String 装配器
 */
public class StringAssembler {

    /**
     * 提取字符串中的参数占位符
     *
     * @param str 包含参数占位符的字符串
     * @return 参数占位符列表
     */
    public static List<String> getParams(String str) {
        // A match needs at least one character other than } between ${ and }, so an empty ${} is
        // skipped; e.g. "hi ${a}, ${b}" yields [a, b].
        String regex = "\\$\\{[^}]+}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);

        List<String> placeholders = Lists.newArrayList();
        while (matcher.find()) {
            // Strips the ${ and } delimiters so only the bare name is stored.
            placeholders.add(matcher.group().replace("${", "").replace("}", ""));
        }

        return placeholders;
    }


    @Test
    public static void test() {
        // Sample template with three placeholders; the same extraction prints [enterprise_name,
        // product_type, phone].
        String content = "【星河示例】您好！我们${enterprise_name}，是做${product_type}的品牌方，有意向与您合作，服务费、佣金、折扣都可谈！敬请联系${phone}，VX同号，回T退订";
        String regex = "\\$\\{[^}]+}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);

        List<String> placeholders = Lists.newArrayList();
        while (matcher.find()) {
            placeholders.add(matcher.group().replace("${","").replace("}",""));
        }
        System.out.println(placeholders);

    }


}
