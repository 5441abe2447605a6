package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_price_evaluation_manage_base_material_item
 */
@Data
@TableName("purchase_price_evaluation_manage_base_material_item")
@Tag(name = "purchase_price_evaluation_manage_base_material_item对象", description = "核价管理-材料成本")
@ReadConfig(ReadConfigType.ITEM)
public class PurchasePriceEvaluationManageBaseMaterialItem extends BaseEntity {
    /**
     * Keeps the serialization version fixed at 1, so a serialized instance can still be read after
     * fields are added or removed as long as the change stays compatible; reading an instance
     * written under a different number fails with InvalidClassException. This matters only if the
     * class is Serializable, and since it declares no interfaces itself, that depends on
     * BaseEntity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头表id
     */
    @TableField(value = "head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private java.lang.String headId;
    /**
     * 材料规格
     */
    @Excel(name = "材料规格", width = 15)
    @TableField(value = "material_spec")
    @Schema(description = "材料规格")
    @SrmLength(max = 1000)
    private java.lang.String materialSpec;
    /**
     * 材料编码
     */
    @Excel(name = "材料编码", width = 15)
    @TableField(value = "material_number")
    @Schema(description = "材料编码")
    @SrmLength(max = 100)
    private java.lang.String materialNumber;
    /**
     * 物料唯一标识
     */
    @TableField(value = "material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    private java.lang.String materialId;
    /**
     * 材料名称
     */
    @Excel(name = "材料名称", width = 15)
    @TableField(value = "material_name")
    @Schema(description = "材料名称")
    @SrmLength(max = 100)
    private java.lang.String materialName;
    /**
     * 材料描述
     */
    @Excel(name = "材料描述", width = 15)
    @TableField(value = "material_desc")
    @Schema(description = "材料描述")
    private Object materialDesc;
    /**
     * 材料分类
     */
    @Excel(name = "材料分类", width = 15)
    @TableField(value = "cate_code")
    @Schema(description = "材料分类")
    @SrmLength(max = 100)
    private java.lang.String cateCode;
    /**
     * 材料分类名称
     */
    @Excel(name = "材料分类名称", width = 15)
    @TableField(value = "cate_name")
    @Schema(description = "材料分类名称")
    @SrmLength(max = 100)
    private java.lang.String cateName;
    /**
     * 含税单价
     */
    @Excel(name = "含税单价", width = 15)
    @TableField(value = "price")
    @Schema(description = "含税单价")
    @SrmLength(max = 12)
    private java.math.BigDecimal price;
    /**
     * 未税单价
     */
    @Excel(name = "未税单价", width = 15)
    @TableField(value = "net_price")
    @Schema(description = "未税单价")
    @SrmLength(max = 12)
    private java.math.BigDecimal netPrice;
    /**
     * 用量
     */
    @Excel(name = "用量", width = 15)
    @TableField(value = "quantity")
    @Schema(description = "用量")
    @SrmLength(max = 12)
    private java.math.BigDecimal quantity;
    /**
     * 税码
     */
    @Excel(name = "税码", width = 15)
    @TableField(value = "tax_code")
    @Schema(description = "税码")
    @SrmLength(max = 100)
    private java.lang.String taxCode;
    /**
     * 税率
     */
    @Excel(name = "税率", width = 15)
    @TableField(value = "tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 100)
    private java.lang.String taxRate;
    /**
     * 币别
     */
    @Excel(name = "币别", width = 15)
    @TableField(value = "currency")
    @Schema(description = "币别")
    @SrmLength(max = 100)
    private java.lang.String currency;
    /**
     * 采购单位
     */
    @Excel(name = "采购单位", width = 15)
    @TableField(value = "purchase_unit")
    @Schema(description = "采购单位")
    @SrmLength(max = 100)
    private java.lang.String purchaseUnit;

    /**
     * 价格基数
     */
    @Excel(name = "价格基数", width = 15)
    @TableField(value = "price_base")
    @Schema(description = "价格基数")
    @SrmLength(max = 100)
    private java.lang.String priceBase;

    /**
     * 需方备注
     */
    @Excel(name = "需方备注", width = 15)
    @TableField(value = "purchase_remark")
    @Schema(description = "需方备注")
    @SrmLength(max = 1000)
    private java.lang.String purchaseRemark;

    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**
     * fbk6
     */
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**
     * fbk7
     */
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**
     * fbk8
     */
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**
     * fbk9
     */
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**
     * fbk10
     */
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**
     * fbk11
     */
    @Excel(name = "fbk11", width = 15)
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**
     * fbk12
     */
    @Excel(name = "fbk12", width = 15)
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**
     * fbk13
     */
    @Excel(name = "fbk13", width = 15)
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**
     * fbk14
     */
    @Excel(name = "fbk14", width = 15)
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**
     * fbk15
     */
    @Excel(name = "fbk15", width = 15)
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**
     * fbk16
     */
    @Excel(name = "fbk16", width = 15)
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**
     * fbk17
     */
    @Excel(name = "fbk17", width = 15)
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**
     * fbk18
     */
    @Excel(name = "fbk18", width = 15)
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**
     * fbk19
     */
    @Excel(name = "fbk19", width = 15)
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**
     * fbk20
     */
    @Excel(name = "fbk20", width = 15)
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private java.lang.String fbk20;
    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private java.lang.String extendField;

    /**
     * 价格依据
     */
    @Excel(name = "价格依据", width = 15)
    @TableField(value = "price_reason")
    @SrmLength(max = 1000)
    private java.lang.String priceReason;
}
