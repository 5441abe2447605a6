/*
 * Manages supplier invitation receipts for tender subpackages. It creates them in bulk, either
 * directly or from a published notice, and it publishes, edits, confirms, rejects, deletes and
 * reads them. Every state change first loads the receipt and asserts its current receiptStatus, so
 * a receipt runs from NEW, through publish to NOT_CONFIRM or CONFIRM, and then from NOT_CONFIRM to
 * CONFIRM or REJECT. Publishing adds a project-supplier participation row when none exists.
 * Confirming and rejecting change that row's effectiveness and send a bus message to the project's
 * members, and confirming also archives the receipt's attachments, which the sale attachment
 * service stores under the receipt id.
 */
package com.selbelor.modules.tender.supplier.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.api.dto.ParentEntityDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.BusMessageVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.common.utils.FastJsonUtils;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeHead;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeItem;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderSupplierInvitation;
import com.selbelor.modules.tender.notice.enumerate.PurchaseTenderNoticeStatusEnum;
import com.selbelor.modules.tender.notice.service.PurchaseTenderNoticeHeadService;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageBidOpenTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.utils.TenderProjectMemberUtils;
import com.selbelor.modules.tender.sale.enumerate.TenderInvitationSupplierReceiptSourceTypeEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderInvitationSupplierReceiptStatusEnum;
import com.selbelor.modules.tender.sale.vo.TenderInvitationSupplierReceiptVO;
import com.selbelor.modules.tender.supplier.entity.TenderInvitationSupplierReceipt;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.mapper.TenderInvitationSupplierReceiptMapper;
import com.selbelor.modules.tender.supplier.service.TenderInvitationSupplierReceiptService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Spring service bean that persists through the inherited baseMapper plus the saveBatch,
 * updateBatchById and sendMessage helpers from BaseServiceImpl.
 */
@Service
public class TenderInvitationSupplierReceiptServiceImpl extends BaseServiceImpl<TenderInvitationSupplierReceiptMapper, TenderInvitationSupplierReceipt> implements TenderInvitationSupplierReceiptService {

