/*
 * Carries the input of a workflow submit call: process tag and name, business type and id, audit
 * type, subject and opinion, root process instance and task ids, a variables map, and string
 * fields for params and next-node approvers; Lombok generates accessors, plus an empty and an
 * all-fields constructor.
 */
package com.selbelor.modules.extend.api.dto;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: 流程提交接口-入参实体
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AuditInputParamApiDTO  {

    private static final long serialVersionUID = 1L;

    /**
     * 参数
     */
    private String params;
    /**
     * 参数
     */
    private Map<String,Object> variables;
    /**
     * 流程唯一标识
     */
    private String tag;

    /**
     * 流程名称
     */
    private String processName;

    /**
     * 业务类型
     */
    private String businessType;


    /**
     * 业务唯一标识
     */
    private String businessId;

    /**
     *审核类型
     */
    private String auditType;

    /**
     *审核主体
     */
    private String auditSubject;
    /**
     *审核意见
     */
    private String auditOpinion;
    /**
     * 根流程实例ID
     */
    private Long rootProcessInstanceId;

    /**
     * 任务ID
     */
    private Long taskId;

    /**
     * BPM适配器Bean名称
     */
    private String bpmnAdapterBeanName;
    /**
     * 流程下一节点审核人信息
     */
    private String nextNodeUserInfoList;

}
