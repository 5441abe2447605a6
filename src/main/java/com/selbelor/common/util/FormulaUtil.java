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
                // Both the ${name} form and the bare name are replaced with the value's text.
                expression = expression.replace("${" + key + "}", String.valueOf(value)).replace(key, String.valueOf(value));
            }
        }
        // Calculator works in double. BigDecimal is used only for printing: 2.50 gives "2.5", and
        // 1000.0 gives "1000" rather than "1E+3".
        double result = Calculator.conversion(expression);
        return BigDecimal.valueOf(result).stripTrailingZeros().toPlainString();
    }
    /**
     * Computes the field's formula from the row's values and puts the result into the row; a
     * value the formula uses that has a formula of its own is computed first. A field without a
     * formula is left as it is.
     */
    public static void compute(String field, Map<String, String> formulaMap, Map<String, Object> row) {
        compute(field, formulaMap, row, new java.util.HashSet<>());
    }

    private static void compute(String field, Map<String, String> formulaMap, Map<String, Object> row, java.util.Set<String> visiting) {
        String formula = formulaMap.get(field);
        // add() fails for a field already on the current path. A cycle such as a→b→a therefore
        // stops: the inner a is skipped, not computed.
        if (StrUtil.isBlank(formula) || !visiting.add(field)) {
            return;
        }
        for (String other : formulaMap.keySet()) {
            // Dependencies are found by plain substring, so any field name appearing in the
            // formula text is computed first.
            if (!other.equals(field) && formula.contains(other)) {
                compute(other, formulaMap, row, visiting);
            }
        }
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        // Null or blank values count as 0. Results of dependencies computed above are already in
        // row and are used here.
        row.forEach((k, v) -> params.put(k, v == null || StrUtil.isBlank(String.valueOf(v)) ? 0 : v));
        // The result is stored as text, not as a number.
        row.put(field, convertToFormula(formula, params));
        // Removed after computing, so the same field may be computed again through another path
        // without being taken for a cycle.
        visiting.remove(field);
    }

    /**
     * \w+ allows only letters, digits and underscore, so "${a.b}" is not matched.
     */
    private static final java.util.regex.Pattern FIELD = java.util.regex.Pattern.compile("\\$\\{(\\w+)}");

    /**
     * The pattern of a field named in a formula (${name}); group 1 is the name.
     */
    public static java.util.regex.Pattern getPattern() {
        return FIELD;
    }

    /**
     * The fields the formulas read, each once, in the order first met.
     */
    public static java.util.List<String> getComputeFieldList(java.util.List<String> formulaList) {
        java.util.Set<String> fields = new java.util.LinkedHashSet<>();
        for (String formula : formulaList) {
            java.util.regex.Matcher matcher = FIELD.matcher(formula);
            while (matcher.find()) {
                fields.add(matcher.group(1));
            }
        }
        return new java.util.ArrayList<>(fields);
    }
}
