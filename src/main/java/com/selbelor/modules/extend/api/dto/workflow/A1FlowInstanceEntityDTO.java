package com.selbelor.modules.extend.api.dto.workflow;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by UnifiedPendingCenterAuditDataRpcService.
 */
@Data
public class A1FlowInstanceEntityDTO implements Serializable {

    /**
     * Fixed so serialized copies stay readable across builds; change it only to reject older
     * serialized forms.
     */
    private static final long serialVersionUID = 1L;
}
