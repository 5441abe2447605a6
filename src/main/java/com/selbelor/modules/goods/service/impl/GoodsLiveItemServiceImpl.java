/*
 * Lists GoodsLiveItem rows for one goods id within a time window read from GoodsItemQueryDTO, and
 * fetches rows by main id through the mapper's own query.
 */
package com.selbelor.modules.goods.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.utils.TimeTranslateUtil;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.goods.entity.GoodsLiveItem;
import com.selbelor.modules.topman.mapper.GoodsLiveItemMapper;
import com.selbelor.modules.goods.service.GoodsLiveItemService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GoodsLiveItemServiceImpl extends BaseServiceImpl<GoodsLiveItemMapper, GoodsLiveItem> implements GoodsLiveItemService {
	
	@Autowired
	private GoodsLiveItemMapper goodsLiveItemMapper;
	
	@Override
	public List<GoodsLiveItem> selectByMainId(String mainId) {
		return goodsLiveItemMapper.selectByMainId(mainId);
	}

	@Override
	public List<GoodsLiveItem> videoList(String headId, GoodsItemQueryDTO queryDTO) {
		QueryWrapper<GoodsLiveItem> queryWrapper = new QueryWrapper<>();
		queryWrapper.lambda().eq(GoodsLiveItem::getGoodsId, headId);
		String timeSelect = queryDTO.getTopmanTimeSelect();
		// A blank time selection falls back to the day code "1".
		if (StringUtils.isBlank(timeSelect)) {
			timeSelect = "1";
		}
		// Strings shorter than ten characters are treated as day codes and turned into a two-date
		// range by dayToDate; longer strings must hold two bounds separated by 至, which are passed
		// to between as strings. A long string without 至 adds no time condition, so only the goods
		// id filters the result.
		if (timeSelect.length() < 10) {
			Date[] dates = TimeTranslateUtil.dayToDate(timeSelect);
			queryWrapper.lambda().between(GoodsLiveItem::getCreateTime, dates[0], dates[1]);
		} else if (timeSelect.contains("至")) {
			String[] strings = timeSelect.split("至");
			queryWrapper.lambda().between(GoodsLiveItem::getCreateTime, strings[0], strings[1]);
		}
		return this.list(queryWrapper);
	}
}