    /**
     * Used only by addBatch, to load project heads whose name, number and purchasing enterprise
     * are copied onto new receipts.
     */
    @Autowired
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;
    @Autowired
    @Lazy
    private PurchaseTenderNoticeHeadService purchaseTenderNoticeHeadService;
    /**
     * Holds the per-subpackage supplier participation rows that publish creates and that comfirm
     * and reject update.
     */
    @Autowired
    @Lazy
    private TenderProjectSupplierService tenderProjectSupplierService;
    /**
     * Read by publish, comfirm and reject for the subpackage's bid-open type, receipt flag, status
     * and head id.
     */
    @Autowired
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    /**
     * Validates and saves a batch of receipts meant for one subpackage. Existing receipts are read
     * only for the first element's subpackageId, so any receipt of another subpackage in the same
     * list is checked against that first subpackage's accounts. Each tenderProjectId must match a
     * stored project head, or projectHead is null and copying its fields throws
     * NullPointerException.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void addBatch(List<TenderInvitationSupplierReceipt> tenderInvitationSupplierReceiptList) {
        // A null or empty list fails here with IllegalArgumentException before get(0) can throw.
        Assert.isTrue(CollectionUtil.isNotEmpty(tenderInvitationSupplierReceiptList), I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作"));
        String subpackageId = tenderInvitationSupplierReceiptList.get(0).getSubpackageId();
        TenderInvitationSupplierReceipt queryInvitationSupplierReceipt = new TenderInvitationSupplierReceipt();
        queryInvitationSupplierReceipt.setSubpackageId(subpackageId);
        // The query object carries only subpackageId, so it returns the receipts already stored
        // for that subpackage.
        List<TenderInvitationSupplierReceipt> tenderInvitationSupplierReceipts = this.baseMapper.selectBySubpackageId(queryInvitationSupplierReceipt);
        // 获取已存在的供应商账号
        List<String> supplierAccounts = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tenderInvitationSupplierReceipts)) {
            // Distinct supplier accounts already invited; e.g. stored receipts for accounts A, A,
            // B give [A, B]. When nothing is stored the list stays empty and every incoming
            // account passes the check below.
            supplierAccounts = tenderInvitationSupplierReceipts.stream().map(TenderInvitationSupplierReceipt::getSupplierAccount).distinct().collect(Collectors.toList());
        }
        //获取项目
        Set<String> projectIds = tenderInvitationSupplierReceiptList.stream().map(TenderInvitationSupplierReceipt::getTenderProjectId).collect(Collectors.toSet());
        List<PurchaseTenderProjectHead> purchaseTenderProjectHeads = purchaseTenderProjectHeadService.selectBatchIds(projectIds);
        // The merge function keeps the first head on a duplicate id, so toMap never throws
        // IllegalStateException; the map serves the per-receipt lookup in the loop.
        Map<String, PurchaseTenderProjectHead> projectHeadMap = purchaseTenderProjectHeads.stream().collect(Collectors.toMap(ParentEntity::getId, projectHead -> projectHead, (o1, o2) -> o1));
        for (TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt : tenderInvitationSupplierReceiptList) {
            // One already-invited account aborts the whole batch, with that supplier's name in the
            // message. Accounts repeated inside the incoming list are not compared with each other
            // here.
            Assert.isTrue(!supplierAccounts.contains(tenderInvitationSupplierReceipt.getSupplierAccount()), I18nUtil.translate("i18n_field_RdXWWWWIMKWxqVBPVW_46124e9e", "供应商【${0}】已存在，不可重复邀请！", new String[]{tenderInvitationSupplierReceipt.getSupplierName()}));
            tenderInvitationSupplierReceipt.setElsAccount(tenderInvitationSupplierReceipt.getSupplierAccount());
            //赋值一些关联字段
            PurchaseTenderProjectHead projectHead = projectHeadMap.get(tenderInvitationSupplierReceipt.getTenderProjectId());
            // The project head's elsAccount becomes the receipt's purchaseEnterpriseAccount, while
            // the supplier account was written as the receipt's own elsAccount just above.
            tenderInvitationSupplierReceipt.setTenderProjectName(projectHead.getTenderProjectName());
            tenderInvitationSupplierReceipt.setTenderProjectNumber(projectHead.getTenderProjectNumber());
            tenderInvitationSupplierReceipt.setPurchaseEnterpriseName(projectHead.getPurchaseEnterpriseName());
            tenderInvitationSupplierReceipt.setPurchaseEnterpriseAccount(projectHead.getElsAccount());
        }
        // Inserts the enriched list, passing 2000 as the batch size.
        this.saveBatch(tenderInvitationSupplierReceiptList, 2000);
    }

    /**
     * Turns a notice into receipts and hands them to addBatch, which also fills in the project
     * name, number and purchaser fields and runs the duplicate check against the first item's
     * subpackage.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void addBatchByNotice(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList, boolean hasOffLine) {
        List<TenderInvitationSupplierReceipt> tenderInvitationSupplierReceiptList = new ArrayList<>();
        // 线下流程或无需回执时直接标记已确认
        String receiptStatus = hasOffLine || "0".equals(purchaseTenderNoticeHead.getReceipt()) ? TenderInvitationSupplierReceiptStatusEnum.CONFIRM.getValue() : TenderInvitationSupplierReceiptStatusEnum.NOT_CONFIRM.getValue();
        // The status computed above is CONFIRM when hasOffLine is true or the notice receipt flag
        // is "0", and NOT_CONFIRM otherwise, e.g. online with flag "1". It is shared by every
        // receipt built here, one for each pair of notice item and invited supplier, so 2 items
        // and 3 suppliers give 6 receipts.
        for (PurchaseTenderNoticeItem purchaseTenderNoticeItem : purchaseTenderNoticeItemList) {
            for (PurchaseTenderSupplierInvitation purchaseTenderSupplierInvitation : purchaseTenderSupplierInvitationList) {
                TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt = new TenderInvitationSupplierReceipt();
                tenderInvitationSupplierReceipt.setReceiptStatus(receiptStatus);
                tenderInvitationSupplierReceipt.setSupplierAccount(purchaseTenderSupplierInvitation.getSupplierAccount());
                tenderInvitationSupplierReceipt.setSupplierName(purchaseTenderSupplierInvitation.getSupplierName());
                tenderInvitationSupplierReceipt.setSubpackageId(purchaseTenderNoticeItem.getSubpackageId());
                tenderInvitationSupplierReceipt.setTenderProjectId(purchaseTenderNoticeItem.getTenderProjectId());
                tenderInvitationSupplierReceipt.setContacts(purchaseTenderSupplierInvitation.getContacts());
                tenderInvitationSupplierReceipt.setContactsPhone(purchaseTenderSupplierInvitation.getContactsPhone());
                // Every receipt built from a notice is marked as online source, whatever
                // hasOffLine is.
                tenderInvitationSupplierReceipt.setSourceType(TenderInvitationSupplierReceiptSourceTypeEnum.ON_LINE.getValue());
                tenderInvitationSupplierReceipt.setSubpackageName(purchaseTenderNoticeItem.getSubpackageName());
                tenderInvitationSupplierReceiptList.add(tenderInvitationSupplierReceipt);
            }
        }

        addBatch(tenderInvitationSupplierReceiptList);
    }

    /**
     * Only receipts still in NEW status can be deleted. An unknown id fails the notNull assertion
     * with the generic illegal-operation message.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delete(String id) {
        TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt = this.baseMapper.selectById(id);
        Assert.notNull(tenderInvitationSupplierReceipt, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作"));
        Assert.isTrue(TenderInvitationSupplierReceiptStatusEnum.NEW.getValue().equals(tenderInvitationSupplierReceipt.getReceiptStatus()), I18nUtil.translate("i18n_field_APzExiTQGW_8e1aa79e", "当前状态不允许删除"));
        baseMapper.deleteById(id);

    }

    /**
     * Returns null for an unknown id. Otherwise it copies the entity into a VO and adds the latest
     * non-NEW notice's content and the receipt's attachments.
     */
    @Override
    public TenderInvitationSupplierReceiptVO queryById(String id) {
        TenderInvitationSupplierReceipt invitationSupplierReceipt = this.baseMapper.selectById(id);
        if (invitationSupplierReceipt == null) {
            return null;
        }
        TenderInvitationSupplierReceiptVO invitationSupplierReceiptVO = SysUtil.copyProperties(invitationSupplierReceipt, TenderInvitationSupplierReceiptVO.class);
        // 公告内容
        List<PurchaseTenderNoticeHead> noticeHeadList = purchaseTenderNoticeHeadService.queryNoticeHeadBySubpackageId(invitationSupplierReceiptVO.getSubpackageId(), null, null);
        // Drops NEW notices and keeps the one with the latest publishTime. If none remains, get()
        // on the empty Optional throws NoSuchElementException, and a null publishTime among the
        // remaining notices makes the comparator throw NullPointerException.
        PurchaseTenderNoticeHead purchaseTenderNoticeHead = noticeHeadList.stream().filter(noticeHead -> !PurchaseTenderNoticeStatusEnum.NEW.getValue().equals(noticeHead.getNoticeStatus())).max(Comparator.comparing(PurchaseTenderNoticeHead::getPublishTime)).get();
        invitationSupplierReceiptVO.setNoticeContent(purchaseTenderNoticeHead.getNoticeContent());
        // 本次邀请下的附件
        List<SaleAttachmentDTO> attachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(id);
        // These attachments were looked up by the receipt id, the same key that
        // updateInvitationSupplierReceipt writes into each attachment's headId.
        invitationSupplierReceiptVO.setAttachmentDTOList(attachmentDTOS);
        return invitationSupplierReceiptVO;
    }

