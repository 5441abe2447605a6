/*
 * Manages the tender subpackages (sections) of a purchase tender project: it reads and updates
 * subpackage rows through the mapper, writes schedule and status fields back from clarification or
 * notice events, and moves a subpackage through its open-bid status. Opening a bid also auto-signs
 * and auto-decrypts the suppliers who responded, broadcasts the entity over a websocket and
 * messages the suppliers. The price-opening summary is built only from decrypted suppliers'
 * quotes, and exportData turns it into rows plus a merge-size map that both the Excel and the PDF
 * export read. Many methods read check type, process type and current step from
 * TenderFlagInjectionContext, so that thread context must be filled before they are called. Paged
 * project views and tab counts join mapper aggregates with supplier data and a status dictionary.
 */
package com.selbelor.modules.tender.project.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.poi.excel.ExcelWriter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.tender.attachment.entity.CustomColumnModel;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.entity.SaleTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.enumerate.BidLetterFormatQuoteTypeEnum;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderBidLetterFormatGroupService;
import com.selbelor.modules.tender.attachment.service.SaleTenderQuoteMaterialService;
import com.selbelor.modules.tender.attachment.vo.SaleQuoteMaterialDataVO;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderClarificationInfo;
import com.selbelor.modules.tender.column.utils.DictColumnTranslateUtils;
import com.selbelor.modules.tender.common.event.TenderWriteBackSubpackageInfoEventDTO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.FastJsonUtils;
import com.selbelor.modules.tender.common.utils.TenderOperationFieldUtils;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeItem;
import com.selbelor.modules.tender.notice.enumerate.PurchaseTenderNoticeStatusEnum;
import com.selbelor.modules.tender.notice.enumerate.PurchaseTenderNoticeTypeEnum;
import com.selbelor.modules.tender.notice.vo.PurchaseTenderNoticeHeadVO;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoRecords;
import com.selbelor.modules.tender.openbid.enumerate.PurchaseOpenBidStatusEnum;
import com.selbelor.modules.tender.openbid.job.TenderJobUtil;
import com.selbelor.modules.tender.openbid.service.PurchaseTenderProjectOpenInfoRecordsService;
import com.selbelor.modules.tender.openbid.service.PurchaseTenderProjectOpenSettingHeadService;
import com.selbelor.modules.tender.openbid.vo.PurchaseOpenSettingHeadVO;
import com.selbelor.modules.tender.openbid.websocket.TenderOnlineWebSocket;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.mapper.PurchaseTenderProjectSubpackageInfoMapper;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadView;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectOpenInfoHeadVO;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;
import com.selbelor.modules.tender.sale.service.SaleTenderPriceOpeningsService;
import com.selbelor.modules.tender.sale.vo.SaleTenderPriceOpeningsVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * Inherits getById, updateById, updateBatchById and baseMapper from BaseServiceImpl, and mixes
 * those inherited calls with direct mapper queries in the methods below.
 */
