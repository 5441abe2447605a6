/*
 * Lists live-stream item rows for one goods id, limited to a creation-time window taken from the
 * DTO's topman time text. The text is read either as a number of days back from today's midnight
 * or as two bounds joined by 至. A blank text counts as one day.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsLiveItem;
import com.selbelor.modules.industryinfo.mapper.GoodsLiveItemMapper;
import com.selbelor.modules.industryinfo.service.GoodsLiveItemService;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 同行直播商品完播率
 */
@Service
public class GoodsLiveItemServiceImpl extends BaseServiceImpl<GoodsLiveItemMapper, GoodsLiveItem> implements GoodsLiveItemService {

	/**
	 * Injected mapper used only by selectByMainId; videoList goes through the inherited list
	 * helper.
	 */
	@Autowired
	private GoodsLiveItemMapper goodsLiveItemMapper;
	
	@Override
	public List<GoodsLiveItem> selectByMainId(String mainId) {
		return goodsLiveItemMapper.selectByMainId(mainId);
	}

    /**
     * 同行直播商品完播率
     * @param headId String
     * @param queryDTO GoodsItemQueryDTO
     * @return List<GoodsLiveItem>
     */
    @Override
    public List<GoodsLiveItem> videoList(String headId, GoodsItemQueryDTO queryDTO) {
        QueryWrapper<GoodsLiveItem> queryWrapper = new QueryWrapper<>();
        // headId is matched against the goodsId column.
        queryWrapper.lambda().eq(GoodsLiveItem::getGoodsId,headId);
        String timeSelect = queryDTO.getTopmanTimeSelect();
        if(StringUtils.isBlank(timeSelect)) {
            timeSelect="1";
        }
        // Text shorter than ten characters is a day count: "7" gives createTime from midnight
        // seven days ago up to midnight today. Integer.valueOf throws on non-numeric text.
        if(timeSelect.length()<10){
            Calendar cal = Calendar.getInstance();
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            Date today = cal.getTime();
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)-Integer.valueOf(timeSelect), 0, 0, 0);
            Date  selectDay= cal.getTime();
            queryWrapper.lambda().between(GoodsLiveItem::getCreateTime, selectDay, today);
        }else if(timeSelect.contains("至")) {
            String[] strings = timeSelect.split("至");
            queryWrapper.lambda().between(GoodsLiveItem::getCreateTime, strings[0], strings[1]);
        }

        return this.list(queryWrapper);
    }

}
