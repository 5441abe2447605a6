/*
 * Loads statistics rows for topman records from the item table and merges them onto record
 * entities. Every lookup filters on the query-day column. That value comes from the DTO's time
 * selection and falls back to "1" when the selection is blank. statisticsList passes the ids of
 * the given records to the private queryList, indexes the result by record id, and copies each
 * match's counts and amounts onto its record.
 */
package com.selbelor.modules.companystore.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.companystore.dto.CompanyGoodsTopmanItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsTopmanItem;
import com.selbelor.modules.companystore.entity.CompanyGoodsTopmanRecord;
import com.selbelor.modules.companystore.mapper.CompanyGoodsTopmanItemMapper;
import com.selbelor.modules.companystore.service.CompanyGoodsTopmanItemService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CompanyGoodsTopmanItemServiceImpl extends BaseServiceImpl<CompanyGoodsTopmanItemMapper, CompanyGoodsTopmanItem> implements CompanyGoodsTopmanItemService {

	@Autowired
	private CompanyGoodsTopmanItemMapper companyGoodsTopmanItemMapper;

	@Override
	public List<CompanyGoodsTopmanItem> selectByMainId(String mainId) {
		return companyGoodsTopmanItemMapper.selectByMainId(mainId);
	}

	@Override
	public List<CompanyGoodsTopmanRecord> statisticsList(List<CompanyGoodsTopmanRecord> list, CompanyGoodsTopmanItemQueryDTO queryDTO) {
		List<CompanyGoodsTopmanRecord> itemList = new ArrayList<>();
		if (CollectionUtil.isNotEmpty(list)) {
			List<String> recordIds = list.stream().map(CompanyGoodsTopmanRecord::getId).collect(Collectors.toList());
			List<CompanyGoodsTopmanItem> items = queryList(recordIds, queryDTO);
			// When several items share a record id, the merge function keeps the first one
			// returned, so duplicates do not throw.
			Map<String, CompanyGoodsTopmanItem> itemMap = items.stream().collect(Collectors.toMap(CompanyGoodsTopmanItem::getRecordId, item -> item, (k1, k2) -> k1));
			for (CompanyGoodsTopmanRecord record : list) {
				CompanyGoodsTopmanItem item = itemMap.get(record.getId());
				// Set for every record, matched or not; only the date part of the creation time is
				// kept.
				record.setStatisticTime(DateUtil.format(record.getCreateTime(), "yyyy-MM-dd"));
				if (item != null) {
					record.setVideosNum(item.getVideosNum());
					record.setLivesNum(item.getLivesNum());
					record.setSalesNum(item.getSalesNum());
					record.setSalesAmountMin(item.getSalesAmountMin());
					record.setSalesAmountMax(item.getSalesAmountMax());
					record.setBrowsesNum(item.getBrowsesNum());
					record.setTopmanNum(item.getTopmanNum());
					record.setQueryDay(item.getQueryDay());
				}
				itemList.add(record);
			}
		}
		return itemList;
	}

	@Override
	public List<CompanyGoodsTopmanItem> queryList(CompanyGoodsTopmanItemQueryDTO queryDTO) {
		LambdaQueryWrapper<CompanyGoodsTopmanItem> queryWrapper = new QueryWrapper<CompanyGoodsTopmanItem>().lambda();
		String timeSelect = queryDTO.getTopmanTimeSelect();
		if (StringUtils.isBlank(timeSelect)) {
			timeSelect = "1";
		}
		queryWrapper.eq(CompanyGoodsTopmanItem::getQueryDay, timeSelect);
		return baseMapper.selectList(queryWrapper);
	}

	@Override
	public CompanyGoodsTopmanItem queryTopmanItem(String recordId, String queryDay) {
		LambdaQueryWrapper<CompanyGoodsTopmanItem> queryWrapper = new QueryWrapper<CompanyGoodsTopmanItem>().lambda();
		queryWrapper.eq(CompanyGoodsTopmanItem::getQueryDay, queryDay);
		queryWrapper.eq(CompanyGoodsTopmanItem::getRecordId, recordId);
		// selectOne expects at most one row per record id and query day.
		return baseMapper.selectOne(queryWrapper);
	}

	private List<CompanyGoodsTopmanItem> queryList(List<String> recordIds, CompanyGoodsTopmanItemQueryDTO queryDTO) {
		LambdaQueryWrapper<CompanyGoodsTopmanItem> queryWrapper = new QueryWrapper<CompanyGoodsTopmanItem>().lambda();
		String timeSelect = queryDTO.getTopmanTimeSelect();
		if (StringUtils.isBlank(timeSelect)) {
			timeSelect = "1";
		}
		queryWrapper.eq(CompanyGoodsTopmanItem::getQueryDay, timeSelect);
		// recordIds has at least one entry here, because statisticsList calls this only after
		// checking that its list is not empty.
		queryWrapper.in(CompanyGoodsTopmanItem::getRecordId, recordIds);
		return baseMapper.selectList(queryWrapper);
	}
}
