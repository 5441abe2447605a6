/*
 * Maintains purchase-side rebate calculation sheets: a header row plus child rows for rule
 * details, registers, thresholds, supplements and calculate details, all tied to the header
 * through headId. saveMain and updateMain write the header first and then hand off to
 * saveOrUpdate, which batch-inserts the children and, when rule details exist, passes the sheet to
 * purchaseRebateCalculationService for calculation. publish checks status, calculate result and
 * amounts, moves the sheet to a confirmed or unconfirmed status, and mirrors the header and every
 * child list into a sale-side sheet with the two accounts swapped. The two sheets point at each
 * other through relationId. extractRule builds an unsaved VO from the rule services, which the
 * caller edits and later passes back to saveMain or updateMain.
 */
package com.selbelor.modules.rebate.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetCalculateDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRegister;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleThreshold;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetCalculateDetail;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRegister;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleDetail;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleSupplement;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleThreshold;
import com.selbelor.modules.rebate.enumerate.CalculationRebateCalculateResultEnum;
import com.selbelor.modules.rebate.enumerate.CalculationSheetStatusEnum;
import com.selbelor.modules.rebate.enumerate.RebateRuleSettlementCycleEnum;
import com.selbelor.modules.rebate.mapper.PurchaseRebateCalculationSheetMapper;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetCalculateDetailMapper;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetMapper;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetRegisterMapper;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetRuleDetailMapper;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetRuleSupplementMapper;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetRuleThresholdMapper;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetCalculateDetailService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetCertificateService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRegisterService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRuleDetailService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRuleSupplementService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRuleThresholdService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleItemService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleSupplementService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleThresholdService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetCalculateDetailService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetRegisterService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetRuleDetailService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetRuleSupplementService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetRuleThresholdService;
import com.selbelor.modules.rebate.vo.PurchaseRebateCalculationSheetVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateRuleItemVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateSupplementVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateThresholdVO;
import com.selbelor.modules.supplier.api.enumerate.SupplierCoordinationWayEnum;
import com.google.common.collect.Sets;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购返利计算单
 */
@Service
@Slf4j
public class PurchaseRebateCalculationSheetServiceImpl extends BaseServiceImpl<PurchaseRebateCalculationSheetMapper, PurchaseRebateCalculationSheet> implements PurchaseRebateCalculationSheetService {

    @Autowired
    private PurchaseRebateCalculationSheetCalculateDetailService purchaseRebateCalculationSheetCalculateDetailService;
    @Autowired
    private PurchaseRebateCalculationSheetCertificateService purchaseRebateCalculationSheetCertificateService;
    @Autowired
    private PurchaseRebateCalculationSheetRegisterService purchaseRebateCalculationSheetRegisterService;
    @Autowired
    private PurchaseRebateCalculationSheetRuleDetailService purchaseRebateCalculationSheetRuleDetailService;
    /**
     * Supplies the "service.address" setting that sendMessage puts in front of the confirm and
     * refuse links.
     */
    @Autowired
    private StaticConfig staticConfig;
    /**
     * Writes the sale-side counterpart sheet in publish and cancellation; its child tables are
     * handled by the sale mappers and services below.
     */
    @Autowired
    private SaleRebateCalculationSheetMapper saleRebateCalculationSheetMapper;
    /**
     * Used by cancellation and copyData next to the inherited baseMapper; both reach the same
     * purchase header table.
     */
    @Autowired
    private PurchaseRebateCalculationSheetMapper purchaseRebateCalculationSheetMapper;
    @Autowired
    private PurchaseRebateRuleItemService purchaseRebateRuleItemService;
    @Autowired
    private PurchaseRebateRuleSupplementService purchaseRebateRuleSupplementService;
    @Autowired
    private PurchaseRebateRuleThresholdService purchaseRebateRuleThresholdService;
    /**
     * The sale-side mappers are used only for deleteByMainId in handleDetail; the matching sale
     * services do the batch inserts.
     */
    @Autowired
    private SaleRebateCalculationSheetCalculateDetailMapper saleRebateCalculationSheetCalculateDetailMapper;
    @Autowired
    private SaleRebateCalculationSheetCalculateDetailService saleRebateCalculationSheetCalculateDetailService;
    @Autowired
    private SaleRebateCalculationSheetRuleThresholdMapper saleRebateCalculationSheetRuleThresholdMapper;
    @Autowired
    private SaleRebateCalculationSheetRuleThresholdService saleRebateCalculationSheetRuleThresholdService;
    @Autowired
    private SaleRebateCalculationSheetRuleSupplementMapper saleRebateCalculationSheetRuleSupplementMapper;
    @Autowired
    private SaleRebateCalculationSheetRuleSupplementService saleRebateCalculationSheetRuleSupplementService;

    @Autowired
    private PurchaseRebateCalculationSheetRuleThresholdService purchaseRebateCalculationSheetRuleThresholdService;
    @Autowired
    private PurchaseRebateCalculationSheetRuleSupplementService purchaseRebateCalculationSheetRuleSupplementService;

    @Autowired
    private SaleRebateCalculationSheetRegisterMapper saleRebateCalculationSheetRegisterMapper;
    @Autowired
    private SaleRebateCalculationSheetRegisterService saleRebateCalculationSheetRegisterService;
    @Autowired
    private SaleRebateCalculationSheetRuleDetailMapper saleRebateCalculationSheetRuleDetailMapper;
    @Autowired
    private SaleRebateCalculationSheetRuleDetailService saleRebateCalculationSheetRuleDetailService;
    /**
     * Does the actual rebate calculation and writes its results; saveOrUpdate calls it only after
     * all child rows are saved.
     */
    @Autowired
    private PurchaseRebateCalculationService purchaseRebateCalculationService;


