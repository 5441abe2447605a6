package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SaleAddressInfo;

/**
 * 供应商地址信息（供应商方资质单）
 */
public interface SaleAddressInfoMapper extends ElsBaseMapper<SaleAddressInfo> {
}
