/*
 * Contract for purchase-side trial production documents: a head with item rows and attachments,
 * created, replaced, recorded, deleted or copied as one unit. The Integer type argument selects a
 * stage, and 2 is the only value the implementation acts on, starting the trial in updateMain and
 * finishing it in record.
 */
package com.selbelor.modules.trial.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionHead;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionItem;

import java.util.List;

public interface PurchaseTrialProductionHeadService extends IService<PurchaseTrialProductionHead> {

  void saveMain(PurchaseTrialProductionHead purchaseTrialProductionHead, List<PurchaseTrialProductionItem> purchaseTrialProductionItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList);

  /**
   * Replaces items and attachments wholesale; with type 2 it also starts the trial and may create
   * the sale-side counterpart.
   */
  void updateMain(PurchaseTrialProductionHead purchaseTrialProductionHead, List<PurchaseTrialProductionItem> purchaseTrialProductionItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList, Integer type);

  void record(PurchaseTrialProductionHead purchaseTrialProductionHead, List<PurchaseTrialProductionItem> purchaseTrialProductionItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList, Integer type);

  void delMain(String id);

  void delBatchMain(List<String> idList);

  void copy(String id);

  JSONObject getTrialProductionDataById(String id);
}