@Service
public class PurchaseTenderProjectSubpackageInfoServiceImpl extends BaseServiceImpl<PurchaseTenderProjectSubpackageInfoMapper, PurchaseTenderProjectSubpackageInfo> implements PurchaseTenderProjectSubpackageInfoService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseTenderProjectSubpackageInfoServiceImpl.class);

    @Autowired
    @Lazy
    private TenderProjectSupplierService projectSupplierService;

    @Autowired
    @Lazy
    private SaleTenderQuoteMaterialService saleTenderQuoteMaterialService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectOpenInfoRecordsService projectOpenInfoRecordsService;

    @Autowired
    @Lazy
    private PurchaseTenderBidLetterFormatGroupService bidLetterFormatGroupService;

    @Autowired
    @Lazy
    private SaleTenderPriceOpeningsService saleTenderPriceOpeningsService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectOpenSettingHeadService projectOpenSettingHeadService;

    /**
     * Gives dictionary lookups for the tab counts; it is used only by queryTabsCount and
     * queryTabsCountByHomePage.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public List<PurchaseTenderProjectSubpackageInfo> selectByMainId(String id) {
        // Delegates to the mapper's head-id query, which returns every subpackage under one tender
        // project head.
        return baseMapper.selectByMainId(id);
    }

    @Override
    public List<PurchaseTenderProjectSubpackageInfo> selectBatchIds(List<String> ids) {
        // Used by the notice branch of updateByEvent to load all subpackages a notice names in one
        // query.
        return baseMapper.selectBatchIds(ids);
    }

    @Override
    public PurchaseTenderProjectSubpackageInfo selectById(String id) {

        // The id must exist: a missing row makes the mapper return null, and the status read on
        // the next line then fails with a NullPointerException.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = baseMapper.selectById(id);
        // 设置状态描述
        String statusDesc = TenderProjectSubpackageStatusEnum.getSubpackageStatusDesc(subpackageInfo.getStatus());
        // The description is derived from the numeric status code and set only on this returned
        // object, not saved.
        subpackageInfo.setStatusDesc(statusDesc);
        return subpackageInfo;
    }

    @Override
    public void delMain(String headId) {
        // Removes all subpackages of the given project head in one mapper call.
        baseMapper.deleteByMainId(headId);
    }

    /**
     * 事件更新标段状态
     * @param writeBackSubpackageInfo
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateByEvent(TenderWriteBackSubpackageInfoEventDTO writeBackSubpackageInfo) {
        // Dispatches on the runtime type of the wrapped event: clarification info updates schedule
        // times, a notice head updates every subpackage it lists, and any other event only writes
        // the status string onto the single subpackage id it carries.
        log.info("更新分包状态{}", JSON.toJSON(writeBackSubpackageInfo));
        Object event = writeBackSubpackageInfo.getEvent();
        if (event instanceof PurchaseTenderClarificationInfo) {
            PurchaseTenderClarificationInfo tenderClarificationInfo = (PurchaseTenderClarificationInfo) event;
            log.info("澄清答疑回写单据信息，开标时间{0}，澄清截止时间{1},递交截止时间{2}", tenderClarificationInfo.getOpenBiddingTime(), tenderClarificationInfo.getFileClarificationEndTime(), tenderClarificationInfo.getFileSubmitEndTime());
            PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = this.getById(tenderClarificationInfo.getSubpackageId());
            // Pre-trial clarifications touch only the pre-trial time fields, so the formal bid
            // schedule stays unchanged until a non-pre-trial clarification arrives.
            if (SubpackageInfoCheckTypeEnum.hasPreTrial(tenderClarificationInfo.getCheckType())) {
                purchaseTenderProjectSubpackageInfo.setPreOpenBiddingTime(tenderClarificationInfo.getOpenBiddingTime());
                purchaseTenderProjectSubpackageInfo.setPreFileClarificationEndTime(tenderClarificationInfo.getFileClarificationEndTime());
                purchaseTenderProjectSubpackageInfo.setPreFileSubmitEndTime(tenderClarificationInfo.getFileSubmitEndTime());
            } else {
                // For two-step subpackages the opening time goes to openBiddingTime; every other
                // process type, one-step included, stores it as resultOpenBiddingTime.
                if (SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(purchaseTenderProjectSubpackageInfo.getProcessType())) {
                    purchaseTenderProjectSubpackageInfo.setOpenBiddingTime(tenderClarificationInfo.getOpenBiddingTime());
                } else {
                    purchaseTenderProjectSubpackageInfo.setResultOpenBiddingTime(tenderClarificationInfo.getOpenBiddingTime());
                }
                purchaseTenderProjectSubpackageInfo.setFileClarificationEndTime(tenderClarificationInfo.getFileClarificationEndTime());
                purchaseTenderProjectSubpackageInfo.setFileSubmitEndTime(tenderClarificationInfo.getFileSubmitEndTime());
            }
            // The entity is loaded by id without a null check, so the clarification must refer to
            // an existing subpackage.
            updateById(purchaseTenderProjectSubpackageInfo);
        } else if (event instanceof PurchaseTenderNoticeHeadVO) {
            PurchaseTenderNoticeHeadVO purchaseTenderNoticeHeadVO = (PurchaseTenderNoticeHeadVO) event;
            List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList = purchaseTenderNoticeHeadVO.getPurchaseTenderNoticeItemList();
            // An empty item list leaves every subpackage untouched; a null list would fail here,
            // so the notice must carry an item list.
            if (purchaseTenderNoticeItemList.isEmpty()) {
                return;
            }
            // distinct() collapses notice items that name the same subpackage, so each subpackage
            // is loaded and updated once.
            List<String> subpackageIds = purchaseTenderNoticeItemList.stream().map(PurchaseTenderNoticeItem::getSubpackageId).distinct().collect(Collectors.toList());
            log.info("发布招标公告，更新{}项目状态", JSON.toJSON(subpackageIds));
            List<PurchaseTenderProjectSubpackageInfo> purchaseTenderProjectSubpackageInfos = this.selectBatchIds(subpackageIds);
            // Spring Assert throws IllegalArgumentException when nothing matches; it is a
            // RuntimeException, so it aborts the whole event.
            Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderProjectSubpackageInfos), I18nUtil.translate("i18n_field_dIxMKW_dfe46939", "项目不存在!"));
            // Only published notices copy the schedule; an unpublished change notice leaves the
            // subpackages as they are, and any other unpublished notice just sets status and
            // consortium bidding.
            if (PurchaseTenderNoticeStatusEnum.PUBLISHED.getValue().equals(purchaseTenderNoticeHeadVO.getNoticeStatus())) {
                // 设置标段参数
                buildPurchaseTenderProjectSubpackageInfoParam(purchaseTenderNoticeHeadVO, purchaseTenderProjectSubpackageInfos, writeBackSubpackageInfo.getSubpackageStatus());
            } else {
                //如果是变更公告，就不回写标段状态
                if (PurchaseTenderNoticeTypeEnum.hasChange(purchaseTenderNoticeHeadVO.getNoticeType())) {
                    return;
                }
                // 未发布结束标段
                purchaseTenderProjectSubpackageInfos.forEach(subpackageInfo -> {
                    // The status arrives as a string and is parsed here, so a non-numeric value
                    // throws NumberFormatException and nothing is saved.
                    subpackageInfo.setStatus(Integer.valueOf(writeBackSubpackageInfo.getSubpackageStatus()));
                    //共同投标
                    subpackageInfo.setConsortiumBidding(purchaseTenderNoticeHeadVO.getConsortiumBidding());
                });
            }
            // One batch update persists every subpackage changed by either branch above.
            updateBatchById(purchaseTenderProjectSubpackageInfos);
        } else {
            // Fallback for any other event type: loads by the DTO's own subpackage id and
            // overwrites only the status.
            PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = this.getById(writeBackSubpackageInfo.getSubpackageId());
            // 回写标段状态
            purchaseTenderProjectSubpackageInfo.setStatus(Integer.valueOf(writeBackSubpackageInfo.getSubpackageStatus()));
            updateById(purchaseTenderProjectSubpackageInfo);
        }
    }

    /**
     * 设置标段参数
     *
     * @param purchaseTenderNoticeHeadVO
     * @param purchaseTenderProjectSubpackageInfos
     * @param subPackageStatus
     */
    private void buildPurchaseTenderProjectSubpackageInfoParam(PurchaseTenderNoticeHeadVO purchaseTenderNoticeHeadVO,
                                                               List<PurchaseTenderProjectSubpackageInfo> purchaseTenderProjectSubpackageInfos,
                                                               String subPackageStatus) {
        // The notice type picks the field set: change notices copy the formal times and receipt,
        // pre-change notices copy the pre-trial times plus sign-up times, and every other type
        // also sets status, consortium bidding, margin data and sign-up type before splitting into
        // pre-notice or formal times.
        List<PurchaseTenderNoticeItem> purchaseTenderNoticeItems = purchaseTenderNoticeHeadVO.getPurchaseTenderNoticeItemList();
        // Keyed by subpackage id; the merge function (o1, o2) -> o1 keeps the first item when a
        // notice lists a subpackage twice, instead of throwing on the duplicate key.
        Map<String, PurchaseTenderNoticeItem> noticeItemMap = purchaseTenderNoticeItems.stream().collect(Collectors.toMap(PurchaseTenderNoticeItem::getSubpackageId, noticeItem -> noticeItem, (o1, o2) -> o1));
        purchaseTenderProjectSubpackageInfos.forEach(projectItem -> {
            if (PurchaseTenderNoticeTypeEnum.CHANGE_NOTICE.getValue().equals(purchaseTenderNoticeHeadVO.getNoticeType()) ||
                    PurchaseTenderNoticeTypeEnum.CHANGE_INVITATION_BID.getValue().equals(purchaseTenderNoticeHeadVO.getNoticeType())
            ) {
                projectItem.setSignUpBeginTime(purchaseTenderNoticeHeadVO.getSignUpBeginTime());
                projectItem.setSignUpEndTime(purchaseTenderNoticeHeadVO.getSignUpEndTime());
                projectItem.setBiddingBeginTime(purchaseTenderNoticeHeadVO.getBiddingBeginTime());
                projectItem.setBiddingEndTime(purchaseTenderNoticeHeadVO.getBiddingEndTime());
                projectItem.setFileClarificationEndTime(purchaseTenderNoticeHeadVO.getFileClarificationEndTime());
                projectItem.setFileSubmitEndTime(purchaseTenderNoticeHeadVO.getFileSubmitEndTime());
                projectItem.setReceipt(purchaseTenderNoticeHeadVO.getReceipt());
                // A one-step process stores the notice's opening time as resultOpenBiddingTime and
                // other process types store it as openBiddingTime, which matches the split used in
                // the clarification branch.
                if (SubpackageInfoProcessTypeEnum.ONE_STEP.getValue().equals(projectItem.getProcessType())) {
                    projectItem.setResultOpenBiddingTime(purchaseTenderNoticeHeadVO.getOpenBiddingTime());
                } else {
                    projectItem.setOpenBiddingTime(purchaseTenderNoticeHeadVO.getOpenBiddingTime());
                }
            } else {
                // Pre-change notices leave the formal schedule, status and margin untouched and
                // refresh only the pre-trial dates and the sign-up window.
                if (PurchaseTenderNoticeTypeEnum.PRE_CHANGE_NOTICE.getValue().equals(purchaseTenderNoticeHeadVO.getNoticeType())) {
                    projectItem.setPreBiddingBeginTime(purchaseTenderNoticeHeadVO.getBiddingBeginTime());
                    projectItem.setPreBiddingEndTime(purchaseTenderNoticeHeadVO.getBiddingEndTime());
                    projectItem.setPreFileClarificationEndTime(purchaseTenderNoticeHeadVO.getFileClarificationEndTime());
                    projectItem.setPreFileSubmitEndTime(purchaseTenderNoticeHeadVO.getFileSubmitEndTime());
                    projectItem.setPreOpenBiddingTime(purchaseTenderNoticeHeadVO.getOpenBiddingTime());
                    projectItem.setSignUpBeginTime(purchaseTenderNoticeHeadVO.getSignUpBeginTime());
                    projectItem.setSignUpEndTime(purchaseTenderNoticeHeadVO.getSignUpEndTime());
                } else {
                    projectItem.setStatus(Integer.valueOf(subPackageStatus));
                    projectItem.setConsortiumBidding(purchaseTenderNoticeHeadVO.getConsortiumBidding());
                    projectItem.setSignUpBeginTime(purchaseTenderNoticeHeadVO.getSignUpBeginTime());
                    projectItem.setSignUpEndTime(purchaseTenderNoticeHeadVO.getSignUpEndTime());
                    // Each subpackage in the list was loaded from the ids of these notice items,
                    // so this lookup finds an item and the margin reads below have a source.
                    PurchaseTenderNoticeItem purchaseTenderNoticeItem = noticeItemMap.get(projectItem.getId());
                    SubpackageInfoCheckTypeEnum.hasPreTrial(projectItem.getCheckType());
                    // Margin collection type, margin and virtual account come from the
                    // per-subpackage notice item, while times and sign-up type come from the
                    // notice head shared by all subpackages.
                    projectItem.setMarginCollectionType(purchaseTenderNoticeItem.getMarginCollectionType());
                    projectItem.setMargin(purchaseTenderNoticeItem.getMargin());
                    projectItem.setVirtualAccount(purchaseTenderNoticeItem.getVirtualAccount());
                    projectItem.setSignUpType(purchaseTenderNoticeHeadVO.getSignUpType());
                    // A pre-notice fills the pre-trial bidding fields, preBidding included; every
                    // other notice type fills the formal bidding fields and the receipt.
                    if (PurchaseTenderNoticeTypeEnum.PRE_NOTICE.getValue().equals(purchaseTenderNoticeHeadVO.getNoticeType())) {
                        projectItem.setPreBiddingType(purchaseTenderNoticeHeadVO.getBiddingType());
                        projectItem.setPreBiddingBeginTime(purchaseTenderNoticeHeadVO.getBiddingBeginTime());
                        projectItem.setPreBiddingEndTime(purchaseTenderNoticeHeadVO.getBiddingEndTime());
                        projectItem.setPreFileClarificationEndTime(purchaseTenderNoticeHeadVO.getFileClarificationEndTime());
                        projectItem.setPreBidding(purchaseTenderNoticeHeadVO.getBidding());
                        projectItem.setPreFileSubmitEndTime(purchaseTenderNoticeHeadVO.getFileSubmitEndTime());
                        projectItem.setPreOpenBiddingTime(purchaseTenderNoticeHeadVO.getOpenBiddingTime());
                    } else {
                        projectItem.setBiddingType(purchaseTenderNoticeHeadVO.getBiddingType());
                        projectItem.setBiddingBeginTime(purchaseTenderNoticeHeadVO.getBiddingBeginTime());
                        projectItem.setBiddingEndTime(purchaseTenderNoticeHeadVO.getBiddingEndTime());
                        projectItem.setFileClarificationEndTime(purchaseTenderNoticeHeadVO.getFileClarificationEndTime());
                        projectItem.setReceipt(purchaseTenderNoticeHeadVO.getReceipt());
                        projectItem.setFileSubmitEndTime(purchaseTenderNoticeHeadVO.getFileSubmitEndTime());
                        if (SubpackageInfoProcessTypeEnum.ONE_STEP.getValue().equals(projectItem.getProcessType())) {
                            projectItem.setResultOpenBiddingTime(purchaseTenderNoticeHeadVO.getOpenBiddingTime());
                        } else {
                            projectItem.setOpenBiddingTime(purchaseTenderNoticeHeadVO.getOpenBiddingTime());
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the opening dashboard: it copies the subpackage into the VO, counts suppliers whose
     * response, sign-in, decrypt and signature flags read as the string 1, and attaches the stored
     * opening records.
     */
    @Override
    public PurchaseTenderProjectOpenInfoHeadVO queryOpenInfoById(String id) {
        PurchaseTenderProjectSubpackageInfo subpackageInfo = baseMapper.selectById(id);
        PurchaseTenderProjectOpenInfoHeadVO purchaseTenderProjectOpenInfoHeadVO =
                SysUtil.copyProperties(subpackageInfo, PurchaseTenderProjectOpenInfoHeadVO.class);
        // checkType
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        // Assert.hasText rejects null, empty and whitespace-only values, so this method refuses to
        // run unless the request context has set a check type.
        Assert.hasText(tenderCheckType, I18nUtil.translate("i18n_field_UJCKxOLVW_e56eae77", "审查方式不能为空!"));
        // 查询分包下的供应商
        TenderProjectSupplier querySupplier = new TenderProjectSupplier()
                .setSubpackageId(id);
        // This query does not set invalid to 0, so the counts include every supplier row of the
        // subpackage, unlike the message and auto-sign paths.
        List<TenderProjectSupplier> tenderProjectSuppliers = projectSupplierService.selectBySubpackageId(querySupplier);
        // 递交文件
        long submitFileTotal = tenderProjectSuppliers.stream()
                .filter(tenderProjectSupplier -> "1".equals(TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "responseStatus")))
                .count();
        // 签到
        long signInTotal = tenderProjectSuppliers.stream()
                .filter(tenderProjectSupplier -> "1".equals(TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "signIn")))
                .count();
        // 解密
        long decryptTotal = tenderProjectSuppliers.stream()
                .filter(tenderProjectSupplier -> "1".equals(TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "decrypt")))
                .count();
        // 签名查验
        long signatureTotal = tenderProjectSuppliers.stream()
                .filter(tenderProjectSupplier -> "1".equals(TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "signature")))
                .count();
        purchaseTenderProjectOpenInfoHeadVO.setFileSubmitNumber(submitFileTotal);
        purchaseTenderProjectOpenInfoHeadVO.setSignInNumber(signInTotal);
        purchaseTenderProjectOpenInfoHeadVO.setDecryptNumber(decryptTotal);
        purchaseTenderProjectOpenInfoHeadVO.setSignatureNumber(signatureTotal);
        // 开标记录
        List<PurchaseTenderProjectOpenInfoRecords> openInfoRecords =
                projectOpenInfoRecordsService.queryOpenInfoRecordsBySubpackageId(purchaseTenderProjectOpenInfoHeadVO.getId());
        purchaseTenderProjectOpenInfoHeadVO.setOpenInfoRecords(openInfoRecords);

        return purchaseTenderProjectOpenInfoHeadVO;
    }


    /**
     * 开标流程 主要重点任务 1.更改开标状态；2.更改标段状态 3.供应商自动勾选签到和解密
     *
     * @param subpackageInfo 分包实体
     * @return 开标信息
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public PurchaseTenderProjectOpenInfoHeadVO updateOpenBidStatus(PurchaseTenderProjectSubpackageInfo subpackageInfo) {

        // The caller sets the target open-bid status on the entity before calling, and it is read
        // once here, so both branches and the supplier message act on that requested value.
        String openBidStatus = TenderOperationFieldUtils.getOpenBidStatus(subpackageInfo);
        // 不加密 并且 开标状态为解密中
        if ("0".equals(subpackageInfo.getOpenBidEncrypt()) && PurchaseOpenBidStatusEnum.DECRYPTING.getValue().equals(openBidStatus)) {
            TenderOperationFieldUtils.setEndBidSubpackageStatus(subpackageInfo);
            TenderOperationFieldUtils.setAnnounceOpenBidTime(subpackageInfo, DateUtils.getDate());
            TenderOperationFieldUtils.setOpenBidStatus(subpackageInfo, PurchaseOpenBidStatusEnum.END_BID.getValue());
            // The status is saved before the suppliers are auto-signed; if no supplier responded,
            // supplierAutoSignAndDecrypting throws and this method ends without sending the
            // websocket message.
            this.updateById(subpackageInfo);

            // Unlike the encrypted branch, this path sends no supplier message through sendMsg;
            // only the websocket update goes out.
            supplierAutoSignAndDecrypting(subpackageInfo);
            PurchaseTenderProjectOpenInfoHeadVO purchaseTenderProjectOpenInfoHeadVO =
                    SysUtil.copyProperties(subpackageInfo, PurchaseTenderProjectOpenInfoHeadVO.class);
            sendUpdateOpenBidStatusWebsocketMsg(subpackageInfo);
            return purchaseTenderProjectOpenInfoHeadVO;
        } else {
            // 开始解密
            Date decryptionTime = null;
            // Only the start of decryption sets the announced opening time and the decryption
            // deadline; any other requested status is just saved, broadcast and messaged.
            if (PurchaseOpenBidStatusEnum.DECRYPTING.getValue().equals(openBidStatus)) {
                TenderOperationFieldUtils.setAnnounceOpenBidTime(subpackageInfo, DateUtils.getDate());
                // 设置 解密截止时间
                PurchaseOpenSettingHeadVO purchaseOpenSettingHeadVO = projectOpenSettingHeadService.queryBySubpackageId(subpackageInfo.getId());
                Date announceOpenBidTime = TenderOperationFieldUtils.getAnnounceOpenBidTime(subpackageInfo);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(announceOpenBidTime);
                // The deadline is the announced opening time plus the configured minutes, with
                // null counted as 0: an announcement at 10:00 with decryptionTime 30 gives a 10:30
                // deadline.
                calendar.add(Calendar.MINUTE, purchaseOpenSettingHeadVO.getDecryptionTime() == null ? 0 : purchaseOpenSettingHeadVO.getDecryptionTime());
                // 获取新的 日期
                decryptionTime = calendar.getTime();
                // The alert job is scheduled before the entity is saved, and it uses the deadline
                // just computed.
                TenderJobUtil.createOrUpdateOpenBidDecryptAlertJob(subpackageInfo, decryptionTime);
            }
            this.updateById(subpackageInfo);
            // 同步开标状态 websocket 供前端使用
            sendUpdateOpenBidStatusWebsocketMsg(subpackageInfo);
            PurchaseTenderProjectOpenInfoHeadVO purchaseTenderProjectOpenInfoHeadVO =
                    SysUtil.copyProperties(subpackageInfo, PurchaseTenderProjectOpenInfoHeadVO.class);
            // 开标发送供应商信息
            sendMsg(subpackageInfo, openBidStatus, decryptionTime);
            return purchaseTenderProjectOpenInfoHeadVO;
        }
    }

    /**
     * Pushes the whole subpackage entity as JSON with type updateOpenBidStatus to the websocket
     * channel keyed by the subpackage id; the websocket bean is fetched from the Spring context on
     * every call.
     */
    private void sendUpdateOpenBidStatusWebsocketMsg(PurchaseTenderProjectSubpackageInfo subpackageInfo) {
        log.info("sendUpdateOpenBidStatusWebsocketMsg::{}", JSON.toJSONString(subpackageInfo));
        TenderOnlineWebSocket webSocket = SpringContextUtils.getBean(TenderOnlineWebSocket.class);
        JSONObject messageJson = new JSONObject();
        messageJson.put("type", "updateOpenBidStatus");
        messageJson.put("result", subpackageInfo);
        webSocket.sendQuoteMessage(subpackageInfo.getId(), messageJson.toString());
    }


    private void sendMsg(PurchaseTenderProjectSubpackageInfo subpackageInfo, String openBidStatus, Date decryptionTime) {
        // Produces a query string such as tenderProjectId=H1&subpackageId=S1, which is handed to
        // the message sender as the link parameters.
        StringBuilder urlParams = new StringBuilder("tenderProjectId=")
                .append(subpackageInfo.getHeadId())
                .append("&subpackageId=").append(subpackageInfo.getId());
        // 给对应的供应商发送信息
        TenderProjectSupplier supplier = new TenderProjectSupplier();
        supplier.setSubpackageId(subpackageInfo.getId());
        // Only suppliers whose invalid flag is 0 are considered as recipients.
        supplier.setInvalid("0");
        List<TenderProjectSupplier> tenderProjectSuppliers =
                projectSupplierService.selectBySubpackageId(supplier);
        // With no valid supplier the method returns silently, without logging.
        if(!tenderProjectSuppliers.isEmpty()){
            List<String> toElsAccountList = new ArrayList<>();
            String operation = null;
            // The first matching context rule decides recipients and operation: pre-trial sends to
            // every valid supplier, one-step and first step send to those with preShortlisted 1,
            // and second step sends to those with shortlisted 1. Each rule pairs DECRYPTING with
            // an OpenBid operation and END_BID with an EndBid operation.
            if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(TenderFlagInjectionContext.getTenderCheckType())) {
                toElsAccountList = tenderProjectSuppliers.stream().map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());
                if (PurchaseOpenBidStatusEnum.DECRYPTING.getValue().equals(openBidStatus)) {
                    operation = "preTenderOpenBid";
                } else if (PurchaseOpenBidStatusEnum.END_BID.getValue().equals(openBidStatus)) {
                    operation = "preTenderEndBid";
                }
            } else if (SubpackageInfoProcessTypeEnum.ONE_STEP.getValue().equals(TenderFlagInjectionContext.getTenderProcessType())) {
                toElsAccountList = tenderProjectSuppliers.stream().filter(temp -> "1".equals(temp.getPreShortlisted())).map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());
                if (PurchaseOpenBidStatusEnum.DECRYPTING.getValue().equals(openBidStatus)) {
                    operation = "tenderOpenBid";
                } else if (PurchaseOpenBidStatusEnum.END_BID.getValue().equals(openBidStatus)) {
                    operation = "tenderEndBid";
                }
            } else if (SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(TenderFlagInjectionContext.getTenderCurrentStep())) {
                toElsAccountList = tenderProjectSuppliers.stream().filter(temp -> "1".equals(temp.getPreShortlisted())).map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());
                if (PurchaseOpenBidStatusEnum.DECRYPTING.getValue().equals(openBidStatus)) {
                    operation = "firstTenderOpenBid";
                } else if (PurchaseOpenBidStatusEnum.END_BID.getValue().equals(openBidStatus)) {
                    operation = "firstTenderEndBid";
                }
            } else if (SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(TenderFlagInjectionContext.getTenderCurrentStep())) {
                toElsAccountList = tenderProjectSuppliers.stream().filter(temp -> "1".equals(temp.getShortlisted())).map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());
                if (PurchaseOpenBidStatusEnum.DECRYPTING.getValue().equals(openBidStatus)) {
                    operation = "secondTenderOpenBid";
                } else if (PurchaseOpenBidStatusEnum.END_BID.getValue().equals(openBidStatus)) {
                    operation = "secondTenderEndBid";
                }
            }
            // Any other status, or a context that matches none of the rules, leaves operation
            // null; the mismatch is logged with all three context values and no message is sent.
            if (!StringUtils.hasText(operation)) {
                log.error("未知操作状态，分包信息：{},CheckType:{},ProcessType:{},CurrentStep:{}",
                        JSON.toJSONString(subpackageInfo),
                        TenderFlagInjectionContext.getTenderCheckType(),
                        TenderFlagInjectionContext.getTenderProcessType(),
                        TenderFlagInjectionContext.getTenderCurrentStep());
                return;
            }

            // All subpackage fields become template parameters; decryptionTime is added only when
            // the decryption branch of updateOpenBidStatus computed it.
            Map<String, Object> params = FastJsonUtils.toMap(subpackageInfo);
            if (decryptionTime != null) {
                params.put("decryptionTime", decryptionTime);
            }
            // Hands the tenant, recipient accounts, parameters, link query and the business type
            // tender with the chosen operation to the six-argument sendMsg overload.
            sendMsg(TenantContext.getTenant(), toElsAccountList, params, urlParams.toString(), "tender", operation);
        }
    }

    /**
     * 供应商自动签到和解密
     *
     * @param subpackageInfo
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void supplierAutoSignAndDecrypting(PurchaseTenderProjectSubpackageInfo subpackageInfo) {
        // Only suppliers whose invalid flag is 0 and who have a response time are changed; all
        // others keep their sign-in and decrypt flags.
        TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(subpackageInfo.getId());
        querySupplier.setInvalid("0");
        String checkType = TenderFlagInjectionContext.getTenderCheckType();
        // 只有已递交响应的供应商才需要签到和解密
        List<TenderProjectSupplier> tenderProjectSupplierList = projectSupplierService.selectBySubpackageId(querySupplier)
                .stream()
                .filter(supplier1 -> {
                    // 预审和其他的字段不一样
                    if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(checkType)) {
                        // Pre-trial responses are recorded in preResponseTime and all others in
                        // responseTime, so the check type from the context picks which timestamp
                        // counts as having responded.
                        return supplier1.getPreResponseTime() != null;
                    }
                    return supplier1.getResponseTime() != null;
                }).collect(Collectors.toList());
        // Throws IllegalArgumentException when no supplier responded, which stops the unencrypted
        // opening in updateOpenBidStatus before its websocket message.
        Assert.isTrue(CollectionUtil.isNotEmpty(tenderProjectSupplierList), I18nUtil.translate("i18n_alert_SRdXnJQIxiTvB_ce14e214", "无供应商递交文件，不允许开标!"));
        // 自动签到自动解密
        for (TenderProjectSupplier tenderProjectSupplier : tenderProjectSupplierList) {
            TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "responseStatus");
            // The flag values are set by field name through the helper and then saved in one batch
            // update after the loop.
            TenderOperationFieldUtils.setFieldValue(tenderProjectSupplier, "1", "signIn");
            TenderOperationFieldUtils.setFieldValue(tenderProjectSupplier, "1", "decrypt");
        }
        projectSupplierService.updateBatchById(tenderProjectSupplierList);
    }

    /**
     * 开标一览表
     *
     * @param id
     * @return
     */
    @Override
    public List<SaleTenderPriceOpeningsVO> getPurchasePriceOpeningsById(String id) {
        // Builds the price summary only after decryption: it takes the decrypted suppliers' price
        // openings, keeps those matching the context's check type, process type and step, attaches
        // the first bid letter format group, and groups each opening's quote materials by quote
        // field into titled columns.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = getById(id);
        String openBidStatus = TenderOperationFieldUtils.getOpenBidStatus(subpackageInfo);
        // The summary is refused while decrypting or before opening, because until then no
        // supplier has been marked decrypted.
        if (PurchaseOpenBidStatusEnum.DECRYPTING.getValue().equals(openBidStatus) ||
                PurchaseOpenBidStatusEnum.NOT_OPEN_BID.getValue().equals(openBidStatus)) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_APzExiTmAvBIBBW_205f938d", "当前状态不允许查看开标一览表！"));
        }
        TenderProjectSupplierService projectSupplierService =
                SpringContextUtils.getBean(TenderProjectSupplierService.class);
        TenderProjectSupplier querySupplier = new TenderProjectSupplier()
                .setSubpackageId(id);
        List<TenderProjectSupplier> tenderProjectSuppliers = projectSupplierService.selectBySubpackageId(querySupplier);
        // Only suppliers whose decrypt flag reads 1 contribute, so undecrypted bids never appear
        // in the summary or the exports.
        List<String> supplierAccountList = tenderProjectSuppliers.stream()
                .filter(tenderProjectSupplier -> "1".equals(TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "decrypt")))
                .map(TenderProjectSupplier::getSupplierAccount)
                .collect(Collectors.toList());
        // The same empty-summary error is raised at three points: no decrypted supplier, no stored
        // openings, and no opening left after the context filter.
        Assert.isTrue(CollectionUtil.isNotEmpty(supplierAccountList), I18nUtil.translate("i18n_alert_vBumIBBLVW_ceb58d6d", "开标价格一览表为空!"));

        // 已解密供应商的开标价格信息
        List<SaleTenderPriceOpenings> tenderPriceOpeningsList =
                saleTenderPriceOpeningsService.getSalePriceOpeningsBySubpackageId(subpackageInfo.getId(), supplierAccountList, "0", "0");
        Assert.isTrue(CollectionUtil.isNotEmpty(tenderPriceOpeningsList), I18nUtil.translate("i18n_alert_vBumIBBLVW_ceb58d6d", "开标价格一览表为空!"));
        String checkType = TenderFlagInjectionContext.getTenderCheckType();
        String processType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        tenderPriceOpeningsList = tenderPriceOpeningsList.stream().filter(price -> {
            // A null context value disables that filter, so with only processType set, rows are
            // compared on process type alone.
            if (checkType != null && !price.getCheckType().equals(checkType)) return false;
            if (processType != null && !price.getProcessType().equals(processType)) return false;
            if (currentStep != null && !price.getCurrentStep().equals(currentStep)) return false;
            return true;
        }).collect(Collectors.toList());
        Assert.isTrue(CollectionUtil.isNotEmpty(tenderPriceOpeningsList), I18nUtil.translate("i18n_alert_vBumIBBLVW_ceb58d6d", "开标价格一览表为空!"));

        // 投标函格式
        DictColumnTranslateUtils.dictColumnTranslate(tenderPriceOpeningsList);
        List<PurchaseTenderBidLetterFormatGroup> purchaseTenderBidLetterFormatGroupList =
                bidLetterFormatGroupService.selectByBidLetterId(tenderPriceOpeningsList.get(0).getBidLetterId());
        Assert.isTrue(!purchaseTenderBidLetterFormatGroupList.isEmpty(), I18nUtil.translate("i18n_alert_eBxeVHxMKW_9bb3025b", "投标函头信息不存在！"));
        // 取第一个投标函分组
        PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = purchaseTenderBidLetterFormatGroupList.get(0);
        List<SaleTenderPriceOpeningsVO> openingsVOList =
                SysUtil.copyProperties(tenderPriceOpeningsList, SaleTenderPriceOpeningsVO.class);
        List<String> priceOpeningsIds = tenderPriceOpeningsList.stream()
                .map(BaseEntity::getId)
                .collect(Collectors.toList());
        List<SaleTenderQuoteMaterial> saleTenderQuoteMaterialList =
                saleTenderQuoteMaterialService.selectByMainIds(priceOpeningsIds, null);
        // Materials are grouped by the opening they belong to, which lets each VO pick up its own
        // list by id.
        Map<String, List<SaleTenderQuoteMaterial>> saleTenderQuoteMaterialListMap = saleTenderQuoteMaterialList.stream().collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getPriceOpeningsId));
        for (SaleTenderPriceOpeningsVO saleTenderPriceOpeningsVO : openingsVOList) {
            saleTenderPriceOpeningsVO.setBidLetterFormatGroup(bidLetterFormatGroup);
            List<SaleTenderQuoteMaterial> quoteMaterialList = saleTenderQuoteMaterialListMap.get(saleTenderPriceOpeningsVO.getId());
            // An opening without quote materials keeps the format group but gets no column list
            // and no busAccount.
            if (CollectionUtil.isEmpty(quoteMaterialList)) {
                continue;
            }
            // 数据的组合格式
            Map<String, List<SaleTenderQuoteMaterial>> quoteMaterialListByQuoteFieldMap = quoteMaterialList.stream().collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getQuoteField));
            List<SaleQuoteMaterialDataVO> quoteColumnList = new ArrayList<>();
            for (String quoteField : quoteMaterialListByQuoteFieldMap.keySet()) {
                SaleQuoteMaterialDataVO saleQuoteMaterialDataVO = new SaleQuoteMaterialDataVO();
                saleQuoteMaterialDataVO.setField(quoteField);
                List<CustomColumnModel> columnModelList =
                        FastJsonUtils.toList(saleTenderPriceOpeningsVO.getCustomizeFieldModel(), CustomColumnModel.class);
                for (CustomColumnModel customColumnModel : columnModelList) {
                    if (quoteField.equals(customColumnModel.getField())) {
                        saleQuoteMaterialDataVO.setTitle(customColumnModel.getTitle());
                        break;
                    }
                }
                List<SaleTenderQuoteMaterial> materialList = quoteMaterialListByQuoteFieldMap.get(quoteField);
                saleQuoteMaterialDataVO.setMaterialDataList(materialList);
                quoteColumnList.add(saleQuoteMaterialDataVO);
            }
            saleTenderPriceOpeningsVO.setQuoteMaterialDataVOList(quoteColumnList);
            // busAccount is the account of the shared format group, the same for every VO that has
            // materials.
            saleTenderPriceOpeningsVO.setBusAccount(bidLetterFormatGroup.getElsAccount());
        }
        return openingsVOList;
    }

    @Override
    public void exportPriceOpenings(String id, HttpServletResponse response) {
        // Any failure to build the summary is thrown before the response headers are set.
        List<SaleTenderPriceOpeningsVO> saleTenderPriceOpenings = getPurchasePriceOpeningsById(id);
        ExcelWriter writer = new ExcelWriter(true, "开标价格一览表");
        Map<String, Integer> mergeSize = new LinkedHashMap<>();
        // 导出内容
        List<List<String>> rows = exportData(saleTenderPriceOpenings, mergeSize);
        // 导出处理
        PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = saleTenderPriceOpenings.get(0).getBidLetterFormatGroup();
        Set<String> mergedRows = new HashSet<>();
        int row = 0;
        // 明细单价
        if (BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(bidLetterFormatGroup.getQuoteType())) {
            // startRowIndex is the first list row of the next supplier block; list index and sheet
            // row match because the header is written on sheet row 0.
            int startRowIndex = 1, endRowIndex = 1;
            for (int i = 1; i < rows.size(); i++) {
                List<String> columnList = rows.get(i);
                // 合并处理 循环看一下 是否存在 标题重复的情况 有的话 合并
                for (int j = 0; j < columnList.size(); j++) {
                    String content = columnList.get(j);
                    // 只合并第一列 供应商列
                    if (!mergedRows.contains(content + row) && j == 0 && i == startRowIndex) {
                        Integer rowspan = mergeSize.get(content + row);
                        if (rowspan != null) {
                            mergedRows.add(content + row);
                            // A rowspan of 3 starting at row 1 gives endRowIndex 1 + 3 - 1 = 3.
                            // Suppliers with a single detail row have no merge, but startRowIndex
                            // and the index still advance past them.
                            endRowIndex = startRowIndex + rowspan - 1;
                            if (rowspan > 1) {
                                writer.merge(startRowIndex, endRowIndex, 0, 0, "", false);
                            }
                            startRowIndex = endRowIndex + 1;
                            row++;
                        }
                    }
                }
            }
        }
        // The rows are written only after the merge regions have been registered on the writer.
        writer.write(rows, true);
        // Width fitting runs over the header's column count after the data is in the sheet, so
        // every written string is measured.
        setSizeColumn(writer.getSheet(), rows.get(0).size());
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=utf-8");
        response.setHeader("Content-Disposition", "attachment;fileName=" + 333);
        // The stream is closed by try-with-resources; an IO failure is only logged, so the caller
        // gets no exception.
        try (ServletOutputStream out = response.getOutputStream()) {
            writer.flush(out);
            writer.close();
        } catch (Exception e) {
            log.error("IO异常:", e);
        }
    }

    @Override
    public void exportPriceOpeningsPDF(String id, HttpServletResponse response) {
        // Tables span 100 percent of the page width, and data cells have a minimum height of 25
        // points.
        int widthPercentage = 100, high = 25;
        PdfWriter writer = null;
        Document document = null;
        OutputStream os = null;
        response.setContentType("application/x-download");
        try {
            response.addHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode("开标一览表", "UTF-8") + ".pdf");
            os = new BufferedOutputStream(response.getOutputStream());
            // An A4 page with 20-point margins on each side.
            document = new Document(PageSize.A4, 20, 20, 20, 20);
            writer = PdfWriter.getInstance(document, os);
            document.open();
            // STSong-Light with UniGB-UCS2-H is an iText Asian CID font for Simplified Chinese
            // text, passed false so it is not embedded in the file.
            BaseFont baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
            Font size14font = new Font(baseFont, 14, Font.BOLD);
            Font size10font = new Font(baseFont, 10, Font.NORMAL);
            PurchaseTenderProjectSubpackageInfo subpackageInfo = getById(id);
            // 表头
            PdfPTable tableName = new PdfPTable(1);
            tableName.setWidthPercentage(widthPercentage);
            tableName.addCell(pdfTableStyle("开标一览表", size14font, 50, true, true));
            document.add(tableName);
            // 两列
            PdfPTable twotableName = new PdfPTable(2);
            twotableName.setWidthPercentage(widthPercentage);
            // The seven-argument style is used with alignment 0 (left) for the left cell and 2
            // (right) for the right cell; the -1 vertical value is ignored because the middle flag
            // is true.
            twotableName.addCell(pdfTableStyle("项目名称: " + subpackageInfo.getTenderProjectName(), size10font, 30, false, true, 0, -1));
            twotableName.addCell(pdfTableStyle("标段编号: " + subpackageInfo.getSubpackageNumber(), size10font, 30, false, true, 2, -1));
            document.add(twotableName);
            PdfPTable threetableName = new PdfPTable(2);
            threetableName.setWidthPercentage(widthPercentage);
            threetableName.addCell(pdfTableStyle("分包名称: " + subpackageInfo.getSubpackageName(), size10font, 30, false, true, 0, -1));
            threetableName.addCell(pdfTableStyle("实际开标时间: " + DateUtils.formatTime(TenderOperationFieldUtils.getFieldDateValue(subpackageInfo, "announceOpenBidTime")), size10font, 30, false, true, 2, -1));
            document.add(threetableName);
            // 数据
            List<SaleTenderPriceOpeningsVO> saleTenderPriceOpenings = getPurchasePriceOpeningsById(id);
            Map<String, Integer> mergeSize = new LinkedHashMap<>();
            List<List<String>> rows = exportData(saleTenderPriceOpenings, mergeSize);
            // 导出处理
            PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = saleTenderPriceOpenings.get(0).getBidLetterFormatGroup();
            // The column count is the header size that exportData stored under head, so each data
            // row fills exactly one table row.
            PdfPTable dataTable = new PdfPTable(mergeSize.get("head"));
            dataTable.setWidthPercentage(widthPercentage);
            Set<String> mergedRows = new HashSet<>();
            // blockStart is the list index where the next supplier block begins; column-0 cells of
            // rows before it are skipped, because a rowspan cell above already fills that slot.
            int row = 0, blockStart = 1;
            for (int i = 0; i < rows.size(); i++) {
                List<String> params = rows.get(i);
                for (int j = 0; j < params.size(); j++) {
                    String content = params.get(j);
                    PdfPCell pdfPCell = pdfTableStyle(content, size10font, high, true, true);
                    // i > 0 keeps the header row out of merging: for supplier A with 3 rows, row 1
                    // gets rowspan 3 and blockStart 4, the column-0 cells of rows 2 and 3 are
                    // skipped, and row 4 starts supplier B.
                    if (j == 0 && i > 0 && BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(bidLetterFormatGroup.getQuoteType())) {
                        if (i < blockStart) {
                            continue;
                        }
                        Integer rowspan = mergeSize.get(content + row);
                        if (rowspan != null && !mergedRows.contains(content + row)) {
                            mergedRows.add(content + row);
                            if (rowspan > 1) {
                                pdfPCell.setRowspan(rowspan);
                            }
                            // blockStart is advanced whenever a key matches, even for a one-row
                            // block, so that row's own cell is added normally.
                            blockStart = i + rowspan;
                            row++;
                        }
                    }
                    dataTable.addCell(pdfPCell);
                }
            }
            document.add(dataTable);
            // 末了
            PdfPTable lastTable = new PdfPTable(1);
            lastTable.setWidthPercentage(widthPercentage);
            PdfPCell pdfPCell = new PdfPCell(new Phrase("生成时间为:" + DateUtil.now(), size10font));
            // 2 is iText's right alignment, which puts the generation time in the right corner.
            pdfPCell.setHorizontalAlignment(2);
            lastTable.addCell(pdfPCell);
            document.add(lastTable);
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, IO included, becomes an ELSBootException whose message is the
            // translated prefix plus the original message.
            throw new ELSBootException(I18nUtil.translate("i18n_title_fileDownloadFailed", "文件下载失败：") + e.getMessage());
        } finally {
            // Closing runs in order document, writer, stream; each is null-checked because setup
            // can fail partway.
            if (document != null) {
                document.close();
            }
            if (writer != null) {
                writer.close();
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Flattens the summary into string rows: one header from the first opening's column model,
     * then one row per JSON object in each opening's customizeFieldData, with head mapped to the
     * column count. For itemized quotes it also records each supplier block's row count.
     */
    public List<List<String>> exportData(List<SaleTenderPriceOpeningsVO> saleTenderPriceOpenings, Map<String, Integer> mergeSize) {
        Assert.isTrue(CollectionUtil.isNotEmpty(saleTenderPriceOpenings), I18nUtil.translate("i18n_alert_umIBBxMKWShuGW_64e75184", "价格一览表不存在，无法导出！"));
        List<List<String>> rows = new ArrayList<>();
        List<String> head = new ArrayList<>();
        // 取 字段标题
        SaleTenderPriceOpeningsVO tenderPriceOpeningsVO = saleTenderPriceOpenings.get(0);
        String customizeFieldModel = tenderPriceOpeningsVO.getCustomizeFieldModel();
        List<CustomColumnModel> customColumnModelList = JSONArray.parseArray(customizeFieldModel, CustomColumnModel.class);
        // 供应商，字段等
        customColumnModelList.stream().forEach(column -> head.add(column.getTitle()));
        rows.add(head);
        // The head entry gives the PDF exporter its column count; the supplier keys added below
        // end in a digit, so they do not collide with it.
        mergeSize.put("head", head.size());
        // 供应商不同 标题重复且需要合并
        int row = 0;
        for (int i = 0; i < saleTenderPriceOpenings.size(); i++) {
            SaleTenderPriceOpeningsVO saleTenderPriceOpeningsVO = saleTenderPriceOpenings.get(i);
            PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = saleTenderPriceOpeningsVO.getBidLetterFormatGroup();
            String customizeFieldData = saleTenderPriceOpeningsVO.getCustomizeFieldData();
            JSONArray dataJsonArray = JSONArray.parseArray(customizeFieldData);
            // Each opening is expected to have at least one data object; the supplier name for the
            // merge key is read from the first one.
            JSONObject first = dataJsonArray.getJSONObject(0);
            if (BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(bidLetterFormatGroup.getQuoteType())) {
                // 计算价格个数
                mergeSize.put(first.get("supplierName").toString() + row, dataJsonArray.size());
                row++;
            }
            for (int j = 0; j < dataJsonArray.size(); j++) {
                JSONObject jsonObject = dataJsonArray.getJSONObject(j);
                List<String> paramRow = new ArrayList<>();
                for (CustomColumnModel customColumnModel : customColumnModelList) {
                    // Values are read by the model's field names; a missing or null field becomes
                    // an empty string, so every row has as many cells as the header.
                    Object value = jsonObject.get(customColumnModel.getField());
                    if (value == null) {
                        paramRow.add("");
                        continue;
                    }
                    paramRow.add(value + "");
                }
                rows.add(paramRow);
            }
        }
        return rows;
    }

    //pdf表头字体样式
    private PdfPCell pdfTableStyle(String content, Font font, int high, boolean isAlignCenter, boolean isAlignMidde) {
        // Builds a cell with a minimum height; the ascender setting lets the text be centered
        // vertically, and each alignment flag switches on centering in that direction.
        PdfPCell pdfPCell = new PdfPCell(new Paragraph(content, font));
        pdfPCell.setMinimumHeight(high);
        pdfPCell.setUseAscender(true);//设置可以居中
        if (isAlignCenter) pdfPCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        if (isAlignMidde) pdfPCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        return pdfPCell;
    }

    //pdf表头字体样式
    private PdfPCell pdfTableStyle(String content, Font font, int high, boolean isAlignCenter, boolean isAlignMidde, int align, int midde) {
        // Same as the five-argument style, but when a centering flag is false the raw iText
        // alignment code passed in is used instead, for example 0 for left or 2 for right.
        PdfPCell pdfPCell = new PdfPCell(new Paragraph(content, font));
        pdfPCell.setMinimumHeight(high);
        pdfPCell.setUseAscender(true);//设置可以居中
        if (isAlignCenter) pdfPCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        else pdfPCell.setHorizontalAlignment(align);
        if (isAlignMidde) pdfPCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        else
            pdfPCell.setVerticalAlignment(midde);
        return pdfPCell;
    }

    /**
     * 导出列宽
     *
     * @param sheet
     * @param size
     */
    public void setSizeColumn(Sheet sheet, int size) {
        // POI stores widths in 1/256 of a character, so the current width is converted to
        // characters, raised to the longest string cell's byte length, and scaled back: a width of
        // 2560 gives 10, and a 17-byte cell raises it to 17 and sets 4352.
        for (int columnNum = 0; columnNum <= size; columnNum++) {
            int columnWidth = sheet.getColumnWidth(columnNum) / 256;
            // Rows missing from the sheet are created so that every row index can be measured.
            for (int rowNum = 0; rowNum <= sheet.getLastRowNum(); rowNum++) {
                Row currentRow;
                if (sheet.getRow(rowNum) == null) {
                    currentRow = sheet.createRow(rowNum);
                } else {
                    currentRow = sheet.getRow(rowNum);
                }

                if (currentRow.getCell(columnNum) != null) {
                    Cell currentCell = currentRow.getCell(columnNum);
                    if (currentCell.getCellType() == CellType.STRING) {
                        // getBytes uses the platform default charset, so in UTF-8 each Chinese
                        // character counts as 3 bytes and such columns come out wider than their
                        // character count.
                        int length = currentCell.getStringCellValue().getBytes().length;
                        if (columnWidth < length) {
                            columnWidth = length;
                        }
                    }
                }
            }
            sheet.setColumnWidth(columnNum, columnWidth * 256);
        }
    }

    /**
     * headView.selectResponse=1 then fill responseNumber of each record with the count of effective suppliers
     */
    @Override
    public IPage<PurchaseTenderProjectHeadView> projectHeadViewPage(Page<PurchaseTenderProjectHeadView> page, QueryWrapper<PurchaseTenderProjectHeadView> queryWrapper, PurchaseTenderProjectHeadView headView) {
        // The tenant account is written into the query view, so the mapper query is limited to the
        // current tenant.
        headView.setElsAccount(TenantContext.getTenant());
        // get returned subpackage info
        IPage<PurchaseTenderProjectHeadView> subpackagePage = baseMapper.querySubpackageStatusPage(page, headView, queryWrapper);
        // Without selectResponse 1 the mapper page is returned as is, with no supplier query.
        if (!"1".equals(headView.getSelectResponse())) {
            // response with subpackage info
            return subpackagePage;
        }
        // selectResponse parameter is true
        // get returned result subpackage id
        List<PurchaseTenderProjectHeadView> records = subpackagePage.getRecords();
        if (CollectionUtil.isEmpty(records)) {
            // response with subpackage info
            return subpackagePage;
        }
        List<String> subpackageIds = records.stream().map(PurchaseTenderProjectHeadView::getSubpackageId)
                .collect(Collectors.toList());
        // get suppliers by subpackage ids and effective = 1
        List<TenderProjectSupplier> projectSupplierList = queryEffectiveResponseSuppliers(subpackageIds);
        if (CollectionUtil.isEmpty(projectSupplierList)) {
            // response with subpackage info
            return subpackagePage;
        }
        // collect subpackage id and count
        Map<String, List<TenderProjectSupplier>> supplierMaps = projectSupplierList.stream()
                .collect(Collectors.groupingBy(TenderProjectSupplier::getSubpackageId));
        // if subpackageIds in the supplierMaps then set responseNumber = supplierMaps.get(subpackageId).size()
        records.forEach(item -> {
            List<TenderProjectSupplier> supplierList = supplierMaps.get(item.getSubpackageId());
            if (CollectionUtil.isNotEmpty(supplierList)) {
                item.setResponseNumber((supplierList.size()));
            }
        });
        // response with subpackage info
        return subpackagePage;
    }

    /**
     * Loads suppliers for all given subpackages in one call, keeps those whose effective flag is
     * 1, and returns an empty list rather than null when none qualify.
     */
    private List<TenderProjectSupplier> queryEffectiveResponseSuppliers(List<String> subpackageIds) {
        TenderProjectSupplierService supplierService = SpringContextUtils.getBean(TenderProjectSupplierService.class);
        List<TenderProjectSupplier> projectSupplierList = supplierService.selectByMainIds(subpackageIds);
        if (CollectionUtil.isEmpty(projectSupplierList)) {
            return new ArrayList<>();
        }
        List<TenderProjectSupplier> effectiveSupplierList = projectSupplierList.stream()
                .filter(supplier -> "1".equals(supplier.getEffective()))
                .collect(Collectors.toList());
        if (CollectionUtil.isEmpty(effectiveSupplierList)) {
            return new ArrayList<>();
        }
        return effectiveSupplierList;
    }

    @Override
    public List<CountVO> queryTabsCount(String elsAccount, QueryWrapper<PurchaseTenderProjectHeadView> queryWrapper) {
        // Builds tab counts: an All tab summing every grouped total, then one tab per
        // subpackageStageStatus dictionary item, with 0 where the mapper returned no group.
        List<CountVO> result = new ArrayList<>();
        List<CountVO> countVOList = baseMapper.queryTabsCountByPackage(elsAccount, queryWrapper);
        Map<String, Integer> countMap = countVOList.stream()
                .collect(Collectors.toMap(o -> o.getValue(), o -> o.getTotal()));
        // The All tab sums every row the mapper returned, including statuses that have no
        // dictionary item and so get no tab of their own; for groups 1 = 3 and 2 = 5 with
        // dictionary items 1, 2 and 3, the tabs read All 8, then 3, 5 and 0.
        int totalCount = countVOList.stream().mapToInt(CountVO::getTotal).sum();
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "subpackageStageStatus", null, totalCount));
        // The dictionary is read for the context tenant, while the counts use the elsAccount
        // argument.
        List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("subpackageStageStatus", TenantContext.getTenant());

        for (DictDTO status : dictDTOList) {
            Integer count = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "subpackageStageStatus", status.getValue(), count));
        }
        return result;
    }

    @Override
    public List<CountVO> queryTabsCountByHomePage(String tenant, String agencyElsAccount, String purchasePrincipal) {
        List<CountVO> result = new ArrayList<>();
        List<CountVO> countVOList = baseMapper.queryTabsCountByHomePage(tenant, agencyElsAccount, purchasePrincipal);
        Map<String, Integer> countMap = countVOList.stream()
                .collect(Collectors.toMap(o -> o.getValue(), o -> o.getTotal()));
        int totalCount = countVOList.stream().mapToInt(CountVO::getTotal).sum();
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "subpackageStageStatus", null, totalCount));
        List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("subpackageStageStatus", TenantContext.getTenant());

        for (DictDTO status : dictDTOList) {
            Integer count = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "subpackageStageStatus", status.getValue(), count));
        }
        return result;
    }

    /**
     * Turns a camel-case name into upper snake case: openBidTime gives OPEN_BID_TIME and item2Name
     * gives ITEM2_NAME. Null or empty input gives an empty string.
     */
    public static String underscoreName(String name) {
        StringBuilder result = new StringBuilder();
        if (name != null && name.length() > 0) {
            // 将第一个字符处理成大写
            result.append(name.substring(0, 1).toUpperCase());
            // 循环处理其余字符
            for (int i = 1; i < name.length(); i++) {
                String s = name.substring(i, i + 1);
                // 在大写字母前添加下划线
                if (s.equals(s.toUpperCase()) && !Character.isDigit(s.charAt(0))) {
                    result.append("_");
                }
                // 其他字符直接转成大写
                result.append(s.toUpperCase());
            }
        }
        return result.toString();
    }
}
