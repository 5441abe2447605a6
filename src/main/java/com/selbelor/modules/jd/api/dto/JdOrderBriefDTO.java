package com.selbelor.modules.jd.api.dto;

import lombok.Data;

/**
 * All fields are Strings, including state and orderPrice, so numeric codes and amounts must be
 * parsed by callers.
 */
@Data
public class JdOrderBriefDTO {

	 /**
		 *  京东订单号
		 */
	    private  String jdOrderId;
	    /**
	     *  下单时间

	     */
	    private String time;
	    /**
	     * 订单状态，
	     1：取消
	 2：全新
	 3：等待确认
	 4：等待发货（无货）5：等待出库
	 6：部分发货
	 7：等待付款（下单未付款）
	 8：等待收款（货到付款，等待收款）9：已完成
	 10：已付款
	 11：等待定仓
	 12：等待调度
	 13：售后申请入库成功
	 14：等待定仓标识
	 15：ISV等待京东处理
	 16：等待开具京东发票
	 17：定仓成功，等待调度标识
	 18：暂停调度
	     */

	    private String state;
	    /**
	     *  订单总价

	     */
	    private  String  orderPrice;
	    /**
	     * 发票状态
	     * 1: 需要发票 0: 不需发票(默认)
	     */
	    private String invoiceState;
	    /**
	     *   客户pin
	     */
	    private  String pin;
	    /**
	     *  0：未挂起  1 挂起
	     */
	    private  String hangUpState;

}
