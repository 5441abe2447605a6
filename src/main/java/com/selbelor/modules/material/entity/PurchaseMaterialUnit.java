/*
 * Holds one unit-of-measure row of material master data, mapped by MyBatis-Plus to the
 * purchase_material_unit table and read under the ITEM read configuration. Lombok @Data generates
 * the getters, setters, equals and hashCode, so the class is plain state with no logic of its own.
 * Amounts and units are declared in pairs, basicAmount with basicUnit and objectAmount with
 * objectUnit. The units, type and isDefault are resolved through named dictionaries. The trailing
 * packaging fields carry none of the length, dictionary or format annotations used above.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 物料主数据计量单位
 */
@Data
@TableName("purchase_material_unit")
@Tag(name = "purchase_material_unit对象", description = "物料主数据计量单位")
@ReadConfig(value = ReadConfigType.ITEM)
public class PurchaseMaterialUnit extends BaseEntity {

    /**
     * Serialized form is tied to this constant; change it only when stored or transmitted
     * instances may break.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Links this unit row to its owning record; length is capped at 50 by SrmLength, like the
     * other identifier columns.
     */
    @TableField("head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50)
    private String headId;



    /**
     * Separate from headId; the two identifiers are stored and validated independently, each up to
     * 50 characters.
     */
    @TableField("relation_id")
    @Schema(description = "relationId")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 单位类型
     */
    @TableField("type")
    @Dict("meterUnitType")
    @Schema(description = "单位类型")
    @SrmLength(max = 100)
    private String type;

    /**
     * 基本数量
     */
    @TableField("basic_amount")
    @Schema(description = "基本数量")
    @SrmLength(max = 12, scopeI18key = "i18n_field_WRW_18e71d9", scopeTitle = "数量Y")
    @BigDecimalFormat
    private BigDecimal basicAmount;

    /**
     * 基本单位
     */
    @TableField("basic_unit")
    @Schema(description = "基本单位")
    @SrmLength(max = 100, scopeTitle = "基本单位", scopeI18key = "i18n_field_baseUnit")
    @Dict("unitCode")
    private String basicUnit;

    /**
     * 换转单位
     */
    @TableField("change_unit")
    @Schema(description = "换转单位")
    @SrmLength(max = 100)
    private String changeUnit;

    /**
     * 目标数量
     */
    @TableField("object_amount")
    @Schema(description = "目标数量")
    @SrmLength(max = 12, scopeI18key = "i18n_field_WRW_18e71da", scopeTitle = "数量X")
    @BigDecimalFormat
    private BigDecimal objectAmount;

    /**
     * 目标单位
     */
    @TableField("object_unit")
    @Schema(description = "目标单位")
    @SrmLength(max = 100, scopeI18key = "i18n_field_measurementUnit", scopeTitle = "计量单位")
    @Dict("unitCode")
    private String objectUnit;
    /**
     * 是否默认
     */
    @TableField("is_default")
    @Dict("yn")
    @Schema(description = "是否默认")
    @SrmLength(max = 100)
    private String isDefault;
    /**
     * 备注
     */
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    /** 商品包装（ERP 商品子表）字段 */
    private String baseFlag;
    /**
     * A decimal quantity like basicAmount, but it has neither the BigDecimalFormat annotation nor
     * the 12-character SrmLength cap that basicAmount carries.
     */
    private BigDecimal baseUnitQty;
    private String subGoodsUnit;
    /**
     * Boxed Integer, so this quantity holds whole numbers only and can be null when unset, unlike
     * the BigDecimal amounts above.
     */
    private Integer subGoodsQty;
    /**
     * Weight and volume are whole-number Integers, and no unit for them is recorded anywhere in
     * this class.
     */
    private Integer goodsUnitWeight;
    private Integer goodsUnitVol;
    private String goodsDtlFlag;
    private String colorString;
    /**
     * The three dimension fields are Integers as well, so fractional lengths cannot be stored here
     * without changing the type.
     */
    private Integer goodsLength;
    private Integer goodsWidth;
    private Integer goodsHeight;
    /**
     * This identifier is a String, while goodsDtlId and seqId below are Integer, so identifiers
     * within this group do not share one type.
     */
    private String goodsUnitId;
    /**
     * The only BigDecimal in this group besides baseUnitQty, so it can hold a fractional size
     * where the neighbouring Integer fields cannot.
     */
    private BigDecimal packSize;
    private String dtlUseStatus;
    /**
     * Being boxed, a missing value stays null rather than defaulting to zero, which keeps an unset
     * id distinguishable from an id of 0.
     */
    private Integer goodsDtlId;
    private Integer seqId;
}
