/*
 * Holds one supplier's master record as a MyBatis-Plus entity bound to the supplier_master_data
 * table, adding supplier columns to those inherited from BaseHeadEntity. Lombok @Data generates
 * accessors, equals, hashCode and toString. With @Accessors(chain = true) each setter returns
 * this, so calls chain as in new SupplierMasterData().setSupplierName(a).setSupplierCode(b).
 * Fields marked @TableField(exist = false) travel only in memory and through the API and are never
 * selected or written, while the other instance fields map to columns. The generated equals and
 * hashCode compare only fields declared here, not inherited ones.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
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
 * @Description: 供应商主数据
 */
@Data
@Accessors(chain = true)
@TableName("supplier_master_data")
@ApiModel(value = "supplier_master_data对象", description = "供应商主数据")
@ReadConfig(ReadConfigType.HEAD)
public class SupplierMasterData extends BaseHeadEntity {

	/**
	 * Fixed version id for Java serialization. Changing it makes streams written under the old
	 * value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**业务账号*/
	@ApiModelProperty(value = "业务账号", position = 6)
	@TableField(value = "bus_account")
	@SrmLength(max = 50)
	private String busAccount;

	/**仓库地址*/
	@TableField(value = "warehouse_address")
	@SrmLength(max = 255)
	@ApiModelProperty(value = "仓库地址", position = 44)
	private String warehouseAddress;

	/**联系人*/
	@TableField(value = "contact_person")
	@SrmLength(max = 255)
	@ApiModelProperty(value = "联系人", position = 44)
	private String contactPerson;

	/**ELS内部账号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "toElsAccount", position = 2)
	@KeyWord
	@SrmLength(max = 50)
	@BusinessNumber
	private String toElsAccount;

	/**采购商（公司）*/
	@TableField(value = "purchase_name")
	@ApiModelProperty(value = "采购方公司名", position = 36)
	@KeyWord
	@SrmLength(max = 100)
	private String purchaseName;

	/**供应商名称*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 3)
	@KeyWord
	@SrmLength(max = 100)
	private String supplierName;

	/**供应商编号*/
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商ERP编码", position = 4)
	@KeyWord
	@SrmLength(max = 100)
	private String supplierCode;

	/**供应商状态 0：陌生供应商 1：潜在供应商 2：合格供应商 3：淘汰供应商*/
	@TableField(value = "supplier_status")
	@ApiModelProperty(value = "供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商", position = 5)
	@Dict(dicCode = "srmSupplierStatus")
	@SrmLength(max = 100)
	private String supplierStatus;

