/*
 * Lists interface codes, each pairing a code string with a human-readable description. The
 * constants carry no behaviour beyond the two getters. To turn a received code string into a
 * constant, compare it against getValue() of each entry in values(), since the value strings are
 * the only field that differs across all entries.
 */
package com.selbelor.modules.system.enums;

/**
 * @desc SRM接口编码枚举类
 */
public enum SrmInterfaceCodeEnum {

    /*SAP拉取物料*/
    PULL_MATERIAL_SAP("material", "从SAP拉取物料"),

    /*SAP拉取价格主数据*/
    PULL_PRICE_SAP("price_records_informaton", "从SAP拉取价格主数据"),

    /*SAP拉取物料工厂关系*/
    PULL_MATERIAL_FACTORY_SAP("material_factory", "从SAP拉取物料工厂"),

    /*SAP拉取用户信息*/
    PULL_USER_SAP("user", "从SAP拉取用户信息"),

    /*SAP接收订单*/
    SEND_ORDER_SAP("sys_order", "将订单同步至SAP"),

    /*发送OA审批*/
    SEND_ORDER_OA_AUDIT("send_order_oa_audit","自采订单发送OA审批"),

    /*取消审批*/
    SEND_ORDER_OA_AUDIT_CANCEL("send_order_oa_audit_cancel","自采订单发送OA审批"),

    /*传递ZNB5订单信息给SAP*/
    SEND_ORDER_ZNB5_SAP("sys_order_ZNB5", "将订单同步至SAP"),

    /*传递ZNBB订单信息给SAP*/
    SEND_ORDER_ZNBB_SAP("sys_order_ZNBB", "将订单同步至SAP"),

    /*接收仓储信息*/
    STORAGE_TO_DELIVERY("storageToDelivery", "接收仓储信息"),

    /*推送发货单信息至仓储系统*/
    DELIVERY_QUALITY_STORAGE("deliveryQualityStorage", "推送发货单信息至仓储系统"),

    /*推送退货单信息至仓储系统*/
    RETURN_ORDER_CREATION_PUNISH("returnOrderCreationPunish", "推送退货单信息至仓储系统"),

    /*取消发货单推送至仓储系统*/
    CANCEL_INVOICE_PUSH("cancelInvoicePush", "取消发货单推送至仓储系统"),

    /*发货单信息推送至SAP系统*/
    DELIVERY_PUSH_SAP("deliveryPushSAP", "推送发货单信息至SAP系统"),

    /*从SAP系统获取物料库存量*/
    INVENTORY_QUERY("inventoryQuery", "从SAP系统获取物料库存量"),

    /*对账单推送（SRM-SAP）*/
    PULL_Reconciliation_SAP("reconciliationCreatedPushSAP", "对账单推送（SRM-SAP）"),

    /*预制发票推送（SRM-SAP）*/
    PULL_invoice_SAP("invoiceCreatedPushSAP", "预制发票推送（SRM-SAP）"),

    /*扣款信息推送（SRM-SAP）*/
    PULL_DeductCost_SAP("deductCostCreatedPushSAP", "扣款信息推送（SRM-SAP）"),

    /*价格主数据推送（SRM-SAP）*/
    PULL_PriceMasterData_SAP("priceMasterDataCreatedPushSAP", "价格主数据推送（SRM-SAP）"),

    /*银行主数据推送（SRM-SAP）*/
    PULL_BankLocations_SAP("bankLocationsCreatedPushSAP", "银行主数据推送（SRM-SAP）"),

    /*拉取公司主数据（SRM-SAP）*/
    PULL_Company_SAP("companyInfoCreatedFromSAP", "拉取公司主数据（SRM-SAP）"),

    /*拉取采购组织主数据（SRM-SAP）*/
    PULL_PurchaseOrg_SAP("organizationInfoCreatedFromSAP", "拉取采购组织主数据（SRM-SAP）"),

    /*拉取采购组主数据（SRM-SAP）*/
    PULL_PurchaseGroup_SAP("organizationGroupCreatedFromSAP", "拉取采购组主数据（SRM-SAP）"),

