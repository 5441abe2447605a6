package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.vo.CustomScheduleVO;
import com.selbelor.modules.myschedule.entity.MySchedule;
import com.selbelor.modules.supplier.vo.MyScheduleQueryVO;

import java.util.List;
import java.util.Map;

/**
 * Schedule entries are handled through the MyBatis-Plus service base, so generic CRUD is available
 * alongside these operations.
 */
public interface MyScheduleExtendService extends IService<MySchedule> {

    /**
     * 新增我的日程
     * @param mySchedule
     */
    void add(MySchedule mySchedule);

    /**
     * 编辑我的日程
     * @param mySchedule
     */
    void edit(MySchedule mySchedule);

    /**
     * 通过id删除我的日程
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除我的日程
     * @param ids
     */
    void deleteBatch(List<String> ids);

    /**
     * 查询日程信息
     * @param queryVO
     * @return
     */
    Map<String, List> queryMySchedule(MyScheduleQueryVO queryVO);

    /**
     * 新增自定义日程信息
     * @param customScheduleVO
     */
    void addCustomSchedule(CustomScheduleVO customScheduleVO);

    /**
     * 删除自定义日程信息
     * @param scheduleId
     */
    void delCustomSchedule(String scheduleId);
}
