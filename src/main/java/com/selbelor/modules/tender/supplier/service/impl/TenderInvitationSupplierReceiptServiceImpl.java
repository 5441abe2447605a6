/*
 * Manages the receipts that record how a supplier answers a tender invitation for one subpackage,
 * moving each receipt through the NEW, NOT_CONFIRM, CONFIRM and REJECT statuses. Receipts are
 * created in bulk, either directly or from a published notice: addBatchByNotice builds one row per
 * notice item and invited supplier, then hands the rows to addBatch. publish, comfirm and reject
 * each load one receipt, check its current status and change it. They also keep the matching
 * TenderProjectSupplier row in step: publish creates it if absent, confirm updates it and reject
 * marks it not effective. Attachments are stored through the base RPC service under the receipt
 * id, and confirm and reject also send an in-site message to the tender project's members.
 */
package com.selbelor.modules.tender.supplier.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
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
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 邀请供应商回执
 */
@Service
public class TenderInvitationSupplierReceiptServiceImpl extends BaseServiceImpl<TenderInvitationSupplierReceiptMapper, TenderInvitationSupplierReceipt> implements TenderInvitationSupplierReceiptService {

    /**
     * Supplies tender project heads, so new receipts can copy the project name, number and
     * purchasing enterprise.
     */
    @Autowired
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;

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

    @Autowired
    @Lazy
    private PurchaseTenderNoticeHeadService purchaseTenderNoticeHeadService;

