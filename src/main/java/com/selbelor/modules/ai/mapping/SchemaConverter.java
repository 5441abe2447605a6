package com.selbelor.modules.ai.mapping;

import cn.hutool.core.bean.BeanUtil;

import com.selbelor.modules.ai.dto.AiOrderCreationFiledSchemaDto;
import com.selbelor.modules.ai.pojo.AiOrderCreationFiledSchemaPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单创建字段结构在会话对象（DTO）与条件映射实现（Pojo）之间的转换；映射后把字段的映射标记写回
 */
final class SchemaConverter {

    private SchemaConverter() {
    }

    static List<AiOrderCreationFiledSchemaPojo> toPojo(List<AiOrderCreationFiledSchemaDto> schema) {
        List<AiOrderCreationFiledSchemaPojo> result = new ArrayList<>();
        if (schema != null) {
            for (AiOrderCreationFiledSchemaDto dto : schema) {
                result.add(BeanUtil.copyProperties(dto, AiOrderCreationFiledSchemaPojo.class));
            }
        }
        return result;
    }

    static void copyBackMappered(List<AiOrderCreationFiledSchemaPojo> pojos, List<AiOrderCreationFiledSchemaDto> schema) {
        if (schema == null) {
            return;
        }
        for (int i = 0; i < schema.size() && i < pojos.size(); i++) {
            schema.get(i).setMappered(pojos.get(i).getMappered());
        }
    }

    static com.alibaba.fastjson.JSONObject toV1(com.alibaba.fastjson2.JSONObject json) {
        return json == null ? new com.alibaba.fastjson.JSONObject() : com.alibaba.fastjson.JSONObject.parseObject(json.toJSONString());
    }

    static com.alibaba.fastjson2.JSONObject toV2(com.alibaba.fastjson.JSONObject json) {
        return json == null ? new com.alibaba.fastjson2.JSONObject() : com.alibaba.fastjson2.JSONObject.parseObject(json.toJSONString());
    }
}
