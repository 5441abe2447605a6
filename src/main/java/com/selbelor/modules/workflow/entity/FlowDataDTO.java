package com.selbelor.modules.workflow.entity;

import lombok.Data;

/**
 * @Description: 流程审批返回数据
 */
@Data
public class FlowDataDTO {
    /**
     * 顺序号
     */
    private int id;
    /**
     * 批次
     */
    private int groupid;
    /**
     * 当前审批所在的节点id
     */
    private int nodeid;
    /**
     * 当前节点的审批节点名称
     */
    private String nodeName;
    /**
     * 当前批次的操作人
     */
    private int userid;
    /**
     * 用户类型
     */
    private int userType;
    /**
     * 审批人姓名
     */
    private String userName;
    /**
     * 查看类型
     */
    private int viewType;
    /**
     * 处理类型
     */
    private int isremark;
    /**
     * 接收日期
     */
    private String receivedate;
    /**
     * 接收时间
     */
    private String receivetime;
    /**
     * 操作日期
     */
    private String operatedate;
    /**
     * 操作时间
     */
    private String operatetime;
}
