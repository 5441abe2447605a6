package com.selbelor.modules.workflow.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 批量提交审批时的一条单据：审批入参与流程返回的出参成对传给审批回调。
 */
@Data
public class BatchAuditInputParamDTO implements Serializable {

    /**
     * The default batchStartCallBack passes both halves unchanged to startCallBack, nulls
     * included.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 审批入参
     */
    private AuditInputParamDTO inputParam;

    /**
     * 审批出参
     */
    private AuditOutputParamDTO outputParam;
}
