/*
 * Serves the live list rows. selectByMainId forwards to the mapper's custom query. queryLivePage
 * adds a create-time range from the DTO's time selection onto the caller's wrapper, then runs the
 * inherited MyBatis-Plus page method. The wrapper is changed in place, so its existing conditions
 * are ANDed with the range.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsLiveList;
import com.selbelor.modules.industryinfo.mapper.GoodsLiveListMapper;
import com.selbelor.modules.industryinfo.service.GoodsLiveListService;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 商品配置主播列表
 */
@Service
public class GoodsLiveListServiceImpl extends BaseServiceImpl<GoodsLiveListMapper, GoodsLiveList> implements GoodsLiveListService {

	@Autowired
    private GoodsLiveListMapper goodsLiveListMapper;

	@Override
    public List<GoodsLiveList> selectByMainId(String mainId) {
            return goodsLiveListMapper.selectByMainId(mainId);
    }

    @Override
    public IPage<GoodsLiveList> queryLivePage(Page<GoodsLiveList> page, QueryWrapper<GoodsLiveList> queryWrapper, GoodsItemQueryDTO queryDTO) {
		// 短值表示最近天数，否则为以“至”分隔的起止日期
		String timeSelect = queryDTO.getTopmanTimeSelect();
		if(StringUtils.isNotBlank(timeSelect)){
			// Values under ten characters are a day count. For example, "7" on the 15th gives 8th
			// 00:00 to 15th 00:00, so today is excluded; the lenient Calendar rolls a negative day
			// back into the previous month.
			if(timeSelect.length()<10){
				Calendar cal = Calendar.getInstance();
				cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),
						0, 0, 0);
				Date today = cal.getTime();
				cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), (cal.get(Calendar.DAY_OF_MONTH)-Integer.valueOf(timeSelect)),
						0, 0, 0);
				Date selectDay= cal.getTime();
				queryWrapper.lambda().between(BaseEntity::getCreateTime,selectDay,today);
			}else{
				// Longer values without 至 add no filter. With 至, both halves go to the database as
				// raw strings, shaped like yyyy-MM-dd至yyyy-MM-dd.
				if(timeSelect.contains("至")){
					String[] strings = timeSelect.split("至");
					queryWrapper.lambda().between(BaseEntity::getCreateTime,strings[0],strings[1]);
				}

			}

		}
		// Blank selections reach here unfiltered, so only the caller's own conditions apply.
		return page(page,queryWrapper);
    }

}
