/*
 * Holds one recognised general quota invoice as a MyBatis-Plus row of table invoice_ocr_data_six.
 * Each field maps to a snake_case column, and fastjson uses that same name as its JSON key, so
 * database and JSON payloads share one naming. @SrmLength sets maximum lengths that the validator
 * checks. Every value is kept as text, amounts included, so no field is parsed or converted here.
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
 * With callSuper false, Lombok's equals and hashCode compare only the fields declared below and
 * ignore anything inherited from BaseEntity.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("invoice_ocr_data_six")
@Tag(name = "invoice_ocr_data_six对象", description = "通用定额发票")
public class InvoiceOcrDataSix extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Links this invoice record to its head record; its limit is 50 characters, half that of the
     * other checked fields.
     */
    @TableField(value = "head_id")
    @JSONField(name = "head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    @TableField(value = "quota_invoice_code")
    @JSONField(name = "quota_invoice_code")
    @Schema(description = "发票代码")
    @SrmLength(max = 100, scopeTitle = "发票代码", scopeI18key = "i18n_field_invoiceCode")
    private String quotaInvoiceCode;

    @TableField(value = "quota_invoice_number")
    @JSONField(name = "quota_invoice_number")
    @Schema(description = "发票号码")
    @SrmLength(max = 100, scopeTitle = "发票号码", scopeI18key = "i18n_field_invoiceNo")
    private String quotaInvoiceNumber;

    /**
     * The amount is kept as a string, so it is compared and stored as text; a malformed figure is
     * only held to the length limit.
     */
    @TableField(value = "money_small")
    @JSONField(name = "money_small")
    @Schema(description = "金额(小写)")
    @SrmLength(max = 100, scopeTitle = "金额(小写)", scopeI18key = "i18n_field_HfWXMW_3b658fc3")
    private String moneySmall;

    /**
     * The upper-case written form of the amount is stored independently; nothing here checks that
     * it matches moneySmall.
     */
    @TableField(value = "money_big")
    @JSONField(name = "money_big")
    @Schema(description = "金额(大写)")
    @SrmLength(max = 100, scopeTitle = "金额(大写)", scopeI18key = "i18n_field_HfWfMW_3b5aa6db")
    private String moneyBig;


    @TableField(value = "location")
    @JSONField(name = "location")
    @Schema(description = "发票所在地")
    @SrmLength(max = 100, scopeTitle = "发票所在地", scopeI18key = "i18n_field_hPdKn_d5cbe831")
    private String location;

    /**
     * The seal check result is free text up to 100 characters rather than a boolean.
     */
    @TableField(value = "exist_invoice_seal")
    @JSONField(name = "exist_invoice_seal")
    @Schema(description = "发票专用章存在性判断")
    @SrmLength(max = 100, scopeTitle = "发票专用章存在性判断", scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
    private String existInvoiceSeal;

    /**
     * Spare columns fbk1 to fbk5 share the same 100-character limit.
     */
    @TableField(value = "fbk1")
    @JSONField(name = "fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    @TableField(value = "fbk2")
    @JSONField(name = "fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    @TableField(value = "fbk3")
    @JSONField(name = "fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    @TableField(value = "fbk4")
    @JSONField(name = "fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    @TableField(value = "fbk5")
    @JSONField(name = "fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    @TableField(value = "extend_field")
    @JSONField(name = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
}
