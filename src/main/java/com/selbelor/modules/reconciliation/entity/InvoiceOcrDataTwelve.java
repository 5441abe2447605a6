/*
 * Holds the fields read from a parking-fee invoice (the invoice number, the amount, whether an
 * invoice seal is present, five spare fields and an extension field) as one row of the
 * invoice_ocr_data_twelve table. MyBatis-Plus maps each field to the snake_case column named in
 * its TableField, and fastjson reads and writes the same snake_case names through JSONField, so
 * the database and JSON forms of a record share one key set. Lombok generates the getters,
 * setters, equals, hashCode and toString, and the chain accessor setting makes each setter return
 * this, so calls can be strung together. Every field is a String, including the amount and the
 * seal flag, so callers parse or compare them as text. SrmLength sets a max of 50 on headId and
 * 100 on the other annotated fields, while extendField has no such limit.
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

/**
 * @Description: 停车费发票
 */
@Data
@Accessors(chain = true)
@TableName("invoice_ocr_data_twelve")
@ApiModel(value = "invoice_ocr_data_twelve对象", description = "停车费发票")
public class InvoiceOcrDataTwelve extends BaseEntity {

    /**
     * A fixed serialVersionUID keeps Java deserialization from rejecting stored or transmitted
     * instances after the class is recompiled, as long as the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @TableField(value = "head_id")
	@JSONField(name="head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;
    /**
     * 发票号码
     */
    @TableField(value = "invoice_number")
	@JSONField(name="invoice_number")
    @ApiModelProperty(value = "发票号码", position = 3)
    @SrmLength(max = 100, scopeTitle = "发票号", scopeI18key = "i18n_field_hPy_149ab20")
    private String invoiceNumber;
    /**
     * 金额
     */
    @TableField(value = "money")
	@JSONField(name="money")
    @ApiModelProperty(value = "金额", position = 4)
    @SrmLength(max = 100, scopeTitle = "金额", scopeI18key = "i18n_title_amountMoney")
    private String money;
    /**
     * 发票专用章存在性判断
     */
    @TableField(value = "exist_invoice_seal")
	@JSONField(name="exist_invoice_seal")
    @ApiModelProperty(value = "发票专用章存在性判断", position = 5)
    @SrmLength(max = 100, scopeTitle = "发票专用章存在性判断", scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
    private String existInvoiceSeal;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
	@JSONField(name="fbk1")
    @ApiModelProperty(value = "备用字段1", position = 6)
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
	@JSONField(name="fbk2")
    @ApiModelProperty(value = "备用字段2", position = 7)
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
	@JSONField(name="fbk3")
    @ApiModelProperty(value = "备用字段3", position = 8)
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
	@JSONField(name="fbk4")
    @ApiModelProperty(value = "备用字段4", position = 9)
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
	@JSONField(name="fbk5")
    @ApiModelProperty(value = "备用字段5", position = 10)
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
	@JSONField(name="extend_field")
    @ApiModelProperty(value = "扩展字段", position = 11)
    private String extendField;
}
