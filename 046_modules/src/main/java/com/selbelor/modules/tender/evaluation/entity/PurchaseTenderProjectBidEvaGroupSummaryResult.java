/*
 * Maps one row of the purchase_tender_project_bid_eva_group_summary_result table through
 * MyBatis-Plus, pairing a supplier with an evaluation group, project, subpackage and expert task
 * head, plus that group's summary score or pass result. Lombok generates the accessors, and
 * because equality is built with callSuper set to false, two instances compare equal on the fields
 * declared here even when inherited BaseHeadEntity fields differ. Fields with @Dict are labelled
 * through the named dictionaries, and @SrmLength caps field lengths.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @desc 采购评标汇总结果表
 */
@Data
@TableName("purchase_tender_project_bid_eva_group_summary_result")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_tender_project_bid_eva_group_summary_result对象", description = "采购评标汇总结果表")
public class  PurchaseTenderProjectBidEvaGroupSummaryResult extends BaseHeadEntity {

    /**
     * 版本号
     */
    private static final long serialVersionUID = 1L;

    /**
     * Together with supplierName, this identifies whose bid the summary belongs to; the account
     * allows at most 50 characters and the name at most 100.
     */
    @Schema(description = "供应商账号")
    @TableField(value = "supplier_account")
    @SrmLength(max=50)
    private  String supplierAccount;

    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max=100)
    private  String supplierName;

    /**
     * This and the following id fields are plain strings capped at 50 characters and link the row
     * to its expert task, subpackage, project, evaluation group and evaluation info.
     */
    @Schema(description = "专家任务头Id")
    @TableField(value = "judges_task_head_id")
    @SrmLength(max=50)
    private  String judgesTaskHeadId;

    @Schema(description = "分包Id")
    @TableField(value = "subpackage_id")
    @SrmLength(max=50)
    private  String subpackageId;

    @Schema(description = "项目id")
    @TableField(value = "tender_project_id")
    @SrmLength(max=50)
    private  String tenderProjectId;

    @Schema(description = "条例组Id")
    @TableField(value = "eva_group_id")
    @SrmLength(max=50)
    private  String evaGroupId;

    @TableField(value = "eva_info_id")
    @Schema(description = "采购评标信息Id")
    @SrmLength(max=50)
    private String evaInfoId;

    /**
     * The type is stored as a text code from 0 to 3, so comparisons must use the string form, such
     * as "1", and not an integer.
     */
    @Schema(description = "评标类型：0-评审项,1-评分项,2-评审评分项,3-价格评审项")
    @TableField(value = "eva_group_type")
    @SrmLength(max=100)
    private  String evaGroupType;

    /**
     * BigDecimal keeps decimal scores exact, so summing or comparing them does not pick up binary
     * floating-point rounding.
     */
    @Schema(description = "汇总分数")
    @TableField(value = "score")
    @SrmLength(max=12)
    private  BigDecimal score;

    @Schema(description = "汇总结果：0-不符合，1-符合")
    @TableField(value = "result")
    @SrmLength(max=100)
    private  String result;
    /**
     * The weight is held apart from weightScore, and nothing in this class derives one from the
     * other.
     */
    @Schema(description = "权重")
    @TableField(value = "weight")
    @SrmLength(max=12)
    private  BigDecimal weight;

    @Schema(description = "报价合计")
    @TableField(value = "total_quote")
    @SrmLength(max=12)
    private  BigDecimal totalQuote;

    @Schema(description = "权重得分")
    @TableField(value = "weight_score")
    @SrmLength(max=12)
    private  BigDecimal weightScore;

    /**
     * orderBy and groupOrderBy are nullable Integers without a length cap, so callers that sort on
     * them must handle null.
     */
    @Schema(description = "排序")
    @TableField(value = "order_by")
    private  Integer orderBy;


    @Schema(description = "评标组排序")
    @TableField(value = "group_order_by")
    private  Integer groupOrderBy;

    @Schema(description = "废标: 0-正常，1-已作废")
    @TableField(value = "is_invalid")
    @SrmLength(max=100)
    private  String invalid;

    /** 审查方式 0-预审 1-后审 */
    @Schema(description = "审查方式 0-预审 1-后审")
    @TableField(value = "check_type")
    @Dict("tenderCheckType")
    @SrmLength(max=100)
    private  String checkType;

    /** 招标程序 0-一步法 1-二步法*/
    @Schema(description = "招标程序 0-一步法 1-二步法")
    @TableField(value = "process_type")
    @Dict("processType")
    @SrmLength(max=100)
    private  String processType;


    /**
     * The step code is translated through the resultTenderEvaluationPeriod dictionary, while the
     * value stored here stays the raw code.
     */
    @TableField(value = "current_step")
    @Schema(description = "招标程序步骤：0-第一步、1-第二步")
    @SrmLength(max=100)
    @Dict("resultTenderEvaluationPeriod")
    private  String currentStep;

    @Schema(description = "组长评标意见")
    @TableField(value = "remark")
    private  String remark;


    /**
     * fbk1 to fbk10 are spare text columns, each capped at 100 characters.
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max=100)
    private String fbk1;

    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max=100)
    private String fbk2;
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max=100)
    private String fbk3;
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max=100)
    private String fbk4;
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max=100)
    private String fbk5;
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max=100)
    private String fbk6;
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max=100)
    private String fbk7;
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max=100)
    private String fbk8;
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max=100)
    private String fbk9;
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max=100)
    private String fbk10;

}
