/*
 * Gives access to sale tender item rows by their head id. It passes every call straight to the
 * mapper. SaleTenderHeadServiceImpl uses deleteByMainId to remove a head's items before removing
 * the head itself.
 */
package com.selbelor.modules.newbidding.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.newbidding.entity.SaleTenderItem;
import com.selbelor.modules.newbidding.mapper.SaleTenderItemMapper;
import com.selbelor.modules.newbidding.service.SaleTenderItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 销售招投标（正文）
 */
@Service
public class SaleTenderItemServiceImpl extends BaseServiceImpl<SaleTenderItemMapper, SaleTenderItem> implements SaleTenderItemService {

	@Override
	public List<SaleTenderItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
