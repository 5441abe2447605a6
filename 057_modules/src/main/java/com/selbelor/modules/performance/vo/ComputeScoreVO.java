/*
 * A mutable bean that carries five String inputs for score computation: an indicator id plus
 * account group, toElsAccount, factor and purchase group. Callers fill it through the setters and
 * read it back through the getters, and nothing is validated.
 */
package com.selbelor.modules.performance.vo;

/**
 * @Description: 计算评分实体类
 */
public class ComputeScoreVO {

    /**
     * 指标id
     */
    private String normId;
    /**
     * These four fields have no comments of their own. Each stays null until its setter is called,
     * and a null is passed through unchanged.
     */
    private String accountGroup;
    private String toElsAccount;
    private String factor;
    private String purchaseGroup;
    public String getNormId() {
        return normId;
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

    public void setNormId(String normId) {
        this.normId = normId;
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
}
