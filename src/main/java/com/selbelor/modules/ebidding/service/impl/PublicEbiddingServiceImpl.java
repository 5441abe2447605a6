/*
 * Lets a supplier outside the invited list view and join a public e-bidding. publishNotice
 * announces a bidding in two scopes. getPublicResult returns the bidding head with its initial
 * item snapshot and attachment data to the calling supplier. apply checks a registration, creates
 * a qualification review record, and moves the supplier's uploaded files onto that review. All
 * three methods take the supplier's identity from the current tenant and the publisher's identity
 * from the bidding head's account.
 */
package com.selbelor.modules.ebidding.service.impl;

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
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.service.PublicEbiddingService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.inquiry.enumerate.QualificationReviewEnum;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.inquiry.qualification.enumerate.ReviewStatusEnum;
import com.selbelor.modules.inquiry.qualification.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseQualificationReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.inquiry.service.PublicInquiryService;
import com.selbelor.modules.inquiry.vo.PublicInquiryVO;
import com.selbelor.modules.notice.api.dto.PurchaseNoticeDTO;
import com.selbelor.modules.notice.api.enumerate.NoticeScopeEnum;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.util.Arrays;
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

/**
 * @desc 外部访问竞价单
 */

@Service
public class PublicEbiddingServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PublicEbiddingService, PublicInquiryService {


    /**
     * Holds the qualification review records that apply reads to detect repeat registrations and
     * writes when a registration succeeds.
     */
    @Autowired
    private PurchaseQualificationReviewService reviewService;
    /**
     * Supplies the bidding's invited supplier rows, which apply uses to turn away suppliers that
     * were already invited.
     */
    @Autowired
    private PurchaseEbiddingSupplierService supplierService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

    @Override
    public void publishNotice(PurchaseEbiddingHead dbHead) {
        LoginUser user = SysUtil.getLoginUser();
        // A null project name becomes an empty string, so the title reads "Enterprise_公开竞价" rather
        // than containing "null".
        String projectName = dbHead.getProjectName() == null ? "" : dbHead.getProjectName();

        //站内公告
        PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
        notice.setBusAccount(dbHead.getBusAccount());
        // The enterprise name comes from the logged-in user, not from the bidding head, so the
        // title reflects whoever triggers publishing.
        notice.setNoticeTitle(user.getEnterpriseName() + "_" + projectName + "公开竞价");
        notice.setNoticeContent("有意向者可参与报名");
        notice.setNoticeType("2");
        notice.setNoticeScope(NoticeScopeEnum.IN_STATION_OPEN.getValue());
        notice.setTop("1");
        notice.setEffectiveTime(new Date());
        notice.setBusinessId(dbHead.getId());
        notice.setBusinessType(SourceTypeEnum.EBIDDING.getValue());
        notice.setTemplateNumber(dbHead.getTemplateNumber());
        notice.setTemplateVersion(dbHead.getTemplateVersion());
        // The notice expires when registration closes, which ties its visibility to the same
        // deadline that apply enforces.
        notice.setExpiryTime(dbHead.getApplyEndTime());
        notice.setTemplateAccount(dbHead.getTemplateAccount());

        //公开公告
        PurchaseNoticeDTO notice1 = new PurchaseNoticeDTO();
        // The public notice copies every field of the in-station notice, then overrides only
        // content and scope. Title, expiry, template and business link therefore stay identical
        // between the two.
        BeanUtils.copyProperties(notice, notice1);
        notice1.setNoticeContent("注册后即可于系统内公告处参与报名");
        notice1.setNoticeScope(NoticeScopeEnum.OPEN.getValue());

        // Both notices are published with empty extra lists, so no specific recipients or
        // attachments are passed along.
        inquiryInvokeMessageRpcService.publish(notice, Lists.newArrayList(), Lists.newArrayList());
        inquiryInvokeMessageRpcService.publish(notice1, Lists.newArrayList(), Lists.newArrayList());
    }

