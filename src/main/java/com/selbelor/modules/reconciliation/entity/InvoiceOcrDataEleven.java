/*
 * Holds the text recognised from one road passenger transport invoice and maps it to the table
 * invoice_ocr_data_eleven through MyBatis-Plus. Each field is tied by @TableField to a column and
 * by @JSONField to a fastjson key, and the two names match. Every field is a String, so amounts,
 * dates, times and the seal check are kept as text rather than parsed. @SrmLength caps most fields
 * at 100 characters, while headId and passengerId are capped at 50 and extendField has no cap. Its
 * scope title and i18n key are what the validator can use to name the field in messages.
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
 * Lombok generates the getters, setters, equals, hashCode and toString. With chain = true each
 * setter returns this, so a record can be filled in one expression, for example new
 * InvoiceOcrDataEleven().setInvoiceCode(code).setMoney(amount). Code that expects void setters,
 * such as some JavaBean tools, may not recognise these.
 */
@Data
@Accessors(chain = true)
@TableName("invoice_ocr_data_eleven")
@ApiModel(value="invoice_ocr_data_eleven对象", description="公路客运发票/旅客运输普票")
public class InvoiceOcrDataEleven extends BaseEntity {
    /**
     * This is the fixed version id used when an instance goes through Java serialization. If the
     * value changes, instances serialized under the old value no longer deserialize. If fields are
     * added and the value stays the same, old data still loads, and the new fields are left null.
     */
    private static final long serialVersionUID = 1L;
    
    /**头id*/
	@TableField(value = "head_id")
	@JSONField(name = "head_id")
	@ApiModelProperty(value = "headId", position = 2)
	@SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;
    /**发票代码*/
	@TableField(value = "invoice_code")
	@JSONField(name = "invoice_code")
	@ApiModelProperty(value = "发票代码", position = 3)
	@SrmLength(max = 100, scopeTitle = "发票代码", scopeI18key = "i18n_field_invoiceCode")
    private String invoiceCode;
    /**发票号码*/
	@TableField(value = "invoice_number")
	@JSONField(name = "invoice_number")
	@ApiModelProperty(value = "发票号码", position = 4)
	@SrmLength(max = 100, scopeTitle = "发票号", scopeI18key = "i18n_field_hPy_149ab20")
    private String invoiceNumber;
    /**金额*/
	@TableField(value = "money")
	@JSONField(name = "money")
	@ApiModelProperty(value = "金额", position = 5)
	@SrmLength(max = 100, scopeTitle = "金额", scopeI18key = "i18n_title_amountMoney")
    private String money;
    /**日期*/
	@TableField(value = "date")
	@JSONField(name = "date")
	@ApiModelProperty(value = "日期", position = 6)
	@SrmLength(max = 100, scopeTitle = "日期", scopeI18key = "i18n_title_date")
    private String date;
    /**时间*/
	@TableField(value = "time")
	@JSONField(name = "time")
	@ApiModelProperty(value = "时间", position = 7)
	@SrmLength(max = 100, scopeTitle = "时间", scopeI18key = "i18n_field_jingpinDate")
    private String time;
    /**乘客姓名*/
	@TableField(value = "passenger_name")
	@JSONField(name = "passenger_name")
	@ApiModelProperty(value = "乘客姓名", position = 8)
	@SrmLength(max = 100, scopeTitle = "乘客名称", scopeI18key = "i18n_field_LqRL_24ff954d")
    private String passengerName;
    /**乘客身份证号码*/
	@TableField(value = "passenger_id")
	@JSONField(name = "passenger_id")
	@ApiModelProperty(value = "乘客身份证号码", position = 9)
	@SrmLength(max = 50, scopeTitle = "乘客身份证号码", scopeI18key = "i18n_field_LqUziyo_b3163d6f")
    private String passengerId;
	/**发票专用章存在性判断*/
	@TableField(value = "exist_invoice_seal")
	@JSONField(name = "exist_invoice_seal")
	@ApiModelProperty(value = "发票专用章存在性判断", position = 10)
	@SrmLength(max = 100, scopeTitle = "发票专用章存在性判断", scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
	private String existInvoiceSeal;
    /**备用字段1*/
	@TableField(value = "fbk1")
	@JSONField(name = "fbk1")
	@ApiModelProperty(value = "备用字段1", position = 11)
	@SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**备用字段2*/
	@TableField(value = "fbk2")
	@JSONField(name = "fbk2")
	@ApiModelProperty(value = "备用字段2", position = 12)
	@SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**备用字段3*/
	@TableField(value = "fbk3")
	@JSONField(name = "fbk3")
	@ApiModelProperty(value = "备用字段3", position = 13)
	@SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**备用字段4*/
	@TableField(value = "fbk4")
	@JSONField(name = "fbk4")
	@ApiModelProperty(value = "备用字段4", position = 14)
	@SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**备用字段5*/
	@TableField(value = "fbk5")
	@JSONField(name = "fbk5")
	@ApiModelProperty(value = "备用字段5", position = 15)
	@SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**扩展字段*/
	@TableField(value = "extend_field")
	@JSONField(name = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 16)
    private String extendField;

}
