package com.selbelor.modules.extend.api.order.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 京东订单售后API返回结果
 */
@Data
public class JDAfsoutlineDto implements Serializable {

	/**
	 * Fixed serialVersionUID keeps serialized instances compatible while fields are added or
	 * removed.
	 */
	private static final long serialVersionUID = 4958854623898918247L;

	/**
	 * 京东订单号
	 */
	private String orderId;
	/**
	 * 售后单号
	 */
	private String thirdApplyId;
	/**
	 * 原订单号
	 */
	private String originalOrderId;
	/**
	 * 申请总数量
	 */
	private Integer applyNum;
	/**
	 * 允许退换数量
	 */
	private Integer applicationNum;
	/**
	 * 服务单累计数量
	 */
	private Integer wareServiceNum;
	/**
	 * 已确认数量
	 */
	private Integer confirmNum;
	/**
	 * 完成数量
	 */
	private Integer wareCompleteNum;
	/**
	 * 取消数量
	 */
	private Integer wareCancelNum;
	/**
	 * 已退数量
	 */
	private Integer refundNum;
	/**
	 * 应退金额
	 */
	private BigDecimal shouldRefundAmount;
	/**
	 * 裸价金额
	 */
	private BigDecimal nakedPriceAmount;
	/**
	 * 实退金额
	 */
	private BigDecimal realRefundAmount;
	/**
	 * 订单是否完结
	 */
	private String isComplete;
	/**
	 * 仓库ID
	 */
	private Long wareId;
	/**
	 * 取件模式 1纯配送取件，2纯自营取件，3 上门取件 4快递取件 5用户自行送货
	 */
	private Integer newPickWareType;
	/**
	 * 京东订单下单时间
	 */
	private String applyTime;
	/**
	 * 1：商品原因包退
	 * 2：商品原因包换
	 * 3：商品原因包修
	 * 4：非现金返券(退货返相应金额的券)
	 * 5：退货赔付（冷链）
	 * 6：丢件赔付（冷链）
	 * 7：还货，维修后归还客户
	 * 8：报废返券，留存客户
	 * 9：提供证明
	 * 10：报废赔付
	 * 12：上门投保（质量问题产生的保险索赔）
	 * 13：上门投保（碎屏险）
	 * 15：返仓未发走 （退货返仓后退货方式）
	 * 16：原商家寄出（用户自行送货）
	 * 17：京东寄件（冷链产品）
	 *
	 */
	private Integer customerExpect;
}
