/*
 * Maps one row of table sale_new_performance_report_head to a MyBatis-Plus entity that adds report
 * fields to those inherited from BaseHeadEntity. The class has no logic of its own. Lombok @Data
 * generates the accessors that the mapper and the JSON layers use. Each field names its column
 * explicitly in @TableField, so renaming a Java field does not change the column it maps to.
 * @SrmLength sets length limits. @Dict, @KeyWord and @BusinessNumber tag selected fields for
 * handlers in the common aspect package. The two Date fields declare the same pattern separately
 * to Jackson, fastjson and Spring binding, and only Jackson is given the GMT+8 zone.
 */
package com.selbelor.modules.performance.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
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
 * @Description: 供应商绩效报告
 */
@Data
@TableName("sale_new_performance_report_head")
@Tag(name = "SaleNewPerformanceReportHead", description = "供应商绩效报告")
@ReadConfig(ReadConfigType.HEAD)
public class SaleNewPerformanceReportHead extends BaseHeadEntity {
    /**
     * This is pinned to 1L so that adding or removing fields does not change the serialization id.
     * Without it, Java would compute the id from the class structure.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板号码
     */
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * 模板账户
     */
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 单据号
     */
    @TableField(value = "doc_number")
    @SrmLength(max = 100)
    private String docNumber;

    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @SrmLength(max = 100)
    private String relationId;

    /**
     * 业务账户
     */
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 执行id
     */
    @TableField(value = "report_id")
    @SrmLength(max = 100)
    private String reportId;

    /**
     * 执行号码
     */
    @TableField(value = "report_number")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String reportNumber;

    /**
     * 执行名称
     */
    @TableField(value = "report_name")
    @KeyWord
    @SrmLength(max = 100)
    private String reportName;

    /**
     * 绩效模板ID
     */
    @TableField(value = "performance_template_id")
    @SrmLength(max = 50)
    private String performanceTemplateId;
    /**
     * 绩效模板编码
     */
    @TableField(value = "performance_template_number")
    @SrmLength(max = 100)
    private String performanceTemplateNumber;
    /**
     * 绩效模板名称
     */
    @TableField(value = "performance_template_name")
    @SrmLength(max = 100)
    private String performanceTemplateName;
    /**
     * 生效组织 类型
     */
    @TableField(value = "org_type")
    @Dict("orgCategoryCode")
    @SrmLength(max = 100)
    private String orgType;
    /**
     * 生效组织 编码
     */
    @TableField(value = "org_code")
    @KeyWord
    @SrmLength(max = 100)
    private String orgCode;
    /**
     * 生效组织 名称
     */
    @TableField(value = "org_name")
    @SrmLength(max = 100)
    private String orgName;

    /**
     * 发布状态
     */
    @TableField(value = "publish_status")
    @Dict("srmSendStatus")
    @SrmLength(max = 100)
    private String publishStatus;

    /**
     * 考核周期
     */
    @TableField(value = "assessment_cycle")
    @Dict("assessmentCycle")
    @SrmLength(max = 100)
    private String assessmentCycle;
    @TableField(value = "assessment_time_range")
    @SrmLength(max = 100)
    private String assessmentTimeRange;

    /**
     * 执行日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @TableField(value = "execute_time")
    private Date executeTime;

    /**
     * 发布日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "publish_time")
    private Date publishTime;

    /**接收方elsAccount*/
    @TableField(value = "to_els_account")
    @SrmLength(max = 50, scopeTitle = "供应商账号", scopeI18key = "i18n_title_supplierAccount")
    private String toElsAccount;
    /**供应商名称*/
    @TableField(value = "supplier_name")
    @SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "i18n_field_supplierName")
    private String supplierName;
    /**供应商编码*/
    @TableField(value = "supplier_code")
    @SrmLength(max = 100, scopeTitle = "供应商编码", scopeI18key = "i18n_field_toCompanyCode")
    private String supplierCode;
    /**供应商分类*/
    @TableField(value = "supplier_classify")
    @Dict("Supplier_class2")
    @SrmLength(max = 100, scopeTitle = "供应商分类", scopeI18key = "i18n_field_supplierClassify")
    private String supplierClassify;

    /**
     * 供应商状态
     */
    @TableField(value = "supplier_status")
    @Dict("srmSupplierStatus")
    @SrmLength(max = 100, scopeTitle = "供应商状态", scopeI18key = "i18n_field_supplierStatus")
    private String supplierStatus;

    /**
     * 得分
     */
    @TableField(value = "score")
    @SrmLength(max = 12, scopeTitle = "得分", scopeI18key = "i18n_field_score")
    private BigDecimal score;

    /**
     * 分级
     */
    @TableField(value = "grading_score")
    @Dict("performanceLevel")
    @SrmLength(max = 100, scopeTitle = "绩效等级", scopeI18key = "i18n_field_performanceRate")
    private String gradingScore;

    /**
     * fbk1-10
     */
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2 through fbk9 repeat the fbk1 pattern. Each is a separate string column with its own
     * 100-character limit and no dictionary or keyword tag, so nothing in this class gives these
     * slots a meaning.
     */
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;


}
