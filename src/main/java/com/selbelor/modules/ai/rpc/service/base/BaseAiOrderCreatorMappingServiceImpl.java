/*
 * Turns an order-creation request into mapped conditions in four steps, all driven by the
 * session's schema list. The raw "condition" is corrected and overlaid with the session's
 * model-bound static values. That corrected object then feeds both a text-expression mapping and a
 * dictionary-value mapping. Required fields are checked last on the dictionary-mapped result, so
 * the request either fails with the missing field names or returns all three conditions.
 */
package com.selbelor.modules.ai.rpc.service.base;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.ai.dto.AiOrderCreationCurrentSessionDto;
import com.selbelor.modules.ai.dto.AiOrderCreationMappingDto;
import com.selbelor.modules.ai.mapping.CorrectConditionMapping;
import com.selbelor.modules.ai.mapping.DictConditionMapping;
import com.selbelor.modules.ai.mapping.FiledConditionMapping;
import com.selbelor.modules.ai.mapping.FiledRequiredConditionMapping;
import com.selbelor.modules.ai.service.AiInvokeSrmRpcService;

import java.util.List;

/**
 * 下单参数映射解析
 */
@RpcService(value = "aiOrderCreatorMappingServiceImpl")
public abstract class BaseAiOrderCreatorMappingServiceImpl implements AiInvokeSrmRpcService<AiOrderCreationMappingDto> {

    @Override
    public AiOrderCreationMappingDto invoke(JSONObject param) {
        JSONObject mappingCondition = param.getJSONObject("condition");
        // If the request has no "currentSession", this is null and the schema-list lookup below
        // fails, so callers must always send it.
        AiOrderCreationCurrentSessionDto currentSession = param.getObject("currentSession", AiOrderCreationCurrentSessionDto.class);
        AiOrderCreationMappingDto resultDto = new AiOrderCreationMappingDto();

        //进行参数值的纠正
        CorrectConditionMapping conditionMapping = new CorrectConditionMapping();
        JSONObject correctCondition = conditionMapping.mapping(mappingCondition, currentSession.getSchemaList());
        //将静态数据合并到结果
        JSONObject modelBindJson = currentSession.getModelBindJson();
        if (null != modelBindJson && !modelBindJson.isEmpty()) {
            // Bound values are written after correction, so they override corrected values with
            // the same key, e.g. corrected {a:1} with binding {a:2} yields a=2.
            for (String flied : modelBindJson.keySet()) {
                correctCondition.put(flied, modelBindJson.get(flied));
            }
        }
        resultDto.setFinalCondition(correctCondition);

        //获取映射表达式
        FiledConditionMapping filedConditionMapping = new FiledConditionMapping();
        JSONObject mappingConditionText = filedConditionMapping.mapping(correctCondition, currentSession.getSchemaList());
        resultDto.setFinalConditionText(mappingConditionText);

        //获取映射字典值
        DictConditionMapping dictConditionMapping = new DictConditionMapping();
        JSONObject condition = dictConditionMapping.mapping(correctCondition, currentSession.getSchemaList());
        resultDto.setLastFinalCondition(condition);

        //校验必填字段
        FiledRequiredConditionMapping requiredMapper = new FiledRequiredConditionMapping();
        // Required fields are checked against the dictionary-mapped condition, not the corrected
        // one.
        List<String> requiredList = requiredMapper.mapping(condition, currentSession.getSchemaList());
        if (CollectionUtil.isNotEmpty(requiredList)) {
            // The missing field names are joined by commas ahead of the suffix, e.g. ["a","b"]
            // gives "a,b必填", and no result is returned.
            throw  new ELSBootException(String.join(",",requiredList)+"必填");
        }
        return resultDto;
    }

}
