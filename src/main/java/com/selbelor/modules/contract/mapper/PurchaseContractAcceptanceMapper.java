package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.entity.PurchaseContractAcceptance;

/** 
 * <p> 闯关-采购合同验收信息 Mapper 接口 </p>
 *
 */

public interface PurchaseContractAcceptanceMapper extends ElsBaseMapper<PurchaseContractAcceptance> {	
}
