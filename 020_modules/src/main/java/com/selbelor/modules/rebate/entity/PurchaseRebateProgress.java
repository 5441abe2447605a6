/*
 * Holds one header row of the purchase_rebate_progress table for MyBatis-Plus, tracking how far a
 * rebate task has progressed. It records the rule identity, supplier, rebate amount and quantity,
 * validity and redemption dates, document status, template details, source details and write-back
 * state. Lombok generates the accessors, and the fields it adds on top of BaseHeadEntity map
 * one-to-one to columns. The exceptions are rebateForm and ids, which are kept in memory only.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * With callSuper = false, the generated equals and hashCode compare only the fields declared in
 * this class, so two objects that differ only in fields inherited from BaseHeadEntity count as
 * equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_rebate_progress")
@Tag(name = "purchase_rebate_progress对象", description = "返利任务完成进度头")
public class PurchaseRebateProgress extends BaseHeadEntity {
    private static final long serialVersionUID = 1L;

    @TableField(value = "rule_number")
    @Schema(description = "规则编号")
    @SrmLength(max = 100)
    @KeyWord
    private String ruleNumber;

    @TableField(value = "business_id")
    @Schema(description = "规则编号")
    @SrmLength(max = 100)
    private String businessId;

    @TableField(value = "rule_name")
    @Schema(description = "返利规则名称")
    @SrmLength(max = 100)
    @KeyWord
    private String ruleName;

    /**
     * Amount and quantity use BigDecimal, so decimal values are stored without binary
     * floating-point rounding.
     */
    @TableField(value = "rebate_amount")
    @Schema(description = "返利金额")
    @SrmLength(max = 12)
    private BigDecimal rebateAmount;

    @TableField(value = "rebate_quantity")
    @Schema(description = "返利数量")
    @SrmLength(max = 12)
    private BigDecimal rebateQuantity;

    @TableField(value = "to_els_account")
    @Schema(description = "供应商ELS号")
    @SrmLength(max = 50)
    private String toElsAccount;

    @TableField(value = "supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;

    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * JSON output formats the date in GMT+8 and drops the time part, so an instant at 20:00 UTC is
     * written as the next calendar day. Request parameters are parsed with the same yyyy-MM-dd
     * pattern.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "begin_date")
    @Schema(description = "规则有效期起")
    private Date beginDate;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "end_date")
    @Schema(description = "规则有效期止")
    private Date endDate;

    /**
     * The redemption deadline is held as a plain date with the same GMT+8 day formatting as the
     * validity range above.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "rebate_redemption_period")
    @Schema(description = "返利兑换期限")
    private Date rebateRedemptionPeriod;

    @TableField(value = "rule_status")
    @Schema(description = "单据状态(0-新建, 1-发布中, 2-待确认, 3-已拒绝, 4-已确认, 5-已作废, 6-已失效)")
    @SrmLength(max = 100)
    @Dict("srmRebateRuleStatus")
    private String ruleStatus;

    @TableField(value = "purchase_principal")
    @Schema(description = "采购负责人")
    @SrmLength(max = 100)
    private String purchasePrincipal;

    @TableField(value = "sale_principal")
    @Schema(description = "销售负责人")
    @SrmLength(max = 100)
    private String salePrincipal;

    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;

    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * templateVersion is an Integer, so null is allowed when no template version is set.
     */
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 11)
    private Integer templateVersion;

    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 100)
    private String templateAccount;

    @TableField(value = "create_by_id")
    @Schema(description = "创建人ID")
    @SrmLength(max = 50)
    private String createById;

    @TableField(value = "update_by_id")
    @Schema(description = "修改人ID")
    @SrmLength(max = 50)
    private String updateById;

    /**
     * extendFields carries no SrmLength limit, unlike the other string columns.
     */
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private String extendFields;

    /**
     * fbk1 to fbk10 are ten spare string columns, each capped at 100 characters.
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    @TableField(value = "source_id")
    @Schema(description = "来源id")
    @SrmLength(max = 100)
    private String sourceId;

    @TableField(value = "source_type")
    @Schema(description = "来源类型")
    @SrmLength(max = 100)
    private String sourceType;

    @TableField(value = "source_system")
    @Schema(description = "来源系统")
    @SrmLength(max = 100)
    private String sourceSystem;

    /**
     * The write-back state uses string codes: 0 for not pushed, 1 for pushed, 2 for push failed
     * and 3 for no push needed.
     */
    @TableField(value = "return_state")
    @Schema(description = "回写状态: 0未推送，1已推送，2推送失败，3无需推送")
    @SrmLength(max = 100)
    private String returnState;

    /**
     * interfaceMsg allows up to 1000 characters so a longer interface reply can be kept.
     */
    @TableField(value = "interface_msg")
    @Schema(description = "接口返回信息")
    @SrmLength(max = 1000)
    private String interfaceMsg;

    /**
     * Because exist = false, MyBatis-Plus leaves rebateForm out of its generated SQL. The value
     * only travels with the object, for example in JSON.
     */
    @TableField(exist = false)
    private String rebateForm;

    /**
     * ids is also excluded from generated SQL and is never persisted.
     */
    @TableField(exist = false)
    private String ids;
}
