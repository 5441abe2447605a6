/*
 * Maps one row of table invoice_ocr_data_eight, an OCR-recognised itinerary record, to a Lombok
 * bean whose setters return this, so values can be set in a chain. Each field carries three names:
 * the @TableField column for MyBatis-Plus, the @JSONField key for fastjson, and the Swagger label.
 * For from and to these differ: the columns are from_start and to_end while the JSON keys stay
 * "from" and "to". Every value, including amounts and dates, is a String, so any arithmetic or
 * date parsing happens in callers. @SrmLength limits headId and idNo to 50 characters and the
 * other fields to 100, and extendField has no limit. equals and hashCode ignore BaseEntity fields,
 * so two rows with the same OCR values compare equal even when their inherited fields differ.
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
 * @Description: OCR识别结果——行程单
 */
@Data
@TableName("invoice_ocr_data_eight")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "invoice_ocr_data_eight对象", description = "行程单")
public class InvoiceOcrDataEight extends BaseEntity {
	/**
	 * A fixed value stops Java serialization from deriving an identifier from the class shape, so
	 * adding or removing OCR fields does not, by itself, make older serialized instances
	 * unreadable. Changing this number makes such instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
 

    /**
     * 头id
     */
    @TableField(value = "head_id")
    @JSONField(name = "head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;
    /**
     * 乘客名称
     */
    @TableField(value = "passenger_name")
    @JSONField(name = "passenger_name")
    @ApiModelProperty(value = "旅客姓名", position = 3)
    @SrmLength(max = 100, scopeTitle = "乘客名称", scopeI18key = "i18n_field_LqRL_24ff954d")
    private String passengerName;
    /**
     * 身份证件号码
     */
    @TableField(value = "id_no")
    @JSONField(name = "id_no")
    @ApiModelProperty(value = "身份证件号码", position = 4)
    @SrmLength(max = 50, scopeTitle = "身份证件号码", scopeI18key = "i18n_field_UziIyo_dc5c9b1")
    private String idNo;
    /**
     * 印刷序号
     */
    @TableField(value = "serial_number")
    @JSONField(name = "serial_number")
    @ApiModelProperty(value = "印刷序号", position = 5)
    @SrmLength(max = 100, scopeTitle = "印刷序号", scopeI18key = "i18n_field_WXTy_272e1e4f")
    private String serialNumber;
    /**
     * 合计金额
     */
    @TableField(value = "total")
    @JSONField(name = "total")
    @ApiModelProperty(value = "合计金额", position = 6)
    @SrmLength(max = 100, scopeTitle = "合计金额", scopeI18key = "i18n_field_ntHf_28513745")
    private String total;
    /**
     * 票价
     */
    @TableField(value = "fare")
    @JSONField(name = "fare")
    @ApiModelProperty(value = "票价", position = 7)
    @SrmLength(max = 100, scopeTitle = "票价", scopeI18key = "i18n_field_Pu_f028f")
    private String fare;
    /**
     * 民航发展基金
     */
    @TableField(value = "civil_aviation_fund")
    @JSONField(name = "civil_aviation_fund")
    @ApiModelProperty(value = "民航发展基金", position = 8)
    @SrmLength(max = 100, scopeTitle = "民航发展基金", scopeI18key = "i18n_field_KEhXtH_ba247674")
    private String civilAviationFund;
    /**
     * 燃油附加费
     */
    @TableField(value = "fuel_surcharge")
    @JSONField(name = "fuel_surcharge")
    @ApiModelProperty(value = "燃油附加费", position = 9)
    @SrmLength(max = 100, scopeTitle = "燃油附加费", scopeI18key = "i18n_field_HjBuu_76c6a8c7")
    private String fuelSurcharge;
    /**
     * 其他税费
     */
    @TableField(value = "other_taxes")
    @JSONField(name = "other_taxes")
    @ApiModelProperty(value = "其他税费", position = 10)
    @SrmLength(max = 100, scopeTitle = "其他税费", scopeI18key = "i18n_field_Avfu_263ef90b")
    private String otherTaxes;
    /**
     * 填开日期
     */
    @TableField(value = "issued_date")
    @JSONField(name = "issued_date")
    @ApiModelProperty(value = "填开日期", position = 11)
    @SrmLength(max = 100, scopeTitle = "填开日期", scopeI18key = "i18n_field_SvBA_29a2a88f")
    private String issuedDate;
    /**
     * 填开单位
     */
    @TableField(value = "issued_by")
    @JSONField(name = "issued_by")
    @ApiModelProperty(value = "填开单位", position = 12)
    @SrmLength(max = 100, scopeTitle = "填开单位", scopeI18key = "i18n_field_SvtL_29a0514d")
    private String issuedBy;
    /**
     * 电子客票号码
     */
    @TableField(value = "e_ticket_no")
    @JSONField(name = "e_ticket_no")
    @ApiModelProperty(value = "电子客票号码", position = 13)
    @SrmLength(max = 100, scopeTitle = "电子客票号码", scopeI18key = "i18n_field_CJqPyo_33ad82ab")
    private String eTicketNo;
    /**
     * 出发站
     */
    @TableField(value = "from_start")
    @JSONField(name = "from")
    @ApiModelProperty(value = "出发站", position = 14)
    @SrmLength(max = 100, scopeTitle = "出发站", scopeI18key = "i18n_field_GhX_13e5ca2")
    private String from;
    /**
     * 到达站
     */
    @TableField(value = "to_end")
    @JSONField(name = "to")
    @ApiModelProperty(value = "到达站", position = 15)
    @SrmLength(max = 100, scopeTitle = "到达站", scopeI18key = "i18n_field_ufX_146690b")
    private String to;
    /**
     * 航班号
     */
    @TableField(value = "flight_number")
    @JSONField(name = "flight_number")
    @ApiModelProperty(value = "航班号", position = 16)
    @SrmLength(max = 100, scopeTitle = "航班号", scopeI18key = "i18n_field_Ery_1f6fd54")
    private String flightNumber;
    /**
     * 座位等级
     */
    @TableField(value = "seat_class")
    @JSONField(name = "seat_class")
    @ApiModelProperty(value = "座位等级", position = 17)
    @SrmLength(max = 100, scopeTitle = "座位等级", scopeI18key = "i18n_field_kLEt_2c3fe884")
    private String seatClass;
    /**
     * 航班日期
     */
    @TableField(value = "date")
    @JSONField(name = "date")
    @ApiModelProperty(value = "航班日期", position = 18)
    @SrmLength(max = 100, scopeTitle = "航班日期", scopeI18key = "i18n_field_ErBA_3ceb401d")
    private String date;
    /**
     * 航班时间
     */
    @TableField(value = "time")
    @JSONField(name = "time")
    @ApiModelProperty(value = "航班时间", position = 19)
    @SrmLength(max = 100, scopeTitle = "航班时间", scopeI18key = "i18n_field_ErKI_3ceb7101")
    private String time;
    /**
     * 客票级别
     */
    @TableField(value = "fare_basis")
    @JSONField(name = "fare_basis")
    @ApiModelProperty(value = "客票级别", position = 20)
    @SrmLength(max = 100, scopeTitle = "客票级别", scopeI18key = "i18n_field_qPtq_2b7ed0ea")
    private String fareBasis;
    /**
     * 行李
     */
    @TableField(value = "allow")
    @JSONField(name = "allow")
    @ApiModelProperty(value = "行李", position = 21)
    @SrmLength(max = 100, scopeTitle = "行李", scopeI18key = "i18n_field_cv_10e882")
    private String allow;
    /**
     * 保险费
     */
    @TableField(value = "insurance")
    @JSONField(name = "insurance")
    @ApiModelProperty(value = "保险费", position = 22)
    @SrmLength(max = 100, scopeTitle = "保险费", scopeI18key = "i18n_field_sWu_13e908d")
    private String insurance;
    /**
     * 签注
     */
    @TableField(value = "restriction")
    @JSONField(name = "restriction")
    @ApiModelProperty(value = "签注", position = 23)
    @SrmLength(max = 100, scopeTitle = "签注", scopeI18key = "i18n_field_Pd_f612a")
    private String restriction;
    /**
     * 发票专用章存在性判断
     */
    @TableField(value = "exist_invoice_seal")
    @JSONField(name = "exist_invoice_seal")
    @ApiModelProperty(value = "发票专用章存在性判断", position = 24)
    @SrmLength(max = 100, scopeTitle = "发票专用章存在性判断", scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
    private String existInvoiceSeal;
    /**
     * 备用字段1
     */
    @TableField(value = "fbk1")
    @JSONField(name = "fbk1")
    @ApiModelProperty(value = "备用字段1", position = 25)
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**
     * 备用字段2
     */
    @TableField(value = "fbk2")
    @JSONField(name = "fbk2")
    @ApiModelProperty(value = "备用字段2", position = 26)
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**
     * 备用字段3
     */
    @TableField(value = "fbk3")
    @JSONField(name = "fbk3")
    @ApiModelProperty(value = "备用字段3", position = 27)
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**
     * 备用字段4
     */
    @TableField(value = "fbk4")
    @JSONField(name = "fbk4")
    @ApiModelProperty(value = "备用字段4", position = 28)
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**
     * 备用字段5
     */
    @TableField(value = "fbk5")
    @JSONField(name = "fbk5")
    @ApiModelProperty(value = "备用字段5", position = 29)
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @JSONField(name = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 30)
    private String extendField;
}
