/*
 * Keeps one participation record per supplier and subpackage and moves it through a tender:
 * sign-up, bid-document purchase, invitation, opening-hall sign-in, decryption and signature,
 * shortlisting, winning and contract lookup. Records are created or updated from sign-up forms,
 * purchase-bid forms, invitation notices and offline opening records. The later hall steps look up
 * the current tenant's effective record for a subpackage and change its flag fields. Many methods
 * read the check type, process type and current step from TenderFlagInjectionContext, and
 * queryInfoById and queryBidWinningInfo also write them, so the thread's context decides whether
 * pre-trial or final-review data is used. Other methods build bid-letter price rows with
 * quote-material columns, compare suppliers for shared holdings or submission IPs, and call a
 * remote certificate service to decrypt attachment files.
 */
package com.selbelor.modules.tender.supplier.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.spring.SpringUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.GenerateSignatureUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.encryption.AesEncryptUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.DecryptTenderProperties;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.bidding.enumerate.RiskTypeEnum;
import com.selbelor.modules.bidding.vo.SupplierInvesttreeInfoVO;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.ebidding.utils.CompareIPUtils;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.dto.EnterpriseRiskDTO;
import com.selbelor.modules.supplier.api.dto.SupplierCompanyHoldingDTO;
import com.selbelor.modules.supplier.api.dto.SupplierHumanHoldingDTO;
import com.selbelor.modules.tender.attachment.entity.CustomColumnModel;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetter;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.entity.SaleTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.enumerate.BidLetterFormatTypeEnum;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderBidLetterFormatGroupService;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderBidLetterService;
import com.selbelor.modules.tender.attachment.service.SaleTenderQuoteMaterialService;
import com.selbelor.modules.tender.attachment.vo.SaleQuoteMaterialDataVO;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmItem;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmHeadService;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmHeadVO;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmPriceItemVo;
import com.selbelor.modules.tender.column.utils.DictColumnTranslateUtils;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.FastJsonUtils;
import com.selbelor.modules.tender.common.utils.OpenBidRecordLogUtils;
import com.selbelor.modules.tender.common.utils.TenderOperationFieldUtils;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidWinningCandidate;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidWinningCandidateService;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeHead;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeItem;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderSupplierInvitation;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoRecords;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenSettingHead;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordHead;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordSupplier;
import com.selbelor.modules.tender.openbid.enumerate.PurchaseOpenBidStatusEnum;
import com.selbelor.modules.tender.openbid.service.PurchaseTenderProjectOpenInfoRecordsService;
import com.selbelor.modules.tender.openbid.service.PurchaseTenderProjectOpenSettingHeadService;
import com.selbelor.modules.tender.openbid.websocket.TenderOnlineWebSocket;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadVO;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoHead;
import com.selbelor.modules.tender.openbid.entity.SaleTenderProjectOpenInfo;
import com.selbelor.modules.tender.openbid.mapper.SaleTenderProjectOpenInfoMapper;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectOpenInfoHeadVO;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;
import com.selbelor.modules.tender.sale.enumerate.SaleTenderDocumentSubmitEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSignUpStatusEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSourceTypeEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSupplieInviteQuotedPriceStatusEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSupplieResponseStatusEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSupplierPurchaseBidStatusEnum;
import com.selbelor.modules.tender.sale.service.SaleTenderPriceOpeningsService;
import com.selbelor.modules.tender.sale.service.SaleTenderProjectMarginHeadService;
import com.selbelor.modules.tender.sale.vo.SaleTenderBidLetterVo;
import com.selbelor.modules.tender.sale.vo.SaleTenderPriceOpeningsVO;
import com.selbelor.modules.tender.sale.vo.TenderProjectSupplierDecrptVO;
import com.selbelor.modules.tender.supplier.entity.EnhanceTenderProjectSupplier;
import com.selbelor.modules.tender.supplier.entity.TenderInvitationSupplierReceipt;
import com.selbelor.modules.tender.supplier.entity.TenderProjectPurchaseBid;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUp;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.mapper.TenderProjectSupplierMapper;
import com.selbelor.modules.tender.supplier.rpc.service.InquiryInvokeContractRpcService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderContractVo;
import com.selbelor.modules.tender.supplier.vo.TenderProjectSupplierInfoVO;
import com.selbelor.modules.tender.supplier.vo.TenderProjectSupplierMessageVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;
import org.springframework.web.client.RestTemplate;

/**
 * Service over the supplier participation table. Methods reach the table through baseMapper for
 * the custom mapper queries and through inherited helpers such as updateById, saveBatch,
 * updateBatchById and list.
 */
@Service
public class TenderProjectSupplierServiceImpl extends BaseServiceImpl<TenderProjectSupplierMapper, TenderProjectSupplier> implements TenderProjectSupplierService {

    private static final Logger log = LoggerFactory.getLogger(TenderProjectSupplierServiceImpl.class);

    /**
     * Supplies subpackage rows (check type, process type, CA use, name) and the open-info view
     * that the hall methods log to and push to clients.
     */
    @Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    /**
     * Reads project heads for the project number, project name and purchasing side when records
     * are built in join, addBatch and the offline opening path.
     */
    @Autowired
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;

    /**
     * Open settings give the decryption window length in decrypt and the public-quote flag in
     * getSalePriceOpeningsBySubpackageId; both methods use the first row returned.
     */
    @Autowired
    private PurchaseTenderProjectOpenSettingHeadService openSettingHeadService;

    @Autowired
    @Lazy
    private SaleTenderPriceOpeningsService saleTenderPriceOpeningsService;

    /**
     * Open-info records are read in signIn so the same sign-in message is not logged twice.
     */
    @Autowired
    @Lazy
    private PurchaseTenderProjectOpenInfoRecordsService projectOpenInfoRecordsService;

    /**
     * Bid-letter definitions decide which price rows are shown; queryInfoById uses both the
     * one-argument overload and the overload that takes a flag.
     */
    @Autowired
    @Lazy
    private PurchaseTenderBidLetterService purchaseTenderBidLetterService;

    /**
     * Quote-material rows hold the signed column values of a bid letter; decrypt replaces them,
     * and the two read methods group them into columns.
     */
    @Autowired
    @Lazy
    private SaleTenderQuoteMaterialService saleTenderQuoteMaterialService;

    /**
     * Remote base service used to read sale attachments, to store their new names after
     * decryption, and to read dictionary items in queryTabsCount.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Creates margin records for suppliers: one for each add call, and a batch after the offline
     * inserts.
     */
    @Autowired
    private SaleTenderProjectMarginHeadService tenderProjectMarginHeadService;

    /**
     * Returns the enterprise risk data (investment tree, human holdings and company holdings) that
     * queryRiskRelationFind compares between suppliers.
     */
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

    /**
     * Holds the certificate service URL and the app id, app key and secret used to sign the
     * decryption request.
     */
    @Autowired
    private DecryptTenderProperties decryptTenderProperties;

    @Autowired
    @Lazy
    private PurchaseTenderBidLetterFormatGroupService bidLetterFormatGroupService;

    /**
     * Fetches the contract heads of the winning suppliers for queryTenderContractBySubpackage.
     */
    @Resource
    private InquiryInvokeContractRpcService inquiryInvokeContractRpcService;

    /**
     * The candidate list that limits queryBidWinningInfo to suppliers named as winning candidates.
     */
    @Autowired
    private PurchaseTenderProjectBidWinningCandidateService bidWinningCandidateService;

    /**
     * 保存
     *
     * @param tenderProjectSupplier
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void add(TenderProjectSupplier tenderProjectSupplier) {
        // Validation runs first. builDefaultParam looks up the subpackage by id, so it then only
        // sees a record whose subpackage id is non-blank.
        checkParam(tenderProjectSupplier);
        // The defaults overwrite every process flag the caller set. Status fields such as
        // responseStatus or purchaseBidStatus, and the effective flag, are left alone and reach
        // the insert as given.
        builDefaultParam(tenderProjectSupplier);
        this.baseMapper.insert(tenderProjectSupplier);
        // The margin record is created from the same entity inside the same rollback scope, so a
        // failure there also undoes the insert.
        this.tenderProjectMarginHeadService.add(tenderProjectSupplier);
    }

    /**
     * 编辑
     *
     * @param tenderProjectSupplier
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void edit(TenderProjectSupplier tenderProjectSupplier) {
        // 做数据校验
        checkParam(tenderProjectSupplier);
        // 返回默认值
        builDefaultParam(tenderProjectSupplier);
        // 查到原有的数据
        TenderProjectSupplier projectSupplier = this.baseMapper.selectById(tenderProjectSupplier.getId());
        // 重置version
        tenderProjectSupplier.setDataVersion(projectSupplier.getDataVersion());
        // Because edit runs builDefaultParam before the update, editing a record whose decrypt or
        // signIn flag was "1" writes those flags back as "0". An id with no stored row leaves
        // projectSupplier null, and the version copy throws before any write.
        int count = this.baseMapper.updateById(tenderProjectSupplier);
        // Spring's Assert.isTrue throws IllegalArgumentException with the translated message when
        // no row was updated, and the RuntimeException rollback setting covers it.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 通过id删除
     *
     * @param id
     */
    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    /**
     * 通过id批量删除
     *
     * @param idList
     */
    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * Upserts the record for the sign-up's subpackage and supplier account, stores the sign-up
     * status, and puts the pre-trial and final purchase-bid and response statuses back to their
     * starting values. Signing up again therefore restarts those steps.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveOrUpdateBySign(TenderProjectSignUp saleTenderProjectSignUp) {
        TenderProjectSupplier dataSource = new TenderProjectSupplier();
        // Spring BeanUtils copies each property whose name and type match on both classes.
        // dataSource then only feeds the lookup keys and buildParam.
        BeanUtils.copyProperties(saleTenderProjectSignUp, dataSource);
        // 插入或更新供应商信息
        TenderProjectSupplier querySupplier = new TenderProjectSupplier()
                .setSubpackageId(dataSource.getSubpackageId())
                .setSupplierAccount(dataSource.getSupplierAccount());
        // Passing false adds no effective filter, so a record that was made ineffective earlier is
        // found and reused instead of a second record being inserted.
        List<TenderProjectSupplier> tenderProjectSupplierList = selectBySubpackageId(querySupplier, false);
        TenderProjectSupplier tenderProjectSupplier = new TenderProjectSupplier();
        if (CollectionUtil.isNotEmpty(tenderProjectSupplierList)) {
            // When several records match, only the first is updated.
            tenderProjectSupplier = tenderProjectSupplierList.get(0);
        }
        // For an existing record buildParam skips the defaults, but edit below runs
        // builDefaultParam anyway, so both branches end with every process flag at its starting
        // value.
        buildParam(dataSource, tenderProjectSupplier);
        tenderProjectSupplier.setSignUpStatus(saleTenderProjectSignUp.getStatus());
        tenderProjectSupplier.setPurchaseBidStatus(TenderProjectSupplierPurchaseBidStatusEnum.NOT_PURCHASE_BID.getValue());
        tenderProjectSupplier.setPrePurchaseBidStatus(TenderProjectSupplierPurchaseBidStatusEnum.NOT_PURCHASE_BID.getValue());
        tenderProjectSupplier.setPreResponseStatus(TenderProjectSupplieResponseStatusEnum.PENDING_BID.getValue());
        tenderProjectSupplier.setResponseStatus(TenderProjectSupplieResponseStatusEnum.PENDING_BID.getValue());
        tenderProjectSupplier.setResultResponseStatus(TenderProjectSupplieResponseStatusEnum.PENDING_BID.getValue());
        tenderProjectSupplier.setCombination(saleTenderProjectSignUp.getCombination());
        tenderProjectSupplier.setCombinationName(saleTenderProjectSignUp.getCombinationName());
        tenderProjectSupplier.setConsortiumBidding(saleTenderProjectSignUp.getConsortiumBidding());
        // A non-blank id means the lookup found a record. edit then applies the version check,
        // while add validates, inserts and creates the margin record.
        if (StringUtils.hasText(tenderProjectSupplier.getId())) {
            edit(tenderProjectSupplier);
        } else {
            add(tenderProjectSupplier);
        }

    }

