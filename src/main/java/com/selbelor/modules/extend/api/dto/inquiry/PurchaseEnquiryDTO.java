/*
 * Holds one purchase enquiry as a plain mutable record: the RFQ number, supplier, material,
 * factory and department, plus dates for the enquiry, the quote window and publication.
 */
package com.selbelor.modules.extend.api.dto.inquiry;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * Lombok builds getters, setters, equals, hashCode and toString from instance fields only, so the
 * static serialVersionUID is left out.
 */
@Data
public class PurchaseEnquiryDTO {
    /**serialVersionUID*/
    private static final long serialVersionUID = 1L;

    /**RFQ号码*/
    private String enquiryNumber;
    /**开始时间*/
    private Date enquiryDate;
    /**供应商*/
    private String toElsAccount;
    /**物料代码*/
    private String materialNumber;
    /**工厂*/
    private String factory;
    /**开始时间*/
    private Date quoteTime;
    /**截止时间*/
    private Date quoteEndTime;
    /**发布时间*/
    private Date publishTime;
    /**申请部门*/
    private String bu;
    /**修改时长*/
    private BigDecimal difDate;
}