    /**
     * Creates a sheet in one transaction. The header is inserted before the children because
     * saveOrUpdate stamps every child with the header's generated id. A RuntimeException anywhere
     * rolls back both the header and the children.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void saveMain(PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheet, PurchaseRebateCalculationSheet purchaseRebateCalculationSheetBase) {
        // 生成返利单号
        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        // The next sheet number comes from the shared numbering service under the
        // "purchaseRebateCalculationSheetNumber" rule, with the incoming VO passed as the rule's
        // context object.
        String rebateNumber = baseRpcService.getNextCode("purchaseRebateCalculationSheetNumber", purchaseRebateCalculationSheet);
        purchaseRebateCalculationSheetBase.setRebateNumber(rebateNumber);
        // 当前状态
        purchaseRebateCalculationSheetBase.setRebateStatus(CalculationSheetStatusEnum.NEW.getValue());

        List<PurchaseRebateCalculationSheetRuleDetail> ruleDetailList = purchaseRebateCalculationSheet.getRebateCalculationSheetRuleDetails();
        // Writes each rule detail's settlement settings to the log for tracing; it does not change
        // any data.
        for (PurchaseRebateCalculationSheetRuleDetail ruleDetail: ruleDetailList) {
            log.info("rebate: rebateSettlementCycle " + ruleDetail.getRebateSettlementCycle() + " rebateType " + ruleDetail.getRebateType() + " pricingBasis " + ruleDetail.getPricingBasis() +"rebate: progressiveApproach " + ruleDetail.getProgressiveApproach());
        }

        purchaseRebateCalculationSheetBase.setCalculateResult(CalculationRebateCalculateResultEnum.CALCULATING.getValue());
        // flag is true when there are no rule details. The result then becomes NOT_CALCULATED,
        // otherwise CALCULATING. This matches saveOrUpdate, which calls calculateAll only when
        // rule details exist.
        Boolean flag = CollectionUtils.isEmpty(purchaseRebateCalculationSheet.getRebateCalculationSheetRuleDetails());
        if (!flag) {
            purchaseRebateCalculationSheetBase.setCalculateResult(CalculationRebateCalculateResultEnum.CALCULATING.getValue());
        } else {
            purchaseRebateCalculationSheetBase.setCalculateResult(CalculationRebateCalculateResultEnum.NOT_CALCULATED.getValue());
        }
        // After the insert the header carries its generated id, and every child insert below
        // depends on that id.
        baseMapper.insert(purchaseRebateCalculationSheetBase);

        // 子表处理及计算
        saveOrUpdate(purchaseRebateCalculationSheet, purchaseRebateCalculationSheetBase);
    }

    /**
     * Resets each supplement's id so that saveBatch inserts new rows instead of reusing ids from
     * the request. It also points each one at the header and renumbers itemNumber from 1 in list
     * order, so three supplements get "1", "2" and "3". An empty or null list inserts nothing.
     */
    private void insertPurchaseRebateCalculationSheetRuleSupplement(PurchaseRebateCalculationSheet purchaseRebateCalculationSheetBase, List<PurchaseRebateCalculationSheetRuleSupplement> supplementList) {
        if(CollectionUtils.isEmpty(supplementList)) return;
        int index = 1;
        for (PurchaseRebateCalculationSheetRuleSupplement supplement : supplementList) {
            supplement.setId(null);
            supplement.setHeadId(purchaseRebateCalculationSheetBase.getId());
            SysUtil.setSysParam(supplement, purchaseRebateCalculationSheetBase);
            supplement.setItemNumber(String.valueOf(index));
            index++;
        }
        purchaseRebateCalculationSheetRuleSupplementService.saveBatch(supplementList);

    }

    /**
     * Same steps as the supplement insert, applied to thresholds: clear the id, set headId from
     * the header, hand the header to SysUtil.setSysParam, renumber from 1, then save in one batch.
     */
    private void insertPurchaseRebateCalculationSheetRuleThreshold(PurchaseRebateCalculationSheet purchaseRebateCalculationSheetBase, List<PurchaseRebateCalculationSheetRuleThreshold> thresholdList) {
        if (CollectionUtils.isEmpty(thresholdList)) return;
        int index = 1;
        for (PurchaseRebateCalculationSheetRuleThreshold threshold : thresholdList) {
            threshold.setId(null);
            threshold.setHeadId(purchaseRebateCalculationSheetBase.getId());
            SysUtil.setSysParam(threshold, purchaseRebateCalculationSheetBase);
            threshold.setItemNumber(String.valueOf(index));
            index++;
        }
        purchaseRebateCalculationSheetRuleThresholdService.saveBatch(thresholdList);
    }

    /**
     * Replaces the whole child set instead of merging it. Five child tables are cleared by header
     * id before anything is re-inserted. Deleting first keeps the renumbered itemNumbers and the
     * new ids from sitting next to the old rows. Certificates are not among the tables cleared
     * here.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void updateMain(PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheet, PurchaseRebateCalculationSheet purchaseRebateCalculationSheetBase) {
        //1. 先删除子表数据
        purchaseRebateCalculationSheetRuleDetailService.deleteByMainId(purchaseRebateCalculationSheetBase.getId());
        purchaseRebateCalculationSheetCalculateDetailService.deleteByMainId(purchaseRebateCalculationSheetBase.getId());
        purchaseRebateCalculationSheetRegisterService.deleteByMainId(purchaseRebateCalculationSheetBase.getId());
        purchaseRebateCalculationSheetRuleThresholdService.deleteByMainId(purchaseRebateCalculationSheetBase.getId());
        purchaseRebateCalculationSheetRuleSupplementService.deleteByMainId(purchaseRebateCalculationSheetBase.getId());
        //2. 子表数据重新插入
        // 当前状态
        Boolean flag = CollectionUtils.isEmpty(purchaseRebateCalculationSheet.getRebateCalculationSheetRuleDetails());
        if (!flag) {
            purchaseRebateCalculationSheetBase.setCalculateResult(CalculationRebateCalculateResultEnum.CALCULATING.getValue());
        } else {
            purchaseRebateCalculationSheetBase.setCalculateResult(CalculationRebateCalculateResultEnum.NOT_CALCULATED.getValue());
        }
        // The header is updated with the new calculate result before recalculation, so
        // calculateAll works from the header's current state.
        baseMapper.updateById(purchaseRebateCalculationSheetBase);

        saveOrUpdate(purchaseRebateCalculationSheet, purchaseRebateCalculationSheetBase);
    }

    /**
     * 维护登记记录
     * @param purchaseRebateCalculationSheet
     * @param purchaseRebateCalculationSheetBase
     */
    @Override
    public void rebateRegistration(PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheet, PurchaseRebateCalculationSheet purchaseRebateCalculationSheetBase) {
        //1.先删除原数据
        purchaseRebateCalculationSheetRegisterService.deleteByMainId(purchaseRebateCalculationSheetBase.getId());
        //2.重新维护
        List<PurchaseRebateCalculationSheetRegister> rebateCalculationSheetRegisters = purchaseRebateCalculationSheet.getRebateCalculationSheetRegisters();
        // Only the register rows are replaced: they are deleted by header id and re-inserted with
        // fresh ids and numbering. The header and the calculation are left untouched.
        insertPurchaseRebateCalculationSheetRegister(purchaseRebateCalculationSheetBase, rebateCalculationSheetRegisters);

    }

