/*
 * Lists video item rows for one goods id within a creation-time window taken from the DTO's time
 * selection, using the inherited list query.
 */
package com.selbelor.modules.companystore.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.utils.TimeTranslateUtil;
import com.selbelor.modules.companystore.dto.CompanyGoodsItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsVideoItem;
import com.selbelor.modules.companystore.mapper.CompanyGoodsVideoItemMapper;
import com.selbelor.modules.companystore.service.CompanyGoodsVideoItemService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CompanyGoodsVideoItemServiceImpl extends BaseServiceImpl<CompanyGoodsVideoItemMapper, CompanyGoodsVideoItem> implements CompanyGoodsVideoItemService {

	@Autowired
	private CompanyGoodsVideoItemMapper companyGoodsVideoItemMapper;

	@Override
	public List<CompanyGoodsVideoItem> selectByMainId(String mainId) {
		return companyGoodsVideoItemMapper.selectByMainId(mainId);
	}

	@Override
	public List<CompanyGoodsVideoItem> videoList(CompanyGoodsItemQueryDTO queryDTO) {
		QueryWrapper<CompanyGoodsVideoItem> queryWrapper = new QueryWrapper<>();
		queryWrapper.lambda().eq(CompanyGoodsVideoItem::getGoodsId, queryDTO.getGoodsId());
		/**时间查询*/
		String timeSelect = queryDTO.getTopmanTimeSelect();
		if (StringUtils.isBlank(timeSelect)) {
			timeSelect = "1";
		}
		// This follows the same rule as the record service. A blank selection means "1", short
		// values are day counts that dayToDate turns into two bounding dates, and longer values
		// must be "start至end". A long value without 至 leaves the time unfiltered.
		if (timeSelect.length() < 10) {
			Date[] dates = TimeTranslateUtil.dayToDate(timeSelect);
			queryWrapper.lambda().between(BaseEntity::getCreateTime, dates[0], dates[1]);
		} else if (timeSelect.contains("至")) {
			String[] strings = timeSelect.split("至");
			queryWrapper.lambda().between(BaseEntity::getCreateTime, strings[0], strings[1]);
		}
		// this.list comes from the base service and runs the wrapper against the mapper bound to
		// this service.
		return this.list(queryWrapper);
	}
}
