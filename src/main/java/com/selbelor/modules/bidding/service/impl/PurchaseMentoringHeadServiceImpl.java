/*
 * Manages purchaser-side mentoring records, each a head with question and answer items plus
 * attachments, and mirrors them into sale-side heads, items and attachments for supplier accounts.
 * saveMain and updateMain persist a head and its items inside an SrmTransaction. publish raises
 * the head's round count and stores the answered item. It then either appends that item to the
 * linked sale head, when the head's mentoring object is the questioner, or resolves suppliers for
 * the business type and fans the item out to them. Every sale-side copy gets a null id before
 * insert and keeps the purchase item's id in relationId. addMentoringInfoForSupplier replays
 * answered items to one supplier, and getDataById returns a head with items after dictionary text
 * is filled in.
 */
package com.selbelor.modules.bidding.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.bidding.entity.PurchaseMentoringHead;
import com.selbelor.modules.bidding.entity.PurchaseMentoringItem;
import com.selbelor.modules.bidding.entity.SaleMentoringHead;
import com.selbelor.modules.bidding.entity.SaleMentoringItem;
import com.selbelor.modules.bidding.enumerate.MentoringObjectEnum;
import com.selbelor.modules.bidding.mapper.PurchaseMentoringHeadMapper;
import com.selbelor.modules.bidding.mapper.PurchaseMentoringItemMapper;
import com.selbelor.modules.bidding.mapper.SaleMentoringHeadMapper;
import com.selbelor.modules.bidding.mapper.SaleMentoringItemMapper;
import com.selbelor.modules.bidding.service.PurchaseMentoringHeadService;
import com.selbelor.modules.bidding.service.PurchaseMentoringItemService;
import com.selbelor.modules.bidding.service.SendToSupplierService;
import com.selbelor.modules.bidding.vo.PurchaseMentoringHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description 采购方-辅导头表
 */