    /*拉取SAP公司&工厂关系（SRM-SAP）*/
    PULL_CompanyFactoryRelations_SAP("companyFactoryRelationsCreatedFromSAP", "拉取SAP公司&工厂关系（SRM-SAP）"),

    /*拉取库存地点&工厂关系（SRM-SAP）*/
    PULL_StorageLocationFactoryRelations_SAP("storageLocationFactoryRelationsCreatedFromSAP", "拉取库存地点&工厂关系（SRM-SAP）"),

    /*价格主数据审批（SAP-OA）*/
    SubmitAudit_PriceMasterData_OA("submitAuditPushOA", "价格主数据审批（SAP-OA）"),

    /*样品申请审批（SRM-OA）*/
    SubmitAudit_PurchaseSample_OA("submitAuditPurchaseSamplePushOA", "样品申请审批（SRM-OA）"),

    /*SAP拉取供应商信息*/
    PULL_SUPPLIER_SAP("supplier", "从SAP拉取供应商信息"),

    /*付款申请单返回SAP接口*/
    PAYMENT_REQUEST("paymentRequest", "付款申请单返回SAP接口"),

    /*付款申请提交创建OA流程*/
    PAYABLE_CREATE_NEW("payableCreateNew", "付款申请提交创建OA流程"),

    /*付款申请提交创建OA流程*/
    PAYABLE_CREATE_CYCLE("payableCreateCycle", "付款申请提交创建OA流程（循环）旧"),

    /*付款申请提交创建OA流程*/
    PAYABLE_CREATE_CYCLE_NEXT("payableCreateCycleNext", "付款申请提交创建OA流程（循环）新"),

    /*对账单OCR识别发票验真*/
    SRM_DISCERN_IMAGE("srmDiscernImage", "对账单OCR发票验真"),

    /*删除对账单关联的OCR识别发票*/
    SRM_DELETE_IMAGE_NEW("srmDeleteImageNew", "对账单OCR发票删除"),

    /*创建委外采购订单的接口*/
    OUTSOURCE_ORDER_CREATE("outsourceOrderCreate", "委外采购订单创建接口"),

    /*扣款提交创建OA流程*/
    DEDUCT_COST_CREATE("deductCostCreate", "扣款提交创建OA流程"),

    /*获取仓储系统单点登录链接*/
    GET_STORAGE_LOGIN_URL("getStorageLoginURL", "获取仓储系统单点登录链接"),

    /*获取黑名单供应商提交OA审批*/
    SUPPLIER_BLACK_OA_AUDIT("oaBlackAudit", "OA黑名单审批"),

    /*获取冻结供应商提交OA审批*/
    SUPPLIER_FROZEN_OA_AUDIT("oaFrozenAudit", "OA冻结审批"),

    /*sap冻结黑名单供应商*/
    SUPPLIER_SAP_SEND("sapFrozenSupplier", "sap黑名单冻结"),

    /*供应商正式准入接口*/
    SUPPLIER_OA_ADMIT("supplierOaAdmit", "oa合格供应商准入"),

    /*sap创建修改供应商主数据*/
    SYNC_SUPPLIER("supplierSync", "SAP供应商主数据创建修改"),

    /*SAP供应商准入*/
    SUPPLIER_ACCESS_SAP("supplierAccessSap", "SAP供应商准入"),

    /*供应商绩效oa审批*/
    SUPPLIER_PERFORMANCE_SAP("supplierPerformanceOA", "OA绩效审批"),

    /*获取OA的token*/
    FIND_OA_TOKEN("findOAToken", "获取oatoken"),
    /**
     * Four token codes share one stem and differ only by suffix: findOAToken, findOATokenOld,
     * findOATokenOldRest and findOATokenRest. A prefix or contains test on "findOAToken" would
     * match all four, so comparisons must use whole-string equality.
     */
    FIND_OA_TOKEN_OLD("findOATokenOld", "旧版获取oatoken"),
    /**
     * Trimming a suffix from one of these values lands on another constant's value:
     * findOATokenOldRest without "Rest" is findOATokenOld. Code that normalises values must
     * therefore not strip suffixes.
     */
    FIND_OA_TOKEN_OLD_REST("findOATokenOldRest", "旧版获取oatoken REST"),

