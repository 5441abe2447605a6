package com.selbelor.modules.goods.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 商品直播记录 GoodsLive对象
 */
@Data
public class GoodsLive implements Serializable {
	/**
	 * Fixed serialization id, so stored or transmitted instances still read after fields change.
	 * Every field is a String, so numbers and times arrive unparsed.
	 */
	private static final long serialVersionUID = 1L;

	/**直播 id*/
	private String roomId;
	/**直播名称*/
	private String roomName;
	/**日期代码*/
	private String dateCode;
	/**直播开播时间*/
	private String liveBeginTime;
	/**直播结束时间*/
	private String liveEndTime;
	/**商品价格*/
	private String price;
	/**销量*/
	private String saleCount;
	/**总计销售额*/
	private String totalSales;
	/** 昵称*/
	private String nickName;
	/** 平台粉丝数 */
	private String mPlatformFans;
    
}
