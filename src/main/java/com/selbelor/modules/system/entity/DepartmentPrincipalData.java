/*
 * Maps one row of the department_principal_data table to an object: each field is bound by
 * @TableField to a named column, Lombok @Data generates accessors plus equals, hashCode and
 * toString, and @Accessors(chain = true) makes every setter return this so calls such as new
 * DepartmentPrincipalData().setDepartmentCode(code).setEnable("1") can be chained. The Swagger
 * annotations only describe the model for API docs, with each field's position setting its order
 * there. Every column is carried as a String except dataVersion, so enable holds the text "0" or
 * "1" rather than a number or boolean. departmentName is the only field marked with @KeyWord.
 * Because @Data does not call super by default, the generated equals and hashCode compare only the
 * fields declared here, not those inherited from BaseEntity.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: department_principal_data对象
 */
@Data
@TableName("department_principal_data")
@ApiModel(value = "department_principal_data对象", description = "部门负责人")
@Accessors(chain = true)
public class DepartmentPrincipalData extends BaseEntity {

    /**
     * Fixing the version at 1L keeps Java serialization from computing one from the class shape,
     * so adding or removing a field does not by itself make earlier serialized instances fail to
     * load; changing this value deliberately breaks that compatibility.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 部门名称
     */
    @ApiModelProperty(value = "部门名称", position = 2)
    @TableField(value = "department_name")
    @KeyWord
    private String departmentName;
    /**
     * 部门编码
     */
    @ApiModelProperty(value = "部门编码", position = 3)
    @TableField(value = "department_code")
    private String departmentCode;
    /**
     * 部门负责人
     */
    @ApiModelProperty(value = "部门负责人", position = 4)
    @TableField(value = "department_principal")
    private String departmentPrincipal;
    /**
     * 高一级领导
     */
    @ApiModelProperty(value = "高一级领导", position = 5)
    @TableField(value = "senior_leader_lv1")
    private String seniorLeaderLv1;
    /**
     * 高二级领导
     */
    @ApiModelProperty(value = "高二级领导", position = 6)
    @TableField(value = "senior_leader_lv2")
    private String seniorLeaderLv2;
    /**
     * 超一级领导
     */
    @ApiModelProperty(value = "超一级领导", position = 7)
    @TableField(value = "super_leader_lv1")
    private String superLeaderLv1;
    /**
     * 超二级领导
     */
    @ApiModelProperty(value = "超二级领导", position = 8)
    @TableField(value = "super_leader_lv2")
    private String superLeaderLv2;
    /**
     * 自定义负责人1
     */
    @ApiModelProperty(value = "自定义负责人1", position = 9)
    @TableField(value = "custom_principal_1")
    private String customPrincipal1;
    /**
     * 自定义负责人2
     */
    @ApiModelProperty(value = "自定义负责人2", position = 10)
    @TableField(value = "custom_principal_2")
    private String customPrincipal2;
    /**
     * 自定义负责人3
     */
    @ApiModelProperty(value = "自定义负责人3", position = 11)
    @TableField(value = "custom_principal_3")
    private String customPrincipal3;
    /**
     * 是否启用：0-否，1-是
     */
    @ApiModelProperty(value = "是否启用：0-否，1-是", position = 12)
    @TableField(value = "enable")
    private String enable;
    /**
     * 创建人ID
     */
    @ApiModelProperty(value = "创建人ID", position = 13)
    @TableField(value = "create_by_id")
    private String createById;
    /**
     * 修改人ID
     */
    @ApiModelProperty(value = "修改人ID", position = 14)
    @TableField(value = "update_by_id")
    private String updateById;
    /**
     * 版本号
     */
    @ApiModelProperty(value = "版本号", position = 15)
    @TableField(value = "data_version")
    private Integer dataVersion;
    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 16)
    @TableField(value = "fbk1")
    private String fbk1;
    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 17)
    @TableField(value = "fbk2")
    private String fbk2;
    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 18)
    @TableField(value = "fbk3")
    private String fbk3;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 19)
    @TableField(value = "fbk4")
    private String fbk4;
    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 20)
    @TableField(value = "fbk5")
    private String fbk5;
}