    /**
     * Moves a NEW receipt to its published status and makes sure the supplier has a participation
     * row for the subpackage. The subpackage must exist, because its fields are read without a
     * null check.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(String id) {
        TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt = this.baseMapper.selectById(id);
        Assert.notNull(tenderInvitationSupplierReceipt, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作"));
        Assert.isTrue(TenderInvitationSupplierReceiptStatusEnum.NEW.getValue().equals(tenderInvitationSupplierReceipt.getReceiptStatus()), I18nUtil.translate("i18n_field_APzExiThxW_8e1a2d50", "当前状态不允许发布"));
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(tenderInvitationSupplierReceipt.getSubpackageId());
        boolean hasOffLine = SubpackageBidOpenTypeEnum.OFF_LINE.getValue().equals(subpackageInfo.getBidOpenType());
        // 线下流程直接标记已确认
        String receiptStatus = "0".equals(subpackageInfo.getReceipt()) ? TenderInvitationSupplierReceiptStatusEnum.CONFIRM.getValue() : TenderInvitationSupplierReceiptStatusEnum.NOT_CONFIRM.getValue();
        // An offline bid-open type forces CONFIRM. Otherwise the status follows the subpackage's
        // receipt flag: "0" gives CONFIRM and anything else gives NOT_CONFIRM. For example, online
        // with flag "1" gives NOT_CONFIRM, and offline with flag "1" gives CONFIRM.
        tenderInvitationSupplierReceipt.setReceiptStatus(hasOffLine ? TenderInvitationSupplierReceiptStatusEnum.CONFIRM.getValue() : receiptStatus);
        baseMapper.updateById(tenderInvitationSupplierReceipt);
        // 发布后，同步处理供应商是否关联
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSupplierAccount(tenderInvitationSupplierReceipt.getSupplierAccount());
        querySupplier.setSubpackageId(tenderInvitationSupplierReceipt.getSubpackageId());
        // Looks for a row with the same supplier account and subpackage. A new row is added only
        // when none is found, so an already linked supplier keeps its existing row unchanged.
        List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier, false);
        if (CollectionUtil.isEmpty(tenderProjectSuppliers)) {
            TenderProjectSupplier supplier = new TenderProjectSupplier();
            supplier.setElsAccount(tenderInvitationSupplierReceipt.getSupplierAccount());
            supplier.setPurchaseEnterpriseAccount(tenderInvitationSupplierReceipt.getPurchaseEnterpriseAccount());
            supplier.setPurchaseEnterpriseName(tenderInvitationSupplierReceipt.getPurchaseEnterpriseName());
            supplier.setSupplierAccount(tenderInvitationSupplierReceipt.getSupplierAccount());
            supplier.setSupplierSubAccount("1001");
            supplier.setSupplierName(tenderInvitationSupplierReceipt.getSupplierName());
            supplier.setSubpackageId(tenderInvitationSupplierReceipt.getSubpackageId());
            supplier.setSubpackageName(tenderInvitationSupplierReceipt.getSubpackageName());
            supplier.setTenderProjectId(tenderInvitationSupplierReceipt.getTenderProjectId());
            supplier.setTenderProjectNumber(tenderInvitationSupplierReceipt.getTenderProjectNumber());
            supplier.setTenderProjectName(tenderInvitationSupplierReceipt.getTenderProjectName());
            supplier.setSourceType(tenderInvitationSupplierReceipt.getSourceType());
            // 仅线下流程直接标记为有效
            supplier.setEffective(hasOffLine ? "1" : "0");
            // Every new participation row starts with quotation-invite status "0".
            supplier.setInviteQuotedPriceStatus("0");
            supplier.setContactsPhone(tenderInvitationSupplierReceipt.getContactsPhone());
            supplier.setContacts(tenderInvitationSupplierReceipt.getContacts());
            tenderProjectSupplierService.add(supplier);
        }
    }

    /**
     * Saves receipt person, phone, remark and attachments on a NOT_CONFIRM receipt without
     * confirming it, so the status stays as it was. The entity loaded from the database is updated
     * and returned, so any other fields in the VO are ignored.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public TenderInvitationSupplierReceipt edit(TenderInvitationSupplierReceiptVO tenderInvitationSupplierReceiptVO) {
        TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt = this.baseMapper.selectById(tenderInvitationSupplierReceiptVO.getId());
        Assert.notNull(tenderInvitationSupplierReceipt, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作"));
        Assert.isTrue(TenderInvitationSupplierReceiptStatusEnum.NOT_CONFIRM.getValue().equals(tenderInvitationSupplierReceipt.getReceiptStatus()), I18nUtil.translate("i18n_field_APzExiTsMW_8e0b03a7", "当前状态不允许保存"));
        updateInvitationSupplierReceipt(tenderInvitationSupplierReceiptVO, tenderInvitationSupplierReceipt);
        return tenderInvitationSupplierReceipt;
    }

    /**
     * Confirms a NOT_CONFIRM receipt before bid opening. Spring's hasText requires phone and
     * person to hold non-whitespace text, and both are checked before any database read.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public TenderInvitationSupplierReceipt comfirm(TenderInvitationSupplierReceiptVO tenderInvitationSupplierReceiptVO) {
        Assert.hasText(tenderInvitationSupplierReceiptVO.getReceiptPhone(), I18nUtil.translate("i18n_field_MRCExOLVW_ee9dd140", "回执电话不能为空！"));
        Assert.hasText(tenderInvitationSupplierReceiptVO.getReceiptPerson(), I18nUtil.translate("i18n_field_MRLxOLVW_4c6df00", "回执人不能为空！"));
        TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt = this.baseMapper.selectById(tenderInvitationSupplierReceiptVO.getId());
        Assert.notNull(tenderInvitationSupplierReceipt, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作"));
        Assert.isTrue(TenderInvitationSupplierReceiptStatusEnum.NOT_CONFIRM.getValue().equals(tenderInvitationSupplierReceipt.getReceiptStatus()), I18nUtil.translate("i18n_field_APzExiTRLW_8ea9252c", "当前状态不允许确认"));
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(tenderInvitationSupplierReceipt.getSubpackageId());
        // Subpackage status is compared numerically: only values below the first-step bid-opening
        // value pass, so that value itself and anything above it fail.
        Assert.isTrue(subpackageInfo.getStatus()<TenderProjectSubpackageStatusEnum.FIRST_STEP_OPEN_BIDING.getValue(), I18nUtil.translate("i18n_alert_vBSxqtk_b92db398", "开标后不可操作"));
        // 更新 回执状态
        tenderInvitationSupplierReceipt.setReceiptStatus(TenderInvitationSupplierReceiptStatusEnum.CONFIRM.getValue());
        tenderInvitationSupplierReceipt.setReceiptTime(new Date());
        // Writes status, time and the submitted contact fields in one update and replaces the
        // attachments. The participation row is then updated from this saved entity.
        updateInvitationSupplierReceipt(tenderInvitationSupplierReceiptVO, tenderInvitationSupplierReceipt);
        //参与公告 供应商变更成有效
        tenderProjectSupplierService.updateByReceiptComfirm(tenderInvitationSupplierReceipt);
        // 将回执文件归档
        List<SaleAttachmentDTO> attachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(tenderInvitationSupplierReceiptVO.getId());
        // Runs after the attachments were replaced above, so the archive receives the set just
        // submitted. It is keyed by receipt id, the VO's subpackageId and the subpackage's head
        // id.
        ArchiveUtil.saveArchiveBySaleAttachmentDTO(attachmentDTOS, tenderInvitationSupplierReceiptVO.getId(), tenderInvitationSupplierReceiptVO.getSubpackageId(), subpackageInfo.getHeadId(), TenderProjectArchiveAttachmentEnum.INVITATION_SUPPLIER_RECEIPT.getValue());
        StringBuilder contentSb = new StringBuilder("tenderProjectId=")
                .append(tenderInvitationSupplierReceipt.getTenderProjectId())
                .append("&subpackageId=")
                .append(tenderInvitationSupplierReceipt.getSubpackageId())
                .append("&businessId=")
                .append(tenderInvitationSupplierReceipt.getId());
        // 获取项目组成员
        List<ElsSubAccountDTO> accountDTOList = TenderProjectMemberUtils.getTenderProjectMember(tenderInvitationSupplierReceipt.getTenderProjectId());
        Map<String, Object> params = FastJsonUtils.toMap(tenderInvitationSupplierReceipt);
        params.put("result", I18nUtil.translate("i18n_field_RL_f20f6","确认"));
        // Message receivers are the project members' ids with duplicates removed.
        List<String> collect = accountDTOList.stream().map(ParentEntityDTO::getId).distinct().collect(Collectors.toList());
        // The message is tied to the project id and uses the receive-invitation config code;
        // sendMessage is inherited from BaseServiceImpl.
        BusMessageVO messageVO = BusMessageVO.builder()
                .businessId(tenderInvitationSupplierReceipt.getTenderProjectId())
                .msgConfigCode("tender_tenderSupplierReceiveInvitation")
                .businessBean("tenderBusDataServiceImpl")
                .receiveSubAccountIdList(collect)
                .build();
        super.sendMessage(messageVO);
        return tenderInvitationSupplierReceipt;
    }

    /**
     * Turns a NOT_CONFIRM receipt into REJECT before bid opening, with the same state and
     * bid-opening checks as comfirm. It then sets the supplier's participation row to ineffective
     * and notifies the project members.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public TenderInvitationSupplierReceipt reject(String id) {
        TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt = this.baseMapper.selectById(id);
        Assert.notNull(tenderInvitationSupplierReceipt, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作"));
        Assert.isTrue(TenderInvitationSupplierReceiptStatusEnum.NOT_CONFIRM.getValue().equals(tenderInvitationSupplierReceipt.getReceiptStatus()), I18nUtil.translate("i18n_field_APzExiFKsuW_84b1fbf", "当前状态不允拒绝参加"));
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(tenderInvitationSupplierReceipt.getSubpackageId());
        Assert.isTrue(subpackageInfo.getStatus()<TenderProjectSubpackageStatusEnum.FIRST_STEP_OPEN_BIDING.getValue(), I18nUtil.translate("i18n_alert_vBSxqtk_b92db398", "开标后不可操作"));
        tenderInvitationSupplierReceipt.setReceiptStatus(TenderInvitationSupplierReceiptStatusEnum.REJECT.getValue());
        baseMapper.updateById(tenderInvitationSupplierReceipt);
        // 拒绝参加需要取消供应商的有效性
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSupplierAccount(tenderInvitationSupplierReceipt.getSupplierAccount());
        querySupplier.setSubpackageId(tenderInvitationSupplierReceipt.getSubpackageId());
        // Only the first returned row gets effective "0"; when no row exists for the supplier and
        // subpackage, nothing else changes.
        List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
        if (CollectionUtil.isNotEmpty(tenderProjectSuppliers)) {
            tenderProjectSupplierService.updateEffectiveById(tenderProjectSuppliers.get(0).getId(), "0");
        }
        StringBuilder contentSb = new StringBuilder("tenderProjectId=")
                .append(tenderInvitationSupplierReceipt.getTenderProjectId())
                .append("&subpackageId=")
                .append(tenderInvitationSupplierReceipt.getSubpackageId())
                .append("&businessId=")
                .append(tenderInvitationSupplierReceipt.getId());
        // 获取项目组成员
        List<ElsSubAccountDTO> accountDTOList = TenderProjectMemberUtils.getTenderProjectMember(tenderInvitationSupplierReceipt.getTenderProjectId());
        Map<String, Object> params = FastJsonUtils.toMap(tenderInvitationSupplierReceipt);
        params.put("result", I18nUtil.translate("i18n_title_refuse", "确认"));
        List<String> collect = accountDTOList.stream().map(ParentEntityDTO::getId).distinct().collect(Collectors.toList());
        // Same message flow as comfirm, but with the reject-invitation config code.
        BusMessageVO messageVO = BusMessageVO.builder()
                .businessId(tenderInvitationSupplierReceipt.getTenderProjectId())
                .msgConfigCode("tender_tenderSupplierRejectInvitation")
                .businessBean("tenderBusDataServiceImpl")
                .receiveSubAccountIdList(collect)
                .build();
        super.sendMessage(messageVO);
        return tenderInvitationSupplierReceipt;
    }

    /**
     * Delegates to the mapper query that addBatch and hasReject also use.
     */
    @Override
    public List<TenderInvitationSupplierReceipt> selectBySubpackageId(TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt) {
        return this.baseMapper.selectBySubpackageId(tenderInvitationSupplierReceipt);
    }

