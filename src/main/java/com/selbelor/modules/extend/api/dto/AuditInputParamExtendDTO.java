package com.selbelor.modules.extend.api.dto;

/**
 * 扩展接口中的审批提交参数，字段同 AuditInputParamDTO
 */
public class AuditInputParamExtendDTO extends com.selbelor.modules.workflow.dto.AuditInputParamDTO {
    /**
     * Adds no fields to AuditInputParamDTO; version pinned at 1 for stable serialization.
     */
    private static final long serialVersionUID = 1L;
}
