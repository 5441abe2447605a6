/*
 * Supplier-side counterpart of the purchase attachment service. sendFile copies the supplier's
 * unsent uploads under a head into purchase-side rows and links each source row to its copy.
 * toPurchaseAttachment converts the logged-in company's uploads into purchase attachments in
 * memory without saving them. The other methods pass their argument straight to the mapper.
 */
package com.selbelor.modules.attachment.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.SaleAttachment;
import com.selbelor.modules.attachment.mapper.SaleAttachmentMapper;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.attachment.service.SaleAttachmentService;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @Description: 供应商附件子表-供应商
 */
@Service
public class SaleAttachmentServiceImpl extends ServiceImpl<SaleAttachmentMapper, SaleAttachment> implements SaleAttachmentService {
    
    @Override
    public void delAttachmentSale(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchAttachmentSale(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void sendFile(AttachmentSendVO sendVO) {
        String elsAccount = sendVO.getElsAccount(); // 推送的企业Code
        List<SaleAttachment> saleAttachmentList = baseMapper.selectByMainId(sendVO.getHeadId());
        // There is no resend option here. Only rows whose sendStatus is not "1" and that sendVO's
        // account uploaded are taken.
        List<SaleAttachment> needSendList = saleAttachmentList.parallelStream()
                .filter(attachment -> !"1".equals(attachment.getSendStatus()))
                .filter(attachment -> elsAccount.equals(attachment.getUploadElsAccount()))
                .collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(needSendList)){
            // Set before copying, so the purchase copies also inherit sendStatus "1".
            needSendList.forEach(attachment -> attachment.setSendStatus("1")); // 设置发送状态为已发送
            List<PurchaseAttachment> insertPurchaseList = new ArrayList<>();
            // Keys are purchase head ids, and values are the purchase account that owns each copy.
            Map<String, String> toSend = sendVO.getToSend() == null ? new ConcurrentHashMap<>() : sendVO.getToSend();
            for (String purchaseHeadId : toSend.keySet()) {
                String purchaseElsAccount = toSend.get(purchaseHeadId);
                for (SaleAttachment saleAttachment : needSendList) {
                    PurchaseAttachment purchaseAttachment = new PurchaseAttachment();
                    BeanUtils.copyProperties(saleAttachment, purchaseAttachment);
                    purchaseAttachment.setId(IdWorker.getIdStr());
                    purchaseAttachment.setElsAccount(purchaseElsAccount);
                    purchaseAttachment.setRelationId(saleAttachment.getId());
                    purchaseAttachment.setHeadId(purchaseHeadId);
                    insertPurchaseList.add(purchaseAttachment);
                    // Each source row stores its copy's id. With several target heads this value
                    // is overwritten each time, so it ends pointing at the copy for the last head
                    // iterated.
                    saleAttachment.setRelationId(purchaseAttachment.getId());
                }
            }
            // The update runs after the loop so that the relationId set above is saved together
            // with sendStatus.
            this.updateBatchById(needSendList);
            // The purchase service is looked up from the Spring context at call time instead of
            // being injected.
            PurchaseAttachmentService purchaseAttachmentService = SpringContextUtils.getBean(PurchaseAttachmentService.class);
            purchaseAttachmentService.saveBatch(insertPurchaseList);
        }
    }

    @Override
    public List<SaleAttachment> selectByMainId(String mainId) {
        return this.baseMapper.selectByMainId(mainId);
    }

    /**
     * 将当前登录企业上传的销售附件转换为采购附件
     * @param mainId
     * @return
     */
    @Override
    public List<PurchaseAttachment> toPurchaseAttachment(String mainId) {

        LoginUser user = SysUtil.getLoginUser();
        // With no login user or no company account, the method returns an empty list without
        // querying.
        if(user == null || StringUtils.isEmpty(user.getElsAccount())){
            return Lists.newArrayList();
        }
        // Keeps only rows whose uploading account equals the login user's company account.
        List<SaleAttachment> saleAttachmentList = baseMapper.selectByMainId(mainId)
                .stream()
                .filter(attachment -> attachment.getUploadElsAccount().equals(user.getElsAccount()))
                .collect(Collectors.toList());
        List<PurchaseAttachment> attachmentList = Lists.newArrayList();

        for (SaleAttachment saleAttachment : saleAttachmentList) {
            PurchaseAttachment attachment = new PurchaseAttachment();
            // copyProperties carries over every same-named field, including id and headId, so the
            // results still hold the supplier rows' keys.
            BeanUtils.copyProperties(saleAttachment,attachment);
            attachmentList.add(attachment);
        }
        return attachmentList;
    }

    @Override
    public void deleteByMainId(String mainId) {
        this.baseMapper.deleteByMainId(mainId);
    }
}