    /**
     * Copies receipt person, phone and remark from the VO onto the loaded entity and saves it. It
     * then replaces the attachments by deleting all of them under the receipt id and inserting the
     * VO's list, so a null or empty list leaves the receipt with no attachments.
     */
    private void updateInvitationSupplierReceipt(TenderInvitationSupplierReceiptVO tenderInvitationSupplierReceiptVO, TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt) {
        tenderInvitationSupplierReceipt.setReceiptPerson(tenderInvitationSupplierReceiptVO.getReceiptPerson());
        tenderInvitationSupplierReceipt.setReceiptPhone(tenderInvitationSupplierReceiptVO.getReceiptPhone());
        tenderInvitationSupplierReceipt.setRemark(tenderInvitationSupplierReceiptVO.getRemark());
        baseMapper.updateById(tenderInvitationSupplierReceipt);
        // 更新附件
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(tenderInvitationSupplierReceiptVO.getId());
        List<SaleAttachmentDTO> attachmentDTOList = tenderInvitationSupplierReceiptVO.getAttachmentDTOList();
        if (CollectionUtil.isNotEmpty(attachmentDTOList)) {
            // Each attachment gets the receipt id as headId before the insert; the parallel stream
            // only sets one field on separate objects.
            attachmentDTOList.parallelStream().forEach(attachment ->
                    attachment.setHeadId(tenderInvitationSupplierReceiptVO.getId()));
            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(attachmentDTOList);
        }
    }

