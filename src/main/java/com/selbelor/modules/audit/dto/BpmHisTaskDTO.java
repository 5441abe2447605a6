/*
 * Serializable Lombok data holder for one process task, passed between layers; the getters,
 * setters, equals and hashCode come from @Data.
 */
package com.selbelor.modules.audit.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * A task of a process: its id, end time (null while the task is open), task node and assignee.
 */
@Data
public class BpmHisTaskDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private Date endTime;

    private String taskDefKey;

    private String assignee;
}
