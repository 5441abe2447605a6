/*
 * Maps one row of the sale_rebate_calculation_sheet table to a MyBatis-Plus entity: the header of
 * a sales rebate calculation sheet. It holds the parties and organisation codes, the rebate rule,
 * direction, type and form, BigDecimal amounts and quantity, a begin and end date, and the
 * responsible people. It also holds template and approval data, ten spare fbk string columns, and
 * the source and write-back state. Status-like fields such as rebateStatus, calculateResult,
 * auditStatus and returnState are stored as short code strings, with the meaning of each code
 * listed in the field's own comment. Each @Dict gives either a dictionary code or, for company,
 * purchaseOrg and purchaseGroup, a table, a condition with a ${field} placeholder and a concat
 * text expression. participateQuantity is marked exist = false, so MyBatis-Plus leaves it out of
 * every insert, update and select, and it carries only values set in code.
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

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("sale_rebate_calculation_sheet")
@NoArgsConstructor
@Accessors(chain = true)
@ApiModel(value = "sale_rebate_calculation_sheet对象", description = "销售返利计算单表")
public class SaleRebateCalculationSheet extends BaseEntity {

	/**
	 * Java serialization compares this value when reading an instance back. Keeping it at 1L lets
	 * objects serialized before a field change still deserialize. Changing it makes those older
	 * streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;


	/**relationId*/
	@ApiModelProperty(value = "relationId", position = 2)
	@TableField("relation_id")
	@SrmLength(max = 50)
	private String relationId;

	/**采购方els账号*/
	@ApiModelProperty(value = "采购方els账号", position = 3)
	@TableField("to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;

	/**业务账号(采购账号)*/
	@ApiModelProperty(value = "业务账号(采购账号)", position = 4)
	@TableField("bus_account")
	@SrmLength(max = 50)
	private String busAccount;

	/**供应商ERP编码*/
	@ApiModelProperty(value = "供应商ERP编码", position = 5)
	@TableField("supplier_code")
	@SrmLength(max = 100)
	private String supplierCode;

	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称", position = 6)
	@TableField("supplier_name")
	@SrmLength(max = 100)
	private String supplierName;

	/**公司代码*/
	@ApiModelProperty(value = "公司代码", position = 7)
	@TableField("company")
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String company;

	/**采购组织*/
	@ApiModelProperty(value = "采购组织", position = 8)
	@TableField("purchase_org")
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String purchaseOrg;

	/**采购组*/
	@ApiModelProperty(value = "采购组", position = 9)
	@TableField("purchase_group")
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String purchaseGroup;

	/**返利单号*/
	@ApiModelProperty(value = "返利单号", position = 10)
	@TableField("rebate_number")
	@KeyWord
	@SrmLength(max = 100)
	private String rebateNumber;

	/**单据状态(0-新建, 1-发布中, 2-待确认, 3-已拒绝, 4-已确认, 5-已归档 6-已作废)*/
	@ApiModelProperty(value = "单据状态(0-新建, 1-发布中, 2-待确认, 3-已拒绝, 4-已确认, 5-已归档 6-已作废)", position = 11)
	@TableField("rebate_status")
	@Dict(dicCode = "rebateHeadStatus")
	@SrmLength(max = 100)
	private String rebateStatus;

	/**返利规则*/
	@ApiModelProperty(value = "返利规则", position = 12)
	@TableField("rebate_rule")
	@SrmLength(max = 100)
	private String rebateRule;

	/**返利方向*/
	@ApiModelProperty(value = "返利方向", position = 13)
	@TableField("rebate_direction")
	@Dict(dicCode = "srmRebateDirection")
	@SrmLength(max = 100)
	private String rebateDirection;

	/**返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)*/
	@ApiModelProperty(value = "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)", position = 14)
	@TableField("rebate_type")
	@Dict(dicCode = "srmRebateType")
	@SrmLength(max = 100)
	private String rebateType;

	/**返利形式(0-冲抵货款, 1-收款, 2-实物)*/
	@ApiModelProperty(value = "返利形式(0-冲抵货款, 1-收款, 2-实物)", position = 15)
	@TableField("rebate_form")
	@Dict(dicCode = "srmRebateForm")
	@SrmLength(max = 100)
	private String rebateForm;

	/**未收金额*/
	@ApiModelProperty(value = "未收金额", position = 16)
	@TableField("outstanding_amount")
	@SrmLength(max = 12)
	private BigDecimal outstandingAmount;

	/**实收金额*/
	@ApiModelProperty(value = "实收金额", position = 17)
	@TableField("received_amount")
	@SrmLength(max = 12)
	private BigDecimal receivedAmount;

	/**确认金额*/
	@ApiModelProperty(value = "确认金额", position = 18)
	@TableField("confirm_amount")
	@SrmLength(max = 12)
	private BigDecimal confirmAmount;

	/**返利金额*/
	@ApiModelProperty(value = "返利金额", position = 19)
	@TableField("rebate_amount")
	@SrmLength(max = 12)
	private BigDecimal rebateAmount;

	/**返利数量*/
	@ApiModelProperty(value = "返利数量", position = 18)
	@TableField("rebate_quantity")
	@SrmLength(max = 12)
	private BigDecimal rebateQuantity;

	/**计算结果(1未计算 2计算中 3计算失败 4计算成功)*/
	@ApiModelProperty(value = "计算结果(1未计算 2计算中 3计算失败 4计算成功)", position = 14)
	@TableField("calculate_result")
	@SrmLength(max = 100)
	@Dict(dicCode = "srmCalculateResult")
	private String calculateResult;

	/**币别*/
	@ApiModelProperty(value = "币别", position = 44)
	@TableField("currency")
	@Dict(dicCode = "srmCurrency")
	@SrmLength(max = 100)
	private String currency;

	/**来源限制*/
	@ApiModelProperty(value = "来源限制", position = 20)
	@TableField("source_restriction")
	private String sourceRestriction;

	/**来源限制*/
	@ApiModelProperty(value = "来源限制", position = 19)
	@TableField("source_restriction_text")
	private String sourceRestrictionText;

	/**门店限制*/
	@ApiModelProperty(value = "门店限制", position = 21)
	@TableField("store_restriction")
	private String storeRestriction;

	/**门店限制*/
	@ApiModelProperty(value = "门店限制", position = 20)
	@TableField("store_restriction_text")
	private String storeRestrictionText;
    /**支付方式：收款时，必填，数据字典，单选 票折、电汇、实物、现金、银行转账、微信、支付宝、网银、现金支票、转账支票、银行本票、银行汇票、银行承兑汇票、商业承兑汇票*/
    @ApiModelProperty(value = "支付方式：收款时，必填，数据字典，单选 票折、电汇、实物、现金、银行转账、微信、支付宝、网银、现金支票、转账支票、银行本票、银行汇票、银行承兑汇票、商业承兑汇票", position = 22)
	@TableField("pay_type")
	@Dict(dicCode = "srmRebatePayType")
	@SrmLength(max = 100)
	private String payType;

	/**返利商品*/
	@ApiModelProperty(value = "返利商品", position = 23)
	@TableField("rebate_product")
	private String rebateProduct;

	/**返利商品*/
	@ApiModelProperty(value = "返利商品", position = 22)
	@TableField("rebate_product_text")
	private String rebateProductText;

	/**结算方名称*/
	@ApiModelProperty(value = "结算方名称", position = 24)
	@TableField("receiver_name")
	@SrmLength(max = 100)
	private String receiverName;

	/**单据开始日期*/
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "单据开始日期", position = 25)
	@TableField("begin_date")
	private Date beginDate;

	/**单据结束日期*/
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "单据结束日期", position = 26)
	@TableField("end_date")
	private Date endDate;

	/**采购负责人*/
	@ApiModelProperty(value = "采购负责人", position = 27)
	@TableField("purchase_principal")
	@SrmLength(max = 100)
	private String purchasePrincipal;

	/**销售负责人*/
	@ApiModelProperty(value = "销售负责人", position = 28)
	@TableField("sale_principal")
	@SrmLength(max = 100)
	private String salePrincipal;

	/**是否协同*/
	@ApiModelProperty(value = "是否协同", position = 29)
	@TableField("is_teamwork")
	@Dict(dicCode = "srmSupplierCoordinationWay")
	@SrmLength(max = 100)
	private String teamwork;

	/**是否审批*/
	@ApiModelProperty(value = "是否审批", position = 30)
	@TableField("is_audit")
	@Dict(dicCode="yn")
	@SrmLength(max = 100)
	private String audit;

	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批*/
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批", position = 31)
	@TableField("audit_status")
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;

	/**审批流程编号*/
	@ApiModelProperty(value = "审批流程编号", position = 32)
	@TableField("flow_id")
	@SrmLength(max = 50)
	private String flowId;

	/**模板编号*/
	@ApiModelProperty(value = "模板编号", position = 33)
	@TableField("template_number")
	@SrmLength(max = 100)
	private String templateNumber;

	/**模板名称*/
	@ApiModelProperty(value = "模板名称", position = 34)
	@TableField("template_name")
	@SrmLength(max = 100)
	private String templateName;

	/**模板版本*/
	@ApiModelProperty(value = "模板版本", position = 35)
	@TableField("template_version")
	@SrmLength(max = 11)
	private String templateVersion;

	/**模板账号*/
	@ApiModelProperty(value = "模板账号", position = 36)
	@TableField("template_account")
	@SrmLength(max = 50)
	private String templateAccount;

	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 37)
	@TableField("extend_fields")
	private String extendFields;

	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 38)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 39)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 40)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 41)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 42)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 43)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 44)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 45)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 46)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 47)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/**来源id*/
	@ApiModelProperty(value = "来源id", position = 48)
	@TableField("source_id")
	@SrmLength(max = 50)
	private String sourceId;

	/**来源类型*/
	@ApiModelProperty(value = "来源类型", position = 49)
	@TableField("source_type")
	@SrmLength(max = 100)
	private String sourceType;

	/**来源系统*/
	@ApiModelProperty(value = "来源系统", position = 50)
	@TableField("source_system")
	@SrmLength(max = 100)
	@Dict(dicCode = "srmSourceSystemType")
	private String sourceSystem;

	/**回写状态: 0未推送，1已推送，2推送失败，3无需推送*/
	@ApiModelProperty(value = "回写状态: 0未推送，1已推送，2推送失败，3无需推送", position = 51)
	@TableField("return_state")
	@Dict(dicCode = "returnState")
	@SrmLength(max = 100)
	private String returnState;

	/**接口返回信息*/
	@ApiModelProperty(value = "接口返回信息", position = 52)
	@TableField("interface_msg")
	@SrmLength(max = 1000)
	private String interfaceMsg;

	//附属字段
	/**参与数量*/
	@TableField(exist = false)
	@ApiModelProperty(value = "参与数量", position = 81)
	private Integer participateQuantity;

	/**拒绝原因*/
	@TableField("reject_reason")
	@ApiModelProperty(value = "拒绝原因", position = 72)
	private String rejectReason;

	/**收款状态*/
	@TableField("collection_status")
	@Dict(dicCode = "collectionStatus")
	@SrmLength(max = 100)
	private String collectionStatus;

	/**开票状态*/
	@TableField("voucher_status")
	@Dict(dicCode = "InvoiceStatus")
	@SrmLength(max = 100)
	private String voucherStatus;

	/**合同编号*/
	@TableField("contract_number")
	@SrmLength(max = 100)
	private String contractNumber;

	/**合同名称*/
	@TableField("contract_name")
	@SrmLength(max = 100)
	private String contractName;

	/**合同类型*/
	@TableField("contract_type")
	@SrmLength(max = 100)
	@Dict(dicCode = "srmContractType")
	private String contractType;

	/**差异调整类型*/
	@TableField("adjustment_type")
	@SrmLength(max = 100)
	@Dict(dicCode = "adjustmentType")
	private String adjustmentType;

	/**是否调整金额*/
	@TableField("is_adjustment_amount")
	@SrmLength(max = 100)
	@Dict(dicCode = "yn")
	private String isAdjustmentAmount;

	/**调整金额类型*/
	@TableField("adjustment_amount_type")
	@SrmLength(max = 100)
	@Dict(dicCode = "adjustmentAmountType")
	private String adjustmentAmountType;

	/**变更负责人*/
	@TableField("changed_principal")
	@SrmLength(max = 100)
	private String changedPrincipal;

	/**是否应收应付*/
	@TableField("is_ap_ar")
	@SrmLength(max = 100)
	@Dict(dicCode = "yn")
	private String isApAr;

	/**分销商*/
	@TableField("distributor")
	@SrmLength(max = 100)
	private String distributor;

	/**单据中供应商与付款方是否一致*/
	@TableField("is_same_supplier_payer")
	@SrmLength(max = 100)
	@Dict(dicCode = "yn")
	private String isSameSupplierPayer;

}
