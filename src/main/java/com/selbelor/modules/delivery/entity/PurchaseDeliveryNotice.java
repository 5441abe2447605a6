package com.selbelor.modules.delivery.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * A delivery notice of the purchaser to its supplier (purchase_delivery_notice); noticeStatus "3" once the
 * purchaser has confirmed it, isPerformance "1" once the performance report has taken it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("purchase_delivery_notice")
@Accessors(chain = true)
public class PurchaseDeliveryNotice extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String noticeNumber;

    private String noticeStatus;

    private String documentId;

    private String toElsAccount;

    private String supplierCode;

    private String supplierName;

    private Date requireDate;

    /**
     * The required and received quantities are BigDecimal, so fractional units keep their scale.
     */
    private BigDecimal requireQuantity;

    private BigDecimal receiveQuantity;

    private Date performanceBaseDate;

    /**
     * Held as text, so checks compare it with the string "1", not a boolean.
     */
    private String isPerformance;
}
