/*
 * Maps one row of the els_subaccount_post table through MyBatis-Plus, each field bound to its
 * column by @TableField, linking a user account to an employee number and name, a post, and an HR
 * department. Lombok's @Data generates getters, setters, equals, hashCode and toString.
 * @Accessors(chain = true) makes each setter return this, so calls can be chained. Because
 * callSuper is false, equals and hashCode compare only the fields declared here and ignore those
 * inherited from BaseEntity. isDefault carries the "yn" dictionary code through @Dict and is
 * limited to 100 characters by @SrmLength.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 用户岗位表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_subaccount_post")
@ApiModel(value = "els_subaccount_post对象", description = "用户岗位表")
public class ElsSubaccountPost extends BaseEntity {

    /**
     * The serialization version is fixed at 1L. If instances are serialized, changing this value
     * makes Java reject the bytes written before the change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户id
     */
    @ApiModelProperty(value = "用户id", position = 2)
    @TableField("user_id")
    private String userId;
    /**
     * 用户名称
     */
    @ApiModelProperty(value = "用户名称", position = 3)
    @TableField("user_name")
    private String userName;
    /**
     * 员工工号
     */
    @ApiModelProperty(value = "员工工号", position = 4)
    @TableField("fd_person_no")
    private String fdPersonNo;
    /**
     * 员工名称
     */
    @ApiModelProperty(value = "员工名称", position = 5)
    @TableField("fd_person_name")
    private String fdPersonName;
    /**
     * 岗位编码
     */
    @ApiModelProperty(value = "岗位编码", position = 6)
    @TableField("fd_post_no")
    private String fdPostNo;
    /**
     * 岗位名称
     */
    @ApiModelProperty(value = "岗位名称", position = 7)
    @TableField("fd_post_name")
    private String fdPostName;
    /**
     * HR部门编码
     */
    @ApiModelProperty(value = "HR部门编码", position = 8)
    @TableField("fd_hr_dept_no")
    private String fdHrDeptNo;
    /**
     * HR部门名称
     */
    @ApiModelProperty(value = "HR部门名称", position = 9)
    @TableField("fd_hr_dept_name")
    private String fdHrDeptName;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 10)
    @TableField("remark")
    private String remark;
    /**
     * createById
     */
    @ApiModelProperty(value = "createById", position = 11)
    @TableField("create_by_id")
    private String createById;
    /**
     * updateById
     */
    @ApiModelProperty(value = "updateById", position = 12)
    @TableField("update_by_id")
    private String updateById;
    /**
     * 是否默认
     */
    @TableField("is_default")
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "是否默认", position = 11)
    @SrmLength(max = 100)
    private String isDefault;
}
