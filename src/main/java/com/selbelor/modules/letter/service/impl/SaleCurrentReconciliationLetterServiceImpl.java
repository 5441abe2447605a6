/*
 * Manages supplier-side current-account reconciliation letters: it saves, updates and deletes a
 * letter head with its items and attachments, and publishes letters to the purchasing counterpart.
 * Every save or update writes the head first, then deletes and re-inserts the children through
 * insertData, which links them to the head id. Publishing, single or batch, requires status "2"
 * and moves the letter to "3". It then copies the supplier figures, items and attachments onto the
 * matching purchase-side letter in sendPurchase and persists the sale head. Single publishing also
 * records a total-mismatch item, sends a platform message and a DING notification.
 */
package com.selbelor.modules.letter.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.letter.entity.PurchaseCurrentReconciliationLetter;
import com.selbelor.modules.letter.entity.PurchaseCurrentReconciliationLetterItem;
import com.selbelor.modules.letter.entity.SaleCurrentReconciliationLetter;
import com.selbelor.modules.letter.entity.SaleCurrentReconciliationLetterItem;
import com.selbelor.modules.letter.mapper.PurchaseCurrentReconciliationLetterItemMapper;
import com.selbelor.modules.letter.mapper.SaleCurrentReconciliationLetterItemMapper;
import com.selbelor.modules.letter.mapper.SaleCurrentReconciliationLetterMapper;
import com.selbelor.modules.letter.service.PurchaseCurrentReconciliationLetterService;
import com.selbelor.modules.letter.service.SaleCurrentReconciliationLetterService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.system.enums.DINGInitializeAccountEnum;
import com.selbelor.modules.system.service.DINGInitializaAccountService;
import com.selbelor.modules.system.vo.DINGGInitializeAccountVo;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description: 销售方往来对账函
 */
@Service
public class SaleCurrentReconciliationLetterServiceImpl extends BaseServiceImpl<SaleCurrentReconciliationLetterMapper, SaleCurrentReconciliationLetter> implements SaleCurrentReconciliationLetterService {

    /**
     * Used only to record failures of the DING notification in punish, which are deliberately not
     * rethrown.
     */
    private static final Logger log = LoggerFactory.getLogger(SaleCurrentReconciliationLetterServiceImpl.class);

    @Autowired
    private SaleCurrentReconciliationLetterMapper saleCurrentReconciliationLetterMapper;
    @Autowired
    private SaleCurrentReconciliationLetterItemMapper saleCurrentReconciliationLetterItemMapper;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    @Lazy
    private PurchaseCurrentReconciliationLetterService purchaseCurrentReconciliationLetterService;

    @Autowired
    private PurchaseCurrentReconciliationLetterItemMapper purchaseCurrentReconciliationLetterItemMapper;

    @Autowired
    private DINGInitializaAccountService dINGInitializaAccountService;

