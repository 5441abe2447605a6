/*
 * Manages a supplier's bid document submission for a tender subpackage, together with the price
 * opening tables kept under each bid letter and the per-material quote rows that belong to them.
 * Save and publish validate the request in checkParam, replace the supplier's attachments and
 * price rows through add, then update the supplier record and notify project members. Read methods
 * build bid-letter views from the supplier's latest saved price rows, falling back to the
 * purchaser's templates when none exist. Staged quoting stores each round under a stage number and
 * quotedPriceItemId, and rankQuotedPrice ranks the last-stage prices. Check type, process type and
 * current step are read from TenderFlagInjectionContext and the tenant from TenantContext, so
 * callers must set both first.
 */
package com.selbelor.modules.tender.sale.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.encryption.AesEncryptUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.attachment.entity.CustomColumnModel;
import com.selbelor.modules.tender.attachment.entity.PriceModel;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetter;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderPriceOpeningsTemplate;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.entity.SaleTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.enumerate.BidLetterFormatQuoteTypeEnum;
import com.selbelor.modules.tender.attachment.enumerate.BidLetterFormatTypeEnum;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderBidLetterService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderPriceOpeningsTemplateService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentHeadService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderQuoteMaterialService;
import com.selbelor.modules.tender.attachment.service.SaleTenderQuoteMaterialService;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterFormatGroupVO;
import com.selbelor.modules.tender.attachment.vo.SaleQuoteMaterialDataVO;
import com.selbelor.modules.tender.clarification.entity.SaleTenderClarificationInfo;
import com.selbelor.modules.tender.clarification.service.SaleTenderClarificationInfoService;
import com.selbelor.modules.tender.column.enumerate.CustomerFieldCategoryEnum;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.FastJsonUtils;
import com.selbelor.modules.tender.common.utils.TenderOperationFieldUtils;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceItem;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.utils.TenderProjectMemberUtils;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;
import com.selbelor.modules.tender.sale.enumerate.SaleTenderDocumentSubmitEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSignUpStatusEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSupplieResponseStatusEnum;
import com.selbelor.modules.tender.sale.mapper.SaleTenderPriceOpeningsMapper;
import com.selbelor.modules.tender.sale.service.SaleTenderEvaluationAttachmentService;
import com.selbelor.modules.tender.sale.service.SaleTenderPriceOpeningsService;
import com.selbelor.modules.tender.sale.vo.SaleTenderBidLetterVo;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectDocumentSubmitInfoVO;
import com.selbelor.modules.tender.sale.vo.SaleTenderProjectDocumentSubmitInfoViewVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUp;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderInvitationSupplierReceiptService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSignUpService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 投标人报价信息—函下价格一览表
 */
@Service
public class SaleTenderPriceOpeningsServiceImpl extends BaseServiceImpl<SaleTenderPriceOpeningsMapper, SaleTenderPriceOpenings> implements SaleTenderPriceOpeningsService {

    private static final Logger log = LoggerFactory.getLogger(SaleTenderPriceOpeningsServiceImpl.class);

    /**
     * Supplier participation rows (TenderProjectSupplier) per subpackage; the submit and revoke
     * methods update their response status, passwords, contacts and submit IP.
     */
    @Autowired
    private TenderProjectSupplierService saleTenderProjectSupplierService;
    @Autowired
    private SaleTenderEvaluationAttachmentService saleTenderEvaluationAttachmentService;
    @Autowired
    private SaleTenderQuoteMaterialService saleTenderQuoteMaterialService;
    @Autowired
    private PurchaseTenderQuoteMaterialService purchaseTenderQuoteMaterialService;
    @Autowired
    private TenderProjectSignUpService tenderProjectSignUpService;
    /**
     * Remote store for sale attachments. Rows are keyed by a head id of the form
     * "<supplierId>_<checkType>", which add writes and the query methods read back.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Account lookup used to fetch the login tenant's company name, which is stamped onto every
     * price row and material row this class inserts.
     */
    @Resource
    private InvokeAccountRpcService accountRpcService;
    @Autowired
    private PurchaseTenderBidLetterService purchaseTenderBidLetterService;
    @Autowired
    private PurchaseTenderPriceOpeningsTemplateService purchasePriceOpeningsTemplateService;
    /**
     * Injected as a lazy proxy, so the bean is resolved on first call rather than when this
     * service is built. It supplies subpackage settings such as deadlines, encryption, bidding and
     * CA flags.
     */
    @Lazy
    @Autowired
    private PurchaseTenderProjectSubpackageInfoService purchaseTenderProjectSubpackageInfoService;
    @Autowired
    private TenderInvitationSupplierReceiptService tenderInvitationSupplierReceiptService;
    /**
     * Lazy proxy as well; only selectTenderBidLetter uses it, to read the bid-letter format group
     * and its quote type.
     */
    @Autowired
    @Lazy
    private PurchaseTenderProjectAttachmentHeadService attachmentHeadService;

    /**
     * Used only by batchRevokeSave, to store the message payload that the message sender later
     * looks up by key.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * Plain mapper delegation. Unlike deleteByMainId, it applies no check-type filter from the
     * context.
     */
    @Override
    public List<SaleTenderPriceOpenings> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * Draft save. It runs the same validation and row replacement as publish with isPublish false,
     * so the attachment-count and required-column checks are skipped. It then writes the updated
     * supplier fields, without touching response status, password or sending a message.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void addAll(SaleTenderProjectDocumentSubmitInfoVO documentSubmitInfoVO) {
        TenderProjectSupplier masterInfo = save(documentSubmitInfoVO, false);
        saleTenderProjectSupplierService.updateById(masterInfo);
    }

    /**
     * Final submission. save validates and replaces attachments and price rows. The supplier is
     * then marked as responded for the current check type, with the password stored as described
     * below, and project members are notified. All of this runs in one transaction that rolls back
     * on RuntimeException.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void publish(SaleTenderProjectDocumentSubmitInfoVO documentSubmitInfoVO) {
        TenderProjectSupplier masterInfo = save(documentSubmitInfoVO, true);
        // The pre-trial flag chooses both which group of supplier fields is set below and which
        // message operation key is sent.
        boolean hasPreTrial = SubpackageInfoCheckTypeEnum.hasPreTrial(TenderFlagInjectionContext.getTenderCheckType());
        String operation = "documentSubmitFile";
        if (hasPreTrial) {
            operation = "preDocumentSubmitFile";
        }
        // Defaults to an empty password. Only when the subpackage's openBidEncrypt is "1" is the
        // submitted password AES-encrypted and stored. If encryption is off, republishing
        // overwrites any earlier stored password with "".
        String filePassword = "";
        PurchaseTenderProjectSubpackageInfo subpackageInfo = purchaseTenderProjectSubpackageInfoService.selectById(masterInfo.getSubpackageId());
        if ("1".equals(subpackageInfo.getOpenBidEncrypt())) {
            filePassword = AesEncryptUtil.encrypt(documentSubmitInfoVO.getFilePassword());
        }
        // A pre-trial submission touches only the pre* fields. A formal submission sets the
        // result-response fields and the overall response fields to "1" together, each with its
        // own new Date(), so the timestamps can differ by a few milliseconds.
        if (hasPreTrial) {
            masterInfo.setPreFilePassword(filePassword);
            masterInfo.setPreResponseStatus("1");
            masterInfo.setPreResponseTime(new Date());
        } else {
            masterInfo.setFilePassword(filePassword);
            masterInfo.setResultResponseStatus("1");
            masterInfo.setResultResponseTime(new Date());
            masterInfo.setResponseStatus("1");
            masterInfo.setResponseTime(new Date());
        }
        // The record is persisted before sendMsg, so the message is built from the updated
        // supplier.
        saleTenderProjectSupplierService.updateById(masterInfo);
        sendMsg(masterInfo, operation);
    }

    /**
     * Shared by addAll and publish. It loads the supplier row by the VO id, validates, copies
     * contact and joint-bid fields, records the request IP, rejects a declined invitation, and
     * then replaces attachments and price rows via add. The returned entity is not yet saved, so
     * the caller must call updateById.
     */
    private TenderProjectSupplier save(SaleTenderProjectDocumentSubmitInfoVO documentSubmitInfoVO, boolean isPublish) {
        TenderProjectSupplier masterInfo = saleTenderProjectSupplierService.getById(documentSubmitInfoVO.getId());
        //参数校验
        checkParam(documentSubmitInfoVO, masterInfo, isPublish);
        // Resets the deleted flag, so a soft-deleted participation row is restored when the caller
        // updates it.
        masterInfo.setDeleted(CommonConstant.DEL_FLAG_0);
        masterInfo.setContacts(documentSubmitInfoVO.getContacts());
        masterInfo.setContactsPhone(documentSubmitInfoVO.getContactsPhone());
        //联合投标
        masterInfo.setCombination(documentSubmitInfoVO.getCombination());
        masterInfo.setCombinationName(documentSubmitInfoVO.getCombinationName());
        masterInfo.setSubmitFileIp(IPUtils.getIpAddr());
        // The declined-invitation check runs before add. A rejected supplier therefore fails
        // before any existing attachment or price row is deleted, and the transaction rolls back
        // the field changes anyway.
        boolean hasReject = tenderInvitationSupplierReceiptService.hasReject(masterInfo.getSupplierAccount(), masterInfo.getSubpackageId());
        Assert.isTrue(!hasReject, I18nUtil.translate("i18n_field_PVIFKWxqnJQIW_284e41b8", "邀请已拒绝，不可递交文件!"));
        add(documentSubmitInfoVO);
        return masterInfo;
    }

    /**
     * Recipients are all members of the tender project. Jump parameters look like
     * "tenderProjectId=P1&subpackageId=S1". The message is sent under the current tenant with
     * business type "tender" and the given operation key.
     */
    private void sendMsg(TenderProjectSupplier masterInfo, String operation) {
        // 消息参数准备
        // 获取要推送的人员信息
        List<ElsSubAccountDTO> accountDTOList = TenderProjectMemberUtils.getTenderProjectMember(masterInfo.getTenderProjectId());

        // 构建跳转参数
        StringBuilder urlParams = new StringBuilder("tenderProjectId=").append(masterInfo.getTenderProjectId()).append("&subpackageId=").append(masterInfo.getSubpackageId());
        // 执行消息推送
        sendMsgToSubAccount(TenantContext.getTenant(), accountDTOList, masterInfo, urlParams.toString(), "tender", operation);
    }

