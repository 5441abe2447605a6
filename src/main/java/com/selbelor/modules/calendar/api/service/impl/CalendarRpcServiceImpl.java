package com.selbelor.modules.calendar.api.service.impl;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.calendar.api.dto.CalendarDTO;
import com.selbelor.modules.calendar.api.service.CalendarRpcService;
import com.selbelor.modules.calendar.constants.ElsCalendarConstant;
import com.selbelor.modules.calendar.entity.ElsCalendarItem;
import com.selbelor.modules.calendar.service.ElsCalendarItemService;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;

/**
 * 企业日历（工厂日历）上的休息日：企业各日历里的节假日，及未标日期类型的日（工厂日历的休息日）；来厂日不算
 */
@RpcService
public class CalendarRpcServiceImpl implements CalendarRpcService {

    /**
     * Injected as a lazy proxy, so the item service is resolved on the first call.
     */
    @Lazy
    @Resource
    private ElsCalendarItemService elsCalendarItemService;

    /**
     * 起止日期按整天算；同一天在几个日历里都有时只算一次，按日期先后
     */
    @Override
    public List<CalendarDTO> findDayOffList(String elsAccount, Date startDate, Date endDate) {
        // The range is widened to whole days, from 00:00 on startDate to the end of endDate. Items
        // with no day type or the holiday type both count.
        List<ElsCalendarItem> items = elsCalendarItemService.list(new LambdaQueryWrapper<ElsCalendarItem>()
                .eq(BaseEntity::getElsAccount, elsAccount)
                .ge(ElsCalendarItem::getDayOff, DateUtil.beginOfDay(startDate))
                .le(ElsCalendarItem::getDayOff, DateUtil.endOfDay(endDate))
                .and(w -> w.isNull(ElsCalendarItem::getDayType).or().eq(ElsCalendarItem::getDayType, ElsCalendarConstant.DAY_TYPE_HOLIDAY)));
        // Items with a null date are dropped. Truncating to the start of the day makes the same
        // day at different times, or in several calendars, collapse into one entry. TreeSet keeps
        // the dates in ascending order.
        TreeSet<Date> days = items.stream().map(ElsCalendarItem::getDayOff).filter(Objects::nonNull)
                .map(day -> DateUtil.beginOfDay(day).toJdkDate()).collect(Collectors.toCollection(TreeSet::new));
        // Returns an empty list when no items match.
        return days.stream().map(day -> {
            CalendarDTO dto = new CalendarDTO();
            dto.setDayOff(day);
            return dto;
        }).collect(Collectors.toList());
    }
}
