package com.selbelor.modules.workflow.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by UnifiedPendingCenterAuditDataRpcService.
 */
@Data
public class A1FlowTaskTrajectoryDTO implements Serializable {

    /**
     * Serializable for transport. Changing a field type breaks compatibility with the fixed
     * version 1.
     */
    private static final long serialVersionUID = 1L;

    /** 审批意见 */
    private String opinion;

    /** 审批人 */
    private String userName;
}
