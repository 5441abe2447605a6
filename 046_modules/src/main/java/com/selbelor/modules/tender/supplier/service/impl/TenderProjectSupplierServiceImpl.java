package com.selbelor.modules.tender.supplier.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.spring.SpringUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.GenerateSignatureUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.encryption.AesEncryptUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.DecryptTenderProperties;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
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

import javax.annotation.Resource;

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

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.web.client.RestTemplate;

/**
 * Spring service over TenderProjectSupplierMapper; baseMapper and the inherited
 * saveBatch/updateById/updateBatchById all act on the same supplier table.
 */
@Service
@Slf4j
public class TenderProjectSupplierServiceImpl extends BaseServiceImpl<TenderProjectSupplierMapper, TenderProjectSupplier> implements TenderProjectSupplierService {

    /**
     * Source of subpackage rows (CA flag, check type, process type, open-bid status) and of the
     * open-info view that is passed to record logging and websocket pushes.
     */
    @Autowired
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    @Autowired
    private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;

    @Autowired
    private PurchaseTenderProjectOpenSettingHeadService openSettingHeadService;

    @Autowired
    @Lazy
    private SaleTenderPriceOpeningsService saleTenderPriceOpeningsService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectOpenInfoRecordsService projectOpenInfoRecordsService;

    @Autowired
    @Lazy
    private PurchaseTenderBidLetterService purchaseTenderBidLetterService;

    @Autowired
    @Lazy
    private SaleTenderQuoteMaterialService saleTenderQuoteMaterialService;

    /**
     * Creates margin (deposit) records: add() makes one per new supplier and
     * saveOrUpdateByOfflineOpenBid uses its batch form.
     */
    @Autowired
    private SaleTenderProjectMarginHeadService tenderProjectMarginHeadService;

    /**
     * Remote service that returns each supplier's investment tree and holding lists for
     * queryRiskRelationFind.
     */
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

    /**
     * Supplies the base URL, appId, appKey and secret that decryptCAServer and getParams use to
     * call the file decryption service.
     */
    @Autowired
    private DecryptTenderProperties decryptTenderProperties;

    @Autowired
    @Lazy
    private PurchaseTenderBidLetterFormatGroupService bidLetterFormatGroupService;

    /**
     * Remote contract lookup used to attach contract status and template data to winning
     * suppliers.
     */
    @Resource
    private InquiryInvokeContractRpcService inquiryInvokeContractRpcService;

    /**
     * Gives the bid-winning candidates for a subpackage in queryBidWinningInfo.
     */
    @Autowired
    private PurchaseTenderProjectBidWinningCandidateService bidWinningCandidateService;

