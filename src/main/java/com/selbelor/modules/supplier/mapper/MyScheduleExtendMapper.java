package com.selbelor.modules.supplier.mapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.myschedule.entity.MySchedule;

/**
 * 我的日程；带账号参数的语句不经租户拦截，可查他人账号的日程
 */
public interface MyScheduleExtendMapper extends ElsBaseMapper<MySchedule> {

    /**
     * 某账号、子账号某年某月的日程
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM els_my_schedule WHERE els_account = #{elsAccount} AND sub_account = #{subAccount}"
            + " AND schedule_year = #{year} AND schedule_month = #{month} AND is_deleted = 0")
    List<MySchedule> selectWithoutElsAccountList(@Param("elsAccount") String elsAccount, @Param("subAccount") String subAccount,
                                                 @Param("year") String year, @Param("month") String month);

    /**
     * 与给定时间段重叠的自定义日程数
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT COUNT(1) FROM els_my_schedule WHERE els_account = #{elsAccount} AND sub_account = #{subAccount}"
            + " AND schedule_type = 'custom' AND is_deleted = 0 AND begin_time < #{endTime} AND end_time > #{startTime}")
    int selectWithoutElsAccountConflict(@Param("elsAccount") String elsAccount, @Param("subAccount") String subAccount,
                                        @Param("startTime") Date startTime, @Param("endTime") Date endTime);

    /**
     * 删除某天的自定义日程（逻辑删除）
     */
    @InterceptorIgnore(tenantLine = "true")
    @Update("UPDATE els_my_schedule SET is_deleted = 1 WHERE els_account = #{elsAccount} AND sub_account = #{subAccount}"
            + " AND schedule_type = 'custom' AND CONCAT(schedule_year, schedule_month, schedule_day) = #{currentDate}")
    int delCustomSchedule(@Param("elsAccount") String elsAccount, @Param("subAccount") String subAccount,
                          @Param("currentDate") String currentDate);
}
