/*
 * Describes one row of els_excel_header, an Excel template setup. It holds the template's code,
 * name, description, implementing bean, template type, fixed template, preview flag and a column
 * definition string, all as Strings. MyBatis-Plus maps each field to the column named in its
 * TableField, so previewData reads and writes is_preview_data despite the differing name. Lombok
 * generates the accessors, toString, equals and hashCode. equals and hashCode compare only the
 * eight fields declared here, not those inherited from BaseEntity, because callSuper is left at
 * false. The SrmLength annotations set max 100 for most fields, 1000 for excelDesc and 1 for
 * previewData, while columnDefine has neither SrmLength nor a Schema description.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: excel模板配置表
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
@TableName("els_excel_header")
@Tag(name = "els_excel_header对象", description = "Excel配置")
public class ExcelHeader extends BaseEntity {

    /**
     * Kept at 1 so Java serialization still accepts ExcelHeader instances written before a
     * recompile; changing it makes older serialized objects fail with InvalidClassException, while
     * fields added under the same value are read back as null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * excel编码
     */
    @TableField(value = "excel_code")
    @Schema(description = "excel编码")
    @KeyWord
    @Dict(value = "excelImportCode")
    @SrmLength(max = 100, scopeTitle = "模板编码", scopeI18key = "i18n_field_templateNumber")
    @BusinessNumber
    private String excelCode;

    /**
     * excel名称
     */
    @TableField(value = "excel_name")
    @Schema(description = "excel名称")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
    private String excelName;

    /**
     * excel描述
     */
    @TableField(value = "excel_desc")
    @Schema(description = "excel描述")
    @KeyWord
    @SrmLength(max = 1000, scopeTitle = "模板描述", scopeI18key = "i18n_field_templateDesc")
    private String excelDesc;

    /**
     * 实现类
     */
    @TableField(value = "impl_bean")
    @Schema(description = "实现类")
    @SrmLength(max = 100, scopeTitle = "实现类", scopeI18key = "i18n_title_implementationClass")
    @Dict(value = "excelUploadOptImpl")
    private String implBean;

    /**
     * 模板类型
     */
    @TableField(value = "template_type")
    @Schema(description = "模板类型")
    @SrmLength(max = 100, scopeTitle = "模板类型", scopeI18key = "i18n_field_templateType")
    @Dict(value = "excelTemplateType")
    private String templateType;

    /**
     * 固定模板
     */
    @TableField(value = "fixed_template")
    @Schema(description = "固定模板")
    @SrmLength(max = 100, scopeTitle = "固定模板", scopeI18key = "i18n_title_fixedFormwork")
    private String fixedTemplate;

    /**
     * 是否预览
     */
    @TableField(value = "is_preview_data")
    @Schema(description = "是否预览")
    @SrmLength(max = 1, scopeTitle = "是否预览", scopeI18key = "i18n_field_KQUB_2fc21bdb")
    @Dict(value = "yn")
    private String previewData;
    /**
     * 列属性定义
     */
    @TableField(value = "column_define")
    private String columnDefine;

}