    /**
     * 添加
     *
     * @param tenderProjectSupplier
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void add(TenderProjectSupplier tenderProjectSupplier) {
        // Validation, then defaults, then insert, then margin creation, all inside one
        // SrmTransaction declared to roll back on RuntimeException, so a margin failure also
        // undoes the insert.
        checkParam(tenderProjectSupplier);
        // Resets every stage flag to its starting value and copies check type and subpackage name
        // from the subpackage row, so the subpackageId must point at an existing subpackage.
        builDefaultParam(tenderProjectSupplier);
        baseMapper.insert(tenderProjectSupplier);

        // 创建保证金
        tenderProjectMarginHeadService.add(tenderProjectSupplier);
    }
    /**
     * 编辑
     *
     * @param tenderProjectSupplier
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void edit(TenderProjectSupplier tenderProjectSupplier) {
        // Edit also runs builDefaultParam, so every stage flag in the incoming object is set back
        // to its starting value before the update is written.
        checkParam(tenderProjectSupplier);
        builDefaultParam(tenderProjectSupplier);
        // The stored row's dataVersion replaces the caller's, so the optimistic-lock check only
        // fails if the row changes between this select and the update below.
        TenderProjectSupplier projectSupplier = baseMapper.selectById(tenderProjectSupplier.getId());
        tenderProjectSupplier.setDataVersion(projectSupplier.getDataVersion());
        // Zero updated rows means the version no longer matched or the row is gone; Assert.isTrue
        // then throws IllegalArgumentException with the translated message.
        int count = baseMapper.updateById(tenderProjectSupplier);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }
    /**
     * 通过id删除
     *
     * @param id
     */
    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }
    /**
     * 批量删除
     *
     * @param idList
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
    /**
     * 根据报名信息创建/修改数据
     *
     * @param saleTenderProjectSignUp
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveOrUpdateBySign(TenderProjectSignUp saleTenderProjectSignUp) {

        // 复制相关数据到项目与分包供应商
        TenderProjectSupplier dataSource = new TenderProjectSupplier();
        // Copies the sign-up form's same-named properties into a scratch supplier, used only as a
        // source for the lookup and for buildParam.
        BeanUtils.copyProperties(saleTenderProjectSignUp, dataSource);
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(dataSource.getSubpackageId());
        querySupplier.setSupplierAccount(dataSource.getSupplierAccount());
        // Passing false skips the effective filter, so a record from an earlier sign-up that was
        // set to ineffective is found and reused rather than duplicated.
        List<TenderProjectSupplier> tenderProjectSupplierList = this.selectBySubpackageId(querySupplier, false);

        TenderProjectSupplier tenderProjectSupplier = new TenderProjectSupplier();
        // When several records match, only the first is reused; with none, a fresh object is
        // filled.
        if(CollectionUtil.isNotEmpty(tenderProjectSupplierList)){
            tenderProjectSupplier = tenderProjectSupplierList.get(0);
        }
        // Copies identity, project and contact fields from the scratch object onto the record that
        // will be saved.
        buildParam(dataSource, tenderProjectSupplier);

        // 关联报名信息
        tenderProjectSupplier.setSignUpStatus(saleTenderProjectSignUp.getStatus());
        // Both the pre-trial and the formal bid purchase and response states go back to
        // not-purchased / pending, so a fresh sign-up starts both phases again.
        tenderProjectSupplier.setPurchaseBidStatus(TenderProjectSupplierPurchaseBidStatusEnum.NOT_PURCHASE_BID.getValue());
        tenderProjectSupplier.setPrePurchaseBidStatus(TenderProjectSupplierPurchaseBidStatusEnum.NOT_PURCHASE_BID.getValue());
        tenderProjectSupplier.setPreResponseStatus(TenderProjectSupplieResponseStatusEnum.PENDING_BID.getValue());
        tenderProjectSupplier.setResponseStatus(TenderProjectSupplieResponseStatusEnum.PENDING_BID.getValue());
        tenderProjectSupplier.setResultResponseStatus(TenderProjectSupplieResponseStatusEnum.PENDING_BID.getValue());
        tenderProjectSupplier.setCombination(saleTenderProjectSignUp.getCombination());
        tenderProjectSupplier.setCombinationName(saleTenderProjectSignUp.getCombinationName());
        tenderProjectSupplier.setConsortiumBidding(saleTenderProjectSignUp.getConsortiumBidding());

        if(StrUtil.isBlank(tenderProjectSupplier.getId())){
            this.edit(tenderProjectSupplier);
        }else{
            this.add(tenderProjectSupplier);
        }
    }

    /**
     * 购标申请
     *
     * @param saleTenderProjectPurchaseBid
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveOrUpdateByPurchaseBid(TenderProjectPurchaseBid saleTenderProjectPurchaseBid) {
        // 复制相关数据到项目与分包供应商
        TenderProjectSupplier dataSource = new TenderProjectSupplier();
        // Same lookup-and-merge pattern as saveOrUpdateBySign, fed from the purchase-bid request.
        BeanUtils.copyProperties(saleTenderProjectPurchaseBid, dataSource);

        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(dataSource.getSubpackageId());
        querySupplier.setSupplierAccount(dataSource.getSupplierAccount());
        // false again: ineffective records are still matched by subpackage and supplier account.
        List<TenderProjectSupplier> tenderProjectSupplierList = this.selectBySubpackageId(querySupplier, false);

        TenderProjectSupplier tenderProjectSupplier = new TenderProjectSupplier();
        if(CollectionUtil.isNotEmpty(tenderProjectSupplierList)){
            tenderProjectSupplier = tenderProjectSupplierList.get(0);
        }
        buildParam(dataSource, tenderProjectSupplier);

        // Only the pre-trial check type touches the pre* fields; any other check type, including
        // null, updates the formal purchase and response fields.
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(saleTenderProjectPurchaseBid.getCheckType())) {
            // 购标审核信息
            tenderProjectSupplier.setPrePurchaseBidStatus(TenderProjectSupplierPurchaseBidStatusEnum.PURCHASE_BID.getValue());
            tenderProjectSupplier.setPreResponseStatus(TenderProjectSupplieResponseStatusEnum.PENDING_BID.getValue());
            // Purchase flag stays "0" while the request is pending; updateByPurchaseBidApproved
            // sets it to "1" once approved.
            tenderProjectSupplier.setPrePurchaseBid("0");
        } else {
            // 购标审核信息
            tenderProjectSupplier.setPurchaseBidStatus(TenderProjectSupplierPurchaseBidStatusEnum.PURCHASE_BID.getValue());
            tenderProjectSupplier.setResponseStatus(TenderProjectSupplieResponseStatusEnum.PENDING_BID.getValue());
            tenderProjectSupplier.setPurchaseBid("0");

        }

        // An offline purchase is made effective at once, since no receipt or approval step follows
        // for it.
        if (TenderProjectSourceTypeEnum.OFF_LINE.getValue().equals(saleTenderProjectPurchaseBid.getSourceType())) {
            tenderProjectSupplier.setEffective("1");
        }

        if(StrUtil.isBlank(tenderProjectSupplier.getId())){
            this.updateById(tenderProjectSupplier);
        }else{
            this.add(tenderProjectSupplier);
        }
    }

    /**
     * Convenience overload that always applies the effective = "1" filter.
     */
    @Override
    public List<TenderProjectSupplier> selectBySubpackageId(TenderProjectSupplier querySupplier) {
        return this.selectBySubpackageId(querySupplier, true);
    }

    @Override
    public List<TenderProjectSupplier> selectBySubpackageId(TenderProjectSupplier querySupplier, boolean hasEffective) {
        // Writes the filter into the caller's query object, so reusing that object for another
        // query keeps effective = "1".
        if (hasEffective) {
            querySupplier.setEffective("1");
        }
        return baseMapper.selectBySubpackageId(querySupplier);
    }

    /**
     * 获取应该解密的供应商列表
     * @param subpackageId //分包id
     * @param supplierName
     * @param invalid // 0-未淘汰 1-淘汰
     * @return
     */
    @Override
    public List<TenderProjectSupplier> getDecryptSupplier(String subpackageId, String supplierName, String invalid) {
        // The three flags come from TenderFlagInjectionContext, so they must already be set for
        // the current call; the mapper filters decryptable suppliers by them and by the invalid
        // flag.
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep  = TenderFlagInjectionContext.getTenderCurrentStep();
        return baseMapper.getDecryptSupplier(subpackageId, supplierName, tenderCheckType, tenderProcessType, currentStep, invalid);
    }

    /**
     * 项目加入操作，判断是否存在数据，如存在 则更新数据否则新增
     *
     * @param saleTenderProjectSupplier
     */
    @Override
    public void join(TenderProjectSupplier saleTenderProjectSupplier) {

        // Supplier identity always comes from the logged-in user, overriding whatever the request
        // carried.
        LoginUserDTO sysUser  = SysUtil.getLoginUser();
        saleTenderProjectSupplier.setSupplierAccount(sysUser.getElsAccount());
        saleTenderProjectSupplier.setSupplierSubAccount(sysUser.getSubAccount());
        saleTenderProjectSupplier.setSupplierName(sysUser.getEnterpriseName());

        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(saleTenderProjectSupplier.getSubpackageId());
        querySupplier.setSupplierAccount(saleTenderProjectSupplier.getSupplierAccount());
        // Uses the mapper directly with no effective filter, so an existing but ineffective record
        // takes the update branch below.
        List<TenderProjectSupplier> tenderProjectSuppliers = baseMapper.selectBySubpackageId(querySupplier);
        // No record yet: build a full record from the project head and insert it through add.
        if (tenderProjectSuppliers.isEmpty()) {
            saleTenderProjectSupplier.setSourceType(TenderProjectSourceTypeEnum.ON_LINE.getValue());
            PurchaseTenderProjectHeadVO purchaseTenderProjectHead = purchaseTenderProjectHeadService
                    .queryProjectHeadBySubpackageId(saleTenderProjectSupplier.getSubpackageId());
            saleTenderProjectSupplier.setSourceType(TenderProjectSourceTypeEnum.ON_LINE.getValue());
            // Asserted before the head is used below; a missing project fails with
            // IllegalArgumentException.
            Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderProjectHead), I18nUtil.translate("i18n_alert_dIxMKW_dfe46939", "项目不存在!"));

            // 添加新的供应商
            saleTenderProjectSupplier.setPurchaseEnterpriseAccount(purchaseTenderProjectHead.getElsAccount());
            saleTenderProjectSupplier.setPurchaseEnterpriseName(purchaseTenderProjectHead.getElsRealname());
            saleTenderProjectSupplier.setTenderProjectNumber(purchaseTenderProjectHead.getTenderProjectNumber());
            saleTenderProjectSupplier.setTenderProjectName(purchaseTenderProjectHead.getTenderProjectName());
            // The record's elsAccount is the current tenant, which is the supplier here since the
            // supplier account also came from the login.
            saleTenderProjectSupplier.setElsAccount(TenantContext.getTenant());
            saleTenderProjectSupplier.setResponseStatus(TenderProjectSupplieResponseStatusEnum.PENDING_BID.getValue());
            saleTenderProjectSupplier.setPreResponseStatus(TenderProjectSupplieResponseStatusEnum.PENDING_BID.getValue());
            // Consortium bidding is read from the first subpackage in the project head's list; an
            // empty list throws IndexOutOfBoundsException.
            saleTenderProjectSupplier.setConsortiumBidding(purchaseTenderProjectHead.getSubpackageInfoVOList().get(0).getConsortiumBidding());
            saleTenderProjectSupplier.setEffective("1");
            // add runs checkParam, builDefaultParam and margin creation for the new record.
            this.add(saleTenderProjectSupplier);
        } else {
            // Existing record: only the effective flag is raised; its stage flags stay as they
            // were.
            TenderProjectSupplier tenderProjectSupplier = tenderProjectSuppliers.get(0);
            tenderProjectSupplier.setEffective("1");
            this.updateById(tenderProjectSupplier);
        }
    }

    /**
     * 购标审核通过，更新供应商参与投标记录
     *
     * @param toElsAccount
     * @param subpackageId
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateByPurchaseBidApproved(String subpackageId, String toElsAccount) {
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(subpackageId);
        querySupplier.setSupplierAccount(toElsAccount);
        // false keeps ineffective records visible, so approval also works for records that are not
        // effective yet.
        List<TenderProjectSupplier> tenderProjectSupplierList = this.selectBySubpackageId(querySupplier, false);
        Assert.isTrue(CollectionUtil.isNotEmpty(tenderProjectSupplierList), I18nUtil.translate("i18n_alert_RdXdWFxMKW_a3df2a70", "供应商参与记录不存在!"));
        TenderProjectSupplier tenderProjectSupplier = tenderProjectSupplierList.get(0);
        // The pre-trial check type updates only the pre* purchase fields; any other value updates
        // the formal ones.
        String checkType = TenderFlagInjectionContext.getTenderCheckType();
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(checkType)) {
            tenderProjectSupplier.setPrePurchaseBidStatus(TenderProjectSupplierPurchaseBidStatusEnum.PURCHASE_BID_SECCESS.getValue());
            tenderProjectSupplier.setPrePurchaseBid("1");
        } else {
            tenderProjectSupplier.setPurchaseBidStatus(TenderProjectSupplierPurchaseBidStatusEnum.PURCHASE_BID_SECCESS.getValue());
            tenderProjectSupplier.setPurchaseBid("1");
        }
        // Approval always makes the record effective, whatever its prior state.
        tenderProjectSupplier.setEffective("1");
        baseMapper.updateById(tenderProjectSupplier);
    }

    /**
     * 供应商报名审核状态更新
     *
     * @param subpackageId
     * @param toElsAccount
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateBySignUpExamine(String subpackageId, String toElsAccount, String signUpStatus) {
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(subpackageId);
        querySupplier.setSupplierAccount(toElsAccount);
        // Looked up without the effective filter, because this review can switch a record either
        // way.
        List<TenderProjectSupplier> tenderProjectSupplierList = this.selectBySubpackageId(querySupplier, false);
        Assert.isTrue(CollectionUtil.isNotEmpty(tenderProjectSupplierList), I18nUtil.translate("i18n_alert_RdXdWFxMKW_a3df2a70", "供应商主数据不存在!"));
        TenderProjectSupplier tenderProjectSupplier = tenderProjectSupplierList.get(0);
        tenderProjectSupplier.setSignUpStatus(signUpStatus);
        // Only AUDIT_PASS makes the record effective; any other status sets "0", which hides it
        // from the default selectBySubpackageId queries.
        if (TenderProjectSignUpStatusEnum.AUDIT_PASS.getValue().equals(signUpStatus)) {
            tenderProjectSupplier.setEffective("1");
        } else {
            tenderProjectSupplier.setEffective("0");
        }
        baseMapper.updateById(tenderProjectSupplier);
    }

    /**
     * 供应商签到
     * @param tenderProjectSupplier
     */
    @Override
    public void signIn(TenderProjectSupplier tenderProjectSupplier) {
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(tenderProjectSupplier.getSubpackageId());
        // The supplier account is the current tenant, not a field from the request.
        querySupplier.setSupplierAccount(TenantContext.getTenant());

        List<TenderProjectSupplier> tenderProjectSupplierList = this.selectBySubpackageId(querySupplier);
        Assert.isTrue(!tenderProjectSupplierList.isEmpty(), I18nUtil.translate("i18n_alert_tkIHWVXVsKW_58a1a970", "操作异常，请刷新重试!"));

        // The request object is replaced by the stored record; only its subpackageId was used.
        tenderProjectSupplier = tenderProjectSupplierList.get(0);

        // Only suppliers whose invalid flag is exactly "0" may enter the hall; null also fails.
        Assert.isTrue("0".equals(tenderProjectSupplier.getInvalid()), I18nUtil.translate("i18n_field_APzExiTHNvBfYW_5849d253", "当前状态不允许进入开标大厅!"));
        // Fields are read and written by name through TenderOperationFieldUtils rather than
        // through direct getters.
        String responseStatus = TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "responseStatus");
        // Sign-in requires the response status to equal RESPONSE_BID, i.e. documents already
        // submitted.
        Assert.isTrue(TenderProjectSupplieResponseStatusEnum.RESPONSE_BID.getValue().equals(responseStatus), I18nUtil.translate("i18n_alert_VWHcQInJW_da66025e", "请先进行文件递交!"));

        // A repeat sign-in returns here, before the update and the log record, so the operation
        // can be called more than once.
        if ("1".equals(TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "signIn"))) {
            return;
        }

        // 供应商在大厅
        TenderOperationFieldUtils.setFieldValue(tenderProjectSupplier, "1", "signIn");

        // The flag is saved before the log step, so a sign-in counts even if no new log line is
        // written.
        baseMapper.updateById(tenderProjectSupplier);

        // 添加供应商签到记录，已存在相同记录时不重复添加
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Log text includes the login user's company and real name; the duplicate check below
        // compares this exact string.
        String msg = "投标人 " + loginUser.getCompanyName() + " " + loginUser.getRealname() + " 已签到";

        // Checks the sign records already kept for this subpackage and tenant; an identical
        // message means the sign-in was already logged, so none is added.
        List<PurchaseTenderProjectOpenInfoRecords> projectOpenInfoRecordsList =  projectOpenInfoRecordsService
                .queryOpenInfoRecordsSignMessageBySubpackageId(tenderProjectSupplier.getSubpackageId(), TenantContext.getTenant());
        if (!projectOpenInfoRecordsList.isEmpty()) {
            long count = projectOpenInfoRecordsList.parallelStream()
                    .filter(projectOpenInfoRecords -> msg.equals(projectOpenInfoRecords.getContent()))
                    .count();
            if (count > 0) {
                return;
            }
        }

        // The open-info view is the context that OpenBidRecordLogUtils attaches the message to.
        PurchaseTenderProjectOpenInfoHeadVO projectOpenInfoHeadVO = subpackageInfoService.queryOpenInfoById(tenderProjectSupplier.getSubpackageId());

        OpenBidRecordLogUtils.saveRecordMsg(projectOpenInfoHeadVO, msg);
    }


    /**
     * 供应商解密
     * @param tenderProjectSupplierDecrptVO
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void decrypt(TenderProjectSupplierDecrptVO tenderProjectSupplierDecrptVO) {
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(tenderProjectSupplierDecrptVO.getSubpackageId());
        querySupplier.setSupplierAccount(TenantContext.getTenant());

        // Effective-only lookup for the tenant; an ineffective or missing record fails the assert
        // below.
        List<TenderProjectSupplier> tenderProjectSupplierList = this.selectBySubpackageId(querySupplier);
        Assert.isTrue(!tenderProjectSupplierList.isEmpty(), I18nUtil.translate("i18n_alert_tkIHWVXVsKW_58a1a970", "操作异常，请刷新重试!"));
        TenderProjectSupplier tenderProjectSupplier = tenderProjectSupplierList.get(0);
        PurchaseTenderProjectOpenInfoHeadVO openInfoHeadVO = subpackageInfoService.queryOpenInfoById(tenderProjectSupplier.getSubpackageId());

        // Decryption is allowed until the announced open-bid time plus the configured decryption
        // window.
        Date announceOpenBidTime = TenderOperationFieldUtils.getAnnounceOpenBidTime(openInfoHeadVO);
        List<PurchaseTenderProjectOpenSettingHead> openSettingHeadList =
                openSettingHeadService.selectByMainId(tenderProjectSupplier.getSubpackageId());

        // The first open setting is used; an empty list throws IndexOutOfBoundsException.
        PurchaseTenderProjectOpenSettingHead openSettingHead = openSettingHeadList.get(0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(announceOpenBidTime);
        // 解密时长为空时按0分钟处理
        calendar.add(Calendar.MINUTE, openSettingHead.getDecryptionTime() == null ? 0 : openSettingHead.getDecryptionTime());
        Date decryptionTime = calendar.getTime();

        // after() is strict, so a call at exactly the deadline still proceeds; one at 10:31 in the
        // example throws.
        if (DateUtils.getDate().after(decryptionTime)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ywKIIuWxiTtk_8bf4a846", "解密时间已到，不允许操作"));
        }

        // 校验开标状态与文件密码
        String openBidStatus = TenderOperationFieldUtils.getOpenBidStatus(openInfoHeadVO);
        String filePassword = "";
        String checkType = TenderFlagInjectionContext.getTenderCheckType();
        // The pre-trial check type compares against the pre-trial file password; any other check
        // type uses the formal one.
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(checkType)) {
            filePassword = tenderProjectSupplier.getPreFilePassword();
        } else {
            // 正常流程
            filePassword = tenderProjectSupplier.getFilePassword();
        }
        // Fails unless the hall status is DECRYPTING, and, for non-CA subpackages, unless the
        // password matches.
        checkStatus(tenderProjectSupplierDecrptVO, openBidStatus, filePassword);

        // 使用CA时调用文件解密服务并回填解密数据
        PurchaseTenderProjectSubpackageInfo subpackageInfo =
                subpackageInfoService.selectById(tenderProjectSupplier.getSubpackageId());
        // With CA enabled, the files are decrypted by the external service rather than by the
        // password check alone.
        if ("1".equals(subpackageInfo.getUseCa())) {
            // 查询当前审查类型的投标附件
            List<SaleAttachmentDTO> saleAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)
                    .selectByMainId(tenderProjectSupplier.getId() + "_" + checkType);

            // 一轮兼容
            String processType = TenderFlagInjectionContext.getTenderProcessType();
            String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
            // For check type "1" with process type "1", only the files of the current step are
            // decrypted: step "0" selects ONE_STEP_PROCESS files, any other step TWO_STEP_PROCESS
            // files.
            if ("1".equals(checkType) && "1".equals(processType)) {
                String fileType = null;
                if ("0".equals(currentStep)) {
                    fileType = SaleTenderDocumentSubmitEnum.ONE_STEP_PROCESS.getValue();
                } else {
                    fileType = SaleTenderDocumentSubmitEnum.TWO_STEP_PROCESS.getValue();
                }

                // A lambda may only capture effectively final locals, hence the copy of fileType.
                final String finalFileType = fileType;

                saleAttachmentDTOList = saleAttachmentDTOList.stream()
                        .filter(item -> finalFileType.equals(item.getFileType()))
                        .collect(Collectors.toList());
            }

            // Stops before calling the service when no attachment matched the filter.
            if (CollectionUtil.isEmpty(saleAttachmentDTOList)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_SywBIVHWywQIKmW_b269ff2", "无解密附件信息，解密文件失败!"));
            }

            // On success this also trims the appended extension from each file name in the list;
            // on failure it throws and the transaction rolls back.
            decryptCAServer(saleAttachmentDTOList, tenderProjectSupplierDecrptVO.getPassword());

            // Persists the renamed attachments produced by decryptCAServer.
            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).updateAttachmentBatchById(saleAttachmentDTOList);

            // The tenant's price openings for this subpackage; only the first one receives the
            // decrypted data.
            List<SaleTenderPriceOpenings> salePriceOpenings = saleTenderPriceOpeningsService.getSalePriceOpeningsBySubpackageId(tenderProjectSupplier.getSubpackageId(), Arrays.asList(TenantContext.getTenant()), "0", "0");
            if (CollectionUtil.isEmpty(salePriceOpenings)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_SeBxVHWywWFMSKmW_4003eaac", "无投标函信息，解密数据回填失败!"));
            }
            SaleTenderPriceOpenings saleTenderPriceOpenings = salePriceOpenings.get(0);
            // Decrypted field data comes from the client request and replaces the stored value;
            // encryption is then set to "2".
            saleTenderPriceOpenings.setCustomizeFieldData(tenderProjectSupplierDecrptVO.getCustomizeFieldData());
            saleTenderPriceOpenings.setEncryption("2");
            saleTenderPriceOpeningsService.updateById(saleTenderPriceOpenings);


            // 如果字段为空 则不添加/处理
            if (StrUtil.isNotBlank(tenderProjectSupplierDecrptVO.getQuoteColumnEncryption())) {
                List<SaleQuoteMaterialDataVO> saleQuoteMaterialDataList = FastJsonUtils.toList(tenderProjectSupplierDecrptVO.getQuoteColumnEncryption(), SaleQuoteMaterialDataVO.class);

                List<SaleTenderQuoteMaterial> saleQuoteMaterialAllList = new ArrayList<>();
                // Each material is stamped with the opening's head id, the tenant, the supplier
                // and the request's IP before saving.
                for (SaleQuoteMaterialDataVO saleQuoteMaterialDataVO : saleQuoteMaterialDataList) {
                    List<SaleTenderQuoteMaterial> materialDataList = saleQuoteMaterialDataVO.getMaterialDataList();
                    for (SaleTenderQuoteMaterial quoteMaterial : materialDataList) {
                        quoteMaterial.setHeadId(saleTenderPriceOpenings.getHeadId());
                        quoteMaterial.setElsAccount(TenantContext.getTenant());
                        quoteMaterial.setSupplierAccount(tenderProjectSupplier.getSupplierAccount());
                        quoteMaterial.setSupplierName(tenderProjectSupplier.getSupplierName());
                        quoteMaterial.setQuoteIp(IPUtils.getIpAddr());
                    }
                    saleQuoteMaterialAllList.addAll(materialDataList);
                }
                // 先删除所有记录在添加
                saleTenderQuoteMaterialService.deleteByBidLetter(Arrays.asList(saleTenderPriceOpenings.getBidLetterId()), TenantContext.getTenant());
                if (CollectionUtil.isNotEmpty(saleQuoteMaterialAllList)) {
                    // Saves in batches of 1000 rows.
                    saleTenderQuoteMaterialService.saveBatch(saleQuoteMaterialAllList,1000);
                }
            }
        }


        // The decrypt flag is set only after every CA step above has succeeded.
        TenderOperationFieldUtils.setFieldValue(tenderProjectSupplier, "1", "decrypt");
        baseMapper.updateById(tenderProjectSupplier);

        // 记录解密信息
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        OpenBidRecordLogUtils.saveRecordMsg(openInfoHeadVO, "投标人 " + loginUser.getCompanyName() + " " + loginUser.getRealname() + " 已解密");

        // 通过ws向业务员推送信息
        TenderOnlineWebSocket webSocket = SpringContextUtils.getBean(TenderOnlineWebSocket.class);
        JSONObject messageJson = new JSONObject();
        messageJson.put("type", "updateOpenBidStatus");
        messageJson.put("result", openInfoHeadVO);
        webSocket.sendQuoteMessage(tenderProjectSupplierDecrptVO.getSubpackageId(), messageJson.toString());
    }


    /**
     * Shared gate for decrypt: hall status first, then password unless the subpackage uses CA.
     */
    private void checkStatus(TenderProjectSupplierDecrptVO tenderProjectSupplierDecrptVO, String openBidStatus, String filePassword) {

        // 校验开标状态
        Assert.isTrue(PurchaseOpenBidStatusEnum.DECRYPTING.getValue().equals(openBidStatus), I18nUtil.translate("i18n_alert_APvBfYzELWWWWWWWxOHcywtkW_b7e2c7f0", "当前开标大厅状态为[${0}],不能进行解密操作！", new String [] {PurchaseOpenBidStatusEnum.getOpenBidStatusDesc(openBidStatus)}));

        PurchaseTenderProjectSubpackageInfo subpackageInfo =
                subpackageInfoService.selectById(tenderProjectSupplierDecrptVO.getSubpackageId());
        // CA subpackages skip the password check; their password goes to the external decryption
        // service instead.
        if ("1".equals(subpackageInfo.getUseCa())) {
            return;
        }

        // 校验文件密码
        String encryptPassword = AesEncryptUtil.encrypt(tenderProjectSupplierDecrptVO.getPassword());
        // A blank encryption result is reported as an invalid password, ahead of the comparison.
        Assert.isTrue(StrUtil.isNotBlank(encryptPassword), I18nUtil.translate("i18n_alert_SXwoW_cb0bb61e", "无效密码!"));
        Assert.isTrue(encryptPassword.equals(filePassword), I18nUtil.translate("i18n_alert_QIwoNSWVsKW_13cb602e", "文件密码错误，请重试!"));
    }

    /**
     * 签名操作
     * @param subpackageId
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void signature(String subpackageId) {
        // Signing is only allowed while the subpackage's open-bid status is SIGNING.
        PurchaseTenderProjectSubpackageInfo projectSubpackageInfo = subpackageInfoService.getById(subpackageId);
        Assert.isTrue(PurchaseOpenBidStatusEnum.SIGNING.getValue().equals(projectSubpackageInfo.getOpenBidStatus()),
                I18nUtil.translate("i18n_field_APzExiTtkW_8e5927f3", "当前状态不允许操作！"));

        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(subpackageId);
        querySupplier.setSupplierAccount(TenantContext.getTenant());

        // Effective-only lookup for the tenant, as in signIn and decrypt.
        List<TenderProjectSupplier> tenderProjectSupplierList = this.selectBySubpackageId(querySupplier);
        Assert.isTrue(!tenderProjectSupplierList.isEmpty(), I18nUtil.translate("i18n_field_tkIHWVXVsKW_58a1a970", "操作异常，请刷新重试!"));

        TenderProjectSupplier tenderProjectSupplier = tenderProjectSupplierList.get(0);
        String decrypt = TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "decrypt");
        // Signature requires the decrypt flag already set by decrypt().
        Assert.isTrue("1".equals(decrypt), I18nUtil.translate("i18n_field_VWywWKPRW_968eb85d", "请先解密，再签名!"));
        TenderOperationFieldUtils.setFieldValue(tenderProjectSupplier, "1", "signature");
        baseMapper.updateById(tenderProjectSupplier);

        // 记录签名信息
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Each signature adds a log line; unlike signIn, a repeat call logs again.
        PurchaseTenderProjectOpenInfoHeadVO projectOpenInfoHeadVO = subpackageInfoService.queryOpenInfoById(tenderProjectSupplier.getSubpackageId());
        OpenBidRecordLogUtils.saveRecordMsg(projectOpenInfoHeadVO, "投标人 " + loginUser.getCompanyName() + " " + loginUser.getRealname() + " 已签名");
    }


    /**
     * 根据报价分包id查询供应商投标函信息
     * @param subpackageId
     * @return
     */
    @Override
    public List<SaleTenderPriceOpeningsVO> getSalePriceOpeningsBySubpackageId(String subpackageId) {

        // Open settings decide below whether suppliers can see each other's quotes.
        List<PurchaseTenderProjectOpenSettingHead> purchaseTenderProjectOpenSettingHeadList = openSettingHeadService.selectByMainId(subpackageId);

        Assert.isTrue(!CollectionUtil.isEmpty(purchaseTenderProjectOpenSettingHeadList), I18nUtil.translate("i18n_alert_vBGRjSWVImW_7865a794", "开标设置有误,请检查!"));
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String processType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();

        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(subpackageId);
        // Starts from every effective supplier of the subpackage whose decrypt flag is "1".
        List<TenderProjectSupplier> tenderProjectSuppliers = this.selectBySubpackageId(querySupplier);
        List<String> supplierAccountList = tenderProjectSuppliers.stream().filter(tenderProjectSupplier
                -> "1".equals(TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "decrypt")))
                .map(TenderProjectSupplier::getSupplierAccount)
                .collect(Collectors.toList());

        PurchaseTenderProjectOpenSettingHead purchaseTenderProjectOpenSettingHead = purchaseTenderProjectOpenSettingHeadList.get(0);

        // annoQuote为0时仅查询当前供应商
        if ("0".equals(purchaseTenderProjectOpenSettingHead.getAnnoQuote())) {
            supplierAccountList.clear();
            supplierAccountList.add(TenantContext.getTenant());
        }


        List<PurchaseTenderBidLetter> purchaseTenderBidLetters =
                purchaseTenderBidLetterService.queryPurchaseTenderBidLetter(subpackageId);
        // 过滤掉 函项中存在key = other的数据
        List<String> bidLetterIdList = purchaseTenderBidLetters.stream().filter(bidLetter -> !BidLetterFormatTypeEnum.OTHER.getValue().equals(bidLetter.getFormatType()))
                .filter(bidLetter -> {
                    if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(tenderCheckType)) {
                        return tenderCheckType.equals(bidLetter.getCheckType());
                    } else {
                        if (SubpackageInfoProcessTypeEnum.ONE_STEP.getValue().equals(processType)) {
                            return tenderCheckType.equals(bidLetter.getCheckType()) &&
                                    processType.equals(bidLetter.getProcessType());
                        } else {
                            return tenderCheckType.equals(bidLetter.getCheckType()) &&
                                    processType.equals(bidLetter.getProcessType()) &&
                                    currentStep.equals(bidLetter.getCurrentStep());
                        }
                    }
                }).map(PurchaseTenderBidLetter::getId)
                .collect(Collectors.toList());

        // Latest quote rows for the chosen suppliers and letters.
        List<SaleTenderPriceOpenings> tenderPriceOpeningsList =
                saleTenderPriceOpeningsService.getLatestQuoteSaleTenderPriceOpeningList(Collections.emptyList(), supplierAccountList, false, bidLetterIdList, "0");
        // 字典字段翻译
        DictColumnTranslateUtils.dictColumnTranslate(tenderPriceOpeningsList);
        // Checked after translation; an empty list fails with IllegalArgumentException.
        Assert.isTrue(CollectionUtil.isNotEmpty(tenderPriceOpeningsList), I18nUtil.translate("i18n_alert_vBIBBxMKVImW_5233ec09", "开标一览表不存在请检查!"));


        // The format group of the first opening's bid letter is used as the header for every
        // returned row.
        List<PurchaseTenderBidLetterFormatGroup> purchaseTenderBidLetterFormatGroupList =
                bidLetterFormatGroupService.selectByBidLetterId(tenderPriceOpeningsList.get(0).getBidLetterId());

        Assert.isTrue(!purchaseTenderBidLetterFormatGroupList.isEmpty(), I18nUtil.translate("i18n_alert_eBxeVHxMKW_9bb3025b", "投标函头信息不存在！"));
        PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup = purchaseTenderBidLetterFormatGroupList.get(0);

        // 赋予前端信息使用
        List<SaleTenderPriceOpeningsVO> openingsVOList = SysUtil.copyProperties(tenderPriceOpeningsList, SaleTenderPriceOpeningsVO.class);

        List<String> priceOpeningsIds = tenderPriceOpeningsList.stream().map(SaleTenderPriceOpenings::getId).collect(Collectors.toList());

        // 根据一览表id 获取报价物料信息
        List<SaleTenderQuoteMaterial> saleTenderQuoteMaterialList =
                saleTenderQuoteMaterialService.selectByMainIds(priceOpeningsIds, null);

        // Groups quote materials by price opening id so each VO below picks up only its own rows.
        Map<String, List<SaleTenderQuoteMaterial>> saleTenderQuoteMaterialListMap = saleTenderQuoteMaterialList.stream().collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getPriceOpeningsId));

        for (SaleTenderPriceOpeningsVO saleTenderPriceOpeningsVO : openingsVOList) {
            // 封装投标函头信息
            saleTenderPriceOpeningsVO.setBidLetterFormatGroup(bidLetterFormatGroup);
            saleTenderPriceOpeningsVO.setBusAccount(bidLetterFormatGroup.getElsAccount());
            List<SaleTenderQuoteMaterial> quoteMaterialList = saleTenderQuoteMaterialListMap.get(saleTenderPriceOpeningsVO.getId());
            // 如果物料数据为空 则不存在需要赋值的数据
            if (CollectionUtil.isEmpty(quoteMaterialList)) {
                continue;
            }
            // 报价物料附加字段数据
            Map<String, List<SaleTenderQuoteMaterial>> quoteMaterialListByQuoteFieldMap =
                    quoteMaterialList.stream().collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getQuoteField));
            List<SaleQuoteMaterialDataVO> quoteColumnList = new ArrayList<>();
            for (String quoteField : quoteMaterialListByQuoteFieldMap.keySet()) {
                SaleQuoteMaterialDataVO saleQuoteMaterialDataVO = new SaleQuoteMaterialDataVO();
                saleQuoteMaterialDataVO.setField(quoteField);
                // 获取标题数据
                List<CustomColumnModel> columnModelList =
                        FastJsonUtils.toList(saleTenderPriceOpeningsVO.getCustomizeFieldModel(), CustomColumnModel.class);

                for (CustomColumnModel customColumnModel : columnModelList) {
                    if (quoteField.equals(customColumnModel.getField())) {
                        saleQuoteMaterialDataVO.setTitle(customColumnModel.getTitle());
                        break;
                    }
                }
                // 获取值
                List<SaleTenderQuoteMaterial> materialList = quoteMaterialListByQuoteFieldMap.get(quoteField);
                saleQuoteMaterialDataVO.setMaterialDataList(materialList);
                quoteColumnList.add(saleQuoteMaterialDataVO);

            }
            // The encrypted byte field is cleared so it is not sent in the response.
            saleTenderPriceOpeningsVO.setQuoteColumnEncryptionByte(null);
            saleTenderPriceOpeningsVO.setQuoteMaterialDataVOList(quoteColumnList);
        }
        return openingsVOList;
    }

    /**
     * 根据分包id取得当前供应商的主数据，并将相关信息封装至头信息
     * @param subpackageId
     * @return
     */
    @Override
    public TenderProjectSupplierMessageVO selectProjectSupplierBySubpackageId(String subpackageId) {
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(subpackageId);
        querySupplier.setSupplierAccount(TenantContext.getTenant());

        // Effective-only lookup; get(0) below throws IndexOutOfBoundsException if the tenant has
        // no effective record here.
        List<TenderProjectSupplier> tenderProjectSuppliers = this.selectBySubpackageId(querySupplier);
        TenderProjectSupplierMessageVO supplierMessageVO = new TenderProjectSupplierMessageVO();

        BeanUtils.copyProperties(tenderProjectSuppliers.get(0), supplierMessageVO);

        // 开标时间处理
        PurchaseTenderProjectOpenInfoHeadVO openInfoHeadVO = subpackageInfoService.queryOpenInfoById(subpackageId);
        // Open-bid status and announced time are copied from the subpackage's open info onto the
        // message VO.
        String openBidStatus = TenderOperationFieldUtils.getOpenBidStatus(openInfoHeadVO);
        // 状态处理
        TenderOperationFieldUtils.setOpenBidStatus(supplierMessageVO, openBidStatus);
        Date announceOpenBidTime = TenderOperationFieldUtils.getFieldDateValue(openInfoHeadVO, "announceOpenBidTime");
        TenderOperationFieldUtils.setFieldValue(supplierMessageVO, announceOpenBidTime, "announceOpenBidTime");

        // 开标记录信息
        PurchaseTenderProjectOpenInfoRecordsService projectOpenInfoRecordsService = SpringUtil.getBean(PurchaseTenderProjectOpenInfoRecordsService.class);
        List<PurchaseTenderProjectOpenInfoRecords> recordsList =
                projectOpenInfoRecordsService.queryOpenInfoRecordsBySubpackageId(subpackageId);
        supplierMessageVO.setOpenInfoRecordsList(recordsList);

        return supplierMessageVO;
    }

    /**
     * 获取投标附件和投标函信息
     */
    @Override
    public TenderProjectSupplierInfoVO queryInfoById(String id) {
        // Collects the attachments and bid letters the supplier has already decrypted, for the
        // current check type.
        TenderProjectSupplierInfoVO tenderProjectSupplierInfoVO = new TenderProjectSupplierInfoVO();

        TenderProjectSupplier tenderProjectSupplier = this.baseMapper.selectById(id);
        Assert.isTrue(ObjectUtil.isNotEmpty(tenderProjectSupplier), I18nUtil.translate("i18n_field_WFxMKW_b697ca02", "数据不存在!"));
        BeanUtils.copyProperties(tenderProjectSupplier, tenderProjectSupplierInfoVO);

        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.selectById(tenderProjectSupplier.getSubpackageId());
        // 查询附件需要 因此进行流程类型配置值进行注入
        TenderFlagInjectionContext.setTenderProcessType(subpackageInfo.getProcessType());

        List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
        List<PurchaseTenderBidLetter> purchaseTenderBidLetterList = new ArrayList<>();
        // 分为预审以及正式
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(TenderFlagInjectionContext.getTenderCheckType())) {
            // 预审
            if ("1".equals(tenderProjectSupplier.getPreDecrypt()))  {
                // 查询预审附件信息
                List<SaleAttachmentDTO> preSaleAttachmentDTO = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)
                        .selectByMainId(tenderProjectSupplier.getId() + "_" + SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue());
                if (CollectionUtil.isNotEmpty(preSaleAttachmentDTO)) {
                    saleAttachmentDTOList.addAll(preSaleAttachmentDTO);
                }

                // 查询预审投标函头信息
                TenderFlagInjectionContext.setTenderCheckType("0");
                List<PurchaseTenderBidLetter> purchaseTenderBidLetters = purchaseTenderBidLetterService.queryPurchaseTenderBidLetter(tenderProjectSupplier.getSubpackageId());
                if (CollectionUtil.isNotEmpty(purchaseTenderBidLetters)) {
                    purchaseTenderBidLetterList.addAll(purchaseTenderBidLetters);
                }
            }
        } else {
            // 正式
            if (SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(subpackageInfo.getProcessType())) {
                // 两轮制
                List<SaleAttachmentDTO> resultSaleAttachmentDTO =
                        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)
                                .selectByMainId(tenderProjectSupplier.getId() + "_" + SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue());
                if (CollectionUtil.isNotEmpty(resultSaleAttachmentDTO)) {
                    // 第一轮正式解密
                    if ("1".equals(tenderProjectSupplier.getDecrypt()))  {
                        // 获取第一轮附件信息以及投标函头信息
                        TenderFlagInjectionContext.setTenderCurrentStep(SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue());
                        List<SaleAttachmentDTO> saleAttachmentDTOS = resultSaleAttachmentDTO.stream()
                                .filter(saleItem -> SaleTenderDocumentSubmitEnum.ONE_STEP_PROCESS.getValue().equals(saleItem.getFileType()))
                                .collect(Collectors.toList());
                        if (CollectionUtil.isNotEmpty(saleAttachmentDTOS)) {
                            saleAttachmentDTOList.addAll(saleAttachmentDTOS);
                        }
                        List<PurchaseTenderBidLetter> purchaseTenderBidLetters =
                                purchaseTenderBidLetterService.queryPurchaseTenderBidLetter(tenderProjectSupplier.getSubpackageId(), true);
                        if (CollectionUtil.isNotEmpty(purchaseTenderBidLetters)) {
                            purchaseTenderBidLetterList.addAll(purchaseTenderBidLetters);
                        }
                    }

                    // 第二轮正式解密
                    if ("1".equals(tenderProjectSupplier.getResultDecrypt())) {
                        TenderFlagInjectionContext.setTenderCurrentStep(SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue());
                        List<SaleAttachmentDTO> resultSaleAttachmentList = resultSaleAttachmentDTO.stream()
                                .filter(saleItem -> SaleTenderDocumentSubmitEnum.TWO_STEP_PROCESS.getValue().equals(saleItem.getFileType()))
                                .collect(Collectors.toList());
                        if (CollectionUtil.isNotEmpty(resultSaleAttachmentList)) {
                            saleAttachmentDTOList.addAll(resultSaleAttachmentList);
                        }
                        List<PurchaseTenderBidLetter> purchaseTenderBidLetters = purchaseTenderBidLetterService.queryPurchaseTenderBidLetter(tenderProjectSupplier.getSubpackageId(), true);
                        if (CollectionUtil.isNotEmpty(purchaseTenderBidLetters)) {
                            purchaseTenderBidLetterList.addAll(purchaseTenderBidLetters);
                        }
                    }

                    // 赋值其他附件信息
                    List<SaleAttachmentDTO> saleOtherAttachmentDTOS = resultSaleAttachmentDTO.stream()
                            .filter(saleItem -> SaleTenderDocumentSubmitEnum.OTHER.getValue().equals(saleItem.getFileType()))
                            .collect(Collectors.toList());
                    if (CollectionUtil.isNotEmpty(saleOtherAttachmentDTOS)) {
                        saleAttachmentDTOList.addAll(saleOtherAttachmentDTOS);
                    }
                }
            } else {
                // One-step: process type is fixed to ONE_STEP in the context before the bid letter
                // query.
                List<SaleAttachmentDTO> resultSaleAttachmentDTO =
                        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)
                                .selectByMainId(tenderProjectSupplier.getId() + "_" + SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue());
                // 一轮兼容流程类型并无区分，默认注入
                TenderFlagInjectionContext.setTenderProcessType(SubpackageInfoProcessTypeEnum.ONE_STEP.getValue());

                if (CollectionUtil.isNotEmpty(resultSaleAttachmentDTO)) {
                    // 正常流程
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

        List<SaleTenderBidLetterVo> saleTenderBidLetterList = SysUtil.copyProperties(purchaseTenderBidLetterList, SaleTenderBidLetterVo.class);

        List<String> bidLetterIds = purchaseTenderBidLetterList.stream().map(PurchaseTenderBidLetter::getId).collect(Collectors.toList());

        // Openings and materials are looked up only when at least one bid letter was collected.
        if (CollectionUtil.isNotEmpty(bidLetterIds)) {
            List<SaleTenderPriceOpenings> saleTenderPriceOpenings = saleTenderPriceOpeningsService.queryByBidLetterIdIn(bidLetterIds, tenderProjectSupplier.getSupplierAccount());
            // 查询物料附加字段相关数据
            List<SaleTenderQuoteMaterial> quoteMaterialList = saleTenderQuoteMaterialService.selectByBidLetterIds(bidLetterIds, tenderProjectSupplier.getSupplierAccount());
            Map<String, List<SaleTenderQuoteMaterial>> quoteMaterialListByBidLetterId = quoteMaterialList.stream().collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getBidLetterId));
            for (SaleTenderBidLetterVo saleTenderBidLetterVo : saleTenderBidLetterList) {
                if (CollectionUtil.isNotEmpty(saleTenderPriceOpenings)) {
                    // 一览表相关数据
                    Map<String, List<SaleTenderPriceOpenings>> saleTenderPriceOpeningsMap =
                            saleTenderPriceOpenings.stream().collect(Collectors.groupingBy(SaleTenderPriceOpenings::getBidLetterId));
                    List<SaleTenderPriceOpenings> tenderPriceOpenings = saleTenderPriceOpeningsMap.get(saleTenderBidLetterVo.getId());
                    saleTenderBidLetterVo.setPriceOpeningsList(tenderPriceOpenings);
                }

                // 物料数据
                List<SaleTenderQuoteMaterial> saleTenderQuoteMaterialList = quoteMaterialListByBidLetterId.get(saleTenderBidLetterVo.getId());
                if (CollectionUtil.isEmpty(saleTenderQuoteMaterialList)) {
                    continue;
                }
                List<SaleQuoteMaterialDataVO> quoteColumnList = new ArrayList<>();
                Map<String, List<SaleTenderQuoteMaterial>> materialDataAllGroupByQuoteField =
                        saleTenderQuoteMaterialList.stream().collect(Collectors.groupingBy(SaleTenderQuoteMaterial::getQuoteField));
                for (String quoteField : materialDataAllGroupByQuoteField.keySet()) {
                    SaleQuoteMaterialDataVO saleQuoteMaterialDataVO = new SaleQuoteMaterialDataVO();
                    saleQuoteMaterialDataVO.setField(quoteField);
                    // The column title is taken from the first opening of the letter; with no
                    // openings the title stays null.
                    if (CollectionUtil.isNotEmpty(saleTenderBidLetterVo.getPriceOpeningsList())) {
                        SaleTenderPriceOpenings salePriceOpenings = saleTenderBidLetterVo.getPriceOpeningsList().get(0);
                        // 获取标题数据
                        List<CustomColumnModel> columnModelList =
                                FastJsonUtils.toList(salePriceOpenings.getCustomizeFieldModel(), CustomColumnModel.class);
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

        tenderProjectSupplierInfoVO.setSaleTenderBidLetterList(saleTenderBidLetterList);
        tenderProjectSupplierInfoVO.setAttachmentInfoList(saleAttachmentDTOList);
        return tenderProjectSupplierInfoVO;
    }

    /**
     *  将对应供应商更新为无效供应商
     * @param subpackageId
     * @param invalidSupplierAccountList
     */
    @Override
    public void updateInvalidStatusByMainId(String subpackageId, List<String> invalidSupplierAccountList) {
        // An empty list returns at once, so the mapper is never called with no accounts.
        if (invalidSupplierAccountList.isEmpty()) {
            return;
        }

        baseMapper.updateInvalidStatusByMainId(subpackageId, invalidSupplierAccountList);
    }

    /**
     * 修改入围状态
     * @param subpackageId
     * @param shortlistedSupplierAccountList
     */
    @Override
    public void updateShortlistedStatus(String subpackageId, List<String> shortlistedSupplierAccountList) {
        // Same guard: no accounts, no update.
        if (shortlistedSupplierAccountList.isEmpty()) {
            return;
        }

        // Shortlisting is written for the check type, process type and step held in the context.
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();

        baseMapper.updateShortListedStatus(subpackageId, tenderCheckType, tenderProcessType, currentStep,
                shortlistedSupplierAccountList);
    }


    private void checkParam(TenderProjectSupplier tenderProjectSupplier){
        Assert.isTrue(StrUtil.isBlank(tenderProjectSupplier.getPurchaseEnterpriseAccount()), I18nUtil.translate("i18n_field_YBtLeyxOLVW_e92a07c", "招标单位账号不能为空!"));
        Assert.isTrue(StrUtil.isBlank(tenderProjectSupplier.getSupplierAccount()), I18nUtil.translate("i18n_field_eBtLeyxOLVW_5809bfb6", "投标单位账号不能为空!"));
        Assert.isTrue(StrUtil.isBlank(tenderProjectSupplier.getSupplierName()), I18nUtil.translate("i18n_field_eBtLRLxOLVW_b6922b04", "投标单位名称不能为空!"));
        Assert.isTrue(StrUtil.isBlank(tenderProjectSupplier.getSubpackageId()), I18nUtil.translate("i18n_field_zsWWxOLVW_b61e1b17", "分包ID不能为空!"));
        Assert.isTrue(StrUtil.isBlank(tenderProjectSupplier.getTenderProjectId()), I18nUtil.translate("i18n_field_dIWWxOLVW_25af7ea1", "项目ID不能为空!"));
        Assert.isTrue(StrUtil.isBlank(tenderProjectSupplier.getTenderProjectNumber()), I18nUtil.translate("i18n_field_dIAyxOLVW_a6e5f3db", "项目编号不能为空!"));
        Assert.isTrue(StrUtil.isBlank(tenderProjectSupplier.getTenderProjectName()), I18nUtil.translate("i18n_field_dIRLxOLVW_eb0fa139", "项目名称不能为空!"));
        Assert.isTrue(StrUtil.isBlank(tenderProjectSupplier.getSourceType()), I18nUtil.translate("i18n_field_WFwjxOLVW_4809ab68", "数据来源不能为空!"));
    }

    /**
     * Starting state of a new record: every stage flag "0" except signUp "1", open-bid status
     * NOT_OPEN_BID and invitation UNINVITED.
     */
    private void builDefaultParam(TenderProjectSupplier tenderProjectSupplier){
        // 状态数据初始化
        tenderProjectSupplier.setPreSignIn("0");
        tenderProjectSupplier.setPreDecrypt("0");
        tenderProjectSupplier.setSignature("0");
        tenderProjectSupplier.setPreShortlisted("0");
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
        tenderProjectSupplier.setInvalid("0");
        tenderProjectSupplier.setShortlisted("0");
        tenderProjectSupplier.setResultShortlisted("0");
        tenderProjectSupplier.setInviteQuotedPriceStatus(TenderProjectSupplieInviteQuotedPriceStatusEnum.UNINVITED.getValue());

        // Check type and subpackage name are always overwritten from the subpackage row.
        PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo =
                subpackageInfoService.selectById(tenderProjectSupplier.getSubpackageId());

        tenderProjectSupplier.setCheckType(purchaseTenderProjectSubpackageInfo.getCheckType());
        tenderProjectSupplier.setSubpackageName(purchaseTenderProjectSubpackageInfo.getSubpackageName());

    }
    /**
     * Copies identity, project and contact fields; elsAccount becomes the supplier account, and
     * dataVersion is taken from the source.
     */
    private void buildParam(TenderProjectSupplier dataSource, TenderProjectSupplier dataTarget){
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
        dataTarget.setDataVersion(dataSource.getDataVersion());

        if (!StrUtil.isBlank(dataTarget.getId())) {
            builDefaultParam(dataTarget);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateResponseById(TenderProjectSupplier tenderProjectSupplier) {
        // The mapper picks which response field to update from the check type in the context; zero
        // rows fail the assert.
        int count = baseMapper.updateResponseById(tenderProjectSupplier,
                TenderFlagInjectionContext.getTenderCheckType());
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void updateResponseByIdList(List<String> idList) {
        // Batch form of the same update; it fails only when no row at all was updated.
        int count = baseMapper.updateResponseByIdList(idList,
                TenderFlagInjectionContext.getTenderCheckType());
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public IPage<EnhanceTenderProjectSupplier> pageWrapper(Page<EnhanceTenderProjectSupplier> page,
                                                           QueryWrapper<EnhanceTenderProjectSupplier> queryWrapper,
                                                           EnhanceTenderProjectSupplier saleTenderProjectSupplier) {
        // The status is passed separately from the wrapper to the mapper query.
        String status = saleTenderProjectSupplier.getStatus();
        return baseMapper.pageWrapper(page, status, queryWrapper);
    }



    @Override
    public List<CountVO> queryTabsCount(String tenant) {

        List<CountVO> result = new ArrayList<>();
        // Counts per status value for the tenant's records.
        List<CountVO> countVOList = baseMapper.querySaleTabsCount(tenant);
        // Collectors.toMap has no merge function here, so two rows with the same value throw
        // IllegalStateException, and a null total throws NullPointerException.
        Map<String, Long> countMap = countVOList.stream().collect(Collectors.toMap(o -> o.getValue(), o -> o.getTotal()));

        // The "all" tab is the sum of every row, including values not in the dictionary.
        long totalCount = countVOList.stream().mapToLong(CountVO::getTotal).sum();
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, totalCount));
        // Tabs follow the subpackageStageStatus dictionary order for the current tenant.
        List<DictDTO> dictDTOList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("subpackageStageStatus", TenantContext.getTenant());
        for (DictDTO status : dictDTOList) {
            // Statuses with no count row are left out, e.g. counts {1:3, 2:5} give tabs all=8,
            // 1=3, 2=5.
            if (countMap.get(status.getValue()) == null) continue;
            long count = countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), count));
        }
        return result;
    }

    @Override
    public PurchaseTenderProjectOpenInfoHeadVO openBidPermission(String subpackageId) {
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(subpackageId);
        querySupplier.setSupplierAccount(TenantContext.getTenant());
        // Effective-only lookup for the tenant, so an ineffective supplier cannot open the hall.
        List<TenderProjectSupplier> tenderProjectSupplierList = this.selectBySubpackageId(querySupplier);

        Assert.isTrue(!tenderProjectSupplierList.isEmpty(), I18nUtil.translate("i18n_alert_tkIHWVXVsKW_58a1a970", "操作异常，请刷新重试!"));

        TenderProjectSupplier tenderProjectSupplier = tenderProjectSupplierList.get(0);

        PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo =
                subpackageInfoService.selectById(tenderProjectSupplier.getSubpackageId());

        // In the second step of a two-step subpackage, only suppliers shortlisted for it may
        // enter.
        if (SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(purchaseTenderProjectSubpackageInfo.getProcessType()) &&
                SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(TenderFlagInjectionContext.getTenderCurrentStep())) {
            Assert.isTrue("1".equals(tenderProjectSupplier.getShortlisted()),
                    I18nUtil.translate("i18n_alert_LNLnxxUUWShHNnxxvBfY_1758ed68", "未入围第二步评审，无法进入第二步开标大厅"));
        }

        // An invalidated supplier may still enter, but only after it has decrypted.
        if ("1".equals(tenderProjectSupplier.getInvalid())) {
            Assert.isTrue("1".equals(TenderOperationFieldUtils.getFieldStringValue(tenderProjectSupplier, "decrypt")),
                    I18nUtil.translate("i18n_alert_APzExiTHNvBfYW_5849d253", "当前状态不允许进入开标大厅!"));
        }

        return subpackageInfoService.queryOpenInfoById(subpackageId);
    }

    @Override
    public void deleteBySubpackageId(String subpackageId) {
        baseMapper.deleteBySubpackageId(subpackageId);
    }

    @Override
    public void addBatch(PurchaseTenderNoticeHead purchaseTenderNoticeHead, List<PurchaseTenderNoticeItem> purchaseTenderNoticeItemList, List<PurchaseTenderSupplierInvitation> purchaseTenderSupplierInvitationList, boolean hasOffLine) {

        // Builds one record per notice item and invitation pair, then saves them all at once.
        ArrayList<TenderProjectSupplier> tenderProjectSupplierList = new ArrayList<>();

        LoginUserDTO loginUser = SysUtil.getLoginUser();
        PurchaseTenderProjectHead projectHead =
                purchaseTenderProjectHeadService.getById(purchaseTenderNoticeHead.getTenderProjectId());

        TenderProjectSupplier supplier = new TenderProjectSupplier();
        supplier.setSubpackageId(purchaseTenderNoticeHead.getSubpackageId());
        // 通过分包不存在当前供应商信息后，保存数据
        List<String> exsitSupplierAccountList = baseMapper.selectBySubpackageId(supplier).stream().map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());
        //当招标公告不需要发函和存在线下供应商数据时  此时供应商权限为已认可
        String effective = hasOffLine ? "1" : ("0".equals(purchaseTenderNoticeHead.getReceipt()) ? "1" : "0");

        for (PurchaseTenderNoticeItem purchaseTenderNoticeItem : purchaseTenderNoticeItemList) {

            // An account already present is skipped for every notice item.
            for (PurchaseTenderSupplierInvitation invitation : purchaseTenderSupplierInvitationList) {
                if (exsitSupplierAccountList.contains(invitation.getSupplierAccount())) {
                    continue;
                }

                TenderProjectSupplier tenderProjectSupplier = new TenderProjectSupplier();
                tenderProjectSupplier.setElsAccount(invitation.getSupplierAccount());
                tenderProjectSupplier.setPurchaseEnterpriseAccount(loginUser.getElsAccount());
                tenderProjectSupplier.setPurchaseEnterpriseName(loginUser.getCompanyName());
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
                tenderProjectSupplier.setEffective(effective);
                tenderProjectSupplier.setContacts(invitation.getContacts());
                tenderProjectSupplier.setContactsPhone(invitation.getContactsPhone());
                tenderProjectSupplierList.add(tenderProjectSupplier);
            }
        }
        // Nothing new to save: return without touching the table.
        if (tenderProjectSupplierList.isEmpty()) {
            return;
        }

        // saveBatch writes the rows directly, without checkParam, builDefaultParam or margin
        // creation that add performs.
        this.saveBatch(tenderProjectSupplierList);
    }

    @Override
    public void updateWinnerById(List<String> supplierAccounts, String subpacakgeId) {
        // Mapper update of the winner flag for the given accounts in the subpackage.
        baseMapper.updateWinnerById(supplierAccounts, subpacakgeId);
    }

    @Override
    public void updateInviteQuotedPriceStatus(Collection supplierAccounts, String subpackageId, String inviteQuotedPriceStatus) {
        // Mapper update of the invitation quote status for the given accounts.
        baseMapper.updateInviteQuotedPriceStatus(supplierAccounts, subpackageId, inviteQuotedPriceStatus);
    }

    @Override
    public void updateEffectiveById(String id, String effective) {
        // Mapper update of the effective flag of one record.
        baseMapper.updateEffectiveById(id, effective);
    }

    @Override
    public List<TenderProjectSupplier> selectByMainIds(List<String> oldSubpackageIds) {
        // Mapper lookup of records for several subpackage ids.
        return baseMapper.selectByMainIds(oldSubpackageIds);
    }

    @Override
    public List<SupplierRelationFindResultVO> queryRiskRelationFind(Map<String, TenderProjectSupplier> projectSupplierMap) {
        List<SupplierRelationFindResultVO> relationFindResultList = new ArrayList<>();

        // Map keys are the supplier accounts; values supply the names used in the results.
        Set<String> elsAccountList = projectSupplierMap.keySet();

        List<EnterpriseRiskDTO> riskDTOS = inquiryInvokeSupplierRpcService.queryRiskRelationFind(elsAccountList);
        // No risk data returns an empty list.
        if (riskDTOS.isEmpty()) {
            return relationFindResultList;
        }

        // toMap has no merge function, so the same account returned twice throws
        // IllegalStateException.
        Map<String, EnterpriseRiskDTO> riskDTOMap = riskDTOS.parallelStream()
                .collect(Collectors.toMap(EnterpriseRiskDTO::getElsAccount, Function.identity()));

        Map<String, Map<String, String>> supplierInvesttreeMap = new HashMap<>();
        Map<String, Map<String, String>> supplierHumanHoldingMap = new HashMap<>();
        Map<String, Map<String, String>> supplierCompanyHoldingMap = new HashMap<>();
        // Per account builds three maps to compare: investment tree credit code to name, human
        // holdings and company holdings by cid to name.
        for (String elsAccount : riskDTOMap.keySet()) {
            EnterpriseRiskDTO enterpriseRiskDTO = riskDTOMap.get(elsAccount);
            Map<String, String> supplierMap = new HashMap<>();
            enterpriseRiskDTO.getSupplierInvesttreeList()
                    .stream()
                    .forEach(supplierInvesttreeDTO -> {
                        // Root credit codes go in even when blank; nested ones are added by
                        // getAllSupplierCreditCode.
                        supplierMap.put(supplierInvesttreeDTO.getCreditCode(), supplierInvesttreeDTO.getSupplierName());
                        getAllSupplierCreditCode(supplierMap, supplierInvesttreeDTO.getChildren());
                    });
            supplierInvesttreeMap.put(elsAccount, supplierMap);

            // With duplicate cids the later name is kept.
            Map<String, String> humanHoldingMap = enterpriseRiskDTO.getSupplierHumanHoldingList()
                    .parallelStream()
                    .collect(Collectors.toMap(SupplierHumanHoldingDTO::getCid,
                            SupplierHumanHoldingDTO::getName, (key1, key2) -> key2));
            supplierHumanHoldingMap.put(elsAccount, humanHoldingMap);

            Map<String, String> companyHoldingMap = enterpriseRiskDTO.getSupplierCompanyHoldingList()
                    .parallelStream()
                    .collect(Collectors.toMap(SupplierCompanyHoldingDTO::getCid,
                            SupplierCompanyHoldingDTO::getName, (key1, key2) -> key2));
            supplierCompanyHoldingMap.put(elsAccount, companyHoldingMap);
        }

        // Each relation type is compared separately and tagged with its risk type.
        relationFindResultList.addAll(analyseSupplierRelationRisk(projectSupplierMap, supplierInvesttreeMap, RiskTypeEnum.INVESTTREE.getValue()));

        relationFindResultList.addAll(analyseSupplierRelationRisk(projectSupplierMap, supplierHumanHoldingMap, RiskTypeEnum.HUMANHOLDING.getValue()));

        relationFindResultList.addAll(analyseSupplierRelationRisk(projectSupplierMap, supplierCompanyHoldingMap, RiskTypeEnum.COMPANYHOLD.getValue()));

        return relationFindResultList;
    }

    /**
     * 获取所有供应商社会统一编码结构
     * @param supplierMap
     * @param children
     */
    private void getAllSupplierCreditCode(Map<String, String> supplierMap, String children) {
        // Recursion stops on a blank or empty-array JSON string.
        if (StrUtil.isBlank(children) || "[]".equals(children)) {
            return;
        }
        List<SupplierInvesttreeInfoVO> supplierInvesttreeInfos = JSON.parseArray(children, SupplierInvesttreeInfoVO.class);

        supplierInvesttreeInfos.stream().forEach(supplierInvesttreeInfo -> {
            // Nodes with a blank credit code are not added, but their children are still walked.
            if (StrUtil.isNotBlank(supplierInvesttreeInfo.getCreditCode())) {
                supplierMap.put(supplierInvesttreeInfo.getCreditCode(), supplierInvesttreeInfo.getName());
            }
            getAllSupplierCreditCode(supplierMap, supplierInvesttreeInfo.getChildren());
        });
    }


    /**
     * Compares each unordered pair of accounts once and reports every shared key.
     */
    private List<SupplierRelationFindResultVO> analyseSupplierRelationRisk(Map<String, TenderProjectSupplier> projectSupplierMap,  Map<String,
            Map<String, String>> supplierInvesttreeMap, String type) {
        List<SupplierRelationFindResultVO> relationFindResultList = new ArrayList<>();
        List<String> hadCheckedSupplierElsAccount = new ArrayList<>();
        for (String elsAccount : supplierInvesttreeMap.keySet()) {
            Map<String, String> supplierMap = supplierInvesttreeMap.get(elsAccount);
            // Marking the account first means later pairs skip it, so A–B is compared but B–A is
            // not.
            hadCheckedSupplierElsAccount.add(elsAccount);

            for (String nextElsAccount : supplierInvesttreeMap.keySet()) {
                // 之前已经查看过当前风险信息
                if (hadCheckedSupplierElsAccount.contains(nextElsAccount)) {
                    continue;
                }

                Map<String, String> nextSupplierMap = supplierInvesttreeMap.get(nextElsAccount);
                Set<String> compareKeySet = nextSupplierMap.keySet();
                // 取两个map的交集
                for (String compareKey : compareKeySet) {
                    if (supplierMap.containsKey(compareKey)) {
                        SupplierRelationFindResultVO findResultVO = new SupplierRelationFindResultVO();
                        findResultVO.setSourceName(projectSupplierMap.get(elsAccount).getSupplierName());
                        findResultVO.setToName(projectSupplierMap.get(nextElsAccount).getSupplierName());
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
        // Reads the tenant's first opening with the same "0", "0" flags used by decrypt.
        List<SaleTenderPriceOpenings> salePriceOpeningsBySubpackageId =
                this.saleTenderPriceOpeningsService.getSalePriceOpeningsBySubpackageId(subpackageId,
                        Arrays.asList(TenantContext.getTenant()), "0", "0");
        if (CollectionUtil.isNotEmpty(salePriceOpeningsBySubpackageId)) {
            return salePriceOpeningsBySubpackageId.get(0);
        }

        return null;
    }

    @Override
    public List<SupplierRelationFindResultVO> probeIp(List<TenderProjectSupplier> purchaseBiddingItemList) {
        List<SupplierRelationFindResultVO> result = new ArrayList<>();
        // Builds "account_ip" strings, dropping blank IPs and exact duplicates.
        List<String> accountIpList = purchaseBiddingItemList.stream()
                .filter(item -> StrUtil.isNotBlank(item.getSubmitFileIp()))
                .map(item -> item.getSupplierAccount() + "_" + item.getSubmitFileIp())
                .distinct()
                .collect(Collectors.toList());
        // One supplier per account; a later duplicate wins.
        Map<String, TenderProjectSupplier> supplierMap = purchaseBiddingItemList.stream().collect(Collectors.toMap(TenderProjectSupplier::getSupplierAccount, Function.identity(), (supplier1, supplier2) -> supplier2));
        // Every ordered pair of distinct strings is passed, so A,B and B,A are both compared, as
        // are two IPs of the same account.
        for (String sourceAccountIp : accountIpList) {
            for (String targetAccountIp : accountIpList) {
                if (!sourceAccountIp.equals(targetAccountIp)) {
                    CompareIPUtils.compareTenderIp(sourceAccountIp, targetAccountIp, supplierMap, result);
                }
            }
        }
        return result;
    }

    @Override
    public void saveOrUpdateByOfflineOpenBid(TenderOpenBidRecordHead tenderOpenBidRecordHead, List<TenderOpenBidRecordSupplier> tenderOpenBidRecordSupplierList) {
        // 查询开标单位中存在的供应商
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(tenderOpenBidRecordHead.getSubpackageId());
        // 开标供应商信息中存在重复的账户时取第一条作为数据
        List<String> supplierAccountList = tenderOpenBidRecordSupplierList.stream().map(TenderOpenBidRecordSupplier::getSupplierAccount).collect(Collectors.toList());
        // 判断招标模式
        SubpackageInfoCheckTypeEnum.hasPreTrial(tenderOpenBidRecordHead.getCheckType());
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(tenderOpenBidRecordHead.getSubpackageId());

        // 判断公告招标模式信息
        boolean hasOpenBidPreTrial = SubpackageInfoCheckTypeEnum.hasPreTrial(tenderOpenBidRecordHead.getCheckType());
        boolean hasSubpackPreTrial = SubpackageInfoCheckTypeEnum.hasPreTrial(subpackageInfo.getCheckType());
        boolean hasInviteTender = SubpackageTypeEnum.INVITE_TENDER.getValue().equals(subpackageInfo.getTenderType());

        // Only effective records are updated; ineffective accounts fall through and are inserted
        // as new records.
        List<TenderProjectSupplier> tenderProjectSuppliers = this.selectBySubpackageId(querySupplier);

        List<TenderProjectSupplier> tenderProjectSuppliersList = tenderProjectSuppliers.stream().filter(supplier -> supplierAccountList.contains(supplier.getSupplierAccount())).collect(Collectors.toList());

        // 存在供应商的情况对信息进行更新
        if (CollectionUtil.isNotEmpty(tenderProjectSuppliersList)) {
            Set<String> supplierAccounts = new HashSet<>();
            // With duplicate accounts on the sheet the first entry is used.
            Map<String, TenderOpenBidRecordSupplier> recordSupplierMap = tenderOpenBidRecordSupplierList.stream().collect(Collectors.toMap(TenderOpenBidRecordSupplier::getSupplierAccount, recordSupplier -> recordSupplier, (o1, o2) -> o1));
            for (TenderProjectSupplier supplier : tenderProjectSuppliersList) {
                // 暂时以上传信息为主
                TenderOpenBidRecordSupplier recordSupplier = recordSupplierMap.get(supplier.getSupplierAccount());
                // 招标形式为邀请招标时将供应商置为无效
                if (hasInviteTender) {
                    supplier.setInvalid("1");
                }
                setterParamByOfflineOpenBid(recordSupplier, supplier, hasSubpackPreTrial, hasOpenBidPreTrial, hasInviteTender);
                supplierAccounts.add(supplier.getSupplierAccount());
            }

            // Removes the updated accounts from the sheet so only new suppliers remain for
            // insertion.
            this.updateBatchById(tenderProjectSuppliersList);
            tenderOpenBidRecordSupplierList = tenderOpenBidRecordSupplierList.stream().filter(openBidRecordSupplier ->
                    !supplierAccounts.contains(openBidRecordSupplier.getSupplierAccount())).collect(Collectors.toList());
        }

        // 对线下创建的供应商信息进行创建
        if (CollectionUtil.isEmpty(tenderOpenBidRecordSupplierList)) {
            return;
        }

        tenderProjectSuppliers = new ArrayList<>();
        // New records take the purchaser from the project's purchase executor.
        PurchaseTenderProjectHead projectHead = purchaseTenderProjectHeadService.getById(tenderOpenBidRecordHead.getTenderProjectId());
        for (TenderOpenBidRecordSupplier recordSupplier : tenderOpenBidRecordSupplierList) {
            TenderProjectSupplier supplier = new TenderProjectSupplier();
            supplier.setPurchaseEnterpriseAccount(projectHead.getPurchaseExecutorAccount());
            supplier.setPurchaseEnterpriseName(projectHead.getPurchaseExecutorName());
            supplier.setSupplierAccount(recordSupplier.getSupplierAccount());
            supplier.setSupplierSubAccount(recordSupplier.getSupplierSubAccount());
            supplier.setSupplierName(recordSupplier.getSupplierName());
            supplier.setSubpackageId(recordSupplier.getSubpackageId());
            supplier.setSubpackageName(tenderOpenBidRecordHead.getSubpackageName());
            supplier.setTenderProjectId(tenderOpenBidRecordHead.getTenderProjectId());
            supplier.setTenderProjectNumber(projectHead.getTenderProjectNumber());
            supplier.setTenderProjectName(projectHead.getTenderProjectName());
            setterParamByOfflineOpenBid(recordSupplier, supplier, hasSubpackPreTrial, hasOpenBidPreTrial, hasInviteTender);
            tenderProjectSuppliers.add(supplier);
        }

        // Saves the new records, then creates their margin records in batch.
        this.saveBatch(tenderProjectSuppliers);
        // 创建保证金信息
        tenderProjectMarginHeadService.addBatch(tenderProjectSuppliers);
    }

    @Override
    public List<PurchaseTenderContractVo> queryTenderContractBySubpackage(String subpackageId) {
        // The bean is looked up from the context when the method runs.
        BidWinningAffirmHeadService bidWinningAffirmHeadService = SpringContextUtils.getBean(BidWinningAffirmHeadService.class);
        BidWinningAffirmHeadVO bidWinningAffirmHeadVO = bidWinningAffirmHeadService.queryBidWinningAffirmBySubpackageId(subpackageId);
        // No affirm head or no price items returns an empty list.
        if (bidWinningAffirmHeadVO == null || CollectionUtil.isEmpty(bidWinningAffirmHeadVO.getBidWinningAffirmPriceItemVoList())) {
            return new ArrayList<>();
        }

        List<BidWinningAffirmPriceItemVo> bidWinningAffirmItemList = bidWinningAffirmHeadVO.getBidWinningAffirmPriceItemVoList();

        // Result rows start as copies of the affirm items; contract fields are filled below.
        List<PurchaseTenderContractVo> tenderContractVos = SysUtil.copyProperties(bidWinningAffirmItemList, PurchaseTenderContractVo.class);

        List<String> SupplierAccountList =
                bidWinningAffirmItemList.stream().map(x -> x.getSupplierAccount()).collect(Collectors.toList());

        List<PurchaseContractHeadDTO> contractHeadDTOList = inquiryInvokeContractRpcService.selectTenderContractBySubpackageId(subpackageId, SupplierAccountList);
        if (CollectionUtil.isEmpty(contractHeadDTOList)) {
            return tenderContractVos;
        }

        // Contracts keyed by toElsAccount; the first contract per account wins.
        Map<String, PurchaseContractHeadDTO> contractHeadDTOMaps =
                contractHeadDTOList.stream().collect(Collectors.toMap(PurchaseContractHeadDTO::getToElsAccount, Function.identity(), (o1, o2) -> o1));

        for (PurchaseTenderContractVo tenderContractVo : tenderContractVos) {
            // 通过供应商账号 获取到合同信息
            String supplierAccount = tenderContractVo.getSupplierAccount();
            // Suppliers without a contract keep empty contract fields.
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

    /**
     * 查询中标候选供应商
     * @param subpackageId
     * @return
     */
    @Override
    public List<TenderProjectSupplier> queryBidWinningInfo(String subpackageId) {
        // Uses the subpackage in the context if there is one, else reads it by id.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = TenderFlagInjectionContext.getSubpackageInfo();
        if (subpackageInfo == null) {
            subpackageInfo = subpackageInfoService.getById(subpackageId);
        }

        // 获取中标候选商信息前注入审查类型及流程参数
        TenderFlagInjectionContext.setTenderCheckType("1");
        if (SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(subpackageInfo.getProcessType())) {
            TenderFlagInjectionContext.setTenderCurrentStep(SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue());
            TenderFlagInjectionContext.setTenderProcessType(SubpackageInfoProcessTypeEnum.TWO_STEP.getValue());
        } else {
            TenderFlagInjectionContext.setTenderProcessType(SubpackageInfoProcessTypeEnum.ONE_STEP.getValue());
        }

        // The null argument is passed through to the candidate service unchanged.
        List<PurchaseTenderProjectBidWinningCandidate> bidWinningCandidates = bidWinningCandidateService.selectBySubpackageId(subpackageId, null);
        log.info("bidWinningCandidates:{}",bidWinningCandidates);
        // No candidates returns an immutable empty list.
        if (CollectionUtil.isEmpty(bidWinningCandidates)) {
            return Collections.emptyList();
        }

        List<String> suppliers = bidWinningCandidates.stream()
                .map(PurchaseTenderProjectBidWinningCandidate::getSupplierAccount)
                .collect(Collectors.toList());

        TenderProjectSupplier tenderProjectSupplier = new TenderProjectSupplier();
        tenderProjectSupplier.setSubpackageId(subpackageId);
        List<TenderProjectSupplier> tenderProjectSuppliers = this.selectBySubpackageId(tenderProjectSupplier);

        // Keeps effective records whose account is a candidate.
        tenderProjectSuppliers = tenderProjectSuppliers.stream().filter(supplier -> suppliers.contains(supplier.getSupplierAccount())).collect(Collectors.toList());
        return tenderProjectSuppliers;
    }

    @Override
    public void updateWinnerAmount(String subpackageId, List<BidWinningAffirmPriceItemVo> bidWinningAffirmList) {
        // Empty or null input returns without a query.
        if (CollectionUtil.isEmpty(bidWinningAffirmList)) {
            return;
        }

        bidWinningAffirmList.forEach(bidWinningAffirmPriceItemVo -> {
            // Null amounts become zero in the caller's items, as toMap below rejects null values.
            if (bidWinningAffirmPriceItemVo.getWinnerAmount() == null) {
                bidWinningAffirmPriceItemVo.setWinnerAmount(BigDecimal.ZERO);
            }
        });

        // First amount wins for a duplicate account.
        Map<String, BigDecimal> bidWinningAffirmMap = bidWinningAffirmList.stream().collect(Collectors.toMap(BidWinningAffirmItem::getSupplierAccount, BidWinningAffirmPriceItemVo::getWinnerAmount, (v1, v2) -> v1));
        Set supplierAccounts = bidWinningAffirmMap.keySet();
        TenderProjectSupplier tenderProjectSupplier = new TenderProjectSupplier();
        tenderProjectSupplier.setSubpackageId(subpackageId);
        List<TenderProjectSupplier> tenderProjectSuppliers = this.selectBySubpackageId(tenderProjectSupplier);
        // Only effective records of affirmed suppliers are updated.
        tenderProjectSuppliers = tenderProjectSuppliers.stream().filter(supplier -> supplierAccounts.contains(supplier.getSupplierAccount())).collect(Collectors.toList());

        if (CollectionUtil.isEmpty(tenderProjectSuppliers)) {
            return;
        }

        for (TenderProjectSupplier projectSupplier : tenderProjectSuppliers) {
            BigDecimal winnerAmount = bidWinningAffirmMap.get(projectSupplier.getSupplierAccount());
            projectSupplier.setWinnerAmount(winnerAmount == null ? BigDecimal.ZERO : winnerAmount);
        }

        updateBatchById(tenderProjectSuppliers);
    }

    @Override
    public void updateByReceiptComfirm(TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt) {
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSupplierAccount(tenderInvitationSupplierReceipt.getSupplierAccount());
        querySupplier.setSubpackageId(tenderInvitationSupplierReceipt.getSubpackageId());
        // Mapper query without the effective filter, as the receipt makes the record effective.
        List<TenderProjectSupplier> tenderProjectSuppliers = baseMapper.selectBySubpackageId(querySupplier);
        // A receipt with no matching record is ignored.
        if (CollectionUtil.isEmpty(tenderProjectSuppliers)) {
            return;
        }
        TenderProjectSupplier supplier = tenderProjectSuppliers.get(0);
        supplier.setEffective("1");
        supplier.setContacts(tenderInvitationSupplierReceipt.getReceiptPerson());
        supplier.setContactsPhone(tenderInvitationSupplierReceipt.getReceiptPhone());
        this.updateById(supplier);
    }

    /**
     * Fills the record from the offline sheet and marks the stages as done.
     */
    private void setterParamByOfflineOpenBid(TenderOpenBidRecordSupplier recordSupplier, TenderProjectSupplier supplier, boolean hasSubpackPreTrial, boolean hasOpenBidPreTrial, boolean hasInviteTender) {
        supplier.setCombinationName(recordSupplier.getCombinationName());
        supplier.setContacts(recordSupplier.getContacts());
        supplier.setContactsPhone(recordSupplier.getContactsPhone());
        supplier.setQuote(recordSupplier.getQuote());
        supplier.setDeleted(CommonConstant.DEL_FLAG_0);
        supplier.setInvite("0");
        supplier.setBail("0");
        supplier.setSignUp("1");
        supplier.setEffective("1");
        supplier.setInviteQuotedPriceStatus("0");

        // 填入解密的流程信息
        if (hasOpenBidPreTrial) {
            supplier.setPrePurchaseBid("0");
            supplier.setPrePurchaseBidStatus("1");
            supplier.setPreResponseStatus("1");
            supplier.setPreOpenBidStatus(PurchaseOpenBidStatusEnum.END_BID.getValue());
            supplier.setPreSignIn("1");
            supplier.setPreDecrypt("1");
            supplier.setPreSignature("1");
        } else {
            // 主数据中存在预审或者为邀请招标时认为存在邀请方式
            if (hasSubpackPreTrial || hasInviteTender) {
                supplier.setInvite("1");
            }
            supplier.setSignIn("1");
            supplier.setPurchaseBid("1");
            supplier.setResultResponseStatus("1");
            supplier.setSignature("1");
            supplier.setResultDecrypt("1");
            supplier.setResultSignature("1");
            supplier.setResultOpenBidStatus(PurchaseOpenBidStatusEnum.END_BID.getValue());
        }
    }

    private void decryptCAServer(List<SaleAttachmentDTO> saleAttachmentDTOList, String password){
        // Attachment ids are joined with commas, e.g. "a1,a2".
        String ids = saleAttachmentDTOList.stream().map(SaleAttachmentDTO::getId).collect(Collectors.joining(","));
        // 调用文件解密服务
        String url = decryptTenderProperties.getUrl() + "/tender/certification/decryptedFile?appId={appId}&signature={signature}&ids={ids}&password={password}";
        Map<String, Object> params = getParams(ids, password);
        RestTemplate restTemplate = new RestTemplate();
        ResponseEntity<String> responseEntity = restTemplate.getForEntity(url,String.class, params);
        String body = responseEntity.getBody();
        JSONObject jsonObject = JSON.parseObject(body);
        // Code "0" means success; anything else logs and throws.
        if ("0".equals(jsonObject.get("code").toString())) {
            // 解密完成之后去掉解密之前上传附件多出的后缀
            for (SaleAttachmentDTO saleAttachmentDTO : saleAttachmentDTOList) {
                // Cuts the name before its second dot: "bid.pdf.enc" gives firstIndex 3 and
                // endIndex 7, so "bid.pdf"; "bid.pdf" and "bid" stay unchanged.
                String fileName = saleAttachmentDTO.getFileName();
                String originFileName = fileName;
                int firstIndex = fileName.indexOf(".");
                if (firstIndex != -1) {
                    String fileExtension = fileName.substring(firstIndex + 1);
                    int firstFileExtendsionIndex = fileExtension.indexOf(".");
                    int endIndex = firstIndex + 1;
                    if (firstFileExtendsionIndex != -1) {
                        endIndex += firstFileExtendsionIndex;
                        originFileName = fileName.substring(0, endIndex);
                    }
                }
                // Only updates the DTOs in memory; decrypt persists them afterwards.
                saleAttachmentDTO.setFileName(originFileName);
            }
            return;
        }

        log.error("调用文件解密服务失败{},解密结果：{}", ids, jsonObject.get("msg"));
        // The exception makes decrypt's transaction roll back.
        throw new ELSBootException(I18nUtil.translate("i18n_field_DjQIywKm_b1d6302b","调用文件解密失败"));
    }



    private Map<String, Object> getParams(String ids, String password) {
        // Insertion order is kept, matching the query template's order.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("appId", decryptTenderProperties.getAppId());
        // 调用生成签名
        String signature = GenerateSignatureUtil.getSignature(decryptTenderProperties.getAppKey(), decryptTenderProperties.getAppId(), decryptTenderProperties.getSecret());
        try {
            // UTF-8 is always supported by Java, so the catch does not run in practice; if it did,
            // ids and password would be missing from the map.
            params.put("signature", URLEncoder.encode(signature, "utf-8"));
            params.put("ids", ids);
            params.put("password", password);
        } catch (UnsupportedEncodingException e) {
            log.error(e.getMessage());
        }
        return params;
    }

}
