/*
 * Maps one row of the fadada_dept_purchase table through MyBatis-Plus, tying an SRM organization
 * account ID to an external corporate account ID and to one department within it. Each column name
 * is given explicitly with @TableField. @SrmLength caps orgId at 50 characters and every other
 * string column at 100. deptId and parentDeptId let rows link into a department tree, and
 * deptOrderNum is stored as a string rather than a number. The fbk1 to fbk5 columns have no fixed
 * meaning in this class.
 */
package com.selbelor.modules.electronsign.fadada.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok generates setters that return this, so calls can be chained. With callSuper = false,
 * equals and hashCode compare only the fields declared here, so two rows that differ only in
 * inherited BaseHeadEntity fields count as equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("fadada_dept_purchase")
@ApiModel(value = "fadada_dept_purchase对象", description = "法大大部门（采方）")
public class PurchaseFadadaDept extends BaseHeadEntity {

    /**
     * Kept fixed so that serialized instances stay readable after compatible class changes;
     * altering it makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * srm机构账号ID
     */
    @ApiModelProperty(value = "srm机构账号ID", position = 2)
    @TableField(value = "org_id")
    @SrmLength(max = 50)
    private String orgId;

    /**
     * 法大大机构账号ID
     */
    @ApiModelProperty(value = "法大大机构账号ID", position = 3)
    @TableField(value = "open_corp_id")
    @SrmLength(max = 100)
    private String openCorpId;

    /**
     * 部门名称
     */
    @ApiModelProperty(value = "部门名称", position = 4)
    @TableField(value = "dept_name")
    @SrmLength(max = 100)
    private String deptName;

    /**
     * 部门排序号
     */
    @ApiModelProperty(value = "部门排序号", position = 5)
    @TableField(value = "dept_order_num")
    @SrmLength(max = 100)
    private String deptOrderNum;

    /**
     * 部门Id
     */
    @ApiModelProperty(value = "父部门Id", position = 6)
    @TableField(value = "dept_id")
    @SrmLength(max = 100)
    private String deptId;

    /**
     * 父部门Id
     */
    @ApiModelProperty(value = "父部门Id", position = 7)
    @TableField(value = "parent_dept_id")
    @SrmLength(max = 100)
    private String parentDeptId;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 8)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 9)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 10)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 11)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 12)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

}
