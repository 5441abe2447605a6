/*
 * Maps one row of table purchase_price_evaluation_manage_procedure_price_item, a processing-cost
 * line that belongs to a header record through headId. The class has no behaviour of its own. Its
 * annotations do the work. MyBatis-Plus uses @TableName and @TableField to tie each field to a
 * column, @Excel supplies spreadsheet headers, and @Schema supplies API descriptions. Lombok @Data
 * generates the accessors that persistence, export and validation code call.
 */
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

import java.math.BigDecimal;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from the fields declared in
 * this class. Inherited BaseEntity fields are handled by that class.
 */
@Data
@TableName("purchase_price_evaluation_manage_procedure_price_item")
@Tag(name = "purchase_price_evaluation_manage_procedure_price_item对象", description = "核价管理-加工成本")
@ReadConfig(ReadConfigType.ITEM)
public class PurchasePriceEvaluationManageProcedurePriceItem extends BaseEntity {
    /**
     * This is the fixed serialization version for Java serialization. Changing it makes instances
     * serialized under the old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    @TableField("head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

    @Excel(name = "工序编码", width = 15)
    @TableField("procedure_number")
    @Schema(description = "工序编码")
    @SrmLength(max = 100)
    private String procedureNumber;

    @Excel(name = "工序名称", width = 15)
    @TableField("procedure_name")
    @Schema(description = "工序名称")
    @SrmLength(max = 100)
    private String procedureName;

    /**
     * The tax-inclusive price and the tax-exclusive netPrice below are stored as separate
     * BigDecimal columns. Nothing in this class computes one from the other or from taxRate.
     */
    @Excel(name = "含税单价", width = 15)
    @TableField("price")
    @Schema(description = "含税单价")
    @SrmLength(max = 12)
    private BigDecimal price;

    @Excel(name = "未税单价", width = 15)
    @TableField("net_price")
    @Schema(description = "未税单价")
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    /**
     * The tax code and taxRate are both kept as strings. Any arithmetic with the rate must first
     * parse this text.
     */
    @Excel(name = "税码", width = 15)
    @TableField("tax_code")
    @Schema(description = "税码")
    @SrmLength(max = 100)
    private String taxCode;

    @Excel(name = "税率", width = 15)
    @TableField("tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 100)
    private String taxRate;

    @Excel(name = "币别", width = 15)
    @TableField("currency")
    @Schema(description = "币别")
    @SrmLength(max = 100)
    private String currency;

    @Excel(name = "采购单位", width = 15)
    @TableField("purchase_unit")
    @Schema(description = "采购单位")
    @SrmLength(max = 100)
    private String purchaseUnit;

    /**
     * The price base is kept as text rather than a number, so calculations that combine it with
     * price need a conversion.
     */
    @Excel(name = "价格基数", width = 15)
    @TableField("price_base")
    @Schema(description = "价格基数")
    @SrmLength(max = 100)
    private String priceBase;

    /**
     * This remark allows 1000 instead of the 100 used by most text fields.
     */
    @Excel(name = "需方备注", width = 15)
    @TableField("purchase_remark")
    @Schema(description = "需方备注")
    @SrmLength(max = 1000)
    private String purchaseRemark;

    @Excel(name = "用量", width = 15)
    @TableField("quantity")
    @Schema(description = "用量")
    @SrmLength(max = 12)
    private BigDecimal quantity;

    /**
     * fbk1 through fbk20 are twenty identical free-text columns. Each is exported under its own
     * name as the header and limited to 100.
     */
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    @Excel(name = "fbk11", width = 15)
    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    @Excel(name = "fbk12", width = 15)
    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    @Excel(name = "fbk13", width = 15)
    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    @Excel(name = "fbk14", width = 15)
    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    @Excel(name = "fbk15", width = 15)
    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    @Excel(name = "fbk16", width = 15)
    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    @Excel(name = "fbk17", width = 15)
    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    @Excel(name = "fbk18", width = 15)
    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    @Excel(name = "fbk19", width = 15)
    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    @Excel(name = "fbk20", width = 15)
    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * The extension field follows the same pattern as the fbk columns: text, exported, limit 100.
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

    @Excel(name = "价格依据", width = 15)
    @TableField("price_reason")
    @SrmLength(max = 1000)
    private String priceReason;

}
