/*
 * Manages buyer-side clarification records in bidding and publishes them to suppliers. Publishing
 * stores the record as sent, inserting or updating it. It then asks a SendToSupplierService,
 * chosen by business type, for the supplier accounts. For each account it writes a sale-side copy
 * of the record and its attachments, then sends one "clarification"/"publish" message to all those
 * accounts. addClarificationInfoForSupplier replays every clarification already stored for a
 * business to one supplier, after adding that supplier's mentoring info. getDataById returns one
 * record as dictionary-translated JSON.
 */
package com.selbelor.modules.bidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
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
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.bidding.entity.PurchaseClarificationInfo;
import com.selbelor.modules.bidding.entity.SaleClarificationInfo;
import com.selbelor.modules.bidding.mapper.PurchaseClarificationInfoMapper;
import com.selbelor.modules.bidding.service.PurchaseClarificationInfoService;
import com.selbelor.modules.bidding.service.PurchaseMentoringHeadService;
import com.selbelor.modules.bidding.service.SaleClarificationInfoService;
import com.selbelor.modules.bidding.service.SendToSupplierService;
import com.selbelor.modules.bidding.vo.PurchaseClarificationInfoVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Buyer clarification service; the inherited baseMapper and sendMessage come from BaseServiceImpl.
 */
@Slf4j
@Service
public class PurchaseClarificationInfoServiceImpl extends BaseServiceImpl<PurchaseClarificationInfoMapper, PurchaseClarificationInfo> implements PurchaseClarificationInfoService {

    /**
     * Persists the supplier-side copies built in saveSaleClarification.
     */
    @Autowired
    private SaleClarificationInfoService saleClarificationInfoService;
    /**
     * Used for the tenant-scoped lookup of all clarifications of one business.
     */
    @Autowired
    private PurchaseClarificationInfoMapper purchaseClarificationInfoMapper;
    /**
     * Used only by addClarificationInfoForSupplier, which adds mentoring info before copying
     * clarifications.
     */
    @Autowired
    private PurchaseMentoringHeadService purchaseMentoringHeadService;

    /**
     * 添加澄清
     *
     * @param purchaseClarificationInfo 澄清表头数据
     * @param attachments               附件
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void savePurchaseClarificationInfo(PurchaseClarificationInfo purchaseClarificationInfo, List<PurchaseAttachmentDTO> attachments) {
        // relationId gets a fresh generated id of its own, while sale copies later point their
        // relationId at this record's id.
        purchaseClarificationInfo.setRelationId(IdWorker.getIdStr());
        // The buyer name comes from the logged-in user's company, so a login session is required.
        purchaseClarificationInfo.setPurchaseName(SysUtil.getLoginUser().getCompanyName());
        // Drafts default to send status "0"; publish sets "1" beforehand, so the blank check keeps
        // it.
        if (StrUtil.isBlank(purchaseClarificationInfo.getSendStatus())) {
            purchaseClarificationInfo.setSendStatus("0");
        }
        // The number comes from the base RPC "clarificationNumber" rule, with the record passed as
        // context; each insert draws a new number.
        String clarificationNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("clarificationNumber", purchaseClarificationInfo);
        purchaseClarificationInfo.setClarificationNumber(clarificationNumber);
        baseMapper.insert(purchaseClarificationInfo);
    }

    /**
     * 修改澄清
     *
     * @param purchaseClarificationInfo 澄清表头数据
     * @param attachments               附件
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updatePurchaseClarificationInfo(PurchaseClarificationInfo purchaseClarificationInfo, List<PurchaseAttachmentDTO> attachments) {
        // updateById returns the affected row count; 0 means nothing was updated, so the call
        // fails and the user is told to refresh.
        int flag = baseMapper.updateById(purchaseClarificationInfo);
        if (flag == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
    }

    /**
     * 根据id删除
     *
     * @param id
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delPurchaseClarificationInfo(String id) {
        // Deletes only the buyer row by key; sale copies made by saveSaleClarification are not
        // removed by this method.
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除
     *
     * @param idList
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchPurchaseClarificationInfo(List<String> idList) {
        // Same as delPurchaseClarificationInfo, applied to every id in the list.
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 发布澄清，保存澄清并发送给供应商
     *
     * @param purchaseClarificationInfo
     * @param attachments
     */
    @Override
    public void publish(PurchaseClarificationInfo purchaseClarificationInfo, List<PurchaseAttachmentDTO> attachments) {
        // The status is set before saving so the insert or update already stores it as sent.
        purchaseClarificationInfo.setSendStatus("1");
        // Later steps read getId() as the sale copies' relationId and the message key, so the
        // saved record must carry its id after this call.
        savePurchaseCharificaton(purchaseClarificationInfo,attachments);
        // The supplier source depends on business type, so each business type resolves its own
        // handler.
        SendToSupplierService send = SendToSupplierServiceFactory.getbusinessTypeService(purchaseClarificationInfo.getBusinessType());
        // Only the map's keys, the supplier accounts, are used downstream.
        Map<String,String> suppliers = send.handleSupplier(purchaseClarificationInfo);
        // With no suppliers the record stays saved as sent, but no sale copies or messages are
        // produced.
        if (CollectionUtils.isEmpty(suppliers)){
            return;
        }
        sendToSupplier(purchaseClarificationInfo, attachments,suppliers);

    }

