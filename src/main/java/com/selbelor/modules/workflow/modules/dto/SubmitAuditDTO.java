package com.selbelor.modules.workflow.modules.dto;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 提交审批的入参：业务单据id、审批业务类型、流程标题和传给流程的单据数据。
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SubmitAuditDTO implements Serializable {

    /**
     * Built by builder or constructors. businessObj is a fastjson JSONObject, so it serializes as
     * a nested object rather than text.
     */
    private static final long serialVersionUID = 1L;

    /** 业务单据id */
    private String businessId;

    /** 审批业务类型 */
    private String businessType;

    /** 流程标题 */
    private String processTitle;

    /** 单据数据 */
    private JSONObject businessObj;
}
