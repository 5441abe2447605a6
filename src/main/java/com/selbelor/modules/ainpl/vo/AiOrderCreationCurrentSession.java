/*
 * Holds the state of one user's AI order-creation session as a Lombok data object: the chosen data
 * model and its business implementation, the default and current query conditions, the previous
 * and latest final conditions, the user's raw input, and the resulting field schemas and model
 * extension items. The class has only fields, so reading and writing these values is left to other
 * code.
 */
package com.selbelor.modules.ainpl.vo;

import com.selbelor.modules.ai.pojo.AiOrderCreationFiledSchemaPojo;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelExtendItem;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AiOrderCreationCurrentSession implements Serializable {

    /**
     * 当前的会话
     */
    private String userSessionItemId;

    /**
     * 会话Id
     */
    private String sessionId;

    /**
     * 用户编号
     */
    private String userId;

    /**
     * 模型Id
     */
    private String dataModelId;

    /**
     * 模型名称
     */
    private String dataModelName;

    /**
     * 业务分类编码
     */
    private String businessType;

    /**
     * 业务实现
     */
    private String beanImpl;

    /**
     * 默认条件ID
     */
    private String defaultConditionId;

    /**
     * 默认条件Json
     */
    private String defaultConditionJson;

    /**
     * 当前条件状态
     */
    private String conditionStatus;

    /**
     * 当前条件内容
     */
    private String queryText;

    /**
     * 当前条件结果
     */
    private String queryResult;

    /**
     * 当前生成的最终条件的最终结果
     */
    private String finalCondition;

    /**
     * 当前最新最后的条件文本
     */
    private String finalConditionText;

    /**
     * 之前最后的条件文本
     */
    private String lastFinalConditionText;

    /**
     * 之前最后的条件
     */
    private String lastFinalCondition;

    /**
     * 用户输入的原始信息
     */
    private String rawInput;

    /**
     * 问题描述信息schema
     */
    private String questionSchema = "";

    /**
     * 最终的SchemaList
     */
    private List<AiOrderCreationFiledSchemaPojo> schemaList;

    /**
     * 集成的拓展信息
     */
    private List<AiOrderCreationModelExtendItem> modelExtendItems;

    /**
     * 当前状态
     */
    private String status;

}
