/*
 * Carries one invoice's recognition result. It holds the fields read off the document, plus status
 * code and message pairs from the recognition, compliance check, verification and duplicate check
 * steps. Every value except the nested extra object is a String, amounts and dates included, so
 * any parsing or arithmetic is left to callers. Field names mix snake_case and camelCase, and
 * Lombok builds accessors from them exactly as written.
 */
package com.selbelor.modules.reconciliation.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields, so adding a
 * field also changes equality and the printed form.
 */
@Data
public class InvoiceOcrDataResultPropertiesVO {
    private static final long serialVersionUID = 1L;

    /**单据号*/
    @ApiModelProperty(value = "单据号",position = 2)
    private String oaNo;
    /**发票代码2*/
    @ApiModelProperty(value = "发票代码2",position = 2)
    private String invoice_code2;
    /**识别返回代码*/
    @ApiModelProperty(value = "识别返回代码",position = 2)
    private String ocrCode;
    /**发票代码1*/
    @ApiModelProperty(value = "发票代码1",position = 2)
    private String invoice_code1;
    /**是否有公司印章*/
    @ApiModelProperty(value = "是否有公司印章",position = 2)
    private String company_seal;
    /**
     * Message text from the verification step; its status sits in verifyCode.
     */
    @ApiModelProperty(value = "查验返回消息",position = 2)
    private String verifyMessage;
    /**购方名称*/
    @ApiModelProperty(value = "购方名称",position = 2)
    private String buyer_name;
    /**
     * Tax-inclusive total written out in capital Chinese numerals, alongside the figure form in
     * amount_small.
     */
    @ApiModelProperty(value = "价税合计（大写）",position = 2)
    private String amount_big;
    /**合规性校验信息*/
    @ApiModelProperty(value = "合规性校验信息",position = 2)
    private String checkMessage;
    /**合计金额*/
    @ApiModelProperty(value = "合计金额",position = 2)
    private String total;
    /**商品名称*/
    @ApiModelProperty(value = "商品名称",position = 2)
    private String goods_items;
    /**销方名称*/
    @ApiModelProperty(value = "销方名称",position = 2)
    private String seller_name;
    /**购方单位税号/个人身份证号*/
    @ApiModelProperty(value = "买方单位税号/个人身份证号",position = 2)
    private String buyer_tax_no;
    /**校验码*/
    @ApiModelProperty(value = "校验码",position = 2)
    private String check_code;
    /**开票日期*/
    @ApiModelProperty(value = "开票日期",position = 2)
    private String create_date;
    /**发票消费类型*/
    @ApiModelProperty(value = "发票消费类型",position = 2)
    private String kind;
    /**合计税额*/
    @ApiModelProperty(value = "合计税额",position = 2)
    private String total_tax;
    /**合规性校验状态*/
    @ApiModelProperty(value = "合规性校验状态",position = 2)
    private String checkCode;
    /**识别信息*/
    @ApiModelProperty(value = "识别信息",position = 2)
    private String ocrMessage;
    /**销方税号*/
    @ApiModelProperty(value = "销方税号",position = 2)
    private String seller_tax_no;
    /**乘车人姓名*/
    @ApiModelProperty(value = "乘车人姓名",position = 2)
    private String name;
    /**
     * Duplicate-check message, paired with the status in duplicateCode.
     */
    @ApiModelProperty(value = "验重信息",position = 2)
    private String duplicateMessage;
    /**
     * Nested object for extra values; it stays null until something sets it.
     */
    @ApiModelProperty(value = "扩展备用",position = 2)
    private InvoiceOcrDataResultExtraVO extra;
    /**识别出来的发票类型*/
    @ApiModelProperty(value = "识别出来的发票类型",position = 2)
    private String invoice_type;
    /**印刷发票号码*/
    @ApiModelProperty(value = "印刷发票号码",position = 2)
    private String invoice_no1;
    /**金额*/
    @ApiModelProperty(value = "金额",position = 2)
    private String amount;
    /**
     * Text of the cipher area printed on the invoice.
     */
    @ApiModelProperty(value = "密码区",position = 2)
    private String ciphertext;
    /**
     * Verification status that goes with verifyMessage.
     */
    @ApiModelProperty(value = "查验状态",position = 2)
    private String verifyCode;
    /**
     * Tax-inclusive total in figures, kept as a String like the other amounts.
     */
    @ApiModelProperty(value = "价税合计（小写）",position = 2)
    private String amount_small;
    /**发票类型代码*/
    @ApiModelProperty(value = "发票类型代码",position = 2)
    private String docTypeNo;
    /**查重状态*/
    @ApiModelProperty(value = "查重状态",position = 2)
    private String duplicateCode;

}
