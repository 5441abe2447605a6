package com.selbelor.modules.tender.clarification.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.attachment.entity.CustomColumnModel;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationPrinciples;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationPriceOpeningsTemplate;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationTenderBidLetter;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderClarificationInfo;
import com.selbelor.modules.tender.clarification.mapper.PurchaseTenderClarificationInfoMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseClarificationBidLetterFormatGroupService;
import com.selbelor.modules.tender.clarification.service.PurchaseClarificationEvaluationGroupService;
import com.selbelor.modules.tender.clarification.service.PurchaseClarificationEvaluationPrinciplesService;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderClarificationInfoService;
import com.selbelor.modules.tender.clarification.service.SaleTenderClarificationInfoService;
import com.selbelor.modules.tender.clarification.vo.PurchaseClarificationBidLetterFormatGroupVO;
import com.selbelor.modules.tender.clarification.vo.PurchaseClarificationEvaluationGroupVO;
import com.selbelor.modules.tender.clarification.vo.PurchaseTenderClarificationInfoVO;
import com.selbelor.modules.tender.column.enumerate.CustomerFieldCategoryEnum;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * The clarifications of a subpackage on the purchaser's side. A clarification is saved ("0"), then
 * sent ("2"): sending copies it, with its files, to every effective supplier of the subpackage, who
 * confirms it. When it changes the tender documents ({@code biddingDocuments} "1") it holds its own
 * copies of the bid letters (with their price opening templates) and of the evaluation rules.
 */
@Service
public class PurchaseTenderClarificationInfoServiceImpl extends BaseServiceImpl<PurchaseTenderClarificationInfoMapper, PurchaseTenderClarificationInfo> implements PurchaseTenderClarificationInfoService {

    /** 已保存 */
    private static final String STATUS_SAVED = "0";

    /** 已发送 */
    private static final String STATUS_SENT = "2";

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    @Lazy
    private SaleTenderClarificationInfoService saleTenderClarificationInfoService;

    @Autowired
    @Lazy
    private TenderProjectSupplierService tenderProjectSupplierService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    @Autowired
    private PurchaseClarificationBidLetterFormatGroupService bidLetterFormatGroupService;

    @Autowired
    private PurchaseClarificationEvaluationPrinciplesService evaluationPrinciplesService;

    @Autowired
    private PurchaseClarificationEvaluationGroupService evaluationGroupService;

