/*
 * Holds one supplier's entry under a purchase notice header named by headId: the supplier's
 * account, code and name, the read status and read time, the reply content, five spare string
 * fields and one extension field.
 */
package com.selbelor.modules.message.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * With callSuper = false, two entries whose own fields match compare equal even when their
 * inherited BaseDTO values differ.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseNoticeSupplierDTO extends BaseDTO {

    /**
     * Fixed serialization version; changing it breaks deserialization of copies made earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 通知表头id
     */
    private String headId;
    /**
     * 供应商账号
     */
    private String toElsAccount;
    /**
     * 供应商代码
     */
    private String supplierCode;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 阅读状态
     */
    private String readStatus;
    /**
     * 阅读时间
     */
    private Date readTime;
    /**
     * 回复内容
     */
    private String replyContent;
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
     * 扩展字段
     */
    private String extendField;

}
