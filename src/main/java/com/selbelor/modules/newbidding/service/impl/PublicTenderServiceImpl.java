/*
 * Serves the public view of a tender and handles a supplier's registration for it. getPublicResult
 * builds a head VO from the stored head, the item list saved as JSON in the base service, and the
 * attachment demands and notice attachments. It also attaches the supplier rows the caller may
 * see, or one placeholder row per company. apply runs in a transaction for the supplier given by
 * the tenant context. It checks the deadline, the deposit and document-fee sums, and the required
 * attachments for each company. It then marks the matching rows as applied, deletes that
 * supplier's rows whose tender flag is "0", and publishes the tender for invited suppliers.
 */
package com.selbelor.modules.newbidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.Assert;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.bidding.enumerate.StageTypeEnum;
import com.selbelor.modules.bidding.enumerate.SupplierSourceTypeEnum;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.inquiry.service.PublicInquiryService;
import com.selbelor.modules.inquiry.vo.PublicInquiryVO;
import com.selbelor.modules.newbidding.entity.PurchaseTenderHead;
import com.selbelor.modules.newbidding.entity.PurchaseTenderItem;
import com.selbelor.modules.newbidding.entity.TenderSupplier;
import com.selbelor.modules.newbidding.enumerate.TenderReplyStatusEnum;
import com.selbelor.modules.newbidding.enumerate.TenderStatusEnum;
import com.selbelor.modules.newbidding.mapper.PurchaseTenderHeadMapper;
import com.selbelor.modules.newbidding.service.PurchaseTenderHeadService;
import com.selbelor.modules.newbidding.service.TenderSupplierService;
import com.selbelor.modules.newbidding.utils.BiddingUtil;
import com.selbelor.modules.newbidding.vo.PurchaseTenderHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * ServiceImpl is bound to PurchaseTenderHeadMapper, so this.getById reads tender heads even though
 * the class implements the inquiry-facing PublicInquiryService.
 */
@Service
public class PublicTenderServiceImpl extends ServiceImpl<PurchaseTenderHeadMapper, PurchaseTenderHead> implements PublicInquiryService {

    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private TenderSupplierService biddingSupplierService;
    @Resource
    private PurchaseTenderHeadService purchaseTenderHeadService;
    @Override
    public Result<?> getPublicResult(String headId) {
        // If no head has this id, the result is null and copyProperties fails on the null source.
        PurchaseTenderHead dbHead = (PurchaseTenderHead) this.getById(headId);
        PurchaseTenderHeadVO headVO = new PurchaseTenderHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);

