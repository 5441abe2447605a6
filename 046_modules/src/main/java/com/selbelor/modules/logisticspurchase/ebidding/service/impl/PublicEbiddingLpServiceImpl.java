/*
 * Lets a supplier tenant take part in an open logistics e-bidding: it publishes the open notices,
 * shows the bidding to the current tenant, and handles that tenant's registration. Every method
 * reads the head record by id from this service's own mapper. The acting supplier is always the
 * tenant from TenantContext, and the acting user comes from SysUtil. A registration checks the
 * head's state, existing invitations and reviews, the deadline and the required uploads in turn.
 * Only when every check passes does it write a qualification review, move the supplier's
 * attachments onto it, maybe run the review, and notify the supplier.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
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
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * One bean serves both PublicEbiddingLpService and PublicInquiryLpService, which is why apply
 * takes a PublicInquiryLpVO.
 */
@Service
public class PublicEbiddingLpServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadLpMapper, PurchaseEbiddingHeadLp> implements PublicEbiddingLpService , PublicInquiryLpService {

    /**
     * Holds the qualification reviews that apply reads to detect earlier registrations and to
     * which it adds new ones.
     */
    @Autowired
    private PurchaseQualificationReviewService reviewService;

    /**
     * Supplies the invited suppliers of a head, which apply uses to turn away tenants that were
     * already invited.
     */
    @Autowired
    private PurchaseEbiddingSupplierLpService supplierService;

    /**
     * Publishes the two notices built in publishNotice.
     */
    @Autowired
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;

    /**
     * Looks up the purchaser's supplier master data for the registering tenant, or creates it when
     * none exists.
     */
    @Autowired
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

    /**
     * Builds one notice from the head and publishes it with in-station open scope, then a copy
     * with open scope and a different content text, both with empty extra lists. The notice
     * expires at the head's apply end time. A null project name becomes empty so the title never
     * contains the text null.
     */
    @Override
    public void publishNotice(PurchaseEbiddingHeadLp dbHead) {
        LoginUserDTO user = SysUtil.getLoginUser();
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
        notice.setExpiryTime(dbHead.getApplyEndTime());
        notice.setTemplateAccount(dbHead.getTemplateAccount());
        // The copy is taken only after every shared field is set, so the second notice differs
        // from the first in content and scope alone.
        PurchaseNoticeDTO notice1 = new PurchaseNoticeDTO();
        BeanUtils.copyProperties(notice, notice1);
        notice1.setNoticeContent("注册后即可于系统内公告处参与报名");
        notice1.setNoticeScope(NoticeScopeEnum.OPEN.getValue());
        inquiryInvokeMessageRpcService.publish(notice, Lists.newArrayList(), Lists.newArrayList());
        inquiryInvokeMessageRpcService.publish(notice1, Lists.newArrayList(), Lists.newArrayList());
    }

