package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SaleContactsInfo;

/**
 * 供应商联系人信息（供应商方资质单）
 */
public interface SaleContactsInfoMapper extends ElsBaseMapper<SaleContactsInfo> {
}
