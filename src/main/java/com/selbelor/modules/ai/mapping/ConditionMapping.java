/*
 * Contract for mapping a JSON condition against a list of field schemas into a result of type T,
 * with type() giving each implementation's key.
 */
package com.selbelor.modules.ai.mapping;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.modules.ai.dto.AiOrderCreationFiledSchemaDto;

import java.util.List;

/**
 * 匹配服务
 */
public interface ConditionMapping<T> {
    String type();

    T mapping(JSONObject condition, List<AiOrderCreationFiledSchemaDto> filedSchema);
}
