/*
 * Keeps purchaser-side inquiry heads and items and copies them into supplier-side sale inquiry
 * records. saveMain and updateMain write a head first and then its items; saveMain also writes
 * attachments. publish bumps the inquiry count and stores the reply item as answered. It then
 * either appends the reply to the one linked sale head (follow-up case) or sends it to the
 * suppliers that a business-type service resolves: it updates sale heads that already exist and
 * creates heads, items and attachment copies for the rest. addMentoringInfoForSupplier sends
 * answered items to a supplier added later, and getDataById returns a head with its items as
 * dictionary-translated JSON. A sale head points back to its purchase head through relationId, and
 * the list of target accounts shrinks as each account is handled.
 */
package com.selbelor.modules.bidding.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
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
import com.selbelor.modules.bidding.service.SaleMentoringHeadService;
import com.selbelor.modules.bidding.service.SaleMentoringItemService;
import com.selbelor.modules.bidding.service.SendToSupplierService;
import com.selbelor.modules.bidding.vo.PurchaseMentoringHeadVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购问询主
 */
@Slf4j
@Service
public class PurchaseMentoringHeadServiceImpl extends BaseServiceImpl<PurchaseMentoringHeadMapper, PurchaseMentoringHead> implements PurchaseMentoringHeadService {

    @Autowired
    private PurchaseMentoringHeadMapper purchaseMentoringHeadMapper;
    @Autowired
    private PurchaseMentoringItemMapper purchaseMentoringItemMapper;
    @Autowired
    private SaleMentoringHeadMapper saleMentoringHeadMapper;
    @Autowired
    private SaleMentoringItemMapper saleMentoringItemMapper;
    /**
     * Used for batched item inserts; the mappers handle single-row reads and writes.
     */
    @Autowired
    private PurchaseMentoringItemService  purchaseMentoringItemService;

    /**
     * 新增
     * @param purchaseMentoringHead
     * @return void
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseMentoringHead purchaseMentoringHead, List<PurchaseMentoringItem> purchaseMentoringItemList, List<PurchaseAttachmentDTO> attachments) {
        // insertData stamps the head's id onto every item and attachment, so the head row must be
        // written first.
        this.purchaseMentoringHeadMapper.insert(purchaseMentoringHead);
        insertData(purchaseMentoringHead, purchaseMentoringItemList, attachments);

    }

    /**
     * 编辑
     * @param purchaseMentoringHead
     * @return void
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseMentoringHead purchaseMentoringHead, List<PurchaseMentoringItem> purchaseMentoringItemList, List<PurchaseAttachmentDTO> attachments) {
        // updateById returns the number of rows changed; zero means no stored row matched this
        // head, so the call fails with a translated message and the transaction rolls back on the
        // RuntimeException.
        int i=this.purchaseMentoringHeadMapper.updateById(purchaseMentoringHead);
        if (i == 0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }

        // All stored items for the head are deleted and the given list is inserted again, so the
        // list replaces the stored items; a null or empty list leaves the head with no items.
        this.purchaseMentoringItemMapper.deleteByMainId(purchaseMentoringHead.getId());
        // The attachments passed on to updateData are the ones already stored under this head id,
        // reloaded through the attachment RPC service, not the attachments argument.
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)
                .selectByMainId(purchaseMentoringHead.getId());
        updateData(purchaseMentoringHead,purchaseMentoringItemList,purchaseAttachmentDTOS);
    }

    /**
     * Each item gets the head's id and the system fields that SysUtil.setSysParam copies from the
     * head, then all items go through saveBatch in batches of 2000; attachments follow only when
     * the list is not empty.
     */
    private void insertData(PurchaseMentoringHead purchaseMentoringHead, List<PurchaseMentoringItem> purchaseMentoringItemList, List<PurchaseAttachmentDTO> attachments) {
        if (!CollectionUtils.isEmpty(purchaseMentoringItemList)) {
            for (PurchaseMentoringItem entity : purchaseMentoringItemList) {
                entity.setHeadId(purchaseMentoringHead.getId());
                SysUtil.setSysParam(entity, purchaseMentoringHead);
            }
            this.purchaseMentoringItemService.saveBatch(purchaseMentoringItemList, 2000);
        }
        if (CollectionUtils.isEmpty(attachments)) {
            return;
        }

        for(PurchaseAttachmentDTO attachment : attachments) {
            attachment.setHeadId(purchaseMentoringHead.getId());
            // The fixed business type "purchase_mentoring" tags these attachment rows as belonging
            // to purchase inquiries.
            attachment.setBusinessType("purchase_mentoring");
            SysUtil.setSysParam(attachment, purchaseMentoringHead);
            // The id is cleared so that the batch insert creates new attachment rows instead of
            // carrying over incoming ids.
            attachment.setId(null);
        }

        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(attachments);
    }

