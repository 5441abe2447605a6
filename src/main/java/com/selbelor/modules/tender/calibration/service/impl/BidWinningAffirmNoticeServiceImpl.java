/*
 * Manages the winning-bid announcement record of a tender subpackage: saving it, loading it with
 * its winner price items, publishing it, and applying workflow audit results to it. add, edit and
 * generate persist the record, write the submitted winner amounts through the supplier service and
 * push a subpackage status event. publish reloads and validates the stored record, then either
 * submits it to the workflow RPC or issues it directly. updateAuditStatus turns an audit status
 * into a notice status and a subpackage status. A finished record whose notice flag is "1" is also
 * sent out as a system announcement through the message RPC. Several queries set a post-trial
 * check type in TenderFlagInjectionContext before the bid letter and winner item lookups run.
 */
package com.selbelor.modules.tender.calibration.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.notice.api.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeWorkFlowRpcService;
import com.selbelor.modules.notice.api.dto.PurchaseNoticeDTO;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentHeadService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterFormatGroupVO;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmItem;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNotice;
import com.selbelor.modules.tender.calibration.enumerate.BidWinningAffirmNoticeEnum;
import com.selbelor.modules.tender.calibration.mapper.BidWinningAffirmNoticeMapper;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmHeadService;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmNoticeService;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmHeadVO;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmNoticeVo;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmPriceItemVo;
import com.selbelor.modules.tender.common.event.TenderWriteBackSubpackageInfoEventDTO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.PushEventUtils;
import com.selbelor.modules.tender.common.utils.TenderAuditSubjectUtils;
import com.selbelor.modules.tender.common.vo.GenerateTemplateVO;
import com.selbelor.modules.tender.common.vo.ParseTemplateParamVO;
import com.selbelor.modules.tender.notice.enumerate.PurchaseSysNoticeStatusEnum;
import com.selbelor.modules.tender.notice.enumerate.PurchaseSysNoticeTypeEnum;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageEvaBidTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.modules.tender.template.service.PurchaseTenderTemplateLibraryService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * <p>
 * 采购标讯中标公告表 服务实现类
 * </p>
 *
 */
@Service
public class BidWinningAffirmNoticeServiceImpl extends BaseServiceImpl<BidWinningAffirmNoticeMapper, BidWinningAffirmNotice> implements BidWinningAffirmNoticeService {
    /**
     * Supplies the winner price item lists and the affirm head that the query methods and
     * backFillWinner build on.
     */
    @Autowired
    private BidWinningAffirmHeadService bidWinningAffirmService;
    @Resource
    private InquiryInvokeWorkFlowRpcService inquiryInvokeWorkFlowRpcService;

    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectAttachmentHeadService attachmentHeadService ;

    @Autowired
    @Lazy
    private PurchaseTenderTemplateLibraryService purchaseTenderTemplateLibraryService ;

    @Autowired
    @Lazy
    private TenderProjectSupplierService tenderProjectSupplierService ;

