/*
 * Holds a project's master record as plain strings, from the owning company, dates and customer to
 * the manager roles, interface return state and message. Lombok generates getters, equals,
 * hashCode, toString and setters that return this, so fields can be set in one chain. The two
 * audit-user setters are written by hand to override the base type's versions.
 */
package com.selbelor.modules.project.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 项目主数据对象
 */
@Data
@Accessors(chain = true)
public class ERPProjectInfoDTO extends BaseDTO {

    /**
     * Fixed value, so Java serialization does not derive a version from the class layout.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 法人公司
     */
    private String company;
    /**
     * 项目号
     */
    private String projectId;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 计划开始日期
     */
    private String planStart;
    /**
     * 计划完成日期
     */
    private String planFinish;
    /**
     * 项目经理
     */
    private String manager;
    /**
     * 采购经理
     */
    private String purMgr;
    /**
     * 预算经理
     */
    private String budgOpr;
    /**
     * 预算控制
     */
    private String budgetControlOn;
    /**
     * 客户号
     */
    private String customerId;
    /**
     * 项目阶段
     */
    private String category1Id;
    /**
     * 状态
     */
    private String state;
    /**
     * 创建人
     */
    private String createById;
    /**
     * 修改人
     */
    private String updateById;
    /**
     * 来源SRM
     */
    private String sourceSystem;
    /**
     * 接口返回状态
     */
    private String returnState;

    /**
     * 接口返回信息
     */
    private String interfaceMsg;
    /**
     * 项目经理
     */
    private String projectManager;
    /**
     * 技术经理
     */
    private String projectTecManager;
    /**
     * 项目发货联系人
     */
    private String projectProManager;
    /**
     * 商务经理
     */
    private String projectComManager;
    /**
     * QA经理
     */
    private String projectQuaManager;
    /**
     * 物料经理
     */
    private String projectBusManager;
    /**
     * 项目总监
     */
    private String projectDirector;
    /**
     * 事业部总监
     */
    private String singleProjectDirector;
    /**
     * 项目类型
     */
    private String projectType;
    /**
     * 报关行
     */
    private String customsBroker;

    /**
     * Overrides the base-type setter with this class as the return type, so a chain can go on to
     * this DTO's own setters without a cast; Lombok does not generate a setter that already
     * exists.
     */
    @Override
    public ERPProjectInfoDTO setCreateById(String createById) {
        this.createById = createById;
        return this;
    }

    /**
     * Same covariant override as setCreateById, here for the modifier id.
     */
    @Override
    public ERPProjectInfoDTO setUpdateById(String updateById) {
        this.updateById = updateById;
        return this;
    }

}
