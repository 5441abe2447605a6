package com.selbelor.modules.barcode.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 拆分条码的原始值：原始条码是各属性行取值的依次拼接（每行的候选值以逗号分隔），
 * 按行顺序逐段匹配出每行取的值。某行的候选值都对不上时（如按步长生成的流水号），
 * 该行取剩余部分减去后面各行最短候选值的长度。
 */
public final class BarcodeAttributeSplitter {

    private BarcodeAttributeSplitter() {
    }

    /**
     * @param originalBarcode 原始条码
     * @param attributes      各属性行的候选值（逗号分隔），按行顺序
     * @return 每行取的值，与 attributes 一一对应
     */
    public static List<String> split(String originalBarcode, List<String> attributes) {
        List<String> values = new ArrayList<>(attributes.size());
        // A null barcode is treated as empty. Every row then falls back to "", because empty
        // candidates are never matched.
        String rest = originalBarcode == null ? "" : originalBarcode;
        for (int i = 0; i < attributes.size(); i++) {
            String matched = null;
            for (String candidate : candidates(attributes.get(i))) {
                // The longest candidate that prefixes the rest wins, so with rest "123…" "12"
                // beats "1". Empty candidates are skipped because they would match anything.
                if (!candidate.isEmpty() && rest.startsWith(candidate) && (matched == null || candidate.length() > matched.length())) {
                    matched = candidate;
                }
            }
            if (matched == null) {
                // Reserve the shortest candidate of each later row. For example, with rest
                // "0042AB" and later rows "A,AA" and "B", keep is 2 and this row takes "0042".
                int keep = 0;
                for (int j = i + 1; j < attributes.size(); j++) {
                    keep += shortest(attributes.get(j));
                }
                // Math.max keeps the cut non-negative. When the rest is shorter than what later
                // rows need, this row gets "".
                matched = rest.substring(0, Math.max(0, rest.length() - keep));
            }
            values.add(matched);
            // matched is always a prefix of rest, so this substring stays in range.
            rest = rest.substring(matched.length());
        }
        return values;
    }

    private static List<String> candidates(String attribute) {
        List<String> list = new ArrayList<>();
        if (attribute != null) {
            for (String value : attribute.split(",")) {
                list.add(value.trim());
            }
        }
        return list;
    }

    private static int shortest(String attribute) {
        int min = Integer.MAX_VALUE;
        for (String value : candidates(attribute)) {
            min = Math.min(min, value.length());
        }
        // A row with no candidates reserves nothing. An empty candidate, as in "a,,b", also makes
        // this 0.
        return min == Integer.MAX_VALUE ? 0 : min;
    }
}
