/*
 * Decides a condition by running it as JavaScript. Parameters are merged into the condition text,
 * commas are stripped, and one shared script engine evaluates the result. An empty condition
 * counts as true, and any failure counts as false.
 */
package com.selbelor.modules.tender.common.utils;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.util.TemplateParseUtil;

import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JavaScript条件表达式工具类
 */
public final class ExpressUtils {

    private static final Logger log = LoggerFactory.getLogger(ExpressUtils.class);

    /**
     * Looked up once when the class loads and reused by every call.
     */
    private static final ScriptEngine JS;

    static {
        JS = new ScriptEngineManager().getEngineByName("JavaScript");
    }


    public static boolean getExpressRessult(String conditionExpression, Map<String, Object> params) {
        boolean result = false;
        if (StringUtils.isNotEmpty(conditionExpression)) {
            try {
                // Commas are removed after substitution, so a parameter rendered as 1,000 reaches
                // the engine as 1000.
                String expression = TemplateParseUtil.getTemplateText("", conditionExpression, params)
                        .replaceAll(",", "");
                log.info("表达式:{},解析结果为:{}", conditionExpression, expression);
                Object eval = JS.eval(expression);
                if ("NaN".equals(StrUtil.toString(eval))) {
                    eval = false;
                }
                // A result that is neither a boolean nor NaN fails this cast, is caught below and
                // yields false.
                return (boolean) eval;
            } catch (Exception e) {
                log.error("表达式:{}解析错误", e.getMessage());
            }

        } else {
            result = true;
        }
        return result;
    }

}
