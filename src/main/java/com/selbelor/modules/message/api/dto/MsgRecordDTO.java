/*
 * Carries one message record: receiver and sender identity, title, content, link, business and
 * operation types, send and handling status, and five extra string fields. Send and handle times
 * are written to JSON as yyyy-MM-dd HH:mm:ss in GMT+8 and parsed from request parameters with the
 * same pattern.
 */
package com.selbelor.modules.message.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class MsgRecordDTO extends BaseDTO {

    /** 接收人子账号 */
    private String subAccount;
    /** 接收人用户ID */
    private String receiverId;
    /** 接收人名字 */
    private String receiverName;
    /** 发送人ELS账号 */
    @Dict(dicCode = "els_account = '${sendElsAccount}'", dicText = "name", dictTable = "els_enterprise_info")
    private String sendElsAccount;
    /** 发送人-员工子账号 */
    private String sendSubAccount;
    /** 发送人用户ID */
    private String sendId;
    /** 发送人名字 */
    private String sendName;
    /** 信息内容 */
    private String msgContent;
    /** 消息标题 */
    private String msgTitle;
    /** 跳转地址 */
    private String linkUrl;
    /** 业务类型 */
    @Dict(dicCode = "srmBusinessType")
    private String businessType;
    /** 操作类型 */
    @Dict(dicCode = "srmOperateType")
    private String operateType;
    /** 发送时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date sendTime;
    /** 是否已处理 */
    @Dict(dicCode = "srmHandleFlag")
    private String handleFlag;
    /** 处理时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date handleTime;
    /**
     * fbk1 to fbk5 are plain strings with no annotations or format rules.
     */
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;

}
