package com.selbelor.modules.rohsreport.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rohsreport.entity.SaleRohsReportHead;

/**
 * @Title: Mapper
 * @Description: ROHS检测报告
 *
 */
public interface SaleRohsReportHeadMapper extends ElsBaseMapper<SaleRohsReportHead> {

}
