/*
 * Maps one row of the els_system_set table, a system configuration item, to a MyBatis-Plus entity,
 * binding each field to its column by @TableField and inheriting the rest from BaseEntity. Lombok
 * generates the accessors, toString and a no-arg constructor. Because callSuper is false, equals
 * and hashCode compare only the fields declared here, so two items with equal values here but
 * different BaseEntity fields count as equal. Each column also carries an @SrmLength maximum with
 * a display title and i18n key. itemType and configurationClassification are tagged through @Dict
 * with the dictionary codes systemSetType and configurationItemClassification.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * @Description: els_system_set
 */

@Data
@EqualsAndHashCode(callSuper = false)
@TableName(value = "els_system_set")
@Tag(name = "els_system_set对象", description = "系统参数设置")
@NoArgsConstructor
@ToString
public class ElsSystemSet extends BaseEntity {

    /**
     * Fixes the serialization version at 1L instead of letting Java derive one from the class
     * shape, so adding or removing a field here does not by itself change the version or make
     * earlier serialized instances unreadable. Default serialization then fills any field missing
     * from an old stream with null. It also ignores a field that is present in the stream but no
     * longer declared here.
     */
    private static final long serialVersionUID =  1L;

    /**配置项编码*/
    @Schema(description = "配置项编码")
    @TableField(value = "item_code")
    @SrmLength(max = 100, scopeTitle = "配置项编码", scopeI18key = "")
    private java.lang.String itemCode;    
    /**配置项名称*/
    @Schema(description = "配置项名称")
    @TableField(value = "item_name")
    @SrmLength(max = 100, scopeTitle = "配置项名称", scopeI18key = "i18n_title_configurationCode")
    private java.lang.String itemName;

    /**配置项名称 多语言*/
    @Schema(description = "配置项名称")
    @TableField(value = "item_name_i18n_key")
    @SrmLength(max = 100, scopeTitle = "配置项名称", scopeI18key = "i18n_title_configurationName")
    private java.lang.String itemNameI18nKey;

    /**配置项描述*/
    @Schema(description = "配置项描述")
    @TableField(value = "item_desc")
    @SrmLength(max = 1000, scopeTitle = "配置项描述", scopeI18key = "i18n_title_configurationDesc")
    private java.lang.String itemDesc;

    /**配置项描述 多语言*/
    @Schema(description = "配置项描述")
    @TableField(value = "item_desc_i18n_key")
    @SrmLength(max = 1000, scopeTitle = "配置项描述", scopeI18key = "i18n_title_configurationDesc")
    private java.lang.String itemDescI18nKey;
    /**配置项类型*/
    @Schema(description = "配置项类型")
    @TableField(value = "item_type")
    @Dict("systemSetType")
    @SrmLength(max = 100, scopeTitle = "配置项类型", scopeI18key = "i18n_title_configurationType")
    private java.lang.String itemType;
    /**字典编码*/
    @Schema(description = "字典编码")
    @TableField(value = "dict_code")
    @SrmLength(max = 100, scopeTitle = "字典编码", scopeI18key = "i18n_field_dictCode")
    private java.lang.String dictCode;
    /**默认值*/
    @Schema(description = "默认值")
    @TableField(value = "default_value")
    @SrmLength(max = 100, scopeTitle = "默认值", scopeI18key = "i18nKey")
    private java.lang.String defaultValue;

    /**sequence*/
    @Schema(description = "序号")
    @TableField(value = "sequence_number")
    @SrmLength(max = 4, scopeTitle = "序号", scopeI18key = "i18n_alert_seq")
    private java.lang.Integer sequenceNumber;
    /**备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private java.lang.String remark;
    /**fbk1*/
    @Schema(description = "备用字段1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "")
    private java.lang.String fbk1;
    /**fbk2*/
    @Schema(description = "备用字段2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "")
    private java.lang.String fbk2;
    /**fbk3*/
    @Schema(description = "备用字段3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "")
    private java.lang.String fbk3;
    /**fbk4*/
    @Schema(description = "备用字段4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "")
    private java.lang.String fbk4;
    /**fbk5*/
    @Schema(description = "备用字段5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "")
    private java.lang.String fbk5;

    /**
     * 配置项分类
     */
    @Dict("configurationItemClassification")
    @Schema(description = "配置项分类")
    @TableField(value = "configuration_classification")
    @SrmLength(max = 100, scopeTitle = "配置项分类", scopeI18key = "")
    private String configurationClassification;

    /**
     * 配置项排序
     */
    @Schema(description = "配置项排序")
    @TableField(value = "configuration_sort")
    @SrmLength(max = 100, scopeTitle = "配置项排序", scopeI18key = "")
    private Integer configurationSort;
}
