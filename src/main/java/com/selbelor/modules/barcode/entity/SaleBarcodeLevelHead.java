/*
 * Maps one row of the sale_barcode_level_head table to a MyBatis-Plus entity, with each field
 * bound to its column through @TableField and the remaining common columns inherited from
 * BaseHeadEntity. Lombok @Data generates the accessors, and with callSuper = false the generated
 * equals and hashCode compare only the fields declared here. Two heads that differ only in
 * inherited fields, such as their id, therefore count as equal. The @SrmLength limits cap the text
 * fields, for example 1000 characters for remark and 100 for most others, while @Dict ties
 * levelStatus, barcodeType and barcodeStatus to the dictionary codes barcodeLevelStatus,
 * barcodeType and srmEnabledStatus. Only levelNumber carries @KeyWord and @BusinessNumber.
 * barcodeQuantity is held as text capped at 100 characters rather than as a number, so any code
 * that compares it against a count must parse it first. The fields fbk1 to fbk10 and extendField
 * are untyped 100-character text slots with no dictionary binding.
 */
package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 销售条码层级头表
 */
@Data
@TableName("sale_barcode_level_head")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "sale_barcode_level_head对象", description = "销售条码层级头表")
public class SaleBarcodeLevelHead extends BaseHeadEntity {

    /**
     * If instances are serialized, keeping this constant at 1L lets objects written before a field
     * change still be read back. Changing it makes standard Java deserialization reject any stored
     * or transmitted copy written with the old value.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
    /**模板名称*/
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /**模板编码*/
    @TableField("template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;
    /**模板版本*/
    @TableField("template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;
    /**模板账号*/
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
    /**采购ELS号*/
    @TableField("to_els_account")
    @Schema(description = "采购ELS号")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**采购商名称*/
    @TableField("purchase_name")
    @Schema(description = "采购商名称")
    @SrmLength(max = 100)
    private String purchaseName;
    /**供应商名称*/
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    /**单据编号*/
    @TableField("level_number")
    @Schema(description = "单据编号")
    @SrmLength(max = 100)
    @KeyWord
    @BusinessNumber
    private String levelNumber;
    /**状态*/
    @TableField("level_status")
    @Schema(description = "状态")
    @Dict("barcodeLevelStatus")
    @SrmLength(max = 100)
    private String levelStatus;
    /**条码*/
    @TableField("barcode")
    @Schema(description = "条码")
    @SrmLength(max = 100)
    private String barcode;
    /**条码类型（字典）*/
    @TableField("barcode_type")
    @Schema(description = "条码类型（字典）")
    @Dict("barcodeType")
    @SrmLength(max = 100)
    private String barcodeType;
    /**条码状态*/
    @TableField("barcode_status")
    @Schema(description = "条码状态")
    @Dict("srmEnabledStatus")
    @SrmLength(max = 100)
    private String barcodeStatus;
    /**子级条码限值*/
    @TableField("barcode_quantity")
    @Schema(description = "子级条码限值")
    @SrmLength(max = 100)
    private String barcodeQuantity;
    /**备注*/
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /**fbk1*/
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**扩展字段*/
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;
}
