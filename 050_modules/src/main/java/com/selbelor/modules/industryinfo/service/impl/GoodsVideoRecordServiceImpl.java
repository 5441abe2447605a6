/*
 * Pages video records whose creation time falls in a selected window. The time condition is
 * appended to the caller's wrapper, so it combines with any conditions already there. A blank
 * selection means one day, and a selection shorter than 10 characters is a day count ending at
 * today's midnight. Longer selections containing "至" give an inclusive start and end pair.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsVideoRecord;
import com.selbelor.modules.industryinfo.mapper.GoodsVideoRecordMapper;
import com.selbelor.modules.industryinfo.service.GoodsVideoRecordService;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 带货视频数据统计
 */
@Service
public class GoodsVideoRecordServiceImpl extends BaseServiceImpl<GoodsVideoRecordMapper, GoodsVideoRecord> implements GoodsVideoRecordService {

	@Autowired
	private GoodsVideoRecordMapper goodsVideoRecordMapper;

	@Override
	public List<GoodsVideoRecord> selectByMainId(String mainId) {
		return goodsVideoRecordMapper.selectByMainId(mainId);
	}

	@Override
	public IPage<GoodsVideoRecord> queryVideoPage(Page<GoodsVideoRecord> page, QueryWrapper<GoodsVideoRecord> queryWrapper, GoodsItemQueryDTO queryDTO) {
		//查询时间
		String timeSelect = queryDTO.getTopmanTimeSelect();
		if (StringUtils.isBlank(timeSelect)){
			timeSelect = "1";
		}
		// A short value that is not numeric makes Integer.valueOf throw NumberFormatException.
		if (timeSelect.length()<10){
			Calendar cal = Calendar.getInstance();
			cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
			Date today = cal.getTime();
			// For example, "30" on the 15th goes back into the previous month and keeps midnight
			// as its time.
			cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH) - Integer.valueOf(timeSelect), 0, 0, 0);
			Date selectDay = cal.getTime();
			queryWrapper.lambda().between(BaseEntity::getCreateTime,selectDay, today);
		}else if (timeSelect.contains("至")){
			String[] strings = timeSelect.split("至");
			queryWrapper.lambda().between(BaseEntity::getCreateTime,strings[0], strings[1]);
		}

		// Paging uses the caller's page object and the wrapper as modified here.
		return this.page(page, queryWrapper);
	}
}
