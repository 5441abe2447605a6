/*
 * Declares RPC lookups of pool categories, each scoped by a client id: all categories as a list,
 * or one by category code.
 */
package com.selbelor.modules.extend.store.api;

import com.selbelor.modules.extend.store.dto.PoolCategoryDTO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public interface PoolCategoryRpcService {

    /**
     * 查询所有列表
     */
    List<PoolCategoryDTO> getAllList(String clientId);

    /**
     * 根据code获取分类
     */
    PoolCategoryDTO getByCode(String categoryCode,String clientId);

}
