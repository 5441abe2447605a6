/*
 * Carries one supplier's receipt of a notice: its header ID, receiving account, supplier code and
 * name, read status and time, reply text, and spare extension fields.
 */
package com.selbelor.modules.message.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

import java.util.Date;

/**
 * Lombok's generated equals and hashCode ignore BaseDTO's fields, since callSuper defaults to
 * false.
 */
@Data
public class PurchaseNoticeSupplierDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    /**主表ID*/
    private String headId;
    /**接收消息的账号*/
    private String toElsAccount;
    /**供应商编码*/
    private String supplierCode;
    /**供应商名称*/
    private String supplierName;
    /**已读/未读*/
    private String readStatus;
    /**阅读时间*/
    private Date readTime;
    /**回复内容*/
    private String replyContent;
    /**fbk1*/
    private String fbk1;
    /**fbk2*/
    private String fbk2;
    /**fbk3*/
    private String fbk3;
    /**fbk4*/
    private String fbk4;
    /**fbk5*/
    private String fbk5;
    /**扩展字段*/
    private String extendField;
}
