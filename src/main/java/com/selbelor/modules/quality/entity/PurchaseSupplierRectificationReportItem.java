/*
 * Maps one row of the purchase_supplier_rectification_report_item table for MyBatis-Plus, with
 * each field bound to its column through @TableField and extra columns coming from BaseEntity.
 * Lombok's @Data generates getters, setters, equals, hashCode and toString. @Accessors(chain =
 * true) makes each setter return this, so values can be set in one chained expression. @SrmLength
 * caps each annotated text field at 50, 100 or 1000 characters. The @Dict fields hold codes that
 * belong to the named dictionary. happendTime carries only a calendar day: Jackson writes and
 * reads it as yyyy-MM-dd in GMT+8, and Spring parses request parameters with the same pattern,
 * while finishTime stays a plain string under the 100-character limit.
 */
package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_supplier_rectification_report_item
 */
@Data
@Accessors(chain = true)
@TableName("purchase_supplier_rectification_report_item")
@Tag(name = "purchase_supplier_rectification_report_item对象", description = "供应商整改行")
public class PurchaseSupplierRectificationReportItem extends BaseEntity {
    /**
     * Java serialization compares this value between a stream and the loaded class, and a mismatch
     * makes deserialization fail. Because the value stays fixed at 1, adding or removing fields
     * does not cause that failure. Fields missing from an older stream come back as null, and
     * fields the class no longer declares are ignored when the stream is read.
     */
    private static final long serialVersionUID = 1L;

    /** headId */
    @TableField("head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50)
    private String headId;

    /** 关联id */
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /** 行状态 */
    @TableField("item_status")
    @Schema(description = "行状态")
    @SrmLength(max = 100)
    private String itemStatus;

    /** 整改报告编码 */
    @TableField("report_code")
    @Schema(description = "整改报告编码")
    @SrmLength(max = 100)
    private String reportCode;

    /** toElsAccount */
    @TableField("to_els_account")
    @Schema(description = "toElsAccount")
    @SrmLength(max = 50)
    private String toElsAccount;

    /** 缺陷类型 */
    @TableField("defect_type")
    @Schema(description = "缺陷类型")
    @Dict("srmSupplierRetificationDefectType")
    @SrmLength(max = 100)
    private String defectType;

    /** 严重程度 */
    @TableField("severity")
    @Schema(description = "严重程度")
    @Dict("srmSupplierRetificationSeverity")
    @SrmLength(max = 100)
    private String severity;

    /** 发生时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("happend_time")
    @Schema(description = "发生时间")
    private Date happendTime;

    /** 发生地址 */
    @TableField("happend_address")
    @Schema(description = "发生地址")
    @SrmLength(max = 100)
    private String happendAddress;

    /** 上报人员 */
    @TableField("submiter")
    @Schema(description = "上报人员")
    @SrmLength(max = 100)
    private String submiter;

    /** 问题类型 */
    @TableField("question_type")
    @Schema(description = "问题类型")
    @SrmLength(max = 100)
    private String questionType;

    /** 问题简述 */
    @TableField("question_desc")
    @Schema(description = "问题简述")
    @SrmLength(max = 100)
    private String questionDesc;

    /** 问题详述 */
    @TableField("question_desc2")
    @Schema(description = "问题详述")
    @SrmLength(max = 1000)
    private String questionDesc2;

    /** 关联单据类型 */
    @TableField("relation_type")
    @Schema(description = "关联单据类型")
    @SrmLength(max = 100)
    private String relationType;

    /** 关联单据编号 */
    @TableField("relation_number")
    @Schema(description = "关联单据编号")
    @SrmLength(max = 100)
    private String relationNumber;

    /** 识别原因 */
    @TableField("identify_cause")
    @Schema(description = "识别原因")
    @SrmLength(max = 1000)
    private String identifyCause;

    /** 根本原因 */
    @TableField("real_cause")
    @Schema(description = "根本原因")
    @SrmLength(max = 1000)
    private String realCause;

    /** 方案类型 */
    @TableField("plan_type")
    @Schema(description = "方案类型")
    @Dict("srmRectificationPlanType")
    @SrmLength(max = 100)
    private String planType;

    /** 方案详情 */
    @TableField("plan_desc")
    @Schema(description = "方案详情")
    @SrmLength(max = 1000)
    private String planDesc;

    /** 采购方负责人 */
    @TableField("purchase_principal")
    @Schema(description = "采购方负责人")
    @SrmLength(max = 100)
    private String purchasePrincipal;

    /** 供应商负责人 */
    @TableField("sale_principal")
    @Schema(description = "供应商负责人")
    @SrmLength(max = 100)
    private String salePrincipal;

    /** 完成时间 */
    @TableField("finish_time")
    @Schema(description = "完成时间")
    @SrmLength(max = 100)
    private String finishTime;

    /** 创建人 */
    @Schema(description = "创建人", hidden = true)
    @TableField("create_by")
    private String createBy;

    /** 创建人Id */
    @Schema(description = "创建人Id", hidden = true)
    @TableField("create_by_id")
    private String createById;

    /** fbk1 */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /** fbk2 */
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /** fbk3 */
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /** fbk4 */
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /** fbk5 */
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /** fbk6 */
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /** fbk7 */
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /** fbk8 */
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /** fbk9 */
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /** fbk10 */
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /** 来源类型 */
    @TableField("source_type")
    @Schema(description = "来源类型")
    @Dict("srmSupplierRectificationSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    /** 来源单号 */
    @TableField("source_number")
    @Schema(description = "来源单号")
    @SrmLength(max = 100)
    private String sourceNumber;

}
