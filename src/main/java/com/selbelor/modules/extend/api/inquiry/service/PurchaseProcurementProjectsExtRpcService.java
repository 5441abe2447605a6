package com.selbelor.modules.extend.api.inquiry.service;

import com.selbelor.modules.extend.api.inquiry.dto.PurchaseProcurementProjectsDTO;

import java.util.List;

/**
 * @description: 获取采购方案信息
 */
public interface PurchaseProcurementProjectsExtRpcService {
    /**
     * 根据项目号查询
     */
    List<PurchaseProcurementProjectsDTO> getProcurementProjectsByProjctNumbers(List<String> projctNumbers);
}
