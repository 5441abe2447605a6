/*
 * Maps one row of the supplier_blacklist_head table to a Java object through MyBatis-Plus, and
 * describes the same object to Swagger and to the JSON layers. Lombok generates the getters, the
 * setters and equals/hashCode, so the class holds only annotated fields and no logic. The fields
 * fall into two blocks: supplier master-data columns that match the supplier record, and columns
 * used only by the blacklist document. Every persisted field names its column explicitly;
 * participateQuantity is not stored. Because chained setters return this, callers can fill an
 * instance in one expression before handing it to a mapper.
 */
package com.selbelor.modules.supplier.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商黑名单主表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@FieldDefaults(level = AccessLevel.PRIVATE)
@TableName(value = "supplier_blacklist_head")
@ApiModel(value = "supplier_blacklist_head对象", description = "供应商黑名单头信息")
public class SupplierBlacklistHead extends BaseHeadEntity {

	/**
	 * Fixed version number for Java serialization; changing it makes previously serialized
	 * instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	/*公共字段******************************S*/
	/**
	 * 业务账号
	 */
	@TableField(value = "bus_account")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "业务账号", position = 2)
	private String busAccount;

	/**
	 * Capped at 50 characters like busAccount, and flagged with KeyWord like the supplier name,
	 * code and blacklist number.
	 */
	@TableField(value="to_els_account")
	@SrmLength(max = 50)
	@KeyWord
	@ApiModelProperty(value = "toElsAccount", position = 3)
	private String toElsAccount;

	/**
	 * Length caps on these name fields are 100, twice the 50 used for the account columns.
	 */
	@TableField(value="purchase_name")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "采购商名称", position = 4)
	private String purchaseName;

	@TableField(value="supplier_name")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "供应商名称", position = 5)
	@KeyWord
	private String supplierName;


	/**
	 * Carries the supplier's ERP code rather than the internal supplierId further down, so the two
	 * can differ.
	 */
	@TableField(value = "supplier_code")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "供应商ERP编码", position = 6)
	@KeyWord
	private String supplierCode;

	/**
	 * Held as a string code; the Dict annotation ties the raw value to the srmSupplierStatus
	 * dictionary.
	 */
	@TableField(value = "supplier_status")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商", position = 7)
	@Dict(dicCode = "srmSupplierStatus")
	private String supplierStatus;


	/**
	 * The column is_need_audit maps to the field needAudit, so Lombok generates
	 * getNeedAudit/setNeedAudit. The value is a String from the yn dictionary, not a boolean.
	 */
	@TableField(value="is_need_audit")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "是否需要审批", position = 8)
	@Dict(dicCode = "yn")
	private String needAudit;

	/**
	 * Stored as free text with no dictionary attached, unlike needAudit and auditStatus.
	 */
	@TableField(value="audit_strategy")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "审批策略", position = 9)
	private String auditStrategy;

	/**
	 * String code from the srmAuditStatus dictionary; the property description lists the values.
	 */
	@TableField(value="audit_status")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 10)
	@Dict(dicCode = "srmAuditStatus")
	private String auditStatus;

	/**
	 * Free-form reference to an approval flow, capped at 50 characters like the other id columns.
	 */
	@TableField(value="flow_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "审批流程编号", position = 11)
	private String flowId;

	@TableField(value="change_info_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "变更信息id", position = 12)
	private String changeInfoId;

	/**
	 * Dictionary-backed code from srmSupplierSourceType; sourceSystem and sourceId below carry no
	 * dictionary.
	 */
	@TableField(value="source_type")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "来源类型：0：公开注册、1：邀请注册、2：采购代注册", position = 13)
	@Dict(dicCode = "srmSupplierSourceType")
	private String sourceType;

	@TableField(value="source_system")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "来源系统", position = 14)
	private String sourceSystem;

	@TableField(value="source_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "来源id", position = 15)
	private String sourceId;

	/**
	 * Plain String with no Dict annotation, so its codes are not translated through a dictionary.
	 */
	@TableField(value="return_state")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 16)
	private String returnState;

	/**
	 * Allows up to 1000 characters, longer than most text columns here, to hold a returned
	 * message.
	 */
	@TableField(value = "interface_msg")
	@SrmLength(max = 1000)
	@ApiModelProperty(value = "接口返回信息", position = 17)
	private String interfaceMsg;

	@TableField(value = "supplier_type")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "供应商类型", position = 18)
	@Dict(dicCode = "supplierType")
	private String supplierType;

	/**
	 * Unlike performanceLevel below, this level has no Dict annotation.
	 */
	@TableField(value = "supplier_level")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "供应商级别ABCD", position = 19)
	private String supplierLevel;

	@TableField(value = "performance_level")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "绩效评级ABCD", position = 20)
	@Dict(dicCode = "performanceLevel")
	private String performanceLevel;

	@TableField(value = "account_group")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "供应商账户组", position = 21)
	private String accountGroup;

	/**
	 * Typed as Object rather than String, so any value type can be assigned; its 65535 cap is the
	 * largest limit used in this class.
	 */
	@TableField(value = "frozen_function")
	@SrmLength(max = 65535)
	@ApiModelProperty(value = "冻结功能", position = 22)
	private Object frozenFunction;

	/**
	 * Also typed Object with the 65535 cap.
	 */
	@TableField(value = "client")
	@SrmLength(max = 65535)
	@ApiModelProperty(value = "客户指定 客户名称，多个", position = 23)
	private Object client;

	@TableField(value = "authorized_brand")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "授权代理品牌 品牌名称，多个", position = 24)
	private String authorizedBrand;

	/**
	 * Allows 1000 characters, longer than most fields in this block.
	 */
	@TableField(value = "access_category")
	@SrmLength(max = 1000)
	@ApiModelProperty(value = "准入品类 关联物料主数据的某个品类", position = 25)
	private String accessCategory;

	/**
	 * Plain String with no dictionary binding.
	 */
	@TableField(value = "status")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "状态 正常、冻结、黑名单", position = 26)
	private String status;

	@TableField(value = "supplier_group")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "供应商组 下拉选项，数据字典维护", position = 27)
	private String supplierGroup;

	@TableField(value = "supplier_classify")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "供应商分类", position = 28)
	@Dict(dicCode = "supplierClassify")
	private String supplierClassify;

	@TableField(value = "currency")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "币别", position = 29)
	private String currency;

	@TableField(value = "tax_code")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "税码", position = 30)
	private String taxCode;

	@TableField(value = "payment_clause")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "付款条件", position = 31)
	private String paymentClause;

	@TableField(value = "payment_clause_desc")
	@SrmLength(max = 1000)
	@ApiModelProperty(value = "付款条件描述", position = 32)
	private String paymentClauseDesc;

	@TableField(value = "company_code")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "公司代码", position = 33)
	private String companyCode;

	@TableField(value = "principal")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "采购负责人", position = 34)
	private String principal;

	/**
	 * The column is_need_coordination maps to the field needCoordination, so the accessors are
	 * getNeedCoordination/setNeedCoordination.
	 */
	@TableField(value = "is_need_coordination")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "是否协同", position = 35)
	private String needCoordination;

	@TableField(value = "extend_field")
	@SrmLength(max = 1000)
	@ApiModelProperty(value = "扩展字段", position = 36)
	private String extendField;

	@TableField(value = "template_number")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "模板编号", position = 37)
	private String templateNumber;

	@TableField(value = "template_version")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "版本", position = 38)
	private String templateVersion;

	@TableField(value = "template_name")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "模板名称", position = 39)
	private String templateName;

	@TableField(value = "template_account")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "模板账号", position = 40)
	private String templateAccount;

	@TableField(value = "enterprise_info_record_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "企业基本信息记录修改id", position = 41)
	private String enterpriseInfoRecordId;

	/**
	 * Date only: Jackson writes and reads it as yyyy-MM-dd in GMT+8, Spring binds request
	 * parameters with the same pattern, and fastjson uses the same format, so any time of day is
	 * not carried in serialized form.
	 */
	@TableField(value = "supplier_term_date")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JSONField(format="yyyy-MM-dd")
	@ApiModelProperty(value = "临时供应商期限", position = 42)
	private Date supplierTermDate;

	@TableField(value = "current_by_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "当前处理人ID", position = 43)
	private String currentById;

	/**
	 * Unlike fbk2 to fbk10, which are capped at 100, this column allows 1000 characters.
	 */
	@TableField(value = "fbk1")
	@SrmLength(max = 1000)
	@ApiModelProperty(value = "fbk1", position = 44)
	private String fbk1;

	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk2", position = 45)
	private String fbk2;

	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk3", position = 46)
	private String fbk3;

	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk4", position = 47)
	private String fbk4;

	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk5", position = 48)
	private String fbk5;

	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk6", position = 49)
	private String fbk6;

	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk7", position = 50)
	private String fbk7;

	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk8", position = 51)
	private String fbk8;

	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk9", position = 52)
	private String fbk9;

	/**
	 * The name column sits between fbk9 and fbk10 in both declaration order and Swagger position.
	 */
	@TableField(value = "name")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "name", position = 53)
	private String name;

	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk10", position = 54)
	private String fbk10;

	@TableField(value = "local_currency")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "本位币", position = 55)
	private String localCurrency;

	@TableField(value = "interface_status")
	@SrmLength(max = 255)
	@ApiModelProperty(value = "商城接口状态", position = 56)
	private String interfaceStatus;

	/**
	 * Typed Object with the 65535 cap, like frozenFunction and client.
	 */
	@TableField(value = "interface_message")
	@SrmLength(max = 65535)
	@ApiModelProperty(value = "商城接口返回信息", position = 57)
	private Object interfaceMessage;

	@TableField(value = "supic_coordination")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "供方变更单协同条件", position = 58)
	private String supicCoordination;

	@TableField(value = "person_phone")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "供应商在SRM平台注册手机号码", position = 59)
	private String personPhone;

	/**
	 * The column is_person maps to the field person, so the accessors are getPerson/setPerson. The
	 * value is a String, not a boolean.
	 */
	@TableField(value = "is_person")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "供应商是否非工商注册", position = 60)
	private String person;
	/*公共字段******************************E*/

	//==================供应商黑名单字段==================S
	@TableField(value = "supplier_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "供应商主数据id", position = 61)
	private String supplierId;

	/**
	 * Flagged with KeyWord, like the account, supplier name and supplier code.
	 */
	@TableField(value = "supplier_black_list_number")
	@SrmLength(max = 100)
	@KeyWord
	@ApiModelProperty(value = "黑名单编号", position = 62)
	private String supplierBlackListNumber;

	/**
	 * Uses the same yyyy-MM-dd/GMT+8 formatting as supplierTermDate, so only the date survives
	 * serialization.
	 */
	@TableField(value = "effective_date")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JSONField(format="yyyy-MM-dd")
	@ApiModelProperty(value = "生效日期", position = 63)
	private Date effectiveDate;

	/**
	 * Unlike the 50 or 100 limits above, the three text columns here allow 255 characters.
	 */
	@TableField(value = "blacklist_reason")
	@SrmLength(max = 255)
	@ApiModelProperty(value = "问题描述", position = 64)
	private String blacklistReason;

	@TableField(value = "handling_suggestion")
	@SrmLength(max = 255)
	@ApiModelProperty(value = "处理意见", position = 65)
	private String handlingSuggestion;

	@TableField(value = "relieve_reason")
	@SrmLength(max = 255)
	@ApiModelProperty(value = "解禁描述", position = 66)
	private String relieveReason;

	/**
	 * Capped at 10 characters and resolved through the srmSupplierBlacklistStatus dictionary.
	 */
	@TableField(value="supplier_black_list_status")
	@SrmLength(max = 10)
	@ApiModelProperty(value = "黑名单单据状态", position = 67)
	@Dict(dicCode = "srmSupplierBlacklistStatus")
	private String supplierBlackListStatus;

	/**
	 * Shares Swagger position 67 with the status and business type fields, so their relative order
	 * in the documentation is not fixed by position.
	 */
	@TableField(value="supplier_black_list_type")
	@SrmLength(max = 10)
	@ApiModelProperty(value = "黑名单类型", position = 67)
	@Dict(dicCode = "srmSupplierBlacklistType")
	private String supplierBlacklistType;

	/**
	 * Code from the srmSupplierBlacklistBusinessType dictionary, capped at 10 characters.
	 */
	@TableField(value="supplier_blacklist_business_type")
	@SrmLength(max = 10)
	@ApiModelProperty(value = "单据业务类型", position = 67)
	@Dict(dicCode = "srmSupplierBlacklistBusinessType")
	private String supplierBlacklistBusinessType;

	/**
	 * With exist = false, MyBatis-Plus leaves this field out of generated SQL, so it is never read
	 * from or written to the table. Code that uses it must fill it itself.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "参与数量", position = 81)
	private Integer participateQuantity;

	/**
	 * This field and the three approver fields after it have no SrmLength annotation, and each
	 * uses Swagger position 35.
	 */
	@TableField(value="purchase_function_manager")
	@ApiModelProperty(value = "采购职能经理", position = 35)
	private String purchaseFunctionManager;

	/**
	 * Mapped column business_dep_sub_leader, with no length annotation.
	 */
	@TableField(value="business_dep_sub_leader")
	@ApiModelProperty(value = "业务部门分管领导", position = 35)
	private String businessDepSubLeader;

	/**
	 * Mapped column base_general_manager, with no length annotation.
	 */
	@TableField(value="base_general_manager")
	@ApiModelProperty(value = "基地总经理", position = 35)
	private String baseGeneralManager;

	/**
	 * Mapped column epiboly_sub_leader; it is the last persisted field of the blacklist block.
	 */
	@TableField(value="epiboly_sub_leader")
	@ApiModelProperty(value = "外包分管领导", position = 35)
	private String epibolySubLeader;
	//==================供应商黑名单字段==================E
}
