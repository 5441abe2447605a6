/*
 * Holds the values read from one train ticket as a row of the invoice_ocr_data_nine table. Every
 * field is a String that MyBatis-Plus maps to a column through @TableField and fastjson maps to a
 * JSON key through @JSONField, so one object serves the database, JSON payloads and the API schema
 * described by @Schema. headId holds the identifier of the head record the row belongs to.
 * @SrmLength caps each validated field at 50 or 100 characters and reports a violation with the
 * given title and i18n key.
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

@Data
@EqualsAndHashCode(callSuper = false)
@Tag(name = "invoice_ocr_data_nine对象", description = "火车票")
@TableName("invoice_ocr_data_nine")
public class InvoiceOcrDataNine extends BaseEntity {
    /**
     * A fixed serialization version lets instances written by an earlier build still be read after
     * compatible field changes, whereas changing this value makes every previously serialized
     * instance fail to deserialize with a version mismatch.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 头id
     */
    @TableField("head_id")
    @JSONField(name="head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    /**
     * 乘客名称
     */
    @TableField("passenger_name")
    @JSONField(name="passenger_name")
    @Schema(description = "乘客名称")
    @SrmLength(max = 100, scopeTitle = "乘客名称", scopeI18key = "i18n_field_LqRL_24ff954d")
    private String passengerName;

    /**
     * 乘客身份证
     */
    @TableField("passenger_id")
    @JSONField(name="passenger_id")
    @Schema(description = "乘客身份证")
    @SrmLength(max = 50, scopeTitle = "乘客身份证", scopeI18key = "i18n_field_LqUzi_7bca77c5")
    private String passengerId;

    /**
     * 车次号
     */
    @TableField("train_number")
    @JSONField(name="train_number")
    @Schema(description = "车次号")
    @SrmLength(max = 100, scopeTitle = "车次号", scopeI18key = "i18n_field_qmy_2279adc")
    private String trainNumber;

    /**
     * 出发地
     */
    @TableField("departure_station")
    @JSONField(name="departure_station")
    @Schema(description = "出发地")
    @SrmLength(max = 100, scopeTitle = "出发地", scopeI18key = "i18n_field_Ghn_13e38f9")
    private String departureStation;

    /**
     * 乘车时间
     */
    @TableField("departure_date")
    @JSONField(name="departure_date")
    @Schema(description = "乘车时间")
    @SrmLength(max = 100, scopeTitle = "乘车时间", scopeI18key = "i18n_field_LqKI_25c42f4c")
    private String departureDate;

    /**
     * 座位类别
     */
    @TableField("class")
    @JSONField(name="class")
    @Schema(description = "座位类别")
    @SrmLength(max = 100, scopeTitle = "座位类别", scopeI18key = "i18n_field_kLAq_2c3fe116")
    private String classTrain;

    /**
     * 火车票红色编码
     */
    @TableField("ticket_number")
    @JSONField(name="ticket_number")
    @Schema(description = "火车票红色编码")
    @SrmLength(max = 100, scopeTitle = "火车票红色编码", scopeI18key = "i18n_field_SqPSyAo_7395c9a8")
    private String ticketNumber;

    /**
     * 目的地
     */
    @TableField("arrival_station")
    @JSONField(name="arrival_station")
    @Schema(description = "目的地")
    @SrmLength(max = 100, scopeTitle = "目的地", scopeI18key = "i18n_field_Inn_1cd249a")
    private String arrivalStation;

    /**
     * 座位号
     */
    @TableField("seat_number")
    @JSONField(name="seat_number")
    @Schema(description = "座位号")
    @SrmLength(max = 100, scopeTitle = "座位号", scopeI18key = "i18n_field_kLy_16d3f31")
    private String seatNumber;

    /**
     * 价格
     */
    @TableField("price")
    @JSONField(name="price")
    @Schema(description = "价格")
    @SrmLength(max = 100, scopeTitle = "价格", scopeI18key = "i18n_field_um_9f825")
    private String price;

    /**
     * 检票口
     */
    @TableField("check_db")
    @JSONField(name="check")
    @Schema(description = "检票口")
    @SrmLength(max = 100, scopeTitle = "检票口", scopeI18key = "i18n_field_IPV_198403b")
    private String check;

    /**
     * 火车票ID
     */
    @TableField("ticket_id")
    @JSONField(name="ticket_id")
    @Schema(description = "火车票ID")
    @SrmLength(max = 50, scopeTitle = "火车票ID", scopeI18key = "i18n_field_SqPWW_73237a48")
    private String ticketId;

    /**
     * 发票专用章存在性判断
     */
    @TableField("exist_invoice_seal")
    @JSONField(name="exist_invoice_seal")
    @Schema(description = "发票专用章存在性判断")
    @SrmLength(max = 100, scopeTitle = "发票专用章存在性判断", scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
    private String existInvoiceSeal;

    /**
     * 备用字段1
     */
    @TableField("fbk1")
    @JSONField(name="fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**
     * 备用字段2
     */
    @TableField("fbk2")
    @JSONField(name="fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**
     * 备用字段3
     */
    @TableField("fbk3")
    @JSONField(name="fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**
     * 备用字段4
     */
    @TableField("fbk4")
    @JSONField(name="fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**
     * 备用字段5
     */
    @TableField("fbk5")
    @JSONField(name="fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @JSONField(name="extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
}
