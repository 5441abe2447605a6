package com.selbelor.modules.calendar.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.selbelor.modules.calendar.entity.ElsCalendarConfig;

public interface ElsCalendarConfigMapper extends ElsBaseMapper<ElsCalendarConfig> {

    /**
     * Takes the most recently updated non-deleted config of this type created by subAccount.
     * Returns null when there is none.
     */
    @Select("SELECT * FROM els_calendar_config WHERE config_type = #{configType} AND create_by = #{subAccount} AND is_deleted = 0 ORDER BY update_time DESC LIMIT 1")
    ElsCalendarConfig getCalendarConfig(@Param("configType") String configType, @Param("subAccount") String subAccount);
}
