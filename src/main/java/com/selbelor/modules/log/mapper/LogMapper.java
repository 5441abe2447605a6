/*
 * Declares custom log queries next to BaseMapper CRUD: a wrapper-driven page, supplier-login
 * export and count, login, module and statistics lists, and halfDeleteById, which clearLog calls
 * once per id.
 */
package com.selbelor.modules.log.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.modules.log.entity.Log;
import com.selbelor.modules.log.vo.LogVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 系统-日志信息表(表头)
 */
public interface LogMapper extends BaseMapper<Log> {
    /**
     * Page comes first and the wrapper is bound as ew, the parameter name MyBatis-Plus wrapper SQL
     * fragments refer to.
     */
    IPage<Log> selectPageList(Page<Log> page, @Param("ew") QueryWrapper<Log> queryWrapper);

    List<LogVO> exportSupplierLoginList(LogVO logVO);

    int findSupplierLoginListCount(LogVO logVO);

    List<LogVO> findModuleOptList(LogVO logVO);

    List<LogVO> findUserLoginList(LogVO logVO);

    List<LogVO> findSysStatisticsList(LogVO logVO);

    List<LogVO> findCompanyStatisticsList(LogVO logVO);

    void halfDeleteById(@Param("id") String id);
}
