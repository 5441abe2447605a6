/*
 * Manages rebate agreement contract heads with their item rows and attachments. Save fills the
 * head's default values, inserts the head, and then writes items and attachments through
 * insertData. Update first checks that the head row was actually updated, then deletes the
 * existing items and attachments by head id and reinserts the given lists. Deletion removes the
 * items and then the head for each id. Each of these public methods runs in a Spring transaction
 * that rolls back on runtime exceptions.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.PurchaseRebateAgreementContractHead;
import com.selbelor.modules.contract.entity.PurchaseRebateAgreementContractItem;
import com.selbelor.modules.contract.mapper.PurchaseRebateAgreementContractHeadMapper;
import com.selbelor.modules.contract.service.PurchaseRebateAgreementContractHeadService;
import com.selbelor.modules.contract.service.PurchaseRebateAgreementContractItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 返利合同协议
 */
@Service
public class PurchaseRebateAgreementContractHeadServiceImpl extends BaseServiceImpl<PurchaseRebateAgreementContractHeadMapper, PurchaseRebateAgreementContractHead> implements PurchaseRebateAgreementContractHeadService {
    @Resource
    private PurchaseRebateAgreementContractItemService purchaseRebateAgreementContractItemService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void saveMain(PurchaseRebateAgreementContractHead purchaseRebateAgreementContractHead, List<PurchaseRebateAgreementContractItem> purchaseRebateAgreementContractItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // The defaults come from the base service before the insert, so the inserted row and the
        // children, which copy from this head, see them.
        super.setHeadDefaultValue(purchaseRebateAgreementContractHead);
        this.baseMapper.insert(purchaseRebateAgreementContractHead);
        insertData(purchaseRebateAgreementContractHead, purchaseRebateAgreementContractItemList, purchaseAttachmentList);
    }

    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void updateMain(PurchaseRebateAgreementContractHead purchaseRebateAgreementContractHead, List<PurchaseRebateAgreementContractItem> purchaseRebateAgreementContractItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // A count of 0 means no row matched the update, for example an id that no longer exists.
        // Assert.isTrue then throws IllegalArgumentException, a runtime exception, so the
        // transaction rolls back before any children are touched.
        int count = this.baseMapper.updateById(purchaseRebateAgreementContractHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Items are deleted through the item service and attachments through the RPC service, both
        // by head id, before the given lists are reinserted.
        purchaseRebateAgreementContractItemService.deleteByMainId(purchaseRebateAgreementContractHead.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseRebateAgreementContractHead.getId());
        insertData(purchaseRebateAgreementContractHead, purchaseRebateAgreementContractItemList, purchaseAttachmentList);
    }

    /**
     * Null or empty lists are skipped independently, so a head can end up with items but no
     * attachments, or the reverse.
     */
    private void insertData(PurchaseRebateAgreementContractHead purchaseRebateAgreementContractHead, List<PurchaseRebateAgreementContractItem> purchaseRebateAgreementContractItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        if (!CollectionUtils.isEmpty(purchaseRebateAgreementContractItemList)) {
            for (PurchaseRebateAgreementContractItem entity : purchaseRebateAgreementContractItemList) {
                SysUtil.setSysParam(entity, purchaseRebateAgreementContractHead);
                entity.setHeadId(purchaseRebateAgreementContractHead.getId());
            }
            // The items are saved in batches of at most 2000 rows.
            purchaseRebateAgreementContractItemService.saveBatch(purchaseRebateAgreementContractItemList, 2000);
        }

        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO attachment : purchaseAttachmentList) {
                // Each attachment gets a cleared id, the head's id, a newly generated relationId,
                // a fixed business type and send status "0" before SysUtil.setSysParam receives it
                // along with the head. All attachments are then inserted in one RPC call.
                attachment.setId(null);
                attachment.setHeadId(purchaseRebateAgreementContractHead.getId());
                attachment.setRelationId(IdWorker.getIdStr());
                attachment.setUploadElsAccount(attachment.getUploadElsAccount());
                attachment.setBusinessType("rebateAgreementContractDetail");
                attachment.setSendStatus("0");
                SysUtil.setSysParam(attachment, purchaseRebateAgreementContractHead);
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }

    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void deleteMain(String id) {
        // The items go first, then the head; both deletions share this method's transaction.
        purchaseRebateAgreementContractItemService.deleteByMainId(id);
        this.baseMapper.deleteById(id);
    }

    @Transactional(rollbackFor = RuntimeException.class)
    @Override
    public void deleteBatchMain(List<String> idList) {
        // Ids are handled one at a time, and a runtime exception at any id rolls back the
        // deletions done earlier in the same call.
        for (Serializable id : idList) {
            purchaseRebateAgreementContractItemService.deleteByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }


}
