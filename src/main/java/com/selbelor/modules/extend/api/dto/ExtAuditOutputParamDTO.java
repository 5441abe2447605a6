/*
 * Extends the workflow audit result with process, submitter, next-auditor, opinion and
 * current-handler details, and Lombok generates the accessors.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = true, equals and hashCode also compare the fields inherited from
 * AuditOutputParamDTO, so instances that differ only there are not equal.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class ExtAuditOutputParamDTO extends AuditOutputParamDTO {

    private static final long serialVersionUID = 1L;
    /**
     * 流程根ID(原始流程)
     */
    private String processRootId;

    /**
     * 单据审核状态
     */
    private String auditStatus;

    /**
     * 提交人
     */
    private String submitUser;

    /**
     * 流程类型
     */
    private String bpmnType;

    /**
     * 下一节点审核人集合
     */
    private List<String> nextAuditUserList;

    /**
     * 审核意见
     */
    private String opinion;

    /**
     * 当前处理人
     */
    private String currentUser;
}
