package com.selbelor.common.util;

import cn.hutool.core.math.Calculator;
import cn.hutool.core.util.StrUtil;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Map;

/**
 * Evaluates an arithmetic formula (+ - * / % and brackets) after putting the given values in
 * place of their names.
 */
public class FormulaUtil {

    private FormulaUtil() {
    }

    /**
     * Returns the value as plain text, or null for a blank formula.
     */
    public static String convertToFormula(String formula, Map<String, Object> params) {
        if (StrUtil.isBlank(formula)) {
            return null;
        }
        String expression = formula;
        if (params != null) {
            // longer names first, so a name is not replaced inside a longer one
            for (String key : params.keySet().stream().sorted(Comparator.comparingInt(String::length).reversed()).toArray(String[]::new)) {
                Object value = params.get(key);
                expression = expression.replace("${" + key + "}", String.valueOf(value)).replace(key, String.valueOf(value));
            }
        }
        double result = Calculator.conversion(expression);
        return BigDecimal.valueOf(result).stripTrailingZeros().toPlainString();
    }
}
