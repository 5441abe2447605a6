/*
 * MyBatis-Plus mapper for Log rows: BaseMapper supplies the CRUD, and the extra statements return
 * visit counts, login lists and monthly statistics, taking either named date bounds or a LogVO as
 * the parameter object.
 */
package com.selbelor.modules.log.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.log.entity.Log;
import com.selbelor.modules.log.vo.LogVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface LogMapper extends BaseMapper<Log> {

    void removeAll();

    Long findTotalVisitCount();

    Long findTodayVisitCount(@Param("dayStart") Date dayStart, @Param("dayEnd") Date dayEnd);

    Long findTodayIp(@Param("dayStart") Date dayStart, @Param("dayEnd") Date dayEnd);

    /**
     * Besides the day range, a database type string is bound as "dbType" for the statement to use.
     */
    List<Map<String, Object>> findVisitCount(@Param("dayStart") Date dayStart, @Param("dayEnd") Date dayEnd,
                                             @Param("dbType") String dbType);

    List<LogVO> findSupplierLoginList(LogVO logVO);

    /**
     * Takes the same LogVO as the list query, whose fromIndex and pageSize carry the page window.
     */
    int findSupplierLoginListCount(LogVO logVO);

    List<LogVO> findModuleOptList(LogVO logVO);

    List<LogVO> findUserLoginList(LogVO logVO);

    List<LogVO> findSysStatisticsList(LogVO logVO);

    List<LogVO> findCompanyStatisticsList(LogVO logVO);
}