    @Autowired
    @Lazy
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    /**
     * Inserts the head before its children because insertData reads getId() to set every item's
     * and attachment's headId.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(SaleCurrentReconciliationLetter saleCurrentReconciliationLetter,
                         List<SaleCurrentReconciliationLetterItem> saleCurrentReconciliationLetterItemList,List<SaleAttachmentDTO> attachments) {
        // Every new letter gets this same fixed bus account value, whatever the caller supplied.
        saleCurrentReconciliationLetter.setBusAccount("2359110");
        saleCurrentReconciliationLetterMapper.insert(saleCurrentReconciliationLetter);
        super.setHeadDefaultValue(saleCurrentReconciliationLetter);
        insertData(saleCurrentReconciliationLetter, saleCurrentReconciliationLetterItemList, attachments);
    }

    /**
     * Recomputes the supplier total and conform flag only when both supplier figures are present;
     * otherwise the stored values are left as sent. Example: accounts payable 100 plus other
     * payables 20 gives a supplier total of 120, so a totalPayable of 120 sets conform "1" and 115
     * sets "0".
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(SaleCurrentReconciliationLetter saleCurrentReconciliationLetter, List<SaleCurrentReconciliationLetterItem> saleCurrentReconciliationLetterItemList
    , List<SaleAttachmentDTO> attachments) {
        //更新
        BigDecimal supplierAccountsPayable = saleCurrentReconciliationLetter.getSupplierAccountsPayable();
        BigDecimal supplierOtherPayable = saleCurrentReconciliationLetter.getSupplierOtherPayables();
        if(null != supplierAccountsPayable && null != supplierOtherPayable){
            BigDecimal supplierTotalPayable = supplierAccountsPayable.add(supplierOtherPayable);
            //供应商总应付
            saleCurrentReconciliationLetter.setSupplierTotalPayable(supplierTotalPayable);
            //合计金额不一致
            BigDecimal totalPayable = saleCurrentReconciliationLetter.getTotalPayable();
            // compareTo ignores scale, so 120.0 and 120.00 count as equal, unlike equals.
            if(totalPayable.compareTo(supplierTotalPayable) != 0){
                saleCurrentReconciliationLetter.setConform("0");
            }else{
                saleCurrentReconciliationLetter.setConform("1");
            }
        }

        // Items and attachments are replaced wholesale rather than merged, so the lists passed in
        // become the complete new children; an empty item list leaves the letter with no items.
        saleCurrentReconciliationLetterMapper.updateById(saleCurrentReconciliationLetter);
        //1.先删除子表数据
        saleCurrentReconciliationLetterItemMapper.deleteByMainId(saleCurrentReconciliationLetter.getId());
        invokeBaseRpcService.deleteSaleAttachmentByMainId(saleCurrentReconciliationLetter.getId());
        //2.子表数据重新插入
        insertData(saleCurrentReconciliationLetter, saleCurrentReconciliationLetterItemList, attachments);
    }

    /**
     * Stamps the head id and system parameters from the head onto each child before batch
     * insertion. A null or empty item list is skipped, but attachments is iterated directly, so
     * callers must pass a list, possibly empty.
     */
    private void insertData(SaleCurrentReconciliationLetter saleCurrentReconciliationLetter, List<SaleCurrentReconciliationLetterItem> saleCurrentReconciliationLetterItemList, List<SaleAttachmentDTO> attachments) {
        //子表赋值
        if(!CollectionUtils.isEmpty(saleCurrentReconciliationLetterItemList)){
            for(SaleCurrentReconciliationLetterItem entity:saleCurrentReconciliationLetterItemList){
                //外键设置
                entity.setHeadId(saleCurrentReconciliationLetter.getId());
                SysUtil.setSysParam(entity,saleCurrentReconciliationLetter);
            }
            if (!saleCurrentReconciliationLetterItemList.isEmpty()) {
                saleCurrentReconciliationLetterItemMapper.insertBatchSomeColumn(saleCurrentReconciliationLetterItemList);
            }
        }

        for (SaleAttachmentDTO entity : attachments) {
            //外键设置
            entity.setHeadId(saleCurrentReconciliationLetter.getId());
            SysUtil.setSysParam(entity,saleCurrentReconciliationLetter);
        }
        if (!attachments.isEmpty()) {
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(attachments);
        }
    }

