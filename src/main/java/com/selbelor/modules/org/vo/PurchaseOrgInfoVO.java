/*
 * Carries one organisation together with its parent's id, code, name and category code, plus a
 * keyword and a combined code string. It is a mutable bean whose ten properties each have a plain
 * getter and setter. Nothing ties the parent fields to the organisation's own fields or fills
 * concatOrgCode, so each value is exactly what a caller last set. It declares no serialVersionUID,
 * so Java derives one from the class shape, and adding or removing a field makes previously
 * serialized instances unreadable.
 */
package com.selbelor.modules.org.vo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 采购组织信息
 */
public class PurchaseOrgInfoVO implements Serializable {

    /**
     * 关键字
     */
    @ApiModelProperty(value = "关键字")
    private String keyWord;

    /**
     * 组织id
     */
    @ApiModelProperty(value = "组织id")
    private String orgId;

    /**
     * 组织编码
     */
    @ApiModelProperty(value = "组织编码")
    private String orgCode;

    /**
     * 组织名称
     */
    @ApiModelProperty(value = "组织名称")
    private String orgName;

    /**
     * 组织类型
     */
    @ApiModelProperty(value = "组织类型")
    private String orgCategoryCode;



    /**
     * 父级组织id
     */
    @ApiModelProperty(value = "父级组织id")
    private String parentOrgId;

    /**
     * 父级组织编码
     */
    @ApiModelProperty(value = "父级组织编码")
    private String parentOrgCode;

    /**
     * 父级组织名称
     */
    @ApiModelProperty(value = "父级组织名称")
    private String parentOrgName;

    /**
     * 父级组织类型
     */
    @ApiModelProperty(value = "父级组织类型")
    private String parentOrgCategoryCode;


    /**
     * 父子组织编码拼接
     */
    @ApiModelProperty(value = "父子组织编码拼接")
    private String concatOrgCode;



    /**
     * keyWord has no link to the organisation fields; it is stored and returned as is, and appears
     * first in toString.
     */
    public String getKeyWord() {
        return keyWord;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgCategoryCode() {
        return orgCategoryCode;
    }

    public String getParentOrgId() {
        return parentOrgId;
    }

    public String getParentOrgCode() {
        return parentOrgCode;
    }

    public String getParentOrgName() {
        return parentOrgName;
    }

    public String getParentOrgCategoryCode() {
        return parentOrgCategoryCode;
    }



    public String getConcatOrgCode() {
        return concatOrgCode;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgCategoryCode(String orgCategoryCode) {
        this.orgCategoryCode = orgCategoryCode;
    }

    /**
     * Setting a parent id does not update the parent code, name or category, so a caller changing
     * the parent must set all four to keep them consistent.
     */
    public void setParentOrgId(String parentOrgId) {
        this.parentOrgId = parentOrgId;
    }

    public void setParentOrgCode(String parentOrgCode) {
        this.parentOrgCode = parentOrgCode;
    }

    public void setParentOrgName(String parentOrgName) {
        this.parentOrgName = parentOrgName;
    }

    public void setParentOrgCategoryCode(String parentOrgCategoryCode) {
        this.parentOrgCategoryCode = parentOrgCategoryCode;
    }



    /**
     * Stored as given; it is not rebuilt when orgCode or parentOrgCode change.
     */
    public void setConcatOrgCode(String concatOrgCode) {
        this.concatOrgCode = concatOrgCode;
    }



    /**
     * Unlike the material classes, this omits Object's identity string, so instances with equal
     * fields print identically; unset fields print as null.
     */
    public String toString() {
        return "PurchaseOrgInfoVO(keyWord=" + this.getKeyWord() + ", orgId=" + this.getOrgId() + ", orgCode=" + this.getOrgCode() + ", orgName=" + this.getOrgName() + ", orgCategoryCode=" + this.getOrgCategoryCode() + ", parentOrgId=" + this.getParentOrgId() + ", parentOrgCode=" + this.getParentOrgCode() + ", parentOrgName=" + this.getParentOrgName() + ", parentOrgCategoryCode=" + this.getParentOrgCategoryCode() + ", concatOrgCode=" + this.getConcatOrgCode() + ")";
    }
}
