/*
 * Lists the video item rows of one goods, narrowed to a creation-time window taken from the
 * query's time selection, while selectByMainId passes straight to the mapper.
 */
package com.selbelor.modules.goods.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.utils.TimeTranslateUtil;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.goods.entity.GoodsVideoItem;
import com.selbelor.modules.topman.mapper.GoodsVideoItemMapper;
import com.selbelor.modules.goods.service.GoodsVideoItemService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GoodsVideoItemServiceImpl extends BaseServiceImpl<GoodsVideoItemMapper, GoodsVideoItem> implements GoodsVideoItemService {

	@Autowired
    private GoodsVideoItemMapper goodsVideoItemMapper;
	
	@Override
	public List<GoodsVideoItem> selectByMainId(String mainId) {
		return goodsVideoItemMapper.selectByMainId(mainId);
	}

    @Override
    public List<GoodsVideoItem> videoList(String  headId, GoodsItemQueryDTO queryDTO) {
        QueryWrapper<GoodsVideoItem>  queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(GoodsVideoItem :: getGoodsId, headId);
        String  timeSelect = queryDTO.getTopmanTimeSelect();
        if (StringUtils.isBlank(timeSelect)){
            timeSelect = "1";
        }
        // A value under 10 characters is a day count converted to a date range. A longer value
        // containing "至" is split into start and end strings. Any other long value adds no time
        // filter.
        if (timeSelect.length() < 10){
            Date[]  dates = TimeTranslateUtil.dayToDate(timeSelect);
            // dates[0] and dates[1] are the start and end that TimeTranslateUtil derives from the
            // day count; between includes both ends.
            queryWrapper.lambda().between(BaseEntity::getCreateTime, dates[0], dates[1]);
        }else if (timeSelect.contains("至")){
            String[]  strings = timeSelect.split("至");
            // Both halves are passed as strings, and a value with more than one "至" uses only its
            // first two parts.
            queryWrapper.lambda().between(BaseEntity::getCreateTime, strings[0], strings[1]);
        }
        // Returns every matching row from the inherited list method, without paging.
        return this.list(queryWrapper);
    }
}
