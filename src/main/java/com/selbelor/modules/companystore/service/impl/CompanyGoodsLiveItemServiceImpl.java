/*
 * Lists CompanyGoodsLiveItem rows for one goods id, limited by createTime according to the DTO's
 * topmanTimeSelect string. That string is either a short day token or two bounds joined by "至".
 */
package com.selbelor.modules.companystore.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.utils.TimeTranslateUtil;
import com.selbelor.modules.companystore.dto.CompanyGoodsItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsLiveItem;
import com.selbelor.modules.companystore.mapper.CompanyGoodsLiveItemMapper;
import com.selbelor.modules.companystore.service.CompanyGoodsLiveItemService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CompanyGoodsLiveItemServiceImpl extends BaseServiceImpl<CompanyGoodsLiveItemMapper, CompanyGoodsLiveItem> implements CompanyGoodsLiveItemService {

	@Autowired
	private CompanyGoodsLiveItemMapper companyGoodsLiveItemMapper;
	
	@Override
	public List<CompanyGoodsLiveItem> selectByMainId(String mainId) {
		return companyGoodsLiveItemMapper.selectByMainId(mainId);
	}

	@Override
	public List<CompanyGoodsLiveItem> videoList(CompanyGoodsItemQueryDTO queryDTO) {
		QueryWrapper<CompanyGoodsLiveItem> queryWrapper = new QueryWrapper<>();
		queryWrapper.lambda().eq(CompanyGoodsLiveItem::getGoodsId, queryDTO.getGoodsId());
		String timeSelect = queryDTO.getTopmanTimeSelect();
		if(StringUtils.isBlank(timeSelect)) {
			timeSelect = "1";
		}
		// Values under 10 characters, including the "1" default, go to
		// TimeTranslateUtil.dayToDate, whose two-element result supplies the lower and upper
		// bounds.
		if(timeSelect.length() < 10 ) {
			Date[] dates = TimeTranslateUtil.dayToDate(timeSelect);
			queryWrapper.lambda().between(CompanyGoodsLiveItem::getCreateTime,dates[0], dates[1]);
		}else if (timeSelect.contains("至")){
			// 日期区间，格式为 "开始至结束"
			String[] strings = timeSelect.split("至");
			// Both halves are passed as strings for the database to compare. A value of 10 or more
			// characters without "至" adds no time filter, so every row for the goods id is
			// returned.
			queryWrapper.lambda().between(CompanyGoodsLiveItem::getCreateTime, strings[0], strings[1]);
		}
		return list(queryWrapper);
	}
}
