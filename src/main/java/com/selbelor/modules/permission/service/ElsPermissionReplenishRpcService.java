/*
 * Declares operations to list, add and delete permission replenish records, one at a time or in
 * batches.
 */
package com.selbelor.modules.permission.service;

import com.selbelor.modules.permission.dto.ElsPermissionReplenishDTO;

import java.util.List;

public interface ElsPermissionReplenishRpcService {

    List<ElsPermissionReplenishDTO> listPermissionReplenish(ElsPermissionReplenishDTO elsPermissionReplenishDTO);

    void add(ElsPermissionReplenishDTO elsPermissionReplenishDTO);

    void addBatch(List<ElsPermissionReplenishDTO> elsPermissionReplenishDTOList);

    /**
     * Deletion takes only an account string, not a DTO.
     */
    void delete(String elsAccount);

    void deleteBatch(List<String> elsAccountList);
}
