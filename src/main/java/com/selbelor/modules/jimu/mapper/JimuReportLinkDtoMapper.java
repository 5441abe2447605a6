/*
 * MyBatis mapper for JimuReportLinkDto rows. Its extra statement receives elsAccount and idList
 * under those exact @Param names.
 */
package com.selbelor.modules.jimu.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.jimu.entity.JimuReportLinkDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface JimuReportLinkDtoMapper extends ElsBaseMapper<JimuReportLinkDto>{
    void delReportLinkDto(@Param("elsAccount") String elsAccount,
                             @Param("idList") List<String> idList);
}
