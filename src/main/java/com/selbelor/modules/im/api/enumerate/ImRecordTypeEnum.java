package com.selbelor.modules.im.api.enumerate;

/**
 * IM 单据会话类型：类型编码，以及查该类单据负责人的服务名。
 */
public enum ImRecordTypeEnum {

    /**
     * Each constant is (type code, service name, description). ImRecordDto.type carries the code
     * and getImRecordTypeEnum looks it up, so codes must be unique and must not change once
     * stored. Service names are used as bean names and must match the registered names character
     * for character. Purchase and sale types of the same document share one service.
     */
    PURCHASE_BARCODE_INFO_HEAD("PurchaseBarcodeInfoHead", "baseImUserRecordRpcService", "采购条码单"),
    SALE_BARCODE_INFO_HEAD("SaleBarcodeInfoHead", "baseImUserRecordRpcService", "销售条码单"),
    PURCHASE_RECONCILIATION("PurchaseReconciliation", "financeImUserRecordRpcService", "采购对账单"),
    SALE_RECONCILIATION("SaleReconciliation", "financeImUserRecordRpcService", "销售对账单"),
    PURCHASE_PERFORMANCE_RECONCILIATION("PurchasePerformanceReconciliation", "financeImUserRecordRpcService", "采购履约对账单"),
    SALE_PERFORMANCE_RECONCILIATION("SalePerformanceReconciliation", "financeImUserRecordRpcService", "销售履约对账单"),
    PURCHASE_ADD_COST("PurchaseAddCost", "financeImUserRecordRpcService", "采购附加费用单"),
    SALE_ADD_COST("SaleAddCost", "financeImUserRecordRpcService", "销售附加费用单"),
    PURCHASE_DEDUCT_COST("PurchaseDeductCost", "financeImUserRecordRpcService", "采购扣款单"),
    SALE_DEDUCT_COST("SaleDeductCost", "financeImUserRecordRpcService", "销售扣款单"),
    PURCHASE_PAYMENT_APPLY("PurchasePaymentApply", "financeImUserRecordRpcService", "采购付款申请"),
    SALE_PAYMENT_APPLY("SalePaymentApply", "financeImUserRecordRpcService", "销售付款申请"),
    PURCHASE_REBATE_RULE("PurchaseRebateRule", "financeImUserRecordRpcService", "采购返利规则"),
    SALE_REBATE_RULE("SaleRebateRule", "financeImUserRecordRpcService", "销售返利规则"),
    PURCHASE_REBATE_CALCULATION_SHEET("PurchaseRebateCalculationSheet", "financeImUserRecordRpcService", "采购返利计算单"),
    SALE_REBATE_CALCULATION_SHEET("SaleRebateCalculationSheet", "financeImUserRecordRpcService", "销售返利计算单"),
    /**
     * Both logistics enquiry types go to one service, and both logistics bidding types go to
     * another. These names end in ServiceImpl rather than RpcService, so renaming those beans
     * means renaming them here too.
     */
    PURCHASE_ENQUIRY_LP("PurchaseEnquiryLp", "purchaseEnquiryLpImUserRecordServiceImpl", "采购物流询价"),
    SALE_ENQUIRY_LP("SaleEnquiryLp", "purchaseEnquiryLpImUserRecordServiceImpl", "销售物流询价"),
    EBIDDING_LP("EbiddingLp", "ebiddingLpImUserRecordServiceImpl", "物流竞价"),
    SALE_EBIDDING_LP("SaleEbiddingLp", "ebiddingLpImUserRecordServiceImpl", "销售物流竞价"),
    PURCHASE_CLARIFICATION_INFO("PurchaseClarificationInfo", "inquiryImUserRecordRpcService", "采购澄清"),
    SALE_CLARIFICATION_INFO("SaleClarificationInfo", "inquiryImUserRecordRpcService", "销售澄清"),
    PURCHASE_MENTORING_HEAD("PurchaseMentoringHead", "inquiryImUserRecordRpcService", "采购辅导"),
    SALE_MENTORING_HEAD("SaleMentoringHead", "inquiryImUserRecordRpcService", "销售辅导"),
    PURCHASE_EIGHT_DISCIPLINES("PurchaseEightDisciplines", "otherImUserRecordRpcService", "采购8D报告"),
    SALE_EIGHT_DISCIPLINES("SaleEightDisciplines", "otherImUserRecordRpcService", "销售8D报告"),
    PURCHASE_MASS_PRODUCTION_APPROVAL("PurchaseMassProductionApproval", "otherImUserRecordRpcService", "采购量产批准"),
    SALE_MASS_PRODUCTION_APPROVAL("SaleMassProductionApproval", "otherImUserRecordRpcService", "销售量产批准"),
    PURCHASE_MOULD_DATA("PurchaseMouldData", "otherImUserRecordRpcService", "采购模具档案"),
    SALE_MOULD_DATA("SaleMouldData", "otherImUserRecordRpcService", "销售模具档案"),
    PURCHASE_MOULD_MAINTAIN("PurchaseMouldMaintain", "otherImUserRecordRpcService", "采购模具保养"),
    SALE_MOULD_MAINTAIN("SaleMouldMaintain", "otherImUserRecordRpcService", "销售模具保养"),
    PURCHASE_MOULD_SCRAPPED("PurchaseMouldScrapped", "otherImUserRecordRpcService", "采购模具报废"),
    SALE_MOULD_SCRAPPED("SaleMouldScrapped", "otherImUserRecordRpcService", "销售模具报废"),
    PURCHASE_MOULD_TRANSFER("PurchaseMouldTransfer", "otherImUserRecordRpcService", "采购模具转移"),
    SALE_MOULD_TRANSFER("SaleMouldTransfer", "otherImUserRecordRpcService", "销售模具转移"),
    PURCHASE_PERFORMANCE_DETAIL_REPORT("PurchasePerformanceDetailReport", "otherImUserRecordRpcService", "采购绩效明细报表"),
    SALE_PERFORMANCE_DETAIL_REPORT("SalePerformanceDetailReport", "otherImUserRecordRpcService", "销售绩效明细报表"),
    PURCHASE_QUALITY_CHECK("PurchaseQualityCheck", "otherImUserRecordRpcService", "采购质量检验"),
    SALE_QUALITY_CHECK("SaleQualityCheck", "otherImUserRecordRpcService", "销售质量检验"),
    PURCHASE_SAMPLE_HEAD("PurchaseSampleHead", "otherImUserRecordRpcService", "采购样品"),
    SALE_SAMPLE_HEAD("SaleSampleHead", "otherImUserRecordRpcService", "销售样品"),
    PURCHASE_SITE_INSPECTION("PurchaseSiteInspection", "otherImUserRecordRpcService", "采购现场考察"),
    SALE_SITE_INSPECTION("SaleSiteInspection", "otherImUserRecordRpcService", "销售现场考察"),
    PURCHASE_SUPPLIER_RECTIFICATION("PurchaseSupplierRectification", "otherImUserRecordRpcService", "采购供应商整改"),
    SALE_SUPPLIER_RECTIFICATION("SaleSupplierRectification", "otherImUserRecordRpcService", "销售供应商整改"),
    PURCHASE_TRIAL_PRODUCTION("PurchaseTrialProduction", "otherImUserRecordRpcService", "采购试产"),
    SALE_TRIAL_PRODUCTION("SaleTrialProduction", "otherImUserRecordRpcService", "销售试产"),
    PURCHASE_PERFORMANCE_REPORT("PurchasePerformanceReport", "supplierImUserRecordRpcService", "采购绩效报告"),
    SALE_PERFORMANCE_REPORT("SalePerformanceReport", "supplierImUserRecordRpcService", "销售绩效报告"),
    /**
     * PurchaseStandardHead and SupplierAccessSaleHead each have no counterpart on the other side.
     */
    PURCHASE_STANDARD_HEAD("PurchaseStandardHead", "supplierImUserRecordRpcService", "采购标准"),
    SUPPLIER_ACCESS_SALE_HEAD("SupplierAccessSaleHead", "supplierImUserRecordRpcService", "供应商准入"),
    SUPPLIER_ACCESS_MGMT_QUAREVIEW_PURCHASE("SupplierAccessMgmtQuareviewPurchase", "supplierQuarevieImUserRecordService", "供应商资质审查(采购方)"),
    SUPPLIER_ACCESS_MGMT_QUAREVIEW_SALE("SupplierAccessMgmtQuareviewSale", "supplierQuarevieImUserRecordService", "供应商资质审查(供应方)");

    private final String value;

    private final String rpcServiceName;

    private final String desc;

    ImRecordTypeEnum(String value, String rpcServiceName, String desc) {
        this.value = value;
        this.rpcServiceName = rpcServiceName;
        this.desc = desc;
    }

    /**
     * 按类型编码查找，区分大小写。
     *
     * @return 找不到时返回 null
     */
    public static ImRecordTypeEnum getImRecordTypeEnum(String value) {
        // This scans all 54 constants in order. A null or unknown code gives null, so check the
        // result before calling getRpcServiceName.
        for (ImRecordTypeEnum typeEnum : values()) {
            if (typeEnum.value.equals(value)) {
                return typeEnum;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }

    public String getRpcServiceName() {
        return rpcServiceName;
    }

    public String getDesc() {
        // Chinese display name, for showing only; it is never used for lookup.
        return desc;
    }
}
