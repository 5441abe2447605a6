/*
 * MyBatis-Plus service for sale bidding items. It inherits generic CRUD from ServiceImpl and
 * forwards three custom operations to SaleBiddingItemMapper unchanged: lookup by one head id,
 * lookup by several head ids, and deleteSameTalkPriceStage with a stage number and a collection of
 * head ids.
 */
package com.selbelor.modules.bidding.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.bidding.entity.SaleBiddingItem;
import com.selbelor.modules.bidding.mapper.SaleBiddingItemMapper;
import com.selbelor.modules.bidding.service.SaleBiddingItemService;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleBiddingItemServiceImpl extends ServiceImpl<SaleBiddingItemMapper, SaleBiddingItem> implements SaleBiddingItemService {

	@Autowired
	private SaleBiddingItemMapper saleBiddingItemMapper;
	
	@Override
	public List<SaleBiddingItem> selectByMainId(String mainId) {
		return saleBiddingItemMapper.selectByMainId(mainId);
	}

	@Override
	public List<SaleBiddingItem> selectByMainIds(List<String> mainIds) {
		return saleBiddingItemMapper.selectByMainIds(mainIds);
	}

	/**
	 * The stage number and head id collection go to the mapper as given. Which rows are removed is
	 * decided by the mapper's statement.
	 */
	@Override
	public void deleteSameTalkPriceStage(int talkPriceStage, Collection<String> headIdSet) {
		saleBiddingItemMapper.deleteSameTalkPriceStage(talkPriceStage,headIdSet);
	}
}
