package com.selbelor.modules.im.enums;

/**
 * 单据群聊的业务类型编码，采购方和销售方各一个。
 */
public enum ImBusinessTypeEnum {

    /**
     * Entries come in purchase and sale pairs. value is the code kept with the data, and desc is
     * only the display name.
     */
    PURCHASE_ADD_COST("PurchaseAddCost", "采购附加费用单"),
    SALE_ADD_COST("SaleAddCost", "销售附加费用单"),
    PURCHASE_CLARIFICATION_INFO("PurchaseClarificationInfo", "采购澄清"),
    SALE_CLARIFICATION_INFO("SaleClarificationInfo", "销售澄清"),
    PURCHASE_CONTRACT_ACCEPTANCE("PurchaseContractAcceptance", "采购合同验收"),
    SALE_CONTRACT_ACCEPTANCE("SaleContractAcceptance", "销售合同验收"),
    PURCHASE_CONTRACT_HEAD("PurchaseContractHead", "采购合同"),
    SALE_CONTRACT_HEAD("SaleContractHead", "销售合同"),
    PURCHASE_CONTRACT_PROMISE("PurchaseContractPromise", "采购合同履约"),
    SALE_CONTRACT_PROMISE("SaleContractPromise", "销售合同履约"),
    PURCHASE_DEDUCT_COST("PurchaseDeductCost", "采购扣款单"),
    SALE_DEDUCT_COST("SaleDeductCost", "销售扣款单"),
    /**
     * The purchase-side bidding code is EbiddingBuy, with no Purchase prefix, so a code cannot be
     * built by adding a prefix to the sale code.
     */
    EBIDDING_BUY("EbiddingBuy", "竞价"),
    SALE_EBIDDING_BUY("SaleEbiddingBuy", "销售竞价"),
    PURCHASE_EIGHT_DISCIPLINES("PurchaseEightDisciplines", "采购8D报告"),
    SALE_EIGHT_DISCIPLINES("SaleEightDisciplines", "销售8D报告"),
    PURCHASE_ENQUIRY("PurchaseEnquiry", "采购询价"),
    SALE_ENQUIRY("SaleEnquiry", "销售询价"),
    PURCHASE_MASS_PRODUCTION_APPROVAL("PurchaseMassProductionApproval", "采购量产批准"),
    SALE_MASS_PRODUCTION_APPROVAL("SaleMassProductionApproval", "销售量产批准"),
    PURCHASE_MENTORING_HEAD("PurchaseMentoringHead", "采购辅导"),
    SALE_MENTORING_HEAD("SaleMentoringHead", "销售辅导"),
    PURCHASE_MOULD_DATA("PurchaseMouldData", "采购模具档案"),
    SALE_MOULD_DATA("SaleMouldData", "销售模具档案"),
    PURCHASE_MOULD_MAINTAIN("PurchaseMouldMaintain", "采购模具保养"),
    SALE_MOULD_MAINTAIN("SaleMouldMaintain", "销售模具保养"),
    PURCHASE_MOULD_SCRAPPED("PurchaseMouldScrapped", "采购模具报废"),
    SALE_MOULD_SCRAPPED("SaleMouldScrapped", "销售模具报废"),
    PURCHASE_MOULD_TRANSFER("PurchaseMouldTransfer", "采购模具转移"),
    SALE_MOULD_TRANSFER("SaleMouldTransfer", "销售模具转移"),
    PURCHASE_PAYMENT_APPLY("PurchasePaymentApply", "采购付款申请"),
    SALE_PAYMENT_APPLY("SalePaymentApply", "销售付款申请"),
    PURCHASE_PERFORMANCE_DETAIL_REPORT("PurchasePerformanceDetailReport", "采购绩效明细报表"),
    SALE_PERFORMANCE_DETAIL_REPORT("SalePerformanceDetailReport", "销售绩效明细报表"),
    PURCHASE_PERFORMANCE_RECONCILIATION("PurchasePerformanceReconciliation", "采购履约对账单"),
    SALE_PERFORMANCE_RECONCILIATION("SalePerformanceReconciliation", "销售履约对账单"),
    PURCHASE_QUALITY_CHECK("PurchaseQualityCheck", "采购质量检验"),
    SALE_QUALITY_CHECK("SaleQualityCheck", "销售质量检验"),
    PURCHASE_REBATE_CALCULATION_SHEET("PurchaseRebateCalculationSheet", "采购返利计算单"),
    SALE_REBATE_CALCULATION_SHEET("SaleRebateCalculationSheet", "销售返利计算单"),
    PURCHASE_REBATE_RULE("PurchaseRebateRule", "采购返利规则"),
    SALE_REBATE_RULE("SaleRebateRule", "销售返利规则"),
    PURCHASE_RECONCILIATION("PurchaseReconciliation", "采购对账单"),
    SALE_RECONCILIATION("SaleReconciliation", "销售对账单"),
    PURCHASE_SAMPLE_HEAD("PurchaseSampleHead", "采购样品"),
    SALE_SAMPLE_HEAD("SaleSampleHead", "销售样品"),
    PURCHASE_SITE_INSPECTION("PurchaseSiteInspection", "采购现场考察"),
    SALE_SITE_INSPECTION("SaleSiteInspection", "销售现场考察"),
    PURCHASE_SUPPLIER_RECTIFICATION("PurchaseSupplierRectification", "采购供应商整改"),
    SALE_SUPPLIER_RECTIFICATION("SaleSupplierRectification", "销售供应商整改"),
    PURCHASE_TRIAL_PRODUCTION("PurchaseTrialProduction", "采购试产"),
    SALE_TRIAL_PRODUCTION("SaleTrialProduction", "销售试产");

    /**
     * This code is what gets matched, so changing one makes records that hold the old code stop
     * matching.
     */
    private final String value;

    private final String desc;

    ImBusinessTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
