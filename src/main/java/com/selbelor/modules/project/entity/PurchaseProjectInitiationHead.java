package com.selbelor.modules.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 采购项目立项头（OA 中的项目立项）
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_project_initiation_head")
public class PurchaseProjectInitiationHead extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 业务主体
     */
    @TableField("bus_account")
    private String busAccount;

    /**
     * 模板编号
     */
    @TableField("template_number")
    private String templateNumber;

    /**
     * 模板名称
     */
    @TableField("template_name")
    private String templateName;

    /**
     * 模板版本
     */
    @TableField("template_version")
    private String templateVersion;

    /**
     * 模板所属account
     */
    @TableField("template_account")
    private String templateAccount;

    /**
     * 项目名称
     */
    @TableField("project_name")
    private String projectName;

    /**
     * 项目编号
     */
    @TableField("project_number")
    private String projectNumber;

    /**
     * 项目分类
     */
    @TableField("project_category")
    private String projectCategory;

    /**
     * 项目负责人
     */
    @TableField("project_leader")
    private String projectLeader;

    /**
     * 项目负责人名称
     */
    @TableField("project_leader_name")
    private String projectLeaderName;

    /**
     * 项目开始时间
     */
    @TableField("project_start_time")
    private String projectStartTime;

    /**
     * 项目结束时间
     */
    @TableField("project_end_time")
    private String projectEndTime;

    /**
     * 项目所在部门
     */
    @TableField("project_dept")
    private String projectDept;

    /**
     * 项目所在公司
     */
    @TableField("project_dept_company")
    private String projectDeptCompany;

    /**
     * 项目所在公司名称
     */
    @TableField("project_dept_company_name")
    private String projectDeptCompanyName;

    /**
     * 申请部门
     */
    @TableField("create_dept")
    private String createDept;

    /**
     * 所属公司
     */
    @TableField("affiliated_company")
    private String affiliatedCompany;

    /**
     * 所属公司名称
     */
    @TableField("affiliated_company_name")
    private String affiliatedCompanyName;

    /**
     * 创建人id
     */
    @TableField("create_by_id")
    private String createById;

    /**
     * 修改人id
     */
    @TableField("update_by_id")
    private String updateById;

    /**
     * 备用字段1
     */
    @TableField("fbk1")
    private String fbk1;

    /**
     * 备用字段2
     */
    @TableField("fbk2")
    private String fbk2;

    /**
     * 备用字段3
     */
    @TableField("fbk3")
    private String fbk3;

    /**
     * 备用字段4
     */
    @TableField("fbk4")
    private String fbk4;

    /**
     * 备用字段5
     */
    @TableField("fbk5")
    private String fbk5;

    /**
     * 备用字段6
     */
    @TableField("fbk6")
    private String fbk6;

    /**
     * 备用字段7
     */
    @TableField("fbk7")
    private String fbk7;

    /**
     * 备用字段8
     */
    @TableField("fbk8")
    private String fbk8;

    /**
     * 备用字段9
     */
    @TableField("fbk9")
    private String fbk9;

    /**
     * 备用字段10
     */
    @TableField("fbk10")
    private String fbk10;

    /**
     * 备用字段11
     */
    @TableField("fbk11")
    private String fbk11;

    /**
     * 备用字段12
     */
    @TableField("fbk12")
    private String fbk12;

    /**
     * 备用字段13
     */
    @TableField("fbk13")
    private String fbk13;

    /**
     * 备用字段14
     */
    @TableField("fbk14")
    private String fbk14;

    /**
     * 备用字段15
     */
    @TableField("fbk15")
    private String fbk15;

    /**
     * 备用字段16
     */
    @TableField("fbk16")
    private String fbk16;

    /**
     * 备用字段17
     */
    @TableField("fbk17")
    private String fbk17;

    /**
     * 备用字段18
     */
    @TableField("fbk18")
    private String fbk18;

    /**
     * 备用字段19
     */
    @TableField("fbk19")
    private String fbk19;

    /**
     * 备用字段20
     */
    @TableField("fbk20")
    private String fbk20;

    /**
     * 扩展字段
     */
    @TableField("extend_field")
    private String extendField;
}