    /**
     * Upserts the record for a bid-document purchase. The check type carried on the purchase form,
     * not the thread context, decides whether the pre-trial or the final purchase fields are set.
     * The purchase flag stays "0" until updateByPurchaseBidApproved sets it to "1".
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveOrUpdateByPurchaseBid(TenderProjectPurchaseBid saleTenderProjectPurchaseBid) {
        TenderProjectSupplier dataSource = new TenderProjectSupplier();
        BeanUtils.copyProperties(saleTenderProjectPurchaseBid, dataSource);
        // 插入或更新供应商信息
        TenderProjectSupplier querySupplier = new TenderProjectSupplier()
                .setSubpackageId(dataSource.getSubpackageId()).setSupplierAccount(dataSource.getSupplierAccount());
        List<TenderProjectSupplier> tenderProjectSupplierList = selectBySubpackageId(querySupplier, false);
        TenderProjectSupplier tenderProjectSupplier = new TenderProjectSupplier();
        if (CollectionUtil.isNotEmpty(tenderProjectSupplierList)) {
            tenderProjectSupplier = tenderProjectSupplierList.get(0);
        }
        buildParam(dataSource, tenderProjectSupplier);

        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(saleTenderProjectPurchaseBid.getCheckType())) {
            tenderProjectSupplier.setPrePurchaseBidStatus(TenderProjectSupplierPurchaseBidStatusEnum.PURCHASE_BID.getValue());
            tenderProjectSupplier.setPreResponseStatus(TenderProjectSupplieResponseStatusEnum.PENDING_BID.getValue());
            tenderProjectSupplier.setPrePurchaseBid("0");
        } else {
            tenderProjectSupplier.setPurchaseBidStatus(TenderProjectSupplierPurchaseBidStatusEnum.PURCHASE_BID.getValue());
            tenderProjectSupplier.setResponseStatus(TenderProjectSupplieResponseStatusEnum.PENDING_BID.getValue());
            tenderProjectSupplier.setPurchaseBid("0");
        }
        // Offline purchases take effect at once. Otherwise an existing record keeps its effective
        // value, and a new record gets no effective value from this method.
        if (TenderProjectSourceTypeEnum.OFF_LINE.getValue().equals(saleTenderProjectPurchaseBid.getSourceType())) {
            tenderProjectSupplier.setEffective("1");
        }
        if (StringUtils.hasText(tenderProjectSupplier.getId())) {
            // This is a plain update, without the checks and default reset that edit applies.
            super.updateById(tenderProjectSupplier);
        } else {
            // New records go through add. Its defaults set purchaseBid to "0" again and leave
            // prePurchaseBid and the status fields set above unchanged.
            add(tenderProjectSupplier);
        }

    }

    /**
     * The one-argument form always passes true, so the probe seen by the mapper carries effective
     * "1". The hall steps signIn, decrypt, signature and openBidPermission all use this form.
     */
    @Override
    public List<TenderProjectSupplier> selectBySubpackageId(TenderProjectSupplier querySupplier) {
        return selectBySubpackageId(querySupplier, true);
    }

    @Override
    public List<TenderProjectSupplier> selectBySubpackageId(TenderProjectSupplier querySupplier, boolean hasEffective) {
        // The flag is written onto the caller's probe object itself. With false, the probe's
        // effective field keeps whatever the caller set and is passed to the mapper unchanged.
        if (hasEffective) {
            querySupplier.setEffective("1");
        }
        return super.baseMapper.selectBySubpackageId(querySupplier);
    }

    @Override
    public List<TenderProjectSupplier> getDecryptSupplier(String subpackageId, String supplierName, String invalid) {
        // The three context values are read at call time and passed to the mapper with the
        // filters, so the result follows the thread's current check type, process type and step.
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        return baseMapper.getDecryptSupplier(subpackageId, supplierName, tenderCheckType, tenderProcessType, currentStep, invalid);
    }

