/*
 * Keeps the seller's performance reconciliation statements. A statement gathers contract promise
 * lines, acceptance lines, deduction charges and pre-payment write-offs, and its totals go onto
 * the header. Saving occupies the source records and their linked purchase-side twins under the
 * statement number. The cancel methods release them before an edit rebuilds the lines or a delete
 * removes them. Edits that carry promise or acceptance lines, including those made while
 * publishing, split a submission into one statement per currency. Publishing mirrors header and
 * details into a purchase copy keyed by the sale header's relation id, which confirm, refuse and
 * invoice calls keep in step.
 */
package com.selbelor.modules.reconciliation.service.impl;

import org.springframework.context.annotation.Lazy;
import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsTaxDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.contract.dto.PurchaseContractAcceptanceDTO;
import com.selbelor.modules.contract.dto.PurchaseContractPromiseDTO;
import com.selbelor.modules.contract.dto.SaleContractAcceptanceDTO;
import com.selbelor.modules.contract.dto.SaleContractItemDTO;
import com.selbelor.modules.contract.dto.SaleContractPromiseDTO;
import com.selbelor.modules.contract.enumerate.ContractTargetTypeEnum;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.finance.api.enumerate.DeductCostTypeEnum;
import com.selbelor.modules.finance.entity.FinanceEnterpriseOutinvoice;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.SaleDeductCost;
import com.selbelor.modules.finance.service.FinanceEnterpriseOutinvoiceService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.finance.service.SaleDeductCostService;
import com.selbelor.modules.finance.service.SalePaymentApplyItemService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.reconciliation.entity.PurchaseFinanceTaxCode;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.entity.PurchaseRecContractAcceptance;
import com.selbelor.modules.reconciliation.entity.PurchaseRecContractPromise;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.entity.SalePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.SalePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.SaleRecCharge;
import com.selbelor.modules.reconciliation.entity.SaleRecContractAcceptance;
import com.selbelor.modules.reconciliation.entity.SaleRecContractPromise;
import com.selbelor.modules.reconciliation.enumerate.AcceptanceProjectEnum;
import com.selbelor.modules.reconciliation.enumerate.CategoryEnum;
import com.selbelor.modules.reconciliation.enumerate.InvoiceConfirmStatusEnum;
import com.selbelor.modules.reconciliation.enumerate.InvoiceStatusEnum;
import com.selbelor.modules.reconciliation.enumerate.ReconciliationBillStatusEnum;
import com.selbelor.modules.reconciliation.enumerate.ReconciliationStatusEmun;
import com.selbelor.modules.reconciliation.enumerate.SaleStatusEmun;
import com.selbelor.modules.reconciliation.enumerate.third.NuonuoTaxFlagEnum;
import com.selbelor.modules.reconciliation.mapper.PurchaseInvoiceMapper;
import com.selbelor.modules.reconciliation.mapper.PurchasePerformanceReconciliationMapper;
import com.selbelor.modules.reconciliation.mapper.PurchasePrePaymentWriteOffReconciliationMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseRecChargeMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseRecContractAcceptanceMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseRecContractPromiseMapper;
import com.selbelor.modules.reconciliation.mapper.SaleInvoiceMapper;
import com.selbelor.modules.reconciliation.mapper.SalePerformanceReconciliationMapper;
import com.selbelor.modules.reconciliation.rpc.PurchaseContractAcceptanceLocalRpcService;
import com.selbelor.modules.reconciliation.rpc.PurchaseContractPromiseLocalRpcService;
import com.selbelor.modules.reconciliation.rpc.SaleContractAcceptanceLocalRpcService;
import com.selbelor.modules.reconciliation.rpc.SaleContractItemLocalRpcService;
import com.selbelor.modules.reconciliation.rpc.SaleContractPromiseLocalRpcService;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffService;
import com.selbelor.modules.reconciliation.service.PurchaseFinanceTaxCodeService;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleInvoiceService;
import com.selbelor.modules.reconciliation.service.SalePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.SalePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleRecChargeService;
import com.selbelor.modules.reconciliation.service.SaleRecContractAcceptanceService;
import com.selbelor.modules.reconciliation.service.SaleRecContractPromiseService;
import com.selbelor.modules.reconciliation.vo.InvoiceDetailVO;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;
import com.selbelor.modules.reconciliation.vo.SalePerformanceReconciliationVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 销售履约对账
 */
@Service
public class SalePerformanceReconciliationServiceImpl extends BaseServiceImpl<SalePerformanceReconciliationMapper, SalePerformanceReconciliation> implements SalePerformanceReconciliationService {

    private static final Logger log = LoggerFactory.getLogger(SalePerformanceReconciliationServiceImpl.class);

    /**
     * Gateway used here for document numbers through getNextCode, status logs, unit dictionaries,
     * the purchaser accounts linked to a tenant, and reading, inserting and deleting sale and
     * purchase attachments.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Looked up with the submitted template number in buildReconciliation. A template that is
     * found overwrites the header's template name, number, version and account.
     */
    @Resource
    private TemplateRpcService templateHeadService;

    /**
     * Resolves enterprise names by account when a header is built. The current tenant's name
     * becomes supplierName and the partner account's name becomes purchaseName.
     */
    @Resource
    private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;

    /**
     * Direct access to the sale header table, used for insert and updateById. The inherited
     * getById, getOne and updateById of the base service read and write the same entity type.
     */
    @Resource
    private SalePerformanceReconciliationMapper salePerformanceReconciliationMapper;

    /**
     * Holds the charge lines of sale statements by head id. It also checks charges before
     * publishing and turns them into invoice details in billing.
     */
    @Resource
    private SaleRecChargeService saleRecChargeService;

    /**
     * Sale invoices of a statement. They are deleted by head id and re-inserted in a batch on
     * every saveInvoice, and deleted with the other details in deleteDetail.
     */
    @Resource
    private SaleInvoiceMapper saleInvoiceMapper;

    /**
     * Purchase-side invoices, cleared and rebuilt from the sale invoices in sendInvoice under the
     * purchase copy's id.
     */
    @Resource
    private PurchaseInvoiceMapper purchaseInvoiceMapper;

    /**
     * Purchase-side statement copies. Each one is read and written with the sale header's
     * relationId as its primary key.
     */
    @Resource
    private PurchasePerformanceReconciliationMapper purchasePerformanceReconciliationMapper;

    /**
     * Batch-inserts the purchase copies of charge lines when details are mirrored at publish.
     */
    @Resource
    private PurchaseRecChargeMapper purchaseRecChargeMapper;

    /**
     * Sale deduction records that charge lines point to through businessId. Their deductStatus and
     * reconciliationNumber are set when a charge joins a statement and cleared when it leaves.
     */
    @Autowired
    private SaleDeductCostService saleDeductCostService;

    /**
     * Purchase promise records reached through a sale promise's relationId. They receive the same
     * reconciliation status and number as the sale record.
     */
    @Resource
    private PurchaseContractPromiseLocalRpcService purchaseContractPromiseLocalRpcService;

    /**
     * Purchase acceptance records reached through a sale acceptance's relationId. They receive the
     * same cost status and number as the sale record.
     */
    @Resource
    private PurchaseContractAcceptanceLocalRpcService purchaseContractAcceptanceLocalRpcService;

    /**
     * Source sale promises. They are listed for extraction, checked for holders by promise number
     * and item, updated when lines occupy or release them, and queried per item for invoice
     * quantities.
     */
    @Resource
    private SaleContractPromiseLocalRpcService saleContractPromiseLocalRpcService;

    /**
     * Source sale acceptances. They are listed for extraction, checked for holders by acceptance
     * number, and updated when lines occupy or release them.
     */
    @Resource
    private SaleContractAcceptanceLocalRpcService saleContractAcceptanceLocalRpcService;

    /**
     * Supplies the candidate pre-payment write-off lines in extractReconciliation, filtered by the
     * query fields copied from the VO.
     */
    @Autowired
    private SalePaymentApplyItemService salePaymentApplyItemService;

    /**
     * Purchase-side deduction records, reached through a sale deduction record's relationId and
     * given the same status as that record.
     */
    @Autowired
    private PurchaseDeductCostService purchaseDeductCostService;

    /**
     * Promise lines stored per statement, selected and deleted by head id. It also validates
     * promises before publish.
     */
    @Autowired
    private SaleRecContractPromiseService saleRecContractPromiseService;

    /**
     * Acceptance lines stored per statement, selected and deleted by head id. It also validates
     * acceptances before publish.
     */
    @Autowired
    private SaleRecContractAcceptanceService saleRecContractAcceptanceService;

    /**
     * Write-off lines stored per statement. They are saved in batches of 2000 and selected or
     * deleted by head id.
     */
    @Autowired
    private SalePrePaymentWriteOffReconciliationService salePrePaymentWriteOffReconciliationService;

    /**
     * Used here to clear the detail tables of a purchase copy before handleDetail rebuilds them.
     */
    @Autowired
    private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;

    /**
     * Reserves pre-payment amounts for the write-off lines when a statement is published, and
     * releases them when the seller refuses it.
     */
    @Autowired
    private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;

    @Lazy
    @Resource
    private ElsTaxRpcService elsTaxRpcService;

    /**
     * Batch-inserts the purchase copies of promise lines at publish.
     */
    @Resource
    private PurchaseRecContractPromiseMapper purchaseRecContractPromiseMapper;

    /**
     * Batch-inserts the purchase copies of acceptance lines at publish.
     */
    @Resource
    private PurchaseRecContractAcceptanceMapper purchaseRecContractAcceptanceMapper;

    /**
     * Batch-inserts the purchase copies of pre-payment write-off lines at publish.
     */
    @Resource
    private PurchasePrePaymentWriteOffReconciliationMapper purchasePrePaymentWriteOffReconciliationMapper;

    /**
     * Lists the purchase and sale billing profiles returned with a statement's details.
     */
    @Autowired
    private FinanceEnterpriseOutinvoiceService financeEnterpriseOutinvoiceService;

    /**
     * Builds the sale invoice from the detail lines, billing profiles and invoice template
     * assembled in billing.
     */
    @Autowired
    private SaleInvoiceService saleInvoiceService;

    /**
     * Contract items matched by contract number and material number. They give promise invoice
     * lines their price and unit.
     */
    @Resource
    private SaleContractItemLocalRpcService saleContractItemLocalRpcService;

    /**
     * Maps promise materials and acceptance projects to tax category codes for invoice lines.
     */
    @Autowired
    private PurchaseFinanceTaxCodeService purchaseFinanceTaxCodeService;

    /**
     * Supplies the service.address setting, used as the base of the statement link stored in
     * fbk18.
     */
    @Autowired
    private StaticConfig staticConfig;

    /**
     * Creates a statement from one submission, in a fixed order. buildReconciliation sets the
     * number and defaults, and the insert produces the id. insertData then attaches every detail
     * list to that id and occupies the source records. Last, calculateMoney totals the same lists
     * and writes them onto the row. This path keeps all currencies on one header and does not call
     * checkSettlementAmount. updateMain and publish do the per-currency split and the amount
     * check.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SalePerformanceReconciliation salePerformanceReconciliation, SalePerformanceReconciliationVO vo) {
        // Runs before the insert, so the first row written already carries its number, relation
        // id, names, statuses and due date.
        buildReconciliation(salePerformanceReconciliation);
        // The id read by insertData and calculateMoney comes from this insert.
        salePerformanceReconciliationMapper.insert(salePerformanceReconciliation);
        // The line objects in vo are changed in place: they get the head id, item numbers,
        // accounts and, once saved, their new ids.
        insertData(salePerformanceReconciliation, vo);
        // 计算相关金额
        calculateMoney(salePerformanceReconciliation, vo);
        // The log is keyed by relationId, the value the purchase copy later uses as its own id, so
        // sale and purchase events share one key.
        invokeBaseRpcService.addStatusLog(salePerformanceReconciliation.getRelationId(), ReconciliationStatusEmun.NEW.getValue(), "salePerformanceReconciliation", "inster");
    }

    /**
     * Replaces all detail rows of a header with the VO's lists. deleteDetail runs first, so
     * calling this again for the same header does not duplicate lines, but it also removes the
     * header's invoices. Each insert helper returns at once on an empty list. Otherwise it writes
     * the head id, number and item numbers into the line objects before saving them, so the
     * caller's VO afterwards holds the saved lines.
     */
    private void insertData(SalePerformanceReconciliation salePerformanceReconciliation, SalePerformanceReconciliationVO vo) {
        // 清除子表数据
        deleteDetail(salePerformanceReconciliation.getId());
        List<SaleRecCharge> saleRecChargeList = vo.getRecChargeList();
        List<SaleRecContractPromise> saleRecContractPromiseList = vo.getRecContractPromiseList();
        List<SaleRecContractAcceptance> saleRecContractAcceptanceList = vo.getRecContractAcceptanceList();
        List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOffList = vo.getPrePaymentWriteOffList();

        insertContractPromise(salePerformanceReconciliation, saleRecContractPromiseList);
        // 销售合同验收单明细
        insertContractAcceptance(salePerformanceReconciliation, saleRecContractAcceptanceList);
        // 销售扣费明细关联
        insertDeductCost(salePerformanceReconciliation, saleRecChargeList);
        // 预付款核销明细
        insertPrePaymentWriteOff(salePerformanceReconciliation, prePaymentWriteOffList);
    }