    /**
     * Per-tab counts for the given account, taken straight from the mapper.
     */
    @Override
    public List<CountVO> queryTabsCount(String elsAccount) {
        return this.baseMapper.queryTabsCount(elsAccount);
    }

    /**
     * Delegates to the mapper; updComfirmBatchByNotice passes subpackage ids to the same query.
     */
    @Override
    public List<TenderInvitationSupplierReceipt> selectByMainIds(List<String> oldIds) {
        return this.baseMapper.selectByMainIds(oldIds);
    }

    /**
     * Reports whether the supplier declined the subpackage invitation, judged only by the first
     * receipt returned; no receipt gives false. For example, a single stored REJECT receipt gives
     * true and NOT_CONFIRM gives false.
     */
    @Override
    public boolean hasReject(String supplierAccount, String subpackageId) {
        TenderInvitationSupplierReceipt querySupplierReceipt = new TenderInvitationSupplierReceipt();
        querySupplierReceipt.setSupplierAccount(supplierAccount);
        querySupplierReceipt.setSubpackageId(subpackageId);
        List<TenderInvitationSupplierReceipt> tenderInvitationSupplierReceipts = this.baseMapper.selectBySubpackageId(querySupplierReceipt);
        if (CollectionUtil.isEmpty(tenderInvitationSupplierReceipts)) {
            return false;
        }
        return TenderInvitationSupplierReceiptStatusEnum.REJECT.getValue().equals(tenderInvitationSupplierReceipts.get(0).getReceiptStatus());
    }

