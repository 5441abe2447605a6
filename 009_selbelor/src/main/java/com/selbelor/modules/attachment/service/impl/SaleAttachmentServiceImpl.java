/*
 * Manages the seller's attachments and mirrors the buyer-side send in the opposite direction.
 * sendFile loads seller attachments under a head id and keeps those uploaded by the sending
 * account whose status is not "1". For each one it inserts a PurchaseAttachment copy under each
 * buyer head in the request's toSend map. toPurchaseAttachment builds unsaved buyer copies of the
 * logged-in account's own uploads for a caller to use. The remaining methods are direct mapper
 * calls.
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

/**
 * @Description: 销售方附件信息表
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
        String elsAccount = sendVO.getElsAccount();

        // sendVO.getElsAccount() must be non-null, because the filter below calls equals on it.
        List<SaleAttachment> saleAttachmentList = this.baseMapper.selectByMainId(sendVO.getHeadId());
        // 仅需发送未发生过且是当前企业上传的
        List<SaleAttachment> needSendList = saleAttachmentList.parallelStream()
                .filter(attachment -> !"1".equals(attachment.getSendStatus()))
                .filter(attachment -> elsAccount.equals(attachment.getUploadElsAccount()))
                .collect(Collectors.toList());

        if(CollectionUtil.isNotEmpty(needSendList)){

            needSendList.forEach(attachment -> attachment.setSendStatus("1"));

            //新增数据
            List<PurchaseAttachment> insertPurchaseList = new ArrayList<>();
            // 收到附件的ID列表
            Map<String,String> toSend = sendVO.getToSend() == null ? new ConcurrentHashMap<>() : sendVO.getToSend();
            // toSend maps buyer head id to buyer account; a null map was replaced by an empty one,
            // in which case no copies are made.
            for(String purchaseHeadId : toSend.keySet()){
                String purchaseElsAccount = toSend.get(purchaseHeadId);
                // One copy is made per attachment per head, so 2 attachments and 2 heads give 4
                // buyer rows.
                for(SaleAttachment saleAttachment : needSendList){
                    PurchaseAttachment purchaseAttachment = new PurchaseAttachment();
                    BeanUtils.copyProperties(saleAttachment,purchaseAttachment);
                    // The id is generated before saving so it can be stored as relationId on both
                    // the copy and its source.
                    purchaseAttachment.setId(IdWorker.getIdStr());
                    purchaseAttachment.setElsAccount(purchaseElsAccount);
                    purchaseAttachment.setRelationId(purchaseAttachment.getId());
                    purchaseAttachment.setHeadId(purchaseHeadId);
                    // With several buyer heads this is overwritten on each pass, leaving the
                    // source holding the id of the last copy made.
                    saleAttachment.setRelationId(purchaseAttachment.getId());
                    insertPurchaseList.add(purchaseAttachment);
                }
            }

            PurchaseAttachmentService purchaseAttachmentService = SpringContextUtils.getBean(PurchaseAttachmentService.class);
            purchaseAttachmentService.saveBatch(insertPurchaseList);

        }
    }

    @Override
    public List<SaleAttachment> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * 销售方附件转为采购方附件
     * @param saleHeadId
     * @return
     */
    @Override
    public List<PurchaseAttachment> toPurchaseAttachment(String saleHeadId) {
        LoginUser user = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        // Without a principal, or with an empty account, the method returns an empty list instead
        // of querying.
        if(user !=null && !StringUtils.isEmpty(user.getElsAccount())){
            // Only attachments that the current account uploaded are converted.
            List<SaleAttachment> saleAttachmentList = baseMapper.selectByMainId(saleHeadId).stream().filter(attachment -> attachment.getUploadElsAccount().equals(user.getElsAccount())).collect(Collectors.toList());
            List<PurchaseAttachment> attachmentList = Lists.newArrayList();
            for(SaleAttachment saleAttachment : saleAttachmentList){
                PurchaseAttachment attachment = new PurchaseAttachment();
                // Nothing is reset after the copy and nothing is saved, so the result carries the
                // seller rows' matching fields for the caller to adjust and persist.
                BeanUtils.copyProperties(saleAttachment,attachment);
                attachmentList.add(attachment);
            }
            return attachmentList;
        }
        return Lists.newArrayList();
    }
}
