/*
 * Maps one row of the purchase_barcode_level_item table to a MyBatis-Plus entity, extending
 * BaseEntity with barcode level fields. Each field is tied to its column by @TableField, carries
 * an OpenAPI description, and is capped in length by @SrmLength: 50 for relationId and headId,
 * 1000 for remark, and 100 for the rest. barcodeType and barcodeStatus also carry @Dict keys
 * (barcodeType and srmEnabledStatus), so their stored codes resolve against those dictionaries.
 * The child barcode limit, barcodeQuantity, is held as text, so any numeric use must parse it
 * first.
 */
package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for the fields declared here;
 * by default the generated equals and hashCode leave out the fields inherited from BaseEntity, so
 * two rows that differ only in those fields compare as equal.
 */
@Data
@TableName("purchase_barcode_level_item")
@Tag(name = "purchase_barcode_level_item对象", description = "采购条码层级行表")
public class PurchaseBarcodeLevelItem extends BaseEntity{
	/**
	 * Keep this fixed; changing it makes instances serialized under the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
    @TableField(value ="relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /**头表id*/
    @TableField(value ="head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

    /**条码*/
    @TableField(value ="barcode")
    @Schema(description = "条码")
    @SrmLength(max = 100)
    private String barcode;

    /**条码类型（字典）*/
    @TableField(value ="barcode_type")
    @Schema(description = "条码类型（字典）")
    @SrmLength(max = 100)
    @Dict("barcodeType")
    private String barcodeType;

    /**条码状态*/
    @TableField(value ="barcode_status")
    @Schema(description = "条码状态")
    @SrmLength(max = 100)
    @Dict("srmEnabledStatus")
    private String barcodeStatus;

    /**子级条码限值*/
    @TableField(value ="barcode_quantity")
    @Schema(description = "子级条码限值")
    @SrmLength(max = 100)
    private String barcodeQuantity;
    /**备注*/
    @TableField(value ="remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**fbk1*/
    @TableField(value ="fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @TableField(value ="fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @TableField(value ="fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @TableField(value ="fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @TableField(value ="fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @TableField(value ="fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @TableField(value ="fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @TableField(value ="fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @TableField(value ="fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @TableField(value ="fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**扩展字段*/
    @TableField(value ="extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

}
