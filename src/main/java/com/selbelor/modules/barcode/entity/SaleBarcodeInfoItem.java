/*
 * Maps one row of the sale_barcode_info_item table to a plain MyBatis-Plus entity, with one String
 * or Integer property per column and no logic of its own. Each row holds one segment of a barcode
 * rule under a header record: which document field or attribute it draws from, whether a short
 * code is used, and how the value is fitted to a target length with an alignment and a fill
 * symbol, or a fixed set value. Every field carries an explicit @TableField column name, so a Java
 * property may be renamed without touching the table. This matters for usedCode, which maps to
 * is_used_code and would not match its column by name alone. The @Excel, @Schema, @Dict and
 * @SrmLength annotations only attach export headings, API descriptions, dictionary keys and length
 * limits. headId is the only field without @Excel. Lombok @Data generates the getters, setters,
 * toString, equals and hashCode, and nothing else is defined here.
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
 * @Description: sale_barcode_info_item
 */
@Data
@TableName("sale_barcode_info_item")
@Tag(name = "sale_barcode_info_item对象", description = "销售条码单行表")
public class SaleBarcodeInfoItem extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @Excel(name = "关联id", width = 15)
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 采购方账号
     */
	@Excel(name = "采购方账号", width = 15)
    @TableField("to_els_account")
    @Schema(description = "采购方账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商ERP编码
     */
	@Excel(name = "供应商ERP编码", width = 15)
    @TableField("supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商名称
     */
	@Excel(name = "供应商名称", width = 15)
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 头表id
     */
    @TableField("head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 单据编号
     */
	@Excel(name = "单据编号", width = 15)
    @TableField("info_number")
    @Schema(description = "单据编号")
    @SrmLength(max = 100)
    private String infoNumber;

    /**
     * 单据行号
     */
	@Excel(name = "单据行号", width = 15)
    @TableField("item_number")
    @Schema(description = "单据行号")
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 业务单据类型
     */
	@Excel(name = "业务单据类型", width = 15)
    @TableField("business_type")
    @Schema(description = "业务单据类型")
	@Dict("barcodeBusinessType")
    @SrmLength(max = 100)
    private String businessType;

    /**
     * 业务单据字段
     */
	@Excel(name = "业务单据字段", width = 15)
    @TableField("business_field")
    @Schema(description = "业务单据字段")
    @SrmLength(max = 100)
    private String businessField;

    /**
     * 单据字段名称
     */
	@Excel(name = "单据字段名称", width = 15)
    @TableField("business_field_name")
    @Schema(description = "单据字段名称")
    @SrmLength(max = 100)
    private String businessFieldName;

    /**
     * 属性类型
     */
	@Excel(name = "属性类型", width = 15)
    @TableField("attribute_type")
    @Schema(description = "属性类型")
	@Dict("barcodeAttr")
    @SrmLength(max = 100)
    private String attributeType;

    /**
     * 是否使用简码
     */
	@Excel(name = "是否使用简码", width = 15)
    @TableField("is_used_code")
    @Schema(description = "是否使用简码")
    @SrmLength(max = 100)
    private String usedCode;

    /**
     * 属性内容
     */
	@Excel(name = "属性内容", width = 15)
    @TableField("attribute")
    @Schema(description = "属性内容")
    @SrmLength(max = 100)
    private String attribute;


    /**
     * 简码类型
     */
	@Excel(name = "简码类型", width = 15)
    @TableField("code_type")
    @Schema(description = "简码类型")
	@Dict("bar_code_short_code_type")
    @SrmLength(max = 100)
    private String codeType;

    /**
     * 长度
     */
	@Excel(name = "长度", width = 15)
    @TableField("length")
    @Schema(description = "长度")
    @SrmLength(max = 11)
    private Integer length;

    /**
     * 对齐方式
     */
	@Excel(name = "对齐方式", width = 15)
    @TableField("alignment")
    @Schema(description = "对齐方式")
	@Dict("barcodeCoverCode")
    @SrmLength(max = 100)
    private String alignment;

    /**
     * 补位符号
     */
	@Excel(name = "补位符号", width = 15)
    @TableField("cover_code")
    @Schema(description = "补位符号")
    @SrmLength(max = 100)
    private String coverCode;

    /**
     * 设置值
     */
	@Excel(name = "设置值", width = 15)
    @TableField("set_value")
    @Schema(description = "设置值")
    @SrmLength(max = 100)
    private String setValue;

    /**
     * 备注
     */
	@Excel(name = "备注", width = 15)
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1
     */
	@Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
	@Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
	@Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
	@Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
	@Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
	@Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
	@Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
	@Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
	@Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
	@Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 扩展字段
     */
	@Excel(name = "扩展字段", width = 15)
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;
}
