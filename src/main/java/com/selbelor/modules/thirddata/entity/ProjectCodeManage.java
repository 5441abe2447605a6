/*
 * Maps one row of the project_code_manage table to a MyBatis-Plus entity, binding each field to
 * its column through @TableField and describing it to Swagger. Lombok generates the accessors, and
 * each setter returns the entity so calls can be chained. Equality and hash code use only the
 * fields declared here, so two entities that differ only in fields inherited from BaseEntity
 * compare equal.
 */
package com.selbelor.modules.thirddata.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: project_code_manage对象
 */
@TableName("project_code_manage")
@ApiModel(value = "project_code_manage对象", description = "项目号管理")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ProjectCodeManage extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Swagger position values run from 2 to 19 in field order and set where each property appears
     * in the generated API model.
     */
    @ApiModelProperty(value = "模板编号", position = 2)
    @TableField("template_number")
    private String templateNumber;
    @ApiModelProperty(value = "模板名称", position = 3)
    @TableField("template_name")
    private String templateName;
    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField("template_version")
    private Integer templateVersion;
    @ApiModelProperty(value = "模板账号", position = 5)
    @TableField("template_account")
    private String templateAccount;
    @ApiModelProperty(value = "项目号ID", position = 6)
    @KeyWord
    @TableField("project_id")
    private String projectId;
    @ApiModelProperty(value = "项目名称", position = 7)
    @TableField("project_name")
    private String projectName;
    @ApiModelProperty(value = "项目状态", position = 8)
    @TableField("enable_mark")
    @Dict(dicCode = "projectCodeMark")
    private String enableMark;
    @ApiModelProperty(value = "项目采购员", position = 9)
    @TableField("resource_id")
    private String resourceId;
    @ApiModelProperty(value = "项目部门", position = 10)
    @TableField("project_departments_id")
    private String projectDepartmentsId;
    @ApiModelProperty(value = "成员部门", position = 11)
    @TableField("resource_department_id")
    private String resourceDepartmentId;
    @ApiModelProperty(value = "备注", position = 12)
    @TableField("remark")
    private String remark;
    @ApiModelProperty(value = "当前处理人ID", position = 13)
    @TableField("current_by_id")
    private String currentById;
    /**
     * 创建人id
     */
    @ApiModelProperty(value = "创建人ID", position = 14)
    @TableField("create_by_id")
    private String createById;

    /**
     * 修改人id
     */
    @ApiModelProperty(value = "修改人ID", position = 15)
    @TableField("update_by_id")
    private String updateById;

    @ApiModelProperty(value = "扩展字段", position = 16)
    @TableField("extend_fields")
    private Object extendFields;
    /**
     * The columns fbk1 to fbk3 have generic names, so the API labels give their meaning: cost
     * center code, cost center name, and a spare field.
     */
    @ApiModelProperty(value = "成本中心编码", position = 17)
    @TableField("fbk1")
    private String fbk1;
    @ApiModelProperty(value = "成本中心名称", position = 18)
    @TableField("fbk2")
    private String fbk2;
    @ApiModelProperty(value = "备用字段3", position = 19)
    @TableField("fbk3")
    private String fbk3;
}
