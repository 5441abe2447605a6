/*
 * Maps each DingTalk flow type to three fixed strings: value, a class name such as
 * "ResultEnquiryAdapter"; label, the Chinese display name; and url, the query path for the
 * business record. Values are all distinct, but urls are not, so only value identifies a constant.
 * The enum has no lookup method, so a caller must search values() itself.
 */
package com.selbelor.modules.dingTalk;

/**
 * 钉钉流程枚举
 */
public enum DingTalkFlowTypeEnum {

    SUPPLIER_REGISTRATION_AUDIT_CALLBACK_SERVICE_IMPL("SupplierRegistrationAuditCallBackServiceImpl","供应商首营审批","/els/supplier/supplierRegistrationHead/queryById"),
    PURCHASE_APPROVAL_CONTRACT_AUDIT_OPT_CALLBACK_SERVICE_IMPL("PurchaseApprovalContractAuditOptCallBackServiceImpl","随批合同（二次）审批","/els/contract/purchaseContractHead/queryById"),
    PURCHASE_PRODUCT_ACCESS_HEAD_RPC_ADAPTER("PurchaseProductAccessHeadRpcAdapter","商品首营审批","/els/materialExtend/purchaseMaterialHeadBase/queryById"),
    /**
     * The constant's name and its value differ, so a lookup by value must use
     * "PurchaseMaterialFlowAuditServiceImpl".
     */
    PRODUCT_ACCESS_HEAD_RPC_ADAPTER("PurchaseMaterialFlowAuditServiceImpl","流向申请单","/els/supplier/purchaseMaterialFlow/queryById"),
    SUPPLIER_INFO_CHANGE_AUDIT_OPT_CALLBACK_SERVICE_IMPL("SupplierInfoChangAuditOptCallBackServiceImpl","供应商信息变更审批","/els/supplier/supplierInfoChangeHead/queryById"),
    SUPPLIER_BATCH_SY_AUDIT_OPT_CALLBACK_SERVICE_IMPL("SupplierBatchSyAuditOptCallBackServiceImpl","供应商首营批量导入","/els/supplier/supplierBatchSyHead/queryById"),
    /**
     * Shares its url with the next constant, so this url maps back to two flow types.
     */
    PURCHASE_REQUEST_AUDIT_OVERTURNING_SERVICE_IMPL("PurchaseRequestAuditOverturningServiceImpl","采购申请超周转审批","/els/demand/purchaseRequestHead/queryById"),
    PURCHASE_REQUEST_AUDIT_OPT_CALLBACK_SERVICE_IMPL("PurchaseRequestAuditOptCallBackServiceImpl","采购申请审批","/els/demand/purchaseRequestHead/queryById"),
    /**
     * Its url field holds a Chinese note saying it is custom and has no URL, not a path.
     */
    PURCHASE_REFUND_APPLICATION_DETAIL_ADAPTER_IMPL("PurchaseRefundApplicationDetailAdapterImpl","退货明细审批","自定义，无URL"),
    /**
     * The only url ending in resultAuditQuery rather than queryById.
     */
    RESULT_ENQUIRY_ADAPTER("ResultEnquiryAdapter","询价定价/询价结果","/els/enquiry/purchaseEnquiryHead/resultAuditQuery"),
    /**
     * Publishing and result bidding share one url.
     */
    PUBLISH_BIDDING_ADAPTER("PublishBiddingAdapter","招标发布","/els/bidding/purchaseBiddingHead/queryById"),
    RESULT_BIDDING_ADAPTER("ResultBiddingAdapter","招标定标/招标结果","/els/bidding/purchaseBiddingHead/queryById"),
    PURCHASE_INFORMATION_RECORDS_REQUEST_ADAPTER("PurchaseInformationRecordsRequestAdapter","价格申请","/els/price/purchaseInformationRecordsRequest/queryById"),
    ;

    /**
     * All three fields are final and set once by the constructor, so a constant's strings never
     * change.
     */
    private final String value;
    private final String label;
    private final String url;

    DingTalkFlowTypeEnum(String value, String label, String url) {
        this.value = value;
        this.label = label;
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }
}
