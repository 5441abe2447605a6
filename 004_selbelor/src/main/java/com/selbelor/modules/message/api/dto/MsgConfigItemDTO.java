/*
 * Holds one message configuration entry as plain strings: message type, title, content, template
 * number, link, remark, ten numbered text slots and an extension field, with Lombok-generated
 * accessors.
 */
package com.selbelor.modules.message.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash codes use only the fields declared here, so instances that differ only in
 * inherited BaseDTO fields compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MsgConfigItemDTO extends BaseDTO {
    
    private static final long serialVersionUID = 1L;

    private String headId;
   
    //消息类型
    @Dict("srmMsgType")
    private String msgType;

    //消息标题
    private String msgTitle;

    //消息内容
    private String msgContent;

    //短信模板编号
    private String templateNumber;

    //跳转链接
    private String linkUrl;

    //备注
    private String remark;

    //反馈字段
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;

    /**
     * 扩展字段
     */
    private String extendField;

}
