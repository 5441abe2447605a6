/*
 * Maps one row of the supplier_tender_org_info table through MyBatis-Plus. Each instance field is
 * bound to its column by @TableField, labelled for Excel import and export by @Excel, and ordered
 * in the Swagger model by its position value. Lombok @Data generates the getters, setters, equals,
 * hashCode and toString, and @Accessors(chain = true) makes each setter return this, so calls can
 * be chained as in new TenderOrgInfo().setOrgCode(a).setOrgDesc(b). Every instance field except
 * extendFields is a String, so codes, flags and descriptions get no type or format checks here.
 */
package com.selbelor.modules.tender.library.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 组织信息
 */
@Data
@Accessors(chain = true)
@TableName("supplier_tender_org_info")
@ApiModel(value = "supplier_tender_org_info对象", description = "代理机构库-组织信息")
public class TenderOrgInfo extends BaseEntity {

	/**
	 * Fixed serialization version; if instances are serialized, changing this value makes copies
	 * written under the old value unreadable.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "head_id")
	@ApiModelProperty(value = "供应商主数据对应id",position = 2)
	private String headId;

	/**
	 * 采购ELs账号
	 */
	@Excel(name = "采购Els账号", width = 15)
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "采购Els账号",position = 3)
	private String toElsAccount;

	/**
	 * 组织UUid
	 */
	@Excel(name = "组织UUid ", width = 15)
	@TableField(value = "org_id")
	@ApiModelProperty(value = "组织UUid ",position = 4)
	private String orgId;

	/**
	 * Holds the organization category code; its description is kept separately in orgCategoryDesc,
	 * and nothing in this class keeps the two consistent.
	 */
	@Excel(name = "组织类别编码 ", width = 15)
	@TableField(value = "org_category_id")
	@ApiModelProperty(value = "组织类别编码 ",position = 5)
	private String orgCategoryId;

	@Excel(name = "组织类别描述 ", width = 15)
	@TableField(value = "org_category_desc")
	@ApiModelProperty(value = "组织类别描述 ",position = 6)
	private String orgCategoryDesc;

	/**
	 * 组织编码
	 */
	@Excel(name = "组织编码 ", width = 15)
	@TableField(value = "org_code")
	@ApiModelProperty(value = "组织编码 ",position = 7)
	private String orgCode;

	/**
	 * 组织描述
	 */
	@Excel(name = "组织描述 ", width = 15)
	@TableField(value = "org_desc")
	@ApiModelProperty(value = "组织描述 ",position = 8)
	private String orgDesc;

	/**
	 * Holds the address code, with the matching text stored independently in addrDesc.
	 */
	@Excel(name = "地址编码 ", width = 15)
	@TableField(value = "addr_id")
	@ApiModelProperty(value = "地址编码 ",position = 9)
	private String addrId;

	@Excel(name = "地址描述 ", width = 15)
	@TableField(value = "addr_desc")
	@ApiModelProperty(value = "地址描述 ",position = 10)
	private String addrDesc;

	@Excel(name = "备注 ", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注 ",position = 11)
	private String remark;

	/**
	 * 付款条件代码
	 */
	@Excel(name = "付款条件代码 ", width = 15)
	@TableField(value = "pay_condition_code")
	@ApiModelProperty(value = "付款条件代码 ",position = 12)
	private String payConditionCode;

	/**
	 * 付款方式
	 */
	@Excel(name = "付款方式 ", width = 15)
	@TableField(value = "payment_method")
	@ApiModelProperty(value = "付款方式 ",position = 13)
	private String paymentMethod;

	/**
	 * Stored as a free string; the label gives N as normal and Y as frozen, but no value is
	 * enforced here.
	 */
	@Excel(name = "状态 N-正常，Y-冻结", width = 15)
	@TableField(value = "frozen_flag")
	@ApiModelProperty(value = "状态 N-正常，Y-冻结",position = 14)
	private String frozenFlag;

	/**
	 * The label names two freeze kinds: a purchasing freeze that stops ordering and delivery, and
	 * an accounting freeze that stops reconciliation and payment requests. The field holds them as
	 * one plain string, and no separator or format is defined in this class.
	 */
	@Excel(name = "冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）", width = 15)
	@TableField(value = "frozen_function")
	@ApiModelProperty(value = "冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）",position = 15)
	private String frozenFunction;

	/**
	 * Holds the reconciliation account in the general ledger.
	 */
	@Excel(name = "总帐中的统驭科目 ", width = 15)
	@TableField(value = "ledger_subject")
	@ApiModelProperty(value = "总帐中的统驭科目 ",position = 16)
	private String ledgerSubject;

	/**
	 * Holds the list of payment methods to consider as a single string, with no delimiter defined
	 * here.
	 */
	@Excel(name = "将要考虑的支付方法的清单 ", width = 15)
	@TableField(value = "payment_list")
	@ApiModelProperty(value = "将要考虑的支付方法的清单 ",position = 17)
	private String paymentList;

	/**
	 * 采购组
	 */
	@Excel(name = "采购组 ", width = 15)
	@TableField(value = "procurement_section")
	@ApiModelProperty(value = "采购组 ",position = 18)
	private String procurementSection;

	/**
	 * 采购组名称
	 */
	@Excel(name = "采购组名称 ", width = 15)
	@TableField(value = "procurement_section_name")
	@ApiModelProperty(value = "采购组名称 ",position = 19)
	private String procurementSectionName;

	/**
	 * 负责人
	 */
	@Excel(name = "负责人 ", width = 15)
	@TableField(value = "principal")
	@ApiModelProperty(value = "负责人 ",position = 20)
	private String principal;
    /**
     * Records where the row's data came from, as an unvalidated string.
     */
    @Excel(name = "数据来源 ", width = 15)
	@TableField(value = "data_source")
	@ApiModelProperty(value = "数据来源 ",position = 21)
	private String dataSource;

	/**
	 * 组织全称
	 */
	@Excel(name = "组织全称 ", width = 15)
	@TableField(value = "org_full_desc")
	@ApiModelProperty(value = "组织全称 ",position = 22)
	private String orgFullDesc;

	/**
	 * Holds the English name, separate from orgDesc and orgFullDesc.
	 */
	@Excel(name = "组织英文名称 ", width = 15)
	@TableField(value = "org_en_desc")
	@ApiModelProperty(value = "组织英文名称 ",position = 23)
	private String orgEnDesc;

	@Excel(name = "收货员 ", width = 15)
	@TableField(value = "receive_clerk")
	@ApiModelProperty(value = "收货员 ",position = 24)
	private String receiveClerk;

	/**
	 * Holds the currency as a string, with no currency-code check.
	 */
	@Excel(name = "币别", width = 15)
	@TableField(value = "currency")
	@ApiModelProperty(value = "币别",position = 25)
	private String currency;

	@Excel(name = "税码", width = 15)
	@TableField(value = "tax_code")
	@ApiModelProperty(value = "税码",position = 26)
	private String taxCode;

	/**
	 * Description paired with payConditionCode at position 12; the code and its text are set
	 * independently.
	 */
	@Excel(name = "付款条件描述", width = 15)
	@TableField(value = "payment_clause_desc")
	@ApiModelProperty(value = "付款条件描述",position = 27)
	private String paymentClauseDesc;

	@Excel(name = "公司代码", width = 15)
	@TableField(value = "company_code")
	@ApiModelProperty(value = "公司代码",position = 28)
	private String companyCode;

	/**
	 * Holds the admission method, stored next to accessCategory and the is_access flag.
	 */
	@Excel(name = "准入方式", width = 15)
	@TableField(value = "regulation_type")
	@ApiModelProperty(value = "准入方式",position = 29)
	private String regulationType;

	@Excel(name = "准入品类", width = 15)
	@TableField(value = "access_category")
	@ApiModelProperty(value = "准入品类",position = 30)
	private String accessCategory;

	@Excel(name = "是否准入数据", width = 15)
	@TableField(value = "is_access")
	@ApiModelProperty(value = "是否准入数据",position = 31)
	private String access;

	/**
	 * Starts the spare columns fbk1 to fbk20, all with the same label "备用字段 " (spare field) in
	 * both Excel and Swagger. Only their names and positions 32 to 51 tell them apart.
	 */
	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段 ",position = 32)
	private String fbk1;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段 ",position = 33)
	private String fbk2;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段 ",position = 34)
	private String fbk3;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段 ",position = 35)
	private String fbk4;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段 ",position = 36)
	private String fbk5;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段 ",position = 37)
	private String fbk6;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段 ",position = 38)
	private String fbk7;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段 ",position = 39)
	private String fbk8;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段 ",position = 40)
	private String fbk9;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段 ",position = 41)
	private String fbk10;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "备用字段 ",position = 42)
	private String fbk11;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "备用字段 ",position = 43)
	private String fbk12;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "备用字段 ",position = 44)
	private String fbk13;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "备用字段 ",position = 45)
	private String fbk14;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "备用字段 ",position = 46)
	private String fbk15;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "备用字段 ",position = 47)
	private String fbk16;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "备用字段 ",position = 48)
	private String fbk17;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "备用字段 ",position = 49)
	private String fbk18;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "备用字段 ",position = 50)
	private String fbk19;

	@Excel(name = "备用字段 ", width = 15)
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "备用字段 ",position = 51)
	private String fbk20;

	/**
	 * 扩展字段
	 */
	@Excel(name = "扩展字段 ", width = 15)
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段 ",position = 52)
	private Object extendFields;
}
