/*
 * Maps one row of purchase_yh_branch_bank to a MyBatis-Plus entity for a bank branch: the
 * province, city and bank it belongs to, its branch code and name, and ten spare text columns.
 * Every id is held as a String, and each column name is given explicitly through TableField rather
 * than derived from the field name.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Uses the same Lombok setup as the bank header entity, so equals and hashCode ignore inherited
 * fields because callSuper is false, and each setter returns this for chaining. Each field carries
 * SrmLength with max 100 and an ApiModelProperty position numbered from 2 upward, which sets the
 * field order in the generated API model.
 */
@Data
@TableName("purchase_yh_branch_bank")
@ApiModel(value="purchase_yh_branch_bank对象", description="银行支行信息表")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseYhBranchBank extends BaseEntity {

	/**
	 * Fixed serialization version: leaving it at 1L keeps earlier serialized forms readable, while
	 * changing it makes them fail to deserialize.
	 */
	private static final long serialVersionUID =  1L;

	/**省份id*/
	@ApiModelProperty(value = "省份id", position = 2)
	@TableField("province_id")
	@SrmLength(max = 100)
	private java.lang.String provinceId;
	/**城市id*/
	@ApiModelProperty(value = "城市id", position = 3)
	@TableField("city_id")
	@SrmLength(max = 100)
	private java.lang.String cityId;
	/**银行id*/
	@ApiModelProperty(value = "银行id", position = 4)
	@TableField("bank_id")
	@SrmLength(max = 100)
	private java.lang.String bankId;
	/**银行支行编码*/
	@ApiModelProperty(value = "银行支行编码", position = 5)
	@TableField("branch_code")
	@SrmLength(max = 100)
	private java.lang.String branchCode;
	/**银行支行名称*/
	@ApiModelProperty(value = "银行支行名称", position = 6)
	@TableField("branch_name")
	@SrmLength(max = 100)
	private java.lang.String branchName;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 7)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 8)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 9)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 10)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 11)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 12)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 13)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 14)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 15)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 16)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;
}