    /**
     * Remote calls for sale attachments keyed by receipt id; used to read, delete and insert them.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;


    /**
     * Every method marked with this annotation rolls back its writes when a RuntimeException
     * escapes, including the IllegalArgumentException thrown by a failed Spring Assert.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void addBatch(List<TenderInvitationSupplierReceipt> tenderInvitationSupplierReceiptList) {
        // An empty or null list fails here. A non-empty list is needed because the next line reads
        // the first element.
        Assert.isTrue(CollectionUtil.isNotEmpty(tenderInvitationSupplierReceiptList), I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作"));
        // Only the first receipt's subpackage is used for the duplicate check. A batch that spans
        // several subpackages is checked against the stored rows of that first subpackage alone.
        String subpackageId = tenderInvitationSupplierReceiptList.get(0).getSubpackageId();
        TenderInvitationSupplierReceipt queryInvitationSupplierReceipt = new TenderInvitationSupplierReceipt();
        queryInvitationSupplierReceipt.setSubpackageId(subpackageId);
        List<TenderInvitationSupplierReceipt> tenderInvitationSupplierReceipts = baseMapper.selectBySubpackageId(queryInvitationSupplierReceipt);
        List<String> supplierAccounts = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(tenderInvitationSupplierReceipts)) {
            // Collects the supplier accounts already invited to that subpackage. distinct only
            // shrinks the list; contains gives the same result with or without it.
            supplierAccounts = tenderInvitationSupplierReceipts.stream()
                    .map(TenderInvitationSupplierReceipt::getSupplierAccount)
                    .distinct()
                    .collect(Collectors.toList());
        }
        // Loads every referenced project head in one query rather than one query per receipt.
        Set<String> projectIds = tenderInvitationSupplierReceiptList.stream()
                .map(TenderInvitationSupplierReceipt::getTenderProjectId)
                .collect(Collectors.toSet());
        List<PurchaseTenderProjectHead> purchaseTenderProjectHeads = purchaseTenderProjectHeadService.selectBatchIds(projectIds);

        // The merge function keeps the first head if an id appears twice, so toMap does not throw
        // on a duplicate key.
        Map<String, PurchaseTenderProjectHead> projectHeadMap = purchaseTenderProjectHeads.stream()
                .collect(Collectors.toMap(
                        BaseEntity::getId,
                        projectHead -> projectHead,
                        (o1, o2) -> o1));

        for (TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt : tenderInvitationSupplierReceiptList) {
            // Rejects the whole batch if any supplier is already stored for the subpackage. The
            // transaction then means nothing from this call is saved. The check compares against
            // stored rows, not against other rows in the same list.
            Assert.isTrue(!supplierAccounts.contains(tenderInvitationSupplierReceipt.getSupplierAccount()),
                    I18nUtil.translate("i18n_field_RdXWWWWIMKWxqVBPVW_46124e9e", "供应商【${0}】已存在，不可重复邀请！", new String[]{tenderInvitationSupplierReceipt.getSupplierName()}));
            // The receipt's own account field is set to the supplier account, so the row is owned
            // by the supplier side.
            tenderInvitationSupplierReceipt.setElsAccount(tenderInvitationSupplierReceipt.getSupplierAccount());
            // The head is looked up by the receipt's own project id. It is assumed present; a
            // missing head would throw a NullPointerException on the next line.
            PurchaseTenderProjectHead projectHead = projectHeadMap.get(tenderInvitationSupplierReceipt.getTenderProjectId());
            tenderInvitationSupplierReceipt.setTenderProjectName(projectHead.getTenderProjectName());
            tenderInvitationSupplierReceipt.setTenderProjectNumber(projectHead.getTenderProjectNumber());
            tenderInvitationSupplierReceipt.setPurchaseEnterpriseName(projectHead.getPurchaseEnterpriseName());
            tenderInvitationSupplierReceipt.setPurchaseEnterpriseAccount(projectHead.getElsAccount());
        }
        // Inserts the rows in batches of up to 2000.
        saveBatch(tenderInvitationSupplierReceiptList,2000);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void addBatchByNotice(PurchaseTenderNoticeHead purchaseTenderNoticeHead,
                                 List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList,
                                 List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList,boolean hasOffLine) {
        List<TenderInvitationSupplierReceipt> tenderInvitationSupplierReceiptList = new ArrayList<>();
        // The status is chosen once for all rows. If the bid opens offline, or the notice's
        // receipt flag is "0", the receipts are created already confirmed; otherwise they wait in
        // NOT_CONFIRM for the supplier.
        String receiptStatus = hasOffLine || "0".equals(purchaseTenderNoticeHead.getReceipt()) ? TenderInvitationSupplierReceiptStatusEnum.CONFIRM.getValue():
                TenderInvitationSupplierReceiptStatusEnum.NOT_CONFIRM.getValue();
        // Builds the cross product of notice items and invited suppliers. For example, 2 items and
        // 3 suppliers give 6 receipts, each pairing one subpackage with one supplier.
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
                // Every receipt built from a notice is marked with the ON_LINE source type,
                // whatever the hasOffLine flag says.
                tenderInvitationSupplierReceipt.setSourceType(TenderInvitationSupplierReceiptSourceTypeEnum.ON_LINE.getValue());
                tenderInvitationSupplierReceipt.setSubpackageName(purchaseTenderNoticeItem.getSubpackageName());
                tenderInvitationSupplierReceiptList.add(tenderInvitationSupplierReceipt);
            }
        }
        // Goes through addBatch so the duplicate check and the copying of project fields apply
        // here too.
        addBatch(tenderInvitationSupplierReceiptList);


    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delete(String id) {
        TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt = baseMapper.selectById(id);
        Assert.notNull(tenderInvitationSupplierReceipt, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作"));
        // Only receipts still in NEW can be deleted. Once published, a receipt is kept.
        Assert.isTrue(TenderInvitationSupplierReceiptStatusEnum.NEW.getValue().equals(tenderInvitationSupplierReceipt.getReceiptStatus()),I18nUtil.translate("i18n_field_APzExiTQGW_8e1aa79e", "当前状态不允许删除"));
        baseMapper.deleteById(id);
    }


    @Override
    public TenderInvitationSupplierReceiptVO queryById(String id) {
        TenderInvitationSupplierReceipt invitationSupplierReceipt = baseMapper.selectById(id);
        // An unknown id gives null rather than an exception.
        if (invitationSupplierReceipt == null) {
            return null;
        }
        TenderInvitationSupplierReceiptVO invitationSupplierReceiptVO = SysUtil.copyProperties(invitationSupplierReceipt, TenderInvitationSupplierReceiptVO.class);
        // Loads every notice for the receipt's subpackage, passing null for the two remaining
        // filters.
        List<PurchaseTenderNoticeHead> noticeHeadList = purchaseTenderNoticeHeadService.queryNoticeHeadBySubpackageId(invitationSupplierReceiptVO.getSubpackageId(),
                null, null);
        // Takes the most recently published notice whose status is not NEW. If no notice has left
        // NEW, Optional.get throws NoSuchElementException.
        PurchaseTenderNoticeHead purchaseTenderNoticeHead = noticeHeadList.stream()
                .filter(noticeHead -> !PurchaseTenderNoticeStatusEnum.NEW.getValue().equals(noticeHead.getNoticeStatus()))
                .max(Comparator.comparing(PurchaseTenderNoticeHead::getPublishTime))
                .get();
        invitationSupplierReceiptVO.setNoticeContent(purchaseTenderNoticeHead.getNoticeContent());

        // Attachments are read by the receipt id, the same key that
        // updateInvitationSupplierReceipt writes them under.
        List<SaleAttachmentDTO> attachmentDTOS = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        invitationSupplierReceiptVO.setAttachmentDTOList(attachmentDTOS);

        return invitationSupplierReceiptVO;
    }


    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(String id) {
        TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt = baseMapper.selectById(id);
        Assert.notNull(tenderInvitationSupplierReceipt, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作"));
        // Publishing is allowed only from NEW. It moves the receipt to CONFIRM or NOT_CONFIRM, so
        // a second publish call fails here.
        Assert.isTrue(TenderInvitationSupplierReceiptStatusEnum.NEW.getValue().equals(tenderInvitationSupplierReceipt.getReceiptStatus()),I18nUtil.translate("i18n_field_APzExiThxW_8e1a2d50", "当前状态不允许发布"));
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(tenderInvitationSupplierReceipt.getSubpackageId());
        // For an offline bid opening the status is forced to CONFIRM below, and the supplier row
        // is created as effective.
        boolean hasOffLine = SubpackageBidOpenTypeEnum.OFF_LINE.getValue().equals(subpackageInfo.getBidOpenType());
        // Uses the same rule as addBatchByNotice, but reads the receipt flag from the subpackage
        // instead of the notice.
        String receiptStatus = "0".equals(subpackageInfo.getReceipt()) ?
                TenderInvitationSupplierReceiptStatusEnum.CONFIRM.getValue() :
                TenderInvitationSupplierReceiptStatusEnum.NOT_CONFIRM.getValue();
        tenderInvitationSupplierReceipt.setReceiptStatus(
                hasOffLine ? TenderInvitationSupplierReceiptStatusEnum.CONFIRM.getValue() : receiptStatus
        );
        baseMapper.updateById(tenderInvitationSupplierReceipt);
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSupplierAccount(tenderInvitationSupplierReceipt.getSupplierAccount())
                .setSubpackageId(tenderInvitationSupplierReceipt.getSubpackageId());
        // Looks for a project supplier row for the same account and subpackage. A row is created
        // only when none exists, so a repeated invitation reuses the existing row.
        List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier, false);
        if (CollectionUtil.isEmpty(tenderProjectSuppliers)) {
            //注册并邀请供应商
            TenderProjectSupplier supplier = new TenderProjectSupplier();
            // The new row is keyed to the supplier account, like the receipt set up in addBatch.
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
            // The effective flag is "1" for offline bid opening and "0" otherwise. For online
            // receipts it stays "0" until the confirm path updates the supplier row.
            supplier.setEffective(hasOffLine ? "1" : "0");
            supplier.setInviteQuotedPriceStatus("0");
            supplier.setContactsPhone(tenderInvitationSupplierReceipt.getContactsPhone());
            supplier.setContacts(tenderInvitationSupplierReceipt.getContacts());
            tenderProjectSupplierService.add(supplier);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public TenderInvitationSupplierReceipt edit(TenderInvitationSupplierReceiptVO tenderInvitationSupplierReceiptVO) {
        TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt = baseMapper.selectById(tenderInvitationSupplierReceiptVO.getId());
        Assert.notNull(tenderInvitationSupplierReceipt, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作"));
        // Editing is allowed only while the receipt waits for the supplier's answer (NOT_CONFIRM).
        // Confirmed and rejected receipts can no longer be changed here.
        Assert.isTrue(TenderInvitationSupplierReceiptStatusEnum.NOT_CONFIRM.getValue().equals(tenderInvitationSupplierReceipt.getReceiptStatus()),I18nUtil.translate("i18n_field_APzExiTsMW_8e0b03a7", "当前状态不允许保存"));
        updateInvitationSupplierReceipt(tenderInvitationSupplierReceiptVO, tenderInvitationSupplierReceipt);
        return tenderInvitationSupplierReceipt;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public TenderInvitationSupplierReceipt comfirm(TenderInvitationSupplierReceiptVO tenderInvitationSupplierReceiptVO) {
        // Phone and person are checked before any database read, so a blank field fails without
        // touching stored data.
        Assert.hasText(tenderInvitationSupplierReceiptVO.getReceiptPhone(), I18nUtil.translate("i18n_field_MRCExOLVW_ee9dd140", "回执电话不能为空！"));
        Assert.hasText(tenderInvitationSupplierReceiptVO.getReceiptPerson(), I18nUtil.translate("i18n_field_MRLxOLVW_4c6df00", "回执人不能为空！"));
        TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt = baseMapper.selectById(tenderInvitationSupplierReceiptVO.getId());
        Assert.notNull(tenderInvitationSupplierReceipt, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作"));
        // Only a NOT_CONFIRM receipt can be confirmed. This also blocks confirming twice or
        // confirming after a reject.
        Assert.isTrue(TenderInvitationSupplierReceiptStatusEnum.NOT_CONFIRM.getValue().equals(tenderInvitationSupplierReceipt.getReceiptStatus()),I18nUtil.translate("i18n_field_APzExiTRLW_8ea9252c", "当前状态不允许确认"));
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(tenderInvitationSupplierReceipt.getSubpackageId());
        // This compares numeric status values, so it relies on subpackage statuses being ordered.
        // For example, any status whose value is below FIRST_STEP_OPEN_BIDING passes, and that
        // status or any later one fails.
        Assert.isTrue(subpackageInfo.getStatus() < TenderProjectSubpackageStatusEnum.FIRST_STEP_OPEN_BIDING.getValue(),
                I18nUtil.translate("i18n_alert_vBSxqtk_b92db398", "开标后不可操作"));
        // Status and time are set before updateInvitationSupplierReceipt, so its single updateById
        // writes them together with the person, phone and remark.
        tenderInvitationSupplierReceipt.setReceiptStatus(TenderInvitationSupplierReceiptStatusEnum.CONFIRM.getValue());
        tenderInvitationSupplierReceipt.setReceiptTime(new Date());
        updateInvitationSupplierReceipt(tenderInvitationSupplierReceiptVO, tenderInvitationSupplierReceipt);
        // Passes the confirmed receipt so the matching project supplier row can be updated from
        // it.
        tenderProjectSupplierService.updateByReceiptComfirm(tenderInvitationSupplierReceipt);

        //回执归档附件
        List<SaleAttachmentDTO> attachmentDTOS = invokeBaseRpcService.selectSaleAttachmentByMainId(tenderInvitationSupplierReceiptVO.getId());
        // Attachments are re-read after they were replaced above, so the archive gets the set just
        // saved. The archive record is tied to the receipt id, the subpackage and the subpackage's
        // head id.
        ArchiveUtil.saveArchiveBySaleAttachmentDTO(attachmentDTOS,
                tenderInvitationSupplierReceiptVO.getId(),
                tenderInvitationSupplierReceiptVO.getSubpackageId(),
                subpackageInfo.getHeadId(),
                TenderProjectArchiveAttachmentEnum.INVITATION_SUPPLIER_RECEIPT.getValue());

        // Builds the query string for the message link. For example, project P1, subpackage S1 and
        // receipt R1 give "tenderProjectId=P1&subpackageId=S1&businessId=R1".
        StringBuilder urlParams = new StringBuilder()
                .append("tenderProjectId=")
                .append(tenderInvitationSupplierReceipt.getTenderProjectId())
                .append("&")
                .append("subpackageId=")
                .append(tenderInvitationSupplierReceipt.getSubpackageId())
                .append("&")
                .append("businessId=")
                .append(tenderInvitationSupplierReceipt.getId());
        // 回执发送站内信
        List<ElsSubAccountDTO> accountDTOList = TenderProjectMemberUtils.getTenderProjectMember(tenderInvitationSupplierReceipt.getTenderProjectId());
        // The receipt's fields become template parameters, with "result" added for the outcome
        // text.
        Map<String, Object> params = FastJsonUtils.toMap(tenderInvitationSupplierReceipt);
        params.put("result", I18nUtil.translate("i18n_field_RL_f20f6", "确认"));
        // Sends to the project's members under the current tenant, using the tender module and the
        // template for an accepted invitation.
        sendMsgToSubAccount(TenantContext.getTenant(), accountDTOList, params, urlParams.toString(), "tender", "tenderSupplierReceiveInvitation");

        return tenderInvitationSupplierReceipt;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public TenderInvitationSupplierReceipt reject(String id) {
        TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt = baseMapper.selectById(id);
        Assert.notNull(tenderInvitationSupplierReceipt, I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作"));
        // Rejecting follows the same rules as confirming: the receipt must be NOT_CONFIRM and,
        // below, the subpackage must not have reached bid opening.
        Assert.isTrue(TenderInvitationSupplierReceiptStatusEnum.NOT_CONFIRM.getValue().equals(tenderInvitationSupplierReceipt.getReceiptStatus()),I18nUtil.translate("i18n_field_APzExiFKsuW_84b1fbf", "当前状态不允拒绝参加"));
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(tenderInvitationSupplierReceipt.getSubpackageId());
        Assert.isTrue(subpackageInfo.getStatus() < TenderProjectSubpackageStatusEnum.FIRST_STEP_OPEN_BIDING.getValue(),
                I18nUtil.translate("i18n_alert_vBSxqtk_b92db398", "开标后不可操作"));
        tenderInvitationSupplierReceipt.setReceiptStatus(TenderInvitationSupplierReceiptStatusEnum.REJECT.getValue());
        baseMapper.updateById(tenderInvitationSupplierReceipt);
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSupplierAccount(tenderInvitationSupplierReceipt.getSupplierAccount())
                .setSubpackageId(tenderInvitationSupplierReceipt.getSubpackageId());
        // Uses the one-argument overload here, while publish passes false as a second argument.
        List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
        if (CollectionUtil.isNotEmpty(tenderProjectSuppliers)) {
            // Only the first matching supplier row is set to not effective ("0"); the supplier
            // record itself is kept.
            tenderProjectSupplierService.updateEffectiveById(tenderProjectSuppliers.get(0).getId(), "0");
        }

        // The link parameters match comfirm's, so both messages open the same business page.
        StringBuilder urlParams = new StringBuilder()
                .append("tenderProjectId=")
                .append(tenderInvitationSupplierReceipt.getTenderProjectId())
                .append("&")
                .append("subpackageId=")
                .append(tenderInvitationSupplierReceipt.getSubpackageId())
                .append("&")
                .append("businessId=")
                .append(tenderInvitationSupplierReceipt.getId());
        // 回执发送站内信
        List<ElsSubAccountDTO> accountDTOList = TenderProjectMemberUtils.getTenderProjectMember(tenderInvitationSupplierReceipt.getTenderProjectId());
        Map<String, Object> params = FastJsonUtils.toMap(tenderInvitationSupplierReceipt);
        params.put("result", I18nUtil.translate("i18n_title_refuse", "确认"));
        // Uses the template for a rejected invitation; the recipients and link are built the same
        // way as in comfirm.
        sendMsgToSubAccount(TenantContext.getTenant(), accountDTOList, params, urlParams.toString(), "tender", "tenderSupplierRejectInvitation");
        return tenderInvitationSupplierReceipt;
    }

    @Override
    public List<TenderInvitationSupplierReceipt> selectBySubpackageId(TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt) {
        // Forwards the query entity to the mapper; the fields it matches on are decided by the
        // mapper.
        return baseMapper.selectBySubpackageId(tenderInvitationSupplierReceipt);
    }

    /**
     * Shared by edit and comfirm. It copies only person, phone and remark from the VO, so status
     * and time must already be set on the entity before this is called.
     */
    private void updateInvitationSupplierReceipt(TenderInvitationSupplierReceiptVO tenderInvitationSupplierReceiptVO, TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt) {
        tenderInvitationSupplierReceipt.setReceiptPerson(tenderInvitationSupplierReceiptVO.getReceiptPerson());
        tenderInvitationSupplierReceipt.setReceiptPhone(tenderInvitationSupplierReceiptVO.getReceiptPhone());
        tenderInvitationSupplierReceipt.setRemark(tenderInvitationSupplierReceiptVO.getRemark());
        baseMapper.updateById(tenderInvitationSupplierReceipt);
        //更新附件
        // 先删后存
        invokeBaseRpcService.deleteSaleAttachmentByMainId(tenderInvitationSupplierReceiptVO.getId());
        List<SaleAttachmentDTO> attachmentDTOList = tenderInvitationSupplierReceiptVO.getAttachmentDTOList();
        if (CollectionUtil.isNotEmpty(attachmentDTOList)) {
            // Points each attachment at the receipt id, the same key that queryById reads
            // attachments by.
            attachmentDTOList.parallelStream().forEach(
                    attachment -> {
                        attachment.setHeadId(tenderInvitationSupplierReceiptVO.getId());
                    }
            );
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(attachmentDTOList);
        }
    }

