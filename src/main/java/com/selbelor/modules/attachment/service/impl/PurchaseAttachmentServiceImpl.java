/*
 * Stores purchase-side attachment rows through MyBatis-Plus and copies or relinks them as
 * sale-side attachment rows for supplier documents. The main flow is sendFile: it loads a head's
 * attachments, keeps the unsent ones this account uploaded, and marks them sent. It then writes
 * one sale copy per attachment per supplier head, and each copy keeps the purchase id in
 * relationId. updateSaleFile later moves existing sale copies to other supplier heads by matching
 * upload account. The rest are single-table queries and deletes keyed by head id, business type or
 * item number, and the bulk forms return early on empty input.
 */
package com.selbelor.modules.attachment.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.SaleAttachment;
import com.selbelor.modules.attachment.mapper.PurchaseAttachmentMapper;
import com.selbelor.modules.attachment.mapper.SaleAttachmentMapper;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.attachment.service.SaleAttachmentService;
import com.selbelor.modules.attachment.utils.SignatureFilePath;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 采购附件
 */
@Service
public class PurchaseAttachmentServiceImpl extends ServiceImpl<PurchaseAttachmentMapper, PurchaseAttachment> implements PurchaseAttachmentService {
    @Autowired
    private SaleAttachmentMapper saleAttachmentMapper;
    @Autowired
    private SignatureFilePath signatureFilePath;
    private String uploadpath;

