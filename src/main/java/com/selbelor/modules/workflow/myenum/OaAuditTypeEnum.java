/*
 * Maps each OA approval or interface kind to six strings: an interface code, a Chinese
 * description, a callback bean name, a business type key, a workflow template id and a table id.
 * The getters expose these values. getByBusinessType turns a business type string back into its
 * entry. The first block of entries describes approval flows, and the second block describes plain
 * OA calls.
 */
package com.selbelor.modules.workflow.myenum;

public enum OaAuditTypeEnum {

    /**
     * Arguments follow the constructor order: interface code, description, bean name, business
     * type, workflow id, table id. Only the first two entries carry numeric workflow and table
     * ids, for example 727 and 452 here.
     */
    SUPPLIER_ACCESS("JK20240921000001", "供应商准入审批", "supplierAccessMgmtAuditOptCallBackServiceImpl", "supplierAccessMgmtAudit", "727", "452"),
    SUPPLIER_INFO_CHANGE("JK20240921000002", "供应商信息变更审批", "supplierInfoChangAuditOptCallBackServiceImpl", "supplierInfoChangAudit", "728", "453"),
    PERFORMANCE_REPORT("JK20240921000003", "供应商绩效审批", "purchasePerformanceResultAdapter", "performanceReport", "workflowId", "tableId"),
    RESULT_ENQUIRY("JK20240921000004", "询价定价审批", "resultEnquiryAdapter", "resultEnquiry", "workflowId", "tableId"),
    RESULT_EBIDDING("JK20240921000005", "竞价定价审批", "resultEbiddingAdapter", "resultEbidding", "workflowId", "tableId"),
    PUBLISH_BIDDING("JK20240921000006", "招标发布审批", "publishBiddingAdapter", "publishBidding", "workflowId", "tableId"),
    RESULT_BIDDING_ADAPTER("JK20240921000007", "招标定价审批", "resultBiddingAdapter", "resultBidding", "workflowId", "tableId"),
    INFORMATION_RECORDS_REQUEST("JK20240921000008", "价格申请审批", "purchaseInformationRecordsRequestAdapter", "informationRecordsRequest", "workflowId", "tableId"),
    CONTRACT("JK20240921000009", "合同审批", "purchaseContractAuditOptCallBackServiceImpl", "contract", "workflowId", "tableId"),
    ORDER("JK20240921000010", "订单审批", "orderAuditOptCallBackServiceImpl", "order", "workflowId", "tableId"),
    REFUNDS_DELIVERY("JK20240921000011", "退货申请审批", "purchaseRefundsDeliveryAdapter", "deliveryRefund", "workflowId", "tableId"),
    ADD_COST("JK20240921000012", "附加费用审批", "purchaseAddCostAdapter", "addCost", "workflowId", "tableId"),
    DEDUCT_COST("JK20240921000013", "扣款单审批", "purchaseDeductCostAdapter", "deductCost", "workflowId", "tableId"),
    RECONCILIATION("JK20240921000014", "库存对账单审批", "purchaseReconciliationAdapter", "reconciliation", "workflowId", "tableId"),
    PERFORMANCE_RECONCILIATION("JK20240921000015", "履约对账单审批 undo", "performanceReconciliationAdapter", "performanceReconciliation", "workflowId", "tableId"),
    PAYMENT_APPLY("JK20240921000016", "付款/预付款申请审批", "purchasePaymentAdapter", "paymentApply", "workflowId", "tableId"),

    /**
     * These entries have empty strings for the bean name, business type, workflow id and table id,
     * so only their interface code and description carry data.
     */
    OA_GET_USER_INFO("JK20230619000003", "获取用户ID", "", "", "", ""),
    OA_REGIST("JK20230616000011", "注册", "", "", "", ""),
    OA_APPLY_TOKEN("JK20240730000002", "获取OA认证token", "", "", "", ""),
    OA_FILE_UPLOAD("JK20220728000001", "文件上传", "", "", "", ""),
    OA_DELETE_REQUEST("JK20240923000001", "删除流程", "", "", "", "");

    //接口code
    private String interfaceCode;
    //接口名称
    private String desc;
    //接口回调服务实现bean名称
    private String implBeanName;
    //接口具体业务类型
    private String businessType;
    //流程模板id
    private String workflowId;

    /**
     * Table id paired with workflowId, taken from the sixth constructor argument.
     */
    private String tableId;

    /**
     * Fields are assigned by name, so the order of the assignments below does not matter.
     */
    OaAuditTypeEnum(String interfaceCode, String desc, String implBeanName, String businessType, String workflowId, String tableId) {
        this.implBeanName = implBeanName;
		this.businessType = businessType;
		this.workflowId = workflowId;
        this.interfaceCode = interfaceCode;
        this.desc = desc;
        this.tableId = tableId;
    }

    public String getDesc() {
        return desc;
    }

    public String getWorkflowId() {
        return workflowId;
    }

    public String getInterfaceCode() {
        return interfaceCode;
    }

    public String getImplBeanName() {
        return implBeanName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getTableId() {
        return tableId;
    }

    /**
     * Scans values() in declaration order and returns the first entry whose businessType equals
     * the argument. For example, "contract" returns CONTRACT. A null or unmatched argument returns
     * null, because equals on the non-null field is then false for every entry.
     */
    public static OaAuditTypeEnum getByBusinessType(String businessType) {
        for(OaAuditTypeEnum val : OaAuditTypeEnum.values()) {
            if(val.getBusinessType().equals(businessType)) {
                return val;
            }
        }
        return null;
    }
}
