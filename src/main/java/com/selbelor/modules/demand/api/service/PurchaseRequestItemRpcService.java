package com.selbelor.modules.demand.api.service;

import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;

import java.util.List;

/**
 * 采购申请行（供其他模块写入）
 */
public interface PurchaseRequestItemRpcService {

    /** 批量新增采购申请行 */
    Boolean saveBatch(List<PurchaseRequestItemDTO> itemList);
}