    /**
     * Items are handled exactly as in insertData; no attachment rows are written here.
     */
    private void updateData(PurchaseMentoringHead purchaseMentoringHead, List<PurchaseMentoringItem> purchaseMentoringItemList, List<PurchaseAttachmentDTO> attachments) {
        if (!CollectionUtils.isEmpty(purchaseMentoringItemList)) {
            for (PurchaseMentoringItem entity : purchaseMentoringItemList) {
                entity.setHeadId(purchaseMentoringHead.getId());
                SysUtil.setSysParam(entity, purchaseMentoringHead);
            }
            this.purchaseMentoringItemService.saveBatch(purchaseMentoringItemList, 2000);
        }
        if (CollectionUtils.isEmpty(attachments)) {
            return;
        }
    }

    @Override
    public void publish(PurchaseMentoringHead head, List<PurchaseMentoringItem>purchaseMentoringItemList,List<PurchaseAttachmentDTO> attachments,PurchaseMentoringItem item) {
        // The inquiry counter starts at 1 when unset and otherwise goes up by one, for example 2
        // becomes 3; updateSaleMentoring later copies this count onto the sale heads.
        head.setMentoringTimes(head.getMentoringTimes() == null ? 1 : head.getMentoringTimes() + 1);
        this.purchaseMentoringHeadMapper.updateById(head);

        //保存答复
        this.savePurchaseMentoringItem(head, item);

        // The follow-up branch needs both a QUESTIONER mentoring object and a sale head found by
        // this head's relationId; if either is missing, the reply goes to suppliers instead.
        SaleMentoringHead saleMentoringHead = this.saleMentoringHeadMapper.selectById(head.getRelationId());
        if(MentoringObjectEnum.QUESTIONER.getValue().equals(head.getMentoringObject()) && saleMentoringHead != null) {
            //追问逻辑
            this.updateSaleMentoring(head,  item, saleMentoringHead);
            // In the follow-up case only the head's toElsAccount is notified.
            super.sendMessage(TenantContext.getTenant(), "mentoring", "reply", head.getId(), "mentoringBusDataServiceImpl", Arrays.asList(head.getToElsAccount()));
        }else {
            // 业务处理供应商接口
            SendToSupplierService send = SendToSupplierServiceFactory.getbusinessTypeService(head.getBusinessType());
            // The service is chosen by the head's business type and returns supplier account
            // mapped to supplier name; when the map is empty, publish ends with the head and reply
            // item already saved.
            Map<String, String> suppliers = send.handleSupplier(head);
            if(CollectionUtils.isEmpty(suppliers)) {
                return;
            }
            sendToSupplier(head, item, attachments, suppliers);
        }
    }

    /**
     * An item with an id is an existing row and is only marked answered ("1"); an item without one
     * is inserted as a new answered row under the head, with the deleted flag set to 0 and both
     * accounts copied from the head.
     */
    private void savePurchaseMentoringItem(PurchaseMentoringHead head, PurchaseMentoringItem item){
        if(StrUtil.isNotBlank(item.getId())) {
            item.setAnswerStatus("1");
            this.purchaseMentoringItemMapper.updateById(item);
            return;
        }

        item.setHeadId(head.getId());
        SysUtil.setSysParam(item, head);
        item.setDeleted(CommonConstant.DEL_FLAG_0);
        item.setAnswerStatus("1");
        item.setElsAccount(head.getElsAccount());
        item.setToElsAccount(head.getToElsAccount());
        this.purchaseMentoringItemMapper.insert(item);
    }

