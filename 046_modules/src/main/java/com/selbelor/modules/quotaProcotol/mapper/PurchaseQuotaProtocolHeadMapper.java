/*
 * Mapper for quota protocol head rows; it declares nothing itself and uses only the operations it
 * inherits from ElsBaseMapper.
 */
package com.selbelor.modules.quotaProcotol.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;

public interface PurchaseQuotaProtocolHeadMapper extends ElsBaseMapper<PurchaseQuotaProtocolHead>{

}
