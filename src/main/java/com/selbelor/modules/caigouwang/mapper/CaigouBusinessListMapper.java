/*
 * MyBatis mapper for CaigouBusinessList rows, adding one time-window delete to what ElsBaseMapper
 * declares.
 */
package com.selbelor.modules.caigouwang.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.caigouwang.entity.CaigouBusinessList;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 商机信息
 */
public interface CaigouBusinessListMapper extends ElsBaseMapper<CaigouBusinessList> {

    /**
     * CaigouBusinessListServiceImpl passes yyyy-MM-dd HH:mm:ss strings: the newest stored
     * create_time and the current moment.
     */
    void deleteByTime(@Param("startDate") String startDate, @Param("endDate") String endDate);

}
