/*
 * Maps one row of table invoice_ocr_data_ten, linked to a parent record through headId, to an
 * object holding invoice code and number, amount, date, time, an invoice-seal flag, five spare
 * columns and an extension field. Every value is a String, so amounts and dates are stored and
 * exchanged exactly as text, with no parsing. Each field is bound three ways: to its snake_case
 * column through @TableField, to the same snake_case key in fastjson output through @JSONField,
 * and to a length limit with an i18n label through @SrmLength. The limit is 50 for headId and 100
 * for the others, and extendField has none.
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
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@TableName("invoice_ocr_data_ten")
@ApiModel(value="invoice_ocr_data_ten对象", description="通用机打发票/船运客票")
public class InvoiceOcrDataTen extends BaseEntity {

	/**
	 * A fixed serialVersionUID keeps Java serialization from deriving one from the class shape.
	 * Adding a field therefore does not by itself break reading back instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

    /**headId*/
	@TableField(value = "head_id")
	@JSONField(name = "head_id")
	@ApiModelProperty(value = "headId",position = 2)
	@SrmLength(max = 50,scopeTitle = "头id",scopeI18key = "i18n_field_eWW_14ee94f")
    private String  headId;

    /**发票代码*/
	@TableField(value = "invoice_code")
	@JSONField(name = "invoice_code")
	@ApiModelProperty(value = "发票代码",position = 3)
	@SrmLength(max = 100,scopeTitle = "发票代码",scopeI18key = "i18n_field_invoiceCode")
    private String  invoiceCode;

    /**发票号码*/
	@TableField(value = "invoice_number")
	@JSONField(name = "invoice_number")
	@ApiModelProperty(value = "发票号码",position = 4)
	@SrmLength(max = 100,scopeTitle = "发票号",scopeI18key = "i18n_field_hPy_149ab20")
    private String  invoiceNumber;

    /**金额*/
	@TableField(value = "money")
	@JSONField(name = "money")
	@SrmLength(max = 100,scopeTitle = "金额",scopeI18key = "i18n_title_amountMoney")
    private String  money;

    /**日期*/
	@TableField(value = "date")
	@JSONField(name = "date")
	@ApiModelProperty(value = "日期",position = 6)
	@SrmLength(max = 100,scopeTitle = "",scopeI18key = "i18n_title_date")
    private String  date;

    /**时间*/
	@TableField(value = "time")
	@JSONField(name = "time")
	@ApiModelProperty(value = "时间",position = 7)
	@SrmLength(max = 100,scopeTitle = "时间",scopeI18key = "i18n_field_jingpinDate")
    private String  time;

    /**发票专用章存在性判断*/
	@TableField(value = "exist_invoice_seal")
	@JSONField(name = "exist_invoice_seal")
	@ApiModelProperty(value = "发票专用章存在性判断",position = 8)
	@SrmLength(max = 100,scopeTitle = "发票专用章存在性判断",scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
    private String  existInvoiceSeal;

    /**备用字段1*/
	@TableField(value = "fbk1")
	@JSONField(name = "fbk1")
	@ApiModelProperty(value = "备用字段1",position = 9)
	@SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private String  fbk1;

    /**备用字段2*/
	@TableField(value = "fbk2")
	@JSONField(name = "fbk2")
	@ApiModelProperty(value = "备用字段2",position = 10)
	@SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private String  fbk2;

    /**备用字段3*/
	@TableField(value = "fbk3")
	@JSONField(name = "fbk3")
	@ApiModelProperty(value = "备用字段3",position = 11)
	@SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private String  fbk3;

    /**备用字段4*/
	@TableField(value = "fbk4")
	@JSONField(name = "fbk4")
	@ApiModelProperty(value = "备用字段4",position = 12)
	@SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private String  fbk4;

    /**备用字段5*/
	@TableField(value = "fbk5")
	@JSONField(name = "fbk5")
	@ApiModelProperty(value = "备用字段5",position = 13)
	@SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private String  fbk5;

	/**扩展字段*/
	@TableField(value = "extend_field")
	@JSONField(name = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 14)
	private String extendField;
}
