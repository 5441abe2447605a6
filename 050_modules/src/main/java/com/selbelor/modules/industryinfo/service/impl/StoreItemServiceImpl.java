/*
 * Builds queries on the store item table, which holds per-head statistics for each query-day
 * window. queryList combines the window with optional topman, video, sales and live or video
 * flags, and the head service uses its result to pick matching head ids. queryStoreItem fetches
 * the single row for one head and window. Both fall back to a one-day window when none is given.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.dto.StoreHeadQueryDTO;
import com.selbelor.modules.industryinfo.entity.StoreItem;
import com.selbelor.modules.industryinfo.mapper.StoreItemMapper;
import com.selbelor.modules.industryinfo.service.StoreItemService;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 产业情报-店铺搜索子表
 */
@Service
public class StoreItemServiceImpl extends BaseServiceImpl<StoreItemMapper, StoreItem> implements StoreItemService {

	@Autowired
	private StoreItemMapper storeItemMapper;

	@Override
	public List<StoreItem> selectByMainId(String mainId) {
		return storeItemMapper.selectByMainId(mainId);
	}

	@Override
	public List<StoreItem> queryList(StoreHeadQueryDTO queryDTO) {
		QueryWrapper<StoreItem> queryWrapper = new QueryWrapper<>();
		criteriaQuery(queryWrapper, queryDTO);
		return baseMapper.selectList(queryWrapper);

	}

	/**
	 * Returns null when no item exists for the head and window; callers treat that as having no
	 * statistics.
	 */
	@Override
	public StoreItem queryStoreItem(String headId, String timeSelect) {
		LambdaQueryWrapper<StoreItem> queryWrapper = new QueryWrapper<StoreItem>().lambda();
		//外键
		queryWrapper.eq(StoreItem::getHeadId, headId);
		//时间
		if (StringUtils.isBlank(timeSelect)) {
			timeSelect = "1";
		}
		queryWrapper.eq(StoreItem::getQueryDay, timeSelect);
		return baseMapper.selectOne(queryWrapper);
	}

	//条件查询 StoreItem的条件
	private QueryWrapper<StoreItem> criteriaQuery(QueryWrapper<StoreItem> queryWrapper, StoreHeadQueryDTO queryDTO) {
		// The window is an equality on queryDay, not a date range, so only rows stored for that
		// exact window value match.
		String timeSelect = queryDTO.getTimeSelect();
		if (StringUtils.isBlank(timeSelect)){
			timeSelect = "1";
		}
		queryWrapper.lambda().eq(StoreItem::getQueryDay, timeSelect);


		//达人数量条件  范围值 单个
		String topman = queryDTO.getStoreTopmanNum();
		if (StringUtils.isNotBlank(topman)) {
			// Range "a-b" means a < value <= b; "&gt;a" means value > a; anything else is an exact
			// match.
			if (topman.contains("-")) {
				// "10-50" gives a count > 10 and <= 50. ">100" splits into an empty first part and
				// "100", so strings[1] holds the bound. The exact-match branch compares against
				// the raw string.
				String[] strings = topman.split("-");
				queryWrapper.lambda().gt(StoreItem::getTopmanNum, new BigDecimal(strings[0]));
				queryWrapper.lambda().le(StoreItem::getTopmanNum, new BigDecimal(strings[1]));
			} else if (topman.contains(">")) {
				String[] strings = topman.split(">");
				queryWrapper.lambda().gt(StoreItem::getTopmanNum, new BigDecimal(strings[1]));
			} else {
				queryWrapper.lambda().eq(StoreItem::getTopmanNum, topman);
			}
		}

		//视频数量条件  范围值 单个
		String videosNum = queryDTO.getStoreVideosNum();
		if (StringUtils.isNotBlank(videosNum)) {
			// Unlike the topman filter, these two checks are independent and have no exact-match
			// branch, so a plain number such as "20" adds no video condition.
			if (videosNum.contains("-")) {
				String[] strings = videosNum.split("-");
				queryWrapper.lambda().gt(StoreItem::getVideosNum, new BigDecimal(strings[0]));
				queryWrapper.lambda().le(StoreItem::getVideosNum, new BigDecimal(strings[1]));
			}
			if (videosNum.contains(">")) {
				String[] strings = videosNum.split(">");
				queryWrapper.lambda().gt(StoreItem::getVideosNum, new BigDecimal(strings[1]));
			}
		}
		//销售额条件  范围值 单个
		String salesAmount = queryDTO.getStoreSalesAmount();
		if (StringUtils.isNotBlank(salesAmount)) {
			if (salesAmount.contains("-")) {
				String[] strings = salesAmount.split("-");
				// Sales ranges filter on salesAmountMax only. For example, "1000-5000" keeps rows
				// whose upper sales estimate is > 1000 and <= 5000.
				queryWrapper.lambda().gt(StoreItem::getSalesAmountMax, new BigDecimal(strings[0]));
				queryWrapper.lambda().le(StoreItem::getSalesAmountMax, new BigDecimal(strings[1]));
			}
			if (salesAmount.contains(">")) {
				String[] strings = salesAmount.split(">");
				queryWrapper.lambda().gt(StoreItem::getSalesAmountMax, new BigDecimal(strings[1]));
			}
		}
		//直播字段
		Boolean goodsLive = queryDTO.getGoodsLive();
		// For both the live and video flags, only true adds a not-null check; false and null add
		// nothing.
		if (goodsLive != null){
			if (goodsLive){
				queryWrapper.lambda().isNotNull(StoreItem::getLivesNum);
			}
		}
		//视频字段
		Boolean goodsVideo = queryDTO.getGoodsVideo();
		if (goodsVideo != null){
			if (goodsVideo){
				queryWrapper.lambda().isNotNull(StoreItem::getVideosNum);
			}
		}
		return queryWrapper;
	}
}
