/*
 * Maps one row of purchase_new_performance_report_head, the header of a purchaser's supplier
 * performance report, through MyBatis-Plus, with Lombok generating accessors, equals and hashCode.
 * Most string columns are capped by @SrmLength at 100, or 50 for the template account, template id
 * and supplier account; supplier fields also pass a title and i18n key to that check. Coded fields
 * such as org type, publish status, cycle, supplier class and status, and the grade held in
 * gradingScore name a dictionary, while report number, report name and org code carry @KeyWord.
 * executeTime is formatted as a date only and publishTime with seconds, in GMT+8 for Jackson
 * output. participateQuantity has no column, so generated SQL skips it.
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

import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 采购方绩效报告
 */
@Data
@TableName("purchase_new_performance_report_head")
@Tag(name = "PurchaseNewPerformanceReportHead", description = "采购方绩效报告")
@ReadConfig(value = ReadConfigType.HEAD)
public class PurchaseNewPerformanceReportHead extends BaseHeadEntity  {

    /**
     * Fixed version id that Java serialization compares when reading an object back, which matters
     * only if the parent class makes this entity Serializable. Keeping it at 1L while fields are
     * added or removed lets older serialized copies still load, with unknown fields dropped and
     * missing ones left null. Changing it makes those copies fail with InvalidClassException
     * instead.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @SrmLength(max = 100)
    @TableField(value = "template_number")
    private String templateNumber;

    /**
     * 模板名称
     */
    @SrmLength(max = 100)
    @TableField(value = "template_name")
    private String templateName;

    /**
     * 模板版本
     */
    @SrmLength(max = 100)
    @TableField(value = "template_version")
    private String templateVersion;

    /**
     * 模板账号
     */
    @SrmLength(max = 50)
    @TableField(value = "template_account")
    private String templateAccount;

    /**
     * 单据编号
     */
    @SrmLength(max = 100)
    @TableField(value = "doc_number")
    private String docNumber;

    /**
     * 关联id
     */
    @SrmLength(max = 100)
    @TableField(value = "relation_id")
    private String relationId;

    /**
     * 报告id
     */
    @SrmLength(max = 100)
    @TableField(value = "report_id")
    private String reportId;

    /**
     * 报告编号
     */
    @KeyWord
    @SrmLength(max = 100)
    @TableField(value = "report_number")
    private String reportNumber;

    /**
     * 报告名称
     */
    @KeyWord
    @SrmLength(max = 100)
    @TableField(value = "report_name")
    private String reportName;

    /**
     * 绩效模板id
     */
    @SrmLength(max = 50)
    @TableField(value = "performance_template_id")
    private String performanceTemplateId;

    /**
     * 绩效模板编号
     */
    @SrmLength(max = 100)
    @TableField(value = "performance_template_number")
    private String performanceTemplateNumber;

    /**
     * 绩效模板名称
     */
    @SrmLength(max = 100)
    @TableField(value = "performance_template_name")
    private String performanceTemplateName;

    /**
     * 组织类型
     */
    @Dict("orgCategoryCode")
    @SrmLength(max = 100)
    @TableField(value = "org_type")
    private String orgType;

    /**
     * 组织编码
     */
    @KeyWord
    @SrmLength(max = 100)
    @TableField(value = "org_code")
    private String orgCode;

    /**
     * 组织名称
     */
    @SrmLength(max = 100)
    @TableField(value = "org_name")
    private String orgName;

    /**
     * 发布状态
     */
    @Dict("srmSendStatus")
    @SrmLength(max = 100)
    @TableField(value = "publish_status")
    private String publishStatus;

    /**
     * 评估周期
     */
    @Dict("assessmentCycle")
    @SrmLength(max = 100)
    @TableField(value = "assessment_cycle")
    private String assessmentCycle;

    /**
     * 评估时间范围
     */
    @SrmLength(max = 100)
    @TableField(value = "assessment_time_range")
    private String assessmentTimeRange;

    /**
     * 执行时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @TableField(value = "execute_time")
    private Date executeTime;

    /**
     * 发布时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "publish_time")
    private Date publishTime;

    /**
     * 供应商账号
     */
    @SrmLength(max = 50, scopeTitle = "供应商账号", scopeI18key = "i18n_title_supplierAccount")
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**
     * 供应商名称
     */
    @SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "i18n_field_supplierName")
    @TableField(value = "supplier_name")
    private String supplierName;

    /**
     * 供应商编码
     */
    @SrmLength(max = 100, scopeTitle = "供应商编码",scopeI18key = "i18n_field_toCompanyCode")
    @TableField(value = "supplier_code")
    private String supplierCode;

    /**
     * 供应商分类
     */
    @SrmLength(max = 100, scopeTitle = "供应商分类",scopeI18key = "i18n_field_supplierClassify")
    @Dict("Supplier_class2")
    @TableField(value = "supplier_classify")
    private String supplierClassify;

    /**
     * 供应商状态
     */
    @SrmLength(max = 100, scopeTitle = "供应商状态", scopeI18key = "i18n_field_supplierStatus")
    @Dict("srmSupplierStatus")
    @TableField(value = "supplier_status")
    private String supplierStatus;

    /**
     * 得分
     */
    @SrmLength(max = 12, scopeTitle = "得分",scopeI18key = "i18n_field_score")
    @TableField(value = "score")
    private BigDecimal score;

    /**
     * 绩效等级
     */
    @SrmLength(max = 100, scopeTitle = "绩效等级",scopeI18key = "i18n_field_performanceRate")
    @Dict("performanceLevel")
    @TableField(value = "grading_score")
    private String gradingScore;

    /**
     * 扩展字段1
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk1")
    private String fbk1;

    /**
     * 扩展字段2
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk2")
    private String fbk2;

    /**
     * 扩展字段3
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk3")
    private String fbk3;

    /**
     * 扩展字段4
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk4")
    private String fbk4;

    /**
     * 扩展字段5
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk5")
    private String fbk5;

    /**
     * 扩展字段6
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk6")
    private String fbk6;

    /**
     * 扩展字段7
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk7")
    private String fbk7;

    /**
     * 扩展字段8
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk8")
    private String fbk8;

    /**
     * 扩展字段9
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk9")
    private String fbk9;

    /**
     * 扩展字段10
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk10")
    private String fbk10;

    /**
     * 参与数量
     */
    @TableField(exist = false)
    private Integer participateQuantity;
}
