package com.selbelor.modules.project.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * ERP 推送的项目信息（headList 的一行），字段名与 ERP 报文的键相同。
 */
@Data
public class ProjectInfoDTO implements Serializable {

    /**
     * Field names keep the ERP keys' casing and underscores, so Lombok generates getters such as
     * getProject_Id. Renaming a field changes the payload key it binds to.
     */
    private static final long serialVersionUID = 1L;

    /** 公司编号 */
    private String Company;

    /** 项目代码 */
    private String Project_Id;

    /** 项目名称 */
    private String Project_Name;

    /** 计划开始 */
    private String Plan_Start;

    /** 计划完成 */
    private String Plan_Finish;

    /** 项目经理 */
    private String Manager;

    /** 采购经理 */
    private String PUR_MGR;

    /** 预算操作 */
    private String BUDG_OPR;

    /** 预算控制 */
    private String BUDGET_CONTROL_ON;

    /** 客户 */
    private String Customer_Id;

    /** 类别1 */
    private String CATEGORY1_ID;

    /** 状态 */
    private String State;
}
