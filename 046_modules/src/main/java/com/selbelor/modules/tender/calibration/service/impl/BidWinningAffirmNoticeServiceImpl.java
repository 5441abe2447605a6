/*
 * Keeps bid-winning notices for tender subpackages in step with their subpackage and supplier
 * records. Adding or editing a notice saves it, writes the winners' amounts back to the
 * supplier–subpackage records, and pushes a subpackage status event. Publishing validates the
 * stored notice. If the notice needs audit, it is submitted to the workflow and updateAuditStatus
 * later applies the outcome; otherwise it is issued at once. Both issue paths can also post a
 * system notice. The read methods build a VO from the notice row, the subpackage's evaluation
 * type, the quote type, and the priced winner rows from BidWinningAffirmHeadService.
 */
package com.selbelor.modules.tender.calibration.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.WorkFlowUtil;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.notice.api.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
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
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.dto.SubmitAuditDTO;

import javax.annotation.Resource;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 中标通知书
 */
@Service
public class BidWinningAffirmNoticeServiceImpl extends BaseServiceImpl<BidWinningAffirmNoticeMapper, BidWinningAffirmNotice>
        implements BidWinningAffirmNoticeService {

    /**
     * Provides the priced winner rows (queryAffirmItemVoList) used by every read method, and the
     * head VO that backFillWinner reads supplier accounts from.
     */
    @Autowired
    private BidWinningAffirmHeadService bidWinningAffirmService;

    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;

    @Resource
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectAttachmentHeadService attachmentHeadService;

    @Autowired
    @Lazy
    private PurchaseTenderTemplateLibraryService purchaseTenderTemplateLibraryService;

    @Autowired
    @Lazy
    private TenderProjectSupplierService tenderProjectSupplierService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectHeadService projectHeadService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void add(BidWinningAffirmNoticeVo bidWinningAffirmNoticeVo) {
        // The rule key "tenderAffirmNoticeNumber" and the new entity are passed to the code
        // generator, which returns the notice number before the insert.
        BidWinningAffirmNotice bidWinningAffirmNotice = SysUtil.copyProperties(bidWinningAffirmNoticeVo, BidWinningAffirmNotice.class);
        String affirmNoticeNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).
                getNextCode("tenderAffirmNoticeNumber",bidWinningAffirmNotice);
        bidWinningAffirmNotice.setAffirmNoticeNumber(affirmNoticeNumber);
        // MyBatis-Plus writes the generated id back into the entity on insert, which is what makes
        // the next line possible.
        baseMapper.insert(bidWinningAffirmNotice);
        // The id is copied back onto the caller's VO because generate() later updates the row by
        // the VO's id; without this, a freshly added notice would match no row there.
        bidWinningAffirmNoticeVo.setId(bidWinningAffirmNotice.getId());
        bidWinningAffirmNoticeVo.setAffirmNoticeNumber(bidWinningAffirmNotice.getAffirmNoticeNumber());
        //获取中标人公告信息重新回写供应商-分包明细关联表 

        List<BidWinningAffirmPriceItemVo> bidWinningAffirmList = bidWinningAffirmNoticeVo.getBidWinningAffirmList();
        // The VO's winner rows are written back against the subpackage, so supplier amounts follow
        // whatever the notice form submitted.
        tenderProjectSupplierService.updateWinnerAmount(bidWinningAffirmNotice.getSubpackageId(),bidWinningAffirmList);

        //更新分包状态
         updateTenderProjectSubpackageInfo(bidWinningAffirmNotice,TenderProjectSubpackageStatusEnum.BID_NOTICE_PUBLICITY_EDIT.getValue()+"");
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void edit(BidWinningAffirmNoticeVo bidWinningAffirmNoticeVo) {
        // Only fields present on the VO reach the entity; the winner list is used separately
        // below.
        BidWinningAffirmNotice bidWinningAffirmNotice = SysUtil.copyProperties(bidWinningAffirmNoticeVo, BidWinningAffirmNotice.class);
        int count = baseMapper.updateById(bidWinningAffirmNotice);
        // A count of 0 means no row matched. The Assert then throws IllegalArgumentException, a
        // RuntimeException, so the transaction rolls back under rollbackFor.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        //获取中标人公告信息重新回写供应商-分包明细关联表 

        List<BidWinningAffirmPriceItemVo> bidWinningAffirmList = bidWinningAffirmNoticeVo.getBidWinningAffirmList();
        // As in add, the winner amounts are rewritten on every edit, not only when they change.
        tenderProjectSupplierService.updateWinnerAmount(bidWinningAffirmNotice.getSubpackageId(),bidWinningAffirmList);

        // Editing resets the subpackage to the publicity-edit status, the same status add uses,
        // whatever status it had before.
        updateTenderProjectSubpackageInfo(bidWinningAffirmNotice,TenderProjectSubpackageStatusEnum.BID_NOTICE_PUBLICITY_EDIT.getValue()+"");
    }

    @Override
    public void delete(String id) {
        // Deletes only the notice row; unlike add and edit, no subpackage status event or supplier
        // write-back happens.
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Batch counterpart of delete, with the same scope.
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public BidWinningAffirmNoticeVo queryBySubpackageId(String subpackageId) {
        // Always returns a VO, even when the subpackage has no notice; then only evaluation type,
        // quote type and winner rows are filled.
        BidWinningAffirmNoticeVo vo = new BidWinningAffirmNoticeVo();

        LambdaQueryWrapper<BidWinningAffirmNotice> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(BidWinningAffirmNotice::getSubpackageId, subpackageId);
        List<BidWinningAffirmNotice> bidWinningAffirmNotice = this.list(queryWrapper);
        if (!bidWinningAffirmNotice.isEmpty()) {
            // Only the first matching notice is copied, in whatever order the query returns them.
            BeanUtils.copyProperties(bidWinningAffirmNotice.get(0), vo);
        }
        // The subpackage is dereferenced at once, so it must exist for this id.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(subpackageId);
        vo.setEvaluationType(subpackageInfo.getEvaluationType());
        // Set before the attachment and item queries below, so code reading
        // TenderFlagInjectionContext during them sees the post-trial check type; this overwrites
        // any value already set, unlike selectBySubpackageId.
        TenderFlagInjectionContext.setTenderCheckType(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue());

        // For offline evaluation the quote type is not looked up, so the item query receives
        // whatever quoteType the VO already holds, possibly null.
        if(!SubpackageEvaBidTypeEnum.OFF_LINE.getValue().equals(subpackageInfo.getEvaluationType())){
            PurchaseTenderBidLetterFormatGroupVO formatGroupVO = attachmentHeadService.queryBidLetterFormatGroup(subpackageId);
            String quoteType = formatGroupVO.getQuoteType();
            vo.setQuoteType(quoteType);
        }


        // Rows are fetched by subpackage, not by notice id, so they reflect the current winner
        // data for the subpackage.
        List<BidWinningAffirmPriceItemVo> winningAffirmPriceItemVos = bidWinningAffirmService.queryAffirmItemVoList(subpackageId, vo.getQuoteType(),vo.getEvaluationType());
        vo.setBidWinningAffirmList(winningAffirmPriceItemVos);
        return vo;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        // The workflow's business id is the notice id, as set in publish's SubmitAuditDTO.
        BidWinningAffirmNotice bidWinningAffirmNotice = this.getById(flowCallbackDTO.getBusinessId());
        bidWinningAffirmNotice.setAuditStatus(auditStatus);
        bidWinningAffirmNotice.setFlowId(flowCallbackDTO.getProcessInstanceId());

        // Maps audit outcome to notice and subpackage status. Finish gives ISSUE and
        // publicity-finish. Reject and new both give NEW and publicity-reject. Any other value,
        // for example an in-progress status, gives NOT_ISSUE and publicity-audit.
        String subPackageStatus = null;
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            bidWinningAffirmNotice.setStatus(BidWinningAffirmNoticeEnum.ISSUE.getValue());
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_NOTICE_PUBLICITY_FINISH.getValue() + "";
        } else if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)) {
            bidWinningAffirmNotice.setStatus(BidWinningAffirmNoticeEnum.NEW.getValue());
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_NOTICE_PUBLICITY_REJECT.getValue() + "";
        }else if (AuditStatusEnum.AUDIT_NEW.getValue().equals(auditStatus)){
            bidWinningAffirmNotice.setStatus(BidWinningAffirmNoticeEnum.NEW.getValue());
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_NOTICE_PUBLICITY_REJECT.getValue() + "";
        } else {
            bidWinningAffirmNotice.setStatus(BidWinningAffirmNoticeEnum.NOT_ISSUE.getValue());
            subPackageStatus = TenderProjectSubpackageStatusEnum.BID_NOTICE_PUBLICITY_AUDIT.getValue() + "";
        }
        // The row is saved before the status event is pushed, so the event carries the updated
        // entity.
        baseMapper.updateById(bidWinningAffirmNotice);

        //更新分包状态
        updateTenderProjectSubpackageInfo(bidWinningAffirmNotice, subPackageStatus);

        //如果需要发布系统公告且流程通过 走发布流程
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus) && "1".equals(bidWinningAffirmNotice.getNotice())){
            // A system notice is posted only when audit finished and the notice flag is "1"; a
            // rejected or pending notice never posts one.
            publishSysNotice(bidWinningAffirmNotice);
        }
    }

    /**
     * 更新分包状态
     * @param attachmentHead
     */
    private void updateTenderProjectSubpackageInfo(BidWinningAffirmNotice attachmentHead,String subPackageStatus) {
        // The event carries the whole notice entity plus the subpackage id and target status;
        // PushEventUtils performs the subpackage write-back.
        TenderWriteBackSubpackageInfoEventDTO eventDTO = TenderWriteBackSubpackageInfoEventDTO.builder()
                .event(attachmentHead)
                .subpackageId(attachmentHead.getSubpackageId())
                .subpackageStatus(subPackageStatus)
                .build();
        PushEventUtils.updateSubpackageInfo(eventDTO);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(BidWinningAffirmNoticeVo winningAffirmNoticeVo) {
        // The notice is reloaded and rebuilt from stored data, so validation checks what is saved
        // rather than the request body, which only supplies the id.
        BidWinningAffirmNotice bidWinningAffirmNotice = baseMapper.selectById(winningAffirmNoticeVo.getId());
        BidWinningAffirmNoticeVo noticeVo = queryBySubpackageId(bidWinningAffirmNotice.getSubpackageId());
        //校验参数
        checkParam(noticeVo);
        //如果是需要审核
        if("1".equals(bidWinningAffirmNotice.getAudited())){
            PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = projectHeadService.queryProjectInfoBySubpackageId(bidWinningAffirmNotice.getSubpackageId());
            //获取主题
            String subject = TenderAuditSubjectUtils.getTenderAuditSubject("bidWinningAffirmNotice", "中标公告", purchaseTenderProjectInfoVO.getTenderProjectNumber(), null, purchaseTenderProjectInfoVO.getSubpackageName());
            SubmitAuditDTO dto = SubmitAuditDTO.builder()
                    .businessId(winningAffirmNoticeVo.getId())
                    .businessType("bidWinningAffirmNotice")
                    .processTitle(subject)
                    .businessObj(JSONObject.parseObject(JSONObject.toJSONString(bidWinningAffirmNotice)))
                    .build();
            WorkFlowUtil.submit(dto);
        }else {
            // Without audit, the same end state as an AUDIT_FINISH callback is reached directly:
            // ISSUE status, publicity-finish subpackage status, and an optional system notice.
            bidWinningAffirmNotice.setStatus(BidWinningAffirmNoticeEnum.ISSUE.getValue());
            baseMapper.updateById(bidWinningAffirmNotice);

            //更新分包状态
            updateTenderProjectSubpackageInfo(bidWinningAffirmNotice,TenderProjectSubpackageStatusEnum.BID_NOTICE_PUBLICITY_FINISH.getValue()+"");

            //发布系统公告
            if("1".equals(bidWinningAffirmNotice.getNotice())){
                publishSysNotice(bidWinningAffirmNotice);
            }
        }
    }

    /**
     * 回填中标供应商
     */
    public void backFillWinner(String id) {
        // Marks as winners the suppliers listed in the subpackage's affirm head, one account per
        // priced row.
        BidWinningAffirmNotice bidWinningAffirmNotice = baseMapper.selectById(id);
        BidWinningAffirmHeadVO bidWinningAffirmHeadVO = bidWinningAffirmService.queryBidWinningAffirmBySubpackageId(bidWinningAffirmNotice.getSubpackageId());
        List<BidWinningAffirmPriceItemVo> winningAffirmPriceItemVos = bidWinningAffirmHeadVO.getBidWinningAffirmPriceItemVoList();
        // Duplicate accounts are kept as they appear; an empty row list yields an empty account
        // list.
        List<String> supplierAccountList = winningAffirmPriceItemVos.stream().map(BidWinningAffirmItem::getSupplierAccount).collect(Collectors.toList());
        // The bean is looked up from the Spring context here, although a field of the same type is
        // also injected above.
        TenderProjectSupplierService projectSupplierService = SpringContextUtils.getBean(TenderProjectSupplierService.class);
        projectSupplierService.updateWinnerById(supplierAccountList,bidWinningAffirmNotice.getSubpackageId());
    }

    @Override
    public void publishSysNotice(BidWinningAffirmNotice bidWinningAffirmNotice) {
        // Builds the system notice from the notice's stored publicity fields; the business id is
        // the subpackage id, not the notice id.
        PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
        notice.setBusAccount(bidWinningAffirmNotice.getElsAccount());
        notice.setBusinessType(SourceTypeEnum.TENDER_WINBULLETIN.getValue());
        // Template number, version and account are passed through so the notice service can refer
        // to the template used.
        notice.setBusinessId(bidWinningAffirmNotice.getSubpackageId());
        // 通知模板
        notice.setTemplateNumber(bidWinningAffirmNotice.getTemplateNumber());
        notice.setTemplateVersion(bidWinningAffirmNotice.getTemplateVersion());
        notice.setTemplateAccount(bidWinningAffirmNotice.getTemplateAccount());
        notice.setNoticeTitle(bidWinningAffirmNotice.getNoticeTitle());
        notice.setNoticeContent(bidWinningAffirmNotice.getNoticeContent());
        notice.setNoticeType(PurchaseSysNoticeTypeEnum.CONVENTION_NOTICE.getValue());
        notice.setNoticeStatus(PurchaseSysNoticeStatusEnum.ISSUE.getValue());
        notice.setNoticeScope(bidWinningAffirmNotice.getNoticeRange());
        // The notice is pinned to the top with flag "1".
        notice.setTop("1");
        // The publish time is the moment of this call, while the effective and expiry times come
        // from the notice's own start and end times.
        Date newDate = new Date();
        notice.setEffectiveTime(bidWinningAffirmNotice.getNoticeStartTime());
        notice.setPublishTime(newDate);
        Date expiryTime = bidWinningAffirmNotice.getNoticeEndTime();
        notice.setExpiryTime(expiryTime);
        // Collections.EMPTY_LIST is an immutable raw list; the same empty list is passed as both
        // supplier arguments.
        List<String> supplierAccountList = Collections.EMPTY_LIST;
        List<String> referSupplierList = supplierAccountList;
        notice.setElsAccount(bidWinningAffirmNotice.getElsAccount());
        inquiryInvokeMessageRpcService.publish(notice, referSupplierList, supplierAccountList);
    }

    @Override
    public BidWinningAffirmNotice queryById(String id) {
        // Returns null when no row has this id.
        return baseMapper.selectById(id);
    }

    /**
     * 校验参数
     * @param winningAffirmNoticeVo
     */
    public void checkParam(BidWinningAffirmNoticeVo winningAffirmNoticeVo){
        // The list checked is the one rebuilt by queryBySubpackageId, so it covers stored winner
        // rows. Example: notice "0" with an empty title passes, while notice "1" with a null end
        // time fails.
        List<BidWinningAffirmPriceItemVo> bidWinningAffirmList = winningAffirmNoticeVo.getBidWinningAffirmList();
        Assert.isTrue(CollectionUtils.isNotEmpty(bidWinningAffirmList), I18nUtil.translate("i18n_alert_YBLWFxOLVW_35ac4165", "招标人数据不能为空!"));
        Assert.hasText(winningAffirmNoticeVo.getSubpackageId(),I18nUtil.translate("i18n_alert_zsAyxOLVW_b97c71", "分包编号不能为空!"));
        // The notice flag must be non-blank, but any non-blank value other than "1" skips the
        // publicity checks below.
        Assert.hasText(winningAffirmNoticeVo.getNotice(),I18nUtil.translate("i18n_alert_KQRKW_c7747d5c", "是否公告!"));
        if("1".equals(winningAffirmNoticeVo.getNotice())){
            // The start time is not checked here, though publishSysNotice uses it as the effective
            // time.
            Assert.isTrue(null!=winningAffirmNoticeVo.getNoticeEndTime(),I18nUtil.translate("i18n_alert_RxyWKIxOLVW_d2cb09", "公告结束时间不能为空!"));
            Assert.hasText(
                    winningAffirmNoticeVo.getNoticeTitle(),I18nUtil.translate("i18n_alert_RKBDxOLVW_114c4232", "公告标题不能为空!")
            );
            Assert.hasText(winningAffirmNoticeVo.getNoticeRange(),I18nUtil.translate("i18n_alert_RKvLxOLVW_83180b52", "公告范围不能为空!"));

            Assert.hasText(winningAffirmNoticeVo.getNoticeContent(),I18nUtil.translate("i18n_alert_RKCcxOLVW_8bfc9eaf", "公告内容不能为空!"));
        }
    }

    /**
     * 根据分包ID查询中标公告信息
     * @param subpackageId
     * @return
     */
    @Override
    public BidWinningAffirmNoticeVo selectBySubpackageId(String subpackageId){
        // Unlike queryBySubpackageId, this returns null when the subpackage has no notice, so
        // callers must handle null.
        BidWinningAffirmNoticeVo vo = new BidWinningAffirmNoticeVo();
        List<BidWinningAffirmNotice> affirmNoticeList  = baseMapper.selectBySubpackageId(subpackageId);
        if(CollectionUtil.isEmpty(affirmNoticeList)){
            return null;
        }
        // The post-trial flag is set only if none is present, so a check type set by the caller is
        // kept.
        if(TenderFlagInjectionContext.getTenderCheckType() == null){
            TenderFlagInjectionContext.setTenderCheckType(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue());
        }
        // Only the first notice returned by the mapper query is used.
        BidWinningAffirmNotice purchaseTenderProjectBidWinningAffirmNotice = affirmNoticeList.get(0);
        BeanUtils.copyProperties(purchaseTenderProjectBidWinningAffirmNotice, vo);
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(subpackageId);
        vo.setEvaluationType(subpackageInfo.getEvaluationType());
        // No quote type is resolved on this path; null is passed for it to the item query.
        List<BidWinningAffirmPriceItemVo> winningAffirmItemList =  bidWinningAffirmService.queryAffirmItemVoList(subpackageId,null, vo.getEvaluationType());
        vo.setBidWinningAffirmList(winningAffirmItemList);
        return vo;
    }

    @Override
    public BidWinningAffirmNoticeVo queryInfoById(String id){
        // A missing id yields an empty VO rather than null.
        BidWinningAffirmNoticeVo bidWinningAffirmNoticeVo = new BidWinningAffirmNoticeVo();
        BidWinningAffirmNotice bidWinningAffirmNotice = baseMapper.selectById(id);
        if(bidWinningAffirmNotice == null){
            return bidWinningAffirmNoticeVo;
        }
        BeanUtils.copyProperties(bidWinningAffirmNotice,bidWinningAffirmNoticeVo);
        // Set before the subpackage, attachment and item queries, overwriting any existing flag.
        TenderFlagInjectionContext.setTenderCheckType(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue());
        // The subpackage must exist for the notice's subpackage id, since it is dereferenced on
        // the next line.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(bidWinningAffirmNotice.getSubpackageId());

        bidWinningAffirmNoticeVo.setEvaluationType(subpackageInfo.getEvaluationType());
        // Same quote-type rule as queryBySubpackageId: skipped for offline evaluation.
        if(!SubpackageEvaBidTypeEnum.OFF_LINE.getValue().equals(subpackageInfo.getEvaluationType())){
            PurchaseTenderBidLetterFormatGroupVO formatGroupVO = attachmentHeadService.queryBidLetterFormatGroup(bidWinningAffirmNotice.getSubpackageId());
            String quoteType = formatGroupVO.getQuoteType();
            bidWinningAffirmNoticeVo.setQuoteType(quoteType);
        }
        // As in the other read methods, rows come from the subpackage rather than the notice.
        List<BidWinningAffirmPriceItemVo> winningAffirmItemList =  bidWinningAffirmService.queryAffirmItemVoList(bidWinningAffirmNotice.getSubpackageId(),bidWinningAffirmNoticeVo.getQuoteType(), bidWinningAffirmNoticeVo.getEvaluationType());
        bidWinningAffirmNoticeVo.setBidWinningAffirmList(winningAffirmItemList);
        return bidWinningAffirmNoticeVo;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public BidWinningAffirmNotice generate(BidWinningAffirmNoticeVo purchaseTenderProjectBidWinningAffirmNotice) {
        // A non-blank id routes to edit, and a blank or null id to add; both write back winner
        // amounts and push the publicity-edit status.
        if(StrUtil.isNotBlank(purchaseTenderProjectBidWinningAffirmNotice.getId())){
            edit(purchaseTenderProjectBidWinningAffirmNotice);
        }else{
            add(purchaseTenderProjectBidWinningAffirmNotice);
        }

        // The content is regenerated from the template only when a template library id is given;
        // otherwise the submitted content stays.
        if(purchaseTenderProjectBidWinningAffirmNotice.getTemplateLibraryId() != null){
            ParseTemplateParamVO parseTemplateParamVO = new ParseTemplateParamVO();
            parseTemplateParamVO.setBusinessId(purchaseTenderProjectBidWinningAffirmNotice.getSubpackageId());
            parseTemplateParamVO.setTemplateLibraryId(purchaseTenderProjectBidWinningAffirmNotice.getTemplateLibraryId());
            // The template is rendered against the subpackage id as business id.
            GenerateTemplateVO generate = purchaseTenderTemplateLibraryService.generate(parseTemplateParamVO);
            //赋值内容
            LambdaUpdateWrapper<BidWinningAffirmNotice> updateWrapper = new LambdaUpdateWrapper<>();
            // This relies on the VO's id, which add fills in for new notices; the saved content is
            // replaced, but the returned VO keeps the content that was submitted.
            updateWrapper.set(BidWinningAffirmNotice::getNoticeContent,generate.getContent())
                    .eq(BidWinningAffirmNotice::getId,purchaseTenderProjectBidWinningAffirmNotice.getId());
            this.update(updateWrapper);
        }
        return purchaseTenderProjectBidWinningAffirmNotice;
    }

}
