package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 询价单行；fbk7 存需求部门编码
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseEnquiryItemDTO extends BaseDTO {

    /**
     * Equals and hashCode include the BaseDTO fields through callSuper; fbk7, named above, is not
     * declared in this class.
     */
    private static final long serialVersionUID = 1L;

    /** 询价单头id */
    private String headId;

    /** 行号 */
    private String itemNumber;

    /** 行状态 */
    private String itemStatus;

    /** 物料编码 */
    private String materialNumber;

    /** 物料描述 */
    private String materialDesc;

    /** 含税金额 */
    private BigDecimal taxAmount;
}
