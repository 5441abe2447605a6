/*
 * Holds one open task row as a mutable bean, with one getter and setter per field and no other
 * logic. It shares most fields with the history task bean and adds countersign count, date unit,
 * due action date, previous state and task, priority, progress and a receive id. Numeric ids and
 * the two counters are primitives that read as 0 when unset, while fromIndex and pageSize are
 * boxed and read as null. No field is checked on set, and the class has no toString, equals or
 * hashCode, so two instances compare by identity.
 */
package com.selbelor.modules.uflo.vo;

import java.util.Date;

public class UfloTask {
    /**
     * Primitive long, so the default 0 cannot be told apart from a real id of 0.
     */
    private long taskId;

    private String description;

    private String nodeName;

    private long processId;

    private String assignee;

    private String businessId;

    /**
     * Plain int with no range check; a new instance starts at 0.
     */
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

    /**
     * Also an int starting at 0, with no bound enforced here.
     */
    private int progress;

    private long rootProcessInstanceId;

    /**
     * Unlike the history bean, state carries no Dict annotation here, so it is only the raw
     * string.
     */
    private String state;

    private String subject;

    private String taskName;

    private String type;

    private String url;

    private Integer fromIndex;

    private Integer pageSize;

    /**
     * Also unannotated here, in contrast to the history bean's businessType.
     */
    private String businessType;

    private String receiveId;

    public long getTaskId(){ return taskId; }

    public String getDescription(){ return description; }

    public String getNodeName(){ return nodeName; }

    public long getProcessId(){ return processId; }

    public String getAssignee(){ return assignee; }

    public String getBusinessId(){ return businessId; }

    public int getCountersignCount(){ return countersignCount; }

    public Date getCreateDate(){ return createDate; }

    public String getDateUnit(){ return dateUnit; }

    public Date getDueActionDate(){ return dueActionDate; }

    public Date getDuedate(){ return duedate; }

    public Date getEndDate(){ return endDate; }

    public String getOpinion(){ return opinion; }

    public String getOwner(){ return owner; }

    public String getPrevState(){ return prevState; }

    public String getPrevTask(){ return prevTask; }

    public String getPriority(){ return priority; }

    public long getProcessInstanceId(){ return processInstanceId; }

    public int getProgress(){ return progress; }

    public long getRootProcessInstanceId(){ return rootProcessInstanceId; }

    public String getState(){ return state; }

    public String getSubject(){ return subject; }

    public String getTaskName(){ return taskName; }

    public String getType(){ return type; }

    public String getUrl(){ return url; }

    public Integer getFromIndex(){ return fromIndex; }

    public Integer getPageSize(){ return pageSize; }

    public String getBusinessType(){ return businessType; }

    public String getReceiveId(){ return receiveId; }

    /**
     * Passing a null Long to any of the primitive setters fails with a NullPointerException on
     * unboxing.
     */
    public void setTaskId(long value){ this.taskId = value; }

    public void setDescription(String value){ this.description = value; }

    public void setNodeName(String value){ this.nodeName = value; }

    public void setProcessId(long value){ this.processId = value; }

    public void setAssignee(String value){ this.assignee = value; }

    public void setBusinessId(String value){ this.businessId = value; }

    public void setCountersignCount(int value){ this.countersignCount = value; }

    public void setCreateDate(Date value){ this.createDate = value; }

    public void setDateUnit(String value){ this.dateUnit = value; }

    public void setDueActionDate(Date value){ this.dueActionDate = value; }

    public void setDuedate(Date value){ this.duedate = value; }

    public void setEndDate(Date value){ this.endDate = value; }

    public void setOpinion(String value){ this.opinion = value; }

    public void setOwner(String value){ this.owner = value; }

    public void setPrevState(String value){ this.prevState = value; }

    public void setPrevTask(String value){ this.prevTask = value; }

    public void setPriority(String value){ this.priority = value; }

    /**
     * Set independently of rootProcessInstanceId; nothing here keeps the two consistent.
     */
    public void setProcessInstanceId(long value){ this.processInstanceId = value; }

    public void setProgress(int value){ this.progress = value; }

    public void setRootProcessInstanceId(long value){ this.rootProcessInstanceId = value; }

    public void setState(String value){ this.state = value; }

    public void setSubject(String value){ this.subject = value; }

    public void setTaskName(String value){ this.taskName = value; }

    public void setType(String value){ this.type = value; }

    public void setUrl(String value){ this.url = value; }

    /**
     * Accepts null, which puts the field back to not set.
     */
    public void setFromIndex(Integer value){ this.fromIndex = value; }

    public void setPageSize(Integer value){ this.pageSize = value; }

    public void setBusinessType(String value){ this.businessType = value; }

    public void setReceiveId(String value){ this.receiveId = value; }

}