    @Override
    public List<CountVO> queryTabsCount(String elsAccount) {
        // Returns per-tab counts for the given account, as computed by the mapper.
        return baseMapper.queryTabsCount(elsAccount);
    }

    @Override
    public List<TenderInvitationSupplierReceipt> selectByMainIds(List<String> oldIds) {
        // Looks receipts up by a list of parent ids; updComfirmBatchByNotice passes subpackage ids
        // into the same mapper call.
        return baseMapper.selectByMainIds(oldIds);
    }

    @Override
    public boolean hasReject(String supplierAccount, String subpackageId) {
        TenderInvitationSupplierReceipt querySupplierReceipt = new TenderInvitationSupplierReceipt()
                .setSupplierAccount(supplierAccount)
                .setSubpackageId(subpackageId);
        // Matches on supplier account and subpackage. If several rows come back, only the first
        // one's status decides the answer.
        List<TenderInvitationSupplierReceipt> tenderInvitationSupplierReceipts = baseMapper.selectBySubpackageId(querySupplierReceipt);
        if (CollectionUtil.isEmpty(tenderInvitationSupplierReceipts)) {
            return false;
        }
        // Returns true only when that row is REJECT. No row gives false, the same as a row in any
        // other status.
        return TenderInvitationSupplierReceiptStatusEnum.REJECT.getValue().equals(tenderInvitationSupplierReceipts.get(0).getReceiptStatus());
    }

