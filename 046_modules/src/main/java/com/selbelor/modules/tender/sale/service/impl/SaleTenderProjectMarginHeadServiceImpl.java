/*
 * Keeps supplier-side margin records for tender subpackages in step with mirrored purchase-side
 * records. A head holds the amounts due and paid for one supplier in one subpackage. It is created
 * with two fresh ids: its own id, and a relationId that becomes the purchase copy's id, whose
 * relationId points back. Items are added, edited and submitted against a head, and a head must
 * exist before its items. Submitting pushes a copy of the item to the purchase side. Confirmation,
 * refund and rejection are driven from the purchase side, and confirmation and refund copy its
 * amounts and status back onto the sale heads.
 */
package com.selbelor.modules.tender.sale.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.ParentEntityDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.BusMessageVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeHead;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeItem;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderSupplierInvitation;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.utils.TenderProjectMemberUtils;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginHead;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginItem;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectRefund;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectMarginHeadStatusEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectMarginItemMarginCollectionTypeEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectMarginItemStatusEnum;
import com.selbelor.modules.tender.sale.mapper.SaleTenderProjectMarginHeadMapper;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectMarginHeadService;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectMarginItemService;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectRefundService;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectMarginItemVO;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginHead;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginItem;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.PurchaseTenderProjectMarginHeadService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderProjectMarginItemVO;

