/*
 * Models one additional-charge line of a purchase reconciliation, stored by MyBatis-Plus in table
 * purchase_rec_additional_charges, with each field bound to a column by @TableField. Lombok @Data
 * generates accessors, equals, hashCode and toString, and callSuper = false leaves inherited
 * BaseEntity fields out of equals and hashCode. @SrmLength gives each limited field a max length
 * plus a title and i18n key. @Dict names the dictionary a code belongs to, for example
 * srmAddCostType for both businessType and costType. costTime is read and written as yyyy-MM-dd
 * HH:mm:ss, rendered in GMT+8 for JSON, and costNumber and isCheck use exist = false, so they
 * never appear in generated SQL.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 附加费用明细
 */
@Data
@TableName("purchase_rec_additional_charges")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_rec_additional_charges对象", description = "附加费用明细")
public class PurchaseRecAdditionalCharges extends BaseEntity {

    /**
     * Pins the serialization version at 1. When an instance goes through Java serialization, the
     * stream version then stays the same after fields are added or removed, instead of being
     * recomputed from the class shape. Changing this value makes streams written earlier
     * unreadable into this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商主数据对应id
     */
    @TableField(value = "head_id")
    @Schema(description = "供应商主数据对应id")
    @SrmLength(max = 50, scopeTitle = "供应商主数据对应id", scopeI18key = "i18n_field_RdXdWFIdWW_aa34e862")
    private String headId;

    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId") // 关联id
    private String relationId;

    /**
     * 联查id
     */
    @TableField(value = "document_id")
    @Schema(description = "联查id")
    private String documentId;

    @TableField(value = "document_item_id")
    private String documentItemId;

    /**
     * 父节点ID
     */
    @TableField(value = "document_parent_id")
    @Schema(description = "父节点ID")
    private String documentParentId;

    /**
     * 供应商ELS号
     */
    @TableField(value = "to_els_account")
    @Schema(description = "供应商ELS号")
    @SrmLength(max = 50, scopeTitle = "供应商ELS号", scopeI18key = "i18n_field_RdXWWWy_299eb058")
    private String toElsAccount;

    /**
     * 对账单号
     */
    @TableField(value = "reconciliation_number")
    @Schema(description = "对账单号")
    @SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
    private String reconciliationNumber;

    /**
     * 对账单行号
     */
    @TableField(value = "item_number")
    @Schema(description = "对账单行号")
    @SrmLength(max = 100, scopeTitle = "行号", scopeI18key = "i18n_massProdPpapItemListf87c_rowNumber")
    private String itemNumber;

    /**
     * 行项目类型（附加费用项目）
     */
    @Dict("srmReconciliationItemType")
    @TableField(value = "item_type")
    @Schema(description = "行项目类型，附加费用项目")
    @SrmLength(max = 100, scopeTitle = "行项目类型", scopeI18key = "i18n_title_lineItemType")
    private String itemType;

    /**
     * 费用单号
     */
    @TableField(value = "voucher_number")
    @Schema(description = "费用单号")
    @SrmLength(max = 100, scopeTitle = "扣款单号", scopeI18key = "i18n_title_deductionNumber")
    private String voucherNumber;
    public String getCostNumber() {
        return this.voucherNumber;
    }
    @TableField(exist = false)
    @SrmLength(max = 100, scopeTitle = "", scopeI18key = "")
    private String costNumber;
    /**
     * 费用单行号
     */
    @TableField(value = "voucher_item_number")
    @Schema(description = "费用单行号")
    @SrmLength(max = 100, scopeTitle = "扣款单行号", scopeI18key = "i18n_field_VVtEy_9c7c0425")
    private String voucherItemNumber;

    /**
     * 数量
     */
    @TableField(value = "voucher_quantity")
    @Schema(description = "数量")
    @SrmLength(max = 12, scopeTitle = "数量", scopeI18key = "i18n_field_qty")
    private BigDecimal voucherQuantity;

    /**
     * 来源类型
     */
    @Dict("srmAddCostSourceType")
    @TableField(value = "source")
    @Schema(description = "来源类型")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_field_sourceType") // 来源类型
    private String source;