    @Override
    public Result<?> getPublicResult(String headId) {
        PurchaseEbiddingHead dbHead = this.getById(headId);
        PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
        // The tenant here is the calling supplier's account. It is used below to show only the
        // attachments that this supplier uploaded.
        String supplierAccount = TenantContext.getTenant();
        BeanUtils.copyProperties(dbHead, headVO);

        // Items come from the initial-table snapshot stored under key "item" for this head, not
        // from live item rows. The supplier therefore sees the items as they were first recorded.
        ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(headId, "item");
        List<PurchaseEbiddingItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEbiddingItem.class);
        headVO.setInitItemList(initItemList);

        headVO.setPurchaseAttachmentDemandList(invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId));
        // Purchase attachments are filtered by upload account. Each supplier sees only its own
        // files, while the demand list above is returned unfiltered.
        List<PurchaseAttachmentDTO> collect = invokeBaseRpcService.selectPurchaseAttachmentByMainId(headId).stream().filter(x -> x.getUploadElsAccount().equals(supplierAccount)).collect(Collectors.toList());
        headVO.setPurchaseAttachmentList(collect);
        return Result.ok(headVO);
    }

    @SrmTransaction
    @Override
    public void apply(PublicInquiryVO inquiryVO) {
        String headId = inquiryVO.getId();
        PurchaseEbiddingHead dbHead = this.getById(headId);
        // The current tenant is treated as the registering supplier's account in every check and
        // record below.
        String supplierAccount = TenantContext.getTenant();
        // 必须是未作废状态
        Assert.isTrue(!dbHead.getEbiddingStatus().equals(EbiddingStatusEnum.INVALID.getValue()), I18nUtil.translate("i18n__WWWWWWWIkuWShsR_ea64282", "[${0}]，已作废，无法报名", new String[]{dbHead.getEbiddingNumber()}));
        // 发布账号不得报名
        Assert.isTrue(!supplierAccount.equals(dbHead.getElsAccount()), I18nUtil.translate("i18n_alert_sReyUhxeyxOdeW_b8464f65", "报名账号与发布账号不能相同！"));
        // 已被邀请参与或者资质阶段已通过
        List<String> toElsAccountList = supplierService.selectByMainId(headId).stream().map(PurchaseEbiddingSupplier::getToElsAccount).collect(Collectors.toList());
        // A supplier that already appears in the bidding's supplier list, whether invited or
        // already passed, cannot register again through this path.
        Assert.isTrue(!toElsAccountList.contains(supplierAccount), I18nUtil.translate("i18n_alert_IqPVsUvmOuSJRUJIeRWSTsR_6bcfc989", "已被邀请参与本次竞价或资质审查已通过，无需报名"));
        // 校验是否重复报名
        List<PurchaseQualificationReview> reviewList = reviewService.selectByMainId(headId).stream()
                .filter(m -> supplierAccount.equals(m.getToElsAccount()))
                .collect(Collectors.toList());
        // The flag stays true only when this supplier has no review rows at all for the bidding. A
        // supplier with an earlier rejected review may register again, but the flag becomes false,
        // so the immediate review at the end is skipped.
        boolean notReview = true;
        if (CollectionUtil.isNotEmpty(reviewList)) {
            notReview = false;
            // Registration is blocked only while a review is still in NEW status. For example,
            // reviews in statuses [NEW, rejected] fail the check, while [rejected] alone passes.
            List<PurchaseQualificationReview> notReviewList = reviewList.stream()
                    .filter(m -> ReviewStatusEnum.NEW.getValue().equals(m.getReviewStatus()))
                    .collect(Collectors.toList());
            // 有未审核数据,无需再次报名
            Assert.isTrue(CollectionUtil.isEmpty(notReviewList), I18nUtil.translate("i18n_alert_fail_registration_repeat", "无需重复报名"));
        }

        // 在有效报名时间内
        Assert.isTrue(dbHead.getApplyEndTime().after(new Date()), I18nUtil.translate("i18n_alert_fail_registration_time_time_out","报名截止时间已过，不可报名"));

        // 校验附件完整性
        List<PurchaseAttachmentDemandDTO> demandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId).stream()
                .filter(item -> "1".equals(item.getRequired()))
                .filter(item -> StageTypeEnum.APPLY.getValue().equals(item.getStageType()))
                .collect(Collectors.toList());

        // 查询报名上传的文件
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(dbHead.getId()).stream()
                .filter(item -> item.getUploadElsAccount().equals(supplierAccount))
                .collect(Collectors.toList());

        // Uploads with a blank file type are dropped before grouping, so they never satisfy a
        // demand. For example, if the demands require types A and B and the uploads are typed A
        // and blank, the loop fails on B.
        Map<String, List<SaleAttachmentDTO>> checkMap = saleAttachmentList.stream()
                .filter(item -> !StringUtils.isEmpty(item.getFileType()))
                .collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType));

        // Only demands that are both required ("1") and belong to the apply stage are checked.
        // Optional demands and demands from other stages are ignored here.
        for (PurchaseAttachmentDemandDTO demand : demandList) {
            // 要求对应类型已上传
            Assert.isTrue(checkMap.containsKey(demand.getFileType()), I18nUtil.translate("i18n_alert_VpYPVXVIdAcjQIW_61f8e1a5", "请按照要求上传对应类型的文件！"));
        }
        // 查询供应商主数据，不存在则新增陌生供应商
        SupplierMasterDataDTO masterData = inquiryInvokeSupplierRpcService.getByAccount(dbHead.getElsAccount(), supplierAccount);
        // The lookup is keyed on the publisher and supplier accounts. When no master data exists,
        // a new unfamiliar supplier record is created so that the supplier code and name below can
        // be filled in.
        if (masterData == null) {
            masterData = inquiryInvokeSupplierRpcService.addUnfamiliarSupplier(dbHead.getElsAccount());
        }

        LoginUser user = SysUtil.getLoginUser();
        // 报名成功，生成资质审查数据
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
        review.setBidder(user.getSubAccount() + "_" + user.getRealname());
        review.setSourceType(SourceTypeEnum.EBIDDING.getValue());
        review.setSourceNumber(dbHead.getEbiddingNumber());
        // When the bidding requires an echo step ("1"), the review time is the echo end time.
        // Otherwise it is the bidding's begin time.
        Date reviewTime = "1".equals(dbHead.getNeedEcho()) ? dbHead.getEchoEndTime() : dbHead.getBeginTime();
        review.setReviewTime(reviewTime);
        // The review is saved before the attachment steps, because those steps need its generated
        // id as their head id.
        reviewService.add(review);

        //处理报名附件
        saleAttachmentList.forEach(record-> record.setHeadId(review.getId()));
        // The supplier's uploaded sale attachments are reassigned to the new review's id.
        invokeBaseRpcService.updateSaleAttachmentBatchById(saleAttachmentList);
        invokeBaseRpcService.deleteSaleAttachmentByMainId(review.getId());

        List<PurchaseAttachmentDTO> purchaseAttachmentList = SysUtil.copyProperties(saleAttachmentList, PurchaseAttachmentDTO.class);
        purchaseAttachmentList.forEach(record -> {
            // Clearing the id keeps the insert from reusing the sale attachment ids copied over.
            // Each copy gets a new row tied to the review and tagged with "qualification".
            record.setId(null);
            record.setHeadId(review.getId());
            record.setBusinessType("qualification");
        });
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);

        // 若为报价前审查且为首次报名，立即执行资质审查
        if (notReview && QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())) {
            // The head service is fetched from the Spring context at call time rather than
            // injected as a field, so the call goes through the container-managed bean.
            PurchaseEbiddingHeadService purchaseEbiddingHeadService = SpringContextUtils.getBean(PurchaseEbiddingHeadServiceImpl.class);
            // The review runs immediately only for a supplier's first registration when the
            // bidding reviews qualifications before quoting. In every other case the review waits
            // to be processed later.
            purchaseEbiddingHeadService.executeReview(dbHead,review);
        }
        // A "check" message about the new review is sent, listing only the publishing account as
        // its recipient.
        super.sendMessage(TenantContext.getTenant(), "ebidding","check",review.getId(),"ebiddingBusDataServiceImpl", Arrays.asList(review.getElsAccount()));
    }
}
