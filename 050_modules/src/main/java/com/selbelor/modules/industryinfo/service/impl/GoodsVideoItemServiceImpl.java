/*
 * Lists the video item rows of one goods id whose creation time falls in a selected window. A
 * blank selection means one day. A selection shorter than 10 characters is a day count ending at
 * today's midnight. A longer one containing "至" is an inclusive start and end pair, and any other
 * longer selection adds no time condition.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsVideoItem;
import com.selbelor.modules.industryinfo.mapper.GoodsVideoItemMapper;
import com.selbelor.modules.industryinfo.service.GoodsVideoItemService;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 带货视频明细统计数据
 */
@Service
public class GoodsVideoItemServiceImpl extends BaseServiceImpl<GoodsVideoItemMapper, GoodsVideoItem> implements GoodsVideoItemService {

	@Autowired
	private GoodsVideoItemMapper goodsVideoItemMapper;

	@Override
	public List<GoodsVideoItem> selectByMainId(String mainId) {
		return goodsVideoItemMapper.selectByMainId(mainId);
	}

	@Override
	public List<GoodsVideoItem> videoList(String headId, GoodsItemQueryDTO queryDTO) {
		QueryWrapper<GoodsVideoItem> queryWrapper = new QueryWrapper<>();
		// headId is matched against the goods id column.
		queryWrapper.lambda().eq(GoodsVideoItem::getGoodsId, headId);
		//查询时间
		String timeSelect = queryDTO.getTopmanTimeSelect();
		if (StringUtils.isBlank(timeSelect)){
			// Defaulting to "1" keeps the day-count branch from receiving a blank string.
			timeSelect = "1";
		}
		if (timeSelect.length()<10){
			Calendar cal = Calendar.getInstance();
			cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
			Date today = cal.getTime();
			// With "3" on the 2nd, the lenient Calendar rolls back into the previous month, ending
			// before today's midnight.
			cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH) - Integer.valueOf(timeSelect), 0, 0, 0);
			Date selectDay = cal.getTime();
			queryWrapper.lambda().between(BaseEntity::getCreateTime,selectDay, today);
		}else if (timeSelect.contains("至")){
			String[] strings = timeSelect.split("至");
			// The halves are passed as strings for the database to compare.
			queryWrapper.lambda().between(BaseEntity::getCreateTime,strings[0], strings[1]);
		}
		// Returns every matching row without paging.
		return list(queryWrapper);
	}
}
