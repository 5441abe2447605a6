package com.selbelor.modules.myschedule.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.myschedule.entity.MySchedule;
import com.selbelor.modules.myschedule.vo.CustomScheduleVO;
import com.selbelor.modules.myschedule.vo.MyScheduleQueryVO;
import java.util.List;
import java.util.Map;

public interface MyScheduleService extends BaseService<MySchedule> {

    /**
     * 新增日程
     * @param mySchedule 日程
     */
    void add(MySchedule mySchedule);

    /**
     * 编辑日程
     * @param mySchedule 日程
     */
    void edit(MySchedule mySchedule);

    /**
     * 删除日程
     * @param id id
     */
    void delete(String id);

    /**
     * 批量删除日程
     * @param idList id集合
     */
    void deleteBatch(List<String> idList);

    /**
     * 按年 、月查询日程，按日分组返回
     * @param queryVO 查询条件
     */
    Map<String, List> queryMySchedule(MyScheduleQueryVO queryVO);

    /**
     * Adds one custom entry built from the day, time span and name held in the VO.
     */
    void addCustomSchedule(CustomScheduleVO customScheduleVO);

    /**
     * The day is passed as text. The mapper that removes custom schedules expects yyyy-MM-dd.
     */
    void delCustomSchedule(String currentDate);

}
