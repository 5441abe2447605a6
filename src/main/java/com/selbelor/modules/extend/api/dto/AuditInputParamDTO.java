/*
 * Holds the inputs for one audit step: business type and id, process name, audit type, subject and
 * opinion, a tag, and root process instance and task ids, plus process variables. Lombok generates
 * the accessors and toString, except for the variables getter written below.
 */
package com.selbelor.modules.extend.api.dto;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class AuditInputParamDTO {
    private static final long serialVersionUID = 1L;

    private String params;

    private Map<String, Object> variables;

    private String tag;

    private String processName;

    private String businessType;

    private String businessId;

    private String auditType;

    private String auditSubject;

    private String auditOpinion;

    private Long rootProcessInstanceId;

    private Long taskId;

    /**
     * A non-blank JSON params string takes precedence over the stored variables.
     */
    public Map<String, Object> getVariables() {
        // Null, empty or whitespace-only params (for example "  ") fall back to the variables
        // field, which may itself be null.
        if (params == null || params.trim().equals("")) {
            return variables;
        }
        // params must hold a JSON object, because a JSON array would fail this cast. Each call
        // parses again and returns a new map, so edits to the returned map are not kept.
        JSONObject json = (JSONObject) JSONObject.parse(params);
        return JSONObject.parseObject(json.toString(), Map.class);
    }
}
