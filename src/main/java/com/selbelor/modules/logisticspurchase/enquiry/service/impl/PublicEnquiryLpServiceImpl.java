/*
 * Handles the public side of logistics enquiries: direct B2B quoting, publishing the enquiry
 * notice, showing an enquiry to a supplier, and supplier registration. B2BQuote republishes the
 * purchase enquiry under the buyer tenant, then switches to the supplier tenant to quote the
 * matching sale enquiry. The read and registration methods take the supplier's account from the
 * current TenantContext tenant, so callers must set it to the supplier first. Registration checks
 * eligibility and required attachments, creates a qualification review, moves the supplier's
 * attachments onto it, sends the files to the publisher and notifies the publisher.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.bidding.enumerate.StageTypeEnum;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.inquiry.enumerate.QualificationReviewEnum;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.inquiry.qualification.enumerate.ReviewStatusEnum;
import com.selbelor.modules.inquiry.qualification.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.qualification.service.PurchaseQualificationReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.enumerate.EnquiryLpStatusEnum;
import com.selbelor.modules.logisticspurchase.enquiry.mapper.PurchaseEnquiryHeadLpMapper;
import com.selbelor.modules.logisticspurchase.enquiry.mapper.PurchaseEnquiryItemLpMapper;
import com.selbelor.modules.logisticspurchase.enquiry.service.EnquirySupplierListLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PublicEnquiryLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.vo.PurchaseEnquiryHeadLpVO;
import com.selbelor.modules.logisticspurchase.inquiry.service.PublicInquiryLpService;
import com.selbelor.modules.logisticspurchase.inquiry.vo.PublicInquiryLpVO;
import com.selbelor.modules.notice.api.dto.PurchaseNoticeDTO;
import com.selbelor.modules.notice.api.enumerate.NoticeScopeEnum;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Implements both the enquiry and the inquiry public interfaces in one bean; getById and sendMsg
 * come from BaseServiceImpl over the purchase enquiry head mapper.
 */
@Service
public class PublicEnquiryLpServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadLpMapper, PurchaseEnquiryHeadLp> implements PublicEnquiryLpService, PublicInquiryLpService {


    private static final Logger log = LoggerFactory.getLogger(PublicEnquiryLpServiceImpl.class);

    @Autowired
    private PurchaseEnquiryItemLpMapper purchaseEnquiryItemLpMapper;
    @Autowired
    private PurchaseEnquiryHeadLpService purchaseEnquiryHeadService;
    @Autowired
    private SaleEnquiryHeadLpService saleEnquiryHeadService;
    @Autowired
    private SaleEnquiryItemLpService saleEnquiryItemService;
    @Autowired
    private EnquirySupplierListLpService supplierService;
    @Autowired
    private PurchaseQualificationReviewService reviewService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
    @Autowired
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
    @Autowired
    private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;

