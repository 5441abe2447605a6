/*
 * Maintains the supplier-side performance reconciliation bill and keeps it in step with its
 * buyer-side twin and with the contract promise, contract acceptance and deduction records it
 * settles. A save or update first builds or checks the header, then insertData replaces the four
 * detail kinds (promise, acceptance, charge, prepayment write-off) and calculateMoney derives the
 * totals from the same lists. Updates release the earlier promise, acceptance and charge links
 * through the cancel methods before generateReconciliation splits the lines by currency. Publish
 * runs updateMain and copies header and details to a purchase-side bill whose id is the sale
 * bill's relationId, while confirm, refuse and invoice sending carry status and invoice totals
 * across that link. The header entity is mutated step by step, so it must have its id before
 * detail rows are written and its reconciliation number before that number is stamped onto linked
 * records.
 */
package com.selbelor.modules.reconciliation.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsTaxDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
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
import com.selbelor.modules.reconciliation.mapper.SaleInvoiceMapper;
import com.selbelor.modules.reconciliation.mapper.SalePerformanceReconciliationMapper;
import com.selbelor.modules.reconciliation.rpc.PurchaseContractAcceptanceLocalRpcService;
import com.selbelor.modules.reconciliation.rpc.PurchaseContractPromiseLocalRpcService;
import com.selbelor.modules.reconciliation.rpc.SaleContractAcceptanceLocalRpcService;
import com.selbelor.modules.reconciliation.rpc.SaleContractItemLocalRpcService;
import com.selbelor.modules.reconciliation.rpc.SaleContractPromiseLocalRpcService;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffService;
import com.selbelor.modules.reconciliation.service.PurchaseFinanceTaxCodeService;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceService;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchasePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchaseRecChargeService;
import com.selbelor.modules.reconciliation.service.PurchaseRecContractAcceptanceService;
import com.selbelor.modules.reconciliation.service.PurchaseRecContractPromiseService;
import com.selbelor.modules.reconciliation.service.SaleInvoiceService;
import com.selbelor.modules.reconciliation.service.SalePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.SalePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleRecChargeService;
import com.selbelor.modules.reconciliation.service.SaleRecContractAcceptanceService;
import com.selbelor.modules.reconciliation.service.SaleRecContractPromiseService;
import com.selbelor.modules.reconciliation.vo.InvoiceDetailVO;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;
import com.selbelor.modules.reconciliation.vo.SalePerformanceReconciliationVO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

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

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 对账单
 */
@Service
@Slf4j
public class SalePerformanceReconciliationServiceImpl extends BaseServiceImpl<SalePerformanceReconciliationMapper, SalePerformanceReconciliation> implements SalePerformanceReconciliationService {

    /**
     * Used for direct header inserts and updates; the inherited getById, updateById and getOne of
     * the base service work on the same table through the same mapper type.
     */
    @Autowired
    private SalePerformanceReconciliationMapper salePerformanceReconciliationMapper;

    @Autowired
    private SaleRecChargeService saleRecChargeService;

    @Autowired
    private SaleInvoiceMapper saleInvoiceMapper;

    /**
     * Used only by sendInvoice, to clear the buyer bill's invoices before they are rebuilt from
     * the sale invoices.
     */
    @Autowired
    private PurchaseInvoiceMapper purchaseInvoiceMapper;

    @Autowired
    private PurchaseInvoiceService purchaseInvoiceService;

    /**
     * Reads and writes the buyer-side bill, which is always located through this bill's
     * relationId.
     */
    @Autowired
    private PurchasePerformanceReconciliationMapper purchasePerformanceReconciliationMapper;

    @Autowired
    private PurchaseRecChargeService purchaseRecChargeService;

    @Autowired
    private SaleDeductCostService saleDeductCostService;

    @Autowired
    private PurchaseContractPromiseLocalRpcService purchaseContractPromiseLocalRpcService;

    @Autowired
    private PurchaseContractAcceptanceLocalRpcService purchaseContractAcceptanceLocalRpcService;

    @Autowired
    private SaleContractPromiseLocalRpcService saleContractPromiseLocalRpcService;

    @Autowired
    private SaleContractAcceptanceLocalRpcService saleContractAcceptanceLocalRpcService;

    /**
     * Used only by extractReconciliation to gather the prepayment lines a new bill could write
     * off.
     */
    @Autowired
    private SalePaymentApplyItemService salePaymentApplyItemService;

    @Autowired
    private PurchaseDeductCostService purchaseDeductCostService;

    @Autowired
    private SaleRecContractPromiseService saleRecContractPromiseService;

    @Autowired
    private SaleRecContractAcceptanceService saleRecContractAcceptanceService;

    @Autowired
    private SalePrePaymentWriteOffReconciliationService salePrePaymentWriteOffReconciliationService;

    @Autowired
    private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;

    /**
     * Holds prepayment write-off amounts: publish occupies them for the write-off lines and a
     * refusal in confirmOrRefused releases them again.
     */
    @Autowired
    private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;

    @Autowired
    private PurchaseRecContractPromiseService purchaseRecContractPromiseService;

    @Autowired
    private PurchaseRecContractAcceptanceService purchaseRecContractAcceptanceService;

    @Autowired
    private PurchasePrePaymentWriteOffReconciliationService purchasePrePaymentWriteOffReconciliationService;

    /**
     * Supplies the purchase-type and sale-type invoicing profiles returned by
     * queryReconciliationItemList.
     */
    @Autowired
    private FinanceEnterpriseOutinvoiceService financeEnterpriseOutinvoiceService;

    @Autowired
    private SaleInvoiceService saleInvoiceService;

    /**
     * Looked up during billing for the contract item price and purchase unit of each promise line.
     */
    @Autowired
    private SaleContractItemLocalRpcService saleContractItemLocalRpcService;

    /**
     * Maps materials and acceptance projects to tax category codes while invoice detail rows are
     * built.
     */
    @Autowired
    private PurchaseFinanceTaxCodeService purchaseFinanceTaxCodeService;

    /**
     * Read only in handleMessage, for the service address placed in front of the bill link.
     */
    @Autowired
    private StaticConfig staticConfig;


    /**
     * Creates a new bill in one transaction. buildReconciliation must run first because it assigns
     * the reconciliation number and the relationId; the insert then gives the header the id that
     * insertData writes as headId on every detail row, and calculateMoney runs last so that its
     * updateById stores the totals on the row that now exists.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SalePerformanceReconciliation salePerformanceReconciliation,
            SalePerformanceReconciliationVO vo) {
        buildReconciliation(salePerformanceReconciliation);
        salePerformanceReconciliationMapper.insert(salePerformanceReconciliation);
        insertData(salePerformanceReconciliation, vo);
        calculateMoney(salePerformanceReconciliation, vo);
        // The NEW status is logged under the relationId, not the bill id; relationId is also the
        // id the buyer bill receives when the bill is published.
        SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).addStatusLog(
                salePerformanceReconciliation.getRelationId(),
                ReconciliationStatusEmun.NEW.getValue(), "salePerformanceReconciliation", "inster");
    }

    /**
     * Replaces rather than appends: deleteDetail first drops every child row of this header,
     * including any saved sale invoices, and then the four lists from the VO are inserted. Each
     * insert method stamps headId, reconciliation number and an item number on the line objects
     * and marks the linked sale and purchase source records, so the header must already carry its
     * id and its number.
     */
    private void insertData(SalePerformanceReconciliation salePerformanceReconciliation,
                            SalePerformanceReconciliationVO vo) {
        deleteDetail(salePerformanceReconciliation.getId());
        List<SaleRecCharge> saleRecChargeList = vo.getRecChargeList();
        List<SaleRecContractPromise> saleRecContractPromiseList = vo.getRecContractPromiseList();
        List<SaleRecContractAcceptance> saleRecContractAcceptanceList = vo.getRecContractAcceptanceList();
        List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOffList = vo.getPrePaymentWriteOffList();
        // Each detail kind is numbered on its own from 1, so a promise line and an acceptance line
        // can both be item 1.
        insertContractPromise(salePerformanceReconciliation, saleRecContractPromiseList);
        insertContractAcceptance(salePerformanceReconciliation, saleRecContractAcceptanceList);
        insertDeductCost(salePerformanceReconciliation, saleRecChargeList);
        insertPrePaymentWriteOff(salePerformanceReconciliation, prePaymentWriteOffList);
    }

    /**
     * 发布时自动生成对账单
     *
     * @param reconciliation
     */
    private void generateReconciliation(SalePerformanceReconciliation reconciliation, SalePerformanceReconciliationVO vo) {
        // Becomes true after the first currency is handled: the first currency reuses the incoming
        // header row, and every later currency gets a new header copy with its own id and number.
        // Because currencySet is a HashSet, which currency keeps the original row does not follow
        // the order of the input lines.
        boolean flag = false;
        List<SaleRecContractPromise> contractPromiseList = vo.getRecContractPromiseList();
        List<SaleRecContractAcceptance> contractAcceptanceList = vo.getRecContractAcceptanceList();
        List<SaleRecCharge> chargeList = vo.getRecChargeList();
        List<SalePrePaymentWriteOffReconciliation> writeOffList = vo.getPrePaymentWriteOffList();

        // Only promise and acceptance currencies open a bill; charges and write-offs are merely
        // filtered into a bill whose currency already exists, so a charge or write-off in any
        // other currency lands in none of the generated bills.
        Set<String> currencySet = new HashSet<>();
        //根据币别生成对账单
        Set<String> promiseCurrencySet = contractPromiseList.stream().filter(items -> !StrUtil.isBlank(items.getCurrency())).map(SaleRecContractPromise::getCurrency).collect(Collectors.toSet());
        // Blank acceptance currencies are skipped, as for promises.
        Set<String> acceptanceCurrencySet = contractAcceptanceList.stream().filter(items -> !StrUtil.isBlank(items.getCurrency())).map(SaleRecContractAcceptance::getCurrency).collect(Collectors.toSet());
        currencySet.addAll(promiseCurrencySet);
        currencySet.addAll(acceptanceCurrencySet);
        // With no line carrying a currency there is no bill to write, so the whole update is
        // rejected.
        if (CollectionUtils.isEmpty(currencySet)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_IetbLKmneIZtSneOltlqLV_76c274e8", "对账单生成失败,合同履约单或合同验收单 币别为空"));
        }
        for (String currency : currencySet) {
            // taxCodeFlag starts true and any mismatch below clears it; the header's tax code and
            // rate are set only if it survives. Example: every promise line carries code A, every
            // acceptance carries A and this currency's charges carry A, so taxCode is A and the
            // flag stays true; one acceptance with B or with no code clears it.
            boolean taxCodeFlag = true;
            String taxCode = "";
            List<SaleRecContractPromise> promises = new ArrayList<>();
            if (!CollectionUtils.isEmpty(contractPromiseList)) {
                promises = contractPromiseList.stream().filter(item -> currency.equals(item.getCurrency())).collect(Collectors.toList());
                // The single-code test runs over the whole promise list, not only this currency's
                // promises, and ignores blank codes; two distinct promise codes anywhere clear the
                // flag in every currency's pass.
                Set<String> taxCodes = contractPromiseList.stream().filter(item -> !StrUtil.isBlank(item.getTaxCode())).map(SaleRecContractPromise::getTaxCode).collect(Collectors.toSet());
                if (!CollectionUtils.isEmpty(taxCodes) && taxCodes.size() == 1) {
                    Optional<String> taxCodeOption = taxCodes.stream().findFirst();
                    taxCode = taxCodeOption.get();
                } else {
                    taxCodeFlag = false;
                }
            }
            List<SaleRecContractAcceptance> acceptances = new ArrayList<>();
            if (!CollectionUtils.isEmpty(contractAcceptanceList)) {
                acceptances = contractAcceptanceList.stream().filter(item -> currency.equals(item.getCurrency())).collect(Collectors.toList());
                // Unlike promises, blank codes are kept, so a missing code becomes a second set
                // member; the set must be exactly the one promise code. This test also covers all
                // acceptances, not only this currency's.
                Set<String> taxCodes = contractAcceptanceList.stream().map(SaleRecContractAcceptance::getTaxCode).collect(Collectors.toSet());
                if (CollectionUtils.isEmpty(taxCodes) || taxCodes.size() != 1 || !taxCodes.contains(taxCode)) {
                    taxCodeFlag = false;
                }
            }
            if (CollectionUtils.isEmpty(promises) && CollectionUtils.isEmpty(acceptances)) {
                continue;
            }
            List<SaleRecCharge> charges = new ArrayList<>();
            if (!CollectionUtils.isEmpty(chargeList)) {
                charges = chargeList.stream().filter(item -> currency.equals(item.getCurrency())).collect(Collectors.toList());
                // Charges are filtered to this currency before their codes are compared. If the
                // charge list has entries but none in this currency, the empty set clears the
                // flag; an empty charge list leaves the flag alone.
                Set<String> taxCodes = charges.stream().map(SaleRecCharge::getTaxCode).collect(Collectors.toSet());
                if (CollectionUtils.isEmpty(taxCodes) || taxCodes.size() != 1 || !taxCodes.contains(taxCode)) {
                    taxCodeFlag = false;
                }
            }
            List<SalePrePaymentWriteOffReconciliation> writeOffs = new ArrayList<>();
            if (!CollectionUtils.isEmpty(writeOffList)) {
                // Write-offs are split by currency like charges but take no part in the tax code
                // test.
                writeOffs = writeOffList.stream().filter(item -> currency.equals(item.getCurrency())).collect(Collectors.toList());
            }
            // These setters act on the incoming header even when a copy is made below, so each
            // copy starts from the current currency and, when the flag fails, from whatever tax
            // code an earlier currency left on the header.
            reconciliation.setCurrency(currency);
            if (taxCodeFlag) {
                //若某币别下的所有税率为一个，则在生成对账单时对账单税率字段赋值
                reconciliation.setTaxCode(taxCode);
                // Only runs the tax-rate lookup; see setTaxRate for when it changes anything.
                setTaxRate(reconciliation, taxCode);
            }

            // Later currencies: the header is cloned, id and relationId are cleared so the insert
            // creates a separate row with no buyer-side twin yet, and a fresh number is drawn from
            // the same code rule with the original header's busAccount.
            if (flag) {
                SalePerformanceReconciliation saleReconciliation = new SalePerformanceReconciliation();
                // Spring BeanUtils copies every matching property, so statuses, template fields
                // and the old amounts carry over until calculateMoney overwrites the amount
                // fields.
                BeanUtils.copyProperties(reconciliation, saleReconciliation);
                saleReconciliation.setId(null);
                saleReconciliation.setRelationId(null);
                String reconciliationNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                        .getNextCode("salePerformanceReconciliation", saleReconciliation,
                                reconciliation.getBusAccount());
                saleReconciliation.setReconciliationNumber(reconciliationNumber);
                SalePerformanceReconciliationVO reconciliationVO = new SalePerformanceReconciliationVO(promises,
                        acceptances, charges, writeOffs);
                // Amounts are computed before the insert so that checkSettlementAmount can reject
                // the copy before any row for this currency is written.
                calculateMoney(saleReconciliation, reconciliationVO);
                checkSettlementAmount(saleReconciliation);
                salePerformanceReconciliationMapper.insert(saleReconciliation);
                // Detail rows need the id the insert has just produced, so insertData follows the
                // insert.
                insertData(saleReconciliation, reconciliationVO);
                //修改应付金额字段
                salePerformanceReconciliationMapper.updateById(saleReconciliation);
            } else {
                // First currency: the incoming header keeps its id and row; its totals are stored
                // and its details rewritten in place by insertData, whose deleteDetail drops the
                // old child rows first.
                SalePerformanceReconciliationVO reconciliationVO = new SalePerformanceReconciliationVO(promises,
                        acceptances, charges, writeOffs);
                calculateMoney(reconciliation, reconciliationVO);
                checkSettlementAmount(reconciliation);
                salePerformanceReconciliationMapper.updateById(reconciliation);
                insertData(reconciliation, reconciliationVO);
                // From here on every further currency produces a new bill.
                flag = true;
            }
        }

    }