    //保存采方澄清信息
    private void savePurchaseCharificaton(PurchaseClarificationInfo purchaseClarificationInfo,List<PurchaseAttachmentDTO> attachments){
        // A blank id marks a new record to insert; otherwise it is updated and may fail as stale.
        if (StrUtil.isBlank(purchaseClarificationInfo.getId())){
            savePurchaseClarificationInfo(purchaseClarificationInfo,attachments);
            return;
        }
        updatePurchaseClarificationInfo(purchaseClarificationInfo,attachments);
    }

    /**
     * 发公告，发供应商
     *
     * @param purchaseClarificationInfo
     * @param attachments
     * @param suppliers
     */
    public void sendToSupplier(PurchaseClarificationInfo purchaseClarificationInfo, List<PurchaseAttachmentDTO> attachments, Map<String,String> suppliers) {
        // Repeats publish's empty check because this method is public and can be called directly.
        if (suppliers == null || suppliers.size() <= 0) {
            return;
        }
        //发给供应商
        Set<String> toElsAccounts = suppliers.keySet();
        List<String> recevieAccount = new ArrayList<>();
        Map<String,String> idMap = new HashMap<>();
        // Each supplier gets its own sale record and attachment copies; with 3 accounts, 3 sale
        // records are written and the attachment list is updated 3 times.
        for (String toElsAccount : toElsAccounts) {
            Map<String, String> saleClarificationMap = saveSaleClarification(purchaseClarificationInfo, toElsAccount, attachments);
            log.info("saleClarificationMap:{}",JSONObject.toJSONString(saleClarificationMap));
            idMap.putAll(saleClarificationMap);
            recevieAccount.add(toElsAccount);
        }
        // One message is sent after all copies are saved, keyed by the buyer record id and listing
        // every receiving account.
        super.sendMessage(TenantContext.getTenant(), "clarification", "publish"
                , purchaseClarificationInfo.getId(), "clarificationBusDataServiceImpl",recevieAccount);
    }

    //接收方参数可能不同，key:接收方账号，value:params
    private Map<String, JSONObject> getReceiveParamMap(Map<String, String> idMap) {
        // Builds per-account parameters {"id": saleId}; null or empty input yields an empty map.
        Map<String, JSONObject> receiveParamMap = new ConcurrentHashMap<>();
        if (CollectionUtil.isNotEmpty(idMap)){
            idMap.forEach((key,value)->{
                JSONObject object = new JSONObject();
                object.put("id",value);
                receiveParamMap.put(key,object);
            });
        }
        return receiveParamMap;
    }