    /**
     * 更新供应商端数据
     * @param purchaseMentoringHead
     * @param purchaseMentoringItem
     * @param saleMentoringHead
     */
    public void updateSaleMentoring(PurchaseMentoringHead purchaseMentoringHead, PurchaseMentoringItem purchaseMentoringItem, SaleMentoringHead saleMentoringHead){
        // The purchase item's matching properties are copied into a new sale item; clearing the id
        // makes the insert create a row, relationId points back to the purchase item, the accounts
        // come from the sale head, and viewStatus "0" starts it unviewed.
        SaleMentoringItem item = new SaleMentoringItem();
        BeanUtils.copyProperties(purchaseMentoringItem, item);
        item.setId(null);
        item.setRelationId(purchaseMentoringItem.getId());
        item.setHeadId(saleMentoringHead.getId());
        item.setElsAccount(saleMentoringHead.getElsAccount());
        item.setToElsAccount(saleMentoringHead.getToElsAccount());
        item.setViewStatus("0");
        this.saleMentoringItemMapper.insert(item);

        // relationId is set only when blank, so a sale head already linked to a purchase head
        // keeps that link.
        if(StrUtil.isBlank(saleMentoringHead.getRelationId())) {
            saleMentoringHead.setRelationId(purchaseMentoringHead.getId());
        }
        saleMentoringHead.setMentoringTimes(purchaseMentoringHead.getMentoringTimes());
        // The unread count starts at 1 when unset and otherwise grows by one per reply, for
        // example 4 becomes 5.
        if(saleMentoringHead.getUnreadTimes() == null) {
            saleMentoringHead.setUnreadTimes(1);
        }else {
            saleMentoringHead.setUnreadTimes(saleMentoringHead.getUnreadTimes() + 1);
        }
        this.saleMentoringHeadMapper.updateById(saleMentoringHead);
    }

    /**
     * 更新供应商端数据
     * @param purchaseMentoringHead
     * @param purchaseMentoringItems
     * @param saleMentoringHead
     */
    public void updateSaleMentoring(PurchaseMentoringHead purchaseMentoringHead, List<PurchaseMentoringItem> purchaseMentoringItems,SaleMentoringHead saleMentoringHead){
        // Unlike the single-item overload, each sale item takes its headId from the purchase
        // head's relationId, and its accounts from the purchase head with the two swapped:
        // elsAccount is the purchase head's toElsAccount and toElsAccount is its elsAccount.
        List<SaleMentoringItem> saleMentoringItems = new ArrayList<>();
        purchaseMentoringItems.forEach(purchaseMentoringItem -> {
            SaleMentoringItem item = new SaleMentoringItem();
            BeanUtils.copyProperties(purchaseMentoringItem, item);
            item.setId(null);
            item.setRelationId(purchaseMentoringItem.getId());
            item.setHeadId(purchaseMentoringHead.getRelationId());
            item.setElsAccount(purchaseMentoringHead.getToElsAccount());
            item.setToElsAccount(purchaseMentoringHead.getElsAccount());
            item.setViewStatus("0");
            saleMentoringItems.add(item);
        });
        SpringContextUtils.getBean(SaleMentoringItemService.class).saveBatch(saleMentoringItems);

        if(StrUtil.isBlank(saleMentoringHead.getRelationId())) {
            saleMentoringHead.setRelationId(purchaseMentoringHead.getId());
        }
        saleMentoringHead.setMentoringTimes(purchaseMentoringHead.getMentoringTimes());
        if(saleMentoringHead.getUnreadTimes() == null) {
            saleMentoringHead.setUnreadTimes(1);
        }else {
            saleMentoringHead.setUnreadTimes(saleMentoringHead.getUnreadTimes() + 1);
        }
        this.saleMentoringHeadMapper.updateById(saleMentoringHead);
    }

