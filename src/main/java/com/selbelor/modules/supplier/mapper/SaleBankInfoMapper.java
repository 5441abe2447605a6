package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SaleBankInfo;

/**
 * 供应商银行信息（供应商方资质单）
 */
public interface SaleBankInfoMapper extends ElsBaseMapper<SaleBankInfo> {
}
