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
     * 供应商准入申请 (its OA form number is not recorded with the parts; empty until the OA side names it)
     */
    public static final String SUPPLIERACCESS_WORKFLOWID = "";

    private WorkFlowId() {
    }
}