    /**
     * Confirms every pending receipt found for the given subpackage ids and leaves other statuses
     * alone. Only the status changes: receipt person, phone and time stay as stored.
     */
    @Override
    public void updComfirmBatchByNotice(List<String> subpackageIds) {
        List<TenderInvitationSupplierReceipt> tenderInvitationSupplierReceipts = this.baseMapper.selectByMainIds(subpackageIds);
        if (CollectionUtil.isEmpty(tenderInvitationSupplierReceipts)) {
            return;
        }
        // 只处理待确认的回执
        tenderInvitationSupplierReceipts = tenderInvitationSupplierReceipts.stream().filter(tenderInvitationSupplierReceipt
                -> TenderInvitationSupplierReceiptStatusEnum.NOT_CONFIRM.getValue().equals(tenderInvitationSupplierReceipt.getReceiptStatus())).collect(Collectors.toList());
        // Returns early when every receipt was already decided, so no empty batch update is
        // issued.
        if (CollectionUtil.isEmpty(tenderInvitationSupplierReceipts)) {
            return;
        }
        // For example, receipts in NOT_CONFIRM, REJECT and NOT_CONFIRM leave two after the filter,
        // and both are written as CONFIRM.
        tenderInvitationSupplierReceipts.forEach(tenderInvitationSupplierReceipt -> tenderInvitationSupplierReceipt.setReceiptStatus(TenderInvitationSupplierReceiptStatusEnum.CONFIRM.getValue()));
        this.updateBatchById(tenderInvitationSupplierReceipts);
    }

}
