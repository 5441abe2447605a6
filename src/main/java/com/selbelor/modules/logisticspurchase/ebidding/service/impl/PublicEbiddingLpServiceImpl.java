/*
 * Serves the public, supplier-facing side of a logistics e-bidding: it publishes open notices for
 * a bidding head, returns a head view for the supplier, and registers a supplier for the bidding.
 * Throughout, the tenant from TenantContext is the supplier account, and the logged-in user
 * supplies display names. In apply, the order of steps matters. First come the guard checks
 * (status, own account, invitation, pending review, deadline, required attachments). Then a
 * qualification review is created, the supplier's sale attachments are moved onto it and copied as
 * purchase attachments, the review may run at once, and the purchaser is sent a message.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.bidding.enumerate.StageTypeEnum;
import com.selbelor.modules.inquiry.enumerate.QualificationReviewEnum;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.inquiry.qualification.enumerate.ReviewStatusEnum;
import com.selbelor.modules.inquiry.qualification.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseQualificationReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingLpStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.PurchaseEbiddingHeadLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.service.PublicEbiddingLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingSupplierLpService;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingHeadLpVO;
import com.selbelor.modules.logisticspurchase.inquiry.service.PublicInquiryLpService;
import com.selbelor.modules.logisticspurchase.inquiry.vo.PublicInquiryLpVO;
import com.selbelor.modules.notice.api.dto.PurchaseNoticeDTO;
import com.selbelor.modules.notice.api.enumerate.NoticeScopeEnum;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PublicEbiddingLpServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadLpMapper, PurchaseEbiddingHeadLp>
        implements PublicEbiddingLpService, PublicInquiryLpService {

    /**
     * Qualification reviews are read to detect an earlier registration by this supplier, and one
     * is written for each accepted application.
     */
    @Autowired
    private PurchaseQualificationReviewService reviewService;

    @Autowired
    private PurchaseEbiddingSupplierLpService supplierService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;

    @Autowired
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

    @Override
    public void publishNotice(PurchaseEbiddingHeadLp dbHead) {
        // Builds one notice for the in-station open scope, then copies it into a second notice
        // that differs only in content text and scope, and publishes both with empty extra lists.
        LoginUser user = SysUtil.getLoginUser();
        // Without this default, a null project name would appear as the text "null" inside the
        // notice title.
        String projectName = dbHead.getProjectName() == null ? "" : dbHead.getProjectName();
        PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
        notice.setBusAccount(dbHead.getBusAccount());
        notice.setNoticeTitle(user.getEnterpriseName() + projectName + "公开竞价");
        notice.setNoticeContent("有意向者可参与报名");
        notice.setNoticeType("2");
        notice.setNoticeScope(NoticeScopeEnum.IN_STATION_OPEN.getValue());
        notice.setTop("1");
        notice.setEffectiveTime(new Date());
        notice.setBusinessId(dbHead.getId());
        notice.setBusinessType(SourceTypeEnum.EBIDDING.getValue());
        notice.setTemplateNumber(dbHead.getTemplateNumber());
        notice.setTemplateVersion(dbHead.getTemplateVersion());
        // The notice expires at the registration deadline, which is the same time that apply uses
        // to refuse late registrations.
        notice.setExpiryTime(dbHead.getApplyEndTime());
        notice.setTemplateAccount(dbHead.getTemplateAccount());
        PurchaseNoticeDTO notice1 = new PurchaseNoticeDTO();
        // copyProperties copies every matching property, so the second notice shares all fields
        // set above, and only its content and scope are overwritten after the copy.
        BeanUtils.copyProperties(notice, notice1);
        notice1.setNoticeContent("注册后即可于系统内公告处参与报名");
        notice1.setNoticeScope(NoticeScopeEnum.OPEN.getValue());
        inquiryInvokeMessageRpcService.publish(notice, Lists.newArrayList(), Lists.newArrayList());
        inquiryInvokeMessageRpcService.publish(notice1, Lists.newArrayList(), Lists.newArrayList());
    }

    @Override
    public Result<?> getPublicResult(String headId) {
        // Builds the head view for the current tenant: head fields, the initial item snapshot, the
        // attachment demands, and only the attachments that this tenant uploaded.
        PurchaseEbiddingHeadLp dbHead = getById(headId);
        PurchaseEbiddingHeadLpVO headVO = new PurchaseEbiddingHeadLpVO();
        String supplierAccount = TenantContext.getTenant();
        BeanUtils.copyProperties(dbHead, headVO);
        // 获取初始化base详细信息
        ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(headId, "itemLp");
        // The item list comes from the JSON snapshot stored under the key "itemLp" for this head,
        // not from the live item rows.
        List<PurchaseEbiddingItemLp> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(),
                PurchaseEbiddingItemLp.class);
        headVO.setInitItemList(initItemList);
        headVO.setPurchaseAttachmentDemandList(invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId));
        // Attachments are kept only when their upload account equals the current tenant, so a
        // supplier never receives another party's uploads here.
        List<PurchaseAttachmentDTO> collect = invokeBaseRpcService.selectPurchaseAttachmentByMainId(headId).stream().filter(x -> x.getUploadElsAccount().equals(supplierAccount)).collect(Collectors.toList());
        headVO.setPurchaseAttachmentList(collect);
        return Result.ok(headVO);
    }

    @SrmTransaction
    @Override
    public void apply(PublicInquiryLpVO inquiryVO) {
        // Each Assert.isTrue below throws IllegalArgumentException with the translated message,
        // which aborts the registration before anything is written.
        String headId = inquiryVO.getId();
        PurchaseEbiddingHeadLp dbHead = getById(headId);
        String supplierAccount = TenantContext.getTenant();
        Assert.isTrue(!dbHead.getEbiddingStatus().equals(EbiddingLpStatusEnum.INVALID.getValue()),
                I18nUtil.translate("i18n__WWWWWWWIkuWShsR_ea64282", "[${0}]，已作废，无法报名", dbHead.getEbiddingNumber()));
        // A tenant cannot register for a bidding that was published under its own account.
        Assert.isTrue(!supplierAccount.equals(dbHead.getElsAccount()),
                I18nUtil.translate("i18n_alert_sReyUhxeyxOdeW_b8464f65", "报名账号与发布账号不能相同！"));
        // Suppliers already listed on the bidding's supplier rows were invited and do not
        // register.
        List<String> toElsAccountList = supplierService.selectByMainId(headId)
                .stream().map(PurchaseEbiddingSupplierLp::getToElsAccount).collect(Collectors.toList());
        Assert.isTrue(!toElsAccountList.contains(supplierAccount),
                I18nUtil.translate("i18n_alert_IqPVsUvmOuSJRUJIeRWSTsR_6bcfc989", "已被邀请参与本次竞价或资质审查已通过，无需报名"));
        List<PurchaseQualificationReview> reviewList = reviewService.selectByMainId(headId)
                .stream().filter(reviewItem -> supplierAccount.equals(reviewItem.getToElsAccount()))
                .collect(Collectors.toList());
        // notReview stays true only when this supplier has no review at all for the head; any
        // earlier review, whatever its status, sets it to false and later suppresses the automatic
        // review.
        boolean notReview = true;
        if (CollectionUtil.isNotEmpty(reviewList)) {
            notReview = false;
            // Only reviews still in NEW status block a new registration. For example, a supplier
            // with one finished review and none in NEW passes this check and registers again.
            List<PurchaseQualificationReview> notReviewList = reviewList.stream()
                    .filter(reviewItem -> ReviewStatusEnum.NEW.getValue().equals(reviewItem.getReviewStatus()))
                    .collect(Collectors.toList());
            // 待审查状态才算重复报名
            Assert.isTrue(CollectionUtil.isEmpty(notReviewList),
                    I18nUtil.translate("i18n_alert_fail_registration_repeat", "无需重复报名"));
        }
        // The deadline must lie strictly after the current time; a deadline equal to now is
        // refused.
        Assert.isTrue(dbHead.getApplyEndTime().after(new Date()),
                I18nUtil.translate("i18n_alert_fail_registration_time_time_out", "报名截止时间已过，不可报名"));
        // 校验必填附件是否已上传
        List<PurchaseAttachmentDemandDTO> demandList = invokeBaseRpcService
                .selectPurchaseAttachmentDemandByMainId(headId)
                .stream().filter(demandItem -> "1".equals(demandItem.getRequired()))
                .filter(demandItem -> StageTypeEnum.APPLY.getValue().equals(demandItem.getStageType()))
                .collect(Collectors.toList());
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService
                .selectSaleAttachmentByMainId(dbHead.getId())
                .stream().filter(attachment -> attachment.getUploadElsAccount().equals(supplierAccount))
                .collect(Collectors.toList());
        // Uploads with an empty file type are dropped before grouping, so they can never satisfy a
        // demand.
        Map<String, List<SaleAttachmentDTO>> checkMap = saleAttachmentList
                .stream().filter(attachment -> !StringUtils.isEmpty(attachment.getFileType()))
                .collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType));
        // Every required file type needs at least one upload. For example, demands A and B with
        // uploads of type A only fail on B.
        for (PurchaseAttachmentDemandDTO demand : demandList) {
            Assert.isTrue(checkMap.containsKey(demand.getFileType()),
                    I18nUtil.translate("i18n_alert_VpYPVXVIdAcjQIW_61f8e1a5", "请按照要求上传对应类型的文件！"));
        }
        // When the purchaser has no master data for this supplier, one is added as an unfamiliar
        // supplier, and its code and name fill the review.
        SupplierMasterDataDTO masterData = inquiryInvokeSupplierRpcService.getByAccount(dbHead.getElsAccount(), supplierAccount);
        if (masterData == null)
            masterData = inquiryInvokeSupplierRpcService.addUnfamiliarSupplier(dbHead.getElsAccount());
        LoginUser user = SysUtil.getLoginUser();
        // The review is owned by the purchaser account and points at the bidding through its
        // relation id; the supplier is recorded as the target account.
        PurchaseQualificationReview review = new PurchaseQualificationReview();
        review.setElsAccount(dbHead.getElsAccount());
        review.setRelationId(dbHead.getId());
        review.setSupplierQualification(dbHead.getSupplierQualification());
        review.setContacts(inquiryVO.getContacts());
        review.setPhone(inquiryVO.getPhone());
        review.setEmail(inquiryVO.getEmail());
        review.setAddress(inquiryVO.getAddress());
        review.setToElsAccount(supplierAccount);
        review.setSupplierCode(masterData.getSupplierCode());
        review.setSupplierName(masterData.getSupplierName());
        review.setNeedCoordination(masterData.getNeedCoordination());
        // 报名人：子账号_姓名
        review.setBidder(user.getSubAccount() + "_" + user.getRealname());
        review.setSourceType(SourceTypeEnum.EBIDDING.getValue());
        review.setSourceNumber(dbHead.getEbiddingNumber());
        // 需要回显时以回显截止时间为审查时间，否则取开始时间
        Date reviewTime = "1".equals(dbHead.getNeedEcho()) ? dbHead.getEchoEndTime() : dbHead.getBeginTime();
        review.setReviewTime(reviewTime);
        // The steps after this line use review.getId() as the head id for attachments and the
        // message link, so they need the id of the review just added.
        reviewService.add(review);
        // 转移销售附件
        saleAttachmentList.forEach(attachment -> attachment.setHeadId(review.getId()));
        invokeBaseRpcService.updateSaleAttachmentBatchById(saleAttachmentList);
        invokeBaseRpcService.deleteSaleAttachmentByMainId(review.getId());
        // 存入采购附件
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SysUtil.copyProperties(saleAttachmentList, PurchaseAttachmentDTO.class);
        purchaseAttachmentList.forEach(attachment -> {
            attachment.setId(null);
            attachment.setHeadId(review.getId());
            attachment.setBusinessType("qualification");
        });
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        // 首次报名且资质审查为竞价前时，执行审查
        if (notReview && QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())) {
            // The head service is fetched from the Spring context as a bean, so executeReview goes
            // through the container-managed instance and any proxies applied to it.
            PurchaseEbiddingHeadLpService purchaseEbiddingHeadService = SpringContextUtils.getBean(PurchaseEbiddingHeadLpServiceImpl.class);
            purchaseEbiddingHeadService.executeReview(dbHead, review);
        }
        // The message link carries the review id; the purchaser account is passed as both the
        // first and second account, together with the bidding's purchase principal.
        String url = "id=" + review.getId();
        super.sendMsg(review.getElsAccount(), review.getElsAccount(), dbHead.getPurchasePrincipal(), review, url, "ebidding", "check");
    }
}
