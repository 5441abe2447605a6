/*
 * Maps one row of table invoice_ocr_data_six, which holds the fields read from a general
 * fixed-amount invoice, and ties each row to a parent record through headId. Each field binds to a
 * column through @TableField and to the same snake_case key through fastjson's @JSONField, so
 * database rows and JSON payloads use identical names. Both amounts, in figures and in words, are
 * kept as strings, holding the text as read rather than parsed numbers. @SrmLength limits headId
 * to 50 characters and most other fields to 100, while extendField has no limit. Lombok generates
 * accessors, and @Accessors(chain = true) makes each setter return this so that calls can be
 * chained. Because callSuper = false, equals and hashCode leave out inherited fields, so two
 * instances with the same invoice fields compare equal even when their inherited values differ.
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
 * @Description: 通用定额发票
 */
@TableName("invoice_ocr_data_six")
@ApiModel(value = "invoice_ocr_data_six对象", description = "通用定额发票")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class InvoiceOcrDataSix extends BaseEntity {
    /**
     * This value is fixed at 1L so that serialized instances stay readable after compatible field
     * changes. If it is changed, Java serialization rejects data written under the old value with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**headId*/
    @TableField("head_id")
    @JSONField(name="head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max=50,scopeTitle="头id",scopeI18key="i18n_field_eWW_14ee94f")
    private java.lang.String headId;

    /**发票代码*/
    @TableField("quota_invoice_code")
    @JSONField(name="quota_invoice_code")
    @ApiModelProperty(value = "发票代码", position = 3)
    @SrmLength(max=100,scopeTitle="发票代码",scopeI18key="i18n_field_invoiceCode")
    private String quotaInvoiceCode;

    /**发票号码*/
    @TableField("quota_invoice_number")
    @JSONField(name="quota_invoice_number")
    @ApiModelProperty(value = "发票号码", position = 4)
    @SrmLength(max=100,scopeTitle="发票号码",scopeI18key="i18n_field_invoiceNo")
    private java.lang.String quotaInvoiceNumber;

    /**金额(小写)*/
    @TableField("money_small")
    @JSONField(name="money_small")
    @ApiModelProperty(value = "金额(小写)", position = 5)
    @SrmLength(max=100,scopeTitle="金额(小写)",scopeI18key="i18n_field_HfWXMW_3b658fc3")
    private String moneySmall;

    /**金额(大写)*/
    @TableField("money_big")
    @JSONField(name="money_big")
    @ApiModelProperty(value = "金额(大写)", position = 6)
    @SrmLength(max=100,scopeTitle="金额(大写)",scopeI18key="i18n_field_HfWfMW_3b5aa6db")
    private java.lang.String moneyBig;

    /**发票所在地*/
    @TableField("location")
    @JSONField(name="location")
    @ApiModelProperty(value = "发票所在地", position = 7)
    @SrmLength(max=100,scopeTitle="发票所在地",scopeI18key="i18n_field_hPdKn_d5cbe831")
    private java.lang.String location;

    /**发票专用章存在性判断*/
    @TableField("exist_invoice_seal")
    @JSONField(name="exist_invoice_seal")
    @ApiModelProperty(value = "发票专用章存在性判断", position = 8)
    @SrmLength(max=100,scopeTitle="发票专用章存在性判断",scopeI18key="i18n_field_hPsjeMKcFO_8015392c")
    private java.lang.String existInvoiceSeal;

    /**fbk1*/
    @TableField("fbk1")
    @JSONField(name="fbk1")
    @ApiModelProperty(value = "备用字段1", position = 9)
    @SrmLength(max=100,scopeTitle="fbk1",scopeI18key="i18n_field_WWWW_2fdae2")
    private java.lang.String fbk1;

    /**fbk2*/
    @TableField("fbk2")
    @JSONField(name="fbk2")
    @ApiModelProperty(value = "备用字段2", position = 10)
    @SrmLength(max=100,scopeTitle="fbk2",scopeI18key="i18n_field_WWWW_2fdae3")
    private java.lang.String fbk2;

    /**fbk3*/
    @TableField("fbk3")
    @JSONField(name="fbk3")
    @ApiModelProperty(value = "备用字段3", position = 11)
    @SrmLength(max=100,scopeTitle="fbk3",scopeI18key="i18n_field_WWWW_2fdae4")
    private java.lang.String fbk3;

    /**fbk4*/
    @TableField("fbk4")
    @JSONField(name="fbk4")
    @ApiModelProperty(value = "备用字段4", position = 12)
    @SrmLength(max=100,scopeTitle="fbk4",scopeI18key="i18n_field_WWWW_2fdae5")
    private java.lang.String fbk4;

    /**fbk5*/
    @TableField("fbk5")
    @JSONField(name="fbk5")
    @ApiModelProperty(value = "备用字段5", position = 13)
    @SrmLength(max=100,scopeTitle="fbk5",scopeI18key="i18n_field_WWWW_2fdae6")
    private java.lang.String fbk5;

    /**extend_field*/
    @TableField("extend_field")
    @JSONField(name="extend_field")
    @ApiModelProperty(value = "扩展字段", position = 14)
    private java.lang.String extendField;
}
