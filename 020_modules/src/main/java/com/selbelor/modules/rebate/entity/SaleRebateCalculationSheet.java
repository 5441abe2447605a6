package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_rebate_calculation_sheet
 */
@Data
@TableName("sale_rebate_calculation_sheet")
@Tag(name="sale_rebate_calculation_sheet对象", description="销售返利计算单表")
public class SaleRebateCalculationSheet extends BaseEntity{
	
	/** serialVersionUID */ 
	private static final long serialVersionUID = 1L;

	/**relationId*/
	@Schema(description = "relationId")
	@TableField(value = "relation_id")
	@SrmLength(max = 50)
	private String relationId;
	/**采购方els账号*/
	@Schema(description = "采购方els账号")
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;
	/**业务账号(采购账号)*/
	@Schema(description = "业务账号(采购账号)")
	@TableField(value = "bus_account")
	@SrmLength(max = 50)
	private String busAccount;
	/**供应商erp编码*/
	@Schema(description = "供应商ERP编码")
	@TableField(value = "supplier_code")
	@SrmLength(max = 100)
	private String supplierCode;
	/**供应商名称*/
	@Schema(description = "供应商名称")
	@TableField(value = "supplier_name")
	@SrmLength(max = 100)
	private String supplierName;
	/**公司代码*/
	@Schema(description = "公司代码")
	@TableField(value = "company")
	@SrmLength(max = 100)
	private String company;
	/**采购组织*/
	@Schema(description = "采购组织")
	@TableField(value = "purchase_org")
	@SrmLength(max = 100)
	private String purchaseOrg;
	/**采购组*/
	@Schema(description = "采购组")
	@TableField(value = "purchase_group")
	@SrmLength(max = 100)
	private String purchaseGroup;
	/**返利单号*/
	@Schema(description = "返利单号")
	@TableField(value = "rebate_number")
	@KeyWord
	@SrmLength(max = 100)
	private String rebateNumber;
	/**单据状态(0-新建, 1-发布中, 2-待确认, 3-已拒绝, 4-已确认, 5-已归档 6-已作废)*/
	@Schema(description = "单据状态(0-新建, 1-发布中, 2-待确认, 3-已拒绝, 4-已确认, 5-已归档 6-已作废)")
	@TableField(value = "rebate_status")
	@Dict("srmCalculationSheetStatus")
	@SrmLength(max = 100)
	private String rebateStatus;
	/**返利规则*/
	@Schema(description = "返利规则")
	@TableField(value = "rebate_rule")
	@SrmLength(max = 100)
	private String rebateRule;
	/**返利方向*/
	@Schema(description = "返利方向")
	@TableField(value = "rebate_direction")
	@Dict("srmRebateDirection")
	@SrmLength(max = 100)
	private String rebateDirection;
	/**返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)*/
	@Schema(description = "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)")
	@TableField(value = "rebate_type")
	@Dict("srmRebateType")
	@SrmLength(max = 100)
	private String rebateType;
	/**返利形式(0-冲抵货款, 1-收款, 2-实物)*/
	@Schema(description = "返利形式(0-冲抵货款, 1-收款, 2-实物)")
	@TableField(value = "rebate_form")
	@Dict("srmRebateForm")
	@SrmLength(max = 100)
	private String rebateForm;
	/**未收金额*/
	@Schema(description = "未收金额")
	@TableField(value = "outstanding_amount")
	@SrmLength(max = 12)
	private BigDecimal outstandingAmount;
	/**实收金额*/
	@Schema(description = "实收金额")
	@TableField(value = "received_amount")
	@SrmLength(max = 12)
	private BigDecimal receivedAmount;
	/**确认金额*/
	@Schema(description = "确认金额")
	@TableField(value = "confirm_amount")
	@SrmLength(max = 12)
	private BigDecimal confirmAmount;
	/**返利金额*/
	@Schema(description = "返利金额")
	@TableField(value = "rebate_amount")
	@SrmLength(max = 12)
	private BigDecimal rebateAmount;
	/**返利数量*/
	@Schema(description = "返利数量")
	@TableField(value = "rebate_quantity")
	@SrmLength(max = 12)
	private BigDecimal rebateQuantity;
	/**计算结果(1未计算 2计算中 3计算失败 4计算成功)*/
	@Schema(description = "计算结果(1未计算 2计算中 3计算失败 4计算成功)")
	@TableField(value = "calculate_result")
	@SrmLength(max = 100)
	@Dict("srmCalculateResult")
	private String calculateResult;
	/**币别*/
	@Schema(description = "币别")
	@TableField(value = "currency")
	@Dict("srmCurrency")
	@SrmLength(max = 100)
	private String currency;
	/**来源限制*/
	@Schema(description = "来源限制")
	@TableField(value = "source_restriction")
	private String sourceRestriction;
	/**来源限制*/
	@Schema(description = "来源限制")
	@TableField(value = "source_restriction_text")
	private String sourceRestrictionText;
	/**门店限制*/
	@Schema(description = "门店限制")
	@TableField(value = "store_restriction")
	private String storeRestriction;
	/**门店限制*/
	@Schema(description = "门店限制")
	@TableField(value = "store_restriction_text")
	private String storeRestrictionText;
	/**支付方式：收款时，必填，数据字典，单选 票折、电汇、实物、现金、银行转账、微信、支付宝、网银、现金支票、转账支票、银行本票、银行汇票、银行承兑汇票、商业承兑汇票*/
	@Schema(description = "支付方式：收款时，必填，数据字典，单选 票折、电汇、实物、现金、银行转账、微信、支付宝、网银、现金支票、转账支票、银行本票、银行汇票、银行承兑汇票、商业承兑汇票")
	@TableField(value = "pay_type")
	@Dict("srmRebatePayType")
	@SrmLength(max = 100)
	private String payType;
	/**返利商品*/
	@Schema(description = "返利商品")
	@TableField(value = "rebate_product")
	private String rebateProduct;
	/**返利商品*/
	@Schema(description = "返利商品")
	@TableField(value = "rebate_product_text")
	private String rebateProductText;
	/**结算方名称*/
	@Schema(description = "结算方名称")
	@TableField(value = "receiver_name")
	@SrmLength(max = 100)
	private String receiverName;
	/**单据开始日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@Schema(description = "单据开始日期")
	@TableField(value = "begin_date")
	private Date beginDate;
	/**单据结束日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@Schema(description = "单据结束日期")
	@TableField(value = "end_date")
	private Date endDate;
	/**采购负责人*/
	@Schema(description = "采购负责人")
	@TableField(value = "purchase_principal")
	@SrmLength(max = 100)
	private String purchasePrincipal;
	/**销售负责人*/
	@Schema(description = "销售负责人")
	@TableField(value = "sale_principal")
	@SrmLength(max = 100)
	private String salePrincipal;
	/**是否协同*/
	@Schema(description = "是否协同")
	@TableField(value = "is_teamwork")
	@Dict("srmSupplierCoordinationWay")
	@SrmLength(max = 100)
	private String teamwork;
	/**是否审批*/
	@Schema(description = "是否审批")
	@TableField(value = "is_audited")
	@Dict("yn")
	@SrmLength(max = 100)
	private String audited;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批*/
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批")
	@TableField(value = "audit_status")
	@Dict("srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;
	/**审批流程编号*/
	@Schema(description = "审批流程编号")
	@TableField(value = "flow_id")
	@SrmLength(max = 50)
	private String flowId;
	/**模板编号*/
	@Schema(description = "模板编号")
	@TableField(value = "template_number")
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板名称*/
	@Schema(description = "模板名称")
	@TableField(value = "template_name")
	@SrmLength(max = 100)
	private String templateName;
	/**模板版本*/
	@Schema(description = "模板版本")
	@TableField(value = "template_version")
	@SrmLength(max = 11)
	private String templateVersion;
	/**模板账号*/
	@Schema(description = "模板账号")
	@TableField(value = "template_account")
	@SrmLength(max = 50)
	private String templateAccount;
	/**扩展字段*/
	@Schema(description = "扩展字段")
	@TableField(value = "extend_fields")
	private String extendFields;
	/**fbk1*/
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@Schema(description = "fbk6")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@Schema(description = "fbk7")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@Schema(description = "fbk8")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@Schema(description = "fbk9")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@Schema(description = "fbk10")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	/**来源id*/
	@Schema(description = "来源id")
	@TableField(value = "source_id")
	@SrmLength(max = 50)
	private String sourceId;
	/**来源类型*/
	@Schema(description = "来源类型")
	@TableField(value = "source_type")
	@SrmLength(max = 100)
	private String sourceType;
	/**来源系统*/
	@Schema(description = "来源系统")
	@TableField(value = "source_system")
	@SrmLength(max = 100)
	@Dict("srmSourceSystemType")
	private String sourceSystem;
	/**回写状态: 0未推送，1已推送，2推送失败，3无需推送*/
	@Schema(description = "回写状态: 0未推送，1已推送，2推送失败，3无需推送")
	@TableField(value = "return_state")
	@Dict("returnState")
	@SrmLength(max = 100)
	private String returnState;
	/**接口返回信息*/
	@Schema(description = "接口返回信息")
	@TableField(value = "interface_msg")
	@SrmLength(max = 1000)
	private String interfaceMsg;

	/**参与数量*/
	@TableField(exist = false)
	@Schema(description = "参与数量")
	private Integer participateQuantity;
	/**拒绝原因*/
	@TableField(value = "reject_reason")
	@Schema(description = "拒绝原因")
	private String rejectReason;
}