import javax.annotation.Resource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleTenderProjectMarginHeadServiceImpl extends BaseServiceImpl<SaleTenderProjectMarginHeadMapper, SaleTenderProjectMarginHead> implements SaleTenderProjectMarginHeadService {

    @Autowired
    private SaleTenderProjectMarginItemService tenderProjectMarginItemService;
    @Autowired
    private SaleTenderProjectRefundService tenderProjectRefundService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectMarginHeadService purchaseMarginHeadService;

    @Resource
    @Lazy
    private TenderProjectSupplierService supplierService;

    /**
     * 添加
     *
     * @param tenderProjectSupplier
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public SaleTenderProjectMarginHead add(TenderProjectSupplier tenderProjectSupplier) {
        // The subpackage's status decides whether a head may be created at all.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.selectById(tenderProjectSupplier.getSubpackageId());
        //分包状态未到预审评标结束时不添加保证金信息
        if (subpackageInfo.getStatus() < TenderProjectSubpackageStatusEnum.PRE_BID_EVA_END.getValue()) {
            // A null return means the subpackage is still too early; addMargin turns this null
            // into an assertion failure.
            return null;
        }

        // Creation is idempotent per subpackage and supplier: an existing head is returned as it
        // is, and no second purchase copy is made.
        List<SaleTenderProjectMarginHead> tenderProjectMarginHeadList =
                baseMapper.selectBySubpackageId(tenderProjectSupplier.getSubpackageId(),tenderProjectSupplier.getSupplierAccount());
        if (CollectionUtil.isNotEmpty(tenderProjectMarginHeadList)) {
            return tenderProjectMarginHeadList.get(0);
        }

        SaleTenderProjectMarginHead tenderProjectMarginHead = new SaleTenderProjectMarginHead();
        // build fills amounts and status and assigns both ids before the insert, so the purchase
        // copy below can reuse them.
        build(tenderProjectMarginHead, subpackageInfo, tenderProjectSupplier);
        save(tenderProjectMarginHead);

        PurchaseTenderProjectMarginHead purchaseTenderProjectMarginHead = new PurchaseTenderProjectMarginHead();
        // The ids are swapped on the purchase copy: if the sale head has id A and relationId B,
        // the purchase head gets id B and relationId A, so each side can find the other.
        BeanUtil.copyProperties(tenderProjectMarginHead, purchaseTenderProjectMarginHead);
        // id为采购主数据的id
        purchaseTenderProjectMarginHead.setId(tenderProjectMarginHead.getRelationId());
        // relationId为销售主数据的id
        purchaseTenderProjectMarginHead.setRelationId(tenderProjectMarginHead.getId());
        // The purchase copy belongs to the purchasing enterprise's account, while build gave the
        // sale head the supplier's account.
        purchaseTenderProjectMarginHead.setElsAccount(tenderProjectSupplier.getPurchaseEnterpriseAccount());
        purchaseMarginHeadService.add(purchaseTenderProjectMarginHead);
        return tenderProjectMarginHead;
    }

    /**
     * 根据公告明细修改投标保证金应缴金额
     *
     * @param noticeItemList
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateDueAmount(List<PurchaseTenderNoticeItem> noticeItemList) {
        // A null or empty list returns at once, with nothing read or written.
        if (CollectionUtil.isEmpty(noticeItemList)) {
            return;
        }
        // Collectors.toMap without a merge function throws IllegalStateException if two notice
        // items share a subpackageId.
        Map<String, PurchaseTenderNoticeItem> noticeItemMap = noticeItemList.stream()
                .collect(Collectors.toMap(PurchaseTenderNoticeItem::getSubpackageId, Function.identity()));
        List<String> supackageIdList = noticeItemList.stream()
                .map(PurchaseTenderNoticeItem::getSubpackageId)
                .collect(Collectors.toList());
        // Loads the heads of every supplier in the listed subpackages, so one notice change
        // updates all of them.
        List<SaleTenderProjectMarginHead> saleMarginHeadList = baseMapper.selectBySubpackageIds(supackageIdList);
        for (SaleTenderProjectMarginHead saleTenderProjectMarginHead : saleMarginHeadList) {
            PurchaseTenderNoticeItem noticeItem = noticeItemMap.get(saleTenderProjectMarginHead.getSubpackageId());
            // A head with no matching notice item keeps its due amount but is still part of the
            // batch update below.
            if (noticeItem == null) {
                continue;
            }
            saleTenderProjectMarginHead.setDueAmount(noticeItem.getMargin());
        }
        // 修改应缴金额
        updateBatchById(saleMarginHeadList);

        // The purchase copies get the same due amount, inside the same annotated method, so both
        // sides agree.
        List<PurchaseTenderProjectMarginHead> projectMarginHeadList = purchaseMarginHeadService.selectBySubpackageIds(supackageIdList);
        for (PurchaseTenderProjectMarginHead projectMarginHead : projectMarginHeadList) {
            PurchaseTenderNoticeItem noticeItem = noticeItemMap.get(projectMarginHead.getSubpackageId());
            if (noticeItem == null) {
                continue;
            }
            projectMarginHead.setDueAmount(noticeItem.getMargin());
        }
        purchaseMarginHeadService.updateBatchById(projectMarginHeadList);
    }

    /**
     * 批量添加
     *
     * @param tenderProjectSuppliers
     */
    @Override
    public void addBatch(List<TenderProjectSupplier> tenderProjectSuppliers) {
        LambdaQueryWrapper<PurchaseTenderProjectMarginHead> query = new LambdaQueryWrapper<>();
        // The ids are collected before suppliers are filtered, so the subpackage lookup below
        // covers all requested subpackages. Unlike add, this path does not check the subpackage
        // status.
        List<String> subpackageIds = tenderProjectSuppliers.stream().map(TenderProjectSupplier::getSubpackageId).distinct().collect(Collectors.toList());
        query.in(PurchaseTenderProjectMarginHead::getSubpackageId, subpackageIds);
        List<PurchaseTenderProjectMarginHead> list = purchaseMarginHeadService.list(query);
        if (CollectionUtil.isNotEmpty(list)) {
            // 过滤掉分包下已存在保证金记录的供应商
            List<String> supplierAccounts = list.stream().map(margin -> margin.getSubpackageId() + margin.getSupplierAccount()).distinct().collect(Collectors.toList());
            tenderProjectSuppliers = tenderProjectSuppliers.stream().filter(supplierAccount -> !supplierAccounts.contains(supplierAccount.getSubpackageId() + supplierAccount.getSupplierAccount())).collect(Collectors.toList());
        }

        List<PurchaseTenderProjectSubpackageInfo> purchaseTenderProjectSubpackageInfos = subpackageInfoService.selectBatchIds(subpackageIds);
        // Subpackages are indexed by id, so each supplier's subpackage is found without a query
        // per supplier.
        Map<String, PurchaseTenderProjectSubpackageInfo> subpackageInfoMap = purchaseTenderProjectSubpackageInfos.stream().collect(Collectors.toMap(ParentEntity::getId, Function.identity()));
        List<SaleTenderProjectMarginHead> saleTenderProjectMarginHeads = new ArrayList<>();
        for (TenderProjectSupplier tenderProjectSupplier : tenderProjectSuppliers) {
            PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoMap.get(tenderProjectSupplier.getSubpackageId());
            SaleTenderProjectMarginHead tenderProjectMarginHead = new SaleTenderProjectMarginHead();
            build(tenderProjectMarginHead, subpackageInfo, tenderProjectSupplier);
            saleTenderProjectMarginHeads.add(tenderProjectMarginHead);
        }

        // The sale heads are saved first, with their own orientation; the id swap below changes
        // only the in-memory objects afterwards.
        saveBatch(saleTenderProjectMarginHeads);

        // 转换为采购侧数据并保存
        for (SaleTenderProjectMarginHead tenderProjectMarginHead : saleTenderProjectMarginHeads) {
            // Same swap as in add: the sale id becomes relationId and the old relationId becomes
            // the purchase id.
            String id = tenderProjectMarginHead.getId();
            // id为采购主数据的id
            tenderProjectMarginHead.setId(tenderProjectMarginHead.getRelationId());
            // relationId为销售主数据的id
            tenderProjectMarginHead.setRelationId(id);
            // Here the purchase account comes from the current tenant, whereas add takes it from
            // the supplier's purchaseEnterpriseAccount.
            tenderProjectMarginHead.setElsAccount(TenantContext.getTenant());
        }
        // The swapped objects are copied into purchase-side entities and saved through the
        // purchase service.
        List<PurchaseTenderProjectMarginHead> purchaseTenderProjectMarginHeads = SysUtil.copyProperties(saleTenderProjectMarginHeads, PurchaseTenderProjectMarginHead.class);
        purchaseMarginHeadService.addBatch(purchaseTenderProjectMarginHeads);
    }

    @Override
    public void addBatchByNotice(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList,
                                  List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList) {

        // Builds one supplier per pair of notice item and invitation: 2 subpackages and 3 invited
        // suppliers give 6 entries.
        List<TenderProjectSupplier> tenderProjectSupplierList = new ArrayList<>();
        // The logged-in user supplies the purchasing enterprise's account and company name for
        // every entry.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        for (PurchaseTenderNoticeItem purchaseTenderNoticeItem : purchaseTenderNoticeItemList) {
            for (PurchaseTenderSupplierInvitation invitation : purchaseTenderSupplierInvitationList) {
                TenderProjectSupplier tenderProjectSupplier = new TenderProjectSupplier();
                tenderProjectSupplier.setElsAccount(invitation.getSupplierAccount());
                tenderProjectSupplier.setPurchaseEnterpriseAccount(loginUser.getElsAccount());
                tenderProjectSupplier.setPurchaseEnterpriseName(loginUser.getCompanyName());
                tenderProjectSupplier.setSupplierSubAccount("1001");
                tenderProjectSupplier.setSupplierAccount(invitation.getSupplierAccount());
                tenderProjectSupplier.setSupplierName(invitation.getSupplierName());
                tenderProjectSupplier.setElsAccount(invitation.getSupplierAccount());
                tenderProjectSupplier.setSubpackageId(purchaseTenderNoticeItem.getSubpackageId());
                tenderProjectSupplier.setSubpackageName(purchaseTenderNoticeItem.getSubpackageName());
                tenderProjectSupplier.setTenderProjectId(purchaseTenderNoticeItem.getTenderProjectId());
                tenderProjectSupplierList.add(tenderProjectSupplier);
            }
        }
        // addBatch skips pairs that already have a head, so re-running with the same notice adds
        // only new pairs.
        this.addBatch(tenderProjectSupplierList);
    }

    /**
     * 创建保证金头信息
     * @param tenderProjectMarginHead
     * @param subpackageInfo
     * @param tenderProjectSupplier
     */
    private void build(SaleTenderProjectMarginHead tenderProjectMarginHead, PurchaseTenderProjectSubpackageInfo subpackageInfo, TenderProjectSupplier tenderProjectSupplier) {
        // Fills a new, unpaid head from the supplier and subpackage; the caller saves it.
        tenderProjectMarginHead.setTenderProjectId(tenderProjectSupplier.getTenderProjectId());
        tenderProjectMarginHead.setSubpackageId(tenderProjectSupplier.getSubpackageId());
        tenderProjectMarginHead.setSupplierAccount(tenderProjectSupplier.getSupplierAccount());
        tenderProjectMarginHead.setSupplierName(tenderProjectSupplier.getSupplierName());
        // The margin number comes from the base RPC code generator under the key
        // "tenderProjectMarginNumber", with the head passed in.
        tenderProjectMarginHead.setMarginNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("tenderProjectMarginNumber", tenderProjectMarginHead));
        // A subpackage with no margin set gives a due amount of zero rather than null.
        BigDecimal dueAmount = subpackageInfo.getMargin() == null ? BigDecimal.ZERO : subpackageInfo.getMargin();
        tenderProjectMarginHead.setDueAmount(dueAmount);
        tenderProjectMarginHead.setPaidTotalAmount(BigDecimal.ZERO);
        tenderProjectMarginHead.setPaidAmount(BigDecimal.ZERO);
        tenderProjectMarginHead.setGuaranteePaidAmount(BigDecimal.ZERO);
        tenderProjectMarginHead.setStatus(TenderProjectMarginHeadStatusEnum.UNPAID.getValue());
        tenderProjectMarginHead.setDeleted(CommonConstant.DEL_FLAG_0);
        tenderProjectMarginHead.setElsAccount(tenderProjectSupplier.getSupplierAccount());
        // Two independent ids: id for this sale row, relationId reserved for the purchase copy.
        tenderProjectMarginHead.setId(IdWorker.getIdStr());
        tenderProjectMarginHead.setRelationId(IdWorker.getIdStr());
    }

    /**
     * 添加保证金项目
     *
     * @param tenderProjectMarginItemVO
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public SaleTenderProjectMarginItem addMargin(SaleTenderProjectMarginItemVO tenderProjectMarginItemVO) {
        // The supplier account is required, as it is part of the head lookup below.
        Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItemVO.getSupplierAccount()), I18nUtil.translate("i18n_field_eBtLxOLVW_df534627", "投标单位不能为空!"));

        List<SaleTenderProjectMarginHead> tenderProjectMarginHeadList =
                baseMapper.selectBySubpackageId(tenderProjectMarginItemVO.getSubpackageId(),tenderProjectMarginItemVO.getSupplierAccount());

        SaleTenderProjectMarginHead saleTenderProjectMarginHead = null;
        // With no head yet, the current tenant's registration in the subpackage (invalid = "0") is
        // looked up and a head is created from it. The lookup uses the tenant, not the supplier
        // account in the request.
        if (CollectionUtil.isEmpty(tenderProjectMarginHeadList)) {
            TenderProjectSupplier supplier = new TenderProjectSupplier();
            supplier.setSubpackageId(tenderProjectMarginItemVO.getSubpackageId());
            supplier.setSupplierAccount(TenantContext.getTenant());
            supplier.setInvalid("0");
            List<TenderProjectSupplier> supplierList = supplierService.selectBySubpackageId(supplier);
            // A supplier who has not registered for the subpackage cannot get a head and therefore
            // cannot add items.
            Assert.isTrue(CollectionUtil.isNotEmpty(supplierList), I18nUtil.translate("i18n_field_LsRxqSusiHtH_a9f5ac19", "未报名不可添加保证金记录"));
            saleTenderProjectMarginHead = add(supplierList.get(0));
            // add returns null while the subpackage is before the pre-bid evaluation end, which
            // fails here.
            Assert.notNull(saleTenderProjectMarginHead, I18nUtil.translate("i18n_alert_JmUUyOxqSusiHtH_4168a0f7", "资格预审阶段不可添加保证金记录"));
        } else {
            saleTenderProjectMarginHead = tenderProjectMarginHeadList.get(0);
        }
        // The item gets the head's id, a new id of its own and the head's account, so it is owned
        // by the same tenant as its head.
        tenderProjectMarginItemVO.setHeadId(saleTenderProjectMarginHead.getId());
        tenderProjectMarginItemVO.setId(IdWorker.getIdStr());
        tenderProjectMarginItemVO.setElsAccount(saleTenderProjectMarginHead.getElsAccount());
        // The request's fields are copied into a fresh VO instance, which is stored through the
        // item service.
        SaleTenderProjectMarginItem tenderProjectMarginItem = new SaleTenderProjectMarginItemVO();
        BeanUtils.copyProperties(tenderProjectMarginItemVO, tenderProjectMarginItem);
        tenderProjectMarginItemService.save(tenderProjectMarginItem);
        // Attachments are stored under the new item id.
        saveAttachment(tenderProjectMarginItem.getId(), tenderProjectMarginItemVO.getAttachmentDTOList());
        return tenderProjectMarginItem;
    }

    /**
     * 修改保证金项目
     *
     * @param tenderProjectMarginItemVO
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public SaleTenderProjectMarginItem editMargin(SaleTenderProjectMarginItemVO tenderProjectMarginItemVO) {
        Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItemVO.getSupplierAccount()), I18nUtil.translate("i18n_field_eBtLxOLVW_df534627", "投标单位不能为空!"));
        // The item must already exist; a missing id fails with the not-found message.
        SaleTenderProjectMarginItem tenderProjectMarginItem = tenderProjectMarginItemService.getById(tenderProjectMarginItemVO.getId());
        Assert.isTrue(ObjectUtil.isNotEmpty(tenderProjectMarginItem), I18nUtil.translate("i18n_field_WFxMKW_b697ca02","数据不存在"));
        // headId, status, supplierAccount, supplierName and elsAccount are excluded from the copy,
        // so an edit cannot move the item to another head, change its owner or skip the status
        // flow.
        BeanUtils.copyProperties(tenderProjectMarginItemVO, tenderProjectMarginItem, "headId", "status", "supplierAccount", "supplierName", "elsAccount");
        tenderProjectMarginItemService.updateById(tenderProjectMarginItem);
        // The item's attachment set is replaced by the request's list; an empty list clears it.
        saveAttachment(tenderProjectMarginItemVO.getId(), tenderProjectMarginItemVO.getAttachmentDTOList());
        return tenderProjectMarginItem;
    }

    /**
     * 提交保证金项目
     *
     * @param tenderProjectMarginItemVO
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public SaleTenderProjectMarginItem submitMargin(SaleTenderProjectMarginItemVO tenderProjectMarginItemVO) {
        SaleTenderProjectMarginItem tenderProjectMarginItem = tenderProjectMarginItemService.getById(tenderProjectMarginItemVO.getId());
        Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getTenderProjectId()), I18nUtil.translate("i18n_field_dIxOLVW_2db2c59c", "项目不能为空!"));
        // Only items that are unconfirmed or were refused may be submitted, so a rejected item can
        // be corrected and sent again.
        Assert.isTrue(TenderProjectMarginItemStatusEnum.UNCONFIRMED.getValue().equals(tenderProjectMarginItem.getStatus()) || TenderProjectMarginItemStatusEnum.REFUSED.getValue().equals(tenderProjectMarginItem.getStatus()), I18nUtil.translate("i18n_field_APzExqDJW_3f04fb46", "当前状态不可提交!"));
        // Required fields are checked on the stored item, not on the request.
        checkMarginItemParam(tenderProjectMarginItem);
        // The status is set in memory before the purchase copy is made, so that copy also carries
        // SUBMIT.
        tenderProjectMarginItem.setStatus(TenderProjectMarginItemStatusEnum.SUBMIT.getValue());
        // 保存附件
        saveAttachment(tenderProjectMarginItemVO.getId(), tenderProjectMarginItemVO.getAttachmentDTOList());

        // The purchase copy takes this item's fields, its attachments converted to purchase
        // attachments, and relationId set to the sale item id.
        PurchaseTenderProjectMarginItemVO purchaseTenderProjectMarginItemVO = SysUtil.copyProperties(tenderProjectMarginItem, PurchaseTenderProjectMarginItemVO.class);
        List<PurchaseAttachmentDTO> attachmentDTOList = SysUtil.copyProperties(tenderProjectMarginItemVO.getAttachmentDTOList(), PurchaseAttachmentDTO.class);
        purchaseTenderProjectMarginItemVO.setAttachmentDTOList(attachmentDTOList);
        purchaseTenderProjectMarginItemVO.setRelationId(tenderProjectMarginItemVO.getId());
        PurchaseTenderProjectMarginItem purchaseTenderProjectMarginItem = purchaseMarginHeadService.addMargin(purchaseTenderProjectMarginItemVO);
        // The returned purchase id is stored back, giving a two-way link between the item copies.
        tenderProjectMarginItem.setRelationId(purchaseTenderProjectMarginItem.getId());

        // A false update result fails the assertion; Assert throws IllegalArgumentException, a
        // RuntimeException, which is the type this method's annotation names for rollback.
        boolean marginItemCount = tenderProjectMarginItemService.updateById(tenderProjectMarginItem);
        Assert.isTrue(marginItemCount, I18nUtil.translate("i18n_field_DJKmWAPcWFIKXWVVVXVSDJHrW_5e42679e", "提交失败，当前行数据已失效，请重新刷新后提交更改！"));
        StringBuilder param = new StringBuilder();
        param.append("tenderProjectId=").append(tenderProjectMarginItem.getTenderProjectId())
                .append("&subpackageId=").append(tenderProjectMarginItem.getSubpackageId())
                .append("&businessId=").append(tenderProjectMarginItem.getHeadId());
        // Every distinct sub-account id among the project's members receives the notification.
        List<ElsSubAccountDTO> tenderProjectMemberList = TenderProjectMemberUtils.getTenderProjectMember(tenderProjectMarginItem.getTenderProjectId());

        List<String> collect = tenderProjectMemberList.stream().map(ParentEntityDTO::getId).distinct().collect(Collectors.toList());

        // The message refers to the project id and uses the configured template
        // "tender_tenderDepositPayment".
        BusMessageVO messageVO = BusMessageVO.builder()
                .businessId(tenderProjectMarginItem.getTenderProjectId())
                .msgConfigCode("tender_tenderDepositPayment")
                .businessBean("tenderBusDataServiceImpl")
                .receiveSubAccountIdList(collect).build();

        super.sendMessage(messageVO);
        return tenderProjectMarginItem;
    }

    /**
     * 确认保证金
     *
     * @param purchaseTenderProjectMarginHeads
     * @param purchaseTenderProjectMarginItems
     */
    @Override
    public void confirmMargin(List<PurchaseTenderProjectMarginHead> purchaseTenderProjectMarginHeads, List<PurchaseTenderProjectMarginItem> purchaseTenderProjectMarginItems) {
        // The purchase items' relationIds are the sale item ids set during submit.
        List<String> itemIds = purchaseTenderProjectMarginItems.stream()
                .map(PurchaseTenderProjectMarginItem::getRelationId)
                .collect(Collectors.toList());
        // Purchase heads are indexed by relationId, which is the sale head id; if two share one,
        // the first is kept.
        Map<String, PurchaseTenderProjectMarginHead> purchaseMarginHeadMap = purchaseTenderProjectMarginHeads.stream()
                .collect(Collectors.toMap(PurchaseTenderProjectMarginHead::getRelationId, purchaseMarginHead -> purchaseMarginHead, (o1, o2) -> o1));

        LambdaQueryWrapper<SaleTenderProjectMarginItem> marginItemQw = new LambdaQueryWrapper<>();
        marginItemQw.in(ParentEntity::getId, itemIds);
        List<SaleTenderProjectMarginItem> tenderProjectMarginItems = tenderProjectMarginItemService.selectByIds(itemIds);
        // Every requested item must exist: 3 ids with only 2 found stops the whole confirmation.
        Assert.isTrue(tenderProjectMarginItems.size() == itemIds.size(), I18nUtil.translate("i18n_field_WFIHWVXVsKW_1040d961", "数据异常，请刷新重试！"));

        // All found items are marked confirmed, in memory until the batch update below.
        for (SaleTenderProjectMarginItem tenderProjectMarginItem : tenderProjectMarginItems) {
            tenderProjectMarginItem.setStatus(TenderProjectMarginItemStatusEnum.CONFIRMED.getValue());
        }

        // A set, so several items under one head cause a single head read and update.
        Set<String> headIds = tenderProjectMarginItems.stream().map(SaleTenderProjectMarginItem::getHeadId).collect(Collectors.toSet());
        List<SaleTenderProjectMarginHead> tenderProjectMarginHeads = baseMapper.selectBatchIds(headIds);
        // Each referenced sale head must still exist.
        Assert.isTrue(headIds.size() == tenderProjectMarginHeads.size(), I18nUtil.translate("i18n_field_MKSXWFWVXVsK_54dec862", "存在无效数据，请刷新重试"));

        boolean marginItemCount = tenderProjectMarginItemService.updateBatchById(tenderProjectMarginItems);
        Assert.isTrue(marginItemCount, I18nUtil.translate("i18n_field_RLKmWAPcWFIKXWVVVXVSDJHrW_1921253c", "确认失败，当前行数据已失效，请重新刷新后提交更改！"));

        // Paid totals, paid amount, guarantee amount and status come from the matching purchase
        // head; this side copies them and computes none.
        for (SaleTenderProjectMarginHead tenderProjectMarginHead : tenderProjectMarginHeads) {
            PurchaseTenderProjectMarginHead purchaseTenderProjectMarginHead = purchaseMarginHeadMap.get(tenderProjectMarginHead.getId());
            tenderProjectMarginHead.setPaidTotalAmount(purchaseTenderProjectMarginHead.getPaidTotalAmount());
            tenderProjectMarginHead.setPaidAmount(purchaseTenderProjectMarginHead.getPaidAmount());
            tenderProjectMarginHead.setGuaranteePaidAmount(purchaseTenderProjectMarginHead.getGuaranteePaidAmount());
            tenderProjectMarginHead.setStatus(purchaseTenderProjectMarginHead.getStatus());
        }
        boolean marginHeadCount = updateBatchById(tenderProjectMarginHeads);
        Assert.isTrue(marginHeadCount, I18nUtil.translate("i18n_field_RLKmWAPcWFIKXWVVVXVSDJHrW_1921253c", "确认失败，当前行数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 确认退款
     *
     * @param purchaseTenderProjectMarginHeads
     * @param saleTenderProjectRefunds
     */
    @Override
    public void refund(List<PurchaseTenderProjectMarginHead> purchaseTenderProjectMarginHeads, List<SaleTenderProjectRefund> saleTenderProjectRefunds) {
        // The purchase heads' relationIds are the sale head ids.
        Set<String> headIds = purchaseTenderProjectMarginHeads.stream()
                .map(PurchaseTenderProjectMarginHead::getRelationId)
                .collect(Collectors.toSet());

        List<SaleTenderProjectMarginHead> marginHeads = baseMapper.selectBatchIds(headIds);
        List<SaleTenderProjectMarginHead> updMarginHeads = baseMapper.selectBatchIds(headIds);

        // Both maps are keyed by supplier account; within each list the first head for an account
        // wins.
        Map<String, SaleTenderProjectMarginHead> saleSupplierMap = marginHeads.stream()
                .collect(Collectors.toMap(SaleTenderProjectMarginHead::getSupplierAccount, marginHead -> marginHead, (o1, o2) -> o1));
        Map<String, PurchaseTenderProjectMarginHead> purchaseSupplierMap= purchaseTenderProjectMarginHeads.stream()
                .collect(Collectors.toMap(PurchaseTenderProjectMarginHead::getSupplierAccount, marginHead -> marginHead, (o1, o2) -> o1));

        // Each refund is attached to the sale head of its supplier and gets a new id and that
        // head's account.
        for (SaleTenderProjectRefund saleTenderProjectRefund : saleTenderProjectRefunds) {
            // 设置销售侧主数据ID
            SaleTenderProjectMarginHead saleTenderProjectMarginHead = saleSupplierMap.get(saleTenderProjectRefund.getSupplierAccount());
            saleTenderProjectRefund.setHeadId(saleTenderProjectMarginHead.getId());
            saleTenderProjectRefund.setId(IdWorker.getIdStr());
            saleTenderProjectRefund.setElsAccount(saleTenderProjectMarginHead.getElsAccount());

            // 设置销售侧主数据相关的更新项
            PurchaseTenderProjectMarginHead purchaseTenderProjectMarginHead = purchaseSupplierMap.get(saleTenderProjectRefund.getSupplierAccount());

            // Paid totals and status are copied from the purchase head; the guarantee amount is
            // not copied on this path.
            saleTenderProjectMarginHead.setPaidTotalAmount(purchaseTenderProjectMarginHead.getPaidTotalAmount());
            saleTenderProjectMarginHead.setPaidAmount(purchaseTenderProjectMarginHead.getPaidAmount());
            saleTenderProjectMarginHead.setStatus(purchaseTenderProjectMarginHead.getStatus());

            updMarginHeads.add(saleTenderProjectMarginHead);
        }

        // The heads are written before the refund records, and a failed write stops the method
        // before any refund is saved.
        boolean marginHeadCount = updateBatchById(updMarginHeads);
        Assert.isTrue(marginHeadCount, I18nUtil.translate("i18n_field_YVKmWVVVXVSDJHrW_84245fd3", "退款失败，请重新刷新后提交更改！"));
        // 保存退款记录
        tenderProjectRefundService.saveBatch(saleTenderProjectRefunds);
    }

    /**
     * 拒绝保证金
     *
     * @param id
     */
    @Override
    public void reject(String id) {
        SaleTenderProjectMarginItem tenderProjectMarginItem = tenderProjectMarginItemService.getById(id);
        // Only a submitted item can be rejected; the REFUSED status it then gets is one that
        // submitMargin accepts again.
        Assert.isTrue(TenderProjectMarginItemStatusEnum.SUBMIT.getValue().equals(tenderProjectMarginItem.getStatus()), I18nUtil.translate("i18n_field_APWFzExiTYM_2195ec3f", "当前数据状态不允许退回"));
        tenderProjectMarginItem.setStatus(TenderProjectMarginItemStatusEnum.REFUSED.getValue());
        boolean marginItemCount = tenderProjectMarginItemService.updateById(tenderProjectMarginItem);
        Assert.isTrue(marginItemCount, I18nUtil.translate("i18n_field_FKKmWAPcWFIKXWVVVXVSDJHrW_9d78a047", "拒绝失败，当前行数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 校验相关数据
     *
     * @param tenderProjectMarginItem
     */
    private void checkMarginItemParam(SaleTenderProjectMarginItem tenderProjectMarginItem) {
        // Checks the fields every item needs, then those required by its collection type.
        Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getTenderProjectId()), I18nUtil.translate("i18n_field_dIxOLVW_2db2c59c", "项目不能为空!"));
        Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getSubpackageId()), I18nUtil.translate("i18n_alert_zsxOLVW_2edb7bb2", "分包不能为空!"));
        Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getSupplierAccount()), I18nUtil.translate("i18n_field_eBtLxOLVW_df534627", "投标单位不能为空!"));
        Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getSupplierName()), I18nUtil.translate("i18n_field_eBtLRLxOLVW_b6922b04", "投标单位名称不能为空!"));
        Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getMarginCollectionType()), I18nUtil.translate("i18n_field_siHlMCKxOLVW_d85cd1ce", "保证金收取方式不能为空!"));
        Assert.isTrue(ObjectUtil.isNotEmpty(tenderProjectMarginItem.getAmount()), I18nUtil.translate("i18n_field_siHHfxOLVW_62315538", "保证金金额不能为空!"));
        // A letter of guarantee needs a guarantor; the other accepted type needs the payer's
        // account, account name, bank and pay type.
        if (TenderProjectMarginItemMarginCollectionTypeEnum.LETTER_GUARANTEE.getValue().equals(tenderProjectMarginItem.getMarginCollectionType())) {
            Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getGuarantor()), I18nUtil.translate("i18n_field_tsLxOLVW_b99c6f4f", "担保人不能为空!"));
        } else if (TenderProjectMarginItemMarginCollectionTypeEnum.OTHER.getValue().equals(tenderProjectMarginItem.getMarginCollectionType())) {
            Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getPayAccount()), I18nUtil.translate("i18n_field_MVeyxOLVW_bc58ed69", "汇款账号不能为空!"));
            Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getPayName()), I18nUtil.translate("i18n_field_MVeDRxOLVW_2553840c", "汇款账户名不能为空!"));
            Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getBankName()), I18nUtil.translate("i18n_field_vDcxOLVW_2c48a33c", "开户行不能为空!"));
            Assert.isTrue(StrUtil.isNotBlank(tenderProjectMarginItem.getPayType()), I18nUtil.translate("i18n_field_JpCKCKxOLVW_40b60f06", "缴纳方式方式不能为空!"));
        } else {
            // Any other collection type fails the assertion, so only the two types above can be
            // submitted.
            Assert.isTrue(false, I18nUtil.translate("i18n_field_PxRuWTxJeyeRWCKRBW_2dc93e83", "暂不支持【虚拟子账号托管】方式支付!"));
        }

    }

    /**
     * Replaces all attachments of a record: existing ones are deleted first, so a null or empty
     * list leaves it with none.
     */
    private void saveAttachment(String mainId, List<SaleAttachmentDTO> attachmentDTOList) {
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(mainId);
        if (CollectionUtil.isNotEmpty(attachmentDTOList)) {
            // Each attachment gets a new id and is linked to mainId before the batch insert; each
            // parallel task changes only its own element.
            attachmentDTOList.parallelStream().forEach(attachment -> {
                attachment.setId(IdWorker.getIdStr());
                attachment.setHeadId(mainId);
            });
            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(attachmentDTOList);
        }
    }

}
