/*
 * Carries a pre-made invoice result: voucher year and number, SRM number, status and message.
 */
package com.selbelor.modules.reconciliation.vo.response;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

@Data
public class PreMadeInvoiceResultDTO implements Serializable {
    /**
     * 会计凭证年份
     */
    @JSONField(name = "GJAHR")
    private String accountVoucherYear;
    /**
     * SRM单号
     */
    @JSONField(name = "ZYWNO")
    private String srmNumber;
    /**
     * 会计凭证号
     */
    @JSONField(name = "BELNR")
    private String accountVoucherNumber;
    /**
     * 是否成功
     */
    @JSONField(name = "MSGTY")
    private String status;
    /**
     * 返回信息
     */
    @JSONField(name = "MSGTX")
    private String msg;
}
