/*
 * Maps one row of the purchase_barcode_print_item table: a single element of a barcode print
 * layout, tied to its header record through headId and optionally to another record through
 * relationId. Each element holds its design and element content, element type, coordinates, width
 * and height, all kept as strings rather than numbers. The source is either a fixed value or a
 * variable value (filedType, documented as 0 or 1) and may name a source document type, a field
 * and comma-separated source content. MyBatis-Plus maps each field to the column named in its
 * TableField, and SrmLength caps string lengths, at 50 for the ids, 100 for most fields and 1000
 * for the free-text ones. Dict links filedType and businessType to the barcodeDataSource and
 * barcodeBusinessType dictionaries, and every field except headId carries an Excel column.
 * Lombok's Data generates the accessors, equals, hashCode and toString.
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
 * @Description: 采购条码打印行表
 */
@Data
@TableName("purchase_barcode_print_item")
@Tag(name = "purchase_barcode_print_item对象", description = "采购条码打印行表")
public class PurchaseBarcodePrintItem extends BaseEntity {
    /**
     * When instances are serialized, this fixed value is the class's serialization identity, so a
     * stream written earlier still deserializes after field changes as long as the value stays 1L.
     * Changing it makes those earlier streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头表id
     */
    @TableField(value = "head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 关联id
     */
    @Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 数据源类型,0-固定值,1-变量值
     */
    @Excel(name = "数据源类型,0-固定值,1-变量值", width = 15)
    @TableField(value = "filed_type")
    @Schema(description = "数据源类型")
    @SrmLength(max = 100)
    @Dict("barcodeDataSource")
    private String filedType;

    /**
     * 设计内容
     */
    @Excel(name = "设计内容", width = 15)
    @TableField(value = "design_content")
    @Schema(description = "设计内容")
    @SrmLength(max = 1000)
    private String designContent;

    /**
     * 元素内容
     */
    @Excel(name = "元素内容", width = 15)
    @TableField(value = "element_content")
    @Schema(description = "元素内容")
    @SrmLength(max = 1000)
    private String elementContent;

    /**
     * 元素类型
     */
    @Excel(name = "元素类型", width = 15)
    @TableField(value = "element_type")
    @Schema(description = "元素类型")
    @SrmLength(max = 100)
    private String elementType;

    /**
     * 元素坐标
     */
    @Excel(name = "元素坐标", width = 15)
    @TableField(value = "element_coordinates")
    @Schema(description = "元素坐标")
    @SrmLength(max = 100)
    private String elementCoordinates;

    /**
     * 元素宽度
     */
    @Excel(name = "元素宽度", width = 15)
    @TableField(value = "element_width")
    @Schema(description = "元素宽度")
    @SrmLength(max = 100)
    private String elementWidth;

    /**
     * 元素高度
     */
    @Excel(name = "元素高度", width = 15)
    @TableField(value = "element_height")
    @Schema(description = "元素高度")
    @SrmLength(max = 100)
    private String elementHeight;

    /**
     * 数据源单据类型
     */
    @Excel(name = "数据源单据类型", width = 15)
    @TableField(value = "business_type")
    @Schema(description = "数据源单据类型")
    @SrmLength(max = 100)
    @Dict("barcodeBusinessType")
    private String businessType;

    /**
     * 数据源字段
     */
    @Excel(name = "数据源字段", width = 15)
    @TableField(value = "business_field")
    @Schema(description = "数据源字段")
    @SrmLength(max = 100)
    private String businessField;

    /**
     * 数据源内容,多个数据逗号分隔
     */
    @Excel(name = "数据源内容,多个数据逗号分隔", width = 15)
    @TableField(value = "datasource")
    @Schema(description = "数据源内容,多个数据逗号分隔")
    @SrmLength(max = 1000)
    private String datasource;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

}
