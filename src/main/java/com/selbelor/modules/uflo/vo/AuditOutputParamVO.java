/*
 * Carries the result of an approval step as a plain mutable bean: a process number, a status
 * string, the submitting user and the list of next approvers. Each value is set and read through
 * its own accessor, and toString prints all four together.
 */
package com.selbelor.modules.uflo.vo;

import java.util.List;

/**
 *  流程审批输出参数实体
 */
public class AuditOutputParamVO {

    //流程编号
    private String processRootId;

    //流程状态
    private String auditStatus ;

    //提交人
    private String submitUser;

    //下一级审批人列表
    private List<String> nextAuditUserList;

    public String getProcessRootId(){ return processRootId; }

    public String getAuditStatus(){ return auditStatus; }

    public String getSubmitUser(){ return submitUser; }

    public List<String> getNextAuditUserList(){ return nextAuditUserList; }

    public void setProcessRootId(String value){ this.processRootId = value; }

    public void setAuditStatus(String value){ this.auditStatus = value; }

    public void setSubmitUser(String value){ this.submitUser = value; }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show through
     * getNextAuditUserList.
     */
    public void setNextAuditUserList(List<String> value){ this.nextAuditUserList = value; }

    public String toString(){
        return  "AuditOutputParamVO(processRootId=" + this.getProcessRootId() + ", auditStatus=" + this.getAuditStatus() + ", submitUser=" + this.getSubmitUser() + ", nextAuditUserList=" + this.getNextAuditUserList() + ")";
    }
}
