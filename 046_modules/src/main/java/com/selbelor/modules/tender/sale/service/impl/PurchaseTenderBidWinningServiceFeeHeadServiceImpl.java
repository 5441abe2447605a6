/*
 * Keeps bid-winning service fee headers and their payment items: saveMain creates one unpaid
 * header per winning supplier, updateMain replaces a header's payment items and their attachments,
 * and submit validates the payments and then either starts a workflow or marks the header paid and
 * publishes it. Publishing sums the item payments into the paid amount, archives the item
 * attachments, and records margin deductions for items paid from margin. In submit the order is
 * updateMain, then checkParamAndSetMargin, then the workflow or publish step. Every write method
 * runs under SrmTransaction with rollback on RuntimeException, so a failed assertion late in
 * submit also undoes the earlier update.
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
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.WorkFlowUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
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
import com.selbelor.modules.workflow.modules.dto.SubmitAuditDTO;

import javax.annotation.Resource;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 招投标—中标服务费表头实现类
 *
 */
@Service
public class PurchaseTenderBidWinningServiceFeeHeadServiceImpl extends
        BaseServiceImpl<PurchaseTenderBidWinningServiceFeeHeadMapper, PurchaseTenderBidWinningServiceFeeHead> implements
        PurchaseTenderBidWinningServiceFeeHeadService {

    @Autowired
    private PurchaseTenderBidWinningServiceFeeItemService purchaseTenderBidWinningServiceFeeItemService;
    @Resource
    @Lazy
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;
    @Resource
    @Lazy
    private TenderProjectSupplierService tenderProjectSupplierService;
    /**
     * Margin service used twice: checkParamAndSetMargin freezes margin amounts on submit, and
     * publish records the deductions against that margin.
     */
    @Autowired
    private PurchaseTenderProjectMarginHeadService purchaseTenderProjectMarginHeadService;
    @Resource
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    /**
     * Delegates paging to the mapper's custom queryTenderPage statement, passing the caller's
     * wrapper through unchanged.
     */
    @Override
    public IPage<PurchaseTenderBidWinningServiceFeeHead> queryTenderPage(Page<PurchaseTenderBidWinningServiceFeeHead> page,
            QueryWrapper<PurchaseTenderBidWinningServiceFeeHead> queryWrapper) {
        return baseMapper.queryTenderPage(page, queryWrapper);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(List<BidWinningAffirmItem> bidWinningAffirmItems) {
        // Project and subpackage data come only from the first item, so the list must be non-empty
        // (get(0) throws on an empty list) and all items are treated as belonging to that first
        // item's subpackage.
        BidWinningAffirmItem bidWinningAffirmItem = bidWinningAffirmItems.get(0);
        PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(bidWinningAffirmItem.getSubpackageId());
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(bidWinningAffirmItem.getSubpackageId());
        List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
        // Keyed by supplier account; Collectors.toMap throws IllegalStateException if two
        // suppliers in the subpackage share an account.
        Map<String, TenderProjectSupplier> supplierMap = tenderProjectSuppliers.stream()
                .collect(Collectors.toMap(TenderProjectSupplier::getSupplierAccount, Function.identity()));
        List<PurchaseTenderBidWinningServiceFeeHead> bidWinningServiceFeeHeads = new ArrayList<>();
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
            // New headers start unpaid, not audited ("0"), with a paid amount of zero and a new
            // audit status; publish later sets the real paid amount.
            bidWinningServiceFeeHead.setStatus(TenderProjectMarginHeadStatusEnum.UNPAID.getValue());
            bidWinningServiceFeeHead.setAudited("0");
            bidWinningServiceFeeHead.setPaidAmount(BigDecimal.ZERO);
            bidWinningServiceFeeHead.setCurrentRank(winningAffirmItem.getScopeSort());
            bidWinningServiceFeeHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            // Each affirmed supplier account must appear among the subpackage suppliers; if it
            // does not, the lookup returns null and the next line throws NullPointerException,
            // which rolls back the whole batch.
            TenderProjectSupplier tenderProjectSupplier = supplierMap.get(winningAffirmItem.getSupplierAccount());
            bidWinningServiceFeeHead.setCombination(tenderProjectSupplier.getCombination());
            bidWinningServiceFeeHead.setCombinationName(tenderProjectSupplier.getCombinationName());
            // A missing winner amount is stored as zero rather than null.
            bidWinningServiceFeeHead.setBidWinningAmount(tenderProjectSupplier.getWinnerAmount() == null ?
                    BigDecimal.ZERO : tenderProjectSupplier.getWinnerAmount());
            bidWinningServiceFeeHeads.add(bidWinningServiceFeeHead);
        }

        // Inserts all headers in one batch call, in chunks of up to 2000 rows.
        saveBatch(bidWinningServiceFeeHeads, 2000);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public PurchaseTenderBidWinningServiceFeeHead updateMain(PurchaseTenderBidWinningServiceFeeHeadVO purchaseTenderBidWinningServiceFeeHeadVO) {
        // Edits are allowed only while the stored header is UNPAID. If no row exists, the check is
        // skipped, and the update below matches nothing, so the count assertion fails instead.
        PurchaseTenderBidWinningServiceFeeHead dbBidWinningServiceFeeHead = baseMapper.selectById(purchaseTenderBidWinningServiceFeeHeadVO.getId());
        if (dbBidWinningServiceFeeHead != null) {
            Assert.isTrue(TenderProjectMarginHeadStatusEnum.UNPAID.getValue().equals(dbBidWinningServiceFeeHead.getStatus()),
                    I18nUtil.translate("i18n_alert_APzExqcrW_3ebe12cf", "当前状态不可修改！"));
        }
        PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead = new PurchaseTenderBidWinningServiceFeeHead();
        // The header that gets saved and returned is a fresh copy of the VO's matching properties,
        // not the database row, so callers see the submitted values.
        BeanUtils.copyProperties(purchaseTenderBidWinningServiceFeeHeadVO, purchaseTenderBidWinningServiceFeeHead);

        int count = baseMapper.updateById(purchaseTenderBidWinningServiceFeeHead);
        // A count of zero means no row with this id was updated; Assert throws
        // IllegalArgumentException with the translated message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

        //先删后增
        List<PurchaseTenderBidWinningServiceFeeItem> purchaseTenderBidWinningServiceFeeItems = purchaseTenderBidWinningServiceFeeItemService.
                selectByMainId(purchaseTenderBidWinningServiceFeeHead.getId());
        // Old item ids are collected before the delete so insertData can remove the attachments
        // that point at them.
        List<String> itemIds = purchaseTenderBidWinningServiceFeeItems.stream()
                .map(ParentEntity::getId).collect(Collectors.toList());
        purchaseTenderBidWinningServiceFeeItemService.deleteByMainId(purchaseTenderBidWinningServiceFeeHead.getId());
        insertData(purchaseTenderBidWinningServiceFeeHead, purchaseTenderBidWinningServiceFeeHeadVO.getPurchaseTenderBidWinningServiceFeeItemList(), itemIds);
        return purchaseTenderBidWinningServiceFeeHead;
    }

    /**
     * 插入数据
     */
    private void insertData(PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead,
                            List<PurchaseTenderBidWinningServiceFeeItemVO> purchaseTenderBidWinningServiceFeeItemListVO, List<String> itemIds) {
        // Attachments of the replaced items are removed through the attachment RPC service; with
        // an empty new list the header is left with no items and no attachments.
        if (CollectionUtil.isNotEmpty(itemIds)) {
            // 删除原缴纳记录的附件信息
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainIds(itemIds);
        }
        if (!CollectionUtils.isEmpty(purchaseTenderBidWinningServiceFeeItemListVO)) {
            // 附件表相关信息设置
            List<PurchaseAttachmentDTO> attachmentDTOList = new ArrayList<>();
            for (PurchaseTenderBidWinningServiceFeeItemVO entity : purchaseTenderBidWinningServiceFeeItemListVO) {
                entity.setHeadId(purchaseTenderBidWinningServiceFeeHead.getId());
                // Every item gets a new id even if it existed before, which is why the old
                // attachments are deleted and the submitted ones are re-linked.
                entity.setId(IdWorker.getIdStr());

                SysUtil.setSysParam(entity, purchaseTenderBidWinningServiceFeeHead);

                List<PurchaseAttachmentDTO> attachmentDTOS = entity.getAttachmentDTOList();
                if (CollectionUtil.isNotEmpty(attachmentDTOS)) {
                    for (PurchaseAttachmentDTO attachmentDTO : attachmentDTOS) {
                        // The attachment head id must be set after the new item id is assigned;
                        // otherwise the attachments would point at the deleted item.
                        attachmentDTO.setHeadId(entity.getId());
                    }
                    attachmentDTOList.addAll(attachmentDTOS);
                }
            }

            // 新增附件信息
            if (CollectionUtil.isNotEmpty(attachmentDTOList)) {
                SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(attachmentDTOList);
            }
            // The copy runs after headId and id were set on the VOs, so the saved entities carry
            // the new keys.
            List<PurchaseTenderBidWinningServiceFeeItem> purchaseTenderBidWinningServiceFeeItems = SysUtil.copyProperties(purchaseTenderBidWinningServiceFeeItemListVO, PurchaseTenderBidWinningServiceFeeItem.class);
            purchaseTenderBidWinningServiceFeeItemService.saveBatch(purchaseTenderBidWinningServiceFeeItems, 2000);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Items are deleted before the header inside the same transaction.
        purchaseTenderBidWinningServiceFeeItemService.deleteByMainId(id);
        this.baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Each id is handled in turn (items first, then the header); an exception on any id rolls
        // back the whole list.
        for (Serializable id : idList) {
            purchaseTenderBidWinningServiceFeeItemService.deleteByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(PurchaseTenderBidWinningServiceFeeHeadVO purchaseTenderBidWinningServiceFeeHeadPage) {
        // updateMain runs first and returns the VO-based header, so the checks below validate the
        // submitted values, not the stored row.
        PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead = updateMain(purchaseTenderBidWinningServiceFeeHeadPage);

        // 参数检验和设置保证金
        checkParamAndSetMargin(purchaseTenderBidWinningServiceFeeHead, purchaseTenderBidWinningServiceFeeHeadPage.getPurchaseTenderBidWinningServiceFeeItemList());

        //提交操作
        if ("1".equals(purchaseTenderBidWinningServiceFeeHeadPage.getAudited())) {
            PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(purchaseTenderBidWinningServiceFeeHead.getSubpackageId());
            String subject = TenderAuditSubjectUtils.getTenderAuditSubject("bidWinningServiceFee", "中标服务费", purchaseTenderProjectInfoVO.getTenderProjectNumber(), null, purchaseTenderProjectInfoVO.getSubpackageName());
            // The JSON round trip turns the header entity into the JSONObject that the workflow
            // DTO expects.
            SubmitAuditDTO dto = SubmitAuditDTO.builder().businessId(purchaseTenderBidWinningServiceFeeHeadPage.getId())
                    .businessType("bidWinningServiceFee")
                    .processTitle(subject)
                    .businessObj(JSONObject.parseObject(JSONObject.toJSONString((purchaseTenderBidWinningServiceFeeHead))))
                    .build();
            WorkFlowUtil.submit(dto);
        } else {
            // The status must be PAID before publish, because publish only totals and archives
            // payments for PAID headers.
            purchaseTenderBidWinningServiceFeeHead.setStatus(TenderProjectMarginHeadStatusEnum.PAID.getValue());
            baseMapper.updateById(purchaseTenderBidWinningServiceFeeHead);
            publish(purchaseTenderBidWinningServiceFeeHead);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead) {
        // 缴纳记录
        List<PurchaseTenderBidWinningServiceFeeItem> purchaseTenderBidWinningServiceFeeItems = purchaseTenderBidWinningServiceFeeItemService.selectByMainId(purchaseTenderBidWinningServiceFeeHead.getId());
        // Example: items paying 300 and 200 give a paid amount of 500; with no items the paid
        // amount becomes zero.
        if (TenderProjectMarginHeadStatusEnum.PAID.getValue().equals(purchaseTenderBidWinningServiceFeeHead.getStatus())) {
            BigDecimal paidAmount = purchaseTenderBidWinningServiceFeeItems.stream()
                    .map(PurchaseTenderBidWinningServiceFeeItem::getPaymentAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            purchaseTenderBidWinningServiceFeeHead.setPaidAmount(paidAmount);
            updateById(purchaseTenderBidWinningServiceFeeHead);

            // 缴纳档案
            if (CollectionUtil.isNotEmpty(purchaseTenderBidWinningServiceFeeItems)) {
                List<String> itemIds = purchaseTenderBidWinningServiceFeeItems.stream()
                        .map(ParentEntity::getId).collect(Collectors.toList());
                PurchaseAttachmentRpcService attachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
                List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = attachmentRpcService.selectByMainIds(itemIds);
                // Item attachments are archived under the SERVICE_CHARGE category for this
                // subpackage and tender project.
                ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentDTOS, null,
                        purchaseTenderBidWinningServiceFeeHead.getSubpackageId(),
                        purchaseTenderBidWinningServiceFeeHead.getTenderProjectId(),
                        TenderProjectArchiveAttachmentEnum.SERVICE_CHARGE.getValue());
            }
        }
        // Margin deduction happens whatever the status, using only items whose payment type is
        // MARGIN.
        purchaseTenderBidWinningServiceFeeItems = purchaseTenderBidWinningServiceFeeItems.stream()
                .filter(item -> BidWinningServiceFeeItemPaymentTypeEnum.MARGIN.getValue().equals(item.getPaymentType()))
                .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(purchaseTenderBidWinningServiceFeeItems)) {
            purchaseTenderProjectMarginHeadService.addMarginDeductRecord(purchaseTenderBidWinningServiceFeeHead, purchaseTenderBidWinningServiceFeeItems);
        }
    }

    /**
     * Validates the header and items with Spring Assert, which throws IllegalArgumentException
     * with a translated message. It then freezes the total margin payment for this supplier and
     * subpackage.
     */
    public void checkParamAndSetMargin(PurchaseTenderBidWinningServiceFeeHead purchaseTenderBidWinningServiceFeeHead, List<PurchaseTenderBidWinningServiceFeeItemVO> purchaseTenderBidWinningServiceFeeItemListVO) {
        Assert.hasText(purchaseTenderBidWinningServiceFeeHead.getPaymentType(), I18nUtil.translate("i18n_alert_JpCKxOLVW_54f4d47c", "缴纳方式不能为空!"));
        Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderBidWinningServiceFeeHead.getDueAmount()), I18nUtil.translate("i18n_alert_dJHfxOLVW_33173985", "应缴金额不能为空!"));
        Assert.notEmpty(purchaseTenderBidWinningServiceFeeItemListVO, I18nUtil.translate("i18n_alert_BSJptHxOLVW_d9106df9", "服务缴纳记录不能为空!"));
        BigDecimal totalPaymentAmount = BigDecimal.ZERO;
        for (PurchaseTenderBidWinningServiceFeeItemVO purchaseTenderBidWinningServiceFeeItemVO : purchaseTenderBidWinningServiceFeeItemListVO) {
            Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderBidWinningServiceFeeItemVO.getPaymentAmount()), I18nUtil.translate("i18n_alert_JpHfxOLVW_13451dc6", "缴纳金额不能为空!"));
            Assert.notNull(purchaseTenderBidWinningServiceFeeItemVO.getPaymentTime(), I18nUtil.translate("i18n_alert_JpKIxOLVW_9c484334", "缴纳时间不能为空!"));
            // Cash payments must carry at least one attachment; other payment types may have none.
            if (BidWinningServiceFeeItemPaymentTypeEnum.CASH.getValue().equals(purchaseTenderBidWinningServiceFeeItemVO.getPaymentType())) {
                Assert.notEmpty(purchaseTenderBidWinningServiceFeeItemVO.getAttachmentDTOList(), I18nUtil.translate("i18n_alert_JpCKLWHWBIxOLVW_2c93f299", "缴纳方式为现金，附件不能为空!"));
            }
            totalPaymentAmount = totalPaymentAmount.add(purchaseTenderBidWinningServiceFeeItemVO.getPaymentAmount());
        }
        // compareTo ignores scale, so a due amount of 1000.00 matches items 600 + 400 = 1000,
        // where BigDecimal.equals would fail.
        Assert.isTrue(purchaseTenderBidWinningServiceFeeHead.getDueAmount().compareTo(totalPaymentAmount) == 0, I18nUtil.translate("i18n_alert_dJHflTEUJpknW_4b1dbe4a", "应缴金额必须等于缴纳总和!"));
        List<PurchaseTenderBidWinningServiceFeeItemVO> marginList = purchaseTenderBidWinningServiceFeeItemListVO.stream()
                .filter(item -> BidWinningServiceFeeItemPaymentTypeEnum.MARGIN.getValue().equals(item.getPaymentType())).collect(Collectors.toList());
        // Example: a margin item of 600 and a cash item of 400 freeze 600 of the supplier's
        // margin.
        if (CollectionUtil.isNotEmpty(marginList)) {
            BigDecimal totalPaymentMarginAmount = marginList.stream().map(PurchaseTenderBidWinningServiceFeeItem::getPaymentAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            purchaseTenderProjectMarginHeadService.addFrozenAmount(purchaseTenderBidWinningServiceFeeHead.getSubpackageId(), purchaseTenderBidWinningServiceFeeHead.getSupplierAccount(), totalPaymentMarginAmount);
        }
    }
}
