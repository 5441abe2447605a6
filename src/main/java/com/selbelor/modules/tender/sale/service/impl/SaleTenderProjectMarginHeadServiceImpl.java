/*
 * Keeps supplier-side margin deposit heads and items for tender subpackages in step with mirrored
 * purchaser-side records held by the purchaser margin service. Each sale head gets a fresh id and
 * a fresh relationId, and the purchaser copy swaps the two, so each side's id is the other side's
 * relationId and every cross-side lookup goes through that pair. Heads are created one at a time
 * by add, in bulk by addBatch or addBatchByNotice, or on demand when addMargin finds none. Deposit
 * items move from unconfirmed or refused to submitted, then to confirmed or back to refused, and
 * confirm and refund copy paid amounts and status back from the purchaser heads. Each time an item
 * is saved, saveAttachment replaces all of its attachments.
 */
package com.selbelor.modules.tender.sale.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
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
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * The subpackage, purchaser margin and supplier services are injected as lazy proxies, so each is
 * resolved on its first call rather than when this bean is built.
 */
@Service
public class SaleTenderProjectMarginHeadServiceImpl extends BaseServiceImpl<SaleTenderProjectMarginHeadMapper, SaleTenderProjectMarginHead> implements SaleTenderProjectMarginHeadService {

    /**
     * Holds the deposit items whose headId points at a head kept by this service.
     */
    @Autowired
    private SaleTenderProjectMarginItemService tenderProjectMarginItemService;

    @Autowired
    private SaleTenderProjectRefundService tenderProjectRefundService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    /**
     * Owns the purchaser-side mirror heads and items that every write here is copied to.
     */
    @Autowired
    @Lazy
    private PurchaseTenderProjectMarginHeadService purchaseMarginHeadService;