    /**
     * Validation runs in this order: required header fields, then attachment counts (publish
     * only), sign-up approval, submission deadline, bid purchase, open clarifications, and finally
     * the price tables. Any failing Assert throws IllegalArgumentException with a translated
     * message, which aborts the caller's transaction.
     */
    private void checkParam(SaleTenderProjectDocumentSubmitInfoVO supplierTenderProjectMasterInfoPage, TenderProjectSupplier newSupplier, boolean isPublish) {
        Assert.hasText(supplierTenderProjectMasterInfoPage.getTenderProjectNumber(), I18nUtil.translate("i18n_alert_dIAyxOLVW_a6e5f3db", "项目编号不能为空!"));
        Assert.hasText(supplierTenderProjectMasterInfoPage.getTenderProjectName(), I18nUtil.translate("i18n_alert_dIRLxOLVW_eb0fa139", "项目名称不能为空!"));
        Assert.hasText(supplierTenderProjectMasterInfoPage.getSubpackageId(), I18nUtil.translate("i18n_alert_zsxOLVW_2edb7bb2", "分包不能为空!"));
        Assert.hasText(supplierTenderProjectMasterInfoPage.getSupplierName(), I18nUtil.translate("i18n_alert_eBtLRLWAERLWxOLVW_351757df", "投标单位名称(企业名称)不能为空!"));
        Assert.hasText(supplierTenderProjectMasterInfoPage.getPurchaseEnterpriseAccount(), I18nUtil.translate("i18n_alert_YBtLeyxOLVW_e92a07c", "招标单位账号不能为空!"));
        // 校验附件
        List<SaleAttachmentDTO> saleAttachmentDTOList = supplierTenderProjectMasterInfoPage.getSaleAttachmentDTOList();
        // Attachments are grouped by file type and counted, and each required type must appear
        // exactly once. Two ONE_STEP files give a count of 2 and fail. A missing type gives null,
        // which never equals 1L, so it fails too.
        if (isPublish) {
            Assert.isTrue(CollectionUtils.isNotEmpty(saleAttachmentDTOList), I18nUtil.translate("i18n_alert_QIVHxOLVW_3eef2cf4", "文件信息不能为空!"));
            Map<String, Long> fileTypeCount = saleAttachmentDTOList.stream().collect(Collectors.groupingBy(SaleAttachmentDTO::getFileType, Collectors.counting()));
            // Check type "1" with process type "1" needs one first-step and one second-step file.
            // Check type "1" with any other process type needs one PROCESS file. Every other check
            // type needs one PRE_PROCESS file.
            if ("1".equals(TenderFlagInjectionContext.getTenderCheckType())) {
                if ("1".equals(TenderFlagInjectionContext.getTenderProcessType())) {
                    Assert.isTrue(Long.valueOf("1").equals(fileTypeCount.get(SaleTenderDocumentSubmitEnum.ONE_STEP_PROCESS.getValue())) && Long.valueOf("1").equals(fileTypeCount.get(SaleTenderDocumentSubmitEnum.TWO_STEP_PROCESS.getValue())), I18nUtil.translate("i18n_field_nIxeBQInnxxeBQImTPImW_15673d5e", "第一步投标文件和第二步投标文件各需要一个!"));
                } else {
                    Assert.isTrue(Long.valueOf("1").equals(fileTypeCount.get(SaleTenderDocumentSubmitEnum.PROCESS.getValue())), I18nUtil.translate("i18n_field_eBQIjFROjImW_99c25f2d", "投标文件有且只能有一个!"));
                }
            } else {
                Assert.isTrue(Long.valueOf("1").equals(fileTypeCount.get(SaleTenderDocumentSubmitEnum.PRE_PROCESS.getValue())), I18nUtil.translate("i18n_field_UUQIjFROjImW_845828f8", "预审文件有且只能有一个!"));
            }
        }

        // Loaded once and reused for the deadline, bidding and CA checks below.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = purchaseTenderProjectSubpackageInfoService.selectById(supplierTenderProjectMasterInfoPage.getSubpackageId());

        // 校验是否报名
        LambdaQueryWrapper<TenderProjectSignUp> qw = new LambdaQueryWrapper<>();
        qw.eq(TenderProjectSignUp::getSubpackageId, supplierTenderProjectMasterInfoPage.getSubpackageId())
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        List<TenderProjectSignUp> tenderProjectSignUps = tenderProjectSignUpService.list(qw);
        // Sign-up is enforced only when the current tenant has sign-up rows for this subpackage.
        // With no rows the check passes. With several rows only the first row's status must be
        // AUDIT_PASS.
        if (CollectionUtils.isNotEmpty(tenderProjectSignUps)) {
            TenderProjectSignUp tenderProjectSignUp = tenderProjectSignUps.get(0);
            Assert.isTrue(TenderProjectSignUpStatusEnum.AUDIT_PASS.getValue().equals(tenderProjectSignUp.getStatus()), I18nUtil.translate("i18n_alert_sRUJeRSnOtkQInJ_bd180235", "报名审查通过后才能操作文件递交!"));
        }

        //判断是否截止
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        Assert.hasText(tenderCheckType, I18nUtil.translate("i18n_field_UJCKxOLVW_e56eae77", "审查方式不能为空!"));
        // Unlike the other methods, this compares directly with PRE_TRIAL instead of calling
        // SubpackageInfoCheckTypeEnum.hasPreTrial.
        boolean hasPreTrial = SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(tenderCheckType);

        // Pre-trial submissions use the pre-file deadline and all others use the file deadline.
        // Submission is allowed only strictly before that time, so a request at the exact end
        // instant is rejected.
        Date fileSubmitEndTime = hasPreTrial ? subpackageInfo.getPreFileSubmitEndTime() : subpackageInfo.getFileSubmitEndTime();
        Assert.isTrue(new Date().before(fileSubmitEndTime), I18nUtil.translate("i18n_alert_QInJKIIRW_ebbbb46d", "文件递交时间已过!"));

        // When the subpackage's bidding flag is "1", the supplier must have bought the documents
        // for this stage: prePurchaseBid for pre-trial, purchaseBid otherwise. Both must equal
        // "1".
        if (hasPreTrial) {
            // 需要购标时校验预审购标信息
            if ("1".equals(subpackageInfo.getBidding())) {
                String purchaseBid = newSupplier.getPrePurchaseBid();
                Assert.isTrue("1".equals(purchaseBid), I18nUtil.translate("i18n_alert_SUURBVHVImW_c7c1e16a", "无预审购标信息请检查!"));
            }
        } else {
            // 需要购标时校验购标信息
            if ("1".equals(subpackageInfo.getBidding())) {
                String purchaseBid = newSupplier.getPurchaseBid();
                Assert.isTrue("1".equals(purchaseBid), I18nUtil.translate("i18n_alert_SRBVHVImW_dd43f2cd", "无购标信息请检查!"));
            }
        }

        //未确认完成的澄清不可以递交文件
        SaleTenderClarificationInfoService saleTenderClarificationInfoService = SpringContextUtils.getBean(SaleTenderClarificationInfoService.class);
        SaleTenderClarificationInfo query = new SaleTenderClarificationInfo();
        query.setSubpackageId(subpackageInfo.getId());
        query.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
        query.setElsAccount(TenantContext.getTenant());
        query.setStatus("0");
        List<SaleTenderClarificationInfo> saleTenderClarificationInfos = saleTenderClarificationInfoService.selectByMainId(query);
        Assert.isTrue(CollectionUtils.isEmpty(saleTenderClarificationInfos), I18nUtil.translate("i18n_field_LVfIsjLRLjLVWVImW_903731f2", "澄清答疑中有未确认的澄清,请检查!"));

        //如果是CA方式，不校验函下价格一览表
        if ("1".equals(subpackageInfo.getUseCa())) {
            return;
        }
        //投标函下价格一览表
        List<SaleTenderPriceOpenings> saleTenderPriceOpeningsList = supplierTenderProjectMasterInfoPage.getSaleTenderPriceOpeningsList();
        // Outside CA mode the price table list must be non-empty even for a draft save.
        Assert.isTrue(CollectionUtils.isNotEmpty(saleTenderPriceOpeningsList), I18nUtil.translate("i18n_alert_eBxIumIBBxOLVW_13a6c6d6", "投标函下价格一览表不能为空!"));
        // Publish only. All referenced bid letters are fetched in one batch and grouped by id, so
        // the error message below can name the letter.
        if (isPublish) {
            List<String> bidLetterIds = saleTenderPriceOpeningsList.stream().map(SaleTenderPriceOpenings::getBidLetterId).collect(Collectors.toList());
            List<PurchaseTenderBidLetter> purchaseTenderBidLetters = purchaseTenderBidLetterService.selectBatchIds(bidLetterIds);
            Map<String, List<PurchaseTenderBidLetter>> bidLetterMaps = purchaseTenderBidLetters.stream().collect(Collectors.groupingBy(PurchaseTenderBidLetter::getId));
            saleTenderPriceOpeningsList.stream().forEach(priceOpenings -> {
                // Both the column model and the data must be non-blank and must not be the literal
                // "[]". An empty JSON array with spaces, such as "[ ]", is not caught by these
                // string checks.
                String customizeFieldModel = priceOpenings.getCustomizeFieldModel();
                Assert.hasText(customizeFieldModel, I18nUtil.translate("i18n_alert_umIBBAxOLV_3476f42c", "价格一览表列不能为空!"));
                Assert.isTrue(!"[]".equals(customizeFieldModel), I18nUtil.translate("i18n_alert_umIBBAxOLV_3476f42c", "价格一览表列不能为空!"));
                String customizeFieldData = priceOpenings.getCustomizeFieldData();
                Assert.hasText(customizeFieldData, I18nUtil.translate("i18n_alert_umIBBWFxOLV_75313029", "价格一览表数据不能为空!"));
                Assert.isTrue(!"[]".equals(customizeFieldData), I18nUtil.translate("i18n_alert_umIBBWFxOLV_75313029", "价格一览表数据不能为空!"));
                List<CustomColumnModel> columnList = JSONArray.parseArray(customizeFieldModel, CustomColumnModel.class);
                JSONArray dataJsonArray = JSONArray.parseArray(customizeFieldData);
                // Only columns with must "1" and inputOrg "0" are checked, and then against every
                // data row. For field "unitPrice", rows {} and {"unitPrice":""} fail, while
                // {"unitPrice":0} passes, because only a missing key, null and "" are rejected.
                for (CustomColumnModel customColumnModel : columnList) {
                    //必填项校验
                    if ("1".equals(customColumnModel.getMust()) && "0".equals(customColumnModel.getInputOrg())) {
                        for (int i = 0; i < dataJsonArray.size(); i++) {
                            JSONObject jsonObject = dataJsonArray.getJSONObject(i);
                            List<PurchaseTenderBidLetter> bidLetterList = bidLetterMaps.get(priceOpenings.getBidLetterId());
                            PurchaseTenderBidLetter purchaseTenderBidLetter = bidLetterList.get(0);
                            Assert.isTrue(jsonObject.containsKey(customColumnModel.getField()), I18nUtil.translate("i18n_alert_eBx[0]sMKeBtLlSALSMVSMMLSDJ_3866db00", "投标函[${0}]中存在投标单位必填列未填写，请填写完成后提交", new String[]{purchaseTenderBidLetter.getName()}));
                            Assert.isTrue(null != jsonObject.get(customColumnModel.getField()), I18nUtil.translate("i18n_alert_eBx[0]sMKeBtLlSALSMVSMMLSDJ_3866db00", "投标函[${0}]中存在投标单位必填列未填写，请填写完成后提交", new String[]{purchaseTenderBidLetter.getName()}));
                            Assert.isTrue(!"".equals(jsonObject.get(customColumnModel.getField())), I18nUtil.translate("i18n_alert_eBx[0]sMKeBtLlSALSMVSMMLSDJ_3866db00", "投标函[${0}]中存在投标单位必填列未填写，请填写完成后提交", new String[]{purchaseTenderBidLetter.getName()}));
                        }
                    }
                }
            });
        }
    }