    /**
     * Shared second half of saveMain and updateMain. The header must already be stored, because
     * every insert below reads its id.
     */
    private void saveOrUpdate(PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheet, PurchaseRebateCalculationSheet purchaseRebateCalculationSheetBase) {
        List<PurchaseRebateCalculationSheetRuleDetail> ruleDetailList = purchaseRebateCalculationSheet.getRebateCalculationSheetRuleDetails();
        for (PurchaseRebateCalculationSheetRuleDetail ruleDetail: ruleDetailList) {
            log.info("rebate: {}, rebateSettlementCycle: {} , rebateCondition: {} , pricingBasis: {} , progressiveApproach: {}",
                    purchaseRebateCalculationSheet.getRebateNumber(),
                    ruleDetail.getRebateSettlementCycle(),
                    ruleDetail.getRebateCondition(),
                    ruleDetail.getPricingBasis(),
                    ruleDetail.getProgressiveApproach());
        }
        // All four child kinds are written before calculateAll runs. Each insert helper skips an
        // empty or null list on its own.
        insertPurchaseRebateCalculationSheetRuleDetail(purchaseRebateCalculationSheetBase, purchaseRebateCalculationSheet.getRebateCalculationSheetRuleDetails());
        insertPurchaseRebateCalculationSheetRegister(purchaseRebateCalculationSheetBase, purchaseRebateCalculationSheet.getRebateCalculationSheetRegisters());
        insertPurchaseRebateCalculationSheetRuleThreshold(purchaseRebateCalculationSheetBase, purchaseRebateCalculationSheet.getRebateCalculationSheetRuleThresholds());
        insertPurchaseRebateCalculationSheetRuleSupplement(purchaseRebateCalculationSheetBase, purchaseRebateCalculationSheet.getRebateCalculationSheetRuleSupplements());

        Boolean flag = CollectionUtils.isEmpty(purchaseRebateCalculationSheet.getRebateCalculationSheetRuleDetails());
        // The same emptiness test as the callers, so a sheet with no rule details is stored
        // without any calculation and keeps NOT_CALCULATED.
        if(!flag) {
            // 计算和更新交给计算服务完成
            purchaseRebateCalculationService.calculateAll(purchaseRebateCalculationSheetBase, purchaseRebateCalculationSheet);
        }
    }

    /**
     * 插入采购登记记录
     * @param purchaseRebateCalculationSheetBase
     * @param rebateCalculationSheetRegisters
     */
    private void insertPurchaseRebateCalculationSheetRegister(PurchaseRebateCalculationSheet purchaseRebateCalculationSheetBase, List<PurchaseRebateCalculationSheetRegister> rebateCalculationSheetRegisters) {
        // Register rows get new ids, the header's id as headId and itemNumber renumbered from 1
        // before one batch save. An empty or null list inserts nothing.
        if(CollectionUtils.isEmpty(rebateCalculationSheetRegisters)) return;
        int index=1;
        for(PurchaseRebateCalculationSheetRegister register : rebateCalculationSheetRegisters) {
            register.setId(null);
            register.setHeadId(purchaseRebateCalculationSheetBase.getId());
            SysUtil.setSysParam(register,purchaseRebateCalculationSheetBase);
            register.setItemNumber(String.valueOf(index));
            index++;
        }
        purchaseRebateCalculationSheetRegisterService.saveBatch(rebateCalculationSheetRegisters);
    }
    /**
     * This is where a rule detail receives its own itemNumber on the sheet. extractRule nulls
     * itemNumber and keeps the rule's number in ruleItemNumber, so the two numbers stay separate.
     */
    private void insertPurchaseRebateCalculationSheetRuleDetail(PurchaseRebateCalculationSheet purchaseRebateCalculationSheetBase, List<PurchaseRebateCalculationSheetRuleDetail> ruleDetailList) {
        if(CollectionUtils.isEmpty(ruleDetailList)) return;
        int index=1;
        for(PurchaseRebateCalculationSheetRuleDetail ruleDetail : ruleDetailList) {
            ruleDetail.setId(null);
            ruleDetail.setHeadId(purchaseRebateCalculationSheetBase.getId());
            SysUtil.setSysParam(ruleDetail,purchaseRebateCalculationSheetBase);
            ruleDetail.setItemNumber(String.valueOf(index));
            index++;
        }
        purchaseRebateCalculationSheetRuleDetailService.saveBatch(ruleDetailList);
    }

    /**
     * Removes the header by id and then each child kind keyed to it: calculate details,
     * certificates, registers, rule details, thresholds and supplements.
     */
    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
        purchaseRebateCalculationSheetCalculateDetailService.deleteByMainId(id);
        purchaseRebateCalculationSheetCertificateService.deleteByMainId(id);
        purchaseRebateCalculationSheetRegisterService.deleteByMainId(id);
        purchaseRebateCalculationSheetRuleDetailService.deleteByMainId(id);
        purchaseRebateCalculationSheetRuleThresholdService.deleteByMainId(id);
        purchaseRebateCalculationSheetRuleSupplementService.deleteByMainId(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 推送采购返利计算单至ERP
     *
     * @param ids
     */
    @Override
    public void pushDataToErp(String ids) {
        // ids is a comma-separated list, so "a,b" becomes two ids. Sheets whose rebateStatus
        // equals "1" are left out, and every remaining sheet is pushed in its own interface call.
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseRebateCalculationSheet> purchaseRebateCalculationSheetList = listByIds(idList).stream().filter(head -> !"1".equals(head.getRebateStatus())).collect(Collectors.toList());
        for (PurchaseRebateCalculationSheet calculationSheet : purchaseRebateCalculationSheetList) {
            this.pushDataToErp(calculationSheet);
        }
    }

    /**
     * 从ERP获取采购返利计算单数据
     *
     */
    @Override
    public void getDataByErp() {
        // Calls the "getPurchaseRebateCalculationSheet" interface for the current tenant with an
        // empty JSON body; nothing is returned to the caller.
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "getPurchaseRebateCalculationSheet", new JSONObject());
    }

