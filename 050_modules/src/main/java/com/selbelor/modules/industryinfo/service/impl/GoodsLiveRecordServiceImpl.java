/*
 * Pages live-effect records, narrowing the caller's QueryWrapper by creation time before calling
 * the inherited page helper. The window comes from the DTO's topman time text, read as a day count
 * or as a pair joined by 至, and a blank text is treated as "1". selectByMainId reads rows through
 * the injected mapper instead.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsLiveRecord;
import com.selbelor.modules.industryinfo.mapper.GoodsLiveRecordMapper;
import com.selbelor.modules.industryinfo.service.GoodsLiveRecordService;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 同行直播效果监控
 */
@Service
public class GoodsLiveRecordServiceImpl extends BaseServiceImpl<GoodsLiveRecordMapper, GoodsLiveRecord> implements GoodsLiveRecordService {

	/**
	 * Injected mapper used only by selectByMainId.
	 */
	@Autowired
	private GoodsLiveRecordMapper goodsLiveRecordMapper;
	
	@Override
	public List<GoodsLiveRecord> selectByMainId(String mainId) {
		return goodsLiveRecordMapper.selectByMainId(mainId);
	}

    /**
     * 同行直播效果监控
     * @param page Page<GoodsLiveRecord>
     * @param queryWrapper QueryWrapper<GoodsLiveRecord>
     * @param queryDTO GoodsItemQueryDTO
     * @return IPage<GoodsLiveRecord>
     */
    @Override
    public IPage<GoodsLiveRecord> queryLivePage(Page<GoodsLiveRecord> page, QueryWrapper<GoodsLiveRecord> queryWrapper, GoodsItemQueryDTO queryDTO) {
        String timeSelect = queryDTO.getTopmanTimeSelect();
        if(StringUtils.isBlank(timeSelect)) {
            timeSelect="1";
        }
        // Short text is a day count that the lenient Calendar subtracts from today's midnight.
        // With "3" on the 1st, the day becomes -2 and rolls back into the previous month.
        if(timeSelect.length()<10){
            Calendar cal = Calendar.getInstance();
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            Date today = cal.getTime();
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)-Integer.valueOf(timeSelect), 0, 0, 0);
            Date  selectDay= cal.getTime();
            queryWrapper.lambda().between(GoodsLiveRecord::getCreateTime, selectDay, today);
        }else if(timeSelect.contains("至")){
            String[] strings = timeSelect.split("至");
            queryWrapper.lambda().between(GoodsLiveRecord::getCreateTime,strings[0],strings[1]);
        }
        // Conditions already in the caller's wrapper are kept, so the time window is ANDed with
        // them.
        return this.page(page, queryWrapper);
    }

}
