/*
 * Serves the TopmanOrder item lines. BaseServiceImpl gives the generic operations, including the
 * updateBatchById that the supplier head service uses to mirror status changes, and selectByMainId
 * lists one head's lines.
 */
package com.selbelor.modules.popularize.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.popularize.entity.TopmanOrderItem;
import com.selbelor.modules.popularize.mapper.TopmanOrderItemMapper;
import com.selbelor.modules.popularize.service.TopmanOrderItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: top商品购买单行
 */
@Service
public class TopmanOrderItemServiceImpl extends BaseServiceImpl<TopmanOrderItemMapper, TopmanOrderItem> implements TopmanOrderItemService {
	/**
	 * Injected so that selectByMainId can reach the mapper's query by head id directly.
	 */
	@Autowired
    private TopmanOrderItemMapper topmanOrderItemMapper;
	
	@Override
	public List<TopmanOrderItem> selectByMainId(String mainId) {
		return topmanOrderItemMapper.selectByMainId(mainId);
	}
}
