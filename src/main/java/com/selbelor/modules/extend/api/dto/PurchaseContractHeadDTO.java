package com.selbelor.modules.extend.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 采购合同头（合同模块提供）
 */
@Data
public class PurchaseContractHeadDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Only id and contractNumber are carried; no other contract head field is available here.
     */
    private String id;
    private String contractNumber;
}
