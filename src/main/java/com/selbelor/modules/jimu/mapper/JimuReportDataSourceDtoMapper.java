/*
 * MyBatis mapper for JimuReportDataSourceDto rows that extends ElsBaseMapper with one void
 * statement taking an account and a list of ids.
 */
package com.selbelor.modules.jimu.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.jimu.entity.JimuReportDataSourceDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface JimuReportDataSourceDtoMapper extends ElsBaseMapper<JimuReportDataSourceDto>{
    void delReportDataSource(@Param("elsAccount") String elsAccount,
                             @Param("idList") List<String> idList);
}
