/*
 * Remote-call contract for looking up purchase projects by project number: one head, a batch of
 * heads for a list of numbers, or one item narrowed further by WBS number. The head type is
 * imported from the contract module's dto package, while the item type is this module's own DTO.
 */
package com.selbelor.modules.project.api.service;

import com.selbelor.modules.contract.dto.PurchaseProjectHeadDTO;
import com.selbelor.modules.project.api.dto.PurchaseProjectItemDTO;

import java.util.List;

public interface PurchaseProjectHeadRpcService {

    /**
     * Description: 根据项目编号获取项目
     *
     * @return com.selbelor.modules.project.api.dto.PurchaseProjectHeadDTO
     */
    PurchaseProjectHeadDTO getPurchaseProjectHeadByProjectNumber(String projectNumber);

    /**
     * Description: 根据项目编号获取项目
     *
     * @return java.util.List<com.selbelor.modules.project.api.dto.PurchaseProjectHeadDTO>
     */
    List<PurchaseProjectHeadDTO> getPurchaseProjectHeadByProjectNumbers(List<String> projectNumbers);

    /**
     * Description: 根据项目编号和WBS号获取项目
     *
     * @return com.selbelor.modules.project.api.dto.PurchaseProjectItemDTO
     */
    PurchaseProjectItemDTO getPurchaseProjectItemByProjectNumberAndWbsNumber(String projectNumber,String wbsNumber);

}
