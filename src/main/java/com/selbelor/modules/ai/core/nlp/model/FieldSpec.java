/*
 * Describes one field of a data model: its code, name, aliases and usage count, with accessors and
 * constructors generated by Lombok. `getAllNames` merges the name and aliases into one set.
 */
package com.selbelor.modules.ai.core.nlp.model;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 字段详情
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FieldSpec {

    /**
     * 字段编码
     */
    private String fieldCode;
    /**
     * 字段内容
     */
    private String fieldName;
    /**
     * 字段别名
     */
    private List<String> fieldAlias;
    /**
     * 字段使用次数
     */
    private Long times;

    public Set<String> getAllNames() {
        Set<String> names = new HashSet<>();
        names.add(fieldName);
        // Null aliases are tolerated here, and duplicate names collapse in the set.
        if (fieldAlias != null) names.addAll(fieldAlias);
        return names;
    }
}
