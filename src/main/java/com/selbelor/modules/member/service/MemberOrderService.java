/*
 * Service contract for MemberOrder records. It adds CRUD helpers, order creation that returns an
 * OrderPayResultVo payment result, a per-account order list and an overdue-order query that
 * mirrors the mapper method.
 */
package com.selbelor.modules.member.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.member.entity.MemberOrder;
import com.selbelor.modules.member.vo.OrderPayResultVo;

import java.util.List;

public interface MemberOrderService extends IService<MemberOrder> {

	void add(MemberOrder memberOrder);

	void edit(MemberOrder memberOrder);

	void delete(String id);

	void deleteBatch(List<String> idList);


	OrderPayResultVo createOrder(MemberOrder memberOrder);

	List<MemberOrder> getOrderByElsAccount(String elsAccount);

    List<MemberOrder> getOverDueOrder();
}