    @Override
    public void delPurchaseAttachment(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseAttachment(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void sendFile(AttachmentSendVO sendVO) {
        // The two-argument form with false skips rows whose sendStatus is already "1", so calling
        // this twice does not create duplicate sale copies.
        sendFile(sendVO, false);
    }

    @Override
    public void sendFile(AttachmentSendVO sendVO, boolean sendAllFlag) {
        // The account must be non-null once any attachment gets past the status filter, because
        // equals is called on it below.
        String elsAccount = sendVO.getElsAccount();
        // 发送附件
        List<PurchaseAttachment> attachmentList = baseMapper.selectByMainId(sendVO.getHeadId());
        // sendAllFlag true sends attachments again even when they are already marked sent; only
        // this account's own uploads are sent.
        List<PurchaseAttachment> needSendList = attachmentList.parallelStream()
                .filter(attachment -> sendAllFlag || !"1".equals(attachment.getSendStatus()))
                .filter(attachment -> elsAccount.equals(attachment.getUploadElsAccount())) // 只发送本方上传的文件
                .collect(Collectors.toList());
        // If there are no rows to send or no target heads, the method returns without changing
        // anything, so send statuses stay as they were.
        if (CollectionUtil.isNotEmpty(needSendList) && CollectionUtil.isNotEmpty(sendVO.getToSend())) {
            // Statuses are changed and saved before the sale copies are built, so the copies are
            // made from rows already marked "1".
            needSendList.forEach(attachment -> attachment.setSendStatus("1"));//修改发送状态
            this.updateBatchById(needSendList);

            // 插入供应商附件信息
            List<SaleAttachment> insertSaleList = new ArrayList<>();
            // toSend maps the supplier head id to the supplier account. A null map is treated as
            // having no targets.
            Map<String, String> toSend = sendVO.getToSend() == null ? new ConcurrentHashMap<>() : sendVO.getToSend();
            // One copy is made for each pair of target head and attachment: two attachments sent
            // to three supplier heads give six sale rows.
            for (String saleHeadId : toSend.keySet()) {
                String saleElsAccount = toSend.get(saleHeadId);
                for (PurchaseAttachment purchaseAttachment : needSendList) {
                    SaleAttachment saleAttachment = new SaleAttachment();
                    // Copies every property with a matching name, including the purchase id and
                    // headId, which the lines below then overwrite.
                    BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
                    // The id is set now so that each copy has its own key; the copied id stays in
                    // relationId.
                    saleAttachment.setId(IdWorker.getIdStr());
                    saleAttachment.setElsAccount(saleElsAccount);
                    saleAttachment.setRelationId(purchaseAttachment.getId()); //关联id
                    saleAttachment.setHeadId(saleHeadId);
                    insertSaleList.add(saleAttachment);
                }
            }
            if (!insertSaleList.isEmpty()) {
                // The bean is looked up at call time instead of injected, because the two
                // attachment services use each other.
                SaleAttachmentService saleAttachmentService = SpringContextUtils.getBean(SaleAttachmentService.class);
                // Saves all copies in one batch call, after the purchase statuses have already
                // been updated.
                saleAttachmentService.saveBatch(insertSaleList);
            }
        }
    }

    @Override
    public List<PurchaseAttachment> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String headId) {
        // Removes every attachment of the head, whatever its business type or send status, and
        // leaves any sale copies in place.
        baseMapper.delete(new LambdaQueryWrapper<PurchaseAttachment>()
                .eq(PurchaseAttachment::getHeadId, headId));
    }

    @Override
    public void updateSaleFile(AttachmentSendVO sendVO) {
        // Works on the sale rows stored under the purchase head id and moves each one whose upload
        // account matches a target's account.
        List<SaleAttachment> attachmentList = saleAttachmentMapper.selectByMainId(sendVO.getHeadId());
        if (!attachmentList.isEmpty()) {
            // A null toSend map would throw here; unlike sendFile there is no default to an empty
            // map.
            Map<String,String> sendMap = sendVO.getToSend();
            // When two target heads map to the same account, the head handled last in map
            // iteration order is the one the rows end up with.
            for (String id : sendMap.keySet()) {
                String elsAccount = sendMap.get(id);
                // A null uploadElsAccount throws here, because equals is called on that value.
                List<SaleAttachment> list = attachmentList.stream().filter(o -> o.getUploadElsAccount().equals(elsAccount)).collect(Collectors.toList());
                for (SaleAttachment attachment : list) {
                    attachment.setHeadId(id);
                    // Each matched row is updated on its own, with one statement per row.
                    saleAttachmentMapper.updateById(attachment);
                }
            }
        }
    }

    @Override
    public String getSignature(String saveType, String path, String tempContextUrl) {
        // Passes the instance's upload path field along, so the result depends on
        // SignatureFilePath and saveType.
        return signatureFilePath.getSignature(saveType, path, uploadpath, tempContextUrl);
    }

    @Override
    public boolean saveAttachment(PurchaseAttachment attachment) {
        return save(attachment);
    }

    @Override
    public List<PurchaseAttachment> selectByMainIds(List<String> headIds) {
        // Returns a new empty list instead of running a query with an empty IN condition.
        if (headIds == null || headIds.isEmpty()) {
            return new ArrayList<>();
        }
        return list(new LambdaQueryWrapper<PurchaseAttachment>().in(PurchaseAttachment::getHeadId, headIds));
    }

    @Override
    public Map<String, List<PurchaseAttachmentDTO>> listPurchaseAttachmentListByMainId(List<String> headIds) {
        // Heads that have no attachments are left out of the map instead of mapping to empty
        // lists.
        return selectByMainIds(headIds).stream()
                .map(attachment -> SysUtil.copyProperties(attachment, PurchaseAttachmentDTO.class))
                .collect(Collectors.groupingBy(PurchaseAttachmentDTO::getHeadId));
    }

    @Override
    public void deleteByMainIdAndBusinessType(String headId, String businessType) {
        baseMapper.delete(new LambdaQueryWrapper<PurchaseAttachment>()
                .eq(PurchaseAttachment::getHeadId, headId)
                .eq(PurchaseAttachment::getBusinessType, businessType));
    }

    @Override
    public void deleteByHeadIdAndItemNum(String headId, String itemNumber, String businessType) {
        // All three conditions must match, so only that line's attachments of that type are
        // removed.
        baseMapper.delete(new LambdaQueryWrapper<PurchaseAttachment>()
                .eq(PurchaseAttachment::getHeadId, headId)
                .eq(PurchaseAttachment::getItemNumber, itemNumber)
                .eq(PurchaseAttachment::getBusinessType, businessType));
    }

    @Override
    public void deleteByMainIds(List<String> headIds) {
        // Returning early here keeps an empty or null list from reaching the IN condition of the
        // delete.
        if (headIds == null || headIds.isEmpty()) {
            return;
        }
        baseMapper.delete(new LambdaQueryWrapper<PurchaseAttachment>().in(PurchaseAttachment::getHeadId, headIds));
    }
}
