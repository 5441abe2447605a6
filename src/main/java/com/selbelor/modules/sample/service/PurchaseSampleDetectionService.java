/*
 * Service contract for sample-detection headers, adding to the generic CRUD the operations that
 * save or update a header together with its item rows and attachment list, delete one or many
 * headers with their children, and submit records by id for audit.
 */
package com.selbelor.modules.sample.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleDetection;
import com.selbelor.modules.sample.entity.PurchaseSampleDetectionItem;

import java.util.List;

/**
 * @Description: 抽样检测
 */
public interface PurchaseSampleDetectionService extends IService<PurchaseSampleDetection> {

    void saveMain(PurchaseSampleDetection purchaseSampleDetection,
                  List<PurchaseSampleDetectionItem> purchaseSampleDetectionItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList);

    void updateMain(PurchaseSampleDetection purchaseSampleDetection,List<PurchaseSampleDetectionItem> purchaseSampleDetectionItemList,List<PurchaseAttachmentDTO> purchaseAttachmentList);

    void delMain(String id);

    void delBatchMain(List<String> idList);

    void submitAudit(List<String> idList);
}