    /**
     * 添加单个供应商自寻源的澄清到供应商账户
     *
     * @param businessType
     * @param businessNumber
     * @param toElsAccount
     * @param supplierName
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void addClarificationInfoForSupplier(String businessType, String businessNumber, String toElsAccount, String supplierName) {

        //先为供应商添加辅导信息
        purchaseMentoringHeadService.addMentoringInfoForSupplier(businessType,businessNumber,toElsAccount,supplierName);
        //查询采方所有的澄清
        List<PurchaseClarificationInfo> clarificationInfos = purchaseClarificationInfoMapper.getByKey(TenantContext.getTenant(), businessType, businessNumber);
        // Mentoring info is already added even when no clarification exists.
        if (CollectionUtils.isEmpty(clarificationInfos)){
            return;
        }
        for (PurchaseClarificationInfo purchaseClarificationInfo : clarificationInfos) {
            // Attachments are reloaded per clarification using its id as the main id.
            List<PurchaseAttachmentDTO> attachments = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(purchaseClarificationInfo.getId());
            saveSaleClarification(purchaseClarificationInfo, toElsAccount, attachments);
        }



    }
    /**
     * 保存供应商澄清
     *
     * @param purchaseClarificationInfo
     * @param toElsAccount
     * @param attachments
     */
    public Map<String,String> saveSaleClarification(PurchaseClarificationInfo purchaseClarificationInfo, String toElsAccount, List<PurchaseAttachmentDTO> attachments) {
        // Starts from a full property copy of the buyer record, then overrides identity and
        // ownership fields.
        SaleClarificationInfo saleClarificationInfo = new SaleClarificationInfo();
        BeanUtils.copyProperties(purchaseClarificationInfo, saleClarificationInfo);
        // A new id is needed because the copied id is the buyer record's.
        saleClarificationInfo.setId(IdWorker.getIdStr());
        //供应商关联的采购id
        saleClarificationInfo.setRelationId(purchaseClarificationInfo.getId());
        //主体账户id改为供应商账户
        saleClarificationInfo.setElsAccount(toElsAccount);
        // The account fields are swapped: the supplier owns the copy and toElsAccount points back
        // at the buyer.
        saleClarificationInfo.setToElsAccount(purchaseClarificationInfo.getElsAccount());
        // The copy starts unviewed, with its receive time set to now.
        saleClarificationInfo.setViewStatus("0");
        saleClarificationInfo.setReceiveTime(new Date());
        saleClarificationInfoService.saveSaleClarificationInfo(saleClarificationInfo);
        //采方修改附件保存状态

        if (!CollectionUtils.isEmpty(attachments)) {
            // This mutates the caller's attachment objects, so they carry status "1" back to the
            // caller.
            attachments.forEach(e->e.setSendStatus("1"));
            //发布采方附件
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).updateAttachmentBatchById(attachments);

            //发供应商
            List<SaleAttachmentDTO> saleAttachmentArrayList = new ArrayList<>();
            //需补充headId的采方附件
            List<PurchaseAttachmentDTO> purchaseAttachments = new ArrayList<>();
            for (PurchaseAttachmentDTO purchaseAttachment : attachments) {
                // A blank head id, or the literal "undefined", is replaced with the buyer record
                // id and the attachment is collected into purchaseAttachments.
                if (StrUtil.isBlank(purchaseAttachment.getHeadId()) || (StrUtil.isNotBlank(purchaseAttachment.getHeadId())&&"undefined".equals(purchaseAttachment.getHeadId()))){
                    purchaseAttachment.setHeadId(purchaseClarificationInfo.getId());
                    purchaseAttachments.add(purchaseAttachment);
                }
                // Each buyer attachment becomes a supplier attachment owned by toElsAccount and
                // attached to the new sale record.
                SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
                BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
                // The id is cleared so the insert assigns a new one; relationId keeps the link to
                // the buyer attachment.
                saleAttachment.setId(null);
                saleAttachment.setRelationId(purchaseAttachment.getId());
                saleAttachment.setElsAccount(toElsAccount);
                saleAttachment.setHeadId(saleClarificationInfo.getId());
                saleAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
                saleAttachmentArrayList.add(saleAttachment);
            }
            // One batch insert per supplier; this block runs only for a non-empty list, so the
            // batch is never empty.
            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachmentArrayList);
        }
        // Returns a single entry mapping the supplier account to its new sale record id, e.g.
        // {supplierAccount: saleId}.
        Map<String, String> map = new HashMap<>();
        map.put(saleClarificationInfo.getElsAccount(),saleClarificationInfo.getId());
        return map;
    }

    @Override
    public JSONObject getDataById(String id) {
        // A missing record yields null instead of an empty JSON object.
        PurchaseClarificationInfoVO purchaseClarificationInfoVO = getMessageById(id);
        if (purchaseClarificationInfoVO == null) {
            return null;
        }
        // The VO is turned into JSON with dictionary codes translated, using the service bean
        // looked up from the Spring context.
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(purchaseClarificationInfoVO, new DictTranslateAspectParam());
    }

    private PurchaseClarificationInfoVO getMessageById(String id) {
        // Only the head row is loaded; attachments are not part of this view.
        PurchaseClarificationInfo head = this.getById(id);
        if (head == null) {
            return null;
        }

        PurchaseClarificationInfoVO headVO = new PurchaseClarificationInfoVO();
        // The VO holds a property copy of the entity's fields.
        BeanUtils.copyProperties(head, headVO);
        return headVO;
    }
}
