/*
 * Handles a supplier's self-registration for a public bid and builds the registration view, both
 * keyed by the bid head id and the current tenant account as the supplier. The view combines the
 * head, the item snapshot parsed from JSON in the initial table record, the attachment demands and
 * the attachments uploaded by this supplier. Registration runs its checks in a fixed order, then
 * creates a qualification review record. Next it moves and mirrors the supplier's sale attachments
 * onto that review, sends the files to the purchaser, may start the review at once and finally
 * sends a message.
 */
package com.selbelor.modules.bidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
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
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.enumerate.BiddingStatusEnum;
import com.selbelor.modules.bidding.enumerate.StageTypeEnum;
import com.selbelor.modules.bidding.mapper.BiddingSupplierMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingHeadMapper;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.vo.PurchaseBiddingHeadVO;
import com.selbelor.modules.inquiry.enumerate.QualificationReviewEnum;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.inquiry.qualification.enumerate.ReviewStatusEnum;
import com.selbelor.modules.inquiry.qualification.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseQualificationReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.inquiry.service.PublicInquiryService;
import com.selbelor.modules.inquiry.vo.PublicInquiryVO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import javax.annotation.Resource;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 公共招标报名 Service实现
 */
@Service
public class PublicBiddingServiceImpl extends BaseServiceImpl<PurchaseBiddingHeadMapper, PurchaseBiddingHead>
        implements PublicInquiryService {

    /**
     * Reads existing qualification reviews for a bid and adds the new registration review.
     */
    @Autowired
    private PurchaseQualificationReviewService reviewService;

    /**
     * Gives the suppliers already invited to the bid. apply uses it to turn away invited
     * suppliers.
     */
    @Autowired
    private BiddingSupplierMapper biddingSupplierMapper;

    /**
     * Looks up the supplier's master data under the purchaser, or creates it when none is found.
     */
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

    @Override
    public Result<?> getPublicResult(String headId) {
        // The head id is both the bid's primary key and the main id under which the initial table,
        // demands and attachments are looked up.
        PurchaseBiddingHead dbHead = this.getById(headId);
        PurchaseBiddingHeadVO headVO = new PurchaseBiddingHeadVO();
        String supplierAccount = TenantContext.getTenant();
        BeanUtils.copyProperties(dbHead, headVO);
        ElsInitialTableDTO initInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(headId);
        // The item list is read from the JSON stored in the initial table record, not from the
        // live item table.
        List<PurchaseBiddingItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseBiddingItem.class);
        headVO.setInitItemList(initItemList);
        headVO.setPurchaseAttachmentDemandList(SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(headId));

        // Only attachments whose upload account equals the current tenant are kept, so a supplier
        // sees just its own uploads.
        List<PurchaseAttachmentDTO> collect = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(headId)
                .stream().filter(x -> x.getUploadElsAccount().equals(supplierAccount)).collect(Collectors.toList());

        headVO.setPurchaseAttachmentList(collect);

        return Result.ok(headVO);
    }

    @Override
    @SrmTransaction
    public void apply(PublicInquiryVO inquiryVO) {
        String headId = inquiryVO.getId();
        PurchaseBiddingHead dbHead = this.getById(headId);

        //报名时间
        Date applyEndTime = dbHead.getApplyEndTime();
        Date applyBeginTime = dbHead.getApplyBeginTime();

        // Spring's Assert.isTrue throws IllegalArgumentException with the translated message. The
        // checks run in order: the bid is not cancelled, the sign-up period has begun, and it has
        // not ended.
        Assert.isTrue(!dbHead.getBiddingStatus().equals(BiddingStatusEnum.CANCEL.getValue()),I18nUtil.translate("i18n__WWWWWWWIkuWShsR_ea64282", "[${0}]，已作废，无法报名", new String[]{dbHead.getBiddingNumber()}));
        // A null begin or end time fails its check, so a bid with no sign-up window cannot be
        // joined.
        Assert.isTrue(applyBeginTime != null && applyBeginTime.before(new Date()), I18nUtil.translate("i18n_alert_xKsRKICxiTsR_2b162584", "不在报名时间内，不允许报名"));
        Assert.isTrue(applyEndTime != null && applyEndTime.after(new Date()), I18nUtil.translate("i18n_alert_fail_registration_time_time_out", "报名截止时间已过，不可报名"));

        String supplierAccount = TenantContext.getTenant();
        //采购附件
        List<PurchaseAttachmentDemandDTO> demandList2 = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(headId);
        // Only demands marked required ("1") and tied to the APPLY stage count for registration.
        List<PurchaseAttachmentDemandDTO> demandList = demandList2
                .stream()
                .filter(demand -> "1".equals(demand.getRequired()))
                .filter(demand -> StageTypeEnum.APPLY.getValue().equals(demand.getStageType()))
                .collect(Collectors.toList());
        //销售附件
        List<SaleAttachmentDTO> saleAttachmentList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(dbHead.getId())
                .stream()
                .filter(attachment ->attachment.getUploadElsAccount().equals(supplierAccount))
                .collect(Collectors.toList());

        //判断每一项类型都必须存在一个附件
        Map<String, List<SaleAttachmentDTO>> checkMap = saleAttachmentList.stream()
                .filter(o->StrUtil.isNotBlank(o.getFileType()))
                .collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType));
        // Each required file type must appear at least once among this supplier's attachments.
        // Attachments with a blank file type never count. For example, if the required types are A
        // and B and only A is uploaded, the loop throws for B.
        for (PurchaseAttachmentDemandDTO demand : demandList) {
            if (!checkMap.containsKey(demand.getFileType())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_must_upload_file", "请按照要求上传对应类型的文件！"));
            }
        }

        // The reviews for this bid are filtered to this supplier and status NEW. Any such review
        // means the supplier already registered and is still pending.
        List<PurchaseQualificationReview> qualificationReviewList = reviewService.selectByMainId(headId);

        List<PurchaseQualificationReview> reviewList = qualificationReviewList.stream()
                .filter(o -> supplierAccount.equals(o.getToElsAccount()))
                .filter(o -> ReviewStatusEnum.NEW.getValue().equals(o.getReviewStatus()))
                .collect(Collectors.toList());
        Assert.isTrue(CollectionUtil.isEmpty(reviewList), I18nUtil.translate("i18n_alert_STVBsR_fb2a9519", "无需重复报名!"));

        // A supplier invited directly to the bid is refused here, since it takes part through the
        // invitation.
        List<BiddingSupplier> biddingSupplierList = biddingSupplierMapper.selectByMainId(headId);
        List<String> list = biddingSupplierList.stream().map(BiddingSupplier::getToElsAccount).collect(Collectors.toList());
        if (list.contains(supplierAccount)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_no_registration_bidding", "已经被邀请参与本次招标，无须报名！"));
        }

        // The purchaser's own account cannot register for its own bid.
        Assert.isTrue(!dbHead.getElsAccount().equals(supplierAccount),I18nUtil.translate("i18n_alert_mdIhxtLUAPeyAEVHIRWxiTsu_b780cc07", "此项目发布单位与当前账号企业信息一致，不允许参加"));

        // 收集供应商信息
        SupplierMasterDataDTO masterData = inquiryInvokeSupplierRpcService.getByAccount(dbHead.getElsAccount(), supplierAccount);
        // A supplier unknown to this purchaser is added on the spot, so masterData is filled when
        // the review below reads it.
        if (masterData == null) {
            masterData = inquiryInvokeSupplierRpcService.addUnfamiliarSupplier(supplierAccount);
        }
        // 当前报名用户
        LoginUserDTO user = SysUtil.getLoginUser();

        //创建报名资审单
        PurchaseQualificationReview review = new PurchaseQualificationReview();
        // The review belongs to the purchaser's account and points to the supplier through
        // toElsAccount, with relationId and sourceNumber linking it back to the bid.
        review.setElsAccount(dbHead.getElsAccount());
        review.setRelationId(dbHead.getId());
        review.setSupplierQualification(dbHead.getSupplierQualification());
        review.setToElsAccount(supplierAccount);
        review.setSupplierCode(masterData.getSupplierCode());
        review.setSupplierId(masterData.getId());
        review.setSupplierName(masterData.getSupplierName());
        // The bidder is the login sub-account and real name joined by an underscore. Sub-account
        // 1001 with real name X gives "1001_X".
        review.setBidder(user.getSubAccount() + "_" + user.getRealname());
        review.setSourceType(SourceTypeEnum.BIDDING.getValue());
        review.setSourceNumber(dbHead.getBiddingNumber());
        review.setContacts(inquiryVO.getContacts());
        review.setPhone(inquiryVO.getPhone());
        review.setEmail(inquiryVO.getEmail());
        review.setAddress(inquiryVO.getAddress());
        review.setPurchasePrincipal(dbHead.getPurchasePrincipal());
        // The review time is set to the sign-up end time.
        review.setReviewTime(applyEndTime);
        // The review must be added before the attachment steps, because they all use
        // review.getId() as the new head id.
        reviewService.add(review);

        //变更附件的头id
        saleAttachmentList.forEach(attachment -> attachment.setHeadId(review.getId()));
        // The supplier's sale attachments are moved under the review id.
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).updateAttachmentBatchById(saleAttachmentList);
        //删除原附件
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(review.getId());

        //同步销售附件到采购方资审附件
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SysUtil.copyProperties(saleAttachmentList, PurchaseAttachmentDTO.class);
        purchaseAttachmentList.forEach(attachment -> {
            attachment.setId(null);
            attachment.setHeadId(review.getId());
            attachment.setBusinessType("qualification");
        });
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);

        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        sendVO.setHeadId(dbHead.getId());
        //设置供应商
        sendVO.setElsAccount(supplierAccount);
        //设置发送的数据
        Map<String, String> toSend = new ConcurrentHashMap<>();
        toSend.put(dbHead.getId(), dbHead.getElsAccount());
        sendVO.setToSend(toSend);
        //发送附件
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).sendFile(sendVO);

        // 资审时机为报价前时，直接审核
        if (QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())) {
            PurchaseBiddingHeadService purchaseBiddingHeadService= SpringContextUtils.getBean(PurchaseBiddingHeadServiceImpl.class);
            purchaseBiddingHeadService.executeReview(dbHead, review);
        }
        // The purchaser's bus account is notified of a "bidding" "check" event for the new review,
        // with this supplier as the only listed account.
        super.sendMessage(dbHead.getBusAccount(), "bidding", "check", review.getId(), "biddingBusDataServiceImpl", Arrays.asList(supplierAccount));

    }
}
