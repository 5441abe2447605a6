/*
 * MyBatis mapper for JimuReportDbFieldDto rows. The mapped SQL must use the @Param names
 * elsAccount and idList, so renaming either means editing the statement.
 */
package com.selbelor.modules.jimu.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.jimu.entity.JimuReportDbFieldDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface JimuReportDbFieldDtoMapper extends ElsBaseMapper<JimuReportDbFieldDto>{
    void delReportDbFieldDto(@Param("elsAccount") String elsAccount,
                             @Param("idList") List<String> idList);
}
