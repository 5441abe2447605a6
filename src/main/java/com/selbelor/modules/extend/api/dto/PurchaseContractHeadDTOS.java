package com.selbelor.modules.extend.api.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 采购合同头（按合同状态查询的结果）
 */
@Data
public class PurchaseContractHeadDTOS implements Serializable {

    private static final long serialVersionUID = 1L;

    private String toElsAccount;
    private String supplierCode;
    private String supplierName;
    private String contractNumber;
    private String contractName;
    private String company;
    private String businessUnit;
    private String paymentCondition;
    /**
     * Date is mutable and the Lombok getter returns the same instance, so changing it changes this
     * DTO.
     */
    private Date expiryDate;
}
