/*
 * Maps one row of the invoice_ocr_data_fourteen table to a Java object through MyBatis-Plus, and
 * serializes it with fastjson using the same snake_case keys as the column names. Every field is a
 * String, so each value is kept as text. The @SrmLength annotations limit field lengths. Lombok
 * supplies the getters, equals and hashCode, while the setters are written out by hand and return
 * this so calls can be chained.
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
 * @Description: 商户小票
 */
@Data
@TableName("invoice_ocr_data_fourteen")
@ApiModel(value = "invoice_ocr_data_fourteen对象", description = "商户小票")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class InvoiceOcrDataFourteen extends BaseEntity {

    /**
     * Fixing the value keeps the serialized form stable when fields are added or reordered.
     */
    private static final long serialVersionUID = 1L;


    /**
     * This is the only length limit set to 50; each other annotated field allows up to 100.
     */
    @TableField(value = "head_id")
    @JSONField(name = "head_id")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    @ApiModelProperty(value = "headId", position = 2)
    private String headId;

    /**
     * The amount is held as text, so nothing here checks that it is numeric; for example, "12.50"
     * and "12,50" are both accepted as long as they fit in 100 characters.
     */
    @TableField(value = "money")
    @JSONField(name = "money")
    @SrmLength(max = 100, scopeTitle = "金额", scopeI18key = "i18n_title_amountMoney")
    @ApiModelProperty(value = "金额", position = 3)
    private String money;

    /**
     * The time is also plain text, so no date format is parsed or enforced at this level.
     */
    @TableField(value = "date")
    @JSONField(name = "date")
    @SrmLength(max = 100, scopeTitle = "时间", scopeI18key = "i18n_field_jingpinDate")
    @ApiModelProperty(value = "时间", position = 4)
    private String date;

    @TableField(value = "no")
    @JSONField(name = "no")
    @SrmLength(max = 100, scopeTitle = "单号", scopeI18key = "i18n_title_oddNum")
    @ApiModelProperty(value = "单号", position = 5)
    private String no;

    @TableField(value = "shop")
    @JSONField(name = "shop")
    @SrmLength(max = 100, scopeTitle = "商户", scopeI18key = "i18n_field_XD_ab5b1")
    @ApiModelProperty(value = "商户", position = 6)
    private String shop;

    @TableField(value = "sku")
    @JSONField(name = "sku")
    @SrmLength(max = 100, scopeTitle = "商品", scopeI18key = "i18n_field_zhu")
    @ApiModelProperty(value = "商品", position = 7)
    private String sku;

    /**
     * The seal check result is a String rather than a boolean, so any text of up to 100 characters
     * can be stored.
     */
    @TableField(value = "exist_invoice_seal")
    @JSONField(name = "exist_invoice_seal")
    @SrmLength(max = 100, scopeTitle = "发票专用章存在性判断", scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
    @ApiModelProperty(value = "发票专用章存在性判断", position = 8)
    private String existInvoiceSeal;

    /**
     * fbk1 through fbk5 share the same mapping, JSON key and 100-character limit, and differ only
     * in their i18n keys and position.
     */
    @TableField(value = "fbk1")
    @JSONField(name = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    @ApiModelProperty(value = "备用字段1", position = 9)
    private String fbk1;

    @TableField(value = "fbk2")
    @JSONField(name = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    @ApiModelProperty(value = "备用字段2", position = 10)
    private String fbk2;

    @TableField(value = "fbk3")
    @JSONField(name = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    @ApiModelProperty(value = "备用字段3", position = 11)
    private String fbk3;

    @TableField(value = "fbk4")
    @JSONField(name = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    @ApiModelProperty(value = "备用字段4", position = 12)
    private String fbk4;

    @TableField(value = "fbk5")
    @JSONField(name = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    @ApiModelProperty(value = "备用字段5", position = 13)
    private String fbk5;

    @TableField(value = "extend_field")
    @JSONField(name = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 14)
    private String extendField;

    /**
     * Lombok skips generating a setter when a method with the same name already exists, so these
     * hand-written setters are the ones used. Each returns this, which allows chains such as new
     * InvoiceOcrDataFourteen().setHeadId(h).setMoney(m).
     */
    public InvoiceOcrDataFourteen setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public InvoiceOcrDataFourteen setMoney(String money) {
        this.money = money;
        return this;
    }

    public InvoiceOcrDataFourteen setDate(String date) {
        this.date = date;
        return this;
    }

    public InvoiceOcrDataFourteen setNo(String no) {
        this.no = no;
        return this;
    }

    public InvoiceOcrDataFourteen setShop(String shop) {
        this.shop = shop;
        return this;
    }

    public InvoiceOcrDataFourteen setSku(String sku) {
        this.sku = sku;
        return this;
    }

    public InvoiceOcrDataFourteen setExistInvoiceSeal(String existInvoiceSeal) {
        this.existInvoiceSeal = existInvoiceSeal;
        return this;
    }

    public InvoiceOcrDataFourteen setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public InvoiceOcrDataFourteen setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public InvoiceOcrDataFourteen setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public InvoiceOcrDataFourteen setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public InvoiceOcrDataFourteen setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    /**
     * As with the setters above, the value is assigned unchanged with no trimming or null check.
     */
    public InvoiceOcrDataFourteen setExtendField(String extendField) {
        this.extendField = extendField;
        return this;
    }
}
