package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SaleCertificatedInfo;

/**
 * @Description: 销售认证资料
 */
public interface SaleCertificatedInfoMapper extends ElsBaseMapper<SaleCertificatedInfo> {

}
