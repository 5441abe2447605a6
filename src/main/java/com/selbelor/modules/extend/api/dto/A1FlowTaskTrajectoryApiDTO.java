/*
 * Carries one recorded step of a workflow task's execution trajectory; Lombok generates accessors,
 * equals, hashCode, toString, and an empty and an all-fields constructor.
 */
package com.selbelor.modules.extend.api.dto;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description：流程执行轨迹实体类
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class A1FlowTaskTrajectoryApiDTO {

    /**
     * The all-fields constructor takes parameters in this declaration order, so reordering fields
     * changes its signature.
     */
    private Long id;
    private String userId;
    private String procDefId;
    private String procId;
    private String taskId;
    private String fromNodeId;
    private String toNodeId;
    private String status;
    private String opinion;
    private String statusVal;
    private String innerStatus;
    private String activityInstanceId;
    private String nodeType;
    private String userName;
    private String nodeRunId;
    private String title;
    private String preNodeId;
    private String taskUserType;
    private Date endTime;
    private Date createTime;
    private Integer endStatus;

}
