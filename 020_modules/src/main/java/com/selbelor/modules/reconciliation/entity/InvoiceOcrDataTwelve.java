/*
 * Holds one OCR result for a parking-fee invoice and is mapped by MyBatis-Plus to table
 * invoice_ocr_data_twelve. Each field is a String whose column name, fastjson key and Swagger
 * description are declared side by side, so JSON payloads use the same snake_case names as the
 * table columns. SrmLength caps headId at 50 characters and the other validated fields at 100;
 * extendField has no length rule. The amount and the seal-presence check are kept as text, so any
 * numeric or boolean use needs parsing by the caller.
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
 * Lombok generates the accessors, toString, equals and hashCode; with callSuper left at its
 * default of false, equals and hashCode compare only the fields declared here, not those inherited
 * from BaseEntity.
 */
@Data
@TableName("invoice_ocr_data_twelve")
@Tag(name = "invoice_ocr_data_twelve对象", description = "停车费发票")
public class InvoiceOcrDataTwelve extends BaseEntity {
    /**
     * A fixed serialization version; changing it makes instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**headId*/
    @TableField(value = "head_id")
    @JSONField(name="head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50, scopeTitle = "头id",scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    /**发票号码*/
    @TableField(value = "invoice_number")
    @JSONField(name="invoice_number")
    @Schema(description = "发票号码")
    @SrmLength(max = 100, scopeTitle = "发票号",scopeI18key = "i18n_field_hPy_149ab20")
    private String invoiceNumber;

    /**金额*/
    @TableField(value = "money")
    @JSONField(name="money")
    @Schema(description = "金额")
    @SrmLength(max = 100, scopeTitle = "金额",scopeI18key = "i18n_title_amountMoney")
    private String money;

    /**发票专用章存在性判断*/
    @TableField(value = "exist_invoice_seal")
    @JSONField(name="exist_invoice_seal")
    @Schema(description = "发票专用章存在性判断")
    @SrmLength(max = 100, scopeTitle = "发票专用章存在性判断",scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
    private String existInvoiceSeal;

    /**备用字段1*/
    @TableField(value = "fbk1")
    @JSONField(name="fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100, scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**备用字段2*/
    @TableField(value = "fbk2")
    @JSONField(name="fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100, scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**备用字段3*/
    @TableField(value = "fbk3")
    @JSONField(name="fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100, scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**备用字段4*/
    @TableField(value = "fbk4")
    @JSONField(name="fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100, scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**备用字段5*/
    @TableField(value = "fbk5")
    @JSONField(name="fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100, scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**扩展字段*/
    @TableField(value = "extend_field")
    @JSONField(name="extend_field")
    @Schema(description = "扩展字段")
	private String extendField;
}
