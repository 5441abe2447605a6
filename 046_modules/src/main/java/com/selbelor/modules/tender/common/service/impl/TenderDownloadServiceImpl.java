/*
 * Turns tender notice or evaluation HTML into a stored PDF attachment. downloadPDF maps the
 * business type string to an enum. It then uses buildTenderAttachment to gather the HTML, the
 * owning subpackage, the file type and any earlier attachment id. It renders the PDF, uploads it
 * to OSS through the file RPC service, deletes the earlier attachment and inserts a new attachment
 * record. For evaluation attachments it also links the new record back to the evaluation row; the
 * builder methods differ only in where they read content and attachment data.
 */
package com.selbelor.modules.tender.common.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * <p>
 * 描述 标书下载实现
 * <p>
 */
@Slf4j
@Service
public class TenderDownloadServiceImpl implements TenderDownloadService {
    @Autowired
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
    @Autowired
    private PurchaseTenderProjectEvaBidAttachmentInfoService evaBidAttachmentInfoService;
    @Autowired
    private BidWinningAffirmNoInformService bidWinningAffirmNoInformService;
    @Autowired
    private BidWinningAffirmInformService bidWinningAffirmInformService;
    /**
     * Runs inside an SrmTransaction that rolls back on RuntimeException, which includes the
     * assertion and business exceptions raised below.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void downloadPDF(String id, String businessType, HttpServletRequest request, HttpServletResponse response) {

        TenderDownloadBusinessTypeEnum tenderDownloadBusinessTypeEnum = TenderDownloadBusinessTypeEnum.getTenderDownloadBusinessTypeEnum(businessType);
        // An unrecognised business type yields null here, and Assert.notNull then throws
        // IllegalArgumentException with the translated message.
        Assert.notNull(tenderDownloadBusinessTypeEnum, I18nUtil.translate("i18n_alert_uhtkW_8806a13b","非法操作!"));

        //根据业务类型获取 业务数据
        TenderAttachmentVO tenderAttachmentVO = buildTenderAttachment(tenderDownloadBusinessTypeEnum, id);
        String html = tenderAttachmentVO.getContent();
        // Blank HTML is rejected before any file work, so no empty PDF is uploaded or recorded.
        if (StrUtil.isBlank(html)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_CcxOLVW_60c5e69d","内容不能为空！"));
        }
        log.info("招标html"+html);
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(tenderAttachmentVO.getSubpackageId());

        //处理文件名
        String fileName = subpackageInfo.getSubpackageName();
        // The name is the subpackage name, an optional "_" plus the file type's dictionary text, a
        // yyyyMMddHHmmss stamp and ".pdf". For example, "LotA" with text "Report" gives
        // "LotA_Report", then the 14-digit stamp, then ".pdf".
        if (StrUtil.isNotBlank(tenderAttachmentVO.getFileTypeDictText())) {
            fileName = fileName+"_"+tenderAttachmentVO.getFileTypeDictText();
        }
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        // The same stamp names both the file and its parent folder, so PDFs generated in the same
        // second for a tenant share one folder.
        String nowday = dtf.format(time);
        fileName = fileName + nowday;
        fileName = fileName + ".pdf";
        //生成文件存储路径
        String filePathParent = File.separator + "files" + File.separator + TenantContext.getTenant() + File.separator + nowday;
        String filePath = filePathParent + File.separator + fileName;
        // On Windows File.separator is a backslash, so both paths are converted to forward slashes
        // before being used as storage keys.
        if (filePathParent.contains("\\")) {
            filePathParent = filePathParent.replace("\\", "/");
            filePath = filePath.replace("\\", "/");
        }
        byte[] outByteArray = new byte[0];

        //生成pdf文件
        outByteArray = HtmlToPdfUtil.htmlToPdf(html, fileName, true, "", null);

        //上传文件到oss
        FileRpcService fileRpcService = (FileRpcService) SrmRpcUtil.getExecuteServiceImpl(FileRpcService.class);
        // The upload happens before the old attachment is deleted, so a failed upload leaves the
        // previous attachment in place.
        fileRpcService.uploadFiles(outByteArray, filePath, fileName, "oss");
        //删除原来的文件
        if (StrUtil.isNotBlank(tenderAttachmentVO.getAttachmentId())) {
            PurchaseAttachmentRpcService purchaseAttachmentRpcService = (PurchaseAttachmentRpcService) SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
            purchaseAttachmentRpcService.deleteByBatchId(Arrays.asList(tenderAttachmentVO.getAttachmentId()));
        }
        // 生成正式附件
        PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
        // A fresh id is generated, so each download inserts a new attachment record instead of
        // updating the old one.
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
        // The stored size is the PDF byte count written as a string.
        purchaseAttachmentDTO.setFileSize(String.valueOf(outByteArray.length));
        PurchaseAttachmentRpcService purchaseAttachmentRpcService = (PurchaseAttachmentRpcService) SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
        purchaseAttachmentRpcService.insert(purchaseAttachmentDTO);

        // 按照业务类型做业务处理
        if (TenderDownloadBusinessTypeEnum.EVA_BIDDING_ATTACHMENT.getValue().equals(tenderDownloadBusinessTypeEnum.getValue())) {
            PurchaseTenderProjectEvaBidAttachmentInfo evaAttachmentInfo = new PurchaseTenderProjectEvaBidAttachmentInfo();
            evaAttachmentInfo.setId(tenderAttachmentVO.getId());
            evaAttachmentInfo.setFileName(fileName);
            evaAttachmentInfo.setAttachmentId(purchaseAttachmentDTO.getId());
            evaBidAttachmentInfoService.updateById(evaAttachmentInfo);
        }
    }

    /**
     * Each of the three supported constants has its own builder, and any other constant yields
     * null.
     */
    private TenderAttachmentVO buildTenderAttachment(TenderDownloadBusinessTypeEnum tenderDownloadBusinessTypeEnum, String businessId) {

        switch (tenderDownloadBusinessTypeEnum) {
            case EVA_BIDDING_ATTACHMENT:
                return buildTenderAttachmentByEvaBidding(businessId);
            case BID_WINNING_AFFIRM_INFORM_ATTACHMENT: return buildTenderAttachmentByBidWinningAffirmInform(businessId);
            case BID_WINNING_AFFIRM_NOINFORM_ATTACHMENT: return buildTenderAttachmentByBidWinningAffirmNoInform(businessId);
            default:
                break;

        }

        return null;
    }

