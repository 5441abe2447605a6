/*
 * Spring service for the extend detail rows of an order-creation model. It inherits generic CRUD
 * from ServiceImpl and adds a lookup and a delete keyed by the owning head id, each passed
 * straight to the mapper method of the same name.
 */
package com.selbelor.modules.ainpl.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelExtendItem;
import com.selbelor.modules.ai.orderCreation.mapper.AiOrderCreationModelExtendItemMapper;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationModelExtendItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 下单模型扩展明细
 */
@Service
public class AiOrderCreationModelExtendItemServiceImpl extends ServiceImpl<AiOrderCreationModelExtendItemMapper, AiOrderCreationModelExtendItem> implements AiOrderCreationModelExtendItemService {
	
	@Override
	public List<AiOrderCreationModelExtendItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * AiOrderCreationModelHeadServiceImpl calls this to drop all of a head's extend rows, both
	 * before reinserting them on update and before deleting the head.
	 */
	@Override
	public void deleteByMainId(String mainId) {
	    baseMapper.deleteByMainId(mainId);
	}
}
