package com.selbelor.modules.ai.mapping;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.modules.ai.dto.AiOrderCreationFiledSchemaDto;
import com.selbelor.modules.ai.pojo.AiOrderCreationFiledSchemaPojo;

import java.util.List;

/**
 * 字段映射：把条件中的字段编码换成字段名称（规则同订单创建的条件映射）
 */
public class FiledConditionMapping {

    /**
     * @param condition 条件：字段编码 -> 值
     * @param filedSchema 订单创建模型的字段结构
     * @return 映射后的条件
     */
    public JSONObject mapping(JSONObject condition, List<AiOrderCreationFiledSchemaDto> filedSchema) {
        List<AiOrderCreationFiledSchemaPojo> schema = SchemaConverter.toPojo(filedSchema);
        com.alibaba.fastjson.JSONObject result = new com.selbelor.modules.ainpl.core.FiledConditionMapping()
                .mapping(SchemaConverter.toV1(condition), schema);
        SchemaConverter.copyBackMappered(schema, filedSchema);
        return SchemaConverter.toV2(result);
    }
}
