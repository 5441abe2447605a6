/*
 * Holds one OCR-extracted record of a VAT sales list (增值税销货清单) as a MyBatis-Plus entity stored in
 * table invoice_ocr_data_thirteen, inheriting its common columns from BaseEntity. Each field
 * carries three names that must be kept in step when renaming: the database column in @TableField,
 * the fastjson key in @JSONField (the same snake_case text, so JSON and table line up), and a
 * Swagger description. Every value is a String, including amounts, tax totals, page numbers, the
 * issue date and the two stamp-presence flags, so this class performs no numeric, date or boolean
 * checking. @SrmLength caps each field at 100 characters except headId at 50, and its i18n key
 * localizes the validation message. extendField has no such cap. Lombok @Data generates the
 * getters, setters, toString, equals and hashCode; by Lombok's default, equals and hashCode
 * compare only the fields declared here and not those inherited from BaseEntity.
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
 * 增值税销货清单
 */
@Data
@TableName("invoice_ocr_data_thirteen")
@Tag(name = "invoice_ocr_data_thirteen对象", description = "增值税销货清单")
public class InvoiceOcrDataThirteen extends BaseEntity {
    /**
     * Fixes the Java serialization version so that adding or removing fields does not change it
     * implicitly. Instances serialized under one value will not deserialize if this value is later
     * changed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头ID
     */
    @TableField("head_id")
    @JSONField(name = "head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50, scopeTitle = "头id",scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;
    /**
     * 购买方名称
     */
    @TableField("purchaser_name")
    @JSONField(name = "purchaser_name")
    @Schema(description = "购买方名称")
    @SrmLength(max = 100, scopeTitle = "购买方名称",scopeI18key = "i18n_field_RxCRL_ea9c8d39")
    private String purchaserName;
    /**
     * 销售方名称
     */
    @TableField("seller_name")
    @JSONField(name = "seller_name")
    @Schema(description = "销售方名称")
    @SrmLength(max = 100, scopeTitle = "销售方名称",scopeI18key = "i18n_field_XlCRL_5bef0c0e")
    private String sellerName;
    /**
     * 发票代码
     */
    @TableField("invoice_code")
    @JSONField(name = "invoice_code")
    @Schema(description = "发票代码")
    @SrmLength(max = 100, scopeTitle = "发票代码",scopeI18key = "i18n_field_invoiceCode")
    private String invoiceCode;
    /**
     * 发票号码
     */
    @TableField("invoice_number")
    @JSONField(name = "invoice_number")
    @Schema(description = "发票号码")
    @SrmLength(max = 100, scopeTitle = "发票号",scopeI18key = "i18n_field_hPy_149ab20")
    private String invoiceNumber;
    /**
     * 合计页码
     */
    @TableField("total_page")
    @JSONField(name = "total_page")
    @Schema(description = "合计页码")
    @SrmLength(max = 100, scopeTitle = "合计页码",scopeI18key = "i18n_field_ntEo_2851e485")
    private String totalPage;
    /**
     * 当前页码
     */
    @TableField("page")
    @JSONField(name = "page")
    @Schema(description = "当前页码")
    @SrmLength(max = 100, scopeTitle = "当前页码",scopeI18key = "i18n_field_APEo_2c9cdd06")
    private String page;
    /**
     * 金额合计
     */
    @TableField("total")
    @JSONField(name = "total")
    @Schema(description = "金额合计")
    @SrmLength(max = 100, scopeTitle = "金额合计",scopeI18key = "i18n_field_Hfnt_44906e85")
    private String total;
    /**
     * 税额合计
     */
    @TableField("tax_total")
    @JSONField(name = "tax_total")
    @Schema(description = "税额合计")
    @SrmLength(max = 100, scopeTitle = "税额合计",scopeI18key = "i18n_field_ffnt_39c34128")
    private String taxTotal;
    /**
     * 销售方盖章存在性判断
     */
    @TableField("has_stamp")
    @JSONField(name = "has_stamp")
    @Schema(description = "销售方盖章存在性判断")
    @SrmLength(max = 100, scopeTitle = "销售方盖章存在性判断",scopeI18key = "i18n_field_XlCreMKcFO_39ef3b6b")
    private String hasStamp;
    /**
     * 填开日期
     */
    @TableField("issued_date")
    @JSONField(name = "issued_date")
    @Schema(description = "填开日期")
    @SrmLength(max = 100, scopeTitle = "填开日期",scopeI18key = "i18n_field_SvBA_29a2a88f")
    private String issuedDate;
    /**
     * 发票专用章存在性判断
     */
    @TableField("exist_invoice_seal")
    @JSONField(name = "exist_invoice_seal")
    @Schema(description = "发票专用章存在性判断")
    @SrmLength(max = 100, scopeTitle = "发票专用章存在性判断",scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
    private String existInvoiceSeal;

    /**
     * 备用字段1
     */
    @TableField("fbk1")
    @JSONField(name = "fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100, scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**
     * 备用字段2
     */
    @TableField("fbk2")
    @JSONField(name = "fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100, scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**
     * 备用字段3
     */
    @TableField("fbk3")
    @JSONField(name = "fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100, scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**
     * 备用字段4
     */
    @TableField("fbk4")
    @JSONField(name = "fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100, scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**
     * 备用字段5
     */
    @TableField("fbk5")
    @JSONField(name = "fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100, scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @JSONField(name = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
}
