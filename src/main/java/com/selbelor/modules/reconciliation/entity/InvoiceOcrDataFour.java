/*
 * Maps one row of table invoice_ocr_data_four to a MyBatis-Plus entity in which every field is a
 * String, so amounts, dates and counts are kept as text and never parsed here. Each field uses the
 * same snake_case name for its column, through @TableField, and for fastjson, through @JSONField,
 * so a JSON object with those keys binds straight into the row. @SrmLength caps headId at 50
 * characters and every other field except extendField at 100, while extendField has no cap. Lombok
 * supplies getters, setters that return this for chaining, and equals and hashCode that compare
 * only fields declared here, not BaseEntity's.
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
 * @Description: 增值税普通发票（卷票）
 */
@Data
@TableName("invoice_ocr_data_four")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "invoice_ocr_data_four对象", description = "增值税普通发票（卷票）")
public class InvoiceOcrDataFour extends BaseEntity {

    /**
     * Pinning the version to 1L stops Java serialization from computing one from the class shape,
     * so adding or removing a field here does not by itself make earlier serialized instances
     * unreadable; change it only when old serialized forms must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
    @TableField("head_id")
    @JSONField(name = "head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;
    /**发票票头*/
    @TableField("invoice_head")
    @JSONField(name = "invoice_head")
    @ApiModelProperty(value = "发票票头", position = 3)
    @SrmLength(max = 100, scopeTitle = "发票票头", scopeI18key = "i18n_field_hPPe_27f09ac3")
    private String invoiceHead;
    /**发票号码*/
    @TableField("invoice_number")
    @JSONField(name = "invoice_number")
    @ApiModelProperty(value = "发票号码", position = 4)
    @SrmLength(max = 100, scopeTitle = "发票号", scopeI18key = "i18n_field_hPy_149ab20")
    private String invoiceNumber;
    /**发票代码*/
    @TableField("invoice_code")
    @JSONField(name = "invoice_code")
    @ApiModelProperty(value = "发票代码", position = 5)
    @SrmLength(max = 100, scopeTitle = "发票代码", scopeI18key = "i18n_field_invoiceCode")
    private String invoiceCode;
    /**机器号码*/
    @TableField("machine_number")
    @JSONField(name = "machine_number")
    @ApiModelProperty(value = "机器号码", position = 6)
    @SrmLength(max = 100, scopeTitle = "机器号码", scopeI18key = "i18n_field_tAyo_303b95d8")
    private String machineNumber;
    /**机器编码*/
    @TableField("machine_code")
    @JSONField(name = "machine_code")
    @ApiModelProperty(value = "机器编码", position = 7)
    @SrmLength(max = 100, scopeTitle = "机器编码", scopeI18key = "i18n_field_tAAo_3040ce99")
    private String machineCode;
    /**合计金额(小写)*/
    @TableField("total_money")
    @JSONField(name = "total_money")
    @ApiModelProperty(value = "合计金额(小写)", position = 8)
    @SrmLength(max = 100, scopeTitle = "合计金额(小写)", scopeI18key = "i18n_field_ntHfWXMW_a41fb19c")
    private String totalMoney;
    /**合计金额(大写)*/
    @TableField("total_money_big")
    @JSONField(name = "total_money_big")
    @ApiModelProperty(value = "合计金额(大写)", position = 9)
    @SrmLength(max = 100, scopeTitle = "合计金额(大写)", scopeI18key = "i18n_field_ntHfWfMW_a414c8b4")
    private String totalMoneyBig;
    /**开票日期*/
    @TableField("date_of_invoice")
    @JSONField(name = "date_of_invoice")
    @ApiModelProperty(value = "开票日期", position = 10)
    @SrmLength(max = 100, scopeTitle = "开票日期", scopeI18key = "i18n_field_vPBA_2d03be42")
    private String dateOfInvoice;
    /**校验码*/
    @TableField("check_number")
    @JSONField(name = "check_number")
    @ApiModelProperty(value = "校验码", position = 11)
    @SrmLength(max = 100, scopeTitle = "校验码", scopeI18key = "i18n_field_JOo_19a12d6")
    private String checkNumber;
    /**购方名称*/
    @TableField("buy_name")
    @JSONField(name = "buy_name")
    @ApiModelProperty(value = "购方名称", position = 12)
    @SrmLength(max = 100, scopeTitle = "购方名称", scopeI18key = "i18n_field_RCRL_41b54aaf")
    private String buyName;
    /**购方纳税人识别号*/
    @TableField("buy_tax_number")
    @JSONField(name = "buy_tax_number")
    @ApiModelProperty(value = "购方纳税人识别号", position = 13)
    @SrmLength(max = 100, scopeTitle = "购方纳税人识别号", scopeI18key = "i18n_field_RCpfLKqy_69f821df")
    private String buyTaxNumber;
    /**销方名称*/
    @TableField("sold_name")
    @JSONField(name = "sold_name")
    @ApiModelProperty(value = "销方名称", position = 14)
    @SrmLength(max = 100, scopeTitle = "销方名称", scopeI18key = "i18n_field_XCRL_4543cdfc")
    private String soldName;
    /**销方纳税人识别号*/
    @TableField("sold_tax_number")
    @JSONField(name = "sold_tax_number")
    @ApiModelProperty(value = "销方纳税人识别号", position = 15)
    @SrmLength(max = 100, scopeTitle = "销方纳税人识别号", scopeI18key = "i18n_field_XCpfLKqy_30ca36ac")
    private String soldTaxNumber;
    /**项目名称明细*/
    @TableField("goods_name_list")
    @JSONField(name = "goods_name_list")
    @ApiModelProperty(value = "项目名称明细", position = 16)
    @SrmLength(max = 100, scopeTitle = "项目名称明细", scopeI18key = "i18n_field_dIRLRH_e313c850")
    private String goodsNameList;
    /**项目单价明细*/
    @TableField("goods_unit_price_list")
    @JSONField(name = "goods_unit_price_list")
    @ApiModelProperty(value = "项目单价明细", position = 17)
    @SrmLength(max = 100, scopeTitle = "项目单价明细", scopeI18key = "i18n_field_dItuRH_e21ed34f")
    private String goodsUnitPriceList;
    /**项目数量明细*/
    @TableField("goods_number_list")
    @JSONField(name = "goods_number_list")
    @ApiModelProperty(value = "项目数量明细", position = 18)
    @SrmLength(max = 100, scopeTitle = "项目数量明细", scopeI18key = "i18n_field_dIWRRH_eb54b42c")
    private String goodsNumberList;
    /**项目金额明细*/
    @TableField("goods_money_list")
    @JSONField(name = "goods_money_list")
    @ApiModelProperty(value = "项目金额明细", position = 19)
    @SrmLength(max = 100, scopeTitle = "项目金额明细", scopeI18key = "i18n_field_dIHfRH_ff9aab79")
    private String goodsMoneyList;
    /**收款员*/
    @TableField("cashier_name")
    @JSONField(name = "cashier_name")
    @ApiModelProperty(value = "收款员", position = 20)
    @SrmLength(max = 100, scopeTitle = "收款员", scopeI18key = "i18n_field_lVj_1894090")
    private String cashierName;
    /**发票专用章存在性判断*/
    @TableField("exist_invoice_seal")
    @JSONField(name = "exist_invoice_seal")
    @ApiModelProperty(value = "发票专用章存在性判断", position = 21)
    @SrmLength(max = 100, scopeTitle = "发票专用章存在性判断", scopeI18key = "i18n_field_hPsjeMKcFO_8015392c")
    private String existInvoiceSeal;
    /**备用字段1*/
    @TableField("fbk1")
    @JSONField(name = "fbk1")
    @ApiModelProperty(value = "备用字段1", position = 22)
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**备用字段2*/
    @TableField("fbk2")
    @JSONField(name = "fbk2")
    @ApiModelProperty(value = "备用字段2", position = 23)
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**备用字段3*/
    @TableField("fbk3")
    @JSONField(name = "fbk3")
    @ApiModelProperty(value = "备用字段3", position = 24)
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**备用字段4*/
    @TableField("fbk4")
    @JSONField(name = "fbk4")
    @ApiModelProperty(value = "备用字段4", position = 25)
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**备用字段5*/
    @TableField("fbk5")
    @JSONField(name = "fbk5")
    @ApiModelProperty(value = "备用字段5", position = 26)
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**扩展字段*/
    @TableField("extend_field")
    @JSONField(name = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 27)
    private String extendField;
}
