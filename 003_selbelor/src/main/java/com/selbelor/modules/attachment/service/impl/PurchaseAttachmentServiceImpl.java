/*
 * Manages the purchasing side's attachment rows and pushes them to suppliers. sendFile selects the
 * attachments under a head that the given account uploaded, marks them sent, and inserts one
 * supplier-side copy per target head. updateSaleFile moves existing supplier-side rows to new head
 * ids, grouped by uploading account. The remaining methods pass their argument straight to the
 * mapper.
 */
package com.selbelor.modules.attachment.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.SaleAttachment;
import com.selbelor.modules.attachment.mapper.PurchaseAttachmentMapper;
import com.selbelor.modules.attachment.mapper.SaleAttachmentMapper;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.attachment.service.SaleAttachmentService;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 附件子表-采购方
 */
@Service
public class PurchaseAttachmentServiceImpl extends ServiceImpl<PurchaseAttachmentMapper, PurchaseAttachment> implements PurchaseAttachmentService {
    @Autowired
    private SaleAttachmentMapper saleAttachmentMapper;

    @Override
    public void delPurchaseAttachment(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseAttachment(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void sendFile(AttachmentSendVO sendVO) {
        // The default push skips attachments already marked sent.
        sendFile(sendVO,false);
    }

    @Override
    public void sendFile(AttachmentSendVO sendVO,boolean sendAllFlag) {
        String elsAccount = sendVO.getElsAccount(); // 推送的企业Code
        List<PurchaseAttachment> attachmentList = baseMapper.selectByMainId(sendVO.getHeadId());
        // An attachment qualifies if sendVO's account uploaded it and either sendAllFlag is true
        // or its sendStatus is not "1". With the flag set, attachments already sent are sent
        // again.
        List<PurchaseAttachment> needSendList = attachmentList.parallelStream()
                .filter(attachment -> sendAllFlag ||!"1".equals(attachment.getSendStatus()))
                .filter(attachment -> elsAccount.equals(attachment.getUploadElsAccount()))
                .collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(needSendList)){
            // Status is set before the copies are made, so each supplier copy also carries
            // sendStatus "1". This update runs even when toSend is null or empty, so attachments
            // can be marked sent with no copy created.
            needSendList.forEach(attachment -> attachment.setSendStatus("1"));
            this.updateBatchById(needSendList);
            List<SaleAttachment> insertSaleList = new ArrayList<>();
            // toSend maps supplier head id to supplier account, and each pair gets a copy of every
            // qualifying attachment. For example, 2 heads and 3 attachments give 6 rows.
            Map<String, String> toSend = sendVO.getToSend() == null ? new ConcurrentHashMap<>() : sendVO.getToSend();
            for (String saleHeadId : toSend.keySet()) {
                String saleElsAccount = toSend.get(saleHeadId);
                for (PurchaseAttachment purchaseAttachment : needSendList) {
                    SaleAttachment saleAttachment = new SaleAttachment();
                    BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
                    // A fresh id replaces the one copied from the purchase row, and relationId
                    // keeps the link back to that row.
                    saleAttachment.setId(IdWorker.getIdStr());
                    saleAttachment.setElsAccount(saleElsAccount);
                    saleAttachment.setRelationId(purchaseAttachment.getId());
                    saleAttachment.setHeadId(saleHeadId);
                    insertSaleList.add(saleAttachment);
                }
            }
            if (!insertSaleList.isEmpty()) {
                // The sale service is looked up from the Spring context at call time rather than
                // injected as a field.
                SaleAttachmentService saleAttachmentService = SpringContextUtils.getBean(SaleAttachmentService.class);
                saleAttachmentService.saveBatch(insertSaleList);
            }
        }
    }

    @Override
    public List<PurchaseAttachment> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        this.baseMapper.deleteByMainId(mainId);
    }

    @Override
    public void updateSaleFile(AttachmentSendVO sendVO) {
        // Rows are read under sendVO's head id. For each entry of new head id and account, the
        // rows that account uploaded are moved to that head, with one update per row. A row
        // matched by several entries ends under the last entry iterated.
        List<SaleAttachment> attachmentList = saleAttachmentMapper.selectByMainId(sendVO.getHeadId());
        if(!attachmentList.isEmpty()){
            Map<String, String> sendMap = sendVO.getToSend();
            for(String id: sendMap.keySet()){
                String elsAccount = sendMap.get(id);
                List<SaleAttachment> list = attachmentList.stream().filter(o -> o.getUploadElsAccount().equals(elsAccount)).collect(Collectors.toList());
                for(SaleAttachment attachment : list){
                    attachment.setHeadId(id);
                    saleAttachmentMapper.updateById(attachment);
                }
            }
        }
    }
}
