/*
 * Renders a tender document to PDF, stores it and records it as an attachment. downloadPDF
 * resolves the business type and asks one of three builders for a TenderAttachmentVO holding the
 * HTML, subpackage id, previous attachment id and file type. It converts the HTML to PDF, uploads
 * it and replaces the previous attachment record with a new one. For evaluation attachments it
 * also points the evaluation row at the new record. The builders differ only in where those fields
 * come from: evaluation attachment rows or bid-winning notice items.
 */
package com.selbelor.modules.tender.common.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmInformService;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmNoInformService;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmItemVo;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmNoInformItemVO;
import com.selbelor.modules.tender.common.enumerate.TenderDownloadBusinessTypeEnum;
import com.selbelor.modules.tender.common.service.TenderDownloadService;
import com.selbelor.modules.tender.common.vo.TenderAttachmentVO;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaBidAttachmentInfo;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaBidAttachmentInfoService;
import com.selbelor.modules.tender.evaluation.utils.HtmlToPdfUtil;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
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

/**
 * @Description 招投标-通用下载业务接口实现
 */
@Service
public class TenderDownloadServiceImpl implements TenderDownloadService {
    private static final Logger log = LoggerFactory.getLogger(TenderDownloadServiceImpl.class);
    @Autowired
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
    @Autowired
    private PurchaseTenderProjectEvaBidAttachmentInfoService evaBidAttachmentInfoService;
    @Autowired
    private BidWinningAffirmNoInformService bidWinningAffirmNoInformService;
    @Autowired
    private BidWinningAffirmInformService bidWinningAffirmInformService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void downloadPDF(String id, String businessType, HttpServletRequest request, HttpServletResponse response) {
        // An unknown businessType gives null, and Assert.notNull then throws
        // IllegalArgumentException with the translated message before any data is read.
        TenderDownloadBusinessTypeEnum tenderDownloadBusinessTypeEnum = TenderDownloadBusinessTypeEnum.getTenderDownloadBusinessTypeEnum(businessType);
        Assert.notNull(tenderDownloadBusinessTypeEnum, I18nUtil.translate("i18n_alert_uhtkW_8806a13b", "非法操作!"));
        // 获取业务数据
        TenderAttachmentVO tenderAttachmentVO = buildTenderAttachment(tenderDownloadBusinessTypeEnum, id);
        // Blank HTML stops the call before a file name is built or anything is uploaded.
        String html = tenderAttachmentVO.getContent();
        if (StringUtils.isBlank(html)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_CcxOLVW_60c5e69d", "内容不能为空！"));
        }
        log.info("招标html" + html);

        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(tenderAttachmentVO.getSubpackageId());
        // The name is the subpackage name, then "_" plus the file-type text when one was found,
        // then a 14-digit yyyyMMddHHmmss timestamp and ".pdf"; subpackage "P1" with text "Report"
        // gives "P1_Report", the timestamp, then ".pdf".
        String fileName = subpackageInfo.getSubpackageName();
        if (StringUtils.isNotBlank(tenderAttachmentVO.getFileTypeDictText())) {
            fileName += "_" + tenderAttachmentVO.getFileTypeDictText();
        }
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        String nowday = dtf.format(time);
        fileName += nowday;
        fileName += ".pdf";
        // Files go under files/<tenant>/<timestamp>, using the same timestamp as the file name, so
        // the folder and name of one call agree.
        String filePathParent = File.separator + "files" + File.separator + TenantContext.getTenant() + File.separator + nowday;
        String filePath = filePathParent + File.separator + fileName;
        // 处理存储路径中的斜杠
        if (filePathParent.contains("\\")) {
            filePathParent = filePathParent.replace("\\", "/");
            filePath = filePath.replace("\\", "/");
        }

        // 模板转pdf
        byte[] outByteArray = new byte[0];
        // The returned bytes are both uploaded and measured for the recorded file size.
        outByteArray = HtmlToPdfUtil.htmlToPdf(html, fileName, true, "", null);
        // 上传附件到OSS
        invokeBaseRpcService.uploadFiles(outByteArray, filePath, fileName, "oss");
        // The previous attachment record is deleted only after the new file is uploaded, and only
        // when the builder found one.
        if (StringUtils.isNotBlank(tenderAttachmentVO.getAttachmentId())) {
            // 删除之前的附件
            invokeBaseRpcService.deletePurchaseAttachmentByBatchId(Arrays.asList(tenderAttachmentVO.getAttachmentId()));
        }
        // 保存附件到附件表
        PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
        // The id is generated here rather than by the insert so it can also be written back to the
        // evaluation row below.
        purchaseAttachmentDTO.setId(IdWorker.getIdStr());
        purchaseAttachmentDTO.setBusinessType("tender");
        purchaseAttachmentDTO.setHeadId(tenderAttachmentVO.getHeadId());
        purchaseAttachmentDTO.setFileType(tenderAttachmentVO.getFileType());
        purchaseAttachmentDTO.setSourceNumber(subpackageInfo.getSubpackageNumber());
        purchaseAttachmentDTO.setActionRoutePath(tenderDownloadBusinessTypeEnum.getActionRoutePath());
        purchaseAttachmentDTO.setFileName(fileName);
        purchaseAttachmentDTO.setFilePath(filePath);
        purchaseAttachmentDTO.setSaveType("oss");
        purchaseAttachmentDTO.setUploadElsAccount(SysUtil.getLoginUser().getElsAccount());
        purchaseAttachmentDTO.setUploadSubAccount(SysUtil.getLoginUser().getSubAccount());
        // Size is the PDF length in bytes, stored as a string.
        purchaseAttachmentDTO.setFileSize(String.valueOf(outByteArray.length));
        invokeBaseRpcService.insertPurchaseAttachment(purchaseAttachmentDTO);
        // Only evaluation attachments have their source row updated; the update entity carries
        // just id, fileName and the new attachment id.
        if (TenderDownloadBusinessTypeEnum.EVA_BIDDING_ATTACHMENT.getValue().equals(tenderDownloadBusinessTypeEnum.getValue())) {
            PurchaseTenderProjectEvaBidAttachmentInfo evaAttachmentInfo = new PurchaseTenderProjectEvaBidAttachmentInfo();
            evaAttachmentInfo.setId(tenderAttachmentVO.getId());
            evaAttachmentInfo.setFileName(fileName);
            evaAttachmentInfo.setAttachmentId(purchaseAttachmentDTO.getId());
            evaBidAttachmentInfoService.updateById(evaAttachmentInfo);
        }
    }

