package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateHeadHis;

/**
 * <p> 闯关-合同模版主体信息历史 Mapper 接口 </p>
 *
 */

public interface PurchaseContractTemplateHeadHisMapper extends ElsBaseMapper<PurchaseContractTemplateHeadHis> {
	
}
