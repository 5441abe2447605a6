package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.entity.PurchaseContractLibraryHis;

/** 
 * <p> 闯关-采购合同主副本版本库历史 Mapper 接口 </p>
 *
 */

public interface PurchaseContractLibraryHisMapper extends ElsBaseMapper<PurchaseContractLibraryHis> {	
}
