/*
 * Holds one supplier's settings for one organization as a MyBatis-Plus entity on table
 * supplier_org_info, linked to the supplier master record through headId and to the purchasing
 * side through toElsAccount. Each column is named in its own @TableField, so renaming a Java field
 * leaves the column unchanged. is_access is the one exception to the name pattern, because it maps
 * to the field accessed. The code-valued fields carry @Dict with a dictionary code, such as
 * frozenFlag (0 normal, 1 frozen), payment terms, currency and admission method. Most string
 * fields carry an @SrmLength maximum of 50, 100 or 1000, while extendFields is an untyped Object
 * with no length limit.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode
@TableName("supplier_org_info")
@Tag(name = "supplier_org_info对象", description = "供应商组织信息")
@ReadConfig(value = ReadConfigType.ITEM,groupCode = "supplierOrgInfoList")
public class SupplierOrgInfo extends BaseEntity {

	/**
	 * Serialization version for the entity. Change it only when a serialized form of this class
	 * should stop being readable, because a mismatch makes deserialization of older data fail.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 供应商主数据对应id
	 */
	@TableField(value = "head_id")
	@Schema(description = "供应商主数据对应id")
	@SrmLength(max = 50)
	private java.lang.String headId;

	/**
	 * 采购ELS账号
	 */
	@TableField(value = "to_els_account")
	@Schema(description = "采购ELS账号")
	@SrmLength(max = 50)
	private java.lang.String toElsAccount;

	/**
	 * 组织UUid
	 */
	@TableField(value = "org_id")
	@Schema(description = "组织UUid ")
	@SrmLength(max = 50)
	private java.lang.String orgId;

	/**
	 * 组织类别编码
	 */
	@TableField(value = "org_category_id")
	@Schema(description = "组织类别编码 ")
	@SrmLength(max = 50)
	private java.lang.String orgCategoryId;

	/**
	 * 组织类别描述
	 */
	@TableField(value = "org_category_desc")
	@Schema(description = "组织类别描述 ")
	@SrmLength(max = 1000)
	private java.lang.String orgCategoryDesc;

	/**
	 * 组织编码
	 */
	@TableField(value = "org_code")
	@Schema(description = "组织编码 ")
	@SrmLength(max = 100)
	private java.lang.String orgCode;

	/**
	 * 组织描述
	 */
	@TableField(value = "org_desc")
	@Schema(description = "组织描述 ")
	@SrmLength(max = 1000)
	private java.lang.String orgDesc;

	/**
	 * 地址编码
	 */
	@TableField(value = "addr_id")
	@Schema(description = "地址编码 ")
	@SrmLength(max = 50)
	private java.lang.String addrId;

	/**
	 * 地址描述
	 */
	@TableField(value = "addr_desc")
	@Schema(description = "地址描述 ")
	@SrmLength(max = 1000)
	private java.lang.String addrDesc;

	/**
	 * 备注
	 */
	@TableField(value = "remark")
	@Schema(description = "备注 ")
	@SrmLength(max = 1000)
	private java.lang.String remark;

	/**
	 * 付款条件代码
	 */
	@TableField(value = "pay_condition_code")
	@Schema(description = "付款条件代码 ")
	@Dict("paymentTerm")
	@SrmLength(max = 100)
	private java.lang.String payConditionCode;

	/**
	 * 付款方式
	 */
	@TableField(value = "payment_method")
	@Schema(description = "付款方式 ")
	@Dict("paymentMethod")
	@SrmLength(max = 100)
	private java.lang.String paymentMethod;

	/**
	 * 状态 0-正常，1-冻结
	 */
	@TableField(value = "frozen_flag")
	@Schema(description = "状态 0-正常，1-冻结")
    @Dict("suppierFreezeStatus")
	@SrmLength(max = 100)
	private java.lang.String frozenFlag;

	/**
	 * 冻结功能，采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）
	 */
	@TableField(value = "frozen_function")
	@Schema(description = "冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）")
    @Dict("srmFreezeFunction")
	@SrmLength(max = 100)
	private java.lang.String frozenFunction;

	/**
	 * 总帐中的统驭科目
	 */
	@TableField(value = "ledger_subject")
	@Schema(description = "总帐中的统驭科目 ")
	@SrmLength(max = 100)
	private java.lang.String ledgerSubject;

	/**
	 * 将要考虑的支付方法的清单
	 */
	@TableField(value = "payment_list")
	@Schema(description = "将要考虑的支付方法的清单 ")
	@SrmLength(max = 100)
	private java.lang.String paymentList;

	/**
	 * 采购组
	 */
	@TableField(value = "procurement_section")
	@Schema(description = "采购组 ")
	@SrmLength(max = 100)
	private java.lang.String procurementSection;

	/**
	 * 采购组名称
	 */
	@TableField(value = "procurement_section_name")
	@Schema(description = "采购组名称 ")
	@SrmLength(max = 100)
	private java.lang.String procurementSectionName;

	/**
	 * 负责人
	 */
	@TableField(value = "principal")
	@Schema(description = "负责人 ")
	@SrmLength(max = 100)
	private java.lang.String principal;

	/**
	 * 数据来源
	 */
	@TableField(value = "data_source")
	@Schema(description = "数据来源 ")
	@SrmLength(max = 100)
	private java.lang.String dataSource;

	/**
	 * 组织全称
	 */
	@TableField(value = "org_full_desc")
	@Schema(description = "组织全称 ")
	@SrmLength(max = 1000)
	private java.lang.String orgFullDesc;

	/**
	 * 组织英文名称
	 */
	@TableField(value = "org_en_desc")
	@Schema(description = "组织英文名称 ")
	@SrmLength(max = 1000)
	private java.lang.String orgEnDesc;

	/**
	 * 收货员
	 */
	@TableField(value = "receive_clerk")
	@Schema(description = "收货员 ")
	@SrmLength(max = 100)
	private java.lang.String receiveClerk;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk1")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk1;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk2")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk2;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk3")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk3;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk4")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk4;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk5")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk5;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk6")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk6;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk7")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk7;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk8")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk8;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk9")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk9;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk10")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk10;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk11")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk11;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk12")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk12;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk13")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk13;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk14")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk14;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk15")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk15;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk16")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk16;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk17")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk17;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk18")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk18;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk19")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk19;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk20")
	@Schema(description = "备用字段 ")
	@SrmLength(max = 100)
	private java.lang.String fbk20;

	/**
	 * 扩展字段
	 */
	@TableField(value = "extend_fields")
	@Schema(description = "扩展字段 ")
	private java.lang.Object extendFields;

	/**
	 * 币别
	 */
	@TableField(value = "currency")
	@Schema(description = "币别")
	@Dict("currencyInvoice")
	@SrmLength(max = 100)
	private java.lang.String currency;

	/**
	 * 税码
	 */
	@TableField(value = "tax_code")
	@Schema(description = "税码")
	@SrmLength(max = 100)
	private java.lang.String taxCode;

	/**
	 * 付款条件描述
	 */
	@TableField(value = "payment_clause_desc")
	@Schema(description = "付款条件描述")
	@SrmLength(max = 1000)
	private java.lang.String paymentClauseDesc;

	/**
	 * 公司代码
	 */
	@TableField(value = "company")
	@Schema(description = "公司代码")
	@SrmLength(max = 100)
	private java.lang.String company;

	@TableField(value = "regulation_type")
	@Schema(description = "SRM准入方式(准入方式：验厂，样品等)")
	@Dict("srmAccessMethod")
	@SrmLength(max = 100)
	private java.lang.String regulationType;

	/**
	 * 是否准入
	 */
	@TableField(value = "is_access")
	@Schema(description = "是否准入数据")
	@Dict("yn")
	@SrmLength(max = 100)
	private java.lang.String accessed;

	/**
	 * 准入品类
	 */
	@TableField(value = "access_category")
	@Schema(description = "准入品类")
	@SrmLength(max = 100)
	private java.lang.String accessCategory;

	/** 该采购组织下的供应商状态 */
	@TableField(value = "supplier_status")
	@Schema(description = "供应商状态")
	private String supplierStatus;

	/** 该组织下ERP中的供应商id */
	@TableField(value = "supplier_id")
	@Schema(description = "ERP供应商id")
	private String supplierId;

	/** 该组织下ERP中的供应商编码 */
	@TableField(value = "supplier_code")
	@Schema(description = "ERP供应商编码")
	private String supplierCode;

	/**数据来源*/
	@TableField("source_type")
	@Schema(description = "数据来源")
	private String sourceType;
}
