package com.selbelor.modules.ainpl.core;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.pojo.AiOrderCreationFiledSchemaPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class FiledConditionMapping implements ConditionMapping<JSONObject> {
    @Override
    public String type() {
        return "filedMapping";
    }

    @Override
    public JSONObject mapping(JSONObject condition, List<AiOrderCreationFiledSchemaPojo> filedSchema) {

        Map<String, AiOrderCreationFiledSchemaPojo> filedMap = filedSchema.stream()
                .collect(Collectors.toMap(AiOrderCreationFiledSchemaPojo::getFieldCode, Function.identity(), (v1, v2) -> v2));

        List<String> keysToRemove = new ArrayList<>();

        Map<String, Object> keyValueToAdd = new HashMap<>(condition.size());

        JSONObject resultObj = new JSONObject();

        for (String key : condition.keySet()) {
            resultObj.put(key,condition.get(key));
            AiOrderCreationFiledSchemaPojo schemaDTO = filedMap.get(key);
            keysToRemove.add(key);

            if (schemaDTO != null) {
                Object value = condition.get(key);
                keyValueToAdd.put(schemaDTO.getFieldName(), value);
                keysToRemove.add(key);
            }
        }
        keysToRemove.forEach(resultObj::remove);
        resultObj.putAll(keyValueToAdd);
        return resultObj;
    }
}
