/*
 * MyBatis-Plus service for purchase mentoring items. The inherited ServiceImpl provides generic
 * CRUD and the saveBatch used by the head service, and selectByMainId fetches a head's items.
 */
package com.selbelor.modules.bidding.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.bidding.entity.PurchaseMentoringItem;
import com.selbelor.modules.bidding.mapper.PurchaseMentoringItemMapper;
import com.selbelor.modules.bidding.service.PurchaseMentoringItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseMentoringItemServiceImpl extends ServiceImpl<PurchaseMentoringItemMapper, PurchaseMentoringItem> implements PurchaseMentoringItemService {

	@Autowired
	private PurchaseMentoringItemMapper purchaseMentoringItemMapper;

	/**
	 * Passes the head id straight to the mapper with no filtering.
	 */
	@Override
	public List<PurchaseMentoringItem> selectByMainId(String mainId) {
		return purchaseMentoringItemMapper.selectByMainId(mainId);
	}
}
