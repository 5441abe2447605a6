package com.selbelor.modules.ai.mapping;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.modules.ai.dto.AiOrderCreationFiledSchemaDto;

import java.util.List;

/**
 * 必填检查：条件中缺少的必填字段（规则同订单创建的条件映射）
 */
public class FiledRequiredConditionMapping {

    /**
     * @param condition 条件：字段编码 -> 值
     * @param filedSchema 订单创建模型的字段结构
     * @return 缺少的必填字段的名称
     */
    public List<String> mapping(JSONObject condition, List<AiOrderCreationFiledSchemaDto> filedSchema) {
        return new com.selbelor.modules.ainpl.core.FiledRequiredConditionMapping()
                .mapping(SchemaConverter.toV1(condition), SchemaConverter.toPojo(filedSchema));
    }
}