    /**
     * Records the logged-in user's enterprise as a participant in a subpackage. A new record is
     * filled from the project head and inserted through add; an existing one is only marked
     * effective.
     */
    @Override
    public void join(TenderProjectSupplier saleTenderProjectSupplier) {
        // 这里需要根据具体项目逻辑判断是新建参与记录还是修改状态
        LoginUser sysUser = SysUtil.getLoginUser();
        // Supplier account, sub-account and name come from the login user and override any values
        // the caller sent.
        saleTenderProjectSupplier.setSupplierAccount(sysUser.getElsAccount());
        saleTenderProjectSupplier.setSupplierSubAccount(sysUser.getSubAccount());
        saleTenderProjectSupplier.setSupplierName(sysUser.getEnterpriseName());
        TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(saleTenderProjectSupplier.getSubpackageId())
                .setSupplierAccount(saleTenderProjectSupplier.getSupplierAccount());
        // The mapper is called directly rather than through selectBySubpackageId, so no effective
        // filter is added. A record made ineffective earlier is reactivated instead of duplicated.
        List<TenderProjectSupplier> tenderProjectSuppliers = this.baseMapper.selectBySubpackageId(querySupplier);
        if (tenderProjectSuppliers.isEmpty()) {
            saleTenderProjectSupplier.setSourceType(TenderProjectSourceTypeEnum.ON_LINE.getValue());
            PurchaseTenderProjectHeadVO purchaseTenderProjectHead = purchaseTenderProjectHeadService.queryProjectHeadBySubpackageId(saleTenderProjectSupplier.getSubpackageId());
            saleTenderProjectSupplier.setSourceType(TenderProjectSourceTypeEnum.ON_LINE.getValue());
            // A missing project head fails here, before any of its fields are read.
            Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderProjectHead), I18nUtil.translate("i18n_alert_dIxMKW_dfe46939", "项目不存在!"));
            saleTenderProjectSupplier.setPurchaseEnterpriseAccount(purchaseTenderProjectHead.getElsAccount());
            saleTenderProjectSupplier.setPurchaseEnterpriseName(purchaseTenderProjectHead.getElsRealname());
            saleTenderProjectSupplier.setTenderProjectNumber(purchaseTenderProjectHead.getTenderProjectNumber());
            saleTenderProjectSupplier.setTenderProjectName(purchaseTenderProjectHead.getTenderProjectName());
            // Here elsAccount is the current tenant, whereas buildParam sets it to the supplier
            // account.
            saleTenderProjectSupplier.setElsAccount(TenantContext.getTenant());
            //待投标
            saleTenderProjectSupplier.setResponseStatus(TenderProjectSupplieResponseStatusEnum.PENDING_BID.getValue());
            saleTenderProjectSupplier.setPreResponseStatus(TenderProjectSupplieResponseStatusEnum.PENDING_BID.getValue());
            // Consortium bidding comes from the first subpackage entry of the head; an empty entry
            // list throws IndexOutOfBoundsException.
            saleTenderProjectSupplier.setConsortiumBidding(purchaseTenderProjectHead.getSubpackageInfoVOList().get(0).getConsortiumBidding());
            saleTenderProjectSupplier.setEffective("1");
            // add checks the required fields and resets the process flags, so the project number
            // and name copied above must be non-blank.
            this.add(saleTenderProjectSupplier);
        } else {
            TenderProjectSupplier tenderProjectSupplier = tenderProjectSuppliers.get(0);
            tenderProjectSupplier.setEffective("1");
            // The inherited updateById writes the record without the field checks, default reset
            // or version assertion that edit applies.
            this.updateById(tenderProjectSupplier);
        }

    }


    /**
     * Marks a supplier's document purchase as approved. The thread context, not the record,
     * decides whether the pre-trial or the final fields change, and the record is made effective
     * either way.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateByPurchaseBidApproved(String subpackageId, String toElsAccount) {
        TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(subpackageId).setSupplierAccount(toElsAccount);
        List<TenderProjectSupplier> tenderProjectSupplierList = selectBySubpackageId(querySupplier, false);
        // No effective filter is used, so a record that is not yet effective can be approved. A
        // missing record raises IllegalArgumentException and the call rolls back.
        Assert.isTrue(CollectionUtil.isNotEmpty(tenderProjectSupplierList), I18nUtil.translate("i18n_alert_RdXdWFxMKW_a3df2a70", "供应商参与记录不存在!"));
        TenderProjectSupplier tenderProjectSupplier = tenderProjectSupplierList.get(0);
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(TenderFlagInjectionContext.getTenderCheckType())) {
            tenderProjectSupplier.setPrePurchaseBidStatus(TenderProjectSupplierPurchaseBidStatusEnum.PURCHASE_BID_SECCESS.getValue());
            tenderProjectSupplier.setPrePurchaseBid("1");
        } else {
            tenderProjectSupplier.setPurchaseBidStatus(TenderProjectSupplierPurchaseBidStatusEnum.PURCHASE_BID_SECCESS.getValue());
            tenderProjectSupplier.setPurchaseBid("1");
        }
        tenderProjectSupplier.setEffective("1");
        // The returned update count is not checked.
        super.baseMapper.updateById(tenderProjectSupplier);

    }

    /**
     * Applies the outcome of a sign-up review. The status is stored as given, and only AUDIT_PASS
     * makes the record effective; any other status sets effective to "0", including a later
     * rejection after a pass.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateBySignUpExamine(String subpackageId, String toElsAccount, String signUpStatus) {
        TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(subpackageId).setSupplierAccount(toElsAccount);
        List<TenderProjectSupplier> tenderProjectSupplierList = selectBySubpackageId(querySupplier, false);
        Assert.isTrue(CollectionUtil.isNotEmpty(tenderProjectSupplierList), I18nUtil.translate("i18n_alert_RdXdWFxMKW_a3df2a70", "供应商主数据不存在!"));
        TenderProjectSupplier tenderProjectSupplier = tenderProjectSupplierList.get(0);
        tenderProjectSupplier.setSignUpStatus(signUpStatus);
        if (TenderProjectSignUpStatusEnum.AUDIT_PASS.getValue().equals(signUpStatus)) {
            tenderProjectSupplier.setEffective("1");
        } else {
            tenderProjectSupplier.setEffective("0");
        }
        super.baseMapper.updateById(tenderProjectSupplier);

    }

    /**
     * Only the subpackage id of the argument is used. The record is looked up for the current
     * tenant, and the parameter variable is then replaced with it.
     */
    @Override
    public void signIn(TenderProjectSupplier tenderProjectSupplier) {
        TenderProjectSupplier querySupplier = new TenderProjectSupplier()
                .setSubpackageId(tenderProjectSupplier.getSubpackageId())
                .setSupplierAccount(TenantContext.getTenant());
        List<TenderProjectSupplier> tenderProjectSupplierList = selectBySubpackageId(querySupplier);
        // Without an effective record the call fails before any state changes.
        Assert.isTrue(!tenderProjectSupplierList.isEmpty(), I18nUtil.translate("i18n_alert_tkIHWVXVsKW_58a1a970", "操作异常，请刷新重试!"));
        tenderProjectSupplier = tenderProjectSupplierList.get(0);
        // invalid must be exactly "0"; a null value is rejected as well.
        Assert.isTrue("0".equals(tenderProjectSupplier.getInvalid()), I18nUtil.translate("i18n_field_APzExiTHNvBfYW_5849d253", "当前状态不允许进入开标大厅!"));

        // The response status is read by field name through TenderOperationFieldUtils rather than
        // through a getter, and it must equal RESPONSE_BID.
        String responseStatus = TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "responseStatus");
        Assert.isTrue(TenderProjectSupplieResponseStatusEnum.RESPONSE_BID.getValue().equals(responseStatus),
                I18nUtil.translate("i18n_alert_VWHcQInJW_da66025e", "请先进行文件递交!"));

        // A second sign-in returns here, with no further update or log entry.
        if ("1".equals(TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "signIn"))) {
            return;
        }
        TenderOperationFieldUtils.setFieldValue(tenderProjectSupplier, "1", "signIn");
        super.baseMapper.updateById(tenderProjectSupplier);
        LoginUser loginUser = SysUtil.getLoginUser();
        // The message also serves as the duplicate key below. Because it contains both the
        // enterprise name and the real name, a second person from the same supplier produces a
        // different message and a new log entry.
        String msg = "投标人 " + loginUser.getEnterpriseName() + " " + loginUser.getRealname() + " 已签到";
        List<PurchaseTenderProjectOpenInfoRecords> projectOpenInfoRecordsList = this.projectOpenInfoRecordsService.
                queryOpenInfoRecordsSignMessageBySubpackageId(tenderProjectSupplier.getSubpackageId(), TenantContext.getTenant());
        if (!projectOpenInfoRecordsList.isEmpty()) {
            // A stored record with exactly this text means the message was logged before, so no
            // second entry is saved. parallelStream only counts the matches, and the count is the
            // same as a sequential one.
            long count = projectOpenInfoRecordsList.parallelStream().filter(projectOpenInfoRecords -> msg.equals(projectOpenInfoRecords.getContent())).count();
            if (count > 0) {
                return;
            }
        }
        // The log entry is saved against the subpackage's current open-info view.
        PurchaseTenderProjectOpenInfoHeadVO projectOpenInfoHeadVO = subpackageInfoService.queryOpenInfoById(tenderProjectSupplier.getSubpackageId());
        OpenBidRecordLogUtils.saveRecordMsg(projectOpenInfoHeadVO, msg);
    }

    /**
     * Decrypts the current tenant's bid for a subpackage. It checks the deadline, the hall status
     * and, without CA, the file password. With CA it then decrypts the attachments remotely and
     * refills the bid-letter data. Finally it sets the decrypt flag, logs the action and notifies
     * hall clients.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void decrypt(TenderProjectSupplierDecrptVO tenderProjectSupplierDecrptVO) {
        TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(tenderProjectSupplierDecrptVO.getSubpackageId()).setSupplierAccount(TenantContext.getTenant());
        // Only an effective record of the current tenant is used.
        List<TenderProjectSupplier> tenderProjectSupplierList = selectBySubpackageId(querySupplier);
        Assert.isTrue(!tenderProjectSupplierList.isEmpty(), I18nUtil.translate("i18n_alert_tkIHWVXVsKW_58a1a970", "操作异常，请刷新重试!"));
        TenderProjectSupplier tenderProjectSupplier = tenderProjectSupplierList.get(0);
        PurchaseTenderProjectOpenInfoHeadVO openInfoHeadVO = subpackageInfoService.queryOpenInfoById(tenderProjectSupplier.getSubpackageId());
        // The announced opening time comes from the same open-info view whose status is checked
        // below and which is pushed to clients at the end.
        Date announceOpenBidTime = TenderOperationFieldUtils.getAnnounceOpenBidTime(openInfoHeadVO);
        List<PurchaseTenderProjectOpenSettingHead> openSettingHeadList = openSettingHeadService.selectByMainId(tenderProjectSupplier.getSubpackageId());
        // This assumes at least one open-setting row exists; an empty list throws here.
        PurchaseTenderProjectOpenSettingHead openSettingHead = openSettingHeadList.get(0);

        // The decryption deadline is the announced open time plus decryptionTime minutes, with
        // null treated as 0. For example, an announced time of 10:00 with a value of 30 rejects
        // any call after 10:30.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(announceOpenBidTime);
        calendar.add(Calendar.MINUTE, openSettingHead.getDecryptionTime() == null ? 0 : openSettingHead.getDecryptionTime());
        Date decryptionTime = calendar.getTime();
        // The check uses after, so a call made exactly at the deadline still passes.
        if (DateUtils.getDate().after(decryptionTime)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ywKIIuWxiTtk_8bf4a846", "解密时间已到，不允许操作"));
        }
        // 状态检查
        String openBidStatus = TenderOperationFieldUtils.getOpenBidStatus(openInfoHeadVO);
        String filePassword = "";
        String checkType = TenderFlagInjectionContext.getTenderCheckType();
        // Pre-trial and final review keep separate file passwords, and the check type in the
        // thread context picks which one applies.
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(checkType)) {
            filePassword = tenderProjectSupplier.getPreFilePassword();
        } else {
            filePassword = tenderProjectSupplier.getFilePassword();
        }

        // 密码检查
        checkStatus(tenderProjectSupplierDecrptVO, openBidStatus, filePassword);
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.selectById(tenderProjectSupplier.getSubpackageId());

        // Status and password are checked before this point, and every path runs them. Only useCa
        // "1" takes the remote path; otherwise decryption is just the flag change below.
        // Attachments are stored under the supplier record id, "_" and the check type, which keeps
        // pre-trial and final files apart.
        if("1".equals(subpackageInfo.getUseCa())){
            // 调用CA服务解密附件
            List<SaleAttachmentDTO> saleAttachmentDTOList = invokeBaseRpcService.selectSaleAttachmentByMainId(tenderProjectSupplier.getId() + "_" + checkType);
            // 两段式按当前步骤筛选对应的文件
            String processType = TenderFlagInjectionContext.getTenderProcessType();
            String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
            // In a two-step final review, only the files for the current step are decrypted: step
            // "0" takes the first-step files and any other value takes the second-step files.
            if ("1".equals(checkType) && "1".equals(processType)) {
                String fileType = null;
                if ("0".equals(currentStep)) {
                    fileType = SaleTenderDocumentSubmitEnum.ONE_STEP_PROCESS.getValue();
                } else {
                    fileType = SaleTenderDocumentSubmitEnum.TWO_STEP_PROCESS.getValue();
                }
                String finalFileType = fileType;
                // Attachments with a null file type never match and are dropped.
                saleAttachmentDTOList = saleAttachmentDTOList.stream().filter(item -> finalFileType.equals(item.getFileType())).collect(Collectors.toList());


            }

            // At least one attachment is needed. An empty list after filtering stops the call
            // before anything is sent to the certificate service.
            if (CollectionUtil.isEmpty(saleAttachmentDTOList)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_SywBIVHWywQIKmW_b269ff2", "无解密附件信息，解密文件失败!"));
            }

            // The remote decryption runs before the attachment update, so the renamed file names
            // are persisted only on success.
            decryptCAServer(saleAttachmentDTOList, tenderProjectSupplierDecrptVO.getPassword());

            // Persists the file names that decryptCAServer rewrote in the DTOs.
            invokeBaseRpcService.updateSaleAttachmentBatchById(saleAttachmentDTOList);
            // 解密投标函：回填投标函报价及报价物料数据
            List<SaleTenderPriceOpenings> salePriceOpenings = saleTenderPriceOpeningsService.getSalePriceOpeningsBySubpackageId(tenderProjectSupplier.getSubpackageId(),
                    Arrays.asList(TenantContext.getTenant()), "0", "0");
            // The lookup uses the same arguments as getLetterEncryptionInfoBySubpackageId, so this
            // updates the row that method returns. The attachment names are already stored when
            // this check fails, but the exception still triggers the rollback setting.
            if (CollectionUtil.isEmpty(salePriceOpenings)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_SeBxVHWywWFMSKmW_4003eaac", "无投标函信息，解密数据回填失败!"));
            }
            SaleTenderPriceOpenings saleTenderPriceOpening = salePriceOpenings.get(0);
            // The plaintext custom field data sent by the client replaces the stored value.
            saleTenderPriceOpening.setCustomizeFieldData(tenderProjectSupplierDecrptVO.getCustomizeFieldData());
            // Marks the first bid-letter price row of this tenant as decrypted and stores the
            // supplier's plaintext custom field data on it.
            saleTenderPriceOpening.setEncryption("2");

            saleTenderPriceOpeningsService.updateById(saleTenderPriceOpening);

            // 报价物料电子签名加密数据处理
            if (StringUtils.hasText(tenderProjectSupplierDecrptVO.getQuoteColumnEncryption())) {
                // The quote columns arrive as a JSON array of column objects, each carrying its
                // material rows. A column whose material list is null makes the inner loop throw.
                List<SaleQuoteMaterialDataVO> saleQuoteMaterialDataList = FastJsonUtils.toList(tenderProjectSupplierDecrptVO.getQuoteColumnEncryption(), SaleQuoteMaterialDataVO.class);
                List<SaleTenderQuoteMaterial> saleQuoteMaterialAllList = new ArrayList<>();
                for (SaleQuoteMaterialDataVO saleQuoteMaterialDataVO : saleQuoteMaterialDataList) {
                    List<SaleTenderQuoteMaterial> materialDataList = saleQuoteMaterialDataVO.getMaterialDataList();
                    for (SaleTenderQuoteMaterial quoteMaterial : materialDataList) {
                        // Each material row is stamped with the price head, the tenant, the
                        // supplier and the caller's IP before it is saved.
                        quoteMaterial.setHeadId(saleTenderPriceOpening.getHeadId());
                        quoteMaterial.setElsAccount(TenantContext.getTenant());
                        quoteMaterial.setSupplierAccount(tenderProjectSupplier.getSupplierAccount());
                        quoteMaterial.setSupplierName(tenderProjectSupplier.getSupplierName());
                        // The IP is taken from the current request through IPUtils.
                        quoteMaterial.setQuoteIp(IPUtils.getIpAddr());
                    }
                    saleQuoteMaterialAllList.addAll(materialDataList);
                }
                // Existing quote-material rows for the bid letter are removed before the decrypted
                // set is inserted, so repeated decryptions replace the rows instead of adding
                // duplicates. An empty list still clears them.
                saleTenderQuoteMaterialService.deleteByBidLetter(Arrays.asList(saleTenderPriceOpening.getBidLetterId()), TenantContext.getTenant());
                if (CollectionUtil.isNotEmpty(saleQuoteMaterialAllList)) {
                    // Rows are inserted in batches of 1000.
                    saleTenderQuoteMaterialService.saveBatch(saleQuoteMaterialAllList, 1000);
                }

            }
        }

        // 修改状态为已解密
        TenderOperationFieldUtils.setFieldValue(tenderProjectSupplier, "1", "decrypt");

        // Both paths reach the decrypt flag: without CA, passing the password check is all it
        // takes to set it to "1". The write carries no version or count check.
        super.baseMapper.updateById(tenderProjectSupplier);

        LoginUser loginUser = SysUtil.getLoginUser();
        // The log text names the login user's enterprise and real name.
        OpenBidRecordLogUtils.saveRecordMsg(openInfoHeadVO, "投标人 " + loginUser.getEnterpriseName() + " " + loginUser.getRealname() + " 已解密");

        // Pushes the refreshed open-bid info to clients watching this subpackage, so the hall view
        // updates without a reload.
        TenderOnlineWebSocket webSocket = SpringContextUtils.getBean(TenderOnlineWebSocket.class);
        JSONObject messageJson = new JSONObject();
        messageJson.put("type", "updateOpenBidStatus");
        messageJson.put("result", openInfoHeadVO);
        // The message is a JSON object with type "updateOpenBidStatus" and the open-info view as
        // result. It goes to the subpackage id given in the request, and the view is the one read
        // at the start of this method.
        webSocket.sendQuoteMessage(tenderProjectSupplierDecrptVO.getSubpackageId(), messageJson.toString());

    }

    /**
     * Only the DECRYPTING state allows decryption, and the message shows the current state's
     * description. When the subpackage uses CA, the password check is skipped because the
     * certificate service validates the password.
     */
    private void checkStatus(TenderProjectSupplierDecrptVO tenderProjectSupplierDecrptVO, String openBidStatus, String filePassword) {
        // The status comes from the open-info view that decrypt reads, and the message fills ${0}
        // with the status description.
        Assert.isTrue(PurchaseOpenBidStatusEnum.DECRYPTING.getValue().equals(openBidStatus), I18nUtil.
                translate("i18n_alert_APvBfYzELWWWWWWWxOHcywtkW_b7e2c7f0", "当前开标大厅状态为[${0}],不能进行解密操作！", new String[]{PurchaseOpenBidStatusEnum.getOpenBidStatusDesc(openBidStatus)}));
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.selectById(tenderProjectSupplierDecrptVO.getSubpackageId());
        // 走CA证书解密时，不需要验证密码
        if ("1".equals(subpackageInfo.getUseCa())) {
            return;
        }
        // The stored file password is kept in AES-encrypted form, so the input is encrypted and
        // then compared. An empty encryption result is rejected as an invalid password.
        String encryptPassword = AesEncryptUtil.encrypt(tenderProjectSupplierDecrptVO.getPassword());
        Assert.isTrue(StringUtils.hasText(encryptPassword), I18nUtil.translate("i18n_alert_SXwoW_cb0bb61e", "无效密码!"));
        // The password check is an equality test between two encrypted strings, so it works only
        // because AesEncryptUtil gives the same output for the same input.
        Assert.isTrue(encryptPassword.equals(filePassword), I18nUtil.translate("i18n_alert_QIwoNSWVsKW_13cb602e", "文件密码错误，请重试!"));
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void signature(String subpackageId) {
        // Signing is allowed only while the subpackage is in SIGNING and after this supplier has
        // decrypted.
        PurchaseTenderProjectSubpackageInfo projectSubpackageInfo = subpackageInfoService.getById(subpackageId);
        // The status is read from the subpackage row itself, while decrypt reads it from the
        // open-info view.
        Assert.isTrue(PurchaseOpenBidStatusEnum.SIGNING.getValue().equals(projectSubpackageInfo.getOpenBidStatus()), I18nUtil.
                translate("i18n_field_APzExiTtkW_8e5927f3", "当前状态不允许操作！"));

        TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(subpackageId).setSupplierAccount(TenantContext.getTenant());
        // Only an effective record of the current tenant is used.
        List<TenderProjectSupplier> tenderProjectSupplierList = selectBySubpackageId(querySupplier);
        Assert.isTrue(!tenderProjectSupplierList.isEmpty(), I18nUtil.translate("i18n_field_tkIHWVXVsKW_58a1a970", "操作异常，请刷新重试!"));
        TenderProjectSupplier tenderProjectSupplier = tenderProjectSupplierList.get(0);

        String decrypt = TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "decrypt");
        // The flag is read by field name, like the one decrypt writes, so signing follows that
        // flag.
        Assert.isTrue("1".equals(decrypt), I18nUtil.translate("i18n_field_VWywWKPRW_968eb85d", "请先解密，再签名!"));

        TenderOperationFieldUtils.setFieldValue(tenderProjectSupplier, "1", "signature");

        // The write carries no version or count check. A repeated call writes "1" again and adds
        // another log entry, because there is no early return as in signIn.
        super.baseMapper.updateById(tenderProjectSupplier);

        LoginUser loginUser = SysUtil.getLoginUser();
        PurchaseTenderProjectOpenInfoHeadVO projectOpenInfoHeadVO = subpackageInfoService.queryOpenInfoById(tenderProjectSupplier.getSubpackageId());
        OpenBidRecordLogUtils.saveRecordMsg(projectOpenInfoHeadVO, "投标人 " + loginUser.getEnterpriseName() + " " + loginUser.getRealname() + " 已签名");

    }

    /**
     * Builds the opening list for the supplier view. It takes the price rows of the selected
     * suppliers for the bid letters that match the thread context, and attaches to each row the
     * bid-letter format group and its quote-material values grouped into columns.
     */
    @Override
    public List<SaleTenderPriceOpeningsVO> getSalePriceOpeningsBySubpackageId(String subpackageId) {
        List<PurchaseTenderProjectOpenSettingHead> purchaseTenderProjectOpenSettingHeadList = openSettingHeadService.selectByMainId(subpackageId);
        // Without an open setting the call stops; only the first setting is used below.
        Assert.isTrue(!CollectionUtil.isEmpty(purchaseTenderProjectOpenSettingHeadList), I18nUtil.translate("i18n_alert_vBGRjSWVImW_7865a794", "开标设置有误,请检查!"));
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String processType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(subpackageId);
        List<TenderProjectSupplier> tenderProjectSuppliers = selectBySubpackageId(querySupplier);
        // Only suppliers whose decrypt flag is "1" contribute price rows.
        List<String> supplierAccountList = tenderProjectSuppliers.stream().filter(tenderProjectSupplier -> {
            String decrypt = TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "decrypt");
            return "1".equals(decrypt);
        }).map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());
        PurchaseTenderProjectOpenSettingHead purchaseTenderProjectOpenSettingHead = purchaseTenderProjectOpenSettingHeadList.get(0);
        // 非公开报价
        if ("0".equals(purchaseTenderProjectOpenSettingHead.getAnnoQuote())) {
            // With annoQuote "0" the list is replaced by the current tenant alone. For example,
            // five decrypted suppliers shrink to one account, and a tenant that has not decrypted
            // still asks for its own rows.
            supplierAccountList.clear();
            supplierAccountList.add(TenantContext.getTenant());
        }
        //查最新报价历史
        List<PurchaseTenderBidLetter> purchaseTenderBidLetters = purchaseTenderBidLetterService.queryPurchaseTenderBidLetter(subpackageId);

        // Bid letters of format OTHER are excluded. Pre-trial matches on the check type only.
        // One-step also matches the process type, and two-step also matches the current step.
        List<String> bidLetterIdList = purchaseTenderBidLetters.stream().filter(bidLetter -> !BidLetterFormatTypeEnum.OTHER.getValue().equals(bidLetter.getFormatType()))
                .filter(bidLetter -> {
                    if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(tenderCheckType)) {
                        // In pre-trial, the process type and step of the letter are not compared.
                        return tenderCheckType.equals(bidLetter.getCheckType());
                    } else {
                        if (SubpackageInfoProcessTypeEnum.ONE_STEP.getValue().equals(processType)) {
                            return tenderCheckType.equals(bidLetter.getCheckType()) && processType.equals(bidLetter.getProcessType());
                        } else {
                            return tenderCheckType.equals(bidLetter.getCheckType())
                                    && processType.equals(bidLetter.getProcessType())
                                    && currentStep.equals(bidLetter.getCurrentStep());
                        }

                    }

                })
                .map(PurchaseTenderBidLetter::getId).collect(Collectors.toList());

        // Only rows of the collected accounts and letter ids come back; dictionary translation
        // runs before the emptiness check.
        List<SaleTenderPriceOpenings> tenderPriceOpeningsList = saleTenderPriceOpeningsService.getLatestQuoteSaleTenderPriceOpeningList(Collections.emptyList()
                , supplierAccountList, false, bidLetterIdList, "0");
        DictColumnTranslateUtils.dictColumnTranslate(tenderPriceOpeningsList);
        // An empty result fails here, for example when quotes are public and no supplier has
        // decrypted yet.
        Assert.isTrue(CollectionUtil.isNotEmpty(tenderPriceOpeningsList), I18nUtil.translate("i18n_alert_vBIBBxMKVImW_5233ec09", "开标一览表不存在请检查!"));
        // The format group of the first row is applied to every row, which relies on all rows
        // sharing one bid letter layout.
        List<PurchaseTenderBidLetterFormatGroup> purchaseTenderBidLetterFormatGroupList = bidLetterFormatGroupService.selectByBidLetterId(tenderPriceOpeningsList.get(0).getBidLetterId());
        Assert.isTrue(!purchaseTenderBidLetterFormatGroupList.isEmpty(), I18nUtil.translate("i18n_alert_eBxeVHxMKW_9bb3025b", "投标函头信息不存在！"));
        PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = purchaseTenderBidLetterFormatGroupList.get(0);
        // The value objects are copied from the entities so that the format group and the columns
        // can be attached to them.
        List<SaleTenderPriceOpeningsVO> openingsVOList = SysUtil.copyProperties(tenderPriceOpeningsList, SaleTenderPriceOpeningsVO.class);
        List<String> priceOpeningsIds = tenderPriceOpeningsList.stream().map(SaleTenderPriceOpenings::getId).collect(Collectors.toList());
        List<SaleTenderQuoteMaterial> saleTenderQuoteMaterialList = saleTenderQuoteMaterialService.selectByMainIds(priceOpeningsIds, null);
        // groupingBy throws NullPointerException if a material row has a null priceOpeningsId; the
        // grouping by quoteField below behaves the same on a null field.
        Map<String, List<SaleTenderQuoteMaterial>> saleTenderQuoteMaterialListMap = saleTenderQuoteMaterialList.stream().collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getPriceOpeningsId));

        for (SaleTenderPriceOpeningsVO saleTenderPriceOpeningsVO : openingsVOList) {
            saleTenderPriceOpeningsVO.setBidLetterFormatGroup(bidLetterFormatGroup);
            saleTenderPriceOpeningsVO.setBusAccount(bidLetterFormatGroup.getElsAccount());

            List<SaleTenderQuoteMaterial> quoteMaterialList = saleTenderQuoteMaterialListMap.get(saleTenderPriceOpeningsVO.getId());
            if (CollectionUtil.isEmpty(quoteMaterialList)) {
                continue;
            }
            Map<String, List<SaleTenderQuoteMaterial>> quoteMaterialListByQuoteFieldMap = quoteMaterialList.stream()
                    .collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getQuoteField));
            List<SaleQuoteMaterialDataVO> quoteColumnList = new ArrayList<>();
            // The grouping result is a HashMap, so the order of the columns is not fixed.
            for (String quoteField : quoteMaterialListByQuoteFieldMap.keySet()) {
                SaleQuoteMaterialDataVO saleQuoteMaterialDataVO = new SaleQuoteMaterialDataVO();
                saleQuoteMaterialDataVO.setField(quoteField);
                // Column titles come from the row's custom field model. A quote field without a
                // matching model entry keeps a null title.
                List<CustomColumnModel> columnModelList = FastJsonUtils.toList(saleTenderPriceOpeningsVO.getCustomizeFieldModel(), CustomColumnModel.class);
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

            // The raw encrypted bytes are cleared before the value objects are returned.
            saleTenderPriceOpeningsVO.setQuoteColumnEncryptionByte(null);
            saleTenderPriceOpeningsVO.setQuoteMaterialDataVOList(quoteColumnList);
        }
        return openingsVOList;
    }

    /**
     * Builds the supplier's hall header. It combines the current tenant's effective record, the
     * open-bid status and announced open time from the open-info view, and every open-info record
     * of the subpackage.
     */
    @Override
    public TenderProjectSupplierMessageVO selectProjectSupplierBySubpackageId(String subpackageId) {
        TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(subpackageId).setSupplierAccount(TenantContext.getTenant());
        List<TenderProjectSupplier> tenderProjectSuppliers = selectBySubpackageId(querySupplier);
        TenderProjectSupplierMessageVO supplierMessageVO = new TenderProjectSupplierMessageVO();
        // Without an effective record, get(0) throws IndexOutOfBoundsException.
        BeanUtils.copyProperties(tenderProjectSuppliers.get(0), supplierMessageVO);
        PurchaseTenderProjectOpenInfoHeadVO openInfoHeadVO = subpackageInfoService.queryOpenInfoById(subpackageId);
        String openBidStatus = TenderOperationFieldUtils.getOpenBidStatus(openInfoHeadVO);
        // The status and time are written by field name through TenderOperationFieldUtils, the
        // same way they were read.
        TenderOperationFieldUtils.setOpenBidStatus(supplierMessageVO, openBidStatus);
        Date announceOpenBidTime = TenderOperationFieldUtils.getFieldDateValue(openInfoHeadVO, "announceOpenBidTime");
        TenderOperationFieldUtils.setFieldValue(supplierMessageVO, announceOpenBidTime, "announceOpenBidTime");
        PurchaseTenderProjectOpenInfoRecordsService projectOpenInfoRecordsService = (PurchaseTenderProjectOpenInfoRecordsService)SpringUtil.getBean(PurchaseTenderProjectOpenInfoRecordsService.class);
        List<PurchaseTenderProjectOpenInfoRecords> recordsList = projectOpenInfoRecordsService.queryOpenInfoRecordsBySubpackageId(subpackageId);
        supplierMessageVO.setOpenInfoRecordsList(recordsList);
        return supplierMessageVO;
    }

    /**
     * Collects what one record's supplier may see. Attachments and bid letters are added only for
     * steps it has decrypted, and each letter then gets its price rows and quote-material columns.
     * The method changes the thread context (the process type, plus the check type or current step
     * depending on the branch), and these values stay set after return.
     */
    @Override
    public TenderProjectSupplierInfoVO queryInfoById(String id) {
        TenderProjectSupplierInfoVO tenderProjectSupplierInfoVO = new TenderProjectSupplierInfoVO();
        TenderProjectSupplier tenderProjectSupplier = super.getById(id);
        Assert.isTrue(ObjectUtil.isNotEmpty(tenderProjectSupplier), I18nUtil.translate("i18n_field_WFxMKW_b697ca02", "数据不存在!"));
        BeanUtils.copyProperties(tenderProjectSupplier, tenderProjectSupplierInfoVO);

        // The subpackage's process type is put into the context next, so the letter queries in
        // this call run with it.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.selectById(tenderProjectSupplier.getSubpackageId());
        // 设置流程类型
        TenderFlagInjectionContext.setTenderProcessType(subpackageInfo.getProcessType());
        List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
        List<PurchaseTenderBidLetter> purchaseTenderBidLetterList = new ArrayList<>();

        // The branch follows the caller's check type in the thread context. A pre-trial caller
        // whose record has preDecrypt other than "1" gets empty lists.
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(TenderFlagInjectionContext.getTenderCheckType())) {
            if ("1".equals(tenderProjectSupplier.getPreDecrypt())) {
                List<SaleAttachmentDTO> preSaleAttachmentDTO = invokeBaseRpcService.selectSaleAttachmentByMainId(tenderProjectSupplier.getId() + "_" + SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue());
                if (CollectionUtil.isNotEmpty(preSaleAttachmentDTO)) {
                    saleAttachmentDTOList.addAll(preSaleAttachmentDTO);
                }
                // Switching the check type to "0" makes the next bid-letter query return pre-trial
                // letters.
                TenderFlagInjectionContext.setTenderCheckType("0");
                List<PurchaseTenderBidLetter> purchaseTenderBidLetters = purchaseTenderBidLetterService.queryPurchaseTenderBidLetter(tenderProjectSupplier.getSubpackageId());
                if (CollectionUtil.isNotEmpty(purchaseTenderBidLetters)) {
                    purchaseTenderBidLetterList.addAll(purchaseTenderBidLetters);
                }
            }
        } else {
            if (SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(subpackageInfo.getProcessType())) {
                // Final-review files are stored under the record id plus the POST_TRIAL value.
                // One-step and two-step files share that key and differ only by file type.
                List<SaleAttachmentDTO> resultSaleAttachmentDTO = invokeBaseRpcService.selectSaleAttachmentByMainId(tenderProjectSupplier.getId() + "_" + SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue());
                if (CollectionUtil.isNotEmpty(resultSaleAttachmentDTO)) {
                    if ("1".equals(tenderProjectSupplier.getDecrypt())) {
                        // The first-step and second-step blocks can both run, so the letter list
                        // may hold letters from both steps. Files of type OTHER are added whatever
                        // the decrypt flags are.
                        TenderFlagInjectionContext.setTenderCurrentStep(SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue());

                        List<SaleAttachmentDTO> saleAttachmentDTOS = resultSaleAttachmentDTO.stream()
                                .filter(saleItem -> SaleTenderDocumentSubmitEnum.ONE_STEP_PROCESS.getValue().equals(saleItem.getFileType()))
                                .collect(Collectors.toList());
                        if (CollectionUtil.isNotEmpty(saleAttachmentDTOS)) {
                            saleAttachmentDTOList.addAll(saleAttachmentDTOS);
                        }
                        // The current step is put into the context before each letter query, so
                        // the first-step and second-step queries run under different step values.
                        List<PurchaseTenderBidLetter> purchaseTenderBidLetters = purchaseTenderBidLetterService.queryPurchaseTenderBidLetter(tenderProjectSupplier.getSubpackageId(),true);
                        if (CollectionUtil.isNotEmpty(purchaseTenderBidLetters)) {
                            purchaseTenderBidLetterList.addAll(purchaseTenderBidLetters);
                        }

                    }
                    if ("1".equals(tenderProjectSupplier.getResultDecrypt())) {
                        TenderFlagInjectionContext.setTenderCurrentStep(SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue());
                        List<SaleAttachmentDTO> resultSaleAttachmentList = resultSaleAttachmentDTO.stream()
                                .filter(saleItem -> SaleTenderDocumentSubmitEnum.TWO_STEP_PROCESS.getValue().equals(saleItem.getFileType()))
                                .collect(Collectors.toList());
                        if (CollectionUtil.isNotEmpty(resultSaleAttachmentList)) {
                            saleAttachmentDTOList.addAll(resultSaleAttachmentList);
                        }
                        List<PurchaseTenderBidLetter> purchaseTenderBidLetters = purchaseTenderBidLetterService.queryPurchaseTenderBidLetter(tenderProjectSupplier.getSubpackageId(),true);
                        if (CollectionUtil.isNotEmpty(purchaseTenderBidLetters)) {
                            purchaseTenderBidLetterList.addAll(purchaseTenderBidLetters);
                        }
                    }

                    List<SaleAttachmentDTO> saleOtherAttachmentDTOS = resultSaleAttachmentDTO.stream()
                            .filter(saleItem -> SaleTenderDocumentSubmitEnum.OTHER.getValue().equals(saleItem.getFileType()))
                            .collect(Collectors.toList());
                    if (CollectionUtil.isNotEmpty(saleOtherAttachmentDTOS)) {
                        saleAttachmentDTOList.addAll(saleOtherAttachmentDTOS);
                    }

                }
            } else {
                // For one-step subpackages, all final-review attachments are returned together
                // once resultDecrypt is "1", with no filter by file type.
                List<SaleAttachmentDTO> resultSaleAttachmentDTO = invokeBaseRpcService.selectSaleAttachmentByMainId(tenderProjectSupplier.getId() + "_" + SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue());
                // One-step subpackages always query with the ONE_STEP process type, whatever value
                // is stored on the subpackage.
                TenderFlagInjectionContext.setTenderProcessType(SubpackageInfoProcessTypeEnum.ONE_STEP.getValue());
                if (CollectionUtil.isNotEmpty(resultSaleAttachmentDTO)) {
                    if ("1".equals(tenderProjectSupplier.getResultDecrypt())) {
                        saleAttachmentDTOList.addAll(resultSaleAttachmentDTO);
                        List<PurchaseTenderBidLetter> purchaseTenderBidLetters = purchaseTenderBidLetterService.queryPurchaseTenderBidLetter(tenderProjectSupplier.getSubpackageId());
                        if (CollectionUtil.isNotEmpty(purchaseTenderBidLetters)) {
                            purchaseTenderBidLetterList.addAll(purchaseTenderBidLetters);
                        }
                    }
                }
            }
        }
        // Letters are copied to value objects first, and price rows and columns are then attached
        // to the copies.
        List<SaleTenderBidLetterVo> saleTenderBidLetterList = SysUtil.copyProperties(purchaseTenderBidLetterList, SaleTenderBidLetterVo.class);
        List<String> bidLetterIds = purchaseTenderBidLetterList.stream().map(PurchaseTenderBidLetter::getId).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(bidLetterIds)) {
            // Price rows and quote materials are limited to the record's own supplier account.
            List<SaleTenderPriceOpenings> saleTenderPriceOpenings = saleTenderPriceOpeningsService.queryByBidLetterIdIn(bidLetterIds, tenderProjectSupplier.getSupplierAccount());
            // 需要带出电子签名列内容
            List<SaleTenderQuoteMaterial> quoteMaterialList = saleTenderQuoteMaterialService.selectByBidLetterIds(bidLetterIds, tenderProjectSupplier.getSupplierAccount());
            Map<String, List<SaleTenderQuoteMaterial>> quoteMaterialListByBidLetterId = quoteMaterialList.stream()
                    .collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getBidLetterId));
            for (SaleTenderBidLetterVo saleTenderBidLetterVo : saleTenderBidLetterList) {
                if (CollectionUtil.isNotEmpty(saleTenderPriceOpenings)) {
                    // The grouping is rebuilt for each letter from the same rows. A letter without
                    // rows gets a null price list, and its columns then keep null titles.
                    Map<String, List<SaleTenderPriceOpenings>> saleTenderPriceOpeningsMap = saleTenderPriceOpenings.stream()
                            .collect(Collectors.groupingBy(SaleTenderPriceOpenings::getBidLetterId));
                    List<SaleTenderPriceOpenings> tenderPriceOpenings = saleTenderPriceOpeningsMap.get(saleTenderBidLetterVo.getId());
                    saleTenderBidLetterVo.setPriceOpeningsList(tenderPriceOpenings);
                }
                List<SaleTenderQuoteMaterial> saleTenderQuoteMaterialList = quoteMaterialListByBidLetterId.get(saleTenderBidLetterVo.getId());
                // Letters without materials get no column list.
                if (CollectionUtil.isEmpty(saleTenderQuoteMaterialList)) {
                    continue;
                }
                List<SaleQuoteMaterialDataVO> quoteColumnList = new ArrayList<>();
                Map<String, List<SaleTenderQuoteMaterial>> materialDataAllGroupByQuoteField = saleTenderQuoteMaterialList.stream()
                        .collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getQuoteField));
                for (String quoteField : materialDataAllGroupByQuoteField.keySet()) {
                    SaleQuoteMaterialDataVO saleQuoteMaterialDataVO = new SaleQuoteMaterialDataVO();
                    saleQuoteMaterialDataVO.setField(quoteField);
                    // A title is resolved only from the first price row of the letter, and only
                    // when price rows exist.
                    if (CollectionUtil.isNotEmpty(saleTenderBidLetterVo.getPriceOpeningsList())) {
                        SaleTenderPriceOpenings salePriceOpenings = saleTenderBidLetterVo.getPriceOpeningsList().get(0);
                        List<CustomColumnModel> columnModelList = FastJsonUtils.toList(salePriceOpenings.getCustomizeFieldModel(), CustomColumnModel.class);
                        for (CustomColumnModel customColumnModel : columnModelList) {
                            if (quoteField.equals(customColumnModel.getField())) {
                                saleQuoteMaterialDataVO.setTitle(customColumnModel.getTitle());
                                break;
                            }
                        }
                    }
                    List<SaleTenderQuoteMaterial> materialList = materialDataAllGroupByQuoteField.get(quoteField);
                    saleQuoteMaterialDataVO.setMaterialDataList(materialList);
                    quoteColumnList.add(saleQuoteMaterialDataVO);
                }
                saleTenderBidLetterVo.setSaleQuoteMaterialDataList(quoteColumnList);
            }
        }
        // Both lists can be empty, for example when nothing has been decrypted yet.
        tenderProjectSupplierInfoVO.setSaleTenderBidLetterList(saleTenderBidLetterList);
        tenderProjectSupplierInfoVO.setAttachmentInfoList(saleAttachmentDTOList);
        return tenderProjectSupplierInfoVO;
    }

    @Override
    public void updateInvalidStatusByMainId(String subpackageId, List<String> invalidSupplierAccountList) {
        // An empty list returns without a mapper call; a null list throws NullPointerException
        // here.
        if (invalidSupplierAccountList.isEmpty()) {
            return;
        }
        baseMapper.updateInvalidStatusByMainId(subpackageId, invalidSupplierAccountList);
    }

    @Override
    public void updateShortlistedStatus(String subpackageId, List<String> shortlistedSupplierAccountList) {
        // The same empty-list guard applies here. The three context values are passed to the
        // mapper together with the accounts.
        if (shortlistedSupplierAccountList.isEmpty()) {
            return;
        }
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        baseMapper.updateShortListedStatus(subpackageId, tenderCheckType, tenderProcessType, currentStep, shortlistedSupplierAccountList);

    }

    /**
     * Every field listed here must be non-blank before an insert or update; otherwise an
     * IllegalArgumentException is thrown with the translated message.
     */
    private void checkParam(TenderProjectSupplier tenderProjectSupplier) {
        Assert.isTrue(StringUtils.hasText(tenderProjectSupplier.getPurchaseEnterpriseAccount()), I18nUtil.translate("i18n_field_YBtLeyxOLVW_e92a07c", "招标单位账号不能为空!"));
        Assert.isTrue(StringUtils.hasText(tenderProjectSupplier.getSupplierAccount()), I18nUtil.translate("i18n_field_eBtLeyxOLVW_5809bfb6", "投标单位账号不能为空!"));
        Assert.isTrue(StringUtils.hasText(tenderProjectSupplier.getSupplierName()), I18nUtil.translate("i18n_field_eBtLRLxOLVW_b6922b04", "投标单位名称不能为空!"));
        Assert.isTrue(StringUtils.hasText(tenderProjectSupplier.getSubpackageId()), I18nUtil.translate("i18n_field_zsWWxOLVW_b61e1b17", "分包ID不能为空!"));
        Assert.isTrue(StringUtils.hasText(tenderProjectSupplier.getTenderProjectId()), I18nUtil.translate("i18n_field_dIWWxOLVW_25af7ea1", "项目ID不能为空!"));
        Assert.isTrue(StringUtils.hasText(tenderProjectSupplier.getTenderProjectNumber()), I18nUtil.translate("i18n_field_dIAyxOLVW_a6e5f3db", "项目编号不能为空!"));
        Assert.isTrue(StringUtils.hasText(tenderProjectSupplier.getTenderProjectName()), I18nUtil.translate("i18n_field_dIRLxOLVW_eb0fa139", "项目名称不能为空!"));
        Assert.isTrue(StringUtils.hasText(tenderProjectSupplier.getSourceType()), I18nUtil.translate("i18n_field_WFwjxOLVW_4809ab68", "数据来源不能为空!"));
    }


    /**
     * Copies the identity and contact fields from the source onto the target. elsAccount is set to
     * the supplier account. Defaults are applied only when the target has no id, so an existing
     * record keeps its process flags.
     */
    private void buildParam(TenderProjectSupplier dataSource, TenderProjectSupplier dataTarget) {
        //赋值
        dataTarget.setSubpackageId(dataSource.getSubpackageId());
        dataTarget.setSupplierAccount(dataSource.getSupplierAccount());
        dataTarget.setSupplierName(dataSource.getSupplierName());
        dataTarget.setTenderProjectId(dataSource.getTenderProjectId());
        dataTarget.setPurchaseEnterpriseAccount(dataSource.getPurchaseEnterpriseAccount());
        dataTarget.setPurchaseEnterpriseName(dataSource.getPurchaseEnterpriseName());
        dataTarget.setSourceType(dataSource.getSourceType());
        dataTarget.setTenderProjectNumber(dataSource.getTenderProjectNumber());
        dataTarget.setTenderProjectName(dataSource.getTenderProjectName());
        dataTarget.setElsAccount(dataSource.getSupplierAccount());
        dataTarget.setCombination(dataSource.getCombination());
        dataTarget.setCombinationName(dataSource.getCombinationName());
        dataTarget.setContacts(dataSource.getContacts());
        dataTarget.setContactsPhone(dataSource.getContactsPhone());
        dataTarget.setRemark(dataSource.getRemark());
        // dataVersion is taken from the source. edit later overwrites it with the stored version,
        // while the updateById branch of saveOrUpdateByPurchaseBid writes the copied value.
        dataTarget.setDataVersion(dataSource.getDataVersion());

        if (!StringUtils.hasText(dataTarget.getId())) {
            builDefaultParam(dataTarget);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateResponseById(TenderProjectSupplier tenderProjectSupplier) {
        // A zero update count, which covers a stale version or a missing row, raises the "data
        // expired" error and rolls back.
        int count = baseMapper.updateResponseById(tenderProjectSupplier, TenderFlagInjectionContext.getTenderCheckType());
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void updateResponseByIdList(List<String> idList) {
        // This method has no transaction annotation. Since it throws only when no row was updated,
        // an exception here leaves nothing to roll back from this call.
        int count = baseMapper.updateResponseByIdList(idList, TenderFlagInjectionContext.getTenderCheckType());
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public IPage<EnhanceTenderProjectSupplier> pageWrapper(Page<EnhanceTenderProjectSupplier> page, QueryWrapper<EnhanceTenderProjectSupplier> queryWrapper, EnhanceTenderProjectSupplier saleTenderProjectSupplier) {
        // The status of the passed entity goes to the mapper separately from the wrapper, not as
        // one of queryWrapper's conditions.
        String status = saleTenderProjectSupplier.getStatus();
        return baseMapper.pageWrapper(page, status, queryWrapper);
    }


    /**
     * 查询Tab总览总数
     *
     * @param tenant
     */
    @Override
    public List<CountVO> queryTabsCount(String tenant) {
        // The "all" tab total sums every returned count, including statuses that have no
        // dictionary entry and get no tab of their own. Duplicate status values from the mapper
        // make toMap throw.
        List<CountVO> result = new ArrayList<>();
        List<CountVO> countVOList = baseMapper.querySaleTabsCount(tenant);
        // Collectors.toMap also throws NullPointerException for a null total.
        Map<String, Integer> countMap = countVOList.stream().collect(Collectors.toMap(o -> o.getValue(), o -> o.getTotal()));
        // Worked example: counts of A=3, B=2 and Z=1, with Z missing from the dictionary, give an
        // "all" tab of 6 and tabs for A and B only.
        int totalCount = countVOList.stream().mapToInt(CountVO::getTotal).sum();

        // The "all" tab carries a null value, so it selects no single status.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, totalCount));

        // The counts use the tenant argument, but the dictionary is read for the tenant held in
        // TenantContext.
        List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("subpackageStageStatus", TenantContext.getTenant());
        for (DictDTO status : dictDTOList) {
            // Dictionary statuses without any count are left out, so the tabs show only non-empty
            // statuses, in dictionary order.
            if (countMap.get(status.getValue()) == null) {
                continue;
            }
            Integer count = countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), count));
        }
        return result;
    }

    /**
     * Resets every process flag to its initial value and copies the check type and name from the
     * subpackage. The subpackage has to exist, or the copy throws.
     */
    private void builDefaultParam(TenderProjectSupplier tenderProjectSupplier) {
        tenderProjectSupplier.setPreSignIn("0");
        tenderProjectSupplier.setPreDecrypt("0");
        tenderProjectSupplier.setSignature("0");
        tenderProjectSupplier.setPreShortlisted("0");
        // signUp starts at "1", while the other step flags start at "0".
        tenderProjectSupplier.setSignUp("1");
        tenderProjectSupplier.setInvite("0");
        tenderProjectSupplier.setPurchaseBid("0");
        tenderProjectSupplier.setBail("0");
        tenderProjectSupplier.setDecrypt("0");
        tenderProjectSupplier.setResultDecrypt("0");
        tenderProjectSupplier.setWinner("0");
        tenderProjectSupplier.setOpenBidStatus(PurchaseOpenBidStatusEnum.NOT_OPEN_BID.getValue());
        tenderProjectSupplier.setSignature("0");
        tenderProjectSupplier.setSignIn("0");
        tenderProjectSupplier.setDeleted(CommonConstant.DEL_FLAG_0);
        // invalid starts at "0", the value signIn requires.
        tenderProjectSupplier.setInvalid("0");
        tenderProjectSupplier.setShortlisted("0");
        tenderProjectSupplier.setResultShortlisted("0");
        // The invite-quote status starts as UNINVITED.
        tenderProjectSupplier.setInviteQuotedPriceStatus(TenderProjectSupplieInviteQuotedPriceStatusEnum.UNINVITED.getValue());
        // 设置分包信息
        PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = subpackageInfoService.selectById(tenderProjectSupplier.getSubpackageId());
        // The check type is copied from the subpackage, so it follows the subpackage on every add
        // and edit.
        tenderProjectSupplier.setCheckType(purchaseTenderProjectSubpackageInfo.getCheckType());
        tenderProjectSupplier.setSubpackageName(purchaseTenderProjectSubpackageInfo.getSubpackageName());
    }


    @Override
    public PurchaseTenderProjectOpenInfoHeadVO openBidPermission(String subpackageId) {
        // Entry check for the open-bid hall. In the second step of a two-step subpackage the
        // supplier must be shortlisted. An invalid supplier may enter only after it has decrypted.
        TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(subpackageId).setSupplierAccount(TenantContext.getTenant());
        List<TenderProjectSupplier> tenderProjectSupplierList = selectBySubpackageId(querySupplier);
        Assert.isTrue(!tenderProjectSupplierList.isEmpty(), I18nUtil.translate("i18n_alert_tkIHWVXVsKW_58a1a970", "操作异常，请刷新重试!"));
        TenderProjectSupplier tenderProjectSupplier = tenderProjectSupplierList.get(0);
        PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = subpackageInfoService.selectById(tenderProjectSupplier.getSubpackageId());
        // The process type comes from the subpackage row while the step comes from the thread
        // context, so a subpackage that is not two-step is never checked for shortlisting.
        if (SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(purchaseTenderProjectSubpackageInfo.getProcessType())) {
            if (SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(TenderFlagInjectionContext.getTenderCurrentStep())) {
                Assert.isTrue("1".equals(tenderProjectSupplier.getShortlisted()), I18nUtil.translate("i18n_alert_LNLnxxUUWShHNnxxvBfY_1758ed68", "未入围第二步评审，无法进入第二步开标大厅"));
            }
        }
        //供应商为无效状态时
        if ("1".equals(tenderProjectSupplier.getInvalid())) {
            // An invalid supplier that has not decrypted is rejected here.
            Assert.isTrue("1".equals(TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "decrypt")), I18nUtil.translate("i18n_alert_APzExiTHNvBfYW_5849d253", "当前状态不允许进入开标大厅!"));
        }

        // The view is read only after the checks, so a rejected caller never receives it.
        return subpackageInfoService.queryOpenInfoById(subpackageId);
    }

    @Override
    public void deleteBySubpackageId(String subpackageId) {
        baseMapper.deleteBySubpackageId(subpackageId);
    }

    /**
     * Creates records for invited suppliers from a tender notice: one per notice item and
     * invitation, skipping accounts already present on the notice head's subpackage. All of them
     * are saved in one batch.
     */
    @Override
    public void addBatch(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList, boolean hasOffLine) {
        ArrayList<TenderProjectSupplier> tenderProjectSupplierList = new ArrayList<>();
        LoginUser loginUser = SysUtil.getLoginUser();

        PurchaseTenderProjectHead projectHead = purchaseTenderProjectHeadService.getById(purchaseTenderNoticeHead.getTenderProjectId());
        TenderProjectSupplier supplier = new TenderProjectSupplier();
        supplier.setSubpackageId(purchaseTenderNoticeHead.getSubpackageId());
        // The mapper is called directly with only the subpackage id set, so ineffective records
        // also count as existing.
        List<String> exsitSupplierAccountList = baseMapper.selectBySubpackageId(supplier).stream().map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());

        // 线下或回执标识为0时参与直接生效
        String effective = !hasOffLine && !"0".equals(purchaseTenderNoticeHead.getReceipt()) ? "0" : "1";

        // Effective is "1" when the notice is offline or its receipt flag is "0". An online notice
        // that needs a receipt gives "0", which updateByReceiptComfirm later turns to "1".
        for (PurchaseTenderNoticeItem purchaseTenderNoticeItem : purchaseTenderNoticeItemList) {
            // Accounts are not added to the existing list as records are built. With two items and
            // three invitations, one of which already exists, four records are created.
            for (PurchaseTenderSupplierInvitation invitation : purchaseTenderSupplierInvitationList) {
                // 存在的过滤掉
                if (exsitSupplierAccountList.contains(invitation.getSupplierAccount())) {
                    continue;
                }
                TenderProjectSupplier tenderProjectSupplier = new TenderProjectSupplier();
                // The purchasing side comes from the login user.
                tenderProjectSupplier.setElsAccount(invitation.getSupplierAccount());
                tenderProjectSupplier.setPurchaseEnterpriseAccount(loginUser.getElsAccount());
                tenderProjectSupplier.setPurchaseEnterpriseName(loginUser.getAliasName());
                tenderProjectSupplier.setSupplierSubAccount("1001");
                tenderProjectSupplier.setSupplierAccount(invitation.getSupplierAccount());
                tenderProjectSupplier.setSupplierName(invitation.getSupplierName());
                tenderProjectSupplier.setElsAccount(invitation.getSupplierAccount());
                tenderProjectSupplier.setSubpackageId(purchaseTenderNoticeItem.getSubpackageId());
                tenderProjectSupplier.setSubpackageName(purchaseTenderNoticeItem.getSubpackageName());
                tenderProjectSupplier.setTenderProjectId(purchaseTenderNoticeItem.getTenderProjectId());
                tenderProjectSupplier.setTenderProjectName(projectHead.getTenderProjectName());
                tenderProjectSupplier.setTenderProjectNumber(projectHead.getTenderProjectNumber());
                tenderProjectSupplier.setSourceType("0");
                tenderProjectSupplier.setInviteQuotedPriceStatus(TenderProjectSupplieInviteQuotedPriceStatusEnum.UNINVITED.getValue());
                // 设置参与生效性
                tenderProjectSupplier.setEffective(effective);
                // 设置供应商电话和联系人
                tenderProjectSupplier.setContacts(invitation.getContacts());
                tenderProjectSupplier.setContactsPhone(invitation.getContactsPhone());
                tenderProjectSupplierList.add(tenderProjectSupplier);
            }
        }
        if (tenderProjectSupplierList.isEmpty()) {
            return;
        }
        // saveBatch skips checkParam, builDefaultParam and margin creation, so these records get
        // no default process flags and no margin record here.
        super.saveBatch(tenderProjectSupplierList);

    }

    @Override
    public void updateWinnerById(List<String> supplierAccounts, String subpacakgeId) {
        baseMapper.updateWinnerById(supplierAccounts, subpacakgeId);
    }

    /**
     * 更新邀请报价状态
     *
     * @param supplierAccounts
     * @param subpackageId
     * @param inviteQuotedPriceStatus
     */
    @Override
    public void updateInviteQuotedPriceStatus(Collection supplierAccounts, String subpackageId, String inviteQuotedPriceStatus) {
        baseMapper.updateInviteQuotedPriceStatus(supplierAccounts, subpackageId, inviteQuotedPriceStatus);
    }

    @Override
    public void updateEffectiveById(String id, String effective) {
        super.baseMapper.updateEffectiveById(id, effective);
    }

    @Override
    public List<TenderProjectSupplier> selectByMainIds(List<String> oldSubpackageIds) {
        return baseMapper.selectByMainIds(oldSubpackageIds);
    }

    /**
     * Builds three maps of related parties per supplier account from the remote risk data:
     * investment tree by credit code, human holders by cid, and company holders by cid. Each map
     * is then compared across all supplier pairs. An empty risk list returns an empty result
     * without any comparison.
     */
    @Override
    public List<SupplierRelationFindResultVO> queryRiskRelationFind(Map<String, TenderProjectSupplier> projectSupplierMap) {
        List<SupplierRelationFindResultVO> relationFindResultList = new ArrayList<>();
        Set<String> elsAccountList = projectSupplierMap.keySet();
        // The remote query receives the account set of the map. Accounts without risk data are
        // simply missing from the maps built below.
        List<EnterpriseRiskDTO> riskDTOS = inquiryInvokeSupplierRpcService.queryRiskRelationFind(elsAccountList);
        // An empty risk list returns before any map is built.
        if (riskDTOS.isEmpty()) {
            return relationFindResultList;
        }

        // 对象数据对应map
        Map<String, EnterpriseRiskDTO> riskDTOMap = riskDTOS.parallelStream().collect(Collectors.toMap(EnterpriseRiskDTO::getElsAccount, Function.identity()));
        Map<String, Map<String, String>> supplierInvesttreeMap = new HashMap<>();
        Map<String, Map<String, String>> supplierHumanHoldingMap = new HashMap<>();
        Map<String, Map<String, String>> supplierCompanyHoldingMap = new HashMap<>();
        for (String elsAccount : riskDTOMap.keySet()) {
            EnterpriseRiskDTO enterpriseRiskDTO = riskDTOMap.get(elsAccount);
            Map<String, String> supplierMap = new HashMap<>();
            // These entries are written sequentially into a plain HashMap that is shared with the
            // recursive child walk.
            enterpriseRiskDTO.getSupplierInvesttreeList().stream().forEach(supplierInvesttreeDTO -> {
                supplierMap.put(supplierInvesttreeDTO.getCreditCode(), supplierInvesttreeDTO.getSupplierName());
                getAllSupplierCreditCode(supplierMap, supplierInvesttreeDTO.getChildren());
            });
            // Each account maps to its related parties keyed by credit code, covering the listed
            // entries and all their nested children.
            supplierInvesttreeMap.put(elsAccount, supplierMap);

            // When a cid appears more than once, the later name wins.
            Map<String, String> humanHoldingMap = enterpriseRiskDTO.getSupplierHumanHoldingList().parallelStream().collect(Collectors.toMap(SupplierHumanHoldingDTO::getCid, SupplierHumanHoldingDTO::getName, (key1, key2) -> key2));
            supplierHumanHoldingMap.put(elsAccount, humanHoldingMap);

            // As with human holdings, a null name value makes toMap throw NullPointerException.
            Map<String, String> companyHoldingMap = enterpriseRiskDTO.getSupplierCompanyHoldingList().parallelStream().collect(Collectors.toMap(SupplierCompanyHoldingDTO::getCid, SupplierCompanyHoldingDTO::getName, (key1, key2) -> key2));
            supplierCompanyHoldingMap.put(elsAccount, companyHoldingMap);
        }

        // The three comparisons run in this order, so the result lists investment-tree matches
        // first, then human holdings, then company holdings.
        relationFindResultList.addAll(analyseSupplierRelationRisk(projectSupplierMap, supplierInvesttreeMap, RiskTypeEnum.INVESTTREE.getValue()));
        relationFindResultList.addAll(analyseSupplierRelationRisk(projectSupplierMap, supplierHumanHoldingMap, RiskTypeEnum.HUMANHOLDING.getValue()));
        relationFindResultList.addAll(analyseSupplierRelationRisk(projectSupplierMap, supplierCompanyHoldingMap, RiskTypeEnum.COMPANYHOLD.getValue()));
        return relationFindResultList;
    }

    /**
     * Walks a JSON tree of investees held as a string, recursing into each node's children. A
     * blank value or "[]" ends the walk. Nodes without a credit code are not recorded, but their
     * children are still visited.
     */
    private void getAllSupplierCreditCode(Map<String, String> supplierMap, final String children) {
        if (org.apache.commons.lang3.StringUtils.isBlank(children) || "[]".equals(children)) {
            return;
        }
        // fastjson parses the string into info objects; a malformed string throws.
        List<SupplierInvesttreeInfoVO> supplierInvesttreeInfos = JSON.parseArray(children, SupplierInvesttreeInfoVO.class);
        supplierInvesttreeInfos.stream().forEach(supplierInvesttreeInfo -> {
            if (org.apache.commons.lang3.StringUtils.isNotBlank(supplierInvesttreeInfo.getCreditCode())) {
                // A credit code seen again overwrites the stored name.
                supplierMap.put(supplierInvesttreeInfo.getCreditCode(), supplierInvesttreeInfo.getName());
            }

            // Each level stores its children as a JSON string, so the recursion parses once per
            // level and goes as deep as the tree.
            getAllSupplierCreditCode(supplierMap, supplierInvesttreeInfo.getChildren());
        });

    }

    /**
     * 关联检查
     *
     * @param projectSupplierMap
     * @param supplierInvesttreeMap
     * @param type
     */
    private List<SupplierRelationFindResultVO> analyseSupplierRelationRisk(Map<String, TenderProjectSupplier> projectSupplierMap, Map<String, Map<String, String>> supplierInvesttreeMap, String type) {
        // Compares each unordered pair of accounts once. An account is marked as checked before
        // its inner loop, so with A, B and C in key order the pairs are A–B, A–C and B–C.
        List<SupplierRelationFindResultVO> relationFindResultList = new ArrayList<>();
        List<String> hadCheckedSupplierElsAccount = new ArrayList<>();
        for (String elsAccount : supplierInvesttreeMap.keySet()) {
            Map<String, String> supplierMap = supplierInvesttreeMap.get(elsAccount);
            hadCheckedSupplierElsAccount.add(elsAccount);
            for (String nextElsAccount : supplierInvesttreeMap.keySet()) {
                if (hadCheckedSupplierElsAccount.contains(nextElsAccount)) {
                    continue;
                }
                Map<String, String> nextSupplierMap = supplierInvesttreeMap.get(nextElsAccount);
                Set<String> compareKeySet = nextSupplierMap.keySet();
                // Each key present in both maps yields one result. For example, if A and B both
                // hold credit code k, one result is added with source A, target B and the name
                // that B's map stores for k.
                for (String compareKey : compareKeySet) {
                    if (supplierMap.containsKey(compareKey)) {
                        SupplierRelationFindResultVO findResultVO = new SupplierRelationFindResultVO();
                        // Every account in the risk maps must also be a key of projectSupplierMap,
                        // otherwise get returns null and the name lookup throws.
                        findResultVO.setSourceName(projectSupplierMap.get(elsAccount).getSupplierName());
                        findResultVO.setToName(projectSupplierMap.get(nextElsAccount).getSupplierName());
                        // The result text is the related party's name taken from the second
                        // account's map.
                        findResultVO.setResult(nextSupplierMap.get(compareKey));
                        findResultVO.setType(type);
                        relationFindResultList.add(findResultVO);
                    }
                }
            }
        }

        return relationFindResultList;
    }

    @Override
    public SaleTenderPriceOpenings getLetterEncryptionInfoBySubpackageId(String subpackageId) {
        // Returns the current tenant's first row for the subpackage, or null when there is none.
        // decrypt updates the same row.
        List<SaleTenderPriceOpenings> salePriceOpeningsBySubpackageId = saleTenderPriceOpeningsService.getSalePriceOpeningsBySubpackageId(subpackageId, Arrays.asList(TenantContext.getTenant()),
                "0", "0");
        if (CollectionUtil.isNotEmpty(salePriceOpeningsBySubpackageId)) {
            return salePriceOpeningsBySubpackageId.get(0);
        }
        return null;
    }

    /**
     * 递交文件IP关联检查
     *
     * @return List<SupplierRelationFindResultVO>
     */
    @Override
    public List<SupplierRelationFindResultVO> probeIp(List<TenderProjectSupplier> purchaseBiddingItemList) {
        // Compares the submission IPs of the given suppliers in pairs and lets CompareIPUtils add
        // its findings to the result.
        List<SupplierRelationFindResultVO> result = new ArrayList<>();
        // Entries are "account_ip" strings. Blank IPs are skipped and identical pairs collapse, so
        // two rows of account a with IP x give one "a_x".
        List<String> accountIpList = purchaseBiddingItemList.stream()
                .filter(item -> StrUtil.isNotBlank(item.getSubmitFileIp()))
                .map(item -> item.getSupplierAccount() + "_" + item.getSubmitFileIp())
                .distinct()
                .collect(Collectors.toList());

        // When an account appears twice, the later record wins.
        Map<String, TenderProjectSupplier> supplierMap = purchaseBiddingItemList.stream()
                .collect(Collectors.toMap(TenderProjectSupplier::getSupplierAccount, Function.identity(),
                        (supplier1, supplier2) -> supplier2));
        for (String sourceAccountIp : accountIpList) {
            // Both orders of each pair are compared, so three entries lead to six calls. Two
            // entries with the same account but different IPs are compared as well.
            for (String targetAccountIp : accountIpList) {
                if (!sourceAccountIp.equals(targetAccountIp)) {
                    // 比较IP地址并将结果添加到result中
                    CompareIPUtils.compareTenderIp(sourceAccountIp, targetAccountIp, supplierMap, result);
                }
            }
        }
        return result;
    }

    /**
     * Applies an offline opening record to the participation records. Accounts with an effective
     * record are updated in place, and the remaining accounts get new records and margin records.
     */
    @Override
    public void saveOrUpdateByOfflineOpenBid(TenderOpenBidRecordHead tenderOpenBidRecordHead, List<TenderOpenBidRecordSupplier> tenderOpenBidRecordSupplierList) {
        // 查到线上投标人参数直接修改

        TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(tenderOpenBidRecordHead.getSubpackageId());
        // 线上供应商直接修改
        List<String> supplierAccountList = tenderOpenBidRecordSupplierList.stream().map(TenderOpenBidRecordSupplier::getSupplierAccount).collect(Collectors.toList());
        SubpackageInfoCheckTypeEnum.hasPreTrial(tenderOpenBidRecordHead.getCheckType());
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(tenderOpenBidRecordHead.getSubpackageId());
        // Pre-trial on the opening record decides which stage's flags are set. Pre-trial on the
        // subpackage and the invited-tender type decide the invite flag.
        boolean hasOpenBidPreTrial = SubpackageInfoCheckTypeEnum.hasPreTrial(tenderOpenBidRecordHead.getCheckType());
        boolean hasSubpackPreTrial = SubpackageInfoCheckTypeEnum.hasPreTrial(subpackageInfo.getCheckType());
        boolean hasInviteTender = SubpackageTypeEnum.INVITE_TENDER.getValue().equals(subpackageInfo.getTenderType());
        // Only effective records are matched, so an account whose record is not effective is
        // handled as new and gets a second record.
        List<TenderProjectSupplier> tenderProjectSuppliers = selectBySubpackageId(querySupplier);
        List<TenderProjectSupplier> tenderProjectSuppliersList = tenderProjectSuppliers.stream().filter(supplier -> supplierAccountList.contains(supplier.getSupplierAccount()))
                .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(tenderProjectSuppliersList)) {
            Set<String> supplierAccounts = new HashSet<>();
            Map<String, TenderOpenBidRecordSupplier> recordSupplierMap = tenderOpenBidRecordSupplierList.stream()
                    .collect(Collectors.toMap(TenderOpenBidRecordSupplier::getSupplierAccount, recordSupplier1 -> recordSupplier1, (o1, o2) -> o1));
            for (TenderProjectSupplier supplier : tenderProjectSuppliersList) {
                TenderOpenBidRecordSupplier recordSupplier = recordSupplierMap.get(supplier.getSupplierAccount());
                if (hasInviteTender) {
                    // In an invited tender, matched existing records are marked invalid "1"; newly
                    // inserted records get no invalid value from this method.
                    supplier.setInvalid("1");
                }
                setterParamByOfflineOpenBid(recordSupplier, supplier, hasSubpackPreTrial, hasOpenBidPreTrial, hasInviteTender);
                supplierAccounts.add(supplier.getSupplierAccount());
            }
            // Written by id, with no version or count check.
            super.updateBatchById(tenderProjectSuppliersList);
            // Accounts updated above are removed, so only new accounts go on to the insert and
            // margin steps.
            tenderOpenBidRecordSupplierList = tenderOpenBidRecordSupplierList.stream().filter(openBidRecordSupplier -> !supplierAccounts.contains(openBidRecordSupplier.getSupplierAccount()))
                    .collect(Collectors.toList());
        }

        if (CollectionUtil.isEmpty(tenderOpenBidRecordSupplierList)) {
            return;
        }
        // 新增
        tenderProjectSuppliers = new ArrayList<>();
        // The project head must exist; its purchase executor becomes the purchasing side of the
        // new records.
        PurchaseTenderProjectHead projectHead = purchaseTenderProjectHeadService.getById(tenderOpenBidRecordHead.getTenderProjectId());
        for (TenderOpenBidRecordSupplier recordSupplier : tenderOpenBidRecordSupplierList) {
            TenderProjectSupplier supplier = new TenderProjectSupplier();

            supplier.setPurchaseEnterpriseAccount(projectHead.getPurchaseExecutorAccount());
            supplier.setPurchaseEnterpriseName(projectHead.getPurchaseExecutorName());
            supplier.setSupplierAccount(recordSupplier.getSupplierAccount());
            supplier.setSupplierSubAccount(recordSupplier.getSupplierSubAccount());
            supplier.setSupplierName(recordSupplier.getSupplierName());
            // The subpackage id comes from each opening-record row, while the subpackage name
            // comes from the head.
            supplier.setSubpackageId(recordSupplier.getSubpackageId());

            supplier.setSubpackageName(tenderOpenBidRecordHead.getSubpackageName());
            supplier.setTenderProjectId(tenderOpenBidRecordHead.getTenderProjectId());
            supplier.setTenderProjectNumber(projectHead.getTenderProjectNumber());
            supplier.setTenderProjectName(projectHead.getTenderProjectName());
            setterParamByOfflineOpenBid(recordSupplier, supplier, hasSubpackPreTrial, hasOpenBidPreTrial, hasInviteTender);

            tenderProjectSuppliers.add(supplier);
        }
        // The margin records are created after the batch save, because they need the generated
        // supplier ids.
        super.saveBatch(tenderProjectSuppliers);
        tenderProjectMarginHeadService.addBatch(tenderProjectSuppliers);
    }

    @Override
    public List<PurchaseTenderContractVo> queryTenderContractBySubpackage(String subpackageId) {
        // 查找定标处理的数据
        BidWinningAffirmHeadService bidWinningAffirmHeadService = SpringContextUtils.getBean(BidWinningAffirmHeadService.class);
        BidWinningAffirmHeadVO bidWinningAffirmHeadVO = bidWinningAffirmHeadService.queryBidWinningAffirmBySubpackageId(subpackageId);
        // A missing affirmation, or one without price items, gives an empty list.
        if (bidWinningAffirmHeadVO == null || CollectionUtil.isEmpty(bidWinningAffirmHeadVO.getBidWinningAffirmPriceItemVoList())) {
            return new ArrayList<>();
        }
        List<BidWinningAffirmPriceItemVo> bidWinningAffirmItemList = bidWinningAffirmHeadVO.getBidWinningAffirmPriceItemVoList();
        // One contract view is made for each winning price item, copied from its properties.
        List<PurchaseTenderContractVo> tenderContractVos = SysUtil.copyProperties(bidWinningAffirmItemList, PurchaseTenderContractVo.class);
        List<String> SupplierAccountList = bidWinningAffirmItemList.stream().map(x -> x.getSupplierAccount()).collect(Collectors.toList());
        List<PurchaseContractHeadDTO> contractHeadDTOList = inquiryInvokeContractRpcService.selectTenderContractBySubpackageId(subpackageId, SupplierAccountList);
        if (CollectionUtil.isEmpty(contractHeadDTOList)) {
            return tenderContractVos;
        }
        // If one supplier has several contracts, the first returned is kept.
        Map<String, PurchaseContractHeadDTO> contractHeadDTOMaps = contractHeadDTOList.stream().collect(Collectors.toMap(PurchaseContractHeadDTO::getToElsAccount, Function.identity(), (o1, o2) -> o1));
        for (PurchaseTenderContractVo tenderContractVo : tenderContractVos) {
            String supplierAccount = tenderContractVo.getSupplierAccount();
            // Items whose supplier has no contract keep empty contract fields.
            if (contractHeadDTOMaps.containsKey(supplierAccount)) {
                PurchaseContractHeadDTO contractHeadDTOS = contractHeadDTOMaps.get(supplierAccount);
                tenderContractVo.setContractId(contractHeadDTOS.getId());
                tenderContractVo.setContractStatus(contractHeadDTOS.getContractStatus());
                tenderContractVo.setAuditStatus(contractHeadDTOS.getAuditStatus());
                tenderContractVo.setTemplateAccount(contractHeadDTOS.getTemplateAccount());
                tenderContractVo.setTemplateName(contractHeadDTOS.getTemplateName());
                tenderContractVo.setTemplateNumber(contractHeadDTOS.getTemplateNumber());
                tenderContractVo.setTemplateVersion(contractHeadDTOS.getTemplateVersion());
            }
        }

        return tenderContractVos;
    }

    @Override
    public List<TenderProjectSupplier> queryBidWinningInfo(String subpackageId) {
        // A subpackage already held in the thread context is reused; otherwise it is loaded by id.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = TenderFlagInjectionContext.getSubpackageInfo();
        subpackageInfo = subpackageInfo == null ? subpackageInfoService.getById(subpackageId) : subpackageInfo;
        // The check type, the process type and, for two-step, the current step are written to the
        // context before the candidate query and stay set after return. For one-step subpackages
        // the current step keeps its earlier value.
        TenderFlagInjectionContext.setTenderCheckType("1");
        if (SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(subpackageInfo.getProcessType())) {
            TenderFlagInjectionContext.setTenderCurrentStep(SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue());
            TenderFlagInjectionContext.setTenderProcessType(SubpackageInfoProcessTypeEnum.TWO_STEP.getValue());
        } else {
            TenderFlagInjectionContext.setTenderProcessType(SubpackageInfoProcessTypeEnum.ONE_STEP.getValue());
        }
        List<PurchaseTenderProjectBidWinningCandidate> bidWinningCandidates = bidWinningCandidateService.selectBySubpackageId(subpackageId, null);
        log.info("bidWinningCandidates:{}", bidWinningCandidates);
        if (CollectionUtil.isEmpty(bidWinningCandidates)) {
            return Collections.emptyList();
        }
        List<String> suppliers = bidWinningCandidates.stream().map(PurchaseTenderProjectBidWinningCandidate::getSupplierAccount).collect(Collectors.toList());
        TenderProjectSupplier tenderProjectSupplier = new TenderProjectSupplier();
        tenderProjectSupplier.setSubpackageId(subpackageId);
        // Only effective records of the subpackage are read, then narrowed to the candidate
        // accounts.
        List<TenderProjectSupplier> tenderProjectSuppliers = selectBySubpackageId(tenderProjectSupplier);
        tenderProjectSuppliers = tenderProjectSuppliers.stream().filter(supplier -> suppliers.contains(supplier.getSupplierAccount()))
                .collect(Collectors.toList());
        return tenderProjectSuppliers;
    }

    @Override
    public void updateWinnerAmount(String subpackageId, List<BidWinningAffirmPriceItemVo> bidWinningAffirmList) {
        if (CollectionUtil.isEmpty(bidWinningAffirmList)) {
            return;
        }
        bidWinningAffirmList.forEach(bidWinningAffirmPriceItemVo -> {
            // Null amounts are turned into zero first because Collectors.toMap rejects null
            // values. When an account appears twice, its first amount is kept.
            if (bidWinningAffirmPriceItemVo.getWinnerAmount() == null) {
                bidWinningAffirmPriceItemVo.setWinnerAmount(BigDecimal.ZERO);
            }
        });
        Map<String, BigDecimal> bidWinningAffirmMap = bidWinningAffirmList.stream()
                .collect(Collectors.toMap(BidWinningAffirmItem::getSupplierAccount, BidWinningAffirmPriceItemVo::getWinnerAmount, (v1, v2) -> v1));
        Set supplierAccounts = bidWinningAffirmMap.keySet();
        TenderProjectSupplier tenderProjectSupplier = new TenderProjectSupplier();
        tenderProjectSupplier.setSubpackageId(subpackageId);
        // Only effective records whose account has an amount are updated.
        List<TenderProjectSupplier> tenderProjectSuppliers = selectBySubpackageId(tenderProjectSupplier);
        tenderProjectSuppliers = tenderProjectSuppliers.stream().filter(supplier -> supplierAccounts.contains(supplier.getSupplierAccount()))
                .collect(Collectors.toList());
        if (CollectionUtil.isEmpty(tenderProjectSuppliers)) {
            return;
        }
        for (TenderProjectSupplier projectSupplier : tenderProjectSuppliers) {
            BigDecimal winnerAmount = bidWinningAffirmMap.get(projectSupplier.getSupplierAccount());
            projectSupplier.setWinnerAmount(winnerAmount == null ? BigDecimal.ZERO : winnerAmount);
        }
        // Only the matched records are written; other suppliers keep their stored amounts.
        super.updateBatchById(tenderProjectSuppliers);

    }

    /**
     * 领取招标文件校验后更新邀请供应商
     *
     * @param tenderInvitationSupplierReceipt
     */
    @Override
    public void updateByReceiptComfirm(TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt) {
        // Activates an invited supplier once it confirms receipt of the tender documents, and
        // stores the receipt person and phone as its contacts.
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSupplierAccount(tenderInvitationSupplierReceipt.getSupplierAccount())
                .setSubpackageId(tenderInvitationSupplierReceipt.getSubpackageId());
        // The mapper is called directly, so ineffective records created by addBatch are found.
        List<TenderProjectSupplier> tenderProjectSuppliers = baseMapper.selectBySubpackageId(querySupplier);
        // When no record exists, the receipt is ignored without an error.
        if (CollectionUtil.isEmpty(tenderProjectSuppliers)) {
            return;
        }
        TenderProjectSupplier supplier = tenderProjectSuppliers.get(0);
        supplier.setEffective("1");
        supplier.setContacts(tenderInvitationSupplierReceipt.getReceiptPerson());
        supplier.setContactsPhone(tenderInvitationSupplierReceipt.getReceiptPhone());
        updateById(supplier);
    }

    /**
     * Marks an offline bidder as having passed every step of the stage that was opened. A
     * pre-trial opening sets only the pre-trial flags. A final opening sets the final flags and
     * also sets invite to "1" when the subpackage has a pre-trial or is an invited tender.
     */
    private void setterParamByOfflineOpenBid(TenderOpenBidRecordSupplier recordSupplier, TenderProjectSupplier supplier, boolean hasSubpackPreTrial, boolean hasOpenBidPreTrial, boolean hasInviteTender) {
        supplier.setCombinationName(recordSupplier.getCombinationName());
        supplier.setContacts(recordSupplier.getContacts());
        supplier.setContactsPhone(recordSupplier.getContactsPhone());
        supplier.setQuote(recordSupplier.getQuote());
        supplier.setDeleted(CommonConstant.DEL_FLAG_0);
        // invite is reset to "0" first and is set to "1" only in the final-review branch.
        supplier.setInvite("0");
        supplier.setBail("0");
        supplier.setSignUp("1");
        supplier.setEffective("1");
        supplier.setInviteQuotedPriceStatus("0");
        if (hasOpenBidPreTrial) {
            // 存在初审打开
            supplier.setPrePurchaseBid("0");
            supplier.setPrePurchaseBidStatus("1");
            supplier.setPreResponseStatus("1");
            // END_BID marks that stage's opening as finished.
            supplier.setPreOpenBidStatus(PurchaseOpenBidStatusEnum.END_BID.getValue());
            supplier.setPreSignIn("1");
            supplier.setPreDecrypt("1");
            supplier.setPreSignature("1");
        } else {
            // 如果招标环节存在初审或者是邀请招标下
            if (hasSubpackPreTrial || hasInviteTender) {
                supplier.setInvite("1");
            }
            // 终审
            supplier.setSignIn("1");
            supplier.setPurchaseBid("1");
            supplier.setResultResponseStatus("1");
            supplier.setSignature("1");
            supplier.setResultDecrypt("1");
            supplier.setResultSignature("1");
            supplier.setResultOpenBidStatus(PurchaseOpenBidStatusEnum.END_BID.getValue());
        }
    }

    /**
     * Asks the remote certificate service to decrypt every listed attachment in one call; the
     * attachment ids go as one comma-joined list, for example "a1,a2,a3". On success the DTO file
     * names are rewritten in place, and the caller then persists them. Any code other than "0" is
     * logged and raised as an exception, so the surrounding transaction rolls back.
     */
    private void decryptCAServer(List<SaleAttachmentDTO> saleAttachmentDTOList, String password) {
        String ids = saleAttachmentDTOList.stream().map(SaleAttachmentDTO::getId)
                .collect(Collectors.joining(","));
        // The placeholders in this template are filled by RestTemplate from the params map by
        // name. Each value is URI-encoded as it is expanded.
        String url = decryptTenderProperties.getUrl() + "" +
                "/tender/certification/decryptedFile?appId={appId}&signature={signature}&ids={ids}&password={password}";
        Map<String, Object> params = getParams(ids, password);
        // A new RestTemplate with default settings is created for each call.
        RestTemplate restTemplate = new RestTemplate();
        // getForEntity with a Map expands the template variables by name.
        ResponseEntity<String> responseEntity = restTemplate.getForEntity(url, String.class, params);
        String body = responseEntity.getBody();
        JSONObject jsonObject = JSON.parseObject(body);
        // A body without a "code" field makes get("code") return null, and toString() on it then
        // throws before either branch is reached.
        if (("0").equals(jsonObject.get("code").toString())) {
            //解密成功--更新文件名
            for (SaleAttachmentDTO saleAttachmentDTO : saleAttachmentDTOList) {
                String fileName = saleAttachmentDTO.getFileName();
                String originFileName = fileName;
                // The decrypted name is cut back to the text before the second dot. For
                // "bid.pdf.enc", firstIndex is 3 and the rest is "pdf.enc" with its dot at 3, so
                // endIndex is 4 + 3 = 7 and the name becomes "bid.pdf". A name with one dot or
                // none is kept unchanged.
                int firstIndex = fileName.indexOf(".");
                if (firstIndex != -1) {
                    String fileExtension = fileName.substring(firstIndex + 1);
                    int firstFileExtendsionIndex = fileExtension.indexOf(".");
                    // 再次进行判断，如果还有值则需取第一个
                    int endIndex = firstIndex + 1;
                    if (firstFileExtendsionIndex != -1) {
                        endIndex = endIndex + firstFileExtendsionIndex;
                        originFileName = fileName.substring(0, endIndex);
                    }
                }
                // 附件名称变更
                saleAttachmentDTO.setFileName(originFileName);
            }
            return;
        }
        // The failure log holds the joined ids and the service's msg field.
        log.error("调用文件解密服务失败{},解密结果：{}", ids, jsonObject.get("msg"));
        throw new ELSBootException(I18nUtil.translate("i18n_field_DjQIywKm_b1d6302b", "调用文件解密失败"));
    }

    /**
     * Builds the query values for the decryption call in insertion order. The signature comes from
     * the configured app key, app id and secret.
     */
    private Map<String, Object> getParams(String ids, String password) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("appId", decryptTenderProperties.getAppId());
        String signature = GenerateSignatureUtil.getSignature(decryptTenderProperties.getAppKey(),
                decryptTenderProperties.getAppId(), decryptTenderProperties.getSecret());
        try {
            // The signature is URL-encoded here, before RestTemplate expands it into the URI
            // template. If UTF-8 is reported as unsupported, only the exception is logged, and the
            // ids and password are left out of the map.
            params.put("signature", URLEncoder.encode(signature, "utf-8"));
            params.put("ids", ids);
            params.put("password", password);
        } catch (UnsupportedEncodingException e) {
            log.error(e.getMessage());
        }
        return params;
    }

    /**
     * Unlike the probe-based overloads, this builds a MyBatis-Plus lambda query. It matches the
     * rows of the subpackage, adds the supplier account condition only when the account is
     * non-blank, and applies no effective filter.
     */
    @Override
    public List<TenderProjectSupplier> selectBySubpackageId(String subpackageId, String supplierAccount) {
        return list(new LambdaQueryWrapper<TenderProjectSupplier>()
                .eq(TenderProjectSupplier::getSubpackageId, subpackageId)
                .eq(StringUtils.hasText(supplierAccount), TenderProjectSupplier::getSupplierAccount, supplierAccount));
    }

    @Override
    public void updateSupplierOpenBidStatus(PurchaseTenderProjectOpenInfoHead openInfoHead) {
        // The suppliers' side of the opening carries the opening status of the head.
        SpringContextUtils.getBean(SaleTenderProjectOpenInfoMapper.class).update(null, new LambdaUpdateWrapper<SaleTenderProjectOpenInfo>()
                .set(SaleTenderProjectOpenInfo::getOpenBidStatus, openInfoHead.getOpenBidStatus())
                .eq(SaleTenderProjectOpenInfo::getSubpackageId, openInfoHead.getSubpackageId())
                .eq(StringUtils.hasText(openInfoHead.getCheckType()), SaleTenderProjectOpenInfo::getCheckType, openInfoHead.getCheckType()));
    }
}
