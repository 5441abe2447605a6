package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseInspectionHeadExtendDTO;

import java.util.List;

/**
 * 采购检验
 */
public interface PurchaseInspectionHeadExtendRpcService {

    /**
     * 查询采购检验
     */
    List<PurchaseInspectionHeadExtendDTO> listByToElsAccount(String toElsAccount);
}
