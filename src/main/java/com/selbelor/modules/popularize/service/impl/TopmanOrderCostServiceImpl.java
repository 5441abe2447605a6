/*
 * Serves the cost lines of TOP goods orders. BaseServiceImpl supplies the generic operations, and
 * selectByMainId returns every cost line under one head id by delegating to the mapper.
 */
package com.selbelor.modules.popularize.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.popularize.entity.TopmanOrderCost;
import com.selbelor.modules.popularize.mapper.TopmanOrderCostMapper;
import com.selbelor.modules.popularize.service.TopmanOrderCostService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: top商品购买单费用明细
 */
@Service
public class TopmanOrderCostServiceImpl extends BaseServiceImpl<TopmanOrderCostMapper, TopmanOrderCost> implements TopmanOrderCostService {
	/**
	 * Injected so that selectByMainId can reach the mapper's selectByMainId query directly.
	 */
	@Autowired
    private TopmanOrderCostMapper topmanOrderCostMapper;
	
	@Override
	public List<TopmanOrderCost> selectByMainId(String mainId) {
		return topmanOrderCostMapper.selectByMainId(mainId);
	}
}
