/*
 * Holds one message template line as string fields: type, title, content, template number and
 * link. It also carries ten spare fbk slots and an extension field. Lombok generates its accessors
 * and value methods.
 */
package com.selbelor.modules.message.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * equals and hashCode skip inherited BaseDTO fields, so items differing only there compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MsgConfigItemDTO extends BaseDTO {

    /**
     * The serialization version is fixed, so it does not change when fields change.
     */
    private static final long serialVersionUID = 1L;
    /**配置主键 */
    private String headId;
    /**消息模板 */
    @Dict("srmMsgType")
    private String msgType;
    /**消息标题 */
    private String msgTitle;
    /**消息内容 */
    private String msgContent;
    /**模板序号 */
    private String templateNumber;
    /**链接地址 */
    private String linkUrl;
    /**remark */
    private String remark;
    /**fbk1 */
    private String fbk1;
    /**fbk2 */
    private String fbk2;
    /**fbk3 */
    private String fbk3;
    /**fbk4 */
    private String fbk4;
    /**fbk5 */
    private String fbk5;
    /**fbk6 */
    private String fbk6;
    /**fbk7 */
    private String fbk7;
    /**fbk8 */
    private String fbk8;
    /**fbk9 */
    private String fbk9;
    /**fbk10 */
    private String fbk10;
    /**extendField */
    private String extendField;
}