    /**
     * 递交文件
     *
     * @param documentSubmitInfoVO void
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void editAll(SaleTenderProjectDocumentSubmitInfoVO documentSubmitInfoVO) {
        TenderProjectSupplier masterInfo = new TenderProjectSupplier();

        String filePassword = AesEncryptUtil.encrypt(masterInfo.getFilePassword());

        TenderOperationFieldUtils.setFieldValue(masterInfo, TenderProjectSupplieResponseStatusEnum.RESPONSE_BID.getValue(), "responseStatus");
        TenderOperationFieldUtils.setFieldValue(masterInfo, new Date(), "responseTime");
        BeanUtils.copyProperties(documentSubmitInfoVO, masterInfo);

        // The invitation check uses the supplier account and subpackage copied from the VO, since
        // no database row was loaded.
        boolean hasReject = tenderInvitationSupplierReceiptService.hasReject(masterInfo.getSupplierAccount(), masterInfo.getSubpackageId());
        Assert.isTrue(!hasReject, I18nUtil.translate("i18n_field_PVIFKWxqnJQIW_284e41b8", "邀请已拒绝，不可递交文件!"));
        boolean hasPreTrial = SubpackageInfoCheckTypeEnum.hasPreTrial(TenderFlagInjectionContext.getTenderCheckType());
        PurchaseTenderProjectSubpackageInfo subpackageInfo = purchaseTenderProjectSubpackageInfoService.selectById(masterInfo.getSubpackageId());
        if ("1".equals(subpackageInfo.getOpenBidEncrypt())) {
            filePassword = AesEncryptUtil.encrypt(masterInfo.getFilePassword());
        }
        // On pre-trial the password goes into preFilePassword, and filePassword on the entity is
        // cleared so the value copied from the VO does not stay in that field.
        if (hasPreTrial) {
            masterInfo.setPreFilePassword(filePassword);
            masterInfo.setFilePassword(null);
        } else {
            masterInfo.setFilePassword(filePassword);
        }
        masterInfo.setSubmitFileIp(IPUtils.getIpAddr());
        saleTenderProjectSupplierService.updateById(masterInfo);
        // 递交文件
        this.add(documentSubmitInfoVO);
        // 消息参数准备
        String operation = "documentSubmitFile";
        if (hasPreTrial) {
            operation = "preDocumentSubmitFile";
        }
        // 执行消息推送
        this.sendMsg(masterInfo, operation);
    }

    /**
     * Read view of the current tenant's own submission for a subpackage. It clears the thread's
     * current step before the reads below, requires a participation row, copies it into the view,
     * then attaches the attachments and the non-staged bid-letter tables.
     */
    @Override
    public SaleTenderProjectDocumentSubmitInfoViewVO queryDocumentSubmitInfo(TenderProjectSupplier tenderProjectSupplier) {
        TenderFlagInjectionContext.setTenderCurrentStep(null);
        SaleTenderProjectDocumentSubmitInfoViewVO documentSubmitInfoVO = new SaleTenderProjectDocumentSubmitInfoViewVO();
        TenderProjectSupplier projectSupplier = new TenderProjectSupplier();
        projectSupplier.setSubpackageId(tenderProjectSupplier.getSubpackageId());
        projectSupplier.setSupplierAccount(TenantContext.getTenant());
        List<TenderProjectSupplier> tenderProjectSuppliers = saleTenderProjectSupplierService.selectBySubpackageId(projectSupplier);
        Assert.isTrue(ObjectUtil.isNotEmpty(tenderProjectSuppliers), I18nUtil.translate("i18n_field_SsRVHWVImW_290fb9b", "无报名信息,请检查!"));
        TenderProjectSupplier masterInfo = tenderProjectSuppliers.get(0);
        BeanUtils.copyProperties(masterInfo, documentSubmitInfoVO);
        // 设置招标单位账号
        documentSubmitInfoVO.setBusAccount(masterInfo.getPurchaseEnterpriseAccount());
        // 加载附件并设置
        List<SaleAttachmentDTO> saleAttachmentDTOList = invokeBaseRpcService.selectSaleAttachmentByMainId(masterInfo.getId() + "_" + TenderFlagInjectionContext.getTenderCheckType());
        documentSubmitInfoVO.setSaleAttachmentDTOList(saleAttachmentDTOList);

        // hasStagePrice false routes to selectByOriginStageQuote, so this shows the non-staged
        // tables saved by add, never a later quote round.
        List<SaleTenderBidLetterVo> tenderBidLetterVo = selectTenderBidLetter(masterInfo.getSubpackageId(), null, TenantContext.getTenant(), false, "0");
        documentSubmitInfoVO.setTenderBidLetterVoList(tenderBidLetterVo);
        return documentSubmitInfoVO;
    }

    /**
     * Staged view for the current tenant. It returns the latest round, or the final-quote rows
     * when finalQuote is "1" and any exist.
     */
    @Override
    public List<SaleTenderBidLetterVo> queryQuotedPriceInfo(String subpackageId, String finalQuote) {
        List<SaleTenderBidLetterVo> saleTenderBidLetterVos = selectTenderBidLetter(subpackageId, null, TenantContext.getTenant(), true, finalQuote);
        return saleTenderBidLetterVos;
    }

    /**
     * Reads the rows of one specific quote round for the item's supplier, because a non-blank item
     * id makes getLatestQuoteSaleTenderPriceOpeningList query by that round.
     */
    @Override
    public List<SaleTenderBidLetterVo> selectByQuotedPriceItemId(TenderEvaQuotedPriceItem tenderEvaQuotedPriceItem, String finalQuote) {
        return selectTenderBidLetter(tenderEvaQuotedPriceItem.getSubpackageId(), tenderEvaQuotedPriceItem.getId(), tenderEvaQuotedPriceItem.getSupplierAccount(), true, finalQuote);
    }

