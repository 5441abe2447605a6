package com.selbelor.modules.calendar.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.calendar.entity.ElsCalendarHead;
import com.selbelor.modules.calendar.entity.ElsCalendarItem;
import com.selbelor.modules.calendar.vo.CalendarSaveVO;
import com.selbelor.modules.calendar.vo.ElsCalendarHeadVO;
import com.selbelor.modules.calendar.vo.ElsSettingCalendarVO;
import com.selbelor.modules.calendar.vo.SingleSettingConfigVO;
import java.util.List;

public interface ElsCalendarHeadService extends IService<ElsCalendarHead> {

    void saveMain(ElsCalendarHead purchaseFactoryCalendarHead,List<ElsCalendarItem> purchaseFactoryCalendarItemList);

    void updateMain(ElsCalendarHead purchaseFactoryCalendarHead,List<ElsCalendarItem> purchaseFactoryCalendarItemList);

    void delMain(String id);

    void delBatchMain(List<String> idList);

    List<ElsCalendarHeadVO> getCalendar();

    /**
     * Returns the id of the calendar head for an account and factory.
     */
    String loadHeadId(String elsAccount, String factory);

    /**
     * Sets or clears the holiday and visit flags of one day.
     */
    void settingCalendar(ElsSettingCalendarVO vo);

    void addCalendar(CalendarSaveVO calendarSaveVO);

    /**
     * currentDate is yyyy-MM-dd and gives the settings for that day.
     */
    SingleSettingConfigVO getSettingConfig(String currentDate);

}
