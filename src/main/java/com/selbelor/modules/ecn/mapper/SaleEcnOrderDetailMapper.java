package com.selbelor.modules.ecn.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ecn.entity.SaleEcnOrderDetail;

/**
 * No own queries; only the inherited base mapper operations.
 */
public interface SaleEcnOrderDetailMapper extends ElsBaseMapper<SaleEcnOrderDetail> {
}
