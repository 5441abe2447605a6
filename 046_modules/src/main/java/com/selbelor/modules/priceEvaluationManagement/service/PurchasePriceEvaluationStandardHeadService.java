/*
 * Declares the service contract for price evaluation standard heads. Each head is saved and
 * updated together with five child lists: evaluation items, processing procedure price items,
 * management classify items, attachments and supplier evaluation standers. Besides the CRUD
 * operations it declares lifecycle actions: submit, start, publish, generating prices, copying and
 * creating a new version.
 */
package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseManagementClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseProcessingProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseSupplierEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.vo.PurchasePriceEvaluationStandardHeadVO;

import javax.validation.Valid;

import java.util.List;

public interface PurchasePriceEvaluationStandardHeadService extends IService<PurchasePriceEvaluationStandardHead> {

    /**
     * 添加
     *
     * @param purchasePriceEvaluationStandardHead
     */
    void saveMain(PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead,
                  List<PurchasePriceEvaluationItem> purchasePriceEvaluationItemList,
                  List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemList,
                  List<PurchaseManagementClassifyItem> purchaseManagementClassifyItemList,
                  List<PurchaseAttachmentDTO> purchaseAttachmentList,@Valid  List<PurchaseSupplierEvaluationStander> purchaseSupplierEvaluationStanderList) ;

    /**
     * 修改
     *
     * @param purchasePriceEvaluationStandardHead
     */
    void updateMain(PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead,
                    List<PurchasePriceEvaluationItem> purchasePriceEvaluationItemList,
                    List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemList,
                    List<PurchaseManagementClassifyItem> purchaseManagementClassifyItemList,
                    List<PurchaseAttachmentDTO> purchaseAttachmentList,
                    List<PurchaseSupplierEvaluationStander> purchaseSupplierEvaluationStanderList);

    /**
     * 删除
     *
     * @param id
     */
    void deleteMain(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void deleteBatchMain(List<String> idList);

    /**
     * 提交
     * @param data
     */
    void submit(PurchasePriceEvaluationStandardHead data);

    /**
     * 开启
     * @param data
     */
    void start(PurchasePriceEvaluationStandardHead data);

    /**
     * 发布
     * @param purchasePriceEvaluationStandardHeadVO
     */
    void publish(PurchasePriceEvaluationStandardHeadVO purchasePriceEvaluationStandardHeadVO);

    /**
     * 生成核价
     * @param purchasePriceEvaluationStandardHeadVO
     */
    void generatePrice(PurchasePriceEvaluationStandardHeadVO purchasePriceEvaluationStandardHeadVO);

    /**
     * 复制
     * @param id
     * @return
     */
    String copyPriceEvaluationStandard(String id);

    /**
     * 生成新版本
     * @param id
     * @return
     */
    String upVersion(String id);
}
