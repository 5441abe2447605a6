/*
 * Holds one recognized used-car sales invoice, mapped by MyBatis-Plus to table
 * invoice_ocr_data_three. Each field's @TableField column and @JSONField key use the same
 * snake_case name, so database rows and fastjson output line up. Every value, including the total,
 * issue date and seal-presence flags, is kept as a raw String, and nothing here parses or checks
 * it. Lombok generates accessors whose setters return this for chaining, and equals/hashCode that
 * compare only fields declared here, not BaseEntity's. @SrmLength caps most fields at 100
 * characters, ids and tax numbers at 50 and the note at 1000; extendField has no cap.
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
* @Description: invoice_ocr_data_three对象
 *  二手车销售统一发票
 */
@Data
@TableName("invoice_ocr_data_three")
@ApiModel(value = "invoice_ocr_data_three对象", description = "二手车销售统一发票")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class InvoiceOcrDataThree extends BaseEntity {

    private static final long serialVersionUID = 1L;

	/**头id*/
	@TableField(value = "head_id")
	@JSONField(name = "head_id")
	@ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key="i18n_field_eWW_14ee94f")
	private String headId;
	/**购车发票代码*/
	@TableField(value = "vehicle_invoice_daima")
	@JSONField(name = "vehicle_invoice_daima")
	@ApiModelProperty(value = "购车发票代码", position = 3)
    @SrmLength(max = 100, scopeTitle = "购车发票代码", scopeI18key="i18n_field_RqhPoo_f4c3a6ce")
	private String vehicleInvoiceDaima;
	/**购车发票号码*/
	@TableField(value = "vehicle_invoice_haoma")
	@JSONField(name = "vehicle_invoice_haoma")
	@ApiModelProperty(value = "购车发票号码", position = 4)
    @SrmLength(max = 100, scopeTitle = "购车发票号码", scopeI18key="i18n_field_RqhPyo_f4c4443a")
	private String vehicleInvoiceHaoma;
	/**购货单位(人)*/
	@TableField(value = "vehicle_invoice_buyer")
	@JSONField(name = "vehicle_invoice_buyer")
	@ApiModelProperty(value = "购货单位(人)", position = 5)
    @SrmLength(max = 100, scopeTitle = "购货单位", scopeI18key="i18n_field_RStL_42490db2")
	private String vehicleInvoiceBuyer;
	/**购买身份证号码/组织机构代码*/
	@TableField(value = "vehicle_invoice_buyer_id")
	@JSONField(name = "vehicle_invoice_buyer_id")
	@ApiModelProperty(value = "购买身份证号码/组织机构代码", position = 6)
    @SrmLength(max = 50, scopeTitle = "购买身份证号码/组织机构代码", scopeI18key="i18n_field_RxUziyoWVRtRoo_1448fb44")
	private String vehicleInvoiceBuyerId;
	/**购买方地址*/
	@TableField(value = "vehicle_invoice_buyer_addr")
	@JSONField(name = "vehicle_invoice_buyer_addr")
	@ApiModelProperty(value = "购买方地址", position = 7)
    @SrmLength(max = 100, scopeTitle = "购买方地址", scopeI18key="i18n_field_RxCnR_ea9ccbc6")
	private String vehicleInvoiceBuyerAddr;
	/**购买方电话号码*/
	@TableField(value = "vehicle_invoice_buyer_phone")
	@JSONField(name = "vehicle_invoice_buyer_phone")
	@ApiModelProperty(value = "购买方电话号码", position = 8)
    @SrmLength(max = 100, scopeTitle = "购买方电话号码", scopeI18key="i18n_field_RxCCEyo_c50e7e68")
	private String vehicleInvoiceBuyerPhone;
	/**卖方单位(人)*/
	@TableField(value = "vehicle_invoice_seller")
	@JSONField(name = "vehicle_invoice_seller")
	@ApiModelProperty(value = "卖方单位(人)", position = 9)
    @SrmLength(max = 100, scopeTitle = "卖方单位(人)", scopeI18key="i18n_field_xCtLWLW_ba1851fc")
	private String vehicleInvoiceSeller;
	/**卖方身份证号码/组织机构代码*/
	@TableField(value = "vehicle_invoice_seller_id")
	@JSONField(name = "vehicle_invoice_seller_id")
	@ApiModelProperty(value = "卖方身份证号码/组织机构代码", position = 10)
    @SrmLength(max = 50, scopeTitle = "卖方身份证号码/组织机构代码", scopeI18key="i18n_field_xCUziyoWVRtRoo_ca12b184")
	private String vehicleInvoiceSellerId;
	/**卖方地址*/
	@TableField(value = "vehicle_invoice_seller_addr")
	@JSONField(name = "vehicle_invoice_seller_addr")
	@ApiModelProperty(value = "卖方地址", position = 11)
    @SrmLength(max = 100, scopeTitle = "卖方地址", scopeI18key="i18n_field_xCnR_276aa673")
	private String vehicleInvoiceSellerAddr;
	/**卖方电话号码*/
	@TableField(value = "vehicle_invoice_seller_phone")
	@JSONField(name = "vehicle_invoice_seller_phone")
	@ApiModelProperty(value = "卖方电话号码", position = 12)
    @SrmLength(max = 100, scopeTitle = "卖方电话号码", scopeI18key="i18n_field_xCCEyo_5d061d5")
	private String vehicleInvoiceSellerPhone;
	/**车牌照号*/
	@TableField(value = "vehicle_invoice_plate_num")
	@JSONField(name = "vehicle_invoice_plate_num")
	@ApiModelProperty(value = "车牌照号", position = 13)
    @SrmLength(max = 100, scopeTitle = "车牌照号", scopeI18key="i18n_field_qAYy_42ea8d96")
	private String vehicleInvoicePlateNum;
	/**登记证号*/
	@TableField(value = "vehicle_invoice_register_num")
	@JSONField(name = "vehicle_invoice_register_num")
	@ApiModelProperty(value = "登记证号", position = 14)
    @SrmLength(max = 100, scopeTitle = "登记证号", scopeI18key="i18n_field_Etiy_37f953ab")
	private String vehicleInvoiceRegisterNum;
	/**车辆类型*/
	@TableField(value = "vehicle_invoice_vehicle_type")
	@JSONField(name = "vehicle_invoice_vehicle_type")
	@ApiModelProperty(value = "车辆类型", position = 15)
    @SrmLength(max = 100, scopeTitle = "车辆类型", scopeI18key="i18n_field_qRAc_43599f50")
	private String vehicleInvoiceVehicleType;
	/**车架号/车辆识别代码*/
	@TableField(value = "vehicle_invoice_vin")
	@JSONField(name = "vehicle_invoice_vin")
	@ApiModelProperty(value = "车架号/车辆识别代码", position = 16)
    @SrmLength(max = 100, scopeTitle = "车架号/车辆识别代码", scopeI18key="i18n_field_quyWqRKqoo_192fba6b")
	private String vehicleInvoiceVin;
	/**厂牌型号*/
	@TableField(value = "vehicle_invoice_car_model")
	@JSONField(name = "vehicle_invoice_car_model")
	@ApiModelProperty(value = "厂牌型号", position = 17)
    @SrmLength(max = 100, scopeTitle = "厂牌型号", scopeI18key="i18n_field_HAcy_27ade256")
	private String vehicleInvoiceCarModel;
	/**转入地车辆管理所名称*/
	@TableField(value = "vehicle_invoice_dmv")
	@JSONField(name = "vehicle_invoice_dmv")
	@ApiModelProperty(value = "转入地车辆管理所名称", position = 18)
    @SrmLength(max = 100, scopeTitle = "转入地车辆管理所名称", scopeI18key="i18n_field_sNnqRRvdRL_d8a37b87")
	private String vehicleInvoiceDmv;
	/**价税合计*/
	@TableField(value = "vehicle_invoice_price_total_price")
	@JSONField(name = "vehicle_invoice_price_total_price")
	@ApiModelProperty(value = "价税合计", position = 19)
    @SrmLength(max = 100, scopeTitle = "价税合计", scopeI18key="i18n_field_ufnt_25ba20d0")
	private String vehicleInvoicePriceTotalPrice;
	/**价税合计小写*/
	@TableField(value = "vehicle_invoice_total_price_digits")
	@JSONField(name = "vehicle_invoice_total_price_digits")
	@ApiModelProperty(value = "价税合计小写", position = 20)
    @SrmLength(max = 100, scopeTitle = "价税合计小写", scopeI18key="i18n_field_ufntXM_9fc0a43a")
	private String vehicleInvoiceTotalPriceDigits;
	/**经营、拍卖单位*/
	@TableField(value = "vehicle_invoice_auction_house")
	@JSONField(name = "vehicle_invoice_auction_house")
	@ApiModelProperty(value = "经营、拍卖单位", position = 21)
    @SrmLength(max = 100, scopeTitle = "经营、拍卖单位", scopeI18key="i18n_field_OdWAxtL_68cc448c")
	private String vehicleInvoiceAuctionHouse;
	/**经营、拍卖单位地址*/
	@TableField(value = "vehicle_invoice_auction_house_addr")
	@JSONField(name = "vehicle_invoice_auction_house_addr")
	@ApiModelProperty(value = "经营、拍卖单位地址", position = 22)
    @SrmLength(max = 100, scopeTitle = "经营、拍卖单位地址", scopeI18key="i18n_field_OdWAxtLnR_66d8379c")
	private String vehicleInvoiceAuctionHouseAddr;
	/**经营、拍卖单位纳税人识别号*/
	@TableField(value = "vehicle_invoice_auction_house_tax_id")
	@JSONField(name = "vehicle_invoice_auction_house_tax_id")
	@ApiModelProperty(value = "经营、拍卖单位纳税人识别号", position = 23)
    @SrmLength(max = 50, scopeTitle = "经营、拍卖单位纳税人识别号", scopeI18key="i18n_field_OdWAxtLpfLKqy_c75ca03f")
	private String vehicleInvoiceAuctionHouseTaxId;
	/**经营、拍卖单位开户银行、账号*/
	@TableField(value = "vehicle_invoice_auction_house_bank_account")
	@JSONField(name = "vehicle_invoice_auction_house_bank_account")
	@ApiModelProperty(value = "经营、拍卖单位开户银行、账号", position = 24)
    @SrmLength(max = 100, scopeTitle = "经营、拍卖单位开户银行、账号", scopeI18key="i18n_field_OdWAxtLvDWEWey_73641a99")
	private String vehicleInvoiceAuctionHouseBankAccount;
	/**经营、拍卖单位电话*/
	@TableField(value = "vehicle_invoice_auction_house_phone")
	@JSONField(name = "vehicle_invoice_auction_house_phone")
	@ApiModelProperty(value = "经营、拍卖单位电话", position = 25)
    @SrmLength(max = 100, scopeTitle = "经营、拍卖单位电话", scopeI18key="i18n_field_OdWAxtLCE_66dc0ed4")
	private String vehicleInvoiceAuctionHousePhone;
	/**二手车市场*/
	@TableField(value = "vehicle_invoice_market")
	@JSONField(name = "vehicle_invoice_market")
	@ApiModelProperty(value = "二手车市场", position = 26)
    @SrmLength(max = 100, scopeTitle = "二手车市场", scopeI18key="i18n_field_xlqKH_81b2a5bf")
	private String vehicleInvoiceMarket;
	/**二手车市场地址*/
	@TableField(value = "vehicle_invoice_market_addr")
	@JSONField(name = "vehicle_invoice_market_addr")
	@ApiModelProperty(value = "二手车市场地址", position = 27)
    @SrmLength(max = 100, scopeTitle = "二手车市场地址", scopeI18key="i18n_field_xlqKHnR_dfab180f")
	private String vehicleInvoiceMarketAddr;
	/**二手车市场纳税人识别号*/
	@TableField(value = "vehicle_invoice_market_tax_id")
	@JSONField(name = "vehicle_invoice_market_tax_id")
	@ApiModelProperty(value = "二手车市场纳税人识别号", position = 28)
    @SrmLength(max = 50, scopeTitle = "二手车市场纳税人识别号", scopeI18key="i18n_field_xlqKHpfLKqy_e2140f32")
	private String vehicleInvoiceMarketTaxId;
	/**二手车市场开户银行、账号*/
	@TableField(value = "vehicle_invoice_market_bank_acount")
	@JSONField(name = "vehicle_invoice_market_bank_acount")
	@ApiModelProperty(value = "二手车市场开户银行、账号", position = 29)
    @SrmLength(max = 100, scopeTitle = "二手车市场开户银行、账号", scopeI18key="i18n_field_xlqKHvDWEWey_af9a8a06")
	private String vehicleInvoiceMarketBankAcount;
	/**二手车市场电话*/
	@TableField(value = "vehicle_invoice_market_phone")
	@JSONField(name = "vehicle_invoice_market_phone")
	@ApiModelProperty(value = "二手车市场电话", position = 30)
    @SrmLength(max = 100, scopeTitle = "二手车市场电话", scopeI18key="i18n_field_xlqKHCE_dfaeef47")
	private String vehicleInvoiceMarketPhone;
	/**备注*/
	@TableField(value = "vehicle_invoice_note")
	@JSONField(name = "vehicle_invoice_note")
	@ApiModelProperty(value = "备注", position = 31)
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key="i18n_field_remark")
	private String vehicleInvoiceNote;
	/**机器码*/
	@TableField(value = "vehicle_invoice_machine_id")
	@JSONField(name = "vehicle_invoice_machine_id")
	@ApiModelProperty(value = "机器码", position = 32)
    @SrmLength(max = 50, scopeTitle = "机器码", scopeI18key="i18n_field_tAo_18e6f53")
	private String vehicleInvoiceMachineId;
	/**税控码*/
	@TableField(value = "vehicle_invoice_shuikongma")
	@JSONField(name = "vehicle_invoice_shuikongma")
	@ApiModelProperty(value = "税控码", position = 33)
    @SrmLength(max = 100, scopeTitle = "税控码", scopeI18key="i18n_field_fVo_1d6b7c8")
	private String vehicleInvoiceShuikongma;
	/**购车发票开票日期*/
	@TableField(value = "vehicle_invoice_issue_date")
	@JSONField(name = "vehicle_invoice_issue_date")
	@ApiModelProperty(value = "购车发票开票日期", position = 34)
    @SrmLength(max = 100, scopeTitle = "购车发票开票日期", scopeI18key="i18n_field_RqhPvPBA_d9da4b92")
	private String vehicleInvoiceIssueDate;
	/**盖章存在性判断*/
	@TableField(value = "exist_stample")
	@JSONField(name = "exist_stample")
	@ApiModelProperty(value = "盖章存在性判断", position = 35)
    @SrmLength(max = 100, scopeTitle = "盖章存在性判断", scopeI18key="i18n_field_reMKcFO_35838116")
	private String existStample;
	/**发票专用章存在性判断*/
	@TableField(value = "exist_invoice_seal")
	@JSONField(name = "exist_invoice_seal")
	@ApiModelProperty(value = "发票专用章存在性判断", position = 36)
    @SrmLength(max = 100, scopeTitle = "发票专用章存在性判断", scopeI18key="i18n_field_hPsjeMKcFO_8015392c")
	private String existInvoiceSeal;
	/**备用字段1*/
	@TableField(value = "fbk1")
	@JSONField(name = "fbk1")
	@ApiModelProperty(value = "备用字段1", position = 37)
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key="i18n_field_WWWW_2fdae2")
	private String fbk1;
	/**备用字段2*/
	@TableField(value = "fbk2")
	@JSONField(name = "fbk2")
	@ApiModelProperty(value = "备用字段2", position = 38)
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key="i18n_field_WWWW_2fdae3")
	private String fbk2;
	/**备用字段3*/
	@TableField(value = "fbk3")
	@JSONField(name = "fbk3")
	@ApiModelProperty(value = "备用字段3", position = 39)
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key="i18n_field_WWWW_2fdae4")
	private String fbk3;
	/**备用字段4*/
	@TableField(value = "fbk4")
	@JSONField(name = "fbk4")
	@ApiModelProperty(value = "备用字段4", position = 40)
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key="i18n_field_WWWW_2fdae5")
	private String fbk4;
	/**备用字段5*/
	@TableField(value = "fbk5")
	@JSONField(name = "fbk5")
	@ApiModelProperty(value = "备用字段5", position = 41)
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key="i18n_field_WWWW_2fdae6")
	private String fbk5;

    /**扩展字段*/
    @TableField(value = "extend_field")
    @JSONField(name = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 42)
    private String extendField;

}
