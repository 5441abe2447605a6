/*
 * Maps one row of the purchase_rebate_rule table to a MyBatis-Plus entity, with each persisted
 * field tied to its column by @TableField. participateQuantity is marked exist = false, so it
 * lives only in memory and in JSON and is never read from or written to a column. Lombok generates
 * the accessors, and @Accessors(chain = true) makes every setter return this so that calls can be
 * chained. Code-like fields carry @Dict, which names either a dictionary code or a lookup on
 * purchase_organization_info keyed by the field's own value through a ${...} placeholder. Date
 * fields are parsed and rendered as yyyy-MM-dd, with JSON rendered in GMT+8, so any time of day is
 * dropped on output.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_rebate_rule
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_rebate_rule")
@ApiModel(value = "purchase_rebate_rule对象", description = "采购返利规则表")
@Accessors(chain = true)
@ToString
public class PurchaseRebateRule extends BaseEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * 返利规则名称
	 */
	@ApiModelProperty(value = "返利规则名称", position = 2)
	@TableField("rule_name")
	@SrmLength(max = 100)
	private String ruleName;

	/**
	 * 返利兑换期限
	 */
	@ApiModelProperty(value = "返利兑换期限", position = 2)
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("rebate_redemption_period")
	private Date rebateRedemptionPeriod;

	/**
	 * relationId
	 */
	@ApiModelProperty(value = "relationId", position = 2)
	@TableField("relation_id")
	@SrmLength(max = 50)
	private String relationId;

	/**
	 * 供应商ELS号
	 */
	@ApiModelProperty(value = "供应商ELS号", position = 3)
	@TableField("to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;

	/**
	 * 供应商ERP编码
	 */
	@ApiModelProperty(value = "供应商ERP编码", position = 4)
	@TableField("supplier_code")
	@SrmLength(max = 100)
	private String supplierCode;

	/**
	 * 对方单位名称
	 */
	@ApiModelProperty(value = "对方单位名称", position = 5)
	@TableField("supplier_name")
	@SrmLength(max = 100)
	private String supplierName;

	/**
	 * 公司代码
	 */
	@ApiModelProperty(value = "公司代码", position = 6)
	@TableField("company")
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String company;

	/**
	 * 采购组织
	 */
	@ApiModelProperty(value = "采购组织", position = 7)
	@TableField("purchase_org")
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String purchaseOrg;

	/**
	 * 采购组
	 */
	@ApiModelProperty(value = "采购组", position = 8)
	@TableField("purchase_group")
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String purchaseGroup;

	/**
	 * 合同编号
	 */
	@ApiModelProperty(value = "合同编号", position = 9)
	@TableField("rebate_contract_number")
	@SrmLength(max = 100)
	private String rebateContractNumber;

	/**
	 * 失效标识(0-否，1-是)
	 */
	@ApiModelProperty(value = "失效标识(0-否，1-是)", position = 10)
	@TableField("invalid_status")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String invalidStatus;

	/**
	 * 规则编号
	 */
	@ApiModelProperty(value = "规则编号", position = 11)
	@TableField("rule_number")
	@KeyWord
	@SrmLength(max = 100)
	private String ruleNumber;

	/**
	 * 单据状态(0-新建, 1-发布中, 2-待确认, 3-已拒绝, 4-已确认, 5-已作废, 6-已失效)
	 */
	@ApiModelProperty(value = "单据状态(0-新建, 1-发布中, 2-待确认, 3-已拒绝, 4-已确认, 5-已作废, 6-已失效)", position = 12)
	@TableField("rule_status")
	@Dict(dicCode = "srmRebateRuleStatus")
	@SrmLength(max = 100)
	private String ruleStatus;

	/**
	 * 返利方向
	 */
	@ApiModelProperty(value = "返利方向", position = 13)
	@TableField("rebate_direction")
	@Dict(dicCode = "srmRebateDirection")
	@SrmLength(max = 100)
	private String rebateDirection;

	/**
	 * 返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)
	 */
	@ApiModelProperty(value = "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)", position = 14)
	@TableField("rebate_type")
	@Dict(dicCode = "srmRebateType")
	@SrmLength(max = 100)
	private String rebateType;

	/**
	 * 返利形式(0-冲抵货款, 1-收款, 2-实物)
	 */
	@ApiModelProperty(value = "返利形式(0-冲抵货款, 1-收款, 2-实物)", position = 15)
	@TableField("rebate_form")
	@Dict(dicCode = "srmRebateForm")
	@SrmLength(max = 100)
	private String rebateForm;

	/**
	 * 结算方名称
	 */
	@ApiModelProperty(value = "结算方名称", position = 16)
	@TableField("receiver_name")
	@SrmLength(max = 100)
	private String receiverName;

	/**
	 * 支付方式：收款时，必填，数据字典，单选 票折、电汇、实物、现金、银行转账、微信、支付宝、网银、现金支票、转账支票、银行本票、银行汇票、银行承兑汇票、商业承兑汇票
	 */
	@ApiModelProperty(value = "支付方式：收款时，必填，数据字典，单选 票折、电汇、实物、现金、银行转账、微信、支付宝、网银、现金支票、转账支票、银行本票、银行汇票、银行承兑汇票、商业承兑汇票", position = 17)
	@TableField("pay_type")
	@Dict(dicCode = "srmRebatePayType")
	@SrmLength(max = 100)
	private String payType;

	/**
	 * 规则有效期起
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "规则有效期起", position = 18)
	@TableField("begin_date")
	private Date beginDate;

	/**
	 * 规则有效期止
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "规则有效期止", position = 19)
	@TableField("end_date")
	private Date endDate;

	/**
	 * 采购负责人
	 */
	@ApiModelProperty(value = "采购负责人", position = 20)
	@TableField("purchase_principal")
	@SrmLength(max = 100)
	private String purchasePrincipal;

	/**
	 * 销售负责人
	 */
	@ApiModelProperty(value = "销售负责人", position = 21)
	@TableField("sale_principal")
	@SrmLength(max = 100)
	private String salePrincipal;

	/**
	 * 是否协同
	 */
	@ApiModelProperty(value = "是否协同", position = 22)
	@TableField("is_teamwork")
	@Dict(dicCode = "srmSupplierCoordinationWay")
	@SrmLength(max = 100)
	private String teamwork;

	/**
	 * 是否审批
	 */
	@ApiModelProperty(value = "是否审批", position = 23)
	@TableField("is_audit")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String audit;

	/**
	 * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批
	 */
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批", position = 24)
	@TableField("audit_status")
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;

	/**
	 * 审批流程编号
	 */
	@ApiModelProperty(value = "审批流程编号", position = 25)
	@TableField("flow_id")
	@SrmLength(max = 50)
	private String flowId;

	/**
	 * 模板编号
	 */
	@ApiModelProperty(value = "模板编号", position = 26)
	@TableField("template_number")
	@SrmLength(max = 100)
	private String templateNumber;

	/**
	 * 模板名称
	 */
	@ApiModelProperty(value = "模板名称", position = 27)
	@TableField("template_name")
	@SrmLength(max = 100)
	private String templateName;

	/**
	 * 模板版本
	 */
	@ApiModelProperty(value = "模板版本", position = 28)
	@TableField("template_version")
	@SrmLength(max = 11)
	private String templateVersion;

	/**
	 * 模板账号
	 */
	@ApiModelProperty(value = "模板账号", position = 29)
	@TableField("template_account")
	@SrmLength(max = 50)
	private String templateAccount;

	/**
	 * 扩展字段
	 */
	@ApiModelProperty(value = "扩展字段", position = 30)
	@TableField("extend_fields")
	private String extendFields;

	/**
	 * fbk1
	 */
	@ApiModelProperty(value = "fbk1", position = 31)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**
	 * fbk2
	 */
	@ApiModelProperty(value = "fbk2", position = 32)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**
	 * fbk3
	 */
	@ApiModelProperty(value = "fbk3", position = 33)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/**
	 * fbk4
	 */
	@ApiModelProperty(value = "fbk4", position = 34)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/**
	 * fbk5
	 */
	@ApiModelProperty(value = "fbk5", position = 35)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**
	 * fbk6
	 */
	@ApiModelProperty(value = "fbk6", position = 36)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	/**
	 * fbk7
	 */
	@ApiModelProperty(value = "fbk7", position = 37)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	/**
	 * fbk8
	 */
	@ApiModelProperty(value = "fbk8", position = 38)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	/**
	 * fbk9
	 */
	@ApiModelProperty(value = "fbk9", position = 39)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	/**
	 * fbk10
	 */
	@ApiModelProperty(value = "fbk10", position = 40)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/**
	 * 来源id
	 */
	@ApiModelProperty(value = "来源id", position = 41)
	@TableField("source_id")
	@SrmLength(max = 50)
	private String sourceId;

	/**
	 * 来源类型
	 */
	@ApiModelProperty(value = "来源类型", position = 42)
	@TableField("source_type")
	@SrmLength(max = 100)
	private String sourceType;

	/**
	 * 来源系统
	 */
	@ApiModelProperty(value = "来源系统", position = 43)
	@TableField("source_system")
	@Dict(dicCode = "srmSourceSystemType")
	@SrmLength(max = 100)
	private String sourceSystem;

	/**
	 * 回写状态: 0未推送，1已推送，2推送失败，3无需推送
	 */
	@ApiModelProperty(value = "回写状态: 0未推送，1已推送，2推送失败，3无需推送", position = 44)
	@TableField("return_state")
	@Dict(dicCode = "returnState")
	@SrmLength(max = 100)
	private String returnState;

	/**
	 * 接口返回信息
	 */
	@ApiModelProperty(value = "接口返回信息", position = 45)
	@TableField("interface_msg")
	@SrmLength(max = 1000)
	private String interfaceMsg;

	/**
	 * 参与数量
	 */
	@ApiModelProperty(value = "参与数量", position = 81)
	@TableField(exist = false)
	private Integer participateQuantity;

	@ApiModelProperty(value = "拒绝原因", position = 72)
	@TableField("reject_reason")
	private String rejectReason;
}
