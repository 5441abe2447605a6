/*
 * Maps one row of the invoice_product_data table, the product detail lines of an invoice, to a
 * Java object. The annotations bind each field three ways: MyBatis-Plus maps it to a column,
 * fastjson reads and writes it under the same snake_case key, and @SrmLength caps its length where
 * that validator runs. Every field, including quantity, unit price, amount, tax and tax rate, is
 * held as a String. Lombok supplies the getters, toString, equals and hashCode, and equality
 * ignores BaseEntity's fields because callSuper is false. The hand-written setters below take the
 * place of the setters Lombok would generate, and each returns this so calls can be chained.
 */
package com.selbelor.modules.reconciliation.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: invoice_product_data
 */
@TableName("invoice_product_data")
@ApiModel(value = "invoice_product_data对象", description = "商品详情")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class InvoiceProductData extends BaseEntity {

    /**
     * Fixed version id for Java serialization; if instances are serialized, changing it makes
     * earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @TableField(value = "head_id")
    @JSONField(name = "head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    /**
     * 数量明细
     */
    @TableField(value = "vat_invoice_electrans_quantity")
    @JSONField(name = "vat_invoice_electrans_quantity")
    @ApiModelProperty(value = "数量明细", position = 3)
    @SrmLength(max = 100, scopeTitle = "数量明细", scopeI18key = "i18n_field_WRRH_304c9917")
    private java.lang.String vatInvoiceElectransQuantity;

    /**
     * 单位明细
     */
    @TableField(value = "vat_invoice_electrans_unit")
    @JSONField(name = "vat_invoice_electrans_unit")
    @ApiModelProperty(value = "单位明细", position = 4)
    @SrmLength(max = 100, scopeTitle = "单位明细", scopeI18key = "i18n_field_tLRH_2717fb10")
    private java.lang.String vatInvoiceElectransUnit;

    /**
     * 单价明细
     */
    @TableField(value = "vat_invoice_electrans_unit_price")
    @JSONField(name = "vat_invoice_electrans_unit_price")
    @ApiModelProperty(value = "单价明细", position = 5)
    @SrmLength(max = 100, scopeTitle = "单价明细", scopeI18key = "i18n_field_tuRH_2716b83a")
    private java.lang.String vatInvoiceElectransUnitPrice;

    /**
     * 货物或服务名称
     */
    @TableField(value = "vat_invoice_goods")
    @JSONField(name = "vat_invoice_goods")
    @ApiModelProperty(value = "货物或服务名称", position = 6)
    @SrmLength(max = 100, scopeTitle = "货物或服务名称", scopeI18key = "i18n_field_SSSBSRL_afa7d9eb")
    private java.lang.String vatInvoiceGoods;

    /**
     * 规格型号
     */
    @TableField(value = "vat_invoice_plate_specific")
    @JSONField(name = "vat_invoice_plate_specific")
    @ApiModelProperty(value = "规格型号", position = 7)
    @SrmLength(max = 100, scopeTitle = "规格型号", scopeI18key = "i18n_field_Lmcy_403226c4")
    private java.lang.String vatInvoicePlateSpecific;

    /**
     * 金额明细
     */
    @TableField(value = "vat_invoice_price")
    @JSONField(name = "vat_invoice_price")
    @ApiModelProperty(value = "金额明细", position = 8)
    @SrmLength(max = 100, scopeTitle = "金额明细", scopeI18key = "i18n_field_HfRH_44929064")
    private java.lang.String vatInvoicePrice;

    /**
     * 税额明细
     */
    @TableField(value = "vat_invoice_tax")
    @JSONField(name = "vat_invoice_tax")
    @ApiModelProperty(value = "税额明细", position = 9)
    @SrmLength(max = 100, scopeTitle = "税额明细", scopeI18key = "i18n_field_ffRH_39c56307")
    private java.lang.String vatInvoiceTax;

    /**
     * 税率明细
     */
    @TableField(value = "vat_invoice_tax_rate")
    @JSONField(name = "vat_invoice_tax_rate")
    @ApiModelProperty(value = "税率明细", position = 10)
    @SrmLength(max = 100, scopeTitle = "税率明细", scopeI18key = "i18n_field_fIRH_393a2b71")
    private java.lang.String vatInvoiceTaxRate;

    /**
     * 备用字段1
     */
    @TableField(value = "fbk1")
    @JSONField(name = "fbk1")
    @ApiModelProperty(value = "备用字段1", position = 11)
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private java.lang.String fbk1;

    /**
     * 备用字段2
     */
    @TableField(value = "fbk2")
    @JSONField(name = "fbk2")
    @ApiModelProperty(value = "备用字段2", position = 12)
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private java.lang.String fbk2;

    /**
     * 备用字段3
     */
    @TableField(value = "fbk3")
    @JSONField(name = "fbk3")
    @ApiModelProperty(value = "备用字段3", position = 13)
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private java.lang.String fbk3;

    /**
     * 备用字段4
     */
    @TableField(value = "fbk4")
    @JSONField(name = "fbk4")
    @ApiModelProperty(value = "备用字段4", position = 14)
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private java.lang.String fbk4;

    /**
     * 备用字段5
     */
    @TableField(value = "fbk5")
    @JSONField(name = "fbk5")
    @ApiModelProperty(value = "备用字段5", position = 15)
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private java.lang.String fbk5;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @JSONField(name = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 16)
    private java.lang.String extendField;

    //========================================= Fluent API ====================================
    public InvoiceProductData setHeadId(final String headId) {
        // Stores the value exactly as given, with no trimming and no null check; the 50-character
        // limit from @SrmLength is not enforced here, only where the validator runs.
        this.headId = headId;
        // Returning this allows chained building, e.g. new
        // InvoiceProductData().setHeadId(id).setVatInvoiceGoods(name).
        return this;
    }
    public InvoiceProductData setVatInvoiceElectransQuantity(final java.lang.String vatInvoiceElectransQuantity) {
        // Quantity is kept as text and never parsed, so "1.50" and "1.5" stay distinct values and
        // a non-numeric string is accepted.
        this.vatInvoiceElectransQuantity = vatInvoiceElectransQuantity;
        return this;
    }
    public InvoiceProductData setVatInvoiceElectransUnit(final java.lang.String vatInvoiceElectransUnit) {
        // The unit is free text, at most 100 characters under @SrmLength, with no fixed set of
        // allowed values.
        this.vatInvoiceElectransUnit = vatInvoiceElectransUnit;
        return this;
    }
    public InvoiceProductData setVatInvoiceElectransUnitPrice(final java.lang.String vatInvoiceElectransUnitPrice) {
        // The unit price is stored as text; nothing here checks it against the quantity or the
        // line amount.
        this.vatInvoiceElectransUnitPrice = vatInvoiceElectransUnitPrice;
        return this;
    }
    public InvoiceProductData setVatInvoiceGoods(final java.lang.String vatInvoiceGoods) {
        // The goods or service name is limited to 100 characters, so a longer name fails
        // validation rather than being cut short.
        this.vatInvoiceGoods = vatInvoiceGoods;
        return this;
    }
    public InvoiceProductData setVatInvoicePlateSpecific(final java.lang.String vatInvoicePlateSpecific) {
        // The specification or model text follows the same 100-character rule as the other detail
        // fields.
        this.vatInvoicePlateSpecific = vatInvoicePlateSpecific;
        return this;
    }
    public InvoiceProductData setVatInvoicePrice(final java.lang.String vatInvoicePrice) {
        // The amount is taken as given; this entity never derives it from quantity times unit
        // price.
        this.vatInvoicePrice = vatInvoicePrice;
        return this;
    }
    public InvoiceProductData setVatInvoiceTax(final java.lang.String vatInvoiceTax) {
        // The tax amount is stored as text; it is not recomputed from the amount and the tax rate.
        this.vatInvoiceTax = vatInvoiceTax;
        return this;
    }
    public InvoiceProductData setVatInvoiceTaxRate(final java.lang.String vatInvoiceTaxRate) {
        // The tax rate is kept in whatever textual form the caller passes, for example "13%" or
        // "0.13"; no format is imposed here.
        this.vatInvoiceTaxRate = vatInvoiceTaxRate;
        return this;
    }
    public InvoiceProductData setFbk1(final java.lang.String fbk1) {
        // fbk1 through fbk5 are spare columns with the same 100-character limit and no meaning
        // assigned in this class.
        this.fbk1 = fbk1;
        return this;
    }
    public InvoiceProductData setFbk2(final java.lang.String fbk2) {
        // Like fbk1, this setter only assigns the value and returns this.
        this.fbk2 = fbk2;
        return this;
    }
    public InvoiceProductData setFbk3(final java.lang.String fbk3) {
        // The fbk3 value is stored unchanged and serialized under the key fbk3.
        this.fbk3 = fbk3;
        return this;
    }
    public InvoiceProductData setFbk4(final java.lang.String fbk4) {
        // The fbk4 value is stored unchanged and serialized under the key fbk4.
        this.fbk4 = fbk4;
        return this;
    }
    public InvoiceProductData setFbk5(final java.lang.String fbk5) {
        // The fbk5 value is stored unchanged and serialized under the key fbk5.
        this.fbk5 = fbk5;
        return this;
    }
    public InvoiceProductData setExtendField(final java.lang.String extendField) {
        // extend_field carries no @SrmLength, so this class declares no length limit for it.
        this.extendField = extendField;
        return this;
    }
}
