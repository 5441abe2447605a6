package com.selbelor.modules.extend.api.oa;

/**
 * OA（泛微 e-cology）中 SRM 发起的流程的id
 */
public final class WorkFlowId {

    /**
     * 合同审批（表单 formtable_main_26）
     */
    public static final String CONTRACT_APPROVAL = "26";

    /**
     * 采购申请审批（一行一单）
     */
    public static final String PURCHASE_WORKFLOWID = InterfaceCodePools.PURCHASE_WORKFLOWID;

    /**
     * 询价报价申请审批（一行一单）
     */
    public static final String REQUEST_OFFER_APPROVAL = InterfaceCodePools.REQUEST_OFFER_APPROVAL;

    /**
     * 供应商准入申请
     */
    public static final String SUPPLIERACCESS_WORKFLOWID = InterfaceCodePools.SUPPLIERACCESS_WORKFLOWID;

    /**
     * Constants only; never instantiated.
     */
    private WorkFlowId() {
    }
}
