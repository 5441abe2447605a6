/*
 * Service contract for member purchase records, combining IService's generic operations with add,
 * edit and delete helpers, order creation that returns a payment result, and an order lookup by
 * one string key.
 */
package com.selbelor.modules.member.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.member.entity.MemberOrder;
import com.selbelor.modules.member.vo.OrderPayResultVo;

import java.util.List;

/**
 * @Description: 会员购买记录Service接口
 */
public interface MemberOrderService extends IService<MemberOrder> {

	/**
	 * 添加
	 * @param memberOrder
	 */
    void add(MemberOrder memberOrder);
	
	/**
	 * 编辑
	 * @param memberOrder
	 */
    void edit(MemberOrder memberOrder);
	
	/**
	 * 通过id删除
	 * @param id
	 */
    void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
    void deleteBatch(List<String> idList);

    /**
     * The result is an OrderPayResultVo rather than the saved MemberOrder.
     */
    OrderPayResultVo createOrder(MemberOrder memberOrder);

	List<MemberOrder> getOrderByElsAccount(String tenant);
}