    /**
     * @param subpackageId        项目分包ID
     * @param quotedPriceItemId   轮次报价ID, 可以为空
     * @param hasStagePrice       是否启用分阶段
     * @param finalQuote          是否查询最终报价
     * @param supplierAccount     供应商账号
     * @return
     * @Description: 获取投标函及报价信息
     */
    private List<SaleTenderBidLetterVo> selectTenderBidLetter(String subpackageId, String quotedPriceItemId, String supplierAccount,
                                                              boolean hasStagePrice, String finalQuote) {
        // The quote type of the subpackage's format group decides whether the itemized filter
        // below applies.
        PurchaseTenderBidLetterFormatGroupVO formatGroupVO = attachmentHeadService.queryBidLetterFormatGroup(subpackageId);
        String quoteType = formatGroupVO.getQuoteType();
        List<PurchaseTenderBidLetter> purchaseTenderBidLetters = purchaseTenderBidLetterService.queryPurchaseTenderBidLetter(subpackageId, hasStagePrice)
                .stream()
                .filter(item -> {
                    // Letters are filtered only for a final-quote query. With finalQuote "1",
                    // itemized quotation and a two-step letter, the letter is kept only when
                    // quoteBidLetter is "1". Every other letter is always kept.
                    if (!"1".equals(finalQuote)) {
                        return true;
                    }
                    // 确定报价时需要过滤可报表单
                    if (BidLetterFormatQuoteTypeEnum.ITEMIZED_QUOTATION.getValue().equals(quoteType)
                            && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(item.getProcessType())) {
                        return "1".equals(item.getQuoteBidLetter());
                    }
                    return true;
                })
                .collect(Collectors.toList());
        if (CollectionUtils.isEmpty(purchaseTenderBidLetters)) {
            return null;
        }
        List<String> bidIds = purchaseTenderBidLetters.stream().map(PurchaseTenderBidLetter::getId).collect(Collectors.toList());
        // 投标人函下一级报价信息
        List<SaleTenderPriceOpenings> saleTenderPriceOpeningList = getLatestQuoteSaleTenderPriceOpeningList(quotedPriceItemId, Arrays.asList(supplierAccount), hasStagePrice, bidIds, finalQuote);
        Map<String, List<SaleTenderPriceOpenings>> saleTenderPriceOpeningListMap = saleTenderPriceOpeningList.stream().collect(Collectors.groupingBy(SaleTenderPriceOpenings::getBidLetterId));
        // 招标模板函下报价一览表
        List<PurchaseTenderPriceOpeningsTemplate> purchaseTenderPriceOpeningTemplates = purchasePriceOpeningsTemplateService.selectByMainIds(bidIds);
        List<SaleTenderPriceOpenings> purchaseTenderPriceOpeningList = SysUtil.copyProperties(purchaseTenderPriceOpeningTemplates, SaleTenderPriceOpenings.class);
        purchaseTenderPriceOpeningList.stream().forEach(item ->{
            item.setId(IdWorker.getIdStr());
        });
        Map<String, List<SaleTenderPriceOpenings>> purchaseTenderPriceOpeningListMap = purchaseTenderPriceOpeningList.stream().collect(Collectors.groupingBy(SaleTenderPriceOpenings::getBidLetterId));
        // 投标人函下报价一览表明细
        Map<String, List<SaleTenderQuoteMaterial>> quoteMaterialListByBidLetterId = new LinkedHashMap<>();
        Map<String, List<SaleTenderQuoteMaterial>> purchashQuoteMaterialListByBidLetterId = new LinkedHashMap<>();
        List<String> priceOpeningIdList = saleTenderPriceOpeningList.stream().map(SaleTenderPriceOpenings::getId).collect(Collectors.toList());
        // Material rows are looked up by the supplier's price-row ids and account. When the
        // supplier has no rows, the id list is empty.
        List<SaleTenderQuoteMaterial> quoteMaterialList = saleTenderQuoteMaterialService.selectByMainIds(priceOpeningIdList, supplierAccount);
        // 招标模板函下报价一览表明细
        List<PurchaseTenderQuoteMaterial> templateMaterialList = purchaseTenderQuoteMaterialService.selectByMainIds(bidIds);
        List<SaleTenderQuoteMaterial> purchashQuoteMaterialList = SysUtil.copyProperties(templateMaterialList, SaleTenderQuoteMaterial.class);
        purchashQuoteMaterialList.parallelStream().forEach(item ->{
            item.setId(null);
        });
        quoteMaterialListByBidLetterId = quoteMaterialList.stream().collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getBidLetterId));
        purchashQuoteMaterialListByBidLetterId = purchashQuoteMaterialList.stream().collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getBidLetterId));
        List<SaleTenderBidLetterVo> tenderBidLetterList = new ArrayList<>();
        for (PurchaseTenderBidLetter purchaseTenderBidLetter : purchaseTenderBidLetters) {
            SaleTenderBidLetterVo saleTenderBidLetterVo = new SaleTenderBidLetterVo();
            BeanUtils.copyProperties(purchaseTenderBidLetter, saleTenderBidLetterVo);
            // The fallback is decided per letter. If the supplier saved letter L1 but not L2, L1
            // shows the saved rows and L2 the template rows. getOrDefault evaluates its default
            // eagerly, which only costs a map lookup.
            List<SaleTenderPriceOpenings> openingsList = saleTenderPriceOpeningListMap.getOrDefault(purchaseTenderBidLetter.getId(), purchaseTenderPriceOpeningListMap.get(purchaseTenderBidLetter.getId()));
            openingsList.stream().forEach(saleTenderPriceOpenings -> {
                try {
                    // Rows read back with quoteColumnEncryptionByte set are turned into the string
                    // field using UTF-8 and the byte field is cleared, so callers see only
                    // quoteColumnEncryption.
                    if (saleTenderPriceOpenings.getQuoteColumnEncryptionByte() != null && saleTenderPriceOpenings.getQuoteColumnEncryptionByte().length > 0) {
                        saleTenderPriceOpenings.setQuoteColumnEncryption(new String(saleTenderPriceOpenings.getQuoteColumnEncryptionByte(), "utf-8"));
                        saleTenderPriceOpenings.setQuoteColumnEncryptionByte(null);
                    }
                } catch (UnsupportedEncodingException e) {
                    log.error("加密报价列转换异常" + e.getMessage());
                }
            });
            saleTenderBidLetterVo.setPriceOpeningsList(openingsList);
            // Materials follow the same per-letter fallback as the price rows: the supplier's
            // materials for the letter, otherwise the template's.
            List<SaleTenderQuoteMaterial> materialAllList = quoteMaterialListByBidLetterId.getOrDefault(purchaseTenderBidLetter.getId(), purchashQuoteMaterialListByBidLetterId.get(purchaseTenderBidLetter.getId()));
            if (CollectionUtils.isNotEmpty(materialAllList)) {
                List<SaleQuoteMaterialDataVO> quoteColumnList = new ArrayList<>();
                // Grouped with a HashMap, so the order of quote columns in the result is not the
                // order in the column model.
                Map<String, List<SaleTenderQuoteMaterial>> materialDataAllGroupByQuoteField = materialAllList.stream().collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getQuoteField));
                for (String quoteField : materialDataAllGroupByQuoteField.keySet()) {
                    SaleQuoteMaterialDataVO saleQuoteMaterialDataVO = new SaleQuoteMaterialDataVO();
                    saleQuoteMaterialDataVO.setField(quoteField);
                    // The letter's first price row supplies both the column title and the
                    // priceOpeningsId. If a letter has two price rows, all its materials are
                    // attributed to the first one.
                    SaleTenderPriceOpenings saleTenderPriceOpenings = openingsList.get(0);
                    List<CustomColumnModel> columnModelList = FastJsonUtils.toList(saleTenderPriceOpenings.getCustomizeFieldModel(), CustomColumnModel.class);
                    for (CustomColumnModel customColumnModel : columnModelList) {
                        if (quoteField.equals(customColumnModel.getField())) {
                            saleQuoteMaterialDataVO.setTitle(customColumnModel.getTitle());
                            break;
                        }
                    }
                    List<SaleTenderQuoteMaterial> materialList = materialDataAllGroupByQuoteField.get(quoteField);
                    // Rewrites each material's priceOpeningsId to that first row's id. For
                    // template rows this is the freshly generated id, so a later submit can group
                    // the materials by it and match them in add.
                    materialList.stream().forEach(saleTenderQuoteMaterial -> saleTenderQuoteMaterial.setPriceOpeningsId(saleTenderPriceOpenings.getId()));
                    saleQuoteMaterialDataVO.setMaterialDataList(materialList);
                    saleQuoteMaterialDataVO.setPriceOpeningsId(saleTenderPriceOpenings.getId());
                    quoteColumnList.add(saleQuoteMaterialDataVO);
                }
                saleTenderBidLetterVo.setSaleQuoteMaterialDataList(quoteColumnList);
            }
            tenderBidLetterList.add(saleTenderBidLetterVo);
        }
        return tenderBidLetterList;
    }

    /**
     * Single-id convenience form. A blank id becomes an empty list, which sends the list version
     * to its latest-round or non-staged branch instead of a round lookup.
     */
    @Override
    public List<SaleTenderPriceOpenings> getLatestQuoteSaleTenderPriceOpeningList(String quotedPriceItemId, List<String> supplierAccountList,
                                                                                  boolean stagePrice, List<String> bidIds, String finalQuote) {
        List<String> quotedPriceItemIds = new ArrayList<>();
        if (StringUtils.isNotBlank(quotedPriceItemId)) {
            quotedPriceItemIds.add(quotedPriceItemId);
        }
        return getLatestQuoteSaleTenderPriceOpeningList(quotedPriceItemIds, supplierAccountList, stagePrice, bidIds, finalQuote);
    }

    /**
     * 查询轮次报价对应的部分或者全部供应商最新的投标人函下价格一览表,  多个轮次报价
     * stage: 1  其中stage 意义：
     * 0 : 轮次报价0,即非分阶段报价
     * 1~N : 第N次报价
     *
     * @param quotedPriceItemIds 轮次报价
     * @param supplierAccountList 供应商, 为空不过滤
     * @param stagePrice         轮次报价 stage
     * @param bidIds             投标函id
     * @param finalQuote         确定报价
     * @return
     */
    @Override
    public List<SaleTenderPriceOpenings> getLatestQuoteSaleTenderPriceOpeningList(List<String> quotedPriceItemIds, List<String> supplierAccountList,
                                                                                  boolean stagePrice, List<String> bidIds, String finalQuote) {
        // Without round ids the bid letter ids are the only scope, so an empty list returns an
        // empty result with a warning instead of running an unscoped query. Duplicates are removed
        // before the query.
        if (CollectionUtil.isEmpty(quotedPriceItemIds)) {
            if (CollectionUtil.isEmpty(bidIds)) {
                log.warn("投标函Id集合不存在！");
                return Collections.emptyList();
            }
            bidIds = bidIds.stream().distinct().collect(Collectors.toList());
        }
        // Duplicate accounts are removed. A null or empty list is passed through unchanged and
        // means no supplier filter.
        if (CollectionUtil.isNotEmpty(supplierAccountList)) {
            supplierAccountList = supplierAccountList.stream().distinct().collect(Collectors.toList());
        }
        if (stagePrice) {
            if (CollectionUtil.isNotEmpty(quotedPriceItemIds)) {
                return baseMapper.selectByQuotedPriceItemId(bidIds, supplierAccountList, quotedPriceItemIds, finalQuote);
            }
            // With finalQuote "1" and no final rows yet, the query is repeated with finalQuote
            // null. For example, before any final quote is made, the latest ordinary round is
            // returned instead of an empty list.
            List<SaleTenderPriceOpenings> priceOpeningList = baseMapper.getLatestQuoteSaleTenderPriceOpeningList(supplierAccountList, bidIds, finalQuote);
            if ("1".equals(finalQuote) && CollectionUtil.isEmpty(priceOpeningList)) {
                priceOpeningList = baseMapper.getLatestQuoteSaleTenderPriceOpeningList(supplierAccountList, bidIds, null);
            }
            return priceOpeningList;
        } else {
            // Round ids and finalQuote are ignored in this branch; only letters and suppliers
            // narrow the query.
            return baseMapper.selectByOriginStageQuote(bidIds, supplierAccountList);
        }
    }

    /**
     * Replaces a supplier's submission for the current check type. It deletes and reinserts the
     * attachments under the head id, stamps every price row and material row with the login tenant
     * and company name, then deletes the tenant's existing rows for the same bid letters and
     * batch-inserts the new ones. It relies on the caller's transaction.
     */
    public void add(SaleTenderProjectDocumentSubmitInfoVO documentSubmitInfoVO) {
        // 准备重新上传文件的准备信息
        String checkType = TenderFlagInjectionContext.getTenderCheckType();
        // The head id ties the attachments, price rows and materials to one supplier and one check
        // type. Supplier "S9" with check type "1" gives "S9_1", the same key the query methods
        // read.
        String headId = documentSubmitInfoVO.getId() + "_" + checkType;
        // Existing sale attachments and evaluation attachments under this head id are removed
        // first, so a resubmission replaces the earlier files instead of adding to them.
        invokeBaseRpcService.deleteSaleAttachmentByMainId(headId);
        saleTenderEvaluationAttachmentService.deleteByMainId(headId);
        // 加载附件并设置
        List<SaleAttachmentDTO> saleAttachmentDTOList = documentSubmitInfoVO.getSaleAttachmentDTOList();
        invokeBaseRpcService.deleteSaleAttachmentByMainId(headId);

        // New attachments get the head id and are inserted in one batch, then archived under the
        // document-submit prefix for the subpackage and project. An empty list leaves the head
        // with no attachments.
        if (CollectionUtils.isNotEmpty(saleAttachmentDTOList)) {
            saleAttachmentDTOList.stream().forEach(attachment -> {
                attachment.setHeadId(headId);
            });
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOList);
            ArchiveUtil.saveArchiveBySaleAttachmentDTO(saleAttachmentDTOList, headId, documentSubmitInfoVO.getSubpackageId(),
                    documentSubmitInfoVO.getTenderProjectId(), TenderProjectArchiveAttachmentEnum.DOCUMENT_SUBMIT_PREFIX.getValue());
        }
        // 递交文件
        LoginUser user = SysUtil.getLoginUser();
        // 获取租户集合，后面数据插入时使用到公司名称信息
        List<ElsTenantDTO> tenantList = accountRpcService.getTenantList(Arrays.asList(user.getElsAccount()));
        // Collectors.toMap throws IllegalStateException if the account service returns two tenants
        // with the same account.
        Map<String, ElsTenantDTO> tenantListMap = tenantList.stream().collect(Collectors.toMap(ElsTenantDTO::getElsAccount, a -> a));
        ElsTenantDTO elsTenantDTO = tenantListMap.get(user.getElsAccount());
        // 添加到数据库
        List<SaleTenderPriceOpenings> priceOpeningsList = documentSubmitInfoVO.getSaleTenderPriceOpeningsList();
        List<String> bidLetterIdList = priceOpeningsList.stream().map(SaleTenderPriceOpenings::getBidLetterId).collect(Collectors.toList());
        List<PurchaseTenderBidLetter> tenderBidLetterList = purchaseTenderBidLetterService.selectBatchIds(bidLetterIdList);
        Map<String, PurchaseTenderBidLetter> bidLetterMap = tenderBidLetterList.stream().collect(Collectors.toMap(PurchaseTenderBidLetter::getId, a -> a));
        // 所有报价信息
        List<SaleQuoteMaterialDataVO> saleQuoteMaterialDataVOList = documentSubmitInfoVO.getSaleQuoteMaterialDataList();
        // 报价列明细数据集合
        Map<String, List<SaleQuoteMaterialDataVO>> saleQuoteMaterialDataListMap = saleQuoteMaterialDataVOList.stream().collect(Collectors.groupingBy(SaleQuoteMaterialDataVO::getPriceOpeningsId));
        // 全部报价详细信息
        List<SaleTenderQuoteMaterial> saleQuoteMaterialAllList = new ArrayList<>();
        // 全部报价信息
        List<String> priceOpeningsIdList = new ArrayList<>();
        // Each price row is stamped with supplier name, tenant, head id, and the check type,
        // process type and current step of its bid letter. stageQuote "0" and stage STATUS_NO mark
        // it as the non-staged submission that selectByOriginStageQuote reads.
        for (SaleTenderPriceOpenings saleTenderPriceOpenings : priceOpeningsList) {
            saleTenderPriceOpenings.setSupplierName(elsTenantDTO.getCompanyName());
            saleTenderPriceOpenings.setElsAccount(user.getElsAccount());
            saleTenderPriceOpenings.setHeadId(headId);
            PurchaseTenderBidLetter purchaseTenderBidLetter = bidLetterMap.get(saleTenderPriceOpenings.getBidLetterId());
            saleTenderPriceOpenings.setCheckType(purchaseTenderBidLetter.getCheckType());
            saleTenderPriceOpenings.setProcessType(purchaseTenderBidLetter.getProcessType());
            saleTenderPriceOpenings.setCurrentStep(purchaseTenderBidLetter.getCurrentStep());
            saleTenderPriceOpenings.setStageQuote("0");
            saleTenderPriceOpenings.setStage(CommonConstant.STATUS_NO);
            try {
                // 加密报价特殊处理
                if (org.springframework.util.StringUtils.hasText(saleTenderPriceOpenings.getQuoteColumnEncryption())) {
                    saleTenderPriceOpenings.setQuoteColumnEncryptionByte(saleTenderPriceOpenings.getQuoteColumnEncryption().getBytes("utf-8"));
                    saleTenderPriceOpenings.setQuoteColumnEncryptionByte(null);
                }
            } catch (UnsupportedEncodingException e) {
                log.error("加密报价列转换异常" + e.getMessage());
            }
            // 报价列明细数据集合
            List<SaleQuoteMaterialDataVO> saleQuoteMaterialDataList = saleQuoteMaterialDataListMap.get(saleTenderPriceOpenings.getId());
            if (CollectionUtil.isNotEmpty(saleQuoteMaterialDataList)) {
                // Every material gets a new id, the head id, its price row's id, round 0, the
                // supplier account, company name and request IP. All materials are collected for
                // one batch insert.
                for (SaleQuoteMaterialDataVO saleQuoteMaterialDataVO : saleQuoteMaterialDataList) {
                    // 获取全部报价详细信息
                    List<SaleTenderQuoteMaterial> materialDataList = saleQuoteMaterialDataVO.getMaterialDataList();
                    for (SaleTenderQuoteMaterial quoteMaterial : materialDataList) {
                        quoteMaterial.setId(IdWorker.getIdStr());
                        quoteMaterial.setHeadId(headId);
                        quoteMaterial.setElsAccount(user.getElsAccount());
                        quoteMaterial.setPriceOpeningsId(saleTenderPriceOpenings.getId());
                        quoteMaterial.setCurrentRound(0);
                        quoteMaterial.setSupplierAccount(user.getElsAccount());
                        quoteMaterial.setSupplierName(elsTenantDTO.getCompanyName());
                        quoteMaterial.setQuoteIp(IPUtils.getIpAddr());
                    }
                    saleQuoteMaterialAllList.addAll(materialDataList);
                }
            }
            // The submitted price-row ids are collected so that any earlier material rows attached
            // to the same ids can be deleted below.
            priceOpeningsIdList.add(saleTenderPriceOpenings.getId());
        }
        // The tenant's existing rows for the same bid letters are deleted before inserting, so
        // resubmitting replaces rather than duplicates. Inserts run in batches of 2000; for
        // example, 4500 rows take three batches.
        if (CollectionUtil.isNotEmpty(priceOpeningsList)) {
            deleteByBidLetter(bidLetterIdList, user.getElsAccount(), CommonConstant.DEL_FLAG_0);
            saveBatch(priceOpeningsList, 2000);
        }
        // Earlier materials are removed by price-row id before inserting. When the submission
        // carries no material rows this whole block is skipped, and existing material rows stay as
        // they are.
        if (CollectionUtil.isNotEmpty(saleQuoteMaterialAllList)) {
            saleTenderQuoteMaterialService.deleteByPriceOpeningsIdList(priceOpeningsIdList, user.getElsAccount());
            saleTenderQuoteMaterialService.saveBatch(saleQuoteMaterialAllList, 2000);
        }
    }

    private void deleteByBidLetter(List<String> bidLetterIdList, String elsAccount, Integer stage) {
        baseMapper.deleteByBidLetter(bidLetterIdList, elsAccount, stage);
    }

    /**
     * The check type from the context is passed along, so only rows of the current check type are
     * deleted under this main id.
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId, TenderFlagInjectionContext.getTenderCheckType());
    }

    @Override
    public void removeByQuotedPriceItemIdList(List<String> quotedPriceItemIdList) {
        // A null or empty id list returns at once, so no delete with an empty IN condition is
        // issued.
        if(CollectionUtil.isEmpty(quotedPriceItemIdList)){
            return;
        }
        LambdaQueryWrapper<SaleTenderPriceOpenings> lambdaQueryWrapper=new LambdaQueryWrapper<>();
        lambdaQueryWrapper.in(SaleTenderPriceOpenings::getQuotedPriceItemId, quotedPriceItemIdList);
        remove(lambdaQueryWrapper);
    }

    /**
     * Returns the latest submitted price rows for a subpackage, excluding bid letters of format
     * type OTHER. Staged mode is used only when stageQuote is "1". The encrypted quote column
     * bytes are then turned into strings for every row.
     */
    @Override
    public List<SaleTenderPriceOpenings> getSalePriceOpeningsBySubpackageId(String subpackageId, List<String> supplierAccountList, String stageQuote, String finalQuote) {
        List<PurchaseTenderBidLetter> purchaseTenderBidLetters = purchaseTenderBidLetterService.queryPurchaseTenderBidLetter(subpackageId);
        List<String> bidLetterIdList = purchaseTenderBidLetters.stream().filter(
                bidLetter -> !BidLetterFormatTypeEnum.OTHER.getValue().equals(bidLetter.getFormatType())
        ).map(PurchaseTenderBidLetter::getId).collect(Collectors.toList());
        //已提交供应商的最新轮次报价函下报价一览表
        List<SaleTenderPriceOpenings> priceOpeningsList = getLatestQuoteSaleTenderPriceOpeningList(Collections.emptyList(), supplierAccountList, "1".equals(stageQuote), bidLetterIdList, finalQuote);
        if (CollectionUtil.isEmpty(priceOpeningsList)) {
            return Collections.emptyList();
        }

        // Decodes encrypted quote bytes in place using UTF-8 and clears the byte field. Rows
        // without bytes are left unchanged.
        Iterator<SaleTenderPriceOpenings> iterator = priceOpeningsList.iterator();
        while (iterator.hasNext()) {
            SaleTenderPriceOpenings saleTenderPriceOpenings = iterator.next();
            try {
                if (saleTenderPriceOpenings.getQuoteColumnEncryptionByte() != null && saleTenderPriceOpenings.getQuoteColumnEncryptionByte().length > 0) {
                    saleTenderPriceOpenings.setQuoteColumnEncryption(new String(saleTenderPriceOpenings.getQuoteColumnEncryptionByte(), "utf-8"));
                    saleTenderPriceOpenings.setQuoteColumnEncryptionByte(null);
                }
            } catch (UnsupportedEncodingException e) {
                log.error("加密报价列转换异常" + e.getMessage());
            }
        }
        return priceOpeningsList;
    }

    /**
     * Returns every supplier's current staged price rows for a subpackage. With itemizedQuote
     * true, only letters flagged quoteBidLetter "1" are kept, and OTHER-format letters are always
     * excluded. Where a final-quote row exists for the same supplier and letter, it replaces the
     * ordinary latest row.
     */
    @Override
    public List<SaleTenderPriceOpenings> getSalePriceOpeningsBySubpackageId(String subpackageId, boolean itemizedQuote) {
        List<PurchaseTenderBidLetter> purchaseTenderBidLetters = purchaseTenderBidLetterService.queryPurchaseTenderBidLetter(subpackageId, Boolean.TRUE);
        List<String> bidLetterIdList = purchaseTenderBidLetters.stream().filter(
                bidLetter -> {
                    boolean result = !BidLetterFormatTypeEnum.OTHER.getValue().equals(bidLetter.getFormatType());
                    if (!itemizedQuote) {
                        return result;
                    } else {
                        return result && "1".equals(bidLetter.getQuoteBidLetter());
                    }
                }
        ).map(PurchaseTenderBidLetter::getId).collect(Collectors.toList());

        // 获取所有的表单价格信息
        List<SaleTenderPriceOpenings> priceOpeningsList = getLatestQuoteSaleTenderPriceOpeningList(Collections.emptyList(), null, true,
                bidLetterIdList, "0");
        // 如果存在确定报价表单信息, 将确定报价的覆盖非确定报价的
        List<SaleTenderPriceOpenings> finalPriceOpeningsList = getLatestQuoteSaleTenderPriceOpeningList(Collections.emptyList(), null, true,
                bidLetterIdList, "1");
        if (CollectionUtil.isNotEmpty(finalPriceOpeningsList)) {
            List<SaleTenderPriceOpenings> saleTenderPriceOpeningsList = new ArrayList<>();
            // Final rows are keyed as "<elsAccount>_<bidLetterId>", for example "A1_L9". On
            // duplicate keys the first row is kept.
            Map<String, SaleTenderPriceOpenings> finalPriceOpeningsMap = finalPriceOpeningsList.stream().collect(
                    Collectors.toMap(p -> p.getElsAccount() + "_" + p.getBidLetterId(), Function.identity(), (o1, o2) -> o1)
            );
            // The result keeps the order and membership of the ordinary list. A final row whose
            // key has no ordinary counterpart is not added.
            for (SaleTenderPriceOpenings tenderPriceOpenings : priceOpeningsList) {
                // 替换非确定报价表单价格信息
                String key = tenderPriceOpenings.getElsAccount() + "_" + tenderPriceOpenings.getBidLetterId();
                SaleTenderPriceOpenings saleTenderPriceOpenings = finalPriceOpeningsMap.get(key);
				saleTenderPriceOpeningsList.add(saleTenderPriceOpenings == null ? tenderPriceOpenings : saleTenderPriceOpenings);
            }
            priceOpeningsList = saleTenderPriceOpeningsList;
        }
        if (CollectionUtil.isEmpty(priceOpeningsList)) {
            return Collections.emptyList();
        }

        // Same in-place decoding of encrypted quote bytes as in the other overload.
        Iterator<SaleTenderPriceOpenings> iterator = priceOpeningsList.iterator();
        while (iterator.hasNext()) {
            SaleTenderPriceOpenings saleTenderPriceOpenings = iterator.next();
            try {
                if (saleTenderPriceOpenings.getQuoteColumnEncryptionByte() != null && saleTenderPriceOpenings.getQuoteColumnEncryptionByte().length > 0) {
                    saleTenderPriceOpenings.setQuoteColumnEncryption(new String(saleTenderPriceOpenings.getQuoteColumnEncryptionByte(), "utf-8"));
                    saleTenderPriceOpenings.setQuoteColumnEncryptionByte(null);
                }
            } catch (UnsupportedEncodingException e) {
                log.error("加密报价列转换异常" + e.getMessage());
            }
        }
        return priceOpeningsList;
    }

    @Override
    public List<SaleTenderPriceOpenings> queryByBidLetterIdIn(List<String> bidLetterIds, String supplierAccount) {
        return baseMapper.queryByBidLetterIdIn(bidLetterIds,supplierAccount);
    }

    /**
     * Withdraws a submission. It enforces the deadline when the subpackage is found, resets the
     * supplier's response through updateResponseById, and notifies project members. Check type "0"
     * uses the pre-file deadline and any other value the file deadline. The method carries no
     * transaction annotation of its own.
     */
    @Override
    public void revokeSave(SaleTenderProjectDocumentSubmitInfoVO supplierTenderProjectMasterInfoPage) {
        PurchaseTenderProjectSubpackageInfo subpackageInfo = purchaseTenderProjectSubpackageInfoService.selectById(supplierTenderProjectMasterInfoPage.getSubpackageId());
        if (null != subpackageInfo) {
            Date fileSubmitEndTime = null;
            if ("0".equals(TenderFlagInjectionContext.getTenderCheckType())) {
                fileSubmitEndTime = subpackageInfo.getPreFileSubmitEndTime();
            } else {
                fileSubmitEndTime = subpackageInfo.getFileSubmitEndTime();
            }
            Assert.isTrue(new Date().before(fileSubmitEndTime), I18nUtil.translate("i18n_alert_QInJKIIRW_ebbbb46d", "文件递交时间已过!"));
        }

        // The entity is copied from the VO rather than loaded, so the message below carries the
        // VO's project and subpackage ids.
        TenderProjectSupplier tenderProjectSupplier = SysUtil.copyProperties(supplierTenderProjectMasterInfoPage, TenderProjectSupplier.class);
        saleTenderProjectSupplierService.updateResponseById(tenderProjectSupplier);

        boolean hasPreTrial = SubpackageInfoCheckTypeEnum.hasPreTrial(TenderFlagInjectionContext.getTenderCheckType());
        String operation = "documentRevokeSubmitFile";
        if (hasPreTrial) {
            operation = "preDocumentRevokeSubmitFile";
        }
        // 执行消息推送
        this.sendMsg(tenderProjectSupplier, operation);
    }

    /**
     * Withdraws every responded submission of a subpackage at once. Suppliers with response status
     * "1" are found for the current check type, their responses are reset together, and one
     * message goes to all of their accounts. An empty match returns without sending anything.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void batchRevokeSave(String subpackageId) {
        LambdaQueryWrapper<TenderProjectSupplier> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(TenderProjectSupplier::getSubpackageId, subpackageId);
        // Pre-trial filters on preResponseStatus, and every other check type on
        // resultResponseStatus, which matches the fields publish sets to "1".
        if(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(TenderFlagInjectionContext.getTenderCheckType())){
            lambdaQueryWrapper.eq(TenderProjectSupplier::getPreResponseStatus, "1");
        }else{
            lambdaQueryWrapper.eq(TenderProjectSupplier::getResultResponseStatus, "1");
        }
        List<TenderProjectSupplier> supplierList = saleTenderProjectSupplierService.list(lambdaQueryWrapper);
        if(CollectionUtil.isEmpty(supplierList)){
            return;
        }

        List<String> idList = supplierList.stream().map(TenderProjectSupplier::getId).collect(Collectors.toList());
        saleTenderProjectSupplierService.updateResponseByIdList(idList);
        String operation = "documentRevokeSubmitFileByClarification";


        boolean hasPreTrial = SubpackageInfoCheckTypeEnum.hasPreTrial(TenderFlagInjectionContext.getTenderCheckType());
        if (hasPreTrial) {
            operation = "preDocumentRevokeSubmitFileByClarification";
        }
        List<String> accountList = supplierList.stream().map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());
        // The first supplier supplies the project and subpackage ids for the jump link. All
        // matched rows share the subpackage by the query, and the project id is assumed to be the
        // same for all of them.
        TenderProjectSupplier supplier=supplierList.get(0);

        // 构建跳转参数
        StringBuilder urlParams = new StringBuilder("tenderProjectId=").append(supplier.getTenderProjectId()).append("&subpackageId=").append(supplier.getSubpackageId());
        // 构建消息内容
        String idStr = IdWorker.getIdStr();
        // The supplier's JSON plus urlParams is stored in Redis under "sys:message:<id>" with
        // expiry 172800, which is two days counted in seconds. sendMessage receives only the
        // generated id and the handler bean name "tenderBusDataServiceImpl" to resolve the
        // payload.
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(supplier));
        jsonObject.put("urlParams",urlParams);
        redisUtil.set("sys:message:" + idStr, jsonObject, 172800L);

        super.sendMessage(TenantContext.getTenant(), "tender", operation, idStr, "tenderBusDataServiceImpl", accountList);
    }

    /**
     * Same lookup as queryDocumentSubmitInfo, but for a given supplier account. The attachments
     * are narrowed to the file type of the current process step.
     */
    @Override
    public List<SaleAttachmentDTO> queryAttachmentBySubpackageId(String subpackageId, String supplierAccount) {
        TenderProjectSupplier projectSupplier = new TenderProjectSupplier();
        projectSupplier.setSubpackageId(subpackageId);
        projectSupplier.setSupplierAccount(supplierAccount);
        List<TenderProjectSupplier> tenderProjectSuppliers = saleTenderProjectSupplierService.selectBySubpackageId(projectSupplier);
        Assert.isTrue(ObjectUtil.isNotEmpty(tenderProjectSuppliers), I18nUtil.translate("i18n_field_SsRVHWVImW_290fb9b", "无报名信息,请检查!"));
        TenderProjectSupplier masterInfo = tenderProjectSuppliers.get(0);
        List<SaleAttachmentDTO> saleAttachmentDTOList = invokeBaseRpcService.selectSaleAttachmentByMainId(masterInfo.getId() + "_" + TenderFlagInjectionContext.getTenderCheckType());
        saleAttachmentDTOList = getStepSaleAttachmentDTO(saleAttachmentDTOList);
        return saleAttachmentDTOList;
    }

    /**
     * Inserts a new quote round. Each price row gets a new id and is stamped with tenant, company
     * name, bid-letter types, stageQuote "1", the stage number, finalQuote and the round id.
     * Matching materials are inserted with evaPrice taken from the row data. Nothing is deleted
     * first; revokeQuotedPriceInfo removes a round.
     */
    @Override
    public void addQuotedPriceInfo(Map<String, PurchaseTenderBidLetter> bidLetterMap, List<SaleTenderPriceOpenings> priceOpeningsList,
                                   List<SaleQuoteMaterialDataVO> materialDataVOList, Integer stage, String quotedPriceItemId, String finalQuote) {
        // 递交文件
        LoginUser user = SysUtil.getLoginUser();
        // 获取租户集合，后面数据插入时使用到公司名称信息
        List<ElsTenantDTO> tenantList = accountRpcService.getTenantList(Arrays.asList(user.getElsAccount()));
        Map<String, ElsTenantDTO> tenantListMap = tenantList.stream().collect(Collectors.toMap(ElsTenantDTO::getElsAccount, a -> a));
        ElsTenantDTO elsTenantDTO = tenantListMap.get(user.getElsAccount());

        // 报价列明细集合
        Map<String, List<SaleQuoteMaterialDataVO>> saleQuoteMaterialDataListMap = materialDataVOList.stream().collect(Collectors.groupingBy(SaleQuoteMaterialDataVO::getPriceOpeningsId));
        // 全部报价详细信息
        List<SaleTenderQuoteMaterial> saleQuoteMaterialAllList = new ArrayList<>();
        for (SaleTenderPriceOpenings saleTenderPriceOpenings : priceOpeningsList) {
            // The client's id is kept before it is replaced, because the material data is grouped
            // by that original id. Without it, no materials would match the new row.
            String originPriceOpeningsId = saleTenderPriceOpenings.getId();
            saleTenderPriceOpenings.setId(IdWorker.getIdStr());
            saleTenderPriceOpenings.setSupplierName(elsTenantDTO.getCompanyName());
            saleTenderPriceOpenings.setElsAccount(user.getElsAccount());
            PurchaseTenderBidLetter purchaseTenderBidLetter = bidLetterMap.get(saleTenderPriceOpenings.getBidLetterId());
            saleTenderPriceOpenings.setCheckType(purchaseTenderBidLetter.getCheckType());
            saleTenderPriceOpenings.setProcessType(purchaseTenderBidLetter.getProcessType());
            saleTenderPriceOpenings.setCurrentStep(purchaseTenderBidLetter.getCurrentStep());
            saleTenderPriceOpenings.setStageQuote("1");
            saleTenderPriceOpenings.setStage(stage);
            saleTenderPriceOpenings.setFinalQuote(finalQuote);
            saleTenderPriceOpenings.setQuotedPriceItemId(quotedPriceItemId);
            List<SaleQuoteMaterialDataVO> saleQuoteMaterialDataList = saleQuoteMaterialDataListMap.get(originPriceOpeningsId);
            if (CollectionUtil.isNotEmpty(saleQuoteMaterialDataList)) {
                // 供应商报价明细中被保存的model对应的data
                JSONArray customizeFieldDataList = JSON.parseArray(saleTenderPriceOpenings.getCustomizeFieldData());
                for (SaleQuoteMaterialDataVO saleQuoteMaterialDataVO : saleQuoteMaterialDataList) {
                    List<SaleTenderQuoteMaterial> materialDataList = saleQuoteMaterialDataVO.getMaterialDataList();
                    for (SaleTenderQuoteMaterial quoteMaterial : materialDataList) {
                        quoteMaterial.setId(IdWorker.getIdStr());
                        // Materials inherit the price row's head id and use the stage as the
                        // current round, so they can be removed together by round.
                        quoteMaterial.setHeadId(saleTenderPriceOpenings.getHeadId());
                        quoteMaterial.setElsAccount(user.getElsAccount());
                        quoteMaterial.setPriceOpeningsId(saleTenderPriceOpenings.getId());
                        quoteMaterial.setCurrentRound(stage);
                        quoteMaterial.setSupplierAccount(user.getElsAccount());
                        quoteMaterial.setSupplierName(elsTenantDTO.getCompanyName());
                        quoteMaterial.setQuoteIp(IPUtils.getIpAddr());

                        // A data row matches when its materialId equals the material's. For
                        // example, row {"materialId":"M1","quotedPrice":"12.50"} sets evaPrice
                        // 12.50 on material M1. When several rows match, the last non-blank price
                        // wins, and a non-numeric price throws NumberFormatException.
                        for (Object o : customizeFieldDataList) {
                            JSONObject jsonObject = (JSONObject) o;
                            String materialId = jsonObject.getString("materialId");
                            if (quoteMaterial.getMaterialId().equals(materialId)) {
                                String quotedPrice = jsonObject.getString("quotedPrice");
                                if (StringUtils.isNotBlank(quotedPrice)) {
                                    quoteMaterial.setEvaPrice(new BigDecimal(quotedPrice));
                                }
                            }
                        }
                    }
                    saleQuoteMaterialAllList.addAll(materialDataList);
                }
            }
        }
        // Rows are inserted in batches of 2000 without a transaction annotation on this method;
        // atomicity depends on the caller.
        saveBatch(priceOpeningsList, 2000);
        saleTenderQuoteMaterialService.saveBatch(saleQuoteMaterialAllList, 2000);
    }

    /**
     * Materials are deleted before price rows, both scoped by round id and the login account, so
     * other suppliers' rows in the same round stay.
     */
    @Override
    public void revokeQuotedPriceInfo(String quotedPriceItemId) {
        LoginUser user = SysUtil.getLoginUser();
        saleTenderQuoteMaterialService.deleteByBidLetterQuotedPriceItemId(quotedPriceItemId, user.getElsAccount());
        baseMapper.deleteByBidLetterQuotedPriceItemId(quotedPriceItemId, user.getElsAccount());
    }

    /**
     * A new entity carrying only id and encryption is written, so updateById changes the
     * encryption status and leaves the other columns to the mapper's update strategy.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void encryptionOrDecryptionLetterStatus(SaleTenderPriceOpenings saleTenderPriceOpenings, String status) {
        SaleTenderPriceOpenings priceOpenings = new SaleTenderPriceOpenings();
        priceOpenings.setId(saleTenderPriceOpenings.getId());
        priceOpenings.setEncryption(status);
        baseMapper.updateById(priceOpenings);
    }

    /**
     * Ranks suppliers per offer column within each bid letter, using each supplier's highest-stage
     * row. Lower prices rank first. Each ranked row gets a priceData JSON list of {field, title,
     * price, sort, priceOpeningsId}, and only rows that received a rank are updated.
     */
    @Override
    public void rankQuotedPrice(String subpackageId) {
        List<SaleTenderPriceOpenings> saleTenderPriceOpeningsList = baseMapper.selectByMainSubpackageId(subpackageId);
        Map<String, List<SaleTenderPriceOpenings>> bidLetterPriceMap = saleTenderPriceOpeningsList.stream().collect(Collectors.groupingBy(SaleTenderPriceOpenings::getBidLetterId));

        List<String> bidLetterIds = saleTenderPriceOpeningsList.stream().map(SaleTenderPriceOpenings::getBidLetterId).distinct().collect(Collectors.toList());
        List<PurchaseTenderPriceOpeningsTemplate> purchaseTenderPriceOpeningsTemplates = purchasePriceOpeningsTemplateService.selectByMainIds(bidLetterIds);
        Map<String, PurchaseTenderPriceOpeningsTemplate> priceOpeningsTemplateMap = purchaseTenderPriceOpeningsTemplates.stream().collect(
                Collectors.toMap(PurchaseTenderPriceOpeningsTemplate::getBidLetterId, priceOpeningsTemplate -> priceOpeningsTemplate, (o1, o2) -> o1));

        List<PriceModel> priceModelAllList = new ArrayList<>();
        for (String bidLetterId : bidLetterPriceMap.keySet()) {
            List<SaleTenderPriceOpenings> saleTenderPriceOpeningList = bidLetterPriceMap.get(bidLetterId);
            // 每个供应商最后一次有效报价集合
            Map<String, List<SaleTenderPriceOpenings>> supplierPriceMap = saleTenderPriceOpeningList.stream().collect(Collectors.groupingBy(SaleTenderPriceOpenings::getElsAccount));
            List<SaleTenderPriceOpenings> supplierMaxStagePriceList = new ArrayList<>();
            supplierPriceMap.forEach((supplierAccount, supplierPriceList) -> {
                // The group for an account is never empty, so max always finds a row. A null stage
                // would make the comparator throw.
                SaleTenderPriceOpenings saleTenderPriceOpenings = supplierPriceList.stream().max(Comparator.comparing(SaleTenderPriceOpenings::getStage)).get();
                supplierMaxStagePriceList.add(saleTenderPriceOpenings);
            });
            PurchaseTenderPriceOpeningsTemplate priceOpeningsTemplate = priceOpeningsTemplateMap.get(bidLetterId);
            // Letters without a template are skipped, so their rows get no ranking.
            if (priceOpeningsTemplate == null) {
                continue;
            }
            String customizeFieldModel = priceOpeningsTemplate.getCustomizeFieldModel();
            List<CustomColumnModel> columnList = JSONArray.parseArray(customizeFieldModel, CustomColumnModel.class);
            // Only columns categorised as TENDER_OFFERS_COLUMN are ranked; other columns in the
            // model are ignored.
            List<CustomColumnModel> filterColumnList = columnList.stream()
                    .filter(column -> CustomerFieldCategoryEnum.TENDER_OFFERS_COLUMN.getValue().equals(column.getFieldCategory()))
                    .collect(Collectors.toList());

            // PriceModel(field, title, price, sort, priceOpeningsId)  所有报价中排名集合
            for (CustomColumnModel customColumnModel : filterColumnList) {
                List<PriceModel> priceModels = new ArrayList<>();
                String field = customColumnModel.getField();
                supplierMaxStagePriceList.forEach(supplierMaxStagePrice -> {
                    // The field name is matched as a substring of the raw JSON text, so a field
                    // "price" also matches a row containing "unitPrice". The price is taken from
                    // the first data row whose value for the field is non-null.
                    if (supplierMaxStagePrice.getCustomizeFieldData().indexOf(field) != -1) {
                        PriceModel priceModel = new PriceModel();
                        priceModel.setField(customColumnModel.getField());
                        priceModel.setPriceOpeningsId(supplierMaxStagePrice.getId());
                        priceModel.setTitle(customColumnModel.getTitle());
                        JSONArray dataJsonArray = JSONArray.parseArray(supplierMaxStagePrice.getCustomizeFieldData());
                        for (int j = 0; j < dataJsonArray.size(); j++) {
                            JSONObject jsonObject = dataJsonArray.getJSONObject(j);
                            Object value = jsonObject.get(customColumnModel.getField());
                            if (value != null) {
                                priceModel.setPrice(new BigDecimal(value.toString()));
                                break;
                            }
                        }
                        priceModels.add(priceModel);
                    }
                });
                // Sorted ascending, with ranks assigned from 1. Prices 100, 80 and 120 get ranks
                // 2, 1 and 3. Equal prices keep their list order and get consecutive ranks. A row
                // with no value keeps a null price, which makes the comparator throw.
                Collections.sort(priceModels, Comparator.comparing(PriceModel::getPrice));
                for (int i = 0; i < priceModels.size(); i++) {
                    PriceModel priceModel = priceModels.get(i);
                    priceModel.setSort(i + 1);
                }
                priceModelAllList.addAll(priceModels);
            }
        }
        List<SaleTenderPriceOpenings> updSaleTenderPriceOpeningsList = new ArrayList<>();
        // Rankings are regrouped by price row, so a row ranked in two columns carries both entries
        // in its priceData.
        Map<String, List<PriceModel>> priceModelAllMap = priceModelAllList.stream().collect(Collectors.groupingBy(PriceModel::getPriceOpeningsId));
        for (SaleTenderPriceOpenings saleTenderPriceOpenings : saleTenderPriceOpeningsList) {
            List<PriceModel> priceModels = priceModelAllMap.get(saleTenderPriceOpenings.getId());
            if (CollectionUtil.isNotEmpty(priceModels)) {
                saleTenderPriceOpenings.setPriceData(JSONObject.toJSONString(priceModels));
                updSaleTenderPriceOpeningsList.add(saleTenderPriceOpenings);
            }
        }
        log.info("多轮报价结束更新的报价信息:{}", JSONObject.toJSONString(updSaleTenderPriceOpeningsList));
        // 更新排名信息
        if (CollectionUtil.isNotEmpty(updSaleTenderPriceOpeningsList)) {
            super.updateBatchById(updSaleTenderPriceOpeningsList);
        }
    }

    /**
     * Purchaser-side view of one supplier's submission, by supplier row id. It returns null unless
     * responseStatus equals RESPONSE_BID. Attachments are narrowed to the current step, and the
     * bid letters show the non-staged tables with template fallback.
     */
    @Override
    public SaleTenderProjectDocumentSubmitInfoViewVO querySaleSubmitInfoBySubpackageId(String subpackageId, String supplierId) {
        TenderProjectSupplier tenderProjectSupplier = saleTenderProjectSupplierService.getById(supplierId);
        Assert.isTrue(tenderProjectSupplier != null, I18nUtil.translate("i18n_alert_mSWFW_e7e80f68", "查无数据!"));
        if (!TenderProjectSupplieResponseStatusEnum.RESPONSE_BID.getValue().equals(TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "responseStatus"))) {
            return null;
        }
        SaleTenderProjectDocumentSubmitInfoViewVO submitInfoViewVO = SysUtil.copyProperties(tenderProjectSupplier, SaleTenderProjectDocumentSubmitInfoViewVO.class);
        // 设置招标单位账号
        submitInfoViewVO.setBusAccount(tenderProjectSupplier.getPurchaseEnterpriseAccount());
        // 加载附件并设置
        List<SaleAttachmentDTO> saleAttachmentDTOList = invokeBaseRpcService.selectSaleAttachmentByMainId(tenderProjectSupplier.getId() + "_" + TenderFlagInjectionContext.getTenderCheckType());
        saleAttachmentDTOList = getStepSaleAttachmentDTO(saleAttachmentDTOList);
        submitInfoViewVO.setSaleAttachmentDTOList(saleAttachmentDTOList);

        List<SaleTenderBidLetterVo> tenderBidLetterVo = selectFinalOfferBidLetterVo(tenderProjectSupplier.getSubpackageId(), null, tenderProjectSupplier.getSupplierAccount(), false);
        submitInfoViewVO.setTenderBidLetterVoList(tenderBidLetterVo);
        return submitInfoViewVO;
    }

    /**
     * 根据投标流程获取相应的文件
     *
     * @param saleAttachmentDTOList 所有附件信息
     * @return
     */
    private List<SaleAttachmentDTO> getStepSaleAttachmentDTO(List<SaleAttachmentDTO> saleAttachmentDTOList) {
        String checkType = TenderFlagInjectionContext.getTenderCheckType();
        String processType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        String fileType = "";
        if("0".equals(checkType)){
            fileType = SaleTenderDocumentSubmitEnum.PRE_PROCESS.getValue();
        }else if("0".equals(processType)){
            fileType = SaleTenderDocumentSubmitEnum.PROCESS.getValue();
        }else if("0".equals(currentStep)){
            fileType = SaleTenderDocumentSubmitEnum.ONE_STEP_PROCESS.getValue();
        }
        if (CollectionUtil.isNotEmpty(saleAttachmentDTOList)) {
            String finalFileType = fileType;
            if(StringUtils.isBlank(finalFileType)){
                saleAttachmentDTOList = saleAttachmentDTOList.stream().filter(
                        item -> SaleTenderDocumentSubmitEnum.ONE_STEP_PROCESS.getValue().equals(item.getFileType()) ||
                                SaleTenderDocumentSubmitEnum.TWO_STEP_PROCESS.getValue().equals(item.getFileType())
                ).collect(Collectors.toList());
            } else {
                saleAttachmentDTOList = saleAttachmentDTOList.stream().filter(item -> finalFileType.equals(item.getFileType())).collect(Collectors.toList());
            }
        }
        return saleAttachmentDTOList;
    }

    /**
     * 查询函下一级报价信息
     *
     * @param subpackageId       项目分包ID
     * @param quotedPriceItemId  轮次报价ID
     * @param supplierAccount    供应商账号
     * @param hasStagePrice      是否启用分阶段
     * @return
     */
    private List<SaleTenderBidLetterVo> selectFinalOfferBidLetterVo(String subpackageId, String quotedPriceItemId, String supplierAccount,
                                                                    boolean hasStagePrice) {
        List<PurchaseTenderBidLetter> purchaseTenderBidLetters = purchaseTenderBidLetterService.queryPurchaseTenderBidLetter(subpackageId);
        if (CollectionUtils.isEmpty(purchaseTenderBidLetters)) {
            return null;
        }
        List<String> bidIds = purchaseTenderBidLetters.stream().map(PurchaseTenderBidLetter::getId).collect(Collectors.toList());
        // 投标人函下一级报价信息，没有时取招标模板
        List<SaleTenderPriceOpenings> saleTenderPriceOpeningList = getLatestQuoteSaleTenderPriceOpeningList(quotedPriceItemId, Arrays.asList(supplierAccount), hasStagePrice, bidIds, "0");
        if (CollectionUtils.isEmpty(saleTenderPriceOpeningList)) {
            List<PurchaseTenderPriceOpeningsTemplate> purchaseTenderPriceOpeningTemplates = purchasePriceOpeningsTemplateService.selectByMainIds(bidIds);
            saleTenderPriceOpeningList = SysUtil.copyProperties(purchaseTenderPriceOpeningTemplates, SaleTenderPriceOpenings.class);
            saleTenderPriceOpeningList.stream().forEach(item -> {
                item.setId(IdWorker.getIdStr());
            });
        }
        Map<String, List<SaleTenderPriceOpenings>> saleTenderPriceOpeningListMap = saleTenderPriceOpeningList.stream().collect(Collectors.groupingBy(SaleTenderPriceOpenings::getBidLetterId));
        // 投标人函下报价一览表明细
        List<String> priceOpeningIdList = saleTenderPriceOpeningList.stream().map(SaleTenderPriceOpenings::getId).collect(Collectors.toList());
        List<SaleTenderQuoteMaterial> quoteMaterialList = saleTenderQuoteMaterialService.selectByMainIds(priceOpeningIdList, supplierAccount);
        if (CollectionUtils.isEmpty(quoteMaterialList)) {
            List<PurchaseTenderQuoteMaterial> materialList = purchaseTenderQuoteMaterialService.selectByMainIds(bidIds);
            quoteMaterialList = SysUtil.copyProperties(materialList, SaleTenderQuoteMaterial.class);
            quoteMaterialList.parallelStream().forEach(item -> {
                item.setId(null);
            });
        }
        Map<String, List<SaleTenderQuoteMaterial>> quoteMaterialListByBidLetterId = quoteMaterialList.stream().collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getBidLetterId));

        List<SaleTenderBidLetterVo> tenderBidLetterList = new ArrayList<>();
        for (PurchaseTenderBidLetter purchaseTenderBidLetter : purchaseTenderBidLetters) {
            SaleTenderBidLetterVo saleTenderBidLetterVo = new SaleTenderBidLetterVo();
            BeanUtils.copyProperties(purchaseTenderBidLetter, saleTenderBidLetterVo);
            // Plain get with no per-letter fallback. A letter the supplier never saved, while
            // others were saved, has no entry here.
            List<SaleTenderPriceOpenings> openingsList = saleTenderPriceOpeningListMap.get(purchaseTenderBidLetter.getId());
            openingsList.stream().forEach(saleTenderPriceOpenings -> {
                try {
                    if (saleTenderPriceOpenings.getQuoteColumnEncryptionByte() != null && saleTenderPriceOpenings.getQuoteColumnEncryptionByte().length > 0) {
                        saleTenderPriceOpenings.setQuoteColumnEncryption(new String(saleTenderPriceOpenings.getQuoteColumnEncryptionByte(), "utf-8"));
                        saleTenderPriceOpenings.setQuoteColumnEncryptionByte(null);
                    }
                } catch (UnsupportedEncodingException e) {
                    log.error("加密报价列转换异常" + e.getMessage());
                }
            });

            saleTenderBidLetterVo.setPriceOpeningsList(openingsList);
            List<SaleTenderQuoteMaterial> materialAllList = quoteMaterialListByBidLetterId.get(purchaseTenderBidLetter.getId());
            if (CollectionUtils.isNotEmpty(materialAllList)) {
                List<SaleQuoteMaterialDataVO> quoteColumnList = new ArrayList<>();
                Map<String, List<SaleTenderQuoteMaterial>> materialDataAllGroupByQuoteField = materialAllList.stream().collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getQuoteField));
                for (String quoteField : materialDataAllGroupByQuoteField.keySet()) {
                    SaleQuoteMaterialDataVO saleQuoteMaterialDataVO = new SaleQuoteMaterialDataVO();
                    saleQuoteMaterialDataVO.setField(quoteField);
                    // As in selectTenderBidLetter, the letter's first price row supplies the
                    // column titles and the priceOpeningsId given to every material of that
                    // letter.
                    SaleTenderPriceOpenings saleTenderPriceOpenings = openingsList.get(0);
                    List<CustomColumnModel> columnModelList = FastJsonUtils.toList(saleTenderPriceOpenings.getCustomizeFieldModel(), CustomColumnModel.class);
                    for (CustomColumnModel customColumnModel : columnModelList) {
                        if (quoteField.equals(customColumnModel.getField())) {
                            saleQuoteMaterialDataVO.setTitle(customColumnModel.getTitle());
                            break;
                        }
                    }
                    List<SaleTenderQuoteMaterial> materialList = materialDataAllGroupByQuoteField.get(quoteField);
                    materialList.stream().forEach(saleTenderQuoteMaterial -> saleTenderQuoteMaterial.setPriceOpeningsId(saleTenderPriceOpenings.getId()));
                    saleQuoteMaterialDataVO.setMaterialDataList(materialList);
                    saleQuoteMaterialDataVO.setPriceOpeningsId(saleTenderPriceOpenings.getId());
                    quoteColumnList.add(saleQuoteMaterialDataVO);
                }
                saleTenderBidLetterVo.setSaleQuoteMaterialDataList(quoteColumnList);
            }
            tenderBidLetterList.add(saleTenderBidLetterVo);
        }
        return tenderBidLetterList;
    }
}
