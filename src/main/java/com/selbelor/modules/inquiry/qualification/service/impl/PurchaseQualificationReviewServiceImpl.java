/*
 * Stores and processes qualification reviews. add numbers a new record and marks it NEW, while
 * update writes the caller's record straight through by id. review reloads the stored record and
 * accepts it only while it is still NEW and before its review time. It then copies the caller's
 * status and remark onto the record and saves it. On PASS it hands the record to the execute
 * service for its source type, and it always finishes with sendMsg, which notifies the reviewed
 * supplier about the outcome.
 */
package com.selbelor.modules.inquiry.qualification.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.bidding.entity.SaleBiddingHead;
import com.selbelor.modules.bidding.mapper.SaleBiddingHeadMapper;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.mapper.SaleEbiddingHeadMapper;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.mapper.SaleEnquiryHeadMapper;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.inquiry.qualification.enumerate.ReviewStatusEnum;
import com.selbelor.modules.inquiry.qualification.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.qualification.mapper.PurchaseQualificationReviewMapper;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.qualification.service.PurchaseQualificationReviewService;

import javax.annotation.Resource;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
@Slf4j
public class PurchaseQualificationReviewServiceImpl extends BaseServiceImpl<PurchaseQualificationReviewMapper, PurchaseQualificationReview> implements PurchaseQualificationReviewService {

    @Resource
    private SaleEnquiryHeadMapper saleEnquiryHeadMapper;
    @Resource
    private SaleEbiddingHeadMapper saleEbiddingHeadMapper;
    @Resource
    private SaleBiddingHeadMapper saleBiddingHeadMapper;

    @Override
    public void add(PurchaseQualificationReview qualificationReview) {
        // The number comes from the base RPC service's code generator, keyed by
        // "qualificationReview" and the record's elsAccount, and it is set before insert.
        String code = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("qualificationReview", qualificationReview, qualificationReview.getElsAccount());
        qualificationReview.setQuaReviewNumber(code);
        // The status is forced to NEW whatever the caller sent, because review() rejects any
        // record that is not NEW.
        qualificationReview.setReviewStatus(ReviewStatusEnum.NEW.getValue());
        baseMapper.insert(qualificationReview);

    }

    /**
     * None of review()'s status or review-time checks apply here.
     */
    @Override
    public void update(PurchaseQualificationReview qualificationReview) {
        baseMapper.updateById(qualificationReview);
    }

    @Override
    @SrmTransaction
    public void review(PurchaseQualificationReview qualificationReview) {
        // The checks read the persisted record, not the caller's copy, so a caller cannot bypass
        // them by sending NEW or a later time. An id with no row leaves review null, and the next
        // line then throws a NullPointerException.
        PurchaseQualificationReview review = baseMapper.selectById(qualificationReview.getId());
        // Assert.isTrue throws IllegalArgumentException with the translated message, so a second
        // review of the same record stops here before anything is saved.
        Assert.isTrue(ReviewStatusEnum.NEW.getValue().equals(review.getReviewStatus()),
                I18nUtil.translate("i18n_alert_fail_documents_no_review_repeat", "已经审查过的单据，不可重复审查"));
        // The review time must be strictly later than now. A time equal to the current instant, or
        // any earlier time, is rejected.
        Assert.isTrue(review.getReviewTime().after(new Date()),
                I18nUtil.translate("i18n_alert_fail_documents_reviewtime_timeout", "资格审查时间已过，不可审查"));
        // Only the status and the remark are taken from the caller; every other field keeps its
        // stored value.
        review.setReviewStatus(qualificationReview.getReviewStatus());
        review.setRemark(qualificationReview.getRemark());
        baseMapper.updateById(review);
        // Any status other than PASS skips the follow-up step but still reaches the notification
        // below.
        if (ReviewStatusEnum.PASS.getValue().equals(qualificationReview.getReviewStatus())) {
            // 审查通过则交由来源类型对应的服务执行后续处理
            PurchaseExecuteReviewService executeReviewService = SourceTypeEnum.getExecuteService(review.getSourceType());
            executeReviewService.executeReview(review);
        }
        //发送消息
        sendMsg(review);
    }

    /**
     * For the three known source types, this picks the mapper, the RPC bean name and the business
     * type. The data id becomes the first sale header under relationId whose elsAccount equals
     * toElsAccount, or relationId itself when none matches. For example, heads for suppliers A and
     * B with toElsAccount B give B's head id. Any other source type leaves businessType null, and
     * no message is sent.
     */
    private void sendMsg(PurchaseQualificationReview review){
        String businessType = null;
        String id = null;
        String bean = null;
        if(SourceTypeEnum.BIDDING.getValue().equals(review.getSourceType())){
            List<SaleBiddingHead> list = saleBiddingHeadMapper.selectByMainId(review.getRelationId());
            List<SaleBiddingHead> collect = list.stream().filter(x -> x.getElsAccount().equals(review.getToElsAccount())).collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(collect)){
                id = collect.get(0).getId();
            }else{
                id = review.getRelationId();
            }
            bean = "biddingBusDataServiceImpl";
            businessType = "bidding";
        }else if(SourceTypeEnum.EBIDDING.getValue().equals(review.getSourceType())){
            List<SaleEbiddingHead> list = saleEbiddingHeadMapper.selectByMainId(review.getRelationId());
            List<SaleEbiddingHead> collect = list.stream().filter(x -> x.getElsAccount().equals(review.getToElsAccount())).collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(collect)){
                id = collect.get(0).getId();
            }else{
                id = review.getRelationId();
            }
            bean = "ebiddingBusDataServiceImpl";
            businessType = "ebidding";
        }else if(SourceTypeEnum.ENQUIRY.getValue().equals(review.getSourceType())) {
            List<SaleEnquiryHead> list = saleEnquiryHeadMapper.selectByMainId(review.getRelationId());
            List<SaleEnquiryHead> collect = list.stream().filter(x -> x.getElsAccount().equals(review.getToElsAccount())).collect(Collectors.toList());
            // Logs the matched enquiry heads as JSON before one is chosen.
            log.info("PurchaseQualificationReview->sendMsg:{}", JSONObject.toJSONString(collect));
            if(!CollectionUtils.isEmpty(collect)){
                id = collect.get(0).getId();
            }else{
                id = review.getRelationId();
            }
            bean = "enquiryBusinessDataRpcService";
            businessType = "enquiry";
        }
        // A blank value here means the source type matched none of the three branches.
        if(StrUtil.isNotBlank(businessType)){
            // Every status other than PASS, including any status besides a rejection, is reported
            // as "refund".
            String operateType = ReviewStatusEnum.PASS.getValue().equals(review.getReviewStatus()) ? "pass" : "refund";
            super.sendMessage(TenantContext.getTenant(),
                    businessType, //业务类型
                    operateType, //业务操作类型
                    id, //业务数据id
                    bean, //RPC 类，用于查询业务数据
                    Collections.singletonList(review.getToElsAccount() //接收人账号
                    ));
        }
    }

    @Override
    public List<PurchaseQualificationReview> selectByMainId(String id) {
        // Returns the mapper's reviews for the given main id unchanged.
        return baseMapper.selectByMainId(id);
    }
}
