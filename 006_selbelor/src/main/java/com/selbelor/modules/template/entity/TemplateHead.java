/*
 * Maps one row of table els_template_head to a MyBatis-Plus entity: the class-level @TableName
 * names the table, and each field's @TableField names its column. Lombok @Data generates the
 * accessors, equals, hashCode and toString; because @EqualsAndHashCode sets callSuper to false,
 * two instances compare equal on the fields declared here alone, and any fields inherited from
 * BaseEntity are ignored. The fields for business type, template status, default flag and the
 * three layouts (edit, view and approval) each carry an @Dict code; all three layouts share the
 * srmLayout code. Every field except extend has an @SrmLength limit with a display title.
 * templateNumber and templateName are marked @KeyWord, and templateNumber alone also carries
 * @BusinessNumber. The generic string columns fbk1 through fbk20 and extendField each allow up to
 * 100 characters. The Integer fields templateVersion and sortOrder carry a limit of 11.
 */
package com.selbelor.modules.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 业务模板配置
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("els_template_head")
@Tag(name = "els_template_head对象", description = "业务模板配置头")
public class TemplateHead extends BaseEntity {

    /**
     * Java serialization checks this value when reading an object back. Because it stays fixed at
     * 1L, fields can be added or removed without breaking streams already written. Changing it
     * makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务类型
     */
    @TableField(value = "business_type")
    @Schema(description = "业务类型")
    @Dict("srmBusinessType")
    @SrmLength(max = 100, scopeTitle = "业务类型", scopeI18key = "i18n_field_businessType")
    private String businessType;
    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "模板编号" ,scopeI18key = "i18n_title_templateNumber")
    @BusinessNumber
    private String templateNumber;
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
    private String templateName;
    /**
     * 版本
     */
    @TableField(value = "template_version")
    @Schema(description = "版本")
    @SrmLength(max = 11, scopeTitle = "版本", scopeI18key = "i18n_field_version")
    private Integer templateVersion;
    /**
     * 模板状态
     */
    @TableField(value = "template_status")
    @Schema(description = "模板状态")
    @Dict("srmBusTemplateStatus")
    @SrmLength(max = 100, scopeTitle = "模板状态", scopeI18key = "i18n_field_templateStatus")
    private String templateStatus;
    /**
     * 是否默认
     */
    @TableField(value = "is_default_type")
    @Schema(description = "是否默认")
    @Dict("is_default_type")
    @SrmLength(max = 100, scopeTitle = "是否默认", scopeI18key = "i18n_title_whetherDefault")
    private String defaultType;
    /**
     * 序号
     */
    @TableField(value = "sort_order")
    @Schema(description = "序号")
    @SrmLength(max = 11)
    private Integer sortOrder;
    /**
     * 编辑布局
     */
    @TableField(value = "edit_layout")
    @Schema(description = "编辑布局")
    @Dict("srmLayout")
    @SrmLength(max = 100, scopeTitle = "编辑布局", scopeI18key = "i18n_field_AtxF_3bebcf18")
    private String editLayout;
    /**
     * 查看布局
     */
    @TableField(value = "examine_layout")
    @Schema(description = "查看布局")
    @Dict("srmLayout")
    @SrmLength(max = 100, scopeTitle = "查看布局", scopeI18key = "i18n_field_mAxF_3104f0e3")
    private String examineLayout;
    /**
     * 审批布局
     */
    @TableField(value = "audit_layout")
    @Schema(description = "审批布局")
    @Dict("srmLayout")
    @SrmLength(max = 100, scopeTitle = "审批布局", scopeI18key = "i18n_field_UzxF_2b245b95")
    private String auditLayout;
    /**
    * 公司代码
    */
    @TableField(value = "company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100, scopeTitle = "公司代码", scopeI18key = "i18n_field_company")
    private String company;

    /**
     * 采购组织代码
     */
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100, scopeTitle = "采购组织", scopeI18key = "i18n_field_purchaseOrg")
    private String purchaseOrg;

    /**
     * 采购组代码
     */
    @TableField(value = "purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100, scopeTitle = "采购组", scopeI18key = "i18n_field_purchaseGroupCode")
    private String purchaseGroup;

    /**
     * 扩展
     */
    @TableField(value = "extend")
    @Schema(description = "扩展")
    private String extend;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "")
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "")
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "")
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "")
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "")
    private String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "")
    private String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "")
    private String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "")
    private String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "")
    private String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "")
    private String fbk10;
    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100, scopeTitle = "fbk11", scopeI18key = "")
    private String fbk11;
    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100, scopeTitle = "fbk12", scopeI18key = "")
    private String fbk12;
    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100, scopeTitle = "fbk13", scopeI18key = "")
    private String fbk13;
    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100, scopeTitle = "fbk14", scopeI18key = "")
    private String fbk14;
    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100, scopeTitle = "fbk15", scopeI18key = "")
    private String fbk15;
    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100, scopeTitle = "fbk16", scopeI18key = "")
    private String fbk16;
    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100, scopeTitle = "fbk17", scopeI18key = "")
    private String fbk17;
    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100, scopeTitle = "fbk18", scopeI18key = "")
    private String fbk18;
    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100, scopeTitle = "fbk19", scopeI18key = "")
    private String fbk19;
    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100, scopeTitle = "fbk20", scopeI18key = "")
    private String fbk20;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100, scopeTitle = "扩展字段", scopeI18key = "i18n_field_extendField")
    private String extendField;
}
