/*
 * Maintains purchase-side trial production documents: a head row, item rows keyed by the head id,
 * and attachments held by a remote base service. Saving and updating replace items and attachments
 * wholesale through insertData, while record edits items in place. The integer type flag drives
 * stage changes: in updateMain 2 starts the trial, creates a sale-side copy when the sale side is
 * principal and logs a sample tracking entry; in record 2 finishes it and pushes the results to
 * the linked sale head. The supplier view reads the sale head through the sale head service.
 */
package com.selbelor.modules.trial.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleTrackingItem;
import com.selbelor.modules.sample.enumerate.PurchaseSampleCheckHeadEnum;
import com.selbelor.modules.sample.enumerate.SampleUseLinkEnum;
import com.selbelor.modules.sample.mapper.PurchaseSampleTrackingItemMapper;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionHead;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionItem;
import com.selbelor.modules.trial.entity.SaleTrialProductionHead;
import com.selbelor.modules.trial.enumerate.PurchaseTrialPrincipalEnum;
import com.selbelor.modules.trial.enumerate.PurchaseTrialProductionHeadEnum;
import com.selbelor.modules.trial.mapper.PurchaseTrialProductionHeadMapper;
import com.selbelor.modules.trial.mapper.PurchaseTrialProductionItemMapper;
import com.selbelor.modules.trial.service.PurchaseTrialProductionHeadService;
import com.selbelor.modules.trial.service.PurchaseTrialProductionItemService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseTrialProductionHeadServiceImpl extends BaseServiceImpl<PurchaseTrialProductionHeadMapper, PurchaseTrialProductionHead> implements PurchaseTrialProductionHeadService {

  @Resource
  private PurchaseTrialProductionHeadMapper purchaseTrialProductionHeadMapper;

  @Resource
  private PurchaseTrialProductionItemMapper purchaseTrialProductionItemMapper;

  @Resource
  private PurchaseTrialProductionItemService purchaseTrialProductionItemService;

  /**
   * Sale-side head service, used to create the supplier copy when a trial starts, to push results
   * to it in record, and to read it in getTrialProductionDataById.
   */
  @Autowired
  private SaleTrialProductionHeadServiceImpl saleTrialProductionHeadService;

  /**
   * Remote base service that hands out document numbers from the srmTrialProdNumber rule and
   * stores attachments, which are removed and inserted by head id.
   */
  @Resource
  private InvokeBaseRpcService invokeBaseRpcService;

  /**
   * Writes the sample tracking entries that tie a trial to its sample head; updateMain inserts
   * them and record closes them by sample id.
   */
  @Resource
  private PurchaseSampleTrackingItemMapper purchaseSampleTrackingItemMapper;

  @Autowired
  private InvokeAccountRpcService invokeAccountRpcService;

  /**
   * Creates a new head and its children, always assigning a fresh number and NEW status whatever
   * the input holds. Audit status follows resultAudit: "1" gives AUDIT_NEW, and anything else,
   * null included, gives NO_AUDIT_REQUIRED.
   */
  @Override
  @SrmTransaction(rollbackFor = RuntimeException.class)
  public void saveMain(PurchaseTrialProductionHead purchaseTrialProductionHead, List<PurchaseTrialProductionItem> purchaseTrialProductionItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
    // 获取编号
    purchaseTrialProductionHead.setTrialNumber(invokeBaseRpcService.getNextCode("srmTrialProdNumber", purchaseTrialProductionHead));
    // 设置默认值
    purchaseTrialProductionHead.setTrialStatus(PurchaseTrialProductionHeadEnum.NEW.getValue());
    if("1".equals(purchaseTrialProductionHead.getResultAudit())) {
      purchaseTrialProductionHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
    } else {
      purchaseTrialProductionHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
    }
    // The head is inserted before insertData because each item takes its headId from this row's
    // id.
    purchaseTrialProductionHeadMapper.insert(purchaseTrialProductionHead);
    // A null item list skips insertData completely, so any supplied attachments are not stored on
    // this path either.
    if (purchaseTrialProductionItemList != null) {
      insertData(purchaseTrialProductionHead, purchaseTrialProductionItemList, purchaseAttachmentList);
    }
  }

  /**
   * Works as save-or-update: a blank id inserts a new head with a fresh number and NEW status, and
   * any other id updates the existing row. Items and attachments are then deleted by head id and
   * inserted again, so the supplied lists become the complete new content.
   */
  @Override
  @SrmTransaction(rollbackFor = RuntimeException.class)
  public void updateMain(PurchaseTrialProductionHead purchaseTrialProductionHead, List<PurchaseTrialProductionItem> purchaseTrialProductionItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList, Integer type) {
    // 设置默认值
    if("1".equals(purchaseTrialProductionHead.getResultAudit())) {
      purchaseTrialProductionHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
    } else {
      purchaseTrialProductionHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
    }
    if (StrUtil.isBlank(purchaseTrialProductionHead.getId())) {
      // 获取编号
      purchaseTrialProductionHead.setTrialNumber(invokeBaseRpcService.getNextCode("srmTrialProdNumber", purchaseTrialProductionHead));
      purchaseTrialProductionHead.setTrialStatus(PurchaseTrialProductionHeadEnum.NEW.getValue());
      purchaseTrialProductionHeadMapper.insert(purchaseTrialProductionHead);
    } else {
      // 更新操作
      Date now = new Date();
      // Type 2 means the trial is being started; the start date is set only on the update branch,
      // so starting a head that has no id yet leaves the date empty.
      if (type != null && 2 == type) {
        // 开始试制
        purchaseTrialProductionHead.setTrialStartDate(now);
      }
      purchaseTrialProductionHeadMapper.updateById(purchaseTrialProductionHead);
    }
    // This runs after the insert or update so the head id is known, and deleting first keeps
    // repeated saves from leaving duplicate items or attachments.
    purchaseTrialProductionItemMapper.deleteByMainId(purchaseTrialProductionHead.getId());
    invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseTrialProductionHead.getId());
    // With a null list the old items and attachments are already gone, so the head ends up with
    // none, and new attachments are not saved.
    if (purchaseTrialProductionItemList != null) {
      insertData(purchaseTrialProductionHead, purchaseTrialProductionItemList, purchaseAttachmentList);
    }
    // 试制负责方为销售时，在销售侧生成单据并通知供应商
    if (type != null && 2 == type &&
            PurchaseTrialPrincipalEnum.SALE.getValue().equals(purchaseTrialProductionHead.getTrialPrincipal())) {
      // The sale-side head id returned here becomes the business id of the notification, which
      // goes only to the head's toElsAccount.
      String headId = saleTrialProductionHeadService.addByPurchase(purchaseTrialProductionHead, purchaseTrialProductionItemList);
      super.sendMessage(TenantContext.getTenant(), "trialProduction", "submitSupplier",
              headId, "purchaseTrialProductionHeadBusDataServiceImpl", Lists.newArrayList(purchaseTrialProductionHead.getToElsAccount()));
    }
    // Every start logs a tracking entry, whatever the principal, with status TEST_ING and link
    // TRIAL_PRODUCTION; sampleId holds this trial's id, which record later matches when it closes
    // the entry.
    if (type != null && 2 == type) {
      // 样品跟踪记录
      PurchaseSampleTrackingItem trackingItem = new PurchaseSampleTrackingItem();
      trackingItem.setHeadId(purchaseTrialProductionHead.getSampleHeadId());
      trackingItem.setSampleNumber(purchaseTrialProductionHead.getTrialNumber());
      trackingItem.setSampleId(purchaseTrialProductionHead.getId());
      trackingItem.setPurchasePrincipal(purchaseTrialProductionHead.getPrincipal());
      trackingItem.setActualBeginTime(new Date());
      trackingItem.setStatus(PurchaseSampleCheckHeadEnum.TEST_ING.getValue());
      trackingItem.setCheckResult(purchaseTrialProductionHead.getTrialResult());
      trackingItem.setQualified(purchaseTrialProductionHead.getQualified());
      trackingItem.setSampleUseLink(SampleUseLinkEnum.TRIAL_PRODUCTION.getValue());
      purchaseSampleTrackingItemMapper.insert(trackingItem);
    }
  }

  /**
   * Saves trial results on an existing head without replacing its children. Items are updated one
   * by one by their own ids, and attachments are replaced only when a non-empty list is given.
   */
  @Override
  public void record(PurchaseTrialProductionHead purchaseTrialProductionHead, List<PurchaseTrialProductionItem> purchaseTrialProductionItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList, Integer type) {
    // 设置默认值
    Date now = new Date();
    // Type 2 finishes the trial only when no result audit is asked for (resultAudit blank or "0");
    // for example, type 2 with resultAudit "1" keeps the status and end date, sets AUDIT_NEW and
    // pushes nothing to the sale side.
    if (type != null && 2 == type && (
            StrUtil.isBlank(purchaseTrialProductionHead.getResultAudit()) ||
            "0".equals(purchaseTrialProductionHead.getResultAudit()))) {
      // 试制结束
      purchaseTrialProductionHead.setTrialEndDate(now);
      purchaseTrialProductionHead.setTrialStatus(PurchaseTrialProductionHeadEnum.FINAL.getValue());
    }
    // Audit status is recomputed on every record call from the current resultAudit value.
    if("1".equals(purchaseTrialProductionHead.getResultAudit())) {
      purchaseTrialProductionHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
    } else {
      purchaseTrialProductionHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
    }
    // 更新操作
    purchaseTrialProductionHeadMapper.updateById(purchaseTrialProductionHead);
    if (purchaseTrialProductionItemList != null) {
      // No item is inserted here, so every entity must already carry the id of an existing row.
      for (PurchaseTrialProductionItem entity : purchaseTrialProductionItemList) {
        purchaseTrialProductionItemMapper.updateById(entity);
      }
    }
    // A null or empty list keeps the current attachments, and a non-empty one replaces all
    // attachments of this head.
    if (purchaseAttachmentList != null && !purchaseAttachmentList.isEmpty()) {
      invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseTrialProductionHead.getId());
      invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
    }
    // Same condition as the finish step above. Sale heads are matched by relationId equal to this
    // purchase head id, so each linked sale head gets FINAL status, the result figures and the
    // same now timestamp as the purchase end date.
    if (type != null && 2 == type && (
            StrUtil.isBlank(purchaseTrialProductionHead.getResultAudit()) ||
                    "0".equals(purchaseTrialProductionHead.getResultAudit()))) {
      // 向销售发送试制结果
      UpdateWrapper<SaleTrialProductionHead> saleHeadQueryWrapper = new UpdateWrapper<>();
      saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getTrialStatus, PurchaseTrialProductionHeadEnum.FINAL.getValue());
      saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getSampleQuantity, purchaseTrialProductionHead.getSampleQuantity());
      saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getQualifiedQuantity, purchaseTrialProductionHead.getQualifiedQuantity());
      saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getDefectiveQuantity, purchaseTrialProductionHead.getDefectiveQuantity());
      saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getQualifiedRate, purchaseTrialProductionHead.getQualifiedRate());
      saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getQualified, purchaseTrialProductionHead.getQualified());
      saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getTrialResult, purchaseTrialProductionHead.getTrialResult());
      saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getResultAudit, purchaseTrialProductionHead.getResultAudit());
      saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getTrialResultDesc, purchaseTrialProductionHead.getTrialResultDesc());
      saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getTrialResultNumber, purchaseTrialProductionHead.getTrialResultNumber());
      saleHeadQueryWrapper.lambda().set(SaleTrialProductionHead::getTrialEndDate, now);
      saleHeadQueryWrapper.lambda().eq(SaleTrialProductionHead::getRelationId, purchaseTrialProductionHead.getId());
      saleTrialProductionHeadService.update(saleHeadQueryWrapper);
    }
    // Only a purchase principal closes the tracking entry here, matched by sampleId; unlike the
    // finish step above, this runs for type 2 whatever resultAudit holds.
    if (type != null && 2 == type &&
            PurchaseTrialPrincipalEnum.PURCHASE.getValue().equals(purchaseTrialProductionHead.getTrialPrincipal())) {
      // 样品跟踪记录
      PurchaseSampleTrackingItem trackingItem = new PurchaseSampleTrackingItem();
      trackingItem.setSampleId(purchaseTrialProductionHead.getId());
      trackingItem.setStatus(PurchaseSampleCheckHeadEnum.TEST_END.getValue());
      trackingItem.setCheckResult(purchaseTrialProductionHead.getTrialResult());
      trackingItem.setQualified(purchaseTrialProductionHead.getQualified());
      trackingItem.setActualEndTime(now);
      purchaseSampleTrackingItemMapper.updateBySampleId(trackingItem);
    }
  }

  /**
   * Points each item at the head, clears its id so saveBatch inserts a new row instead of reusing
   * a client or copied id, and saves in batches of 2000, so for example 4500 items go as 2000,
   * 2000 and 500. Attachments are inserted exactly as supplied; their link to the head is not set
   * here.
   */
  private void insertData(PurchaseTrialProductionHead purchaseTrialProductionHead, List<PurchaseTrialProductionItem> purchaseTrialProductionItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
    // 明细数据保存
    if (purchaseTrialProductionItemList != null && !purchaseTrialProductionItemList.isEmpty()) {
      for (PurchaseTrialProductionItem entity : purchaseTrialProductionItemList) {
        entity.setHeadId(purchaseTrialProductionHead.getId());
        entity.setId(null);
        SysUtil.setSysParam(entity, purchaseTrialProductionHead);
      }
      purchaseTrialProductionItemService.saveBatch(purchaseTrialProductionItemList, 2000);
    }
    if (purchaseAttachmentList != null && !purchaseAttachmentList.isEmpty()) {
      invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
    }
  }

  /**
   * Deletes the items before the head; attachments held by the base service are left in place.
   */
  @Override
  @SrmTransaction(rollbackFor = RuntimeException.class)
  public void delMain(String id) {
    purchaseTrialProductionItemMapper.deleteByMainId(id);
    purchaseTrialProductionHeadMapper.deleteById(id);
  }

  @Override
  @SrmTransaction(rollbackFor = RuntimeException.class)
  public void delBatchMain(List<String> idList) {
    // Each id goes to deleteByMainId in string form and to deleteById unchanged, and a head and
    // its items are removed before the next id is handled.
    for (Serializable id : idList) {
      purchaseTrialProductionItemMapper.deleteByMainId(id.toString());
      purchaseTrialProductionHeadMapper.deleteById(id);
    }
  }

  /**
   * Duplicates a head and its items as a fresh NEW document with a new number, the current user as
   * creator and updater, and all start, end and result fields cleared. A blank id or an id with no
   * head does nothing.
   */
  @Override
  public void copy(String id) {
    if (StrUtil.isNotBlank(id)) {
      // 查询业务数据
      PurchaseTrialProductionHead trialProductionHead = getById(id);
      if (trialProductionHead != null) {
        LoginUserDTO user = SysUtil.getLoginUser();
        trialProductionHead.setTrialNumber(invokeBaseRpcService.getNextCode("srmTrialProdNumber", trialProductionHead));
        trialProductionHead.setTrialStatus(PurchaseTrialProductionHeadEnum.NEW.getValue());
        // Audit status is derived before resultAudit is cleared below, so a source with
        // resultAudit "1" yields a copy with AUDIT_NEW but a null resultAudit.
        if("1".equals(trialProductionHead.getResultAudit())) {
          trialProductionHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
          trialProductionHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // Clearing the id makes insert create a new row, and the id the new row receives then
        // becomes the copied items' headId.
        trialProductionHead.setId(null);
        trialProductionHead.setCreateBy(user.getSubAccount());
        trialProductionHead.setCreateById(user.getId());
        trialProductionHead.setCreateTime(new Date());
        trialProductionHead.setUpdateBy(user.getSubAccount());
        trialProductionHead.setUpdateById(user.getId());
        trialProductionHead.setUpdateTime(new Date());
        trialProductionHead.setTrialResultNumber(null);
        trialProductionHead.setTrialStartDate(null);
        trialProductionHead.setTrialEndDate(null);
        trialProductionHead.setSampleQuantity(null);
        trialProductionHead.setQualifiedQuantity(null);
        trialProductionHead.setDefectiveQuantity(null);
        trialProductionHead.setQualifiedRate(null);
        trialProductionHead.setQualified(null);
        trialProductionHead.setTrialResult(null);
        trialProductionHead.setTrialResultDesc(null);
        trialProductionHead.setResultAudit(null);
        purchaseTrialProductionHeadMapper.insert(trialProductionHead);
        // 查询子表数据
        List<PurchaseTrialProductionItem> itemList = purchaseTrialProductionItemMapper.selectByMainId(id);
        if (itemList != null && !itemList.isEmpty()) {
          for (PurchaseTrialProductionItem entity : itemList) {
            //外键设置
            entity.setHeadId(trialProductionHead.getId());
            entity.setId(null);
            SysUtil.setSysParam(entity, trialProductionHead);
          }
          purchaseTrialProductionItemService.saveBatch(itemList, 2000);
        }
      }
    }
  }

  /**
   * Loads the sale-side head by id, translates it to JSON through DictTranslateService, and adds
   * purchaseName, taken from the enterprise registered under the head's toElsAccount, or else from
   * the logged-in user's company name. The id must match an existing sale head, because its
   * toElsAccount is read without a null check.
   */
  @Override
  public JSONObject getTrialProductionDataById(String id) {
    SaleTrialProductionHead saleTrialProductionHead = saleTrialProductionHeadService.getById(id);
    Result.ok(saleTrialProductionHead);
    // The translation service is fetched from the Spring context at call time and is not an
    // injected field.
    DictTranslateService dictTranslateService =  SpringContextUtils.getBean(DictTranslateService.class);
    JSONObject jsonObject = dictTranslateService.parseJson(saleTrialProductionHead, new DictTranslateAspectParam());
    String elsAccount = saleTrialProductionHead.getToElsAccount();
    ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = invokeAccountRpcService.getByElsAccount(elsAccount);
    // For a single DTO, Hutool's isNotEmpty is a non-null check, so any enterprise returned wins
    // over the login fallback.
    if(ObjectUtil.isNotEmpty(elsEnterpriseInfoDTO)) {
      jsonObject.put("purchaseName", elsEnterpriseInfoDTO.getName());
    }else{
      LoginUserDTO loginUser = SysUtil.getLoginUser();
      if(ObjectUtil.isNotEmpty(loginUser)) {
        jsonObject.put("purchaseName", loginUser.getCompanyName());
      }
    }
    return jsonObject;
  }
}
