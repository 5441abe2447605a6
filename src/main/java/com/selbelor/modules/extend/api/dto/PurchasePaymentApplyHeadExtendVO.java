package com.selbelor.modules.extend.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 付款申请单头部表(PURCHASE_PAYMENT_APPLY_HEAD)
 */
@Data
public class PurchasePaymentApplyHeadExtendVO implements Serializable {

    /**企业账户*/
    private String elsAccount;

    /**供应商账户*/
    private String toElsAccount;

    /**供应商名称*/
    private String supplierName;
}
