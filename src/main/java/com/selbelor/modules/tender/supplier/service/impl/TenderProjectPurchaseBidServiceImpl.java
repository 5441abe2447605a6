/*
 * Manages a supplier's purchase of bid documents for one tender subpackage: the bid header row,
 * its invoice rows (linked by headId) and its attachments, which are written through a remote
 * attachment service. saveMain creates a draft with status NEW, and updateMain edits it only while
 * it is still NEW. saleSubmit checks the sales window, registration and invitation state, then
 * rewrites the header, invoices and attachments and updates the supplier row of the project
 * package. saveOrUpdatePublish chains saving the draft, submitting it as NOT_CONFIRM and messaging
 * project members, while approved moves a bid to CONFIRM and notifies the supplier. The read
 * methods build a VO from the header, invoices, attachments and the subpackage's attachment list.
 */
package com.selbelor.modules.tender.supplier.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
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
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentInfo;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentInfoService;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.utils.TenderProjectMemberUtils;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectPurchaseBidStatusEnum;
import com.selbelor.modules.tender.sale.vo.TenderProjectPurchaseBidOrderVO;
import com.selbelor.modules.tender.sale.vo.TenderProjectPurchaseBidVO;
import com.selbelor.modules.tender.supplier.entity.TenderInvoiceInfo;
import com.selbelor.modules.tender.supplier.entity.TenderProjectPurchaseBid;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.mapper.TenderProjectPurchaseBidMapper;
import com.selbelor.modules.tender.supplier.service.TenderInvitationSupplierReceiptService;
import com.selbelor.modules.tender.supplier.service.TenderInvoiceInfoService;
import com.selbelor.modules.tender.supplier.service.TenderProjectPurchaseBidService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class TenderProjectPurchaseBidServiceImpl extends BaseServiceImpl<TenderProjectPurchaseBidMapper, TenderProjectPurchaseBid> implements TenderProjectPurchaseBidService  {

    /**
     * Holds the invoice rows attached to a bid through headId; submit and update replace them by
     * deleting every row for the bid and inserting the new list.
     */
    @Autowired
    private TenderInvoiceInfoService saleTenderInvoiceInfoService;

    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;

    /**
     * Subpackage records supply the sales windows, sign-up flag, check type, head id and name used
     * by checkParam and buildParam.
     */
    @Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;


    /**
     * Attachments are stored behind this RPC service, so deleting, inserting and reading them are
     * remote calls keyed by the bid id.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;

    @Autowired
    private PurchaseTenderProjectAttachmentInfoService attachmentInfoService;

    /**
     * Used to refuse saving, updating or submitting once the supplier has rejected the invitation
     * for the subpackage.
     */
    @Autowired
    private TenderInvitationSupplierReceiptService tenderInvitationSupplierReceiptService;

    /**
     * Submits a bid that must already exist. checkParam runs first, then the invitation check,
     * then buildParam fills derived fields before the stored row is read. Invoices and attachments
     * are replaced as a whole, attachments are archived under the purchase-bid prefix, and the
     * package supplier row is saved or updated from the bid. Every failure comes from Spring's
     * Assert as an IllegalArgumentException, which is a RuntimeException and so matches the
     * declared rollbackFor.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saleSubmit(TenderProjectPurchaseBid tenderProjectPurchaseBid, List<TenderInvoiceInfo> saleTenderInvoiceInfoList, List<SaleAttachmentDTO> attachmentList) {

        checkParam(tenderProjectPurchaseBid,saleTenderInvoiceInfoList);

        boolean hasReject = tenderInvitationSupplierReceiptService.hasReject(tenderProjectPurchaseBid.getSupplierAccount(), tenderProjectPurchaseBid.getSubpackageId());

        Assert.isTrue(!hasReject, I18nUtil.translate("i18n_field_PVIFKWxqRBW_c16890ff", "邀请已拒绝，不可购标!"));

        buildParam(tenderProjectPurchaseBid);

        // An id with no stored row fails here, which is why saveOrUpdatePublish inserts or updates
        // the draft before calling this method.
        TenderProjectPurchaseBid purchaseBid = baseMapper.selectById(tenderProjectPurchaseBid.getId());
        Assert.isTrue(ObjectUtil.isNotEmpty(purchaseBid), I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据不存在，请刷新重试！"));
        // The stored dataVersion is copied onto the incoming entity before updateById; a zero
        // updated-row count is reported as expired data and stops the submit.
        tenderProjectPurchaseBid.setDataVersion(purchaseBid.getDataVersion());

        int count = baseMapper.updateById(tenderProjectPurchaseBid);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

        super.setHeadDefaultValue(tenderProjectPurchaseBid);

        // Old invoices are deleted by headId before the insert, so a resubmit replaces the list
        // instead of adding to it; an empty list leaves the bid with no invoices.
        saleTenderInvoiceInfoService.deleteByMainId(tenderProjectPurchaseBid.getId());

        // 通过saleInvoiceInfoList、关联主表id新增数据；

        insertData(tenderProjectPurchaseBid, saleTenderInvoiceInfoList);

        // Attachments are required at submit, whereas saveMain and updateMain accept an empty
        // list.
        Assert.isTrue(CollectionUtil.isNotEmpty(attachmentList), I18nUtil.translate("i18n_field_RBBIxOLVW_4bedce65", "购标附件不能为空!"));

        // 附件
        invokeBaseRpcService.deleteSaleAttachmentByMainId(tenderProjectPurchaseBid.getId());

        // Each attachment is pointed at this bid through headId, overwriting any value the client
        // sent, before the batch insert.
        attachmentList.parallelStream().forEach(attachment -> {
            attachment.setHeadId(tenderProjectPurchaseBid.getId());
        });

        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(attachmentList);
        // 附件归档
        ArchiveUtil.saveArchiveBySaleAttachmentDTO(attachmentList, tenderProjectPurchaseBid.getId(), tenderProjectPurchaseBid.getSubpackageId(), tenderProjectPurchaseBid.getTenderProjectId(), TenderProjectArchiveAttachmentEnum.PURCHASE_BID_PREFIX.getValue());

//        通过新增或者更新采购端项目包供应商数据；
        tenderProjectSupplierService.saveOrUpdateByPurchaseBid(tenderProjectPurchaseBid);

//        来源类型为1时，同步执行购标确认后的供应商更新
        if ("1".equals(tenderProjectPurchaseBid.getSourceType())) {
            tenderProjectSupplierService.updateByPurchaseBidApproved(tenderProjectPurchaseBid.getSubpackageId(), tenderProjectPurchaseBid.getSupplierAccount());
        }
    }

    /**
     * Submits and confirms in one call: saleSubmit stores whatever status the caller set, then
     * approved sets CONFIRM, updates the package supplier and messages the supplier, all under the
     * same rollback rule.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void purchaseSubmit(TenderProjectPurchaseBid tenderProjectPurchaseBid, List<TenderInvoiceInfo> saleTenderInvoiceInfoList, List<SaleAttachmentDTO> attachmentList) {
        saleSubmit(tenderProjectPurchaseBid, saleTenderInvoiceInfoList, attachmentList);

        approved(tenderProjectPurchaseBid.getId());
    }

    /**
     * A blank id means a new draft through saveMain (status NEW); otherwise updateMain runs, which
     * requires the stored row to still be NEW. The status is then set to NOT_CONFIRM on the same
     * entity before saleSubmit writes it, so one successful call moves the row from NEW to
     * NOT_CONFIRM.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveOrUpdatePublish(TenderProjectPurchaseBid tenderProjectPurchaseBid, List<TenderInvoiceInfo> saleTenderInvoiceInfoList, List<SaleAttachmentDTO> attachmentList) {
        if (StringUtils.isBlank(tenderProjectPurchaseBid.getId())) {
            this.saveMain(tenderProjectPurchaseBid, saleTenderInvoiceInfoList, attachmentList);
        } else {
            this.updateMain(tenderProjectPurchaseBid, saleTenderInvoiceInfoList, attachmentList);
        }
        tenderProjectPurchaseBid.setStatus(TenderProjectPurchaseBidStatusEnum.NOT_CONFIRM.getValue());
        this.saleSubmit(tenderProjectPurchaseBid, saleTenderInvoiceInfoList, attachmentList);
        // 发送购标消息给项目成员
        List<ElsSubAccountDTO> accountDTOList = TenderProjectMemberUtils.getTenderProjectMember(tenderProjectPurchaseBid.getTenderProjectId());

        // The link parameters carry the project and subpackage ids, e.g.
        // tenderProjectId=P1&subpackageId=S1 for project P1 and subpackage S1.
        StringBuilder urlParams = new StringBuilder();
        urlParams.append("tenderProjectId=").append(tenderProjectPurchaseBid.getTenderProjectId()).append("&subpackageId=").append(tenderProjectPurchaseBid.getSubpackageId());
        // The operation starts as the pre-trial name and switches to purchaseBid only when the
        // bid's own checkType equals POST_TRIAL; any other value, including null, keeps
        // prePurchaseBid.
        String operation = "prePurchaseBid";
        if (SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderProjectPurchaseBid.getCheckType())) {
            operation = "purchaseBid";

        }
        // Messages go to the members returned for the tender project and are sent under the
        // current tenant account.
        sendMsgToSubAccount(TenantContext.getTenant(), accountDTOList, tenderProjectPurchaseBid, urlParams.toString(), "tender", operation);
    }

    /**
     * Creates a draft after checking that the supplier account and check type are present. The
     * duplicate check queries by subpackage, supplier account and check type, and any hit refuses
     * a second purchase.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(TenderProjectPurchaseBid tenderProjectPurchaseBid, List<TenderInvoiceInfo> saleTenderInvoiceInfoList, List<SaleAttachmentDTO> attachmentList) {
        Assert.isTrue(StringUtils.isNotBlank(tenderProjectPurchaseBid.getSupplierAccount()), I18nUtil.translate("i18n_field_RdXeyxOLVW_e6a8e73", "供应商账号不能为空!"));
        Assert.isTrue(StringUtils.isNotBlank(tenderProjectPurchaseBid.getCheckType()), I18nUtil.translate("i18n_field_UJCKxOLVW_e56eae77", "审查方式不能为空!"));

        List<TenderProjectPurchaseBid> tenderProjectPurchaseBids = baseMapper.selectBySubpackageId(tenderProjectPurchaseBid.getSubpackageId(), tenderProjectPurchaseBid.getSupplierAccount(), tenderProjectPurchaseBid.getCheckType());
        Assert.isTrue(CollectionUtil.isEmpty(tenderProjectPurchaseBids), I18nUtil.translate("i18n_field_IMKRBVHWxqVBRBW_d7cf2323", "已存在购标信息，不可重复购标!"));

        boolean hasReject = tenderInvitationSupplierReceiptService.hasReject(tenderProjectPurchaseBid.getSupplierAccount(), tenderProjectPurchaseBid.getSubpackageId());

        Assert.isTrue(!hasReject, I18nUtil.translate("i18n_field_PVIFKWxqRBW_c16890ff", "邀请已拒绝，不可购标!"));

        // buildParam runs before the insert so the row is stored with elsAccount, tenderProjectId
        // and subpackageName derived from the subpackage. It also blocks post-trial bids from
        // suppliers who are not shortlisted in a pre-trial subpackage.
        buildParam(tenderProjectPurchaseBid);

        tenderProjectPurchaseBid.setStatus(TenderProjectPurchaseBidStatusEnum.NEW.getValue());
        // checkParam is not called here, so drafts skip the field, registration and sales-window
        // checks, which saleSubmit applies later.
        baseMapper.insert(tenderProjectPurchaseBid);

        super.setHeadDefaultValue(tenderProjectPurchaseBid);

        // insertData reads the bid id after the insert to link each invoice row through headId.
        insertData(tenderProjectPurchaseBid, saleTenderInvoiceInfoList);

        // Attachments are optional for a draft; with an empty or null list nothing is sent to the
        // attachment service.
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            attachmentList.parallelStream().forEach(attachment -> {
                attachment.setHeadId(tenderProjectPurchaseBid.getId());
            });
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(attachmentList);
        }

    }

    /**
     * Edits a draft: the stored row must exist and still be NEW, so a bid that is NOT_CONFIRM or
     * CONFIRM can no longer be edited here.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(TenderProjectPurchaseBid tenderProjectPurchaseBid, List<TenderInvoiceInfo> saleTenderInvoiceInfoList, List<SaleAttachmentDTO> attachmentList) {
        Assert.isTrue(StringUtils.isNotBlank(tenderProjectPurchaseBid.getSupplierAccount()), I18nUtil.translate("i18n_field_RdXeyxOLVW_e6a8e73", "供应商账号不能为空!"));

        TenderProjectPurchaseBid purchaseBid = baseMapper.selectById(tenderProjectPurchaseBid.getId());
        Assert.isTrue(ObjectUtil.isNotEmpty(purchaseBid), I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据不存在，请刷新重试！"));

        Assert.isTrue(TenderProjectPurchaseBidStatusEnum.NEW.getValue().equals(purchaseBid.getStatus()), I18nUtil.translate("i18n_field_APzExqcrW_3ebe12cf", "当前状态不可修改！"));

        boolean hasReject = tenderInvitationSupplierReceiptService.hasReject(tenderProjectPurchaseBid.getSupplierAccount(), tenderProjectPurchaseBid.getSubpackageId());

        Assert.isTrue(!hasReject, I18nUtil.translate("i18n_field_PVIFKWxqRBW_c16890ff", "邀请已拒绝，不可购标!"));

        tenderProjectPurchaseBid.setDataVersion(purchaseBid.getDataVersion());
        // buildParam sees the incoming checkType for its shortlist check; only afterwards is
        // checkType replaced with the value from TenderFlagInjectionContext, and that value is
        // what gets stored.
        buildParam(tenderProjectPurchaseBid);

        tenderProjectPurchaseBid.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
        // Status is forced back to NEW whatever the client sent.
        tenderProjectPurchaseBid.setStatus(TenderProjectPurchaseBidStatusEnum.NEW.getValue());

        int count = baseMapper.updateById(tenderProjectPurchaseBid);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

        super.setHeadDefaultValue(tenderProjectPurchaseBid);

        saleTenderInvoiceInfoService.deleteByMainId(tenderProjectPurchaseBid.getId());

        insertData(tenderProjectPurchaseBid, saleTenderInvoiceInfoList);

        // An empty attachment list keeps the stored attachments, while a non-empty one replaces
        // all of them; invoices, by contrast, are replaced on every update.
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            invokeBaseRpcService.deleteSaleAttachmentByMainId(tenderProjectPurchaseBid.getId());
            attachmentList.parallelStream().forEach(attachment -> {
                attachment.setHeadId(tenderProjectPurchaseBid.getId());
            });
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(attachmentList);
        }

    }

    /**
     * Prepares each invoice for insertion by setting the not-deleted flag, a headId pointing to
     * the bid and system fields copied from the bid, then saves the list with 2000 passed as the
     * batch size. Null or empty input writes nothing.
     */
    private void insertData(TenderProjectPurchaseBid tenderProjectPurchaseBid, List<TenderInvoiceInfo> saleTenderInvoiceInfoList) {
        if (!CollectionUtils.isEmpty(saleTenderInvoiceInfoList)) {
            for (TenderInvoiceInfo entity : saleTenderInvoiceInfoList) {
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
                entity.setHeadId(tenderProjectPurchaseBid.getId());
                SysUtil.setSysParam(entity, tenderProjectPurchaseBid);
                // elsAccount is set after setSysParam, so it ends up equal to the bid's elsAccount
                // (the supplier account from buildParam) whatever setSysParam wrote.
                entity.setElsAccount(tenderProjectPurchaseBid.getElsAccount());
            }
            saleTenderInvoiceInfoService.saveBatch(saleTenderInvoiceInfoList, 2000);
        }
    }

    /**
     * Builds the bid view for the current tenant, used as the supplier account. If a bid exists
     * for the subpackage and the context check type, the first match is returned with its
     * invoices, its attachments and busAccount taken from purchaseEnterpriseAccount. Otherwise the
     * VO is prefilled from project info and the supplier's registration row so the client can
     * start a new bid. Order info from the subpackage attachments is added in both cases.
     */
    @Override
    public TenderProjectPurchaseBidVO queryPurchaseBidInfo(String subpackageId) {

        String elsAccount = TenantContext.getTenant();
        TenderProjectPurchaseBidVO tenderProjectPurchaseBidVO = new TenderProjectPurchaseBidVO();

        TenderProjectPurchaseBid tenderProjectPurchaseBid = null;
        List<TenderProjectPurchaseBid> tenderProjectPurchaseBids = baseMapper.selectBySubpackageId(subpackageId, elsAccount, TenderFlagInjectionContext.getTenderCheckType());
        if (CollectionUtil.isNotEmpty(tenderProjectPurchaseBids)) {
            tenderProjectPurchaseBid = tenderProjectPurchaseBids.get(0);
            BeanUtils.copyProperties(tenderProjectPurchaseBid, tenderProjectPurchaseBidVO);
        }

        if (tenderProjectPurchaseBid != null) {
            // 发票信息
            List<TenderInvoiceInfo> tenderInvoiceInfos = saleTenderInvoiceInfoService.selectByMainId(tenderProjectPurchaseBidVO.getId());
            if (CollectionUtil.isEmpty(tenderInvoiceInfos)) {
                // Invoices default to an empty list rather than null, so the returned VO's invoice
                // list can be iterated without a check; attachments are passed through as
                // returned.
                tenderInvoiceInfos = new ArrayList<>();
            }
            tenderProjectPurchaseBidVO.setSaleTenderInvoiceInfoList(tenderInvoiceInfos);
            // 附件信息
            List<SaleAttachmentDTO> saleAttachmentDemandDTOS = invokeBaseRpcService.selectSaleAttachmentByMainId(tenderProjectPurchaseBid.getId());
            tenderProjectPurchaseBidVO.setAttachmentList(saleAttachmentDemandDTOS);
            tenderProjectPurchaseBidVO.setBusAccount(tenderProjectPurchaseBid.getPurchaseEnterpriseAccount());

        } else {
            PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = purchaseTenderProjectHeadService.queryProjectInfoBySubpackageId(subpackageId);
            if (ObjectUtil.isNull(purchaseTenderProjectInfoVO)) {
                // With no project info the VO is returned empty, and selectOrderInfo is skipped.
                return tenderProjectPurchaseBidVO;
            }
            // id is excluded from the copy so the VO keeps a null id; sending that VO to
            // saveOrUpdatePublish takes the saveMain branch.
            BeanUtils.copyProperties(purchaseTenderProjectInfoVO, tenderProjectPurchaseBidVO, new String[]{"id"});
            TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(subpackageId).setSupplierAccount(elsAccount);
            List<TenderProjectSupplier> tenderProjectSupplierList = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
            // Only the first matching supplier row fills the contacts, consortium fields and
            // busAccount; without one those fields stay unset.
            if (CollectionUtil.isNotEmpty(tenderProjectSupplierList)) {
                TenderProjectSupplier saleTenderProjectSupplier = tenderProjectSupplierList.get(0);
                tenderProjectPurchaseBidVO.setContacts(saleTenderProjectSupplier.getContacts());
                tenderProjectPurchaseBidVO.setContactsPhone(saleTenderProjectSupplier.getContactsPhone());
                tenderProjectPurchaseBidVO.setCombination(saleTenderProjectSupplier.getCombination());
                tenderProjectPurchaseBidVO.setCombinationName(saleTenderProjectSupplier.getCombinationName());
                tenderProjectPurchaseBidVO.setConsortiumBidding(saleTenderProjectSupplier.getConsortiumBidding());
                tenderProjectPurchaseBidVO.setBusAccount(saleTenderProjectSupplier.getPurchaseEnterpriseAccount());
            }
        }

        //订单信息
        selectOrderInfo(tenderProjectPurchaseBidVO);

        return tenderProjectPurchaseBidVO;
    }

    /**
     * 设置订单信息
     *
     * @param tenderProjectPurchaseBidVO
     */
    @Override
    public void selectOrderInfo(TenderProjectPurchaseBidVO tenderProjectPurchaseBidVO) {
        //获取附件信息
        List<PurchaseTenderProjectAttachmentInfo> attachmentInfos = attachmentInfoService.selectBySubpackageId(tenderProjectPurchaseBidVO.getSubpackageId());
        // Each subpackage attachment record is copied into an order VO; when there are none, the
        // order list on the VO is left untouched.
        if (CollectionUtil.isNotEmpty(attachmentInfos)) {

            List<TenderProjectPurchaseBidOrderVO> tenderProjectPurchaseBidOrderVOList = SysUtil.copyProperties(attachmentInfos, TenderProjectPurchaseBidOrderVO.class);
            //订单信息赋值
            tenderProjectPurchaseBidVO.setTenderProjectPurchaseBidOrderVOList(tenderProjectPurchaseBidOrderVOList);
        }
    }

    /**
     * 确认
     *
     * @param id
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void approved(String id) {

        TenderProjectPurchaseBid tenderProjectPurchaseBid = baseMapper.selectById(id);
        Assert.isTrue(ObjectUtil.isNotEmpty(tenderProjectPurchaseBid), I18nUtil.translate("i18n_field_WFxMKW_b697ca02", "数据不存在!"));

        // After the status becomes CONFIRM, delete refuses the bid, because delete accepts only
        // NOT_CONFIRM.
        tenderProjectPurchaseBid.setStatus(TenderProjectPurchaseBidStatusEnum.CONFIRM.getValue());
        baseMapper.updateById(tenderProjectPurchaseBid);
        // Updates the package supplier row for this subpackage and supplier, the same call
        // saleSubmit makes directly when sourceType is "1".
        tenderProjectSupplierService.updateByPurchaseBidApproved(tenderProjectPurchaseBid.getSubpackageId(), tenderProjectPurchaseBid.getSupplierAccount());

        List<String> toElsAccountList = new ArrayList<>();
        toElsAccountList.add(tenderProjectPurchaseBid.getSupplierAccount());

        // The supplier receives a link with the bid id, e.g. id=B1; the operation is
        // purchaseBidConfirm only for POST_TRIAL bids and prePurchaseBidConfirm otherwise.
        StringBuilder urlParams = new StringBuilder();
        urlParams.append("id=").append(tenderProjectPurchaseBid.getId());
        String operation = "prePurchaseBidConfirm";
        if (SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderProjectPurchaseBid.getCheckType())) {
            operation = "purchaseBidConfirm";

        }

        // Only the bid's supplier account is addressed, unlike saveOrUpdatePublish, which messages
        // project members.
        sendMsg(TenantContext.getTenant(), toElsAccountList, tenderProjectPurchaseBid, urlParams.toString(), "tender", operation);

    }

    /**
     * 根据分包id获取实体
     *
     * @param subpackageId
     * @return List<TenderProjectPurchaseBid>
     */
    @Override
    public List<TenderProjectPurchaseBid> selectBySubpackageId(String subpackageId) {
        return baseMapper.selectBySubpackageId(subpackageId, null, null);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delete(String id) {

        TenderProjectPurchaseBid tenderProjectPurchaseBid = baseMapper.selectById(id);
        Assert.isTrue(ObjectUtil.isNotEmpty(tenderProjectPurchaseBid), I18nUtil.translate("i18n_field_WFxMKW_b697ca02", "数据不存在!"));
        // Only NOT_CONFIRM bids pass; a NEW draft fails the same check.
        Assert.isTrue(TenderProjectPurchaseBidStatusEnum.NOT_CONFIRM.getValue().equals(tenderProjectPurchaseBid.getStatus()), I18nUtil.translate("i18n_field_RBIRLWxqQGW_6ca5bf3d", "购标已确认，不可删除!"));


        baseMapper.deleteById(id);

        // Invoice rows are removed by headId after the header; attachments are not touched here.
        saleTenderInvoiceInfoService.deleteByMainId(id);

    }

    /**
     * 根据旧ID查询购标数据
     *
     * @param oldIds
     * @return List<TenderProjectPurchaseBidVO>
     */
    @Override
    public List<TenderProjectPurchaseBidVO> selectByMainIds(List<String> oldIds) {

        List<TenderProjectPurchaseBid> purchaseBidList = baseMapper.selectByMainIds(oldIds);

        // When nothing matches the result is null, not an empty list, so callers must check for
        // null.
        if (CollectionUtil.isEmpty(purchaseBidList)) {
            return null;
        }
        List<String> purchaseBidIds = purchaseBidList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        List<TenderProjectPurchaseBidVO> purchaseBidVOList = SysUtil.copyProperties(purchaseBidList, TenderProjectPurchaseBidVO.class);
        List<TenderInvoiceInfo> tenderInvoiceInfos = saleTenderInvoiceInfoService.selectByMainIds(purchaseBidIds);
        // Invoices for all bids are fetched in one query and grouped by headId. A bid with no
        // invoices gets null from the map, so its invoice list is null rather than empty, unlike
        // in queryPurchaseBidInfo.
        Map<String, List<TenderInvoiceInfo>> tenderInvoiceInfoMaps = tenderInvoiceInfos.stream().collect(Collectors.groupingBy(TenderInvoiceInfo::getHeadId));
        for (TenderProjectPurchaseBidVO tenderProjectPurchaseBidVO : purchaseBidVOList) {
            List<TenderInvoiceInfo> saleInvoiceInfo = tenderInvoiceInfoMaps.get(tenderProjectPurchaseBidVO.getId());
            tenderProjectPurchaseBidVO.setSaleTenderInvoiceInfoList(saleInvoiceInfo);
            // Attachments and order info are loaded per bid, so N bids cost N attachment RPC calls
            // and N subpackage attachment queries.
            List<SaleAttachmentDTO> saleAttachmentDemandDTOS = invokeBaseRpcService.selectSaleAttachmentByMainId(tenderProjectPurchaseBidVO.getId());
            tenderProjectPurchaseBidVO.setAttachmentList(saleAttachmentDemandDTOS);
            selectOrderInfo(tenderProjectPurchaseBidVO);
        }
        return purchaseBidVOList;
    }

    @Override
    public TenderProjectPurchaseBid queryById(String id) {
        return baseMapper.selectById(id);
    }

    /**
     * 标签页统计
     *
     * @param elsAccount
     * @return
     */
    @Override
    public List<CountVO> queryTabsCount(String elsAccount) {
        return baseMapper.queryTabsCount(elsAccount);
    }

    /**
     * 批量保存购标数据及其发票、附件
     *
     * @param newTenderProjectPurchaseBidVOS
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void dataVoSaveBatch(List<TenderProjectPurchaseBidVO> newTenderProjectPurchaseBidVOS) {
        if (CollectionUtil.isEmpty(newTenderProjectPurchaseBidVOS)) {
            return;
        }
        // Header entities are copied from the VOs as they are, ids included. Invoices and
        // attachments are collected across all VOs and saved with the headIds they already carry,
        // since nothing here reassigns them.
        List<TenderProjectPurchaseBid> purchaseBidList = SysUtil.copyProperties(newTenderProjectPurchaseBidVOS, TenderProjectPurchaseBid.class);

        List<TenderInvoiceInfo> tenderInvoiceInfoList = new ArrayList<>();
        List<SaleAttachmentDTO> attachmentList = new ArrayList<>();
        newTenderProjectPurchaseBidVOS.stream().forEach(purchaseBidVo -> {
            List<TenderInvoiceInfo> saleTenderInvoiceInfoList = purchaseBidVo.getSaleTenderInvoiceInfoList();
            if (CollectionUtil.isNotEmpty(saleTenderInvoiceInfoList)){
                tenderInvoiceInfoList.addAll(saleTenderInvoiceInfoList);
            }
            List<SaleAttachmentDTO> saleAttachmentList = purchaseBidVo.getAttachmentList();
            if (CollectionUtil.isNotEmpty(saleAttachmentList)){
                attachmentList.addAll(saleAttachmentList);
            }

        });
        // Headers are saved before invoices and attachments; when no VO carries invoices or
        // attachments, the child calls still run with empty lists.
        this.saveBatch(purchaseBidList);
        saleTenderInvoiceInfoService.saveBatch(tenderInvoiceInfoList, 2000);
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(attachmentList);

    }

    /**
     * Validates a submit: the header fields, the consortium name when combination is "1", each
     * invoice's payment fields and, when its invoice flag is "1", its invoicing details. It then
     * loads the subpackage, requires a confirmed registration when sign-up is "1", and checks the
     * current time against the sales window picked by the context check type.
     */
    private void checkParam(TenderProjectPurchaseBid tenderProjectPurchaseBid,List<TenderInvoiceInfo> saleTenderInvoiceInfoList){

        Assert.isTrue(StringUtils.isNotBlank(tenderProjectPurchaseBid.getSupplierName()), I18nUtil.translate("i18n_field_eBtLRLxOLVW_b6922b04", "投标单位名称不能为空!"));

        if ("1".equals(tenderProjectPurchaseBid.getCombination())) {
            Assert.isTrue(StringUtils.isNotBlank(tenderProjectPurchaseBid.getCombinationName()), I18nUtil.translate("i18n_field_KnDRLxOLVW_f8dad7ef", "联合体名称不能为空!"));
        }

        Assert.isTrue(StringUtils.isNotBlank(tenderProjectPurchaseBid.getPurchaseEnterpriseAccount()), I18nUtil.translate("i18n_field_YBtLeyxOLVW_e92a07c", "招标单位账号不能为空!"));

        Assert.isTrue(StringUtils.isNotBlank(tenderProjectPurchaseBid.getContacts()), I18nUtil.translate("i18n_field_KHLxOLVW_eddf217e", "联系人不能为空!"));

        Assert.isTrue(StringUtils.isNotBlank(tenderProjectPurchaseBid.getContactsPhone()), I18nUtil.translate("i18n_field_KHLCExOLVW_da0049f6", "联系人电话不能为空!"));

        Assert.isTrue(StringUtils.isNotBlank(tenderProjectPurchaseBid.getTenderProjectNumber()), I18nUtil.translate("i18n_field_dIAyxOLVW_a6e5f3db", "项目编号不能为空!"));

        Assert.isTrue(StringUtils.isNotBlank(tenderProjectPurchaseBid.getTenderProjectName()), I18nUtil.translate("i18n_field_dIRLxOLVW_eb0fa139", "项目名称不能为空!"));

        Assert.isTrue(StringUtils.isNotBlank(tenderProjectPurchaseBid.getSubpackageId()), I18nUtil.translate("i18n_alert_zsxOLVW_2edb7bb2", "分包不能为空!"));

        // Every invoice row must carry a pay type, an amount and the invoice flag; the seven
        // company and bank fields are required only when the flag is "1".
        saleTenderInvoiceInfoList.forEach(supplierTenderInvoiceInfo -> {
            Assert.isTrue(StringUtils.isNotBlank(supplierTenderInvoiceInfo.getPayType()), I18nUtil.translate("i18n_field_RBCKxOLVW_477a3bb2", "支付方式不能为空!"));
            Assert.isTrue(ObjectUtil.isNotEmpty(supplierTenderInvoiceInfo.getPayMoney()), I18nUtil.translate("i18n_field_RBHfxOLVW_5ca84fc", "支付金额不能为空!"));
            Assert.isTrue(StringUtils.isNotBlank(supplierTenderInvoiceInfo.getInvoice()), I18nUtil.translate("i18n_field_ViFKQvhPW_fb790198", "请选择是否开发票!"));
            if ("1".equals(supplierTenderInvoiceInfo.getInvoice())) {
                Assert.isTrue(StringUtils.isNotBlank(supplierTenderInvoiceInfo.getInvoiceType()), I18nUtil.translate("i18n_field_hPAcxOLVW_b764ae0a", "发票类型不能为空!"));
                Assert.isTrue(StringUtils.isNotBlank(supplierTenderInvoiceInfo.getEnterpriseName()), I18nUtil.translate("i18n_field_AERLxOLVW_b1d84f15", "企业名称不能为空!"));
                Assert.isTrue(StringUtils.isNotBlank(supplierTenderInvoiceInfo.getDutyParagraph()), I18nUtil.translate("i18n_field_fyxOLVW_6c444408", "税号不能为空!"));
                Assert.isTrue(StringUtils.isNotBlank(supplierTenderInvoiceInfo.getEnterpriseAddress()), I18nUtil.translate("i18n_field_AEnRxOLVW_6eea20a8", "企业地址不能为空!"));
                Assert.isTrue(StringUtils.isNotBlank(supplierTenderInvoiceInfo.getEnterprisePhone()), I18nUtil.translate("i18n_field_AECEyxOLVW_6e7549fb", "企业电话号不能为空!"));
                Assert.isTrue(StringUtils.isNotBlank(supplierTenderInvoiceInfo.getDepositBank()), I18nUtil.translate("i18n_field_vDWExOLVW_f5ba2aa4", "开户银行不能为空!"));
                Assert.isTrue(StringUtils.isNotBlank(supplierTenderInvoiceInfo.getBankNumber()), I18nUtil.translate("i18n_field_WEeDxOLVW_49ed880a", "银行账户不能为空!"));
            }
        });

        PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = subpackageInfoService.selectById(tenderProjectPurchaseBid.getSubpackageId());
        Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderProjectSubpackageInfo), I18nUtil.translate("i18n_field_dIVHxMKW_dc01fda7", "项目信息不存在!"));

        // 判断是否报名
        if ("1".equals(purchaseTenderProjectSubpackageInfo.getSignUp())) {
            // Only the first registration row is checked, and its signUpStatus must be exactly "2"
            // to pass.
            TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(tenderProjectPurchaseBid.getSubpackageId()).setSupplierAccount(tenderProjectPurchaseBid.getSupplierAccount());
            List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
            Assert.isTrue(ObjectUtil.isNotEmpty(tenderProjectSuppliers), I18nUtil.translate("i18n_field_VWsRW_dacafd48", "请先报名!"));
            TenderProjectSupplier tenderProjectSupplier = tenderProjectSuppliers.get(0);
            Assert.isTrue("2".equals(tenderProjectSupplier.getSignUpStatus()), I18nUtil.translate("i18n_alert_sRLRLW_25a45089", "报名未确认!"));
        }

        // The window is chosen from TenderFlagInjectionContext, not from the bid's checkType:
        // PRE_TRIAL uses the pre-bidding times and any other value uses the bidding times.
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        // Both bounds are strict: with a window from 09:00 to 17:00, a submit at exactly 09:00 or
        // 17:00 fails, while one at 12:00 passes.
        Date currentDate = new Date();
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(tenderCheckType)) {
            Assert.isTrue(currentDate.after(purchaseTenderProjectSubpackageInfo.getPreBiddingBeginTime()), I18nUtil.translate("i18n_field_lBLvKW_44af9365", "售标未开始!"));
            Assert.isTrue(currentDate.before(purchaseTenderProjectSubpackageInfo.getPreBiddingEndTime()), I18nUtil.translate("i18n_field_lBIyRW_408cc990", "售标已截止!"));
        } else {
            Assert.isTrue(currentDate.after(purchaseTenderProjectSubpackageInfo.getBiddingBeginTime()), I18nUtil.translate("i18n_field_lBLvKW_44af9365", "售标未开始!"));
            Assert.isTrue(currentDate.before(purchaseTenderProjectSubpackageInfo.getBiddingEndTime()), I18nUtil.translate("i18n_field_lBIyRW_408cc990", "售标已截止!"));
        }
    }

    /**
     * Fills derived header fields from the subpackage: elsAccount becomes the supplier account,
     * tenderProjectId becomes the subpackage headId, the subpackage name is copied and the row is
     * marked not deleted. When the subpackage is PRE_TRIAL but the bid is POST_TRIAL, the supplier
     * must appear among the subpackage's suppliers queried with preShortlisted "1"; otherwise the
     * bid is refused as not having passed prequalification.
     */
    private void buildParam(TenderProjectPurchaseBid tenderProjectPurchaseBid) {

        PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = subpackageInfoService.selectById(tenderProjectPurchaseBid.getSubpackageId());
        Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderProjectSubpackageInfo), I18nUtil.translate("i18n_field_dIVHxMKW_dc01fda7", "项目信息不存在!"));

        tenderProjectPurchaseBid.setElsAccount(tenderProjectPurchaseBid.getSupplierAccount());
        tenderProjectPurchaseBid.setTenderProjectId(purchaseTenderProjectSubpackageInfo.getHeadId());
        tenderProjectPurchaseBid.setSubpackageName(purchaseTenderProjectSubpackageInfo.getSubpackageName());
        tenderProjectPurchaseBid.setDeleted(CommonConstant.DEL_FLAG_0);

        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(purchaseTenderProjectSubpackageInfo.getCheckType()) && SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderProjectPurchaseBid.getCheckType())) {
            TenderProjectSupplier supplier = new TenderProjectSupplier();
            supplier.setSubpackageId(tenderProjectPurchaseBid.getSubpackageId());
            supplier.setPreShortlisted("1");
            List<TenderProjectSupplier> supplierList = tenderProjectSupplierService.selectBySubpackageId(supplier);
            // Matching is exact equality on supplierAccount within that result list; a PRE_TRIAL
            // bid, or any bid on a subpackage that is not PRE_TRIAL, gets no shortlist check.
            List<TenderProjectSupplier> list = supplierList.stream().filter(temp -> temp.getSupplierAccount().equals(tenderProjectPurchaseBid.getSupplierAccount())).collect(Collectors.toList());
            Assert.isTrue(ObjectUtil.isNotEmpty(list), I18nUtil.translate("i18n_alert_LLeRJmUUWShsUSTYBSyW_57cc96fa", "您未通过资格预审，无法参与后续招标环节！"));
        }
    }

}