    /**
     * 发送给供应商
     */
    public void sendToSupplier(PurchaseMentoringHead purchaseMentoringHead, PurchaseMentoringItem purchaseMentoringItem,List<PurchaseAttachmentDTO> attachments, Map<String, String> suppliers){
        // A null or empty supplier map sends nothing.
        if(suppliers == null || suppliers.size() <= 0) {
            return ;
        }
        Set<String> toElsAccounts = suppliers.keySet();
        // The keys are copied into a separate, modifiable list because saveSaleMentoring removes
        // accounts from it.
        List<String> recevieAccountList = new ArrayList<>(toElsAccounts);
        // saveSaleMentoring removes every account whose existing sale head it updates, so the
        // message afterwards goes only to the accounts that received a newly created sale head.
        saveSaleMentoring(purchaseMentoringHead, purchaseMentoringItem, recevieAccountList, suppliers, attachments);

        // 发送消息
        super.sendMessage(TenantContext.getTenant(), "mentoring", "reply", purchaseMentoringHead.getId(), "mentoringBusDataServiceImpl", recevieAccountList);
    }

    /**
     * 供应商端新增或修改数据
     * @param purchaseMentoringHead
     * @param purchaseMentoringItem
     * @param toELsAccountList
     * @param suppliers
     */
    public void saveSaleMentoring(PurchaseMentoringHead purchaseMentoringHead, PurchaseMentoringItem purchaseMentoringItem, List<String> toELsAccountList, Map<String, String> suppliers,List<PurchaseAttachmentDTO> attachments){
        // 本身供应商存在则先修改
        SaleMentoringHead mentoringHead = this.saleMentoringHeadMapper.selectById(purchaseMentoringHead.getRelationId());
        // If the linked sale head belongs to one of the targets, it is updated and that account is
        // dropped; for example, targets [A, B, C] with a linked head owned by B leave [A, C].
        if(mentoringHead != null && toELsAccountList.contains(mentoringHead.getElsAccount())) {
            updateSaleMentoring(purchaseMentoringHead, purchaseMentoringItem, mentoringHead);
            // 从list中去除
            toELsAccountList.remove(mentoringHead.getElsAccount());
        }

        // 更新其他已存在的供应商端问询单
        updateOtherSaleMentoringHeadList(purchaseMentoringHead, purchaseMentoringItem, toELsAccountList);

        //查看供应商是否还有被问询的
        if(CollectionUtils.isEmpty(toELsAccountList)) {
            return ;
        }
        // The accounts left here have no sale head yet, and each one gets a new head below.
        log.info("toELsAccountList:{}", JSONObject.toJSONString(toELsAccountList));
        // 初始关联ID赋值
        List<SaleMentoringHead> saleMentoringHeads = new ArrayList<>();
        toELsAccountList.forEach(toELsAccount -> {
            SaleMentoringHead addMentoringHead = new SaleMentoringHead();
            // Each new head copies the purchase head's properties with the id cleared and the
            // accounts swapped, takes its supplier name from the map and starts with one unread
            // reply.
            BeanUtils.copyProperties(purchaseMentoringHead, addMentoringHead);
            addMentoringHead.setId(null);
            addMentoringHead.setElsAccount(toELsAccount);
            addMentoringHead.setToElsAccount(purchaseMentoringHead.getElsAccount());
            addMentoringHead.setSupplierName(suppliers.get(toELsAccount));
            // 设置关联的问询单ID
            addMentoringHead.setRelationId(purchaseMentoringHead.getId());
            addMentoringHead.setUnreadTimes(1);
            saleMentoringHeads.add(addMentoringHead);
        });
        // The heads are batch-saved before the items are built because handleSaleMentoringItem
        // reads each new head's id for the item's headId.
        SpringContextUtils.getBean(SaleMentoringHeadService.class).saveBatch(saleMentoringHeads);

        List<SaleMentoringItem> itemList = new ArrayList<>();
        saleMentoringHeads.forEach(e -> {
            SaleMentoringItem item = handleSaleMentoringItem(e, purchaseMentoringItem);
            itemList.add(item);

            // 保存附件
            saveSaleAttachments(attachments, e);
        });
        SpringContextUtils.getBean(SaleMentoringItemService.class).saveBatch(itemList);
    }

