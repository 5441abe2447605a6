/*
 * Maps one row of the invoice_ocr_data_ten table to a MyBatis-Plus entity that holds the values
 * read from a general machine-printed invoice or ship passenger ticket, all kept as strings. Each
 * field names its column with TableField and its JSON key with fastjson's JSONField, so the column
 * and JSON names match in snake_case. SrmLength caps each field's length and gives a localised
 * title for validation messages.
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

/**
 * Lombok generates accessors, equals, hashCode and toString here; by default equals and hashCode
 * use only the fields declared in this class, not those inherited from BaseEntity.
 */
@Data
@TableName("invoice_ocr_data_ten")
@Tag(name="invoice_ocr_data_ten对象", description="通用机打发票/船运客票")
public class InvoiceOcrDataTen extends BaseEntity {

	/**
	 * Fixed version id for Java serialization; it must stay the same for stored serialized
	 * instances to load.
	 */
	private static final long serialVersionUID = 1L;

	/**headId*/
    @TableField(value = "head_id")
    @JSONField(name="head_id")
	@Schema(description = "headId")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
	private String headId;

    /**
     * Invoice code and number each allow up to 100 characters, twice the 50 allowed for headId.
     */
    @TableField(value = "invoice_code")
    @JSONField(name="invoice_code")
    @Schema(description = "发票代码")
    @SrmLength(max = 100, scopeTitle = "发票代码", scopeI18key = "i18n_field_invoiceCode")
    private String invoiceCode;

    @TableField(value = "invoice_number")
    @JSONField(name="invoice_number")
    @Schema(description = "发票号码")
    @SrmLength(max = 100, scopeTitle = "发票号", scopeI18key = "i18n_field_hPy_149ab20")
    private String invoiceNumber;

    /**
     * The amount is stored as text and has no Schema description, so callers must parse it before
     * any arithmetic.
     */
    @TableField(value = "money")
    @JSONField(name="money")
    @SrmLength(max = 100, scopeTitle = "金额", scopeI18key = "i18n_title_amountMoney")
    private String money;

    /**
     * Date and time are separate strings of up to 100 characters, and no format is enforced here.
     */
    @TableField(value = "date")
    @JSONField(name="date")
    @Schema(description = "日期")
    @SrmLength(max = 100, scopeTitle = "", scopeI18key = "i18n_title_date")
    private String date;

    @TableField(value = "time")
    @JSONField(name="time")
    @Schema(description = "时间")
    @SrmLength(max = 100, scopeTitle = "时间", scopeI18key = "i18n_field_jingpinDate")
    private String time;

    /**
     * Seal presence is stored as a string rather than a boolean, so it holds whatever value the
     * writer stores.
     */
    @TableField(value = "exist_invoice_seal")
    @JSONField(name="exist_invoice_seal")
    @Schema(description = "发票专用章存在性判断")
    @SrmLength(max = 100, scopeTitle = "发票专用章存在性判断", scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
    private String existInvoiceSeal;

	/**fbk1*/
    @TableField(value = "fbk1")
    @JSONField(name="fbk1")
	@Schema(description = "备用字段1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;
	/**fbk2*/
    @TableField(value = "fbk2")
    @JSONField(name="fbk2")
	@Schema(description = "备用字段2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;
	/**fbk3*/
    @TableField(value = "fbk3")
    @JSONField(name="fbk3")
	@Schema(description = "备用字段3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;
	/**fbk4*/
    @TableField(value = "fbk4")
    @JSONField(name="fbk4")
	@Schema(description = "备用字段4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;
	/**fbk5*/
    @TableField(value = "fbk5")
    @JSONField(name="fbk5")
	@Schema(description = "备用字段5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;
	/**extendField*/
    @TableField(value = "extend_field")
    @JSONField(name="extend_field")
	@Schema(description = "扩展字段")
	private String extendField;
}