    /*获取token REST*/
    FIND_OA_TOKEN_REST("findOATokenRest", "获取oatoken REST"),

    /*根据工号查询userid REST*/
    FIND_OA_USER_ID_REST("findOAUserIdRest", "根据工号获取userid REST"),

    /*提交应用集成平台的接口*/
    CHANGE_ACCOUNT_SEND_OA("changeAccountSendOA", "账期变更提交OA REST"),

    /*样品检测委托提交OA*/
    SUBMIT_SAMPLE_DETECTION("submitSampleDetection", "样品检测委托提交OA"),

    /*订单归档提交OA 应用集成平台的定时任务 REST实现*/
    ORDER_SEND_OA_FOR_JOB_NEW("orderSendOAForJobNew", "订单归档提交OA定时任务REST实现"),

    /*装箱管理生成条码发送仓储系统*/
    BAR_CODE_SEND_STORAGE("barCodeSendStorage", "装箱管理生成条码发送仓储"),

    /*账期变更提交OA*/
    SUBMIT_CHANGE_ACCOUNT_PERIOD("submitChangeAccountPeriod", "账期变更提交OA"),

    /*根据SAP对账单号查询流程id*/
    RECONCILIATION_QUERY_FLOW("reconciliationQueryFlow", "根据对账单号查询流程信息接口"),

    /*根据SAP流程id查询token*/
    RECONCILIATION_QUERY_TOKEN("reconciliationQueryToken", "根据历程id查询token"),

    /*根据工号查询userid*/
    FIND_SAPUSER_ID("findSAPuserId", "根据工号查询SAP对接钉钉的userid"),

    /*更新共享平台的srmOCR单据号为sap对账单号*/
    UPDATE_OA_NO("updateOaNo", "更新共享平台的srmOCR单据号为sap对账单号"),

    /*更新共享平台的srmOCR单据号为sap对账单号*/
    UPDATE_OA_NO_NEW("updateOaNoNew", "更新共享平台的srmOCR单据号为sap对账单号"),

    /*根据用户信息获取应用集成平台的token*/
    GET_OA_ID_ENTITY_TOKEN("getOAIdEntityToken", "根据用户信息获取远航应用集成平台的token"),

    /*查询供应商分级流程数据*/
    QUERY_SUPPLIER_GRADE_INFO("querySupplierGradeInfo", "查询供应商分级流程数据"),

    /*仓储系统标签查询并更新srm部分信息*/
    LIST_BY_INCREMENT("listByIncrement", "仓储系统标签查询并更新srm部分信息"),

    /*用户主数据增量获取*/
    INCREMENTAL_USER("incrementalUser", "用户主数据增量获取");

    /**
     * The value strings are all distinct and mix snake_case (sys_order, sys_order_ZNB5) with
     * camelCase (deliveryPushSAP), so they must be matched exactly as written.
     */
    private final String value;
    /**
     * Descriptions are not unique. SEND_ORDER_SAP, SEND_ORDER_ZNB5_SAP and SEND_ORDER_ZNBB_SAP all
     * share one string, as do UPDATE_OA_NO and UPDATE_OA_NO_NEW, so desc cannot identify a
     * constant.
     */
    private final String desc;

    /**
     * Both fields are final and assigned only here, so each constant's code and description stay
     * fixed once the enum is loaded.
     */
    SrmInterfaceCodeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Returns the code string, the field to use as a key when storing or looking up an interface;
     * for example, SEND_ORDER_ZNB5_SAP yields "sys_order_ZNB5".
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns the description, which suits display or log text but, being shared by some
     * constants, not lookup.
     */
    public String getDesc() {
        return desc;
    }
}
