/*
 * Maps one row of table bp_rebate_contract_unit_price onto a MyBatis-Plus entity, adding its own
 * columns to those inherited from BaseEntity. Each field is bound to its column by @TableField,
 * exported as an Excel column 15 wide under its @Excel name, and ordered in the Swagger model by
 * its position value. Lombok @Data generates getters, setters, equals, hashCode and toString.
 * Because callSuper is left at its default of false, equality and hashing ignore every BaseEntity
 * field. @Accessors(chain = true) makes each setter return this, so values can be set in one
 * chained expression when building a row. The tax-included and tax-excluded amounts are stored as
 * independent BigDecimal values, and taxRate is a String, so nothing in this class keeps the three
 * consistent or parses the rate; any calculation must do that itself. personType is tagged with
 * @Dict(dicCode = "personType"), so the stored code is tied to that dictionary rather than holding
 * display text.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 返利合同人天单价
 */
@Data
@TableName("bp_rebate_contract_unit_price")
@Accessors(chain = true)
@ApiModel(value="bp_rebate_contract_unit_price对象", description="返利合同人天单价")
public class BpRebateContractUnitPrice extends BaseEntity {

	/**
	 * Java serialization uses this fixed id when the class is serializable through its supertype.
	 * Keeping it at 1L lets previously serialized instances still deserialize after fields are
	 * added. Changing it makes older serialized data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**销售合同id*/
	@TableField("head_id")
	@ApiModelProperty(value = "销售合同id",position = 2)
	private java.lang.String headId;
	/**客户ELS号*/
	@Excel(name = "客户ELS号", width = 15)
	@TableField("to_els_account")
	@ApiModelProperty(value = "客户ELS号",position = 3)
	private java.lang.String toElsAccount;

	/**合同编号*/
	@Excel(name = "合同编号", width = 15)
	@TableField("contract_number")
	@ApiModelProperty(value = "合同编号",position = 4)
	private java.lang.String contractNumber;

	/**人员类型*/
	@Excel(name = "人员类型", width = 15)
	@TableField("person_type")
	@ApiModelProperty(value = "人员类型",position = 5)
	@Dict(dicCode = "personType")
	private java.lang.String personType;

	/**税率*/
	@Excel(name = "税率", width = 15)
	@TableField("tax_rate")
	@ApiModelProperty(value = "税率",position = 6)
	private java.lang.String taxRate;

	/**含税金额*/
	@Excel(name = "含税金额", width = 15)
	@TableField("tax_included_amount")
	@ApiModelProperty(value = "含税金额",position = 7)
	private java.math.BigDecimal taxIncludedAmount;

	/**不含税金额*/
	@Excel(name = "不含税金额", width = 15)
	@TableField("tax_excluding_amount")
	@ApiModelProperty(value = "不含税金额",position = 8)
	private java.math.BigDecimal taxExcludingAmount;

	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField("remarks")
	@ApiModelProperty(value = "备注",position = 9)
	private java.lang.String remarks;

	/**createById*/
	@Excel(name = "createById", width = 15)
	@TableField("create_by_id")
	@ApiModelProperty(value = "createById",position = 10)
	private java.lang.String createById;

	/**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
	@TableField("update_by_id")
	@ApiModelProperty(value = "修改人ID",position = 11)
	private java.lang.String updateById;

	/**fbk1*/
	@Excel(name = "fbk1", width =15)
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1",position = 12)
	private java.lang.String fbk1;

	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2",position = 13)
	private java.lang.String fbk2;

	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3",position = 14)
	private java.lang.String fbk3;

	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4",position = 15)
	private java.lang.String fbk4;

	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5",position = 16)
	private java.lang.String fbk5;

	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6",position = 17)
	private java.lang.String fbk6;

	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7",position = 18)
	private java.lang.String fbk7;

	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8",position = 19)
	private java.lang.String fbk8;

	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9",position = 20)
	private java.lang.String fbk9;

	/**name*/
	@Excel(name = "name", width = 15)
	@TableField("name")
	@ApiModelProperty(value = "name",position = 21)
	private java.lang.String name;

	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10",position = 22)
	private java.lang.String fbk10;

}
