/*
 * Exposes calendar item queries by passing each call unchanged to ElsCalendarItemMapper. It covers
 * items by head id, a paged query with a caller-supplied wrapper, and a list of holiday date
 * strings for an account, sub-account and date.
 */
package com.selbelor.modules.calendar.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.calendar.entity.ElsCalendarItem;
import com.selbelor.modules.calendar.mapper.ElsCalendarItemMapper;
import com.selbelor.modules.calendar.service.ElsCalendarItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 日历明细
 */
@Service
public class ElsCalendarItemServiceImpl extends ServiceImpl<ElsCalendarItemMapper, ElsCalendarItem> implements ElsCalendarItemService {
	/**
	 * Same mapper type as the inherited baseMapper; only selectByMainId goes through this field.
	 */
	@Resource
	private ElsCalendarItemMapper purchaseFactoryCalendarItemMapper;
	
	@Override
	public List<ElsCalendarItem> selectByMainId(String mainId) {
		return purchaseFactoryCalendarItemMapper.selectByMainId(mainId);
	}

    @Override
    public IPage<ElsCalendarItem> selectWithoutElsAccountPageList(IPage page, Wrapper queryWrapper) {
        // Page and wrapper are passed through unchanged, and the mapper binds the wrapper under
        // the name ew.
        return baseMapper.selectWithoutElsAccountPageList(page, queryWrapper);
    }

    @Override
    public List<String> selectWithoutElsAccountHolidayList(String elsAccount, String subAccount, String date) {
        // Arguments are forwarded in the order elsAccount, subAccount, date, matching the mapper's
        // bound parameter names.
        return baseMapper.selectWithoutElsAccountHolidayList(elsAccount, subAccount, date);
    }
}
