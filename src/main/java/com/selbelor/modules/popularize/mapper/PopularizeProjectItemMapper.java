package com.selbelor.modules.popularize.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.popularize.entity.PopularizePlanItem;
import com.selbelor.common.system.vo.LoginUser;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: PopularizePlanItem
 */
public interface PopularizeProjectItemMapper extends ElsBaseMapper<PopularizePlanItem> {

    /**
     * 计划行的基准计划（开始、结束时间与工期）取当前计划值
     */
    void updateBase(@Param("headId") String headId);

    /**
     * Deletes the plan lines under a project head, and takes the login user just as the head
     * delete does.
     */
    void deleteByHeadId(@Param("headId") String headId, @Param("loginUser") LoginUser loginUser);
}
