package com.selbelor.modules.extend.api.inquiry.service;

import com.selbelor.modules.extend.api.inquiry.dto.PurchaseSupplementResultDTO;

import java.util.List;

/**
 * @description: 获取补充结果信息
 */
public interface PurchaseSupplementResultExtRpcService {

    /**
     * 根据项目号查询
     */
    List<PurchaseSupplementResultDTO> getSupplementResultsByProjctNumbers(List<String> projctNumbers);
}
