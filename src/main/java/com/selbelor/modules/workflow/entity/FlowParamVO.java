/*
 * Holds request, node and flow identifiers, all as strings.
 */
package com.selbelor.modules.workflow.entity;

import lombok.Data;

/**
 * @Description: 流程
 */

@Data
public class FlowParamVO {
    private String requestId;
    private String nodeId;
    private String flowId;

}
