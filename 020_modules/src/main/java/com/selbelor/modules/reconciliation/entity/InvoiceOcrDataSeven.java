/*
 * Maps one row of the invoice_ocr_data_seven table for MyBatis-Plus, with fields for a taxi
 * receipt: codes, car number, boarding and landing times, mileage, total, fuel surcharge,
 * location, a seal flag and five spare columns. Each field's JSONField name matches its TableField
 * column, so fastjson payloads and database rows use the same snake_case keys. Every value is a
 * String, including times, amounts and mileage, so nothing here parses or checks number formats;
 * callers convert values themselves. SrmLength limits headId to 50 characters and the other
 * annotated fields to 100, each with a title and i18n key for the message; extendField has no such
 * limit. Lombok's Data generates accessors, equals, hashCode and toString. By default, Data's
 * equals and hashCode compare only the fields declared here and ignore anything inherited from
 * BaseEntity.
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
 * @Description: 出租车发票
 */
@Data
@TableName("invoice_ocr_data_seven")
@Tag(name = "invoice_ocr_data_seven对象", description = "出租车发票")
public class InvoiceOcrDataSeven extends BaseEntity {
    /**
     * Pinning the version to 1L keeps the serialized form readable across builds while the value
     * stays the same. It only matters if the class is serialized through a Serializable parent.
     * Changing the value makes Java serialization reject previously written instances with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**headId*/
	@TableField(value = "head_id")
	@JSONField(name = "head_id")
	@Schema(description = "headId")
	@SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
	private String headId;
	/**发票代码*/
	@TableField(value = "invoice_code")
	@JSONField(name = "invoice_code")
	@Schema(description = "发票代码")
	@SrmLength(max = 100, scopeTitle = "发票代码", scopeI18key = "i18n_field_invoiceCode")
	private String invoiceCode;
	/**发票号码*/
	@TableField(value = "invoice_no")
	@JSONField(name = "invoice_no")
	@Schema(description = "发票号码")
	@SrmLength(max = 100, scopeTitle = "发票号码", scopeI18key = "i18n_field_invoiceNo")
	private String invoiceNo;
	/**日期*/
	@TableField(value = "date")
	@JSONField(name = "date")
	@Schema(description = "日期")
	@SrmLength(max = 100, scopeTitle = "", scopeI18key = "")
	private String date;
	/**车号*/
	@TableField(value = "taxi_no")
	@JSONField(name = "taxi_no")
	@Schema(description = "车号")
	@SrmLength(max = 100, scopeTitle = "车号", scopeI18key = "i18n_field_qy_11b151")
	private String taxiNo;
	/**上车时间*/
	@TableField(value = "boarding_time")
	@JSONField(name = "boarding_time")
	@Schema(description = "上车时间")
	@SrmLength(max = 100, scopeTitle = "上车时间", scopeI18key = "i18n_field_XqKI_25a0ba5a")
	private String boardingTime;
	/**下车时间*/
	@TableField(value = "landing_time")
	@JSONField(name = "landing_time")
	@Schema(description = "下车时间")
	@SrmLength(max = 100, scopeTitle = "下车时间", scopeI18key = "i18n_field_IqKI_25a12eb9")
	private String landingTime;
	/**里程*/
	@TableField(value = "mileage")
	@JSONField(name = "mileage")
	@Schema(description = "里程")
	@SrmLength(max = 100, scopeTitle = "里程", scopeI18key = "i18n_field_vL_1221bf")
	private String mileage;
	/**总价金额*/
	@TableField(value = "sum")
	@JSONField(name = "sum")
	@Schema(description = "总价金额")
	@SrmLength(max = 100, scopeTitle = "总价金额", scopeI18key = "i18n_field_kuHf_2cf92008")
	private String sum;
	/**燃油附加费*/
	@TableField(value = "oil")
	@JSONField(name = "oil")
	@Schema(description = "燃油附加费")
	@SrmLength(max = 100, scopeTitle = "燃油附加费", scopeI18key = "i18n_field_HjBuu_76c6a8c7")
	private String oil;
	/**发票所在地*/
	@TableField(value = "location")
	@JSONField(name = "location")
	@Schema(description = "发票所在地")
	@SrmLength(max = 100, scopeTitle = "发票所在地", scopeI18key = "i18n_field_hPdKn_d5cbe831")
	private String location;
    /**发票专用章存在性判断*/
    @TableField(value = "exist_invoice_seal")
    @JSONField(name = "exist_invoice_seal")
    @Schema(description = "发票专用章存在性判断")
	@SrmLength(max = 100, scopeTitle = "发票专用章存在性判断", scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
    private String existInvoiceSeal;
    /**备用字段1*/
    @TableField(value = "fbk1")
    @JSONField(name = "fbk1")
    @Schema(description = "备用字段1")
	@SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**备用字段2*/
    @TableField(value = "fbk2")
    @JSONField(name = "fbk2")
    @Schema(description = "备用字段2")
	@SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**备用字段3*/
    @TableField(value = "fbk3")
    @JSONField(name = "fbk3")
    @Schema(description = "备用字段3")
	@SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**备用字段4*/
    @TableField(value = "fbk4")
    @JSONField(name = "fbk4")
    @Schema(description = "备用字段4")
	@SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**备用字段5*/
    @TableField(value = "fbk5")
    @JSONField(name = "fbk5")
    @Schema(description = "备用字段5")
	@SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
	/**扩展字段*/
		@TableField(value = "extend_field")
		@JSONField(name = "extend_field")
		@Schema(description = "扩展字段")
		private String extendField;

}
