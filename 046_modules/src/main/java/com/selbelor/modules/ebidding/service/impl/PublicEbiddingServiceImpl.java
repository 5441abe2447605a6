/*
 * Handles the supplier-facing side of an open e-bidding: announcing it, showing a supplier the
 * public view of it, and registering a supplier for it. publishNotice builds one in-station notice
 * and copies it into a fully public one. getPublicResult assembles a head view from the stored
 * head, its initial item snapshot and the current supplier's attachments. apply runs a chain of
 * assertions, finds or creates the supplier's master record, stores a qualification review,
 * attaches the supplier's files to that review and may start the review at once. Throughout, the
 * current tenant from TenantContext is the supplier account, and the login user supplies display
 * names.
 */
package com.selbelor.modules.ebidding.service.impl;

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
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 公开竞价实现
 */
@Service
public class PublicEbiddingServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PublicEbiddingService, PublicInquiryService {
    
    /**
     * Qualification reviews of a bidding: read to detect repeat registrations, and written by
     * apply.
     */
    @Autowired
    private PurchaseQualificationReviewService reviewService;
    /**
     * Invited suppliers of a bidding; invited accounts are refused registration.
     */
    @Autowired
    private PurchaseEbiddingSupplierService supplierService;
    /**
     * Publishes the notices built in publishNotice.
     */
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
    /**
     * Looks up the supplier master data between purchaser and supplier, or creates it when
     * missing.
     */
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
    
    
    /**
     * Builds two notices that share every field except content and scope: an in-station notice and
     * a public one that tells visitors to register first. Both expire at the registration end
     * time.
     */
    @Override
    public void publishNotice(PurchaseEbiddingHead dbHead) {
        LoginUserDTO user = SysUtil.getLoginUser();
        // A null project name becomes empty so the title never contains "null"; company "A" with
        // no project gives "A_公开竞价".
        String projectName = dbHead.getProjectName() == null ? "" : dbHead.getProjectName();

        PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
        notice.setBusAccount(dbHead.getBusAccount());
        notice.setNoticeTitle(user.getCompanyName() + "_" + projectName + "公开竞价");
        notice.setNoticeContent("有意向者可参与报名");
        notice.setNoticeType("2");
        notice.setNoticeScope(NoticeScopeEnum.IN_STATION_OPEN.getValue());
        notice.setTop("1");
        notice.setEffectiveTime(new Date());
        // The bidding id and the EBIDDING business type link the notice back to this bidding.
        notice.setBusinessId(dbHead.getId());
        notice.setBusinessType(SourceTypeEnum.EBIDDING.getValue());
        notice.setTemplateNumber(dbHead.getTemplateNumber());
        notice.setTemplateVersion(dbHead.getTemplateVersion());
        notice.setExpiryTime(dbHead.getApplyEndTime());
        notice.setTemplateAccount(dbHead.getTemplateAccount());

        // The copy has to be made after every shared field is set, because only content and scope
        // are overridden afterwards.
        PurchaseNoticeDTO openNotice = new PurchaseNoticeDTO();
        BeanUtils.copyProperties(notice, openNotice);
        openNotice.setNoticeContent("注册后即可于系统内公告处参与报名");
        openNotice.setNoticeScope(NoticeScopeEnum.OPEN.getValue());

        // Both notices go out with empty lists for the two extra arguments.
        inquiryInvokeMessageRpcService.publish(notice, Lists.newArrayList(), Lists.newArrayList());
        inquiryInvokeMessageRpcService.publish(openNotice, Lists.newArrayList(), Lists.newArrayList());
    }

    /**
     * Returns the bidding as the current supplier sees it: head fields, the initial item list and
     * this supplier's own uploads.
     */
    @Override
    public Result<?> getPublicResult(String headId) {
        PurchaseEbiddingHead dbHead = getById(headId);
        PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
        // The tenant here is the viewing supplier, not the purchaser who owns the head.
        String supplierAccount = TenantContext.getTenant();
        BeanUtils.copyProperties(dbHead, headVO);
        //初始数据
        ElsInitialTableDTO initInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(headId, "item");
        List<PurchaseEbiddingItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEbiddingItem.class);
        headVO.setInitItemList(initItemList);
        
