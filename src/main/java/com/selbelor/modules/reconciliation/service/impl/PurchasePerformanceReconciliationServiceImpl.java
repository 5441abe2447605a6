/*
 * Keeps purchase-side performance reconciliation statements and a mirrored sale-side copy of each.
 * Statements are built from contract promise rows, contract acceptance rows, deduction charges and
 * prepayment write-offs. extractReconciliation gathers candidate rows, and saveMain and updateMain
 * check that no other statement holds them. generateReconciliation then writes one statement per
 * currency, totalled by calculateMoney and filled by insertData, which also marks the source
 * records with the statement number. publish recomputes and revalidates, sets the status, runs
 * updateMain and creates or refreshes the sale copy and its detail rows. Later confirm, refuse,
 * invoice and cancel calls keep both sides in step through the relationId each side holds for the
 * other.
 */
package com.selbelor.modules.reconciliation.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.entity.ElsStatusLog;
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
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsStatusLogDTO;
import com.selbelor.modules.base.api.dto.ElsTaxDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.contract.dto.PurchaseContractAcceptanceDTO;
import com.selbelor.modules.contract.dto.PurchaseContractPromiseDTO;
import com.selbelor.modules.contract.dto.SaleContractAcceptanceDTO;
import com.selbelor.modules.contract.dto.SaleContractPromiseDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.finance.api.enumerate.DeductCostTypeEnum;
import com.selbelor.modules.finance.api.enumerate.ReconciliationHookStatusEnum;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.SaleDeductCost;
import com.selbelor.modules.finance.rpc.ElsEnterpriseInfoLocalRpcService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.finance.service.PurchaseDeliveryWaterService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyItemService;
import com.selbelor.modules.finance.service.SaleDeductCostService;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.entity.PurchaseRecContractAcceptance;
import com.selbelor.modules.reconciliation.entity.PurchaseRecContractPromise;
import com.selbelor.modules.reconciliation.entity.SalePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.SalePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.SaleRecCharge;
import com.selbelor.modules.reconciliation.entity.SaleRecContractAcceptance;
import com.selbelor.modules.reconciliation.entity.SaleRecContractPromise;
import com.selbelor.modules.reconciliation.enumerate.InvoiceConfirmStatusEnum;
import com.selbelor.modules.reconciliation.enumerate.OperationEnum;
import com.selbelor.modules.reconciliation.enumerate.ReconciliationBillStatusEnum;
import com.selbelor.modules.reconciliation.enumerate.ReconciliationStatusEmun;
import com.selbelor.modules.reconciliation.enumerate.SaleStatusEmun;
import com.selbelor.modules.reconciliation.mapper.PurchaseInvoiceMapper;
import com.selbelor.modules.reconciliation.mapper.PurchasePerformanceReconciliationMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseRecContractAcceptanceMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseRecContractPromiseMapper;
import com.selbelor.modules.reconciliation.mapper.SaleInvoiceMapper;
import com.selbelor.modules.reconciliation.mapper.SalePerformanceReconciliationMapper;
import com.selbelor.modules.reconciliation.mapper.SalePrePaymentWriteOffReconciliationMapper;
import com.selbelor.modules.reconciliation.mapper.SaleRecAdditionalChargesMapper;
import com.selbelor.modules.reconciliation.mapper.SaleRecChargeMapper;
import com.selbelor.modules.reconciliation.mapper.SaleRecContractAcceptanceMapper;
import com.selbelor.modules.reconciliation.mapper.SaleRecContractPromiseMapper;
import com.selbelor.modules.reconciliation.rpc.ElsTaxLocalRpcService;
import com.selbelor.modules.reconciliation.rpc.PurchaseContractAcceptanceLocalRpcService;
import com.selbelor.modules.reconciliation.rpc.PurchaseContractPromiseLocalRpcService;
import com.selbelor.modules.reconciliation.rpc.SaleContractAcceptanceLocalRpcService;
import com.selbelor.modules.reconciliation.rpc.SaleContractPromiseLocalRpcService;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffService;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceHookInformationService;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceService;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchasePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchaseRecChargeService;
import com.selbelor.modules.reconciliation.service.PurchaseRecContractAcceptanceService;
import com.selbelor.modules.reconciliation.service.PurchaseRecContractPromiseService;
import com.selbelor.modules.reconciliation.service.SaleInvoiceService;
import com.selbelor.modules.reconciliation.service.SalePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleRecChargeService;
import com.selbelor.modules.reconciliation.service.SaleRecContractAcceptanceService;
import com.selbelor.modules.reconciliation.service.SaleRecContractPromiseService;
import com.selbelor.modules.reconciliation.vo.PurchaseInvoiceHookVO;
import com.selbelor.modules.reconciliation.vo.PurchasePerformanceReconciliationVO;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;
import com.selbelor.modules.supplier.api.enumerate.SupplierCoordinationWayEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
@Slf4j
public class PurchasePerformanceReconciliationServiceImpl extends BaseServiceImpl<PurchasePerformanceReconciliationMapper, PurchasePerformanceReconciliation> implements PurchasePerformanceReconciliationService {

    /**
     * Finds purchase deduction records, both to check whether a charge already belongs to a
     * statement and to mark or release it; saleDeductCostService handles the paired sale record.
     */
    @Autowired
    private PurchaseDeductCostService purchaseDeductCostService;
    @Autowired
    private PurchasePaymentApplyItemService purchasePaymentApplyItemService;
    /**
     * Reads and updates purchase contract promise records; each record's relationId leads to its
     * sale twin, which saleContractPromiseLocalRpcService updates.
     */
    @Autowired
    private PurchaseContractPromiseLocalRpcService purchaseContractPromiseLocalRpcService;
    @Autowired
    private SaleContractPromiseLocalRpcService saleContractPromiseLocalRpcService;
    /**
     * Reads and updates purchase contract acceptance records; each record's relationId leads to
     * its sale twin, which saleContractAcceptanceLocalRpcService updates.
     */
    @Autowired
    private PurchaseContractAcceptanceLocalRpcService purchaseContractAcceptanceLocalRpcService;
    @Autowired
    private SaleContractAcceptanceLocalRpcService saleContractAcceptanceLocalRpcService;
    /**
     * Supplies the current tenant's enterprise name, which becomes purchaseName on a new
     * statement.
     */
    @Autowired
    private ElsEnterpriseInfoLocalRpcService elsEnterpriseInfoRpcService;
    @Autowired
    private PurchaseRecChargeService purchaseRecChargeService;
    @Autowired
    private PurchasePrePaymentWriteOffReconciliationService purchasePrePaymentWriteOffReconciliationService;
    @Autowired
    private PurchaseRecContractAcceptanceService purchaseRecContractAcceptanceService;
    @Autowired
    private PurchaseRecContractPromiseService purchaseRecContractPromiseService;
    @Autowired
    private PurchasePerformanceReconciliationMapper purchasePerformanceReconciliationMapper;
    /**
     * Sale-side statement rows, linked both ways: the purchase row's relationId holds the sale id,
     * and the sale row's relationId holds the purchase id.
     */
    @Autowired
    private SalePerformanceReconciliationMapper salePerformanceReconciliationMapper;
    @Autowired
    private SaleDeductCostService saleDeductCostService;
    /**
     * Reserves prepayment write-off amounts when a statement is published and releases them on
     * refusal or cancellation.
     */
    @Autowired
    private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;
    /**
     * Runs the invoice hook when a single invoice is confirmed, and processes detail lists when
     * items are queried by invoice.
     */
    @Autowired
    private PurchaseInvoiceHookInformationService purchaseInvoiceHookInformationService;
    @Autowired
    private PurchaseInvoiceService purchaseInvoiceService;
    @Autowired
    private SaleInvoiceMapper saleInvoiceMapper;
    @Autowired
    private PurchaseInvoiceMapper purchaseInvoiceMapper;
    @Autowired
    private SaleRecChargeMapper saleRecChargeMapper;
    @Autowired
    private SaleRecChargeService saleRecChargeService;
    @Autowired
    private SaleRecAdditionalChargesMapper saleRecAdditionalChargesMapper;
    @Autowired
    private SalePrePaymentWriteOffReconciliationMapper salePrePaymentWriteOffReconciliationMapper;
    @Autowired
    private SalePrePaymentWriteOffReconciliationService salePrePaymentWriteOffReconciliationService;
    @Autowired
    private SaleRecContractAcceptanceMapper saleRecContractAcceptanceMapper;
    @Autowired
    private SaleRecContractAcceptanceService saleRecContractAcceptanceService;
    @Autowired
    private SaleRecContractPromiseMapper saleRecContractPromiseMapper;
    @Autowired
    private SaleRecContractPromiseService saleRecContractPromiseService;
    /**
     * Processes invoice data handed over by hookConfirm.
     */
    @Autowired
    private PurchaseDeliveryWaterService purchaseDeliveryWaterService;
    @Autowired
    private PurchaseRecContractPromiseMapper purchaseRecContractPromiseMapper;
    @Autowired
    private PurchaseRecContractAcceptanceMapper purchaseRecContractAcceptanceMapper;
    @Autowired
    private SaleInvoiceService saleInvoiceService;

    /**
     * Holds the service.address entry used to build the confirm and refuse links in sendMessage.
     */
    @Autowired
    private StaticConfig staticConfig;

    /**
     * Tax lookup used only by setTaxRate to fill the rate for a chosen tax code.
     */
    @Autowired
    private ElsTaxLocalRpcService elsTaxService;