        //获取招标物料信息
        ElsInitialTableDTO initInfo = this.invokeBaseRpcService.selectElsInitialTableOne(headId);
        // Items are not read from an item table here. They are parsed from the JSON stored in the
        // base service's initial-table record for this head id.
        List<PurchaseTenderItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseTenderItem.class);

        headVO.setPurchaseTenderItemList(initItemList);
        //设置招标附件
        // 阶段类型转换成新的，因为关联表供应商需要填写应答文件
        List<PurchaseAttachmentDemandDTO> attachmentDemandBuyList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId);
        //报名阶段只保留报名阶段的附件要求
        if(TenderStatusEnum.APPLICATION.getValue().equals(dbHead.getBiddingStatus())) {
            // While the tender is in the APPLICATION status, only attachment demands of the APPLY
            // stage are shown. In other statuses all demands are returned.
            attachmentDemandBuyList = attachmentDemandBuyList
                    .stream().filter(e -> e.getStageType()
                            .equals(StageTypeEnum.APPLY.getValue()))
                    .collect(Collectors.toList());
        }
        headVO.setPurchaseAttachmentDemandList(attachmentDemandBuyList);
        // 设置公告的附件
        headVO.setPurchaseAttachmentList(invokeBaseRpcService.toPurchaseAttachment(headId));
        // 供应商列表
        LoginUser user = SysUtil.getLoginUser();
        // The supplier list is filled only for a logged-in user with an els account. Otherwise
        // tenderSupplierList is left unset on the VO.
        if(user!=null &&!StringUtils.isEmpty(user.getElsAccount())) {
            List<TenderSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(headId);
            // Any account other than the purchase account sees only rows whose toElsAccount is its
            // own.
            if(!user.getElsAccount().equals(SysUtil.getPurchaseAccount())) {
                biddingSupplierList = biddingSupplierList.stream()
                        .filter(x->x.getToElsAccount().equals(user.getElsAccount())).collect(Collectors.toList());
            }
            if(CollectionUtil.isEmpty(biddingSupplierList)) {
                biddingSupplierList = new ArrayList<>();
                // With no visible rows, one unsaved placeholder is built per comma-separated
                // company. For example, "C1,C2" gives two rows, each with tender "0",
                // qualificationView "0", status NO_APPLY and source PUBLIC.
                List<String> companys = Arrays.asList(dbHead.getCompany().split(","));
                for (String company:companys) {
                    TenderSupplier supplier = new TenderSupplier();
                    supplier.setHeadId(dbHead.getId());
                    supplier.setElsAccount(dbHead.getElsAccount());
                    supplier.setTender("0");
                    supplier.setQualificationView("0");
                    supplier.setReplyStatus(TenderReplyStatusEnum.NO_APPLY.getValue());
                    supplier.setBiddingNumber(dbHead.getBiddingNumber());
                    supplier.setSourceType(SupplierSourceTypeEnum.PUBLIC.getValue());
                    supplier.setCompany(company);
                    biddingSupplierList.add(supplier);
                }
            }
            headVO.setTenderSupplierList(biddingSupplierList);
        }
        return Result.ok(headVO);
    }

    @Override
    @Transactional
    public void apply(PublicInquiryVO inquiryVO) {
        String headId = inquiryVO.getId();
        PurchaseTenderHead dbHead = (PurchaseTenderHead) this.getById(headId);
        Date applyEndTime = dbHead.getApplyEndTime();
        // Registration after applyEndTime is refused. The check uses Assert.isTrue, so a time
        // equal to now also fails.
        Assert.isTrue(applyEndTime.after(new Date()), I18nUtil.translate("i18n_alert_fail_registration_time_time_out", "报名截止时间已过，不可报名"));
        List<TenderSupplier> updateList = new ArrayList<>();
        // The supplier is taken from the tenant context, not from inquiryVO.
        String supplierAccount = TenantContext.getTenant();
        List<TenderSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(headId);
        // 过滤出，公开寻源模式，并且未报名的
        List<String> ids = biddingSupplierList.stream().filter(x-> {
            // The ids of this supplier's rows with tender "0" are collected here and deleted at
            // the end of apply.
            return supplierAccount.equals(x.getToElsAccount()) && "0".equals(x.getTender());
        }).map(e->e.getId()).collect(Collectors.toList());
        // From here on, the list holds only this supplier's rows with tender "1". The fee checks,
        // the company map and the publish decision all use this filtered list.
        biddingSupplierList = biddingSupplierList.stream().filter(x-> {
            return supplierAccount.equals(x.getToElsAccount()) && "1".equals(x.getTender());
        }).collect(Collectors.toList());

        // 校验用户是否缴纳保证金,不用单独做遍历判断
        // 如果缴纳保证金没开通，则不需要判断保证金，自动发放标书
        if (!Objects.isNull(dbHead.getSecurityCost()) &&
                dbHead.getSecurityCost().compareTo(BigDecimal.ZERO)!=0) {
            // 这里做判断，保证金之和不可能多
            BigDecimal securityCost = biddingSupplierList.parallelStream()
                    .filter(item -> item.getSecurityCost()!=null)
                    .map(TenderSupplier::getSecurityCost)
                    .reduce(BigDecimal.ZERO,BigDecimal::add);

            // If both the security-cost sum and the to-security-cost sum are positive, the call
            // fails. Otherwise at least one sum must equal the head's security cost. For example,
            // with 100 required, rows with 60 and 40 in securityCost and nothing in toSecurityCost
            // pass, while 60 alone fails.
            BigDecimal toSecurityCost = biddingSupplierList.parallelStream()
                    .filter(item -> item.getToSecurityCost()!=null)
                    .map(TenderSupplier::getToSecurityCost)
                    .reduce(BigDecimal.ZERO,BigDecimal::add);
            // toSecurityCost是零,或者securityCost是0,二者有一个是0,就行
            if (toSecurityCost.compareTo(BigDecimal.ZERO)>0&&securityCost.compareTo(BigDecimal.ZERO)>0) {

                throw new ELSBootException("只允许缴纳一种保证金！");
            }
            // A sum of zero counts as not equal unless the required amount is zero, and a zero
            // requirement skips this block entirely.
            if (securityCost.compareTo(dbHead.getSecurityCost())!=0 &&
                    toSecurityCost.compareTo(dbHead.getSecurityCost())!=0) {
                throw new ELSBootException("保证金金额缴纳不符！");
            }
        }
        // 如果缴纳标书费没开通，则不需要判断标书费，自动发放标书
        if (!Objects.isNull(dbHead.getBidingDocCost()) &&
                dbHead.getBidingDocCost().compareTo(BigDecimal.ZERO)!=0) {
            // 这里做判断，费用之和不可能多
            BigDecimal bidingDocCost = biddingSupplierList.parallelStream()
                    .filter(item -> item.getBidingDocCost()!=null)
                    .map(TenderSupplier::getBidingDocCost)
                    .reduce(BigDecimal.ZERO,BigDecimal::add);
            // The document fees paid across the rows must total exactly the head's document cost.
            // A null or zero cost on the head skips this check.
            if (bidingDocCost.compareTo(dbHead.getBidingDocCost())!=0) {
                throw new ELSBootException("标书费用缴纳不符！");
            }
        }

        // Rows are keyed by BiddingUtil.getCompany. Two tender "1" rows for the same company make
        // toMap throw IllegalStateException.
        Map<String, TenderSupplier> biddingSupplierMap = biddingSupplierList.stream().collect(Collectors.toMap(x->
                BiddingUtil.getCompany(x), x->x));
        // Only demands that are required ("1") and belong to the APPLY stage are enforced, grouped
        // by company.
        Map<String, List<PurchaseAttachmentDemandDTO>> demandListMap =
                invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId).stream()
                        .filter(demand1->"1".equals(demand1.getRequired()))
                        .filter(demand1 -> StageTypeEnum.APPLY.getValue().equals(demand1.getStageType()))
                        .collect(Collectors.groupingBy(x->BiddingUtil.getCompany(x)));
        // The attachments uploaded in this request are grouped by the same company key, so each
        // company is checked against its own uploads.
        Map<String, List<PurchaseAttachmentDTO>> attachmentListMap = inquiryVO.getAttachmentList().stream()
                .collect(Collectors.groupingBy(x-> BiddingUtil.getCompany(x)));
        // An empty company yields "", and split gives [""], so the loop still runs once with an
        // empty company key.
        String applyTender = StrUtil.isEmpty(inquiryVO.getCompany())?"":inquiryVO.getCompany();
        String[] tenderArr = applyTender.split(",");
        for (String tender : tenderArr) {
            List<PurchaseAttachmentDemandDTO> demandList = demandListMap.getOrDefault(tender, new ArrayList<>());
            List<PurchaseAttachmentDTO> attachmentList = attachmentListMap.getOrDefault(tender, new ArrayList<>());
            // Uploads with a blank file type are dropped, so they cannot satisfy a demand.
            Map<String, List<PurchaseAttachmentDTO>> checkMap = attachmentList.stream().filter(o -> StrUtil.isNotBlank(o.getFileType()))
                    .collect(Collectors.groupingBy(PurchaseAttachmentDTO::getFileType));

            for (PurchaseAttachmentDemandDTO demand : demandList) {
                // Each required file type must appear at least once among this company's uploads.
                // A single missing type aborts the whole registration.
                if (!checkMap.containsKey(demand.getFileType())){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_must_upload_file", "请按照要求上传对应类型的文件！"));
                }
            }
            TenderSupplier supplier = biddingSupplierMap.get(tender);
            // A company already in the APPLY state is rejected, which prevents a second
            // registration.
            if (ObjectUtil.isNotNull(supplier) && TenderReplyStatusEnum.APPLY.getValue().equals(supplier.getReplyStatus())) {
                throw new ELSBootException(I18nUtil.translate("i18n_field_IsRWSTVBsR_c24b055a", "已报名，无需重复报名"));
            }
            // Only companies that have a tender "1" row are updated. A company with no such row
            // passes the attachment check but changes nothing.
            if (!ObjectUtil.isNull(supplier)) {
                supplier.setQualificationView(null);
                supplier.setReplyStatus(TenderReplyStatusEnum.APPLY.getValue());
                supplier.setReplyTime(new Date());
                updateList.add(supplier);
            }
        }

        if (CollectionUtil.isNotEmpty(updateList)) {
            // The updates and deletes run only when their lists are non-empty, and the transaction
            // rolls back both if a later step throws.
            biddingSupplierService.updateBatchById(updateList);
        }
        if (CollectionUtil.isNotEmpty(ids)) {
            biddingSupplierService.deleteByIds(ids);
        }
        // 只有邀请供应商才会需要走流程
        if (CollectionUtil.isNotEmpty(biddingSupplierList) && biddingSupplierList.get(0).getSourceType().equals(SupplierSourceTypeEnum.INVITE.getValue())) {
            // Only the first remaining row's source type is checked. If it is INVITE, the head is
            // published with the rows just marked as applied.
            purchaseTenderHeadService.publishBidding(dbHead, updateList);
        }
    }
}
