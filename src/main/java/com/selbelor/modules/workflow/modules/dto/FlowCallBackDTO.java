package com.selbelor.modules.workflow.modules.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 流程回调参数：流程开始、完成、驳回、撤销时回传给业务单据。
 */
@Data
public class FlowCallBackDTO implements Serializable {

    /**
     * One carrier serves every event in WorkflowAuditOptCallBackService, from start to cancel.
     */
    private static final long serialVersionUID = 1L;

    /** 单据id */
    private String businessId;

    /** 流程实例id */
    private String processInstanceId;

    /** 审批意见 */
    private String opinion;
}
