package com.selbelor.modules.calendar.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.calendar.entity.ElsCalendarConfig;

public interface ElsCalendarConfigService extends IService<ElsCalendarConfig> {

    void saveCalendarConfig(ElsCalendarConfig calendarConfig);

    /**
     * Looks up the calendar config of the given config type.
     */
    ElsCalendarConfig getCalendarConfig(String configType);

}
