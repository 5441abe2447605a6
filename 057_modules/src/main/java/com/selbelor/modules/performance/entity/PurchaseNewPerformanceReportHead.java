/*
 * Maps one row of the purchase_new_performance_report_head table to an entity holding a
 * purchaser-side performance report for a supplier: the template and report references, the
 * implementing organisation, publish state, assessment cycle and dates, supplier identity, the
 * score and grade, ten custom text slots, and one count that is not stored. Lombok generates the
 * accessors, and its setters return this, so calls can be chained. Equality and hash codes use
 * only the fields declared here, not the inherited ones. Dictionary-coded fields carry @Dict with
 * their dictionary code, and string lengths are capped by @SrmLength. Execute time is serialised
 * as a date only; publish time is serialised as a date and time, and Jackson renders both in
 * GMT+8.
 */
package com.selbelor.modules.performance.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购方绩效报告
 */
@TableName("purchase_new_performance_report_head")
@ApiModel(value="PurchaseNewPerformanceReportHead", description="采购方绩效报告")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseNewPerformanceReportHead extends BaseHeadEntity {
    /**
     * A fixed serialization id means Java serialization does not compute one from the class
     * structure, so adding or removing fields does not by itself change it.
     */
    private static final long serialVersionUID = 1L;

    /**模板编号*/
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private java.lang.String templateNumber;

    /**模板名称*/
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private java.lang.String templateName;

    /**模板版本*/
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    private java.lang.String templateVersion;

    /**模板所属账号*/
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    private java.lang.String templateAccount;

    /**单据编号*/
    @TableField(value = "doc_number")
    @SrmLength(max = 100)
    private java.lang.String docNumber;

    /** 关联id */
    @TableField(value = "relation_id")
    @SrmLength(max = 100)
    private java.lang.String relationId;

    /** 报告单id */
    @TableField(value = "report_id")
    @SrmLength(max = 100)
    private java.lang.String reportId;

    /** 报告单号 */
    @TableField(value = "report_number")
    @KeyWord
    @SrmLength(max = 100)
    private String reportNumber;

    /** 报告名称 */
    @TableField(value = "report_name")
    @KeyWord
    @SrmLength(max = 100)
    private String reportName;

    /** 绩效模板id */
    @TableField(value = "performance_template_id")
    @SrmLength(max = 50)
    private java.lang.String performanceTemplateId;
    /** 绩效模板编号 */
    @TableField(value = "performance_template_number")
    @SrmLength(max = 100)
    private java.lang.String performanceTemplateNumber;
    /** 绩效模板名称 */
    @TableField(value = "performance_template_name")
    @SrmLength(max = 100)
    private java.lang.String performanceTemplateName;
    /** 实施组织类型 */
    @TableField(value = "org_type")
    @Dict(dicCode = "orgCategoryCode")
    @SrmLength(max = 100)
    private String orgType;
    /** 实施组织编码 */
    @TableField(value = "org_code")
    @KeyWord
    @SrmLength(max = 100)
    private String orgCode;
    /** 实施组织名称 */
    @TableField(value = "org_name")
    @SrmLength(max = 100)
    private String orgName;
    /** 发布状态 */
    @TableField(value = "publish_status")
    @Dict(dicCode = "srmSendStatus")
    @SrmLength(max = 100)
    private String publishStatus;
    /** 评估周期 */
    @TableField(value = "assessment_cycle")
    @Dict(dicCode = "assessmentCycle")
    @SrmLength(max = 100)
    private String assessmentCycle;
    /** 评估时间范围 */
    @TableField(value = "assessment_time_range")
    @SrmLength(max = 100)
    private String assessmentTimeRange;
    /** 执行时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @TableField(value = "execute_time")
    private Date executeTime;
    /** 发布时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "publish_time")
    private Date publishTime;
    /** 供应商账号 */
    @TableField(value = "to_els_account")
    @SrmLength(max = 50, scopeTitle = "供应商账号", scopeI18key = "i18n_title_supplierAccount")
    private String toElsAccount;
    /** 供应商名称 */
    @TableField(value = "supplier_name")
    @SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "i18n_field_supplierName")
    private String supplierName;
    /** 供应商编码 */
    @TableField(value = "supplier_code")
    @SrmLength(max = 100, scopeTitle = "供应商编码", scopeI18key = "i18n_field_toCompanyCode")
    private String supplierCode;
    /** 供应商分类 */
    @TableField(value = "supplier_classify")
    @Dict(dicCode = "Supplier_class2")
    @SrmLength(max = 100, scopeTitle = "供应商分类", scopeI18key = "i18n_field_supplierClassify")
    private String supplierClassify;
    /** 供应商状态 */
    @TableField(value = "supplier_status")
    @Dict(dicCode = "srmSupplierStatus")
    @SrmLength(max = 100, scopeTitle = "供应商状态", scopeI18key = "i18n_field_supplierStatus")
    private String supplierStatus;
    /** 得分 */
    @TableField(value = "score")
    @SrmLength(max = 12, scopeTitle = "得分", scopeI18key = "i18n_field_score")
    private BigDecimal score;
    /** 绩效等级 */
    @TableField(value = "grading_score")
    @Dict(dicCode = "performanceLevel")
    @SrmLength(max = 100, scopeTitle = "绩效等级", scopeI18key = "i18n_field_performanceRate")
    private String gradingScore;
    /** 自定义字段1 */
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * Custom field 2, in column fbk2: a free string of up to 100 characters with no dictionary
     * binding, like the other fbk slots.
     */
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * Custom field 4, in column fbk4; its length rule has no scope title or i18n key, unlike the
     * supplier fields above.
     */
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * Custom field 6, in column fbk6; like every fbk slot it maps one-to-one to the column of the
     * same name.
     */
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * Custom field 7, in column fbk7, a string of at most 100 characters.
     */
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * Custom field 8, in column fbk8, with the same 100-character cap as the other custom slots.
     */
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * Custom field 9, in column fbk9; it and fbk10 close the run of ten custom columns on this
     * head.
     */
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /** 自定义字段10 */
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;



    /** 参与报告单数量（非表字段） */
    @TableField(exist = false)
    private Integer participateQuantity;

}