    /**
     * Deletes only the header row. Unlike delMain, it neither releases the linked promise,
     * acceptance and charge records nor removes detail rows.
     */
    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * Batch form of delete with the same scope: header rows only, by id.
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Creates a statement from a header and the caller's detail lists. The header first gets its
     * number and initial statuses and is inserted, so it has an id. The checks then reject rows
     * already claimed by another statement, a status log entry is added, and
     * generateReconciliation writes the amounts and detail rows. Everything runs in one
     * transaction that rolls back on a RuntimeException, so a failed check or a non-positive
     * amount leaves nothing behind.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchasePerformanceReconciliation reconciliation, PurchasePerformanceReconciliationVO vo) {
        buildPurchasePerformanceReconciliation(reconciliation);
        // The insert must come before generateReconciliation, because detail rows take this id as
        // headId and calculateMoney updates the row by id.
        purchasePerformanceReconciliationMapper.insert(reconciliation);

        // 检查合同履约单
        checkPromise(reconciliation, vo.getRecContractPromiseList());
        // 检查合同验收单
        checkAcceptance(reconciliation, vo.getRecContractAcceptanceList());
        // 检查扣费单
        checkRecCharge(reconciliation, vo.getRecChargeList());

        // Logs the NEW status under business type "reconciliation" with the action string
        // "inster", which is written exactly as the other status log calls use it.
        SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                .addStatusLog(reconciliation.getId(),
                        ReconciliationStatusEmun.NEW.getValue(),
                        "reconciliation",
                        "inster");
        // The header inserted above becomes the statement for the first currency processed; each
        // further currency gets a new statement of its own.
        generateReconciliation(reconciliation, vo);
    }

    /**
     * Splits the detail lists into one statement per currency. The first currency with any promise
     * or acceptance rows reuses the passed header, which must already be inserted; each later
     * currency gets a property copy with a fresh id and number. Each statement's amounts come only
     * from its own currency's rows. Example: promises in CNY and USD give two statements, the
     * first holding the CNY rows with their charges and write-offs, the second the USD ones.
     */
    private void generateReconciliation(PurchasePerformanceReconciliation reconciliation, PurchasePerformanceReconciliationVO vo) {
        // Stays false until the first statement has been written; after that, every currency goes
        // to a new header copy.
        boolean flag = false;
        List<PurchaseRecContractPromise> contractPromiseList = vo.getRecContractPromiseList();
        List<PurchaseRecContractAcceptance> contractAcceptanceList = vo.getRecContractAcceptanceList();
        List<PurchaseRecCharge> chargeList = vo.getRecChargeList();
        List<PurchasePrePaymentWriteOffReconciliation> writeOffList = vo.getPrePaymentWriteOffList();
        Set<String> currencySet = new HashSet<>();
        // The promise and acceptance lists are streamed with no null check, so callers must pass
        // both lists, possibly empty. Blank promise currencies are skipped here.
        Set<String> promiseCurrencySet = contractPromiseList.stream()
                .filter(items -> !StrUtil.isBlank(items.getCurrency()))
                .map(PurchaseRecContractPromise::getCurrency).collect(Collectors.toSet());
        Set<String> acceptanceCurrencySet = contractAcceptanceList
                .stream().map(PurchaseRecContractAcceptance::getCurrency)
                .collect(Collectors.toSet());
        currencySet.addAll(promiseCurrencySet);
        currencySet.addAll(acceptanceCurrencySet);
        // Stops creation when no currency can be found, before any detail row is written. The
        // header insert is rolled back by the transaction.
        if (CollectionUtils.isEmpty(currencySet)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_IetbLKmneIZtSneOltlqLV_76c274e8", "对账单生成失败,合同履约单或合同验收单 币别为空"));
        }

        // Currency order follows HashSet iteration, so which currency keeps the original header id
        // is not fixed by the input order.
        for (String currency : currencySet) {
            boolean taxCodeFlag = true;
            String taxCode = "";
            List<PurchaseRecContractPromise> promises = new ArrayList<>();
            if (!CollectionUtils.isEmpty(contractPromiseList)) {
                promises = contractPromiseList.stream()
                        .filter(item -> currency.equals(item.getCurrency()))
                        .collect(Collectors.toList());
                // Tax codes are taken from every promise, not only this currency's rows, so the
                // same candidate code is found for each currency.
                Set<String> taxCodes = contractPromiseList.stream()
                        .filter(item -> !StrUtil.isBlank(item.getTaxCode()))
                        .map(PurchaseRecContractPromise::getTaxCode)
                        .collect(Collectors.toSet());
                // A statement-level tax code is adopted only when the promises carry exactly one
                // distinct non-blank code. Example: codes {J1, J1} give J1; codes {J1, J2}, or
                // none, clear the flag.
                if (!CollectionUtils.isEmpty(taxCodes) && taxCodes.size() == 1) {
                    Optional<String> taxCodeOption = taxCodes.stream().findFirst();
                    taxCode = taxCodeOption.get();
                } else {
                    taxCodeFlag = false;
                }
            }
            List<PurchaseRecContractAcceptance> acceptances = new ArrayList<>();
            if (!CollectionUtils.isEmpty(contractAcceptanceList)) {
                acceptances = contractAcceptanceList.stream()
                        .filter(item -> currency.equals(item.getCurrency()))
                        .collect(Collectors.toList());
                // Acceptance codes come from every acceptance row, and null codes are kept in the
                // set, so a single row without a code also clears the flag.
                Set<String> taxCodes = contractAcceptanceList.stream()
                        .map(PurchaseRecContractAcceptance::getTaxCode)
                        .collect(Collectors.toSet());
                // The flag survives only if all acceptances share one code and that code equals
                // the one taken from the promises.
                if (CollectionUtils.isEmpty(taxCodes) || taxCodes.size() != 1 || !taxCodes.contains(taxCode)) {
                    taxCodeFlag = false;
                }
            }
            // Charges and write-offs alone never produce a statement; a currency needs at least
            // one promise or acceptance row.
            if (CollectionUtils.isEmpty(promises) && CollectionUtils.isEmpty(acceptances)) {
                continue;
            }
            List<PurchaseRecCharge> charges = new ArrayList<>();
            if (!CollectionUtils.isEmpty(chargeList)) {
                charges = chargeList.stream()
                        .filter(item -> currency.equals(item.getCurrency()))
                        .collect(Collectors.toList());
                // Unlike promises and acceptances, charge tax codes are checked only within this
                // currency's charges.
                Set<String> taxCodes = charges
                        .stream().map(PurchaseRecCharge::getTaxCode)
                        .collect(Collectors.toSet());
                if (CollectionUtils.isEmpty(taxCodes) || taxCodes.size() != 1 || !taxCodes.contains(taxCode)) {
                    taxCodeFlag = false;
                }
            }

            // Write-offs are grouped by currency like the other lists but play no part in the tax
            // code decision.
            List<PurchasePrePaymentWriteOffReconciliation> writeOffs = new ArrayList<>();
            if (!CollectionUtils.isEmpty(writeOffList)) {
                writeOffs = writeOffList.stream()
                        .filter(item -> currency.equals(item.getCurrency()))
                        .collect(Collectors.toList());
            }
            // When the flag is cleared, the header keeps whatever taxCode and taxRate the caller
            // set.
            if (taxCodeFlag) {
                reconciliation.setTaxCode(taxCode);
                setTaxRate(reconciliation, taxCode);
            }
            // The tax code and currency are set on the shared header, so a copy made below starts
            // from the values for its own currency. Because setTaxRate keeps a rate that is
            // already set, the first rate found stays for later copies.
            reconciliation.setCurrency(currency);
            if (flag) {
                PurchasePerformanceReconciliation purchaseReconciliation = new PurchasePerformanceReconciliation();
                BeanUtils.copyProperties(reconciliation, purchaseReconciliation);
                // Clearing the id makes the insert below create a new row instead of overwriting
                // the first statement.
                purchaseReconciliation.setId(null);
                // Each extra statement draws its own number from the same
                // "performanceReconciliation" sequence used for the first.
                String reconciliationNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("performanceReconciliation", purchaseReconciliation);
                purchaseReconciliation.setReconciliationNumber(reconciliationNumber);
                PurchasePerformanceReconciliationVO reconciliationVO = new PurchasePerformanceReconciliationVO(promises, acceptances, charges, writeOffs);
                calculateMoney(purchaseReconciliation, reconciliationVO);
                checkSettlementAmount(purchaseReconciliation);
                // The copy is inserted before insertData, because its detail rows need the
                // generated id as headId.
                purchasePerformanceReconciliationMapper.insert(purchaseReconciliation);
                insertData(purchaseReconciliation, reconciliationVO);
                purchasePerformanceReconciliationMapper.updateById(purchaseReconciliation);
            } else {
                // First statement: the header already exists, so it is updated in place and its
                // detail rows replaced through insertData.
                PurchasePerformanceReconciliationVO reconciliationVO = new PurchasePerformanceReconciliationVO(promises, acceptances, charges, writeOffs);
                calculateMoney(reconciliation, reconciliationVO);
                checkSettlementAmount(reconciliation);
                purchasePerformanceReconciliationMapper.updateById(reconciliation);
                insertData(reconciliation, reconciliationVO);
                // From here on, every remaining currency takes the copy branch.
                flag = true;
            }
        }
    }

    /**
     * Fills taxRate from the tax records of the statement's account for the given code. Nothing
     * changes when a rate is already present or no record is found; with several records, the
     * first returned is used.
     */
    private void setTaxRate(PurchasePerformanceReconciliation reconciliation, String taxCode) {
        if (reconciliation.getTaxRate() != null) {
            return;
        }
        List<ElsTaxDTO> taxs = elsTaxService.findList(reconciliation.getElsAccount(), taxCode);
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
     * Guards the settlement amount, which calculateMoney must have set, since compareTo is called
     * on it directly. With saveForZero "1", only a negative amount is rejected, so 0 passes.
     * Otherwise any amount of 0 or less is rejected. Example: an amount of 0 passes with "1" and
     * fails without it. The statement is logged as JSON before the exception is thrown.
     */
    private void checkSettlementAmount(PurchasePerformanceReconciliation reconciliation) {
        if ("1" .equals(reconciliation.getSaveForZero())) {
            if (reconciliation.getSettlementAmount().compareTo(new BigDecimal(0)) < 0) {
                log.error("checkSettlementAmount, error  " + JSON.toJSONString(reconciliation));
                throw new ELSBootException(I18nUtil.translate("i18n_alert_dBHfEU0xiTcIIet_be49e2d6", "应付金额等于0，不允许创建对账单"));
            }
        } else if (reconciliation.getSettlementAmount().compareTo(new BigDecimal(0)) < 1) {
            log.error("checkSettlementAmount, error  " + JSON.toJSONString(reconciliation));
            throw new ELSBootException(I18nUtil.translate("i18n_alert_dBHfXUEU0xiTcIIet_5c5ad4b5", "应付金额小于等于0，不允许创建对账单"));
        }
    }

    /**
     * Prepares a new header before its first insert: number, the "0" flags for invoiced, sent and
     * cancelled, and NEW for both the reconciliation status and the bill status. It also sets the
     * creating account from the tenant context and fills the payment expiry date. Both saveMain
     * and saveMainByCopy call it.
     */
    private void buildPurchasePerformanceReconciliation(PurchasePerformanceReconciliation reconciliation) {
        String reconciliationNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("performanceReconciliation", reconciliation);
        reconciliation.setReconciliationNumber(reconciliationNumber);
        reconciliation.setInvoiced("0");
        reconciliation.setSendStatus("0");
        reconciliation.setReconciliationStatus(ReconciliationStatusEmun.NEW.getValue());
        reconciliation.setStatus(ReconciliationBillStatusEnum.NEW.getValue());
        reconciliation.setCancellation("0");
        // Both the creating account and the enterprise lookup use the tenant of the current
        // request, not any account carried on the header.
        reconciliation.setCreateAccount(TenantContext.getTenant());
        ElsEnterpriseInfoDTO enterpriseInfo = elsEnterpriseInfoRpcService.getByElsAccount(TenantContext.getTenant());
        // When no enterprise record is found, purchaseName keeps the caller's value.
        if (enterpriseInfo != null) {
            reconciliation.setPurchaseName(enterpriseInfo.getName());
        }
        handlePaymentExpireDate(reconciliation);
    }

    /**
     * Derives paymentExpiredate by adding payCycle days to paymentBenchmarkDate. Example: a
     * benchmark of 1 March with payCycle "30" gives 31 March. A blank cycle or a missing benchmark
     * date changes nothing, and so does a cycle of zero or less.
     */
    private void handlePaymentExpireDate(PurchasePerformanceReconciliation reconciliation) {
        if (StrUtil.isBlank(reconciliation.getPayCycle())
                || reconciliation.getPaymentBenchmarkDate() == null) {
            return;
        }
        // payCycle is stored as a string; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException, which rolls back the calling transaction.
        Integer payCycle = Integer.valueOf(reconciliation.getPayCycle());
        if (payCycle > 0) {
            DateTime paymentExpireDate = DateUtil.offsetDay(reconciliation.getPaymentBenchmarkDate(), payCycle);
            reconciliation.setPaymentExpiredate(paymentExpireDate);
        }
    }

    /**
     * Replaces all detail rows of a statement with the given lists, and marks the matching source
     * records with the statement number. Deleting first makes repeated calls for the same header
     * replace rows instead of adding duplicates.
     */
    private void insertData(PurchasePerformanceReconciliation reconciliation, PurchasePerformanceReconciliationVO vo) {
        //详情表
        this.deleteDetail(reconciliation.getId());
        List<PurchaseRecContractPromise> purchaseRecContractPromiseList = vo.getRecContractPromiseList();
        List<PurchaseRecContractAcceptance> purchaseRecContractAcceptanceList = vo.getRecContractAcceptanceList();
        List<PurchaseRecCharge> purchaseRecChargeList = vo.getRecChargeList();
        List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList = vo.getPrePaymentWriteOffList();

        insertContractPromise(reconciliation, purchaseRecContractPromiseList);
        insertContractAcceptance(reconciliation, purchaseRecContractAcceptanceList);
        insertDeductCost(reconciliation, purchaseRecChargeList);
        insertPrePaymentWriteOff(reconciliation, prePaymentWriteOffList);

    }

    /**
     * Removes the promise, acceptance, charge and write-off rows, and the purchase invoice rows,
     * that hang under one statement id. It does not touch the source records those rows point to;
     * callers that need them freed run the cancel methods first.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteDetail(String id) {
        purchaseRecContractPromiseService.deleteByMainId(id);
        purchaseRecContractAcceptanceService.deleteByMainId(id);
        purchaseRecChargeService.deleteByMainId(id);
        purchasePrePaymentWriteOffReconciliationService.deleteByMainId(id);
        purchaseInvoiceMapper.deleteByMainId(id);
    }

    /**
     * Saves edits to an existing statement. The stored row must be in NEW or SALE_REFUSED status,
     * and no other statement may hold the rows. Lists sent empty have their old rows released and
     * deleted. With neither promises nor acceptances, only the amounts are recomputed and saved.
     * Otherwise every previous link is released and generateReconciliation rebuilds the detail
     * rows; if the lists now span several currencies, this inserts extra statements.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchasePerformanceReconciliation reconciliation, PurchasePerformanceReconciliationVO vo) {
        // No stored row means the status gate is skipped and the update goes ahead on the caller's
        // data.
        PurchasePerformanceReconciliation dbReconciliation = this.getById(reconciliation.getId());
        if (dbReconciliation != null) {
            if (!ReconciliationBillStatusEnum.SALE_REFUSED.getValue().equals(dbReconciliation.getStatus())
                    && !ReconciliationBillStatusEnum.NEW.getValue().equals(dbReconciliation.getStatus())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
            }
        }
        List<PurchaseRecContractPromise> purchaseRecContractPromiseList = vo.getRecContractPromiseList();
        List<PurchaseRecContractAcceptance> purchaseRecContractAcceptanceList = vo.getRecContractAcceptanceList();
        List<PurchaseRecCharge> purchaseRecChargeList = vo.getRecChargeList();
        List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffList = vo.getPrePaymentWriteOffList();
        // The detail services validate the whole vo first; the local checks below then catch rows
        // already held by a different statement number.
        purchaseRecContractPromiseService.checkPromise(vo);
        purchaseRecContractAcceptanceService.checkAcceptance(vo);
        purchaseRecChargeService.checkPerformanceReconcilationCharge(vo);

        checkPromise(reconciliation, purchaseRecContractPromiseList);
        checkAcceptance(reconciliation, purchaseRecContractAcceptanceList);
        checkRecCharge(reconciliation, purchaseRecChargeList);

        // An empty list means the user removed every row of that kind. The source deduction
        // records are freed before the rows that point to them are deleted, because cancelCharges
        // finds them through those rows.
        if (org.springframework.util.CollectionUtils.isEmpty(purchaseRecChargeList)) {
            cancelCharges(reconciliation.getId(), null);
            purchaseRecChargeService.deleteByMainId(reconciliation.getId());
        }
        if (org.springframework.util.CollectionUtils.isEmpty(purchasePrePaymentWriteOffList)) {
            purchasePrePaymentWriteOffReconciliationService.deleteByMainId(reconciliation.getId());
        }
        if (org.springframework.util.CollectionUtils.isEmpty(purchaseRecContractPromiseList)) {
            cancelContractPromise(reconciliation.getId(), null);
            purchaseRecContractPromiseService.deleteByMainId(reconciliation.getId());
        }
        if (org.springframework.util.CollectionUtils.isEmpty(purchaseRecContractAcceptanceList)) {
            cancelContractAcceptance(reconciliation.getId(), null);
            purchaseRecContractAcceptanceService.deleteByMainId(reconciliation.getId());
        }
        // Without promises or acceptances generateReconciliation would find no currency, so only
        // amounts are refreshed. No detail rows are reinserted on this path.
        if (org.springframework.util.CollectionUtils.isEmpty(purchaseRecContractPromiseList)
                && org.springframework.util.CollectionUtils.isEmpty(purchaseRecContractAcceptanceList)) {
            calculateMoney(reconciliation, vo);
            checkSettlementAmount(reconciliation);
            purchasePerformanceReconciliationMapper.updateById(reconciliation);
            return;
        }
        // The expiry date is recomputed because payCycle or the benchmark date may have changed in
        // this edit.
        handlePaymentExpireDate(reconciliation);
        purchasePerformanceReconciliationMapper.updateById(reconciliation);
        // 释放之前关联的履约单、验收单和扣款单
        cancelContractPromise(reconciliation.getId(), null);
        cancelContractAcceptance(reconciliation.getId(), null);
        cancelCharges(reconciliation.getId(), null);
        // Runs after the release, so rows kept in the edit are marked again with this statement's
        // number while dropped rows stay free.
        generateReconciliation(reconciliation, vo);
    }

    /**
     * Rejects acceptance rows whose acceptance number is already reconciled under another
     * statement number. The lookup returns the source records that carry a number; any number
     * other than this statement's own means a conflict. The error reports the 1-based row
     * position. Example: rows [A1, A2] with A2 held by R9 while this statement is R5 fail on row
     * "2" naming R9.
     */
    private void checkAcceptance(PurchasePerformanceReconciliation purchaseReconciliation, List<PurchaseRecContractAcceptance> purchaseRecContractAcceptanceList) {
        if (CollectionUtil.isEmpty(purchaseRecContractAcceptanceList)) {
            return;
        }
        Set<String> reconciliationNumbers = purchaseRecContractAcceptanceList.stream().map(PurchaseRecContractAcceptance::getAcceptanceNumbers).collect(Collectors.toSet());
        List<PurchaseContractAcceptanceDTO> purchaseContractAcceptanceList = purchaseContractAcceptanceLocalRpcService.checkHasReconciliation(reconciliationNumbers);
        if (CollectionUtil.isEmpty(purchaseContractAcceptanceList)) {
            return;
        }
        // Maps acceptance number to the statement number holding it; when numbers repeat in the
        // lookup result, the last entry wins.
        Map<String, String> map = new HashMap<>();
        for (PurchaseContractAcceptanceDTO dto : purchaseContractAcceptanceList) {
            map.put(dto.getAcceptanceNumbers(), dto.getReconciliationNumber());
        }
        // Blank numbers mean unreconciled. Removing this statement's own number lets an edit keep
        // its own rows without tripping the check.
        Set<String> reconciliationNumber = purchaseContractAcceptanceList.stream().filter(item -> !StrUtil.isBlank(item.getReconciliationNumber())).map(PurchaseContractAcceptanceDTO::getReconciliationNumber).collect(Collectors.toSet());
        reconciliationNumber.remove(purchaseReconciliation.getReconciliationNumber());
        if (CollectionUtil.isEmpty(reconciliationNumber)) {
            return;
        }

        // Stops at the first conflicting row, in list order, so only one conflict is reported per
        // call.
        for (int i = 0; i < purchaseRecContractAcceptanceList.size(); i++) {
            PurchaseRecContractAcceptance contractAcceptance = purchaseRecContractAcceptanceList.get(i);
            String number = map.get(contractAcceptance.getAcceptanceNumbers());
            boolean flag = !StrUtil.isBlank(number)
                    && !StrUtil.isBlank(purchaseReconciliation.getReconciliationNumber())
                    && !purchaseReconciliation.getReconciliationNumber().equals(number);
            if (flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_neOltTy0IqAvIet1IeVQG_67a3107f", "合同验收单 序号${0} 已被其他对账单: ${1} 对账，请删除", new String[] {"" + (i + 1), number}));
            }
        }

    }

    /**
     * Same check as checkAcceptance for promise rows. A promise is identified by its number and
     * item joined with a dash; example: number P100 with item 2 gives the key "P100-2", used both
     * for the lookup and for the map below.
     */
    private void checkPromise(PurchasePerformanceReconciliation purchaseReconciliation, List<PurchaseRecContractPromise> purchaseRecContractPromiseList) {
        if (CollectionUtil.isEmpty(purchaseRecContractPromiseList)) {
            return;
        }
        Set<String> reconciliationNumbers = new HashSet<>();
        for (PurchaseRecContractPromise promise : purchaseRecContractPromiseList) {
            reconciliationNumbers.add(promise.getPromiseNumber() + "-" + promise.getPromiseNumberItem());
        }
        List<PurchaseContractPromiseDTO> contractPromiseDTOList = purchaseContractPromiseLocalRpcService.checkHasReconciliation(reconciliationNumbers);
        if (CollectionUtil.isEmpty(contractPromiseDTOList)) {
            return;
        }
        // The map key must be built exactly like the lookup key above, or the lookups in the loop
        // find nothing.
        Map<String, String> map = new HashMap<>();
        for (PurchaseContractPromiseDTO dto : contractPromiseDTOList) {
            map.put(dto.getPromiseNumber() + "-" + dto.getPromiseNumberItem(), dto.getReconciliationNumber());
        }
        // If no returned record carries a statement number, every row is free and the loop is
        // skipped.
        Set<String> reconciliationNumber = contractPromiseDTOList.stream().filter(item -> !StrUtil.isBlank(item.getReconciliationNumber())).map(PurchaseContractPromiseDTO::getReconciliationNumber).collect(Collectors.toSet());
        if (CollectionUtils.isEmpty(reconciliationNumber)) {
            return;
        }
        reconciliationNumber.removeIf(number -> number.contains(purchaseReconciliation.getReconciliationNumber()));
        if (CollectionUtil.isEmpty(reconciliationNumber)) {
            return;
        }

        // A row is rejected only when its own key maps to a non-blank number that differs from
        // this statement's number.
        for (int i = 0; i < purchaseRecContractPromiseList.size(); i++) {
            PurchaseRecContractPromise purchaseRecContractPromise = purchaseRecContractPromiseList.get(i);
            String number = map.get(purchaseRecContractPromise.getPromiseNumber() + "-" + purchaseRecContractPromise.getPromiseNumberItem());
            boolean flag = !StrUtil.isBlank(number)
                    && !StrUtil.isBlank(purchaseReconciliation.getReconciliationNumber())
                    && !purchaseReconciliation.getReconciliationNumber().equals(number);
            if (flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_neIZtTy0IqAvIet1IeVQG_fffa6d28", "合同履约单 序号${0} 已被其他对账单: ${1} 对账，请删除", new String[] {"" + (i + 1), number}));
            }
        }
    }

    /**
     * Same check for charge rows. The charge's voucherNumber is used for the lookup, and the
     * results are keyed by the deduction record's deductNumber, so the two values must be equal
     * for a conflict to be found.
     */
    private void checkRecCharge(PurchasePerformanceReconciliation purchaseReconciliation, List<PurchaseRecCharge> recChargeList) {
        if (CollectionUtil.isEmpty(recChargeList)) {
            return;
        }
        Set<String> voucherNumbers = recChargeList.stream().map(PurchaseRecCharge::getVoucherNumber).collect(Collectors.toSet());
        List<PurchaseDeductCost> purchaseDeductCosts = purchaseDeductCostService.checkHasReconciliation(voucherNumbers);
        if (CollectionUtil.isEmpty(purchaseDeductCosts)) {
            return;
        }
        // Maps each deduction number to the statement that holds it.
        Map<String, String> map = new HashMap<>();
        for (PurchaseDeductCost purchaseDeductCost : purchaseDeductCosts) {
            map.put(purchaseDeductCost.getDeductNumber(), purchaseDeductCost.getReconciliationNumber());
        }
        Set<String> reconciliationNumber = purchaseDeductCosts.stream().filter(item -> !StrUtil.isBlank(item.getReconciliationNumber())).map(PurchaseDeductCost::getReconciliationNumber).collect(Collectors.toSet());
        reconciliationNumber.remove(purchaseReconciliation.getReconciliationNumber());
        if (CollectionUtil.isEmpty(reconciliationNumber)) {
            return;
        }
        // Rows whose voucher number is missing from the map, or maps to this statement's own
        // number, pass.
        for (int i = 0; i < recChargeList.size(); i++) {
            PurchaseRecCharge purchaseRecCharge = recChargeList.get(i);
            String number = map.get(purchaseRecCharge.getVoucherNumber());
            boolean flag = !StrUtil.isBlank(number) && !StrUtil.isBlank(purchaseReconciliation.getReconciliationNumber())
                    && !purchaseReconciliation.getReconciliationNumber().equals(number);
            if (flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_VVRHTy0IqAvIet1IeVQG_b8be268b", "扣款明细 序号${0} 已被其他对账单: ${1} 对账，请删除", new String[] {"" + (i + 1), number}));
            }
        }
    }

    /**
     * Totals a statement from the vo lists, writes every derived amount onto the header and
     * persists it with updateById. Null lists count as zero; null promise amounts, acceptance tax
     * amounts and write-off amounts are skipped. Example: promises 1000 + 500, an acceptance of
     * 300, account deduction 100, ticket deduction 50, another charge type 20 and write-off 200
     * give charge total 170, invoice amount 1750, closing 1650 and settlement 1450.
     */
    private void calculateMoney(PurchasePerformanceReconciliation reconciliation, PurchasePerformanceReconciliationVO vo) {
        List<PurchaseRecContractPromise> purchaseRecContractPromiseList = vo.getRecContractPromiseList();
        List<PurchaseRecContractAcceptance> purchaseRecContractAcceptanceList = vo.getRecContractAcceptanceList();
        List<PurchaseRecCharge> charges = vo.getRecChargeList();
        List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList = vo.getPrePaymentWriteOffList();
        // 履约金额
        BigDecimal performanceIncludeTaxAmount = BigDecimal.ZERO;
        // Promises contribute their amount field; acceptances below contribute taxAmount.
        if (!org.springframework.util.CollectionUtils.isEmpty(purchaseRecContractPromiseList)) {
            performanceIncludeTaxAmount = purchaseRecContractPromiseList.parallelStream()
                    .filter(item -> item.getAmount() != null)
                    .map(PurchaseRecContractPromise::getAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        reconciliation.setPerformanceIncludeTaxAmount(performanceIncludeTaxAmount);

        BigDecimal acceptanceIncludeTaxAmount = BigDecimal.ZERO;
        if (!org.springframework.util.CollectionUtils.isEmpty(purchaseRecContractAcceptanceList)) {
            acceptanceIncludeTaxAmount = purchaseRecContractAcceptanceList.parallelStream()
                    .filter(item -> item.getTaxAmount() != null)
                    .map(PurchaseRecContractAcceptance::getTaxAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        reconciliation.setAcceptanceIncludeTaxAmount(acceptanceIncludeTaxAmount);
        BigDecimal chargeTotalAmount = BigDecimal.ZERO;
        BigDecimal chargeAmount = BigDecimal.ZERO;
        BigDecimal buckleTicketsAmount = BigDecimal.ZERO;
        // Each charge's totalAmount is added without a null filter, so every charge needs one.
        if (!org.springframework.util.CollectionUtils.isEmpty(charges)) {
            for (PurchaseRecCharge purchaseRecCharge : charges) {
                // chargeTotalAmount counts every charge. chargeAmount counts only
                // ACCOUNT_DEDUCTION charges, and buckleTicketsAmount only TICKET_DEDUCTION
                // charges; any other type appears only in the total.
                chargeTotalAmount = chargeTotalAmount.add(purchaseRecCharge.getTotalAmount());
                if (DeductCostTypeEnum.ACCOUNT_DEDUCTION.getValue().equals(purchaseRecCharge.getDeductionType())) {
                    chargeAmount = chargeAmount.add(purchaseRecCharge.getTotalAmount());
                }
                if (DeductCostTypeEnum.TICKET_DEDUCTION.getValue().equals(purchaseRecCharge.getDeductionType())) {
                    buckleTicketsAmount = buckleTicketsAmount.add(purchaseRecCharge.getTotalAmount());
                }
            }
        }
        reconciliation.setChargeTotalAmount(chargeTotalAmount);
        reconciliation.setChargeAmount(chargeAmount);
        reconciliation.setBuckleTicketsAmount(buckleTicketsAmount);
        // Ticket deductions reduce the amount to invoice, while account deductions reduce only the
        // closing amount. Example: 1500 + 300 - 50 = 1750.
        BigDecimal shouldInvoiceAmount = performanceIncludeTaxAmount.add(acceptanceIncludeTaxAmount).subtract(buckleTicketsAmount);
        reconciliation.setShouldInvoiceAmount(shouldInvoiceAmount);
        // Closing amount equals the invoice amount less account deductions, for example 1750 - 100
        // = 1650. publish and refusedOrConfirm use its sign to choose between UNINVOICE and
        // NOINVOICE.
        BigDecimal closingAmount = shouldInvoiceAmount.subtract(chargeAmount);
        reconciliation.setClosingAmount(closingAmount);
        BigDecimal writtenOffAmount = BigDecimal.ZERO;
        if (!org.springframework.util.CollectionUtils.isEmpty(prePaymentWriteOffList)) {
            writtenOffAmount = prePaymentWriteOffList.parallelStream()
                    .filter(item -> item.getThisWriteOffAmount() != null)
                    .map(PurchasePrePaymentWriteOffReconciliation::getThisWriteOffAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        reconciliation.setWrittenOffAmount(writtenOffAmount);
        // Settlement equals the closing amount less the prepayment written off, for example 1650 -
        // 200 = 1450. checkSettlementAmount tests this value.
        BigDecimal settlementAmount = closingAmount.subtract(writtenOffAmount);
        reconciliation.setSettlementAmount(settlementAmount);
        // The amount still unpaid starts equal to the settlement amount.
        reconciliation.setRemainingUnPaidAmount(settlementAmount);
        // This write uses the header's id, so it reaches the database only for a header that has
        // already been inserted.
        purchasePerformanceReconciliationMapper.updateById(reconciliation);
    }

    /**
     * Collects candidate detail rows for a new statement without saving anything. The vo's filter
     * fields are copied onto query DTOs for promises and acceptances, and onto a ReconciliationVO
     * for charges and write-offs. The results are converted to statement rows and set back on the
     * same vo, which is returned.
     */
    @Override
    public PurchasePerformanceReconciliationVO extractReconciliation(PurchasePerformanceReconciliationVO vo) {
        // The vo's own account takes precedence; the tenant of the current request is used only
        // when the vo gives none.
        String elsAccount = !StrUtil.isBlank(vo.getElsAccount()) ? vo.getElsAccount() : TenantContext.getTenant();
        // Charges and write-offs are queried with this copy of the vo's fields, taken before any
        // lists are set on the vo.
        ReconciliationVO targetReconciliationVO = new ReconciliationVO();
        BeanUtils.copyProperties(vo, targetReconciliationVO);
        //合同履约单
        PurchaseContractPromiseDTO purchaseContractPromiseDTO = new PurchaseContractPromiseDTO();
        BeanUtils.copyProperties(vo, purchaseContractPromiseDTO);
        List<PurchaseContractPromiseDTO> purchaseContractPromiseList = purchaseContractPromiseLocalRpcService.listPurchaseContractPromiseDTO(purchaseContractPromiseDTO);
        List<PurchaseRecContractPromise> purchaseRecContractPromiseList = getPurchaseRecContractPromiseList(purchaseContractPromiseList);
        vo.setRecContractPromiseList(purchaseRecContractPromiseList);

        //合同验收单
        PurchaseContractAcceptanceDTO purchaseContractAcceptanceDTO = new PurchaseContractAcceptanceDTO();
        BeanUtils.copyProperties(vo, purchaseContractAcceptanceDTO);
        List<PurchaseContractAcceptanceDTO> purchaseContractAcceptanceList =
                purchaseContractAcceptanceLocalRpcService.listPurchaseContractAcceptanceDTO(purchaseContractAcceptanceDTO);
        // The conversion iterates the acceptance result directly, so the lookup must return a
        // list, empty if nothing matches.
        List<PurchaseRecContractAcceptance> purchaseRecContractAcceptanceList = getPurchaseRecContractAcceptanceList(purchaseContractAcceptanceList);
        vo.setRecContractAcceptanceList(purchaseRecContractAcceptanceList);

        //扣款明细
        List<PurchaseRecCharge> charges = purchaseDeductCostService.getByPurchaseDeductCost(targetReconciliationVO, elsAccount);

        vo.setRecChargeList(charges);

        List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOff = purchasePaymentApplyItemService.getPurchasePrePaymentWriteOffReconciliations(targetReconciliationVO, elsAccount);
        vo.setPrePaymentWriteOffList(prePaymentWriteOff);
        // The returned object is the caller's vo, now holding all four candidate lists.
        return vo;
    }

    /**
     * Sends a statement to the supplier side. The stored status is checked first, then the rows
     * are revalidated, the amounts recomputed and the write-off amounts reserved. The status is
     * set according to isTeamwork, and updateMain saves the header and rebuilds its detail rows.
     * The sale copy is then inserted or, on a republish after refusal, updated, and its detail
     * rows are replaced. A message to the receiving account ends the call.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> publish(PurchasePerformanceReconciliation reconciliation, PurchasePerformanceReconciliationVO vo) {
        // These rejections match statuses a publish would already have produced: waiting for sale
        // confirmation, or confirmed with the status the closing amount calls for.
        PurchasePerformanceReconciliation dbReconciliation = getById(reconciliation.getId());
        if (dbReconciliation != null) {
            if (ReconciliationBillStatusEnum.SALE_UNCONFIRMED.getValue().equals(dbReconciliation.getStatus())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41", "当前状态不可发布，请刷新单据状态"));
            }
            BigDecimal closingAmount = dbReconciliation.getClosingAmount();
            if (closingAmount != null) {
                if (closingAmount.compareTo(BigDecimal.ZERO) > 0
                        && ReconciliationBillStatusEnum.UNINVOICE.getValue().equals(dbReconciliation.getStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41", "当前状态不可发布，请刷新单据状态"));
                }
                if (closingAmount.compareTo(BigDecimal.ZERO) <= 0
                        && ReconciliationBillStatusEnum.NOINVOICE.getValue().equals(dbReconciliation.getStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41", "当前状态不可发布，请刷新单据状态"));
                }
            }
        }
        // Same validation as updateMain; the write-off reservation below happens only after it
        // passes.
        purchaseRecContractPromiseService.checkPromise(vo);
        purchaseRecContractAcceptanceService.checkAcceptance(vo);
        purchaseRecChargeService.checkPerformanceReconcilationCharge(vo);

        // Amounts are recomputed from the vo, so the statuses chosen below rest on the closing
        // amount of the rows being published.
        calculateMoney(reconciliation, vo);
        checkSettlementAmount(reconciliation);

        ReconciliationVO targetVo = new ReconciliationVO();
        BeanUtils.copyProperties(vo, targetVo);
        //写入占用
        elsPurchaseStatisticsWriteOffService.writeOffAmountOccupy(targetVo, vo.getPrePaymentWriteOffList());
        // A refused statement that already has a sale copy is republished by updating that copy
        // instead of inserting another.
        boolean flag = false;
        if (ReconciliationStatusEmun.REFUSED.getValue().equals(reconciliation.getReconciliationStatus())
                && StrUtil.isNotBlank(reconciliation.getRelationId())) {
            flag = true;
        }
        // When isTeamwork equals NO_COORDINATIONWAY, the statement is confirmed at once, and the
        // closing amount decides the bill status: greater than zero gives UNINVOICE, zero or less
        // gives NOINVOICE. A null closing amount leaves the status unchanged.
        if (SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(reconciliation.getIsTeamwork())) {
            reconciliation.setReconciliationStatus(ReconciliationStatusEmun.COMFIRMED.getValue());
            BigDecimal closingAmount = reconciliation.getClosingAmount();
            if (closingAmount != null && closingAmount.compareTo(BigDecimal.ZERO) > 0) {
                reconciliation.setStatus(ReconciliationBillStatusEnum.UNINVOICE.getValue());
            }
            if (closingAmount != null && closingAmount.compareTo(BigDecimal.ZERO) <= 0) {
                reconciliation.setStatus(ReconciliationBillStatusEnum.NOINVOICE.getValue());
            }
        } else {
            // In every other mode, the statement waits for the sale side to confirm or refuse.
            reconciliation.setReconciliationStatus(ReconciliationStatusEmun.UNCONFIRMED.getValue());
            reconciliation.setStatus(ReconciliationBillStatusEnum.SALE_UNCONFIRMED.getValue());
        }
        // Marks the header as sent before it is saved through updateMain below.
        reconciliation.setSendStatus("1");
        // updateMain checks the stored row again, so a publish also fails unless that row is in
        // NEW or SALE_REFUSED status.
        this.updateMain(reconciliation, vo);
        SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                .addStatusLog(reconciliation.getId(),
                        reconciliation.getReconciliationStatus(),
                        "reconciliation",
                        "publish");
        // The relationId is read before the sale copy is built, because the insert branch below
        // replaces it on the header.
        String id = reconciliation.getRelationId();
        // The sale copy starts as a full property copy of the purchase header. The account fields
        // are then swapped: the sale account is the purchase toElsAccount, the counterparty and
        // business account are the purchase account, and relationId points back to the purchase
        // row.
        SalePerformanceReconciliation salePerformanceReconciliation = new SalePerformanceReconciliation();
        BeanUtils.copyProperties(reconciliation, salePerformanceReconciliation);
        salePerformanceReconciliation.setToElsAccount(reconciliation.getElsAccount());
        salePerformanceReconciliation.setBusAccount(reconciliation.getElsAccount());
        salePerformanceReconciliation.setRelationId(reconciliation.getId());
        salePerformanceReconciliation.setElsAccount(reconciliation.getToElsAccount());
        // 被拒绝后重新发布时更新已有的销售方对账单
        if (flag) {
            // The version is cleared rather than copied from the purchase row, whose version has
            // nothing to do with the sale row's.
            salePerformanceReconciliation.setDataVersion(null);
            salePerformanceReconciliation.setId(id);
            salePerformanceReconciliation.setReconciliationStatus(reconciliation.getReconciliationStatus());
            salePerformanceReconciliation.setStatus(reconciliation.getStatus());
            salePerformanceReconciliationMapper.updateById(salePerformanceReconciliation);
            handleDetail(salePerformanceReconciliation, vo);
        } else {
            // A cleared id lets the insert create a fresh sale row, whose generated id is then
            // stored as the purchase header's relationId.
            salePerformanceReconciliation.setId(null);
            salePerformanceReconciliationMapper.insert(salePerformanceReconciliation);
            handleDetail(salePerformanceReconciliation, vo);
            reconciliation.setRelationId(salePerformanceReconciliation.getId());
            // The header is read again for its current dataVersion, since updateMain has already
            // written this row in the same call.
            PurchasePerformanceReconciliation byId = this.getById(reconciliation.getId());
            reconciliation.setDataVersion(byId.getDataVersion());
            purchasePerformanceReconciliationMapper.updateById(reconciliation);
        }
        // The message goes out after both sides are saved, so the sale id it carries exists.
        sendMessage(reconciliation, salePerformanceReconciliation);
        return Result.ok("发布成功！");

    }


    /**
     * Notifies the receiving account about a published statement. A login token is issued for the
     * receiver's sub-account and built into confirm and refuse links on fbk16 and fbk17 of the
     * sale copy. The base message call is then sent with the sale id, the
     * "performanceReconciliationBusDataServiceImpl" handler name and the receiving account as the
     * only recipient.
     */
    private void sendMessage(PurchasePerformanceReconciliation purchaseReconciliation, SalePerformanceReconciliation saleReconciliation) {
        String url = "id=" + saleReconciliation.getId() + "&createAccount=" + saleReconciliation.getCreateAccount();
        // The links start with the configured service.address entry, followed by the sale-side
        // path and its operation parameter.
        String serviceAddress = (String) staticConfig.getConfig().get("service.address");
        // Looks up the receiving account's sub-account with the fixed value passed here; that
        // record's credentials produce the token.
        ElsSubAccountDTO elsSubAccount = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccount(purchaseReconciliation.getToElsAccount(), "1001");
        String token = JwtUtil.getOutToken(elsSubAccount.getElsAccount(), elsSubAccount.getSubAccount(), elsSubAccount.getPassword());
        //供应商确认链接
        saleReconciliation.setFbk16(serviceAddress + "/els/reconciliation/salePerformanceReconciliation/emailConfirmOrRefuesd?token=" + token + "&operation=confirm&id=" + saleReconciliation.getId());
        //供应商拒绝链接
        saleReconciliation.setFbk17(serviceAddress + "/els/reconciliation/salePerformanceReconciliation/emailConfirmOrRefuesd?token=" + token + "&operation=refused&id=" + saleReconciliation.getId());
        // The sender is the purchase account, and the business id passed is the sale copy's id,
        // not the purchase id.
        super.sendMessage(purchaseReconciliation.getElsAccount(),"performanceReconciliation","publish",saleReconciliation.getId(),"performanceReconciliationBusDataServiceImpl", Arrays.asList(purchaseReconciliation.getToElsAccount()));
    }

    /**
     * Rebuilds every child of a sale copy from the purchase-side lists in vo. Existing sale rows
     * are deleted first, including additional charges and attachments, so a republish replaces
     * them instead of adding more. The vo lists are the full lists given to publish, not the
     * per-currency subsets that generateReconciliation splits out.
     */
    private void handleDetail(SalePerformanceReconciliation saleReconciliation, PurchasePerformanceReconciliationVO vo) {
        List<PurchaseRecContractPromise> purchaseRecContractPromiseList = vo.getRecContractPromiseList();
        List<PurchaseRecContractAcceptance> purchaseRecContractAcceptanceList = vo.getRecContractAcceptanceList();
        List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList = vo.getPrePaymentWriteOffList();
        List<PurchaseRecCharge> purchaseRecChargeList = vo.getRecChargeList();
        List<PurchaseAttachmentDTO> attachments = vo.getAttachments();
        String id = saleReconciliation.getId();
        //删除原单据下的所有子表
        saleRecContractPromiseMapper.deleteByMainId(id);
        saleRecContractAcceptanceMapper.deleteByMainId(id);
        salePrePaymentWriteOffReconciliationMapper.deleteByMainId(id);
        saleRecChargeMapper.deleteByMainId(id);
        saleRecAdditionalChargesMapper.deleteByMainId(id);
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(id);
        // By this point insertData has saved the purchase rows of vo, and their ids become the
        // relationId of each sale row.
        handleSaleRecContractPromiseDetail(saleReconciliation, purchaseRecContractPromiseList);
        handleSaleRecContractAcceptanceDetail(saleReconciliation, purchaseRecContractAcceptanceList);
        handleSaleRecChargeDetail(saleReconciliation, purchaseRecChargeList);
        handleSaleRecPrePaymentWriteOffDetail(saleReconciliation, prePaymentWriteOffList);
        handleSaleAttachmentDetail(saleReconciliation, attachments);
    }

    /**
     * Copies write-off rows onto the sale copy. The id is cleared so each row is inserted fresh.
     * Accounts come from the sale header, already swapped, headId is the sale id, and relationId
     * is the purchase row id.
     */
    private void handleSaleRecPrePaymentWriteOffDetail(SalePerformanceReconciliation saleReconciliation, List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList) {
        if (CollectionUtils.isEmpty(prePaymentWriteOffList)) {
            return;
        }
        List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffList = new ArrayList<>();
        for (PurchasePrePaymentWriteOffReconciliation purchasePrePaymentWriteOff : prePaymentWriteOffList) {
            SalePrePaymentWriteOffReconciliation salePrePaymentWriteOff = new SalePrePaymentWriteOffReconciliation();
            BeanUtils.copyProperties(purchasePrePaymentWriteOff, salePrePaymentWriteOff);
            salePrePaymentWriteOff.setId(null);
            salePrePaymentWriteOff.setElsAccount(saleReconciliation.getElsAccount());
            salePrePaymentWriteOff.setToElsAccount(saleReconciliation.getToElsAccount());
            salePrePaymentWriteOff.setBusAccount(saleReconciliation.getBusAccount());
            salePrePaymentWriteOff.setHeadId(saleReconciliation.getId());
            salePrePaymentWriteOff.setRelationId(purchasePrePaymentWriteOff.getId());
            salePrePaymentWriteOffList.add(salePrePaymentWriteOff);
        }
        salePrePaymentWriteOffReconciliationService.saveBatch(salePrePaymentWriteOffList);
    }

    /**
     * Same copy pattern for acceptance rows: a fresh id, accounts from the sale header, headId set
     * to the sale id and relationId to the purchase row.
     */
    private void handleSaleRecContractAcceptanceDetail(SalePerformanceReconciliation saleReconciliation, List<PurchaseRecContractAcceptance> purchaseRecContractAcceptanceList) {
        if (CollectionUtils.isEmpty(purchaseRecContractAcceptanceList)) {
            return;
        }
        List<SaleRecContractAcceptance> saleRecContractAcceptanceList = new ArrayList<>();
        for (PurchaseRecContractAcceptance purchaseRecContractAcceptance : purchaseRecContractAcceptanceList) {
            SaleRecContractAcceptance saleRecContractAcceptance = new SaleRecContractAcceptance();
            BeanUtils.copyProperties(purchaseRecContractAcceptance, saleRecContractAcceptance);
            saleRecContractAcceptance.setId(null);
            saleRecContractAcceptance.setElsAccount(saleReconciliation.getElsAccount());
            saleRecContractAcceptance.setToElsAccount(saleReconciliation.getToElsAccount());
            saleRecContractAcceptance.setBusAccount(saleReconciliation.getBusAccount());
            saleRecContractAcceptance.setHeadId(saleReconciliation.getId());
            saleRecContractAcceptance.setRelationId(purchaseRecContractAcceptance.getId());
            saleRecContractAcceptanceList.add(saleRecContractAcceptance);
        }
        saleRecContractAcceptanceService.saveBatch(saleRecContractAcceptanceList);
    }

    /**
     * Same copy pattern for promise rows, so each sale promise can be traced back to its purchase
     * row through relationId.
     */
    private void handleSaleRecContractPromiseDetail(SalePerformanceReconciliation saleReconciliation, List<PurchaseRecContractPromise> purchaseRecContractPromiseList) {
        if (CollectionUtils.isEmpty(purchaseRecContractPromiseList)) {
            return;
        }
        List<SaleRecContractPromise> saleRecContractPromiseList = new ArrayList<>();
        for (PurchaseRecContractPromise purchaseRecContractPromise : purchaseRecContractPromiseList) {
            SaleRecContractPromise saleRecContractPromise = new SaleRecContractPromise();
            BeanUtils.copyProperties(purchaseRecContractPromise, saleRecContractPromise);
            saleRecContractPromise.setId(null);
            saleRecContractPromise.setElsAccount(saleReconciliation.getElsAccount());
            saleRecContractPromise.setToElsAccount(saleReconciliation.getToElsAccount());
            saleRecContractPromise.setBusAccount(saleReconciliation.getBusAccount());
            saleRecContractPromise.setHeadId(saleReconciliation.getId());
            saleRecContractPromise.setRelationId(purchaseRecContractPromise.getId());
            saleRecContractPromiseList.add(saleRecContractPromise);
        }
        saleRecContractPromiseService.saveBatch(saleRecContractPromiseList);
    }

    /**
     * Copies the vo's purchase attachments onto the sale copy through the attachment service. Only
     * the sale account, headId and relationId are set, and each copy is saved as not deleted.
     */
    private void handleSaleAttachmentDetail(SalePerformanceReconciliation saleReconciliation, List<PurchaseAttachmentDTO> attachments) {
        if (CollectionUtils.isEmpty(attachments)) {
            return;
        }
        List<SaleAttachmentDTO> saleAttachments = new ArrayList<>();
        for (PurchaseAttachmentDTO purchaseAttachment : attachments) {
            // The purchase DTO is flagged as sent before copying, so the sale copy carries
            // sendStatus "1" too; this method does not save the purchase DTO itself.
            purchaseAttachment.setSendStatus("1");
            SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
            BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
            saleAttachment.setId(null);
            saleAttachment.setElsAccount(saleReconciliation.getElsAccount());
            saleAttachment.setHeadId(saleReconciliation.getId());
            saleAttachment.setRelationId(purchaseAttachment.getId());
            saleAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
            saleAttachments.add(saleAttachment);
        }
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachments);
    }

    /**
     * Same copy pattern for charge rows: a fresh id, accounts from the sale header, headId set to
     * the sale id and relationId to the purchase charge.
     */
    private void handleSaleRecChargeDetail(SalePerformanceReconciliation saleReconciliation, List<PurchaseRecCharge> purchaseRecChargeList) {
        if (CollectionUtils.isEmpty(purchaseRecChargeList)) {
            return;
        }
        List<SaleRecCharge> saleRecCharges = new ArrayList<>();
        for (PurchaseRecCharge purchaseRecCharge : purchaseRecChargeList) {
            SaleRecCharge saleRecCharge = new SaleRecCharge();
            BeanUtils.copyProperties(purchaseRecCharge, saleRecCharge);
            saleRecCharge.setId(null);
            saleRecCharge.setElsAccount(saleReconciliation.getElsAccount());
            saleRecCharge.setToElsAccount(saleReconciliation.getToElsAccount());
            saleRecCharge.setBusAccount(saleReconciliation.getBusAccount());
            saleRecCharge.setHeadId(saleReconciliation.getId());
            saleRecCharge.setRelationId(purchaseRecCharge.getId());
            saleRecCharges.add(saleRecCharge);
        }
        saleRecChargeService.saveBatch(saleRecCharges);
    }

    /**
     * Records the purchaser's decision on submitted invoices. "refused" marks the invoices
     * returned, and "confirm" marks them confirmed and, for exactly one invoice, runs the hook
     * over the statement's stored detail rows. Any other value changes no status but still saves
     * the row. When a sale copy exists, its invoices are processed and its status mirrored, and
     * OCR attachments are re-linked last.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> invoiceRefusedOrConfirm(PurchasePerformanceReconciliation reconciliation, List<PurchaseInvoice> invoices, String operation) {
        // opt is the action name passed to the message; refusal maps to "refund".
        String opt = "confirm";
        if ("refused".equals(operation)) {
            opt = "refund";
            reconciliation.setPurchaseInvoiceAffirmStatus(InvoiceConfirmStatusEnum.RENTURNED.getValue());
            reconciliation.setStatus(ReconciliationBillStatusEnum.INVOICE_RENTURNED.getValue());
        } else if ("confirm".equals(operation)) {
            reconciliation.setPurchaseInvoiceAffirmStatus(InvoiceConfirmStatusEnum.CONFIRMED.getValue());
            reconciliation.setStatus(ReconciliationBillStatusEnum.INVOICE_CONFIRMED.getValue());
            // The hook runs only for a single invoice; a list of several invoices is confirmed
            // without it.
            if (!CollectionUtils.isEmpty(invoices) && invoices.size() == 1) {
                PurchaseInvoiceHookVO hookVO = new PurchaseInvoiceHookVO();
                BeanUtils.copyProperties(invoices.get(0), hookVO);
                // The hook works on the detail rows stored under this statement, not on any lists
                // the caller holds.
                String id = reconciliation.getId();
                hookVO.setRecContractPromiseList(purchaseRecContractPromiseService.selectByMainId(id));
                hookVO.setRecContractAcceptanceList(purchaseRecContractAcceptanceService.selectByMainId(id));
                hookVO.setRecChargeList(purchaseRecChargeService.selectByMainId(id));
                hookVO.setPrePaymentWriteOffList(purchasePrePaymentWriteOffReconciliationService.selectByMainId(id));
                purchaseInvoiceHookInformationService.hook(hookVO);
            }
        }
        // Saved before the sale lookup, so the purchase side is updated even when no sale copy
        // exists.
        purchasePerformanceReconciliationMapper.updateById(reconciliation);
        // Without a sale copy, the call ends here, without sale invoice processing or attachment
        // changes.
        SalePerformanceReconciliation salePerformanceReconciliation = salePerformanceReconciliationMapper.selectById(reconciliation.getRelationId());
        if (salePerformanceReconciliation == null) {
            return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
        }
        salePerformanceReconciliation.setPurchaseInvoiceAffirmStatus(reconciliation.getPurchaseInvoiceAffirmStatus());
        salePerformanceReconciliation.setPurchaseRemark(reconciliation.getPurchaseRemark());
        // The sale invoice service handles the same list and operation and returns the invoice
        // total copied onto the sale copy on confirmation.
        BigDecimal invoiceTotalAmount = saleInvoiceService.invoiceRefusedOrConfirm(invoices, operation);

        // Comparison uses OperationEnum here but string literals above, so both must name the same
        // operation for the two sides to agree.
        if (OperationEnum.CONFIRM.getValue().equals(operation)) {
            salePerformanceReconciliation.setTotalInvoiceAmount(invoiceTotalAmount);
            salePerformanceReconciliation.setStatus(ReconciliationBillStatusEnum.INVOICE_CONFIRMED.getValue());
            String url = "id=" + salePerformanceReconciliation.getId() + "&createAccount=" + salePerformanceReconciliation.getCreateAccount();
            super.sendMessage(reconciliation.getElsAccount(), "invoice", opt, reconciliation.getId(), "performanceReconciliationBusDataServiceImpl", Arrays.asList(reconciliation.getToElsAccount()));
        } else {
            // Any operation other than confirm, including unknown values, marks the sale copy
            // returned.
            salePerformanceReconciliation.setStatus(ReconciliationBillStatusEnum.INVOICE_RENTURNED.getValue());
        }
        salePerformanceReconciliationMapper.updateById(salePerformanceReconciliation);
        // Runs for both refusal and confirmation, after both headers are saved.
        addPurchaseAttachmentFromOCRInfo(reconciliation, invoices);
        return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
    }

    /**
     * Applies the purchaser's decision on a sale-side response. Refusal marks the statement
     * PURCHASDE_REFUSED and releases write-off amounts reserved through the sale relation.
     * Confirmation picks UNINVOICE or NOINVOICE from the sign of the closing amount. A missing
     * sale copy aborts with an exception, rolling back the release. Both headers are saved and a
     * message is sent to the counterparty.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> refusedOrConfirm(PurchasePerformanceReconciliation reconciliation, String operation) {
        String opt = "confirm";
        if (OperationEnum.REFUSED.getValue().equals(operation)) {
            reconciliation.setSaleRecAffirmStatus(SaleStatusEmun.REFUSED.getValue());
            reconciliation.setStatus(ReconciliationBillStatusEnum.PURCHASDE_REFUSED.getValue());
            opt = "refund";
            // The release happens before the sale copy is checked; if the copy is missing, the
            // exception rolls the release back with the rest.
            elsPurchaseStatisticsWriteOffService.cancelReleaseAmountFromSale(reconciliation.getRelationId());
        } else if (OperationEnum.CONFIRM.getValue().equals(operation)) {
            reconciliation.setSaleRecAffirmStatus(SaleStatusEmun.COMFIRMED.getValue());
            // Same rule as publish: a positive closing amount needs an invoice, zero or less does
            // not; a null amount leaves the status unchanged.
            BigDecimal closingAmount = reconciliation.getClosingAmount();
            if (closingAmount != null && closingAmount.compareTo(BigDecimal.ZERO) > 0) {
                reconciliation.setStatus(ReconciliationBillStatusEnum.UNINVOICE.getValue());
            }
            if (closingAmount != null && closingAmount.compareTo(BigDecimal.ZERO) <= 0) {
                reconciliation.setStatus(ReconciliationBillStatusEnum.NOINVOICE.getValue());
            }
        }
        SalePerformanceReconciliation saleReconciliation = salePerformanceReconciliationMapper.selectById(reconciliation.getRelationId());
        if (saleReconciliation == null) {
            throw new ELSBootException("对应的销售对账不存在，无法确认或拒绝");
        }
        purchasePerformanceReconciliationMapper.updateById(reconciliation);
        SalePerformanceReconciliation salePerformanceReconciliation = new SalePerformanceReconciliation();
        // The sale row takes the purchase header's fields, but keeps its own id, accounts and
        // version, so the update reaches the right row and is checked against its stored version.
        BeanUtils.copyProperties(reconciliation, salePerformanceReconciliation);
        salePerformanceReconciliation.setId(saleReconciliation.getId());
        salePerformanceReconciliation.setElsAccount(saleReconciliation.getElsAccount());
        salePerformanceReconciliation.setToElsAccount(saleReconciliation.getToElsAccount());
        salePerformanceReconciliation.setBusAccount(saleReconciliation.getBusAccount());
        salePerformanceReconciliation.setRelationId(reconciliation.getId());
        salePerformanceReconciliation.setDataVersion(saleReconciliation.getDataVersion());
        salePerformanceReconciliation.setStatus(reconciliation.getStatus());
        salePerformanceReconciliationMapper.updateById(salePerformanceReconciliation);
        // The message names the business type "salePerformanceReconciliation", with "refund" or
        // "confirm" as the action.
        super.sendMessage(reconciliation.getElsAccount(), "salePerformanceReconciliation", opt, reconciliation.getId(), "performanceReconciliationBusDataServiceImpl", Arrays.asList(reconciliation.getToElsAccount()));
        return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancellation(String id) {
        PurchasePerformanceReconciliation purchaseReconciliation = purchasePerformanceReconciliationMapper.selectById(id);
        if (purchaseReconciliation == null) {
            return;
        }
        String createAccount = purchaseReconciliation.getCreateAccount();
        String elsAccount = purchaseReconciliation.getElsAccount();
        // The release path depends on the accounts: a blank account, or one that differs from the
        // creating account, releases through the sale relation; otherwise release goes through
        // this purchase id.
        if (StrUtil.isBlank(elsAccount) || !elsAccount.equals(createAccount)) {
            elsPurchaseStatisticsWriteOffService.cancelReleaseAmountFromSale(purchaseReconciliation.getRelationId());
        } else {
            elsPurchaseStatisticsWriteOffService.cancelReleaseAmountByPurchase(id);
        }
        // cancelReconciliation reads the sale copy through relationId and changes it, so a
        // statement without a sale copy fails here.
        cancelReconciliation(id);
        cancelContractPromise(id, null);
        cancelContractAcceptance(id, null);
        cancelCharges(id, null);
    }

    /**
     * Replaces the invoices on both sides of a statement. Old purchase invoices (by statement id)
     * and sale invoices (by relationId) are deleted, the new list is saved against both headers,
     * both are marked invoiced, and OCR attachments are re-linked. The sale copy must exist, since
     * its invoiced flag is set directly.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveInvoice(PurchasePerformanceReconciliation reconciliation, List<PurchaseInvoice> purchaseInvoiceList, String operation) {
        // Deleting first makes a repeated save replace the invoice set instead of adding to it.
        purchaseInvoiceMapper.deleteByMainId(reconciliation.getId());
        saleInvoiceMapper.deleteByMainId(reconciliation.getRelationId());
        SalePerformanceReconciliation salePerformanceReconciliation = salePerformanceReconciliationMapper.selectById(reconciliation.getRelationId());
        purchaseInvoiceService.savePerformanceReconcilationInvoice(purchaseInvoiceList, reconciliation, salePerformanceReconciliation);
        reconciliation.setInvoiced("1");
        purchasePerformanceReconciliationMapper.updateById(reconciliation);
        salePerformanceReconciliation.setInvoiced("1");
        salePerformanceReconciliationMapper.updateById(salePerformanceReconciliation);
        addPurchaseAttachmentFromOCRInfo(reconciliation, purchaseInvoiceList);
    }

    /**
     * Deletes a statement completely. The source records are released first, while the detail rows
     * that point to them still exist; the detail rows and the header row are deleted after.
     */
    @Override
    public void delMain(String id) {
        cancelContractPromise(id, null);
        cancelContractAcceptance(id, null);
        cancelCharges(id, null);
        // Also deletes purchase invoice rows under this id, through deleteDetail. The sale copy is
        // left in place.
        deleteDetail(id);
        purchasePerformanceReconciliationMapper.deleteById(id);
    }

    /**
     * Loads the detail lists of the statement that a purchase invoice belongs to; the id argument
     * is an invoice id, not a statement id. The statement is found by the invoice's reconciliation
     * number, and an empty vo is returned when none matches. hookStatus is taken from the
     * purchaseReconciliation argument, not from the statement that was found.
     */
    @Override
    public PurchasePerformanceReconciliationVO queryReconciliationItemList(PurchasePerformanceReconciliation purchaseReconciliation, String id) {
        PurchasePerformanceReconciliationVO purchaseReconciliationVO = new PurchasePerformanceReconciliationVO();
        // The invoice must exist, since its reconciliation number is read without a check.
        PurchaseInvoice purchaseInvoice = purchaseInvoiceService.getById(id);
        String reconciliationNumber = purchaseInvoice.getReconciliationNumber();
        LambdaQueryWrapper<PurchasePerformanceReconciliation> reconciliationLambdaQueryWrapper = new LambdaQueryWrapper<>();
        reconciliationLambdaQueryWrapper.eq(PurchasePerformanceReconciliation::getReconciliationNumber, reconciliationNumber);
        // getOne expects at most one statement with that number.
        PurchasePerformanceReconciliation reconciliation = getOne(reconciliationLambdaQueryWrapper);
        if (reconciliation == null) {
            return purchaseReconciliationVO;
        }
        List<PurchaseRecCharge> purchaseRecChargeList = purchaseRecChargeService.selectByMainId(reconciliation.getId());
        List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffList = purchasePrePaymentWriteOffReconciliationService.selectByMainId(reconciliation.getId());
        List<PurchaseRecContractAcceptance> purchaseRecContractAcceptanceList = purchaseRecContractAcceptanceService.selectByMainId(reconciliation.getId());
        List<PurchaseRecContractPromise> purchaseRecContractPromiseList = purchaseRecContractPromiseService.selectByMainId(reconciliation.getId());
        // The lists are handed by reference to handleBusinessList with the statement number, and
        // the same list objects are put in the result below.
        if (!StrUtil.isBlank(reconciliation.getReconciliationNumber())) {
            PurchaseInvoiceHookVO vo = PurchaseInvoiceHookVO.builder().build();
            vo.setRecContractPromiseList(purchaseRecContractPromiseList);
            vo.setRecContractAcceptanceList(purchaseRecContractAcceptanceList);
            vo.setRecChargeList(purchaseRecChargeList);
            vo.setPrePaymentWriteOffList(purchasePrePaymentWriteOffList);
            purchaseInvoiceHookInformationService.handleBusinessList(vo, reconciliation.getReconciliationNumber());
        }
        purchaseReconciliationVO.setRecContractPromiseList(purchaseRecContractPromiseList);
        purchaseReconciliationVO.setRecContractAcceptanceList(purchaseRecContractAcceptanceList);
        purchaseReconciliationVO.setPrePaymentWriteOffList(purchasePrePaymentWriteOffList);
        purchaseReconciliationVO.setRecChargeList(purchaseRecChargeList);
        purchaseReconciliationVO.setHookStatus(purchaseReconciliation.getHookStatus());
        return purchaseReconciliationVO;
    }

    /**
     * Re-links the invoice OCR images of a statement as attachments on both sides. With a
     * non-empty invoice list, existing "invoiceOCR" attachments on the purchase statement are
     * deleted; those on the sale copy are deleted whenever the copy exists. Each invoice image
     * then names an attachment id. Matching "invoiceOCR" attachments held by other headers are
     * copied as new rows onto this statement and mirrored onto the sale copy.
     */
    @SrmTransaction
    public void addPurchaseAttachmentFromOCRInfo(PurchasePerformanceReconciliation reconciliation, List<PurchaseInvoice> purchaseInvoiceList) {
        // Attachments are loaded by statement id before any deletion, and only the "invoiceOCR"
        // ones are removed.
        List<PurchaseAttachmentDTO> allAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(reconciliation.getId());
        if (CollUtil.isNotEmpty(purchaseInvoiceList)) {
            List<String> allAttachmentIds = allAttachmentDTOList.stream().filter(x -> "invoiceOCR".equals(x.getBusinessType())).map(m -> m.getId()).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(allAttachmentIds)) {
                SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByBatchId(allAttachmentIds);
            }
        }
        // This sale cleanup does not depend on the invoice list, so an empty list still clears the
        // sale copy's OCR attachments.
        SalePerformanceReconciliation saleReconciliation = salePerformanceReconciliationMapper.selectById(reconciliation.getRelationId());
        if (saleReconciliation != null) {
            List<SaleAttachmentDTO> saleAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(saleReconciliation.getId());
            List<String> attachmentIds = saleAttachmentDTOList.stream().filter(x -> "invoiceOCR".equals(x.getBusinessType())).map(m -> m.getId()).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(attachmentIds)) {
                SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByBatchId(attachmentIds);
            }
        }
        if (CollUtil.isNotEmpty(purchaseInvoiceList)) {
            // The attachment id is the part of invoiceImg before the first dash; example:
            // "a1b2-scan.jpg" gives "a1b2". Repeated ids are collapsed.
            List<String> attachmentIds = purchaseInvoiceList.stream().filter(p -> StrUtil.isNotBlank(p.getInvoiceImg())).map(p -> p.getInvoiceImg().split("-")[0]).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(attachmentIds)) {
                List<PurchaseAttachmentDTO> attachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).listPurchaseFiles(attachmentIds);
                if (CollUtil.isNotEmpty(attachmentDTOList)) {
                    // Attachments already headed by this statement are skipped, so only
                    // attachments from elsewhere are copied.
                    List<PurchaseAttachmentDTO> addAttachmentDTOList = attachmentDTOList.stream().filter(a -> !a.getHeadId().equals(reconciliation.getId()) && "invoiceOCR".equals(a.getBusinessType())).collect(Collectors.toList());
                    if (CollUtil.isNotEmpty(addAttachmentDTOList)) {
                        // The id is cleared so the insert makes new rows; the copies belong to the
                        // current tenant and carry this statement's number as source.
                        addAttachmentDTOList.forEach(x -> {
                            x.setId(null);
                            x.setHeadId(reconciliation.getId());
                            x.setRelationId(reconciliation.getId());
                            x.setElsAccount(TenantContext.getTenant());
                            x.setSourceNumber(reconciliation.getReconciliationNumber());
                        });
                        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(addAttachmentDTOList);
                        if (saleReconciliation != null) {
                            // The sale copies point back to the purchase statement through
                            // relationId and take the sale statement's own number as source.
                            List<SaleAttachmentDTO> attachmentList = SysUtil.copyProperties(addAttachmentDTOList, SaleAttachmentDTO.class);
                            attachmentList.forEach(x -> {
                                x.setId(null);
                                x.setElsAccount(saleReconciliation.getElsAccount());
                                x.setHeadId(saleReconciliation.getId());
                                x.setRelationId(reconciliation.getId());
                                x.setSourceNumber(saleReconciliation.getReconciliationNumber());
                            });
                            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(attachmentList);
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks the statement cancelled and returned, recording the current login user and time. The
     * same values are then copied onto the sale copy found through relationId, and both the
     * statement and its sale copy must exist.
     */
    private void cancelReconciliation(String id) {
        PurchasePerformanceReconciliation purchasePerformanceReconciliation
                = purchasePerformanceReconciliationMapper.selectById(id);
        purchasePerformanceReconciliation.setCancellation("1");
        // Needs a logged-in user; the sub-account and real name are stored as the canceller.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        purchasePerformanceReconciliation.setCancellationSubAccount(loginUser.getSubAccount());
        purchasePerformanceReconciliation.setCancellationName(loginUser.getRealname());
        purchasePerformanceReconciliation.setCancellationTime(new Date());
        purchasePerformanceReconciliation.setStatus(ReconciliationBillStatusEnum.RENTURNED.getValue());
        purchasePerformanceReconciliationMapper.updateById(purchasePerformanceReconciliation);
        // The sale copy takes the cancel user, time and status from the purchase row just saved,
        // so both sides show identical values.
        SalePerformanceReconciliation salePerformanceReconciliation = salePerformanceReconciliationMapper.selectById(purchasePerformanceReconciliation.getRelationId());
        salePerformanceReconciliation.setCancellationName(purchasePerformanceReconciliation.getCancellationName());
        salePerformanceReconciliation.setCancellationSubAccount(purchasePerformanceReconciliation.getCancellationSubAccount());
        salePerformanceReconciliation.setCancellationTime(purchasePerformanceReconciliation.getCancellationTime());
        salePerformanceReconciliation.setCancellation("1");
        salePerformanceReconciliation.setStatus(purchasePerformanceReconciliation.getStatus());
        salePerformanceReconciliationMapper.updateById(salePerformanceReconciliation);
    }

    /**
     * Saves charge rows under a statement and marks their deduction records taken. Each row gets
     * the head id, system fields, the statement number and a 1-based item number. Its purchase
     * deduction record, found by businessId, gets deductStatus "1" and the statement number, and
     * so does that record's sale twin, found by relationId. Both records must exist.
     */
    private void insertDeductCost(PurchasePerformanceReconciliation reconciliation, List<PurchaseRecCharge> purchaseRecChargeList) {
        if (CollectionUtils.isEmpty(purchaseRecChargeList)) {
            return;
        }
        // Item numbers are stored as strings counting from "1" in list order; example: three
        // charges get "1", "2" and "3".
        int itemNumber = 1;
        List<PurchaseDeductCost> deductCosts = new ArrayList<>();
        List<SaleDeductCost> saleDeductCosts = new ArrayList<>();
        for (PurchaseRecCharge entity : purchaseRecChargeList) {
            entity.setHeadId(reconciliation.getId());
            SysUtil.setSysParam(entity, reconciliation);
            entity.setReconciliationNumber(reconciliation.getReconciliationNumber());
            // 扣款明细项次
            entity.setItemNumber(String.valueOf(itemNumber));
            // The id is cleared so saveBatch inserts new rows; insertData has already deleted the
            // old ones.
            entity.setId(null);
            PurchaseDeductCost deductCost = purchaseDeductCostService.getById(entity.getBusinessId());
            deductCost.setDeductStatus("1");
            deductCost.setReconciliationNumber(reconciliation.getReconciliationNumber());
            deductCosts.add(deductCost);

            SaleDeductCost saleDeductCost = saleDeductCostService.getById(deductCost.getRelationId());
            saleDeductCost.setDeductStatus("1");
            saleDeductCost.setReconciliationNumber(reconciliation.getReconciliationNumber());
            saleDeductCosts.add(saleDeductCost);
            itemNumber++;
        }
        // Rows are inserted in batches of up to 2000, before the source records are updated.
        purchaseRecChargeService.saveBatch(purchaseRecChargeList, 2000);
        if (!deductCosts.isEmpty()) {
            purchaseDeductCostService.updateBatchById(deductCosts);
        }
        if (!saleDeductCosts.isEmpty()) {
            saleDeductCostService.updateBatchById(saleDeductCosts);
        }
    }

    /**
     * Saves write-off rows under a statement with the head id, system fields, the statement
     * number, 1-based item numbers and the counterparty account. Unlike the other detail kinds, no
     * source record is marked here; write-off amounts are reserved separately on publish.
     */
    private void insertPrePaymentWriteOff(PurchasePerformanceReconciliation reconciliation, List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList) {
        if (CollectionUtils.isEmpty(prePaymentWriteOffList)) {
            return;
        }
        int itemNumber = 1;
        List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffList = new ArrayList<>();
        for (PurchasePrePaymentWriteOffReconciliation prePaymentWriteOff : prePaymentWriteOffList) {
            prePaymentWriteOff.setHeadId(reconciliation.getId());
            SysUtil.setSysParam(prePaymentWriteOff, reconciliation);
            prePaymentWriteOff.setReconciliationNumber(reconciliation.getReconciliationNumber());
            // 预付款核销明细项次
            prePaymentWriteOff.setItemNumber(String.valueOf(itemNumber));
            // Write-off rows also take the statement's toElsAccount, which the other detail kinds
            // get only through setSysParam.
            prePaymentWriteOff.setToElsAccount(reconciliation.getToElsAccount());
            prePaymentWriteOff.setId(null);
            purchasePrePaymentWriteOffList.add(prePaymentWriteOff);
            itemNumber++;
        }
        if (!org.springframework.util.CollectionUtils.isEmpty(prePaymentWriteOffList)) {
            purchasePrePaymentWriteOffReconciliationService.saveBatch(prePaymentWriteOffList, 2000);
        }
    }

    /**
     * Saves acceptance rows under a statement and marks their source records. When the purchase
     * acceptance found by businessId exists, it gets costStatus "1" and the statement number, and
     * so does its sale twin, found by relationId. When it is missing, the row is still saved with
     * its item number.
     */
    private void insertContractAcceptance(PurchasePerformanceReconciliation reconciliation, List<PurchaseRecContractAcceptance> purchaseRecContractAcceptanceList) {
        if (CollectionUtils.isEmpty(purchaseRecContractAcceptanceList)) {
            return;
        }
        int itemNumber = 1;
        List<PurchaseContractAcceptanceDTO> purchaseContractAcceptanceList = new ArrayList<>();
        List<SaleContractAcceptanceDTO> saleContractAcceptanceList = new ArrayList<>();
        for (PurchaseRecContractAcceptance purchaseRecContractAcceptance : purchaseRecContractAcceptanceList) {
            purchaseRecContractAcceptance.setHeadId(reconciliation.getId());
            SysUtil.setSysParam(purchaseRecContractAcceptance, reconciliation);
            purchaseRecContractAcceptance.setReconciliationNumber(reconciliation.getReconciliationNumber());
            // 合同验收明细项次
            purchaseRecContractAcceptance.setItemNumber(String.valueOf(itemNumber));
            // The acceptance must have a sale twin via relationId, since that record is updated
            // without a null check.
            PurchaseContractAcceptanceDTO contractAcceptance = purchaseContractAcceptanceLocalRpcService.getById(purchaseRecContractAcceptance.getBusinessId());
            if (contractAcceptance != null) {
                contractAcceptance.setCostStatus("1");
                contractAcceptance.setReconciliationNumber(reconciliation.getReconciliationNumber());
                purchaseRecContractAcceptance.setId(null);
                purchaseContractAcceptanceList.add(contractAcceptance);
                SaleContractAcceptanceDTO saleContractAcceptance = saleContractAcceptanceLocalRpcService.getById(contractAcceptance.getRelationId());
                saleContractAcceptance.setCostStatus("1");
                saleContractAcceptance.setReconciliationNumber(reconciliation.getReconciliationNumber());
                saleContractAcceptanceList.add(saleContractAcceptance);
            }

            itemNumber++;
        }
        // All rows are saved first; the purchase and sale source records are then updated as two
        // separate batches.
        if (!CollectionUtils.isEmpty(purchaseRecContractAcceptanceList)) {
            purchaseRecContractAcceptanceService.saveBatch(purchaseRecContractAcceptanceList);
        }
        if (!CollectionUtils.isEmpty(purchaseContractAcceptanceList)) {
            purchaseContractAcceptanceLocalRpcService.updatePurchaseContractAcceptanceItemListById(purchaseContractAcceptanceList);
        }
        if (!CollectionUtils.isEmpty(saleContractAcceptanceList)) {
            saleContractAcceptanceLocalRpcService.updateSaleContractAcceptanceItemListById(saleContractAcceptanceList);
        }
    }

    /**
     * Saves promise rows the same way as insertContractAcceptance, but the source records are
     * marked through reconciliationStatus "1" instead of costStatus.
     */
    private void insertContractPromise(PurchasePerformanceReconciliation reconciliation, List<PurchaseRecContractPromise> purchaseRecContractPromiseList) {
        if (CollectionUtils.isEmpty(purchaseRecContractPromiseList)) {
            return;
        }
        List<PurchaseContractPromiseDTO> purchaseContractPromiseList = new ArrayList<>();
        List<SaleContractPromiseDTO> saleContractPromiseList = new ArrayList<>();
        int itemNumber = 1;
        for (PurchaseRecContractPromise purchaseRecContractPromise : purchaseRecContractPromiseList) {
            purchaseRecContractPromise.setHeadId(reconciliation.getId());
            SysUtil.setSysParam(purchaseRecContractPromise, reconciliation);
            purchaseRecContractPromise.setReconciliationNumber(reconciliation.getReconciliationNumber());
            // 合同履约明细项次
            purchaseRecContractPromise.setItemNumber(String.valueOf(itemNumber));
            // businessId holds the id of the promise source record;
            // getPurchaseRecContractPromiseList sets it during extraction.
            PurchaseContractPromiseDTO contractPromise = purchaseContractPromiseLocalRpcService.getById(purchaseRecContractPromise.getBusinessId());
            if (contractPromise != null) {
                contractPromise.setReconciliationStatus("1");
                contractPromise.setReconciliationNumber(reconciliation.getReconciliationNumber());
                purchaseRecContractPromise.setId(null);
                purchaseContractPromiseList.add(contractPromise);
                SaleContractPromiseDTO saleContractPromise = saleContractPromiseLocalRpcService.getById(contractPromise.getRelationId());
                saleContractPromise.setReconciliationStatus("1");
                saleContractPromise.setReconciliationNumber(reconciliation.getReconciliationNumber());
                saleContractPromiseList.add(saleContractPromise);
            }

            itemNumber++;
        }
        // Every promise row is saved, including rows whose source record was not found.
        if (!CollectionUtils.isEmpty(purchaseRecContractPromiseList)) {
            purchaseRecContractPromiseService.saveBatch(purchaseRecContractPromiseList);
        }
        if (!CollectionUtils.isEmpty(purchaseContractPromiseList)) {
            purchaseContractPromiseLocalRpcService.updatePurchaseContractPromiseItemListById(purchaseContractPromiseList);
        }
        if (!CollectionUtils.isEmpty(saleContractPromiseList)) {
            saleContractPromiseLocalRpcService.updateSaleContractPromiseItemListById(saleContractPromiseList);
        }
    }

    /**
     * Frees the acceptance source records linked to a statement's stored rows: costStatus goes
     * back to "0" and the statement number is cleared on both purchase and sale records. Rows
     * whose businessId is in existIds are skipped, but every call in this class passes null, so
     * all rows are freed.
     */
    private void cancelContractAcceptance(String id, List<String> existIds) {
        List<PurchaseRecContractAcceptance> purchaseRecContractAcceptanceList
                = purchaseRecContractAcceptanceService.selectByMainId(id);
        if (CollectionUtils.isEmpty(purchaseRecContractAcceptanceList)) {
            return;
        }
        List<PurchaseContractAcceptanceDTO> purchaseContractAcceptanceList = new ArrayList<>();
        List<SaleContractAcceptanceDTO> saleContractAcceptanceList = new ArrayList<>();
        for (PurchaseRecContractAcceptance purchaseRecContractAcceptance : purchaseRecContractAcceptanceList) {
            if (!org.springframework.util.CollectionUtils.isEmpty(existIds) && existIds.contains(purchaseRecContractAcceptance.getBusinessId())) {
                continue;
            }
            // A businessId that does not resolve to a purchase acceptance is treated as a sale
            // acceptance id, so statements whose rows point at either side are handled.
            PurchaseContractAcceptanceDTO purchaseContractAcceptance = purchaseContractAcceptanceLocalRpcService.getById(purchaseRecContractAcceptance.getBusinessId());
            if (purchaseContractAcceptance == null || StrUtil.isBlank(purchaseContractAcceptance.getId())) {
                handleContractAcceptanceFromSale(purchaseContractAcceptanceList, saleContractAcceptanceList, purchaseRecContractAcceptance);
            } else {
                handleContractAcceptanceFromPurchase(purchaseContractAcceptanceList, saleContractAcceptanceList, purchaseContractAcceptance);
            }
        }
        if (!CollectionUtils.isEmpty(purchaseContractAcceptanceList)) {
            purchaseContractAcceptanceLocalRpcService.updatePurchaseContractAcceptanceItemListById(purchaseContractAcceptanceList);
        }
        if (!CollectionUtils.isEmpty(saleContractAcceptanceList)) {
            saleContractAcceptanceLocalRpcService.updateSaleContractAcceptanceItemListById(saleContractAcceptanceList);
        }
    }

    /**
     * Frees a sale acceptance found by the row's businessId, then its purchase twin found through
     * relationId. A missing record or a blank relation ends the step quietly.
     */
    private void handleContractAcceptanceFromSale(List<PurchaseContractAcceptanceDTO> purchaseContractAcceptanceList, List<SaleContractAcceptanceDTO> saleContractAcceptanceList, PurchaseRecContractAcceptance purchaseRecContractAcceptance) {
        SaleContractAcceptanceDTO saleContractAcceptance = saleContractAcceptanceLocalRpcService.getById(purchaseRecContractAcceptance.getBusinessId());
        if (saleContractAcceptance == null) {
            return;
        }
        saleContractAcceptance.setCostStatus("0");
        saleContractAcceptance.setReconciliationNumber(null);
        saleContractAcceptanceList.add(saleContractAcceptance);
        String relationId = saleContractAcceptance.getRelationId();
        if (StrUtil.isBlank(relationId)) {
            return;
        }
        PurchaseContractAcceptanceDTO purchaseContractAcceptance = purchaseContractAcceptanceLocalRpcService.getById(relationId);
        if (purchaseContractAcceptance == null) {
            return;
        }
        purchaseContractAcceptance.setCostStatus("0");
        purchaseContractAcceptance.setReconciliationNumber(null);
        purchaseContractAcceptanceList.add(purchaseContractAcceptance);
    }

    /**
     * Frees a purchase acceptance and, when its relationId leads to one, its sale twin. The
     * records are gathered into the lists that the caller writes in two batches.
     */
    private void handleContractAcceptanceFromPurchase(List<PurchaseContractAcceptanceDTO> purchaseContractAcceptanceList, List<SaleContractAcceptanceDTO> saleContractAcceptanceList, PurchaseContractAcceptanceDTO purchaseContractAcceptance) {
        purchaseContractAcceptance.setCostStatus("0");
        purchaseContractAcceptance.setReconciliationNumber(null);
        purchaseContractAcceptanceList.add(purchaseContractAcceptance);
        String relationId = purchaseContractAcceptance.getRelationId();
        if (StrUtil.isBlank(relationId)) {
            return;
        }
        SaleContractAcceptanceDTO saleContractAcceptance = saleContractAcceptanceLocalRpcService.getById(relationId);
        if (saleContractAcceptance == null) {
            return;
        }
        saleContractAcceptance.setCostStatus("0");
        saleContractAcceptance.setReconciliationNumber(null);
        saleContractAcceptanceList.add(saleContractAcceptance);
    }

    /**
     * Same release as cancelContractAcceptance for promise rows, resetting reconciliationStatus to
     * "0" and clearing the statement number on both sides.
     */
    private void cancelContractPromise(String id, List<String> existIds) {
        List<PurchaseRecContractPromise> purchaseRecContractPromiseList
                = purchaseRecContractPromiseService.selectByMainId(id);
        if (CollectionUtils.isEmpty(purchaseRecContractPromiseList)) {
            return;
        }
        List<PurchaseContractPromiseDTO> contractPromiseList = new ArrayList<>();
        List<SaleContractPromiseDTO> saleContractPromiseList = new ArrayList<>();
        for (PurchaseRecContractPromise purchaseRecContractPromise : purchaseRecContractPromiseList) {
            if (!org.springframework.util.CollectionUtils.isEmpty(existIds) && existIds.contains(purchaseRecContractPromise.getBusinessId())) {
                continue;
            }
            PurchaseContractPromiseDTO contractPromise = purchaseContractPromiseLocalRpcService.getById(purchaseRecContractPromise.getBusinessId());
            // A missing record or a blank id sends the row down the sale-first path, which looks
            // up businessId as a sale promise id.
            if (contractPromise == null || StrUtil.isBlank(contractPromise.getId())) {
                handleContractPromiseFromSale(contractPromiseList, saleContractPromiseList, purchaseRecContractPromise);
            } else {
                handleContractPromiseFromPurchase(contractPromiseList, saleContractPromiseList, contractPromise);
            }
        }
        if (!CollectionUtils.isEmpty(contractPromiseList)) {
            purchaseContractPromiseLocalRpcService.updatePurchaseContractPromiseItemListById(contractPromiseList);
        }
        if (!CollectionUtils.isEmpty(saleContractPromiseList)) {
            saleContractPromiseLocalRpcService.updateSaleContractPromiseItemListById(saleContractPromiseList);
        }
    }

    /**
     * Frees a purchase promise and its sale twin, reached through relationId when it is set and
     * the record exists.
     */
    private void handleContractPromiseFromPurchase(List<PurchaseContractPromiseDTO> contractPromiseList, List<SaleContractPromiseDTO> saleContractPromiseList, PurchaseContractPromiseDTO contractPromise) {
        contractPromise.setReconciliationStatus("0");
        contractPromise.setReconciliationNumber(null);
        contractPromiseList.add(contractPromise);
        String relationId = contractPromise.getRelationId();
        if (StrUtil.isBlank(relationId)) {
            return;
        }
        SaleContractPromiseDTO saleContractPromise = saleContractPromiseLocalRpcService.getById(relationId);
        if (saleContractPromise == null) {
            return;
        }
        saleContractPromise.setReconciliationStatus("0");
        saleContractPromise.setReconciliationNumber(null);
        saleContractPromiseList.add(saleContractPromise);
    }

    /**
     * Frees a sale promise found by businessId, then the purchase record its relationId points to,
     * if any.
     */
    private void handleContractPromiseFromSale(List<PurchaseContractPromiseDTO> contractPromiseList, List<SaleContractPromiseDTO> saleContractPromiseList, PurchaseRecContractPromise purchaseRecContractPromise) {
        SaleContractPromiseDTO saleContractPromise = saleContractPromiseLocalRpcService.getById(purchaseRecContractPromise.getBusinessId());
        if (saleContractPromise == null) {
            return;
        }
        saleContractPromise.setReconciliationStatus("0");
        saleContractPromise.setReconciliationNumber(null);
        saleContractPromiseList.add(saleContractPromise);
        String relationId = saleContractPromise.getRelationId();
        if (StrUtil.isBlank(relationId)) {
            return;
        }
        PurchaseContractPromiseDTO contractPromise = purchaseContractPromiseLocalRpcService.getById(relationId);
        if (contractPromise != null) {
            contractPromise.setReconciliationStatus("0");
            contractPromise.setReconciliationNumber(null);
            contractPromiseList.add(contractPromise);
        }
    }

    /**
     * Frees the deduction records linked to a statement's charge rows. For each row, businessId is
     * tried as a purchase deduction id and then as a sale deduction id; each hit is reset to
     * deductStatus "0" with no statement number, along with the twin its relationId leads to,
     * which must exist. Rows in existIds are skipped, but every caller passes null.
     */
    private void cancelCharges(String purchaseReconciliationId, List<String> existIds) {
        List<PurchaseRecCharge> charges = purchaseRecChargeService.selectByMainId(purchaseReconciliationId);
        if (CollectionUtils.isEmpty(charges)) {
            return;
        }
        List<PurchaseDeductCost> deductCosts = new ArrayList<>();
        List<SaleDeductCost> saleDeductCosts = new ArrayList<>();
        for (PurchaseRecCharge charge : charges) {
            if (!org.springframework.util.CollectionUtils.isEmpty(existIds) && existIds.contains(charge.getBusinessId())) {
                continue;
            }
            PurchaseDeductCost deductCost = purchaseDeductCostService.getById(charge.getBusinessId());
            if (deductCost != null) {
                deductCost.setDeductStatus("0");
                deductCost.setReconciliationNumber(null);
                deductCosts.add(deductCost);
                SaleDeductCost saleDeductCost = saleDeductCostService.getById(deductCost.getRelationId());
                saleDeductCost.setDeductStatus("0");
                saleDeductCost.setReconciliationNumber(null);
                saleDeductCosts.add(saleDeductCost);
            }
            // This lookup runs for every charge, whether or not the purchase lookup above found a
            // record.
            SaleDeductCost saleDeductCost = saleDeductCostService.getById(charge.getBusinessId());
            if (saleDeductCost != null) {
                saleDeductCost.setDeductStatus("0");
                saleDeductCost.setReconciliationNumber(null);
                saleDeductCosts.add(saleDeductCost);
                PurchaseDeductCost purchaseDeductCost = purchaseDeductCostService.getById(saleDeductCost.getRelationId());
                purchaseDeductCost.setDeductStatus("0");
                purchaseDeductCost.setReconciliationNumber(null);
                deductCosts.add(purchaseDeductCost);
            }
        }
        if (!deductCosts.isEmpty()) {
            purchaseDeductCostService.updateBatchById(deductCosts);
        }
        if (!saleDeductCosts.isEmpty()) {
            saleDeductCostService.updateBatchById(saleDeductCosts);
        }
    }

    /**
     * Turns promise source DTOs into new statement rows. Contract number, supplier, performing
     * party, invoicing party and payee names are copied into the row's own fields. The id is
     * cleared so the row is inserted fresh. The source id goes into businessId, which later code
     * uses to mark and release the record. An empty or null input gives an empty list.
     */
    private List<PurchaseRecContractPromise> getPurchaseRecContractPromiseList(List<PurchaseContractPromiseDTO> purchaseContractPromiseList) {
        List<PurchaseRecContractPromise> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(purchaseContractPromiseList)) {
            return list;
        }
        for (PurchaseContractPromiseDTO purchaseContractPromiseDTO : purchaseContractPromiseList) {
            PurchaseRecContractPromise dto = new PurchaseRecContractPromise();
            BeanUtils.copyProperties(purchaseContractPromiseDTO, dto);
            dto.setMasterContractNumber(purchaseContractPromiseDTO.getContractNumber());
            dto.setContractParties(purchaseContractPromiseDTO.getSupplierName());
            dto.setContractPromise(purchaseContractPromiseDTO.getPerformingPartyName());
            dto.setContractDrawer(purchaseContractPromiseDTO.getInvoicedName());
            dto.setContractReceiver(purchaseContractPromiseDTO.getPayeeName());
            dto.setId(null);
            dto.setAmount(purchaseContractPromiseDTO.getAmount());
            dto.setBusinessId(purchaseContractPromiseDTO.getId());
            // The source currency is read from getCurreny and written to the row's currency, which
            // generateReconciliation groups by.
            dto.setCurrency(purchaseContractPromiseDTO.getCurreny());
            list.add(dto);
        }
        return list;
    }

    /**
     * Turns acceptance source DTOs into new statement rows: all properties are copied, the id is
     * cleared, and the source id is kept in businessId. The input must not be null.
     */
    private List<PurchaseRecContractAcceptance> getPurchaseRecContractAcceptanceList(List<PurchaseContractAcceptanceDTO> purchaseContractAcceptanceList) {
        List<PurchaseRecContractAcceptance> list = new ArrayList<>();
        for (PurchaseContractAcceptanceDTO purchaseContractAcceptanceDTO : purchaseContractAcceptanceList) {
            PurchaseRecContractAcceptance dto = new PurchaseRecContractAcceptance();
            BeanUtils.copyProperties(purchaseContractAcceptanceDTO, dto);
            dto.setId(null);
            dto.setBusinessId(purchaseContractAcceptanceDTO.getId());
            list.add(dto);
        }
        return list;
    }

    /**
     * Asks the external interface "getPurchasePerformanceReconciliation" for the current tenant,
     * passing an empty JSON object; the result is not used here.
     */
    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "getPurchasePerformanceReconciliation", new JSONObject());
    }

    /**
     * Pushes statements by a comma-separated id string. Rows that cannot be found are absent from
     * listByIds, and rows with returnState "1" are skipped. The rest are sent one call at a time.
     */
    @Override
    public void pushDataToErp(String ids) {
        // Ids are split on commas without trimming; example: "a,b" gives a and b, while "a, b"
        // gives a and " b", which will not match a stored id.
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchasePerformanceReconciliation> purchaseReconciliationList = listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        for (PurchasePerformanceReconciliation reconciliation : purchaseReconciliationList) {
            pushDataToErp(reconciliation);
        }
    }

    /**
     * Sends one statement header to the "pushPurchasePerformanceReconciliation" interface under
     * the current tenant's account.
     */
    private void pushDataToErp(PurchasePerformanceReconciliation reconciliation) {
        String elsAccount = TenantContext.getTenant();

        InterfaceUtil.callInterface(elsAccount, "pushPurchasePerformanceReconciliation", reconciliation);
    }

    /**
     * Starts a new statement from an existing one. Only header settings are copied: parties,
     * dates, organisation, supplier code, payment terms, tax, currency, template, saveForZero,
     * charge currency and isTeamwork. Amounts, statuses and detail rows stay empty, and an unknown
     * id does nothing.
     */
    @Override
    public void copyData(String id) {
        PurchasePerformanceReconciliation purchaseReconciliation = purchasePerformanceReconciliationMapper.selectById(id);
        if (purchaseReconciliation == null) {
            return;
        }
        PurchasePerformanceReconciliation newReconciliation = new PurchasePerformanceReconciliation();
        newReconciliation.setToElsAccount(purchaseReconciliation.getToElsAccount());
        newReconciliation.setCreateAccount(purchaseReconciliation.getCreateAccount());
        newReconciliation.setPurchaseName(purchaseReconciliation.getPurchaseName());
        newReconciliation.setSupplierName(purchaseReconciliation.getSupplierName());
        newReconciliation.setBeginDate(purchaseReconciliation.getBeginDate());
        newReconciliation.setEndDate(purchaseReconciliation.getEndDate());
        newReconciliation.setCompany(purchaseReconciliation.getCompany());
        newReconciliation.setPurchaseOrg(purchaseReconciliation.getPurchaseOrg());
        // 供应商编号
        newReconciliation.setSupplierCode(purchaseReconciliation.getSupplierCode());
        newReconciliation.setSalePrincipalPhone(purchaseReconciliation.getSalePrincipalPhone());
        newReconciliation.setPaymentClause(purchaseReconciliation.getPaymentClause());
        newReconciliation.setPaymentClauseDesc(purchaseReconciliation.getPaymentClauseDesc());
        newReconciliation.setTaxCode(purchaseReconciliation.getTaxCode());
        newReconciliation.setTaxRate(purchaseReconciliation.getTaxRate());
        newReconciliation.setCurrency(purchaseReconciliation.getCurrency());
        newReconciliation.setExchangeRate(purchaseReconciliation.getExchangeRate());
        newReconciliation.setPayWay(purchaseReconciliation.getPayWay());
        newReconciliation.setPayCycle(purchaseReconciliation.getPayCycle());
        newReconciliation.setPurchasePrincipal(purchaseReconciliation.getPurchasePrincipal());
        newReconciliation.setSalePrincipal(purchaseReconciliation.getSalePrincipal());
        newReconciliation.setPaymentBenchmarkDate(purchaseReconciliation.getPaymentBenchmarkDate());
        newReconciliation.setPaymentExpiredate(purchaseReconciliation.getPaymentExpiredate());
        //模板
        newReconciliation.setTemplateNumber(purchaseReconciliation.getTemplateNumber());
        newReconciliation.setTemplateVersion(purchaseReconciliation.getTemplateVersion());
        newReconciliation.setTemplateName(purchaseReconciliation.getTemplateName());
        newReconciliation.setTemplateAccount(purchaseReconciliation.getTemplateAccount());
        //是否允许保存0金额对账单and扣款金额
        newReconciliation.setSaveForZero(purchaseReconciliation.getSaveForZero());
        newReconciliation.setChargeCurrency(purchaseReconciliation.getChargeCurrency());

        newReconciliation.setIsTeamwork(purchaseReconciliation.getIsTeamwork());
        // The copy gets its own number and initial statuses in saveMainByCopy and has no detail
        // rows until it is edited.
        saveMainByCopy(newReconciliation);
    }

    /**
     * Inserts a prepared header with a new number and the NEW status, and logs it like saveMain.
     * No checks or currency split run, since the copy has no detail rows.
     */
    private void saveMainByCopy(PurchasePerformanceReconciliation reconciliation) {
        buildPurchasePerformanceReconciliation(reconciliation);
        purchasePerformanceReconciliationMapper.insert(reconciliation);
        SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                .addStatusLog(reconciliation.getId(),
                        ReconciliationStatusEmun.NEW.getValue(),
                        "reconciliation",
                        "inster");
    }

    /**
     * Confirms invoice matching once per statement. The statement must exist and its hookStatus
     * must not be CONFIRM already. The caller's header fields and invoices go to handleWaterData,
     * and then the stored row is marked CONFIRM.
     */
    @Override
    public Result<?> hookConfirm(PurchasePerformanceReconciliation purchaseReconciliation, List<PurchaseInvoice> purchaseInvoices) {
        PurchasePerformanceReconciliation reconciliation = purchasePerformanceReconciliationMapper.selectById(purchaseReconciliation.getId());
        if (reconciliation == null) {
            return Result.error(I18nUtil.translate("i18n_field_YxuIetVH_ba87ff35", "找不到对账单信息"));
        }
        // A second confirmation returns an error result instead of throwing, so nothing is
        // processed again.
        if (ReconciliationHookStatusEnum.CONFIRM.getValue().equals(reconciliation.getHookStatus())) {
            return Result.error(I18nUtil.translate("i18n_alert_tFIRLRt_45d3a84e", "单据已确认勾稽"));
        }
        ReconciliationVO reconciliationVO = new ReconciliationVO();
        // The fields come from the caller's object, while the status change below is applied to
        // the freshly loaded row.
        BeanUtils.copyProperties(purchaseReconciliation, reconciliationVO);
        purchaseDeliveryWaterService.handleWaterData(purchaseInvoices, reconciliationVO);
        reconciliation.setHookStatus(ReconciliationHookStatusEnum.CONFIRM.getValue());
        updateById(reconciliation);
        return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
    }

    /**
     * Builds a dictionary-translated JSON of one statement: the header with its promise and
     * acceptance rows, loaded by getMessageById. Charges and write-offs are not included.
     */
    @Override
    public JSONObject getRequestDataById(String id) {
        PurchasePerformanceReconciliationVO purchasePerformanceReconciliationVO = getMessageById(id);
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(purchasePerformanceReconciliationVO, new DictTranslateAspectParam());
    }

    /**
     * Returns one translated JSON per id, in the order given, through the single-id method.
     */
    @Override
    public JSONArray getRequestDataById(List<String> ids) {
        List<String> resIdList = new ArrayList<>();
        JSONArray array = new JSONArray();
        ids.forEach(id -> {
            array.add(getRequestDataById(id));
        });
        return array;
    }

    /**
     * Returns the translated header alone, without any detail list.
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchasePerformanceReconciliation purchasePerformanceReconciliation = this.getById(id);
        PurchasePerformanceReconciliationVO headVO = BeanUtil.copyProperties(purchasePerformanceReconciliation, PurchasePerformanceReconciliationVO.class);
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
    }

    /**
     * Loads a full statement for display. The header row must match both the id and the current
     * tenant's els_account, since Spring's copyProperties rejects a null source. The result adds
     * the detail lists, invoices, attachments, the adjusted write-off rows and the status
     * timeline.
     */
    @Override
    public PurchasePerformanceReconciliationVO queryById(String id) {
        PurchasePerformanceReconciliationVO vo = new PurchasePerformanceReconciliationVO();
        PurchasePerformanceReconciliation purchasePerformanceReconciliation = this.getOne(new QueryWrapper<PurchasePerformanceReconciliation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        BeanUtils.copyProperties(purchasePerformanceReconciliation, vo);
        vo.setRecContractPromiseList(purchaseRecContractPromiseService.selectByMainId(id));
        vo.setRecContractAcceptanceList(purchaseRecContractAcceptanceService.selectByMainId(id));
        vo.setRecChargeList(purchaseRecChargeService.selectByMainId(id));
        vo.setInvoiceList(purchaseInvoiceService.selectByMainId(id));
        vo.setAttachments(SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id));
        List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList = purchasePrePaymentWriteOffReconciliationService.selectByMainId(id);
        // The write-off rows are passed with the statement number to handlePrePaymentWriteOffList
        // before they are placed in the result.
        elsPurchaseStatisticsWriteOffService.handlePrePaymentWriteOffList(prePaymentWriteOffList, purchasePerformanceReconciliation.getReconciliationNumber());
        vo.setPrePaymentWriteOffList(prePaymentWriteOffList);
        // The timeline uses the "srmReconciliationStatus" dictionary, so it lists every status in
        // that dictionary, not just the ones reached.
        vo.setElsStatusLogList(listStatusLog(id, "srmReconciliationStatus"));
        return vo;
    }

    /**
     * Builds a status timeline with one entry per value of the given dictionary, in dictionary
     * order. A logged status uses its log entry with translated text; an unlogged one gets a
     * placeholder showing only the status and text. Example: dictionary [NEW, UNCONFIRMED,
     * CONFIRMED] with logs for NEW and UNCONFIRMED gives three entries, the last a placeholder. An
     * empty dictionary gives an empty list even when logs exist.
     */
    private List<ElsStatusLog> listStatusLog(String id, String dictCode) {
        List<ElsStatusLogDTO> list = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).listStatusLog(id);
        List<ElsStatusLog> objects = new ArrayList<>();
        List<DictDTO> srmReconciliationStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode(dictCode, TenantContext.getTenant());
        if (!CollectionUtils.isEmpty(srmReconciliationStatus)) {
            // Dictionary values must be unique, because toMap without a merge function throws
            // IllegalStateException on a duplicate key.
            Map<String, DictDTO> collect = srmReconciliationStatus.parallelStream().collect(Collectors.toMap(DictDTO::getValue, Function.identity()));
            if (!CollectionUtils.isEmpty(list)) {
                for (ElsStatusLogDTO elsStatusLog : list) {
                    if (collect.containsKey(elsStatusLog.getBusinessStatus())) {
                        DictDTO dictDTO = collect.get(elsStatusLog.getBusinessStatus());
                        elsStatusLog.setBusinessStatus_dictText(I18nUtil.translate(dictDTO.getTextI18nKey(), dictDTO.getText()));
                    }
                }
            }

            // When a status was logged more than once, the later entry in list order is kept.
            Map<String, ElsStatusLogDTO> collect1 = CollectionUtils.isEmpty(list) ? new HashMap<>() : list.parallelStream().collect(Collectors.toMap(ElsStatusLogDTO::getBusinessStatus, Function.identity(), (existing, replacement) -> replacement));
            for (DictDTO dict : srmReconciliationStatus) {
                if (collect1.containsKey(dict.getValue())) {
                    objects.add(SysUtil.copyProperties(collect1.get(dict.getValue()), ElsStatusLog.class));
                } else {
                    ElsStatusLog log = new ElsStatusLog();
                    log.setBusinessType("reconciliation");
                    log.setBusinessId(id);
                    log.setBusinessStatus(dict.getValue());
                    log.setBusinessStatus_dictText(I18nUtil.translate(dict.getTextI18nKey(), dict.getText()));
                    objects.add(log);
                }
            }
        }
        return objects;
    }

    /**
     * Loads a header and only its promise and acceptance rows, read straight from the mappers, for
     * getRequestDataById.
     */
    private PurchasePerformanceReconciliationVO getMessageById(String id) {
        PurchasePerformanceReconciliation purchasePerformanceReconciliation
                = this.getById(id);
        PurchasePerformanceReconciliationVO purchasePerformanceReconciliationVO
                = new PurchasePerformanceReconciliationVO();
        BeanUtils.copyProperties(purchasePerformanceReconciliation, purchasePerformanceReconciliationVO);
        List<PurchaseRecContractPromise> purchaseRecContractPromiseList
                = purchaseRecContractPromiseMapper.selectByMainId(id);
        List<PurchaseRecContractAcceptance> purchaseRecContractAcceptanceList
                = purchaseRecContractAcceptanceMapper.selectByMainId(id);
        purchasePerformanceReconciliationVO.setRecContractPromiseList(purchaseRecContractPromiseList);
        purchasePerformanceReconciliationVO.setRecContractAcceptanceList(purchaseRecContractAcceptanceList);
        return purchasePerformanceReconciliationVO;
    }

}