    /**
     * Precondition: supplierList is non-empty and only its first entry's account is quoted for;
     * publishEnquiry must already have created exactly one sale head with relationId equal to this
     * head's id for that account, since getOne's result is dereferenced without a check. The
     * tenant is left set to the supplier account when the method returns.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void B2BQuote(PurchaseEnquiryHeadLp dbHead, List<PurchaseEnquiryItemLp> itemList, List<EnquirySupplierListLp> supplierList) {
        //先删掉之前的询价物料
        if (EnquiryLpStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus())) {
            // Runs only when the head is already QUOTING, so a repeated B2B quote replaces the
            // stored items with itemList; on the first call there is nothing to remove and
            // publishEnquiry saves the items.
            purchaseEnquiryItemLpMapper.deleteByMainId(dbHead.getId());
        }
        //发布询价前切换到采购方租户
        TenantContext.setTenant(dbHead.getElsAccount());
        // The login user supplies the enterprise name and sub-account passed to publishEnquiry
        // below.
        LoginUser user = SysUtil.getLoginUser();
        // The status is set before publishing, so the next B2BQuote on the same head takes the
        // deletion branch above.
        dbHead.setEnquiryStatus(EnquiryLpStatusEnum.QUOTING.getValue());
        purchaseEnquiryHeadService.publishEnquiry(dbHead, itemList, supplierList, new ArrayList<>(), user.getEnterpriseName(), user.getSubAccount(), true);
        //找到对应的销售询价单并报价
        String toElsAccount = supplierList.get(0).getToElsAccount();
        // The sale enquiry rows belong to the supplier, so the query must run under the supplier's
        // tenant rather than the buyer's.
        TenantContext.setTenant(toElsAccount);
        LambdaQueryWrapper<SaleEnquiryHeadLp> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SaleEnquiryHeadLp::getRelationId, dbHead.getId()).eq(SaleEnquiryHeadLp::getElsAccount, toElsAccount);
        SaleEnquiryHeadLp saleHead = saleEnquiryHeadService.getOne(queryWrapper);

        // The sale items are loaded by the sale head id, not the purchase head id, because the
        // sale side keeps its own copies.
        List<SaleEnquiryItemLp> saleItemList = saleEnquiryItemService.selectByMainId(saleHead.getId());
        saleEnquiryHeadService.quote(saleHead, saleItemList);
    }

    @Override
    public void publishNotice(PurchaseEnquiryHeadLp dbHead) {
        // A null description becomes empty, so the notice title is then only the fixed suffix
        // instead of starting with "null".
        String enquiryDesc = dbHead.getEnquiryDesc() == null ? "" : dbHead.getEnquiryDesc();
        PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
        notice.setBusAccount(dbHead.getBusAccount());
        notice.setNoticeTitle(enquiryDesc + "公开询价");
        notice.setNoticeContent("有意向者可参与报名");
        notice.setNoticeType("2");
        notice.setNoticeScope(NoticeScopeEnum.IN_STATION_OPEN.getValue());
        notice.setTop("1");
        // This effective time is overwritten further down by the quote start time, so the notice
        // takes effect when quoting starts.
        notice.setEffectiveTime(new Date());
        notice.setBusinessId(dbHead.getId());
        notice.setBusinessType(SourceTypeEnum.ENQUIRY_LP.getValue());
        notice.setTemplateNumber(dbHead.getTemplateNumber());
        notice.setTemplateVersion(dbHead.getTemplateVersion());
        // The notice expires at the registration deadline, the same time apply checks against.
        notice.setExpiryTime(dbHead.getApplyEndTime());
        notice.setTemplateAccount(dbHead.getTemplateAccount());
        notice.setEffectiveTime(dbHead.getQuoteStartTime());
        // The second notice starts as a full copy of the first, so it shares title, business link
        // and times and differs only in content and scope.
        PurchaseNoticeDTO notice1 = new PurchaseNoticeDTO();
        BeanUtils.copyProperties(notice, notice1);
        notice1.setNoticeContent("注册后即可于系统内公告出参与报名");
        notice1.setNoticeScope(NoticeScopeEnum.OPEN.getValue());
        // Two notices are published, one with in-station open scope and one with open scope, each
        // with empty extra lists.
        inquiryInvokeMessageRpcService.publish(notice, Lists.newArrayList(), Lists.newArrayList());
        inquiryInvokeMessageRpcService.publish(notice1, Lists.newArrayList(), Lists.newArrayList());
    }

    @Override
    public Result<?> getPublicResult(String headId) {
        // The head is loaded by id and copied into the VO, so the VO carries every matching head
        // field plus the three lists filled below.
        PurchaseEnquiryHeadLp dbHead = getById(headId);
        PurchaseEnquiryHeadLpVO headVO = new PurchaseEnquiryHeadLpVO();
        BeanUtils.copyProperties(dbHead, headVO);
        // The current tenant is the supplier viewing the enquiry; it filters the attachments
        // below.
        String supplierAccount = TenantContext.getTenant();

        //获取原始询价物料
        ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(headId);
        // The original items come from a JSON snapshot kept in the initial table under the head
        // id, not from the current item rows, so later edits to the items do not change this list.
        List<PurchaseEnquiryItemLp> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEnquiryItemLp.class);
        headVO.setInitItemList(initItemList);

        // Only purchase attachments uploaded by the viewing supplier are returned, while the
        // attachment demand list below is returned unfiltered.
        List<PurchaseAttachmentDTO> collect = invokeBaseRpcService.selectPurchaseAttachmentByMainId(headId).stream().filter(x -> x.getUploadElsAccount().equals(supplierAccount)).collect(Collectors.toList());


        log.info("getPublicResult_supplierAccount:{}, collect:{}", supplierAccount, JSONObject.toJSONString(collect));
        headVO.setPurchaseAttachmentList(collect);
        headVO.setPurchaseAttachmentDemandList(invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId));
        return Result.ok(headVO);
    }


    @Override
    public void apply(PublicInquiryLpVO inquiryVO) {
        String headId = inquiryVO.getId();
        // The current tenant is the applying supplier; all checks below compare against it.
        PurchaseEnquiryHeadLp dbHead = getById(headId);
        String supplierAccount = TenantContext.getTenant();
        // Registration is refused for a cancelled enquiry; the message includes the enquiry
        // number.
        Assert.isTrue(!dbHead.getEnquiryStatus().equals(EnquiryLpStatusEnum.CANCEL.getValue()), I18nUtil.translate("i18n__WWWWWWWIkuWShsR_ea64282","[${0}]，已作废，无法报名",new String[]{dbHead.getEnquiryNumber()}));
        // The publisher cannot register for its own enquiry.
        Assert.isTrue(!supplierAccount.equals(dbHead.getElsAccount()), I18nUtil.translate("i18n_alert_sReyUhxeyxOdeW_b8464f65","报名账号与发布账号不能相同！"));

        //判断是否已经报过名
        List<String> toElsAccountList = supplierService.selectByMainId(headId).stream().map(EnquirySupplierListLp::getToElsAccount).collect(Collectors.toList());
        // A supplier already in the enquiry's supplier list was invited or already approved, so
        // registering again is rejected.
        Assert.isTrue(!toElsAccountList.contains(supplierAccount), I18nUtil.translate("i18n_alert_IqPVsUvmhuSJRUJIeRWSTsR_654bc38d","已被邀请参与本次询价或资质审查已通过，无需报名"));
        List<PurchaseQualificationReview> reviewList = reviewService.selectByMainId(headId).stream().filter(qualificationReview -> supplierAccount.equals(qualificationReview.getToElsAccount())).collect(Collectors.toList());
        // notReview stays true only for a first-time applicant with no earlier review rows; it
        // later decides whether the review is executed right away.
        boolean notReview = true;
        if (CollectionUtil.isNotEmpty(reviewList)) {
            //找到待审核的
            notReview = false;
            // Only reviews still in NEW status block a new registration; earlier reviews in any
            // other status allow the supplier to apply again.
            List<PurchaseQualificationReview> notReviewList = reviewList.stream().filter(qualificationReview -> ReviewStatusEnum.NEW.getValue().equals(qualificationReview.getReviewStatus())).collect(Collectors.toList());
            Assert.isTrue(CollectionUtil.isEmpty(notReviewList), I18nUtil.translate("i18n_alert_fail_registration_repeat", "无需重复报名"));
        }

        //判断是否超时
        Assert.isTrue(dbHead.getApplyEndTime().after(new Date()), I18nUtil.translate("i18n_alert_fail_registration_time_time_out", "报名截止时间已过，不可报名"));
        // Only demands marked required ("1") for the APPLY stage are enforced.
        List<PurchaseAttachmentDemandDTO> demandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId).stream()
                .filter(demandItem -> "1".equals(demandItem.getRequired())).filter(demandItem -> StageTypeEnum.APPLY.getValue().equals(demandItem.getStageType()))
                .collect(Collectors.toList());
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(dbHead.getId()).stream().filter(attachment -> attachment.getUploadElsAccount().equals(supplierAccount)).collect(Collectors.toList());
        // Attachments with an empty file type are dropped, and the rest are grouped by type so
        // each demand needs just a key lookup.
        Map<String, List<SaleAttachmentDTO>> checkMap = saleAttachmentList.stream().filter(attachment -> !StringUtils.isEmpty(attachment.getFileType())).collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType));

        // Each required demand needs at least one uploaded file of its type; for example, demands
        // for types A and B with uploads only of type A fail on B.
        for (PurchaseAttachmentDemandDTO demand : demandList) {
            Assert.isTrue(checkMap.containsKey(demand.getFileType()), I18nUtil.translate("i18n_alert_VpYPVXVIdAcjQIW_61f8e1a5","请按照要求上传对应类型的文件！"));
        }

        // The supplier's master data is looked up on the publisher's side; if none exists, an
        // unfamiliar supplier record is created there so the review always has a supplier code and
        // name.
        SupplierMasterDataDTO masterData = inquiryInvokeSupplierRpcService.getByAccount(dbHead.getElsAccount(), supplierAccount);
        if (masterData == null) {
            //在发布账户侧生成一个未知供应商
            masterData = inquiryInvokeSupplierRpcService.addUnfamiliarSupplier(dbHead.getElsAccount());
        }

        //保存审查表
        PurchaseQualificationReview review = new PurchaseQualificationReview();
        // The review belongs to the publisher's account and points back to the enquiry through
        // relationId.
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
        LoginUser user = SysUtil.getLoginUser();
        // The bidder is the sub-account and real name joined by an underscore, for example
        // "sub01_Name".
        review.setBidder(user.getSubAccount() + "_" + user.getRealname());
        review.setSourceType(SourceTypeEnum.ENQUIRY_LP.getValue());
        review.setSourceNumber(dbHead.getEnquiryNumber());
        // The review time is set to the quote end time.
        review.setReviewTime(dbHead.getQuoteEndTime());
        // The review is saved before the execute service and the attachment steps, because they
        // rely on its generated id.
        reviewService.add(review);

        // The review's source type is ENQUIRY_LP, so the execute service looked up here is the
        // one registered for logistics enquiries; changing the source type above changes which
        // reviewer runs.
        PurchaseExecuteReviewService executeReviewService = SourceTypeEnum.getExecuteService(review.getSourceType());
        executeReviewService.executeReview(review);
        //删除并重新复制附件数据
        invokeBaseRpcService.deleteSaleAttachmentByMainId(review.getId());
        //更新附件
        saleAttachmentList.forEach(attachment -> attachment.setHeadId(review.getId()));
        // The supplier's sale attachments are repointed from the enquiry to the new review id.
        invokeBaseRpcService.updateSaleAttachmentBatchById(saleAttachmentList);
        // Purchase-side copies get a null id so they are inserted as new rows, and they are tagged
        // "qualification" under the review id.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SysUtil.copyProperties(saleAttachmentList, PurchaseAttachmentDTO.class);
        purchaseAttachmentList.forEach(attachment -> {
            attachment.setId(null);
            attachment.setHeadId(review.getId());
            attachment.setBusinessType("qualification");
        });
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);

        //发送附件
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        // The files are sent from the supplier account to the publisher, with the map keyed by
        // enquiry head id and holding the publisher's account.
        sendVO.setHeadId(dbHead.getId());
        sendVO.setElsAccount(supplierAccount);
        Map<String, String> toSend = new ConcurrentHashMap<>();
        toSend.put(dbHead.getId(), dbHead.getElsAccount());
        sendVO.setToSend(toSend);
        invokeBaseRpcService.sendSaleFile(sendVO);
        //审查单执行
        if (notReview && QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())) {
            // Only first-time applicants for enquiries that review qualification before quoting
            // are reviewed at once, using the publisher's enterprise name and the current user's
            // sub-account.
            ElsEnterpriseInfoDTO infoDTO = elsEnterpriseInfoRpcService.getByElsAccount(dbHead.getElsAccount());
            purchaseEnquiryHeadService.executeReview(dbHead, review, infoDTO.getName(), SysUtil.getLoginUser().getSubAccount());
        }
        // The publisher is messaged about the new review, with a link parameter of the form
        // id=<review id>.
        String url = "id=" + review.getId();
        super.sendMsg(dbHead.getElsAccount(), dbHead.getElsAccount(), review, url, "enquiry", "check");
    }
}
