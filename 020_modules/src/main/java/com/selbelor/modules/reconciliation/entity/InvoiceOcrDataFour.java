/*
 * Holds one row of the invoice_ocr_data_four table as a flat record of invoice text fields, such
 * as codes, parties, amounts, dates and item lists. MyBatis-Plus maps each field to the snake_case
 * column named in its @TableField. Fastjson reads and writes the same snake_case names as JSON
 * keys, so a JSON object and a table row use identical keys. Every field is a String, including
 * the amounts, the date and the seal check, so values are kept as text and no parsing happens
 * here. Lombok's @Data generates the accessors, equals, hashCode and toString. All fields except
 * extendField declare a maximum length through @SrmLength, and each limit carries a title and an
 * i18n key.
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
 * @Description: 增值税普通发票（卷票）
 */
@Data
@TableName("invoice_ocr_data_four")
@Tag(name="invoice_ocr_data_four对象", description="增值税普通发票（卷票）")
public class InvoiceOcrDataFour  extends BaseEntity {
	/**
	 * Java serialization checks this value when an instance is deserialized. Changing it makes
	 * instances serialized under the old value fail to load, so leave it fixed unless that break
	 * is intended.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The column name and the JSON key are both given explicitly, so renaming the Java field does
	 * not change the table or the JSON format. It does rename the Lombok accessors, which changes
	 * getHeadId and setHeadId for any caller. For example, a JSON key head_id with value "A1" is
	 * read into headId, and on insert it is written back to the head_id column. This field's limit
	 * is max 50, while every other limited field in the class uses 100. Changing the column width
	 * therefore means updating this annotation too, or the declared limit and the schema will
	 * disagree.
	 */
	@TableField(value = "head_id")
	@JSONField(name = "head_id")
	@Schema(description = "headId")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
	private String headId;
	/**
	* 发票票头
	*/
	@TableField(value = "invoice_head")
	@JSONField(name = "invoice_head")
	@Schema(description = "发票票头")
    @SrmLength(max = 100, scopeTitle = "发票票头", scopeI18key = "i18n_field_hPPe_27f09ac3")
	private String invoiceHead;
	/**
	* 发票号码
	*/
	@TableField(value = "invoice_number")
	@JSONField(name = "invoice_number")
	@Schema(description = "发票号码")
    @SrmLength(max = 100, scopeTitle = "发票号", scopeI18key = "i18n_field_hPy_149ab20")
	private String invoiceNumber;
	/**
	* 发票代码
	*/
	@TableField(value = "invoice_code")
	@JSONField(name = "invoice_code")
	@Schema(description = "发票代码")
    @SrmLength(max = 100, scopeTitle = "发票代码", scopeI18key = "i18n_field_invoiceCode")
	private String invoiceCode;
	/**
	* 机器号码
	*/
	@TableField(value = "machine_number")
	@JSONField(name = "machine_number")
	@Schema(description = "机器号码")
    @SrmLength(max = 100, scopeTitle = "机器号码", scopeI18key = "i18n_field_tAyo_303b95d8")
	private String machineNumber;
	/**
	* 机器编码
	*/
	@TableField(value = "machine_code")
	@JSONField(name = "machine_code")
	@Schema(description = "机器编码")
    @SrmLength(max = 100, scopeTitle = "机器编码", scopeI18key = "i18n_field_tAAo_3040ce99")
	private String machineCode;
	/**
	* 合计金额(小写)
	*/
	@TableField(value = "total_money")
	@JSONField(name = "total_money")
	@Schema(description = "合计金额(小写)")
    @SrmLength(max = 100, scopeTitle = "合计金额(小写)", scopeI18key = "i18n_field_ntHfWXMW_a41fb19c")
	private String totalMoney;
	/**
	* 合计金额(大写)
	*/
	@TableField(value = "total_money_big")
	@JSONField(name = "total_money_big")
	@Schema(description = "合计金额(大写)")
    @SrmLength(max = 100, scopeTitle = "合计金额(大写)", scopeI18key = "i18n_field_ntHfWfMW_a414c8b4")
	private String totalMoneyBig;
	/**
	* 开票日期
	*/
	@TableField(value = "date_of_invoice")
	@JSONField(name = "date_of_invoice")
	@Schema(description = "开票日期")
    @SrmLength(max = 100, scopeTitle = "开票日期", scopeI18key = "i18n_field_vPBA_2d03be42")
	private String dateOfInvoice;
	/**
	* 校验码
	*/
	@TableField(value = "check_number")
	@JSONField(name = "check_number")
	@Schema(description = "校验码")
    @SrmLength(max = 100, scopeTitle = "校验码", scopeI18key = "i18n_field_JOo_19a12d6")
	private String checkNumber;
	/**
	* 购方名称
	*/
	@TableField(value = "buy_name")
	@JSONField(name = "buy_name")
	@Schema(description = "购方名称")
    @SrmLength(max = 100, scopeTitle = "购方名称", scopeI18key = "i18n_field_RCRL_41b54aaf")
	private String buyName;
	/**
	* 购方纳税人识别号
	*/
	@TableField(value = "buy_tax_number")
	@JSONField(name = "buy_tax_number")
	@Schema(description = "购方纳税人识别号")
    @SrmLength(max = 100, scopeTitle = "购方纳税人识别号", scopeI18key = "i18n_field_RCpfLKqy_69f821df")
	private String buyTaxNumber;
	/**
	* 销方名称
	*/
	@TableField(value = "sold_name")
	@JSONField(name = "sold_name")
	@Schema(description = "销方名称")
    @SrmLength(max = 100, scopeTitle = "销方名称", scopeI18key = "i18n_field_XCRL_4543cdfc")
	private String soldName;
	/**
	* 销方纳税人识别号
	*/
	@TableField(value = "sold_tax_number")
	@JSONField(name = "sold_tax_number")
	@Schema(description = "销方纳税人识别号")
    @SrmLength(max = 100, scopeTitle = "销方纳税人识别号", scopeI18key = "i18n_field_XCpfLKqy_30ca36ac")
	private String soldTaxNumber;
	/**
	* 项目名称明细
	*/
	@TableField(value = "goods_name_list")
	@JSONField(name = "goods_name_list")
	@Schema(description = "项目名称明细")
    @SrmLength(max = 100, scopeTitle = "项目名称明细", scopeI18key = "i18n_field_dIRLRH_e313c850")
	private String goodsNameList;
	/**
	* 项目单价明细
	*/
	@TableField(value = "goods_unit_price_list")
	@JSONField(name = "goods_unit_price_list")
	@Schema(description = "项目单价明细")
    @SrmLength(max = 100, scopeTitle = "项目单价明细", scopeI18key = "i18n_field_dItuRH_e21ed34f")
	private String goodsUnitPriceList;
	/**
	* 项目数量明细
	*/
	@TableField(value = "goods_number_list")
	@JSONField(name = "goods_number_list")
	@Schema(description = "项目数量明细")
    @SrmLength(max = 100, scopeTitle = "项目数量明细", scopeI18key = "i18n_field_dIWRRH_eb54b42c")
	private String goodsNumberList;
	/**
	* 项目金额明细
	*/
	@TableField(value = "goods_money_list")
	@JSONField(name = "goods_money_list")
	@Schema(description = "项目金额明细")
    @SrmLength(max = 100, scopeTitle = "项目金额明细", scopeI18key = "i18n_field_dIHfRH_ff9aab79")
	private String goodsMoneyList;
	/**
	* 收款员
	*/
	@TableField(value = "cashier_name")
	@JSONField(name = "cashier_name")
	@Schema(description = "收款员")
    @SrmLength(max = 100, scopeTitle = "收款员", scopeI18key = "i18n_field_lVj_1894090")
	private String cashierName;
	/**
	* 发票专用章存在性判断
	*/
	@TableField(value = "exist_invoice_seal")
	@JSONField(name = "exist_invoice_seal")
	@Schema(description = "发票专用章存在性判断")
    @SrmLength(max = 100, scopeTitle = "发票专用章存在性判断", scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
	private String existInvoiceSeal;
	/**
	* 备用字段1
	*/
	@TableField(value = "fbk1")
	@JSONField(name = "fbk1")
	@Schema(description = "备用字段1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;
	/**
	* 备用字段2
	*/
	@TableField(value = "fbk2")
	@JSONField(name = "fbk2")
	@Schema(description = "备用字段2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;
	/**
	* 备用字段3
	*/
	@TableField(value = "fbk3")
	@JSONField(name = "fbk3")
	@Schema(description = "备用字段3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;
	/**
	* 备用字段4
	*/
	@TableField(value = "fbk4")
	@JSONField(name = "fbk4")
	@Schema(description = "备用字段4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;
	/**
	* 备用字段5
	*/
	@TableField(value = "fbk5")
	@JSONField(name = "fbk5")
	@Schema(description = "备用字段5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;
	/**
	* 扩展字段
	*/
	@TableField(value = "extend_field")
	@JSONField(name = "extend_field")
	@Schema(description = "扩展字段")
	private String extendField;

}
