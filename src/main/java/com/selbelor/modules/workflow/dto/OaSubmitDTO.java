/*
 * Serializable OA submission payload that carries the workflow type, the request name and the main
 * form data.
 */
package com.selbelor.modules.workflow.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class OaSubmitDTO implements Serializable {

    /**
     * The fixed UID keeps serialized instances readable for as long as it stays unchanged.
     */
    private static final long serialVersionUID = -177867944687901993L;

    /**
     * 流程类型
     */
    @JSONField(name = "workflowId")
    private String workflowId;

    /**
     * 流程名称
     */
    @JSONField(name = "requestName")
    private String requestName;

    /**
     * 表单主数据
     */
    @JSONField(name = "mainData")
    private List<FormDTO> mainData;
}
