/*
 * Declares category lookups scoped to an account: the full list, or a single category matched by
 * its code within that account.
 */
package com.selbelor.modules.store.api;

import com.selbelor.modules.extend.store.dto.PoolCategoryDTO;

import java.util.List;

public interface PoolCategoryRpcService {
    /**
     * 根据当前相应商获取列表
     */
    List<PoolCategoryDTO> getAllList(String currentElsAccount);


    /**
     * 根据当前相应商和分类编码获取对象
     */
    PoolCategoryDTO getByCode(String currentElsAccount, String categoryCode);
}
