package com.selbelor.modules.workflow.dto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

/**
 * 审批回调的入参：哪张单据（业务类型、单据id）、审批主题与意见，以及单据提交审批时带的参数。
 */
@Data
public class AuditInputParamDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 提交审批时带的参数（JSON 对象文本） */
    private String params;

    /** 流程变量 */
    private Map<String, Object> variables;

    /** 标记 */
    private String tag;

    /** 流程名称 */
    private String processName;

    /** 业务类型 */
    private String businessType;

    /** 单据id */
    private String businessId;

    /** 审批类型 */
    private String auditType;

    /** 审批主题 */
    private String auditSubject;

    /** 审批意见 */
    private String auditOpinion;

    /** 根流程实例id */
    private Long rootProcessInstanceId;

    /** 当前任务id */
    private Long taskId;

    /**
     * 流程变量。params 不为空时以 params 解析出的对象为准，否则返回 variables。
     */
    public Map<String, Object> getVariables() {
        // A non-blank params wins and setVariables is ignored. Null, empty or whitespace-only
        // params fall back to variables.
        if (params != null && !params.trim().isEmpty()) {
            // Parsed anew on every call, so edits to the returned map are not kept. params must be
            // JSON object text; invalid text throws.
            return JSON.parseObject(params, JSONObject.class).getInnerMap();
        }
        return variables;
    }
}
