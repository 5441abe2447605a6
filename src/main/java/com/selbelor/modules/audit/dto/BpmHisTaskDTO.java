package com.selbelor.modules.audit.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Data carried by AuditPersonConfigLygExtendRpcService and OaWorkFlowServiceImpl.
 */
@Data
public class BpmHisTaskDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private Date endTime;

    /**
     * This is filled with the task node name by selectListByProcessId.
     */
    private String taskDefKey;

    private String assignee;
}
