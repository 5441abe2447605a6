package com.selbelor.common.constant;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;

/**
 * 协同单据的业务类型按所属模块分组（询价、订单、财务、合同），按业务类型决定到哪个模块查询单据。
 */
@Getter
public class BusinessTypeForModule {

    /** 询价模块：采购申请、询价、竞价、招标 */
    private final List<String> inquiryModules = Arrays.asList("purchaseRequest", "enquiry", "ebidding", "bidding");

    /** 订单模块：订单、送货通知、发货、收货、退货、凭证 */
    private final List<String> orderModules = Arrays.asList("order", "deliveryNotice", "saleDelivery", "delivery", "refundsDelivery", "voucher");

    /** 财务模块：对账、附加费、扣款、发票、付款申请 */
    private final List<String> fianceModules = Arrays.asList("reconciliation", "addCost", "deductCost", "invoice", "paymentApply");

    /** 合同模块 */
    private final List<String> contractModules = Arrays.asList("contract");
}
