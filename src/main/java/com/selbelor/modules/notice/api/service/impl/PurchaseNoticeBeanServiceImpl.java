/*
 * Implements the purchase-notice RPC calls by converting DTOs to entities and delegating to
 * PurchaseNoticeService. It covers publishing a notice with its suppliers and attachments,
 * deleting all notices under a head id, and changing the expiry time of notices found by business
 * id and type.
 */
package com.selbelor.modules.notice.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.message.api.dto.PurchaseNoticeSupplierDTO;
import com.selbelor.modules.notice.api.dto.PurchaseNoticeDTO;
import com.selbelor.modules.notice.api.service.PurchaseNoticeRpcService;
import com.selbelor.modules.notice.entity.PurchaseNotice;
import com.selbelor.modules.notice.entity.PurchaseNoticeSupplier;
import com.selbelor.modules.notice.service.PurchaseNoticeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseNoticeBeanServiceImpl implements PurchaseNoticeRpcService {
    @Autowired
    private PurchaseNoticeService purchaseNoticeService;

    /**
     * The notice and supplier DTOs are copied into entities, while the attachment DTOs go to the
     * service without conversion.
     */
    @Override
    public void publish(PurchaseNoticeDTO noticeDTO, List<PurchaseNoticeSupplierDTO> supplierDTOList, List<PurchaseAttachmentDTO> attachmentDTOList) {
        PurchaseNotice notice = SysUtil.copyProperties(noticeDTO, PurchaseNotice.class);
        List<PurchaseNoticeSupplier> supplierList = SysUtil.copyProperties(supplierDTOList, PurchaseNoticeSupplier.class);
        purchaseNoticeService.publish(notice, supplierList, attachmentDTOList);
    }

    @Override
    public void delNotice(String headId) {
        List<String> purchaseNoticeIdList = purchaseNoticeService.getPurchaseNoticeIdList(headId);
        purchaseNoticeService.delBatchMain(purchaseNoticeIdList);
    }

    @Override
    public void update(PurchaseNoticeDTO noticeDTO) {
        LambdaUpdateWrapper<PurchaseNotice> noticeLambdaUpdateWrapper =
                new LambdaUpdateWrapper<PurchaseNotice>()
                        .set(PurchaseNotice::getExpiryTime, noticeDTO.getExpiryTime())
                        .eq(PurchaseNotice::getBusinessId, noticeDTO.getBusinessId())
                        .eq(PurchaseNotice::getBusinessType, noticeDTO.getBusinessType());
        purchaseNoticeService.update(noticeLambdaUpdateWrapper);
    }
}
