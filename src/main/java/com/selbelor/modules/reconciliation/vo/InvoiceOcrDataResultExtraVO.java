/*
 * Holds the extra block of an OCR invoice result: check code tail and its candidates, QR code
 * content, number order check, goods text, specification, tax and tax rate. Every value, amounts
 * included, stays a String, so no parsing or rounding happens here. Snake_case names give Lombok
 * accessors such as getCheck_code_last_six.
 */
package com.selbelor.modules.reconciliation.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description:  OCR识别extra字段
 */
@Data
public class InvoiceOcrDataResultExtraVO {
    private static final long serialVersionUID = 1L;

    /**校验码后6位*/
    @ApiModelProperty(value = "check_code_last_six",position = 2 )
    private String check_code_last_six;

    /**二维码内容*/
    @ApiModelProperty(value = "qrcode",position = 2 )
    private String qrcode;

    /**号码上下联核对信息*/
    @ApiModelProperty(value = "number_order_error",position = 2 )
    private String number_order_error;

    /**校验码后6位候选*/
    @ApiModelProperty(value = "check_code_candidates",position = 2 )
    private String check_code_candidates;

    /**货物文本*/
    @ApiModelProperty(value = "name",position = 2 )
    private String name;

    /**规格型号*/
    @ApiModelProperty(value = "specification",position = 2 )
    private String specification;

    /**税额*/
    @ApiModelProperty(value = "tax",position = 2 )
    private String tax;

    /**税率*/
    @ApiModelProperty(value = "tax_rate",position = 2 )
    private String tax_rate;
}