    /**
     * 关联单据类型
     */
    @Dict("srmAddCostType")
    @TableField(value = "business_type")
    @Schema(description = "关联单据类型")
    @SrmLength(max = 100, scopeTitle = "关联单据类型", scopeI18key = "i18n_field_relationType")
    private String businessType;

    /**
     * 关联单据号
     */
    @TableField(value = "business_id")
    @Schema(description = "关联单据号")
    @SrmLength(max = 50, scopeTitle = "关联单据号", scopeI18key = "i18n_field_relationDocumentId") // 关联单据号
    private String businessId;

    /**
     * 采购物料编码
     */
    @TableField(value = "material_number")
    @Schema(description = "采购物料编码")
    @SrmLength(max = 100, scopeTitle = "采购物料编码", scopeI18key = "i18n_title_purchaseMaterialCode")
    private String materialNumber;

    /**
     * 采购物料描述
     */
    @TableField(value = "material_desc")
    @Schema(description = "采购物料描述")
    @SrmLength(max = 1000, scopeTitle = "采购物料描述", scopeI18key = "i18n_title_purchaseMaterialDescription")
    private String materialDesc;

    /**
     * 采购物料规格
     */
    @TableField(value = "material_spec")
    @Schema(description = "采购物料规格")
    @SrmLength(max = 1000, scopeTitle = "采购物料规格", scopeI18key = "i18n_title_purchaseMaterialSpecification")
    private String materialSpec;

    /**
     * 销售物料编码
     */
    @TableField(value = "sale_material_number")
    @Schema(description = "销售物料编码")
    @SrmLength(max = 100, scopeTitle = "销售物料编码", scopeI18key = "i18n_title_salesItemCode")
    private String saleMaterialNumber;

    /**
     * 销售物料描述
     */
    @TableField(value = "sale_material_desc")
    @Schema(description = "销售物料描述")
    @SrmLength(max = 1000, scopeTitle = "销售物料描述", scopeI18key = "i18n_title_salesItemDescription")
    private String saleMaterialDesc;

    /**
     * 销售物料规格
     */
    @TableField(value = "sale_material_spec")
    @Schema(description = "销售物料规格")
    @SrmLength(max = 1000, scopeTitle = "销售物料规格", scopeI18key = "i18n_title_SalesmaterialSpecification")
    private String saleMaterialSpec;

    /**
     * 数量单位
     */
    @TableField(value = "unit_quantity")
    @Schema(description = "数量单位")
    @SrmLength(max = 100, scopeTitle = "数量单位", scopeI18key = "i18n_title_quantityUnit")
    private String unitQuantity;

    /**
     * 含税单价
     */
    @TableField(value = "price")
    @Schema(description = "含税单价")
    @SrmLength(max = 12, scopeTitle = "含税单价", scopeI18key = "i18n_field_price")
    private BigDecimal price;

    /**
     * 价格单位
     */
    @TableField(value = "price_unit")
    @Schema(description = "价格单位")
    private Integer priceUnit;

    /**
     * 不含税单价
     */
    @TableField(value = "no_tax_unit_price")
    @Schema(description = "不含税单价")
    @SrmLength(max = 12, scopeTitle = "不含税单价", scopeI18key = "i18n_title_unitPriceExcludingTax")
    private BigDecimal noTaxUnitPrice;

    /**
     * 含税金额
     */
    @TableField(value = "total_amount")
    @Schema(description = "含税金额")
    @SrmLength(max = 12, scopeTitle = "含税金额", scopeI18key = "i18n_title_amountIncludTax")
    private BigDecimal totalAmount;

    /**
     * 不含税金额
     */
    @TableField(value = "total_non_tax_amount")
    @Schema(description = "不含税金额")
    @SrmLength(max = 12, scopeTitle = "不含税金额", scopeI18key = "i18n_title_amountExcludingTax")
    private BigDecimal totalNonTaxAmount;

