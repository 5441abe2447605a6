/*
 * MyBatis mapper for CaigouBiddings rows, adding one date-window delete to what ElsBaseMapper
 * declares.
 */
package com.selbelor.modules.caigouwang.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.caigouwang.entity.CaigouBiddings;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 招标信息
 */
public interface CaigouBiddingsMapper extends ElsBaseMapper<CaigouBiddings> {

    /**
     * CaigouBiddingsServiceImpl passes yyyy-MM-dd strings: the newest stored day and tomorrow.
     */
    void deleteByTime(@Param("startTimeStr") String startTimeStr, @Param("endTimeStr") String endTimeStr);
}
