/*
 * Holds one supplier master record. MyBatis-Plus maps each field to a column of
 * supplier_master_data, using the TableField name where one is given. Fields marked exist = false
 * are left out of generated SQL and travel only with the object, for example in JSON request and
 * response bodies. Lombok generates accessors, toString, and an equals/hashCode that compares only
 * the fields declared here, because callSuper is false. As a result, two records that differ only
 * in inherited BaseHeadEntity fields compare equal. Code fields that carry Dict name a dictionary
 * key, and their Schema descriptions list the codes, such as supplier status 0 to 3.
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

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: supplier_master_data
 */
@Data
@TableName("supplier_master_data")
@Tag(name="supplier_master_data对象", description="供应商主数据")
@ReadConfig(ReadConfigType.HEAD)
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@ToString
public class SupplierMasterData extends BaseHeadEntity {

	/**
	 * Fixed version for Java serialization of this entity. Changing it makes instances serialized
	 * under the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**业务账号*/
	@Schema(description = "业务账号")
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
	private String busAccount;

    /**toElsAccount*/
    @TableField("to_els_account")
    @Schema(description = "toElsAccount")
    @KeyWord
    @SrmLength(max = 50)
    @BusinessNumber()
    private String toElsAccount;

    /**采购方公司名*/
    @TableField("purchase_name")
    @Schema(description = "采购方公司名")
    @KeyWord
    @SrmLength(max = 100)
    private String purchaseName;
	/**供应商名称*/
    @TableField("supplier_name")
	@Schema(description = "供应商名称")
	@KeyWord
    @SrmLength(max = 100)
	private String supplierName;
	/**供应商ERP编码*/
    @TableField("supplier_code")
	@Schema(description = "供应商ERP编码")
	@KeyWord
    @SrmLength(max = 100)
	private String supplierCode;
	/**供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商**/
    @TableField("supplier_status")
	@Schema(description = "供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商")
    @Dict("srmSupplierStatus")
    @SrmLength(max = 100)
	private String supplierStatus;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝**/
    @TableField("audit_status")
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
	private String auditStatus;
	/**流程id**/
    @TableField("flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
	private String flowId;
	/**来源类型：0：公开注册、1：邀请注册、2：采购代注册**/
    @TableField("source_type")
	@Schema(description = "来源类型：0：公开注册、1：邀请注册、2：采购代注册")
    @Dict("srmSupplierSourceType")
    @SrmLength(max = 100)
	private String sourceType;
	/**供应商类型**/
    @TableField("supplier_type")
	@Schema(description = "供应商类型")
    @SrmLength(max = 100)
	private String supplierType;
	/**供应商级别ABCD**/
    @TableField("supplier_level")
	@Schema(description = "供应商级别ABCD")
    @SrmLength(max = 100)
	private String supplierLevel;
	/**绩效评级ABCD**/
    @TableField("performance_level")
	@Schema(description = "绩效评级ABCD")
	@Dict("performanceLevel")
    @SrmLength(max = 100)
	private String performanceLevel;
	/**币别**/
    @TableField("currency")
	@Schema(description = "币别")
    @Dict("currencyInvoice")
    @SrmLength(max = 100)
	private String currency;
	/**税码**/
    @TableField("tax_code")
	@Schema(description = "税码")
    @SrmLength(max = 100)
	private String taxCode;
	/**账户组**/
    @TableField("account_group")
	@Schema(description = "账户组")
    @Dict("srmAccountGroup")
    @SrmLength(max = 50)
	private String accountGroup;
	/**付款条件**/
    @TableField("payment_clause")
	@Schema(description = "付款条件")
    @SrmLength(max = 100)
	private String paymentClause;
	/**付款条件描述**/
    @TableField("payment_clause_desc")
	@Schema(description = "付款条件描述")
    @SrmLength(max = 1000)
	private String paymentClauseDesc;
	/**冻结功能**/
    @TableField("frozen_function")
	@Schema(description = "冻结功能")
	@Dict("srmFreezeFunction")
	private String frozenFunction;
	/**客户指定**/
    @TableField("client")
	@Schema(description = "客户指定")
	@Dict("yn")
	private String client;
	/**授权代理品牌**/
    @TableField("authorized_brand")
	@Schema(description = "授权代理品牌")
    @SrmLength(max = 100)
	private String authorizedBrand;
	/**准入品类**/
    @TableField("access_category")
	@Schema(description = "准入品类")
    @SrmLength(max = 1000)
	private String accessCategory;
	/**状态**/
    @TableField("status")
	@Schema(description = "状态")
    @Dict("suppierFreezeStatus")
    @SrmLength(max = 100)
	private String status;
	/**供应商组**/
    @TableField("supplier_group")
	@Schema(description = "供应商组")
    @SrmLength(max = 100)
	private String supplierGroup;
	/**供应商分类**/
    @TableField("supplier_classify")
	@Schema(description = "供应商分类")
	@Dict("Supplier_class2")
    @SrmLength(max = 100)
	private String supplierClassify;
	/**公司代码**/
    @TableField("company")
	@Schema(description = "公司代码")
    @SrmLength(max = 100)
	private String company;

    /**
     * Template number, version and name (this field and the next two) are stored in their own
     * columns, each declared with a 100-character maximum. templateAccount further down is a
     * separate 50-character column.
     */
    @Schema(description = "模板编号")
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * Stored as text in template_version next to templateNumber. No numeric type or format is
     * imposed on it here.
     */
    @Schema(description = "版本")
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * Template display name, stored in template_name. Nothing in this class ties it to
     * templateNumber, so the two can be set independently.
     */
    @Schema(description = "模板名称")
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;

	/**企业基本信息记录修改id**/
	@Schema(description = "企业基本信息记录修改id")
	@TableField(value = "enterprise_info_record_id")
    @SrmLength(max = 50)
	private String enterpriseInfoRecordId;
	/**fbk1**/
    @TableField("fbk1")
	@Schema(description = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;
	/**fbk2**/
    @TableField("fbk2")
	@Schema(description = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;
	/**fbk3**/
    @TableField("fbk3")
	@Schema(description = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;
	/**fbk4**/
    @TableField("fbk4")
	@Schema(description = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;
	/**fbk5**/
    @TableField("fbk5")
	@Schema(description = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;
	/**fbk6**/
    @TableField("fbk6")
	@Schema(description = "fbk6")
    @SrmLength(max = 100)
	private String fbk6;
	/**fbk7**/
    @TableField("fbk7")
	@Schema(description = "fbk7")
    @SrmLength(max = 100)
	private String fbk7;
	/**fbk8**/
    @TableField("fbk8")
	@Schema(description = "fbk8")
    @SrmLength(max = 100)
	private String fbk8;
	/**fbk9**/
    @TableField("fbk9")
	@Schema(description = "fbk9")
    @SrmLength(max = 100)
	private String fbk9;
	/**fbk10**/
    @TableField("fbk10")
	@Schema(description = "fbk10")
    @SrmLength(max = 100)
	private String fbk10;
	/**name**/
    @SrmLength(max = 100)
	private String name;
	/**负责人**/
    @SrmLength(max = 100)
	private String principal;
	/**extendField**/
    @SrmLength(max = 100)
	private String extendField;

	/**是否需要审批*/
	@TableField("is_need_audit")
    @Schema(description = "是否需要审批")
    @Dict("yn")
    @SrmLength(max = 100)
	private String needAudit;
	/**审批策略**/
	@Schema(description = "审批策略")
	@TableField(value = "audit_strategy")
    @SrmLength(max = 100)
	private String auditStrategy;

	/**变更信息id*/
	@TableField("change_info_id")
    @Schema(description = "变更信息id")
    @SrmLength(max = 50)
	private String changeInfoId;
	/**是否协同*/
	@TableField("is_need_coordination")
    @Schema(description = "是否协同")
	@Dict("srmSupplierCoordinationWay")
    @SrmLength(max = 100)
	private String needCoordination;

    /**
     * Not a column: exist = false makes MyBatis-Plus skip this field in its generated inserts,
     * updates and selects. An entity loaded through those queries therefore leaves personName
     * unset until other code fills it. The same holds for the next three person fields.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String personName;

    /**
     * Sub-account for the contact person. It is carried only on the object and, like personName,
     * has no column in this table.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String personSubAccount;

    /**
     * Password value carried on the object only, because exist = false keeps it out of
     * MyBatis-Plus SQL. The Lombok-generated toString lists it like every other declared field.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String personPassword;

    /**
     * Email for the contact person, also object-only. Unlike personPhone below, it is not stored
     * in this table.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String personEmail;

    /**
     * Unlike the four person fields above, the phone is persisted, in the person_phone column.
     */
    @TableField(value = "person_phone")
    @SrmLength(max = 100)
    private String personPhone;

    /**
     * Persisted yes/no flag that uses the yn dictionary. Because the field is a String rather than
     * a boolean, Lombok names its accessors getIsPerson and setIsPerson, so Jackson exposes the
     * property as isPerson.
     */
    @TableField(value = "is_person")
    @SrmLength(max = 100)
    @Dict("yn")
    private String isPerson;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 临时供应商期限
     */
    @TableField(value = "supplier_term_date")
    @Schema(description = "临时供应商期限")
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date supplierTermDate;

    /**
     * 参与数量
     */
    @TableField(value = "participate_quantity",exist = false)
    private Integer participateQuantity;

	/**
	 * 来源系统
	 */
	@Schema(description = "来源系统")
	@TableField(value = "source_system")
	@SrmLength(max = 100)
	@Dict("srmSourceSystemType")
	private String sourceSystem;

	/**
	 * 来源id
	 */
	@Schema(description = "来源id")
	@TableField(value = "source_id")
    @SrmLength(max = 50)
	private String sourceId;

	/**
	 * 回写状态
	 */
	@Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
	@TableField(value = "return_state")
	@SrmLength(max = 100)
	@Dict("returnState")
	private String returnState;

	/**
	 * 接口返回信息
	 */
	@Schema(description = "接口返回信息")
	@TableField(value = "interface_msg")
    @SrmLength(max = 1000)
	private String interfaceMsg;
	
	/**
	 * 本位币
	 */
	@TableField(value = "local_currency")
	@Schema(description = "本位币")
	@Dict("srmCurrency")
    @SrmLength(max = 100)
	private String localCurrency;
    /**
     * 推送商城接口状态
     */
    @Schema(description = "推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
    @TableField(value = "interface_status")
    @Dict("interfaceStatus")
    @SrmLength(max = 100)
    private String interfaceStatus;

    /**
     * 商城接口返回信息
     */
    @Schema(description = "商城接口返回信息")
    @TableField(value = "interface_message")
    @SrmLength(max = 4000)
    private String interfaceMessage;

    /**
     * Change-order coordination condition. It shares the srmSupplierStatus dictionary with
     * supplierStatus, so it holds one of the same status codes, 0 to 3. The two bank fields that
     * follow name a column but set exist = false, so MyBatis-Plus neither reads nor writes them.
     * acceptanceDenomination, in contrast, is a stored BigDecimal column.
     */
    @TableField("supic_coordination")
    @Schema(description = "供方变更单协同条件：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商")
    @Dict("srmSupplierStatus")
    @SrmLength(max = 100)
    private String supicCoordination;
    /**供应商开户行名称*/
    @TableField(value = "bank_branch_name",exist = false)
    @Schema(description = "开户行全称")
    @SrmLength(max = 100)
    private String bankBranchName;
    /**银行账号*/
    @TableField(value = "bank_account",exist = false)
    @Schema(description = "银行账号")
    @SrmLength(max = 50)
    private String bankAccount;
    /**最大承兑面额（万）*/
    @TableField("acceptance_denomination")
    @Schema(description = "最大承兑面额（万）")
    @SrmLength(max = 12)
    private BigDecimal acceptanceDenomination;


}
