package com.selbelor.modules.delivery.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Data carried by IntegratedDocumentApiServiceImpl.
 */
@Data
public class PurchaseDeliveryNoticeDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Copied to and from the notice entity by property name. The page queries treat an
     * isPerformance that is null or other than "1" as not yet taken.
     */
    private String noticeNumber;

    private String documentId;

    /** 送货通知id */
    private String id;

    /** 供应商账号 */
    private String toElsAccount;

    /** 供应商编码 */
    private String supplierCode;

    /** 供应商名称 */
    private String supplierName;

    /** 需求日期 */
    private Date requireDate;

    /** 需求数量 */
    private BigDecimal requireQuantity;

    /** 收货数量 */
    private BigDecimal receiveQuantity;

    /** 绩效基准日期 */
    private Date performanceBaseDate;

    /** 是否已统计绩效 */
    private String isPerformance;
}
