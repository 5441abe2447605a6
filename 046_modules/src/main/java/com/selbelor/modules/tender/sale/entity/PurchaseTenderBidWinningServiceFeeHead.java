/*
 * Maps one row of purchase_tender_bid_winning_service_fee_head, the winning-bid service fee record
 * for a supplier on a subpackage of a tender project, through MyBatis-Plus, with each field tied
 * to its column by TableField. Lombok Data generates the accessors, equals, hashCode and toString,
 * so callers and the mapper reach every field through those methods. Status, combination,
 * paymentType and audited carry Dict codes, while amounts use BigDecimal so that due and paid fees
 * keep exact decimal values. Fields not declared here come from BaseHeadEntity.
 */
package com.selbelor.modules.tender.sale.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 中标服务费头表
 */
@Data
@TableName("purchase_tender_bid_winning_service_fee_head")
@Tag(name = "purchase_tender_bid_winning_service_fee_head对象", description = "中标服务费头")
public class PurchaseTenderBidWinningServiceFeeHead extends BaseHeadEntity {
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**招标项目id*/
    @TableField(value = "tender_project_id")
    @Schema(description = "招标项目id")
    private String tenderProjectId;
    /**招标项目名称*/
    @TableField(value = "tender_project_name")
    @Schema(description = "招标项目名称")
    private String tenderProjectName;
    /**招标项目编号*/
    @TableField(value = "tender_project_number")
    @Schema(description = "招标项目编号")
    private String tenderProjectNumber;
    /**分包Id*/
    @TableField(value = "subpackage_id")
    @Schema(description = "分包Id")
    private String subpackageId;
    /**分包名称*/
    @TableField(value = "subpackage_name")
    @Schema(description = "分包名称")
    private String subpackageName;
    /**供应商账号*/
    @TableField(value = "supplier_account")
    @Schema(description = "投标单位账号")
    private String supplierAccount;
    /**供应商名称*/
    @TableField(value = "supplier_name")
    @Schema(description = "投标单位名称")
    private String supplierName;
    /**缴纳状态：0-未缴纳,2-已缴纳*/
    @TableField(value = "status")
    @Schema(description = "状态：0-未缴纳,2-已缴纳")
    @Dict("tenderMarginHeadStatus")
    private String status;
    /**是否联合*/
    @TableField(value = "is_combination")
    @Schema(description = "是否联合体：0-否，1-是")
    @Dict("yn")
    private String combination;

    /**联合名称*/
    @TableField(value = "combination_name")
    @Schema(description = "联合体名称")
    private String combinationName;
    /**支付方式:0-固定金额,1-固定比例 2-差额定律累进, 3-其他方式*/
    @TableField(value = "payment_type")
    @Schema(description = "缴纳方式:0-固定金额,1-固定比例 2-差额定律累进, 3-其他方式")
    @Dict("tenderBidWinningServiceFeeHeadPaymentType")
    private String paymentType;
    /**中标金额*/
    @TableField(value = "bid_winning_amount")
    @Schema(description = "中标金额")
    private BigDecimal bidWinningAmount;
    /**应缴金额*/
    @TableField(value = "due_amount")
    @Schema(description = "应缴金额")
    private BigDecimal dueAmount;
    /**已缴金额*/
    @TableField(value = "paid_amount")
    @Schema(description = "已缴金额")
    private BigDecimal paidAmount;
    /**排名*/
    @TableField(value = "current_rank")
    @Schema(description = "排名")
    private String currentRank;
    /**是否审批*/
    @TableField(value = "is_audited")
    @Schema(description = "是否审批")
    @Dict("yn")
    private String audited;
    /**审批状态*/
    @TableField(value = "audit_status")
    @Schema(description = "审批状态")
    private String auditStatus;
    /**流程Id*/
    @TableField(value = "flow_id")
    @Schema(description = "审批流程ID")
    private String flowId;
    /**fbk1*/
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    private String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    private String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    private String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    private String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    private String fbk5;

    /**创建人id*/
    @TableField(value = "create_by_id")
    @Schema(description = "创建人ID")
    private String createById;

    /**修改人id*/
    @TableField(value = "update_by_id")
    @Schema(description = "修改人ID")
    private String updateById;

    /**
     * Starts the four template fields, which map columns template_name, template_number,
     * template_version and template_account; unlike the fields above, they carry only the Schema
     * description and no Javadoc.
     */
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    private String templateName;

    /**
     * Kept as a String like the other identifiers here, so any leading zeros or letters in the
     * stored code survive the mapping unchanged.
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编码")
    private String templateNumber;

    /**
     * The only Integer among the template fields; being boxed, it is null when the column holds no
     * value, so callers must check for null before unboxing or doing arithmetic with it.
     */
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;

    /**
     * Last mapped column; any new field added below needs its own TableField name, or MyBatis-Plus
     * falls back to its default mapping from the field name.
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    private String templateAccount;
}
