/*
 * Mapper for purchase establishment head records, inheriting all its operations from the shared
 * base mapper.
 */
package com.selbelor.modules.sample.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.sample.entity.PurchaseEstablishmentHead;

public interface PurchaseEstablishmentHeadMapper extends ElsBaseMapper<PurchaseEstablishmentHead> {

}
