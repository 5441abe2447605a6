/*
 * Shared string constants for the OA approval integration: callback field names, the audit type
 * tag, and workflow ids with their detail form table names.
 */
package com.selbelor.modules.extend.api.oa;

public interface InterfaceCodePools {
    String APPROVE_EXTEND_PARAM_FIELD_NAME = "extendparam";
    /**
     * OaCommonCallback sets this as the bpmnType of every callback result it builds.
     */
    String AUDIT_TYPE                      = "OA";

    // 固定字段名，回调参数中的requestid
    String AUDIT_REQUEST_ID = "requestid";

    /**
     * 供应商准入工作流id
     */
    String SUPPLIERACCESS_WORKFLOWID = "461";

    /**
     * 合同审批工作流id
     */
    String CONTRACT_APPROVAL = "389";

    /**
     * 采购协议工作流id
     */
    String PURCHASE_WORKFLOWID = "466";

    /**
     * 采购合同明细表
     */
    String CONTRACT_ITEM = "formtable_main_26_dt1";

    /**
     * 报价单审批
     */
    String REQUEST_OFFER_APPROVAL = "458";
    /**
     * 申请单审批
     */
    String ORDER_WORKFLOWID          = "459";
    String ORDER_ITEM                ="formtable_main_363_dt1";
}
