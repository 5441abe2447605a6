/*
 * Holds one logged step of an AI order-creation session: the user and session, the data model and
 * default condition used, the query text and its result, the final condition, and the validation
 * outcome. Lombok generates the accessors and both constructors, and chained setters let callers
 * fill in an entry in one expression.
 */
package com.selbelor.modules.ai.orderCreation.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.aspect.annotation.Dict;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
@Data
@EqualsAndHashCode
public class AiOrderCreationSessionLogDto implements Serializable {
    private String id;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 会话ID
     */
    private String sessionId;
    /**
     * 数据模型ID
     */
    private String dataModelId;
    /**
     * 数据模型名称
     */
    private String dataModelName;
    /**
     * 默认条件ID
     */
    private String defaultConditionId;
    /**
     * 默认条件名称
     */
    private String defaultConditionName;
    /**
     * 用户会话项ID
     */
    private String userSessionItemId;

    /**
     * 查询文本
     */
    private String queryText;
    /**
     * 查询结果
     */
    private String queryResult;
    /**
     * 最终条件
     */
    private String finalCondition;
    /**
     * 最终条件文本
     */
    private String finalConditionText;
    @Dict(dicCode = "AiOrderCreationSessionStatus")
    private String status;
    private String checkMessage;
    /**
     * 是否通过校验
     */
    @Dict(dicCode = "yn")
    private String checkPass;


    /**
     * The updateTime field below uses the same yyyy-MM-dd HH:mm:ss pattern for Jackson output at
     * GMT+8, fastjson output and Spring form binding, so all three read and write the same text
     * form.
     */
    private String recordType;
    /**
     * 上次更新时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
}
