package com.selbelor.modules.ainpl.core;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.pojo.AiOrderCreationFiledSchemaPojo;

import java.util.List;

/**
 * 匹配服务
 */
public interface ConditionMapping<T> {
    String type();

    T mapping(JSONObject condition, List<AiOrderCreationFiledSchemaPojo> filedSchema);
}
