/*
 * Carries one item of a message configuration as a plain data object. It points to its
 * configuration header through headId and holds the message type, title, content, template number,
 * business link and remark, plus ten spare string fields and one extension field.
 */
package com.selbelor.modules.message.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Lombok generates the accessors, and chain = true makes each setter return this so calls can be
 * chained. Because callSuper = false, equals and hashCode compare only the fields declared here
 * and ignore any state inherited from BaseDTO.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class MsgConfigItemDTO extends BaseDTO {

    /**
     * Fixed serialization version; if sender and receiver disagree on it, Java deserialization
     * fails.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 消息配置表头id
     */
    private String headId;
    /**
     * 消息类型
     */
    private String msgType;
    /**
     * 消息标题
     */
    private String msgTitle;
    /**
     * 消息内容
     */
    private String msgContent;
    /**
     * 模板编号
     */
    private String templateNumber;
    /**
     * 业务链接
     */
    private String linkUrl;
    /**
     * 模板备注
     */
    private String remark;
    /**
     * 备用字段1
     */
    private String fbk1;
    /**
     * 备用字段2
     */
    private String fbk2;
    /**
     * 备用字段3
     */
    private String fbk3;
    /**
     * 备用字段4
     */
    private String fbk4;
    /**
     * 备用字段5
     */
    private String fbk5;
    /**
     * 备用字段6
     */
    private String fbk6;
    /**
     * 备用字段7
     */
    private String fbk7;
    /**
     * 备用字段8
     */
    private String fbk8;
    /**
     * 备用字段9
     */
    private String fbk9;
    /**
     * 备用字段10
     */
    private String fbk10;
    /**
     * 扩展字段
     */
    private String extendField;

}
