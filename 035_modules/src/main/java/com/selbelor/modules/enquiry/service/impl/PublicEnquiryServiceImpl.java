/*
 * Handles the public side of a purchase enquiry: publishing and immediately quoting for one
 * supplier, announcing a public enquiry through two notices, showing a supplier the enquiry data
 * it may see, and registering a supplier for the enquiry. The code switches TenantContext between
 * the buyer account and the supplier account so that buyer-side and sale-side data are each read
 * under their own tenant. getPublicResult and apply treat the current tenant as the supplier
 * account. Registration runs its checks first, then writes a qualification review, moves and
 * copies the supplier's attachments, sends files and notifies the buyer, optionally reviewing at
 * once.
 */
package com.selbelor.modules.enquiry.service.impl;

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
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryItemMapper;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PublicEnquiryService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PublicEnquiryServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper,PurchaseEnquiryHead> implements PublicEnquiryService, PublicInquiryService {

    private static final Logger log = LoggerFactory.getLogger(PublicEnquiryServiceImpl.class);
    /**
     * Used here only to remove existing item rows of an enquiry before B2BQuote republishes it.
     */
    @Resource
    private PurchaseEnquiryItemMapper purchaseEnquiryItemMapper;

    @Autowired
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;
    @Autowired
    private SaleEnquiryHeadService saleEnquiryHeadService;
    @Autowired
    private SaleEnquiryItemService saleEnquiryItemService;
    /**
     * Supplier list of an enquiry; apply reads it to reject suppliers who were already invited.
     */
    @Autowired
    private EnquirySupplierListService supplierService;
    @Autowired
    private PurchaseQualificationReviewService reviewService;

    /**
     * Remote base service used for initial snapshots, purchase and sale attachments, attachment
     * demands and file sending.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
    @Resource
    private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;

    /**
     * Publishes as the buyer and then quotes as the first supplier, inside one SrmTransaction that
     * rolls back on RuntimeException. supplierList must be non-empty, and publishEnquiry must
     * leave a sale head linked to the enquiry through its relation id.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void B2BQuote(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> itemList, List<EnquirySupplierList> supplierList) {

        //删除之前邀请报名的行项目
        if (EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus())) {
            // When the head is already quoting, its stored item rows are deleted first, so the
            // itemList passed to publishEnquiry replaces them instead of adding to them.
            purchaseEnquiryItemMapper.deleteByMainId(dbHead.getId());
        }

        //发布询价
        TenantContext.setTenant(dbHead.getElsAccount());
        // The login user is read after the tenant is set to the buyer account; its enterprise name
        // goes to publishEnquiry.
        LoginUser user = SysUtil.getLoginUser();
        // The status is set before publishEnquiry, so the head it receives is already in the
        // quoting state.
        dbHead.setEnquiryStatus(EnquiryStatusEnum.QUOTING.getValue());
        purchaseEnquiryHeadService.publishEnquiry(dbHead,itemList,supplierList,new ArrayList<>(),user.getEnterpriseName(),user,true);

        //销售侧报价
        String toElsAccount = supplierList.get(0).getToElsAccount();
        // The tenant switches to the supplier so that the sale-side query and quote run under the
        // supplier's account; only the first entry of supplierList is quoted here.
        TenantContext.setTenant(toElsAccount);
        LambdaQueryWrapper<SaleEnquiryHead> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SaleEnquiryHead::getRelationId, dbHead.getId())
                .eq(SaleEnquiryHead::getElsAccount, toElsAccount);
        // The sale head is matched on both relation id and supplier account, and getOne expects
        // exactly one such row.
        SaleEnquiryHead saleHead = saleEnquiryHeadService.getOne(queryWrapper);

        List<SaleEnquiryItem> saleItemList = saleEnquiryItemService.selectByMainId(saleHead.getId());
        saleEnquiryHeadService.quote(saleHead,saleItemList,null);
    }

    /**
     * Builds one notice and derives a second from it; the two differ only in content text and
     * scope, in-station open versus open.
     */
    @Override
    public void publishNotice(PurchaseEnquiryHead dbHead) {

        LoginUser user = SysUtil.getLoginUser();
        // A null description becomes empty, so enterprise X with no description gets the title
        // "X_公开询价" rather than one that contains "null".
        String enquiryDesc = dbHead.getEnquiryDesc() == null ? "" : dbHead.getEnquiryDesc();
        //公开询价发布附上公开询价消息模板
        PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
        notice.setBusAccount(dbHead.getBusAccount());
        notice.setNoticeTitle(user.getEnterpriseName() + "_" + enquiryDesc + "公开询价");
        notice.setNoticeContent("有意向者可参与报名");
        notice.setNoticeType("2");
        notice.setNoticeScope(NoticeScopeEnum.IN_STATION_OPEN.getValue());
        notice.setTop("1");
        notice.setEffectiveTime(new Date());
        notice.setBusinessId(dbHead.getId());
        notice.setBusinessType(SourceTypeEnum.ENQUIRY.getValue());
        notice.setTemplateNumber(dbHead.getTemplateNumber());
        notice.setTemplateVersion(dbHead.getTemplateVersion());
        // The notice expires at the registration end time, so it stops showing once registration
        // closes.
        notice.setExpiryTime(dbHead.getApplyEndTime());
        notice.setTemplateAccount(dbHead.getTemplateAccount());

        PurchaseNoticeDTO openNotice = new PurchaseNoticeDTO();
        // Every matching property is copied first, so the open notice shares title, times,
        // template and business id, and only content and scope are overridden.
        BeanUtils.copyProperties(notice,openNotice);
        openNotice.setNoticeContent("注册后即可于系统内公告出参与报名");
        openNotice.setNoticeScope(NoticeScopeEnum.OPEN.getValue());
        //发布站内公告
        inquiryInvokeMessageRpcService.publish(notice, Lists.newArrayList(), Lists.newArrayList());
        //发布公告
        inquiryInvokeMessageRpcService.publish(openNotice, Lists.newArrayList(), Lists.newArrayList());
    }

    /**
     * Called under the supplier's tenant; returns the enquiry head with its initial items, the
     * supplier's own attachments and the attachment demands.
     */
    @Override
    public Result<?> getPublicResult(String headId) {

        PurchaseEnquiryHead dbHead = this.getById(headId);
        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        BeanUtils.copyProperties(dbHead,headVO);

        // The current tenant is taken as the supplier account and used to filter attachments
        // below.
        String supplierAccount = TenantContext.getTenant();

        //初始值
        ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(headId);
        // The initial item snapshot is stored as a JSON string in the initial table keyed by the
        // head id, and is parsed back into item objects.
        List<PurchaseEnquiryItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEnquiryItem.class);
        headVO.setInitItemList(initItemList);

        //获取报名方可见的询价资料,根据供应商过滤
        List<PurchaseAttachmentDTO> collect = invokeBaseRpcService.selectPurchaseAttachmentByMainId(headId)
                .stream()
                .filter(x->x.getUploadElsAccount().equals(supplierAccount))
                .collect(Collectors.toList());
        log.info("getPublicResult_supplierAccount:{}, collect:{}", supplierAccount, JSONObject.toJSONString(collect));
        // Only attachments uploaded by the current supplier account are returned; other suppliers'
        // uploads are filtered out.
        headVO.setPurchaseAttachmentList(collect);
        //获取报名方资料要求
        headVO.setPurchaseAttachmentDemandList(invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId));
        return Result.ok(headVO);
    }

    /*
     * 公开询价报名
     * */
    @Override
    public void apply(PublicInquiryVO inquiryVO) {

        //校验当前询价单的状态/时间
        String headId = inquiryVO.getId();
        // Registration order: status and account checks, the invitation check, the duplicate
        // review check, the deadline, then required attachments, all before anything is written.
        PurchaseEnquiryHead dbHead = this.getById(headId);

        String supplierAccount = TenantContext.getTenant();
        // A cancelled enquiry rejects registration with a message that includes the enquiry
        // number.
        Assert.isTrue(!dbHead.getEnquiryStatus().equals(EnquiryStatusEnum.CANCEL.getValue()),
                I18nUtil.translate("i18n__WWWWWWWIkuWShsR_ea64282", "[${0}]，已作废，无法报名", dbHead.getEnquiryNumber()));
        // The buyer's own account cannot register for its own enquiry.
        Assert.isTrue(!supplierAccount.equals(dbHead.getElsAccount()),
                I18nUtil.translate("i18n_alert_sReyUhxeyxOdeW_b8464f65", "报名账号与发布账号不能相同！"));

        //判断是否已被邀请则无需报名
        List<String> toElsAccountList = supplierService.selectByMainId(headId)
                .stream().map(EnquirySupplierList::getToElsAccount).collect(Collectors.toList());
        // A supplier already on the invited list for this enquiry needs no registration and is
        // rejected.
        Assert.isTrue(!toElsAccountList.contains(supplierAccount),
                I18nUtil.translate("i18n_alert_IqPVsUvmhuSJRUJIeRWSTsR_654bc38d", "已被邀请参与本次询价或资质审查已通过，无需报名"));

        //已有待审查的资质审查记录则不可重复报名，否则生成新的供应商审查记录
        List<PurchaseQualificationReview> reviewList = reviewService.selectByMainId(headId)
                .stream()
                .filter(qualificationReview -> supplierAccount.equals(qualificationReview.getToElsAccount()))
                .collect(Collectors.toList());

        //是否首次提交报名
        boolean notReview = true;
        // notReview stays true only when this supplier has no review record for the enquiry. Any
        // record still in NEW status blocks registration. Example: one record in NEW fails the
        // assertion, while one record in another status passes but sets notReview to false, so the
        // immediate review below is skipped.
        if (CollectionUtil.isNotEmpty(reviewList)) {
            notReview = false;
            List<PurchaseQualificationReview> notReviewList = reviewList.stream()
                    .filter(qualificationReview -> ReviewStatusEnum.NEW.getValue().equals(qualificationReview.getReviewStatus())).collect(Collectors.toList());
            Assert.isTrue(CollectionUtil.isEmpty(notReviewList), I18nUtil.translate("i18n_alert_fail_registration_repeat", "无需重复报名"));
        }

        // The deadline must be strictly after now; registering at the exact end time fails.
        Assert.isTrue(dbHead.getApplyEndTime().after(new Date()),
                I18nUtil.translate("i18n_alert_fail_registration_time_time_out", "报名截止时间已过，不可报名"));

        //校验附件资料
        //取出必填附件类型
        List<PurchaseAttachmentDemandDTO> demandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId)
                .stream().filter(demandItem -> "1".equals(demandItem.getRequired()))
                .filter(demandItem -> StageTypeEnum.APPLY.getValue().equals(demandItem.getStageType()))
                .collect(Collectors.toList());
        // Sale attachments under the enquiry id are limited to those this supplier uploaded.
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(dbHead.getId())
                .stream().filter(attachment -> attachment.getUploadElsAccount().equals(supplierAccount))
                .collect(Collectors.toList());
        // Attachments are grouped by file type, and those with an empty type are dropped, so an
        // untyped file cannot satisfy any demand.
        Map<String, List<SaleAttachmentDTO>> checkMap = saleAttachmentList.stream()
                .filter(attachment -> !StringUtils.isEmpty(attachment.getFileType()))
                .collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType));

        // Every demand marked required "1" for the APPLY stage needs at least one attachment of
        // its file type. Example: demands for types A and B, with uploads of only A, fail on B.
        for (PurchaseAttachmentDemandDTO demand : demandList) {
            Assert.isTrue(checkMap.containsKey(demand.getFileType()),
                    I18nUtil.translate("i18n_alert_VpYPVXVIdAcjQIW_61f8e1a5", "请按照要求上传对应类型的文件！"));
        }

        //1. 调用资质审查接口参与询价,将报名信息写到资质审查
        //初始化供应商，如果已为我方供应商则返回供应商编号
        SupplierMasterDataDTO masterData = inquiryInvokeSupplierRpcService.getByAccount(dbHead.getElsAccount(), supplierAccount);
        // The supplier is looked up in the buyer's master data, and if it is not found it is added
        // as an unfamiliar supplier under the buyer account.
        if (masterData == null) {
            masterData = inquiryInvokeSupplierRpcService.addUnfamiliarSupplier(dbHead.getElsAccount());
        }

        // The review belongs to the buyer account and points at the enquiry; contact details come
        // from the request and supplier details from the master data.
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
        LoginUser user = SysUtil.getLoginUser();
        // Bidder label is sub account and real name joined by "_", e.g. sub account 1001 with real
        // name R gives "1001_R".
        review.setBidder(user.getSubAccount() + "_" + user.getRealname());
        review.setSourceType(SourceTypeEnum.ENQUIRY.getValue());
        review.setSourceNumber(dbHead.getEnquiryNumber());
        // Review time is taken from the enquiry's quote end time.
        review.setReviewTime(dbHead.getQuoteEndTime());
        // Later steps read review.getId() after this call as the head id for attachments and for
        // the message.
        reviewService.add(review);

        //2.附件资料发送到供应商侧资质审查
        saleAttachmentList.forEach(attachment -> attachment.setHeadId(review.getId()));

        //2.1 先修改附件headId, 再删除
        invokeBaseRpcService.updateSaleAttachmentBatchById(saleAttachmentList);
        invokeBaseRpcService.deleteSaleAttachmentByMainId(review.getId());

        // The sale attachments are copied into purchase-side DTOs. The id is cleared so the insert
        // creates new rows instead of reusing the sale ids, and each copy is tagged
        // "qualification" under the review id.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SysUtil.copyProperties(saleAttachmentList, PurchaseAttachmentDTO.class);
        purchaseAttachmentList.forEach(attachment -> {
            attachment.setId(null);
            attachment.setHeadId(review.getId());
            attachment.setBusinessType("qualification");
        });
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);

        //3.附件资料同步发送给询价发布方
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        // The files go from the supplier account to the buyer, through a single map entry from
        // enquiry id to buyer account.
        sendVO.setHeadId(dbHead.getId());
        sendVO.setElsAccount(supplierAccount);
        Map<String, String> toSend = new ConcurrentHashMap<>();
        toSend.put(dbHead.getId(), dbHead.getElsAccount());
        sendVO.setToSend(toSend);
        invokeBaseRpcService.sendSaleFile(sendVO);

        //判断是否第一次报名 询价单是否设置报名前审查，提交供应商报名后直接进行审查
        if (notReview && QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())) {
            // Immediate review runs only on first registration when the enquiry requires review
            // before quoting. The buyer's enterprise name and an ignore list holding
            // "enquirySubstitute" are passed along with the head.
            ElsEnterpriseInfoDTO infoDTO = elsEnterpriseInfoRpcService.getByElsAccount(dbHead.getElsAccount());
            dbHead.setIgnoreUploadType(Lists.newArrayList("enquirySubstitute"));
            purchaseEnquiryHeadService.executeReview(dbHead, review, infoDTO.getName(), SysUtil.getLoginUser());
        }

        //发消息给询价发布方
        String url = "id=" + review.getId();
        // Notifies the buyer account under business type "enquiry" and action "check", with the
        // enquiry id as business id.
        super.sendMessage(dbHead.getElsAccount(), "enquiry", "check", dbHead.getId(), "enquiryBusinessDataRpcService", Arrays.asList(dbHead.getElsAccount()));
    }

}
