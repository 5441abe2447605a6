/*
 * Returns the names of schema fields marked required ("1") whose field code is missing as a key in
 * the condition, in schema order. Only the presence of the key counts, so a key with a null or
 * empty value is treated as provided.
 */
package com.selbelor.modules.ai.mapping;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.modules.ai.dto.AiOrderCreationFiledSchemaDto;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class FiledRequiredConditionMapping implements ConditionMapping<List<String>> {
    @Override
    public String type() {
        return "filedRequiredMapping";
    }

    @Override
    public List<String>  mapping(JSONObject condition, List<AiOrderCreationFiledSchemaDto> filedSchema) {
        Set<String> jsonKey  =  condition.keySet();
        List<String> result = filedSchema.stream().filter(x->"1".equals(x.getFieldRequired()) && !jsonKey.contains(x.getFieldCode())).map(AiOrderCreationFiledSchemaDto::getFieldName).collect(Collectors.toList());
        return result;
    }
}
