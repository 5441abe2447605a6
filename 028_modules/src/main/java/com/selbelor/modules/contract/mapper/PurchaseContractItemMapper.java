package com.selbelor.modules.contract.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.entity.PurchaseContractItem;

import java.util.List;

/** 
 * <p> 闯关-采购合同扩展内容表 Mapper 接口 </p>
 *
 */

public interface PurchaseContractItemMapper extends ElsBaseMapper<PurchaseContractItem> {

    /**
     * Deletes all extension rows under the given parent key.
     */
    boolean deleteByMainId(String billCode);

    /**
     * Lists extension rows for the given head id.
     */
    List<PurchaseContractItem> selectByMainId(String headId);
}
