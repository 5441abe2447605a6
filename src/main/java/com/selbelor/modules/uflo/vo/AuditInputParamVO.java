package com.selbelor.modules.uflo.vo;

import com.selbelor.modules.uflo.dto.AuditInputParamDTO;

import lombok.ToString;

/**
 * 流程审批输入参数：提交、通过、撤销、拒绝审批时由页面传入，
 * 字段与 {@link AuditInputParamDTO} 相同（流程名称、业务类型、业务单据编号、根流程实例ID、审批意见、流程变量等）
 */
@ToString(callSuper = true)
public class AuditInputParamVO extends AuditInputParamDTO {

    /**
     * Adds no fields. toString includes the inherited fields through callSuper.
     */
    private static final long serialVersionUID = 1L;
}
