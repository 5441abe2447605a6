/*
 * Describes one model field (code, display name, optional aliases and a usage count) and merges
 * the name and aliases into one lookup set.
 */
package com.selbelor.modules.ainpl.core.nlp;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class FieldSpec {
    private String fieldCode;
    private String fieldName;
    private List<String> fieldAlias;
    private Long times;

    // 获取字段的所有名称（主名称+别名）
    public Set<String> getAllNames() {
        // The set drops an alias equal to the name; a null alias list is skipped, but a null
        // fieldName is still added.
        Set<String> names = new HashSet<>();
        names.add(fieldName);
        if (fieldAlias != null) {
            names.addAll(fieldAlias);
        }
        return names;
    }
}
