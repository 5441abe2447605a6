/*
 * Declares the purchase-side site inspection service on MyBatis-Plus IService. A document can be
 * generated, created, saved and submitted, either as a new record or with an existing id. It can
 * also be scored and score-submitted, tracked against plans, sent for rectification, copied,
 * voided or deleted. Read methods return scoring views, item lists, or a JSON form of a head by
 * id.
 */
package com.selbelor.modules.siteInspection.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionItem;
import com.selbelor.modules.siteInspection.vo.GetItemsReqVo;
import com.selbelor.modules.siteInspection.vo.InspectionPlanReqSaveVo;
import com.selbelor.modules.siteInspection.vo.InspectionPlanReqSubmitVo;
import com.selbelor.modules.siteInspection.vo.InspectionScoreResVo;
import com.selbelor.modules.siteInspection.vo.PurInspectionScoreReqVo;
import com.selbelor.modules.siteInspection.vo.PurchaseInspectionHeadSaveVO;
import com.selbelor.modules.siteInspection.vo.PurchaseInspectionHeadSubmitVO;

import java.util.List;

/**
 * @Description: 现场检验表单-采购方检验单主数据
 */
public interface PurchaseInspectionHeadService extends IService<PurchaseInspectionHead> {

    /**
     * Returns nothing, unlike generate, which hands back the built save VO.
     */
    void createNewRecord(PurchaseInspectionHeadSaveVO vo);

    /**
     * 生成新单据
     */
    PurchaseInspectionHeadSaveVO generate(PurchaseInspectionHeadSaveVO vo);

    /**
     * 保存
     * @param purchaseInspectionHeadSaveVO
     */
    void updateRecord(PurchaseInspectionHeadSaveVO purchaseInspectionHeadSaveVO);

    /**
     * 提交新单据
     * @param vo
     */
    void submitRecordNoId(PurchaseInspectionHeadSubmitVO vo);

    /**
     * 提交
     * @param vo
     */
    void submitRecordWithId(PurchaseInspectionHeadSubmitVO vo);


    /**
     * Saves scores without submitting them and returns nothing.
     */
    void saveItemScore(PurchaseInspectionHeadSaveVO vo);

    /**
     * Returns the head after score submission, unlike saveItemScore.
     */
    PurchaseInspectionHead submitItemScore(PurInspectionScoreReqVo vo);

    /**
     * 根据id查询
     * @param id
     */
    InspectionScoreResVo getById(String id);

    /**
     * 删除
     * @param id
     */
    void delMain(String id);

    /**
     * 作废
     * @param id
     */
    void cancellation(String id);


    /**
     * Item lookup is driven by the request VO rather than a plain head id.
     */
    List<PurchaseInspectionItem>  getItems(GetItemsReqVo vo);

    void savePlanTailAfter(InspectionPlanReqSaveVo vo);

    void submitPlanTailAfter(InspectionPlanReqSubmitVo vo);

    /**
     * Both rectification requests take a head id and report their outcome in a Result rather than
     * void.
     */
    Result<?> eightReportRectification(String headId);

    Result<?> supplierRectification(String headId);

    /**
     * Returns nothing and acts on the given list of heads.
     */
    void setRectification(List<PurchaseInspectionHead> records);

    InspectionScoreResVo getSelfScoreItemDetail(String id);

    void copy(String id);

    /**
     * InspectionBusDataDubboServiceImpl calls this first, treats null as no purchase head for the
     * id, and then tries the sale side.
     */
    JSONObject getDataById(String id);
}