    /**
     * Splits one submitted statement into one statement per currency. The first currency reuses
     * the row passed in, which keeps its id and number. Each further currency gets a new head with
     * a fresh number, no id and no relation id. For example, lines in two currencies leave the
     * original row holding the first currency's lines and add one new statement for the second.
     */
    private void generateReconciliation(SalePerformanceReconciliation reconciliation, SalePerformanceReconciliationVO vo) {
        // False until the first currency with lines has been written onto the incoming row; after
        // that every further currency goes to a new head.
        boolean flag = false;
        // The promise and acceptance lists must be non-null, since both are streamed below before
        // any null check.
        List<SaleRecContractPromise> contractPromiseList = vo.getRecContractPromiseList();
        List<SaleRecContractAcceptance> contractAcceptanceList = vo.getRecContractAcceptanceList();
        List<SaleRecCharge> chargeList = vo.getRecChargeList();
        List<SalePrePaymentWriteOffReconciliation> writeOffList = vo.getPrePaymentWriteOffList();
        // Only promise and acceptance currencies open a statement. A currency found only on
        // charges or write-offs is never added.
        Set<String> currencySet = new HashSet<>();
        // Promise and acceptance lines with a blank currency are dropped here.
        Set<String> promiseCurrencySet = contractPromiseList.stream().filter(items -> !StringUtils.isEmpty(items.getCurrency()))
                .map(SaleRecContractPromise::getCurrency).collect(Collectors.toSet());
        Set<String> acceptanceCurrencySet = contractAcceptanceList.stream().filter(items -> !StringUtils.isEmpty(items.getCurrency()))
                .map(SaleRecContractAcceptance::getCurrency).collect(Collectors.toSet());
        currencySet.addAll(promiseCurrencySet);
        currencySet.addAll(acceptanceCurrencySet);
        // A statement needs at least one currency from its promise or acceptance lines, otherwise
        // generation stops.
        if (CollectionUtils.isEmpty(currencySet)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_IetbLKmneIZtSneOltlqLV_76c274e8", "对账单生成失败,合同履约单或合同验收单 币别为空"));
        }
        // HashSet order is unspecified. With two currencies, either one may land on the incoming
        // row and the other on a new header.
        for (String currency : currencySet) {
            // The header tax code is set only when exactly one tax code is found and the
            // acceptance and charge lines agree with it. Any disagreement leaves the header's tax
            // code and tax rate as they were.
            boolean taxCodeFlag = true;
            // The empty string means no agreed code yet. It stays empty unless the promise lines
            // share exactly one non-blank code.
            String taxCode = "";
            List<SaleRecContractPromise> promises = new ArrayList<>();
            if (!CollectionUtils.isEmpty(contractPromiseList)) {
                // Lines with a blank currency match no currency here, so they are left out of
                // every statement produced.
                promises = contractPromiseList.stream().
                        filter(item -> currency.equals(item.getCurrency())).collect(Collectors.toList());
                // The tax code set is built from all promise lines, not only those in the current
                // currency.
                Set<String> taxCodes = contractPromiseList.stream().
                        filter(item -> !StringUtils.isEmpty(item.getTaxCode())).
                        map(SaleRecContractPromise::getTaxCode).collect(Collectors.toSet());
                // Example: promise codes {A} keep the flag and make A the candidate. {A, B}, or
                // codes that are all blank, clear the flag for this currency.
                if (CollectionUtils.isEmpty(taxCodes) || taxCodes.size() != 1) {
                    taxCodeFlag = false;
                } else {
                    Optional<String> taxCodeOption = taxCodes.stream().findFirst();
                    taxCode = taxCodeOption.get();
                }
            }
            List<SaleRecContractAcceptance> acceptances = new ArrayList<>();
            if (!CollectionUtils.isEmpty(contractAcceptanceList)) {
                acceptances = contractAcceptanceList.stream().
                        filter(item -> currency.equals(item.getCurrency())).collect(Collectors.toList());
                // For acceptances, the set must hold exactly one code and it must equal the
                // promise code. With no promise lines, taxCode is an empty string, so acceptances
                // alone do not pass this check.
                Set<String> taxCodes = contractAcceptanceList.stream().map(SaleRecContractAcceptance::getTaxCode).collect(Collectors.toSet());
                // Example: with candidate A, acceptance codes {A} pass, while {A, B} or {B} clear
                // the flag. This set is not filtered, so a line without a code adds null and fails
                // the check.
                if (CollectionUtils.isEmpty(taxCodes) || taxCodes.size() != 1 || !taxCodes.contains(taxCode)) {
                    taxCodeFlag = false;
                }
            }
            // A currency that only appears on charge or write-off lines gets no statement of its
            // own. Those lines are skipped for it.
            if (CollectionUtils.isEmpty(promises) && CollectionUtils.isEmpty(acceptances)) {
                continue;
            }
            List<SaleRecCharge> charges = new ArrayList<>();
            if (!CollectionUtils.isEmpty(chargeList)) {
                charges = chargeList.stream().
                        filter(item -> currency.equals(item.getCurrency())).collect(Collectors.toList());
                // Only the charges of this currency are checked against the tax code.
                Set<String> taxCodes = charges.stream().map(SaleRecCharge::getTaxCode).collect(Collectors.toSet());
                // If chargeList has lines but none in this currency, the set is empty and the flag
                // is cleared. If chargeList is empty, charges do not affect the flag.
                if (CollectionUtils.isEmpty(taxCodes) || taxCodes.size() != 1 || !taxCodes.contains(taxCode)) {
                    taxCodeFlag = false;
                }
            }
            // Write-offs are only grouped by currency and take no part in the tax code check.
            List<SalePrePaymentWriteOffReconciliation> writeOffs = new ArrayList<>();
            if (!CollectionUtils.isEmpty(writeOffList)) {
                writeOffs = writeOffList.stream().
                        filter(item -> currency.equals(item.getCurrency())).collect(Collectors.toList());
            }
            // 赋值币别
            reconciliation.setCurrency(currency);
            // When the flag is false, the tax code and rate already on the header stay, including
            // ones written for an earlier currency in this loop.
            if (taxCodeFlag) {
                reconciliation.setTaxCode(taxCode);
                setTaxRate(reconciliation, taxCode);
            }
            // Later currencies take a copy of the original header. The id and relation id are
            // cleared so that the insert creates a separate row and does not collide with the
            // first statement or its purchase-side counterpart.
            if (flag) {
                SalePerformanceReconciliation saleReconciliation = new SalePerformanceReconciliation();
                // Spring BeanUtils copies readable properties by name and shares object
                // references. The copy starts with the original's number, statuses, dates and
                // totals until they are replaced below.
                BeanUtils.copyProperties(reconciliation, saleReconciliation);
                saleReconciliation.setId(null);
                saleReconciliation.setRelationId(null);
                // Each further currency draws its own number from the same sequence, using the
                // original header's bus account.
                String reconciliationNumber =
                        invokeBaseRpcService.getNextCode("salePerformanceReconciliation", saleReconciliation, reconciliation.getBusAccount());
                saleReconciliation.setReconciliationNumber(reconciliationNumber);
                // The VO holds only this currency's slices. The line objects are the submitted
                // ones, and insertData gives them this header's id.
                SalePerformanceReconciliationVO reconciliationVO = new SalePerformanceReconciliationVO(promises, acceptances, charges, writeOffs);
                // Amounts are computed before the insert so the settlement check runs on this
                // currency's totals and a failing currency stops before any row is written.
                calculateMoney(saleReconciliation, reconciliationVO);
                // 应付款项必须大于0
                this.checkSettlementAmount(saleReconciliation);
                // The entity already carries the totals from calculateMoney, so the inserted row
                // has them too.
                salePerformanceReconciliationMapper.insert(saleReconciliation);
                // 保存明细
                insertData(saleReconciliation, reconciliationVO);
                // Saved again after the details because calculateMoney has already run an update
                // against the not-yet-inserted entity.
                salePerformanceReconciliationMapper.updateById(saleReconciliation);
            } else {
                flag = true;
                SalePerformanceReconciliationVO reconciliationVO = new SalePerformanceReconciliationVO(promises, acceptances, charges, writeOffs);
                // 计算相关金额
                calculateMoney(reconciliation, reconciliationVO);
                // 应付款项必须大于0
                this.checkSettlementAmount(reconciliation);
                // The header is updated before insertData, and insertData deletes any existing
                // detail rows for this id before inserting the new ones.
                salePerformanceReconciliationMapper.updateById(reconciliation);
                insertData(reconciliation, reconciliationVO);
            }
        }
    }

