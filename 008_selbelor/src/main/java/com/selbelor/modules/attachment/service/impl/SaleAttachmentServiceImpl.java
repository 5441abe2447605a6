/*
 * Handles supplier-side attachments and their hand-off to the purchase side. sendFile selects the
 * head's unsent attachments uploaded by the sending account and marks them sent. It then clones
 * each one into a PurchaseAttachment for every target purchase head, links each pair through
 * relationId in both directions, and saves the sale rows again. Finally it bulk-saves the clones
 * through the purchase service taken from the Spring context. toPurchaseAttachment builds unsaved
 * purchase-shaped copies of the current user's own uploads.
 */
package com.selbelor.modules.attachment.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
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

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SaleAttachmentServiceImpl extends ServiceImpl<SaleAttachmentMapper, SaleAttachment> implements SaleAttachmentService {

    @Override
    public void delAttachmentSale(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchAttachmentSale(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void sendFile(AttachmentSendVO sendVO) {
        String elsAccount = sendVO.getElsAccount();
        List<SaleAttachment> saleAttachmentList = baseMapper.selectByMainId(sendVO.getHeadId());
        // sendStatus "1" marks a file as sent, so files already sent are skipped on later calls;
        // elsAccount must be non-null because equals is called on it.
        List<SaleAttachment> needSendList = saleAttachmentList.parallelStream()
                .filter(attachment -> !"1".equals(attachment.getSendStatus())) // 只取未发送的文件
                .filter(attachment -> elsAccount.equals(attachment.getUploadElsAccount())) // 只发送本方上传的文件
                .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(needSendList)) {
            needSendList.forEach(attachment -> attachment.setSendStatus("1"));//修改发送状态
            // Writes the sent status before any clone is built, so the status is stored even when
            // no clone is produced.
            this.updateBatchById(needSendList);

            // 插入采购方附件信息
            List<PurchaseAttachment> insertPurchaseList = new ArrayList<>();
            // Here keys are purchase head ids and values are purchase account values; a null map
            // is treated as empty, which leaves only the status update and an empty saveBatch.
            Map<String, String> toSend = sendVO.getToSend() == null ? new ConcurrentHashMap<>() : sendVO.getToSend();
            for (String purchaseHeadId : toSend.keySet()) {
                String purchaseElsAccount = toSend.get(purchaseHeadId);
                for (SaleAttachment saleAttachment : needSendList) {
                    PurchaseAttachment purchaseAttachment = new PurchaseAttachment();
                    BeanUtils.copyProperties(saleAttachment, purchaseAttachment);
                    // The id is generated now instead of on insert so the sale row can point back
                    // at it below; 3 attachments and 2 map entries give 6 clones.
                    purchaseAttachment.setId(IdWorker.getIdStr());
                    purchaseAttachment.setElsAccount(purchaseElsAccount);
                    purchaseAttachment.setRelationId(saleAttachment.getId()); //关联id
                    purchaseAttachment.setHeadId(purchaseHeadId);
                    insertPurchaseList.add(purchaseAttachment);
                    // With several map entries this is overwritten on each pass, so the sale row
                    // keeps the id of the clone made for the last key iterated.
                    saleAttachment.setRelationId(purchaseAttachment.getId());
                }
            }
            // This second update is needed to store the relationId values set in the loop.
            this.updateBatchById(needSendList);
            PurchaseAttachmentService purchaseAttachmentService = SpringContextUtils.getBean(PurchaseAttachmentService.class);
            purchaseAttachmentService.saveBatch(insertPurchaseList);
        }
    }

    @Override
    public List<SaleAttachment> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public List<PurchaseAttachment> toPurchaseAttachment(String mainId) {
        LoginUser user = (LoginUser)SecurityUtils.getSubject().getPrincipal();
        // With no logged-in user, or an empty account value, an empty list is returned without
        // querying.
        if (user != null && !StringUtils.isEmpty(user.getElsAccount())) {
            List<SaleAttachment> saleAttachmentList = baseMapper.selectByMainId(mainId).stream().filter(attachment -> attachment.getUploadElsAccount().equals(user.getElsAccount()))
                    .collect(Collectors.toList());
            List<PurchaseAttachment> attachmentList = Lists.newArrayList();
            for (SaleAttachment saleAttachment : saleAttachmentList) {
                PurchaseAttachment attachment = new PurchaseAttachment();
                // All matching properties, including the sale id and head id, are copied
                // unchanged; nothing is saved here.
                BeanUtils.copyProperties(saleAttachment, attachment);
                attachmentList.add(attachment);
            }
            return attachmentList;
        }
        return Lists.newArrayList();
    }

    @Override
    public List<SaleAttachment> selectByIds(List<String> ids) {
        return baseMapper.selectWithoutElsAccountByIds(ids);
    }
}