    /**
     * 构建评标相关附件信息
     *
     * @param businessId
     * @return
     */
    private TenderAttachmentVO buildTenderAttachmentByEvaBidding(String businessId) {
        PurchaseTenderProjectEvaBidAttachmentInfo evaAttachmentInfo = evaBidAttachmentInfoService.getById(businessId);
        // For evaluation, the VO id is the evaluation row id and headId is its evaluation info id.
        // These become the row updated and the attachment head in downloadPDF.
        TenderAttachmentVO tenderAttachmentVO = TenderAttachmentVO.builder().attachmentId(evaAttachmentInfo.getAttachmentId()).content(evaAttachmentInfo.getContent()).headId(evaAttachmentInfo.getEvaInfoId()).subpackageId(evaAttachmentInfo.getSubpackageId()).fileType(evaAttachmentInfo.getFileType()).id(evaAttachmentInfo.getId()).build();
        //查询配置的字典表
        BaseRpcService baseRpcService = (BaseRpcService) SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        // Collectors.toMap has no merge function here, so two dictionary items with the same value
        // raise IllegalStateException.
        List<DictDTO> dictDTOList = baseRpcService.queryDictItemsByCode("tenderEvaFileType",TenantContext.getTenant());
        Map<String,DictDTO> dictMaps = dictDTOList.stream().collect(Collectors.toMap(DictDTO::getValue,Function.identity()));
        DictDTO dictDTO = dictMaps.get(evaAttachmentInfo.getFileType());
        // With no matching dictionary item, the file name omits the "_" segment.
        if (dictDTO != null) {
            tenderAttachmentVO.setFileTypeDictText(dictDTO.getText());
        }
        return tenderAttachmentVO;
    }

    /**
     * 构建中标不通知内容
     * @param businessId
     * @return
     */
    private TenderAttachmentVO buildTenderAttachmentByBidWinningAffirmNoInform(String businessId) {

        BidWinningAffirmNoInformItemVO bidWinningAffirmNoInformItemVO = bidWinningAffirmNoInformService.queryItemByItemId(businessId);

        List<PurchaseAttachmentDTO> purchaseAttachmentDemandDTOList = bidWinningAffirmNoInformItemVO.getPurchaseAttachmentDemandDTOList();
        PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
        // Only the first demand attachment is used. With none, the empty DTO leaves attachment id,
        // file type and VO id null, so downloadPDF skips the delete step.
        if (CollectionUtil.isNotEmpty(purchaseAttachmentDemandDTOList)) {
            purchaseAttachmentDTO = purchaseAttachmentDemandDTOList.get(0);
        }
        // Unlike the evaluation case, both attachmentId and id are the existing attachment's id,
        // while headId is the notice item's id.
        TenderAttachmentVO tenderAttachmentVO = TenderAttachmentVO.builder().attachmentId(purchaseAttachmentDTO.getId()).content(bidWinningAffirmNoInformItemVO.getNoticeContent()).headId(bidWinningAffirmNoInformItemVO.getId()).subpackageId(bidWinningAffirmNoInformItemVO.getSubpackageId()).fileType(purchaseAttachmentDTO.getFileType()).id(purchaseAttachmentDTO.getId()).build();
        return tenderAttachmentVO;
    }

    /**
     * 构建中标确认通知内容
     * @param businessId
     * @return
     */
    private TenderAttachmentVO buildTenderAttachmentByBidWinningAffirmInform(String businessId) {

        // Same shape as the no-inform builder, reading the notice content and the first attachment
        // from the confirmation item instead.
        BidWinningAffirmItemVo bidWinningAffirmItemVo = bidWinningAffirmInformService.queryByBidWinningAffirmItemId(businessId);
        List<PurchaseAttachmentDTO> purchaseAttachmentDemandDTOList = bidWinningAffirmItemVo.getPurchaseAttachmentDemandDTOList();
        PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
        if (CollectionUtil.isNotEmpty(purchaseAttachmentDemandDTOList)) {
            purchaseAttachmentDTO = purchaseAttachmentDemandDTOList.get(0);
        }
        TenderAttachmentVO tenderAttachmentVO = TenderAttachmentVO.builder().attachmentId(purchaseAttachmentDTO.getId()).content(bidWinningAffirmItemVo.getNoticeContent()).headId(bidWinningAffirmItemVo.getId()).subpackageId(bidWinningAffirmItemVo.getSubpackageId()).fileType(purchaseAttachmentDTO.getFileType()).id(purchaseAttachmentDTO.getId()).build();
        return tenderAttachmentVO;
    }
}
