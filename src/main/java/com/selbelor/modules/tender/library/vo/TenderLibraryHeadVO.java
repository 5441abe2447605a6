/*
 * Bundles a tender library head record with its related child records in one object. It inherits
 * the head's own fields from TenderLibraryHead, adds five lists of extend, contact, address, bank
 * and org entries, and declares purchaser and supplier attribute fields. Each attribute field is
 * tagged three times: as an Excel column, as a table column and as an API model property, whose
 * position sets its order in the API description. Lombok generates all accessors and both
 * constructors, so the class holds no logic and no shared state.
 */
package com.selbelor.modules.tender.library.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.excel.Excel;
import com.selbelor.modules.tender.library.entity.TenderAddressInfo;
import com.selbelor.modules.tender.library.entity.TenderBankInfo;
import com.selbelor.modules.tender.library.entity.TenderContactsInfo;
import com.selbelor.modules.tender.library.entity.TenderExtendInfo;
import com.selbelor.modules.tender.library.entity.TenderLibraryHead;
import com.selbelor.modules.tender.library.entity.TenderOrgInfo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok writes a getter and setter for each field declared here, a toString that begins with the
 * parent's output, and two constructors. The all-arguments constructor takes only this class's own
 * fields, in declaration order: the five lists first, then toElsAccount through needCoordination.
 * Parent fields are not among its parameters, so they must be set through setters afterwards.
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class TenderLibraryHeadVO extends TenderLibraryHead{
	
	
	/**
	 * Fixes the serialization version number. Instances serialized earlier still deserialize after
	 * fields change, as long as this value stays the same; changing it makes those older instances
	 * fail to load.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * None of the lists has an initializer, so after the no-argument constructor each one is null
	 * rather than empty. Code that reads a list must check for null before iterating over it.
	 */
	private List<TenderExtendInfo> tenderExtendInfoList;
	/**
	 * The generated toString prints every element of each list in turn, so a large list of
	 * contacts, addresses or banks produces a very long string when the object is logged.
	 */
	private List<TenderContactsInfo> supplierContactsInfoList;
	private List<TenderAddressInfo> supplierAddressInfoList;
	private List<TenderBankInfo> supplierBankInfoList;
	private List<TenderOrgInfo> supplierOrgInfoList;

	/**toElsAccount*/
	@Excel(name = "toElsAccount", width = 15)
	@TableField("to_els_account")
	@ApiModelProperty(value = "toElsAccount",position = 2)
	private String toElsAccount;
	/**采购商名称*/
	@Excel(name = "采购商名称", width = 15)
	@TableField("purchase_name")
	@ApiModelProperty(value = "采购商名称",position = 3)
	private String purchaseName;
	/**供应商名称*/
	@Excel(name = "供应商名称", width = 15)
	@TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称",position = 4)
	private String supplierName;
	/**供应商ERP编码*/
	@Excel(name = "供应商ERP编码", width = 15)
	@TableField("supplier_code")
	@ApiModelProperty(value = "供应商ERP编码",position = 5)
	private String supplierCode;
	/**供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商*/
	@Excel(name = "供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商", width = 15)
	@TableField("supplier_status")
	@ApiModelProperty(value = "供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商",position = 6)
	private String supplierStatus;
	/**是否需要审批*/
	@Excel(name = "是否需要审批", width = 15)
	@TableField("is_need_audit")
	@ApiModelProperty(value = "是否需要审批",position = 7)
	private String needAudit;
	/**供应商类型*/
	@Excel(name = "供应商类型", width = 15)
	@TableField("supplier_type")
	@ApiModelProperty(value = "供应商类型",position = 13)
	private String supplierType;
	/**供应商级别ABCD*/
	@Excel(name = "供应商级别ABCD", width = 15)
	@TableField("supplier_level")
	@ApiModelProperty(value = "供应商级别ABCD",position = 14)
	private String supplierLevel;
	/**绩效评级ABCD*/
	@Excel(name = "绩效评级ABCD", width = 15)
	@TableField("performance_level")
	@ApiModelProperty(value = "绩效评级ABCD",position = 15)
	private String performanceLevel;
	/**供应商账户组*/
	@Excel(name = "供应商账户组", width = 15)
	@TableField("account_group")
	@ApiModelProperty(value = "供应商账户组",position = 16)
	private String accountGroup;
	/**冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）*/
	@Excel(name = "冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）", width = 15)
	@TableField("frozen_function")
	@ApiModelProperty(value = "冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）",position = 17)
	private String frozenFunction;
	/**客户指定 客户名称，多个*/
	@Excel(name = "客户指定 客户名称，多个", width = 15)
	@TableField("client")
	@ApiModelProperty(value = "客户指定 客户名称，多个",position = 18)
	private Object client;
	/**授权代理品牌 品牌名称，多个*/
	@Excel(name = "授权代理品牌 品牌名称，多个", width = 15)
	@TableField("authorized_brand")
	@ApiModelProperty(value = "授权代理品牌 品牌名称，多个",position = 19)
	private String authorizedBrand;
	/**准入品类 关联物料主数据的某个品类*/
	@Excel(name = "准入品类 关联物料主数据的某个品类", width = 15)
	@TableField("access_category")
	@ApiModelProperty(value = "准入品类 关联物料主数据的某个品类",position = 20)
	private String accessCategory;
	/**供应商组 下拉选项，数据字典维护*/
	@Excel(name = "供应商组 下拉选项，数据字典维护", width = 15)
	@TableField("supplier_group")
	@ApiModelProperty(value = "供应商组 下拉选项，数据字典维护",position = 22)
	private String supplierGroup;
	/**供应商分类*/
	@Excel(name = "供应商分类", width = 15)
	@TableField("supplier_classify")
	@ApiModelProperty(value = "供应商分类",position = 23)
	private String supplierClassify;
	/**付款条件*/
	@Excel(name = "付款条件", width = 15)
	@TableField("payment_clause")
	@ApiModelProperty(value = "付款条件",position = 26)
	private String paymentClause;
	/**付款条件描述*/
	@Excel(name = "付款条件描述", width = 15)
	@TableField("payment_clause_desc")
	@ApiModelProperty(value = "付款条件描述",position = 27)
	private String paymentClauseDesc;

	/**公司代码*/
	@Excel(name = "公司代码", width = 15)
	@TableField("company_code")
	@ApiModelProperty(value = "公司代码",position = 28)
	private String companyCode;
	/**采购负责人*/
	@Excel(name = "采购负责人", width = 15)
	@TableField("principal")
	@ApiModelProperty(value = "采购负责人",position = 29)
	private String principal;
	/**是否协同*/
	@Excel(name = "是否协同", width = 15)
	@TableField("is_need_coordination")
	@ApiModelProperty(value = "是否协同",position = 30)
	private String needCoordination;

}
