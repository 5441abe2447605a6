package com.selbelor.modules.rohsreport.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rohsreport.entity.RoHSReportItemConfig;

/**
 * 检测报告ROHS检测配置Mapper
 *
 */
public interface RoHSReportItemConfigMapper extends ElsBaseMapper<RoHSReportItemConfig> {

}
