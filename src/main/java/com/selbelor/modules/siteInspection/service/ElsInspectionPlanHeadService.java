/*
 * Declares the service for inspection plan heads and their item lines, extending MyBatis-Plus
 * IService for basic CRUD. Save and update take the head, its items and purchase attachments
 * together, while submit, status update and copy work on the VO form. It also generates inspection
 * documents from a plan and returns counts. Two write-back hooks adjust plan item quantities when
 * a purchase inspection is closed, or is deleted or voided.
 */
package com.selbelor.modules.siteInspection.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.siteInspection.entity.ElsInspectionPlanHead;
import com.selbelor.modules.siteInspection.entity.ElsInspectionPlanItem;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;
import com.selbelor.modules.siteInspection.vo.ElsInspectionPlanHeadVO;

import java.util.List;

/**
 * @Description: ELS_INSPECTION_PLAN_HEAD
 */
public interface ElsInspectionPlanHeadService extends IService<ElsInspectionPlanHead> {

    /**
     * 添加
     * @param elsInspectionPlanHead
     * @param elsInspectionPlanItemList
     */
    void saveMain(ElsInspectionPlanHead elsInspectionPlanHead,List<ElsInspectionPlanItem> elsInspectionPlanItemList, List<PurchaseAttachmentDTO> pics);

    /**
     * 修改
     * @param elsInspectionPlanHead
     * @param elsInspectionPlanItemList
     */
    void updateMain(ElsInspectionPlanHead elsInspectionPlanHead,List<ElsInspectionPlanItem> elsInspectionPlanItemList, List<PurchaseAttachmentDTO> pics);
    
    /**
     * 删除
     * @param id
     */
    void deleteMain(String id);

    /**
     * 批量删除
     * @param idList
     */
    void deleteBatchMain(List<String> idList);

    /**
     * Takes the VO form rather than the entity, unlike saveMain and updateMain.
     */
    void submit(ElsInspectionPlanHeadVO elsInspectionPlanHead);

    void updateStatus(ElsInspectionPlanHeadVO elsInspectionPlanHead);

    void copy(ElsInspectionPlanHeadVO elsInspectionPlanHead);

    /**
     * Returns a Result wrapper rather than void, so callers read the generation outcome from it.
     */
    Result<?> generateInspection(ElsInspectionPlanHead elsInspectionPlanHead);

    /**
     * Uses the given head as the query input for the returned list of CountVO entries.
     */
    List<CountVO> counts(ElsInspectionPlanHead elsInspectionPlanHead);
    //采购方结案回写检验计划计划与检验数量
    public void caseClosedWriteBackPlanItem(PurchaseInspectionHead purchaseInspectionHead);
    //采购方删除&作废回写检验计划计划与检验数量
    public void deletedOrCancelWriteBackPlanItem(PurchaseInspectionHead purchaseInspectionHead);
}
