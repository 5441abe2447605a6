/*
 * Holds an order approval result: ids, check time, status, rejection reason and remark.
 */
package com.selbelor.modules.thirdParty.dto;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString.
 */
@Data
public class DApiOrderApprove {

    //供应商单点登陆账号id
    private String corpcode;
    //订单单id
    private Long orderId;
    //易派客返回验单时间
    private String returnCheckTime;
    //不通过原因
    private String cmisUnapproveReason;
    //订单状态
    private String orderStatus;
    //备注
    private String remark;
    //客商id
    private Long purchaseCompanyId;
}
