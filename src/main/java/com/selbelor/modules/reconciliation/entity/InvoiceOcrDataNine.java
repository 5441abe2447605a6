/*
 * Maps one row of invoice_ocr_data_nine, a train-ticket record, to a bean whose fields are all
 * Strings, each tied by TableField to a database column and by JSONField to a JSON key. Column and
 * JSON names match except for check, which is stored in column check_db but read and written under
 * JSON key check; classTrain uses the name class for both its column and its key. SrmLength caps
 * lengths at 50 or 100 characters, while extendField has no cap. Lombok generates setters that
 * return this so calls can be chained, and equals and hashCode compare only the fields declared
 * here, ignoring those inherited from BaseEntity.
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
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: invoice_ocr_data_nine
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ToString
@TableName("invoice_ocr_data_nine")
@ApiModel(value="invoice_ocr_data_nine对象", description="火车票")
public class InvoiceOcrDataNine extends BaseEntity {
	/**
	 * Fixed version number used when instances go through Java serialization, so adding or
	 * removing fields here does not by itself change the identifier; keep it at 1L unless older
	 * serialized forms must be rejected.
	 */
	private static final long serialVersionUID = 1L;

	/**头id*/
    @TableField(value = "head_id")
    @JSONField(name="head_id")
	@ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

	/**乘客名称*/
    @TableField(value = "passenger_name")
    @JSONField(name="passenger_name")
	@ApiModelProperty(value = "乘客名称", position = 3)
    @SrmLength(max = 100, scopeTitle = "乘客名称", scopeI18key = "i18n_field_LqRL_24ff954d")
    private String passengerName;

	/**乘客身份证*/
    @TableField(value = "passenger_id")
    @JSONField(name="passenger_id")
	@ApiModelProperty(value = "乘客身份证", position = 4)
    @SrmLength(max = 50, scopeTitle = "乘客身份证", scopeI18key = "i18n_field_LqUzi_7bca77c5")
    private String passengerId;

	/**车次号*/
    @TableField(value = "train_number")
    @JSONField(name="train_number")
	@ApiModelProperty(value = "车次号", position = 5)
    @SrmLength(max = 100, scopeTitle = "车次号", scopeI18key = "i18n_field_qmy_2279adc")
    private String trainNumber;

	/**出发地*/
    @TableField(value = "departure_station")
    @JSONField(name="departure_station")
	@ApiModelProperty(value = "出发地", position = 6)
    @SrmLength(max = 100, scopeTitle = "出发地", scopeI18key = "i18n_field_Ghn_13e38f9")
    private String departureStation;

	/**乘车时间*/
    @TableField(value = "departure_date")
    @JSONField(name="departure_date")
	@ApiModelProperty(value = "乘车时间", position = 7)
    @SrmLength(max = 100, scopeTitle = "乘车时间", scopeI18key = "i18n_field_LqKI_25c42f4c")
    private String departureDate;

	/**座位类别*/
    @TableField(value = "class")
    @JSONField(name="class")
	@ApiModelProperty(value = "座位类别", position = 8)
    @SrmLength(max = 100, scopeTitle = "座位类别", scopeI18key = "i18n_field_kLAq_2c3fe116")
    private String classTrain;

	/**火车票红色编码*/
    @TableField(value = "ticket_number")
    @JSONField(name="ticket_number")
	@ApiModelProperty(value = "火车票红色编码", position = 9)
    @SrmLength(max = 100, scopeTitle = "火车票红色编码", scopeI18key = "i18n_field_SqPSyAo_7395c9a8")
    private String ticketNumber;

	/**目的地*/
    @TableField(value = "arrival_station")
    @JSONField(name="arrival_station")
	@ApiModelProperty(value = "目的地", position = 10)
    @SrmLength(max = 100, scopeTitle = "目的地", scopeI18key = "i18n_field_Inn_1cd249a")
    private String arrivalStation;

	/**座位号*/
    @TableField(value = "seat_number")
    @JSONField(name="seat_number")
	@ApiModelProperty(value = "座位号", position = 11)
    @SrmLength(max = 100, scopeTitle = "座位号", scopeI18key = "i18n_field_kLy_16d3f31")
    private String seatNumber;

	/**价格*/
    @TableField(value = "price")
    @JSONField(name="price")
	@ApiModelProperty(value = "价格", position = 12)
    @SrmLength(max = 100, scopeTitle = "价格", scopeI18key = "i18n_field_um_9f825")
    private String price;

	/**检票口*/
    @TableField(value = "check_db")
    @JSONField(name="check")
	@ApiModelProperty(value = "检票口", position = 13)
    @SrmLength(max = 100, scopeTitle = "检票口", scopeI18key = "i18n_field_IPV_198403b")
    private String check;

	/**火车票ID*/
    @TableField(value = "ticket_id")
    @JSONField(name="ticket_id")
	@ApiModelProperty(value = "火车票ID", position = 14)
    @SrmLength(max = 50, scopeTitle = "火车票ID", scopeI18key = "i18n_field_SqPWW_73237a48")
    private String ticketId;

	/**发票专用章存在性判断*/
    @TableField(value = "exist_invoice_seal")
    @JSONField(name="exist_invoice_seal")
	@ApiModelProperty(value = "发票专用章存在性判断", position = 15)
    @SrmLength(max = 100, scopeTitle = "发票专用章存在性判断", scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
    private String existInvoiceSeal;

	/**备用字段1*/
    @TableField(value = "fbk1")
    @JSONField(name="fbk1")
	@ApiModelProperty(value = "备用字段1", position = 16)
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

	/**备用字段2*/
    @TableField(value = "fbk2")
    @JSONField(name="fbk2")
	@ApiModelProperty(value = "备用字段2", position = 17)
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

	/**备用字段3*/
    @TableField(value = "fbk3")
    @JSONField(name="fbk3")
	@ApiModelProperty(value = "备用字段3", position = 18)
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

	/**备用字段4*/
    @TableField(value = "fbk4")
    @JSONField(name="fbk4")
	@ApiModelProperty(value = "备用字段4", position = 19)
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

	/**备用字段5*/
    @TableField(value = "fbk5")
    @JSONField(name="fbk5")
	@ApiModelProperty(value = "备用字段5", position = 20)
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

	/**扩展字段*/
    @TableField(value = "extend_field")
    @JSONField(name="extend_field")
	@ApiModelProperty(value = "扩展字段", position = 21)
    private String extendField;

}
