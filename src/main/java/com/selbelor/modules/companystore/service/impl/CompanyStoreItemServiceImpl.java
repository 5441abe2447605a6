/*
 * Reads company store statistic rows, each tied to a head id and a query day value. queryList and
 * queryStoreItem both default a blank day selection to "1". queryList then passes the DTO through
 * criteriaQuery, which turns text range filters and boolean flags into conditions on one
 * QueryWrapper before a single selectList.
 */
package com.selbelor.modules.companystore.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.companystore.dto.CompanyStoreHeadQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyStoreItem;
import com.selbelor.modules.companystore.mapper.CompanyStoreItemMapper;
import com.selbelor.modules.companystore.service.CompanyStoreItemService;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CompanyStoreItemServiceImpl extends BaseServiceImpl<CompanyStoreItemMapper, CompanyStoreItem> implements CompanyStoreItemService {

	@Autowired
	private CompanyStoreItemMapper companyStoreItemMapper;
	
	@Override
	public List<CompanyStoreItem> selectByMainId(String mainId) {
		return companyStoreItemMapper.selectByMainId(mainId);
	}

	@Override
	public List<CompanyStoreItem> queryList(CompanyStoreHeadQueryDTO queryDTO) {
		QueryWrapper<CompanyStoreItem> queryWrapper = new QueryWrapper();
		criteriaQuery(queryWrapper, queryDTO);
		return baseMapper.selectList(queryWrapper);
	}

	@Override
	public CompanyStoreItem queryStoreItem(String headId, String timeSelect) {
		// Matches on head id plus query day and uses selectOne, so at most one row per pair is
		// expected; with no match the result is null.
		LambdaQueryWrapper<CompanyStoreItem> queryWrapper = new QueryWrapper().lambda();
		queryWrapper.eq(CompanyStoreItem::getHeadId, headId);
		if (StringUtils.isBlank(timeSelect)) {
			timeSelect = "1";
		}
		queryWrapper.eq(CompanyStoreItem::getQueryDay, timeSelect);
		return baseMapper.selectOne(queryWrapper);
	}

	/**
	 * Every condition is added through lambda() on the same QueryWrapper, so they accumulate and
	 * are combined with AND; the wrapper returned is the one passed in.
	 */
	private QueryWrapper<CompanyStoreItem> criteriaQuery(QueryWrapper<CompanyStoreItem> queryWrapper, CompanyStoreHeadQueryDTO queryDTO) {

		String timeSelect = queryDTO.getTimeSelect();
		if (StringUtils.isBlank(timeSelect)) {
			timeSelect = "1";
		}
		queryWrapper.lambda().eq(CompanyStoreItem::getQueryDay, timeSelect);

		// range filters come as "min-max" or ">min"
		String topman = queryDTO.getStoreTopmanNum();
		if (StringUtils.isNotBlank(topman)) {
			// Example: "10-50" gives topmanNum > 10 and <= 50, so the lower bound is exclusive;
			// ">100" splits into an empty first part and "100", hence strings[1]. Any other text
			// is compared for equality as a raw string.
			if (topman.contains("-")) {
				String[] strings = topman.split("-");
				// Parts that are not numbers make the BigDecimal constructor throw
				// NumberFormatException.
				queryWrapper.lambda().gt(CompanyStoreItem::getTopmanNum, new BigDecimal(strings[0]));
				queryWrapper.lambda().le(CompanyStoreItem::getTopmanNum, new BigDecimal(strings[1]));
			} else if (topman.contains(">")) {
				String[] strings = topman.split(">");
				queryWrapper.lambda().gt(CompanyStoreItem::getTopmanNum, new BigDecimal(strings[1]));
			} else {
				queryWrapper.lambda().eq(CompanyStoreItem::getTopmanNum, topman);
			}
		}
		String videosNum = queryDTO.getStoreVideosNum();
		if (StringUtils.isNotBlank(videosNum)) {
			// Unlike the topman filter, the two checks here are independent ifs with no equality
			// fallback, so a value matching neither pattern adds no condition.
			if (videosNum.contains("-")) {
				String[] strings = videosNum.split("-");
				queryWrapper.lambda().gt(CompanyStoreItem::getVideosNum, new BigDecimal(strings[0]));
				queryWrapper.lambda().le(CompanyStoreItem::getVideosNum, new BigDecimal(strings[1]));
			}
			if (videosNum.contains(">")) {
				String[] strings = videosNum.split(">");
				queryWrapper.lambda().gt(CompanyStoreItem::getVideosNum, new BigDecimal(strings[1]));
			}
		}
		String salesAmount = queryDTO.getStoreSalesAmount();
		if (StringUtils.isNotBlank(salesAmount)) {
			if (salesAmount.contains("-")) {
				String[] strings = salesAmount.split("-");
				// Sales amount ranges are matched against the salesAmountMax column only.
				queryWrapper.lambda().gt(CompanyStoreItem::getSalesAmountMax, new BigDecimal(strings[0]));
				queryWrapper.lambda().le(CompanyStoreItem::getSalesAmountMax, new BigDecimal(strings[1]));
			}
			if (salesAmount.contains(">")) {
				String[] strings = salesAmount.split(">");
				queryWrapper.lambda().gt(CompanyStoreItem::getSalesAmountMax, new BigDecimal(strings[1]));
			}
		}
		Boolean goodsLive = queryDTO.getGoodsLive();
		// A null flag counts as false; only an explicit true requires livesNum to be present.
		if (goodsLive != null && goodsLive) {
			queryWrapper.lambda().isNotNull(CompanyStoreItem::getLivesNum);
		}
		Boolean goodsVideo = queryDTO.getGoodsVideo();
		if (goodsVideo != null && goodsVideo) {
			queryWrapper.lambda().isNotNull(CompanyStoreItem::getVideosNum);
		}
		
		
		
		return queryWrapper;
	}
}
