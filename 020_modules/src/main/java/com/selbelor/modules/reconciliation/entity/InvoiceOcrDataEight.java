/*
 * Holds the text that OCR reads from a flight itinerary receipt, as one row of table
 * invoice_ocr_data_eight mapped through MyBatis-Plus and serialized with fastjson. Every field
 * declared here is a String, amounts and dates included, so values keep the exact text as read and
 * are not parsed or checked for format. Most JSON keys match their column names, but from and to
 * are stored in columns from_start and to_end while their JSON keys stay "from" and "to", so a
 * rename on either side must keep both annotations in step. SrmLength caps headId and idNo at 50
 * characters and the other fields at 100, except extendField, which has no cap. Lombok @Data
 * generates the accessors, equals, hashCode and toString from these fields.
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
 * 行程单
 */
@Data
@TableName("invoice_ocr_data_eight")
@Tag(name="invoice_ocr_data_eight对象", description="行程单")
public class InvoiceOcrDataEight extends BaseEntity {

	/**
	 * Keeping this value fixed at 1 lets Java serialization read instances written before a
	 * compatible field change; changing it makes earlier serialized forms fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

    /**headId */
    @TableField("head_id")
    @JSONField(name = "head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;
    /**旅客姓名 */
    @TableField("passenger_name")
    @JSONField(name = "passenger_name")
    @Schema(description = "旅客姓名")
    @SrmLength(max = 100, scopeTitle = "乘客名称", scopeI18key = "i18n_field_LqRL_24ff954d")
    private String passengerName;
    /**身份证件号码 */
    @TableField("id_no")
    @JSONField(name = "id_no")
    @Schema(description = "身份证件号码")
    @SrmLength(max = 50, scopeTitle = "身份证件号码", scopeI18key = "i18n_field_UziIyo_dc5c9b1")
    private String idNo;
    /**印刷序号 */
    @TableField("serial_number")
    @JSONField(name = "serial_number")
    @Schema(description = "印刷序号")
    @SrmLength(max = 100, scopeTitle = "印刷序号", scopeI18key = "i18n_field_WXTy_272e1e4f")
    private String serialNumber;
    /**合计金额 */
    @TableField("total")
    @JSONField(name = "total")
    @Schema(description = "合计金额")
    @SrmLength(max = 100, scopeTitle = "合计金额", scopeI18key = "i18n_field_ntHf_28513745")
    private String total;
    /**票价 */
    @TableField("fare")
    @JSONField(name = "fare")
    @Schema(description = "票价")
    @SrmLength(max = 100, scopeTitle = "票价", scopeI18key = "i18n_field_Pu_f028f")
    private String fare;
    /**民航发展基金 */
    @TableField("civil_aviation_fund")
    @JSONField(name = "civil_aviation_fund")
    @Schema(description = "民航发展基金")
    @SrmLength(max = 100, scopeTitle = "民航发展基金", scopeI18key = "i18n_field_KEhXtH_ba247674")
    private String civilAviationFund;
    /**燃油附加费 */
    @TableField("fuel_surcharge")
    @JSONField(name = "fuel_surcharge")
    @Schema(description = "燃油附加费")
    @SrmLength(max = 100, scopeTitle = "燃油附加费", scopeI18key = "i18n_field_HjBuu_76c6a8c7")
    private String fuelSurcharge;
    /**其他税费 */
    @TableField("other_taxes")
    @JSONField(name = "other_taxes")
    @Schema(description = "其他税费")
    @SrmLength(max = 100, scopeTitle = "其他税费", scopeI18key = "i18n_field_Avfu_263ef90b")
    private String otherTaxes;
    /**填开日期 */
    @TableField("issued_date")
    @JSONField(name = "issued_date")
    @Schema(description = "填开日期")
    @SrmLength(max = 100, scopeTitle = "填开日期", scopeI18key = "i18n_field_SvBA_29a2a88f")
    private String issuedDate;
    /**填开单位 */
    @TableField("issued_by")
    @JSONField(name = "issued_by")
    @Schema(description = "填开单位")
    @SrmLength(max = 100, scopeTitle = "填开单位", scopeI18key = "i18n_field_SvtL_29a0514d")
    private String issuedBy;
    /**电子客票号码 */
    @TableField("e_ticket_no")
    @JSONField(name = "e_ticket_no")
    @Schema(description = "电子客票号码")
    @SrmLength(max = 100, scopeTitle = "电子客票号码", scopeI18key = "i18n_field_CJqPyo_33ad82ab")
    private String eTicketNo;
    /**出发站 */
    @TableField("from_start")
    @JSONField(name = "from")
    @Schema(description = "出发站")
    @SrmLength(max = 100, scopeTitle = "出发站", scopeI18key = "i18n_field_GhX_13e5ca2")
    private String from;
    /**到达站 */
    @TableField("to_end")
    @JSONField(name = "to")
    @Schema(description = "到达站")
    @SrmLength(max = 100, scopeTitle = "到达站", scopeI18key = "i18n_field_ufX_146690b")
    private String to;
    /**航班号 */
    @TableField("flight_number")
    @JSONField(name = "flight_number")
    @Schema(description = "航班号")
    @SrmLength(max = 100, scopeTitle = "航班号", scopeI18key = "i18n_field_Ery_1f6fd54")
    private String flightNumber;
    /**座位等级 */
    @TableField("seat_class")
    @JSONField(name = "seat_class")
    @Schema(description = "座位等级")
    @SrmLength(max = 100, scopeTitle = "座位等级", scopeI18key = "i18n_field_kLEt_2c3fe884")
    private String seatClass;
    /**航班日期 */
    @TableField("date")
    @JSONField(name = "date")
    @Schema(description = "航班日期")
    @SrmLength(max = 100, scopeTitle = "航班日期", scopeI18key = "i18n_field_ErBA_3ceb401d")
    private String date;
    /**航班时间 */
    @TableField("time")
    @JSONField(name = "time")
    @Schema(description = "航班时间")
    @SrmLength(max = 100, scopeTitle = "航班时间", scopeI18key = "i18n_field_ErKI_3ceb7101")
    private String time;
    /**客票级别 */
    @TableField("fare_basis")
    @JSONField(name = "fare_basis")
    @Schema(description = "客票级别")
    @SrmLength(max = 100, scopeTitle = "客票级别", scopeI18key = "i18n_field_qPtq_2b7ed0ea")
    private String fareBasis;
    /**行李 */
    @TableField("allow")
    @JSONField(name = "allow")
    @Schema(description = "行李")
    @SrmLength(max = 100, scopeTitle = "行李", scopeI18key = "i18n_field_cv_10e882")
    private String allow;
    /**保险费 */
    @TableField("insurance")
    @JSONField(name = "insurance")
    @Schema(description = "保险费")
    @SrmLength(max = 100, scopeTitle = "保险费", scopeI18key = "i18n_field_sWu_13e908d")
    private String insurance;
    /**签注 */
    @TableField("restriction")
    @JSONField(name = "restriction")
    @Schema(description = "签注")
    @SrmLength(max = 100, scopeTitle = "签注", scopeI18key = "i18n_field_Pd_f612a")
    private String restriction;
    /**发票专用章存在性判断 */
    @TableField("exist_invoice_seal")
    @JSONField(name = "exist_invoice_seal")
    @Schema(description = "发票专用章存在性判断")
    @SrmLength(max = 100, scopeTitle = "发票专用章存在性判断", scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
    private String existInvoiceSeal;
    /**备用字段1 */
    @TableField("fbk1")
    @JSONField(name = "fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**备用字段2 */
    @TableField("fbk2")
    @JSONField(name = "fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**备用字段3 */
    @TableField("fbk3")
    @JSONField(name = "fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**备用字段4 */
    @TableField("fbk4")
    @JSONField(name = "fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**备用字段5 */
    @TableField("fbk5")
    @JSONField(name = "fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**扩展字段 */
    @TableField("extend_field")
    @JSONField(name = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;

}
