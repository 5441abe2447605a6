/*
 * MyBatis mapper for JimuReportDbDto rows. Its one added statement reads its arguments by the
 * @Param names elsAccount and idList.
 */
package com.selbelor.modules.jimu.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.jimu.entity.JimuReportDbDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface JimuReportDbDtoMapper extends ElsBaseMapper<JimuReportDbDto>{
    void delReportDbDto(@Param("elsAccount") String elsAccount,
                             @Param("idList") List<String> idList);
}
