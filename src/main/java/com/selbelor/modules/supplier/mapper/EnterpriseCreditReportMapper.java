package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.EnterpriseCreditReport;

/**
 * @Description: 企业信貸報告
 */
public interface EnterpriseCreditReportMapper extends ElsBaseMapper<EnterpriseCreditReport> {

}
