/*
 * Maps one row of the tender_template_library table to a MyBatis-Plus entity, with Lombok @Data
 * generating getters, setters, equals, hashCode and toString. Because callSuper is false, fields
 * inherited from BaseHeadEntity are left out of equals and hashCode, so two records that differ
 * only in inherited fields compare equal. @TableField binds each field to its column, and most
 * string fields carry an @SrmLength cap, though templateContent has none. Coded fields such as
 * templateType, projectType and status carry @Dict naming the dictionary their stored code belongs
 * to; projectType, for example, holds "0", "1" or "2".
 */
package com.selbelor.modules.tender.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: tender_template_library招标模板库
 */
@Data
@TableName("tender_template_library")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "tender_template_library对象", description = "招标模板库")
public class PurchaseTenderTemplateLibrary extends BaseHeadEntity {
    /**
     * Fixed serialization id; changing it makes instances serialized before the change fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板标题
     */
    @Schema(description = "模板标题")
    @TableField(value = "template_title")
    @SrmLength(max = 100)
    @KeyWord
    private String templateTitle;

    /**
     * 模板内容
     */
    @Schema(description = "模板内容")
    @TableField(value = "template_content")
    private String templateContent;

    /**
     * 模板库编码
     */
    @TableField(value = "template_library_number")
    @Schema(description = "模板库编码")
    @SrmLength(max = 100)
    @KeyWord
    private String templateLibraryNumber;

    /**
     * 模板类型
     */
    @TableField(value = "template_type")
    @Schema(description = "模板类型")
    @SrmLength(max = 100)
    @Dict(value = "tenderTemplateType")
    private String templateType;


    /**
     * 采购方式
     */
    @TableField(value = "purchase_type")
    @Schema(description = "采购方式")
    @Dict(value = "templatePurchaseType")
    @SrmLength(max = 100)
    private String purchaseType;

    /**
     * 项目类型:0-货物，1-工程，2-服务
     */
    @TableField(value = "project_type")
    @Schema(description = "项目类型:0-货物，1-工程，2-服务")
    @Dict(value = "tenderTemplateProjectType")
    @SrmLength(max = 100)
    private String projectType;

    /**
     * 行业分类
     */
    @TableField(value = "industry_category")
    @Schema(description = "行业分类")
    @Dict(value = "tenderIndustryCategory")
    @SrmLength(max = 100)
    private String industryCategory;

    /**
     * 业务类型
     */
    @Schema(description = "业务类型")
    @TableField(value = "business_type")
    @SrmLength(max = 100)
    @Dict(value = "variableLibraryBusinessType")
    private String businessType;

    /**
     * 状态：0：新建、1：已发布
     */
    @Schema(description = "状态：0：新建、1：已发布")
    @TableField(value = "status")
    @SrmLength(max = 100)
    @Dict(value = "templateLibraryStatus")
    private String status;

    /**
     * 备注
     */
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;

    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;


    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;


    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;


    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;


    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;


    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;


    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    @TableField(value = "template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;


    /**
     * An Integer with no length check; as a wrapper type it stays null until set.
     */
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;


    /**
     * Capped at 50 characters, half the 100 used by most other string columns in this class.
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
}
