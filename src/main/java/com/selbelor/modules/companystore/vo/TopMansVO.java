package com.selbelor.modules.companystore.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 店铺的带货达人：达人ID、名称，订单数、销量与销售额（元）
 */
@Data
public class TopMansVO {

    private String topManId;

    private String topManName;

    private String ordersNum;

    private Long salesNum;

    private BigDecimal salesVal;
}
