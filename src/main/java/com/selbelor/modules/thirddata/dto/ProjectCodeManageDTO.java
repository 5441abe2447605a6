/*
 * Carries one project-number management record between layers: template identity and version,
 * project identity and status, purchaser and department IDs, current-handler and audit user IDs,
 * an untyped extension value and three spare strings, plus whatever BaseDTO adds. Lombok generates
 * getters, setters, equals, hashCode and toString, and chain-style setters return this so fields
 * can be set in one expression. Each field carries a Chinese display name through FieldDescribe.
 */
package com.selbelor.modules.thirddata.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 项目编号管理DTO
 */
@Data
@Accessors(chain = true)
public class ProjectCodeManageDTO extends BaseDTO {

    /**
     * Java serialization compares this value, so keeping it at 1 lets data from an earlier build
     * still load after compatible field changes; changing it makes that data fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 模板编号 */
    @FieldDescribe(name = "模板编号")
    private String templateNumber;

    /** 模板名称 */
    @FieldDescribe(name = "模板名称")
    private String templateName;

    /** 模板版本 */
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;

    /** 模板账号 */
    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    /** 项目号ID */
    @FieldDescribe(name = "项目号ID")
    private String projectId;

    /** 项目名称 */
    @FieldDescribe(name = "项目名称")
    private String projectName;

    /** 项目状态 */
    @FieldDescribe(name = "项目状态")
    private String enableMark;

    /** 项目采购员 */
    @FieldDescribe(name = "项目采购员")
    private String resourceId;

    /** 项目部门 */
    @FieldDescribe(name = "项目部门")
    private String projectDepartmentsId;

    /** 成员部门 */
    @FieldDescribe(name = "成员部门")
    private String resourceDepartmentId;

    /** 备注 */
    @FieldDescribe(name = "备注")
    private String remark;

    /** 当前处理人ID */
    @FieldDescribe(name = "当前处理人ID")
    private String currentById;

    /** 创建人ID */
    @FieldDescribe(name = "创建人ID")
    private String createById;

    /** 修改人ID */
    @FieldDescribe(name = "修改人ID")
    private String updateById;

    /** 扩展字段 */
    @FieldDescribe(name = "扩展字段")
    private Object extendFields;

    /** 备用字段1 */
    @FieldDescribe(name = "备用字段1")
    private String fbk1;

    /** 备用字段2 */
    @FieldDescribe(name = "备用字段2")
    private String fbk2;

    /** 备用字段3 */
    @FieldDescribe(name = "备用字段3")
    private String fbk3;

}
