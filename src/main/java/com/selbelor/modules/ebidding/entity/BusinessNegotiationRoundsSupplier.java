/*
 * Holds one supplier's row within a negotiation round, mapped by MyBatis-Plus to table
 * business_negotiation_rounds_supplier, with headId and roundsId tying it to its header and round.
 * Every field names its column in @TableField, so a Java name may differ from its column
 * (participateNegotiation maps to is_participate_negotiation); editing that string, not the field
 * name, moves the mapping. @SrmLength caps lengths at 50 for most text, 4 for status and
 * participateNegotiation, and 100 for fbk1 to fbk10 and extendField. headId is the only field
 * without @Excel, and @ApiModelProperty positions run from 2 to 25. Lombok generates accessors,
 * and @Accessors(chain = true) makes each setter return this.
 */
package com.selbelor.modules.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 商务谈判-供应商
 */
@Data
@Accessors(chain = true)
@TableName("business_negotiation_rounds_supplier")
@ApiModel(value="business_negotiation_rounds_supplier对象", description="商务谈判-供应商")
public class BusinessNegotiationRoundsSupplier extends BaseEntity {
	/**
	 * Fixed serialization version number for when instances are serialized: because it is declared
	 * rather than computed by the JVM from the class shape, adding a field later keeps the number
	 * unchanged, so data written before the change still reads back, with the new field left null.
	 */
	private static final long serialVersionUID = 1L;

	/**头表id*/
	@TableField("head_id")
	@ApiModelProperty(value = "头表id", position = 2)
	@SrmLength(max = 50)
	private String headId;

	/**轮次_id*/
	@Excel(name = "轮次_id", width = 15)
	@TableField("rounds_id")
	@ApiModelProperty(value = "轮次_id", position = 3)
	@SrmLength(max = 50)
	private String roundsId;

	/**公司*/
	@Excel(name = "公司", width = 15)
	@TableField("company")
	@ApiModelProperty(value = "公司", position = 4)
	@SrmLength(max = 50)
	private String company;

	/**供应商账号*/
	@Excel(name = "供应商账号", width = 15)
	@TableField("to_els_account")
	@ApiModelProperty(value = "供应商账号", position = 5)
	@SrmLength(max = 50)
	private String toElsAccount;

	/**公司*/
	@Excel(name = "公司", width = 15)
	@TableField("company_name")
	@ApiModelProperty(value = "公司", position = 6)
	@SrmLength(max = 50)
	private String companyName;

	/**供应商ERP编码*/
	@Excel(name = "供应商ERP编码", width = 15)
	@TableField("supplier_code")
	@ApiModelProperty(value = "供应商ERP编码", position = 7)
	@SrmLength(max = 50)
	private String supplierCode;

	/**供应商名称*/
	@Excel(name = "供应商名称", width = 15)
	@TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 8)
	@SrmLength(max = 50)
	private String supplierName;

	/**状态*/
	@Excel(name = "状态", width = 15)
	@TableField("status")
	@ApiModelProperty(value = "状态", position = 9)
	@SrmLength(max = 4)
	private String status;

	/**是否参与谈判*/
	@Excel(name = "是否参与谈判", width = 15)
	@TableField("is_participate_negotiation")
	@ApiModelProperty(value = "是否参与谈判", position = 10)
	@SrmLength(max = 4)
	private String participateNegotiation;

	/**选择原因*/
	@Excel(name = "选择原因", width = 15)
	@TableField("select_reason")
	@ApiModelProperty(value = "选择原因", position = 11)
	@SrmLength(max = 50)
	private String selectReason;

	/**不选择原因*/
	@Excel(name = "不选择原因", width = 15)
	@TableField("no_select_reason")
	@ApiModelProperty(value = "不选择原因", position = 12)
	@SrmLength(max = 50)
	private String noSelectReason;

	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField("remark")
	@ApiModelProperty(value = "备注", position = 13)
	@SrmLength(max = 50)
	private String remark;
	/**当前处理人ID*/
	@Excel(name = "当前处理人ID", width = 15)
	@TableField("current_by_id")
	@ApiModelProperty(value = "当前处理人ID", position = 14)
	@SrmLength(max = 50)
	private String currentById;
	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1", position = 15)
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2", position = 16)
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3", position = 17)
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4", position = 18)
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5", position = 19)
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6", position = 20)
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7", position = 21)
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8", position = 22)
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9", position = 23)
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10", position = 24)
	@SrmLength(max = 100)
	private String fbk10;
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField("extend_field")
	@ApiModelProperty(value = "扩展字段", position = 25)
	@SrmLength(max = 100)
	private String extendField;
}
