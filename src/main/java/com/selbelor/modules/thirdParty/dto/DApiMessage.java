package com.selbelor.modules.thirdParty.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 易派客推送的消息；处理后按 messageid 删除
 */
@Data
public class DApiMessage implements Serializable {

    /**
     * The ids are Long, so absent values stay null rather than zero.
     */
    private static final long serialVersionUID = 1L;

    /** 消息ID */
    private Long messageid;

    /** 消息类型 */
    private String messagetype;

    /** 业务ID（如订单ID） */
    private Long businessid;

    /** 消息内容 */
    private String content;

    /** 消息时间 */
    private Date createtime;
}
