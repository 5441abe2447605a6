package com.selbelor.modules.tender.evaluation.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.common.event.TenderWriteBackSubpackageInfoEventDTO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.PushEventUtils;
import com.selbelor.modules.tender.common.utils.TenderOperationFieldUtils;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderOfflineBidEvaSupplierRecord;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidWinningCandidate;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaBidAttachmentInfo;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;
import com.selbelor.modules.tender.evaluation.enumerate.PurchaseTenderProjectBidWinningCandidateStatusEnum;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectBidEvaHeadMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderOfflineBidEvaSupplierRecordService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaHeadService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidWinningCandidateService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaBidAttachmentInfoService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaInfoService;
import com.selbelor.modules.tender.evaluation.utils.HtmlToPdfUtil;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.File;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseTenderProjectBidEvaHeadServiceImpl extends
        BaseServiceImpl<PurchaseTenderProjectBidEvaHeadMapper, PurchaseTenderProjectBidEvaHead>
        implements PurchaseTenderProjectBidEvaHeadService {
    private static final Logger log = LoggerFactory.getLogger(PurchaseTenderProjectBidEvaHeadServiceImpl.class);
    @Autowired
    private PurchaseTenderProjectBidWinningCandidateService bidWinningCandidateService;
    @Autowired
    private PurchaseTenderProjectEvaBidAttachmentInfoService evaBidAttachmentInfoService;
    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;
    @Autowired
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
    @Autowired
    private PurchaseTenderProjectEvaInfoService evaInfoService;
    @Autowired
    @Lazy
    private PurchaseTenderOfflineBidEvaSupplierRecordService bidEvaSupplierRecordService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Stores the offline evaluation rows for one evaluation, stamps them with the tender flags
     * from TenderFlagInjectionContext, then pushes the "evaluating" subpackage status. The records
     * are changed in place, so the caller's objects show the ranks, invalid and candidate values
     * that this method sets.
     */
    private void insertOfflineBidEvaluationData(PurchaseTenderProjectEvaInfo evaInfo, List<PurchaseTenderOfflineBidEvaSupplierRecord> bidEvaSupplierRecordList, List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfoList) {
        //保存供应商评标记录数据

        if (CollectionUtil.isNotEmpty(bidEvaSupplierRecordList)) {
            // A missing total score counts as zero. This must happen before sorting, because
            // Comparator.comparing throws on a null key.
            bidEvaSupplierRecordList.stream().forEach(bidEvaSupplierRecord -> {
                if (bidEvaSupplierRecord.getTotalScore() == null) {
                    bidEvaSupplierRecord.setTotalScore(BigDecimal.ZERO);
                }
            });

            //排序
            bidEvaSupplierRecordList = bidEvaSupplierRecordList.stream()
                    .sorted(Comparator.comparing(PurchaseTenderOfflineBidEvaSupplierRecord::getTotalScore).reversed())
                    .collect(Collectors.toList());
            // Maps each score to the rank it was given, so that equal scores share one rank. Keys
            // are double values, so 90.0 and 90.00 count as the same score.
            Map<Double, Integer> orderByMap = new LinkedHashMap<>();
            //排名从1开始
            Integer orderBy = 1;
            // This gives dense ranking over the list sorted by score, highest first. For example,
            // scores 90, 90, 80 get ranks 1, 1, 2. A tied row reuses the stored rank, and the next
            // new score takes that rank plus one.
            for (PurchaseTenderOfflineBidEvaSupplierRecord bidEvaSupplierRecord : bidEvaSupplierRecordList) {

                Integer index = orderByMap.get(bidEvaSupplierRecord.getTotalScore().doubleValue());
                if (index == null) {
                    index = orderBy;
                }
                bidEvaSupplierRecord.setOrderBy(index);
                orderByMap.put(bidEvaSupplierRecord.getTotalScore().doubleValue(), index);
                index = index + 1;
                orderBy = index;

                // A blank invalid flag is saved as "0". An invalid row is always saved with
                // candidate "0", so no row is both invalid and a candidate.
                bidEvaSupplierRecord.setInvalid(StringUtils.isBlank(bidEvaSupplierRecord.getInvalid()) ? "0" : bidEvaSupplierRecord.getInvalid());
                //失效的无候选中标供应商
                bidEvaSupplierRecord.setCandidate("1".equals(bidEvaSupplierRecord.getInvalid()) ? "0" : bidEvaSupplierRecord.getCandidate());
                bidEvaSupplierRecord.setEvaInfoId(evaInfo.getId());
                bidEvaSupplierRecord.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
                bidEvaSupplierRecord.setProcessType(TenderFlagInjectionContext.getTenderProcessType());
                bidEvaSupplierRecord.setCurrentStep(TenderFlagInjectionContext.getTenderCurrentStep());

            }
            // The list saved here is the sorted copy, so rows are inserted in rank order.
            bidEvaSupplierRecordService.saveBatch(bidEvaSupplierRecordList, 1000);
        }
        if (CollectionUtil.isNotEmpty(evaBidAttachmentInfoList)) {
            for (PurchaseTenderProjectEvaBidAttachmentInfo evaBidAttachmentInfo : evaBidAttachmentInfoList) {
                evaBidAttachmentInfo.setEvaInfoId(evaInfo.getId());
                evaBidAttachmentInfo.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
                evaBidAttachmentInfo.setProcessType(TenderFlagInjectionContext.getTenderProcessType());
                evaBidAttachmentInfo.setCurrentStep(TenderFlagInjectionContext.getTenderCurrentStep());

            }

            evaBidAttachmentInfoService.saveBatch(evaBidAttachmentInfoList, 1000);
        }
        // 推送状态
        Integer subpackageStatus = TenderOperationFieldUtils.getEvaBiddingSubpackageStatus();
        // The subpackage status is pushed even when both lists are empty.
        TenderWriteBackSubpackageInfoEventDTO eventDTO = TenderWriteBackSubpackageInfoEventDTO.builder()
                .event(evaInfo)
                .subpackageId(evaInfo.getSubpackageId())
                .subpackageStatus(subpackageStatus + "")
                .build();
        PushEventUtils.updateSubpackageInfo(eventDTO);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void editOfflineBidEvaluationResult(PurchaseTenderProjectEvaInfo evaInfo, List<PurchaseTenderOfflineBidEvaSupplierRecord> bidEvaSupplierRecordList, List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfoList) {
        // A false result means the row was not updated, and the edit stops before any child rows
        // are removed. Because the method is transactional, a later failure also rolls back the
        // delete and reinsert below.
        boolean flag = evaInfoService.updateById(evaInfo);
        Assert.isTrue(flag, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Editing replaces the evaluation's records and attachments instead of merging them: old
        // rows are deleted, then the given lists are inserted in full.
        bidEvaSupplierRecordService.deleteByMainId(evaInfo.getId());
        evaBidAttachmentInfoService.deleteByMainId(evaInfo.getId());
        insertOfflineBidEvaluationData(evaInfo, bidEvaSupplierRecordList, evaBidAttachmentInfoList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishOfflineBidEvaluationResult(PurchaseTenderProjectEvaInfo evaInfo, List<PurchaseTenderOfflineBidEvaSupplierRecord> bidEvaSupplierRecordList, List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfoList) {

        // All checks run before anything is written. Evaluation price and quote are needed only
        // for the post-trial check type; a total score is needed in every case.
        for (PurchaseTenderOfflineBidEvaSupplierRecord bidEvaSupplierRecord : bidEvaSupplierRecordList) {
            if (SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(TenderFlagInjectionContext.getTenderCheckType())) {
                Assert.isTrue(bidEvaSupplierRecord.getEvaPrice() != null, I18nUtil.translate("i18n_alert_UBuxOLVW_d5766dd", "评标价不能为空！"));
                Assert.isTrue(bidEvaSupplierRecord.getQuote() != null, I18nUtil.translate("i18n_alert_suxOLVW_8249033f", "报价不能为空！"));
            }
            Assert.isTrue(bidEvaSupplierRecord.getTotalScore() != null, I18nUtil.translate("i18n_alert_MkszxOLVW_82aabdae", "汇总得分不能为空！"));

        }
        // The status is set before saving, so it is persisted by the save or edit below.
        evaInfo.setEvaStatus("1");
        // A blank id means the evaluation has not been stored yet, so it is created; otherwise the
        // existing one is replaced.
        if (StringUtils.isBlank(evaInfo.getId())) {
            saveOfflineBidEvaluationResult(evaInfo, bidEvaSupplierRecordList, evaBidAttachmentInfoList);
        } else {
            editOfflineBidEvaluationResult(evaInfo, bidEvaSupplierRecordList, evaBidAttachmentInfoList);
        }

        // Collectors.toMap throws IllegalStateException if two flagged rows share a supplier
        // account. These maps are built after the insert step, so they use the normalised invalid
        // and candidate values.
        Map<String, PurchaseTenderOfflineBidEvaSupplierRecord> invalidSupplierRecordMap =
                bidEvaSupplierRecordList.stream().filter(bidEvaSupplierRecord -> "1".equals(bidEvaSupplierRecord.getInvalid())).collect(Collectors.toMap(PurchaseTenderOfflineBidEvaSupplierRecord::getSupplierAccount, Function.identity()));
        Map<String, PurchaseTenderOfflineBidEvaSupplierRecord> candidateSupplierRecordMap =
                bidEvaSupplierRecordList.stream().filter(bidEvaSupplierRecord -> "1".equals(bidEvaSupplierRecord.getCandidate())).collect(Collectors.toMap(PurchaseTenderOfflineBidEvaSupplierRecord::getSupplierAccount, Function.identity()));
        List<TenderProjectSupplier> tenderProjectSupplier = tenderProjectSupplierService.getDecryptSupplier(evaInfo.getSubpackageId(), null, null);
        // Invalid takes precedence. An invalid supplier is only marked invalid and never
        // shortlisted. Suppliers with no matching record are written back unchanged.
        for (TenderProjectSupplier supplier : tenderProjectSupplier) {
            PurchaseTenderOfflineBidEvaSupplierRecord bidEvaSupplierRecord = invalidSupplierRecordMap.get(supplier.getSupplierAccount());
            if (bidEvaSupplierRecord != null) {
                supplier.setInvalid("1");
                continue;
            }
            bidEvaSupplierRecord = candidateSupplierRecordMap.get(supplier.getSupplierAccount());
            if (bidEvaSupplierRecord != null) {
                TenderOperationFieldUtils.setFieldValue(supplier,"1", "shortlisted");
            }
        }
        tenderProjectSupplierService.updateBatchById(tenderProjectSupplier);
        // One new winning candidate is built per candidate record, copying its price, score and
        // quote.
        List<PurchaseTenderProjectBidWinningCandidate> bidWinningCandidateList = new ArrayList<>();
        for (PurchaseTenderOfflineBidEvaSupplierRecord supplierRecord : candidateSupplierRecordMap.values()) {
            PurchaseTenderProjectBidWinningCandidate bidWinningCandidate = new PurchaseTenderProjectBidWinningCandidate();
            bidWinningCandidate.setSupplierAccount(supplierRecord.getSupplierAccount());
            bidWinningCandidate.setSupplierName(supplierRecord.getSupplierName());
            bidWinningCandidate.setEvaInfoId(evaInfo.getId());
            bidWinningCandidate.setEvaPrice(supplierRecord.getEvaPrice());
            bidWinningCandidate.setTotalScore(supplierRecord.getTotalScore());
            bidWinningCandidate.setQuote(supplierRecord.getQuote());
            bidWinningCandidate.setSubpackageId(evaInfo.getSubpackageId());
            bidWinningCandidate.setTenderProjectId(evaInfo.getTenderProjectId());
            bidWinningCandidate.setCandidateStatus(PurchaseTenderProjectBidWinningCandidateStatusEnum.NEW.getValue());
            bidWinningCandidate.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
            bidWinningCandidate.setProcessType(TenderFlagInjectionContext.getTenderProcessType());
            bidWinningCandidate.setCurrentStep(TenderFlagInjectionContext.getTenderCurrentStep());

            bidWinningCandidateList.add(bidWinningCandidate);
        }
        // Existing candidates for this evaluation are removed first, so publishing again does not
        // leave duplicates.
        bidWinningCandidateService.deleteByMainId(evaInfo.getId());
        bidWinningCandidateService.saveBatch(bidWinningCandidateList, 1000);

        // The "end of evaluation" status is pushed after the "evaluating" status sent during the
        // insert step, so the subpackage ends in the final state.
        Integer subpackageStatus = TenderOperationFieldUtils.getEndEvaBidSubpackageStatus();
        TenderWriteBackSubpackageInfoEventDTO eventDTO = TenderWriteBackSubpackageInfoEventDTO.builder()
                .event(evaInfo)
                .subpackageId(evaInfo.getSubpackageId())
                .subpackageStatus(subpackageStatus + "")
                .build();
        PushEventUtils.updateSubpackageInfo(eventDTO);
        if (CollectionUtil.isNotEmpty(evaBidAttachmentInfoList)) {
            // Attachment rows are copied into archive DTOs. The DTO id is replaced with the stored
            // attachment id, so the archive refers to the file itself rather than the info row.
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = evaBidAttachmentInfoList.stream().map(evaBidAttachmentInfo -> {
                PurchaseAttachmentDTO purchaseAttachmentDTO =
                        SysUtil.copyProperties(evaBidAttachmentInfo, PurchaseAttachmentDTO.class);
                purchaseAttachmentDTO.setId(evaBidAttachmentInfo.getAttachmentId());
                return purchaseAttachmentDTO;
            }).collect(Collectors.toList());
            ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentDTOS, evaInfo.getId(), evaInfo.getSubpackageId(), evaInfo.getSubpackageId(), TenderProjectArchiveAttachmentEnum.EVA_RECORD_PREFIX.getValue());
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void downloadWord(String id, HttpServletRequest request, HttpServletResponse response) {
        // Renders the stored HTML content as a PDF, uploads it to object storage, and links it as
        // a new attachment in place of any earlier one.
        PurchaseTenderProjectEvaBidAttachmentInfo evaAttachmentInfo = evaBidAttachmentInfoService.getById(id);
        String html = evaAttachmentInfo.getContent();
        if (StringUtils.isBlank(html)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_CcxOLVW_60c5e69d", "内容不能为空！"));
        }
        log.info("招标html" + html);
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(evaAttachmentInfo.getSubpackageId());
        String fileName = subpackageInfo.getSubpackageName();
        // Collectors.toMap throws if the dictionary returns a value twice. An unknown file type
        // leaves the type text out of the name.
        List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("tenderEvaFileType", TenantContext.getTenant());
        Map<String, DictDTO> dictMaps = dictDTOList.stream().collect(Collectors.toMap(DictDTO::getValue, Function.identity()));
        DictDTO dictDTO = dictMaps.get(evaAttachmentInfo.getFileType());
        if (dictDTO != null) {
            fileName = fileName + "_" + dictDTO.getText();
        }
        // The 14-digit timestamp is used both in the file name and as the folder name. The result
        // is "<subpackage>_<type><timestamp>.pdf" under /files/<tenant>/<timestamp>/.
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        String nowday = dtf.format(time);
        fileName = fileName + nowday;
        fileName = fileName + ".pdf";
        String filePathParent = File.separator + "files" +
                File.separator + TenantContext.getTenant() + File.separator + nowday;

        String filePath = filePathParent + File.separator + fileName;
        // Windows separators are turned into "/", so the storage path looks the same on every
        // host.
        if (filePathParent.contains("\\")) {
            filePathParent = filePathParent.replace("\\", "/");
            filePath = filePath.replace("\\", "/");
        }
        byte[] outByteArray = new byte[0];
        outByteArray = HtmlToPdfUtil.htmlToPdf(html, fileName, true, "", null);

        // The upload happens before the old attachment is deleted, so a failed conversion or
        // upload leaves the previous file in place.
        invokeBaseRpcService.uploadFiles(outByteArray, filePath, fileName, "oss");

        if (StringUtils.isNotBlank(evaAttachmentInfo.getAttachmentId())) {
            invokeBaseRpcService.deletePurchaseAttachmentByBatchId(Arrays.asList(evaAttachmentInfo.getAttachmentId()));
        }
        //保存附件信息
        PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
        // A new id is generated here, not taken from storage, so the info row can be linked to the
        // new attachment right after the insert.
        purchaseAttachmentDTO.setId(IdWorker.getIdStr());
        purchaseAttachmentDTO.setBusinessType("tender");
        purchaseAttachmentDTO.setHeadId(evaAttachmentInfo.getEvaInfoId());
        purchaseAttachmentDTO.setFileType(evaAttachmentInfo.getFileType());
        purchaseAttachmentDTO.setSourceNumber(subpackageInfo.getSubpackageNumber());
        purchaseAttachmentDTO.setActionRoutePath("/srm/bidder/BidEvaluationManagerList");
        purchaseAttachmentDTO.setFileName(fileName);
        purchaseAttachmentDTO.setFilePath(filePath);
        purchaseAttachmentDTO.setSaveType("oss");
        purchaseAttachmentDTO.setUploadElsAccount(SysUtil.getLoginUser().getElsAccount());
        purchaseAttachmentDTO.setUploadSubAccount(SysUtil.getLoginUser().getSubAccount());
        // The size is the byte length of the generated PDF.
        purchaseAttachmentDTO.setFileSize(String.valueOf(outByteArray.length));
        invokeBaseRpcService.insertPurchaseAttachment(purchaseAttachmentDTO);
        evaAttachmentInfo.setFileName(fileName);
        evaAttachmentInfo.setAttachmentId(purchaseAttachmentDTO.getId());
        evaBidAttachmentInfoService.updateById(evaAttachmentInfo);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveEvaAttachmentInfo(PurchaseTenderProjectEvaBidAttachmentInfo attachmentInfo) {
        evaBidAttachmentInfoService.saveOrUpdate(attachmentInfo);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteEvaAttachmentInfo(String id) {
        // The linked attachment is deleted first, then the info row.
        PurchaseTenderProjectEvaBidAttachmentInfo bidAttachmentInfo = evaBidAttachmentInfoService.getById(id);
        invokeBaseRpcService.deletePurchaseAttachmentByBatchId(Arrays.asList(bidAttachmentInfo.getAttachmentId()));
        evaBidAttachmentInfoService.deleteById(bidAttachmentInfo.getId());
    }
}