    /**
     * Sends a single header row through the "pushPurchaseRebateCalculationSheet" interface under
     * the current tenant's account.
     */
    private void pushDataToErp(PurchaseRebateCalculationSheet calculationSheet) {
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "pushPurchaseRebateCalculationSheet", calculationSheet);
    }

    /**
     * Publishes a sheet to its counterparty in one transaction. Checks run first, then the
     * purchase status is changed, then the sale sheet and its children are created or refreshed,
     * and finally a message is sent.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> publish(PurchaseRebateCalculationSheet purchaseRebateCalculationSheet,PurchaseRebateCalculationSheetVO vo) {
        // The status check uses the stored row, not the request copy. When no stored row exists
        // the check is skipped.
        PurchaseRebateCalculationSheet dbCalculationSheet = this.getById(purchaseRebateCalculationSheet.getId());
        if (dbCalculationSheet != null) {
            // Blocks publishing when the stored status is UNCONFIRMED, or CONFIRMED on a sheet
            // with no coordination. Those are exactly the statuses this method sets, so a
            // published sheet cannot be published again unless its status has moved on.
            boolean flag = CalculationSheetStatusEnum.UNCONFIRMED.getValue().equals(dbCalculationSheet.getRebateStatus()) || (CalculationSheetStatusEnum.CONFIRMED.getValue().equals(dbCalculationSheet.getRebateStatus()) && SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(dbCalculationSheet.getTeamwork()));
            if (flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41", "当前状态不可发布，请刷新单据状态"));
            }
        }
        // The calculate result is read from the request object, so the caller must send back the
        // value that the calculation stored.
        String calculateResult = purchaseRebateCalculationSheet.getCalculateResult();
        if(!CalculationRebateCalculateResultEnum.CALCULATED_SUCCESS.getValue().equals(calculateResult)) {
            throw new ELSBootException("返利单计算成功才可发布");
        }

        BigDecimal rebateAmount = purchaseRebateCalculationSheet.getRebateAmount();
        BigDecimal rebateQuantity = purchaseRebateCalculationSheet.getRebateQuantity();
        // Publishing is allowed when either the amount or the quantity is non-null and nonzero.
        // For example, amount 0 with quantity 5 passes, while both null or both zero throws.
        // compareTo is used, so 0.00 also counts as zero.
        if((rebateAmount != null && BigDecimal.ZERO.compareTo(rebateAmount) != 0) || (rebateQuantity != null && BigDecimal.ZERO.compareTo(rebateQuantity) != 0)) {

        } else {
            throw new ELSBootException("返利金额/返利数量=0，不允许发布返利计算单");
        }

        Boolean flag = false;
        // A RENTURNED status together with a relationId means a sale sheet already exists. It will
        // be overwritten in place instead of a new one being inserted.
        if (CalculationSheetStatusEnum.RENTURNED.getValue().equals(purchaseRebateCalculationSheet.getRebateStatus()) && StrUtil.isNotBlank(purchaseRebateCalculationSheet.getRelationId())) { // 退回了
            flag = true;
        }
        //无协同的状态有不同
        if (SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(purchaseRebateCalculationSheet.getTeamwork())) {
            purchaseRebateCalculationSheet.setRebateStatus(CalculationSheetStatusEnum.CONFIRMED.getValue());
        } else {
            purchaseRebateCalculationSheet.setRebateStatus(CalculationSheetStatusEnum.UNCONFIRMED.getValue());
        }
        this.updateById(purchaseRebateCalculationSheet);
        String relationId = purchaseRebateCalculationSheet.getRelationId();

        // The sale sheet starts as a full property copy, including the purchase id, so its id is
        // set explicitly in both branches below.
        SaleRebateCalculationSheet saleRebateCalculationSheet = new SaleRebateCalculationSheet();
        BeanUtils.copyProperties(purchaseRebateCalculationSheet, saleRebateCalculationSheet);
        // The accounts are swapped. The sale sheet's own account becomes the purchase's
        // toElsAccount, its toElsAccount and busAccount become the purchase's elsAccount, and its
        // relationId points back to the purchase id.
        saleRebateCalculationSheet.setToElsAccount(purchaseRebateCalculationSheet.getElsAccount());
        saleRebateCalculationSheet.setElsAccount(purchaseRebateCalculationSheet.getToElsAccount());
        saleRebateCalculationSheet.setBusAccount(purchaseRebateCalculationSheet.getElsAccount());
        saleRebateCalculationSheet.setRelationId(purchaseRebateCalculationSheet.getId());

        if(flag) { // 先前已退回
            // The existing sale row keeps its id, the one held in the purchase relationId.
            // handleDetail then deletes its old children and rebuilds them from the VO.
            saleRebateCalculationSheet.setId(relationId);
            saleRebateCalculationSheet.setRebateStatus(purchaseRebateCalculationSheet.getRebateStatus());
            saleRebateCalculationSheetMapper.updateById(saleRebateCalculationSheet);
            // 先把原先的子表数据删除,生成新的子表数据
            handleDetail(saleRebateCalculationSheet,vo);
        } else {
            // Clearing the id makes insert create a new sale row. Its generated id is then written
            // back to the purchase row as relationId through a second update.
            saleRebateCalculationSheet.setId(null);
            saleRebateCalculationSheetMapper.insert(saleRebateCalculationSheet);
            // 关联销售方单据Id
            purchaseRebateCalculationSheet.setRelationId(saleRebateCalculationSheet.getId());
            baseMapper.updateById(purchaseRebateCalculationSheet);
            // 生成子表数据
            handleDetail(saleRebateCalculationSheet,vo);
        }
        //发送消息
        sendMessage(purchaseRebateCalculationSheet,saleRebateCalculationSheet);
        // Reached only after the sale sheet, its children and the message are all done within the
        // transaction.
        return Result.ok("发布成功！");
    }

    /**
     * 规则抽取
     */
    @Override
    public PurchaseRebateCalculationSheetVO extractRule(PurchaseRebateCalculationSheetVO vo) {
        // Builds a fresh VO that holds only the three extracted lists. Nothing is saved here, and
        // the input VO supplies the period, the products and the rule lookup criteria.
        PurchaseRebateCalculationSheetVO resultVo = new PurchaseRebateCalculationSheetVO();
        // 规则抽取
        List<PurchaseRebateRuleItemVO> itemList = purchaseRebateRuleItemService.extractRule(vo);
        // 处理ruleDetail
        List<PurchaseRebateCalculationSheetRuleDetail> detailList = getPurchaseRebateCalculationSheetRuleDetails(vo, itemList);
        // Rule details are filtered by settlement day and by product before they are added;
        // thresholds and supplements are copied without filtering.
        resultVo.setRebateCalculationSheetRuleDetails(detailList);
        // 处理ruleThreshold
        List<PurchaseRebateCalculationSheetRuleThreshold> thresholdList = getPurchaseRebateCalculationSheetRuleThresholds(vo);
        resultVo.setRebateCalculationSheetRuleThresholds(thresholdList);
        // 处理ruleSupplement
        List<PurchaseRebateCalculationSheetRuleSupplement> supplementList = getPurchaseRebateCalculationSheetRuleSupplements(vo);
        resultVo.setRebateCalculationSheetRuleSupplements(supplementList);
        return resultVo;
    }

    /**
     * Converts each extracted supplement VO into a sheet entity by property copy. When nothing is
     * extracted an empty list is returned rather than null.
     */
    private List<PurchaseRebateCalculationSheetRuleSupplement> getPurchaseRebateCalculationSheetRuleSupplements(PurchaseRebateCalculationSheetVO vo) {
        List<PurchaseRebateSupplementVO> supplementVOList = purchaseRebateRuleSupplementService.extract(vo);
        List<PurchaseRebateCalculationSheetRuleSupplement> supplementList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(supplementVOList)) {
            for (PurchaseRebateSupplementVO supplementVO : supplementVOList) {
                PurchaseRebateCalculationSheetRuleSupplement supplement = new PurchaseRebateCalculationSheetRuleSupplement();
                BeanUtils.copyProperties(supplementVO, supplement);
                supplementList.add(supplement);
            }
        }
        return supplementList;
    }

    /**
     * Converts each extracted threshold VO into a sheet entity by property copy. When nothing is
     * extracted an empty list is returned.
     */
    private List<PurchaseRebateCalculationSheetRuleThreshold> getPurchaseRebateCalculationSheetRuleThresholds(PurchaseRebateCalculationSheetVO vo) {
        List<PurchaseRebateThresholdVO> thresholdVOList = purchaseRebateRuleThresholdService.extract(vo);
        List<PurchaseRebateCalculationSheetRuleThreshold> thresholdList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(thresholdVOList)) {
            for (PurchaseRebateThresholdVO thresholdVO : thresholdVOList) {
                PurchaseRebateCalculationSheetRuleThreshold threshold = new PurchaseRebateCalculationSheetRuleThreshold();
                BeanUtils.copyProperties(thresholdVO, threshold);
                thresholdList.add(threshold);
            }
        }
        return thresholdList;
    }

    /**
     * Turns extracted rule items into sheet rule details and drops any that fail the monthly-day
     * or product test. vo must carry non-null begin and end dates, and every item's settlementDate
     * must be a numeric string whatever its cycle, because both are read for each item.
     */
    private List<PurchaseRebateCalculationSheetRuleDetail> getPurchaseRebateCalculationSheetRuleDetails(PurchaseRebateCalculationSheetVO vo, List<PurchaseRebateRuleItemVO> itemList) {
        List<PurchaseRebateCalculationSheetRuleDetail> detailList = new ArrayList<>();
        for (PurchaseRebateRuleItemVO itemVO : itemList) {
            PurchaseRebateCalculationSheetRuleDetail detail = new PurchaseRebateCalculationSheetRuleDetail();
            // 月返利：当天未到结算日的规则不抽取
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Day of the current month, from 1 to 31, compared below with the rule's settlement
            // day.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            Integer settlementDate = Integer.valueOf(itemVO.getSettlementDate());
            String rebateSettlementCycle = itemVO.getRebateSettlementCycle();
            Date date = new Date();
            Long time = date.getTime();
            Long beginTime = vo.getBeginDate().getTime();  // 需要结算的起始时间
            Long endTime = vo.getEndDate().getTime();
            if(RebateRuleSettlementCycleEnum.YEAR.getValue().equals(rebateSettlementCycle)) { // 年
                // 获取当前的年
                DateTime dateTime = DateUtil.beginOfYear(date);
                // 偏移一年
                DateTime lastTime = DateUtil.offset(dateTime, DateField.MONTH, -12);
                Date beginDay = lastTime.toJdkDate();
            }else if (RebateRuleSettlementCycleEnum.HALF_YEAR.getValue().equals(rebateSettlementCycle)) {
                DateTime dateTime = DateUtil.offset(date, DateField.MONTH, -6);
                Date beginDay = dateTime.toJdkDate();
            }else if (RebateRuleSettlementCycleEnum.QUARTER.getValue().equals(rebateSettlementCycle)) {
                DateTime dateTime = DateUtil.beginOfQuarter(date);
                DateTime lastTime = DateUtil.offset(dateTime, DateField.MONTH, -3);
                Date beginDay = lastTime.toJdkDate();
            } else if (RebateRuleSettlementCycleEnum.MONTH.getValue().equals(rebateSettlementCycle)) {
                // Monthly rules are kept only on or after their settlement day. With
                // settlementDate 15 a rule is skipped on the 10th and kept from the 15th onward.
                if(day < settlementDate) {
                    continue;
                }
            }
            // 产品不一致的规则抛弃
            boolean flag = handleProduct(vo.getRebateProduct(),itemVO.getRebateProduct());
            // handleProduct returns true on a mismatch, so a true result drops the rule.
            if (flag) continue;

            BeanUtils.copyProperties(itemVO, detail);
            // The rule's own itemNumber is kept in ruleItemNumber, and itemNumber is cleared so
            // the sheet can assign its own sequence when it is saved.
            detail.setRuleItemNumber(itemVO.getItemNumber());
            detail.setItemNumber(null);
            detailList.add(detail);
        }
        return detailList;
    }

    private boolean handleOther(String sheet, String rule) {
        Set<String> sheets = new HashSet<>();
        if (!StrUtil.isBlank(sheet)) {
            sheets = Sets.newHashSet(sheet.split(","));
        }
        if (CollectionUtils.isEmpty(sheets)) return false;

        Set<String> rules = new HashSet<>();
        if (!StrUtil.isBlank(rule)) {
            rules = Sets.newHashSet(rule.split(","));
        }

        return !sheets.contains(rules);
    }

    /**
     * Returns true when the rule's products differ from the sheet's. A blank sheet product matches
     * every rule. Otherwise both comma lists are compared as sets, ignoring order and duplicates.
     */
    private boolean handleProduct(String sheetProduct, String ruleProduct) {
        Set<String> sheetProducts = new HashSet<>();
        if(!StrUtil.isBlank(sheetProduct)) { // 多个产品以逗号分隔
            sheetProducts = Sets.newHashSet(sheetProduct.split(","));
        }
        if (CollectionUtils.isEmpty(sheetProducts)) return false;

        Set<String> ruleProducts = new HashSet<>();
        if(!StrUtil.isBlank(ruleProduct)) {
            ruleProducts = Sets.newHashSet(ruleProduct.split(","));
        }
        // 要求两个数组完全一致
        boolean productFlag = ruleProducts.containsAll(sheetProducts) && sheetProducts.containsAll(ruleProducts);
        return  !productFlag;
    }

    @Override
    public void cancellation(String id) {
        // 作废返利计算单据，同时关联的售方单据也要设置为作废
        PurchaseRebateCalculationSheet purchaseRebateCalculationSheet = purchaseRebateCalculationSheetMapper.selectById(id);
        // The sheet must exist and must have been published, because the sale sheet is looked up
        // through its relationId. Both rows are set to CANCEL, and a cancel message then goes to
        // the purchase sheet's toElsAccount.
        purchaseRebateCalculationSheet.setRebateStatus(CalculationSheetStatusEnum.CANCEL.getValue());
        purchaseRebateCalculationSheetMapper.updateById(purchaseRebateCalculationSheet);
        SaleRebateCalculationSheet saleRebateCalculationSheet = saleRebateCalculationSheetMapper.selectById(purchaseRebateCalculationSheet.getRelationId());
        saleRebateCalculationSheet.setRebateStatus(CalculationSheetStatusEnum.CANCEL.getValue());
        saleRebateCalculationSheetMapper.updateById(saleRebateCalculationSheet);
        super.sendMessage(purchaseRebateCalculationSheet.getElsAccount(),"purchaseRebateCalculationSheet", "cancel", purchaseRebateCalculationSheet.getId(), "rebateCalculationSheetBusDataServiceImpl", Arrays.asList(purchaseRebateCalculationSheet.getToElsAccount()));
    }

    /**
     * 状态变成已归档
     * @param id
     */
    @Override
    public void archive(String id) {
        // A missing sheet throws. Only a CONFIRMED sheet may move to ARCHIVED; every other status
        // throws. The sale-side sheet is not changed here.
        PurchaseRebateCalculationSheet purchaseRebateCalculationSheet = baseMapper.selectById(id);
        if (purchaseRebateCalculationSheet == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_tFxMK_c4afc444", "单据不存在"));
        }
        if (!CalculationSheetStatusEnum.CONFIRMED.getValue().equals(purchaseRebateCalculationSheet.getRebateStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_IRLjtFnOLA_75a5b1f6", "已确认的单据才能归档"));
        }
        purchaseRebateCalculationSheet.setRebateStatus(CalculationSheetStatusEnum.ARCHIVED.getValue());
        baseMapper.updateById(purchaseRebateCalculationSheet);
    }

    /**
     * copy返利计算单
     * @param id
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void copyData(String id) {
        // Clones a sheet as a new NEW sheet with a fresh number. Period, amounts, quantity, audit,
        // flow, calculate result and audit-trail fields are cleared, so the copy must be filled in
        // and recalculated.
        PurchaseRebateCalculationSheet calculationSheet = purchaseRebateCalculationSheetMapper.selectById(id);
        calculationSheet.setId(null);
        calculationSheet.setBeginDate(null);
        calculationSheet.setEndDate(null);
        calculationSheet.setRebateAmount(null);
        calculationSheet.setConfirmAmount(null);
        calculationSheet.setReceivedAmount(null);
        calculationSheet.setOutstandingAmount(null);
        calculationSheet.setRebateQuantity(null);
        calculationSheet.setAuditStatus(null);
        calculationSheet.setCalculateResult(null);
        calculationSheet.setFlowId(null);
        calculationSheet.setCreateBy(null);
        calculationSheet.setCreateTime(null);
        calculationSheet.setCreateById(null);
        calculationSheet.setUpdateBy(null);
        calculationSheet.setUpdateTime(null);
        calculationSheet.setUpdateById(null);

        // 生成返利单号
        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        String rebateNumber = baseRpcService.getNextCode("purchaseRebateCalculationSheetNumber", calculationSheet);
        calculationSheet.setRebateNumber(rebateNumber);
        // 当前状态
        calculationSheet.setRebateStatus(CalculationSheetStatusEnum.NEW.getValue());
        // The insert comes before the child loops because they read the copy's newly generated id.
        purchaseRebateCalculationSheetMapper.insert(calculationSheet);

        // Thresholds, rule details and supplements are copied with their existing itemNumbers.
        // Registers, calculate details and certificates are not copied.
        List<PurchaseRebateCalculationSheetRuleThreshold> thresholds = purchaseRebateCalculationSheetRuleThresholdService.selectByMainId(id);
        for(PurchaseRebateCalculationSheetRuleThreshold threshold : thresholds) {
            threshold.setHeadId(calculationSheet.getId());
            threshold.setId(null);
        }
        List<PurchaseRebateCalculationSheetRuleDetail> details = purchaseRebateCalculationSheetRuleDetailService.selectByMainId(id);
        for(PurchaseRebateCalculationSheetRuleDetail detail: details) {
            detail.setHeadId(calculationSheet.getId());
            detail.setId(null);
        }
        List<PurchaseRebateCalculationSheetRuleSupplement> supplements = purchaseRebateCalculationSheetRuleSupplementService.selectByMainId(id);
        for(PurchaseRebateCalculationSheetRuleSupplement supplement: supplements) {
            supplement.setHeadId(calculationSheet.getId());
            supplement.setId(null);
        }
        // Each child kind is batch-saved only when it has rows.
        if(!CollectionUtils.isEmpty(thresholds))
            purchaseRebateCalculationSheetRuleThresholdService.saveBatch(thresholds);
        if(!CollectionUtils.isEmpty(details))
            purchaseRebateCalculationSheetRuleDetailService.saveBatch(details);
        if(!CollectionUtils.isEmpty(supplements))
            purchaseRebateCalculationSheetRuleSupplementService.saveBatch(supplements);
    }

    @Override
    public JSONObject getDataById(String id) {

        // Only the header's fields are copied into the VO; no child rows are loaded here. The
        // dictionary service then turns the VO into JSON with coded values translated.
        PurchaseRebateCalculationSheet purchaseRebateCalculationSheet = this.getById(id);
        //VO中包含了子表数据，但是本身子表数据没有字典的翻译注解，需要手动翻译
        PurchaseRebateCalculationSheetVO headVO = BeanUtil.copyProperties(purchaseRebateCalculationSheet, PurchaseRebateCalculationSheetVO.class);
        //修改主表数据中的ID值转名称值
        DictTranslateService dictTransService = SpringContextUtils.getBean(DictTranslateService.class);
        return dictTransService.parseJson(headVO, new DictTranslateAspectParam());
    }

    /**
     * Rebuilds every child of a sale sheet from the purchase VO: first the old rows, including
     * attachments held by the attachment RPC service, are deleted by the sale id, then each list
     * is inserted. Deleting first keeps a republished sheet from ending up with duplicates.
     */
    public void handleDetail(SaleRebateCalculationSheet sheet,PurchaseRebateCalculationSheetVO vo) {
        String id = sheet.getId();
        saleRebateCalculationSheetCalculateDetailMapper.deleteByMainId(id);
        saleRebateCalculationSheetRegisterMapper.deleteByMainId(id);
        saleRebateCalculationSheetRuleDetailMapper.deleteByMainId(id);

        saleRebateCalculationSheetRuleThresholdMapper.deleteByMainId(id);
        saleRebateCalculationSheetRuleSupplementMapper.deleteByMainId(id);
        SaleAttachmentRpcService saleAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class);
        saleAttachmentRpcService.deleteByMainId(id);

        // Each handler skips an empty or null list. relationId on each sale row takes the purchase
        // child's id as it appears in the VO.
        handleSaleRebateCalculationSheetCalculateDetail(sheet,vo.getRebateCalculationSheetCalculateDetails());
        handleSaleRebateCalculationSheetRegister(sheet,vo.getRebateCalculationSheetRegisters());
        handleSaleRebateCalculationSheetRuleDetail(sheet,vo.getRebateCalculationSheetRuleDetails());

        handleSaleRebateCalculationSheetThreshold(sheet,vo.getRebateCalculationSheetRuleThresholds());
        handleSaleRebateCalculationSheetRuleSupplement(sheet,vo.getRebateCalculationSheetRuleSupplements());
        handleSaleAttachmentDetail(sheet, vo.getAttachments());
    }

    /**
     * The sale threshold copies the purchase row's fields but takes its accounts and headId from
     * the sale sheet. Its relationId holds the purchase threshold id, and its own id is cleared so
     * saveBatch inserts a new row.
     */
    private void handleSaleRebateCalculationSheetThreshold(SaleRebateCalculationSheet saleSheet,
                                                     List<PurchaseRebateCalculationSheetRuleThreshold> thresholdList) {
        if(CollectionUtils.isEmpty(thresholdList)) {
            return;
        }
        List<SaleRebateCalculationSheetRuleThreshold> saleRebateCalculationSheetRegisterList = new ArrayList<>();
        for(PurchaseRebateCalculationSheetRuleThreshold threshold : thresholdList) {
            SaleRebateCalculationSheetRuleThreshold saleThreshold = new SaleRebateCalculationSheetRuleThreshold();
            BeanUtils.copyProperties(threshold, saleThreshold);
            saleThreshold.setId(null);
            saleThreshold.setElsAccount(saleSheet.getElsAccount());
            saleThreshold.setToElsAccount(saleSheet.getToElsAccount());
            saleThreshold.setBusAccount(saleSheet.getBusAccount());
            saleThreshold.setHeadId(saleSheet.getId());
            saleThreshold.setRelationId(threshold.getId());
            saleRebateCalculationSheetRegisterList.add(saleThreshold);
        }
        saleRebateCalculationSheetRuleThresholdService.saveBatch(saleRebateCalculationSheetRegisterList);
    }

    /**
     * The same mapping as for thresholds: sale accounts and headId, the purchase supplement id as
     * relationId, and a cleared id before the batch insert.
     */
    private void handleSaleRebateCalculationSheetRuleSupplement(SaleRebateCalculationSheet saleSheet,
                                                           List<PurchaseRebateCalculationSheetRuleSupplement> supplementList) {
        if(CollectionUtils.isEmpty(supplementList)) {
            return;
        }
        List<SaleRebateCalculationSheetRuleSupplement> saleRebateCalculationSheetRuleSupplementList = new ArrayList<>();
        for(PurchaseRebateCalculationSheetRuleSupplement supplement : supplementList) {
            SaleRebateCalculationSheetRuleSupplement saleSupplement = new SaleRebateCalculationSheetRuleSupplement();
            BeanUtils.copyProperties(supplement, saleSupplement);
            saleSupplement.setId(null);
            saleSupplement.setElsAccount(saleSheet.getElsAccount());
            saleSupplement.setToElsAccount(saleSheet.getToElsAccount());
            saleSupplement.setBusAccount(saleSheet.getBusAccount());
            saleSupplement.setHeadId(saleSheet.getId());
            saleSupplement.setRelationId(supplement.getId());
            saleRebateCalculationSheetRuleSupplementList.add(saleSupplement);
        }
        saleRebateCalculationSheetRuleSupplementService.saveBatch(saleRebateCalculationSheetRuleSupplementList);
    }

    /**
     * Copies attachments to the sale side. Each purchase attachment object in the passed list is
     * marked sendStatus "1" in memory. The sale copy gets only elsAccount, headId, relationId and
     * the not-deleted flag; unlike the other children it has no toElsAccount or busAccount.
     */
    private void handleSaleAttachmentDetail(SaleRebateCalculationSheet saleSheet, List<PurchaseAttachmentDTO> attachments) {
        if(CollectionUtils.isEmpty(attachments)) {
            return;
        }
        List<SaleAttachmentDTO> saleAttachments = new ArrayList<>();
        for (PurchaseAttachmentDTO purchaseAttachment : attachments) {
            purchaseAttachment.setSendStatus("1");
            SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
            BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
            saleAttachment.setId(null);
            saleAttachment.setElsAccount(saleSheet.getElsAccount());
            saleAttachment.setHeadId(saleSheet.getId());
            saleAttachment.setRelationId(purchaseAttachment.getId());
            saleAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
            saleAttachments.add(saleAttachment);
        }
        SaleAttachmentRpcService saleAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class);
        saleAttachmentRpcService.insertBatchSomeColumn(saleAttachments);
    }

    /**
     * Rule details are mapped in the same way: a property copy, sale accounts and headId, the
     * purchase detail id as relationId, and a cleared id.
     */
    private void handleSaleRebateCalculationSheetRuleDetail(SaleRebateCalculationSheet saleSheet,
                                                            List<PurchaseRebateCalculationSheetRuleDetail> ruleDetailList) {
        if(CollectionUtils.isEmpty(ruleDetailList)) {
            return;
        }
        List<SaleRebateCalculationSheetRuleDetail> saleRebateCalculationSheetRuleDetailList = new ArrayList<>();
        for(PurchaseRebateCalculationSheetRuleDetail detail : ruleDetailList) {
            SaleRebateCalculationSheetRuleDetail saleDetail = new SaleRebateCalculationSheetRuleDetail();
            BeanUtils.copyProperties(detail, saleDetail);
            saleDetail.setId(null);
            saleDetail.setElsAccount(saleSheet.getElsAccount());
            saleDetail.setToElsAccount(saleSheet.getToElsAccount());
            saleDetail.setBusAccount(saleSheet.getBusAccount());
            saleDetail.setHeadId(saleSheet.getId());
            saleDetail.setRelationId(detail.getId());
            saleRebateCalculationSheetRuleDetailList.add(saleDetail);
        }
        saleRebateCalculationSheetRuleDetailService.saveBatch(saleRebateCalculationSheetRuleDetailList);
    }

    /**
     * Registers are mapped in the same way: a property copy, sale accounts and headId, the
     * purchase register id as relationId, and a cleared id.
     */
    private void handleSaleRebateCalculationSheetRegister(SaleRebateCalculationSheet saleSheet, List<PurchaseRebateCalculationSheetRegister> registerList) {
        if(CollectionUtils.isEmpty(registerList)) {
            return;
        }
        List<SaleRebateCalculationSheetRegister> saleRebateCalculationSheetRegisterList = new ArrayList<>();
        for(PurchaseRebateCalculationSheetRegister register : registerList) {
            SaleRebateCalculationSheetRegister saleRegister = new SaleRebateCalculationSheetRegister();
            BeanUtils.copyProperties(register, saleRegister);
            saleRegister.setId(null);
            saleRegister.setElsAccount(saleSheet.getElsAccount());
            saleRegister.setToElsAccount(saleSheet.getToElsAccount());
            saleRegister.setBusAccount(saleSheet.getBusAccount());
            saleRegister.setHeadId(saleSheet.getId());
            saleRegister.setRelationId(register.getId());
            saleRebateCalculationSheetRegisterList.add(saleRegister);
        }
        saleRebateCalculationSheetRegisterService.saveBatch(saleRebateCalculationSheetRegisterList);
    }

    /**
     * Calculate details come only from the VO passed to publish, so the sale side receives
     * whatever calculate details that request carries.
     */
    private void handleSaleRebateCalculationSheetCalculateDetail(SaleRebateCalculationSheet saleSheet, List<PurchaseRebateCalculationSheetCalculateDetail> calculateDetailList) {
        if(CollectionUtils.isEmpty(calculateDetailList)) {
            return;
        }
        List<SaleRebateCalculationSheetCalculateDetail> saleRebateCalculationSheetCalculateDetailList = new ArrayList<>();
        for(PurchaseRebateCalculationSheetCalculateDetail detail : calculateDetailList) {
            SaleRebateCalculationSheetCalculateDetail saleDetail = new SaleRebateCalculationSheetCalculateDetail();
            BeanUtils.copyProperties(detail, saleDetail);
            saleDetail.setId(null);
            saleDetail.setElsAccount(saleSheet.getElsAccount());
            saleDetail.setToElsAccount(saleSheet.getToElsAccount());
            saleDetail.setBusAccount(saleSheet.getBusAccount());
            saleDetail.setHeadId(saleSheet.getId());
            saleDetail.setRelationId(detail.getId());
            saleRebateCalculationSheetCalculateDetailList.add(saleDetail);
        }
        saleRebateCalculationSheetCalculateDetailService.saveBatch(saleRebateCalculationSheetCalculateDetailList);
    }


    /**
     * Notifies the counterparty of the publish. A token is issued from the counterparty
     * sub-account returned for the purchase toElsAccount and code "1001", and two email links
     * built with it are attached to the sale sheet object.
     */
    private void sendMessage(PurchaseRebateCalculationSheet sheet,SaleRebateCalculationSheet saleSheet) {
        String url = "id=" + saleSheet.getId() + "&toElsAccount" + saleSheet.getToElsAccount();
        String serviceAddress = (String)staticConfig.getConfig().get("service.address");
        AccountRpcService accountService = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class);
        ElsSubAccountDTO elsSubAccount = accountService.getAccount(sheet.getToElsAccount(),"1001");
        String token = JwtUtil.getOutToken(elsSubAccount.getElsAccount(),elsSubAccount.getSubAccount(),elsSubAccount.getPassword());
        // The confirm link and the refuse link differ only in the operation parameter, "confirm"
        // or "refused"; both carry the token and the sale sheet id.
        saleSheet.setFbk7(serviceAddress + "/els/finance/saleRebateRule/emailConfirmOrRefuesd?token=" + token + "&operation=confirm&id=" + saleSheet.getId());
        saleSheet.setFbk8(serviceAddress + "/els/finance/saleRebateRule/emailConfirmOrRefuesd?token=" + token + "&operation=refused&id=" + saleSheet.getId());
        // A "publish" message for the purchase sheet id, addressed to the purchase toElsAccount
        // and handled by the named bus-data service.
        super.sendMessage(sheet.getElsAccount(), "purchaseRebateCalculationSheet", "publish", sheet.getId(), "rebateCalculationSheetBusDataServiceImpl",
                Arrays.asList(sheet.getToElsAccount()));
    }


}