    /**
     * Maps each business type to its builder; a type without a case yields null.
     */
    private TenderAttachmentVO buildTenderAttachment(TenderDownloadBusinessTypeEnum tenderDownloadBusinessTypeEnum, String businessId) {
        switch (tenderDownloadBusinessTypeEnum) {
            case EVA_BIDDING_ATTACHMENT:
                return this.buildTenderAttachmentByEvaBidding(businessId);
            case BID_WINNING_AFFIRM_INFORM_ATTACHMENT:
                return this.buildTenderAttachmentByBidWinningAffirmInform(businessId);
            case BID_WINNING_AFFIRM_NOINFORM_ATTACHMENT:
                return this.buildTenderAttachmentByBidWinningAffirmNoInform(businessId);
            default:
                return null;
        }
    }

    /**
     * headId is the evaluation info id, and id is this attachment row's own id, which downloadPDF
     * uses for the write-back. The file-type text comes from the tenant's tenderEvaFileType
     * dictionary.
     */
    private TenderAttachmentVO buildTenderAttachmentByEvaBidding(String businessId) {
        PurchaseTenderProjectEvaBidAttachmentInfo evaAttachmentInfo = evaBidAttachmentInfoService.getById(businessId);
        TenderAttachmentVO tenderAttachmentVO = TenderAttachmentVO.builder()
                .attachmentId(evaAttachmentInfo.getAttachmentId())
                .content(evaAttachmentInfo.getContent())
                .headId(evaAttachmentInfo.getEvaInfoId())
                .subpackageId(evaAttachmentInfo.getSubpackageId())
                .fileType(evaAttachmentInfo.getFileType())
                .id(evaAttachmentInfo.getId())
                .build();
        List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("tenderEvaFileType", TenantContext.getTenant());
        // toMap throws if the dictionary holds two items with the same value. A file type missing
        // from the dictionary leaves the dictionary text unset.
        Map<String, DictDTO> dictMaps = dictDTOList.stream().collect(Collectors.toMap(DictDTO::getValue, Function.identity()));
        DictDTO dictDTO = dictMaps.get(evaAttachmentInfo.getFileType());
        if (dictDTO != null) {
            tenderAttachmentVO.setFileTypeDictText(dictDTO.getText());
        }
        return tenderAttachmentVO;
    }