    @Override
    public void updComfirmBatchByNotice(List<String> subpackageIds) {
        // Loads the receipts for the given subpackage ids.
        List<TenderInvitationSupplierReceipt> tenderInvitationSupplierReceipts = baseMapper.selectByMainIds(subpackageIds);
        if (CollectionUtil.isEmpty(tenderInvitationSupplierReceipts)) {
            return;
        }
        // Only NOT_CONFIRM receipts are moved to CONFIRM. Rejected, new and already confirmed
        // receipts stay as they are.
        tenderInvitationSupplierReceipts = tenderInvitationSupplierReceipts.stream()
                .filter(tenderInvitationSupplierReceipt ->
                        TenderInvitationSupplierReceiptStatusEnum.NOT_CONFIRM.getValue().equals(tenderInvitationSupplierReceipt.getReceiptStatus()))
                .collect(Collectors.toList());
        // Returning early skips an empty batch update.
        if (CollectionUtil.isEmpty(tenderInvitationSupplierReceipts)) {
            return;
        }
        tenderInvitationSupplierReceipts.forEach(tenderInvitationSupplierReceipt ->
                tenderInvitationSupplierReceipt.setReceiptStatus(TenderInvitationSupplierReceiptStatusEnum.CONFIRM.getValue())
        );
        // Writes all changed rows back by id in one batch call.
        this.updateBatchById(tenderInvitationSupplierReceipts);
    }
}
