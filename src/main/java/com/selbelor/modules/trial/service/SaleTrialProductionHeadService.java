/*
 * Contract for sale-side trial production documents: a head with item rows and attachments. A sale
 * head can also be created from a purchase head, and the purchase service then sends notifications
 * for it and pushes trial results to it.
 */
package com.selbelor.modules.trial.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionHead;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionItem;
import com.selbelor.modules.trial.entity.SaleTrialProductionHead;
import com.selbelor.modules.trial.entity.SaleTrialProductionItem;

import java.util.List;

public interface SaleTrialProductionHeadService extends IService<SaleTrialProductionHead> {

  void saveMain(SaleTrialProductionHead saleTrialProductionHead, List<SaleTrialProductionItem> saleTrialProductionItemList);

  void updateMain(SaleTrialProductionHead saleTrialProductionHead, List<SaleTrialProductionItem> saleTrialProductionItemList, List<SaleAttachmentDTO> saleAttachmentList, Integer type);

  void delMain(String id);

  void delBatchMain(List<String> idList);

  /**
   * Called by the purchase service when a sale-principal trial starts; the returned string is used
   * as the business id of the supplier notification.
   */
  String addByPurchase(PurchaseTrialProductionHead purchaseTrialProductionHead, List<PurchaseTrialProductionItem> purchaseTrialProductionItemList);

  JSONObject getTrialProductionDataById(String id);
}
