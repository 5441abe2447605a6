/*
 * Holds one organization-level line of a supplier registration. The row links to its head record
 * through headId and records the company, the purchasing organization and per-organization terms
 * such as delivery days, channel and purchaser. The same fields serve three uses through their
 * annotations: MyBatis-Plus maps each to the column named in @TableField, @Excel names its
 * spreadsheet column, and @ApiModelProperty describes it in Swagger. Every value, including day
 * counts and average output, is stored as a String, so any arithmetic on them needs parsing by the
 * caller. @SrmLength sets each field's maximum length for validation.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@TableName("supplier_registration_org")
@ReadConfig(ReadConfigType.HEAD)
@ApiModel(value = "supplier_registration_org对象", description = "供应商首营-组织表")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SupplierRegistrationOrg extends BaseEntity {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	/** 序号 */
	@Excel(name = "序号", width = 15)
	@TableField("item_number")
	@ApiModelProperty(value = "序号",position = 3)
	@SrmLength(max = 10)
    private java.lang.String itemNumber;
	/** headId */
	@TableField("head_id")
	@ApiModelProperty(value = "headId",position = 2)
	@SrmLength(max = 50)
    private java.lang.String headId;
	/** 公司代码（供应对象） */
	@Excel(name = "公司代码（供应对象）", width = 15)
	@TableField("company_code")
	@ApiModelProperty(value = "公司代码（供应对象）",position = 3)
	@SrmLength(max = 50)
    private java.lang.String companyCode;
	@Excel(name = "公司代码（供应对象）", width = 15)
	@TableField("access_type")
	@ApiModelProperty(value = "公司代码（供应对象）",position = 3)
	@SrmLength(max = 50)
    private java.lang.String accessType;
	/**
	 * toElsAccount maps to to_els_account with the same 50-character cap. It has Swagger position
	 * 3, as do itemNumber, companyCode, accessType and fileUpload. Swagger orders properties by
	 * position, so these five tie, and position alone does not fix their relative order on the
	 * generated page. A field given its own position value appears in a set place relative to the
	 * others.
	 */
	@Excel(name = "公司代码（供应对象）", width = 15)
	@TableField("to_els_account")
	@ApiModelProperty(value = "公司代码（供应对象）",position = 3)
	@SrmLength(max = 50)
    private java.lang.String toElsAccount;
	/** 公司名称 */
	@Excel(name = "公司名称", width = 15)
	@TableField("company_name")
	@ApiModelProperty(value = "公司名称",position = 4)
	@SrmLength(max = 255)
    private java.lang.String companyName;
	/** 采购组织编码 */
	@Excel(name = "采购组织编码", width = 15)
	@TableField("purchase_org")
	@ApiModelProperty(value = "采购组织编码",position = 5)
	@SrmLength(max = 50)
    private java.lang.String purchaseOrg;
	/** 上传文件标识 */
	@Excel(name = "上传文件标识", width = 15)
	@TableField("file_upload")
	@ApiModelProperty(value = "上传文件标识",position = 3)
	@SrmLength(max = 10)
    private java.lang.String fileUpload;
	/** 采购组织名称 */
	@Excel(name = "采购组织名称", width = 15)
	@TableField("purchase_org_name")
	@ApiModelProperty(value = "采购组织名称",position = 6)
	@SrmLength(max = 255)
    private java.lang.String purchaseOrgName;
	/** 品类经理 */
	@Excel(name = "品类经理", width = 15)
	@TableField("category_manager")
	@ApiModelProperty(value = "品类经理",position = 7)
	@SrmLength(max = 255)
    private java.lang.String categoryManager;
	/** 采购员 */
	@Excel(name = "采购员", width = 15)
	@TableField("purchaser")
	@ApiModelProperty(value = "采购员",position = 7)
	@SrmLength(max = 255)
    private java.lang.String purchaser;
	/** 组织供应商状态 */
	@Excel(name = "组织供应商状态", width = 15)
	@TableField("org_supplier_status")
	@ApiModelProperty(value = "组织供应商状态",position = 8)
	@SrmLength(max = 255)
    private java.lang.String orgSupplierStatus;
	/** 在途天数 */
	@Excel(name = "在途天数", width = 15)
	@TableField("on_way_day")
	@ApiModelProperty(value = "在途天数",position = 9)
	@SrmLength(max = 10)
    private java.lang.String onWayDay;
	/** 拟供品种 */
	@Excel(name = "拟供品种", width = 15)
	@TableField("proposed_varieties")
	@ApiModelProperty(value = "拟供品种",position = 10)
	@SrmLength(max = 255)
    private java.lang.String proposedVarieties;
	/** 渠道属性 */
	@Excel(name = "渠道属性", width = 15)
	@TableField("channel_attribute")
	@ApiModelProperty(value = "渠道属性",position = 11)
	@SrmLength(max = 255)
    private java.lang.String channelAttribute;
	/** 目前平均产值（万） */
	@Excel(name = "目前平均产值（万）", width = 15)
	@TableField("current_average_value")
	@ApiModelProperty(value = "目前平均产值（万）",position = 12)
	@SrmLength(max = 255)
    private java.lang.String currentAverageValue;
	/** 订单交货天数 */
	@Excel(name = "订单交货天数", width = 15)
	@TableField("order_delivery_days")
	@ApiModelProperty(value = "订单交货天数",position = 13)
	@SrmLength(max = 255)
    private java.lang.String orderDeliveryDays;
	/** 紧急订单交货天数 */
	@Excel(name = "紧急订单交货天数", width = 15)
	@TableField("urgent_order_delivery_days")
	@ApiModelProperty(value = "紧急订单交货天数",position = 14)
	@SrmLength(max = 255)
    private java.lang.String urgentOrderDeliveryDays;
	/** 销售渠道 */
	@Excel(name = "销售渠道", width = 15)
	@TableField("distribution_channel")
	@ApiModelProperty(value = "销售渠道",position = 15)
	@SrmLength(max = 255)
    private java.lang.String distributionChannel;
	/** 是否电商供应商 */
	@Excel(name = "是否电商供应商", width = 15)
	@TableField("commerce_supplier")
	@ApiModelProperty(value = "是否电商供应商",position = 16)
	@SrmLength(max = 255)
    private java.lang.String commerceSupplier;
	/** fbk1 */
	@Excel(name = "fbk1", width = 15)
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1",position = 17)
	@SrmLength(max = 255)
	private java.lang.String fbk1;
	/** fbk2 */
	@Excel(name = "fbk2", width = 15)
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2",position = 18)
	@SrmLength(max = 255)
	private java.lang.String fbk2;
	/** fbk3 */
	@Excel(name = "fbk3", width = 15)
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3",position = 19)
	@SrmLength(max = 255)
	private java.lang.String fbk3;
	/** fbk4 */
	@Excel(name = "fbk4", width = 15)
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4",position = 20)
	@SrmLength(max = 255)
	private java.lang.String fbk4;
	/** fbk5 */
	@Excel(name = "fbk5", width = 15)
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5",position = 21)
	@SrmLength(max = 255)
	private java.lang.String fbk5;
	/** fbk6 */
	@Excel(name = "fbk6", width = 15)
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6",position = 22)
	@SrmLength(max = 255)
	private java.lang.String fbk6;
	/** fbk7 */
	@Excel(name = "fbk7", width = 15)
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7",position = 23)
	@SrmLength(max = 255)
	private java.lang.String fbk7;
	/** fbk8 */
	@Excel(name = "fbk8", width = 15)
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8",position = 24)
	@SrmLength(max = 255)
	private java.lang.String fbk8;
	/** fbk9 */
	@Excel(name = "fbk9", width = 15)
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9",position = 25)
	@SrmLength(max = 255)
	private java.lang.String fbk9;
	/** fbk10 */
	@Excel(name = "fbk10", width = 15)
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10",position = 26)
	@SrmLength(max = 255)
	private java.lang.String fbk10;
	/** currentById */
	@Excel(name = "currentById", width = 15)
	@TableField("current_by_id")
	@ApiModelProperty(value = "currentById",position = 27)
	@SrmLength(max = 255)
	private java.lang.String currentById;
	/** rebateCycle */
	@Excel(name = "rebateCycle", width = 15)
	@TableField("rebate_cycle")
	@ApiModelProperty(value = "rebateCycle",position = 28)
	@SrmLength(max = 255)
	private java.lang.String rebateCycle;
	/** 扩展字段 */
	@Excel(name = "扩展字段", width = 15)
	@TableField("extend_field")
	@ApiModelProperty(value = "扩展字段",position = 29)
	@SrmLength(max = 100)
	private java.lang.String extendField;
}
