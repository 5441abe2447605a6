package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.entity.PurchaseContractHeadHis;

/** 
 * <p> 闯关-采购合同主体信息表历史 Mapper 接口 </p>
 *
 */

public interface PurchaseContractHeadHisMapper extends ElsBaseMapper<PurchaseContractHeadHis> {

}
