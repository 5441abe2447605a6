/*
 * Holds a data model's id, name, description and field list, which the matching algorithm scores
 * against question words. `getSearchTokens` builds a set of the model name, every field name and
 * every alias, all lowercased.
 */
package com.selbelor.modules.ai.core.nlp.model;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 数据模型信息
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ModelInfo {
    /**
     * 模型id
     */
    private String modelId;
    /**
     * 模型名称
     */
    private String modelName;
    /**
     * 模型描述
     */
    private String modelDesc;
    /**
     * 字段列表
     */
    private List<FieldSpec> fieldSpecs;

    public Set<String> getSearchTokens() {
        Set<String> tokens = new HashSet<>();
        // Tokens are lowercased, so two names that differ only in case become one entry.
        tokens.add(modelName.toLowerCase());
        fieldSpecs.forEach(f -> {
            tokens.add(f.getFieldName().toLowerCase());
            f.getFieldAlias().forEach(a -> tokens.add(a.toLowerCase()));
        });
        return tokens;
    }
}