    /**
     * Treats the first attachment in the item's demand list as the one to replace; with a null or
     * empty list, a blank DTO leaves attachmentId, fileType and id null, so downloadPDF deletes
     * nothing. No dictionary text is set, so the file name has no type suffix.
     */
    private TenderAttachmentVO buildTenderAttachmentByBidWinningAffirmNoInform(String businessId) {
        BidWinningAffirmNoInformItemVO bidWinningAffirmNoInformItemVO = bidWinningAffirmNoInformService.queryItemByItemId(businessId);
        List<PurchaseAttachmentDTO> purchaseAttachmentDemandDTOList = bidWinningAffirmNoInformItemVO.getPurchaseAttachmentDemandDTOList();
        PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
        if (CollectionUtil.isNotEmpty(purchaseAttachmentDemandDTOList)) {
            purchaseAttachmentDTO = purchaseAttachmentDemandDTOList.get(0);
        }
        TenderAttachmentVO tenderAttachmentVO = TenderAttachmentVO.builder()
                .attachmentId(purchaseAttachmentDTO.getId())
                .content(bidWinningAffirmNoInformItemVO.getNoticeContent())
                .headId(bidWinningAffirmNoInformItemVO.getId())
                .subpackageId(bidWinningAffirmNoInformItemVO.getSubpackageId())
                .fileType(purchaseAttachmentDTO.getFileType())
                .id(purchaseAttachmentDTO.getId())
                .build();
        return tenderAttachmentVO;
    }

    /**
     * Same shape as the no-inform builder but reads the informed bid-winning item: first demand
     * attachment if any, notice content as the HTML, item id as headId.
     */
    private TenderAttachmentVO buildTenderAttachmentByBidWinningAffirmInform(String businessId) {
        BidWinningAffirmItemVo bidWinningAffirmItemVo = bidWinningAffirmInformService.queryByBidWinningAffirmItemId(businessId);
        List<PurchaseAttachmentDTO> purchaseAttachmentDemandDTOList = bidWinningAffirmItemVo.getPurchaseAttachmentDemandDTOList();
        PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
        if (CollectionUtil.isNotEmpty(purchaseAttachmentDemandDTOList)) {
            purchaseAttachmentDTO = purchaseAttachmentDemandDTOList.get(0);
        }
        TenderAttachmentVO tenderAttachmentVO = TenderAttachmentVO.builder()
                .attachmentId(purchaseAttachmentDTO.getId())
                .content(bidWinningAffirmItemVo.getNoticeContent())
                .headId(bidWinningAffirmItemVo.getId())
                .subpackageId(bidWinningAffirmItemVo.getSubpackageId())
                .fileType(purchaseAttachmentDTO.getFileType())
                .id(purchaseAttachmentDTO.getId())
                .build();
        return tenderAttachmentVO;
    }
}
