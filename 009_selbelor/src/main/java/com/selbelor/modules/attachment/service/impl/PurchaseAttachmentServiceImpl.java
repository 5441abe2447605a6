/*
 * Manages the buyer's attachments and copies them to sellers. sendFile loads attachments under a
 * head id and keeps those uploaded by the sending account that are not yet sent, or all of them
 * when sendAllFlag is true. It marks the kept ones sent, saves that, then inserts one
 * SaleAttachment per kept attachment per entry in the request's toSend map. updateSaleFile
 * re-points existing seller attachments to new seller head ids, matching them by uploader account.
 * The other methods are plain mapper calls by id, id list or head id.
 */
package com.selbelor.modules.attachment.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.SaleAttachment;
import com.selbelor.modules.attachment.mapper.PurchaseAttachmentMapper;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.attachment.service.SaleAttachmentService;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购商附件信息表
 */
@Service
public class PurchaseAttachmentServiceImpl extends ServiceImpl<PurchaseAttachmentMapper, PurchaseAttachment> implements PurchaseAttachmentService {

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
        // The one-argument form never resends attachments already marked "1".
        sendFile(sendVO,false);
    }

    @Override
    public void sendFile(AttachmentSendVO sendVO, boolean sendAllFlag) {
        String elsAccount = sendVO.getElsAccount();
        // sendVO.getElsAccount() must be non-null, because the filter below calls equals on it.
        List<PurchaseAttachment> attachmentList = this.baseMapper.selectByMainId(sendVO.getHeadId());
        //未发送 或者  sendAllFlag为true，那么全量发送
        List<PurchaseAttachment> needSendList = attachmentList.parallelStream()
                .filter(attachment -> sendAllFlag || !"1".equals(attachment.getSendStatus())) //sendAll 为true的，可以多次发送
                .filter(attachment -> elsAccount.equals(attachment.getUploadElsAccount())) //排除非本企业上传的附件
                .collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(needSendList)){
            // The status is written before any copies are built, even when toSend is null or
            // empty, so later calls without the flag skip these attachments.
            needSendList.forEach(attachment -> attachment.setSendStatus("1"));
            //更新之前附件的发到的状态
            this.updateBatchById(needSendList);
            //新增数据
            List<SaleAttachment> insertSaleList = new ArrayList<>();
            // 收到附件的ID列表
            Map<String,String> toSend = sendVO.getToSend() == null ? new ConcurrentHashMap<>() : sendVO.getToSend();
            // toSend maps seller head id to seller account; a null map was replaced by an empty
            // one, in which case no sale rows are made.
            for(String saleHeadId : toSend.keySet()){
                String saleElsAccount = toSend.get(saleHeadId);
                // 2 kept attachments and 3 toSend entries give 6 sale rows.
                for(PurchaseAttachment purchaseAttachment : needSendList){
                    SaleAttachment saleAttachment = new SaleAttachment();
                    BeanUtils.copyProperties(purchaseAttachment,saleAttachment);
                    // Each copy gets a fresh id, while relationId keeps the id of the buyer
                    // attachment it came from.
                    saleAttachment.setId(IdWorker.getIdStr());
                    saleAttachment.setElsAccount(saleElsAccount);
                    saleAttachment.setRelationId(purchaseAttachment.getId());
                    saleAttachment.setHeadId(saleHeadId);
                    insertSaleList.add(saleAttachment);
                }
            }
            // Skips the sale-side save when toSend had no entries.
            if(!insertSaleList.isEmpty()){
                SaleAttachmentService saleAttachmentService = SpringContextUtils.getBean(SaleAttachmentService.class);
                saleAttachmentService.saveBatch(insertSaleList);
            }
        }
    }

    @Override
    public List<PurchaseAttachment> selectByMainId(String mainId) {
        return this.baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Deletes every attachment whose head id equals mainId by passing a head-id condition to
        // the generic mapper delete.
        this.baseMapper.delete(new LambdaQueryWrapper<PurchaseAttachment>().eq(PurchaseAttachment::getHeadId,mainId));
    }

    @Override
    public void updateSaleFile(AttachmentSendVO sendVO) {
        SaleAttachmentService saleAttachmentService = SpringContextUtils.getBean(SaleAttachmentService.class);
        // 如果采购方 删除 或者 新增了接收方
        List<SaleAttachment> attachmentList = saleAttachmentService.selectByMainId(sendVO.getHeadId());
        // Seller attachments are read under the request's head id, and for each toSend entry the
        // ones uploaded by that entry's account get the entry's key as their new head id.
        if(!attachmentList.isEmpty()){
            Map<String,String> sendMap = sendVO.getToSend();
            // Each matching list is saved as soon as it is found, so if one account appears under
            // two keys the rows end up under whichever key the map yields last.
            for(String id : sendMap.keySet()){
                String elsAccount = sendMap.get(id);
                List<SaleAttachment> list = attachmentList.stream().filter(o -> o.getUploadElsAccount().equals(elsAccount)).collect(Collectors.toList());
                for(SaleAttachment attachment : list){
                    attachment.setHeadId(id); // 更新新的headId
                }
                if (CollectionUtils.isNotEmpty(list)){
                    saleAttachmentService.updateBatchById(list);
                }
            }
        };
    }
}
