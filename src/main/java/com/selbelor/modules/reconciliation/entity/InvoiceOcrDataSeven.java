/*
 * Maps one row of the invoice_ocr_data_seven table, holding the fields read from a taxi invoice,
 * to a Java object through MyBatis-Plus. Each @TableField column name matches its fastjson
 * @JSONField name, so database rows and JSON payloads use the same snake_case keys. Every field is
 * a String, including the amounts, mileage, times and seal check, so values keep their recognized
 * text and any parsing happens outside this class. Lombok @Data generates the accessors, and
 * @Accessors(chain = true) makes each setter return this, so calls like setInvoiceNo(a).setSum(b)
 * chain. @SrmLength caps headId at 50 characters and the other annotated fields at 100, while
 * extendField has no such cap.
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
 * @Description: 出租车发票
 */
@Data
@TableName("invoice_ocr_data_seven")
@ApiModel(value="invoice_ocr_data_seven对象", description="出租车发票")
@Accessors(chain = true)
public class InvoiceOcrDataSeven extends BaseEntity {
	
	/**
	 * Fixed at 1 so that, under Java serialization, this class keeps the same stream identifier
	 * when fields are added, removed or reordered. Changing the value makes instances serialized
	 * earlier fail to deserialize with InvalidClassException. Removing the constant lets the JVM
	 * compute an identifier from the class structure, and that computed value shifts with almost
	 * any edit to the fields or methods, including the ones Lombok generates. Those shifts would
	 * break stored or cached copies of these objects.
	 */
	private static final long serialVersionUID = 1L;
    
	/**headId*/
	@TableField("head_id")
	@JSONField(name ="head_id")
	@ApiModelProperty(value = "headId",position = 2)
	@SrmLength(max = 50,scopeTitle = "头id",scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

	/**发票代码*/
	@TableField("invoice_code")
	@JSONField(name ="invoice_code")
	@ApiModelProperty(value = "发票代码",position = 3)
	@SrmLength(max = 100,scopeTitle = "发票代码",scopeI18key = "i18n_field_invoiceCode")
    private String invoiceCode;

	/**发票号码*/
	@TableField("invoice_no")
	@JSONField(name ="invoice_no")
	@ApiModelProperty(value = "发票号码",position = 4)
	@SrmLength(max = 100,scopeTitle = "发票号码",scopeI18key = "i18n_field_invoiceNo")
    private String invoiceNo;

	/**日期*/
	@TableField("date")
	@JSONField(name ="date")
	@ApiModelProperty(value = "日期",position = 5)
	@SrmLength(max = 100,scopeTitle = "",scopeI18key = "")
    private String date;

	/**车号*/
	@TableField("taxi_no")
	@JSONField(name ="taxi_no")
	@ApiModelProperty(value = "车号",position = 6)
	@SrmLength(max = 100,scopeTitle = "车号",scopeI18key = "i18n_field_qy_11b151")
    private String taxiNo;

	/**上车时间*/
	@TableField("boarding_time")
	@JSONField(name ="boarding_time")
	@ApiModelProperty(value = "上车时间",position = 7)
	@SrmLength(max = 100,scopeTitle = "上车时间",scopeI18key = "i18n_field_XqKI_25a0ba5a")
    private String boardingTime;

	/**下车时间*/
	@TableField("landing_time")
	@JSONField(name ="landing_time")
	@ApiModelProperty(value = "下车时间",position = 8)
	@SrmLength(max = 100,scopeTitle = "下车时间",scopeI18key = "i18n_field_IqKI_25a12eb9")
    private String landingTime;

	/**里程*/
	@TableField("mileage")
	@JSONField(name ="mileage")
	@ApiModelProperty(value = "里程",position = 9)
	@SrmLength(max = 100,scopeTitle = "里程",scopeI18key = "i18n_field_vL_1221bf")
    private String mileage;

	/**总价金额*/
	@TableField("sum")
	@JSONField(name ="sum")
	@ApiModelProperty(value = "总价金额",position = 10)
	@SrmLength(max = 100,scopeTitle = "总价金额",scopeI18key = "i18n_field_kuHf_2cf92008")
	private String sum;

	/**燃油附加费*/
	@TableField("oil")
	@JSONField(name ="oil")
	@ApiModelProperty(value = "燃油附加费",position = 11)
	@SrmLength(max = 100,scopeTitle = "燃油附加费",scopeI18key = "i18n_field_HjBuu_76c6a8c7")
	private String oil;

	/**发票所在地*/
	@TableField("location")
	@JSONField(name ="location")
	@ApiModelProperty(value = "发票所在地",position = 12)
	@SrmLength(max = 100,scopeTitle = "发票所在地",scopeI18key = "i18n_field_hPdKn_d5cbe831")
	private String location;

	/**发票专用章存在性判断*/
	@TableField("exist_invoice_seal")
	@JSONField(name ="exist_invoice_seal")
	@ApiModelProperty(value = "发票专用章存在性判断",position = 13)
	@SrmLength(max = 100,scopeTitle = "发票专用章存在性判断",scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
    private String existInvoiceSeal;

	/**备用字段1*/
	@TableField("fbk1")
	@JSONField(name ="fbk1")
	@ApiModelProperty(value = "备用字段1",position = 14)
	@SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

	/**备用字段2*/
	@TableField("fbk2")
	@JSONField(name ="fbk2")
	@ApiModelProperty(value = "备用字段2",position = 15)
	@SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

	/**备用字段3*/
	@TableField("fbk3")
	@JSONField(name ="fbk3")
	@ApiModelProperty(value = "备用字段3",position = 16)
	@SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

	/**备用字段4*/
	@TableField("fbk4")
	@JSONField(name ="fbk4")
	@ApiModelProperty(value = "备用字段4",position = 17)
	@SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

	/**备用字段5*/
	@TableField("fbk5")
	@JSONField(name ="fbk5")
	@ApiModelProperty(value = "备用字段5",position = 18)
	@SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

	/**扩展字段*/
	@TableField("extend_field")
	@JSONField(name ="extend_field")
	@ApiModelProperty(value = "扩展字段",position = 19)
	private String extendField;
}
