package com.selbelor.modules.payment.api.service;

import java.math.BigDecimal;

/**
 * 付款
 */
public interface PaymentRpcService {

    /**
     * 项目的外部采购成本（已付款金额）
     *
     * @param elsAccount 企业账号
     * @param projectId  项目ID
     */
    BigDecimal getExternalProcurementCost(String elsAccount, String projectId);
}
