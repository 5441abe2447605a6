/*
 * Serves per-video sales rows for company goods. queryVideoPage turns a day-count window into
 * start and end times on the query DTO and fetches raw rows through the store order item mapper.
 * replenish then collapses those rows into one summary per video.
 */
package com.selbelor.modules.companystore.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.utils.TimeTranslateUtil;
import com.selbelor.modules.companystore.dto.CompanyGoodsItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsVideoRecord;
import com.selbelor.modules.companystore.mapper.CompanyGoodsVideoRecordMapper;
import com.selbelor.modules.companystore.mapper.CompanyStoreOrderItemMapper;
import com.selbelor.modules.companystore.service.CompanyGoodsVideoRecordService;
import com.selbelor.modules.companystore.vo.CompanyGoodsVideoRecordVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CompanyGoodsVideoRecordServiceImpl extends BaseServiceImpl<CompanyGoodsVideoRecordMapper, CompanyGoodsVideoRecord> implements CompanyGoodsVideoRecordService {

	@Autowired
	private CompanyGoodsVideoRecordMapper companyGoodsVideoRecordMapper;

	@Autowired
	private CompanyStoreOrderItemMapper companyStoreOrderItemMapper;

	@Override
	public List<CompanyGoodsVideoRecord> selectByMainId(String mainId) {
		return companyGoodsVideoRecordMapper.selectByMainId(mainId);
	}

	/**
	 * The caller's queryDTO is mutated: start time, end time and topmanTimeSelect are overwritten
	 * before the mapper call, so reusing the DTO afterwards sees the adjusted values.
	 */
	@Override
	public List<CompanyGoodsVideoRecordVO> queryVideoPage(Page<CompanyGoodsVideoRecord> page, QueryWrapper<CompanyGoodsVideoRecord> queryWrapper, CompanyGoodsItemQueryDTO queryDTO) {
		String timeSelect = queryDTO.getTopmanTimeSelect();
		if (StringUtils.isBlank(timeSelect)) {
			timeSelect = "30";
		}
		// dayToDate yields an array read as [start, end]; both are formatted with dateToLineTime
		// before the mapper sees them.
		Date[] dates = TimeTranslateUtil.dayToDate(timeSelect);
		queryDTO.setStartTime(TimeTranslateUtil.dateToLineTime(dates[0]));
		queryDTO.setEndTime(TimeTranslateUtil.dateToLineTime(dates[1]));
		// The "d" suffix is appended to the effective value, so a blank input becomes "30d",
		// matching the window used above.
		queryDTO.setTopmanTimeSelect(timeSelect + "d");

		List<CompanyGoodsVideoRecordVO> videoPage = companyStoreOrderItemMapper.companyGoodsVideoRecordList(queryWrapper, queryDTO);
		return replenish(videoPage);
	}


	/**
	 * Merges rows sharing a videoId into one VO whose fields come from the group's first row and
	 * whose salesNum is the group total. Output order follows the first appearance of each
	 * videoId, because videoIds is built with distinct() on the original stream while the map only
	 * serves lookups.
	 */
	private List<CompanyGoodsVideoRecordVO> replenish(List<CompanyGoodsVideoRecordVO> records) {
		List<CompanyGoodsVideoRecordVO> list = new ArrayList<>();
		if (CollectionUtils.isNotEmpty(records)) {
			List<String> videoIds = records.stream().map(CompanyGoodsVideoRecordVO::getVideoId).distinct().collect(Collectors.toList());
			Map<String, List<CompanyGoodsVideoRecordVO>> listMap = records.stream().collect(Collectors.groupingBy(CompanyGoodsVideoRecordVO::getVideoId));
			for (String videoId : videoIds) {
				CompanyGoodsVideoRecordVO vo = new CompanyGoodsVideoRecordVO();
				List<CompanyGoodsVideoRecordVO> itemList = listMap.get(videoId);
				if (CollectionUtil.isEmpty(itemList)) {
					return list;
				}
				CompanyGoodsVideoRecordVO itemVO = itemList.get(0);

				BeanUtil.copyProperties(itemVO, vo);
				// Example: two rows for one video with salesNum 2 and 3 give 5; with price 10 both
				// sales amount bounds become 50.
				BigDecimal salesNum = itemList.stream().map(CompanyGoodsVideoRecordVO::getSalesNum).reduce(BigDecimal.ZERO, BigDecimal::add);
				vo.setSalesNum(salesNum);
				// Without a price, the sales amount fields copied from the first row are left as
				// they were.
				if (vo.getPrice() != null) {
					vo.setSalesAmountMin(vo.getPrice().multiply(salesNum));
					vo.setSalesAmountMax(vo.getPrice().multiply(salesNum));
				}
				list.add(vo);
			}
			return list;
		}
		// Null or empty input yields a new empty list rather than null.
		return list;
	}
}
