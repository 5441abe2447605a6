package com.selbelor.modules.extend.api.service.workflow.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 审批历史：流程中一个节点的处理记录
 */
@Data
public class AduitHistoryVO implements Serializable {

    /**
     * Explicit, so adding fields keeps older serialized copies readable. Renaming the class or
     * package still breaks them.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String type;

    private String businessId;

    private String hisProcessInstanceId;

    private String processId;

    private String subject;

    private String nodeName;

    private String taskName;

    private String assignee;

    private String owner;

    private String state;

    private String opinion;

    private Date createDate;

    private Date endDate;
}