    /**
     * 校验是否可保存为0
     */
    private void checkSettlementAmount(SalePerformanceReconciliation saleReconciliation) {
        // Tests closingAmount, not settlementAmount, so prepayment write-offs do not count here.
        // With saveForZero "1" a closing amount of 0 passes and only a negative one fails;
        // otherwise compareTo(...) < 1 means 0 or less fails, so 0 and -5 are rejected and 0.01
        // passes. closingAmount must be set, which calculateMoney does before each call.
        if ("1".equals(saleReconciliation.getSaveForZero())) {
            if (saleReconciliation.getClosingAmount().compareTo(new BigDecimal(0)) < 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_dBHfEU0xiTcIIet_be49e2d6", "应付金额等于0，不允许创建对账单"));
            }
        } else {
            if (saleReconciliation.getClosingAmount().compareTo(new BigDecimal(0)) < 1) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_dBHfXUEU0xiTcIIet_5c5ad4b5", "应付金额小于等于0，不允许创建对账单"));
            }
        }
    }


    /**
     * 设置税率
     */
    private void setTaxRate(SalePerformanceReconciliation reconciliation, String taxCode) {
        // The lookup runs only when the header already carries a tax rate; a header without one
        // keeps it null.
        if (reconciliation.getTaxRate() == null) {
            return;
        }
        // Tax entries are fetched by the header's account and the chosen code; the first entry's
        // rate replaces the current one, and an empty result leaves the rate as it was.
        List<ElsTaxDTO> taxs = SrmRpcUtil.getExecuteServiceImpl(ElsTaxRpcService.class).findList(reconciliation.getElsAccount(), taxCode);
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
     * 保存预付款核销
     *
     * @param salePerformanceReconciliation
     * @param writeOffList
     */
    private void insertPrePaymentWriteOff(SalePerformanceReconciliation salePerformanceReconciliation,
                                          List<SalePrePaymentWriteOffReconciliation> writeOffList) {
        // Nothing to store for an empty or null list; no source records are marked for write-offs,
        // unlike the other detail kinds.
        if (CollectionUtils.isEmpty(writeOffList)) {
            return;
        }
        // Item numbers are 1-based and stored as strings. setSysParam receives the header before
        // the explicit setters that follow, so the number, item and account values set after it
        // are the ones kept; busAccount and toElsAccount both take the header's toElsAccount.
        int itemNumber = 1;
        for (SalePrePaymentWriteOffReconciliation writeOff : writeOffList) {
            writeOff.setHeadId(salePerformanceReconciliation.getId());
            SysUtil.setSysParam(writeOff, salePerformanceReconciliation);
            writeOff.setReconciliationNumber(salePerformanceReconciliation.getReconciliationNumber());
            writeOff.setItemNumber(String.valueOf(itemNumber));
            writeOff.setBusAccount(salePerformanceReconciliation.getToElsAccount());
            writeOff.setToElsAccount(salePerformanceReconciliation.getToElsAccount());
            itemNumber++;
        }
        if (!CollectionUtils.isEmpty(writeOffList)) {
            // Rows are flushed in batches of up to 2000.
            salePrePaymentWriteOffReconciliationService.saveBatch(writeOffList, 2000);
        }


    }

    /**
     * 计算金额相关字段
     *
     * @param reconciliation
     */
    public void calculateMoney(SalePerformanceReconciliation reconciliation,
                               SalePerformanceReconciliationVO vo) {
        // Derives every amount field of the header from the VO lists alone and ends with
        // updateById, so the header must already have an id for the result to persist. Null
        // amounts are skipped for promises, acceptances and write-offs, but a charge's total
        // amount is added directly, so each charge needs one. When a list is empty its sum counts
        // as zero in the formulas, while the header field holding that sum keeps its previous
        // value.
        List<SaleRecContractPromise> saleRecContractPromiseList = vo.getRecContractPromiseList();
        List<SaleRecContractAcceptance> saleRecContractAcceptanceList = vo.getRecContractAcceptanceList();
        List<SaleRecCharge> charges = vo.getRecChargeList();
        List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOffList = vo.getPrePaymentWriteOffList();

        BigDecimal performanceIncludeTaxAmount = BigDecimal.ZERO;
        if (!CollectionUtils.isEmpty(saleRecContractPromiseList)) {
            // parallelStream with reduce from zero gives the same total as a sequential sum,
            // because BigDecimal addition is exact and associative.
            performanceIncludeTaxAmount = saleRecContractPromiseList.parallelStream()
                    .filter(item -> item.getAmount() != null)
                    .map(SaleRecContractPromise::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            reconciliation.setPerformanceIncludeTaxAmount(performanceIncludeTaxAmount);
        }

        BigDecimal acceptanceIncludeTaxAmount = BigDecimal.ZERO;
        if (!CollectionUtils.isEmpty(saleRecContractAcceptanceList)) {
            // An acceptance's taxAmount is summed as its tax-inclusive amount;
            // billingContractAcceptance reads the same field the same way.
            acceptanceIncludeTaxAmount = saleRecContractAcceptanceList.parallelStream()
                    .filter(item -> item.getTaxAmount() != null)
                    .map(SaleRecContractAcceptance::getTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            reconciliation.setAcceptanceIncludeTaxAmount(acceptanceIncludeTaxAmount);
        }

        BigDecimal chargeTotalAmount = BigDecimal.ZERO;
        BigDecimal chargeAmount = BigDecimal.ZERO;
        BigDecimal buckleTicketsAmount = BigDecimal.ZERO;
        if (!CollectionUtils.isEmpty(charges)) {
            // Every charge counts toward chargeTotalAmount; only account-deduction and
            // ticket-deduction types are split out, so a charge of any other type raises the total
            // without touching the invoice or closing amounts.
            for (SaleRecCharge saleRecCharge : charges) {
                chargeTotalAmount = chargeTotalAmount.add(saleRecCharge.getTotalAmount());
                if (DeductCostTypeEnum.ACCOUNT_DEDUCTION.getValue().equals(saleRecCharge.getDeductionType())) {
                    chargeAmount = chargeAmount.add(saleRecCharge.getTotalAmount());
                }
                if (DeductCostTypeEnum.TICKET_DEDUCTION.getValue().equals(saleRecCharge.getDeductionType())) {
                    buckleTicketsAmount = buckleTicketsAmount.add(saleRecCharge.getTotalAmount());
                }
            }
        }
        // These three are set even when there are no charges, so an edit that removes all charges
        // resets them to zero.
        reconciliation.setChargeTotalAmount(chargeTotalAmount);
        reconciliation.setChargeAmount(chargeAmount);
        reconciliation.setBuckleTicketsAmount(buckleTicketsAmount);

        //应建票金额=合同验收金额(含税金额)+合同履约金额(含税金额)-抵扣票金额合计
        BigDecimal shouldInvoiceAmount = performanceIncludeTaxAmount.add(acceptanceIncludeTaxAmount).subtract(buckleTicketsAmount);
        reconciliation.setShouldInvoiceAmount(shouldInvoiceAmount);
        //对账金额=应建票金额-抵扣账款金额合计
        BigDecimal closingAmount = shouldInvoiceAmount.subtract(chargeAmount);
        reconciliation.setClosingAmount(closingAmount);

        BigDecimal writtenOffAmount = BigDecimal.ZERO;
        if (!CollectionUtils.isEmpty(prePaymentWriteOffList)) {
            writtenOffAmount = prePaymentWriteOffList.parallelStream()
                    .filter(item -> item.getThisWriteOffAmount() != null)
                    .map(SalePrePaymentWriteOffReconciliation::getThisWriteOffAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            reconciliation.setWrittenOffAmount(writtenOffAmount);
        }
        //应付金额=对账金额-本次核销金额 "未付金额=应付金额"
        BigDecimal settlementAmount = closingAmount.subtract(writtenOffAmount);
        reconciliation.setSettlementAmount(settlementAmount);
        // The unpaid balance starts equal to the settlement amount; nothing in this class lowers
        // it.
        reconciliation.setRemainingUnPaidAmount(settlementAmount);
        salePerformanceReconciliationMapper.updateById(reconciliation);
    }

    /**
     * Links each charge line to its deduction records on both sides: businessId names the sale
     * deduction, and that record's relationId names the purchase deduction; both get deduct status
     * "1" and this bill's number. Both lookups are used without a null check, so every charge must
     * point at existing records on both sides.
     */
    private void insertDeductCost(SalePerformanceReconciliation saleReconciliation,
            List<SaleRecCharge> saleRecChargeList) {
        if (CollectionUtils.isEmpty(saleRecChargeList)) {
            return;
        }
        int itemNumber = 1;
        List<PurchaseDeductCost> deductCosts = new ArrayList<>();
        List<SaleDeductCost> saleDeductCosts = new ArrayList<>();
        for (SaleRecCharge entity : saleRecChargeList) {
            // Clearing the id makes saveBatch insert a new row even when the line came from an
            // earlier save of the same bill.
            entity.setHeadId(saleReconciliation.getId());
            entity.setId(null);
            SysUtil.setSysParam(entity, saleReconciliation);
            entity.setReconciliationNumber(saleReconciliation.getReconciliationNumber());
            entity.setItemNumber(String.valueOf(itemNumber));
            // Unlike the other detail kinds, busAccount comes from the header's busAccount, which
            // buildReconciliation set to toElsAccount when the bill was created.
            entity.setBusAccount(saleReconciliation.getBusAccount());
            SaleDeductCost saleDeductCost = saleDeductCostService.getById(entity.getBusinessId());
            saleDeductCost.setDeductStatus("1");
            saleDeductCost.setReconciliationNumber(saleReconciliation.getReconciliationNumber());
            saleDeductCosts.add(saleDeductCost);

            PurchaseDeductCost deductCost = purchaseDeductCostService.getById(saleDeductCost.getRelationId());
            deductCost.setDeductStatus("1");
            deductCost.setReconciliationNumber(saleReconciliation.getReconciliationNumber());
            deductCosts.add(deductCost);

            itemNumber++;
        }
        //修改关联的销售和采购单据的状态

        if (!saleRecChargeList.isEmpty()) {
            // The charge lines are stored first, then the purchase and sale deduction records with
            // their new status, each as one batch.
            saleRecChargeService.saveBatch(saleRecChargeList, 2000);
        }
        if (!deductCosts.isEmpty()) {
            purchaseDeductCostService.updateBatchById(deductCosts);
        }
        if (!saleDeductCosts.isEmpty()) {
            saleDeductCostService.updateBatchById(saleDeductCosts);
        }
    }

    /**
     * Same flow as the promise insert below, but the source acceptances carry costStatus instead
     * of reconciliationStatus; cancelContractAcceptance writes the reverse.
     */
    private void insertContractAcceptance(SalePerformanceReconciliation salePerformanceReconciliation,
                                          List<SaleRecContractAcceptance> saleRecContractAcceptanceList) {

        if (CollectionUtils.isEmpty(saleRecContractAcceptanceList)) {
            return;
        }
        int itemNumber = 1;
        List<SaleContractAcceptanceDTO> saleContractAcceptanceList = new ArrayList<>();
        List<PurchaseContractAcceptanceDTO> purchaseContractAcceptanceList = new ArrayList<>();
        // A missing sale acceptance skips both status updates while the line itself is still
        // saved; the purchase acceptance is reached only through the sale record's relationId.
        for (SaleRecContractAcceptance saleRecContractAcceptance : saleRecContractAcceptanceList) {
            saleRecContractAcceptance.setId(null);
            saleRecContractAcceptance.setHeadId(salePerformanceReconciliation.getId());
            SysUtil.setSysParam(saleRecContractAcceptance, salePerformanceReconciliation);
            saleRecContractAcceptance.setReconciliationNumber(salePerformanceReconciliation.getReconciliationNumber());
            saleRecContractAcceptance.setItemNumber(String.valueOf(itemNumber));
            saleRecContractAcceptance.setBusAccount(salePerformanceReconciliation.getToElsAccount());
            saleRecContractAcceptance.setToElsAccount(salePerformanceReconciliation.getToElsAccount());
            SaleContractAcceptanceDTO saleContractAcceptance = saleContractAcceptanceLocalRpcService.getById(saleRecContractAcceptance.getBusinessId());
            if (saleContractAcceptance != null) {
                // Cost status "1" and this bill's number mark the source acceptance as taken by
                // this bill; checkAcceptance later uses that number to reject other bills.
                saleContractAcceptance.setCostStatus("1");
                saleContractAcceptance.setReconciliationNumber(salePerformanceReconciliation.getReconciliationNumber());
                saleContractAcceptanceList.add(saleContractAcceptance);
                PurchaseContractAcceptanceDTO purchaseContractAcceptance = purchaseContractAcceptanceLocalRpcService.getById(saleContractAcceptance.getRelationId());
                if (purchaseContractAcceptance != null) {
                    purchaseContractAcceptance.setCostStatus("1");
                    purchaseContractAcceptance.setReconciliationNumber(salePerformanceReconciliation.getReconciliationNumber());
                    purchaseContractAcceptanceList.add(purchaseContractAcceptance);
                }
            }
            itemNumber++;
        }

        // 保存
        if (!CollectionUtils.isEmpty(saleRecContractAcceptanceList)) {
            // Uses the default batch size, unlike charges and write-offs.
            saleRecContractAcceptanceService.saveBatch(saleRecContractAcceptanceList);
        }

        // 销方
        if (!CollectionUtils.isEmpty(saleContractAcceptanceList)) {
            saleContractAcceptanceLocalRpcService.updateSaleContractAcceptanceItemListById(saleContractAcceptanceList);
        }

        // 采方
        if (!CollectionUtils.isEmpty(purchaseContractAcceptanceList)) {
            purchaseContractAcceptanceLocalRpcService.updatePurchaseContractAcceptanceItemListById(purchaseContractAcceptanceList);
        }
    }

    /**
     * Saves the promise lines under this header and marks their sale promise records, and through
     * each sale record's relationId the purchase promise record, as reconciled by this bill.
     */
    private void insertContractPromise(SalePerformanceReconciliation salePerformanceReconciliation,
                                       List<SaleRecContractPromise> saleRecContractPromiseList) {

        if (CollectionUtils.isEmpty(saleRecContractPromiseList)) {
            return;
        }

        // 合同履约单 销方
        List<SaleContractPromiseDTO> saleContractPromiseList = new ArrayList<>();

        // 合同履约单 采方
        List<PurchaseContractPromiseDTO> purchaseContractPromiseList = new ArrayList<>();

        int itemNumber = 1;
        // Lines whose source promise is missing are still saved, but nothing is marked for them.
        for (SaleRecContractPromise saleRecContractPromise : saleRecContractPromiseList) {
            saleRecContractPromise.setHeadId(salePerformanceReconciliation.getId());
            saleRecContractPromise.setId(null);
            SysUtil.setSysParam(saleRecContractPromise, salePerformanceReconciliation);
            saleRecContractPromise.setReconciliationNumber(salePerformanceReconciliation.getReconciliationNumber());
            saleRecContractPromise.setItemNumber(String.valueOf(itemNumber));
            saleRecContractPromise.setBusAccount(salePerformanceReconciliation.getToElsAccount());
            saleRecContractPromise.setToElsAccount(salePerformanceReconciliation.getToElsAccount());
            SaleContractPromiseDTO saleContractPromise = saleContractPromiseLocalRpcService.getById(saleRecContractPromise.getBusinessId());
            if (saleContractPromise != null) {
                // Reconciliation status "1" and the number are what checkPromise reads to detect a
                // promise held by another bill; cancelContractPromise writes "0" and a null number
                // back.
                saleContractPromise.setReconciliationStatus("1");
                saleContractPromise.setReconciliationNumber(salePerformanceReconciliation.getReconciliationNumber());
                saleContractPromiseList.add(saleContractPromise);
                PurchaseContractPromiseDTO purchaseContractPromise = purchaseContractPromiseLocalRpcService.getById(saleContractPromise.getRelationId());
                if (purchaseContractPromise != null) {
                    // 相关联对账的合同履约单也需要修改
                    purchaseContractPromise.setReconciliationStatus("1");
                    purchaseContractPromise.setReconciliationNumber(salePerformanceReconciliation.getReconciliationNumber());
                    purchaseContractPromiseList.add(purchaseContractPromise);
                }
            }
            itemNumber++;
        }

        // 保存
        if (!CollectionUtils.isEmpty(saleRecContractPromiseList)) {
            saleRecContractPromiseService.saveBatch(saleRecContractPromiseList);
        }

        // 销方
        if (!CollectionUtils.isEmpty(saleContractPromiseList)) {
            saleContractPromiseLocalRpcService.updateSaleContractPromiseItemListById(saleContractPromiseList);
        }

        // 采方
        if (!CollectionUtils.isEmpty(purchaseContractPromiseList)) {
            purchaseContractPromiseLocalRpcService.updatePurchaseContractPromiseItemListById(purchaseContractPromiseList);
        }
    }

    /**
     * Drops child rows only and does not reset the linked source records, so delMain and
     * updateMain call the cancel methods first: those read these same rows by header id to find
     * what to release, and would find nothing afterwards. The bill's sale invoices are removed
     * here as well.
     */
    private void deleteDetail(String id) {
        saleRecContractPromiseService.deleteByMainId(id);
        saleRecContractAcceptanceService.deleteByMainId(id);
        saleRecChargeService.deleteByMainId(id);
        salePrePaymentWriteOffReconciliationService.deleteByMainId(id);
        saleInvoiceMapper.deleteByMainId(id);
    }

    /**
     * 构建保存的对账单
     *
     * @param salePerformanceReconciliation
     */
    private void buildReconciliation(SalePerformanceReconciliation salePerformanceReconciliation) {
        //生成对账单号
        String reconciliationNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                .getNextCode("salePerformanceReconciliation", salePerformanceReconciliation,
                        salePerformanceReconciliation.getBusAccount());
        // The number was drawn with the caller's busAccount just before this line replaces
        // busAccount with toElsAccount.
        salePerformanceReconciliation.setReconciliationNumber(reconciliationNumber);
        salePerformanceReconciliation.setBusAccount(salePerformanceReconciliation.getToElsAccount());
        //保存模板相关信息
        TemplateHeadDTO templateHead = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class)
                .getById(salePerformanceReconciliation.getTemplateNumber());
        // The template is looked up by templateNumber; when found, name, number, version and
        // account are taken from the stored template, otherwise the incoming values stay.
        if (templateHead != null) {
            salePerformanceReconciliation.setTemplateName(templateHead.getTemplateName());
            salePerformanceReconciliation.setTemplateNumber(templateHead.getTemplateNumber());
            salePerformanceReconciliation.setTemplateVersion(String.valueOf(templateHead.getTemplateVersion()));
            salePerformanceReconciliation.setTemplateAccount(templateHead.getElsAccount());
        }

        // Initial state of a new bill: the creating account is the current tenant, the confirm
        // status and bill status are NEW, and the send, invoiced and cancellation flags are "0".
        salePerformanceReconciliation.setCreateAccount(TenantContext.getTenant());
        salePerformanceReconciliation.setSaleRecAffirmStatus(SaleStatusEmun.NEW.getValue());
        salePerformanceReconciliation.setSaleRecSendStatus("0");
        salePerformanceReconciliation.setInvoiced("0");
        salePerformanceReconciliation.setStatus(ReconciliationBillStatusEnum.NEW.getValue());
        salePerformanceReconciliation.setCancellation("0");
        //保存供应商名称
        ElsEnterpriseInfoDTO enterpriseInfo = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(TenantContext.getTenant());
        // The supplier name comes from the current tenant's enterprise record and the purchaser
        // name from the toElsAccount record; a missing record leaves that name unset.
        if (enterpriseInfo != null) {
            salePerformanceReconciliation.setSupplierName(enterpriseInfo.getName());
        }

        //保存采方企业名称
        enterpriseInfo = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(salePerformanceReconciliation.getToElsAccount());
        if (enterpriseInfo != null) {
            salePerformanceReconciliation.setPurchaseName(enterpriseInfo.getName());
        }

        // relationId is drawn before any buyer bill exists: publish later inserts the buyer bill
        // with this value as its id, and confirm, invoice and attachment code finds it with
        // selectById(relationId).
        salePerformanceReconciliation.setRelationId(IdWorker.getIdStr());
        salePerformanceReconciliation.setToElsAccount(salePerformanceReconciliation.getToElsAccount());
        handlePaymentExpireDate(salePerformanceReconciliation);
    }

    /**
     * Sets the payment due date to the benchmark date plus payCycle days, so a cycle of "30" moves
     * it 30 days later. A blank cycle, a missing benchmark date or a cycle of zero or less leaves
     * the due date untouched; a cycle that is not a whole number makes Integer.valueOf throw
     * NumberFormatException.
     */
    private void handlePaymentExpireDate(SalePerformanceReconciliation salePerformanceReconciliation) {
        if (StrUtil.isBlank(salePerformanceReconciliation.getPayCycle()) || salePerformanceReconciliation.getPaymentBenchmarkDate() == null) {
            return;
        }
        Integer payCycle = Integer.valueOf(salePerformanceReconciliation.getPayCycle());
        if (payCycle > 0) {
            DateTime paymentExpireDate = DateUtil.offsetDay(salePerformanceReconciliation.getPaymentBenchmarkDate(), payCycle);
            salePerformanceReconciliation.setPaymentExpiredate(paymentExpireDate);
        }
    }

    /**
     * Edits an existing bill. The stored row must be NEW or refused by the purchaser; any other
     * stored status means the bill has moved on since the caller read it. A missing row passes the
     * check, and the status in the argument is not consulted, which lets publish set its target
     * status before calling here.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> updateMain(SalePerformanceReconciliation salePerformanceReconciliation,
                                SalePerformanceReconciliationVO vo) {
        SalePerformanceReconciliation dbReconciliation = getById(salePerformanceReconciliation.getId());
        if (dbReconciliation != null && !ReconciliationBillStatusEnum.PURCHASDE_REFUSED.getValue().equals(dbReconciliation.getStatus())
                && !ReconciliationBillStatusEnum.NEW.getValue().equals(dbReconciliation.getStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }

        List<SaleRecContractPromise> saleRecContractPromiseList = vo.getRecContractPromiseList();
        List<SaleRecContractAcceptance> saleRecContractAcceptanceList = vo.getRecContractAcceptanceList();
        List<SaleRecCharge> saleRecChargeList = vo.getRecChargeList();
        List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffReconciliationList = vo.getPrePaymentWriteOffList();

        //保存前校验合同履约单、合同验收单、扣款明细
        //判断对账单号与当前对账单是否一致，一致删，不一致报错
        checkPromise(salePerformanceReconciliation, saleRecContractPromiseList);
        checkAcceptance(salePerformanceReconciliation, saleRecContractAcceptanceList);
        checkRecCharge(salePerformanceReconciliation, saleRecChargeList);
        // Each empty list releases and deletes its stored rows at once; the cancel call comes
        // before the delete because it finds the linked records through those rows. Write-offs
        // have no source link to release, so they are only deleted.
        if (CollectionUtils.isEmpty(saleRecChargeList)) {
            cancelCharges(salePerformanceReconciliation.getId(), null);
            saleRecChargeService.deleteByMainId(salePerformanceReconciliation.getId());
        }
        if (CollectionUtils.isEmpty(salePrePaymentWriteOffReconciliationList)) {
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
        // Without promise or acceptance lines there is no currency to split by, so only the header
        // totals are recomputed, checked and saved; charges and write-offs in the VO count toward
        // the totals but are not stored on this path.
        if (CollectionUtils.isEmpty(saleRecContractPromiseList)
                && CollectionUtils.isEmpty(saleRecContractAcceptanceList)) {
            //销方保存草稿时需要更新应付金额
            calculateMoney(salePerformanceReconciliation, vo);
            checkSettlementAmount(salePerformanceReconciliation);
            salePerformanceReconciliationMapper.updateById(salePerformanceReconciliation);
            return Result.ok();

        }
        // Releases every promise, acceptance and charge link of the stored rows; insertData then
        // deletes those rows and re-marks only the lines still present in the VO, so a removed
        // line ends up unlinked.
        cancelContractPromise(salePerformanceReconciliation.getId(), null);
        cancelContractAcceptance(salePerformanceReconciliation.getId(), null);
        cancelCharges(salePerformanceReconciliation.getId(), null);
        // The due date is recomputed from the edited cycle and benchmark date before
        // generateReconciliation writes the header.
        handlePaymentExpireDate(salePerformanceReconciliation);
        generateReconciliation(salePerformanceReconciliation, vo);

        return Result.ok();
    }


    private void checkAcceptance(SalePerformanceReconciliation reconciliation,
                                 List<SaleRecContractAcceptance> saleRecContractAcceptanceList) {
        if (CollUtil.isEmpty(saleRecContractAcceptanceList)) {
            return;
        }
        Set<String> reconciliationNumbers = saleRecContractAcceptanceList.stream().map(SaleRecContractAcceptance::getAcceptanceNumbers)
                .collect(Collectors.toSet());
        List<SaleContractAcceptanceDTO> saleContractAcceptanceList = saleContractAcceptanceLocalRpcService.checkHasReconciliation(reconciliationNumbers);
        if (CollUtil.isEmpty(saleContractAcceptanceList)) {
            return;
        }
        // Keyed by acceptance number; when several results share a number the last one wins.
        Map<String, String> map = new HashMap<>();
        for (SaleContractAcceptanceDTO dto : saleContractAcceptanceList) {
            map.put(dto.getAcceptanceNumbers(), dto.getReconciliationNumber());
        }
        Set<String> reconciliationNumber = saleContractAcceptanceList.stream().filter(item -> !StrUtil.isBlank(item.getReconciliationNumber()))
                .map(SaleContractAcceptanceDTO::getReconciliationNumber).collect(Collectors.toSet());
        reconciliationNumber.remove(reconciliation.getReconciliationNumber());
        if (CollUtil.isEmpty(reconciliationNumber)) {
            return;
        }
        for (int i = 0; i < saleRecContractAcceptanceList.size(); i++) {
            SaleRecContractAcceptance contractAcceptance = saleRecContractAcceptanceList.get(i);
            String number = map.get(contractAcceptance.getAcceptanceNumbers());
            boolean flag = !StrUtil.isBlank(number) && !StrUtil.isBlank(reconciliation.getReconciliationNumber())
                    && !reconciliation.getReconciliationNumber().equals(number);
            if (flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_neOltTy0IqAvIet1IeVQG_67a3107f", "合同验收单 序号${0} 已被其他对账单: ${1} 对账，请删除", new String[]{"" + (i + 1), number}));
            }
        }
    }

    /**
     * Same test for promise lines, where a line is identified by promise number and promise item
     * joined with "-".
     */
    private void checkPromise(SalePerformanceReconciliation reconciliation,
                              List<SaleRecContractPromise> saleRecContractPromiseList) {

        if (CollUtil.isEmpty(saleRecContractPromiseList)) {
            return;
        }
        Set<String> reconciliationNumbers = new HashSet<>();
        for (SaleRecContractPromise promise : saleRecContractPromiseList) {
            reconciliationNumbers.add(promise.getPromiseNumber()+"-"+promise.getPromiseNumberItem());
        }
        List<SaleContractPromiseDTO> contractPromiseDTOList = saleContractPromiseLocalRpcService.checkHasReconciliation(reconciliationNumbers);
        if (CollUtil.isEmpty(contractPromiseDTOList)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        for (SaleContractPromiseDTO dto : contractPromiseDTOList) {
            map.put(dto.getPromiseNumber()+"-"+dto.getPromiseNumberItem(), dto.getReconciliationNumber());
        }
        Set<String> reconciliationNumber = contractPromiseDTOList.stream().filter(item -> !StrUtil.isBlank(item.getReconciliationNumber()))
                .map(SaleContractPromiseDTO::getReconciliationNumber).collect(Collectors.toSet());
        if (CollectionUtils.isEmpty(reconciliationNumber)) {
            return;
        }
        // This removal drops any held number that contains this bill's number, while the per-line
        // test below compares with equals.
        reconciliationNumber.removeIf(number -> number.contains(reconciliation.getReconciliationNumber()));
        if (CollUtil.isEmpty(reconciliationNumber)) {
            return;
        }
        for (int i = 0; i < saleRecContractPromiseList.size(); i++) {
            SaleRecContractPromise saleRecContractPromise = saleRecContractPromiseList.get(i);
            String number = map.get(saleRecContractPromise.getPromiseNumber()+"-"+saleRecContractPromise.getPromiseNumberItem());
            boolean flag = !StrUtil.isBlank(number) && !StrUtil.isBlank(reconciliation.getReconciliationNumber())
                    && !reconciliation.getReconciliationNumber().equals(number);
            if (flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_neIZtTy0IqAvIet1IeVQG_fffa6d28", "合同履约单 序号${0} 已被其他对账单: ${1} 对账，请删除", new String[]{"" + (i + 1), number}));
            }
        }
    }

    /**
     * Same test for charge lines. They are queried by voucher number, but the result map is keyed
     * by each deduction's deduct number, so a line is matched only where its voucher number equals
     * a returned deduct number.
     */
    private void checkRecCharge(SalePerformanceReconciliation saleReconciliation,
                                List<SaleRecCharge> recChargeList) {
        if (CollUtil.isEmpty(recChargeList)) {
            return;
        }
        Set<String> voucherNumbers = recChargeList.stream().map(SaleRecCharge::getVoucherNumber).collect(Collectors.toSet());
        List<SaleDeductCost> saleDeductCosts = saleDeductCostService.checkHasReconciliation(voucherNumbers);
        if (CollUtil.isEmpty(saleDeductCosts)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        for (SaleDeductCost saleDeductCost : saleDeductCosts) {
            map.put(saleDeductCost.getDeductNumber(), saleDeductCost.getReconciliationNumber());
        }
        Set<String> reconciliationNumber = saleDeductCosts.stream().filter(item -> !StrUtil.isBlank(item.getReconciliationNumber()))
                .map(SaleDeductCost::getReconciliationNumber).collect(Collectors.toSet());
        reconciliationNumber.remove(saleReconciliation.getReconciliationNumber());
        if (CollUtil.isEmpty(reconciliationNumber)) {
            return;
        }
        for (int i = 0; i < recChargeList.size(); i++) {
            SaleRecCharge saleRecCharge = recChargeList.get(i);
            String number = map.get(saleRecCharge.getVoucherNumber());
            boolean flag = !StrUtil.isBlank(number) && !StrUtil.isBlank(saleReconciliation.getReconciliationNumber())
                    && !saleReconciliation.getReconciliationNumber().equals(number);
            if (flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_VVRHTy0IqAvIet1IeVQG_b8be268b", "扣款明细 序号${0} 已被其他对账单: ${1} 对账，请删除", new String[]{"" + (i + 1), number}));
            }
        }
    }


    /**
     * Releases links, removes child rows, then deletes the header; the cancel calls must come
     * first because they read the child rows to find the source records.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        cancelContractPromise(id, null);
        cancelContractAcceptance(id, null);
        cancelCharges(id, null);
        deleteDetail(id);
        salePerformanceReconciliationMapper.deleteById(id);
    }

    /**
     * 取消合同履约单与对账单的关联
     *
     * @param id
     * @param existIds
     */
    private void cancelContractPromise(String id, List<String> existIds) {

        // Works from the stored promise rows of the bill, not from any request data.
        List<SaleRecContractPromise> saleRecContractPromiseList =
                saleRecContractPromiseService.selectByMainId(id);
        if (CollectionUtils.isEmpty(saleRecContractPromiseList)) {
            return;
        }

        // 销方
        List<SaleContractPromiseDTO> contractPromiseList = new ArrayList<>();
        // 采方
        List<PurchaseContractPromiseDTO> purchaseContractPromiseList = new ArrayList<>();

        for (SaleRecContractPromise saleRecContractPromise : saleRecContractPromiseList) {
            // existIds lets a caller keep some links; every call in this class passes null, so all
            // stored lines are released.
            if (!CollectionUtils.isEmpty(existIds) && existIds.contains(saleRecContractPromise.getBusinessId())) {
                continue;
            }
            SaleContractPromiseDTO contractPromise = saleContractPromiseLocalRpcService.getById(saleRecContractPromise.getBusinessId());
            if (contractPromise != null) {
                // Status "0" and a null number undo what insertContractPromise wrote, on the sale
                // record and, through its relationId, on the purchase record when one is found.
                contractPromise.setReconciliationStatus("0");
                contractPromise.setReconciliationNumber(null);
                contractPromiseList.add(contractPromise);
                String relationId = contractPromise.getRelationId();
                if (!StrUtil.isBlank(relationId)) {
                    PurchaseContractPromiseDTO purchaseContractPromise = purchaseContractPromiseLocalRpcService.getById(relationId);
                    if (purchaseContractPromise != null) {
                        purchaseContractPromise.setReconciliationStatus("0");
                        purchaseContractPromise.setReconciliationNumber(null);
                        purchaseContractPromiseList.add(purchaseContractPromise);
                    }
                }

            }
        }

        //修改销方和采方合同履约明细
        if (!CollectionUtils.isEmpty(contractPromiseList)) {
            saleContractPromiseLocalRpcService.updateSaleContractPromiseItemListById(contractPromiseList);
        }
        if (!CollectionUtils.isEmpty(purchaseContractPromiseList)) {
            purchaseContractPromiseLocalRpcService.updatePurchaseContractPromiseItemListById(purchaseContractPromiseList);
        }
    }

    /**
     * 取消合同验收与对账单的关系
     *
     * @param id
     */
    private void cancelContractAcceptance(String id, List<String> existIds) {

        // Mirror of cancelContractPromise for acceptances, resetting costStatus to "0" and
        // clearing the number on both sides.
        List<SaleRecContractAcceptance> saleRecContractAcceptanceList =
                saleRecContractAcceptanceService.selectByMainId(id);
        if (CollectionUtils.isEmpty(saleRecContractAcceptanceList)) {
            return;
        }

        // 销方
        List<SaleContractAcceptanceDTO> saleContractAcceptanceList = new ArrayList<>();
        // 采方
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
                if (!StrUtil.isBlank(relationId)) {
                    PurchaseContractAcceptanceDTO purchaseContractAcceptance = purchaseContractAcceptanceLocalRpcService.getById(relationId);
                    if (purchaseContractAcceptance != null) {
                        purchaseContractAcceptance.setCostStatus("0");
                        purchaseContractAcceptance.setReconciliationNumber(null);
                        purchaseContractAcceptanceList.add(purchaseContractAcceptance);
                    }
                }

            }
        }

        //修改销方和采方合同验收明细
        if (!CollectionUtils.isEmpty(saleContractAcceptanceList)) {
            saleContractAcceptanceLocalRpcService.updateSaleContractAcceptanceItemListById(saleContractAcceptanceList);
        }
        if (!CollectionUtils.isEmpty(purchaseContractAcceptanceList)) {
            purchaseContractAcceptanceLocalRpcService.updatePurchaseContractAcceptanceItemListById(purchaseContractAcceptanceList);
        }
    }

    /**
     * 取消销方扣款明细和采方扣款明细与对账单的关联关系
     *
     * @param id
     */
    private void cancelCharges(String id, List<String> existIds) {
        // Reverses insertDeductCost: both the sale and the purchase deduction go back to status
        // "0" with no reconciliation number.
        List<SaleRecCharge> charges = saleRecChargeService.selectByMainId(id);
        if (CollectionUtils.isEmpty(charges)) {
            return;
        }
        List<PurchaseDeductCost> deductCosts = new ArrayList<>();
        List<SaleDeductCost> saleDeductCosts = new ArrayList<>();
        //修改关联的采购扣款明细和销售扣款明细
        for (SaleRecCharge charge : charges) {
            if (!CollectionUtils.isEmpty(existIds) && existIds.contains(charge.getBusinessId())) {
                continue;
            }
            // No null check here: each stored charge must still point at an existing sale
            // deduction whose relationId names an existing purchase deduction.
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
     * Applies the purchaser's decision and mirrors it onto the buyer bill. Confirm sets COMFIRMED
     * and, from the closing amount, UNINVOICE when above 0 or NOINVOICE at 0 or below; a null
     * closing amount leaves the status as is. Any operation other than confirm or refused changes
     * no status, logs a null operation and sends no message, though the header is still written.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void confirmOrRefused(SalePerformanceReconciliation saleReconciliation, String operation) {
        String opt = null;
        if ("confirm".equals(operation)) {
            saleReconciliation.setReconciliationStatus(ReconciliationStatusEmun.COMFIRMED.getValue());
            BigDecimal closingAmount = saleReconciliation.getClosingAmount();
            if (closingAmount != null && closingAmount.compareTo(BigDecimal.ZERO) > 0) {
                saleReconciliation.setStatus(ReconciliationBillStatusEnum.UNINVOICE.getValue());
            } else if (closingAmount != null && closingAmount.compareTo(BigDecimal.ZERO) <= 0) {
                saleReconciliation.setStatus(ReconciliationBillStatusEnum.NOINVOICE.getValue());
            }
            opt = "confirm";
        } else if ("refused".equals(operation)) {
            // A refusal sets both the confirm status and the bill status, is logged and messaged
            // as "refund", and releases the prepayment amounts occupied at publish, located by
            // relationId and the two accounts.
            saleReconciliation.setReconciliationStatus(ReconciliationStatusEmun.REFUSED.getValue());
            saleReconciliation.setStatus(ReconciliationBillStatusEnum.SALE_REFUSED.getValue());
            opt = "refund";
            //撤销预付款核销冻结金额
            elsPurchaseStatisticsWriteOffService.cancelReleaseAmountBySale(saleReconciliation.getRelationId(), saleReconciliation.getToElsAccount(),saleReconciliation.getElsAccount());
        }
        // The bill is stored before the status log and before the buyer bill is touched.
        updateById(saleReconciliation);
        SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).addStatusLog(saleReconciliation.getRelationId(),
                saleReconciliation.getReconciliationStatus(), "performanceReconciliation", opt);
        // The buyer bill takes this bill's confirm status, bill status, remark and reject reason,
        // and its relationId is pointed back at this bill.
        PurchasePerformanceReconciliation purchaseReconciliation = purchasePerformanceReconciliationMapper.selectById(saleReconciliation.getRelationId());
        if (purchaseReconciliation != null) {
            purchaseReconciliation.setReconciliationStatus(saleReconciliation.getReconciliationStatus());
            purchaseReconciliation.setSaleRemark(saleReconciliation.getSaleRemark());
            purchaseReconciliation.setRelationId(saleReconciliation.getId());
            //同步销方状态
            purchaseReconciliation.setStatus(saleReconciliation.getStatus());
            purchaseReconciliation.setRejectReason(saleReconciliation.getRejectReason());
            purchasePerformanceReconciliationMapper.updateById(purchaseReconciliation);
        }
        //通知单据状态
        handleMessage(saleReconciliation, opt, purchaseReconciliation);
    }

    /**
     * Messages go out only when an operation was recognised and a buyer bill exists: one to the
     * purchaser account under the buyer business type and one to this bill's own account under the
     * sale business type.
     */
    private void handleMessage(SalePerformanceReconciliation saleReconciliation, String opt, PurchasePerformanceReconciliation purchaseReconciliation) {
        String serviceAddress = (String) staticConfig.getConfig().get("service.address");
        // fbk18 receives a link built from the configured service address and this bill's id; it
        // is set after confirmOrRefused has already stored the bill, so this method does not
        // persist it.
        saleReconciliation.setFbk18(serviceAddress + "/srm/reconciliation/sale/SaleReconciliation?id=" + saleReconciliation.getId() + "&open=true&toInvoice=true");
        if (!StrUtil.isBlank(opt) && purchaseReconciliation != null) {
            super.sendMessage(saleReconciliation.getBusAccount(),
                    "performanceReconciliation",
                    opt,
                    saleReconciliation.getId(),
                    "performanceReconciliationBusDataServiceImpl",
                    Arrays.asList(saleReconciliation.getToElsAccount()));
            super.sendMessage(saleReconciliation.getBusAccount(),
                    "salePerformanceReconciliation",
                    opt,
                    saleReconciliation.getId(),
                    "performanceReconciliationBusDataServiceImpl",
                    Arrays.asList(saleReconciliation.getElsAccount()));
        }
    }

    /**
     * Rebuilds all sale invoices of the bill from the given list and copies the totals to both
     * bills. Operation "save" keeps RENTURNED invoices and sets the rest to NEW, "send" sets all
     * to UNCONFIRMED, and any other value keeps the incoming status. An empty list deletes the
     * stored invoices and sets the totals to zero.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveInvoice(SalePerformanceReconciliation salePerformanceReconciliation,
                            List<SaleInvoice> saleInvoiceList, String operation) {
        saleInvoiceMapper.deleteByMainId(salePerformanceReconciliation.getId());
        BigDecimal invoiceTotalAmount = BigDecimal.ZERO;
        BigDecimal notIncludeTaxAmount = BigDecimal.ZERO;
        BigDecimal taxAmount = BigDecimal.ZERO;
        for (SaleInvoice saleInvoice : saleInvoiceList) {
            // Clearing ids makes saveBatch insert fresh rows; the old rows were deleted just
            // above.
            saleInvoice.setId(null);
            if (StrUtil.isBlank(saleInvoice.getInvoiceNumber())) {
                // Invoices without a number draw one from the invoiceNumber code rule under the
                // purchaser account.
                saleInvoice.setInvoiceNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                        .getNextCode("invoiceNumber", saleInvoice, salePerformanceReconciliation.getToElsAccount()));
            }
            if ("save".equals(operation)) {
                if (!InvoiceStatusEnum.RENTURNED.getValue().equals(saleInvoice.getStatus())) {
                    saleInvoice.setStatus(InvoiceStatusEnum.NEW.getValue());
                }
            } else if ("send".equals(operation)) {
                saleInvoice.setStatus(InvoiceStatusEnum.UNCONFIRMED.getValue());
            }
            if (saleInvoice.getNotIncludeTaxAmount() == null) {
                // A missing net amount is derived from the tax-inclusive amount and a percentage
                // rate at scale 6 with rounding mode 5 (ROUND_HALF_DOWN). Example: rate 13 and 113
                // inclusive give a divisor of 1.130000 and a net of 100.000000, and the next step
                // sets tax to 13.000000. Both taxRate and includeTaxAmount must be present on this
                // path.
                BigDecimal tax = saleInvoice.getTaxRate().divide(new BigDecimal(100), 6, 5).add(BigDecimal.ONE);
                saleInvoice.setNotIncludeTaxAmount(saleInvoice.getIncludeTaxAmount().divide(tax, 6, 5));
            }
            if (saleInvoice.getTaxAmount() == null) {
                saleInvoice.setTaxAmount(saleInvoice.getIncludeTaxAmount().subtract(saleInvoice.getNotIncludeTaxAmount()));
            }
            saleInvoice.setReconciliationNumber(salePerformanceReconciliation.getReconciliationNumber());
            saleInvoice.setBusAccount(salePerformanceReconciliation.getToElsAccount());
            saleInvoice.setToElsAccount(salePerformanceReconciliation.getToElsAccount());
            saleInvoice.setHeadId(salePerformanceReconciliation.getId());
            // A blank documentId on the header leaves the invoice's own value.
            String documentId = salePerformanceReconciliation.getDocumentId();
            if(!StrUtil.isBlank(documentId)){
                saleInvoice.setDocumentId(documentId);
            }
            // documentParentId is the relationId, which is the buyer bill's id.
            saleInvoice.setDocumentParentId(salePerformanceReconciliation.getRelationId());
            SysUtil.setSysParam(saleInvoice, salePerformanceReconciliation);
            invoiceTotalAmount = invoiceTotalAmount.add(saleInvoice.getIncludeTaxAmount());
            notIncludeTaxAmount = notIncludeTaxAmount.add(saleInvoice.getNotIncludeTaxAmount());
            taxAmount = taxAmount.add(saleInvoice.getTaxAmount());
        }
        // Only the tax-inclusive total is stored on the sale header; the buyer bill also receives
        // the net and tax totals.
        salePerformanceReconciliation.setTotalInvoiceAmount(invoiceTotalAmount);
        salePerformanceReconciliationMapper.updateById(salePerformanceReconciliation);
        PurchasePerformanceReconciliation purchaseReconciliation = purchasePerformanceReconciliationMapper.selectById(salePerformanceReconciliation.getRelationId());
        if (purchaseReconciliation != null) {
            purchaseReconciliation.setTotalInvoiceAmount(invoiceTotalAmount);
            purchaseReconciliation.setNotIncludeTaxAmount(notIncludeTaxAmount);
            purchaseReconciliation.setTaxAmount(taxAmount);
            purchasePerformanceReconciliationMapper.updateById(purchaseReconciliation);
        }

        //添加发票
        if (!saleInvoiceList.isEmpty()) {
            // Invoices are stored after both headers are updated.
            saleInvoiceService.saveBatch(saleInvoiceList);
        }
        //如果采方有OCR附件则删除后重新生成
        addSaleAttachmentFromOCRInfo(salePerformanceReconciliation, saleInvoiceList);
    }

    /**
     * Marks the bill invoiced and awaiting the purchaser's invoice confirmation, then saves the
     * invoices through saveInvoice with "send"; the fields are set before that call so its
     * updateById stores them. When a buyer bill exists it is updated to match and its invoices and
     * attachments are rebuilt from the sale side.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void sendInvoice(SalePerformanceReconciliation salePerformanceReconciliation,
                            List<SaleInvoice> saleInvoiceList) {
        salePerformanceReconciliation.setInvoiced("1");
        salePerformanceReconciliation.setPurchaseInvoiceAffirmStatus(InvoiceConfirmStatusEnum.UNCONFIRMED.getValue());
        salePerformanceReconciliation.setStatus(ReconciliationBillStatusEnum.INVOICE_UNCONFIRMED.getValue());
        saveInvoice(salePerformanceReconciliation, saleInvoiceList, "send");
        PurchasePerformanceReconciliation purchasePerformanceReconciliation
                = purchasePerformanceReconciliationMapper.selectById(salePerformanceReconciliation.getRelationId());
        if (purchasePerformanceReconciliation != null) {
            purchasePerformanceReconciliation.setInvoiced("1");
            purchasePerformanceReconciliation.setRelationId(salePerformanceReconciliation.getId());
            purchasePerformanceReconciliation.setPurchaseInvoiceAffirmStatus(InvoiceConfirmStatusEnum.UNCONFIRMED.getValue());
            purchasePerformanceReconciliation.setTotalInvoiceAmount(salePerformanceReconciliation.getTotalInvoiceAmount());
            purchasePerformanceReconciliation.setSaleRemark(salePerformanceReconciliation.getSaleRemark());
            purchasePerformanceReconciliation.setStatus(salePerformanceReconciliation.getStatus());
            purchasePerformanceReconciliationMapper.updateById(purchasePerformanceReconciliation);

            // Buyer invoices are rebuilt from scratch rather than merged.
            purchaseInvoiceMapper.deleteByMainId(purchasePerformanceReconciliation.getId());
            List<SaleAttachmentDTO> saleAttachments
                    = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)
                    .selectByMainId(salePerformanceReconciliation.getId());
            // Copies the sale bill's attachments to the buyer bill and returns a map from each
            // sale attachment id to its new buyer copy's id, used below to rewrite invoice image
            // references.
            Map<String, String> map = handlePurchaseAttachmentDetail(purchasePerformanceReconciliation, saleAttachments);
            List<PurchaseInvoice> purchaseInvoices = new ArrayList<>();
            for (SaleInvoice saleInvoice : saleInvoiceList) {
                PurchaseInvoice purchaseInvoice = new PurchaseInvoice();
                BeanUtils.copyProperties(saleInvoice, purchaseInvoice);
                // relationId takes the sale invoice's id, read after saveInvoice ran saveBatch on
                // these same objects.
                purchaseInvoice.setRelationId(saleInvoice.getId());
                purchaseInvoice.setElsAccount(purchasePerformanceReconciliation.getElsAccount());
                purchaseInvoice.setToElsAccount(purchasePerformanceReconciliation.getToElsAccount());
                purchaseInvoice.setHeadId(purchasePerformanceReconciliation.getId());
                purchaseInvoice.setId(null);
                purchaseInvoices.add(purchaseInvoice);
                String invoiceImg = purchaseInvoice.getInvoiceImg();
                if (StrUtil.isBlank(invoiceImg)) {
                    continue;
                }
                //更改附件id
                String[] image = invoiceImg.split("-");
                // invoiceImg is read as attachment id, "-", remainder; only the id part is swapped
                // for the buyer copy's id, so a value with map S1 to P9 turns S1-scan into
                // P9-scan. The value must contain a "-" because image[1] is read, and text after a
                // second "-" is not carried over.
                if (image.length > 0) {
                    String saleImageId = image[0];
                    String purchaseImageId = map.get(saleImageId);
                    // An image whose attachment was not copied keeps the sale-side id.
                    if (StrUtil.isBlank(purchaseImageId)) {
                        continue;
                    }
                    String purchaseInvoiceImg = purchaseImageId + "-" + image[1];
                    purchaseInvoice.setInvoiceImg(purchaseInvoiceImg);
                }
            }
            // The buyer is notified with business type "invoice" before the buyer invoices are
            // saved, within the same transactional method.
            sendMessage(salePerformanceReconciliation, purchasePerformanceReconciliation, "invoice");
            purchaseInvoiceService.saveBatch(purchaseInvoices);
        }
        //如果采方有OCR附件则删除后重新生成
        addSaleAttachmentFromOCRInfo(salePerformanceReconciliation, saleInvoiceList);


    }

    /**
     * Collects candidate lines for a new bill: the VO's query fields are copied by property name
     * into query DTOs for promises and acceptances and into a ReconciliationVO for charges and
     * prepayments. Each result list replaces the matching list on the same VO, which is returned.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public SalePerformanceReconciliationVO extractReconciliation(SalePerformanceReconciliationVO vo) {
        ReconciliationVO targetVo = new ReconciliationVO();
        BeanUtils.copyProperties(vo, targetVo);
        SaleContractPromiseDTO saleContractPromiseDTO = new SaleContractPromiseDTO();
        BeanUtils.copyProperties(vo, saleContractPromiseDTO);
        List<SaleContractPromiseDTO> saleContractPromiseList = saleContractPromiseLocalRpcService.listSaleContractPromiseDTO(saleContractPromiseDTO);
        // Conversion clears ids and keeps the source id as businessId, which the insert and cancel
        // methods later use to reach the source record.
        List<SaleRecContractPromise> saleRecContractPromiseList = getSaleRecContractPromiseList(saleContractPromiseList);
        vo.setRecContractPromiseList(saleRecContractPromiseList);
        SaleContractAcceptanceDTO saleContractAcceptanceDTO = new SaleContractAcceptanceDTO();
        BeanUtils.copyProperties(vo, saleContractAcceptanceDTO);
        List<SaleContractAcceptanceDTO> saleContractAcceptanceList = saleContractAcceptanceLocalRpcService.listSaleContractAcceptanceDTO(saleContractAcceptanceDTO);
        List<SaleRecContractAcceptance> saleRecContractAcceptanceList = getSaleRecContractAcceptanceList(saleContractAcceptanceList);
        vo.setRecContractAcceptanceList(saleRecContractAcceptanceList);
        List<SaleRecCharge> charges = saleDeductCostService.getBySaleDeductCost(targetVo);
        vo.setRecChargeList(charges);
        List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOff = salePaymentApplyItemService.getSalePrePaymentWriteOffReconciliations(targetVo);
        vo.setPrePaymentWriteOffList(prePaymentWriteOff);
        return vo;

    }

    /**
     * 把查询出来的数据 转换成对账量或金额要用到的item
     *
     * @param saleContractAcceptanceList
     * @return
     */
    private List<SaleRecContractAcceptance> getSaleRecContractAcceptanceList(List<SaleContractAcceptanceDTO> saleContractAcceptanceList) {
        // Unlike the promise conversion there is no empty check, so the list passed in must not be
        // null.
        List<SaleRecContractAcceptance> list = new ArrayList<>();
        for (SaleContractAcceptanceDTO saleContractAcceptanceDTO : saleContractAcceptanceList) {
            SaleRecContractAcceptance dto = new SaleRecContractAcceptance();
            BeanUtils.copyProperties(saleContractAcceptanceDTO, dto);
            // Null id so the line is inserted as a new row; businessId keeps the source acceptance
            // id.
            dto.setId(null);
            dto.setBusinessId(saleContractAcceptanceDTO.getId());
            list.add(dto);
        }
        return list;
    }

    private List<SaleRecContractPromise> getSaleRecContractPromiseList(List<SaleContractPromiseDTO> saleContractPromiseList) {
        // Contract number, party names and currency have other property names on the DTO, so they
        // are mapped by hand after the bulk copy; the currency is read through getCurreny.
        List<SaleRecContractPromise> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(saleContractPromiseList)) {
            return list;
        }
        for (SaleContractPromiseDTO saleContractPromiseDTO : saleContractPromiseList) {
            SaleRecContractPromise dto = new SaleRecContractPromise();
            BeanUtils.copyProperties(saleContractPromiseDTO, dto);
            dto.setMasterContractNumber(saleContractPromiseDTO.getContractNumber());
            dto.setContractParties(saleContractPromiseDTO.getSupplierName());
            dto.setContractPromise(saleContractPromiseDTO.getPerformingPartyName());
            dto.setContractDrawer(saleContractPromiseDTO.getInvoicedName());
            dto.setContractReceiver(saleContractPromiseDTO.getPayeeName());
            dto.setBusinessId(saleContractPromiseDTO.getId());
            dto.setCurrency(saleContractPromiseDTO.getCurreny());
            dto.setId(null);
            list.add(dto);
        }
        return list;
    }

    /**
     * Publishes the bill to the purchaser. Bills already awaiting purchaser confirmation are
     * rejected, then the three line checks and the prepayment occupation run. updateMain stores
     * the bill with status PURCHASDE_UNCONFIRMED, and the buyer bill is written with the sale
     * bill's relationId as its id and the two accounts swapped.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> publish(SalePerformanceReconciliation salePerformanceReconciliation, SalePerformanceReconciliationVO vo) {

        SalePerformanceReconciliation dbReconciliation = getById(salePerformanceReconciliation.getId());
        if (dbReconciliation != null && ReconciliationBillStatusEnum.PURCHASDE_UNCONFIRMED.getValue().equals(dbReconciliation.getStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41", "当前状态不可发布，请刷新单据状态"));
        }

        saleRecContractPromiseService.checkPromise(vo);
        saleRecContractAcceptanceService.checkAcceptance(vo);
        saleRecChargeService.checkPerformanceReconcilationedCharge(vo);

        ReconciliationVO targetVo = new ReconciliationVO();
        BeanUtils.copyProperties(salePerformanceReconciliation, targetVo);
        // Occupies prepayment amounts for the write-off lines; a later refusal in confirmOrRefused
        // releases them.
        elsPurchaseStatisticsWriteOffService.writeOffAmountOccupyBySale(targetVo, vo.getPrePaymentWriteOffList());

        //状态变化为拒绝 再次刷新
        boolean flag = false;
        // A bill refused earlier that already has a relationId has a buyer twin, which is updated
        // instead of inserted.
        if (SaleStatusEmun.REFUSED.getValue().equals(salePerformanceReconciliation.getSaleRecAffirmStatus())
                && StrUtil.isNotBlank(salePerformanceReconciliation.getRelationId())) {
            flag = true;
        }
        // Set before updateMain so its writes store them; updateMain's status check reads the
        // stored row, not these values.
        salePerformanceReconciliation.setSaleRecAffirmStatus(SaleStatusEmun.UNCONFIRMED.getValue());
        salePerformanceReconciliation.setSaleRecSendStatus("1");
        salePerformanceReconciliation.setStatus(ReconciliationBillStatusEnum.PURCHASDE_UNCONFIRMED.getValue());
        // updateMain may split lines of several currencies into extra sale bills, while
        // handleDetail below copies every line of the VO to this one buyer bill.
        updateMain(salePerformanceReconciliation, vo);
        SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).addStatusLog(salePerformanceReconciliation.getRelationId(),
                salePerformanceReconciliation.getReconciliationStatus(), "salePerformanceReconciliation", "publish");
        String id = salePerformanceReconciliation.getRelationId();
        PurchasePerformanceReconciliation purchaseReconciliation = new PurchasePerformanceReconciliation();
        // The copy starts from the sale header; the account fields are then swapped and relationId
        // points back at the sale bill.
        BeanUtils.copyProperties(salePerformanceReconciliation, purchaseReconciliation);
        purchaseReconciliation.setElsAccount(salePerformanceReconciliation.getToElsAccount());
        purchaseReconciliation.setToElsAccount(salePerformanceReconciliation.getElsAccount());
        purchaseReconciliation.setRelationId(salePerformanceReconciliation.getId());
        purchaseReconciliation.setStatus(salePerformanceReconciliation.getStatus());
        //发布并分配采方账号
        if (flag) {
            purchaseReconciliation.setId(id);
            purchaseReconciliation.setSaleRecAffirmStatus(salePerformanceReconciliation.getSaleRecAffirmStatus());
            purchaseReconciliation.setSaleRecSendStatus(salePerformanceReconciliation.getSaleRecSendStatus());
            purchaseReconciliation.setStatus(salePerformanceReconciliation.getStatus());
            purchaseReconciliation.setDataVersion(null);
            purchasePerformanceReconciliationMapper.updateById(purchaseReconciliation);
            handleDetail(purchaseReconciliation, vo);
        } else {
            purchaseReconciliation.setId(id);
            // Inserting with the preset id keeps the buyer bill's id equal to the relationId drawn
            // by buildReconciliation.
            purchasePerformanceReconciliationMapper.insert(purchaseReconciliation);
            handleDetail(purchaseReconciliation, vo);
            salePerformanceReconciliation.setRelationId(purchaseReconciliation.getId());
        }
        sendMessage(salePerformanceReconciliation, purchaseReconciliation, "salePerformanceReconciliation");
        return Result.ok(I18nUtil.translate("i18n_alert_hxLRW_c95760c0", "发布成功！"));
    }

    /**
     * Re-syncs invoiceOCR attachments with the invoice list. Old OCR attachments on the sale bill
     * are deleted when there are invoices, old OCR attachments on the buyer bill are deleted
     * whenever it exists, and each OCR file an invoice image points at under another header is
     * copied onto the sale bill and, when present, the buyer bill. The part of invoiceImg before
     * the first "-" is taken as the attachment id.
     */
    @SrmTransaction
    public void addSaleAttachmentFromOCRInfo(SalePerformanceReconciliation reconciliation, List<SaleInvoice> saleInvoiceList) {
        List<SaleAttachmentDTO> allAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)
                .selectByMainId(reconciliation.getId());
        //先删除原有的OCR附件
        if (CollUtil.isNotEmpty(saleInvoiceList)) {
            List<String> allAttachmentIds = allAttachmentDTOList.stream()
                    .filter(x -> "invoiceOCR".equals(x.getBusinessType())).map(m -> m.getId()).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(allAttachmentIds)) {
                SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByBatchId(allAttachmentIds);
            }
        }
        PurchasePerformanceReconciliation purchaseReconciliation = purchasePerformanceReconciliationMapper.selectById(reconciliation.getRelationId());
        if (purchaseReconciliation != null) {
            //先删除原有的OCR附件
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)
                    .selectByMainId(purchaseReconciliation.getId());
            List<String> attachmentIds = purchaseAttachmentDTOList.stream()
                    .filter(x -> "invoiceOCR".equals(x.getBusinessType())).map(m -> m.getId()).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(attachmentIds)) {
                SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByBatchId(attachmentIds);
            }
        }
        if (CollUtil.isNotEmpty(saleInvoiceList)) {
            List<String> attachmentIds = saleInvoiceList.stream().filter(p -> StrUtil.isNotBlank(p.getInvoiceImg()))
                    .map(p -> p.getInvoiceImg().split("-")[0])
                    .distinct()
                    .collect(Collectors.toList());
            if (CollUtil.isNotEmpty(attachmentIds)) {
                List<SaleAttachmentDTO> attachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)
                        .listSaleFiles(attachmentIds);
                if (CollUtil.isNotEmpty(attachmentDTOList)) {
                    // Files already headed by this bill are skipped, so only OCR files held under
                    // other headers are copied; headId must be non-null for the comparison.
                    List<SaleAttachmentDTO> addAttachmentDTOList = attachmentDTOList.stream()
                            .filter(a -> !a.getHeadId().equals(reconciliation.getId()) && "invoiceOCR".equals(a.getBusinessType()))
                            .collect(Collectors.toList());
                    if (CollUtil.isNotEmpty(addAttachmentDTOList)) {
                        addAttachmentDTOList.forEach(x -> {
                            // A null id makes insertBatchSomeColumn create new rows instead of
                            // moving the originals; relationId points at the sale bill.
                            x.setId(null);
                            x.setHeadId(reconciliation.getId());
                            x.setRelationId(reconciliation.getId());
                            x.setElsAccount(TenantContext.getTenant());
                            x.setSourceNumber(reconciliation.getReconciliationNumber());
                        });
                        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)
                                .insertBatchSomeColumn(addAttachmentDTOList);
                        if (purchaseReconciliation != null) {
                            // The buyer copies are made from the already re-headed sale copies and
                            // then moved under the buyer bill's account and id.
                            List<PurchaseAttachmentDTO> attachmentList = SysUtil.copyProperties(addAttachmentDTOList,
                                    PurchaseAttachmentDTO.class);
                            attachmentList.forEach(x -> {
                                x.setId(null);
                                x.setElsAccount(purchaseReconciliation.getElsAccount());
                                x.setHeadId(purchaseReconciliation.getId());
                                x.setRelationId(reconciliation.getId());
                                x.setSourceNumber(purchaseReconciliation.getReconciliationNumber());
                            });
                            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)
                                    .insertBatchSomeColumn(attachmentList);
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces every detail of the buyer bill with copies of the VO's lines. Each copy's
     * relationId is the sale line's current id, so the sale lines must have been saved first, as
     * publish does through updateMain.
     */
    private void handleDetail(PurchasePerformanceReconciliation purchasePerformanceReconciliation,
                              SalePerformanceReconciliationVO vo) {
        List<SaleRecContractPromise> saleRecContractPromiseList = vo.getRecContractPromiseList();
        List<SaleRecContractAcceptance> saleRecContractAcceptanceList = vo.getRecContractAcceptanceList();
        List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffList = vo.getPrePaymentWriteOffList();
        List<SaleRecCharge> saleRecChargeList = vo.getRecChargeList();
        List<SaleAttachmentDTO> attachments = vo.getAttachments();
        // Existing buyer details are cleared first, so republishing after a refusal does not
        // duplicate them.
        purchasePerformanceReconciliationService.deleteDetail(purchasePerformanceReconciliation.getId());
        handlePurchaseRecContractPromiseDetail(purchasePerformanceReconciliation, saleRecContractPromiseList);
        handlePurchaseRecContractAcceptanceDetail(purchasePerformanceReconciliation, saleRecContractAcceptanceList);
        handlePurchaseRecChargeDetail(purchasePerformanceReconciliation, saleRecChargeList);
        handlePurchaseRecPrePaymentWriteOffDetail(purchasePerformanceReconciliation, salePrePaymentWriteOffList);
        // Attachments are copied too; the returned id map is not needed here.
        handlePurchaseAttachmentDetail(purchasePerformanceReconciliation, attachments);
    }

    private void handlePurchaseRecPrePaymentWriteOffDetail(PurchasePerformanceReconciliation purchasePerformanceReconciliation,
                                                           List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffList) {
        if (CollectionUtils.isEmpty(salePrePaymentWriteOffList)) {
            return;
        }
        List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffList = new ArrayList<>();
        // Each copy gets a null id, the buyer bill's accounts and id as head, and relationId set
        // to the sale line's id.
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
        purchasePrePaymentWriteOffReconciliationService.saveBatch(purchasePrePaymentWriteOffList);
    }

    private void handlePurchaseRecContractAcceptanceDetail(PurchasePerformanceReconciliation purchasePerformanceReconciliation,
                                                           List<SaleRecContractAcceptance> saleRecContractAcceptanceList) {
        if (CollectionUtils.isEmpty(saleRecContractAcceptanceList)) {
            return;
        }
        List<PurchaseRecContractAcceptance> purchaseRecContractAcceptanceList = new ArrayList<>();
        // Same copy rule as the write-off lines: buyer accounts, buyer head id, sale line id as
        // relationId.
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
        purchaseRecContractAcceptanceService.saveBatch(purchaseRecContractAcceptanceList);
    }

    private void handlePurchaseRecContractPromiseDetail(PurchasePerformanceReconciliation purchasePerformanceReconciliation,
                                                        List<SaleRecContractPromise> saleRecContractPromiseList) {
        if (CollectionUtils.isEmpty(saleRecContractPromiseList)) {
            return;
        }
        List<PurchaseRecContractPromise> purchaseRecContractPromiseList = new ArrayList<>();
        // Same copy rule, applied to promise lines.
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
        purchaseRecContractPromiseService.saveBatch(purchaseRecContractPromiseList);
    }

    private void handlePurchaseRecChargeDetail(PurchasePerformanceReconciliation purchaseReconciliation,
                                               List<SaleRecCharge> saleRecChargeList) {
        if (CollectionUtils.isEmpty(saleRecChargeList)) {
            return;
        }
        List<PurchaseRecCharge> purchaseRecCharges = new ArrayList<>();
        // Same copy rule, applied to charge lines.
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
        purchaseRecChargeService.saveBatch(purchaseRecCharges);
    }

    /**
     * Copies sale attachments to the buyer bill and returns a map from sale id to buyer id. Buyer
     * attachments whose relationId is one of the incoming sale ids are deleted first, so a resend
     * replaces rather than duplicates them; other buyer attachments stay. Ids come from IdWorker
     * before insertion, so the map is complete without reading rows back.
     */
    private Map<String, String> handlePurchaseAttachmentDetail(PurchasePerformanceReconciliation purchaseReconciliation,
                                                               List<SaleAttachmentDTO> attachments) {
        Map<String, String> map = new HashMap<>();
        if (CollectionUtils.isEmpty(attachments)) {
            return map;
        }
        //先删除原有的对账附件
        List<String> relationIds = attachments.stream()
                .map(x -> x.getId()).distinct().collect(Collectors.toList());
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)
                .selectByMainId(purchaseReconciliation.getId());

        if (CollUtil.isNotEmpty(purchaseAttachmentDTOS)) {
            List<String> saleToPurchaseIds = purchaseAttachmentDTOS.stream()
                    .filter(x -> relationIds.contains(x.getRelationId()))
                    .map(x -> x.getId()).collect(Collectors.toList());
            if (CollUtil.isNotEmpty(saleToPurchaseIds)) {
                SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)
                        .deleteByBatchId(saleToPurchaseIds);
            }
        }

        List<PurchaseAttachmentDTO> purchaseAttachments = new ArrayList<>();
        for (SaleAttachmentDTO saleAttachment : attachments) {
            // sendStatus is set only on the in-memory sale DTO; nothing here writes it back.
            saleAttachment.setSendStatus("1");
            PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();
            BeanUtils.copyProperties(saleAttachment, purchaseAttachment);
            purchaseAttachment.setId(IdWorker.getIdStr());
            purchaseAttachment.setElsAccount(purchaseReconciliation.getElsAccount());
            purchaseAttachment.setHeadId(purchaseReconciliation.getId());
            purchaseAttachment.setRelationId(saleAttachment.getId());
            // Copies are stored as not deleted, whatever flag the sale attachment had.
            purchaseAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
            purchaseAttachments.add(purchaseAttachment);
            map.put(saleAttachment.getId(), purchaseAttachment.getId());
        }
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class)
                .insertBatchSomeColumn(purchaseAttachments);

        return map;
    }


    /**
     * Applies confirm or refuse to the bill with this id; an unknown id does nothing.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void emailConfirmOrRefuesd(String id, String operation) {
        LambdaQueryWrapper<SalePerformanceReconciliation> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(ParentEntity::getId, id);
        SalePerformanceReconciliation salePerformanceReconciliation = getOne(lambdaQueryWrapper);
        if (salePerformanceReconciliation != null) {
            confirmOrRefused(salePerformanceReconciliation, operation);
        }
    }

    /**
     * Deletes only the header row; unlike delMain it leaves child rows and source-record links as
     * they are.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * Header rows only, as in delete.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * The third parameter becomes the message's business type: "invoice" from sendInvoice and
     * "salePerformanceReconciliation" from publish. The action is always "publish" and the only
     * recipient is the purchaser account.
     */
    private void sendMessage(SalePerformanceReconciliation salePerformanceReconciliation, PurchasePerformanceReconciliation purchasePerformanceReconciliation, String invoice) {
        super.sendMessage(salePerformanceReconciliation.getBusAccount(),
                invoice,
                "publish",
                salePerformanceReconciliation.getId(),
                "performanceReconciliationBusDataServiceImpl",
                Arrays.asList(salePerformanceReconciliation.getToElsAccount()));
    }


    /**
     * Loads the stored detail lists of the bill with this id together with invoicing profiles for
     * billing; an unknown id returns an empty VO.
     */
    @Override
    public SalePerformanceReconciliationVO queryReconciliationItemList(SalePerformanceReconciliation salePerformanceReconciliation, String id) {

        SalePerformanceReconciliationVO saleReconciliationVO = new SalePerformanceReconciliationVO();
        LambdaQueryWrapper<SalePerformanceReconciliation> reconciliationLambdaQueryWrapper = new LambdaQueryWrapper<>();
        reconciliationLambdaQueryWrapper.eq(ParentEntity::getId, id);
        SalePerformanceReconciliation saleReconciliations = getOne(reconciliationLambdaQueryWrapper);
        if (saleReconciliations == null) {
            return saleReconciliationVO;
        }
        List<SaleRecContractPromise> saleRecContractPromiseList = saleRecContractPromiseService.selectByMainId(id);
        List<SaleRecContractAcceptance> saleRecContractAcceptanceList = saleRecContractAcceptanceService.selectByMainId(id);
        List<SaleRecCharge> saleRecChargeList = saleRecChargeService.selectByMainId(id);
        List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffList = salePrePaymentWriteOffReconciliationService.selectByMainId(id);

        QueryWrapper<FinanceEnterpriseOutinvoice> queryWrapper = new QueryWrapper<>();
        // Purchase-type profiles are taken for the accounts returned by the supplier master-data
        // service and sale-type profiles for the current tenant; billing later uses the first of
        // each.
        queryWrapper.in("els_account", SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class).getSupplierElsAccount(""));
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
     * Builds invoice details from the VO and hands them to the sale invoice service. At least one
     * sale and one purchase profile are required, and only the first of each is used; otherwise an
     * error result is returned. Details are built from promises, then acceptances, and the final
     * list is whatever billingRecCharge returns from the charges and the details built so far.
     */
    @Override
    public Result<?> billing(SalePerformanceReconciliationVO vo) {
        List<FinanceEnterpriseOutinvoice> saleOutinvoiceList = vo.getSaleOutinvoiceList();
        List<FinanceEnterpriseOutinvoice> purchaseOutinvoiceList = vo.getPurchaseOutinvoiceList();

        Optional<FinanceEnterpriseOutinvoice> saleOutinvoiceOption = saleOutinvoiceList.stream().findFirst();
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
        //处理合同履约
        billingContractPromise(vo.getRecContractPromiseList(), details);

        //合同验收
        billingContractAcceptance(vo.getRecContractAcceptanceList(), details);

        List<InvoiceDetailVO> invoiceDetailList = saleRecChargeService.billingRecCharge(vo.getRecChargeList(), details);


        // A template invoice carrying the accounts, bill id and number; the invoice service
        // receives it together with the details and both profiles.
        SaleInvoice saleInvoice = new SaleInvoice();
        saleInvoice.setElsAccount(vo.getElsAccount());
        saleInvoice.setBusAccount(vo.getToElsAccount());
        saleInvoice.setToElsAccount(vo.getToElsAccount());
        saleInvoice.setHeadId(vo.getId());
        saleInvoice.setReconciliationNumber(vo.getReconciliationNumber());
        return saleInvoiceService.billing(invoiceDetailList, saleOutinvoice, purchaseOutinvoice, saleInvoice);
    }

    /**
     * Returns the header as JSON with dictionary codes translated; no detail lists are loaded.
     */
    @Override
    public JSONObject getDataById(String id) {
        SalePerformanceReconciliation salePerformanceReconciliation = getById(id);
        SalePerformanceReconciliationVO headVO = BeanUtil.copyProperties(salePerformanceReconciliation,
                SalePerformanceReconciliationVO.class);
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
    }

    /**
     * 合同验收
     *
     * @param acceptanceList
     * @param details
     */
    private void billingContractAcceptance(List<SaleRecContractAcceptance> acceptanceList, List<InvoiceDetailVO> details) {
        if (CollectionUtils.isEmpty(acceptanceList)) {
            return;
        }
        // Blank projects are left out of the tax-code lookup.
        Set<String> acceptanceProjects = acceptanceList.stream().filter(acceptance1 -> !StrUtil.isBlank(acceptance1.getAcceptanceProject()))
                .map(SaleRecContractAcceptance::getAcceptanceProject).collect(Collectors.toSet());
        String busAccount = "";
        Optional<SaleRecContractAcceptance> acceptanceOptional = acceptanceList.stream().findFirst();
        if (acceptanceOptional.isPresent()) {
            SaleRecContractAcceptance acceptance = acceptanceOptional.get();
            busAccount = acceptance.getBusAccount();
        }
        // busAccount comes from the first line alone and is used for every line's lookup,
        // restricted to the service category.
        List<PurchaseFinanceTaxCode> purchaseFinanceTaxCodeList = purchaseFinanceTaxCodeService.listFeeBySale(acceptanceProjects, busAccount, CategoryEnum.SERVICE.getValue());
        Map<String, String> map = new HashMap<>();
        if (!CollectionUtils.isEmpty(purchaseFinanceTaxCodeList)) {
            for (PurchaseFinanceTaxCode financeTaxCode : purchaseFinanceTaxCodeList) {
                // Keyed by goods-and-services name and later read with the acceptance project
                // value.
                map.put(financeTaxCode.getGoodsAndServicesNames(), financeTaxCode.getTaxCategoryCode());
            }
        }
        for (SaleRecContractAcceptance acceptance : acceptanceList) {
            InvoiceDetailVO detail = new InvoiceDetailVO();
            if (!StrUtil.isBlank(acceptance.getAcceptanceProject())) {
                // The goods name is the enum description of the project.
                String desc = AcceptanceProjectEnum.parse(acceptance.getAcceptanceProject()).getDesc();
                detail.setGoodsName(desc);
                String categoryCode = map.get(acceptance.getAcceptanceProject());
                if (!StrUtil.isBlank(categoryCode)) {
                    detail.setGoodsCode(categoryCode);
                }
            }
            String taxRate = acceptance.getTaxRate();
            if (!StrUtil.isBlank(taxRate)) {
                // Percent to fraction, so "6" becomes 0.06; a quotient by 100 always terminates,
                // so divide without a scale cannot throw here.
                BigDecimal taxRateDecimal = new BigDecimal(taxRate);
                detail.setTaxRate("" + taxRateDecimal.divide(new BigDecimal("100")));
            }
            BigDecimal taxAmount = acceptance.getTaxAmount();
            BigDecimal netAmount = acceptance.getNetAmount();
            if (netAmount != null) {
                detail.setTaxExcludedAmount("" + netAmount);
                if (taxAmount != null) {
                    // netAmount is the tax-exclusive amount and taxAmount the tax-inclusive one,
                    // so the tax is their difference: 100 and 106 give 6. Without a net amount no
                    // amounts are set.
                    BigDecimal tax = taxAmount.subtract(netAmount);
                    detail.setTax("" + tax);
                    detail.setTaxIncludedAmount("" + taxAmount);
                }
            }
            // Acceptance rows are flagged tax-exclusive, while promise rows below are flagged
            // tax-inclusive.
            detail.setWithTaxFlag(NuonuoTaxFlagEnum.TAX_NOT_INCLUDED.getValue());
            details.add(detail);
        }
    }

    /**
     * 合同履约
     *
     * @param promiseList
     * @param details
     */
    private void billingContractPromise(List<SaleRecContractPromise> promiseList, List<InvoiceDetailVO> details) {
        if (CollectionUtils.isEmpty(promiseList)) {
            return;
        }
        // Passed empty to handleTaxCategoryCode and read below by material number; its entries
        // come only from that call.
        Map<String, PurchaseMaterialHeadDTO> materialHeadMap = new HashMap<>();
        List<String> materialNumbers = promiseList.stream().map(SaleRecContractPromise::getMaterialNumber).collect(Collectors.toList());
        String busAccount = "";
        Optional<SaleRecContractPromise> saleRecContractPromiseOptional = promiseList.stream().findFirst();
        if (saleRecContractPromiseOptional.isPresent()) {
            SaleRecContractPromise saleRecContractPromise = saleRecContractPromiseOptional.get();
            busAccount = saleRecContractPromise.getBusAccount();
        }
        // The first line's busAccount is used for every line's tax-category and unit lookups.
        Map<String, String> numberToCategoryCodeMap = purchaseFinanceTaxCodeService.handleTaxCategoryCode(materialHeadMap, materialNumbers, busAccount);

        Map<String, String> dictMap = new HashMap<>();
        // Unit dictionary from value to display text, used by handleContractInfo for the unit
        // name.
        List<DictDTO> dictList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("unitCode", busAccount);
        for (DictDTO dict : dictList) {
            dictMap.put(dict.getValue(), dict.getText());
        }
        for (SaleRecContractPromise promise : promiseList) {
            InvoiceDetailVO detail = new InvoiceDetailVO();
            PurchaseMaterialHeadDTO dto = materialHeadMap.get(promise.getMaterialNumber());
            if (dto != null) {
                detail.setGoodsName(dto.getMaterialName());
                detail.setSpecType(dto.getMaterialSpec());
            }
            String numberToCategoryCode = numberToCategoryCodeMap.get(promise.getMaterialNumber());
            if (!StrUtil.isBlank(numberToCategoryCode)) {
                detail.setGoodsCode(numberToCategoryCode);
            }
            BigDecimal amount = promise.getAmount();
            String taxRate = promise.getTaxRate();
            if (!StrUtil.isBlank(taxRate)) {
                BigDecimal taxRateDecimal = new BigDecimal(taxRate).divide(new BigDecimal("100"));
                detail.setTaxRate("" + taxRateDecimal);
                // Amounts are split only for positive totals, at scale 6 with rounding mode 4
                // (ROUND_HALF_UP). Example: rate "13" gives 0.13, and 113 gives 113 / 1.13 =
                // 100.000000 net and 13.000000 tax. Without a rate, or with an amount of zero or
                // less, the row carries no amounts.
                if (amount != null && BigDecimal.ZERO.compareTo(amount) < 0) {
                    BigDecimal temp = taxRateDecimal.add(BigDecimal.ONE);
                    BigDecimal unTaxedAmount = amount.divide(temp, 6, 4);
                    detail.setTaxExcludedAmount("" + unTaxedAmount);
                    BigDecimal taxAmount = amount.subtract(unTaxedAmount);
                    detail.setTax("" + taxAmount);
                    detail.setTaxIncludedAmount("" + amount);
                }
            }
            detail.setWithTaxFlag(NuonuoTaxFlagEnum.TAX_INCLUDED.getValue());
            // handleContractInfo must run first because handlePromiseInfo divides by the price it
            // sets.
            handleContractInfo(dictMap, promise, detail);
            handlePromiseInfo(promise, detail);
            details.add(detail);
        }
    }

    /**
     * Fills unit price and unit name from the first contract item matching the master contract
     * number and material; no match leaves both unset, and a unit code missing from the dictionary
     * leaves the unit unset.
     */
    private void handleContractInfo(Map<String, String> dictMap, SaleRecContractPromise promise, InvoiceDetailVO detail) {
        SaleContractItemDTO contractItemDTO = new SaleContractItemDTO();
        contractItemDTO.setContractNumber(promise.getMasterContractNumber());
        contractItemDTO.setMaterialNumber(promise.getMaterialNumber());
        List<SaleContractItemDTO> saleContractItemDTOS
                = saleContractItemLocalRpcService.listSaleContractItem(contractItemDTO);
        Optional<SaleContractItemDTO> saleContractItemDTOOptional = saleContractItemDTOS.stream().findFirst();
        if (!saleContractItemDTOOptional.isPresent()) {
            return;
        }
        SaleContractItemDTO contractItem = saleContractItemDTOOptional.get();
        if (contractItem.getPrice() != null) {
            detail.setPrice("" + contractItem.getPrice());
        }
        String purchaseUnit = contractItem.getPurchaseUnit();
        if (!StrUtil.isBlank(purchaseUnit) && !StrUtil.isBlank(dictMap.get(purchaseUnit))) {
            String union = dictMap.get(purchaseUnit);
            detail.setUnit(union);
        }
    }

    /**
     * Fills the quantity from the first promise item matching promise number and material; a
     * promise with no quantity sets nothing. For an amount-based target the quantity is the
     * tax-inclusive amount divided by the price at scale 6, ROUND_HALF_UP, so 113 at 11.3 gives
     * 10.000000; this needs both values and a non-zero price. A quantity-based target uses the
     * stored quantity, and any other type sets nothing.
     */
    private void handlePromiseInfo(SaleRecContractPromise promise, InvoiceDetailVO detail) {
        SaleContractPromiseDTO contractPromiseDTO = new SaleContractPromiseDTO();
        contractPromiseDTO.setPromiseNumber(promise.getPromiseNumber());
        contractPromiseDTO.setMaterialNumber(promise.getMaterialNumber());
        List<SaleContractPromiseDTO> saleContractPromiseList
                = saleContractPromiseLocalRpcService.listSaleContractPromiseItemDTO(contractPromiseDTO);
        if (CollectionUtils.isEmpty(saleContractPromiseList)) {
            return;
        }
        Optional<SaleContractPromiseDTO> contractPromiseOptional = saleContractPromiseList.stream().findFirst();
        if (!contractPromiseOptional.isPresent()) {
            return;
        }
        SaleContractPromiseDTO contractPromise = contractPromiseOptional.get();
        String targetType = contractPromise.getTargetType();
        if (contractPromise.getQuantity() == null) {
            return;
        }
        if (ContractTargetTypeEnum.MONEY.getValue().equals(targetType)) {
            String taxIncludedAmount = detail.getTaxIncludedAmount();
            String price = detail.getPrice();
            if (!StrUtil.isBlank(taxIncludedAmount) && !StrUtil.isBlank(price)) {
                BigDecimal num = new BigDecimal(taxIncludedAmount).divide(new BigDecimal(price), 6, 4);
                detail.setNum("" + num);
            }
        } else if (ContractTargetTypeEnum.QUANTITY.getValue().equals(targetType)) {
            detail.setNum("" + contractPromise.getQuantity());
        }

    }


}