    /**
     * Every sale head returned by selectWithoutElsAccountSaleMentoringList is given the reply
     * item, and its account is removed from the list so no second head is created for it.
     */
    private void updateOtherSaleMentoringHeadList( PurchaseMentoringHead purchaseMentoringHead, PurchaseMentoringItem purchaseMentoringItem, List<String> toELsAccountList){
        // 更新查询到的其他供应商端问询单，并从待新增列表中去除
        List<SaleMentoringHead> saleMentoringHeadList = saleMentoringHeadMapper.selectWithoutElsAccountSaleMentoringList(purchaseMentoringHead);
        log.info("saleMentoringHeadList:{}, getRelationId:{}, getId:{}", JSONObject.toJSONString(saleMentoringHeadList), purchaseMentoringHead.getRelationId(), purchaseMentoringHead.getId());
        if(CollectionUtils.isEmpty(saleMentoringHeadList)){
            return;
        }
        saleMentoringHeadList.forEach(saleMentoringHead -> {
            updateSaleMentoring(purchaseMentoringHead, purchaseMentoringItem, saleMentoringHead);
            toELsAccountList.remove(saleMentoringHead.getElsAccount());
        });
    }

    /**
     * 保存附件
     * @param attachments
     * @param mentoringHead
     */
    private void saveSaleAttachments(List<PurchaseAttachmentDTO> attachments, SaleMentoringHead mentoringHead) {
        // The purchase attachments are marked sent ("1") and written back, then copied into sale
        // attachments whose id is cleared, whose relationId and headId point to the sale head,
        // whose account is the sale head's, and whose deleted flag is 0. Because this runs once
        // per new sale head, the write-back repeats for each head.
        if(CollectionUtils.isEmpty(attachments)) {
            return ;
        }

        attachments.forEach(e -> e.setSendStatus("1"));
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).updateAttachmentBatchById(attachments); // 保存采购端附件信息
        List<SaleAttachmentDTO> saleAttachments = new ArrayList<>();
        for(PurchaseAttachmentDTO purchaseAttachment : attachments) {
            SaleAttachmentDTO attachment = new SaleAttachmentDTO();
            BeanUtils.copyProperties(purchaseAttachment, attachment);
            attachment.setId(null);
            attachment.setRelationId(mentoringHead.getId());
            attachment.setElsAccount(mentoringHead.getElsAccount());
            attachment.setHeadId(mentoringHead.getId());
            attachment.setDeleted(CommonConstant.DEL_FLAG_0);
            saleAttachments.add(attachment);
        }

        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachments); // 保存供应商附件
    }

    /**
     * 供应商端新增或修改数据
     * @param purchaseMentoringHead
     * @param purchaseMentoringItems
     * @param toELsAccount
     * @param supplierName
     */
    public void saveSaleMentoring(PurchaseMentoringHead purchaseMentoringHead, List<PurchaseMentoringItem> purchaseMentoringItems, String toELsAccount, String supplierName,List<PurchaseAttachmentDTO> attachments){
        // 本身供应商存在则先修改
        SaleMentoringHead mentoringHead = this.saleMentoringHeadMapper.selectById(purchaseMentoringHead.getRelationId());
        // Both branches need a sale head found by relationId: if it belongs to toELsAccount, every
        // given item is appended to it; if it belongs to another account, a new head is created
        // for toELsAccount; if no head is found, nothing is written.
        if(mentoringHead != null && toELsAccount.equals(mentoringHead.getElsAccount())) {
            updateSaleMentoring(purchaseMentoringHead, purchaseMentoringItems, mentoringHead);
        }

        // 否则新增
        if(mentoringHead != null && !toELsAccount.equals(mentoringHead.getElsAccount())) {
            // The new head is built the same way as in the map-based overload, and it is inserted
            // before its items so that its id can serve as their headId.
            SaleMentoringHead addMentoringHead = new SaleMentoringHead();
            BeanUtils.copyProperties(purchaseMentoringHead, addMentoringHead);
            addMentoringHead.setId(null);
            addMentoringHead.setElsAccount(toELsAccount);
            addMentoringHead.setToElsAccount(purchaseMentoringHead.getElsAccount());
            addMentoringHead.setSupplierName(supplierName);
            // 设置关联的问询单ID
            addMentoringHead.setRelationId(purchaseMentoringHead.getId());
            addMentoringHead.setUnreadTimes(1);
            this.saleMentoringHeadMapper.insert(addMentoringHead);

            List<SaleMentoringItem> saleMentoringItems = new ArrayList<>();
            purchaseMentoringItems.forEach(purchaseMentoringItem -> {
                SaleMentoringItem item = handleSaleMentoringItem(addMentoringHead, purchaseMentoringItem);
                saleMentoringItems.add(item);
            });
            SpringContextUtils.getBean(SaleMentoringItemService.class).saveBatch(saleMentoringItems);

            // 保存附件
            saveSaleAttachments(attachments, addMentoringHead);
        }
    }

    /**
     * 处理问询详情数据
     * @param mentoringHead
     * @param purchaseMentoringItem
     * @return
     */
    private SaleMentoringItem handleSaleMentoringItem(SaleMentoringHead mentoringHead, PurchaseMentoringItem purchaseMentoringItem){
        // Builds an unsaved sale item whose relationId points back to the purchase item and whose
        // head and account fields come from the given sale head; viewStatus "0" marks it unviewed.
        SaleMentoringItem item = new SaleMentoringItem();
        BeanUtils.copyProperties(purchaseMentoringItem, item);
        item.setId(null);
        item.setRelationId(purchaseMentoringItem.getId());
        item.setHeadId(mentoringHead.getId());
        item.setElsAccount(mentoringHead.getElsAccount());
        item.setToElsAccount(mentoringHead.getToElsAccount());
        item.setViewStatus("0");
        return item;
    }

    @Override
    public void addMentoringInfoForSupplier(String businessType, String businessNumber, String toElsAccount, String supplierName) {
        // Loads this tenant's purchase heads for the business type and number; when there are
        // none, nothing is done.
        List<PurchaseMentoringHead> heads = this.purchaseMentoringHeadMapper.getByKey(TenantContext.getTenant(), businessType, businessNumber);
        if(CollectionUtils.isEmpty(heads)) {
            return ;
        }
        // Heads with a mentoring object other than QUESTIONER are kept, and QUESTIONER heads are
        // kept only when they are addressed to this supplier account.
        List<PurchaseMentoringHead> collect = heads.stream()
        // 对于指定供应商的进行过滤
        .filter(e -> !MentoringObjectEnum.QUESTIONER.getValue().equals(e.getMentoringObject()) || toElsAccount.equals(e.getToElsAccount()))
        .collect(Collectors.toList());
        if(CollectionUtils.isEmpty(collect)) {
            return ;
        }

        collect.forEach(e -> {
            List<PurchaseMentoringItem> items = this.purchaseMentoringItemMapper.selectByMainId(e.getId());
            List<PurchaseAttachmentDTO> attachments = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)
                        .selectByMainId(e.getId());
            // Only answered items ("1", the status savePurchaseMentoringItem sets) are sent; a
            // head with none is skipped, since return inside the lambda moves on to the next head.
            List<PurchaseMentoringItem> collect1 = items.stream().filter(item -> item.getAnswerStatus().equals("1"))
            .collect(Collectors.toList());
            if(CollectionUtils.isEmpty(collect1)) {
                return ;
            }

            this.saveSaleMentoring(e, collect1, toElsAccount, supplierName, attachments);
        });
    }

    @Override
    public JSONObject getDataById(String id) {
        // Returns null when no head exists; otherwise the head, with its items, goes through
        // DictTranslateService.parseJson using default parameters.
        PurchaseMentoringHeadVO messageById = getMessageById(id);
        if (messageById == null) {
            return null;
        }
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(messageById, new DictTranslateAspectParam());
    }

    private PurchaseMentoringHeadVO getMessageById(String id) {
        PurchaseMentoringHead head = this.getById(id);
        if (head == null) {
            return null;
        }
        PurchaseMentoringHeadVO headVO = new PurchaseMentoringHeadVO();
        BeanUtils.copyProperties(head, headVO);
        // The item list is loaded by head id and attached to the view object, so the JSON includes
        // the items.
        List<PurchaseMentoringItem> items = purchaseMentoringItemMapper.selectByMainId(id);
        headVO.setPurchaseMentoringItemList(items);
        return headVO;
    }

}
