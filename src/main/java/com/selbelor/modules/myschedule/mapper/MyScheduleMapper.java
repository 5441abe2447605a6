package com.selbelor.modules.myschedule.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.Date;
import java.util.List;
import org.apache.ibatis.annotations.Param;
import com.selbelor.modules.myschedule.entity.MySchedule;

/**
 * Mapper of MySchedule.
 */
public interface MyScheduleMapper extends ElsBaseMapper<MySchedule> {

    /**
     * Schedules of a sub-account of another account in one month.
     */
    @InterceptorIgnore(tenantLine = "true")
    List<MySchedule> selectWithoutElsAccountList(@Param("elsAccount") String elsAccount, @Param("subAccount") String subAccount,
                                                 @Param("scheduleYear") String scheduleYear, @Param("scheduleMonth") String scheduleMonth);

    /**
     * Number of schedules of the sub-account that overlap the given time span.
     */
    @InterceptorIgnore(tenantLine = "true")
    int selectWithoutElsAccountConflict(@Param("elsAccount") String elsAccount, @Param("subAccount") String subAccount,
                                        @Param("beginTime") Date beginTime, @Param("endTime") Date endTime);

    /**
     * Removes the custom schedules of the sub-account on the given day (yyyy-MM-dd).
     */
    int delCustomSchedule(@Param("elsAccount") String elsAccount, @Param("subAccount") String subAccount, @Param("currentDate") String currentDate);
}
