/*
 * Remote service contract that returns a purchase project's base information for a given project
 * number.
 */
package com.selbelor.modules.project.api.service;

import com.selbelor.modules.project.api.dto.PurchaseProjectInitiationHeadDTO;

public interface PurchaseProjectInitiationHeadRpcService {

    /**
     * 根据项目编号获取项目
     *
     * @param projectNumber 项目编号
     * @return 项目基础信息
     */
    PurchaseProjectInitiationHeadDTO getProjectByProjectNumber(String projectNumber);
}
