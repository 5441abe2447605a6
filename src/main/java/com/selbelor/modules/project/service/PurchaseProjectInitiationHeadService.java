package com.selbelor.modules.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.project.entity.PurchaseProjectInitiationHead;

import java.util.List;

/**
 * 采购项目立项
 */
public interface PurchaseProjectInitiationHeadService extends IService<PurchaseProjectInitiationHead> {

    /**
     * Saves as given, with no check for an existing projectNumber. Only the OA sync matches rows
     * on it.
     */
    void saveMain(PurchaseProjectInitiationHead purchaseProjectInitiationHead);

    void updateMain(PurchaseProjectInitiationHead purchaseProjectInitiationHead);

    void deleteMain(String id);

    void deleteBatchMain(List<String> idList);

    /**
     * OA 中的项目立项总数
     */
    Integer getProjectTotalFormOA();

    /**
     * 取 OA 中第 pageNo 页（每页 80 条）的项目立项，按项目编号新增或更新
     */
    void getProjectInitiationFormOA(int pageNo);

    /**
     * The project initiation of the given number (current tenant), or null.
     */
    PurchaseProjectInitiationHead getProjectByProjectNumber(String projectNumber);
}
