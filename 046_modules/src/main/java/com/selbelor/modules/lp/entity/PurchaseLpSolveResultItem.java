/*
 * Holds one result row of a linear-programming purchase quota run, covering one material and one
 * supplier. Each row records prices, unit conversion factors, the quota quantity, amount and share
 * from the run, the share agreed in the quota protocol, and manually overridden counterparts. It
 * is a plain MyBatis-Plus entity with one Java field for each column named in its TableField
 * annotation, while the shared columns come from BaseEntity. Lombok's Data generates the
 * accessors, equals, hashCode and toString. No derived value is computed here, so the code that
 * builds a row must fill in the result, amount and difference fields before it is saved.
 */
package com.selbelor.modules.lp.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: purchase_lp_solve_result_item
 */
@Data
@TableName("purchase_lp_solve_result_item")
@Tag(name = "purchase_lp_solve_result_item对象", description = "线性规划管理求解行(运行结果)")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseLpSolveResultItem extends BaseEntity {
    /**
     * Pins the serialization version identifier to 1 so that adding or removing columns does not
     * change it implicitly; change it only if previously serialized rows must stop deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * SrmLength caps headId at 50 characters, the same limit used for relationId and materialId,
     * while the number, name and code columns allow 100.
     */
    @TableField(value = "head_id")
    @Schema(description = "头id")
    @SrmLength(max = 50)
    private String headId;

    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    @TableField(value = "document_number")
    @Schema(description = "单据编号")
    @SrmLength(max = 100)
    private String documentNumber;

    @TableField(value = "item_status")
    @Schema(description = "行状态")
    @SrmLength(max = 100)
    private String itemStatus;


    @TableField(value = "material_id")
    @Schema(description = "物料ID")
    @SrmLength(max = 50)
    private String materialId;

    @TableField(value = "material_number")
    @Schema(description = "物料编号")
    @SrmLength(max = 100)
    private String materialNumber;

    @TableField(value = "material_desc")
    @Schema(description = "物料描述")
    @SrmLength(max = 1000)
    private String materialDesc;

    @TableField(value = "material_name")
    @Schema(description = "物料名称")
    @SrmLength(max = 100)
    private String materialName;

    @TableField(value = "cate_level_code")
    @Schema(description = "物料分类级别编码")
    @SrmLength(max = 100)
    private String cateLevelCode;

    @TableField(value = "material_spec")
    @Schema(description = "物料规格")
    @SrmLength(max = 1000)
    private String materialSpec;

    @TableField(value = "material_type")
    @Schema(description = "物料类型编码")
    @SrmLength(max = 100)
    private String materialType;

    @TableField(value = "material_type_name")
    @Schema(description = "物料类型名称")
    @SrmLength(max = 100)
    private String materialTypeName;

    @TableField(value = "brand")
    @Schema(description = "物料品牌")
    @SrmLength(max = 100)
    private String brand;

    @TableField(value = "material_group")
    @Schema(description = "物料组编码")
    @SrmLength(max = 100)
    private String materialGroup;

    @TableField(value = "cate_code")
    @Schema(description = "物料分类编码")
    @SrmLength(max = 100)
    private String cateCode;

    @TableField(value = "cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String cateName;

    /**
     * The supplier appears three ways (ELS account, code and name), and none is marked as a key
     * here, so any lookup has to choose which one to match on.
     */
    @TableField(value = "to_els_account")
    @Schema(description = "供应商ELS号")
    @SrmLength(max = 100)
    private String toElsAccount;

    @TableField(value = "supplier_code")
    @Schema(description = "供应商编码")
    @SrmLength(max = 100)
    private String supplierCode;

    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;


    /**
     * Net and tax-inclusive prices are stored side by side as BigDecimal, and nothing in this
     * class ties one to the other through taxRate, so the caller must set both consistently.
     */
    @TableField(value = "net_price")
    @Schema(description = "不含税价")
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    @TableField(value = "price")
    @Schema(description = "含税价")
    @SrmLength(max = 12)
    private BigDecimal price;

    @TableField(value = "currency_code")
    @Schema(description = "币别")
    @SrmLength(max = 100)
    private String currencyCode;

    @TableField(value = "tax_code")
    @Schema(description = "税码")
    @SrmLength(max = 100)
    private String taxCode;

    /**
     * Unlike the price columns, the tax rate is a String, so it has to be parsed before it can
     * take part in any BigDecimal arithmetic.
     */
    @TableField(value = "tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 100)
    private String taxRate;


    @TableField(value = "price_unit")
    @Schema(description = "价格单位")
    @SrmLength(max = 100)
    private String priceUnit;

    /**
     * Denominator and molecule are boxed Integers with no length limit and may be null, so code
     * computing resultPrice from them has to handle null and a zero denominator before dividing.
     */
    @TableField(value = "denominator")
    @Schema(description = "订单单位的分母")
    private Integer denominator;

    @TableField(value = "molecule")
    @Schema(description = "订单单位的分子")
    private Integer molecule;

    /**
     * Tracing the formula in the schema text, a tax-inclusive price of 12.00 with molecule 1 and
     * denominator 100 gives 12.00 × 1 / 100 = 0.12 per order unit. A BigDecimal divide needs an
     * explicit scale or rounding mode when the quotient does not terminate, as with molecule 1 and
     * denominator 3.
     */
    @TableField(value = "result_price")
    @Schema(description = "换算含税单价=含税单价*订单单位的分子/订单单位的分母")
    @SrmLength(max = 12)
    private BigDecimal resultPrice;

    /**
     * 配额数量=自动配额数量
     */
    @TableField(value = "result_quantity")
    @Schema(description = "配额数量")
    @SrmLength(max = 12)
    private BigDecimal resultQuantity;

    /**
     * Following the schema formula, a converted price of 0.12 and a quota quantity of 5000 give a
     * quota amount of 600.00.
     */
    @TableField(value = "result_amount")
    @Schema(description = "配额金额==换算含税单价*自动配额数量")
    @SrmLength(max = 12)
    private BigDecimal resultAmount;

    @TableField(value = "result_quantity_percent")
    @Schema(description = "配额数量比例")
    @SrmLength(max = 12)
    private BigDecimal resultQuantityPercent;

    /**
     * Kept beside resultQuantityPercent so that quotaDif can be taken as their difference. An
     * automatic share of 0.35 against a protocol share of 0.30 gives 0.05, and a negative value
     * means the run assigned less than the protocol share.
     */
    @TableField(value = "quota_protocol_percent")
    @Schema(description = "配额协议比例")
    @SrmLength(max = 12)
    private BigDecimal quotaProtocolPercent;

    /**
     * 自动计算配额比例-配额协议配额比例
     */
    @TableField(value = "quota_dif")
    @Schema(description = "配额差=自动计算配额比例-配额协议配额比例")
    @SrmLength(max = 12)
    private BigDecimal quotaDif;

    /**
     * The manually adjusted quantity, amount, percentage and over-tolerance values sit in separate
     * columns, so setting them leaves the automatically computed result fields intact for
     * comparison.
     */
    @TableField(value = "result_person_quantity")
    @Schema(description = "人工干预配额数量")
    @SrmLength(max = 12)
    private BigDecimal resultPersonQuantity;

    @TableField(value = "result_person_amount")
    @Schema(description = "人工干预配额金额")
    @SrmLength(max = 12)
    private BigDecimal resultPersonAmount;

    @TableField(value = "result_person_quantity_percent")
    @Schema(description = "人工干预配额数量比例")
    @SrmLength(max = 12)
    private BigDecimal resultPersonQuantityPercent;


    @TableField(value = "result_person_quota_super_dif")
    @Schema(description = "人工干预配额超差")
    @SrmLength(max = 12)
    private BigDecimal resultPersonQuotaSuperDif;

    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * Declared as Object, so the entity imposes no structure on extend_fields and code reading it
     * has to check the runtime type it receives.
     */
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private Object extendFields;

    /**
     * The twenty spare columns fbk1 through fbk20 are all Strings limited to 100 characters by
     * SrmLength, so numeric or longer values have to be converted or shortened before they are
     * stored.
     */
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

    @TableField(value = "fbk11")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk11;

    @TableField(value = "fbk12")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk12;

    @TableField(value = "fbk13")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk13;

    @TableField(value = "fbk14")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk14;

    @TableField(value = "fbk15")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk15;

    @TableField(value = "fbk16")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk16;

    @TableField(value = "fbk17")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk17;

    @TableField(value = "fbk18")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk18;

    @TableField(value = "fbk19")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk19;

    @TableField(value = "fbk20")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk20;


}
