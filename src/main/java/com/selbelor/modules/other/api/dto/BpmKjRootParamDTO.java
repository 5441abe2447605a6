/*
 * Outermost parameters for starting a workflow: a title, a workflow identifier, and the form field
 * data carried as a single String.
 */
package com.selbelor.modules.other.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 泛微 入参DTO：最外层
 *
 */
@Data
public class BpmKjRootParamDTO implements Serializable {

    /**
     * Pins the serialization version so it does not depend on a computed default.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 标题
     */
    private String requestName;

    /**
     * 流程标识
     */
    private String workflowId;

    /**
     * 表单字段数据
     */
    private String mainData;


}
