/*
 * Mapper for PurchaseCompanyHead that relies entirely on the methods ElsBaseMapper declares.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.PurchaseCompanyHead;

public interface PurchaseCompanyHeadMapper extends ElsBaseMapper<PurchaseCompanyHead> {

}
