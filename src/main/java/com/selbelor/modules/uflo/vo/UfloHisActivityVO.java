/*
 * Holds one history record of a process activity, with boxed fields that stay null until set and a
 * toString that prints all four fields, showing null ones as the word null.
 */
package com.selbelor.modules.uflo.vo;

import java.util.Date;

public class UfloHisActivityVO {
    private Long id;
    private String nodeName;
    private Date endDate;
    /**
     * Boxed Long, so a missing instance reads as null rather than 0.
     */
    private Long processInstanceId;

    public Long getId(){ return id; }

    public String getNodeName(){ return nodeName; }

    public Date getEndDate(){ return endDate; }

    public Long getProcessInstanceId(){ return processInstanceId; }

    public void setId(Long value){ this.id = value; }

    public void setNodeName(String value){ this.nodeName = value; }

    public void setEndDate(Date value){ this.endDate = value; }

    public void setProcessInstanceId(Long value){ this.processInstanceId = value; }

    public String toString(){
        return  "UfloHisActivityVO(id=" + this.getId() + ", nodeName=" + this.getNodeName() + ", endDate=" + this.getEndDate() + ", processInstanceId=" + this.getProcessInstanceId() + ")";
    }

}
