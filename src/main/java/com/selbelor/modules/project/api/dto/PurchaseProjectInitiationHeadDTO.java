/*
 * Holds the header of a purchase project initiation as plain String fields, on top of what BaseDTO
 * holds. Lombok @Data generates getters, setters, equals, hashCode and toString from these fields.
 * @Accessors(chain = true) makes each setter return this object, so calls chain, as in
 * setProjectName(a).setProjectNumber(b).
 */
package com.selbelor.modules.project.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.KeyWord;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 采购项目立项
 */
@Data
@Accessors(chain = true)
public class PurchaseProjectInitiationHeadDTO extends BaseDTO {

    /**
     * Fixed version for Java serialization; changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 业务主体
     */
    private String busAccount;

    /**
     * 模板编号
     */
    private String templateNumber;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 模板版本
     */
    private String templateVersion;

    /**
     * 模板所属account
     */
    private String templateAccount;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 项目编号
     */
    @KeyWord
    private String projectNumber;

    /**
     * 项目分类
     */
    private String projectCategory;

    /**
     * 项目负责人
     */
    private String projectLeader;

    /**
     * 项目负责人名称
     */
    private String projectLeaderName;

    /**
     * 项目开始时间
     */
    private String projectStartTime;

    /**
     * 项目结束时间
     */
    private String projectEndTime;

    /**
     * 项目所在部门
     */
    private String projectDept;

    /**
     * 项目所在公司
     */
    private String projectDeptCompany;

    /**
     * 项目所在公司名称
     */
    private String projectDeptCompanyName;

    /**
     * 申请部门
     */
    private String createDept;

    /**
     * 所属公司
     */
    private String affiliatedCompany;

    /**
     * 所属公司名称
     */
    private String affiliatedCompanyName;

    /**
     * Like every field here this is a String; the class does no parsing or checking, so callers
     * must supply the value in its expected form.
     */
    private String createById;

    private String updateById;

    /**
     * fbk1 through fbk20 are twenty further String slots with no annotation, each with its own
     * generated chained accessor.
     */
    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

    private String fbk10;

    private String fbk11;

    private String fbk12;

    private String fbk13;

    private String fbk14;

    private String fbk15;

    private String fbk16;

    private String fbk17;

    private String fbk18;

    private String fbk19;

    private String fbk20;

    /**
     * 扩展字段
     */
    private String extendField;
}
