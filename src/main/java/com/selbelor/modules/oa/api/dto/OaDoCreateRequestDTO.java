/*
 * Request body for creating an OA workflow instance: the template id, a title, main and detail
 * table data held as strings, and the request id. Lombok @Data generates the accessors.
 */
package com.selbelor.modules.oa.api.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class OaDoCreateRequestDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 流程模板id
     */
    private String workflowId;

    /**
     * 请求名称
     */
    private String requestName;

    /**
     * 请求对应的主表数据
     */
    private String mainData;

    /**
     * 请求对应的明细表数据
     */
    private String detailData;

    /**
     * 创建ID
     */
    private String requestId;


    /**
     * 组装特定格式的流程名称 流程名称+谁+时间, titleId 不参与拼接
     */
    public void buildRequestName(String titleId, String flowName, String people, String date) {
        // Example: flowName "定价", people "u1" and date "d1" give "定价-u1-d1"; a null part appears
        // as the text "null".
        this.requestName = flowName + "-" + people + "-" + date;
    }

}
