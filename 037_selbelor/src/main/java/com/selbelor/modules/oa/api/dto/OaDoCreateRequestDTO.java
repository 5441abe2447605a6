/*
 * Serializable Lombok data holder for creating a workflow request, carrying main and detail data
 * as raw strings.
 */
package com.selbelor.modules.oa.api.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class OaDoCreateRequestDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String workflowId;
    //标题
    private String requestName;
    //主表数据
    private String mainData;
    //明细数据
    private String detailData;
    private String requestId;
}
