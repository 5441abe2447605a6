/*
 * Holds one row of the invoice_ocr_data_five table, which stores recognised fields of highway and
 * bridge toll invoices; MyBatis-Plus maps each field to its column through @TableField, and
 * fastjson reads and writes the same snake_case names through @JSONField, so the column, the JSON
 * key and the API schema stay aligned. Lombok @Data generates the getters, setters, equals,
 * hashCode and toString, and shared columns come from BaseEntity. Every value is kept as a String,
 * including money, date and time, so no parsing or numeric check happens here. SrmLength limits
 * headId to 50 characters and the other fields to 100, while extendField carries no length rule at
 * all. The date and time fields share one scope title and i18n key, so a length error on either
 * produces the same message.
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
 * @Description: invoice_ocr_data_five表
 */
@SuppressWarnings("serial")
@Data
@TableName("invoice_ocr_data_five")
@Tag(name = "invoice_ocr_data_five对象", description = "过路过桥费发票、汽车通行费")
public class InvoiceOcrDataFive extends BaseEntity {

    /**
     * A fixed serialVersionUID keeps Java serialization compatible across recompiles as long as
     * the value stays 1L; changing it makes instances serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField("head_id")
    @JSONField(name = "head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    /**
     * 车辆通行费代码
     */
    @TableField("toll_code")
    @JSONField(name = "toll_code")
    @Schema(description = "车辆通行费代码")
    @SrmLength(max = 100, scopeTitle = "车辆通行费代码", scopeI18key = "i18n_field_qRecuoo_c7373ee5")
    private String tollCode;

    /**
     * 车辆通行费号码
     */
    @TableField("toll_number")
    @JSONField(name = "toll_number")
    @Schema(description = "车辆通行费号码")
    @SrmLength(max = 100, scopeTitle = "车辆通行费号码", scopeI18key = "i18n_field_qRecuyo_c737dc51")
    private String tollNumber;

    /**
     * 收费时间
     */
    @TableField("date")
    @JSONField(name = "date")
    @Schema(description = "收费时间")
    @SrmLength(max = 100, scopeTitle = "收费时间", scopeI18key = "i18n_field_luKI_302118c1")
    private String date;

    /**
     * 收费时间
     */
    @TableField("time")
    @JSONField(name = "time")
    @Schema(description = "收费时间")
    @SrmLength(max = 100, scopeTitle = "收费时间", scopeI18key = "i18n_field_luKI_302118c1")
    private String time;

    /**
     * 收费金额
     */
    @TableField("money")
    @JSONField(name = "money")
    @Schema(description = "收费金额")
    @SrmLength(max = 100, scopeTitle = "收费金额", scopeI18key = "i18n_field_luHf_30266aef")
    private String money;

    /**
     * 发票专用章存在性判断
     */
    @TableField("exist_invoice_seal")
    @JSONField(name = "exist_invoice_seal")
    @Schema(description = "发票专用章存在性判断")
    @SrmLength(max = 100, scopeTitle = "发票专用章存在性判断", scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
    private String existInvoiceSeal;

    /**
     * 备用字段1
     */
    @TableField("fbk1")
    @JSONField(name = "fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**
     * 备用字段2
     */
    @TableField("fbk2")
    @JSONField(name = "fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**
     * 备用字段3
     */
    @TableField("fbk3")
    @JSONField(name = "fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**
     * 备用字段4
     */
    @TableField("fbk4")
    @JSONField(name = "fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**
     * 备用字段5
     */
    @TableField("fbk5")
    @JSONField(name = "fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @JSONField(name = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;


}
