/*
 * Serializable carrier for a node's audit status together with its package status and that
 * status's description, with Lombok generating accessors and an all-args constructor in field
 * order.
 */
package com.selbelor.modules.tender.process.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 招标流程节点审批状态VO
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class TenderProcessNodeAuditVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 节点审批状态
     */
    private String nodeAuditStatus;

    /**
     * 包状态
     */
    private String subpackageStatus;

    /**
     * 包状态描述
     */
    private String subpackageStatusDesc;

}
