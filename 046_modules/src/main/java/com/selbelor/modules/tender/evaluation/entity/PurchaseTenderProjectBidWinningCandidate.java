/*
 * Maps one row of the purchase_tender_project_bid_winning_candidate table through MyBatis-Plus,
 * with each persisted field bound to its column by @TableField, while Lombok @Data generates
 * getters, setters, equals, hashCode and toString. A row ties one supplier to a tender project and
 * subpackage, and to an evaluation record through evaInfoId. It carries that supplier's score,
 * quote and evaluated price as BigDecimal, plus status and process codes held as strings. Fields
 * marked @Excel take part in spreadsheet export and import, so evaInfoId, evaPrice, checkType,
 * processType and currentStep are left out of sheets. checkType, processType and currentStep also
 * carry @Dict keys that name the code dictionaries their values belong to. Each field carries an
 * @SrmLength limit, and a change to a column width should keep the matching limit in step.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 中标候选人表
 */
@Data
@TableName("purchase_tender_project_bid_winning_candidate")
@Tag(name = "purchase_tender_project_bid_winning_candidate对象", description = "中标候选人表")
public class PurchaseTenderProjectBidWinningCandidate extends BaseEntity {

    /**
     * Fixed serialization id, used if instances are serialized through the base type. Keeping it
     * at 1L lets previously serialized objects still load after compatible field changes. Changing
     * it makes those stored streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商账号
     */
    @Excel(name = "供应商账号", width = 15)
    @TableField("supplier_account")
    @Schema(description = "供应商账号")
    @SrmLength(max = 50)
    private String supplierAccount;
    /**
     * 供应商名称
     */
    @Excel(name = "供应商名称", width = 15)
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 分包Id
     */
    @Excel(name = "分包Id", width = 15)
    @TableField("subpackage_id")
    @Schema(description = "分包Id")
    @SrmLength(max = 50)
    private String subpackageId;
    /**
     * 项目ID
     */
    @Excel(name = "项目ID", width = 15)
    @TableField("tender_project_id")
    @Schema(description = "项目ID")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**
     * 采购评标信息Id
     */
    @TableField("eva_info_id")
    @Schema(description = "采购评标信息Id")
    @SrmLength(max = 50)
    private String evaInfoId;
    /**
     * 评标分数
     */
    @Excel(name = "评标分数", width = 15)
    @TableField("total_score")
    @Schema(description = "评标分数")
    @SrmLength(max = 12)
    private BigDecimal totalScore;
    /**
     * 投标报价
     */
    @Excel(name = "投标报价", width = 15)
    @TableField("quote")
    @Schema(description = "投标报价")
    @SrmLength(max = 12)
    private BigDecimal quote;
    /**
     * 供应商投标评标价
     */
    @Schema(description = "供应商投标评标价")
    @TableField("eva_price")
    @SrmLength(max = 12)
    private BigDecimal evaPrice;
    /**
     * 候选人状态 0-新建，1-选中，2-确认
     */
    @Excel(name = "候选人状态 0-新建，1-选中，2-确认", width = 15)
    @TableField("candidate_status")
    @Schema(description = "候选人状态 0-新建，1-选中，2-确认")
    @SrmLength(max = 100)
    private String candidateStatus;
    /**
     * 审查方式 0-预审 1-后审
     */
    @Schema(description = "审查方式 0-预审 1-后审")
    @TableField("check_type")
    @Dict("tenderCheckType")
    @SrmLength(max = 100)
    private String checkType;

    /**
     * 招标程序 0-一步法 1-二步法
     */
    @Schema(description = "招标程序 0-一步法 1-二步法")
    @TableField("process_type")
    @Dict("processType")
    @SrmLength(max = 100)
    private String processType;
    /**
     * 招标程序步骤：0-第一步、1-第二步
     */
    @TableField("current_step")
    @Schema(description = "招标程序步骤：0-第一步、1-第二步")
    @SrmLength(max = 100)
    @Dict("resultTenderEvaluationPeriod")
    private String currentStep;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

    @Excel(name = "作废", width = 15)
    @TableField(exist = false)
    @Schema(description = "作废")
    @SrmLength(max = 100)
    private String invalid;
}