    @Autowired
    @Lazy
    private PurchaseTenderProjectHeadService projectHeadService ;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void add(BidWinningAffirmNoticeVo bidWinningAffirmNoticeVo) {
        BidWinningAffirmNotice bidWinningAffirmNotice = SysUtil.copyProperties(bidWinningAffirmNoticeVo, BidWinningAffirmNotice.class);
        // The number comes from the base RPC code rule keyed "tenderAffirmNoticeNumber", with the
        // entity passed along. It is set before the insert so the row is stored with it.
        bidWinningAffirmNotice.setAffirmNoticeNumber(invokeBaseRpcService.getNextCode("tenderAffirmNoticeNumber", bidWinningAffirmNotice));
        this.baseMapper.insert(bidWinningAffirmNotice);
        // Copies the generated id and number back into the caller's VO. generate relies on this:
        // its template update targets the row by the VO's id, which a new record only has after
        // this line.
        bidWinningAffirmNoticeVo.setId(bidWinningAffirmNotice.getId());
        bidWinningAffirmNoticeVo.setAffirmNoticeNumber(bidWinningAffirmNotice.getAffirmNoticeNumber());
        List<BidWinningAffirmPriceItemVo> bidWinningAffirmList = bidWinningAffirmNoticeVo.getBidWinningAffirmList();
        // Winner amounts are rewritten from the submitted item list on every save, whether the
        // record is new or edited.
        tenderProjectSupplierService.updateWinnerAmount(bidWinningAffirmNotice.getSubpackageId(),bidWinningAffirmList);
        // The subpackage status is sent as a string, built by appending "" to the enum's value.
        updateTenderProjectSubpackageInfo(bidWinningAffirmNotice, TenderProjectSubpackageStatusEnum.BID_NOTICE_PUBLICITY_EDIT.getValue() + "");
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void edit(BidWinningAffirmNoticeVo bidWinningAffirmNoticeVo) {
        BidWinningAffirmNotice bidWinningAffirmNotice = SysUtil.copyProperties(bidWinningAffirmNoticeVo, BidWinningAffirmNotice.class);
        // updateById returns the number of rows changed; zero means no stored row matched this
        // entity.
        int count = this.baseMapper.updateById(bidWinningAffirmNotice);
        // Assert.isTrue throws IllegalArgumentException, a RuntimeException, so the rollbackFor
        // setting undoes the transaction and the winner amounts and status event below are never
        // reached.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        List<BidWinningAffirmPriceItemVo> bidWinningAffirmList = bidWinningAffirmNoticeVo.getBidWinningAffirmList();
        tenderProjectSupplierService.updateWinnerAmount(bidWinningAffirmNotice.getSubpackageId(),bidWinningAffirmList);
        updateTenderProjectSubpackageInfo(bidWinningAffirmNotice, TenderProjectSubpackageStatusEnum.BID_NOTICE_PUBLICITY_EDIT.getValue() + "");
    }

    @Override
    public void delete(String id) {
        // Only removes the row; no winner amounts or subpackage status are touched.
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public BidWinningAffirmNoticeVo queryBySubpackageId(String subpackageId) {
        BidWinningAffirmNoticeVo vo = new BidWinningAffirmNoticeVo();
        LambdaQueryWrapper<BidWinningAffirmNotice> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(BidWinningAffirmNotice::getSubpackageId, subpackageId);
        // If several rows share the subpackage, only the first is copied. If there are none, the
        // VO keeps only the fields set further down.
        List<BidWinningAffirmNotice> bidWinningAffirmNotice  = this.list(queryWrapper);
        if (!bidWinningAffirmNotice.isEmpty()) {
            BeanUtils.copyProperties(bidWinningAffirmNotice.get(0), vo);
        }
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(subpackageId);
        vo.setEvaluationType(subpackageInfo.getEvaluationType());
        // Set on every call before the bid letter and item queries, overwriting any check type
        // already in the context (unlike selectBySubpackageId).
        TenderFlagInjectionContext.setTenderCheckType(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue());
        // For offline evaluation no bid letter format is read, so this method never sets quoteType
        // and the item query gets whatever the copy left there.
        if (!SubpackageEvaBidTypeEnum.OFF_LINE.getValue().equals(subpackageInfo.getEvaluationType())) {
            PurchaseTenderBidLetterFormatGroupVO formatGroupVO =  attachmentHeadService.queryBidLetterFormatGroup(subpackageId);
            String quoteType = formatGroupVO.getQuoteType();
            vo.setQuoteType(quoteType);
        }
        // The winner items depend on both the quote type and the evaluation type worked out above.
        List<BidWinningAffirmPriceItemVo>  winningAffirmPriceItemVos = bidWinningAffirmService.queryAffirmItemVoList(subpackageId,vo.getQuoteType(),vo.getEvaluationType());
        vo.setBidWinningAffirmList(winningAffirmPriceItemVos);
        return vo;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The business id is the notice id, the same value publish passes as businessId when it
        // submits to the workflow.
        BidWinningAffirmNotice bidWinningAffirmNotice = this.getById(inputParamVO.getBusinessId());
        bidWinningAffirmNotice.setAuditStatus(outputParamVO.getAuditStatus());
        bidWinningAffirmNotice.setFlowId(outputParamVO.getProcessRootId());
        bidWinningAffirmNotice.setWorkFlowType(outputParamVO.getBpmnType());
        String auditStatus = outputParamVO.getAuditStatus();
        String subPackageStatus = null;
        // AUDIT_FINISH gives ISSUE / BID_NOTICE_PUBLICITY_FINISH. AUDIT_REJECT and AUDIT_NEW both
        // give NEW / BID_NOTICE_PUBLICITY_REJECT. Any other status value falls to NOT_ISSUE /
        // BID_NOTICE_PUBLICITY_AUDIT.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            bidWinningAffirmNotice.setStatus(BidWinningAffirmNoticeEnum.ISSUE.getValue());
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_NOTICE_PUBLICITY_FINISH.getValue() + "";
        } else if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)) {
            bidWinningAffirmNotice.setStatus(BidWinningAffirmNoticeEnum.NEW.getValue());
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_NOTICE_PUBLICITY_REJECT.getValue() + "";
        } else  if(AuditStatusEnum.AUDIT_NEW.getValue().equals(auditStatus)){
            bidWinningAffirmNotice.setStatus(BidWinningAffirmNoticeEnum.NEW.getValue());
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_NOTICE_PUBLICITY_REJECT.getValue() + "";
        }else{
            bidWinningAffirmNotice.setStatus(BidWinningAffirmNoticeEnum.NOT_ISSUE.getValue());
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_NOTICE_PUBLICITY_AUDIT.getValue() + "";
        }
        // The flow id and workflow type from the output are saved along with the status in this
        // same update.
        this.baseMapper.updateById(bidWinningAffirmNotice);
        updateTenderProjectSubpackageInfo(bidWinningAffirmNotice, subPackageStatus);
        //工作流审核完成发布系统公告
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus) && ("1".equals(bidWinningAffirmNotice.getNotice()))) {
            publishSysNotice(bidWinningAffirmNotice);
        }
    }

    /**
     * The parameter holds the notice itself; it travels as the event payload together with its
     * subpackage id and the new subpackage status.
     */
    private void updateTenderProjectSubpackageInfo(BidWinningAffirmNotice attachmentHead, String subPackageStatus) {
        TenderWriteBackSubpackageInfoEventDTO eventDTO = TenderWriteBackSubpackageInfoEventDTO.builder().event(attachmentHead).subpackageId(attachmentHead.getSubpackageId()).subpackageStatus(subPackageStatus).build();
        PushEventUtils.updateSubpackageInfo(eventDTO);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(BidWinningAffirmNoticeVo winningAffirmNoticeVo) {
        // Only the id is taken from the input. The record is reloaded so the audit flag, notice
        // flag and notice fields come from storage, not from the request.
        BidWinningAffirmNotice bidWinningAffirmNotice = this.baseMapper.selectById(winningAffirmNoticeVo.getId());
        // The rebuilt view, including the current winner items, is what checkParam validates. A
        // failure throws before any workflow submission or status change.
        BidWinningAffirmNoticeVo noticeVo = queryBySubpackageId(bidWinningAffirmNotice.getSubpackageId());
        checkParam(noticeVo);
        // An audit flag of "1" sends the record to the workflow. No status changes on this branch;
        // updateAuditStatus applies the result keyed by the same business id.
        if ("1".equals(bidWinningAffirmNotice.getAudit())) {
            PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = projectHeadService.queryProjectInfoBySubpackageId(bidWinningAffirmNotice.getSubpackageId());
            // The subject combines the business type key, a fixed label, the project number and
            // the subpackage name; the third value is passed as null.
            String subject = TenderAuditSubjectUtils.getTenderAuditSubject("bidWinningAffirmNotice", "中标公告"
                    , purchaseTenderProjectInfoVO.getTenderProjectNumber()
                    , null
                    , purchaseTenderProjectInfoVO.getSubpackageName());
            AuditInputParamDTO dto = new AuditInputParamDTO();
            dto.setBusinessId(winningAffirmNoticeVo.getId());
            dto.setBusinessType("bidWinningAffirmNotice");
            dto.setAuditSubject(subject);
            // The stored entity is serialized to JSON as the workflow parameters.
            dto.setParams(JSONObject.toJSONString(bidWinningAffirmNotice));
            inquiryInvokeWorkFlowRpcService.submit(dto);
        } else {
            //无需审核
            bidWinningAffirmNotice.setStatus(BidWinningAffirmNoticeEnum.ISSUE.getValue());
            // Without audit this does what the AUDIT_FINISH branch of updateAuditStatus does:
            // status ISSUE, subpackage BID_NOTICE_PUBLICITY_FINISH, and a system notice when the
            // notice flag is "1".
            this.baseMapper.updateById(bidWinningAffirmNotice);
            updateTenderProjectSubpackageInfo(bidWinningAffirmNotice, TenderProjectSubpackageStatusEnum.BID_NOTICE_PUBLICITY_FINISH.getValue() + "");
            //是否发布系统公告
            if ("1".equals(bidWinningAffirmNotice.getNotice())) {
                publishSysNotice(bidWinningAffirmNotice);
            }
        }

    }

    /**
     * Collects the supplier account of each winner price item of the subpackage's affirm head and
     * marks those suppliers as winners. The method reference compiles only because each price item
     * VO is a BidWinningAffirmItem.
     */
    public void backFillWinner(String id) {
        BidWinningAffirmNotice bidWinningAffirmNotice = this.baseMapper.selectById(id);
        BidWinningAffirmHeadVO bidWinningAffirmHeadVO = bidWinningAffirmService.queryBidWinningAffirmBySubpackageId(bidWinningAffirmNotice.getSubpackageId());
        List<BidWinningAffirmPriceItemVo> winningAffirmPriceItemVos = bidWinningAffirmHeadVO.getBidWinningAffirmPriceItemVoList();
        List<String> supplierAccountList = winningAffirmPriceItemVos.stream().map(BidWinningAffirmItem::getSupplierAccount).collect(Collectors.toList());
        //回写供应商的中标状态
        TenderProjectSupplierService projectSupplierService = SpringContextUtils.getBean(TenderProjectSupplierService.class);
        projectSupplierService.updateWinnerById(supplierAccountList,bidWinningAffirmNotice.getSubpackageId());
    }

    @Override
    public void publishSysNotice(BidWinningAffirmNotice bidWinningAffirmNotice) {
        PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
        notice.setBusAccount(bidWinningAffirmNotice.getElsAccount());
        notice.setBusinessType(SourceTypeEnum.TENDER_WINBULLETIN.getValue());
        notice.setBusinessId(bidWinningAffirmNotice.getSubpackageId());
        notice.setTemplateNumber(bidWinningAffirmNotice.getTemplateNumber());
        notice.setTemplateVersion(bidWinningAffirmNotice.getTemplateVersion());
        notice.setTemplateAccount(bidWinningAffirmNotice.getTemplateAccount());
        notice.setNoticeTitle(bidWinningAffirmNotice.getNoticeTitle());
        notice.setNoticeContent(bidWinningAffirmNotice.getNoticeContent());
        //公告分类
        notice.setNoticeType(PurchaseSysNoticeTypeEnum.CONVENTION_NOTICE.getValue());
        //已发布
        notice.setNoticeStatus(PurchaseSysNoticeStatusEnum.ISSUE.getValue());
        //公告范围
        notice.setNoticeScope(bidWinningAffirmNotice.getNoticeRange());
        notice.setTop("1");
        Date newDate = new Date();
        // It takes effect at the notice start time, is stamped as published now and expires at the
        // notice end time. checkParam requires only the end time, and only when the notice flag is
        // "1".
        notice.setEffectiveTime(bidWinningAffirmNotice.getNoticeStartTime());
        notice.setPublishTime(newDate);
        Date expiryTime = bidWinningAffirmNotice.getNoticeEndTime();
        notice.setExpiryTime(expiryTime);
        // Both recipient lists are empty, immutable raw lists, so this call names no extra SMS or
        // account recipients.
        List smsList = Collections.EMPTY_LIST;
        List elsList = Collections.EMPTY_LIST;
        notice.setElsAccount(bidWinningAffirmNotice.getElsAccount());
        inquiryInvokeMessageRpcService.publish(notice, smsList, elsList);
    }

    @Override
    public BidWinningAffirmNotice queryById(String id) {
        return this.baseMapper.selectById(id);
    }

    /**
     * The asserts run in order and the first one that fails throws IllegalArgumentException with
     * its translated message. The items must be non-empty, and the subpackage id and notice flag
     * must be present.
     */
    public void checkParam(BidWinningAffirmNoticeVo winningAffirmNoticeVo) {
        List<BidWinningAffirmPriceItemVo> bidWinningAffirmList = winningAffirmNoticeVo.getBidWinningAffirmList();
        Assert.isTrue(CollectionUtils.isNotEmpty(bidWinningAffirmList), I18nUtil.translate("i18n_alert_YBLWFxOLVW_35ac4165", "招标人数据不能为空!"));
        // Assert.hasText rejects null, empty and whitespace-only strings.
        Assert.hasText(winningAffirmNoticeVo.getSubpackageId(), I18nUtil.translate("i18n_alert_zsAyxOLVW_b97c71", "分包编号不能为空!"));
        Assert.hasText(winningAffirmNoticeVo.getNotice(), I18nUtil.translate("i18n_alert_KQRKW_c7747d5c", "是否公告!"));
        // The end time, title, range and content are required only when the record will also be
        // published as a system notice.
        if ("1".equals(winningAffirmNoticeVo.getNotice())) {
            Assert.isTrue((null != winningAffirmNoticeVo.getNoticeEndTime()), I18nUtil.translate("i18n_alert_RxyWKIxOLVW_d2cb09", "公告结束时间不能为空!"));
            Assert.hasText(winningAffirmNoticeVo.getNoticeTitle(), I18nUtil.translate("i18n_alert_RKBDxOLVW_114c4232", "公告标题不能为空!"));
            Assert.hasText(winningAffirmNoticeVo.getNoticeRange(), I18nUtil.translate("i18n_alert_RKvLxOLVW_83180b52", "公告范围不能为空!"));
            Assert.hasText(winningAffirmNoticeVo.getNoticeContent(), I18nUtil.translate("i18n_alert_RKCcxOLVW_8bfc9eaf", "公告内容不能为空!"));
        }
    }

    @Override
    public BidWinningAffirmNoticeVo selectBySubpackageId(String subpackageId) {
        BidWinningAffirmNoticeVo vo = new BidWinningAffirmNoticeVo();
        // Uses the mapper's own subpackage query instead of a lambda wrapper, and returns null
        // when nothing is found, where queryBySubpackageId returns a partly filled VO.
        List<BidWinningAffirmNotice> affirmNoticeList = baseMapper.selectBySubpackageId(subpackageId);
        if (CollectionUtil.isEmpty(affirmNoticeList)) {
            return null;
        }

        // Sets post-trial only as a default, so a check type the caller already put in the context
        // is kept.
        if (TenderFlagInjectionContext.getTenderCheckType() == null) {
            TenderFlagInjectionContext.setTenderCheckType(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue());
        }
        BidWinningAffirmNotice purchaseTenderProjectBidWinningAffirmNotice = affirmNoticeList.get(0);
        BeanUtils.copyProperties(purchaseTenderProjectBidWinningAffirmNotice, vo);
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(subpackageId);
        vo.setEvaluationType(subpackageInfo.getEvaluationType());
        // No quote type is looked up here, so the item query always gets null for it.
        List<BidWinningAffirmPriceItemVo>  winningAffirmItemList = bidWinningAffirmService.queryAffirmItemVoList(subpackageId,null,vo.getEvaluationType());
        vo.setBidWinningAffirmList(winningAffirmItemList);
        return vo;
    }

    @Override
    public BidWinningAffirmNoticeVo queryInfoById(String id) {
        BidWinningAffirmNoticeVo bidWinningAffirmNoticeVo = new BidWinningAffirmNoticeVo();
        BidWinningAffirmNotice bidWinningAffirmNotice = this.baseMapper.selectById(id);
        // A missing id yields an empty VO, not null.
        if(bidWinningAffirmNotice==null) return bidWinningAffirmNoticeVo;
        BeanUtils.copyProperties(bidWinningAffirmNotice, bidWinningAffirmNoticeVo);
        // Set unconditionally, as in queryBySubpackageId, before the subpackage-dependent lookups.
        TenderFlagInjectionContext.setTenderCheckType(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue());
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(bidWinningAffirmNotice.getSubpackageId());
        bidWinningAffirmNoticeVo.setEvaluationType(subpackageInfo.getEvaluationType());
        if(!SubpackageEvaBidTypeEnum.OFF_LINE.getValue().equals(subpackageInfo.getEvaluationType())){
            PurchaseTenderBidLetterFormatGroupVO formatGroupVO =  attachmentHeadService.queryBidLetterFormatGroup(bidWinningAffirmNotice.getSubpackageId());
            String quoteType = formatGroupVO.getQuoteType();
            bidWinningAffirmNoticeVo.setQuoteType(quoteType);
        }
        List<BidWinningAffirmPriceItemVo>  winningAffirmItemList = bidWinningAffirmService.queryAffirmItemVoList(bidWinningAffirmNotice.getSubpackageId(),bidWinningAffirmNoticeVo.getQuoteType(),bidWinningAffirmNoticeVo.getEvaluationType());
        bidWinningAffirmNoticeVo.setBidWinningAffirmList(winningAffirmItemList);
        return bidWinningAffirmNoticeVo;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public BidWinningAffirmNotice generate(BidWinningAffirmNoticeVo purchaseTenderProjectBidWinningAffirmNotice) {
        // A non-blank id means edit. Otherwise add inserts the record and writes the new id into
        // the VO, which the template update below needs.
        if (StringUtils.isNotBlank(purchaseTenderProjectBidWinningAffirmNotice.getId())) {
            edit(purchaseTenderProjectBidWinningAffirmNotice);
        } else {
            this.add(purchaseTenderProjectBidWinningAffirmNotice);
        }
        // When a template library id is given, content is generated with the subpackage id as
        // business id. Only the noticeContent column is overwritten, by id.
        if (purchaseTenderProjectBidWinningAffirmNotice.getTemplateLibraryId() != null) {
            ParseTemplateParamVO parseTemplateParamVO = new ParseTemplateParamVO();
            parseTemplateParamVO.setBusinessId(purchaseTenderProjectBidWinningAffirmNotice.getSubpackageId());
            parseTemplateParamVO.setTemplateLibraryId(purchaseTenderProjectBidWinningAffirmNotice.getTemplateLibraryId());
            GenerateTemplateVO generate = purchaseTenderTemplateLibraryService.generate(parseTemplateParamVO);
            LambdaUpdateWrapper<BidWinningAffirmNotice> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.set(BidWinningAffirmNotice::getNoticeContent, generate.getContent()).eq(BidWinningAffirmNotice::getId, purchaseTenderProjectBidWinningAffirmNotice.getId());
            this.update(updateWrapper);
        }
        // The returned object is the input VO. It carries the id and number from add, but not the
        // template content just written to the row.
        return purchaseTenderProjectBidWinningAffirmNotice;
    }

}
