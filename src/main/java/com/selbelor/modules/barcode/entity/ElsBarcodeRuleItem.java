/*
 * Holds one configuration line of a barcode rule as a plain record that MyBatis-Plus maps to the
 * els_barcode_rule_item table, each field bound to the column named in its @TableField, so
 * usedCode reads and writes is_used_code. Lombok @Data generates the accessors and toString, and
 * its equals and hashCode compare only the fields declared here, not those inherited from
 * BaseEntity. headId and relationId are plain strings linking the line to other records, with no
 * check here. @SrmLength caps lengths for validation, @Dict names the code dictionary behind five
 * coded fields, and @Excel sets spreadsheet column titles, leaving headId out.
 */
package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * 条码规则配置行
 */
@Data
@TableName("els_barcode_rule_item")
@Tag(name = "els_barcode_rule_item对象", description = "条码规则配置行")
public class ElsBarcodeRuleItem extends BaseEntity {

    /**
     * Fixed version id that Java serialization writes with each instance and checks on reading
     * back. If instances are serialized through BaseEntity, keep this value at 1L when adding or
     * removing fields so that data written earlier still deserializes. Changing it makes older
     * streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    // 关联Id
    @Excel(name = "关联Id", width = 15)
    @TableField(value = "relation_id")
    @Schema(description = "关联Id")
    @SrmLength(max = 50)
    private String relationId;
    // 头Id
    @TableField(value = "head_id")
    @Schema(description = "头Id")
    @SrmLength(max = 50)
    private String headId;
    // 单据编码
    @Excel(name = "单据编码", width = 15)
    @TableField(value = "rule_number")
    @Schema(description = "单据编码")
    @SrmLength(max = 100)
    private String ruleNumber;
    // 单据行号
    @Excel(name = "单据行号", width = 15)
    @TableField(value = "item_number")
    @Schema(description = "单据行号")
    @SrmLength(max = 100)
    private String itemNumber;
    // 业务单据类型
    @Excel(name = "业务单据类型", width = 15)
    @TableField(value = "business_type")
    @Schema(description = "业务单据类型")
    @Dict("barcodeBusinessType")
    @SrmLength(max = 100)
    private String businessType;
    // 业务单据字段
    @Excel(name = "业务单据字段", width = 15)
    @TableField(value = "business_field")
    @Schema(description = "业务单据字段")
    @SrmLength(max = 100)
    private String businessField;
    // 单据字段名称
    @Excel(name = "单据字段名称", width = 15)
    @TableField(value = "business_field_name")
    @Schema(description = "单据字段名称")
    @SrmLength(max = 100)
    private String businessFieldName;
    // 属性类型
    @Excel(name = "属性类型", width = 15)
    @TableField(value = "attribute_type")
    @Schema(description = "属性类型")
    @Dict("barcodeAttr")
    @SrmLength(max = 100)
    private String attributeType;
    // 是否使用简码
    @Excel(name = "是否使用简码", width = 15)
    @TableField(value = "is_used_code")
    @Schema(description = "是否使用简码")
    @Dict("yn")
    @SrmLength(max = 100)
    private String usedCode;
    // 简码类型
    @Excel(name = "简码类型", width = 15)
    @TableField(value = "code_type")
    @Schema(description = "简码类型")
    @Dict("bar_code_short_code_type")
    @SrmLength(max = 100)
    private String codeType;
    // 长度
    @Excel(name = "长度", width = 15)
    @TableField(value = "length")
    @Schema(description = "长度")
    @SrmLength(max = 3)
    private Integer length;
    //对齐方式
    @Excel(name = "对齐方式", width = 15)
    @TableField(value = "alignment")
    @Schema(description = "对齐方式")
    @Dict("barcodeCoverCode")
    @SrmLength(max = 100)
    private String alignment;
    //补位符号
    @Excel(name = "补位符号", width = 15)
    @TableField(value = "cover_code")
    @Schema(description = "补位符号")
    @SrmLength(max = 100)
    private String coverCode;
    //设置值
    @Excel(name = "设置值", width = 15)
    @TableField(value = "set_value")
    @Schema(description = "设置值")
    @SrmLength(max = 100)
    private String setValue;
    // 备注
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    // fbk1
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    // fbk2
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    // fbk3
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    // fbk4
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    // fbk5
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    // fbk6
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    // fbk7
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    // fbk8
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    // fbk9
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    // fbk10
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    // 扩展字段
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

}
