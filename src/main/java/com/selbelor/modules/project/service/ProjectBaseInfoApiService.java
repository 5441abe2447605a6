package com.selbelor.modules.project.service;

import com.selbelor.modules.project.dto.ProjectBaseInfoDTO;
import com.selbelor.modules.project.dto.ProjectReceivablesDTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Service for updating project records from other modules; every call targets one project by its
 * number, with the tenant passed explicitly where needed.
 */
public interface ProjectBaseInfoApiService {

    /**
     * 更新项目基本信息
     * @param projectInfo 项目信息
     * @param receivablesList 应收计划
     */
    void updateProjectInfo(ProjectBaseInfoDTO projectInfo, List<ProjectReceivablesDTO> receivablesList);

    /**
     * 更新项目回款信息
     * @param collectionType 回款类型
     * @param collectionNo 回款编号
     * @param projectNumber 项目编号
     * @param elsAccount 租户
     * @param receiptAmountTax 本次回款金额
     */
    void updateCollectionInfo(String collectionType, String collectionNo, String projectNumber, String elsAccount, BigDecimal receiptAmountTax);

    /**
     * 更新开票信息
     * @param collectionType 回款类型
     * @param collectionNo 回款编号
     * @param projectNumber 项目编号
     * @param elsAccount 租户
     * @param receiptAmountTax 本次回款金额
     */
    void updateInvoicingInfo(String collectionType, String collectionNo, String projectNumber, String elsAccount, BigDecimal receiptAmountTax);
}