    /***
     * 校验本期应付款，不满足条件时不允许生成对账单
     * @param saleReconciliation
     */
    private void checkSettlementAmount(SalePerformanceReconciliation saleReconciliation) {
        // With saveForZero set to "1", a closing amount of exactly 0 is accepted and only a
        // negative amount is rejected. Otherwise the amount must be strictly positive:
        // compareTo(...) < 1 rejects both 0 and negative values. ClosingAmount must already be
        // computed here, since a null value throws.
        if("1".equals(saleReconciliation.getSaveForZero())){
            // 允许为0：应付金额小于0时不允许创建对账单
            if (saleReconciliation.getClosingAmount().compareTo(new BigDecimal(0)) < 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_dBHfEU0xiTcIIet_be49e2d6","应付金额等于0，不允许创建对账单"));
            }
        } else {
            // 应付金额必须大于0
            if (saleReconciliation.getClosingAmount().compareTo(new BigDecimal(0)) < 1) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_dBHfXUEU0xiTcIIet_5c5ad4b5","应付金额小于等于0，不允许创建对账单"));
            }
        }
    }

    /**
     * Looks up the rate for the given tax code in the header's own account and takes the first
     * match.
     */
    private void setTaxRate(SalePerformanceReconciliation reconciliation, String taxCode) {
        // Only a header that already carries a tax rate is updated. A null rate stays null.
        if (reconciliation.getTaxRate() == null) {
            return;
        }
        // The lookup uses the header's elsAccount together with the code. An empty result leaves
        // the existing rate.
        List<ElsTaxDTO> taxs = elsTaxRpcService.findList(reconciliation.getElsAccount(), taxCode);
        if (CollectionUtils.isEmpty(taxs)) {
            return;
        }
        Optional<ElsTaxDTO> taxOptional = taxs.stream().findFirst();
        if (taxOptional.isPresent()) {
            ElsTaxDTO elsTaxDTO = taxOptional.get();
            reconciliation.setTaxRate(elsTaxDTO.getTaxRate());
        }
    }

    /**
     * Numbers write-off lines 1..n in list order and binds them to the header, then saves them in
     * batches of 2000.
     */
    private void insertPrePaymentWriteOff(SalePerformanceReconciliation salePerformanceReconciliation, List<SalePrePaymentWriteOffReconciliation> writeOffList) {
        if (CollectionUtils.isEmpty(writeOffList)) {
            return;
        }
        // Item numbers start at 1 on every call, so each statement numbers its own lines from 1.
        int itemNumber = 1;
        for (SalePrePaymentWriteOffReconciliation writeOff : writeOffList) {
            writeOff.setHeadId(salePerformanceReconciliation.getId());
            SysUtil.setSysParam(writeOff, salePerformanceReconciliation);
            writeOff.setReconciliationNumber(salePerformanceReconciliation.getReconciliationNumber());
            writeOff.setItemNumber(String.valueOf(itemNumber));
            // Both bus account and partner account are set to the header's partner account.
            writeOff.setBusAccount(salePerformanceReconciliation.getToElsAccount());
            writeOff.setToElsAccount(salePerformanceReconciliation.getToElsAccount());
            itemNumber++;
        }
        if (!CollectionUtils.isEmpty(writeOffList)) {
            // Write-off lines keep whatever id they arrive with, while the promise, acceptance and
            // charge helpers clear it first.
            salePrePaymentWriteOffReconciliationService.saveBatch(writeOffList, 2000);
        }
    }

    /**
     * Derives all header totals from the detail lists and writes the header through updateById.
     * When a list is empty, its header field is set to zero, matching the zero used in the sums.
     * Worked example: promises 1000, acceptances 500, ticket-deduction charges 100,
     * account-deduction charges 50, write-offs 300. Should-invoice is 1000 + 500 - 100 = 1400,
     * closing is 1400 - 50 = 1350, settlement is 1350 - 300 = 1050, and the remaining unpaid
     * amount starts equal to settlement.
     */
    public void calculateMoney(SalePerformanceReconciliation reconciliation, SalePerformanceReconciliationVO vo) {
        List<SaleRecContractPromise> saleRecContractPromiseList = vo.getRecContractPromiseList();
        List<SaleRecContractAcceptance> saleRecContractAcceptanceList = vo.getRecContractAcceptanceList();
        List<SaleRecCharge> charges = vo.getRecChargeList();
        List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOffList = vo.getPrePaymentWriteOffList();
        BigDecimal performanceIncludeTaxAmount = BigDecimal.ZERO;
        // 履约金额合计:合同清单明细金额合计
        if (!CollectionUtils.isEmpty(saleRecContractPromiseList)) {
            // Null promise amounts are skipped rather than treated as an error.
            performanceIncludeTaxAmount = saleRecContractPromiseList.parallelStream().filter(item -> item.getAmount() != null)
                    .map(SaleRecContractPromise::getAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        reconciliation.setPerformanceIncludeTaxAmount(performanceIncludeTaxAmount);
        BigDecimal acceptanceIncludeTaxAmount = BigDecimal.ZERO;
        // 验收金额合计:合同验收单含税金额合计
        if (!CollectionUtils.isEmpty(saleRecContractAcceptanceList)) {
            // Acceptance lines add their taxAmount, which holds the tax-included value; netAmount
            // is not used for the header. The parallel streams give the same sums as sequential
            // ones, because BigDecimal addition is exact and ZERO is its identity.
            acceptanceIncludeTaxAmount = saleRecContractAcceptanceList.parallelStream()
                    .filter(item -> item.getTaxAmount() != null).map(SaleRecContractAcceptance::getTaxAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        reconciliation.setAcceptanceIncludeTaxAmount(acceptanceIncludeTaxAmount);

        BigDecimal chargeTotalAmount = BigDecimal.ZERO;
        BigDecimal chargeAmount = BigDecimal.ZERO;
        BigDecimal buckleTicketsAmount = BigDecimal.ZERO;
        // 扣费金额合计(总金额)
        if (!CollectionUtils.isEmpty(charges)) {
            for (SaleRecCharge saleRecCharge : charges) {
                // Every charge line must have a non-null total amount, because this loop adds it
                // without a null filter. Charges of any type count toward the grand total, while
                // only the two deduction types feed the sums below.
                chargeTotalAmount = chargeTotalAmount.add(saleRecCharge.getTotalAmount());
                // Example: charges of 100 (ticket deduction), 50 (account deduction) and 30 of
                // another type. They give a total of 180, a charge amount of 50 and a ticket
                // amount of 100. The 30 moves none of the amounts that follow.
                if (DeductCostTypeEnum.ACCOUNT_DEDUCTION.getValue().equals(saleRecCharge.getDeductionType())) {
                    // 合同扣款合计:合同扣款总金额（扣款类型：“费用扣账”）总金额
                    chargeAmount = chargeAmount.add(saleRecCharge.getTotalAmount());
                }
                if (DeductCostTypeEnum.TICKET_DEDUCTION.getValue().equals(saleRecCharge.getDeductionType())) {
                    // 扣减开票金额合计=扣票类型的扣费金额总和
                    buckleTicketsAmount = buckleTicketsAmount.add(saleRecCharge.getTotalAmount());
                }
            }
        }
        reconciliation.setChargeTotalAmount(chargeTotalAmount);
        reconciliation.setChargeAmount(chargeAmount);
        reconciliation.setBuckleTicketsAmount(buckleTicketsAmount);

        // 应开票金额=履约总金额+验收总额-扣减开票金额合计
        BigDecimal shouldInvoiceAmount = performanceIncludeTaxAmount.add(acceptanceIncludeTaxAmount).subtract(buckleTicketsAmount);
        reconciliation.setShouldInvoiceAmount(shouldInvoiceAmount);
        // 本期应付款=应开票金额-费用扣款
        BigDecimal closingAmount = shouldInvoiceAmount.subtract(chargeAmount);
        // Account deductions lower the closing amount but not the invoice amount. Ticket
        // deductions have already lowered the invoice amount above.
        reconciliation.setClosingAmount(closingAmount);

        BigDecimal writtenOffAmount = BigDecimal.ZERO;
        if (!CollectionUtils.isEmpty(prePaymentWriteOffList)) {
            writtenOffAmount = prePaymentWriteOffList.parallelStream().filter(item -> item.getThisWriteOffAmount() != null)
                    .map(SalePrePaymentWriteOffReconciliation::getThisWriteOffAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        // Null write-off amounts are skipped, like null promise and acceptance amounts.
        reconciliation.setWrittenOffAmount(writtenOffAmount);
        // 结算账款=本期应付款-预付款扣款(预付核销金额总和)
        BigDecimal settlementAmount = closingAmount.subtract(writtenOffAmount);
        reconciliation.setSettlementAmount(settlementAmount);
        // The unpaid balance starts at the full settlement amount and is reduced by later
        // payments.
        reconciliation.setRemainingUnPaidAmount(settlementAmount);
        // Every call writes the header row, so calculateMoney is not a pure computation. Callers
        // pass the entity they mean to save.
        salePerformanceReconciliationMapper.updateById(reconciliation);
    }

    /**
     * Records the charge lines on this statement and marks both the sale-side and the linked
     * purchase-side deduction records as taken ("1") under this statement number.
     */
    private void insertDeductCost(SalePerformanceReconciliation saleReconciliation, List<SaleRecCharge> saleRecChargeList) {
        if (CollectionUtils.isEmpty(saleRecChargeList)) {
            return;
        }
        int itemNumber = 1;
        List<PurchaseDeductCost> deductCosts = new ArrayList<>();
        List<SaleDeductCost> saleDeductCosts = new ArrayList<>();
        for (SaleRecCharge entity : saleRecChargeList) {
            entity.setHeadId(saleReconciliation.getId());
            // The id is cleared so each save inserts new rows even when the lines came from an
            // earlier saved statement.
            entity.setId(null);
            SysUtil.setSysParam(entity, saleReconciliation);
            entity.setReconciliationNumber(saleReconciliation.getReconciliationNumber());
            entity.setItemNumber(String.valueOf(itemNumber));
            // Charge lines take the header's bus account, while promise, acceptance and write-off
            // lines take the partner account as their bus account.
            entity.setBusAccount(saleReconciliation.getBusAccount());
            // The deduction record for the business id and its purchase-side relation must both
            // exist, because neither lookup result is checked for null.
            SaleDeductCost saleDeductCost = saleDeductCostService.getById(entity.getBusinessId());
            // Status "1" with this statement's number marks the deduction as taken. cancelCharges
            // writes "0" and a null number back.
            saleDeductCost.setDeductStatus("1");
            saleDeductCost.setReconciliationNumber(saleReconciliation.getReconciliationNumber());
            saleDeductCosts.add(saleDeductCost);
            // The sale record's relationId is the id of its purchase-side twin, which is updated
            // the same way.
            PurchaseDeductCost deductCost = purchaseDeductCostService.getById(saleDeductCost.getRelationId());
            deductCost.setDeductStatus("1");
            deductCost.setReconciliationNumber(saleReconciliation.getReconciliationNumber());
            deductCosts.add(deductCost);
            itemNumber++;
        }
        if (!saleRecChargeList.isEmpty()) {
            saleRecChargeService.saveBatch(saleRecChargeList, 2000);
        }
        if (!deductCosts.isEmpty()) {
            // Deduction records are updated only after the charge lines are saved, and purchase
            // records go before sale records.
            purchaseDeductCostService.updateBatchById(deductCosts);
        }
        if (!saleDeductCosts.isEmpty()) {
            saleDeductCostService.updateBatchById(saleDeductCosts);
        }
    }

    /**
     * Records acceptance lines and marks the source sale acceptance and its linked purchase
     * acceptance as occupied ("1") by this statement. Sources that can't be found are skipped
     * without error.
     */
    private void insertContractAcceptance(SalePerformanceReconciliation salePerformanceReconciliation, List<SaleRecContractAcceptance> saleRecContractAcceptanceList) {
        if (CollectionUtils.isEmpty(saleRecContractAcceptanceList)) {
            return;
        }
        int itemNumber = 1;
        List<SaleContractAcceptanceDTO> saleContractAcceptanceList = new ArrayList<>();
        List<PurchaseContractAcceptanceDTO> purchaseContractAcceptanceList = new ArrayList<>();
        for (SaleRecContractAcceptance saleRecContractAcceptance : saleRecContractAcceptanceList) {
            // Clearing the id makes saveBatch insert a new row for each line, including lines read
            // back from an earlier save of this statement.
            saleRecContractAcceptance.setId(null);
            saleRecContractAcceptance.setHeadId(salePerformanceReconciliation.getId());
            SysUtil.setSysParam(saleRecContractAcceptance, salePerformanceReconciliation);
            saleRecContractAcceptance.setReconciliationNumber(salePerformanceReconciliation.getReconciliationNumber());
            saleRecContractAcceptance.setItemNumber(String.valueOf(itemNumber));
            saleRecContractAcceptance.setBusAccount(salePerformanceReconciliation.getToElsAccount());
            saleRecContractAcceptance.setToElsAccount(salePerformanceReconciliation.getToElsAccount());
            // businessId holds the source sale acceptance id, set in
            // getSaleRecContractAcceptanceList.
            SaleContractAcceptanceDTO saleContractAcceptance = saleContractAcceptanceLocalRpcService.getById(saleRecContractAcceptance.getBusinessId());
            if (saleContractAcceptance != null) {
                // For acceptances costStatus is the occupied flag, while promises use
                // reconciliationStatus for the same purpose.
                saleContractAcceptance.setCostStatus("1");
                saleContractAcceptance.setReconciliationNumber(salePerformanceReconciliation.getReconciliationNumber());
                saleContractAcceptanceList.add(saleContractAcceptance);

                // 给采购对账上的验收单置为占用
                PurchaseContractAcceptanceDTO purchaseContractAcceptance = purchaseContractAcceptanceLocalRpcService.getById(saleContractAcceptance.getRelationId());
                // A sale acceptance without a purchase twin is still occupied on the sale side.
                if (purchaseContractAcceptance != null) {
                    purchaseContractAcceptance.setCostStatus("1");
                    purchaseContractAcceptance.setReconciliationNumber(salePerformanceReconciliation.getReconciliationNumber());
                    purchaseContractAcceptanceList.add(purchaseContractAcceptance);
                }
            }
            itemNumber++;
        }
        if (!CollectionUtils.isEmpty(saleRecContractAcceptanceList)) {
            // This saveBatch uses the service's default batch size, whereas charges and write-offs
            // pass 2000.
            saleRecContractAcceptanceService.saveBatch(saleRecContractAcceptanceList);
        }
        if (!CollectionUtils.isEmpty(saleContractAcceptanceList)) {
            saleContractAcceptanceLocalRpcService.updateSaleContractAcceptanceItemListById(saleContractAcceptanceList);
        }
        if (!CollectionUtils.isEmpty(purchaseContractAcceptanceList)) {
            purchaseContractAcceptanceLocalRpcService.updatePurchaseContractAcceptanceItemListById(purchaseContractAcceptanceList);
        }
    }

    /**
     * Same as for acceptances, but for promise lines: the source sale promise and its purchase
     * counterpart get reconciliation status "1" and this statement number.
     */
    private void insertContractPromise(SalePerformanceReconciliation salePerformanceReconciliation, List<SaleRecContractPromise> saleRecContractPromiseList) {
        if (CollectionUtils.isEmpty(saleRecContractPromiseList)) {
            return;
        }
        List<SaleContractPromiseDTO> saleContractPromiseList = new ArrayList<>();
        List<PurchaseContractPromiseDTO> purchaseContractPromiseList = new ArrayList<>();
        int itemNumber = 1;
        for (SaleRecContractPromise saleRecContractPromise : saleRecContractPromiseList) {
            saleRecContractPromise.setHeadId(salePerformanceReconciliation.getId());
            saleRecContractPromise.setId(null);
            SysUtil.setSysParam(saleRecContractPromise, salePerformanceReconciliation);
            saleRecContractPromise.setReconciliationNumber(salePerformanceReconciliation.getReconciliationNumber());
            saleRecContractPromise.setItemNumber(String.valueOf(itemNumber));
            saleRecContractPromise.setBusAccount(salePerformanceReconciliation.getToElsAccount());
            saleRecContractPromise.setToElsAccount(salePerformanceReconciliation.getToElsAccount());
            // businessId holds the source sale promise id, set in getSaleRecContractPromiseList.
            SaleContractPromiseDTO saleContractPromise = saleContractPromiseLocalRpcService.getById(saleRecContractPromise.getBusinessId());
            if (saleContractPromise != null) {
                saleContractPromise.setReconciliationStatus("1");
                saleContractPromise.setReconciliationNumber(salePerformanceReconciliation.getReconciliationNumber());
                saleContractPromiseList.add(saleContractPromise);

                // 给采购对账上的履约单置为占用
                PurchaseContractPromiseDTO purchaseContractPromise = purchaseContractPromiseLocalRpcService.getById(saleContractPromise.getRelationId());
                if (purchaseContractPromise != null) {
                    purchaseContractPromise.setReconciliationStatus("1");
                    purchaseContractPromise.setReconciliationNumber(salePerformanceReconciliation.getReconciliationNumber());
                    purchaseContractPromiseList.add(purchaseContractPromise);
                }
            }
            itemNumber++;
        }
        if (!CollectionUtils.isEmpty(saleRecContractPromiseList)) {
            // Lines are saved before the sources are updated, so the batch insert gives the lines
            // their ids first.
            saleRecContractPromiseService.saveBatch(saleRecContractPromiseList);
        }
        if (!CollectionUtils.isEmpty(saleContractPromiseList)) {
            saleContractPromiseLocalRpcService.updateSaleContractPromiseItemListById(saleContractPromiseList);
        }
        if (!CollectionUtils.isEmpty(purchaseContractPromiseList)) {
            purchaseContractPromiseLocalRpcService.updatePurchaseContractPromiseItemListById(purchaseContractPromiseList);
        }
    }

    /**
     * Removes every child table of the sale statement, including invoices. It does not reset the
     * occupied status of the source documents; the cancel* methods do that.
     */
    private void deleteDetail(String id) {
        // Called with the header id. The purchase copy's details are cleared separately in
        // handleDetail.
        saleRecContractPromiseService.deleteByMainId(id);
        saleRecContractAcceptanceService.deleteByMainId(id);
        saleRecChargeService.deleteByMainId(id);
        salePrePaymentWriteOffReconciliationService.deleteByMainId(id);
        saleInvoiceMapper.deleteByMainId(id);
    }

    /**
     * Fills header defaults before the first insert. The number is generated with the bus account
     * as submitted, and only after that is the bus account replaced by the partner account.
     */
    private void buildReconciliation(SalePerformanceReconciliation salePerformanceReconciliation) {
        String reconciliationNumber =
                invokeBaseRpcService.getNextCode("salePerformanceReconciliation", salePerformanceReconciliation, salePerformanceReconciliation.getBusAccount());
        salePerformanceReconciliation.setReconciliationNumber(reconciliationNumber);
        salePerformanceReconciliation.setBusAccount(salePerformanceReconciliation.getToElsAccount());
        // A template that cannot be found leaves the submitted template fields unchanged.
        TemplateHeadDTO templateHead = templateHeadService.getById(salePerformanceReconciliation.getTemplateNumber());
        if (templateHead != null) {
            salePerformanceReconciliation.setTemplateName(templateHead.getTemplateName());
            salePerformanceReconciliation.setTemplateNumber(templateHead.getTemplateNumber());
            salePerformanceReconciliation.setTemplateVersion(String.valueOf(templateHead.getTemplateVersion()));
            salePerformanceReconciliation.setTemplateAccount(templateHead.getElsAccount());
        }
        // The creating account is the current tenant, and that tenant's enterprise name is used as
        // the supplier name.
        salePerformanceReconciliation.setCreateAccount(TenantContext.getTenant());
        // A new statement starts unsent, not invoiced and not cancelled, with both the sale
        // confirmation status and the bill status at NEW.
        salePerformanceReconciliation.setSaleRecAffirmStatus(SaleStatusEmun.NEW.getValue());
        salePerformanceReconciliation.setSaleRecSendStatus("0");
        salePerformanceReconciliation.setInvoiced("0");
        salePerformanceReconciliation.setStatus(ReconciliationBillStatusEnum.NEW.getValue());
        salePerformanceReconciliation.setCancellation("0");
        // Supplier name comes from the tenant creating the statement and purchaser name from
        // toElsAccount. A missing enterprise leaves the submitted name.
        ElsEnterpriseInfoDTO enterpriseInfo = elsEnterpriseInfoRpcService.getByElsAccount(TenantContext.getTenant());
        if (enterpriseInfo != null) {
            salePerformanceReconciliation.setSupplierName(enterpriseInfo.getName());
        }
        enterpriseInfo = elsEnterpriseInfoRpcService.getByElsAccount(salePerformanceReconciliation.getToElsAccount());
        if (enterpriseInfo != null) {
            salePerformanceReconciliation.setPurchaseName(enterpriseInfo.getName());
        }
        // The relation id is generated up front. At publish it becomes the primary key of the
        // purchase-side copy.
        salePerformanceReconciliation.setRelationId(IdWorker.getIdStr());
        salePerformanceReconciliation.setToElsAccount(salePerformanceReconciliation.getToElsAccount());
        // The due date depends only on payCycle and the benchmark date, so it can be computed
        // last.
        this.handlePaymentExpireDate(salePerformanceReconciliation);
    }

    /**
     * The due date is the benchmark date plus payCycle days. For example, a benchmark of the 1st
     * with payCycle "30" gives the 31st. A zero or negative cycle leaves the date unset. A
     * non-numeric payCycle throws NumberFormatException.
     */
    private void handlePaymentExpireDate(SalePerformanceReconciliation salePerformanceReconciliation) {
        // No due date is computed without both a cycle and a benchmark date, and any existing
        // paymentExpiredate then stays as it is.
        if (StringUtils.isEmpty(salePerformanceReconciliation.getPayCycle()) || salePerformanceReconciliation.getPaymentBenchmarkDate() == null) {
            return;
        }
        // A padded value such as " 30" is not empty, yet it still makes Integer.valueOf throw.
        Integer payCycle = Integer.valueOf(salePerformanceReconciliation.getPayCycle());
        if (payCycle > 0) {
            DateTime paymentExpireDate = DateUtil.offsetDay(salePerformanceReconciliation.getPaymentBenchmarkDate(), payCycle);
            salePerformanceReconciliation.setPaymentExpiredate(paymentExpireDate);
        }
    }

    /**
     * 更新销售履约对账单及明细
     *
     * @param salePerformanceReconciliation
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> updateMain(SalePerformanceReconciliation salePerformanceReconciliation, SalePerformanceReconciliationVO vo) {
        // Loaded by id only to check the stored status. The submitted entity is what gets saved.
        SalePerformanceReconciliation dbReconciliation = getById(salePerformanceReconciliation.getId());
        // Editing is allowed only while the stored row is new or has been refused by the
        // purchaser. A missing row passes this check.
        if (dbReconciliation != null && !ReconciliationBillStatusEnum.PURCHASDE_REFUSED.getValue().equals(dbReconciliation.getStatus()) &&
                !ReconciliationBillStatusEnum.NEW.getValue().equals(dbReconciliation.getStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        // The three checks below run before anything is released or deleted. A line held by
        // another statement therefore stops the update with this statement unchanged.
        List<SaleRecContractPromise> saleRecContractPromiseList = vo.getRecContractPromiseList();
        List<SaleRecContractAcceptance> saleRecContractAcceptanceList = vo.getRecContractAcceptanceList();
        List<SaleRecCharge> saleRecChargeList = vo.getRecChargeList();
        List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffReconciliationList = vo.getPrePaymentWriteOffList();
        // 校验
        checkPromise(salePerformanceReconciliation, saleRecContractPromiseList);
        checkAcceptance(salePerformanceReconciliation, saleRecContractAcceptanceList);
        checkRecCharge(salePerformanceReconciliation, saleRecChargeList);
        // 判断明细是否为空
        if (CollectionUtils.isEmpty(saleRecChargeList)) {
            // cancelCharges reads the stored charge lines to find their sources, so it runs before
            // deleteByMainId removes those lines.
            cancelCharges(salePerformanceReconciliation.getId(), null);
            saleRecChargeService.deleteByMainId(salePerformanceReconciliation.getId());
        }

        if (CollectionUtils.isEmpty(salePrePaymentWriteOffReconciliationList)) {
            // Stored write-offs are deleted without releasing anything. Reserved pre-payment
            // amounts are handled at publish and at refusal instead.
            salePrePaymentWriteOffReconciliationService.deleteByMainId(salePerformanceReconciliation.getId());
        }

        if (CollectionUtils.isEmpty(saleRecContractPromiseList)) {
            cancelContractPromise(salePerformanceReconciliation.getId(), null);
            saleRecContractPromiseService.deleteByMainId(salePerformanceReconciliation.getId());
        }
        if (CollectionUtils.isEmpty(saleRecContractAcceptanceList)) {
            cancelContractAcceptance(salePerformanceReconciliation.getId(), null);
            saleRecContractAcceptanceService.deleteByMainId(salePerformanceReconciliation.getId());
        }

        // When any promise or acceptance lines are present, all previous occupations are released
        // and the statement is rebuilt per currency. That path runs its own amount checks and
        // returns early.
        if (!CollectionUtils.isEmpty(saleRecContractPromiseList) || !CollectionUtils.isEmpty(saleRecContractAcceptanceList)) {
            // The releases read the stored lines, which insertData inside generateReconciliation
            // then deletes and rewrites. The new lines occupy their sources again, so a source
            // kept in the edit ends up occupied.
            cancelContractPromise(salePerformanceReconciliation.getId(), null);
            cancelContractAcceptance(salePerformanceReconciliation.getId(), null);
            cancelCharges(salePerformanceReconciliation.getId(), null);
            // The due date is recalculated before the split, so every per-currency copy inherits
            // it.
            this.handlePaymentExpireDate(salePerformanceReconciliation);
            generateReconciliation(salePerformanceReconciliation, vo);
            return Result.ok();
        }

        // 重新计算各项金额(编辑)
        calculateMoney(salePerformanceReconciliation, vo);

        // 应付款项必须大于0
        this.checkSettlementAmount(salePerformanceReconciliation);
        // On this path the submission has no promise or acceptance lines. The totals come from the
        // submitted charges and write-offs, and no detail rows are written here.
        salePerformanceReconciliationMapper.updateById(salePerformanceReconciliation);
        return Result.ok();
    }


    /**
     * 校验：合同验收单是否已被其他对账单对账
     *
     * @param reconciliation
     * @param saleRecContractAcceptanceList
     */
    private void checkAcceptance(SalePerformanceReconciliation reconciliation, List<SaleRecContractAcceptance> saleRecContractAcceptanceList) {
        if (CollUtil.isEmpty(saleRecContractAcceptanceList)) {
            return;
        }
        // Acceptances are matched by their acceptance number value, not by id.
        Set<String> reconciliationNumbers = saleRecContractAcceptanceList.stream().map(SaleRecContractAcceptance::getAcceptanceNumbers).collect(Collectors.toSet());
        // Request keys are acceptance numbers, not ids, and the returned records are matched back
        // by the same number.
        List<SaleContractAcceptanceDTO> saleContractAcceptanceList = saleContractAcceptanceLocalRpcService.checkHasReconciliation(reconciliationNumbers);
        if (CollUtil.isEmpty(saleContractAcceptanceList)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        for (SaleContractAcceptanceDTO dto : saleContractAcceptanceList) {
            // If two returned records share an acceptance number, the later one's statement number
            // wins.
            map.put(dto.getAcceptanceNumbers(), dto.getReconciliationNumber());
        }

        // Distinct numbers of the statements that currently hold any requested acceptance.
        Set<String> reconciliationNumber = saleContractAcceptanceList.stream()
                .filter(item -> !StringUtils.isEmpty(item.getReconciliationNumber()))
                .map(SaleContractAcceptanceDTO::getReconciliationNumber).collect(Collectors.toSet());

        // Being occupied by this same statement is not a conflict.
        reconciliationNumber.remove(reconciliation.getReconciliationNumber());
        if (CollUtil.isEmpty(reconciliationNumber)) {
            return;
        }

        // Example: lines [X, Y], where Y is held by RN-2 and this statement is RN-1, raise the
        // error for position 2 naming RN-2. A statement without a number yet never raises here,
        // because the test needs a non-empty own number.
        for (int i = 0; i < saleRecContractAcceptanceList.size(); i++) {
            SaleRecContractAcceptance contractAcceptance = saleRecContractAcceptanceList.get(i);
            String number = map.get(contractAcceptance.getAcceptanceNumbers());
            // Reports the 1-based position of the first line held by another statement.
            boolean flag = !StringUtils.isEmpty(number) && !StringUtils.isEmpty(reconciliation.getReconciliationNumber()) && !reconciliation.getReconciliationNumber().equals(number);
            if (flag) {
                // ${0} is filled with the 1-based line position and ${1} with the holding
                // statement's number.
                throw new ELSBootException(I18nUtil.translate("i18n_alert_neOltTy0IqAvIet1IeVQG_67a3107f","合同验收单 序号${0} 已被其他对账单: ${1} 对账，请删除",new String[]{"" + (i + 1),number}));
            }
        }
    }

    /**
     * 校验：合同履约单是否已被其他对账单对账
     *
     * @param reconciliation
     * @param saleRecContractPromiseList
     */
    private void checkPromise(SalePerformanceReconciliation reconciliation, List<SaleRecContractPromise> saleRecContractPromiseList) {
        if (CollUtil.isEmpty(saleRecContractPromiseList)) {
            return;
        }
        Set<String> reconciliationNumbers = new HashSet<>();
        for (SaleRecContractPromise promise : saleRecContractPromiseList) {
            // A promise line is identified by "promiseNumber-promiseNumberItem", for example
            // "P100-2". The same key is used on the returned DTOs below.
            reconciliationNumbers.add(promise.getPromiseNumber() + "-" + promise.getPromiseNumberItem());
        }
        List<SaleContractPromiseDTO> contractPromiseDTOList = saleContractPromiseLocalRpcService.checkHasReconciliation(reconciliationNumbers);
        if (CollUtil.isEmpty(contractPromiseDTOList)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        for (SaleContractPromiseDTO dto : contractPromiseDTOList) {
            // Keys are built the same way as the request keys, so each line finds its holder
            // below.
            map.put(dto.getPromiseNumber() + "-" + dto.getPromiseNumberItem(), dto.getReconciliationNumber());
        }

        Set<String> reconciliationNumber = contractPromiseDTOList.stream()
                .filter(item -> !StringUtils.isEmpty(item.getReconciliationNumber()))
                .map(SaleContractPromiseDTO::getReconciliationNumber).collect(Collectors.toSet());

        // Unlike the acceptance and charge checks, this one stops early when no returned record
        // has a statement number, before its own number is removed.
        if (CollectionUtils.isEmpty(reconciliationNumber)) {
            return;
        }

        // Any number that contains this statement's number is treated as its own and removed, a
        // wider test than equality.
        reconciliationNumber.removeIf(number -> number.contains(reconciliation.getReconciliationNumber()));

        if (CollUtil.isEmpty(reconciliationNumber)) {
            return;
        }

        for (int i = 0; i < saleRecContractPromiseList.size(); i++) {
            SaleRecContractPromise saleRecContractPromise = saleRecContractPromiseList.get(i);
            String number = map.get(saleRecContractPromise.getPromiseNumber() + "-" + saleRecContractPromise.getPromiseNumberItem());
            boolean flag = !StringUtils.isEmpty(number) && !StringUtils.isEmpty(reconciliation.getReconciliationNumber()) && !reconciliation.getReconciliationNumber().equals(number);
            if (flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_neIZtTy0IqAvIet1IeVQG_fffa6d28","合同履约单 序号${0} 已被其他对账单: ${1} 对账，请删除",new String[]{"" + (i + 1),number}));
            }
        }
    }

    /**
     * 校验：扣款明细是否已被其他对账单对账
     *
     * @param recChargeList
     */
    private void checkRecCharge(SalePerformanceReconciliation saleReconciliation, List<SaleRecCharge> recChargeList) {
        if (CollUtil.isEmpty(recChargeList)) {
            return;
        }
        // Charges are matched by voucher number against the deduction number of the source
        // records.
        Set<String> voucherNumbers = recChargeList.stream().map(SaleRecCharge::getVoucherNumber).collect(Collectors.toSet());
        // Request keys are voucher numbers. The returned deduction records are matched back by
        // their deduction number.
        List<SaleDeductCost> saleDeductCosts = saleDeductCostService.checkHasReconciliation(voucherNumbers);

        if (CollUtil.isEmpty(saleDeductCosts)) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        // A charge line finds its holder only when its voucherNumber equals the record's
        // deductNumber.
        for (SaleDeductCost saleDeductCost : saleDeductCosts) {
            map.put(saleDeductCost.getDeductNumber(), saleDeductCost.getReconciliationNumber());
        }

        Set<String> reconciliationNumber = saleDeductCosts.stream().
                filter(item -> !StringUtils.isEmpty(item.getReconciliationNumber())).
                map(SaleDeductCost::getReconciliationNumber).collect(Collectors.toSet());

        // A charge held by this same statement is not a conflict.
        reconciliationNumber.remove(saleReconciliation.getReconciliationNumber());
        if (CollUtil.isEmpty(reconciliationNumber)) {
            return;
        }

        // Example: a second charge with voucher V2, held by RN-4 while this statement is RN-1,
        // raises the error for position 2 naming RN-4.
        for (int i = 0; i < recChargeList.size(); i++) {
            SaleRecCharge saleRecCharge = recChargeList.get(i);
            String number = map.get(saleRecCharge.getVoucherNumber());
            boolean flag = !StringUtils.isEmpty(number) && !StringUtils.isEmpty(saleReconciliation.getReconciliationNumber())
                    && !saleReconciliation.getReconciliationNumber().equals(number);
            if (flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_VVRHTy0IqAvIet1IeVQG_b8be268b","扣款明细 序号${0} 已被其他对账单: ${1} 对账，请删除",new String[]{"" + (i + 1),number}));
            }
        }
    }

    /**
     * 删除主表数据以及对应的子表
     *
     * @param id
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Releases the source documents before the detail rows are deleted, because the release
        // reads those rows to find them.
        cancelContractPromise(id, null);
        cancelContractAcceptance(id, null);
        cancelCharges(id, null);
        // deleteDetail also removes the statement's invoices.
        deleteDetail(id);
        // Only the sale header is deleted here. The purchase copy is not touched.
        salePerformanceReconciliationMapper.deleteById(id);
    }

    /**
     * Resets the sale promises referenced by this statement's promise lines, and their purchase
     * counterparts, to status "0" with no statement number. Business ids listed in existIds are
     * kept occupied.
     */
    private void cancelContractPromise(String id, List<String> existIds) {
        // Reads the stored lines by head id, so callers release the sources before deleting those
        // lines.
        List<SaleRecContractPromise> saleRecContractPromiseList = saleRecContractPromiseService.selectByMainId(id);
        if (CollectionUtils.isEmpty(saleRecContractPromiseList)) {
            return;
        }
        List<SaleContractPromiseDTO> contractPromiseList = new ArrayList<>();
        List<PurchaseContractPromiseDTO> purchaseContractPromiseList = new ArrayList<>();
        for (SaleRecContractPromise saleRecContractPromise : saleRecContractPromiseList) {
            // Every call in this class passes null for existIds, so every stored line is released.
            if (!CollectionUtils.isEmpty(existIds) && existIds.contains(saleRecContractPromise.getBusinessId())) {
                continue;
            }
            // 给销售合同新增合同履约单重置占用
            SaleContractPromiseDTO contractPromise = saleContractPromiseLocalRpcService.getById(saleRecContractPromise.getBusinessId());
            if (contractPromise != null) {
                contractPromise.setReconciliationStatus("0");
                contractPromise.setReconciliationNumber(null);
                contractPromiseList.add(contractPromise);

                // 给采购合同新增合同履约单重置占用
                String relationId = contractPromise.getRelationId();
                // A blank relation id means there is no purchase twin to release.
                if (!StringUtils.isEmpty(relationId)) {
                    PurchaseContractPromiseDTO purchaseContractPromise = purchaseContractPromiseLocalRpcService.getById(relationId);
                    if (purchaseContractPromise != null) {
                        purchaseContractPromise.setReconciliationStatus("0");
                        purchaseContractPromise.setReconciliationNumber(null);
                        purchaseContractPromiseList.add(purchaseContractPromise);
                    }
                }
            }
        }
        if (!CollectionUtils.isEmpty(contractPromiseList)) {
            saleContractPromiseLocalRpcService.updateSaleContractPromiseItemListById(contractPromiseList);
        }
        if (!CollectionUtils.isEmpty(purchaseContractPromiseList)) {
            purchaseContractPromiseLocalRpcService.updatePurchaseContractPromiseItemListById(purchaseContractPromiseList);
        }
    }

    /**
     * Acceptance counterpart of cancelContractPromise. Each stored acceptance line's source sale
     * acceptance gets costStatus "0" and no statement number. Its purchase twin gets the same when
     * the relation id is set and the record exists. Sources that no longer exist are skipped, and
     * existIds lists business ids to leave occupied.
     */
    private void cancelContractAcceptance(String id, List<String> existIds) {
        List<SaleRecContractAcceptance> saleRecContractAcceptanceList = saleRecContractAcceptanceService.selectByMainId(id);
        if (CollectionUtils.isEmpty(saleRecContractAcceptanceList)) {
            return;
        }
        List<SaleContractAcceptanceDTO> saleContractAcceptanceList = new ArrayList<>();
        List<PurchaseContractAcceptanceDTO> purchaseContractAcceptanceList = new ArrayList<>();
        for (SaleRecContractAcceptance saleRecContractAcceptance : saleRecContractAcceptanceList) {
            if (!CollectionUtils.isEmpty(existIds) && existIds.contains(saleRecContractAcceptance.getBusinessId())) {
                continue;
            }
            SaleContractAcceptanceDTO saleContractAcceptance = saleContractAcceptanceLocalRpcService.getById(saleRecContractAcceptance.getBusinessId());
            if (saleContractAcceptance != null) {
                saleContractAcceptance.setCostStatus("0");
                saleContractAcceptance.setReconciliationNumber(null);
                saleContractAcceptanceList.add(saleContractAcceptance);

                String relationId = saleContractAcceptance.getRelationId();
                if (!StringUtils.isEmpty(relationId)) {
                    PurchaseContractAcceptanceDTO purchaseContractAcceptance = purchaseContractAcceptanceLocalRpcService.getById(relationId);
                    if (purchaseContractAcceptance != null) {
                        purchaseContractAcceptance.setCostStatus("0");
                        purchaseContractAcceptance.setReconciliationNumber(null);
                        purchaseContractAcceptanceList.add(purchaseContractAcceptance);
                    }
                }
            }
        }
        if (!CollectionUtils.isEmpty(saleContractAcceptanceList)) {
            saleContractAcceptanceLocalRpcService.updateSaleContractAcceptanceItemListById(saleContractAcceptanceList);
        }
        if (!CollectionUtils.isEmpty(purchaseContractAcceptanceList)) {
            purchaseContractAcceptanceLocalRpcService.updatePurchaseContractAcceptanceItemListById(purchaseContractAcceptanceList);
        }
    }

    /**
     * Releases deduction records to status "0". Both the sale record and its purchase relation
     * must exist, because neither lookup result is checked for null.
     */
    private void cancelCharges(String id, List<String> existIds) {
        // Reads the stored charge lines by head id, so it must run before they are deleted.
        List<SaleRecCharge> charges = saleRecChargeService.selectByMainId(id);
        if (CollectionUtils.isEmpty(charges)) {
            return;
        }
        List<PurchaseDeductCost> deductCosts = new ArrayList<>();
        List<SaleDeductCost> saleDeductCosts = new ArrayList<>();
        for (SaleRecCharge charge : charges) {
            if (!CollectionUtils.isEmpty(existIds) && existIds.contains(charge.getBusinessId())) {
                continue;
            }
            SaleDeductCost saleDeductCost = saleDeductCostService.getById(charge.getBusinessId());
            saleDeductCost.setDeductStatus("0");
            saleDeductCost.setReconciliationNumber(null);
            saleDeductCosts.add(saleDeductCost);

            PurchaseDeductCost deductCost = purchaseDeductCostService.getById(saleDeductCost.getRelationId());
            deductCost.setDeductStatus("0");
            deductCost.setReconciliationNumber(null);
            deductCosts.add(deductCost);
        }
        if (!deductCosts.isEmpty()) {
            purchaseDeductCostService.updateBatchById(deductCosts);
        }
        if (!saleDeductCosts.isEmpty()) {
            saleDeductCostService.updateBatchById(saleDeductCosts);
        }
    }

    /**
     * Applies the seller's answer to a statement and mirrors it to the purchase copy. "confirm"
     * and "refused" set the reconciliation and bill statuses. Any other value leaves them
     * unchanged, logs with a null operation and sends no message. It still saves the header and
     * copies its fields to the purchase copy.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void confirmOrRefused(SalePerformanceReconciliation saleReconciliation, String operation) {
        // Stays null for any operation other than confirm or refused.
        String opt = null;
        if ("confirm".equals(operation)) {
            // After confirmation, a positive closing amount moves the bill to "not invoiced" and
            // zero or below moves it to "no invoice needed". A null amount leaves the status
            // unchanged.
            saleReconciliation.setReconciliationStatus(ReconciliationStatusEmun.COMFIRMED.getValue());
            // 销售方确认后，按应付金额将对账单的状态回更为 未开票 或 无需开票
            BigDecimal closingAmount = saleReconciliation.getClosingAmount();
            // Example: a closing amount of 1350 gives UNINVOICE, while 0 or -20 gives NOINVOICE.
            if (closingAmount != null && closingAmount.compareTo(BigDecimal.ZERO) > 0) {
                saleReconciliation.setStatus(ReconciliationBillStatusEnum.UNINVOICE.getValue());
            } else if (closingAmount != null && closingAmount.compareTo(BigDecimal.ZERO) <= 0) {
                saleReconciliation.setStatus(ReconciliationBillStatusEnum.NOINVOICE.getValue());
            }
            opt = "confirm";
        } else if ("refused".equals(operation)) {
            saleReconciliation.setReconciliationStatus(ReconciliationStatusEmun.REFUSED.getValue());
            // 销售方拒绝后，将对账单的状态回更为  销售方已拒绝
            saleReconciliation.setStatus(ReconciliationBillStatusEnum.SALE_REFUSED.getValue());
            // The log and message operation for a refusal is "refund". The pre-payment amounts
            // held for this statement are released at the same time.
            opt = "refund";
            elsPurchaseStatisticsWriteOffService.cancelReleaseAmountBySale(saleReconciliation.getRelationId(),
                    saleReconciliation.getToElsAccount(), saleReconciliation.getElsAccount());
        }
        // The sale header is saved first, so the log and the purchase mirror below read the
        // statuses just set.
        updateById(saleReconciliation);
        invokeBaseRpcService.addStatusLog(saleReconciliation.getRelationId(), saleReconciliation.getReconciliationStatus(), "performanceReconciliation", opt);

        // The purchase-side copy uses the sale row's relation id as its primary key and mirrors
        // the status, remarks and reject reason.
        PurchasePerformanceReconciliation purchaseReconciliation = purchasePerformanceReconciliationMapper.selectById(saleReconciliation.getRelationId());
        // Without a purchase copy nothing is mirrored, and handleMessage sends no message.
        if (purchaseReconciliation != null) {
            purchaseReconciliation.setReconciliationStatus(saleReconciliation.getReconciliationStatus());
            purchaseReconciliation.setSaleRemark(saleReconciliation.getSaleRemark());
            // relationId on the purchase copy points back to the sale header id.
            purchaseReconciliation.setRelationId(saleReconciliation.getId());
            // 将采购方的对账单的状态回更为  销售方对账单的状态
            purchaseReconciliation.setStatus(saleReconciliation.getStatus());
            purchaseReconciliation.setRejectReason(saleReconciliation.getRejectReason());
            purchasePerformanceReconciliationMapper.updateById(purchaseReconciliation);
        }
        handleMessage(saleReconciliation, opt, purchaseReconciliation);
    }

    /**
     * Puts a link to this statement into fbk18, then notifies both parties. Messages are sent only
     * for a known operation and when the purchase-side copy exists.
     */
    private void handleMessage(SalePerformanceReconciliation saleReconciliation, String opt, PurchasePerformanceReconciliation purchaseReconciliation) {
        // Read on every call from the static config map under the key service.address.
        String serviceAddress = (String) staticConfig.getConfig().get("service.address");
        // The link opens this sale statement with open and toInvoice both set to true.
        String url = serviceAddress + "/srm/reconciliation/sale/SaleReconciliation?id="
                + saleReconciliation.getId() + "&open=true&toInvoice=true";
        saleReconciliation.setFbk18(url);
        if (!StringUtils.isEmpty(opt) && purchaseReconciliation != null) {
            // The purchaser (toElsAccount) is notified under the performanceReconciliation
            // template, and the seller's own account under salePerformanceReconciliation. Both use
            // the same operation and the sale id.
            super.sendMessage(saleReconciliation.getBusAccount(), "performanceReconciliation", opt, saleReconciliation.getId(),
                    "performanceReconciliationBusDataServiceImpl", Arrays.asList(saleReconciliation.getToElsAccount()));
            super.sendMessage(saleReconciliation.getBusAccount(), "salePerformanceReconciliation", opt, saleReconciliation.getId(),
                    "performanceReconciliationBusDataServiceImpl", Arrays.asList(saleReconciliation.getElsAccount()));
        }
    }

    /**
     * Replaces all invoices of a statement with the given list and writes the totals. "save" keeps
     * returned invoices returned and resets the rest to new. "send" makes every invoice
     * unconfirmed, and any other value keeps the statuses given. The list must be non-null; an
     * empty list clears the invoices and sets the totals to zero.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveInvoice(SalePerformanceReconciliation salePerformanceReconciliation, List<SaleInvoice> saleInvoiceList, String operation) {
        // 销售方删除对应得关联字表的信息（备注：发票数据为了点击发票时方便修改信息，因此采用删除后重新录入的数据）
        saleInvoiceMapper.deleteByMainId(salePerformanceReconciliation.getId());

        // Three running totals. Only the gross total goes on the sale header.
        BigDecimal invoiceTotalAmount = BigDecimal.ZERO;
        BigDecimal notIncludeTaxAmount = BigDecimal.ZERO;
        BigDecimal taxAmount = BigDecimal.ZERO;
        for (SaleInvoice saleInvoice : saleInvoiceList) {
            // Ids are cleared because the stored invoices were just deleted, so each invoice is
            // inserted as a new row.
            saleInvoice.setId(null);
            if (StringUtils.isBlank(saleInvoice.getInvoiceNumber())) {
                // A blank invoice number gets the next code from the invoiceNumber sequence under
                // the partner account. A given number is kept.
                saleInvoice.setInvoiceNumber(invokeBaseRpcService.getNextCode("invoiceNumber", saleInvoice, salePerformanceReconciliation.getToElsAccount()));
            }
            if ("save".equals(operation)) {
                // 状态为 保存：已退回 不变，其他更改为 新建。
                if (!InvoiceStatusEnum.RENTURNED.getValue().equals(saleInvoice.getStatus())) {
                    saleInvoice.setStatus(InvoiceStatusEnum.NEW.getValue());
                }
            } else if ("send".equals(operation)) {
                // 状态为 发送：数据改成 未确认。
                saleInvoice.setStatus(InvoiceStatusEnum.UNCONFIRMED.getValue());
            }
            if (saleInvoice.getNotIncludeTaxAmount() == null) {
                // Missing net amounts are derived from the gross amount and the percentage rate,
                // rounded to 6 places. For example, rate 13 and gross 113 give 113 / 1.13 =
                // 100.000000 net and 13.000000 tax. Both the rate and the gross amount must be
                // non-null here.
                BigDecimal tax = saleInvoice.getTaxRate().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_DOWN).add(BigDecimal.ONE);
                saleInvoice.setNotIncludeTaxAmount(saleInvoice.getIncludeTaxAmount().divide(tax, 6, BigDecimal.ROUND_HALF_DOWN));
            }
            if (saleInvoice.getTaxAmount() == null) {
                // Example: gross 113 and net 100 give tax 13. Net and tax amounts that were
                // supplied are used unchanged.
                saleInvoice.setTaxAmount(saleInvoice.getIncludeTaxAmount().subtract(saleInvoice.getNotIncludeTaxAmount()));
            }
            saleInvoice.setReconciliationNumber(salePerformanceReconciliation.getReconciliationNumber());
            saleInvoice.setBusAccount(salePerformanceReconciliation.getToElsAccount());
            saleInvoice.setToElsAccount(salePerformanceReconciliation.getToElsAccount());
            saleInvoice.setHeadId(salePerformanceReconciliation.getId());
            // A blank documentId on the header leaves each invoice's own documentId in place.
            String documentId = salePerformanceReconciliation.getDocumentId();
            if (!StringUtils.isEmpty(documentId)) {
                saleInvoice.setDocumentId(documentId);
            }
            // documentParentId is the header's relationId, the key of the purchase copy.
            saleInvoice.setDocumentParentId(salePerformanceReconciliation.getRelationId());
            SysUtil.setSysParam(saleInvoice, salePerformanceReconciliation);
            // Each invoice needs a non-null includeTaxAmount for this total.
            invoiceTotalAmount = invoiceTotalAmount.add(saleInvoice.getIncludeTaxAmount());
            notIncludeTaxAmount = notIncludeTaxAmount.add(saleInvoice.getNotIncludeTaxAmount());
            taxAmount = taxAmount.add(saleInvoice.getTaxAmount());
        }
        // Only the gross total is stored on the sale header. The purchase copy also gets the net
        // and tax totals.
        salePerformanceReconciliation.setTotalInvoiceAmount(invoiceTotalAmount);
        salePerformanceReconciliationMapper.updateById(salePerformanceReconciliation);

        // The purchase copy, when present, receives the gross, net and tax totals.
        PurchasePerformanceReconciliation purchaseReconciliation = purchasePerformanceReconciliationMapper.selectById(salePerformanceReconciliation.getRelationId());
        if (purchaseReconciliation != null) {
            purchaseReconciliation.setTotalInvoiceAmount(invoiceTotalAmount);
            purchaseReconciliation.setNotIncludeTaxAmount(notIncludeTaxAmount);
            purchaseReconciliation.setTaxAmount(taxAmount);
            purchasePerformanceReconciliationMapper.updateById(purchaseReconciliation);
        }

        // Inserted after the totals are written. An empty list still clears invoices and resets
        // the totals to zero.
        if (!saleInvoiceList.isEmpty()) {
            this.saleInvoiceMapper.insertBatchSomeColumn(saleInvoiceList);
        }
        // 附件处理
        addSaleAttachmentFromOCRInfo(salePerformanceReconciliation, saleInvoiceList);
    }

    /**
     * Marks the statement invoiced and awaiting invoice confirmation, then saves the invoices
     * through saveInvoice in send mode. After that it mirrors status, totals and invoices to the
     * purchase copy and notifies the purchaser. The status fields are set before saveInvoice so
     * its header update stores them. addSaleAttachmentFromOCRInfo runs inside saveInvoice and once
     * more at the end.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void sendInvoice(SalePerformanceReconciliation salePerformanceReconciliation, List<SaleInvoice> saleInvoiceList) {
        // 销售方点击发送后，标记为已开票
        salePerformanceReconciliation.setInvoiced("1");
        // 发票确认状态为待核验
        salePerformanceReconciliation.setPurchaseInvoiceAffirmStatus(InvoiceConfirmStatusEnum.UNCONFIRMED.getValue());
        // 发送时销售方处理成 待核验（发送后，采购方未确认前，将销售方的status改成 待核验）
        salePerformanceReconciliation.setStatus(ReconciliationBillStatusEnum.INVOICE_UNCONFIRMED.getValue());
        // Persists the invoices through the same replace logic in "send" mode, which forces every
        // invoice to unconfirmed.
        saveInvoice(salePerformanceReconciliation, saleInvoiceList, "send");
        // 采购方保存发票明细
        PurchasePerformanceReconciliation purchasePerformanceReconciliation = purchasePerformanceReconciliationMapper.selectById(salePerformanceReconciliation.getRelationId());
        // Without a purchase copy, the sale side is still marked invoiced and its invoices saved,
        // but nothing is mirrored or sent.
        if (purchasePerformanceReconciliation != null) {
            // 设置相关字段
            purchasePerformanceReconciliation.setInvoiced("1");
            purchasePerformanceReconciliation.setRelationId(salePerformanceReconciliation.getId());
            purchasePerformanceReconciliation.setPurchaseInvoiceAffirmStatus(InvoiceConfirmStatusEnum.UNCONFIRMED.getValue());
            purchasePerformanceReconciliation.setTotalInvoiceAmount(salePerformanceReconciliation.getTotalInvoiceAmount());
            purchasePerformanceReconciliation.setSaleRemark(salePerformanceReconciliation.getSaleRemark());
            purchasePerformanceReconciliation.setStatus(salePerformanceReconciliation.getStatus());
            purchasePerformanceReconciliationMapper.updateById(purchasePerformanceReconciliation);

            // The purchase side's invoices are rebuilt from the sale invoices, and the sale
            // attachments are copied so image references can be remapped.
            purchaseInvoiceMapper.deleteByMainId(purchasePerformanceReconciliation.getId());
            // Sale attachments are read after saveInvoice, so its invoiceOCR handling is already
            // reflected in this list.
            List<SaleAttachmentDTO> saleAttachments = invokeBaseRpcService.selectSaleAttachmentByMainId(salePerformanceReconciliation.getId());
            // With no sale attachments the map is empty, and every purchase invoice keeps the sale
            // image reference.
            Map<String, String> map = handlePurchaseAttachmentDetail(purchasePerformanceReconciliation, saleAttachments);
            List<PurchaseInvoice> purchaseInvoices = new ArrayList<>();
            for (SaleInvoice saleInvoice : saleInvoiceList) {
                PurchaseInvoice purchaseInvoice = new PurchaseInvoice();
                BeanUtils.copyProperties(saleInvoice, purchaseInvoice);
                // relationId takes the sale invoice id as it stands after saveInvoice. The
                // purchase invoice itself has no id until the insert.
                purchaseInvoice.setRelationId(saleInvoice.getId());
                purchaseInvoice.setElsAccount(purchasePerformanceReconciliation.getElsAccount());
                purchaseInvoice.setToElsAccount(purchasePerformanceReconciliation.getToElsAccount());
                purchaseInvoice.setHeadId(purchasePerformanceReconciliation.getId());
                purchaseInvoice.setId(null);
                purchaseInvoices.add(purchaseInvoice);
                String invoiceImg = purchaseInvoice.getInvoiceImg();
                if (StringUtils.isEmpty(invoiceImg)) {
                    continue;
                }
                // invoiceImg is read as "<attachmentId>-<rest>". The attachment id is swapped for
                // the purchase copy's id, and an image with no mapped copy keeps the sale value.
                // Only the first two parts are kept, and the value must contain a "-" or image[1]
                // throws.
                String[] image = invoiceImg.split("-");
                if (image.length > 0) {
                    String saleImageId = image[0];
                    String purchaseImageId = map.get(saleImageId);
                    if (StringUtils.isEmpty(purchaseImageId)) {
                        continue;
                    }
                    // Example: "A1-scan.pdf" with A1 mapped to B7 becomes "B7-scan.pdf", and
                    // "A1-x-y" becomes "B7-x".
                    String purchaseInvoiceImg = purchaseImageId + "-" + image[1];
                    purchaseInvoice.setInvoiceImg(purchaseInvoiceImg);
                }
            }
            // 发消息
            sendMessage(salePerformanceReconciliation, purchasePerformanceReconciliation, "invoice");
            // The purchase invoices are inserted under the purchase copy's id, after the
            // notification call.
            this.purchaseInvoiceMapper.insertBatchSomeColumn(purchaseInvoices);
        }
        // 附件处理
        addSaleAttachmentFromOCRInfo(salePerformanceReconciliation, saleInvoiceList);
    }

    /**
     * Fills the given VO with candidate lines for a new statement. Source promises and acceptances
     * are turned into statement lines, and deduction charges and pre-payment write-offs are added.
     * Each is selected by the filter fields copied from the VO. Nothing is occupied here, and the
     * same VO object is returned.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public SalePerformanceReconciliationVO extractReconciliation(SalePerformanceReconciliationVO vo) {
        // The query VO is copied into a DTO that filters source promises, acceptances, charges and
        // write-offs. The result has not been saved at this point.
        ReconciliationVO targetVo = new ReconciliationVO();
        // ReconciliationVO is the filter for charges and write-offs. Properties are copied by
        // matching name.
        BeanUtils.copyProperties(vo, targetVo);
        SaleContractPromiseDTO saleContractPromiseDTO = new SaleContractPromiseDTO();
        // The promise and acceptance queries get their own DTO copies of the same filter fields.
        BeanUtils.copyProperties(vo, saleContractPromiseDTO);
        // 获取销售合同履约单
        List<SaleContractPromiseDTO> saleContractPromiseList = saleContractPromiseLocalRpcService.listSaleContractPromiseDTO(saleContractPromiseDTO);
        List<SaleRecContractPromise> saleRecContractPromiseList = getSaleRecContractPromiseList(saleContractPromiseList);
        vo.setRecContractPromiseList(saleRecContractPromiseList);

        // 获取销售合同验收单
        SaleContractAcceptanceDTO saleContractAcceptanceDTO = new SaleContractAcceptanceDTO();
        BeanUtils.copyProperties(vo, saleContractAcceptanceDTO);
        List<SaleContractAcceptanceDTO> saleContractAcceptanceList = saleContractAcceptanceLocalRpcService.listSaleContractAcceptanceDTO(saleContractAcceptanceDTO);
        List<SaleRecContractAcceptance> saleRecContractAcceptanceList = getSaleRecContractAcceptanceList(saleContractAcceptanceList);
        vo.setRecContractAcceptanceList(saleRecContractAcceptanceList);

        // 合同扣款单
        List<SaleRecCharge> charges = saleDeductCostService.getBySaleDeductCost(targetVo);
        // Charges come back already as statement lines, with no conversion step here.
        vo.setRecChargeList(charges);

        // 预付款核销单
        List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOff =
                salePaymentApplyItemService.getSalePrePaymentWriteOffReconciliations(targetVo);
        // The VO's four lists are replaced, and its other fields stay as submitted.
        vo.setPrePaymentWriteOffList(prePaymentWriteOff);
        return vo;
    }

    /**
     * Turns source acceptances into statement lines. Properties with matching names are copied,
     * the id is cleared, and the source id goes into businessId, which insertContractAcceptance
     * later uses to occupy the source. The input list must be non-null.
     */
    private List<SaleRecContractAcceptance> getSaleRecContractAcceptanceList(List<SaleContractAcceptanceDTO> saleContractAcceptanceList) {
        List<SaleRecContractAcceptance> list = new ArrayList<>();
        for (SaleContractAcceptanceDTO saleContractAcceptanceDTO : saleContractAcceptanceList) {
            SaleRecContractAcceptance dto = new SaleRecContractAcceptance();
            BeanUtils.copyProperties(saleContractAcceptanceDTO, dto);
            dto.setId(null);
            dto.setBusinessId(saleContractAcceptanceDTO.getId());
            list.add(dto);
        }
        return list;
    }

    /**
     * Turns source promises into statement lines. The source id goes into businessId so
     * insertContractPromise can occupy it, and the id is cleared so the line is inserted as new. A
     * null or empty input gives an empty list.
     */
    private List<SaleRecContractPromise> getSaleRecContractPromiseList(List<SaleContractPromiseDTO> saleContractPromiseList) {
        List<SaleRecContractPromise> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(saleContractPromiseList)) {
            return list;
        }
        for (SaleContractPromiseDTO saleContractPromiseDTO : saleContractPromiseList) {
            SaleRecContractPromise dto = new SaleRecContractPromise();
            BeanUtils.copyProperties(saleContractPromiseDTO, dto);
            // The contract number and party names are copied onto the line's own field names,
            // which copyProperties cannot match by name.
            dto.setMasterContractNumber(saleContractPromiseDTO.getContractNumber());
            dto.setContractParties(saleContractPromiseDTO.getSupplierName());
            dto.setContractPromise(saleContractPromiseDTO.getPerformingPartyName());
            dto.setContractDrawer(saleContractPromiseDTO.getInvoicedName());
            dto.setContractReceiver(saleContractPromiseDTO.getPayeeName());
            dto.setBusinessId(saleContractPromiseDTO.getId());
            // The source field name is spelled getCurreny, and its value goes into currency.
            dto.setCurrency(saleContractPromiseDTO.getCurreny());
            dto.setId(null);
            list.add(dto);
        }
        return list;
    }

    /**
     * Sends a statement to the purchaser, in this order. It rejects a statement already waiting
     * for the purchaser, then validates promises, acceptances and charges and reserves pre-payment
     * amounts. It then sets the sent statuses, saves through updateMain and logs. Last, it inserts
     * or updates the purchase copy with its details and notifies the purchaser. The copy's id is
     * the sale header's relation id, and the copy's own relationId is the sale id.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> publish(SalePerformanceReconciliation salePerformanceReconciliation, SalePerformanceReconciliationVO vo) {
        // Loaded by id only to check its stored status.
        SalePerformanceReconciliation dbReconciliation = getById(salePerformanceReconciliation.getId());
        // 单据处于采购方待确认状态时不允许再次发布
        if (dbReconciliation != null && ReconciliationBillStatusEnum.PURCHASDE_UNCONFIRMED.getValue().equals(dbReconciliation.getStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41", "当前状态不可发布，请刷新单据状态"));
        }
        //校验是否已经履约
        this.saleRecContractPromiseService.checkPromise(vo);
        //校验是否已经验收
        this.saleRecContractAcceptanceService.checkAcceptance(vo);
        //校验扣款
        this.saleRecChargeService.checkPerformanceReconcilationedCharge(vo);
        //预付款核销占用
        ReconciliationVO targetVo = new ReconciliationVO();
        // Only fields with matching names pass from the header into the reservation request.
        BeanUtils.copyProperties(salePerformanceReconciliation, targetVo);
        // Pre-payment amounts are reserved before the statement is saved, so a failed reservation
        // stops publishing.
        elsPurchaseStatisticsWriteOffService.writeOffAmountOccupyBySale(targetVo, vo.getPrePaymentWriteOffList());

        // True when the purchase copy should be updated instead of inserted.
        boolean flag = false;
        // A bill republished after a sale-side refusal that already has a purchase copy updates
        // that copy. Otherwise a new copy is inserted under the prepared relation id.
        if (SaleStatusEmun.REFUSED.getValue().equals(salePerformanceReconciliation.getSaleRecAffirmStatus()) &&
                StringUtils.isNotBlank(salePerformanceReconciliation.getRelationId())) {
            flag = true;
        }

        // These statuses are set before updateMain, so the header saves inside it store them.
        salePerformanceReconciliation.setSaleRecAffirmStatus(SaleStatusEmun.UNCONFIRMED.getValue());
        salePerformanceReconciliation.setSaleRecSendStatus("1");
        salePerformanceReconciliation.setStatus(ReconciliationBillStatusEnum.PURCHASDE_UNCONFIRMED.getValue());
        // updateMain may split the statement by currency. Only this header is mirrored to the
        // purchase side below.
        updateMain(salePerformanceReconciliation, vo);
        // publish does not change reconciliationStatus, so the log records the value the header
        // already had.
        invokeBaseRpcService.addStatusLog(salePerformanceReconciliation.getRelationId(), salePerformanceReconciliation.getReconciliationStatus(), "salePerformanceReconciliation",
                "publish");

        // 销售对账单转采购对账单
        String id = salePerformanceReconciliation.getRelationId();
        // 保存采购对账单信息
        PurchasePerformanceReconciliation purchaseReconciliation = new PurchasePerformanceReconciliation();
        BeanUtils.copyProperties(salePerformanceReconciliation, purchaseReconciliation);
        // Accounts are swapped: the purchaser becomes the copy's owner and the seller its partner.
        purchaseReconciliation.setElsAccount(salePerformanceReconciliation.getToElsAccount());
        purchaseReconciliation.setToElsAccount(salePerformanceReconciliation.getElsAccount());
        purchaseReconciliation.setRelationId(salePerformanceReconciliation.getId());
        purchaseReconciliation.setStatus(salePerformanceReconciliation.getStatus());
        if (flag) {
            purchaseReconciliation.setId(id);
            purchaseReconciliation.setSaleRecAffirmStatus(salePerformanceReconciliation.getSaleRecAffirmStatus());
            purchaseReconciliation.setSaleRecSendStatus(salePerformanceReconciliation.getSaleRecSendStatus());
            purchaseReconciliation.setStatus(salePerformanceReconciliation.getStatus());
            // 版本号置为null
            purchaseReconciliation.setDataVersion(null);
            purchasePerformanceReconciliationMapper.updateById(purchaseReconciliation);
            // Details are rebuilt from the submitted VO, whose line objects were saved by
            // updateMain and now carry their ids.
            this.handleDetail(purchaseReconciliation, vo);
        } else {
            purchaseReconciliation.setId(id);
            // The copy is inserted with the relation id prepared in buildReconciliation as its
            // primary key.
            purchasePerformanceReconciliationMapper.insert(purchaseReconciliation);
            this.handleDetail(purchaseReconciliation, vo);
            //回写关联id
            salePerformanceReconciliation.setRelationId(purchaseReconciliation.getId());
        }
        // Notifies the purchaser under the salePerformanceReconciliation template with operation
        // publish.
        this.sendMessage(salePerformanceReconciliation, purchaseReconciliation, "salePerformanceReconciliation");
        return Result.ok(I18nUtil.translate("i18n_alert_hxLRW_c95760c0", "发布成功！"));
    }

    /**
     * Keeps invoiceOCR attachments in line with the invoices. When invoices are given, the sale
     * statement's own invoiceOCR attachments are deleted. The purchase copy's invoiceOCR
     * attachments are deleted whenever the copy exists. Then invoiceOCR files that the invoice
     * images reference but that belong to another head are copied onto the sale statement and, if
     * present, onto the purchase copy.
     */
    @SrmTransaction
    public void addSaleAttachmentFromOCRInfo(SalePerformanceReconciliation reconciliation, List<SaleInvoice> saleInvoiceList) {
        // All sale attachments of the statement, filtered below to the invoiceOCR ones.
        List<SaleAttachmentDTO> allAttachmentDTOList = invokeBaseRpcService.selectSaleAttachmentByMainId(reconciliation.getId());
        //单据中的发票明细不为空  则清除业务类型为invoiceOCR的附件
        if (CollUtil.isNotEmpty(saleInvoiceList)) {
            List<String> allAttachmentIds = allAttachmentDTOList.stream().filter(x -> "invoiceOCR".equals(x.getBusinessType())).map(m -> m.getId()).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(allAttachmentIds)) {
                invokeBaseRpcService.deleteSaleAttachmentByBatchId(allAttachmentIds);
            }
        }

        //采购单据对应的附件
        PurchasePerformanceReconciliation purchaseReconciliation = purchasePerformanceReconciliationMapper.selectById(reconciliation.getRelationId());
        // The purchase copy's invoiceOCR attachments are removed whether or not invoices were
        // given.
        if (purchaseReconciliation != null) {
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseReconciliation.getId());
            List<String> attachmentIds = purchaseAttachmentDTOList.stream().filter(x -> "invoiceOCR".equals(x.getBusinessType())).map(m -> m.getId()).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(attachmentIds)) {
                invokeBaseRpcService.deletePurchaseAttachmentByBatchId(attachmentIds);
            }
        }

        if (CollUtil.isNotEmpty(saleInvoiceList)) {
            // Attachment ids are the part of invoiceImg before the first "-".
            List<String> attachmentIds = saleInvoiceList.stream().filter(p -> StringUtils.isNotBlank(p.getInvoiceImg())).map(p -> p.getInvoiceImg().split("-")[0]).distinct().collect(Collectors.toList());
            // Attachment ids come from each non-blank invoiceImg, for example "A1-scan.pdf" yields
            // A1.
            if (CollUtil.isNotEmpty(attachmentIds)) {
                List<SaleAttachmentDTO> attachmentDTOList = invokeBaseRpcService.listSaleFiles(attachmentIds);
                if (CollUtil.isNotEmpty(attachmentDTOList)) {
                    //筛选不属于当前单据的invoiceOCR附件
                    List<SaleAttachmentDTO> addAttachmentDTOList = attachmentDTOList.stream().filter(a -> ! a.getHeadId().equals(reconciliation.getId()) && "invoiceOCR".equals(a.getBusinessType()))
                            .collect(Collectors.toList());
                    if (CollUtil.isNotEmpty(addAttachmentDTOList)) {
                        addAttachmentDTOList.forEach(x -> {
                            // Clearing the id makes the insert add a new attachment row, and the
                            // source row stays on its own head.
                            x.setId(null);
                            x.setHeadId(reconciliation.getId());
                            x.setRelationId(reconciliation.getId());
                            // The copy is owned by the current tenant rather than by the
                            // statement's elsAccount field.
                            x.setElsAccount(TenantContext.getTenant());
                            x.setSourceNumber(reconciliation.getReconciliationNumber());
                        });
                        this.invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(addAttachmentDTOList);
                        if (purchaseReconciliation != null) {
                            // Purchase attachments are copied from the re-headed sale copies and
                            // placed on the purchase copy under its account.
                            List<PurchaseAttachmentDTO> attachmentList = SysUtil.copyProperties(addAttachmentDTOList, PurchaseAttachmentDTO.class);
                            attachmentList.forEach(x -> {
                                x.setId(null);
                                x.setElsAccount(purchaseReconciliation.getElsAccount());
                                x.setHeadId(purchaseReconciliation.getId());
                                x.setRelationId(reconciliation.getId());
                                x.setSourceNumber(purchaseReconciliation.getReconciliationNumber());
                            });
                            this.invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentList);
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds every purchase-side detail table from the sale lists. Relation ids point to the
     * sale rows, so this must run after those rows have their ids.
     */
    private void handleDetail(PurchasePerformanceReconciliation purchasePerformanceReconciliation, SalePerformanceReconciliationVO vo) {
        List<SaleRecContractPromise> saleRecContractPromiseList = vo.getRecContractPromiseList();
        List<SaleRecContractAcceptance> saleRecContractAcceptanceList = vo.getRecContractAcceptanceList();
        List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffList = vo.getPrePaymentWriteOffList();
        List<SaleRecCharge> saleRecChargeList = vo.getRecChargeList();
        List<SaleAttachmentDTO> attachments = vo.getAttachments();
        // Clearing first means republishing replaces the copy's details rather than adding to
        // them.
        purchasePerformanceReconciliationService.deleteDetail(purchasePerformanceReconciliation.getId());
        // 合同清单明细（源单交易有）
        handlePurchaseRecContractPromiseDetail(purchasePerformanceReconciliation, saleRecContractPromiseList);
        // 合同验收单明细（源单交易有）
        handlePurchaseRecContractAcceptanceDetail(purchasePerformanceReconciliation, saleRecContractAcceptanceList);
        // 扣费明细
        handlePurchaseRecChargeDetail(purchasePerformanceReconciliation, saleRecChargeList);
        // 预付核销明细
        handlePurchaseRecPrePaymentWriteOffDetail(purchasePerformanceReconciliation, salePrePaymentWriteOffList);
        // 处理附件信息
        handlePurchaseAttachmentDetail(purchasePerformanceReconciliation, attachments);
    }

    /**
     * Copies each sale write-off line to the purchase copy with a new id, the copy's accounts and
     * head id, and relationId set to the sale line's id.
     */
    private void handlePurchaseRecPrePaymentWriteOffDetail(PurchasePerformanceReconciliation purchasePerformanceReconciliation,
                                                           List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffList) {
        if (CollectionUtils.isEmpty(salePrePaymentWriteOffList)) {
            return;
        }
        List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffList = new ArrayList<>();
        for (SalePrePaymentWriteOffReconciliation prePaymentWriteOff : salePrePaymentWriteOffList) {
            PurchasePrePaymentWriteOffReconciliation prePaymentWriteOffReconciliation = new PurchasePrePaymentWriteOffReconciliation();
            BeanUtils.copyProperties(prePaymentWriteOff, prePaymentWriteOffReconciliation);
            prePaymentWriteOffReconciliation.setId(null);
            prePaymentWriteOffReconciliation.setElsAccount(purchasePerformanceReconciliation.getElsAccount());
            prePaymentWriteOffReconciliation.setToElsAccount(purchasePerformanceReconciliation.getToElsAccount());
            prePaymentWriteOffReconciliation.setHeadId(purchasePerformanceReconciliation.getId());
            prePaymentWriteOffReconciliation.setRelationId(prePaymentWriteOff.getId());
            purchasePrePaymentWriteOffList.add(prePaymentWriteOffReconciliation);
        }
        // Reached only with a non-empty list, because the method returns early otherwise.
        this.purchasePrePaymentWriteOffReconciliationMapper.insertBatchSomeColumn(purchasePrePaymentWriteOffList);
    }

    /**
     * Copies each sale acceptance line to the purchase copy with a new id, the copy's accounts and
     * head id, and relationId set to the sale line's id.
     */
    private void handlePurchaseRecContractAcceptanceDetail(PurchasePerformanceReconciliation purchasePerformanceReconciliation, List<SaleRecContractAcceptance> saleRecContractAcceptanceList) {
        if (CollectionUtils.isEmpty(saleRecContractAcceptanceList)) {
            return;
        }
        List<PurchaseRecContractAcceptance> purchaseRecContractAcceptanceList = new ArrayList<>();
        for (SaleRecContractAcceptance saleRecContractAcceptance : saleRecContractAcceptanceList) {
            PurchaseRecContractAcceptance purchaseRecContractAcceptance = new PurchaseRecContractAcceptance();
            BeanUtils.copyProperties(saleRecContractAcceptance, purchaseRecContractAcceptance);
            purchaseRecContractAcceptance.setId(null);
            purchaseRecContractAcceptance.setElsAccount(purchasePerformanceReconciliation.getElsAccount());
            purchaseRecContractAcceptance.setToElsAccount(purchasePerformanceReconciliation.getToElsAccount());
            purchaseRecContractAcceptance.setHeadId(purchasePerformanceReconciliation.getId());
            purchaseRecContractAcceptance.setRelationId(saleRecContractAcceptance.getId());
            purchaseRecContractAcceptanceList.add(purchaseRecContractAcceptance);
        }
        this.purchaseRecContractAcceptanceMapper.insertBatchSomeColumn(purchaseRecContractAcceptanceList);
    }

    /**
     * Copies each sale promise line to the purchase copy with a new id, the copy's accounts and
     * head id, and relationId set to the sale line's id.
     */
    private void handlePurchaseRecContractPromiseDetail(PurchasePerformanceReconciliation purchasePerformanceReconciliation, List<SaleRecContractPromise> saleRecContractPromiseList) {
        if (CollectionUtils.isEmpty(saleRecContractPromiseList)) {
            return;
        }
        List<PurchaseRecContractPromise> purchaseRecContractPromiseList = new ArrayList<>();
        for (SaleRecContractPromise saleRecContractPromise : saleRecContractPromiseList) {
            PurchaseRecContractPromise purchaseRecContractPromise = new PurchaseRecContractPromise();
            BeanUtils.copyProperties(saleRecContractPromise, purchaseRecContractPromise);
            purchaseRecContractPromise.setId(null);
            purchaseRecContractPromise.setElsAccount(purchasePerformanceReconciliation.getElsAccount());
            purchaseRecContractPromise.setToElsAccount(purchasePerformanceReconciliation.getToElsAccount());
            purchaseRecContractPromise.setHeadId(purchasePerformanceReconciliation.getId());
            purchaseRecContractPromise.setRelationId(saleRecContractPromise.getId());
            purchaseRecContractPromiseList.add(purchaseRecContractPromise);
        }
        this.purchaseRecContractPromiseMapper.insertBatchSomeColumn(purchaseRecContractPromiseList);
    }

    /**
     * Copies each sale charge line to the purchase copy with a new id, the copy's accounts and
     * head id, and relationId set to the sale line's id.
     */
    private void handlePurchaseRecChargeDetail(PurchasePerformanceReconciliation purchaseReconciliation, List<SaleRecCharge> saleRecChargeList) {
        if (CollectionUtils.isEmpty(saleRecChargeList)) {
            return;
        }
        List<PurchaseRecCharge> purchaseRecCharges = new ArrayList<>();
        for (SaleRecCharge saleRecCharge : saleRecChargeList) {
            PurchaseRecCharge purchaseRecCharge = new PurchaseRecCharge();
            BeanUtils.copyProperties(saleRecCharge, purchaseRecCharge);
            purchaseRecCharge.setId(null);
            purchaseRecCharge.setElsAccount(purchaseReconciliation.getElsAccount());
            purchaseRecCharge.setToElsAccount(purchaseReconciliation.getToElsAccount());
            purchaseRecCharge.setHeadId(purchaseReconciliation.getId());
            purchaseRecCharge.setRelationId(saleRecCharge.getId());
            purchaseRecCharges.add(purchaseRecCharge);
        }
        this.purchaseRecChargeMapper.insertBatchSomeColumn(purchaseRecCharges);
    }

    /**
     * Copies sale attachments to the purchase head with new ids. It returns a map from each sale
     * attachment id to its copy's id, which invoice images use for remapping. The sale attachments
     * are marked sent ("1") only in memory here.
     */
    private Map<String, String> handlePurchaseAttachmentDetail(PurchasePerformanceReconciliation purchaseReconciliation, List<SaleAttachmentDTO> attachments) {
        Map<String, String> map = new HashMap<>();
        if (CollectionUtils.isEmpty(attachments)) {
            return map;
        }
        List<PurchaseAttachmentDTO> purchaseAttachments = new ArrayList<>();
        for (SaleAttachmentDTO saleAttachment : attachments) {
            saleAttachment.setSendStatus("1");
            PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();
            BeanUtils.copyProperties(saleAttachment, purchaseAttachment);
            // Ids are generated here rather than by the insert, because the map needs them before
            // the insert runs.
            purchaseAttachment.setId(IdWorker.getIdStr());
            purchaseAttachment.setElsAccount(purchaseReconciliation.getElsAccount());
            purchaseAttachment.setHeadId(purchaseReconciliation.getId());
            // relationId on each purchase attachment points to its sale attachment.
            purchaseAttachment.setRelationId(saleAttachment.getId());
            purchaseAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
            purchaseAttachments.add(purchaseAttachment);
            map.put(saleAttachment.getId(), purchaseAttachment.getId());
        }
        // 处理采购方的附件信息
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachments);
        // handleDetail ignores this map, while sendInvoice uses it to rewrite invoice image
        // references.
        return map;
    }

    /**
     * Loads the statement by id and applies confirmOrRefused with the given operation. An unknown
     * id does nothing.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void emailConfirmOrRefuesd(String id, String operation) {
        LambdaQueryWrapper<SalePerformanceReconciliation> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(SalePerformanceReconciliation::getId, id);
        SalePerformanceReconciliation salePerformanceReconciliation = this.getOne(lambdaQueryWrapper);
        if (salePerformanceReconciliation != null) {
            confirmOrRefused(salePerformanceReconciliation, operation);
        }
    }

    /**
     * Deletes the header row only. Unlike delMain, it leaves details, occupied sources and the
     * purchase copy in place.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * Batch form of delete: header rows only, by id.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Notifies the partner account. The third argument, named invoice, is the message template
     * name, and the operation sent is always publish.
     */
    private void sendMessage(SalePerformanceReconciliation salePerformanceReconciliation, PurchasePerformanceReconciliation purchasePerformanceReconciliation, String invoice) {
        super.sendMessage(salePerformanceReconciliation.getBusAccount(), invoice, "publish", salePerformanceReconciliation.getId(),
                "performanceReconciliationBusDataServiceImpl", Arrays.asList(salePerformanceReconciliation.getToElsAccount()));
    }

    /**
     * Returns the four stored detail lists of a statement together with the purchase and sale
     * billing profiles of the current tenant. An id with no header returns an empty VO without
     * querying details.
     */
    @Override
    public SalePerformanceReconciliationVO queryReconciliationItemList(SalePerformanceReconciliation salePerformanceReconciliation, String id) {
        SalePerformanceReconciliationVO saleReconciliationVO = new SalePerformanceReconciliationVO();
        LambdaQueryWrapper<SalePerformanceReconciliation> reconciliationLambdaQueryWrapper = new LambdaQueryWrapper<>();
        reconciliationLambdaQueryWrapper.eq(BaseEntity::getId, id);
        SalePerformanceReconciliation saleReconciliations = this.getOne(reconciliationLambdaQueryWrapper);
        if (saleReconciliations == null) {
            return saleReconciliationVO;
        }
        List<SaleRecContractPromise> saleRecContractPromiseList = saleRecContractPromiseService.selectByMainId(id);
        List<SaleRecContractAcceptance> saleRecContractAcceptanceList = saleRecContractAcceptanceService.selectByMainId(id);
        List<SaleRecCharge> saleRecChargeList = saleRecChargeService.selectByMainId(id);
        List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffList = salePrePaymentWriteOffReconciliationService.selectByMainId(id);
        QueryWrapper<FinanceEnterpriseOutinvoice> queryWrapper = new QueryWrapper<>();
        // Purchase billing profiles come from every purchaser account linked to the current
        // tenant. Sale profiles come only from the tenant's own account.
        queryWrapper.in("els_account", invokeBaseRpcService.getPurchaseListByElsAccount(TenantContext.getTenant()));
        // bus_type selects the purchase-side profiles among those accounts.
        queryWrapper.eq("bus_type", "purchase");
        List<FinanceEnterpriseOutinvoice> purchaseOutinvoiceList = financeEnterpriseOutinvoiceService.list(queryWrapper);
        queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("bus_type", "sale");
        List<FinanceEnterpriseOutinvoice> saleOutinvoiceList = financeEnterpriseOutinvoiceService.list(queryWrapper);
        saleReconciliationVO.setRecContractPromiseList(saleRecContractPromiseList);
        saleReconciliationVO.setRecChargeList(saleRecChargeList);
        saleReconciliationVO.setRecContractAcceptanceList(saleRecContractAcceptanceList);
        saleReconciliationVO.setPrePaymentWriteOffList(salePrePaymentWriteOffList);
        saleReconciliationVO.setPurchaseOutinvoiceList(purchaseOutinvoiceList);
        saleReconciliationVO.setSaleOutinvoiceList(saleOutinvoiceList);
        return saleReconciliationVO;
    }

    /**
     * Builds invoice detail lines from the promise, acceptance and charge lines, in that order. It
     * passes them with the first sale profile, the first purchase profile and an invoice template
     * to the invoice service, and returns that service's result.
     */
    @Override
    public Result<?> billing(SalePerformanceReconciliationVO vo) {
        List<FinanceEnterpriseOutinvoice> saleOutinvoiceList = vo.getSaleOutinvoiceList();
        List<FinanceEnterpriseOutinvoice> purchaseOutinvoiceList = vo.getPurchaseOutinvoiceList();
        // Only the first sale and the first purchase billing profile are used, and both must be
        // present.
        Optional<FinanceEnterpriseOutinvoice> saleOutinvoiceOption = saleOutinvoiceList.stream().findFirst();
        // Both lists must be non-null. An empty one returns an error result instead of an invoice.
        Optional<FinanceEnterpriseOutinvoice> purchaseOutinvoiceOption = purchaseOutinvoiceList.stream().findFirst();
        if (!saleOutinvoiceOption.isPresent()) {
            return Result.error("请填写销售开票信息");
        }
        if (!purchaseOutinvoiceOption.isPresent()) {
            return Result.error("请填写采购开票信息");
        }
        FinanceEnterpriseOutinvoice saleOutinvoice = saleOutinvoiceOption.get();
        FinanceEnterpriseOutinvoice purchaseOutinvoice = purchaseOutinvoiceOption.get();
        List<InvoiceDetailVO> details = new ArrayList<>();
        // 合同清单明细
        this.billingContractPromise(vo.getRecContractPromiseList(), details);
        // 合同验收单明细
        this.billingContractAcceptance(vo.getRecContractAcceptanceList(), details);
        // 合同扣款单
        List<InvoiceDetailVO> invoiceDetailList = saleRecChargeService.billingRecCharge(vo.getRecChargeList(), details);
        // The invoice template carries the statement's account, id and number, with the purchaser
        // account as both bus and partner account.
        SaleInvoice saleInvoice = new SaleInvoice();
        saleInvoice.setElsAccount(vo.getElsAccount());
        saleInvoice.setBusAccount(vo.getToElsAccount());
        saleInvoice.setToElsAccount(vo.getToElsAccount());
        saleInvoice.setHeadId(vo.getId());
        saleInvoice.setReconciliationNumber(vo.getReconciliationNumber());
        return saleInvoiceService.billing(invoiceDetailList, saleOutinvoice, purchaseOutinvoice, saleInvoice);
    }

    /**
     * Returns a statement header as JSON with dictionary texts filled in by the dictAspect bean.
     * The result must be a JSONObject after parseDictText, otherwise the cast throws.
     */
    @Override
    public JSONObject getDataById(String id) {
        SalePerformanceReconciliation salePerformanceReconciliation = getById(id);
        SalePerformanceReconciliationVO headVO = BeanUtil.copyProperties(salePerformanceReconciliation, SalePerformanceReconciliationVO.class);
        Result<?> result = Result.ok(headVO);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONObject) result.getResult();
    }

    /**
     * Adds one invoice detail per acceptance line, flagged tax not included. A line with an
     * acceptance project gets the project's description as goods name and, when the service tax
     * codes list it, a goods code. The rate and amounts are converted to text.
     */
    private void billingContractAcceptance(List<SaleRecContractAcceptance> acceptanceList, List<InvoiceDetailVO> details) {
        if (CollectionUtils.isEmpty(acceptanceList)) {
            return;
        }
        Set<String> acceptanceProjects = acceptanceList.stream().filter(acceptance -> !StringUtils.isEmpty(acceptance.getAcceptanceProject()))
                .map(SaleRecContractAcceptance::getAcceptanceProject).collect(Collectors.toSet());
        // Tax codes for all lines are looked up under the first line's bus account.
        String busAccount = "";
        Optional<SaleRecContractAcceptance> acceptanceOptional = acceptanceList.stream().findFirst();
        if (acceptanceOptional.isPresent()) {
            SaleRecContractAcceptance acceptance = acceptanceOptional.get();
            busAccount = acceptance.getBusAccount();
        }
        List<PurchaseFinanceTaxCode> purchaseFinanceTaxCodeList = purchaseFinanceTaxCodeService.listFeeBySale(acceptanceProjects,
                busAccount, CategoryEnum.SERVICE.getValue());
        Map<String, String> map = new HashMap<>();
        if (!CollectionUtils.isEmpty(purchaseFinanceTaxCodeList)) {
            for (PurchaseFinanceTaxCode financeTaxCode : purchaseFinanceTaxCodeList) {
                // Later entries with the same goods name replace earlier ones.
                map.put(financeTaxCode.getGoodsAndServicesNames(), financeTaxCode.getTaxCategoryCode());
            }
        }
        for (SaleRecContractAcceptance acceptance : acceptanceList) {
            InvoiceDetailVO detail = new InvoiceDetailVO();
            if (!StringUtils.isEmpty(acceptance.getAcceptanceProject())) {
                // The acceptance project must be a value AcceptanceProjectEnum can parse. Its
                // description becomes the goods name, and the tax category code is looked up by
                // the raw project value.
                String desc = AcceptanceProjectEnum.parse(acceptance.getAcceptanceProject()).getDesc();
                // 商品名称取验收项目的描述
                detail.setGoodsName(desc);
                String categoryCode = map.get(acceptance.getAcceptanceProject());
                if (!StringUtils.isEmpty(categoryCode)) {
                    detail.setGoodsCode(categoryCode);
                }
            }
            String taxRate = acceptance.getTaxRate();
            if (!StringUtils.isEmpty(taxRate)) {
                BigDecimal taxRateDecimal = new BigDecimal(taxRate);
                // A percentage rate becomes a fraction, for example "13" becomes 0.13. divide
                // without a scale throws when the result does not terminate.
                detail.setTaxRate("" + taxRateDecimal.divide(new BigDecimal("100")));
            }
            BigDecimal taxAmount = acceptance.getTaxAmount();
            BigDecimal netAmount = acceptance.getNetAmount();
            if (netAmount != null) {
                // Without netAmount, neither the tax nor the included amount is set, even when
                // taxAmount is present.
                detail.setTaxExcludedAmount(netAmount + "");
                if (taxAmount != null) {
                    // taxAmount holds the tax-included total, so the tax is that total minus the
                    // net amount. For example, 113 - 100 gives 13.
                    BigDecimal tax = taxAmount.subtract(netAmount);
                    detail.setTax(tax + "");
                    detail.setTaxIncludedAmount("" + taxAmount);
                }
            }
            // 是否含税0:不含，1:含
            detail.setWithTaxFlag(NuonuoTaxFlagEnum.TAX_NOT_INCLUDED.getValue());
            details.add(detail);
        }
    }

    /**
     * Adds one invoice detail per promise line, flagged tax included. Goods name, spec and code
     * come from material lookups, and the rate and the gross split from the line. The price and
     * unit come from the contract item, and the quantity from the promise item.
     */
    private void billingContractPromise(List<SaleRecContractPromise> promiseList, List<InvoiceDetailVO> details) {
        if (CollectionUtils.isEmpty(promiseList)) {
            return;
        }
        // Empty here, but handleTaxCategoryCode fills it with material heads keyed by material
        // number.
        Map<String, PurchaseMaterialHeadDTO> materialHeadMap = new HashMap<>();
        // Material numbers are passed in line order, repeats included.
        List<String> materialNumbers = promiseList.stream().map(SaleRecContractPromise::getMaterialNumber).collect(Collectors.toList());
        String busAccount = "";
        Optional<SaleRecContractPromise> saleRecContractPromiseOptional = promiseList.stream().findFirst();
        if (saleRecContractPromiseOptional.isPresent()) {
            SaleRecContractPromise saleRecContractPromise = saleRecContractPromiseOptional.get();
            busAccount = saleRecContractPromise.getBusAccount();
        }
        Map<String, String> numberToCategoryCodeMap =
                purchaseFinanceTaxCodeService.handleTaxCategoryCode(materialHeadMap, materialNumbers, busAccount);
        Map<String, String> dictMap = new HashMap<>();
        // Unit dictionary of the first line's bus account, mapping unit codes to display texts for
        // handleContractInfo.
        List<DictDTO> dictList = invokeBaseRpcService.queryDictItemsByCode("unitCode", busAccount);
        for (DictDTO dict : dictList) {
            dictMap.put(dict.getValue(), dict.getText());
        }
        for (SaleRecContractPromise promise : promiseList) {
            InvoiceDetailVO detail = new InvoiceDetailVO();
            // Materials that handleTaxCategoryCode does not put into the map leave goods name and
            // spec unset.
            PurchaseMaterialHeadDTO dto = materialHeadMap.get(promise.getMaterialNumber());
            if (dto != null) {
                detail.setGoodsName(dto.getMaterialName());
                detail.setSpecType(dto.getMaterialSpec());
            }
            String numberToCategoryCode = numberToCategoryCodeMap.get(promise.getMaterialNumber());
            if (!StringUtils.isEmpty(numberToCategoryCode)) {
                detail.setGoodsCode(numberToCategoryCode);
            }
            BigDecimal amount = promise.getAmount();
            String taxRate = promise.getTaxRate();
            if (!StringUtils.isEmpty(taxRate)) {
                // Dividing by 100 always gives a terminating decimal, so no scale is needed; "13"
                // becomes 0.13.
                BigDecimal taxRateDecimal = new BigDecimal(taxRate).divide(new BigDecimal("100"));
                detail.setTaxRate(taxRateDecimal + "");
                // The split is made only for positive amounts. For example, 113 at rate "13" gives
                // 113 / 1.13 = 100.000000 net and 13.000000 tax.
                if (amount != null && BigDecimal.ZERO.compareTo(amount) < 0) {
                    BigDecimal temp = taxRateDecimal.add(BigDecimal.ONE);
                    // HALF_UP here, while saveInvoice rounds net amounts HALF_DOWN, so a half-way
                    // seventh digit can round differently in the two places.
                    BigDecimal unTaxedAmount = amount.divide(temp, 6, BigDecimal.ROUND_HALF_UP);
                    detail.setTaxExcludedAmount(unTaxedAmount + "");
                    BigDecimal taxAmount = amount.subtract(unTaxedAmount);
                    detail.setTax(taxAmount + "");
                    detail.setTaxIncludedAmount(amount + "");
                }
            }
            // 是否含税0:不含，1:含
            detail.setWithTaxFlag(NuonuoTaxFlagEnum.TAX_INCLUDED.getValue());
            // 通过主合同号和物料编号查询合同明细，取含税单价和采购单位
            handleContractInfo(dictMap, promise, detail);

            // 通过合同履约单号和物料编号查询履约明细，按目标类型计算数量
            handlePromiseInfo(promise, detail);
            details.add(detail);
        }
    }

    /**
     * Sets the price and unit from the contract item matching the promise's master contract number
     * and material number. handlePromiseInfo reads the price set here, so this runs first.
     */
    private void handleContractInfo(Map<String, String> dictMap, SaleRecContractPromise promise, InvoiceDetailVO detail) {
        SaleContractItemDTO contractItemDTO = new SaleContractItemDTO();
        contractItemDTO.setContractNumber(promise.getMasterContractNumber());
        contractItemDTO.setMaterialNumber(promise.getMaterialNumber());
        List<SaleContractItemDTO> saleContractItemDTOS = saleContractItemLocalRpcService.listSaleContractItem(contractItemDTO);
        // Only the first contract item matching the contract and material is used. Its unit code
        // is shown through the unitCode dictionary only when a text exists for it.
        Optional<SaleContractItemDTO> saleContractItemDTOOptional = saleContractItemDTOS.stream().findFirst();
        if (!saleContractItemDTOOptional.isPresent()) {
            return;
        }
        SaleContractItemDTO contractItem = saleContractItemDTOOptional.get();
        if (contractItem.getPrice() != null) {
            // 含税单价
            detail.setPrice(contractItem.getPrice() + "");
        }
        // A unit code without dictionary text leaves the unit unset rather than showing the raw
        // code.
        String purchaseUnit = contractItem.getPurchaseUnit();
        // 采购单位
        if (!StringUtils.isEmpty(purchaseUnit) && !StringUtils.isEmpty(dictMap.get(purchaseUnit))) {
            String union = dictMap.get(purchaseUnit);
            detail.setUnit(union);
        }
    }

    /**
     * Sets the quantity from the first promise item matching the promise number and material
     * number. Money targets divide the included amount by the price, quantity targets copy the
     * item quantity, and other target types leave it unset.
     */
    private void handlePromiseInfo(SaleRecContractPromise promise, InvoiceDetailVO detail) {
        SaleContractPromiseDTO contractPromiseDTO = new SaleContractPromiseDTO();
        contractPromiseDTO.setPromiseNumber(promise.getPromiseNumber());
        contractPromiseDTO.setMaterialNumber(promise.getMaterialNumber());
        List<SaleContractPromiseDTO> saleContractPromiseList =
                saleContractPromiseLocalRpcService.listSaleContractPromiseItemDTO(contractPromiseDTO);
        if (CollectionUtils.isEmpty(saleContractPromiseList)) {
            return;
        }
        Optional<SaleContractPromiseDTO> contractPromiseOptional = saleContractPromiseList.stream().findFirst();
        if (!contractPromiseOptional.isPresent()) {
            return;
        }
        SaleContractPromiseDTO contractPromise = contractPromiseOptional.get();
        // 金额类型：数量=含税金额/含税单价；数量类型：直接取履约数量
        String targetType = contractPromise.getTargetType();
        // Without a quantity on the promise, no number is set for either target type.
        if (contractPromise.getQuantity() == null) {
            return;
        }
        if (ContractTargetTypeEnum.MONEY.getValue().equals(targetType)) {
            String taxIncludedAmount = detail.getTaxIncludedAmount();
            String price = detail.getPrice();
            if (!StringUtils.isEmpty(taxIncludedAmount) && !StringUtils.isEmpty(price)) {
                // For money targets the number is the tax-included amount divided by the price,
                // for example 113 / 56.5 = 2.000000. Both values must already be set by the steps
                // above.
                BigDecimal num = new BigDecimal(taxIncludedAmount).divide(new BigDecimal(price), 6, BigDecimal.ROUND_HALF_UP);
                detail.setNum(num + "");
            }
        } else if (ContractTargetTypeEnum.QUANTITY.getValue().equals(targetType)) {
            // Quantity targets copy the item's quantity as text, for example 5 gives "5".
            detail.setNum(contractPromise.getQuantity() + "");
        }
    }
}
