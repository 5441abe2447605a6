/*
 * Maps one row of the material_supplier_item table through MyBatis-Plus, tying a material class
 * code to a supplier (account, code, name) and to a responsible sub-account and department, with
 * ten spare string columns fbk1 to fbk10. headId holds the id of a head record, so several of
 * these rows can belong to one head. Each field names its column explicitly in @TableField, so
 * renaming a Java field does not change the column it reads or writes. Lombok produces the
 * accessors, and the Swagger annotations describe the fields in the API docs.
 */
package com.selbelor.modules.materialSupplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = false)
@TableName("material_supplier_item")
@Accessors(chain = true)
@ApiModel(value = "material_supplier_item对象", description = "物料分类-供应商对应行")
public class MaterialSupplierItem extends BaseEntity {

    /**
     * A fixed serial version stops Java serialization from computing one from the class shape, so
     * adding a field does not by itself break reading earlier serialized copies.
     */
    private static final long serialVersionUID = 1L;

    /**头表id*/
    @TableField(value = "head_id")
	@ApiModelProperty(value = "头表id", position = 2)
    private String headId;

    /**物料分类编码*/
    @TableField(value = "material_class")
	@ApiModelProperty(value = "物料分类编码", position = 2)
    private String materialClass;

    /**供应商账号*/
    @TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商账号", position = 3)
    private String toElsAccount;
    /**供应商编码*/
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商编码", position = 3)
    private String supplierCode;

    /**供应商名称*/
    @TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 4)
    private String supplierName;

    /**负责人*/
	@TableField(value = "sub_account")
	@ApiModelProperty(value = "负责人", position = 5)
	private String subAccount;

    /**部门id*/
    @TableField(value = "department_id")
    @ApiModelProperty(value = "部门id", position = 6)
    private String departmentId;
    /**部门编码*/
	@TableField(value = "department")
	@ApiModelProperty(value = "部门编码", position = 6)
	private String department;

    /**部门名称*/
    @TableField(value = "department_name")
    @ApiModelProperty(value = "部门名称", position = 7)
    private String departmentName;

    /**备用字段*/
    @TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段", position = 8)
	private String fbk1;
	/**备用字段*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段", position = 9)
	private String fbk2;
	/**备用字段*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段", position = 10)
	private String fbk3;
	/**备用字段*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段", position = 11)
	private String fbk4;
	/**备用字段*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段", position = 12)
	private String fbk5;
	/**备用字段*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段", position = 13)
	private String fbk6;
	/**备用字段*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段", position = 14)
	private String fbk7;
	/**备用字段*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段", position = 15)
	private String fbk8;
	/**备用字段*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段", position = 16)
	private String fbk9;
	/**备用字段*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段", position = 17)
	private String fbk10;

}
