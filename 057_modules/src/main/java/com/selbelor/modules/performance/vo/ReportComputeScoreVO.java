/*
 * A mutable bean of nine String values that describes one report line to be scored. It holds the
 * line id, the same grouping values as ComputeScoreVO, and also the purchasing organisation, head
 * id, assessment cycle and assessment time range. It has only the implicit no-argument
 * constructor, so callers build it through the setters, and no field is validated or converted.
 */
package com.selbelor.modules.performance.vo;

/**
 * @Description: 计算评分实体类
 */
public class ReportComputeScoreVO {

    /**
     * 报表行id
     */
    private String reportItemId;
    /**
     * Account group, toElsAccount, factor and purchase group match the fields of ComputeScoreVO by
     * name and type. The two classes share no parent type, so nothing links them beyond those
     * matching names.
     */
    private String accountGroup;
    private String toElsAccount;
    private String factor;
    private String purchaseGroup;
    /**
     * 采购组织
     */
    private String purchaseOrg;


    /**
     * 头表Id
     */
    private String headId;
    /**
     * 评估周期
     */
    private String assessmentCycle;
    /**
     * 评估时间范围
     */
    private String assessmentTimeRange;

    public String getReportItemId() {
        return reportItemId;
    }

    public String getAccountGroup() {
        return accountGroup;
    }

    public String getToElsAccount() {
        return toElsAccount;
    }

    public String getFactor() {
        return factor;
    }

    public String getPurchaseGroup() {
        return purchaseGroup;
    }

    public String getPurchaseOrg() {
        return purchaseOrg;
    }

    public String getHeadId() {
        return headId;
    }

    /**
     * The cycle and time range are plain Strings, and this class enforces no format on them.
     */
    public String getAssessmentCycle() {
        return assessmentCycle;
    }

    public String getAssessmentTimeRange() {
        return assessmentTimeRange;
    }

    public void setReportItemId(String reportItemId) {
        this.reportItemId = reportItemId;
    }

    public void setAccountGroup(String accountGroup) {
        this.accountGroup = accountGroup;
    }

    public void setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public void setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
    }

    public void setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
    }

    public void setHeadId(String headId) {
        this.headId = headId;
    }

    public void setAssessmentCycle(String assessmentCycle) {
        this.assessmentCycle = assessmentCycle;
    }

    public void setAssessmentTimeRange(String assessmentTimeRange) {
        this.assessmentTimeRange = assessmentTimeRange;
    }
}