    /**
     * 费用类型
     */
    @Dict("srmAddCostType")
    @TableField(value = "cost_type")
    @Schema(description = "费用类型")
    @SrmLength(max = 100, scopeTitle = "费用类型", scopeI18key = "i18n_field_costType")
    private String costType;

    /**
     * 费用日期
     */
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "cost_time")
    @Schema(description = "费用日期(收、退货凭证/扣款项/附加费用的单据创建日期)")
    private Date costTime;

    /**
     * 税码
     */
    @TableField(value = "tax_code")
    @Schema(description = "税码")
    @SrmLength(max = 100, scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
    private String taxCode;

    /**
     * 税率
     */
    @TableField(value = "tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 12, scopeTitle = "税率", scopeI18key = "i18n_title_taxRate")
    private BigDecimal taxRate;

    /**
     * 币别
     */
    @Dict("srmCurrency")
    @TableField(value = "currency")
    @Schema(description = "币别")
    @SrmLength(max = 100, scopeTitle = "币别", scopeI18key = "i18n_field_currency")
    private String currency;

    /**
     * 公司代码
     */
    @TableField(value = "company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100, scopeTitle = "公司", scopeI18key = "i18n_massProdHead9f6_companyCode")
    private String company;

    /**
     * 采购组织
     */
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100, scopeTitle = "采购组织", scopeI18key = "i18n_field_purchaseOrg")
    private String purchaseOrg;

    /**
     * 费用原因
     */
    @Dict("srmAddCostReason")
    @TableField(value = "cost_reason")
    @Schema(description = "费用原因")
    @SrmLength(max = 1000, scopeTitle = "费用原因", scopeI18key = "i18n_field_costReason")
    private String costReason;

    /**
     * 费用说明
     */
    @TableField(value = "cost_instruction")
    @Schema(description = "费用说明")
    @SrmLength(max = 100, scopeTitle = "费用说明", scopeI18key = "i18n_field_costInstruction")
    private String costInstruction;

    /**
     * 采购备注
     */
    @TableField(value = "purchase_remark")
    @Schema(description = "采购备注")
    @SrmLength(max = 1000, scopeTitle = "采购方备注", scopeI18key = "i18n_field_purRemark")
    private String purchaseRemark;

    /**
     * 销售备注
     */
    @TableField(value = "sale_remark")
    @Schema(description = "销售备注")
    @SrmLength(max = 1000, scopeTitle = "销售方备注", scopeI18key = "i18n_field_XlCqd_5bef994c")
    private String saleRemark;

    @TableField(value = "extendFields")
    @Schema(description = "extendfields")
    private String extendfields;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100, scopeTitle = "fbk11", scopeI18key = "i18n_field_WWWWW_5cb818f")
    private String fbk11;

    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100, scopeTitle = "fbk12", scopeI18key = "i18n_field_WWWWW_5cb8190")
    private String fbk12;

    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100, scopeTitle = "fbk13", scopeI18key = "i18n_field_WWWWW_5cb8191")
    private String fbk13;

    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100, scopeTitle = "fbk14", scopeI18key = "i18n_field_WWWWW_5cb8192")
    private String fbk14;

    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100, scopeTitle = "fbk15", scopeI18key = "i18n_field_WWWWW_5cb8193")
    private String fbk15;

    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100, scopeTitle = "fbk16", scopeI18key = "i18n_field_WWWWW_5cb8194")
    private String fbk16;

    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100, scopeTitle = "fbk17", scopeI18key = "i18n_field_WWWWW_5cb8195")
    private String fbk17;

    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100, scopeTitle = "fbk18", scopeI18key = "i18n_field_WWWWW_5cb8196")
    private String fbk18;

    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100, scopeTitle = "fbk19", scopeI18key = "i18n_field_WWWWW_5cb8197")
    private String fbk19;

    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100, scopeTitle = "fbk20", scopeI18key = "i18n_field_WWWWW_5cb81ad")
    private String fbk20;

    /**
     * 是否被勾选
     */
    @TableField(exist = false)
    @Schema(description = "是否被勾选")
    private Boolean isCheck;

}
