package com.selbelor.modules.thirdParty.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 易派客订单的发货信息
 */
@Data
public class DApiOrderShipment implements Serializable {

    /**
     * The ids are Long and the time is a Date, so missing values arrive as null.
     */
    private static final long serialVersionUID = 1L;

    /** 订单ID */
    private Long orderid;

    /** 发货单ID */
    private Long shipmentid;

    /** 物流公司 */
    private String logisticscompany;

    /** 物流单号 */
    private String logisticsno;

    /** 发货时间 */
    private Date shipmenttime;

    /** 收货人 */
    private String receiver;

    /** 收货人电话 */
    private String receiverphone;

    /** 收货地址 */
    private String receiveaddress;

    /** 备注 */
    private String remark;
}
