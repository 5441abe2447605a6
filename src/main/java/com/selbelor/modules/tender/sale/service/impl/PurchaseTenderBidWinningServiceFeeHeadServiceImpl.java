/*
 * Keeps the ledger of winning-bid service fees, with one head per winning supplier of a subpackage
 * and child items that record each payment. saveMain creates unpaid heads from winning-bid
 * confirmations. updateMain overwrites a head and rebuilds its items and their attachments. submit
 * runs updateMain, then validates the payments and freezes any margin used for them. It then
 * either starts a workflow audit or marks the head paid at once and calls publish. publish totals
 * the payments, archives the attachments and records margin deductions, so a paid head's
 * paidAmount comes from its stored items rather than from client input.
 */
package com.selbelor.modules.tender.sale.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeWorkFlowRpcService;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmItem;
import com.selbelor.modules.tender.common.utils.TenderAuditSubjectUtils;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeHead;
import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeItem;
import com.selbelor.modules.tender.sale.enumerate.BidWinningServiceFeeItemPaymentTypeEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectMarginHeadStatusEnum;
import com.selbelor.modules.tender.sale.mapper.PurchaseTenderBidWinningServiceFeeHeadMapper;
import com.selbelor.modules.tender.sale.service.PurchaseTenderBidWinningServiceFeeHeadService;
import com.selbelor.modules.tender.sale.service.PurchaseTenderBidWinningServiceFeeItemService;
import com.selbelor.modules.tender.sale.vo.PurchaseTenderBidWinningServiceFeeHeadVO;
import com.selbelor.modules.tender.sale.vo.PurchaseTenderBidWinningServiceFeeItemVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderProjectMarginHeadService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 中标服务费台账
 */
@Service
public class PurchaseTenderBidWinningServiceFeeHeadServiceImpl extends BaseServiceImpl<PurchaseTenderBidWinningServiceFeeHeadMapper, PurchaseTenderBidWinningServiceFeeHead> implements PurchaseTenderBidWinningServiceFeeHeadService {

    /**
     * Item service used for loading, deleting and batch-saving the child payment rows keyed by
     * head id.
     */
    @Autowired
    private PurchaseTenderBidWinningServiceFeeItemService purchaseTenderBidWinningServiceFeeItemService;
    /**
     * The project, supplier, base RPC and subpackage services are injected lazily, so Spring hands
     * over proxies and resolves the beans on first use.
     */
    @Resource
    @Lazy
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;
    @Resource
    @Lazy
    private TenderProjectSupplierService tenderProjectSupplierService;
    @Lazy
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Margin service that both freezes margin during submit and writes deduction records during
     * publish.
     */
    @Autowired
    private PurchaseTenderProjectMarginHeadService purchaseTenderProjectMarginHeadService;
    /**
     * Workflow RPC that receives the audit request when submit is called with audit set to "1".
     */
    @Resource
    private InquiryInvokeWorkFlowRpcService inquiryInvokeWorkFlowRpcService;
    @Resource
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    /**
     * Paged listing that passes the page and the caller's conditions straight to the mapper's
     * custom queryTenderPage statement.
     */
    @Override
    public IPage<PurchaseTenderBidWinningServiceFeeHead> queryTenderPage(Page<PurchaseTenderBidWinningServiceFeeHead> page, QueryWrapper<PurchaseTenderBidWinningServiceFeeHead> queryWrapper) {
        return baseMapper.queryTenderPage(page, queryWrapper);
    }

