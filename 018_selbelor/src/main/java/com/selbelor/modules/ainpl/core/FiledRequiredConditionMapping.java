package com.selbelor.modules.ainpl.core;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.pojo.AiOrderCreationFiledSchemaPojo;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class FiledRequiredConditionMapping implements ConditionMapping<List<String>> {
    @Override
    public String type() {
        return "filedRequiredMapping";
    }

    @Override
    public List<String>  mapping(JSONObject condition, List<AiOrderCreationFiledSchemaPojo> filedSchema) {
        Set<String> jsonKey  =  condition.keySet();
        List<String> result = filedSchema.stream().filter(x->"1".equals(x.getFieldRequired()) && !jsonKey.contains(x.getFieldCode())).map(AiOrderCreationFiledSchemaPojo::getFieldName).collect(Collectors.toList());
        return result;
    }
}
