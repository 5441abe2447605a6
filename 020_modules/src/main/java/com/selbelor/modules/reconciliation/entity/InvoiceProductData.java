/*
 * Holds one goods or service line of a VAT invoice as a MyBatis-Plus entity mapped to the
 * invoice_product_data table, with each field bound to a snake_case column and emitted under that
 * same name by fastjson. Quantity, unit, unit price, amount, tax and tax rate are all kept as
 * strings, so no numeric parsing, rounding or arithmetic happens here, and callers must convert
 * and check the values themselves. The SrmLength annotations cap head_id at 50 characters and the
 * other text fields at 100, each paired with a title and an i18n key for its message, while
 * extend_field has no such limit. Five spare columns, fbk1 to fbk5, carry the same 100-character
 * cap. Lombok generates getters, setters and toString, and because callSuper is false, equals and
 * hashCode compare only the fields declared in this class, so two rows that differ only in
 * inherited BaseEntity fields are treated as equal.
 */
package com.selbelor.modules.reconciliation.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: invoice_product_data对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("invoice_product_data")
@Tag(name = "invoice_product_data对象", description = "商品详情")
public class InvoiceProductData extends BaseEntity {
	
	/**
	 * Java serialization compares this value when it reads an object back, and a class whose value
	 * differs rejects the stream, so changing it would make instances stored or sent under the
	 * value 1 fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**headId*/
    @TableField(value = "head_id")
    @JSONField(name = "head_id")
	@Schema(description = "headId")
	@SrmLength(max = 50, scopeTitle = "头id",scopeI18key = "i18n_field_eWW_14ee94f")
	private String headId;

	/**数量明细*/
    @TableField(value = "vat_invoice_electrans_quantity")
    @JSONField(name = "vat_invoice_electrans_quantity")
    @Schema(description = "数量明细")
	@SrmLength(max = 100, scopeTitle = "数量明细",scopeI18key = "i18n_field_WRRH_304c9917")
	private String vatInvoiceElectransQuantity;

	/**单位明细*/
    @TableField(value = "vat_invoice_electrans_unit")
    @JSONField(name = "vat_invoice_electrans_unit")
    @Schema(description = "单位明细")
	@SrmLength(max = 100, scopeTitle = "单位明细",scopeI18key = "i18n_field_tLRH_2717fb10")
	private String vatInvoiceElectransUnit;

	/**单价明细*/
    @TableField(value = "vat_invoice_electrans_unit_price")
    @JSONField(name = "vat_invoice_electrans_unit_price")
    @Schema(description = "单价明细")
	@SrmLength(max = 100, scopeTitle = "单价明细",scopeI18key = "i18n_field_tuRH_2716b83a")
	private String vatInvoiceElectransUnitPrice;

	/**货物或服务名称*/
    @TableField(value = "vat_invoice_goods")
    @JSONField(name = "vat_invoice_goods")
    @Schema(description = "货物或服务名称")
	@SrmLength(max = 100, scopeTitle = "货物或服务名称",scopeI18key = "i18n_field_SSSBSRL_afa7d9eb")
	private String vatInvoiceGoods;

	/**规格型号*/
    @TableField(value = "vat_invoice_plate_specific")
    @JSONField(name = "vat_invoice_plate_specific")
    @Schema(description = "规格型号")
	@SrmLength(max = 100, scopeTitle = "规格型号",scopeI18key = "i18n_field_Lmcy_403226c4")
	private String vatInvoicePlateSpecific;

	/**金额明细*/
    @TableField(value = "vat_invoice_price")
    @JSONField(name = "vat_invoice_price")
    @Schema(description = "金额明细")
	@SrmLength(max = 100, scopeTitle = "金额明细",scopeI18key = "i18n_field_HfRH_44929064")
	private String vatInvoicePrice;

	/**税额明细*/
    @TableField(value = "vat_invoice_tax")
    @JSONField(name = "vat_invoice_tax")
    @Schema(description = "税额明细")
	@SrmLength(max = 100, scopeTitle = "税额明细",scopeI18key = "i18n_field_ffRH_39c56307")
	private String vatInvoiceTax;

	/**税率明细*/
    @TableField(value = "vat_invoice_tax_rate")
    @JSONField(name = "vat_invoice_tax_rate")
    @Schema(description = "税率明细")
	@SrmLength(max = 100, scopeTitle = "税率明细",scopeI18key = "i18n_field_fIRH_393a2b71")
	private String vatInvoiceTaxRate;

	/**备用字段1*/
    @TableField(value = "fbk1")
    @JSONField(name = "fbk1")
    @Schema(description = "备用字段1")
	@SrmLength(max = 100, scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;

	/**备用字段2*/
    @TableField(value = "fbk2")
    @JSONField(name = "fbk2")
    @Schema(description = "备用字段2")
	@SrmLength(max = 100, scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;

	/**备用字段3*/
    @TableField(value = "fbk3")
    @JSONField(name = "fbk3")
    @Schema(description = "备用字段3")
	@SrmLength(max = 100, scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;

	/**备用字段4*/
    @TableField(value = "fbk4")
    @JSONField(name = "fbk4")
    @Schema(description = "备用字段4")
	@SrmLength(max = 100, scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;

	/**备用字段5*/
    @TableField(value = "fbk5")
    @JSONField(name = "fbk5")
    @Schema(description = "备用字段5")
	@SrmLength(max = 100, scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;

	/**扩展字段*/
    @TableField(value = "extend_field")
    @JSONField(name = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
}
