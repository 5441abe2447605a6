/*
 * Describes one invoice line entirely as strings. The constructor fills the goods name, the tax
 * rate and a goods code chosen from the content text, and Lombok-generated setters fill the rest.
 */
package com.selbelor.modules.contract.vo.nuonuo;

import lombok.Data;

@Data
public class NuoNuoInvoiceDetail {
    //规格型号
    private String specType;
    //不含税金额
    private String taxExcludedAmount;
    //发票行性质
    private String invoiceLineProperty;
    //优惠政策名称
    private String favouredPolicyName;
    //数量
    private String num = "1";
    //含税标志
    private String withTaxFlag = "0";
    //税额
    private String tax;
    //优惠政策标志
    private String favouredPolicyFlag;
    //税率
    private String taxRate;
    //单位
    private String unit;
    //折扣金额
    private String deduction;
    //单价
    private String price;
    //零税率标志
    private String zeroRateFlag;
    //商品和服务税收编码
    private String goodsCode;
    //自行编码
    private String selfCode;
    //商品名称
    private String goodsName;
    //含税金额
    private String taxIncludedAmount;

    public NuoNuoInvoiceDetail(String invoiceContent, String taxRate) {

        this.goodsName = invoiceContent;
        this.taxRate = taxRate;

        // The checks run in order and the first match wins, so content containing both 研发和技术服务 and
        // *软件* gets 3040101. A null invoiceContent throws NullPointerException at this call.
        if (invoiceContent.contains("研发和技术服务")) {
            this.goodsCode = "3040101";
        } else if (invoiceContent.contains("*软件*")) {
            this.goodsCode = "10603010101";
        } else {
            this.goodsCode = "304020101";

        }

    }

}
