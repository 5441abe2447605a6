/*
 * Carries one project-stage activity as plain data: owning project and stage, activity kind, code
 * and name, responsible person, department and contact (each as id, code and name), creation time,
 * remark, status, item count, total cost and linked contract. Counts and money amounts are held as
 * strings, so no numeric checks apply here.
 */
package com.selbelor.modules.project.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates accessors, equals, hashCode and toString; equality compares only fields
 * declared here, not BaseDTO's, since callSuper is left at its default.
 */
@Data
public class PurchaseProjectSubprojectDTO extends BaseDTO {

    /**
     * 项目ID
     */
    private String projectId;

    /**
     * 项目阶段id
     */
    private String subProjectId;

    /**
     * 项目阶段名称
     */
    private String subProjectType;

    /**
     * 活动种类
     */
    private String subProjectClass;

    /**
     * 活动编码
     */
    private String subProjectNumber;

    /**
     * 活动名称
     */
    private String subProjectName;

    /**
     * 活动负责人ID
     */
    private String subProjectPersonId;

    /**
     * 活动负责人编码
     */
    private String subProjectPersonCode;

    /**
     * 活动负责人名称
     */
    private String subProjectPerson;

    /**
     * 活动负责部门Id
     */
    private String subProjectDeptId;
    /**
     * 活动负责部门编码
     */
    private String subProjectDeptCode;
    /**
     * 活动负责部门名称
     */
    private String subProjectDept;

    /**
     * 项目对接人Id
     */
    private String subProjectContactsId;
    /**
     * 项目对接人编码
     */
    private String subProjectContactsCode;
    /**
     * 项目对接人名称
     */
    private String subProjectContacts;
    /**
     * 活动创建时间
     */
    private Date subCreateTime;
    /**
     * 备注
     */
    private String subProjectRemark;

    /**
     * 活动状态
     */
    private String subProjectStatus;

    /**
     * 事项个数
     */
    private String subProjectItemNumber;

    /**
     * 活动总费用(元)
     */
    private String subProjectAmount;
    /**
     * 合同编码code
     */
    private String subContractCode;
    /**
     * 合同名称
     */
    private String subContractName;
    /**
     * 合同金额
     */
    private String subContractAmount;

    /**
     * Kept apart from subProjectType; nothing in this class links the two, so setting one leaves
     * the other unchanged.
     */
    private String subProjectTypeForApprove;

}
