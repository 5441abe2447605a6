/*
 * Declares the lookup contract that returns store data as StoreDTO objects, either by one ID or by
 * a list of IDs.
 */
package com.selbelor.modules.extend.api.store.service;

import com.selbelor.modules.extend.api.store.dto.StoreDTO;

import java.util.List;

public interface StoreDTORpcService {
     /**
      * 获取店铺信息
      */
     StoreDTO findStoreById(String id);

  /**
   * 获取店铺信息
   */
  List<StoreDTO> findStoreByIds(List<String> ids);
}
