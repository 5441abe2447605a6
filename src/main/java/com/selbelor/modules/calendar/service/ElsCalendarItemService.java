package com.selbelor.modules.calendar.service;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.calendar.entity.ElsCalendarItem;
import java.util.List;

public interface ElsCalendarItemService extends IService<ElsCalendarItem> {

    /**
     * All items under one calendar head.
     */
    List<ElsCalendarItem> selectByMainId(String mainId);

    /**
     * Queries are built without an elsAccount condition.
     */
    IPage<ElsCalendarItem> selectWithoutElsAccountPageList(IPage page, Wrapper queryWrapper);

    List<String> selectWithoutElsAccountHolidayList(String elsAccount, String subAccount, String date);

}
