/*
 * MyBatis mapper for JimuReportDto rows that extends ElsBaseMapper with one void statement taking
 * an account string and an id list.
 */
package com.selbelor.modules.jimu.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.jimu.entity.JimuReportDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface JimuReportDtoMapper extends ElsBaseMapper<JimuReportDto>{
    void delReportDto(@Param("elsAccount") String elsAccount,
                             @Param("idList") List<String> idList);
}
