/*
 * Builds the final condition for AI order creation from the request's raw condition and the
 * current session's schema list. The raw condition is first corrected against the schema, then
 * overlaid with the session's model-bound fields. That one corrected object then goes through
 * three mappers in turn, giving a field-text view, a dictionary-mapped condition and a list of
 * missing required fields. All three results are stored on the returned DTO, but any missing
 * required field raises an exception instead of returning it.
 */
package com.selbelor.modules.ai.service.impl;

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

@RpcService("defaultAiOrderCreatorMapping")
public class DefaultAiOrderCreatorMappingServiceImpl implements AiInvokeSrmRpcService<AiOrderCreationMappingDto> {


    @Override
    public AiOrderCreationMappingDto invoke(JSONObject param) {
        JSONObject mappingCondition = param.getJSONObject("condition");
        // currentSession is used below without a null check, so the param must carry it.
        AiOrderCreationCurrentSessionDto currentSession = param.getObject("currentSession", AiOrderCreationCurrentSessionDto.class);
        AiOrderCreationMappingDto resultDto = new AiOrderCreationMappingDto();

        CorrectConditionMapping conditionMapping = new CorrectConditionMapping();
        JSONObject correctCondition = conditionMapping.mapping(mappingCondition, currentSession.getSchemaList());

        //业务中的绑定字段
        JSONObject modelBindJson = currentSession.getModelBindJson();
        if(null != modelBindJson && !modelBindJson.isEmpty()){
            // Bound values are written after correction, so they overwrite any corrected value
            // under the same key. Only elsAccount gets the literal string elsAccount instead of
            // its bound value.
            for (String flied : modelBindJson.keySet()){
                //企业字段填入固定值 "elsAccount"
                if("elsAccount".equals(flied)){
                    correctCondition.put(flied,"elsAccount");
                    continue;
                }
                correctCondition.put(flied,modelBindJson.get(flied));
            }
        }
        resultDto.setFinalCondition(correctCondition);

        //映射字段
        FiledConditionMapping filedConditionMapping = new FiledConditionMapping();
        JSONObject mappingConditionText = filedConditionMapping.mapping(correctCondition, currentSession.getSchemaList());
        resultDto.setFinalConditionText(mappingConditionText);

        DictConditionMapping dictConditionMapping = new DictConditionMapping();
        JSONObject condition = dictConditionMapping.mapping(correctCondition, currentSession.getSchemaList());
        resultDto.setLastFinalCondition(condition);


        FiledRequiredConditionMapping requiredMapper = new FiledRequiredConditionMapping();
        // The required check runs on the dictionary-mapped condition, not the corrected one.
        // Example: a list of [a, b] produces the message a,b必填.
        List<String> requiredList = requiredMapper.mapping(condition, currentSession.getSchemaList());
        if(CollectionUtil.isNotEmpty(requiredList)){
            throw new ELSBootException(String.join(",",requiredList) + "必填");
        }
        return resultDto;
    }
}
