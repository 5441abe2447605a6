/*
 * MyBatis mapper for CaigouInquires rows, adding one date-window delete to what ElsBaseMapper
 * declares.
 */
package com.selbelor.modules.caigouwang.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.caigouwang.entity.CaigouInquires;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 报价记录
 */
public interface CaigouInquiresMapper extends ElsBaseMapper<CaigouInquires> {

    /**
     * CaigouInquiresServiceImpl passes yyyy-MM-dd strings: the newest stored day and tomorrow.
     */
    void deleteByTime(@Param("startTimeStr") String startTimeStr, @Param("endTimeStr") String endTimeStr);
}
