/*
 * Holds one invoice result as flat string and int properties plus a list of line items, with
 * Lombok's @Data generating the accessors, equals, hashCode and toString. A main method feeds a
 * sample JSON payload through fastjson into this class and prints the outcome, showing how the
 * JSON keys bind to these properties.
 */
package com.selbelor.modules.reconciliation.vo.response;

import com.alibaba.fastjson.JSON;

import java.util.List;

import lombok.Data;

/**
 * 发票结果封装
 *
 */
@Data
public class InvoiceResultVO {

    /**
     * 发票信息
     */
    private String terminalNumber;
    /**
     * Values that look like amounts or timestamps, such as c_hjje and c_cjsj, are kept as strings.
     * In the sample, "1500.00" and "1670394320000" therefore arrive unchanged, with no numeric
     * conversion or rounding.
     */
    private String c_hjje;
    private String c_cjsj;
    private String c_saletaxnum;
    private String c_payee;
    private String c_salerTel;
    private String c_remark;
    private String cipherText;
    private String qrCode;
    private String c_invoice_line;
    private String c_paper_pdf_url;
    private String c_ofd_url;
    /**
     * c_qdbz is a primitive int, so a payload without this key leaves it at 0 rather than null;
     * the sample sends 0 explicitly.
     */
    private int c_qdbz;
    private String c_salerAccount;
    private String c_kprq;
    private String c_status;
    private String c_checker;
    /**
     * specificFactor is also a primitive int, so a missing key and an explicit 0, as in the
     * sample, produce the same value.
     */
    private int specificFactor;
    private String email;
    private String c_orderno;
    private String bankAccount;
    private String address;
    private String c_imgUrls;
    private String machineCode;
    private String c_jpg_url;
    private String telephone;
    private String c_hjse;
    private String c_clerkId;
    private String c_qdxmmc;
    private String c_salerAddress;
    private String checkCode;
    private String c_deptId;
    private String c_fphm;
    private String c_clerk;
    private String c_url;
    /**
     * Binds the JSON array of item objects to InvoiceItemsVO entries; the sample carries a single
     * item. If the key is absent, the list stays null, not empty.
     */
    private List<InvoiceItemsVO> invoiceItems;
    private String c_fpdm;
    private String c_fpqqlsh;
    private String phone;
    private String productOilFlag;
    private String extensionNumber;
    private String c_bhsje;
    private String taxnum;
    private String c_salerName;
    private String buyername;
    private String dt_invoicedate;
    private String c_gxsj;

    /**
     * A standalone check that is not needed by the class itself.
     */
    public static void main(String[] args) {
        // Every key in this sample matches a field name here. All values are quoted strings except
        // c_qdbz and specificFactor, which are numbers.
        String data = "{\"terminalNumber\":\"\",\"c_hjje\":\"1500.00\",\"c_cjsj\":\"1670394320000\",\"c_saletaxnum\":\"339902999999789113\",\"c_payee\":\"张三_收款人\",\"c_salerTel\":\"020-12345678\",\"c_remark\":\"\",\"cipherText\":\"63</95/0865876-587+2/2>5-636<+61*68*29-6<2>30>65<*/84350/+/340946<+9*/52>*1586/567-2>7*86550/<01<8329>*+0*<+\",\"qrCode\":\"01,10,141001120049,32977615,1376.10,20221207,52999606070547370457,E296,\",\"c_invoice_line\":\"p\",\"c_paper_pdf_url\":\"\",\"c_ofd_url\":\"\",\"c_qdbz\":0,\"c_salerAccount\":\"示例银行示例支行0000 0000 0000 0000\",\"c_kprq\":\"1670394401000\",\"c_status\":\"1\",\"c_checker\":\"张三_复核人\",\"specificFactor\":0,\"email\":\"buyer@mail.example\",\"c_orderno\":\"3f2797b784ea316c0184eb429266001e\",\"bankAccount\":\"示例银行6200000000000000\",\"address\":\"示例市-示例路1号\",\"c_imgUrls\":\"https://invtest.nntest.cn/fp/1CRs9FutVUYuWKWBhw5jxxNGE3L6JSSP120xQoaXx8v8ioPir-v3z96UV2LXkB4HqbMnoMjafh2rm1qvqcKC2A.jpg\",\"machineCode\":\"661200610805\",\"c_jpg_url\":\"http://nnfpbox.nuonuocs.cn/qBIUqKVJ-cfVGTz\",\"telephone\":\"020-87654321\",\"c_hjse\":\"123.90\",\"c_clerkId\":\"\",\"c_qdxmmc\":\"\",\"c_salerAddress\":\"示例市-示例路1号\",\"checkCode\":\"52999606070547370457\",\"c_deptId\":\"\",\"c_fphm\":\"32977615\",\"c_clerk\":\"张三_开票人\",\"c_url\":\"https://invtest.nntest.cn/fp/1CRs9FutVUYuWKWBhw5jx5O_0wsRwjcEqXgJLUazNmH0PjUNeTM-vgmEQgIMj8X5S9KVfQ7au5mW5S3tdlNnLg.pdf\",\"invoiceItems\":[{\"itemSpec\":\"3*126*20\",\"invoiceLineProperty\":\"0\",\"favouredPolicyName\":\"\",\"itemUnit\":\"包\",\"itemCode\":\"1060102030000000000\",\"favouredPolicyFlag\":\"0\",\"itemSumAmount\":\"1376.10\",\"itemCodeAbb\":\"纸制品\",\"itemNum\":\"1000.000000000000000000\",\"itemName\":\"纸巾\",\"isIncludeTax\":\"false\",\"deduction\":\"0.00\",\"itemSelfCode\":\"\",\"zeroRateFlag\":\"\",\"itemPrice\":\"1.376100000000000000\",\"itemTaxAmount\":\"123.90\",\"itemTaxRate\":\"0.09\"}],\"c_fpdm\":\"141001120049\",\"c_fpqqlsh\":\"22120714252002031361\",\"phone\":\"123456\",\"productOilFlag\":\"0\",\"extensionNumber\":\"0\",\"c_bhsje\":\"1376.10\",\"taxnum\":\"914401010000000000\",\"c_salerName\":\"航信培训企业789113\",\"buyername\":\"示例SRM采购方\",\"dt_invoicedate\":\"1452659400000\",\"c_gxsj\":\"1670393677000\"}";
        // Builds a new InvoiceResultVO from the text; malformed JSON makes fastjson throw instead
        // of returning a partial object.
        InvoiceResultVO result = JSON.parseObject(data, InvoiceResultVO.class);
        // Printing uses the generated toString, which lists every field; the item list prints
        // through the list's own toString.
        System.out.println(result);
    }
}
