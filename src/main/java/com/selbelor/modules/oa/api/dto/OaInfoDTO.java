package com.selbelor.modules.oa.api.dto;

import lombok.Data;

@Data
public class OaInfoDTO {
    private static final long serialVersionUID = 1L;

    //业务系统编码
    String syscode;
    //流程ID
    String flowid;
    //待办名称
    String requestname;
    //流程名称
    String workflowname;
    //当前待办节点名称
    String nodename;
    //PC链接地址
    String pcurl;
    //移动端链接地址
    String appurl;
    //是否批注必填
    String isremark;
    String viewtype;
    //待办的创建人
    String creator;
    //待办创建的日期
    String createdatetime;
    //待办接收人
    String receiver;
    //待办的接收日期
    String receivedatetime;
    //待办的接收时间
    String receivets;
    //业务key
    String bizKey;
    //业务类型
    String bizType;
    String taskId;
    String requestId;
}
