/*
 * Holds one model's id, name, description and field specs, and builds a lowercase token set from
 * the model name plus every field name and alias.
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
public class ModelInfo {
    private String modelId;
    private String modelName;
    private String modelDesc;
    private List<FieldSpec> fieldSpecs;


    public Set<String> getSearchTokens() {
        Set<String> tokens = new HashSet<>();
        // Unlike FieldSpec.getAllNames, this does not check for null: a null model name, field
        // list, field name or alias list throws NullPointerException.
        tokens.add(modelName.toLowerCase());
        // 添加字段名称和别名
        fieldSpecs.forEach(f -> {
            tokens.add(f.getFieldName().toLowerCase());
            f.getFieldAlias().forEach(a -> tokens.add(a.toLowerCase()));
        });
        return tokens;
    }
}
