/*
 * Keeps a tender project approval header, its item rows and its purchase attachments together, and
 * moves linked purchase request items between statuses. Saving and updating write the header
 * first, then insertData replaces the header's items and attachments; saveMain also marks the
 * request items behind request-sourced rows as tenders built. Deleting returns those request items
 * to the demand pool, and abandoning does so only for the ones still marked tenders built, both
 * through goBackDemand. Publishing checks four required header fields, sets the issue status and
 * archives the header's attachments. Every write method carries @SrmTransaction with rollback on
 * RuntimeException.
 */
package com.selbelor.modules.tender.approval.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalHead;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;
import com.selbelor.modules.tender.approval.enumerate.TenderProjectApprovalStateEnum;
import com.selbelor.modules.tender.approval.mapper.TenderProjectApprovalHeadMapper;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalHeadService;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalItemService;
import com.selbelor.modules.tender.approval.vo.TenderProjectApprovalHeadVO;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * baseMapper here is the header mapper; item rows go through the item service, and attachments and
 * project numbers go through the RPC service.
 */
@Service
public class TenderProjectApprovalHeadServiceImpl extends BaseServiceImpl<TenderProjectApprovalHeadMapper, TenderProjectApprovalHead> implements TenderProjectApprovalHeadService {
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private TenderProjectApprovalItemService tenderProjectApprovalItemService;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    /**
     * insertData reads the header id and project number, so the header is filled in and inserted
     * before items and attachments are written.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(TenderProjectApprovalHead tenderProjectApprovalHead, List<TenderProjectApprovalItem> approvalItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        super.setHeadDefaultValue(tenderProjectApprovalHead);
        tenderProjectApprovalHead.setSourceStatus(TenderProjectApprovalStateEnum.NEW.getValue());
        // A blank or null source type falls back to MANUAL, while a supplied one such as REQUEST
        // is kept.
        tenderProjectApprovalHead.setSourceType(StringUtils.hasText(tenderProjectApprovalHead.getSourceType())?tenderProjectApprovalHead.getSourceType():SourceTypeEnum.MANUAL.getValue());
        tenderProjectApprovalHead.setProjectNumber(invokeBaseRpcService.getNextCode("tenderProjectApprovalNumber", tenderProjectApprovalHead));
        tenderProjectApprovalHead.setDeleted(Integer.valueOf("0"));
        // Only the exact string "0" means no audit is needed; null or any other value, e.g. "1",
        // gives AUDIT_NEW, and "0".equals avoids a null dereference.
        if ("0".equals(tenderProjectApprovalHead.getAudit())) {
            tenderProjectApprovalHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else {
            tenderProjectApprovalHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        this.baseMapper.insert(tenderProjectApprovalHead);
        insertData(tenderProjectApprovalHead, approvalItemList, purchaseAttachmentList);
        // With filter false, every linked request item becomes TENDERS_BUILT whatever its current
        // status; goBackDemand skips items with a blank id, so it runs after insertData.
        goBackDemand(approvalItemList, PurchaseRequestStatusItemEnum.TENDERS_BUILT.getValue(), false);
    }

    /**
     * Takes the sourceItemId of each REQUEST-sourced item with a non-blank id, splits it on commas
     * because one approval item can point at several request items, and sets the given status on
     * them; e.g. "a,b" and "c" yield a, b, c.
     */
    private void goBackDemand(List<TenderProjectApprovalItem> approvalItemList, String status, boolean filter) {
        List<String> idList = approvalItemList.stream().filter(o-> SourceTypeEnum.REQUEST.getValue().equals(o.getSourceType())).
                filter(o -> StrUtil.isNotBlank(o.getId())).map(TenderProjectApprovalItem::getSourceItemId).collect(Collectors.toList());
        // An empty selection skips both the lookup and the update.
        if (!idList.isEmpty()) {
            List<String> idList1 = new ArrayList<>();
            idList.forEach(str->idList1.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList())));
            // With filter true, the request items are loaded and only those still TENDERS_BUILT
            // are updated; if b has moved to another status, only a and c change.
            if (filter) {
                List<PurchaseRequestItem> requestItemList = purchaseRequestItemService.getBaseMapper().selectBatchIds(idList1);
                idList = requestItemList.stream().filter(o -> PurchaseRequestStatusItemEnum.TENDERS_BUILT.getValue()
                        .equals(o.getItemStatus())).map(PurchaseRequestItem::getId).collect(Collectors.toList());
                purchaseRequestItemService.updateStatusById(idList, status);
            } else {
                purchaseRequestItemService.updateStatusById(idList1, status);
            }
        }
    }


    /**
     * Stamps each item with the header id, deleted flag 0, status "0", the header's project
     * number, a running item number and system fields copied from the header, then replaces the
     * stored items and attachments.
     */
    private void insertData(TenderProjectApprovalHead tenderProjectApprovalHead, List<TenderProjectApprovalItem> approvalItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // A null or empty item list leaves the header's stored items untouched.
        if (CollectionUtil.isNotEmpty(approvalItemList)) {
            // The counter is incremented before use, so numbering starts at 1: three items get
            // "1", "2", "3".
            int itemNumber = 0;
            for (TenderProjectApprovalItem tenderProjectApprovalItem : approvalItemList) {
                tenderProjectApprovalItem.setHeadId(tenderProjectApprovalHead.getId());
                tenderProjectApprovalItem.setDeleted(CommonConstant.DEL_FLAG_0);
                tenderProjectApprovalItem.setItemStatus("0");
                tenderProjectApprovalItem.setProjectNumber(tenderProjectApprovalHead.getProjectNumber());
                itemNumber = ++itemNumber;
                tenderProjectApprovalItem.setItemNumber(itemNumber + "");
                SysUtil.setSysParam(tenderProjectApprovalItem, tenderProjectApprovalHead);
            }
            // Deleting before saveBatch makes this a full replacement: items the caller dropped
            // are gone and numbering restarts at 1 for the whole list.
            tenderProjectApprovalItemService.deleteByMainId(tenderProjectApprovalHead.getId());
            tenderProjectApprovalItemService.saveBatch(approvalItemList);
        }
        // Attachments are removed even when no new ones are given, so a null or empty attachment
        // list clears them all.
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(tenderProjectApprovalHead.getId());
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            purchaseAttachmentList.parallelStream().forEach(attachment -> {
                attachment.setHeadId(tenderProjectApprovalHead.getId());
            });
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * Recomputes the audit status with the same "0" rule as saveMain, updates the header by id and
     * then replaces items and attachments; source status, project number and request item statuses
     * are not touched here.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(TenderProjectApprovalHead tenderProjectApprovalHead, List<TenderProjectApprovalItem> approvalItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        if ("0".equals(tenderProjectApprovalHead.getAudit())) {
            tenderProjectApprovalHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else {
            tenderProjectApprovalHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        int count = this.baseMapper.updateById(tenderProjectApprovalHead);
        // No updated row, e.g. a header id that no longer exists, fails this assert; its
        // IllegalArgumentException is a RuntimeException and so meets the rollbackFor rule.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        insertData(tenderProjectApprovalHead, approvalItemList, purchaseAttachmentList);
    }

    /**
     * Replaces only the items: a non-blank itemStatus is kept and a blank one becomes "0", while
     * attachments and request items stay as they are.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void replenish(TenderProjectApprovalHead tenderProjectApprovalHead, List<TenderProjectApprovalItem> approvalItemList) {
        int itemNumber = 0;
        for (TenderProjectApprovalItem tenderProjectApprovalItem : approvalItemList) {
            tenderProjectApprovalItem.setHeadId(tenderProjectApprovalHead.getId());
            tenderProjectApprovalItem.setDeleted(CommonConstant.DEL_FLAG_0);
            if (org.apache.commons.lang3.StringUtils.isBlank(tenderProjectApprovalItem.getItemStatus())) {
                tenderProjectApprovalItem.setItemStatus("0");
            }
            tenderProjectApprovalItem.setProjectNumber(tenderProjectApprovalHead.getProjectNumber());
            itemNumber = ++itemNumber;
            tenderProjectApprovalItem.setItemNumber(itemNumber + "");
            SysUtil.setSysParam(tenderProjectApprovalItem, tenderProjectApprovalHead);
        }
        // This delete runs even when the list is empty, so an empty list removes all of the
        // header's items.
        tenderProjectApprovalItemService.deleteByMainId(tenderProjectApprovalHead.getId());
        tenderProjectApprovalItemService.saveBatch(approvalItemList);
    }

    /**
     * Builds the view from the header row, then adds its items and attachments, both looked up by
     * the same id.
     */
    @Override
    public TenderProjectApprovalHeadVO queryById(String id) {
        TenderProjectApprovalHeadVO tenderProjectApprovalHeadVO = new TenderProjectApprovalHeadVO();
        TenderProjectApprovalHead projectApprovalHead = this.baseMapper.selectById(id);
        BeanUtils.copyProperties(projectApprovalHead, tenderProjectApprovalHeadVO);
        List<TenderProjectApprovalItem> approvalHeadItemList = tenderProjectApprovalItemService.selectByMainId(id);
        tenderProjectApprovalHeadVO.setApprovalItemList(approvalHeadItemList);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        tenderProjectApprovalHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
        return tenderProjectApprovalHeadVO;
    }

    /**
     * Passes the account and the caller's conditions to the mapper unchanged.
     */
    @Override
    public List<CountVO> queryTabsCount(String elsAccount, QueryWrapper<TenderProjectApprovalHead> queryWrapper) {
        return this.baseMapper.queryTabsCount(elsAccount, queryWrapper);
    }


    /**
     * Items are read before anything is deleted because goBackDemand needs their source item ids;
     * all linked request items go back to DEMAND_POOL whatever their status, then the header,
     * items and attachments are removed.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        List<TenderProjectApprovalItem> approvalItemList = tenderProjectApprovalItemService.selectByMainId(id);
        goBackDemand(approvalItemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue(), false);
        this.baseMapper.deleteById(id);
        tenderProjectApprovalItemService.deleteByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
    }

    /**
     * Each id goes through deleteMain in turn, so each header's request items are released before
     * its rows are deleted.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        for (String id : idList) {
            deleteMain(id);
        }
    }

    /**
     * Writes only source_status = CANCELLATION for this id (the null entity leaves other columns
     * alone), keeps items and attachments, and sends back to DEMAND_POOL only request items still
     * TENDERS_BUILT, so ones that moved on keep their status.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void abandonStatus(TenderProjectApprovalHead tenderProjectApprovalHead) {
        UpdateWrapper<TenderProjectApprovalHead> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id", tenderProjectApprovalHead.getId()).set("source_status", TenderProjectApprovalStateEnum.CANCELLATION.getValue());
        this.baseMapper.update(null, updateWrapper);
        List<TenderProjectApprovalItem> approvalItemList = tenderProjectApprovalItemService.selectByMainId(tenderProjectApprovalHead.getId());
        goBackDemand(approvalItemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue(), true);
    }

    /**
     * Does exactly what abandonStatus does.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void goBackDemandPool(TenderProjectApprovalHead tenderProjectApprovalHead) {
        abandonStatus(tenderProjectApprovalHead);
    }

    /**
     * Loads the header, checks its required fields, writes it back in full with ISSUE status, then
     * archives its current attachments under the project approval prefix.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(String id) {
        TenderProjectApprovalHead projectApprovalHead = this.getById(id);
        checkAndSetParam(projectApprovalHead);
        projectApprovalHead.setSourceStatus(TenderProjectApprovalStateEnum.ISSUE.getValue());
        this.updateById(projectApprovalHead);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentList, id, null, null,
                TenderProjectArchiveAttachmentEnum.PROJECT_APPROVAL_PREFIX.getValue());

    }

    /**
     * Only checks, setting nothing: the first blank among project type, purchase organization
     * type, project contacts and contact number throws IllegalArgumentException with its
     * translated message.
     */
    private void checkAndSetParam(TenderProjectApprovalHead tenderProjectApprovalHead) {
        Assert.isTrue(StringUtils.hasText(tenderProjectApprovalHead.getProjectType()), I18nUtil.translate("i18n_import_dIAcxOLVW_ee21a94c", "项目类型不能为空！"));
        Assert.isTrue(StringUtils.hasText(tenderProjectApprovalHead.getPurchaseOrgType()), I18nUtil.translate("i18n_import_YBVRcKxOLVW_a5049835", "招标组织形式不能为空！"));
        Assert.isTrue(StringUtils.hasText(tenderProjectApprovalHead.getProjectContacts()), I18nUtil.translate("i18n_import_dIKHLxOLVW_628aa8f3", "项目联系人不能为空！"));
        Assert.isTrue(StringUtils.hasText(tenderProjectApprovalHead.getContactsNumber()), I18nUtil.translate("i18n_import_KHCExOLVW_28acbba2", "联系电话不能为空！"));
    }
}
