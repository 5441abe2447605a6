/*
 * Renames condition keys from field codes to field names, keeping the values. Keys with no schema
 * keep their original names. The result is a new JSONObject, and the input is left as it was.
 * Renames are collected during the loop and applied to the copy only afterwards.
 */
package com.selbelor.modules.ai.mapping;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.modules.ai.dto.AiOrderCreationFiledSchemaDto;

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
    public JSONObject mapping(JSONObject condition, List<AiOrderCreationFiledSchemaDto> filedSchema) {

        // A repeated field code keeps the later schema entry.
        Map<String, AiOrderCreationFiledSchemaDto> filedMap = filedSchema.stream()
                .collect(Collectors.toMap(AiOrderCreationFiledSchemaDto::getFieldCode, Function.identity(), (v1, v2) -> v2));

        List<String> keysToRemove = new ArrayList<>();

        Map<String, Object> keyValueToAdd = new HashMap<>(condition.size());

        JSONObject resultObj = new JSONObject();

        for (String key : condition.keySet()) {
            resultObj.put(key,condition.get(key));
            AiOrderCreationFiledSchemaDto schemaDTO = filedMap.get(key);

            if (schemaDTO != null) {
                Object value = condition.get(key);
                keyValueToAdd.put(schemaDTO.getFieldName(), value);
                keysToRemove.add(key);
            }
        }
        // All matched codes are removed before any names are added, so a name equal to another
        // matched code survives. A name equal to an unmatched key overwrites that key's value, and
        // two codes with the same name keep the value iterated last. For example, {qty:5}, where
        // qty is named Quantity, becomes {Quantity:5}.
        keysToRemove.forEach(resultObj::remove);
        resultObj.putAll(keyValueToAdd);
        return resultObj;
    }
}