    @Override
    public IPage<PurchaseTenderClarificationInfo> queryTenderPage(Page<PurchaseTenderClarificationInfo> page, QueryWrapper<PurchaseTenderClarificationInfo> queryWrapper) {
        return baseMapper.queryTenderPage(page, queryWrapper);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public PurchaseTenderClarificationInfo add(PurchaseTenderClarificationInfoVO clarificationInfoVO) {
        // The subpackage id is required. The project id and the supplier count are derived from
        // it.
        Assert.isTrue(StringUtils.isNotBlank(clarificationInfoVO.getSubpackageId()), I18nUtil.translate("", "分包Id不能为空"));
        PurchaseTenderClarificationInfo clarificationInfo = SysUtil.copyProperties(clarificationInfoVO, PurchaseTenderClarificationInfo.class);
        // The project id is filled from the subpackage's headId only when the VO sent none and the
        // subpackage exists; otherwise it stays as sent.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(clarificationInfo.getSubpackageId());
        if (subpackageInfo != null && StringUtils.isBlank(clarificationInfo.getTenderProjectId())) {
            clarificationInfo.setTenderProjectId(subpackageInfo.getHeadId());
        }
        // A blank check type is taken from the current tender context.
        if (StringUtils.isBlank(clarificationInfo.getCheckType())) {
            clarificationInfo.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
        }
        // The id is cleared so the insert always creates a new row, whatever the VO carries.
        clarificationInfo.setId(null);
        clarificationInfo.setStatus(STATUS_SAVED);
        // Both counters start at 0. The total is set only when the clarification is sent.
        clarificationInfo.setConfirmNumber(0);
        clarificationInfo.setTotal(0);
        clarificationInfo.setDeleted(CommonConstant.DEL_FLAG_0);
        // Defaults to "0" (no change to the tender documents). changeAttachment turns it to "1".
        if (StringUtils.isBlank(clarificationInfo.getBiddingDocuments())) {
            clarificationInfo.setBiddingDocuments(CommonConstant.STATUS_NO + "");
        }
        // The number comes from the code rule "tenderClarificationNumber" and is drawn before the
        // insert.
        clarificationInfo.setClarificationNumber(invokeBaseRpcService.getNextCode("tenderClarificationNumber", clarificationInfo));
        baseMapper.insert(clarificationInfo);
        // The new id is written back to the VO because submit publishes by the VO's id right after
        // add.
        clarificationInfoVO.setId(clarificationInfo.getId());
        // Files are saved after the insert because they need the new id as their headId.
        saveAttachments(clarificationInfo, clarificationInfoVO.getPurchaseAttachmentList());
        return clarificationInfo;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public PurchaseTenderClarificationInfo edit(PurchaseTenderClarificationInfoVO clarificationInfoVO) {
        // This fails when the record is missing or already sent.
        PurchaseTenderClarificationInfo stored = savedOne(clarificationInfoVO.getId());
        PurchaseTenderClarificationInfo clarificationInfo = SysUtil.copyProperties(clarificationInfoVO, PurchaseTenderClarificationInfo.class);
        // what the page cannot change
        clarificationInfo.setStatus(stored.getStatus());
        clarificationInfo.setClarificationNumber(stored.getClarificationNumber());
        clarificationInfo.setSubpackageId(stored.getSubpackageId());
        clarificationInfo.setTenderProjectId(stored.getTenderProjectId());
        // The counters belong to publish and addConfirmNumber, so values from the page must not
        // overwrite them.
        clarificationInfo.setConfirmNumber(stored.getConfirmNumber());
        clarificationInfo.setTotal(stored.getTotal());
        baseMapper.updateById(clarificationInfo);
        // Files are replaced wholesale: all stored ones are deleted, then the sent list is
        // inserted. An empty list leaves the clarification with no files.
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(clarificationInfo.getId());
        saveAttachments(clarificationInfo, clarificationInfoVO.getPurchaseAttachmentList());
        return clarificationInfo;
    }

    /**
     * The tender documents change with the clarification: its copies of the bid letters and the
     * evaluation rules are replaced by those sent.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public PurchaseTenderClarificationInfoVO changeAttachment(PurchaseTenderClarificationInfoVO clarificationInfoVO) {
        // Without an id, add creates the clarification with its number and files. With an id, it
        // must exist and must not be sent.
        PurchaseTenderClarificationInfo clarificationInfo = StringUtils.isBlank(clarificationInfoVO.getId())
                ? add(clarificationInfoVO) : savedOne(clarificationInfoVO.getId());
        String id = clarificationInfo.getId();
        // The old copies go first, so a repeated call replaces the copies rather than adding to
        // them.
        clearCopies(id);
        PurchaseClarificationBidLetterFormatGroupVO bidLetterFormatGroupVo = clarificationInfoVO.getTenderBidLetterFormatGroupVo();
        // Bid letters are stored only when the VO holds at least one. After the clear, none remain
        // otherwise.
        if (bidLetterFormatGroupVo != null && CollectionUtil.isNotEmpty(bidLetterFormatGroupVo.getTenderBidTetterVoList())) {
            // The id is cleared so the group is stored as a new row under this clarification.
            bidLetterFormatGroupVo.setId(null);
            bidLetterFormatGroupVo.setClarificationId(id);
            bidLetterFormatGroupVo.setSubpackageId(clarificationInfo.getSubpackageId());
            bidLetterFormatGroupVo.setTenderProjectId(clarificationInfo.getTenderProjectId());
            bidLetterFormatGroupVo.setHeadId(clarificationInfo.getAttachmentHeadId());
            bidLetterFormatGroupService.addTenderBidLetter(bidLetterFormatGroupVo);
        }
        PurchaseClarificationEvaluationPrinciples principles = clarificationInfoVO.getPurchaseTenderEvaluationPrinciples();
        if (principles != null) {
            principles.setId(null);
            principles.setClarificationId(id);
            principles.setSubpackageId(clarificationInfo.getSubpackageId());
            principles.setTenderProjectId(clarificationInfo.getTenderProjectId());
            principles.setHeadId(clarificationInfo.getAttachmentHeadId());
            evaluationPrinciplesService.addTenderEvaluationPrinciples(principles);
        }
        List<PurchaseClarificationEvaluationGroupVO> groups = clarificationInfoVO.getTenderEvaluationInfoVoList();
        if (CollectionUtil.isNotEmpty(groups)) {
            for (PurchaseClarificationEvaluationGroupVO group : groups) {
                group.setClarificationId(id);
                group.setSubpackageId(clarificationInfo.getSubpackageId());
                group.setTenderProjectId(clarificationInfo.getTenderProjectId());
                group.setHeadId(clarificationInfo.getAttachmentHeadId());
            }
            evaluationGroupService.addTenderEvaluationInfo(groups);
        }
        // The flag is set to "1" even when all three parts were empty, so queryById will then look
        // for copies.
        clarificationInfo.setBiddingDocuments(CommonConstant.STATUS_YES + "");
        baseMapper.updateById(clarificationInfo);
        // The result is read back from storage, so the caller sees the ids the copies were given.
        return queryById(id, clarificationInfo.getSubpackageId());
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public PurchaseTenderClarificationInfoVO changeAttachmentClear(String id, String subpackageId) {
        // Only an unsent clarification can be cleared. Setting the flag back to "0" stops
        // queryById from loading copies.
        PurchaseTenderClarificationInfo clarificationInfo = savedOne(id);
        clearCopies(id);
        clarificationInfo.setBiddingDocuments(CommonConstant.STATUS_NO + "");
        baseMapper.updateById(clarificationInfo);
        return queryById(id, subpackageId);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submit(PurchaseTenderClarificationInfoVO clarificationInfoVO) {
        // Both branches leave the id on the VO (add writes it back), and publish needs that id.
        if (StringUtils.isBlank(clarificationInfoVO.getId())) {
            add(clarificationInfoVO);
        } else {
            edit(clarificationInfoVO);
        }
        // publish runs savedOne again, so sending an already sent clarification fails.
        publish(clarificationInfoVO.getId());
    }

    /**
     * Sends the clarification: it is marked sent with the time and the number of suppliers to
     * confirm it, and each effective supplier of the subpackage gets its copy with the files.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(String id) {
        PurchaseTenderClarificationInfo clarificationInfo = savedOne(id);
        // Only suppliers of this subpackage with effective "1" count. For example, 5 suppliers
        // with 3 effective give a total of 3.
        long total = tenderProjectSupplierService.count(new LambdaQueryWrapper<TenderProjectSupplier>()
                .eq(TenderProjectSupplier::getSubpackageId, clarificationInfo.getSubpackageId())
                .eq(TenderProjectSupplier::getEffective, "1"));
        clarificationInfo.setStatus(STATUS_SENT);
        clarificationInfo.setPublishTime(new Date());
        // The confirmation count starts again at 0 on each send.
        clarificationInfo.setConfirmNumber(0);
        clarificationInfo.setTotal((int) total);
        baseMapper.updateById(clarificationInfo);
        // The files are read back by id rather than taken from the VO, so suppliers get exactly
        // what is stored.
        saleTenderClarificationInfoService.batchAdd(clarificationInfo, invokeBaseRpcService.selectPurchaseAttachmentByMainId(id));
    }

    @Override
    public List<PurchaseClarificationTenderBidLetter> queryTenderBidLetterList(String clarificationId) {
        return bidLetterFormatGroupService.queryTenderBidLetterList(clarificationId);
    }

    /**
     * The quote columns of the price opening template of a bid letter of the clarification.
     */
    @Override
    public List<CustomColumnModel> queryPriceColumn(String bidLetterId) {
        // Returns an empty list, never null, when there is no template or no field model.
        List<CustomColumnModel> columns = new ArrayList<>();
        List<PurchaseClarificationPriceOpeningsTemplate> templates = bidLetterFormatGroupService.selectByBidLetterIdList(Collections.singletonList(bidLetterId));
        if (CollectionUtil.isEmpty(templates)) {
            return columns;
        }
        for (PurchaseClarificationPriceOpeningsTemplate template : templates) {
            // A template with a blank field model adds nothing.
            if (StringUtils.isBlank(template.getCustomizeFieldModel())) {
                continue;
            }
            // Only columns of the tender offers category are kept. A model with three columns, two
            // of them offer columns, adds two.
            columns.addAll(JSONArray.parseArray(template.getCustomizeFieldModel(), CustomColumnModel.class).stream()
                    .filter(column -> CustomerFieldCategoryEnum.TENDER_OFFERS_COLUMN.getValue().equals(column.getFieldCategory()))
                    .collect(Collectors.toList()));
        }
        return columns;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delete(String id) {
        // A sent clarification cannot be deleted. The copies and files go before the row.
        savedOne(id);
        clearCopies(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteBatch(List<String> idList) {
        // Each id passes delete's checks. The first missing or sent one throws and stops the loop.
        idList.forEach(this::delete);
    }

    @Override
    public PurchaseTenderClarificationInfoVO queryById(String id, String subpackageId) {
        // No sent check here: sent clarifications can still be read. A missing id returns null
        // rather than failing.
        PurchaseTenderClarificationInfo clarificationInfo = baseMapper.selectById(id);
        if (clarificationInfo == null) {
            return null;
        }
        PurchaseTenderClarificationInfoVO vo = SysUtil.copyProperties(clarificationInfo, PurchaseTenderClarificationInfoVO.class);
        List<PurchaseAttachmentDTO> attachments = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        // When the attachment service returns null, the list stays as copied from the entity.
        if (attachments != null) {
            vo.setPurchaseAttachmentList(attachments);
        }
        // The copies are loaded only when the flag is "1".
        if ((CommonConstant.STATUS_YES + "").equals(clarificationInfo.getBiddingDocuments())) {
            vo.setTenderBidLetterFormatGroupVo(bidLetterFormatGroupService.queryBidLetterFormatGroup(id));
            vo.setPurchaseTenderEvaluationPrinciples(evaluationPrinciplesService.queryEvaluationPrinciples(id));
            vo.setTenderEvaluationInfoVoList(evaluationGroupService.queryEvaluationInfoVo(id));
        }
        return vo;
    }

    @Override
    public void addConfirmNumber(String id) {
        // The increment is left to the mapper's statement rather than read and written back here.
        baseMapper.addConfirmNumber(id);
    }

    /**
     * A clarification that may still change: it exists and is not sent.
     */
    private PurchaseTenderClarificationInfo savedOne(String id) {
        // A blank id is treated as not found and gets the same message.
        PurchaseTenderClarificationInfo clarificationInfo = StringUtils.isBlank(id) ? null : baseMapper.selectById(id);
        Assert.notNull(clarificationInfo, I18nUtil.translate("i18n_alert_uhtkWVXVsKW_7413de8f", "非法操作，请刷新重试!"));
        // Only status "2" (sent) is blocked; any other status passes.
        Assert.isTrue(!STATUS_SENT.equals(clarificationInfo.getStatus()), I18nUtil.translate("", "澄清已发送，不能修改"));
        return clarificationInfo;
    }

    private void clearCopies(String id) {
        bidLetterFormatGroupService.deleteByMainId(id);
        evaluationPrinciplesService.deleteByMainId(id);
        evaluationGroupService.deleteByMainId(id);
    }

    private void saveAttachments(PurchaseTenderClarificationInfo clarificationInfo, List<PurchaseAttachmentDTO> attachments) {
        if (CollectionUtil.isEmpty(attachments)) {
            return;
        }
        attachments.forEach(attachment -> {
            // Every file gets a new id, so a resent list always becomes new rows. headId ties each
            // file to the clarification. The caller's DTOs are changed in place.
            attachment.setId(IdWorker.getIdStr());
            attachment.setHeadId(clarificationInfo.getId());
        });
        // Nothing is sent to the attachment service when the list is null or empty.
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachments);
    }
}
