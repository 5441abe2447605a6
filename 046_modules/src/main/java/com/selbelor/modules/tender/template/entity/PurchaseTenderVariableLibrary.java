/*
 * Maps one row of the tender_variable_library table to a MyBatis-Plus entity, with each field
 * bound to a column by @TableField. Lombok @Data generates getters, setters and toString.
 * @EqualsAndHashCode(callSuper = false) makes equality compare only the fields declared here, so
 * two objects that differ only in fields inherited from BaseHeadEntity are equal. @SrmLength caps
 * text sizes, and @Dict names a dictionary for the business type, special flag and group fields.
 * @KeyWord marks the two name fields, and paramValue and paramContent have no length cap.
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
 * @Description: 招标模板变量库
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("tender_variable_library")
@Tag(name = "tender_variable_library对象", description = "招标模板变量库")
public class PurchaseTenderVariableLibrary extends BaseHeadEntity {

    /**
     * A fixed serialVersionUID keeps the serialized form readable after the class is recompiled,
     * and should change only when the field layout changes incompatibly.
     */
    private static final long serialVersionUID = 1L;

    /* ---------------------------- 数据库字段 Begin ------------------------------------*/

    /**
     * 参数名称
     */
    @Schema(description = "参数名称")
    @TableField(value = "param_name")
    @SrmLength(max = 100)
    @KeyWord
    private String paramName;

    /**
     * 显示参数名称
     */
    @Schema(description = "显示参数名称")
    @TableField(value = "show_param_name")
    @SrmLength(max = 100)
    @KeyWord
    private String showParamName;

    /**
     * 参数值
     */
    @Schema(description = "参数值")
    @TableField(value = "param_value")
    private String paramValue;

    /**
     * 示例内容
     */
    @Schema(description = "示例内容")
    @TableField(value = "param_content")
    private String paramContent;

    /**
     * 业务类型
     */
    @Schema(description = "业务类型")
    @TableField(value = "business_type")
    @SrmLength(max = 100)
    @Dict("variableLibraryBusinessType")
    private String businessType;

    /**
     * bean实现
     */
    @Schema(description = "bean实现")
    @TableField(value = "bean_name")
    @SrmLength(max = 100)
    private String beanName;

    /**
     * 是否需要特殊处理
     */
    @Schema(description = "是否需要特殊处理")
    @TableField(value = "is_special")
    @SrmLength(max = 100)
    @Dict("yn")
    private String special;

    /**
     * 分组
     */
    @Schema(description = "分组")
    @TableField(value = "group_type")
    @SrmLength(max = 100)
    @Dict("variableLibraryGroupType")
    private String groupType;

    /**
     * 状态：0：新建、1：已发布
     */
    @Schema(description = "状态：0：新建、1：已发布")
    @TableField(value = "status")
    @SrmLength(max = 100)
    private String status;

    /**
     * 备注
     */
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1 to fbk10 are ten identical spare string columns, each limited to 100 characters; this
     * class gives none of them a specific meaning, so callers decide how they are used.
     */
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
     * This is an Integer rather than an int, so an unset column stays null, and unboxing it into
     * an int without a null check throws NullPointerException.
     */
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;

    /**
     * The account is capped at 50 characters, half the 100 allowed for the other template text
     * fields.
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
}
