/*
 * Maps one row of table sale_tender_invoice_info to an object that holds a supplier's tender
 * payment and invoice details, linked to a parent record through headId. Each field's @TableField
 * names its column for MyBatis-Plus. @Excel gives the export heading and width, @Dict names the
 * dictionary code for coded values, and @SrmLength sets a length limit. Lombok builds the
 * accessors at compile time. The class has no logic of its own.
 */
package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@Accessors(chain = true)
@TableName("sale_tender_invoice_info")
@ApiModel(value="sale_tender_invoice_info对象", description="供应商投标发票信息")
public class TenderInvoiceInfo extends BaseEntity {
    /**
     * With the ID fixed at 1, Java serialization does not derive an ID from the class's shape.
     * Adding or removing fields therefore does not by itself cause a version mismatch when older
     * serialized instances are read.
     */
    private static final long serialVersionUID = 1L;

	/**头表ID*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表ID",position = 2)
	@SrmLength(max = 50)
	private String		headId;
	/**支付方式：0-在线支付，1-现金，2-电汇*/
	@Excel(name = "支付方式：0-在线支付，1-现金，2-电汇", width = 15)
	@TableField(value = "pay_type")
	@ApiModelProperty(value = "支付方式：0-在线支付，1-现金，2-电汇",position = 3)
	@Dict(dicCode = "tenderPayType")
	@SrmLength(max = 100)
	private String		payType;
	/**支付金额*/
	@Excel(name = "支付金额", width = 15)
	@TableField(value = "pay_money")
	@ApiModelProperty(value = "支付金额",position = 4)
	@SrmLength(max = 12)
	private BigDecimal	payMoney;
	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 5)
	@SrmLength(max = 1000)
	private String      remark;
	/**是否开发票：0-否，1-是*/
	@Excel(name = "是否开发票：0-否，1-是", width = 15)
	@TableField(value = "is_invoice")
	@ApiModelProperty(value = "是否开发票：0-否，1-是", position = 6)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String		invoice;
	/**发票类型：0-电子普通发票，1-增值税专用发票*/
	@Excel(name = "发票类型：0-电子普通发票，1-增值税专用发票", width = 15)
	@TableField(value = "invoice_type")
	@ApiModelProperty(value = "发票类型：0-电子普通发票，1-增值税专用发票", position = 7)
	@Dict(dicCode = "srmInvoiceType")
	@SrmLength(max = 100)
	private String		invoiceType;
	/**企业名称*/
	@Excel(name = "企业名称", width = 15)
	@TableField(value = "enterprise_name")
	@ApiModelProperty(value = "企业名称",position = 8)
	@SrmLength(max = 100)
	private String		enterpriseName;
	/**税号*/
	@Excel(name = "税号", width = 15)
	@TableField(value = "duty_paragraph")
	@ApiModelProperty(value = "税号",position = 9)
	@SrmLength(max = 100)
	private String		dutyParagraph;
	/**企业地址*/
	@Excel(name = "企业地址", width = 15)
	@TableField(value = "enterprise_address")
	@ApiModelProperty(value = "企业地址",position = 10)
	@SrmLength(max = 100)
	private String		enterpriseAddress;
	/**企业电话号*/
	@Excel(name = "企业电话号", width = 15)
	@TableField(value = "enterprise_phone")
	@ApiModelProperty(value = "企业电话号",position = 11)
	@SrmLength(max = 100)
	private String		enterprisePhone;
	/**开户银行*/
	@Excel(name = "开户银行", width = 15)
	@TableField(value = "deposit_bank")
	@ApiModelProperty(value = "开户银行",position = 12)
	@SrmLength(max = 100)
	private String		depositBank;
	/**银行账户*/
	@Excel(name = "银行账户", width = 15)
	@TableField(value = "bank_number")
	@ApiModelProperty(value = "银行账户",position = 13)
	@SrmLength(max = 100)
	private String		bankNumber;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段",position = 14)
	@SrmLength(max = 100)
	private String		fbk1;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段",position = 15)
	@SrmLength(max = 100)
	private String		fbk2;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段",position = 16)
	@SrmLength(max = 100)
	private String		fbk3;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段",position = 17)
	@SrmLength(max = 100)
	private String		fbk4;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段",position = 18)
	@SrmLength(max = 100)
	private String		fbk5;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段",position = 19)
	@SrmLength(max = 100)
	private String		fbk6;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段",position = 20)
	@SrmLength(max = 100)
	private String		fbk7;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段",position = 21)
	@SrmLength(max = 100)
	private String		fbk8;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段",position = 22)
	@SrmLength(max = 100)
	private String		fbk9;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段",position = 23)
	@SrmLength(max = 100)
	private String		fbk10;
}