    /**
     * Gathers the head fields, the initial item snapshot and the attachment demands. It adds only
     * those purchase attachments that the current tenant uploaded, so each supplier sees just its
     * own files.
     */
    @Override
    public Result<?> getPublicResult(String headId) {

        PurchaseEbiddingHeadLp dbHead = this.getById(headId);
        PurchaseEbiddingHeadLpVO headVO = new PurchaseEbiddingHeadLpVO();

        String supplierAccount = TenantContext.getTenant();
        BeanUtils.copyProperties(dbHead, headVO);
        // The initial items are held as a JSON array in a table keyed by the head id and the tag
        // itemLp, and are parsed back into item entities.
        ElsInitialTableDTO initInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class)
                .selectOne(headId, "itemLp");
        List<PurchaseEbiddingItemLp> initItemList
                = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEbiddingItemLp.class);
        headVO.setInitItemList(initItemList);
        headVO.setPurchaseAttachmentDemandList(SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class)
                .selectByMainId(headId));
        List<PurchaseAttachmentDTO> collect = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)
                .selectByMainId(headId).stream().filter(x -> x.getUploadElsAccount().equals(supplierAccount))
                .collect(Collectors.toList());
        headVO.setPurchaseAttachmentList(collect);
        return Result.ok(headVO);
    }

    /**
     * Runs every check before it writes anything, so a failed Assert throws
     * IllegalArgumentException and leaves no review or attachment changes behind.
     */
    @SrmTransaction
    @Override
    public void apply(PublicInquiryLpVO inquiryVO) {
        String headId = inquiryVO.getId();
        PurchaseEbiddingHeadLp dbHead = this.getById(headId);
        String supplierAccount = TenantContext.getTenant();
        // A head in INVALID status rejects registration, and the message includes its ebidding
        // number.
        Assert.isTrue(!dbHead.getEbiddingStatus().equals(EbiddingLpStatusEnum.INVALID.getValue()),
                I18nUtil.translate("i18n__WWWWWWWIkuWShsR_ea64282","[${0}]，已作废，无法报名",new String[]{dbHead.getEbiddingNumber()}));
        // The publishing account cannot register for its own bidding.
        Assert.isTrue(!supplierAccount.equals(dbHead.getElsAccount()),
                I18nUtil.translate("i18n_alert_sReyUhxeyxOdeW_b8464f65","报名账号与发布账号不能相同！"));

        List<String> toElsAccountList = supplierService
                .selectByMainId(headId).stream().map(PurchaseEbiddingSupplierLp::getToElsAccount)
                .collect(Collectors.toList());
        // A tenant already among the head's suppliers does not need to register.
        Assert.isTrue(!toElsAccountList.contains(supplierAccount),
                I18nUtil.translate("i18n_alert_IqPVsUvmOuSJRUJIeRWSTsR_6bcfc989","已被邀请参与本次竞价或资质审查已通过，无需报名"));

        List<PurchaseQualificationReview> reviewList = reviewService.selectByMainId(headId).stream()
                .filter(review -> supplierAccount.equals(review.getToElsAccount()))
                .collect(Collectors.toList());
        // Stays true only when the tenant has no review at all for this head, and later decides
        // whether the review runs automatically. Say the tenant has one earlier review whose
        // status is not NEW: it passes the check below, but notReview becomes false and no
        // automatic review runs.
        boolean notReview = true;
        if (CollectionUtil.isNotEmpty(reviewList)) {
            notReview = false;
            List<PurchaseQualificationReview> notReviewList = reviewList.stream()
                    .filter(review -> ReviewStatusEnum.NEW.getValue().equals(review.getReviewStatus()))
                    .collect(Collectors.toList());
            // Any review still in NEW status means a registration is pending, so a repeat is
            // refused.
            Assert.isTrue(CollectionUtil.isEmpty(notReviewList),
                    I18nUtil.translate("i18n_alert_fail_registration_repeat","无需重复报名"));
        }

        // The deadline must be strictly after the current time; registering at the exact end time
        // fails.
        Assert.isTrue(dbHead.getApplyEndTime().after(new Date()),
                I18nUtil.translate("i18n_alert_fail_registration_time_time_out","报名截止时间已过，不可报名"));

        // Only demands marked required with the value 1 and tied to the apply stage must be met at
        // registration.
        List<PurchaseAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class)
                .selectByMainId(headId).stream().filter(demand -> "1".equals(demand.getRequired()))
                .filter(demand -> StageTypeEnum.APPLY.getValue().equals(demand.getStageType()))
                .collect(Collectors.toList());

        List<SaleAttachmentDTO> saleAttachmentList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)
                .selectByMainId(dbHead.getId()).stream()
                .filter(attachment -> attachment.getUploadElsAccount().equals(supplierAccount))
                .collect(Collectors.toList());
        // Groups the tenant's uploads by file type and skips blank types, so one file of each
        // required type is enough. If types A and B are demanded and only A was uploaded, the
        // check for B fails.
        Map<String, List<SaleAttachmentDTO>> checkMap = saleAttachmentList.stream()
                .filter(attachment -> !StrUtil.isBlank(attachment.getFileType()))
                .collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType));
        for (PurchaseAttachmentDemandDTO demand : demandList) {
            Assert.isTrue(checkMap.containsKey(demand.getFileType()),
                    I18nUtil.translate("i18n_alert_VpYPVXVIdAcjQIW_61f8e1a5","请按照要求上传对应类型的文件！"));
        }

        // Master data is keyed by the purchaser account and the supplier account. When none
        // exists, a record is created from the purchaser account and used instead.
        SupplierMasterDataDTO masterData = inquiryInvokeSupplierRpcService.getByAccount(dbHead.getElsAccount(), supplierAccount);
        if (masterData == null) {
            masterData = inquiryInvokeSupplierRpcService.addUnfamiliarSupplier(dbHead.getElsAccount());
        }
        LoginUserDTO user = SysUtil.getLoginUser();
        PurchaseQualificationReview review = new PurchaseQualificationReview();
        review.setElsAccount(dbHead.getElsAccount());
        review.setRelationId(dbHead.getId());
        review.setSupplierQualification(dbHead.getSupplierQualification());

        // Contact details come from the registration form, not from the master data.
        review.setContacts(inquiryVO.getContacts());
        review.setPhone(inquiryVO.getPhone());
        review.setEmail(inquiryVO.getEmail());
        review.setAddress(inquiryVO.getAddress());

        review.setToElsAccount(supplierAccount);
        review.setSupplierCode(masterData.getSupplierCode());
        review.setSupplierName(masterData.getSupplierName());
        review.setNeedCoordination(masterData.getNeedCoordination());
        // The bidder is recorded as subAccount_realname of the logged-in user.
        review.setBidder(user.getSubAccount() + "_" + user.getRealname());
        review.setSourceType(SourceTypeEnum.EBIDDING.getValue());
        review.setSourceNumber(dbHead.getEbiddingNumber());
        review.setPurchasePrincipal(dbHead.getPurchasePrincipal());
        // With needEcho equal to 1 the review is due at the echo end time, otherwise at the
        // bidding begin time.
        Date reviewTime = "1".equals(dbHead.getNeedEcho()) ? dbHead.getEchoEndTime() : dbHead.getBeginTime();
        review.setReviewTime(reviewTime);
        // The steps below read review.getId(), so they rely on add having set the id.
        reviewService.add(review);

        // 处理附件
        saleAttachmentList.forEach(attachment -> attachment.setHeadId(review.getId()));
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).updateAttachmentBatchById(saleAttachmentList);
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(review.getId());
        // The supplier's uploads are copied into purchase attachments with the id cleared, so the
        // batch insert creates new rows. These rows are bound to the review with business type
        // qualification.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SysUtil
                .copyProperties(saleAttachmentList, PurchaseAttachmentDTO.class);
        purchaseAttachmentList.forEach(attachment -> {
            attachment.setId(null);
            attachment.setHeadId(review.getId());
            attachment.setBusinessType("qualification");
        });
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);

        // 判断状态
        if (notReview && QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())) {
            // Runs at once only on a tenant's first registration, and only when the head reviews
            // qualification before quoting. The service is fetched from the Spring context rather
            // than injected.
            PurchaseEbiddingHeadLpService purchaseEbiddingHeadService
                    = SpringContextUtils.getBean(PurchaseEbiddingHeadLpServiceImpl.class);
            purchaseEbiddingHeadService.executeReview(dbHead, review);
        }

        // 系统内公告消息
        String url = "id=" + review.getId();
        // The only recipient is the registering supplier. The message goes out from the purchaser
        // account and is keyed by the review id.
        List<String> arrayList = new ArrayList<>();
        arrayList.add(review.getToElsAccount());
        super.sendMessage(review.getElsAccount(), "ebidding", "check", review.getId(), "ebiddLpBusDataServiceImpl", arrayList);
    }

}