    /**
     * Deletes items, then the head, then the attachments by the same id inside one transaction.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        saleCurrentReconciliationLetterItemMapper.deleteByMainId(id);
        saleCurrentReconciliationLetterMapper.deleteById(id);
        invokeBaseRpcService.deleteSaleAttachmentByMainId(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // The mapper's deleteByMainId and the attachment RPC take a String id, while deleteById
        // accepts the Serializable id as is.
        for(Serializable id:idList){
            saleCurrentReconciliationLetterItemMapper.deleteByMainId(id.toString());
            saleCurrentReconciliationLetterMapper.deleteById(id);
            invokeBaseRpcService.deleteSaleAttachmentByMainId(id.toString());
        }
    }

    /**
     * Only a letter in status "2" may be published; any other status aborts with the letter number
     * in the message. The stored items and attachments are then replaced by the supplied ones
     * plus, when totals differ, a generated difference item. The result is synchronised to the
     * purchase side before the message and notification are sent.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void punish(SaleCurrentReconciliationLetter saleCurrentReconciliationLetter, List<SaleCurrentReconciliationLetterItem> saleCurrentReconciliationLetterItemList,List<SaleAttachmentDTO> attachments) {
        String status = saleCurrentReconciliationLetter.getStatus();
        if(!status.equals("2")){
            throw new ELSBootException(saleCurrentReconciliationLetter.getReconciliationLetterNumber() + "单据，不符合可发布状态，不允许发布");
        }

        // Set only in memory here; it reaches the database through updateById at the end of
        // sendPurchase.
        saleCurrentReconciliationLetter.setStatus("3");
        saleCurrentReconciliationLetterItemMapper.deleteByMainId(saleCurrentReconciliationLetter.getId());
        invokeBaseRpcService.deleteSaleAttachmentByMainId(saleCurrentReconciliationLetter.getId().toString());

        //合计金额不一致时，添加差异项
        BigDecimal totalPayable = saleCurrentReconciliationLetter.getTotalPayable();
        BigDecimal supplierTotalPayable = saleCurrentReconciliationLetter.getSupplierTotalPayable();
        // Compares the buyer's total with the supplier's total as stored on the head. Unlike
        // updateMain, it does not recompute the supplier total first.
        if (totalPayable.compareTo(supplierTotalPayable) != 0) {
            saleCurrentReconciliationLetter.setConform("0");
            // copyProperties copies every same-named property of the head, including account
            // fields, onto the new item. The item then records the buyer's total as its before
            // value under the difference term.
            SaleCurrentReconciliationLetterItem item = new SaleCurrentReconciliationLetterItem();
            BeanUtils.copyProperties(saleCurrentReconciliationLetter, item);
            item.setHeadId(saleCurrentReconciliationLetter.getId());
            //差异项
            item.setDifferenceTerm("合计金额");
            item.setBeforeTerm(totalPayable);
            item.setCreateTime(new Date());
            item.setUpdateTime(new Date());
            // Appended to the caller's list so that both insertData and sendPurchase see the
            // difference item.
            saleCurrentReconciliationLetterItemList.add(item);
        }else{
            saleCurrentReconciliationLetter.setConform("1");
        }
        insertData(saleCurrentReconciliationLetter, saleCurrentReconciliationLetterItemList, attachments);
        //同步数据
        sendPurchase(saleCurrentReconciliationLetter,saleCurrentReconciliationLetterItemList,attachments);

        //发布
        Map<String, JSONObject> urlParamter = new HashMap<>();
        // The payload names the purchase-side letter through relationId, which sendPurchase also
        // uses as the purchase head id, and it is keyed by the receiving account.
        JSONObject parmaterObj = new JSONObject();
        // 发送id
        parmaterObj.put("businessId", saleCurrentReconciliationLetter.getRelationId());
        // 当前发送单据类型
        parmaterObj.put("businessType", "reconciliationLetter");
        // 接收方账号对应的参数
        urlParamter.put(saleCurrentReconciliationLetter.getToElsAccount(), parmaterObj);
        // fbk1 is used as the receiver's sub-account both for this lookup and for the DING
        // notification below.
        String subAccount = saleCurrentReconciliationLetter.getFbk1();
        //查询接收方子账号
        ElsSubAccountDTO elsSubAccountDTO = supplierInvokeAccountRpcService.getAccount(saleCurrentReconciliationLetter.getToElsAccount(), subAccount);
        // These fields are set after sendPurchase has already called updateById, so they only
        // travel with the message and are not saved by this method.
        saleCurrentReconciliationLetter.setUserName(elsSubAccountDTO.getRealname());
        saleCurrentReconciliationLetter.setUserEmail(elsSubAccountDTO.getEmail());
        sendMsg(saleCurrentReconciliationLetter, urlParamter, "reconciliationLetter", "publishSupplier");
        //钉钉推送消息
        try {
            // Any exception is caught and logged, so a notification failure neither aborts the
            // publish nor rolls back the transaction.
            dINGInitializaAccountService.sendMsgDingTalk(new DINGGInitializeAccountVo(
                    DINGInitializeAccountEnum.LETTER_PUNISH.getType(),
                    saleCurrentReconciliationLetter.getReconciliationLetterNumber(),
                    // 采购商登录账户
                    saleCurrentReconciliationLetter.getFbk1(),
                    saleCurrentReconciliationLetter.getSupplierName(),
                    saleCurrentReconciliationLetter.getToElsAccount()
            ));
        }catch (Exception e){
            log.info(e.getMessage());
        }
    }

    /**
     * 消息推送
     */
    private void sendMsg(SaleCurrentReconciliationLetter saleCurrentReconciliationLetter, Map<String, JSONObject> receiveParamMap, String businessModule, String operateType) {
        // Passes the letter's own account as sender and its toElsAccount as receiver to the base
        // class message sender.
        super.sendMsg(saleCurrentReconciliationLetter.getElsAccount(), saleCurrentReconciliationLetter.getToElsAccount(),
                saleCurrentReconciliationLetter, receiveParamMap, businessModule, operateType);
    }

