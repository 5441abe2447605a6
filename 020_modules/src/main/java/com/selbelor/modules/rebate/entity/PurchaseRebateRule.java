/*
 * Maps one purchase rebate rule row of table purchase_rebate_rule onto a MyBatis-Plus entity, with
 * one field per column named in its TableField annotation. Lombok's Data generates getters,
 * setters, equals, hashCode and toString. By Lombok's default, equals and hashCode compare only
 * the fields declared here and not those inherited from BaseEntity. Date fields are written to and
 * read from JSON as yyyy-MM-dd in GMT+8, and Spring binds them from request parameters in the same
 * pattern. Only participateQuantity is kept out of SQL, through TableField(exist = false).
 */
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

import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_rebate_rule对象
 */
@NoArgsConstructor
@Data
@TableName("purchase_rebate_rule")
@Tag(name="purchase_rebate_rule对象", description="采购返利规则表")
public class PurchaseRebateRule extends BaseEntity {

    /**
     * A fixed serialization id keeps the serialized form stable across recompiles, and changing it
     * stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each String field carries its column's maximum length through SrmLength, here 100, and the
     * other fields follow the same pattern with their own limits.
     */
    @Schema(description = "返利规则名称")
    @TableField("rule_name")
    @SrmLength(max = 100)
    private String ruleName;
    /**
     * JsonFormat drops the time of day when writing JSON and converts in GMT+8, so an instant at
     * 20:00 UTC serializes as the following calendar day; DateTimeFormat only covers form and
     * query parameters, not JSON bodies.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "返利兑换期限")
    @TableField("rebate_redemption_period")
    private Date rebateRedemptionPeriod;
    /**
     * Holds a relation identifier of up to 50 characters, the same limit used for other id-like
     * columns such as flowId and sourceId.
     */
    @Schema(description = "relationId")
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * The supplier's account on the counterpart side, kept separate from supplierCode, which holds
     * the supplier's ERP code.
     */
    @Schema(description = "供应商ELS号")
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * Supplier ERP code, allowed twice the length of toElsAccount (100 against 50).
     */
    @Schema(description = "供应商ERP编码")
    @TableField("supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * Display name of the counterpart unit, stored as free text beside its codes.
     */
    @Schema(description = "对方单位名称")
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 公司代码
     */
    @Schema(description = "公司代码")
    @TableField("company")
    @SrmLength(max = 100)
    private String company;

    /**
     * 组织
     */
    @Schema(description = "采购组织")
    @TableField("purchase_org")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 组
     */
    @Schema(description = "采购组")
    @TableField("purchase_group")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**
     * 返利合同编号
     */
    @Schema(description = "合同编号")
    @TableField("rebate_contract_number")
    @SrmLength(max = 100)
    private String rebateContractNumber;

    /**
     * 失效标识(0-否，1-是)
     */
    @Schema(description = "失效标识(0-否，1-是)")
    @TableField("invalid_status")
    @Dict("yn")
    @SrmLength(max = 100)
    private String invalidStatus;

    /**
     * 返利规则编号
     */
    @Schema(description = "规则编号")
    @TableField("rule_number")
    @KeyWord
    @SrmLength(max = 100)
    private String ruleNumber;
    /**
     * 返利规则状态(0-新建, 1-发布中, 2-待确认, 3-已拒绝, 4-已确认, 5-已作废, 6-已失效)
     */
    @Schema(description = "单据状态(0-新建, 1-发布中, 2-待确认, 3-已拒绝, 4-已确认, 5-已作废, 6-已失效)")
    @TableField("rule_status")
    @Dict("srmRebateRuleStatus")
    @SrmLength(max = 100)
    private String ruleStatus;
    /**
     * 返利方向
     */
    @Schema(description = "返利方向")
    @TableField("rebate_direction")
    @Dict("srmRebateDirection")
    @SrmLength(max = 100)
    private String rebateDirection;
    /**
     * 返利类型
     */
    @Schema(description = "返利类型(0-购进返 1-配送返 2-纯销返 3-购进与配送较小值 4-配送与纯销较小值 5-回款返)")
    @TableField("rebate_type")
    @Dict("srmRebateType")
    @SrmLength(max = 100)
    private String rebateType;
    /**
     * 返利形式
     */
    @Schema(description = "返利形式(0-冲抵货款, 1-收款, 2-实物)")
    @TableField("rebate_form")
    @Dict("srmRebateForm")
    @SrmLength(max = 100)
    private String rebateForm;
    /**
     * 结算方
     */
    @Schema(description = "结算方名称")
    @TableField("receiver_name")
    @SrmLength(max = 100)
    private String receiverName;
    /**
     * 收款方式
     */
    @Schema(description = "支付方式：收款时，必填，数据字典，单选 票折、电汇、实物、现金、银行转账、微信、支付宝、网银、现金支票、转账支票、银行本票、银行汇票、银行承兑汇票、商业承兑汇票")
    @TableField("pay_type")
    @Dict("srmRebatePayType")
    @SrmLength(max = 100)
    private String payType;
    /**
     * Start of the rule's validity window, formatted like rebateRedemptionPeriod, so any time part
     * is lost when the value goes out as JSON.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "规则有效期起")
    @TableField("begin_date")
    private Date beginDate;
    /**
     * End of the validity window; nothing in this class checks that it falls on or after
     * beginDate.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "规则有效期止")
    @TableField("end_date")
    private Date endDate;
    /**
     * Purchasing-side person in charge, stored as text of up to 100 characters.
     */
    @Schema(description = "采购负责人")
    @TableField("purchase_principal")
    @SrmLength(max = 100)
    private String purchasePrincipal;
    /**
     * Sales-side counterpart to purchasePrincipal, with the same length limit.
     */
    @Schema(description = "销售负责人")
    @TableField("sale_principal")
    @SrmLength(max = 100)
    private String salePrincipal;
    /**
     * The column name is_teamwork differs from the field name, so the explicit TableField mapping
     * is required; default camel-case mapping would look for a column named teamwork.
     */
    @Schema(description = "是否协同")
    @TableField("is_teamwork")
    @Dict("srmSupplierCoordinationWay")
    @SrmLength(max = 100)
    private String teamwork;
    /**
     * Maps to is_audited in the same way as teamwork, and holds a yes/no code from the yn
     * dictionary.
     */
    @Schema(description = "是否审批")
    @TableField("is_audited")
    @Dict("yn")
    @SrmLength(max = 100)
    private String audited;
    /**
     * Holds a code from 0 to 4 as a String, for example "2" for approved and "4" for no approval
     * needed, so callers compare it as text rather than as a number.
     */
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 4.无需审批")
    @TableField("audit_status")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    /**
     * Approval flow number, of up to 50 characters, that ties the rule to its approval process.
     */
    @Schema(description = "审批流程编号")
    @TableField("flow_id")
    @SrmLength(max = 50)
    private String flowId;

    // ===========================模板信息开始===============================
    /**
     * 模板编号
     */
    @Schema(description = "模板编号")
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板名称
     */
    @Schema(description = "模板名称")
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板版本
     */
    @Schema(description = "模板版本")
    @TableField("template_version")
    @SrmLength(max = 11)
    private String templateVersion;

    /**
     * 模板账号
     */
    @Schema(description = "模板账号")
    @TableField("template_account")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField("extend_fields")
    private String extendFields;
    // ===========================模板信息结束=================================

    // ===========================拓展字段 start =================================
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * The fbk fields, numbered 1 to 10, are generic extension columns, each of up to 100
     * characters, with no meaning fixed by this class.
     */
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * This is the last of the fbk series; the source and write-back columns after it belong to the
     * same extension block.
     */
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 来源id
     */
    @Schema(description = "来源id")
    @TableField("source_id")
    @SrmLength(max = 50)
    private String sourceId;

    /**
     * 来源类型
     */
    @Schema(description = "来源类型")
    @TableField("source_type")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * 来源系统
     */
    @Schema(description = "来源系统")
    @TableField("source_system")
    @Dict("srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceSystem;

    /**
     * 回写状态
     */
    @Schema(description = "回写状态: 0未推送，1已推送，2推送失败，3无需推送")
    @TableField("return_state")
    @Dict("returnState")
    @SrmLength(max = 100)
    private String returnState;

    /**
     * 接口返回信息
     */
    @Schema(description = "接口返回信息")
    @TableField("interface_msg")
    @SrmLength(max = 1000)
    private String interfaceMsg;

    // ===========================拓展字段 end =================================

    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity ;

    /**
     * Unlike participateQuantity above, this field is persisted to reject_reason, and it carries
     * no SrmLength limit.
     */
    @TableField("reject_reason")
    @Schema(description = "拒绝原因")
    private String rejectReason ;
}