	/**审批状态 0：未审批 1：审批中 2：审批通过 3：审批拒绝*/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 6)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;

	/**流程id*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "流程id", position = 7)
	@SrmLength(max = 50)
	private String flowId;

	/**来源类型 0：公开注册 1：邀请注册 2：采购代注册*/
	@TableField(value = "source_type")
	@ApiModelProperty(value = "来源类型：0：公开注册、1：邀请注册、2：采购代注册", position = 8)
	@Dict(dicCode = "srmSupplierSourceType")
	@SrmLength(max = 100)
	private String sourceType;

	/**供应商类型 */
	@TableField(value = "supplier_type")
	@ApiModelProperty(value = "供应商类型", position = 9)
	@SrmLength(max = 100)
	private String supplierType;

	/**供应商级别ABCD */
	@TableField(value = "supplier_level")
	@ApiModelProperty(value = "供应商级别ABCD", position = 10)
	@SrmLength(max = 100)
	private String supplierLevel;

	/**绩效评级ABCD*/
	@TableField(value = "performance_level")
	@ApiModelProperty(value = "绩效评级ABCD", position = 11)
	@Dict(dicCode = "performanceLevel")
	@SrmLength(max = 100)
	private String performanceLevel;

	/**币别*/
	@TableField(value = "currency")
	@ApiModelProperty(value = "币别", position = 12)
	@Dict(dicCode = "currencyInvoice")
	@SrmLength(max = 100)
	private String currency;

	/**税码*/
	@TableField(value = "tax_code")
	@ApiModelProperty(value = "税码", position = 13)
	@SrmLength(max = 100)
	private String taxCode;

	/**账户组*/
	@TableField(value = "account_group")
	@ApiModelProperty(value = "账户组", position = 14)
	@Dict(dicCode = "srmAccountGroup")
	@SrmLength(max = 50)
	private String accountGroup;

	/**付款条件*/
	@TableField(value = "payment_clause")
	@ApiModelProperty(value = "付款条件", position = 15)
	@SrmLength(max = 100)
	private String paymentClause;

	/**付款条件描述*/
	@TableField(value = "payment_clause_desc")
	@ApiModelProperty(value = "付款条件描述", position = 15)
	@SrmLength(max = 1000)
	private String paymentClauseDesc;

	/**冻结功能*/
	@TableField(value = "frozen_function")
	@ApiModelProperty(value = "冻结功能", position = 16)
	@Dict(dicCode = "srmFreezeFunction")
	private String frozenFunction;

	/**客户指定*/
	@TableField(value = "client")
	@ApiModelProperty(value = "客户指定", position = 17)
	@Dict(dicCode = "yn")
	private String client;

	/**授权代理品牌*/
	@TableField(value = "authorized_brand")
	@ApiModelProperty(value = "授权代理品牌", position = 18)
	@SrmLength(max = 100)
	private String authorizedBrand;

	/**准入品类*/
	@TableField(value = "access_category")
	@ApiModelProperty(value = "准入品类", position = 19)
	@SrmLength(max = 1000)
	private String accessCategory;

	/**状态*/
	@TableField(value = "status")
	@ApiModelProperty(value = "状态", position = 20)
	@Dict(dicCode = "suppierFreezeStatus")
	@SrmLength(max = 100)
	private String status;

	/**供应商组*/
	@TableField(value = "supplier_group")
	@ApiModelProperty(value = "供应商组", position = 21)
	@SrmLength(max = 100)
	private String supplierGroup;

	/**供应商分类*/
	@TableField(value = "supplier_classify")
	@ApiModelProperty(value = "供应商分类", position = 22)
	@Dict(dicCode = "srmSupplierClassify")
	@SrmLength(max = 100)
	@KeyWord
	private String supplierClassify;

	/**公司代码*/
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码", position = 23)
	@SrmLength(max = 100)
	private String company;

	/**
	 * 模板编号
	 */
	@ApiModelProperty(value = "模板编号", position = 26)
	@TableField(value = "template_number")
	@SrmLength(max = 100)
	private String templateNumber;

	/**
	 * 版本
	 */
	@ApiModelProperty(value = "版本", position = 27)
	@TableField(value = "template_version")
	@SrmLength(max = 100)
	private String templateVersion;

	/**
	 * 模板名称
	 */
	@ApiModelProperty(value = "模板名称", position = 28)
	@TableField(value = "template_name")
	@SrmLength(max = 100)
	private String templateName;

	/**
	 * 企业基本信息记录修改id
	 */
	@ApiModelProperty(value = "企业基本信息记录修改id", position = 28)
	@TableField(value = "enterprise_info_record_id")
	@SrmLength(max = 50)
	private String enterpriseInfoRecordId;

	/**
	 * fbk1
	 */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 24)
	@SrmLength(max = 100)
	private String fbk1;

	/**
	 * fbk2
	 */
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 25)
	@SrmLength(max = 100)
	private String fbk2;

	/**
	 * fbk3
	 */
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 26)
	@SrmLength(max = 100)
	private String fbk3;

	/**
	 * fbk4
	 */
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 27)
	@SrmLength(max = 100)
	private String fbk4;

	/**
	 * fbk5
	 */
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 28)
	@SrmLength(max = 100)
	private String fbk5;

	/**
	 * fbk6
	 */
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 29)
	@SrmLength(max = 100)
	private String fbk6;

	/**
	 * fbk7
	 */
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 30)
	@SrmLength(max = 100)
	private String fbk7;

	/**
	 * fbk8
	 */
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 31)
	@SrmLength(max = 100)
	private String fbk8;

	/**
	 * fbk9
	 */
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 32)
	@SrmLength(max = 100)
	private String fbk9;

	/**
	 * fbk10
	 */
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 33)
	@SrmLength(max = 100)
	private String fbk10;

	/**所属工业系列*/
	@TableField(value = "industrial_series")
	@SrmLength(max = 255)
	@ApiModelProperty(value = "所属工业系列", position = 19)
	private String industrialSeries;

	/**供货单位类型*/
	@TableField(value = "attachment_type")
	@SrmLength(max = 255)
	@ApiModelProperty(value = "供货单位类型", position = 18)
	private String attachmentType;

	/**付款状态*/
	@TableField(value = "payment_status")
	@SrmLength(max = 255)
	@ApiModelProperty(value = "付款状态", position = 21)
	private String paymentStatus;

	@SrmLength(max = 100)
	private String name;

	@SrmLength(max = 100)
	private String principal;

	/**
	 * Mapped without an explicit column name. Under MyBatis-Plus's default
	 * camel-case-to-underscore conversion it binds to extend_field.
	 */
	@SrmLength(max = 100)
	private String extendField;

	@ApiModelProperty(value = "冻结标志：0未冻结 1已冻结", position = 119)
	@TableField("frozen_flag")
	@Dict(dicCode = "yn")
	private String frozenFlag;

	/**
	 * Holds a code from the SPERQ dictionary. It is a separate column from frozenFunction and
	 * sapFrozenFunction, so setting or clearing one of these does not touch the others.
	 */
	@ApiModelProperty(value = "冻结原因", position = 120)
	@TableField("frozen_reason")
	@Dict(dicCode = "SPERQ")
	private String frozenReason;

	/**是否需要审批*/
	@TableField(value = "is_need_audit")
	@ApiModelProperty(value = "是否需要审批", position = 34)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String needAudit;

	/**审批策略*/
	@TableField(value = "audit_strategy")
	@ApiModelProperty(value = "审批策略", position = 35)
	@SrmLength(max = 100)
	private String auditStrategy;

	/**变更信息id*/
	@TableField(value = "change_info_id")
	@ApiModelProperty(value = "变更信息id", position = 36)
	@SrmLength(max = 50)
	private String changeInfoId;

	/**是否需要协同*/
	@TableField(value = "is_need_coordination")
	@ApiModelProperty(value = "是否协同", position = 37)
	@Dict(dicCode = "srmSupplierCoordinationWay")
	@SrmLength(max = 100)
	private String needCoordination;

	/**
	 * Not a table column. It is filled from or returned to the API only and is lost when the
	 * entity is reloaded from the database.
	 */
	@TableField(exist = false)
	@SrmLength(max = 100)
	private String personName; // 子账户用户名

	/**
	 * Another in-memory-only value. MyBatis-Plus skips it on insert, update and select, so it
	 * reaches storage only if other code copies it somewhere.
	 */
	@TableField(exist = false)
	@SrmLength(max = 100)
	private String personSubAccount; // 同步子账号账号

	/**
	 * Not persisted by this entity, because exist = false excludes it from every generated
	 * statement on this table.
	 */
	@TableField(exist = false)
	@SrmLength(max = 100)
	private String personPassword; // 同步子账号密码

	/**
	 * In-memory only, like personName, personSubAccount and personPassword above it.
	 */
	@TableField(exist = false)
	@SrmLength(max = 100)
	private String personEmail; // 同步子账号邮箱

	/**
	 * Unlike the three person fields before it, this one is persisted to person_phone. It is
	 * therefore written on insert or update and comes back when the row is read.
	 */
	@TableField(value = "person_phone")
	@SrmLength(max = 100)
	private String personPhone; // 同步子账号电话

	/**
	 * Because the type is String rather than boolean, Lombok keeps the is prefix and generates
	 * getIsPerson/setIsPerson. The same holds for isQualified, while needAudit and
	 * needCoordination give getNeedAudit and getNeedCoordination.
	 */
	@TableField(value = "is_person")
	@SrmLength(max = 100)
	@Dict(dicCode = "yn")
	private String isPerson;

	/**模板账号*/
	@ApiModelProperty(value = "模板账号", position = 6)
	@TableField(value = "template_account")
	@SrmLength(max = 50)
	private String templateAccount;

	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "supplier_term_date")
	@ApiModelProperty(value = "临时供应商期限", position = 11)
	private Date supplierTermDate;

	/**
	 * The column name is given, but exist = false makes MyBatis-Plus ignore it. The Integer stays
	 * null unless set by code or the request.
	 */
	@TableField(exist = false, value = "participate_quantity")
	private Integer participateQuantity;

	/**
	 * Source system code resolved through the srmSourceSystemType dictionary. It pairs with
	 * sourceId, which holds the record's id in that system.
	 */
	@ApiModelProperty(value = "来源系统", position =4 )
	@TableField(value = "source_system")
	@Dict(dicCode="srmSourceSystemType")
	@SrmLength(max =100)
	private String sourceSystem;

	/**
	 * Stored as text up to 50 characters, so ids from the source system keep their exact form,
	 * including any leading zeros.
	 */
	@ApiModelProperty(value = "来源id", position =4 )
	@TableField(value = "source_id")
	@SrmLength(max =50)
	private String sourceId;

	/**
	 * One push-result column. It is paired with interfaceMsg for the response text and is distinct
	 * from interfaceStatus, oaReturnState and their message columns.
	 */
	@ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position =4 )
	@TableField(value = "return_state")
	@Dict(dicCode="returnState")
	@SrmLength(max =100)
	private String returnState;

	/**
	 * Response text for the push tracked by returnState, limited to 1000 characters, whereas
	 * interfaceMessage allows up to 4000.
	 */
	@ApiModelProperty(value = "接口返回信息", position =4 )
	@TableField(value = "interface_msg")
	@SrmLength(max =1000)
	private String interfaceMsg;

	/**
	 * Looks up the srmCurrency dictionary, while currency uses currencyInvoice, so the same code
	 * may display differently in the two fields.
	 */
	@TableField(value = "local_currency")
	@ApiModelProperty(value = "本位币", position = 54)
	@Dict(dicCode = "srmCurrency")
	@SrmLength(max =100)
	private String localCurrency;

	/**
	 * Tracks a separate push from returnState, using the interfaceStatus dictionary. Its response
	 * text goes to interfaceMessage.
	 */
	@ApiModelProperty(value = "推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
	@TableField(value = "interface_status")
	@Dict(dicCode = "interfaceStatus")
	@SrmLength(max =100)
	private String interfaceStatus;

	/**
	 * Allows up to 4000 characters, four times the limit on interfaceMsg.
	 */
	@ApiModelProperty(value = "商城接口返回信息")
	@TableField(value = "interface_message")
	@SrmLength(max =4000)
	private String interfaceMessage;

	@TableField(value = "supic_coordination")
	@ApiModelProperty(value = "供方变更单协同条件：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商")
	@Dict(dicCode = "srmSupplierStatus")
	@SrmLength(max = 100)
	private String supicCoordination;

	/**
	 * Has a column name but exist = false, so it is carried only in memory and never loaded from
	 * or saved to this table.
	 */
	@TableField(exist = false, value = "bank_branch_name")
	@ApiModelProperty(value = "开户行全称", position = 8)
	@SrmLength(max = 100)
	private String bankBranchName;

	/**
	 * Also excluded from the table by exist = false. As a String it keeps account numbers exact,
	 * with leading zeros and lengths beyond long's range, up to the 50-character limit.
	 */
	@TableField(exist = false, value = "bank_account")
	@ApiModelProperty(value = "银行账号", position = 9)
	@SrmLength(max = 50)
	private String bankAccount;

	/**最大承兑面额（万）*/
	@TableField(value = "acceptance_denomination")
	@ApiModelProperty("最大承兑面额（万）")
	@SrmLength(max = 12)
	private BigDecimal acceptanceDenomination;

	/**承运方式*/
	@ApiModelProperty("承运方式")
	@TableField(value = "transportation")
	private String transportation;

	/**是否电子签章*/
	@ApiModelProperty("是否电子签章")
	@TableField(value = "is_online_sign")
	private String onlineSign;

	/**公司代码*/
	@ApiModelProperty("公司代码")
	@TableField(value = "company_code")
	private String companyCode;

	/**采购供应商状态*/
	@ApiModelProperty("采购供应商状态")
	@TableField(value = "supplier_status_purchase")
	@Dict(dicCode = "srmSupplierStatus")
	private String supplierStatusPurchase;

	/**外协供应商状态*/
	@ApiModelProperty("外协供应商状态")
	@TableField(value = "supplier_status_outsource")
	@Dict(dicCode = "srmSupplierStatus")
	private String supplierStatusOutsource;

	/**工程供应商状态*/
	@ApiModelProperty("工程供应商状态")
	@TableField(value = "supplier_status_project")
	@Dict(dicCode = "srmSupplierStatus")
	private String supplierStatusProject;

	/**是否合格供应商*/
	@ApiModelProperty("是否合格供应商")
	@TableField(value = "is_qualified")
	private String isQualified;

	/**国家/地区*/
	@ApiModelProperty("国家/地区")
	@TableField(value = "country_region")
	private String countryRegion;

	/**SAP冻结功能*/
	@ApiModelProperty("SAP冻结功能")
	@TableField(value = "sap_frozen_function")
	private String sapFrozenFunction;

	/**SAP供应商编码*/
	@ApiModelProperty("SAP供应商编码")
	@TableField(value = "sap_code")
	private String sapCode;

	/**业务伙伴编码*/
	@ApiModelProperty("业务伙伴编码")
	@TableField(value = "partner")
	private String partner;

	/**预付标识*/
	@ApiModelProperty("预付标识")
	@TableField(value = "oad_sign")
	private String oadSign;

	/**付款冻结*/
	@ApiModelProperty("付款冻结")
	@TableField(value = "paytrsn")
	private String paytrsn;

	/**供应商预警等级*/
	@ApiModelProperty("供应商预警等级")
	@TableField(value = "supplier_alert_grade")
	private String supplierAlertGrade;

	/**转采购业务提醒(1:已发预警)*/
	@ApiModelProperty("转采购业务提醒")
	@TableField(value = "pur_business_alert")
	private String purBusinessAlert;

	/**采购负责人*/
	@TableField(value = "principal_purchase")
	@ApiModelProperty(value = "采购负责人")
	private String principalPurchase;

	/**外协负责人*/
	@TableField(value = "principal_outsource")
	@ApiModelProperty(value = "外协负责人")
	private String principalOutsource;

	/**项目负责人*/
	@TableField(value = "principal_project")
	@ApiModelProperty(value = "项目负责人")
	private String principalProject;

	/**其他负责人*/
	@TableField(value = "principal_other")
	@ApiModelProperty(value = "其他负责人")
	private String principalOther;

	/**其他业务供应商状态*/
	@TableField(value = "supplier_status_other")
	@ApiModelProperty(value = "其他业务供应商状态")
	private String supplierStatusOther;

	/**管理类别*/
	@TableField(value = "management_category")
	@ApiModelProperty(value = "管理类别")
	private String managementCategory;

	/**OA推送状态(1:成功,2:失败)*/
	@TableField(value = "oa_return_state")
	@ApiModelProperty(value = "OA推送状态(1:成功,2:失败)")
	private String oaReturnState;

	/**OA推送返回信息*/
	@TableField(value = "oa_interface_msg")
	@ApiModelProperty(value = "OA推送返回信息")
	private String oaInterfaceMsg;

	/**引入公司*/
	@TableField(value = "introduce_company")
	@ApiModelProperty(value = "引入公司")
	private String introduceCompany;
}
