/*
 * Reads supplier sample item rows through the mapper, either by main id or by head id.
 */
package com.selbelor.modules.sample.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.sample.entity.SaleSampleItem;
import com.selbelor.modules.sample.mapper.SaleSampleItemMapper;
import com.selbelor.modules.sample.service.SaleSampleItemService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商样品行表
 */
@Service
public class SaleSampleItemServiceImpl extends BaseServiceImpl<SaleSampleItemMapper, SaleSampleItem> implements SaleSampleItemService {

	@Resource
	private SaleSampleItemMapper saleSampleItemMapper;

	/**
	 * Passes the main id to the mapper's selectByMainId. comfirm calls it with a head's relationId
	 * to count the item statuses.
	 */
	@Override
	public List<SaleSampleItem> selectByMainId(String mainId) {
		return saleSampleItemMapper.selectByMainId(mainId);
	}

	/**
	 * The parameter is named relationId, but it is passed unchanged to the mapper's head-id query.
	 */
	@Override
	public List<SaleSampleItem> selectByHeadId(String relationId) {
		return saleSampleItemMapper.selectByHeadId(relationId);
	}
}
