/*
 * Spring service for an order-creation model's item rows, inheriting generic CRUD from
 * ServiceImpl. It adds a lookup and a delete keyed by the owning head id, each delegated to the
 * mapper method of the same name.
 */
package com.selbelor.modules.ainpl.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelItem;
import com.selbelor.modules.ai.orderCreation.mapper.AiOrderCreationModelItemMapper;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationModelItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 下单模型明细信息
 */
@Service
public class AiOrderCreationModelItemServiceImpl extends ServiceImpl<AiOrderCreationModelItemMapper, AiOrderCreationModelItem> implements AiOrderCreationModelItemService {
	
	@Override
	public List<AiOrderCreationModelItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * Used by the head service to clear a head's items before reinserting them or deleting the
	 * head.
	 */
	@Override
	public void deleteByMainId(String mainId) {
	    baseMapper.deleteByMainId(mainId);
	}
}
