/*
 * Holds one finished or historical task row as a mutable bean, with one getter and setter per
 * field and no other logic. The id fields are primitive long, so an unset id reads as 0 rather
 * than null, while fromIndex and pageSize are boxed Integer and stay null until set. Two string
 * fields carry a Dict annotation naming a dictionary code, and the class itself does nothing with
 * it.
 */
package com.selbelor.modules.uflo.vo;

import com.selbelor.common.aspect.annotation.Dict;

import java.util.Date;

public class UfloHisTask {
    /**
     * Primitive long: a zero here can mean either never set or a real zero id, and callers cannot
     * tell the two apart.
     */
    private long id;

    private long hisProcessInstanceId;

    private long taskId;

    private String description;

    private String nodeName;

    private long processId;

    private String assignee;

    private String businessId;

    private Date createDate;

    private Date duedate;

    private Date endDate;

    private String opinion;

    private String owner;

    private long processInstanceId;

    /**
     * Kept alongside processInstanceId; both are plain longs, and nothing checks any link between
     * them.
     */
    private long rootProcessInstanceId;

    /**
     * State is kept as the raw string; the Dict annotation, with code auditOptType, adds no
     * behaviour inside this class.
     */
    @Dict(dicCode = "auditOptType")
    private String state;

    private String subject;

    private String taskName;

    private String type;

    private String url;

    /**
     * Boxed Integer, unlike the long ids, so null means not set.
     */
    private Integer fromIndex;

    private Integer pageSize;

    /**
     * Raw string, as with state; the annotation names the code srmAuditBussinessType.
     */
    @Dict(dicCode = "srmAuditBussinessType")
    private String businessType;

    public long getId(){ return id; }

    public long getHisProcessInstanceId(){ return hisProcessInstanceId; }

    public long getTaskId(){ return taskId; }

    public String getDescription(){ return description; }

    public String getNodeName(){ return nodeName; }

    public long getProcessId(){ return processId; }

    public String getAssignee(){ return assignee; }

    public String getBusinessId(){ return businessId; }

    public Date getCreateDate(){ return createDate; }

    public Date getDuedate(){ return duedate; }

    public Date getEndDate(){ return endDate; }

    public String getOpinion(){ return opinion; }

    public String getOwner(){ return owner; }

    public long getProcessInstanceId(){ return processInstanceId; }

    public long getRootProcessInstanceId(){ return rootProcessInstanceId; }

    public String getState(){ return state; }

    public String getSubject(){ return subject; }

    public String getTaskName(){ return taskName; }

    public String getType(){ return type; }

    public String getUrl(){ return url; }

    public Integer getFromIndex(){ return fromIndex; }

    public Integer getPageSize(){ return pageSize; }

    public String getBusinessType(){ return businessType; }

    /**
     * These setters take primitive longs, so passing a null Long from a caller fails with a
     * NullPointerException on unboxing.
     */
    public void setId(long value){ this.id = value; }

    public void setHisProcessInstanceId(long value){ this.hisProcessInstanceId = value; }

    public void setTaskId(long value){ this.taskId = value; }

    public void setDescription(String value){ this.description = value; }

    public void setNodeName(String value){ this.nodeName = value; }

    public void setProcessId(long value){ this.processId = value; }

    public void setAssignee(String value){ this.assignee = value; }

    public void setBusinessId(String value){ this.businessId = value; }

    public void setCreateDate(Date value){ this.createDate = value; }

    public void setDuedate(Date value){ this.duedate = value; }

    public void setEndDate(Date value){ this.endDate = value; }

    public void setOpinion(String value){ this.opinion = value; }

    public void setOwner(String value){ this.owner = value; }

    public void setProcessInstanceId(long value){ this.processInstanceId = value; }

    public void setRootProcessInstanceId(long value){ this.rootProcessInstanceId = value; }

    public void setState(String value){ this.state = value; }

    public void setSubject(String value){ this.subject = value; }

    public void setTaskName(String value){ this.taskName = value; }

    public void setType(String value){ this.type = value; }

    public void setUrl(String value){ this.url = value; }

    public void setFromIndex(Integer value){ this.fromIndex = value; }

    public void setPageSize(Integer value){ this.pageSize = value; }

    public void setBusinessType(String value){ this.businessType = value; }

}