        // Attachment demands are returned in full, while actual attachments are limited to those
        // uploaded by this supplier's account.
        headVO.setPurchaseAttachmentDemandList(SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(headId));
        List<PurchaseAttachmentDTO> collect = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(headId).stream().filter(x -> x.getUploadElsAccount().equals(supplierAccount)).collect(Collectors.toList());
        headVO.setPurchaseAttachmentList(collect);
        return Result.ok(headVO);
    }

    /**
     * Checks run in this order: bidding not voided, applicant is not the publisher, applicant not
     * invited, no pending registration, deadline not passed, required files uploaded. Only after
     * all checks pass does it write the review and the attachments.
     */
    @Override
    @SrmTransaction
    public void apply(PublicInquiryVO inquiryVO) {
        String headId = inquiryVO.getId();
        PurchaseEbiddingHead dbHead = getById(headId);
        String supplierAccount = TenantContext.getTenant();
        //状态
        Assert.isTrue(!dbHead.getEbiddingStatus().equals(EbiddingStatusEnum.INVALID.getValue()), I18nUtil.translate("i18n__WWWWWWWIkuWShsR_ea64282", "[${0}]，已作废，无法报名", new String[]{dbHead.getEbiddingNumber()}));
        Assert.isTrue(!supplierAccount.equals(dbHead.getElsAccount()), I18nUtil.translate("i18n_alert_sReyUhxeyxOdeW_b8464f65", "报名账号与发布账号不能相同！"));
        //邀请
        List<String> toElsAccountList = supplierService.selectByMainId(headId).stream().map(PurchaseEbiddingSupplier::getToElsAccount).collect(Collectors.toList());
        Assert.isTrue(!toElsAccountList.contains(supplierAccount), I18nUtil.translate("i18n_alert_IqPVsUvmOuSJRUJIeRWSTsR_6bcfc989", "已被邀请参与本次竞价或资质审查已通过，无需报名"));
        //重复报名
        List<PurchaseQualificationReview> reviewList = reviewService.selectByMainId(headId).stream().filter(reviewItem -> supplierAccount.equals(reviewItem.getToElsAccount())).collect(Collectors.toList());
        // notReview stays true only for a first registration. When earlier reviews exist and none
        // is still NEW, the supplier may apply again, but the automatic review at the end is
        // skipped.
        boolean notReview = true;
        if (CollectionUtil.isNotEmpty(reviewList)) {
            notReview = false;
            List<PurchaseQualificationReview> notReviewList = reviewList.stream().filter(reviewItem -> ReviewStatusEnum.NEW.getValue().equals(reviewItem.getReviewStatus())).collect(Collectors.toList());
            Assert.isTrue(CollectionUtil.isEmpty(notReviewList), I18nUtil.translate("i18n_alert_fail_registration_repeat", "无需重复报名"));
        }
        // The end time must be strictly after now, so applying at the exact end instant fails.
        Assert.isTrue(dbHead.getApplyEndTime().after(new Date()), I18nUtil.translate("i18n_alert_fail_registration_time_time_out", "报名截止时间已过，不可报名"));
        //必填附件未上传
        List<PurchaseAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class)
                .selectByMainId(headId).stream()
                .filter(demandItem -> "1".equals(demandItem.getRequired()))
                .filter(demandItem -> StageTypeEnum.APPLY.getValue().equals(demandItem.getStageType()))
                .collect(Collectors.toList());
        List<SaleAttachmentDTO> saleAttachmentList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)
                .selectByMainId(dbHead.getId()).stream()
                .filter(attachment -> attachment.getUploadElsAccount().equals(supplierAccount))
                .collect(Collectors.toList());
        // Groups the supplier's uploads by file type and ignores blank types. Each required
        // demand's type must appear as a key: with demands "A" and "B" and uploads only of type
        // "A", the check fails on "B".
        Map<String, List<SaleAttachmentDTO>> checkMap = saleAttachmentList.stream().filter(attachment -> !StrUtil.isBlank(attachment.getFileType())).collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType));
        for (PurchaseAttachmentDemandDTO demand : demandList) {
            Assert.isTrue(checkMap.containsKey(demand.getFileType()), I18nUtil.translate("i18n_alert_VpYPVXVIdAcjQIW_61f8e1a5", "请按照要求上传对应类型的文件！"));
        }
        //是否需要协同
        SupplierMasterDataDTO masterData = inquiryInvokeSupplierRpcService.getByAccount(dbHead.getElsAccount(), supplierAccount);
        if (masterData == null) {
            masterData = inquiryInvokeSupplierRpcService.addUnfamiliarSupplier(dbHead.getElsAccount());
        }
        
        LoginUserDTO user = SysUtil.getLoginUser();
        //添加报名资料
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
        review.setPurchasePrincipal(dbHead.getPurchasePrincipal());
        // 设置审查时间
        Date reviewTime = "1".equals(dbHead.getNeedEcho()) ? dbHead.getEchoEndTime() : dbHead.getBeginTime();
        review.setReviewTime(reviewTime);

        // The review must be saved first, because its generated id becomes the head id of the
        // attachments below.
        reviewService.add(review);

        // The supplier's own attachment rows are re-pointed to the new review and saved.
        saleAttachmentList.forEach(attachment -> attachment.setHeadId(review.getId()));
        //处理附件
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).updateAttachmentBatchById(saleAttachmentList);

        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(review.getId());
        // The uploads are also copied as purchase-side attachments. Clearing the id lets the batch
        // insert create new rows, tied to the review with business type "qualification".
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SysUtil.copyProperties(saleAttachmentList, PurchaseAttachmentDTO.class);
        purchaseAttachmentList.forEach(attachment->{
            attachment.setId(null);
            attachment.setHeadId(review.getId());
            attachment.setBusinessType("qualification");
        });

        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
        //执行资审
        if (notReview && QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())) {
            PurchaseEbiddingHeadService purchaseEbiddingHeadService = (PurchaseEbiddingHeadService) SpringContextUtils.getBean(PurchaseEbiddingHeadServiceImpl.class);
            purchaseEbiddingHeadService.executeReview(dbHead, review);
        }
        // Sends a "check" message about the new review to the purchaser account stored on the
        // review.
        super.sendMessage(TenantContext.getTenant(), "ebidding", "check", review.getId(), "ebiddingBusDataServiceImpl", Arrays.asList(review.getElsAccount()));
    }
}
