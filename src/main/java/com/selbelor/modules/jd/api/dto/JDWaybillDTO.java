/*
 * Serializable holder linking a customer pin, a JD order and a third-party application ID to that
 * order's waybill records, with Lombok-generated accessors.
 */
package com.selbelor.modules.jd.api.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class JDWaybillDTO implements Serializable {

	/**
	 * Fixed so serialized instances stay readable while the fields are unchanged.
	 */
	private static final long serialVersionUID = -923472128267328544L;

	/**
     *  客户pin
     */
    private String customerPin;
    /**
     *   京东订单号
     */
    private  Long orderId;
    /**
     *  第三方申请单ID
     */
    private String thirdApplyId;
    /**
     *  相关运单信息
     */
    private List<WaybillInfo> waybillInfoList;
}