    /**
     * Finds the purchase head by the receiving account and the shared letter number, then
     * overwrites its supplier figures, conform flag and status "3". Next it replaces that head's
     * items and attachments with copies of the sale-side ones, and finally persists the sale head,
     * including any status change made by the caller.
     */
    void sendPurchase(SaleCurrentReconciliationLetter letter,List<SaleCurrentReconciliationLetterItem> itemList,List<SaleAttachmentDTO> attachments){
        UpdateWrapper<PurchaseCurrentReconciliationLetter> purchaseHeadWrapper = new UpdateWrapper<>();
        purchaseHeadWrapper.eq("els_account",letter.getToElsAccount());
        purchaseHeadWrapper.eq("reconciliation_letter_number",letter.getReconciliationLetterNumber());
        purchaseHeadWrapper.set("supplier_accounts_payable",letter.getSupplierAccountsPayable());
        purchaseHeadWrapper.set("supplier_other_payables",letter.getSupplierOtherPayables());
        purchaseHeadWrapper.set("supplier_total_payable",letter.getSupplierTotalPayable());
        purchaseHeadWrapper.set("is_conform",letter.getConform());
        //单据状态
        purchaseHeadWrapper.set("status","3");
        purchaseCurrentReconciliationLetterService.update(purchaseHeadWrapper);
        //采购删除明细和附件
        purchaseCurrentReconciliationLetterItemMapper.deleteByMainId(letter.getRelationId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(letter.getRelationId());
        //采购插入数据
        sendPurchaseItem(itemList,attachments,letter);

        //更新单据状态
        this.updateById(letter);
    }

    /**
     * Converts sale children into purchase children by property copy and re-parents them under the
     * purchase head id. Empty or null lists insert nothing.
     */
    void sendPurchaseItem(List<SaleCurrentReconciliationLetterItem> itemList,List<SaleAttachmentDTO> attachments,SaleCurrentReconciliationLetter saleHead){
        //子表赋值
        if(!CollectionUtils.isEmpty(itemList)) {
            List<PurchaseCurrentReconciliationLetterItem> purchaseItemList = new ArrayList<>();
            for(SaleCurrentReconciliationLetterItem entity:itemList){
                PurchaseCurrentReconciliationLetterItem purchaseItem = new PurchaseCurrentReconciliationLetterItem();
                BeanUtils.copyProperties(entity,purchaseItem);
                // Accounts are swapped so the purchase item is owned by the receiving account and
                // points back to the supplier.
                purchaseItem.setElsAccount(entity.getToElsAccount());
                purchaseItem.setToElsAccount(entity.getElsAccount());
                purchaseItem.setHeadId(saleHead.getRelationId());
                //关联销售方明细ID
                purchaseItem.setRelationId(entity.getId());
                purchaseItemList.add(purchaseItem);
            }
            if(!purchaseItemList.isEmpty()){
                purchaseCurrentReconciliationLetterItemMapper.insertBatchSomeColumn(purchaseItemList);
            }
        }
        if (!CollectionUtils.isEmpty(attachments)) {
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = new ArrayList<>();
            for (SaleAttachmentDTO attachment : attachments) {
                PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
                BeanUtils.copyProperties(attachment, purchaseAttachmentDTO);
                //关联销售方附件ID
                purchaseAttachmentDTO.setRelationId(attachment.getId());
                // Unlike items, attachments keep the supplier's account rather than being swapped.
                purchaseAttachmentDTO.setElsAccount(saleHead.getElsAccount());
                purchaseAttachmentDTO.setHeadId(saleHead.getRelationId());
                // The copied id is cleared so the inserted record gets its own id; the sale
                // attachment's id survives only in relationId.
                purchaseAttachmentDTO.setId(null);
                purchaseAttachmentDTOList.add(purchaseAttachmentDTO);
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentDTOList);
        }
    }


    /**
     * Checks every selected letter before publishing any, so one letter outside status "2" rejects
     * the whole batch with all offending numbers listed. Each letter is then synchronised using
     * its stored items and attachments. This path adds no difference item and sends no messages.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void punishBatch(List<String> idList) {
        if(CollectionUtils.isEmpty(idList)){
            throw new ELSBootException("请选择单据进行发布");
        }
        // Ids with no matching row are dropped by listByIds; if none match, nothing is published
        // and no error is raised.
        List<SaleCurrentReconciliationLetter> headList = this.listByIds(idList);
        if(!CollectionUtils.isEmpty(headList)){
            StringBuffer sb = new StringBuffer();
            for (SaleCurrentReconciliationLetter letter : headList) {
                String status = letter.getStatus();
                if (!status.equals("2")) {
                    sb.append(letter.getReconciliationLetterNumber() + "单据,");
                }
            }
            if(!StringUtils.isEmpty(sb)){
                throw new ELSBootException(sb + "不符合可发布状态，不允许发布");
            }
            for (SaleCurrentReconciliationLetter letter : headList) {
                // The new status is persisted by the updateById inside sendPurchase.
                letter.setStatus("3");
                //查询对应的明细和附件
                List<SaleCurrentReconciliationLetterItem> itemList = saleCurrentReconciliationLetterItemMapper.selectByMainId(letter.getId());
                List<SaleAttachmentDTO> attachments = invokeBaseRpcService.selectSaleAttachmentByMainId(letter.getId());
                //同步数据
                sendPurchase(letter, itemList, attachments);
            }
        }
    }

    /**
     * Looks up a single letter by its number within the given account through the mapper.
     */
    @Override
    public SaleCurrentReconciliationLetter selectByMainNumber(String reconciliationLetterNumber, String elsAccount) {
        return baseMapper.selectByMainNumber(reconciliationLetterNumber,elsAccount);
    }
}
