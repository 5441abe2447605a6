/*
 * Reads topman item rows for store search records. queryTopmanItem fetches the one row for a
 * record id and query-day window. queryList returns every row for a window, defaulting to "30"
 * when the DTO gives none, and applies no other filter.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.dto.StoreTopmanItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.StoreTopmanItem;
import com.selbelor.modules.industryinfo.mapper.StoreTopmanItemMapper;
import com.selbelor.modules.industryinfo.service.StoreTopmanItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 产业情报-店铺搜索主表-店铺搜索达人字表
 */
@Service
public class StoreTopmanItemServiceImpl extends BaseServiceImpl<StoreTopmanItemMapper, StoreTopmanItem> implements StoreTopmanItemService {

	@Autowired
	private StoreTopmanItemMapper storeTopmanItemMapper;

	@Override
	public List<StoreTopmanItem> selectByMainId(String mainId) {
		return storeTopmanItemMapper.selectByMainId(mainId);
	}

	@Override
	public StoreTopmanItem queryTopmanItem(String recordId, String queryDay) {
		LambdaQueryWrapper<StoreTopmanItem> queryWrapper = new QueryWrapper<StoreTopmanItem>().lambda();
		//外键
		queryWrapper.eq(StoreTopmanItem::getRecordId, recordId);
		//查询天数
		queryWrapper.eq(StoreTopmanItem::getQueryDay, queryDay);
		return baseMapper.selectOne(queryWrapper);
	}

	@Override
	public List<StoreTopmanItem> queryList(StoreTopmanItemQueryDTO queryDTO) {
		LambdaQueryWrapper<StoreTopmanItem> queryWrapper = new QueryWrapper<StoreTopmanItem>().lambda();
		//查询搜索条件
		String timeSelect = queryDTO.getTopmanTimeSelect();
		if (StringUtils.isBlank(timeSelect)){
			//默认30天
			timeSelect = "30";
		}
		// Only the day window is matched here, so rows for every record are returned together.
		queryWrapper.eq(StoreTopmanItem::getQueryDay, timeSelect);
		return baseMapper.selectList(queryWrapper);
	}
}
