/*
 * Declares a remote lookup that returns purchase material inventory records matching a single
 * status string.
 */
package com.selbelor.modules.extend.material.service;

import com.selbelor.modules.extend.material.dto.PurchaseMaterialInventoryDTO;

import java.util.List;

public interface PurchaseMaterialInventoryRpcService {
/**
 * 依据状态获取对应记录
 * @param status
 * @return
 */
    List<PurchaseMaterialInventoryDTO> queryByStatusList(String status);
}
