/*
 * Flattens one workflow to-do task into a serializable bean with Lombok getters and setters. It
 * holds task, node, process instance and business identifiers, dates, state and priority, plus
 * fromIndex and pageSize for paged queries and a businessType module tag.
 */
package com.selbelor.modules.uflo.dto;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/**
 * 流程待办
 */
@Getter
@Setter
public class UfloTaskDTO  implements Serializable {
    /**
     * The id fields are primitive longs, so an unset id reads as 0 rather than null.
     */
    private long taskId;
    private String description;
    private String nodeName;
    private long processId;
    private String assignee;
    private String businessId;
    private int countersignCount;
    private Date createDate;
    private String dateUnit;
    private Date dueActionDate;
    private Date duedate;
    private Date endDate;
    private String opinion;
    private String owner;
    private String prevState;
    private String prevTask;
    private String priority;
    private long processInstanceId;
    private int progress;
    private long rootProcessInstanceId;
    private String state;
    private String subject;
    private String taskName;
    private String type;
    private String url;
    /**
     * Boxed, so the paging values can stay null, unlike the primitive countersignCount and
     * progress.
     */
    private Integer fromIndex;
    private Integer pageSize;

    /**
     * 业务模块
     */
    private String businessType;

    private String receiveId;
}