    /**
     * 保存中标服务费台账单据
     *
     * @param bidWinningAffirmItems
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(List<BidWinningAffirmItem> bidWinningAffirmItems) {
        // Project and subpackage data are taken from the first confirmation only, so every item in
        // the list is treated as belonging to the same subpackage. An empty list fails here with
        // an IndexOutOfBoundsException.
        BidWinningAffirmItem bidWinningAffirmItem = bidWinningAffirmItems.get(0);
        PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(bidWinningAffirmItem.getSubpackageId());
        TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(bidWinningAffirmItem.getSubpackageId());
        List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
        // Indexes the subpackage's suppliers by account. Collectors.toMap throws
        // IllegalStateException if two suppliers share an account.
        Map<String, TenderProjectSupplier> supplierMap = tenderProjectSuppliers.stream()
                .collect(Collectors.toMap(TenderProjectSupplier::getSupplierAccount, Function.identity()));
        List<PurchaseTenderBidWinningServiceFeeHead> bidWinningServiceFeeHeads = new ArrayList<>();
        // Builds one head per winning supplier. Each head starts as UNPAID, with audit "0",
        // paidAmount zero and AUDIT_NEW audit status. Its rank comes from the item's scopeSort,
        // and its combination and winning amount come from the matching supplier.
        for (BidWinningAffirmItem winningAffirmItem : bidWinningAffirmItems) {
            PurchaseTenderBidWinningServiceFeeHead bidWinningServiceFeeHead = new PurchaseTenderBidWinningServiceFeeHead();
            bidWinningServiceFeeHead.setElsAccount(TenantContext.getTenant());
            bidWinningServiceFeeHead.setTenderProjectId(purchaseTenderProjectInfoVO.getTenderProjectId());
            bidWinningServiceFeeHead.setTenderProjectName(purchaseTenderProjectInfoVO.getTenderProjectName());
            bidWinningServiceFeeHead.setTenderProjectNumber(purchaseTenderProjectInfoVO.getTenderProjectNumber());
            bidWinningServiceFeeHead.setSubpackageId(purchaseTenderProjectInfoVO.getSubpackageId());
            bidWinningServiceFeeHead.setSubpackageName(purchaseTenderProjectInfoVO.getSubpackageName());
            bidWinningServiceFeeHead.setSupplierAccount(winningAffirmItem.getSupplierAccount());
            bidWinningServiceFeeHead.setSupplierName(winningAffirmItem.getSupplierName());
            bidWinningServiceFeeHead.setStatus(TenderProjectMarginHeadStatusEnum.UNPAID.getValue());
            bidWinningServiceFeeHead.setAudit("0");
            bidWinningServiceFeeHead.setPaidAmount(BigDecimal.ZERO);
            bidWinningServiceFeeHead.setCurrentRank(winningAffirmItem.getScopeSort());
            bidWinningServiceFeeHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            TenderProjectSupplier tenderProjectSupplier = supplierMap.get(winningAffirmItem.getSupplierAccount());
            bidWinningServiceFeeHead.setCombination(tenderProjectSupplier.getCombination());
            bidWinningServiceFeeHead.setCombinationName(tenderProjectSupplier.getCombinationName());
            // A supplier with no winnerAmount is stored with a winning amount of zero rather than
            // null.
            bidWinningServiceFeeHead.setBidWinningAmount(tenderProjectSupplier.getWinnerAmount() == null ? BigDecimal.ZERO : tenderProjectSupplier.getWinnerAmount());
            bidWinningServiceFeeHeads.add(bidWinningServiceFeeHead);
        }
        // Inserts all heads in batches of up to 2000 rows.
        this.saveBatch(bidWinningServiceFeeHeads, 2000);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public PurchaseTenderBidWinningServiceFeeHead updateMain(PurchaseTenderBidWinningServiceFeeHeadVO purchaseTenderBidWinningServiceFeeHeadVO) {
        // The status check applies only when the head already exists. If the id is unknown, the
        // check is skipped and the updateById below returns 0, which fails the count assertion.
        PurchaseTenderBidWinningServiceFeeHead dbBidWinningServiceFeeHead = baseMapper.selectById(purchaseTenderBidWinningServiceFeeHeadVO.getId());
        if (dbBidWinningServiceFeeHead != null) {
            // Only UNPAID heads may be edited. A PAID head fails this assertion, and submit on it
            // is rejected too, because submit goes through updateMain.
            Assert.isTrue(TenderProjectMarginHeadStatusEnum.UNPAID.getValue().equals(dbBidWinningServiceFeeHead.getStatus()), I18nUtil.translate("i18n_alert_APzExqcrW_3ebe12cf", "当前状态不可修改！"));
        }
        PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead = new PurchaseTenderBidWinningServiceFeeHead();
        // The entity is built from the VO alone, so any column the mapper writes takes the
        // client's value, not the stored one.
        BeanUtils.copyProperties(purchaseTenderBidWinningServiceFeeHeadVO, purchaseTenderBidWinningServiceFeeHead);
        int count;
        count = baseMapper.updateById(purchaseTenderBidWinningServiceFeeHead);
        // A count of 0 means no row matched the id, and the caller is asked to refresh.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        //1.先删后加
        List<PurchaseTenderBidWinningServiceFeeItem> purchaseTenderBidWinningServiceFeeItems = purchaseTenderBidWinningServiceFeeItemService.selectByMainId(purchaseTenderBidWinningServiceFeeHead.getId());
        // The old item ids are captured before the delete, because insertData needs them to remove
        // those items' attachments.
        List<String> itemIds = purchaseTenderBidWinningServiceFeeItems.stream().map(BaseEntity::getId).collect(Collectors.toList());
        purchaseTenderBidWinningServiceFeeItemService.deleteByMainId(purchaseTenderBidWinningServiceFeeHead.getId());
        //2.子表数据重新插入
        insertData(purchaseTenderBidWinningServiceFeeHead, purchaseTenderBidWinningServiceFeeHeadVO.getPurchaseTenderBidWinningServiceFeeItemList(), itemIds);
        return purchaseTenderBidWinningServiceFeeHead;
    }

    /**
     * Rebuilds the items and their attachments for a head. Attachments of the old item ids are
     * deleted first. Then each incoming item gets the head id and a new generated id, its
     * attachments are pointed at that id, all attachments are inserted in one RPC call, and the
     * items are saved in batches of 2000. An empty or null item list leaves the head with no
     * items.
     */
    private void insertData(PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead,
                            List<PurchaseTenderBidWinningServiceFeeItemVO> purchaseTenderBidWinningServiceFeeItemListVO,
                            List<String> itemIds) {
        if (CollectionUtil.isNotEmpty(itemIds)) {
            invokeBaseRpcService.deletePurchaseAttachmentByMainIds(itemIds);
        }
        if (!CollectionUtils.isEmpty(purchaseTenderBidWinningServiceFeeItemListVO)) {
            List<PurchaseAttachmentDTO> attachmentDTOList = new ArrayList<>();
            for (PurchaseTenderBidWinningServiceFeeItemVO entity : purchaseTenderBidWinningServiceFeeItemListVO) {
                //请在以下手动指定entity的主表属性，例如entity.setParentId(baseParentEntiy.getId())，关联父表主键
                entity.setHeadId(purchaseTenderBidWinningServiceFeeHead.getId());
                // The id must be assigned before the attachment loop below, because each
                // attachment's headId is set from it.
                entity.setId(IdWorker.getIdStr());
                SysUtil.setSysParam(entity, purchaseTenderBidWinningServiceFeeHead);
                List<PurchaseAttachmentDTO> attachmentDTOS = entity.getAttachmentDTOList();
                if (CollectionUtil.isNotEmpty(attachmentDTOS)) {
                    for (PurchaseAttachmentDTO attachmentDTO : attachmentDTOS) {
                        attachmentDTO.setHeadId(entity.getId());
                    }
                    attachmentDTOList.addAll(attachmentDTOS);
                }
            }
            if (CollectionUtil.isNotEmpty(attachmentDTOList)) {
                invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentDTOList);
            }
            // The VO-to-entity copy happens after ids and head ids are set, so the saved rows
            // carry the same ids the attachments reference.
            List<PurchaseTenderBidWinningServiceFeeItem> purchaseTenderBidWinningServiceFeeItems = SysUtil.copyProperties(purchaseTenderBidWinningServiceFeeItemListVO, PurchaseTenderBidWinningServiceFeeItem.class);
            purchaseTenderBidWinningServiceFeeItemService.saveBatch(purchaseTenderBidWinningServiceFeeItems, 2000);
        }
    }

    /**
     * Removes the head's items and then the head itself. Item attachments are not touched here.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        purchaseTenderBidWinningServiceFeeItemService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Applies the same two-step delete to each id in turn. An empty list does nothing.
        for (Serializable id : idList) {
            purchaseTenderBidWinningServiceFeeItemService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    /**
     * Order matters here. updateMain first persists the head and items, then the payments are
     * validated and margin is frozen. Assert failures throw IllegalArgumentException, a
     * RuntimeException, which matches the rollbackFor given on the annotation.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(PurchaseTenderBidWinningServiceFeeHeadVO purchaseTenderBidWinningServiceFeeHeadPage) {
        // The returned head is the copy built from the VO, so the paymentType and dueAmount
        // checked next are the values the client sent.
        PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead = updateMain(purchaseTenderBidWinningServiceFeeHeadPage);
        //校验并且填充保证金
        checkParamAndSetMargin(purchaseTenderBidWinningServiceFeeHead, purchaseTenderBidWinningServiceFeeHeadPage.getPurchaseTenderBidWinningServiceFeeItemList());
        //如果点了审核
        if ("1".equals(purchaseTenderBidWinningServiceFeeHeadPage.getAudit())) {
            PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(purchaseTenderBidWinningServiceFeeHead.getSubpackageId());
            String subject = TenderAuditSubjectUtils.getTenderAuditSubject("bidWinningServiceFee", "中标服务费", purchaseTenderProjectInfoVO.getTenderProjectNumber(), null, purchaseTenderProjectInfoVO.getSubpackageName());
            AuditInputParamDTO dto = new AuditInputParamDTO();
            dto.setBusinessId(purchaseTenderBidWinningServiceFeeHeadPage.getId());
            dto.setBusinessType("bidWinningServiceFee");
            dto.setAuditSubject(subject);
            dto.setParams(JSONObject.toJSONString(purchaseTenderBidWinningServiceFeeHead));
            inquiryInvokeWorkFlowRpcService.submit(dto);
        } else {
            //如果没有点审核
            purchaseTenderBidWinningServiceFeeHead.setStatus(TenderProjectMarginHeadStatusEnum.PAID.getValue());
            baseMapper.updateById(purchaseTenderBidWinningServiceFeeHead);
            publish(purchaseTenderBidWinningServiceFeeHead);
        }
    }

    /**
     * 已缴纳时汇总缴纳金额并归档附件，保证金缴纳的记录生成抵扣记录
     *
     * @param purchaseTenderBidWinningServiceFeeHead
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead) {
        // Items are re-read from the database, so the total reflects what updateMain stored, not
        // the caller's objects.
        List<PurchaseTenderBidWinningServiceFeeItem> purchaseTenderBidWinningServiceFeeItems = purchaseTenderBidWinningServiceFeeItemService.selectByMainId(purchaseTenderBidWinningServiceFeeHead.getId());
        if (TenderProjectMarginHeadStatusEnum.PAID.getValue().equals(purchaseTenderBidWinningServiceFeeHead.getStatus())) {
            //计算服务费总额
            BigDecimal paidAmount = purchaseTenderBidWinningServiceFeeItems.stream().map(PurchaseTenderBidWinningServiceFeeItem::getPaymentAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            purchaseTenderBidWinningServiceFeeHead.setPaidAmount(paidAmount);
            updateById(purchaseTenderBidWinningServiceFeeHead);
            // Archiving runs only when there are items. Their attachments are fetched by item id
            // and filed under the head's subpackage and project as SERVICE_CHARGE.
            if (CollectionUtil.isNotEmpty(purchaseTenderBidWinningServiceFeeItems)) {
                List<String> itemIds = purchaseTenderBidWinningServiceFeeItems.stream().map(BaseEntity::getId).collect(Collectors.toList());
                //归档
                List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainIds(itemIds);
                ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentDTOS, null, purchaseTenderBidWinningServiceFeeHead.getSubpackageId(),
                        purchaseTenderBidWinningServiceFeeHead.getTenderProjectId(), TenderProjectArchiveAttachmentEnum.SERVICE_CHARGE.getValue());
            }
        }
        // This filter runs whether or not the head is PAID. Only items whose payment type is
        // MARGIN are kept; in the example above, only the 200 item is passed on for the deduction
        // record.
        purchaseTenderBidWinningServiceFeeItems = purchaseTenderBidWinningServiceFeeItems.stream().filter(item -> BidWinningServiceFeeItemPaymentTypeEnum.MARGIN.getValue().equals(item.getPaymentType())).collect(Collectors.toList());
        //保证金抵扣记录
        if (CollectionUtil.isNotEmpty(purchaseTenderBidWinningServiceFeeItems)) {
            purchaseTenderProjectMarginHeadService.addMarginDeductRecord(purchaseTenderBidWinningServiceFeeHead, purchaseTenderBidWinningServiceFeeItems);
        }
    }

    /**
     * Validates the submitted payments against the head and freezes margin. paymentType and
     * dueAmount must be present, and the item list must be non-empty. Each item needs an amount
     * and a time, and CASH items need at least one attachment.
     */
    public void checkParamAndSetMargin(PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead,
                                       List<PurchaseTenderBidWinningServiceFeeItemVO> purchaseTenderBidWinningServiceFeeItemListVO) {
        Assert.hasText(purchaseTenderBidWinningServiceFeeHead.getPaymentType(), I18nUtil.translate("i18n_alert_JpCKxOLVW_54f4d47c", "缴纳方式不能为空!"));
        Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderBidWinningServiceFeeHead.getDueAmount()), I18nUtil.translate("i18n_alert_dJHfxOLVW_33173985", "应缴金额不能为空!"));
        Assert.notEmpty(purchaseTenderBidWinningServiceFeeItemListVO, I18nUtil.translate("i18n_alert_BSJptHxOLVW_d9106df9", "服务缴纳记录不能为空!"));
        BigDecimal totalPaymentAmount = BigDecimal.ZERO;
        for (PurchaseTenderBidWinningServiceFeeItemVO purchaseTenderBidWinningServiceFeeItemVO : purchaseTenderBidWinningServiceFeeItemListVO) {
            Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderBidWinningServiceFeeItemVO.getPaymentAmount()), I18nUtil.translate("i18n_alert_JpHfxOLVW_13451dc6", "缴纳金额不能为空!"));
            Assert.notNull(purchaseTenderBidWinningServiceFeeItemVO.getPaymentTime(), I18nUtil.translate("i18n_alert_JpKIxOLVW_9c484334", "缴纳时间不能为空!"));

            // 当缴纳方式是现金时，需要上传附件
            if (BidWinningServiceFeeItemPaymentTypeEnum.CASH.getValue().equals(purchaseTenderBidWinningServiceFeeItemVO.getPaymentType())) {
                Assert.notEmpty(purchaseTenderBidWinningServiceFeeItemVO.getAttachmentDTOList(), I18nUtil.translate("i18n_alert_JpCKLWHWBIxOLVW_2c93f299", "缴纳方式为现金，附件不能为空!"));
            }

            totalPaymentAmount = totalPaymentAmount.add(purchaseTenderBidWinningServiceFeeItemVO.getPaymentAmount());
        }
        // The comparison uses compareTo, so scale is ignored: a dueAmount of 500.00 matches items
        // of 300 and 200. Any difference in value rejects the submit.
        Assert.isTrue(purchaseTenderBidWinningServiceFeeHead.getDueAmount().compareTo(totalPaymentAmount) == 0, I18nUtil.translate("i18n_alert_dJHflTEUJpknW_4b1dbe4a", "应缴金额必须等于缴纳总和!"));
        // The MARGIN items' amounts are summed and frozen in one call for this subpackage and
        // supplier. With no margin items, nothing is frozen.
        List<PurchaseTenderBidWinningServiceFeeItemVO> marginList = purchaseTenderBidWinningServiceFeeItemListVO.stream().filter(item -> BidWinningServiceFeeItemPaymentTypeEnum.MARGIN.getValue().equals(item.getPaymentType())).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(marginList)) {
            BigDecimal totalPaymentMarginAmount = marginList.stream().map(PurchaseTenderBidWinningServiceFeeItem::getPaymentAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            purchaseTenderProjectMarginHeadService.addFrozenAmount(purchaseTenderBidWinningServiceFeeHead.getSubpackageId(),
                    purchaseTenderBidWinningServiceFeeHead.getSupplierAccount(), totalPaymentMarginAmount);
        }
    }

}
