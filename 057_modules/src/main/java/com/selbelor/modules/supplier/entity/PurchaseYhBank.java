/*
 * Maps one row of the purchase_yh_bank table to a MyBatis-Plus entity that holds a bank's code and
 * name plus ten spare text columns, fbk1 to fbk10. Lombok generates the accessors, and Swagger
 * annotations describe the same fields for API documentation, ordered by their position values.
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

@Data
@TableName("purchase_yh_bank")
@ApiModel(value="purchase_yh_bank对象", description="银行信息头表")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseYhBank extends BaseEntity {

	/**
	 * Fixed serialization version: leaving it at 1L keeps earlier serialized forms readable after
	 * fields change, while changing it makes them fail to deserialize.
	 */
	private static final long serialVersionUID =  1L;

	/**银行编号*/
	@ApiModelProperty(value = "银行编号", position = 2)
	@TableField("bank_code")
	@SrmLength(max = 100)
	private java.lang.String bankCode;
	/**银行名称*/
	@ApiModelProperty(value = "银行名称", position = 3)
	@TableField("bank_name")
	@SrmLength(max = 100)
	private java.lang.String bankName;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 4)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 5)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 6)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 7)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 8)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 9)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 10)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 11)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 12)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 13)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;
}
