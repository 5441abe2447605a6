/*
 * Maps one row of the offline evaluation supplier table through MyBatis-Plus, one supplier per
 * evaluation record, tied to a subpackage, a tender project and an evaluation info row by string
 * ids. Scores, quote and evaluation price use BigDecimal, and the rank is an Integer. Candidate
 * and void flags are strings holding "0" or "1". @TableField is needed because the field names
 * candidate, invalid and orderBy differ from their columns is_candidate, is_invalid and order_by.
 * Lombok @Data generates the accessors, equals, hashCode and toString. The @Dict annotation on
 * currentStep ties its stored code to the resultTenderEvaluationPeriod dictionary.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 线下供应商记录表
 */
@Data
@TableName("purchase_tender_offline_bid_eva_supplier_record")
@Tag(name = "purchase_tender_offline_bid_eva_supplier_record对象", description = "线下供应商记录表")
public class PurchaseTenderOfflineBidEvaSupplierRecord extends BaseEntity {

    /**
     * Pins the version id that Java serialization checks when an instance is read back. Keeping it
     * at 1L lets serialized forms written before a field change still load. The fields then match
     * by name: columns added later, such as more spare fbk fields, stay null, and removed ones are
     * dropped. Changing this number makes earlier serialized instances fail to deserialize with
     * InvalidClassException. If it were left out, the JVM would derive the id from the class
     * structure, so adding or renaming any field here would also break those earlier forms.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商账号
     */
    @Schema(description = "供应商账号")
    @TableField(value = "supplier_account")
    @SrmLength(max = 100)
    private String supplierAccount;

    /**
     * 供应商名称
     */
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 分包Id
     */
    @Schema(description = "分包Id")
    @TableField(value = "subpackage_id")
    @SrmLength(max = 100)
    private String subpackageId;

    /**
     * 项目id
     */
    @Schema(description = "项目id")
    @TableField(value = "tender_project_id")
    @SrmLength(max = 100)
    private String tenderProjectId;

    /**
     * 评标信息Id
     */
    @Schema(description = "评标信息Id")
    @TableField(value = "eva_info_id")
    @SrmLength(max = 100)
    private String evaInfoId;

    /**
     * 汇总得分
     */
    @Schema(description = "汇总得分")
    @TableField(value = "total_score")
    @SrmLength(max = 18)
    private BigDecimal totalScore;

    /**
     * 投标报价
     */
    @Schema(description = "投标报价")
    @TableField(value = "quote")
    @SrmLength(max = 18)
    private BigDecimal quote;

    /**
     * 供应商投标评标价
     */
    @Schema(description = "供应商投标评标价")
    @TableField(value = "eva_price")
    @SrmLength(max = 18)
    private BigDecimal evaPrice;

    /**
     * 是否入围：0-否，1-是
     */
    @Schema(description = "是否入围：0-否，1-是")
    @TableField(value = "is_candidate")
    @SrmLength(max = 100)
    private String candidate;

    /**
     * 是否作废: 0-否，1-是
     */
    @Schema(description = "是否作废: 0-否，1-是")
    @TableField(value = "is_invalid")
    @SrmLength(max = 100)
    private String invalid;

    /**
     * 排名
     */
    @Schema(description = "排名")
    @TableField(value = "order_by")
    @SrmLength(max = 100)
    private Integer orderBy;

    /**
     * 审查方式 0-预审 1-后审
     */
    @Schema(description = "审查方式 0-预审 1-后审")
    @TableField(value = "check_type")
    @SrmLength(max = 100)
    private String checkType;

    /**
     * 评审阶段 0-一步法 1-两步法
     */
    @Schema(description = "评审阶段 0-一步法 1-两步法")
    @TableField(value = "process_type")
    @SrmLength(max = 100)
    private String processType;

    /**
     * 招标程序步骤：0-第一步、1-第二步
     */
    @Schema(description = "招标程序步骤：0-第一步、1-第二步")
    @TableField(value = "current_step")
    @SrmLength(max = 100)
    @Dict("resultTenderEvaluationPeriod")
    private String currentStep;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 创建人ID
     */
    @Schema(description = "创建人ID")
    @TableField("create_by_id")
    @SrmLength(max = 100)
    private String createById;

    /**
     * 修改人ID
     */
    @Schema(description = "修改人ID")
    @TableField("update_by_id")
    @SrmLength(max = 100)
    private String updateById;

}