    /**
     * Supplies margin numbers and stores and deletes sale attachments on behalf of this service.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    @Lazy
    private TenderProjectSupplierService supplierService;

    @SrmTransaction(rollbackFor = {RuntimeException.class})
    @Override
    public SaleTenderProjectMarginHead add(TenderProjectSupplier tenderProjectSupplier) {
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.selectById(tenderProjectSupplier.getSubpackageId());
        // 预审结束之前不添加保证金记录
        if (subpackageInfo.getStatus() < TenderProjectSubpackageStatusEnum.PRE_BID_EVA_END.getValue()) {
            return null;
        }
        // Looks up by subpackage id and supplier account; when several rows match, the first is
        // returned.
        List<SaleTenderProjectMarginHead> tenderProjectMarginHeadList = baseMapper.selectBySubpackageId(tenderProjectSupplier.getSubpackageId(),tenderProjectSupplier.getSupplierAccount());
        // 对应数据已添加过
        if (CollectionUtil.isNotEmpty(tenderProjectMarginHeadList)) {
            return tenderProjectMarginHeadList.get(0);
        }
        SaleTenderProjectMarginHead tenderProjectMarginHead = new SaleTenderProjectMarginHead();
        build(tenderProjectMarginHead, subpackageInfo, tenderProjectSupplier);
        // The sale row is inserted first, and the same object then becomes the source of the
        // purchaser copy.
        baseMapper.insert(tenderProjectMarginHead);

        PurchaseTenderProjectMarginHead purchaseTenderProjectMarginHead = new PurchaseTenderProjectMarginHead();
        // After the copy, the ids are crossed: a sale head with id A and relationId B yields a
        // purchaser head with id B and relationId A.
        BeanUtil.copyProperties(tenderProjectMarginHead, purchaseTenderProjectMarginHead);
        purchaseTenderProjectMarginHead.setId(tenderProjectMarginHead.getRelationId());
        purchaseTenderProjectMarginHead.setRelationId(tenderProjectMarginHead.getId());
        // The purchaser copy belongs to the purchasing enterprise's account, while build gave the
        // sale row the supplier account.
        purchaseTenderProjectMarginHead.setElsAccount(tenderProjectSupplier.getPurchaseEnterpriseAccount());
        purchaseMarginHeadService.add(purchaseTenderProjectMarginHead);
        return tenderProjectMarginHead;
    }

    @SrmTransaction(rollbackFor = {RuntimeException.class})
    @Override
    public void updateDueAmount(List<PurchaseTenderNoticeItem> noticeItemList) {
        if (CollectionUtil.isEmpty(noticeItemList)) {
            return;
        }
        // 保证金信息
        Map<String, PurchaseTenderNoticeItem> noticeItemMap = noticeItemList.stream().collect(Collectors.toMap(PurchaseTenderNoticeItem::getSubpackageId, Function.identity()));
        List<String> supackageIdList = noticeItemList.stream().map(PurchaseTenderNoticeItem::getSubpackageId).collect(Collectors.toList());

        List<SaleTenderProjectMarginHead> saleMarginHeadList = baseMapper.selectBySubpackageIds(supackageIdList);
        for (SaleTenderProjectMarginHead saleTenderProjectMarginHead : saleMarginHeadList) {
            PurchaseTenderNoticeItem noticeItem = noticeItemMap.get(saleTenderProjectMarginHead.getSubpackageId());
            // A head with no matching item keeps its amount but is still part of the batch update
            // below.
            if (noticeItem == null) {
                continue;
            }
            saleTenderProjectMarginHead.setDueAmount(noticeItem.getMargin());
        }

        // The sale side is written before the purchaser side, and both writes sit inside the same
        // annotated method.
        updateBatchById(saleMarginHeadList);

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


    @Override
    public void addBatch(List<TenderProjectSupplier> tenderProjectSuppliers) {
        LambdaQueryWrapper<PurchaseTenderProjectMarginHead> query = new LambdaQueryWrapper<>();
        // The subpackage ids are collected before the filter below, so subpackage info is loaded
        // even for subpackages whose suppliers are all filtered out.
        List<String> subpackageIds = tenderProjectSuppliers.stream().map(TenderProjectSupplier::getSubpackageId).distinct().collect(Collectors.toList());
        query.in(PurchaseTenderProjectMarginHead::getSubpackageId,subpackageIds);
        List<PurchaseTenderProjectMarginHead> list = purchaseMarginHeadService.list(query);
        if (CollectionUtil.isNotEmpty(list)) {
            // The key joins the two strings with no separator; subpackage "S1" and account "A100"
            // give "S1A100".
            List<String> supplierAccounts = list.stream().map(item -> item.getSubpackageId() + item.getSupplierAccount()).distinct().collect(Collectors.toList());
            tenderProjectSuppliers = tenderProjectSuppliers.stream().filter(s -> !supplierAccounts.contains(s.getSubpackageId() + s.getSupplierAccount())).collect(Collectors.toList());
        }

        // Supplies the margin that build uses as the due amount of each new head.
        List<PurchaseTenderProjectSubpackageInfo> purchaseTenderProjectSubpackageInfos = subpackageInfoService.selectBatchIds(subpackageIds);
        Map<String, PurchaseTenderProjectSubpackageInfo> subpackageInfoMap = purchaseTenderProjectSubpackageInfos.stream().collect(Collectors.toMap(PurchaseTenderProjectSubpackageInfo::getId, Function.identity()));

        List<SaleTenderProjectMarginHead> saleTenderProjectMarginHeads = new ArrayList<>();
        for (TenderProjectSupplier tenderProjectSupplier : tenderProjectSuppliers) {
            PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoMap.get(tenderProjectSupplier.getSubpackageId());
            SaleTenderProjectMarginHead tenderProjectMarginHead = new SaleTenderProjectMarginHead();
            build(tenderProjectMarginHead, subpackageInfo, tenderProjectSupplier);
            saleTenderProjectMarginHeads.add(tenderProjectMarginHead);
        }
        // The sale heads are saved with the ids that build generated.
        saveBatch(saleTenderProjectMarginHeads);

        // Once saved, the same objects are turned into purchaser form in place: id and relationId
        // swap, and elsAccount becomes the current tenant. From here on the list no longer
        // describes the sale rows.
        for (SaleTenderProjectMarginHead tenderProjectMarginHead : saleTenderProjectMarginHeads) {
            String id = tenderProjectMarginHead.getId();
            tenderProjectMarginHead.setId(tenderProjectMarginHead.getRelationId());
            tenderProjectMarginHead.setRelationId(id);
            tenderProjectMarginHead.setElsAccount(TenantContext.getTenant());
        }
        // Each mutated head is copied into a purchaser entity before being handed to the purchaser
        // service.
        List<PurchaseTenderProjectMarginHead> purchaseTenderProjectMarginHeads = SysUtil.copyProperties(saleTenderProjectMarginHeads,PurchaseTenderProjectMarginHead.class);
        purchaseMarginHeadService.addBatch(purchaseTenderProjectMarginHeads);
    }

    /**
     * 根据招标公告批量添加保证金记录
     * @param purchaseTenderNoticeHead
     * @param purchaseTenderNoticeItemList
     * @param purchaseTenderSupplierInvitationList
     */
    @Override
    public void addBatchByNotice(PurchaseTenderNoticeHead purchaseTenderNoticeHead,
                                 List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList,
                                 List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList) {
        // Builds every pairing of notice item and invited supplier; for example, 2 subpackages and
        // 3 invitations give 6 entries. The logged-in user's account and alias name fill the
        // purchaser fields of each entry.
        List<TenderProjectSupplier> tenderProjectSupplierList = new ArrayList<>();
        LoginUser loginUser = SysUtil.getLoginUser();
        for (PurchaseTenderNoticeItem purchaseTenderNoticeItem : purchaseTenderNoticeItemList) {
            for (PurchaseTenderSupplierInvitation invitation : purchaseTenderSupplierInvitationList) {
                TenderProjectSupplier tenderProjectSupplier = new TenderProjectSupplier();
                tenderProjectSupplier.setElsAccount(invitation.getSupplierAccount());
                tenderProjectSupplier.setPurchaseEnterpriseAccount(loginUser.getElsAccount());
                tenderProjectSupplier.setPurchaseEnterpriseName(loginUser.getAliasName());
                // Every entry gets the same fixed supplier sub-account value.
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
        // addBatch drops any pair that already has a head, so sending the same notice again adds
        // no duplicates.
        this.addBatch(tenderProjectSupplierList);
    }

    /**
     * Both id and relationId are generated here, before either row exists, so the purchaser copy
     * can take relationId as its own id. All paid amounts start at zero, the status is UNPAID and
     * the delete flag is cleared.
     */
    private void build(SaleTenderProjectMarginHead tenderProjectMarginHead, PurchaseTenderProjectSubpackageInfo subpackageInfo, TenderProjectSupplier tenderProjectSupplier) {
        tenderProjectMarginHead.setTenderProjectId(tenderProjectSupplier.getTenderProjectId());
        tenderProjectMarginHead.setSubpackageId(tenderProjectSupplier.getSubpackageId());
        tenderProjectMarginHead.setSupplierAccount(tenderProjectSupplier.getSupplierAccount());
        tenderProjectMarginHead.setSupplierName(tenderProjectSupplier.getSupplierName());
        // The half-built head is passed to the code generator, with the project, subpackage and
        // supplier fields already set.
        tenderProjectMarginHead.setMarginNumber(invokeBaseRpcService.getNextCode("tenderProjectMarginNumber", tenderProjectMarginHead));
        // A subpackage with no margin gives a due amount of zero rather than null.
        BigDecimal dueAmount = subpackageInfo.getMargin() == null ? BigDecimal.ZERO : subpackageInfo.getMargin() ;
        tenderProjectMarginHead.setDueAmount(dueAmount);
        tenderProjectMarginHead.setPaidTotalAmount(BigDecimal.ZERO);
        tenderProjectMarginHead.setPaidAmount(BigDecimal.ZERO);
        tenderProjectMarginHead.setGuaranteePaidAmount(BigDecimal.ZERO);
        tenderProjectMarginHead.setStatus(TenderProjectMarginHeadStatusEnum.UNPAID.getValue());
        tenderProjectMarginHead.setDeleted(CommonConstant.DEL_FLAG_0);
        tenderProjectMarginHead.setElsAccount(tenderProjectSupplier.getSupplierAccount());
        tenderProjectMarginHead.setId(IdWorker.getIdStr());
        tenderProjectMarginHead.setRelationId(IdWorker.getIdStr());
    }

    /**
     * 添加保证金明细
     * @param tenderProjectMarginItemVO
     * @return
     */
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    @Override
    public SaleTenderProjectMarginItem addMargin(SaleTenderProjectMarginItemVO tenderProjectMarginItemVO) {
        // Spring's Assert throws IllegalArgumentException, a RuntimeException, so a blank supplier
        // account rolls the call back.
        Assert.isTrue(StringUtils.isNotBlank(tenderProjectMarginItemVO.getSupplierAccount()),I18nUtil.translate("i18n_field_eBtLxOLVW_df534627","投标单位不能为空!"));

        List<SaleTenderProjectMarginHead> tenderProjectMarginHeadList = baseMapper.selectBySubpackageId(tenderProjectMarginItemVO.getSubpackageId(), tenderProjectMarginItemVO.getSupplierAccount());
        SaleTenderProjectMarginHead saleTenderProjectMarginHead = null;
        if (CollectionUtil.isEmpty(tenderProjectMarginHeadList)){
            TenderProjectSupplier supplier = new TenderProjectSupplier();
            supplier.setSubpackageId(tenderProjectMarginItemVO.getSubpackageId());
            // The existing head is looked up by the VO's supplier account, but when none exists
            // the registration is searched with the current tenant as the supplier account.
            supplier.setSupplierAccount(TenantContext.getTenant());
            // 排除已撤回的供应商
            supplier.setInvalid("0");
            List<TenderProjectSupplier> supplierList = supplierService.selectBySubpackageId(supplier);
            // With no active registration for the subpackage there is no supplier record to build
            // the head from, so the call stops here.
            Assert.isTrue(CollectionUtil.isNotEmpty(supplierList),I18nUtil.translate("i18n_field_LsRxqSusiHtH_a9f5ac19","未报名不可添加保证金记录"));
            // add may return an existing head or a new one, and it returns null before
            // pre-evaluation ends, which the next assertion rejects.
            saleTenderProjectMarginHead = add(supplierList.get(0));
            Assert.notNull(saleTenderProjectMarginHead,I18nUtil.translate("i18n_alert_JmUUyOxqSusiHtH_4168a0f7","资格预审阶段不可添加保证金记录"));
        } else {
            saleTenderProjectMarginHead = tenderProjectMarginHeadList.get(0);
        }

        // The item is tied to the head and takes the head's elsAccount, so both sit under the same
        // supplier account.
        tenderProjectMarginItemVO.setHeadId(saleTenderProjectMarginHead.getId());
        tenderProjectMarginItemVO.setId(IdWorker.getIdStr());
        tenderProjectMarginItemVO.setElsAccount(saleTenderProjectMarginHead.getElsAccount());
        // The properties are copied after the head id, the new id and elsAccount have been set on
        // the VO, so the saved item carries them.
        SaleTenderProjectMarginItem tenderProjectMarginItem = new SaleTenderProjectMarginItemVO();
        BeanUtils.copyProperties(tenderProjectMarginItemVO,tenderProjectMarginItem);
        tenderProjectMarginItemService.save(tenderProjectMarginItem);
        // The attachments are stored under the new item id that was just assigned.
        saveAttachment(tenderProjectMarginItem.getId(),tenderProjectMarginItemVO.getAttachmentDTOList());
        return tenderProjectMarginItem;
    }

    /**
     * 编辑保证金明细
     * @param tenderProjectMarginItemVO
     * @return
     */
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    @Override
    public SaleTenderProjectMarginItem editMargin(SaleTenderProjectMarginItemVO tenderProjectMarginItemVO) {
        Assert.isTrue(StringUtils.isNotBlank(tenderProjectMarginItemVO.getSupplierAccount()),I18nUtil.translate("i18n_field_eBtLxOLVW_df534627","投标单位不能为空!"));

        SaleTenderProjectMarginItem tenderProjectMarginItem = tenderProjectMarginItemService.getById(tenderProjectMarginItemVO.getId());
        // A missing item id fails before any field is copied.
        Assert.isTrue(ObjectUtil.isNotEmpty(tenderProjectMarginItem),I18nUtil.translate("i18n_field_WFxMKW_b697ca02","数据不存在"));
        BeanUtils.copyProperties(tenderProjectMarginItemVO, tenderProjectMarginItem,
                "headId","status","supplierAccount","supplierName","elsAccount");
        tenderProjectMarginItemService.updateById(tenderProjectMarginItem);

        // 保存附件
        saveAttachment(tenderProjectMarginItemVO.getId(),tenderProjectMarginItemVO.getAttachmentDTOList());
        return tenderProjectMarginItem;
    }

    /**
     * 保证金提交
     * @param tenderProjectMarginItemVO
     * @return
     */
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    @Override
    public SaleTenderProjectMarginItem submitMargin(SaleTenderProjectMarginItemVO tenderProjectMarginItemVO) {
        // The stored item, not the VO, is validated and forwarded; the VO only supplies the id and
        // the attachments.
        SaleTenderProjectMarginItem tenderProjectMarginItem = (SaleTenderProjectMarginItem) tenderProjectMarginItemService.getById(tenderProjectMarginItemVO.getId());
        Assert.isTrue(StringUtils.isNotBlank(tenderProjectMarginItem.getTenderProjectId()),I18nUtil.translate("i18n_field_dIxOLVW_2db2c59c","项目不能为空!"));

        Assert.isTrue(TenderProjectMarginItemStatusEnum.UNCONFIRMED.getValue().equals(tenderProjectMarginItem.getStatus()) ||
                TenderProjectMarginItemStatusEnum.REFUSED.getValue().equals(tenderProjectMarginItem.getStatus()),I18nUtil.translate("i18n_field_APzExqDJW_3f04fb46","当前状态不可提交!"));

        // 参数校验
        checkMarginItemParam(tenderProjectMarginItem);

        // 修改状态
        tenderProjectMarginItem.setStatus(TenderProjectMarginItemStatusEnum.SUBMIT.getValue());
        saveAttachment(tenderProjectMarginItemVO.getId(),tenderProjectMarginItemVO.getAttachmentDTOList());

        // The copy is made after the status is set to SUBMIT, so the purchaser item starts out
        // submitted.
        PurchaseTenderProjectMarginItemVO purchaseTenderProjectMarginItemVO = SysUtil.copyProperties(tenderProjectMarginItem, PurchaseTenderProjectMarginItemVO.class);
        List<PurchaseAttachmentDTO> attachmentDTOList = SysUtil.copyProperties(tenderProjectMarginItemVO.getAttachmentDTOList(), PurchaseAttachmentDTO.class);
        purchaseTenderProjectMarginItemVO.setAttachmentDTOList(attachmentDTOList);
        purchaseTenderProjectMarginItemVO.setRelationId(tenderProjectMarginItemVO.getId());
        PurchaseTenderProjectMarginItem purchaseTenderProjectMarginItem  = purchaseMarginHeadService.addMargin(purchaseTenderProjectMarginItemVO);
        tenderProjectMarginItem.setRelationId(purchaseTenderProjectMarginItem.getId());

        // 更新
        boolean marginItemCount = tenderProjectMarginItemService.updateById(tenderProjectMarginItem);
        Assert.isTrue(marginItemCount, I18nUtil.translate("i18n_field_DJKmWAPcWFIKXWVVVXVSDJHrW_5e42679e","提交失败，当前行数据已失效，请重新刷新后提交更改！"));


        // 向拥有项目权限的子账号发送消息
        StringBuilder urlParams = new StringBuilder("tenderProjectId=").append(tenderProjectMarginItem.getTenderProjectId())
                .append("&subpackageId=").append(tenderProjectMarginItem.getSubpackageId())
                .append("&businessId=").append(tenderProjectMarginItem.getHeadId());

        // The message goes to the project's member sub-accounts under the current tenant, with the
        // business keys "tender" and "tenderDepositPayment".
        List<ElsSubAccountDTO> tenderProjectMemberList = TenderProjectMemberUtils.getTenderProjectMember(tenderProjectMarginItem.getTenderProjectId());
        sendMsgToSubAccount(TenantContext.getTenant(),tenderProjectMemberList,tenderProjectMarginItem,urlParams.toString(),"tender","tenderDepositPayment");

        return tenderProjectMarginItem;
    }

    @Override
    public void confirmMargin(List<PurchaseTenderProjectMarginHead> purchaseTenderProjectMarginHeads, List<PurchaseTenderProjectMarginItem> purchaseTenderProjectMarginItems) {
        List<String> itemIds = purchaseTenderProjectMarginItems.stream().map(PurchaseTenderProjectMarginItem::getRelationId).collect(Collectors.toList());

        // The map is keyed by the sale head id; when two purchaser heads share a relationId, the
        // first is kept.
        Map<String, PurchaseTenderProjectMarginHead> purchaseMarginHeadMap = purchaseTenderProjectMarginHeads.stream().collect(Collectors.toMap(PurchaseTenderProjectMarginHead::getRelationId, purchaseMarginHead -> purchaseMarginHead, (o1, o2) -> o1));
        LambdaQueryWrapper<SaleTenderProjectMarginItem> marginItemQw = new LambdaQueryWrapper<>();
        marginItemQw.in(SaleTenderProjectMarginItem::getId, itemIds);
        // Any id that is missing makes the counts differ, and so does a repeated id; for example,
        // 3 ids with 2 rows found fails.
        List<SaleTenderProjectMarginItem> tenderProjectMarginItems = tenderProjectMarginItemService.selectByIds(itemIds);
        Assert.isTrue(tenderProjectMarginItems.size() == itemIds.size(),I18nUtil.translate("i18n_field_WFIHWVXVsKW_1040d961","数据异常，请刷新重试！"));
        for (SaleTenderProjectMarginItem tenderProjectMarginItem : tenderProjectMarginItems) {
            // 更新明细状态为已确认
            tenderProjectMarginItem.setStatus(TenderProjectMarginItemStatusEnum.CONFIRMED.getValue());
        }

        // Several items can share a head, so the head ids are collected into a set.
        Set<String> headIds = tenderProjectMarginItems.stream().map(SaleTenderProjectMarginItem::getHeadId).collect(Collectors.toSet());
        List<SaleTenderProjectMarginHead> tenderProjectMarginHeads = baseMapper.selectBatchIds(headIds);
        Assert.isTrue(headIds.size() == tenderProjectMarginHeads.size(), I18nUtil.translate("i18n_field_MKSXWFWVXVsK_54dec862","存在无效数据，请刷新重试"));
        // Items are written only after every head they point to has been found.
        boolean marginItemCount = tenderProjectMarginItemService.updateBatchById(tenderProjectMarginItems);
        Assert.isTrue(marginItemCount, I18nUtil.translate("i18n_field_RLKmWAPcWFIKXWVVVXVSDJHrW_1921253c","确认失败，当前行数据已失效，请重新刷新后提交更改！"));

        //更新保证金头信息
        for (SaleTenderProjectMarginHead tenderProjectMarginHead : tenderProjectMarginHeads) {
            // 取购买方保证金头的金额
            PurchaseTenderProjectMarginHead purchaseTenderProjectMarginHead = purchaseMarginHeadMap.get(tenderProjectMarginHead.getId());
            tenderProjectMarginHead.setPaidTotalAmount(purchaseTenderProjectMarginHead.getPaidTotalAmount());
            tenderProjectMarginHead.setPaidAmount(purchaseTenderProjectMarginHead.getPaidAmount());
            tenderProjectMarginHead.setGuaranteePaidAmount(purchaseTenderProjectMarginHead.getGuaranteePaidAmount());
            // 同步保证金头状态
            tenderProjectMarginHead.setStatus(purchaseTenderProjectMarginHead.getStatus());
        }
        boolean marginHeadCount = this.updateBatchById(tenderProjectMarginHeads);
        Assert.isTrue(marginHeadCount,I18nUtil.translate("i18n_field_RLKmWAPcWFIKXWVVVXVSDJHrW_1921253c","确认失败，当前行数据已失效，请重新刷新后提交更改！"));

    }

    /**
     * 退款记录
     *
     * @param purchaseTenderProjectMarginHeads 购买方保证金
     * @param saleTenderProjectRefunds         销售方退款
     */
    @Override
    public void refund(List<PurchaseTenderProjectMarginHead> purchaseTenderProjectMarginHeads, List<SaleTenderProjectRefund> saleTenderProjectRefunds) {
        // The purchaser relationIds are the sale head ids.
        Set<String> headIds = purchaseTenderProjectMarginHeads.stream().map(PurchaseTenderProjectMarginHead::getRelationId).collect(Collectors.toSet());
        // 销售方保证金头
        List<SaleTenderProjectMarginHead> marginHeads = baseMapper.selectBatchIds(headIds);
        List<SaleTenderProjectMarginHead> updMarginHeads = baseMapper.selectBatchIds(headIds);
        Map<String, SaleTenderProjectMarginHead> saleSupplierMap = marginHeads.stream().collect(Collectors.toMap(SaleTenderProjectMarginHead::getSupplierAccount, marginHead -> marginHead, (o1, o2) -> o1));
        Map<String, PurchaseTenderProjectMarginHead> purchaseSupplierMap = purchaseTenderProjectMarginHeads.stream().collect(Collectors.toMap(PurchaseTenderProjectMarginHead::getSupplierAccount, marginHead -> marginHead, (o1, o2) -> o1));
        for (SaleTenderProjectRefund saleTenderProjectRefund : saleTenderProjectRefunds) {
            // 关联保证金头
            SaleTenderProjectMarginHead saleTenderProjectMarginHead = saleSupplierMap.get(saleTenderProjectRefund.getSupplierAccount());
            saleTenderProjectRefund.setHeadId(saleTenderProjectMarginHead.getId());
            // Each refund gets a new id and takes the account that owns its head.
            saleTenderProjectRefund.setId(IdWorker.getIdStr());
            saleTenderProjectRefund.setElsAccount(saleTenderProjectMarginHead.getElsAccount());
            // 同步购买方保证金的金额与状态
            PurchaseTenderProjectMarginHead purchaseTenderProjectMarginHead = purchaseSupplierMap.get(saleTenderProjectRefund.getSupplierAccount());
            // Only the paid total, the paid amount and the status are copied here; the guarantee
            // amount is not.
            saleTenderProjectMarginHead.setPaidTotalAmount(purchaseTenderProjectMarginHead.getPaidTotalAmount());
            saleTenderProjectMarginHead.setPaidAmount(purchaseTenderProjectMarginHead.getPaidAmount());
            saleTenderProjectMarginHead.setStatus(purchaseTenderProjectMarginHead.getStatus());
            updMarginHeads.add(saleTenderProjectMarginHead);

        }
        // 更新保证金头
        boolean marginHeadCount = this.updateBatchById(updMarginHeads);
        Assert.isTrue(marginHeadCount, I18nUtil.translate("i18n_field_YVKmWVVVXVSDJHrW_84245fd3","退款失败，请重新刷新后提交更改！"));
        //退款信息
        tenderProjectRefundService.saveBatch(saleTenderProjectRefunds);

    }

    /**
     * 退回
     * @param id 明细id
     */
    @Override
    public void reject(String id) {
        SaleTenderProjectMarginItem tenderProjectMarginItem = tenderProjectMarginItemService.getById(id);
        Assert.isTrue(TenderProjectMarginItemStatusEnum.SUBMIT.getValue().equals(tenderProjectMarginItem.getStatus()), I18nUtil.translate("i18n_field_APWFzExiTYM_2195ec3f","当前数据状态不允许退回"));
        tenderProjectMarginItem.setStatus(TenderProjectMarginItemStatusEnum.REFUSED.getValue());

        boolean marginItemCount = tenderProjectMarginItemService.updateById(tenderProjectMarginItem);
        Assert.isTrue(marginItemCount, I18nUtil.translate("i18n_field_FKKmWAPcWFIKXWVVVXVSDJHrW_9d78a047","拒绝失败，当前行数据已失效，请重新刷新后提交更改！"));

    }

    /**
     * Checks the common fields first, then the fields needed for the collection type.
     * LETTER_GUARANTEE needs a guarantor, OTHER needs the payer account, payer name, bank and pay
     * type, and every other type is refused.
     */
    private void checkMarginItemParam(SaleTenderProjectMarginItem tenderProjectMarginItem) {
        Assert.isTrue(StringUtils.isNotBlank(tenderProjectMarginItem.getTenderProjectId()),I18nUtil.translate("i18n_field_dIxOLVW_2db2c59c","项目不能为空!"));
        Assert.isTrue(StringUtils.isNotBlank(tenderProjectMarginItem.getSubpackageId()),I18nUtil.translate("i18n_alert_zsxOLVW_2edb7bb2","分包不能为空!"));
        Assert.isTrue(StringUtils.isNotBlank(tenderProjectMarginItem.getSupplierAccount()),I18nUtil.translate("i18n_field_eBtLxOLVW_df534627","投标单位不能为空!"));
        Assert.isTrue(StringUtils.isNotBlank(tenderProjectMarginItem.getSupplierName()),I18nUtil.translate("i18n_field_eBtLRLxOLVW_b6922b04","投标单位名称不能为空!"));
        Assert.isTrue(StringUtils.isNotBlank(tenderProjectMarginItem.getMarginCollectionType()),I18nUtil.translate("i18n_field_siHlMCKxOLVW_d85cd1ce","保证金收取方式不能为空!"));
        // This checks only for null, so an amount of zero passes.
        Assert.isTrue(ObjectUtil.isNotEmpty(tenderProjectMarginItem.getAmount()),I18nUtil.translate("i18n_field_siHHfxOLVW_62315538","保证金金额不能为空!"));

        if (TenderProjectMarginItemMarginCollectionTypeEnum.LETTER_GUARANTEE.getValue().equals(tenderProjectMarginItem.getMarginCollectionType())) {
            Assert.isTrue(StringUtils.isNotBlank(tenderProjectMarginItem.getGuarantor()),I18nUtil.translate("i18n_field_tsLxOLVW_b99c6f4f","担保人不能为空!"));
        } else if (TenderProjectMarginItemMarginCollectionTypeEnum.OTHER.getValue().equals(tenderProjectMarginItem.getMarginCollectionType())) {
            Assert.isTrue(StringUtils.isNotBlank(tenderProjectMarginItem.getPayAccount()),I18nUtil.translate("i18n_field_MVeyxOLVW_bc58ed69","汇款账号不能为空!"));
            Assert.isTrue(StringUtils.isNotBlank(tenderProjectMarginItem.getPayName()),I18nUtil.translate("i18n_field_MVeDRxOLVW_2553840c","汇款账户名不能为空!"));
            Assert.isTrue(StringUtils.isNotBlank(tenderProjectMarginItem.getBankName()),I18nUtil.translate("i18n_field_vDcxOLVW_2c48a33c","开户行不能为空!"));
            Assert.isTrue(StringUtils.isNotBlank(tenderProjectMarginItem.getPayType()),I18nUtil.translate("i18n_field_JpCKCKxOLVW_40b60f06","缴纳方式方式不能为空!"));
        } else {
            Assert.isTrue(false,I18nUtil.translate("i18n_field_PxRuWTxJeyeRWCKRBW_2dc93e83","暂不支持【虚拟子账号托管】方式支付!"));
        }
    }

    /**
     * 保存附件
     * @param mainId 主表id
     * @param attachmentDTOList 附件
     */
    private void saveAttachment(String mainId,List<SaleAttachmentDTO> attachmentDTOList){
        invokeBaseRpcService.deleteSaleAttachmentByMainId(mainId);
        if (CollectionUtil.isNotEmpty(attachmentDTOList)) {
            // 参数赋值
            attachmentDTOList.parallelStream().forEach(attachment -> {
                attachment.setId(IdWorker.getIdStr());
                attachment.setHeadId(mainId);
            });

            // 保存附件
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(attachmentDTOList);
        }
    }
}
