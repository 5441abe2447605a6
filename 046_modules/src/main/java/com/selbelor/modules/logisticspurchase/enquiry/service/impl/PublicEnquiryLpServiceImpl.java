/*
 * Handles the public and B2B flows of a logistics purchase enquiry, switching TenantContext
 * between the buyer account and the supplier account as it goes. B2BQuote publishes the purchase
 * enquiry under the buyer tenant and then quotes the matching sale enquiry under the supplier
 * tenant. publishNotice sends an in-station notice and an open notice built from the same head.
 * getPublicResult and apply treat the current tenant as the supplier: the first assembles the
 * opening snapshot and attachments, and the second validates a registration, records a
 * qualification review, moves the supplier's attachments onto that review and may start the
 * review.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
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
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * One bean serves both the public enquiry and public inquiry service interfaces; its base mapper
 * reads and writes purchase enquiry heads.
 */
@Service
@Slf4j
public class PublicEnquiryLpServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadLpMapper, PurchaseEnquiryHeadLp>
        implements PublicEnquiryLpService, PublicInquiryLpService {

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
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
    @Autowired
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

    /**
     * B2B报价
     *
     * @param dbHead
     * @param itemList
     * @param supplierList
     */

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void B2BQuote(PurchaseEnquiryHeadLp dbHead, List<PurchaseEnquiryItemLp> itemList, List<EnquirySupplierListLp> supplierList) {
        // 先删后加
        if (EnquiryLpStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus())) {
            // Only a head already in QUOTING loses its items here, so the itemList handed to
            // publishEnquiry replaces them rather than sitting beside them.
            purchaseEnquiryItemLpMapper.deleteByMainId(dbHead.getId());
        }

        // The buyer tenant must be set before the login user is read and before publishEnquiry, so
        // purchase-side data is written under the buyer account.
        TenantContext.setTenant(dbHead.getElsAccount());
        LoginUserDTO user = SysUtil.getLoginUser();
        dbHead.setEnquiryStatus(EnquiryLpStatusEnum.QUOTING.getValue());
        // The head is forced to QUOTING before publishing; an empty fourth list and true are
        // passed, and the login user supplies the enterprise name and sub-account.
        purchaseEnquiryHeadService.publishEnquiry(dbHead, itemList, supplierList, new ArrayList<>(), user.getEnterpriseName(), user.getSubAccount(), true);

        // Only the first supplier's account is used, so supplierList must not be empty or get(0)
        // throws.
        String toElsAccount = supplierList.get(0).getToElsAccount();
        // The tenant is left on the supplier account after this method returns, because nothing
        // switches it back.
        TenantContext.setTenant(toElsAccount);
        LambdaQueryWrapper<SaleEnquiryHeadLp> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SaleEnquiryHeadLp::getRelationId, dbHead.getId())
                .eq(ParentEntity::getElsAccount, toElsAccount);

        // getOne expects at most one sale head whose relation id is this purchase head id for that
        // supplier; if none is found, saleHead is null and the next line throws.
        SaleEnquiryHeadLp saleHead = saleEnquiryHeadService.getOne(queryWrapper);
        List<SaleEnquiryItemLp> saleItemList = saleEnquiryItemService.selectByMainId(saleHead.getId());
        saleEnquiryHeadService.quote(saleHead, saleItemList);
    }

    /**
     * 发布通知
     *
     * @param dbHead 主表信息
     */

    @Override
    public void publishNotice(PurchaseEnquiryHeadLp dbHead) {
        // A null description becomes empty, so the title is then just the fixed suffix.
        String enquiryDesc = dbHead.getEnquiryDesc() == null ? "" : dbHead.getEnquiryDesc();

        PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
        notice.setBusAccount(dbHead.getBusAccount());
        notice.setNoticeTitle(enquiryDesc + "公开询价");
        notice.setNoticeContent("有意向者可参与报名");
        notice.setNoticeType("2");
        notice.setNoticeScope(NoticeScopeEnum.IN_STATION_OPEN.getValue());
        notice.setTop("1");
        notice.setEffectiveTime(new Date());
        notice.setBusinessId(dbHead.getId());
        notice.setBusinessType(SourceTypeEnum.ENQUIRY_LP.getValue());
        notice.setTemplateNumber(dbHead.getTemplateNumber());
        notice.setTemplateVersion(dbHead.getTemplateVersion());
        // The notice expires when registration closes.
        notice.setExpiryTime(dbHead.getApplyEndTime());
        notice.setTemplateAccount(dbHead.getTemplateAccount());
        // This replaces the current-time effective time set above, so the notice takes effect at
        // quote start.
        notice.setEffectiveTime(dbHead.getQuoteStartTime());

        // copyProperties copies every field of the in-station notice; only the content and the
        // scope (OPEN) differ in the public copy.
        PurchaseNoticeDTO notice1 = new PurchaseNoticeDTO();
        BeanUtils.copyProperties(notice, notice1);
        notice1.setNoticeContent("注册后即可于系统内公告出参与报名");
        notice1.setNoticeScope(NoticeScopeEnum.OPEN.getValue());

        // 站内公告
        inquiryInvokeMessageRpcService.publish(notice, Lists.newArrayList(), Lists.newArrayList());

        // 公开公告
        inquiryInvokeMessageRpcService.publish(notice1, Lists.newArrayList(), Lists.newArrayList());
    }

    /**
     * 获取公开询价开标记录需要展示的数据
     *
     * @param headId 主表ID
     */

    @Override
    public Result<?> getPublicResult(String headId) {
        // A missing head makes copyProperties throw, because Spring rejects a null source.
        PurchaseEnquiryHeadLp dbHead = this.getById(headId);
        PurchaseEnquiryHeadLpVO headVO = new PurchaseEnquiryHeadLpVO();
        BeanUtils.copyProperties(dbHead, headVO);

        // 查出开标初的物料信息
        String supplierAccount = TenantContext.getTenant();
        // The initial-table row for this head holds the items as JSON, which is parsed back into
        // purchase item objects; a missing row throws on the next line.
        ElsInitialTableDTO initInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(headId);
        List<PurchaseEnquiryItemLp> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEnquiryItemLp.class);
        headVO.setInitItemList(initItemList);

        // Only purchase attachments uploaded by the current tenant account are kept; an attachment
        // with a null uploader account would throw in the filter.
        List<PurchaseAttachmentDTO> collect = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(headId).stream()
                .filter(x -> x.getUploadElsAccount().equals(supplierAccount))
                .collect(Collectors.toList());
        log.info("getPublicResult_supplierAccount:{}, collect:{}", supplierAccount, JSONObject.toJSONString(collect));
        headVO.setPurchaseAttachmentList(collect);
        // Attachment demands are returned unfiltered, across all stages and whether required or
        // not.
        headVO.setPurchaseAttachmentDemandList(SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(headId));

        return Result.ok(headVO);
    }

    /**
     * 公开询价报名
     *
     * @param inquiryVO 报名信息
     */

    @Override
    public void apply(PublicInquiryLpVO inquiryVO) {
        // 校验
        String headId = inquiryVO.getId();

        // A head id with no head makes the status check below throw.
        PurchaseEnquiryHeadLp dbHead = this.getById(headId);
        // The caller's tenant is taken as the registering supplier's account.
        String supplierAccount = TenantContext.getTenant();

        Assert.isTrue(!dbHead.getEnquiryStatus().equals(EnquiryLpStatusEnum.CANCEL.getValue()),
                I18nUtil.translate("i18n__WWWWWWWIkuWShsR_ea64282", "[${0}]，已作废，无法报名", new String[]{dbHead.getEnquiryNumber()}));
        // The publishing account cannot register for its own enquiry.
        Assert.isTrue(!supplierAccount.equals(dbHead.getElsAccount()), I18nUtil.translate("i18n_alert_sReyUhxeyxOdeW_b8464f65", "报名账号与发布账号不能相同！"));

        // Accounts already invited to this enquiry; the same list is reused as the recipient
        // argument of the final message.
        List<String> toElsAccountList = supplierService.selectByMainId(headId)
                .stream()
                .map(EnquirySupplierListLp::getToElsAccount)
                .collect(Collectors.toList());
        // An invited supplier does not need to register.
        Assert.isTrue(!toElsAccountList.contains(supplierAccount), I18nUtil.translate("i18n_alert_IqPVsUvmhuSJRUJIeRWSTsR_654bc38d", "已被邀请参与本次询价或资质审查已通过，无需报名"));
        // 该供应商已有的资质审查记录
        List<PurchaseQualificationReview> reviewList = reviewService.selectByMainId(headId)
                .stream()
                .filter(review1 -> supplierAccount.equals(review1.getToElsAccount()))
                .collect(Collectors.toList());
        // notReview stays true only if this supplier has no earlier review record for the head,
        // which later decides whether a before-quote review starts.
        boolean notReview = true;
        if (CollectionUtil.isNotEmpty(reviewList)) {
            notReview = false;
            List<PurchaseQualificationReview> notReviewList = reviewList.stream()
                    .filter(review1 -> ReviewStatusEnum.NEW.getValue().equals(review1.getReviewStatus()))
                    .collect(Collectors.toList());
            // A record still in NEW status blocks a repeat registration; records in other statuses
            // allow re-registration but mark it as not first.
            Assert.isTrue(CollectionUtil.isEmpty(notReviewList), I18nUtil.translate("i18n_alert_fail_registration_repeat", "无需重复报名"));
        }

        // The apply end time must be strictly after now; a null end time throws.
        Assert.isTrue(dbHead.getApplyEndTime().after(new Date()), I18nUtil.translate("i18n_alert_fail_registration_time_time_out", "报名截止时间已过，不可报名"));

        // 校验供应商上传必须上传的附件
        List<PurchaseAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(headId)
                .stream()
                .filter(demand1 -> "1".equals(demand1.getRequired()))
                .filter(demand1 -> StageTypeEnum.APPLY.getValue().equals(demand1.getStageType()))
                .collect(Collectors.toList());
        // The supplier's sale attachments are read under the enquiry head id, before they are
        // moved onto the review.
        List<SaleAttachmentDTO> saleAttachmentList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(dbHead.getId())
                .stream()
                .filter(attachment -> attachment.getUploadElsAccount().equals(supplierAccount))
                .collect(Collectors.toList());
        // Grouping by file type drops blank types, so demands are met by type alone. Example:
        // required types A and B with two A files uploaded gives {A:[2 files]}, and the B demand
        // fails the check below.
        Map<String, List<SaleAttachmentDTO>> checkMap = saleAttachmentList.stream()
                .filter(attachment -> !StrUtil.isBlank(attachment.getFileType()))
                .collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType));
        for (PurchaseAttachmentDemandDTO demand : demandList) {
            // One uploaded file of a type satisfies every required demand of that type.
            Assert.isTrue(checkMap.containsKey(demand.getFileType()), I18nUtil.translate("i18n_alert_VpYPVXVIdAcjQIW_61f8e1a5", "请按照要求上传对应类型的文件！"));
        }

        // 先校验下这个供应商有没有主数据
        SupplierMasterDataDTO masterData = inquiryInvokeSupplierRpcService.getByAccount(dbHead.getElsAccount(), supplierAccount);
        // With no master data linking buyer and supplier, a new supplier record is added for the
        // buyer account; its code, name and coordination flag fill the review.
        if (masterData == null) {
            // 没有的话增加一条主数据
            masterData = inquiryInvokeSupplierRpcService.addUnfamiliarSupplier(dbHead.getElsAccount());
        }

        // 1、 添加业务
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
        LoginUserDTO user = SysUtil.getLoginUser();
        // The bidder is stored as sub-account, underscore, real name.
        review.setBidder(user.getSubAccount() + "_" + user.getRealname());
        review.setSourceType(SourceTypeEnum.ENQUIRY_LP.getValue());
        review.setSourceNumber(dbHead.getEnquiryNumber());
        // The review time is the quote end time.
        review.setReviewTime(dbHead.getQuoteEndTime());
        // The attachment steps below key on review.getId(), which is read after this add.
        reviewService.add(review);

        // The executor is picked by the review's source type, which is always ENQUIRY_LP here.
        PurchaseExecuteReviewService executeReviewService = SourceTypeEnum.getExecuteService(review.getSourceType());
        //认定供应商或待审查
        executeReviewService.executeReview(review);

        // 2、 附件类
        // 名单上原本的附件都删了
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(review.getId());
        // 把名单上传完成的附件信息的头表id替换
        saleAttachmentList.forEach(attachment -> attachment.setHeadId(review.getId()));
        // The supplier's sale attachments are re-pointed at the review id, so they now hang off
        // the review instead of the enquiry head.
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).updateAttachmentBatchById(saleAttachmentList);

        // The same attachments are copied as purchase attachments under the review with business
        // type "qualification".
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SysUtil.copyProperties(saleAttachmentList, PurchaseAttachmentDTO.class);
        purchaseAttachmentList.forEach(attachment -> {
            // Clearing the id makes the batch insert create new rows rather than reuse the sale
            // attachment ids.
            attachment.setId(null);
            attachment.setHeadId(review.getId());
            attachment.setBusinessType("qualification");
        });
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
        // 传一下供应商资质
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        // The send request maps the enquiry head id to the buyer account as the receiver;
        // ConcurrentHashMap rejects nulls, so a null head id or buyer account throws.
        sendVO.setHeadId(dbHead.getId());
        sendVO.setElsAccount(supplierAccount);
        Map<String, String> toSend = new ConcurrentHashMap<>();
        toSend.put(dbHead.getId(), dbHead.getElsAccount());
        sendVO.setToSend(toSend);
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).sendFile(sendVO);

        // 3、 待审查时
        if (notReview && QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())) {
            // A before-quote review starts only for a first registration; it runs under the buyer
            // enterprise's name and the current sub-account.
            ElsEnterpriseInfoDTO infoDTO = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(dbHead.getElsAccount());
            purchaseEnquiryHeadService.executeReview(dbHead, review, infoDTO.getName(), SysUtil.getLoginUser().getSubAccount());
        }

        String url = "id=" + review.getId();
        // The buyer account is notified, with the invited supplier accounts gathered above passed
        // as the final argument.
        super.sendMessage(dbHead.getElsAccount(), "enquiry", "check",
                dbHead.getId(), "enquiryLpBusDataServiceImpl", toElsAccountList);
    }
}
