/*
 * Mapper for the monthly statistics table, adding deletion by month and by a named id list to the
 * base mapper.
 */
package com.selbelor.modules.log.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.log.entity.ElsLogStatistics;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ElsLogStatisticsMapper extends ElsBaseMapper<ElsLogStatistics> {

    /**
     * Removes every row of the given month, as refreshLog does before it reinserts that month.
     */
    void deleteByLogMonth(String logMonth);

    int deleteByIds(@Param("ids") List<String> ids);
}
