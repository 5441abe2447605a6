package com.selbelor.modules.report.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.report.entity.PurchaseUnnumberedSourceData;

/**
 * @Description: 采购无号采购占比数据表
 */
public interface PurchaseUnnumberedSourceDataMapper extends ElsBaseMapper<PurchaseUnnumberedSourceData> {

}