@Service
public class PurchaseMentoringHeadServiceImpl extends BaseServiceImpl<PurchaseMentoringHeadMapper, PurchaseMentoringHead>
        implements PurchaseMentoringHeadService {
    private static final Logger log = LoggerFactory.getLogger(PurchaseMentoringHeadServiceImpl.class);
    @Autowired
    private PurchaseMentoringHeadMapper purchaseMentoringHeadMapper;
    @Autowired
    private PurchaseMentoringItemMapper purchaseMentoringItemMapper;
    @Autowired
    private SaleMentoringHeadMapper saleMentoringHeadMapper;
    @Autowired
    private SaleMentoringItemMapper saleMentoringItemMapper;
    /**
     * Used only for saveBatch; every other item read or write goes straight through
     * purchaseMentoringItemMapper.
     */
    @Autowired
    private PurchaseMentoringItemService purchaseMentoringItemService;
    /**
     * Attachments are reached only through this RPC service, for purchase-side select, insert and
     * update and for sale-side insert.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Inserts the head, then its items and attachments; a RuntimeException from any step rolls
     * back the whole save.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseMentoringHead purchaseMentoringHead,
                         List<PurchaseMentoringItem> purchaseMentoringItemList,
                         List<PurchaseAttachmentDTO> attachments) {
        // insertData reads the head's id to link items and attachments, so the head must be
        // inserted first.
        purchaseMentoringHeadMapper.insert(purchaseMentoringHead);
        insertData(purchaseMentoringHead, purchaseMentoringItemList, attachments);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseMentoringHead purchaseMentoringHead,
                           List<PurchaseMentoringItem> purchaseMentoringItemList,
                           List<PurchaseAttachmentDTO> attachments) {
        // updateById returns the number of matched rows, so zero means no row with this id could
        // be updated and the whole update is refused.
        int count = purchaseMentoringHeadMapper.updateById(purchaseMentoringHead);
        if(count == 0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        // Items are replaced wholesale: every existing row for the head is deleted and the given
        // list is saved again, so an item left out of the list disappears.
        purchaseMentoringItemMapper.deleteByMainId(purchaseMentoringHead.getId());
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseMentoringHead.getId());
        updateData(purchaseMentoringHead, purchaseMentoringItemList, purchaseAttachmentDTOS);
    }

    /**
     * Links each item and attachment to the head and passes the head to SysUtil.setSysParam for
     * each one before batch-writing. A null or empty list skips that part.
     */
    private void insertData(PurchaseMentoringHead purchaseMentoringHead,
                            List<PurchaseMentoringItem> purchaseMentoringItemList,
                            List<PurchaseAttachmentDTO> attachments){
        if (!CollectionUtils.isEmpty(purchaseMentoringItemList)) {
            for (PurchaseMentoringItem entity : purchaseMentoringItemList) {
                entity.setHeadId(purchaseMentoringHead.getId());
                SysUtil.setSysParam(entity, purchaseMentoringHead);
            }
            // MyBatis-Plus saveBatch writes in chunks of 2000 rows, so a list of 4500 items goes
            // out as three batches of 2000, 2000 and 500.
            purchaseMentoringItemService.saveBatch(purchaseMentoringItemList,2000);
        }
        if (CollectionUtils.isEmpty(attachments)) {
            return;
        }
        for (PurchaseAttachmentDTO attachment : attachments) {
            attachment.setHeadId(purchaseMentoringHead.getId());
            // Tags the attachment so it is stored under the purchase_mentoring business type.
            attachment.setBusinessType("purchase_mentoring");
            SysUtil.setSysParam(attachment, purchaseMentoringHead);
            // Clearing the id makes the batch insert create new attachment rows rather than reuse
            // ids passed in by the caller.
            attachment.setId(null);
        }
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachments);
    }

    /**
     * Items are handled exactly as in insertData. Nothing is written for attachments here.
     */
    private void updateData(PurchaseMentoringHead purchaseMentoringHead,
                            List<PurchaseMentoringItem> purchaseMentoringItemList,
                            List<PurchaseAttachmentDTO> attachments){
        if (!CollectionUtils.isEmpty(purchaseMentoringItemList)) {
            for (PurchaseMentoringItem entity : purchaseMentoringItemList) {
                entity.setHeadId(purchaseMentoringHead.getId());
                SysUtil.setSysParam(entity, purchaseMentoringHead);
            }
            purchaseMentoringItemService.saveBatch(purchaseMentoringItemList,2000);
        }
        if (CollectionUtils.isEmpty(attachments)) {
            return ;
        }

    }

    /**
     * 发布答疑信息
     *
     * @param purchaseMentoringHead
     * @param purchaseMentoringItem
     */
    @Override
    public void publish(PurchaseMentoringHead purchaseMentoringHead,
                        List<PurchaseMentoringItem> purchaseMentoringItemList,
                        List<PurchaseAttachmentDTO> attachments,
                        PurchaseMentoringItem purchaseMentoringItem) {
        // A null round count becomes 1; otherwise it is raised by one, so a head at 3 rounds is
        // saved with 4 and that value is later copied onto the sale heads.
        purchaseMentoringHead.setMentoringTimes(purchaseMentoringHead.getMentoringTimes() == null ? 1 : purchaseMentoringHead.getMentoringTimes() + 1);
        purchaseMentoringHeadMapper.updateById(purchaseMentoringHead);
        // Stores or marks the answered item before any sale-side copy is made, so the copies can
        // take its id as their relationId.
        savePurchaseMentoringItem(purchaseMentoringHead, purchaseMentoringItem);

        // 采购方回复问卷给销售方

        SaleMentoringHead saleMentoringHead = saleMentoringHeadMapper.selectById(purchaseMentoringHead.getRelationId());
        // Both conditions must hold for the reply path: the head's mentoring object is the
        // questioner value and relationId resolves to an existing sale head. Otherwise the item is
        // fanned out to suppliers.
        if (MentoringObjectEnum.QUESTIONER.getValue().equals(purchaseMentoringHead.getMentoringObject()) && saleMentoringHead != null) {


            updateSaleMentoring(purchaseMentoringHead, purchaseMentoringItem, saleMentoringHead);
            // On the reply path, the notification goes only to the head's single toElsAccount.
            super.sendMessage(TenantContext.getTenant(), "mentoring", "reply"
                    , purchaseMentoringHead.getId(), "mentoringBusDataServiceImpl", Arrays.asList(purchaseMentoringHead.getToElsAccount()));
        } else { // 发送给供应商答疑
            // The supplier resolver is chosen by the head's business type.
            SendToSupplierService send = SendToSupplierServiceFactory.getbusinessTypeService(purchaseMentoringHead.getBusinessType());
            // Keys are supplier accounts and values are supplier names, as saveSaleMentoring later
            // reads them. An empty map ends publish with nothing sent.
            Map<String, String> suppliers = send.handleSupplier(purchaseMentoringHead);
            if (CollectionUtils.isEmpty(suppliers)) {
                return;
            }
            //  重新发给供应商
            sendToSupplier(purchaseMentoringHead, purchaseMentoringItem, attachments, suppliers);
        }
    }

    /**
     * 保存，如果是问卷的，高此回复已加入
     *
     * @param purchaseMentoringHead
     * @param purchaseMentoringItem
     */
    private void savePurchaseMentoringItem(PurchaseMentoringHead purchaseMentoringHead, PurchaseMentoringItem purchaseMentoringItem) {
        // A non-blank id means the item already exists and only its answer status is set to 1. A
        // new item is linked to the head, stamped with the head's accounts, marked not deleted and
        // answered, then inserted.
        if (StringUtils.isNotBlank(purchaseMentoringItem.getId())) {
            // 有id 说明是从发布传递过来的问题 要修改
            purchaseMentoringItem.setAnswerStatus("1");
            purchaseMentoringItemMapper.updateById(purchaseMentoringItem);
        } else {
            purchaseMentoringItem.setHeadId(purchaseMentoringHead.getId());
            SysUtil.setSysParam(purchaseMentoringItem, purchaseMentoringHead);
            purchaseMentoringItem.setDeleted(CommonConstant.DEL_FLAG_0);
            purchaseMentoringItem.setAnswerStatus("1");
            purchaseMentoringItem.setElsAccount(purchaseMentoringHead.getElsAccount());
            purchaseMentoringItem.setToElsAccount(purchaseMentoringHead.getToElsAccount());
            purchaseMentoringItemMapper.insert(purchaseMentoringItem);
        }
    }


    /**
     * 此时是销售方回复问卷
     * @param purchaseMentoringHead
     * @param purchaseMentoringItem
     * @param saleMentoringHead
     */
    public void updateSaleMentoring(PurchaseMentoringHead purchaseMentoringHead, PurchaseMentoringItem purchaseMentoringItem, SaleMentoringHead saleMentoringHead) {
        // Copies one purchase item onto the given sale head as a new unread sale item, then
        // updates that head's round count and unread count.
        SaleMentoringItem saleMentoringItem = new SaleMentoringItem();
        BeanUtils.copyProperties(purchaseMentoringItem, saleMentoringItem);
        // The id copied from the purchase item must be cleared so the insert creates a new sale
        // row. The purchase id is kept in relationId instead.
        saleMentoringItem.setId(null);
        saleMentoringItem.setRelationId(purchaseMentoringItem.getId());
        saleMentoringItem.setHeadId(saleMentoringHead.getId());
        saleMentoringItem.setElsAccount(saleMentoringHead.getElsAccount());
        saleMentoringItem.setToElsAccount(saleMentoringHead.getToElsAccount());
        saleMentoringItem.setViewStatus("0");
        saleMentoringItemMapper.insert(saleMentoringItem);
        // 给采购方回复问卷的关联关系
        if (StringUtils.isBlank(saleMentoringHead.getRelationId())) {
            // 采购商看不到供应商，销售方relationId只存了最顶级的那个
            saleMentoringHead.setRelationId(purchaseMentoringHead.getId());
        }
        // The sale head's round count is overwritten with the purchase head's, not incremented
        // separately.
        saleMentoringHead.setMentoringTimes(purchaseMentoringHead.getMentoringTimes());
        // 销售方未读数量
        if (saleMentoringHead.getUnreadTimes() == null) {
            saleMentoringHead.setUnreadTimes(1);
        } else {
            saleMentoringHead.setUnreadTimes(saleMentoringHead.getUnreadTimes() + 1);
        }
        saleMentoringHeadMapper.updateById(saleMentoringHead);
    }

    /**
     * List form of the single-item update. The sale head id and accounts come from the purchase
     * head rather than the sale head: the owner is the purchase head's toElsAccount and the
     * counterpart is its elsAccount. The unread count rises by one per call, not per item.
     */
    public void updateSaleMentoring(PurchaseMentoringHead purchaseMentoringHead, List<PurchaseMentoringItem> purchaseMentoringItems, SaleMentoringHead saleMentoringHead) {
        List<SaleMentoringItem> saleMentoringItems = new ArrayList<>();
        purchaseMentoringItems.forEach(purchaseMentoringItem -> {
            SaleMentoringItem saleMentoringItem = new SaleMentoringItem();
            BeanUtils.copyProperties(purchaseMentoringItem, saleMentoringItem);
            saleMentoringItem.setId(null);
            saleMentoringItem.setRelationId(purchaseMentoringItem.getId());
            // The purchase head's relationId is used as the sale head id. This matches when the
            // sale head was fetched by that relationId, as saveSaleMentoring does.
            saleMentoringItem.setHeadId(purchaseMentoringHead.getRelationId());
            saleMentoringItem.setElsAccount(purchaseMentoringHead.getToElsAccount());
            saleMentoringItem.setToElsAccount(purchaseMentoringHead.getElsAccount());
            saleMentoringItem.setViewStatus("0");
            saleMentoringItems.add(saleMentoringItem);
        });
        saleMentoringItemMapper.insertBatchSomeColumn(saleMentoringItems);
        // 给采购方回复问卷的关联关系
        if (StringUtils.isBlank(saleMentoringHead.getRelationId())) {
            // 采购商看不到供应商，销售方relationId只存了最顶级的那个
            saleMentoringHead.setRelationId(purchaseMentoringHead.getId());
        }
        saleMentoringHead.setMentoringTimes(purchaseMentoringHead.getMentoringTimes());
        // 销售方未读数量
        if (saleMentoringHead.getUnreadTimes() == null) {
            saleMentoringHead.setUnreadTimes(1);
        } else {
            saleMentoringHead.setUnreadTimes(saleMentoringHead.getUnreadTimes() + 1);
        }
        saleMentoringHeadMapper.updateById(saleMentoringHead);
    }


    /**
     * 发送给供应商 新的问题
     *
     * @param purchaseMentoringHead
     * @param purchaseMentoringItem
     * @param attachments
     * @param suppliers
     */
    public void sendToSupplier(PurchaseMentoringHead purchaseMentoringHead, PurchaseMentoringItem purchaseMentoringItem, List<PurchaseAttachmentDTO> attachments, Map<String, String> suppliers) {
        // 第一次发布 新增销售方信息
        if (suppliers == null || suppliers.size() <= 0) {
            return ;
        }
        // The keys are copied into a mutable list because saveSaleMentoring removes accounts from
        // it in place. sendMessage is then called with the list as it stands after those removals.
        Set<String> toElsAccounts = suppliers.keySet();
        List<String> recevieAccountList = new ArrayList<>(toElsAccounts);
        saveSaleMentoring(purchaseMentoringHead, purchaseMentoringItem, recevieAccountList, suppliers,attachments);
        super.sendMessage(TenantContext.getTenant(), "mentoring", "reply"
                , purchaseMentoringHead.getId(), "mentoringBusDataServiceImpl", recevieAccountList);
    }

    /**
     * 采购方回复问卷之后 -> 发给销售方
     * 此时销售方回复德答案不是发给采购方的销售方
     * @param purchaseMentoringHead
     * @param purchaseMentoringItem
     * @param toELsAccountList
     * @param suppliers
     * @param attachments
     */
    public void saveSaleMentoring(PurchaseMentoringHead purchaseMentoringHead, PurchaseMentoringItem purchaseMentoringItem, List<String> toELsAccountList, Map<String, String> suppliers, List<PurchaseAttachmentDTO> attachments) {
        // The sale head this purchase head came from, if any, is looked up through relationId.
        SaleMentoringHead mentoringHead = saleMentoringHeadMapper.selectById(purchaseMentoringHead.getRelationId());
        // If that sale head's account is among the suppliers, it receives the item as an update
        // and is dropped from the list, so no second head is created for it.
        if (mentoringHead != null && toELsAccountList.contains(mentoringHead.getElsAccount())) {
            updateSaleMentoring(purchaseMentoringHead, purchaseMentoringItem, mentoringHead);
            toELsAccountList.remove(mentoringHead.getElsAccount());
        }
        // 发给这个采购方除供应商以外的 销售方
        updateOtherSaleMentoringHeadList(purchaseMentoringHead, purchaseMentoringItem, toELsAccountList);
        // Accounts left after both removal steps are the ones with no sale head yet. For example,
        // suppliers A, B and C, with A owning the linked head and B returned by the query, leave
        // only C to be created.
        if(CollectionUtils.isEmpty(toELsAccountList)) {
            return ;
        }
        log.info("toELsAccountList:{}",JSONObject.toJSONString(toELsAccountList));
        List<SaleMentoringHead> saleMentoringHeads = new ArrayList<>();
        // Each new sale head is a copy of the purchase head, owned by the supplier account,
        // pointing back at the purchaser and the purchase head, and starting with one unread
        // message.
        toELsAccountList.forEach(toELsAccount -> {
            SaleMentoringHead addMentoringHead = new SaleMentoringHead();
            BeanUtils.copyProperties(purchaseMentoringHead, addMentoringHead);
            addMentoringHead.setId(null);
            addMentoringHead.setElsAccount(toELsAccount);
            addMentoringHead.setToElsAccount(purchaseMentoringHead.getElsAccount());
            addMentoringHead.setSupplierName(suppliers.get(toELsAccount));
            addMentoringHead.setRelationId(purchaseMentoringHead.getId());
            addMentoringHead.setUnreadTimes(1);
            saleMentoringHeads.add(addMentoringHead);
        });
        saleMentoringHeadMapper.insertBatchSomeColumn(saleMentoringHeads);

        List<SaleMentoringItem> itemList = new ArrayList<>();
        saleMentoringHeads.forEach(e -> {
            // handleSaleMentoringItem reads each head's id after the batch insert to link its
            // item. Attachments are also copied per head.
            SaleMentoringItem item = handleSaleMentoringItem(e, purchaseMentoringItem);
            itemList.add(item);
            //附件
            saveSaleAttachments(attachments, e);
        });

        saleMentoringItemMapper.insertBatchSomeColumn(itemList);
    }

    private void updateOtherSaleMentoringHeadList(PurchaseMentoringHead purchaseMentoringHead, PurchaseMentoringItem purchaseMentoringItem, List<String> toELsAccountList) {
        // Each sale head this query returns receives the item as an update, and its account is
        // removed from the caller's list so saveSaleMentoring does not create a new head for it.
        List<SaleMentoringHead> saleMentoringHeadList = saleMentoringHeadMapper.selectWithoutElsAccountSaleMentoringList(purchaseMentoringHead);
        log.info("saleMentoringHeadList:{}, getRelationId:{}, getId:{}",JSONObject.toJSONString(saleMentoringHeadList), purchaseMentoringHead.getId(), purchaseMentoringHead.getRelationId());
        if(CollectionUtils.isEmpty(saleMentoringHeadList)) {
            return;
        }

        saleMentoringHeadList.forEach(saleMentoringHead ->{
            updateSaleMentoring(purchaseMentoringHead, purchaseMentoringItem, saleMentoringHead);
            toELsAccountList.remove(saleMentoringHead.getElsAccount());
        });
    }

    /**
     * Marks every purchase attachment as sent through the RPC update, then inserts a sale-side
     * copy of each under the given sale head. Nothing happens for a null or empty list.
     */
    private void saveSaleAttachments(List<PurchaseAttachmentDTO> attachments, SaleMentoringHead mentoringHead) {
        if (CollectionUtils.isEmpty(attachments)) {
            return;
        }
        // The send status is set and saved on each call. saveSaleMentoring calls this once per new
        // sale head.
        attachments.forEach(e -> e.setSendStatus("1"));
        invokeBaseRpcService.updatePurchaseAttachmentBatchById(attachments);
        List<SaleAttachmentDTO> saleAttachments=new ArrayList<>();
        for (PurchaseAttachmentDTO purchaseAttachment : attachments) {
            SaleAttachmentDTO attachment = new SaleAttachmentDTO();
            BeanUtils.copyProperties(purchaseAttachment, attachment);
            // Each copy gets a new id and uses the sale head's id for both relationId and headId,
            // with ownership set to the sale head's account.
            attachment.setId(null);
            attachment.setRelationId(mentoringHead.getId());
            attachment.setElsAccount(mentoringHead.getElsAccount());
            attachment.setHeadId(mentoringHead.getId());
            attachment.setDeleted(CommonConstant.DEL_FLAG_0);
            saleAttachments.add(attachment);

        }
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachments);
    }

    /**
     * 发给 这个采购方可入围的 供应商，申请过辅导答疑的，第一次提问不在此类
     *
     * @param purchaseMentoringHead
     * @param toElsAccount
     */
    public void saveSaleMentoring(PurchaseMentoringHead purchaseMentoringHead, List<PurchaseMentoringItem> purchaseMentoringItems, String toElsAccount, String supplierName, List<PurchaseAttachmentDTO> attachments) {
        // Nothing is written when relationId resolves to no sale head. If the sale head belongs to
        // toElsAccount, the items are appended to it; otherwise a new sale head is created for
        // toElsAccount with copies of the items and attachments.
        SaleMentoringHead mentoringHead = saleMentoringHeadMapper.selectById(purchaseMentoringHead.getRelationId());
        // 供应商重复申请的时候，更新此供应商的（不知道是否有此情况，所以都放过来判断补全）
        if (mentoringHead != null && toElsAccount.equals(mentoringHead.getElsAccount())) {
            // For the same supplier, the items are appended to the existing head through the list
            // form of updateSaleMentoring.
            updateSaleMentoring(purchaseMentoringHead, purchaseMentoringItems, mentoringHead);
        }
        // For a different supplier, a new head is built exactly as in the multi-account
        // saveSaleMentoring, but with a single insert.
        if (mentoringHead != null && !toElsAccount.equals(mentoringHead.getElsAccount())) {


            SaleMentoringHead addMentoringHead = new SaleMentoringHead();
            BeanUtils.copyProperties(purchaseMentoringHead, addMentoringHead);
            addMentoringHead.setId(null);
            addMentoringHead.setElsAccount(toElsAccount);
            addMentoringHead.setToElsAccount(purchaseMentoringHead.getElsAccount());
            addMentoringHead.setSupplierName(supplierName);
            addMentoringHead.setRelationId(purchaseMentoringHead.getId());
            addMentoringHead.setUnreadTimes(1);
            saleMentoringHeadMapper.insert(addMentoringHead);

            List<SaleMentoringItem> saleMentoringItems = new ArrayList<>();
            purchaseMentoringItems.forEach(purchaseMentoringItem -> {
                SaleMentoringItem item = handleSaleMentoringItem(addMentoringHead, purchaseMentoringItem);
                saleMentoringItems.add(item);
            });
            saleMentoringItemMapper.insertBatchSomeColumn(saleMentoringItems);
            saveSaleAttachments(attachments, addMentoringHead);


        }

    }

    /**
     * Builds an unread sale item from a purchase item: it gets a new id, keeps the purchase item
     * id as relationId, and takes the head id and both accounts from the sale head.
     */
    private SaleMentoringItem handleSaleMentoringItem(SaleMentoringHead mentoringHead, PurchaseMentoringItem purchaseMentoringItem) {
        SaleMentoringItem item = new SaleMentoringItem();
        BeanUtils.copyProperties(purchaseMentoringItem, item);
        item.setId(null);
        item.setRelationId(purchaseMentoringItem.getId());
        item.setHeadId(mentoringHead.getId());
        item.setElsAccount(mentoringHead.getElsAccount());
        item.setToElsAccount(mentoringHead.getToElsAccount());
        item.setViewStatus("0"); // 因为逻辑是全部是保存，那么就要全部标成未读，因为判断的时候只判断了这条从问卷来的信息是否已读
        return item;
    }

    /**
     * 供应商列表的提交报价，作为代答信息 传递过来需要回复的问卷信息
     * @param businessType
     * @param businessNumber
     * @param toElsAccount
     * @param supplierName
     */
    @Override
    public void addMentoringInfoForSupplier(String businessType, String businessNumber, String toElsAccount, String supplierName) {
        // Finds the mentoring heads for this tenant, business type and business number. Without
        // any, the method does nothing.
        List<PurchaseMentoringHead> heads = purchaseMentoringHeadMapper.getByKey(TenantContext.getTenant(), businessType, businessNumber);
        if (CollectionUtils.isEmpty(heads)) {
            return;
        }
        //只发此供应商这个问卷信息,问卷和其他（公告）的处理逻辑不同
        List<PurchaseMentoringHead> collect1 = heads.stream().filter(purchaseMentoringHead -> !MentoringObjectEnum.QUESTIONER.getValue().equals(purchaseMentoringHead.getMentoringObject()) || toElsAccount.equals(purchaseMentoringHead.getToElsAccount())).collect(Collectors.toList());
        // Questioner heads are kept only when addressed to this supplier's account. Every other
        // mentoring object is kept regardless of account.
        if (CollectionUtils.isEmpty(collect1)) {
            return;
        }
        collect1.forEach(purchaseMentoringHead -> {
            List<PurchaseMentoringItem> items = purchaseMentoringItemMapper.selectByMainId(purchaseMentoringHead.getId());
            List<PurchaseAttachmentDTO> attachments = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseMentoringHead.getId());
            // Only items with answer status 1 are replayed. A head with none is skipped, because
            // the return inside forEach only ends that head's iteration.
            List<PurchaseMentoringItem> collect = items.stream().filter(item -> item.getAnswerStatus().equals("1")).collect(Collectors.toList());
            if(CollectionUtils.isEmpty(collect)) {
                return;
            }
            saveSaleMentoring(purchaseMentoringHead, collect, toElsAccount, supplierName, attachments);
        });

    }

    /**
     * Returns null when the id matches no head. Otherwise the head and its items come back as a
     * JSONObject after dictionary text is added.
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseMentoringHeadVO messageById = getMessageById(id);
        if (messageById == null) {
            return null;
        }
        // The VO is wrapped in a Result so the dictAspect bean can process it. The cast below
        // relies on parseDictText leaving a JSONObject as the result.
        Result<?> result = Result.ok(messageById);
        DictAspect dictAspect=(DictAspect)SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONObject)result.getResult();
    }

    /**
     * Copies the head into a VO and attaches all items read by the head id. Returns null when no
     * head exists.
     */
    private PurchaseMentoringHeadVO getMessageById(String id){
        PurchaseMentoringHead head = getById(id);
        if (head == null) {
            return null;
        }
        PurchaseMentoringHeadVO headVO = new PurchaseMentoringHeadVO();
        BeanUtils.copyProperties(head,headVO);
        List<PurchaseMentoringItem> items = purchaseMentoringItemMapper.selectByMainId(id);
        headVO.setPurchaseMentoringItemList(items);
        return headVO;
    }
}
