/*
 * Holds the state of one item in an AI order-creation session: who and which data model it belongs
 * to, the query text and result, and the condition built from it. It keeps the current final
 * condition and its text next to the previous ones, so callers can compare them. Conditions and
 * the default condition are kept as JSON text, while the model binding is a parsed JSONObject. The
 * class has no logic of its own.
 */
package com.selbelor.modules.ai.dto;

import com.alibaba.fastjson2.JSONObject;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * Lombok generates the accessors, equals, hashCode and toString, plus an all-args constructor that
 * takes fields in declaration order. Only the no-args constructor keeps questionSchema as an empty
 * string. The all-args constructor sets it to whatever is passed, null included. With the no-args
 * constructor, the list fields and modelBindJson start as null.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AiOrderCreationCurrentSessionDto implements Serializable {

    /**
     * 当前会话某一项数据的id
     */
    private String userSessionItemId;

    /**
     * 会话id
     */
    private String sessionId;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 数据模型id
     */
    private String dataModelId;

    /**
     * 数据模型名称
     */
    private String dataModelName;

    /**
     * 数据模型对应的接口code
     */
    private String interfaceCode;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 业务类型的bean名称
     */
    private String beanImpl;

    /**
     * 默认条件id
     */
    private String defaultConditionId;

    /**
     * 默认填充的条件
     */
    private String defaultConditionJson;

    /**
     * 查询条件状态
     */
    private String conditionStatus;

    /**
     * 查询文本
     */
    private String queryText;

    /**
     * 查询结果
     */
    private String queryResult;

    /**
     * 最终的查询条件
     */
    private String finalCondition;

    /**
     * 最终的查询条件文本
     */
    private String finalConditionText;

    /**
     * 上一次的finalConditionText
     */
    private String lastFinalConditionText;

    /**
     * 上一次的finalCondition
     */
    private String lastFinalCondition;

    /**
     * 原始输入文本
     */
    private String rawInput;

    /**
     * 查询条件的结构
     */
    private String  questionSchema="";

    /**
     * 字段schema列表
     */
    private List<AiOrderCreationFiledSchemaDto> schemaList;

    /**
     * 最终的拆分后条件列表
     */
    private List<JSONObject> finalSplitConditionList;

    /**
     * 扩展业务属性
     */
    private List<AiOrderCreationModelExtendItemDto> modelExtendItems;

    /**
     * 状态
     */
    private String status;

    /**
     * 数据模型绑定的json
     */
    private JSONObject modelBindJson;

}
