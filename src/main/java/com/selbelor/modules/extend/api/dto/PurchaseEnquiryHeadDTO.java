package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 询价单头
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseEnquiryHeadDTO extends BaseDTO {

    /**
     * Equals and hashCode also compare the fields inherited from BaseDTO, because of callSuper =
     * true.
     */
    private static final long serialVersionUID = 1L;

    /** 询价单号 */
    private String enquiryNumber;

    /** 询价类型 */
    private String enquiryType;

    /** 采购组织 */
    private String purchaseOrg;

    /** 公司 */
    private String company;

    /** 单据状态 */
    private String enquiryStatus;
}
