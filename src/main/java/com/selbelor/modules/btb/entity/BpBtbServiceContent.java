/*
 * Holds one service-content line of a B2B contract as a row of table bp_btb_service_content,
 * linked to its parent record by headId. Each field maps to a column via @TableField and is
 * length-capped by @SrmLength. Every field except headId also goes into Excel exports via @Excel.
 * Lombok generates the accessors, and the chained setters return this so several values can be set
 * in one expression. Both dates bind from requests and serialize to JSON as yyyy-MM-dd, with JSON
 * output in GMT+8. Amounts are BigDecimal while taxRate and contractProportion are strings, so
 * nothing here derives or checks tax figures.
 */
package com.selbelor.modules.btb.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: B2B合同模块进展
 */
@Data
@Accessors(chain = true)
@TableName("bp_btb_service_content")
@ApiModel(value="bp_btb_service_content对象", description="B2B合同模块进展")
public class BpBtbServiceContent extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**B2B合同id*/
	@TableField("head_id")
	@ApiModelProperty(value = "B2B合同id",position = 2)
	@SrmLength(max = 50)
	private java.lang.String headId;

	/**客户ELS号*/
	@Excel(name = "客户ELS号", width = 15)
	@TableField("to_els_account")
	@ApiModelProperty(value = "客户ELS号",position = 3)
	@SrmLength(max = 50)
	private java.lang.String toElsAccount;

	/**合同编号*/
	@Excel(name = "合同编号", width = 15)
	@TableField("contract_number")
	@ApiModelProperty(value = "合同编号",position = 4)
	@SrmLength(max = 255)
	private java.lang.String contractNumber;

	/**产品类型*/
	@Excel(name = "产品类型", width = 15)
	@TableField("product_type")
	@ApiModelProperty(value = "产品类型",position = 5)
	@SrmLength(max = 255)
	private java.lang.String productType;

	/**授权运营商*/
	@Excel(name = "授权运营商", width = 15)
	@TableField("authorized_operators")
	@ApiModelProperty(value = "授权运营商",position = 6)
	@SrmLength(max = 255)
	private java.lang.String authorizedOperators;

	/**开始时间*/
	@Excel(name = "开始时间", width = 15, format = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@TableField("start_date")
	@ApiModelProperty(value = "开始时间",position = 7)
	private Date startDate;

	/**结束时间*/
	@Excel(name = "结束时间", width = 15, format = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@TableField("end_date")
	@ApiModelProperty(value = "结束时间",position = 8)
	private Date endDate;

	/**服务内容*/
	@Excel(name = "服务内容", width = 15)
	@TableField("service_content")
	@ApiModelProperty(value = "服务内容",position = 9)
	@SrmLength(max = 255)
	private java.lang.String serviceContent;

	/**服务期限*/
	@Excel(name = "服务期限", width = 15)
	@TableField("service_term")
	@ApiModelProperty(value = "服务期限",position = 10)
	@SrmLength(max = 255)
	private java.lang.String serviceTerm;

	/**税率*/
	@Excel(name = "税率", width = 15)
	@TableField("tax_rate")
	@ApiModelProperty(value = "税率",position = 11)
	@SrmLength(max = 255)
	private java.lang.String taxRate;

	/**含税金额*/
	@Excel(name = "含税金额", width = 15)
	@TableField("tax_included_amount")
	@ApiModelProperty(value = "含税金额",position = 12)
	private java.math.BigDecimal taxIncludedAmount;

	/**不含税金额*/
	@Excel(name = "不含税金额", width = 15)
	@TableField("tax_excluding_amount")
	@ApiModelProperty(value = "不含税金额",position = 13)
	private java.math.BigDecimal taxExcludingAmount;

	/**序号*/
	@Excel(name = "序号", width = 15)
	@TableField("sort")
	@ApiModelProperty(value = "序号",position = 14)
	private java.lang.Integer sort;

	/**合同占比*/
	@Excel(name = "合同占比", width = 15)
	@TableField("contract_proportion")
	@ApiModelProperty(value = "合同占比",position = 15)
	@SrmLength(max = 255)
	private java.lang.String contractProportion;

	/**税额*/
	@Excel(name = "税额", width = 15)
	@TableField("tax")
	@ApiModelProperty(value = "税额",position = 16)
	private java.math.BigDecimal tax;

    /**产品版本*/
    @Excel(name = "产品版本", width = 15)
    @TableField("product_version")
    @ApiModelProperty(value = "产品版本",position = 17)
	@SrmLength(max = 255)
    private java.lang.String productVersion;

	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1",position = 18)
	@SrmLength(max = 50)
	private java.lang.String fbk1;

	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2",position = 19)
	@SrmLength(max = 50)
	private java.lang.String fbk2;

	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3",position = 20)
	@SrmLength(max = 50)
	private java.lang.String fbk3;

	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4",position = 21)
	@SrmLength(max = 50)
	private java.lang.String fbk4;

	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5",position = 22)
	@SrmLength(max = 50)
	private java.lang.String fbk5;

	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6",position = 23)
	@SrmLength(max = 50)
	private java.lang.String fbk6;

	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7",position = 24)
	@SrmLength(max = 50)
	private java.lang.String fbk7;

	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8",position = 25)
	@SrmLength(max = 50)
	private java.lang.String fbk8;

	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9",position = 26)
	@SrmLength(max = 50)
	private java.lang.String fbk9;

	/**name*/
	@Excel(name = "name", width = 15)
	@TableField("name")
	@ApiModelProperty(value = "name",position = 27)
	@SrmLength(max = 255)
	private java.lang.String name;

	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10",position = 28)
	@SrmLength(max = 50)
	private java.lang.String fbk10;
}
