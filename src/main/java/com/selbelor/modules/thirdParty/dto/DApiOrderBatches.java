package com.selbelor.modules.thirdParty.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Payment ratios are BigDecimal to keep exact decimals, while createtime stays a raw String, so no
 * date parsing or validation happens here.
 */
@Data
public class DApiOrderBatches implements Serializable {

    //预付款比例
    private BigDecimal prepercentage;
    //到货款比例
    private BigDecimal goodspercentage;
    //终验款比例
    private BigDecimal endpercentage;
    //订单id
    private Long orderid;
    //预付款状态：0 未支付 1已经支 2关闭
    private Short prepay;
    //到货款状态: 0 未支付 1已经支 2关闭
    private Short goodspay;
    //终验款状态: 0 未支付 1已经支 2关闭
    private Short endpay;
    //订单号
    private String orderno;
    //客商id
    private Long purchasecompanyid;
    //创建时间
    private String createtime;
}
