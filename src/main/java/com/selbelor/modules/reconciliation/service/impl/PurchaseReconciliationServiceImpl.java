/*
 * Maintains the buyer's reconciliation statements and mirrors each one onto a supplier-side twin
 * that is linked through relationId in both directions. Creating or editing a statement validates
 * its receipt/return lines against voucher item quantities and its charge lines against deduction
 * costs, then recomputes the header totals and replaces every detail row. While inserting those
 * rows it writes each voucher's consumption back as per-statement JSON records in extendField and
 * updates the status of each deduction; the cancel methods reverse exactly these writes, so
 * release must always happen before lines are deleted or reinserted. Publishing saves the
 * statement, copies header, lines, charges and attachments to the twin and sends a message, after
 * which confirm/refuse, invoice and hook methods move the status of both sides. Other methods
 * extract candidate lines from vouchers, push statements to an external interface, attach OCR
 * invoices and build dictionary-processed JSON views.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrData;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataService;
import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.ElsTaxDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.finance.api.enumerate.ReconciliationHookStatusEnum;
import com.selbelor.modules.finance.entity.PurchaseAddCost;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.SaleAddCost;
import com.selbelor.modules.finance.entity.SaleDeductCost;
import com.selbelor.modules.finance.rpc.ElsEnterpriseInfoLocalRpcService;
import com.selbelor.modules.finance.service.PurchaseAddCostService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.finance.service.PurchaseDeliveryWaterService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyItemService;
import com.selbelor.modules.finance.service.SaleAddCostService;
import com.selbelor.modules.finance.service.SaleDeductCostService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAdditionalCharges;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.entity.SalePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.SaleRecAcceptReturn;
import com.selbelor.modules.reconciliation.entity.SaleRecAdditionalCharges;
import com.selbelor.modules.reconciliation.entity.SaleRecCharge;
import com.selbelor.modules.reconciliation.entity.SaleReconciliation;
import com.selbelor.modules.reconciliation.enumerate.InvoiceConfirmStatusEnum;
import com.selbelor.modules.reconciliation.enumerate.OperationEnum;
import com.selbelor.modules.reconciliation.enumerate.ReconcilationItemTypeEmun;
import com.selbelor.modules.reconciliation.enumerate.ReconciliationBillStatusEnum;
import com.selbelor.modules.reconciliation.enumerate.ReconciliationStatusEmun;
import com.selbelor.modules.reconciliation.enumerate.SaleStatusEmun;
import com.selbelor.modules.reconciliation.mapper.PurchaseInvoiceMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseRecAcceptReturnMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseReconciliationMapper;
import com.selbelor.modules.reconciliation.mapper.SaleInvoiceMapper;
import com.selbelor.modules.reconciliation.mapper.SalePrePaymentWriteOffReconciliationMapper;
import com.selbelor.modules.reconciliation.mapper.SaleRecAcceptReturnMapper;
import com.selbelor.modules.reconciliation.mapper.SaleRecAdditionalChargesMapper;
import com.selbelor.modules.reconciliation.mapper.SaleRecChargeMapper;
import com.selbelor.modules.reconciliation.mapper.SaleReconciliationMapper;
import com.selbelor.modules.reconciliation.rpc.ElsTaxLocalRpcService;
import com.selbelor.modules.reconciliation.rpc.PurchaseVoucherHeadLocalRpcService;
import com.selbelor.modules.reconciliation.rpc.PurchaseVoucherItemLocalRpcService;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffService;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceHookInformationService;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceService;
import com.selbelor.modules.reconciliation.service.PurchasePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchaseRecAcceptReturnService;
import com.selbelor.modules.reconciliation.service.PurchaseRecAdditionalChargesService;
import com.selbelor.modules.reconciliation.service.PurchaseRecChargeService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleInvoiceService;
import com.selbelor.modules.reconciliation.service.SaleRecAcceptReturnService;
import com.selbelor.modules.reconciliation.service.SaleRecChargeService;
import com.selbelor.modules.reconciliation.service.SaleReconciliationService;
import com.selbelor.modules.reconciliation.utils.SapPreMadeInvoiceUtils;
import com.selbelor.modules.reconciliation.vo.PurchaseInvoiceHookVO;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;
import com.selbelor.modules.reconciliation.vo.VoucherItemRecordDTO;
import com.selbelor.modules.reconciliation.vo.response.PreMadeInvoiceResultDTO;
import com.selbelor.modules.supplier.api.enumerate.SupplierCoordinationWayEnum;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 对账单
 */
@Service
public class PurchaseReconciliationServiceImpl extends BaseOpenServiceImpl<PurchaseReconciliationMapper, PurchaseReconciliation, PurchaseReconciliationVO> implements PurchaseReconciliationService {
    private static final Logger log = LoggerFactory.getLogger(PurchaseReconciliationServiceImpl.class);
    @Resource
    private PurchaseReconciliationMapper purchaseReconciliationMapper;
    @Resource
    private PurchaseRecAcceptReturnService purchaseRecAcceptReturnService;
    @Resource
    private PurchaseRecAcceptReturnMapper purchaseRecAcceptReturnMapper;
    @Resource
    private PurchaseRecAdditionalChargesService purchaseRecAdditionalChargesService;
    @Resource
    private PurchaseRecChargeService purchaseRecChargeService;
    @Resource
    @Lazy
    private SaleRecChargeService saleRecChargeService;
    /**
     * Voucher items are both the source of reconcilable quantity and the place this class writes
     * consumption back: reconciliationQuantity, canReconciliationQuantity, the amounts, the
     * reconciliation flag and the JSON records in extendField all change through getById followed
     * by updatePurchaseVoucherItemListById.
     */
    @Resource
    private PurchaseVoucherItemLocalRpcService purchaseVoucherItemRpcService;
    /**
     * Voucher heads are read only to collect their documentId strings, which may be comma lists,
     * for linking integrated documents to a statement or its invoices.
     */
    @Resource
    private PurchaseVoucherHeadLocalRpcService purchaseVoucherHeadLocalRpcService;
    @Resource
    private ElsEnterpriseInfoLocalRpcService elsEnterpriseInfoRpcService;

    /**
     * Deduction costs exist on both sides, and each record points to its twin through relationId;
     * insertDeductCost and cancelCharges follow that link to keep deductStatus and
     * reconciliationNumber in step on both.
     */
    @Autowired
    private PurchaseDeductCostService purchaseDeductCostService;
    @Autowired
    private PurchaseAddCostService purchaseAddCostService;

    @Resource
    private ElsTaxLocalRpcService elsTaxService;
    @Resource
    private SaleReconciliationMapper saleReconciliationMapper;
    @Resource
    @Lazy
    private SaleReconciliationService saleReconciliationService;
    @Resource
    private SaleRecChargeMapper saleRecChargeMapper;
    @Resource
    private SaleRecAdditionalChargesMapper saleRecAdditionalChargesMapper;
    @Resource
    private SaleRecAcceptReturnMapper saleRecAcceptReturnMapper;
    @Resource
    private SaleRecAcceptReturnService saleRecAcceptReturnService;
    @Resource
    private SaleInvoiceMapper saleInvoiceMapper;
    @Resource
    private PurchaseInvoiceMapper purchaseInvoiceMapper;
    @Resource
    private SalePrePaymentWriteOffReconciliationMapper salePrePaymentWriteOffReconciliationMapper;
    @Autowired
    private SaleDeductCostService saleDeductCostService;
    @Autowired
    private SaleAddCostService saleAddCostService;
    /**
     * Supplies the supplier sub-accounts that messages and the emailed confirm/refuse links are
     * built for.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Autowired
    private PurchasePaymentApplyItemService purchasePaymentApplyItemService;
    @Autowired
    private PurchasePrePaymentWriteOffReconciliationService purchasePrePaymentWriteOffReconciliationService;
    /**
     * Base service used for statement numbers, status logs, attachments on both sides and the
     * links to integrated documents.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private InterfaceUtil interfaceUtil;
    /**
     * Read only for the "service.address" entry, which prefixes the confirm/refuse links in
     * sendMessage.
     */
    @Autowired
    private StaticConfig staticConfig;
    @Autowired
    private PurchaseInvoiceHookInformationService purchaseInvoiceHookInformationService;
    /**
     * Lazily resolved like the sale service; it saves, reads and deletes purchase invoice rows by
     * head id.
     */
    @Autowired
    @Lazy
    private PurchaseInvoiceService purchaseInvoiceService;
    @Autowired
    private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;
    @Autowired
    private PurchaseDeliveryWaterService purchaseDeliveryWaterService;
    @Autowired
    @Lazy
    private SaleInvoiceService saleInvoiceService;
    @Autowired
    private PurchaseMaterialHeadRpcService materialHeadRpcService;

    /**
     * Creates a statement. buildReconciliation fills in the number, defaults and due date, and the
     * insert then gives the header its id. The lines are validated next and a NEW status log is
     * written. Only when receipt/return lines exist does generateReconciliation compute totals,
     * update the header and store lines, charges and invoices. Validation runs after the insert
     * and relies on the rollback setting: Assert failures throw IllegalArgumentException, which is
     * a RuntimeException.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void saveMain(PurchaseReconciliation purchaseReconciliation, PurchaseReconciliationVO vo) {
        List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList = vo.getRecAcceptReturnList();
        buildReconciliation(purchaseReconciliation);
        purchaseReconciliationMapper.insert(purchaseReconciliation);
        // The checks use the number set by buildReconciliation, so this statement's own earlier
        // record on a voucher is replaced rather than counted twice when quantities are summed.
        checkRecAcceptReturn(purchaseReconciliation, vo.getRecAcceptReturnList());
        checkRecCharge(purchaseReconciliation, vo.getRecChargeList());
        invokeBaseRpcService.addStatusLog(purchaseReconciliation.getId(), ReconciliationStatusEmun.NEW.getValue(), "reconciliation", "inster");
        // Without receipt/return lines the method ends here, so the header keeps the values set in
        // buildReconciliation and no detail rows, totals or invoices are written on this path.
        if (CollectionUtils.isEmpty(purchaseRecAcceptReturnList)) {
            return;
        }
        generateReconciliation(purchaseReconciliation, vo);

    }

    private void buildReconciliation(PurchaseReconciliation purchaseReconciliation) {
        // The number comes from the base service's code generator under the "reconciliation" rule.
        // It is set before the insert because checkRecAcceptReturn and insertAcceptReturns key
        // voucher records by it.
        String reconciliationNumber = invokeBaseRpcService.getNextCode("reconciliation", purchaseReconciliation);
        purchaseReconciliation.setReconciliationNumber(reconciliationNumber);
        purchaseReconciliation.setCreateAccount(TenantContext.getTenant());
        purchaseReconciliation.setSendStatus("0");
        purchaseReconciliation.setReconciliationStatus(ReconciliationStatusEmun.NEW.getValue());
        purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.NEW.getValue());
        purchaseReconciliation.setInvoiced("0");
        purchaseReconciliation.setCancellation("0");
        // relationId becomes the id of the sale-side twin. publish inserts or updates the twin
        // under this id, and insertInvoice, refusedOrConfirm and invoiceRefusedOrConfirm find the
        // twin by it.
        if (StringUtils.isBlank(purchaseReconciliation.getRelationId())) {
            purchaseReconciliation.setRelationId(IdWorker.getIdStr());
        }
        // The buyer name is taken from the tenant's enterprise record; when no record comes back,
        // the name in the incoming entity is left as it was.
        ElsEnterpriseInfoDTO enterpriseInfo = elsEnterpriseInfoRpcService.getByElsAccount(TenantContext.getTenant());
        if (enterpriseInfo != null) {
            purchaseReconciliation.setPurchaseName(enterpriseInfo.getName());
        }
        handlePaymentExpireDate(purchaseReconciliation);
    }

    /**
     * Saves an edited statement; publish also calls it to do its save. Lines are validated and
     * header totals recomputed first. Next, voucher quantities and deductions held by lines the
     * user removed are released, with the kept business ids passed as exceptions. Then
     * generateReconciliation replaces every detail row: insertData's deleteDetail releases the
     * remaining claims, and insertAcceptReturns and insertDeductCost take them again from the new
     * lines.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void updateMain(PurchaseReconciliation purchaseReconciliation, PurchaseReconciliationVO vo) {
        // A statement saved before relationId existed gets one here, so a later publish always has
        // an id for the twin.
        if (StringUtils.isBlank(purchaseReconciliation.getRelationId())) {
            purchaseReconciliation.setRelationId(IdWorker.getIdStr());
        }
        List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList = vo.getRecAcceptReturnList();
        List<PurchaseRecCharge> purchaseRecChargeList = vo.getRecChargeList();
        checkRecAcceptReturn(purchaseReconciliation, vo.getRecAcceptReturnList());
        checkRecCharge(purchaseReconciliation, vo.getRecChargeList());
        calculateMoney(purchaseReconciliation, vo);
        handlePaymentExpireDate(purchaseReconciliation);
        // An empty charge list releases every deduction this statement held and deletes its stored
        // charge lines.
        if (CollectionUtils.isEmpty(purchaseRecChargeList)) {
            cancelCharges(purchaseReconciliation.getId(), null);
            purchaseRecChargeService.deleteByMainId(purchaseReconciliation.getId());
        }
        // An empty receipt/return list likewise gives back all voucher quantity this statement
        // held and deletes its stored lines.
        if (CollectionUtils.isEmpty(purchaseRecAcceptReturnList)) {
            cancelAcceptReturns(purchaseReconciliation.getId(), null);
            purchaseRecAcceptReturnService.deleteByMainId(purchaseReconciliation.getId());
            checkSettlementAmount(purchaseReconciliation);
        }
        // isCreated is true while the statement has no stored lines yet. In that case
        // checkHasExtract tests every incoming voucher item. Otherwise it tests only lines whose
        // headId is not this statement, such as freshly extracted lines with a null headId, and
        // skips lines reloaded from this statement.
        boolean isCreated = true;
        List<PurchaseRecAcceptReturn> acceptReturns = purchaseRecAcceptReturnService.selectByMainId(purchaseReconciliation.getId());
        if (acceptReturns != null && acceptReturns.size() > 0) {
            isCreated = false;
        }
        checkHasExtract(purchaseReconciliation, purchaseRecAcceptReturnList, isCreated);
        // These are the business ids of the lines being kept; cancelAcceptReturns skips them, so
        // only vouchers dropped from the statement get their quantity back in this step.
        List<String> acceptReturnIds = new ArrayList<>();
        for (PurchaseRecAcceptReturn purchaseRecAcceptReturn : purchaseRecAcceptReturnList) {
            acceptReturnIds.add(purchaseRecAcceptReturn.getBusinessId());
        }
        cancelAcceptReturns(purchaseReconciliation.getId(), acceptReturnIds);
        // Same for deductions: only charges whose businessId is no longer in the list are released
        // here.
        List<String> deductCostIds = purchaseRecChargeList.stream().map(PurchaseRecCharge::getBusinessId).collect(Collectors.toList());
        cancelCharges(purchaseReconciliation.getId(), deductCostIds);
        generateReconciliation(purchaseReconciliation, vo);
    }

    /**
     * Guards against over-reconciling a voucher item. extendField holds one record per statement
     * with the quantity it took; this statement's record is replaced with the new quantity and the
     * sum must not exceed voucherQuantity. Example: voucher quantity 100 with records A:40 and
     * this statement B:30. Editing B to 50 gives 40+50=90 and passes; editing it to 70 gives 110
     * and fails the Assert. A voucher with a blank extendField is not checked.
     */
    private void checkRecAcceptReturn(PurchaseReconciliation purchaseReconciliation, List<PurchaseRecAcceptReturn> recAcceptReturnList) {
        if (CollectionUtil.isEmpty(recAcceptReturnList)) {
            return;
        }
        List<String> businessIdList = recAcceptReturnList.stream().map(PurchaseRecAcceptReturn::getBusinessId).collect(Collectors.toList());
        List<PurchaseVoucherItemDTO> purchaseVoucherItems = purchaseVoucherItemRpcService.selectVoucherItemListByIds(businessIdList);
        // The map is keyed by voucher item id, which is what each line carries as businessId.
        // Collectors.toMap throws IllegalStateException if the lookup returns two items with the
        // same id.
        Map<String, PurchaseVoucherItemDTO> voucherMap = purchaseVoucherItems.stream().collect(Collectors.toMap(
                item -> item.getId(),
                Function.identity()));
        for (PurchaseRecAcceptReturn accept : recAcceptReturnList) {
            PurchaseVoucherItemDTO voucher = voucherMap.get(accept.getBusinessId());
            if (StringUtils.isNotBlank(voucher.getExtendField())) {
                List<VoucherItemRecordDTO> recordDTOList = JSONArray.parseArray(voucher.getExtendField(), VoucherItemRecordDTO.class);
                recordDTOList = recordDTOList.stream().filter(x -> !x.getReconciliationNumber().equals(purchaseReconciliation.getReconciliationNumber())).collect(Collectors.toList());
                recordDTOList.add(new VoucherItemRecordDTO(purchaseReconciliation.getReconciliationNumber(), accept.getThisReconciliationQuantity()));
                BigDecimal thisReconciliationQuantity = recordDTOList.
                        stream()
                        .map(VoucherItemRecordDTO::getThisReconciliationQuantity)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                // Equality passes, so the sum may reach voucherQuantity exactly; both numbers are
                // shown in the message without trailing zeros.
                Assert.isTrue(thisReconciliationQuantity.compareTo(voucher.getVoucherQuantity()) <= 0,
                        I18nUtil.translate("", "累计开票数量（含本次）【${0}】必须小于凭证数量【${1}】",
                                thisReconciliationQuantity.stripTrailingZeros().toPlainString(),
                                voucher.getVoucherQuantity().stripTrailingZeros().toPlainString()));
            }
        }
    }

    /**
     * Looks for costs with the lines' voucher numbers that already carry a reconciliation number.
     * Numbers other than this statement's own make the first such line fail, and the message
     * reports its 1-based position and the other statement's number. When the only number found is
     * this statement's, or none is found, the method passes.
     */
    private void checkRecAdditionalCharges(PurchaseReconciliation purchaseReconciliation, List<PurchaseRecAdditionalCharges> recAdditionalChargesList) {
        if (CollectionUtil.isEmpty(recAdditionalChargesList)) {
            return;
        }
        // 校验附加费用凭证是否被其他对账单使用
        Set<String> voucherNumbers = recAdditionalChargesList.stream().map(PurchaseRecAdditionalCharges::getVoucherNumber).collect(Collectors.toSet());
        List<PurchaseAddCost> saleAddCosts = purchaseAddCostService.checkHasReconciliation(voucherNumbers);
        if (CollectionUtil.isEmpty(saleAddCosts)) {
            return;
        }
        // 转为MAP
        Map<String, String> map = new HashMap<>();
        for (PurchaseAddCost purchaseAddCost : saleAddCosts) {
            map.put(purchaseAddCost.getCostNumber(), purchaseAddCost.getReconciliationNumber());
        }
        Set<String> reconciliationNumber = saleAddCosts.stream().filter(item -> !StringUtils.isEmpty(item.getReconciliationNumber())).map(PurchaseAddCost::getReconciliationNumber).collect(Collectors.toSet());
        reconciliationNumber.remove(purchaseReconciliation.getReconciliationNumber());
        if (CollectionUtil.isEmpty(reconciliationNumber)) {
            return;
        }
        for (int i = 0; i < recAdditionalChargesList.size(); i++) {
            PurchaseRecAdditionalCharges purchaseRecAdditionalCharges = recAdditionalChargesList.get(i);
            String number = map.get(purchaseRecAdditionalCharges.getVoucherNumber());
            boolean flag = !StringUtils.isEmpty(number) && !StringUtils.isEmpty(purchaseReconciliation.getReconciliationNumber()) && !purchaseReconciliation.getReconciliationNumber().equals(number);
            if (flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_BuujTy0IqAvIet1IeVQG_6a3c8283", "附加费用 序号${0} 已被其他对账单: ${1} 对账，请删除", "" + (i + 1), number));
            }
        }
    }

    /**
     * Requires a current offset amount on each charge line. The check runs only when
     * checkHasReconciliation returns at least one deduction for the lines' voucher numbers; with
     * an empty result the method returns before looking at the lines.
     */
    private void checkRecCharge(PurchaseReconciliation purchaseReconciliation, List<PurchaseRecCharge> recChargeList) {
        if (CollectionUtil.isEmpty(recChargeList)) {
            return;
        }
        Set<String> voucherNumbers = recChargeList.stream().map(PurchaseRecCharge::getVoucherNumber).collect(Collectors.toSet());
        List<PurchaseDeductCost> purchaseDeductCosts = purchaseDeductCostService.checkHasReconciliation(voucherNumbers);
        if (CollectionUtil.isEmpty(purchaseDeductCosts)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        for (PurchaseDeductCost purchaseDeductCost : purchaseDeductCosts) {
            map.put(purchaseDeductCost.getDeductNumber(), purchaseDeductCost.getReconciliationNumber());
        }
        for (int i = 0; i < recChargeList.size(); i++) {
            PurchaseRecCharge purchaseRecCharge = recChargeList.get(i);
            BigDecimal currentAmount = purchaseRecCharge.getCurrentAmount();
            Assert.isTrue(currentAmount != null, I18nUtil.translate("", "本次冲抵金额不能为空！"));

        }
    }

    /**
     * The due date is the benchmark date plus payCycle days, so a payCycle of "30" moves it 30
     * days on. A blank cycle, a missing benchmark date, or a cycle of zero or less leaves
     * paymentExpiredate unchanged. A non-numeric cycle makes Integer.valueOf throw
     * NumberFormatException.
     */
    private void handlePaymentExpireDate(PurchaseReconciliation purchaseReconciliation) {
        if (!StringUtils.isEmpty(purchaseReconciliation.getPayCycle()) && purchaseReconciliation.getPaymentBenchmarkDate() != null) {
            Integer payCycle = Integer.valueOf(purchaseReconciliation.getPayCycle());
            if (payCycle > 0) {
                DateTime paymentExpireDate = DateUtil.offsetDay(purchaseReconciliation.getPaymentBenchmarkDate(), payCycle);
                purchaseReconciliation.setPaymentExpiredate(paymentExpireDate);
            }
        }
    }

    /**
     * Prepares prepayment write-off rows for insertion. Each row is attached to the header,
     * numbered from 1 in list order and given the header's system fields, number and supplier
     * account. Its id is cleared so saveBatch inserts new rows, in batches of 2000.
     */
    private void insertPrePaymentWriteOff(PurchaseReconciliation purchaseReconciliation, List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList) {
        if (CollectionUtils.isEmpty(prePaymentWriteOffList)) return;
        int itemNumber = 1;
        List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffList = new ArrayList<>();
        for (PurchasePrePaymentWriteOffReconciliation prePaymentWriteOff : prePaymentWriteOffList) {
            prePaymentWriteOff.setHeadId(purchaseReconciliation.getId());
            SysUtil.setSysParam(prePaymentWriteOff, purchaseReconciliation);
            prePaymentWriteOff.setReconciliationNumber(purchaseReconciliation.getReconciliationNumber());
            prePaymentWriteOff.setItemNumber(String.valueOf(itemNumber));
            prePaymentWriteOff.setToElsAccount(purchaseReconciliation.getToElsAccount());
            prePaymentWriteOff.setId(null);
            purchasePrePaymentWriteOffList.add(prePaymentWriteOff);
            itemNumber++;
        }
        if (!CollectionUtils.isEmpty(prePaymentWriteOffList)) {
            purchasePrePaymentWriteOffReconciliationService.saveBatch(prePaymentWriteOffList, 2000);
        }
    }

    private void checkSettlementAmount(PurchaseReconciliation purchaseReconciliation) {
    }

    /**
     * Runs before any write in generateReconciliation; the first line without a tax code aborts
     * the save, with its voucher number in the message.
     */
    private void checkData(List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList) {
        for (PurchaseRecAcceptReturn item : purchaseRecAcceptReturnList) {
            if (StringUtils.isEmpty(item.getTaxCode())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_IetbLKmWlWYWSUiWWWWWWfoLV_4ecddce1", "对账单生成失败,收(退)货凭证[${0}]税码为空", item.getVoucherNumber()));
            }
        }
    }

    /**
     * 判断提取的凭证是否被其他对账单提取
     *
     * @param purchaseReconciliation
     * @param purchaseRecAcceptReturnList
     * @param isCreated 是否被提取加对账单
     */
    private void checkHasExtract(PurchaseReconciliation purchaseReconciliation, List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList, boolean isCreated) {
        //过滤出其他对账单被提取的凭证id
        List<String> voucherItemIds = new ArrayList<>();
        // With stored lines present and a known id, lines already owned by this statement are left
        // out, since their own consumption would otherwise make the voucher look taken. On a first
        // save every incoming line is checked.
        if (!isCreated && !StringUtils.isEmpty(purchaseReconciliation.getId())) {
            voucherItemIds = purchaseRecAcceptReturnList.stream().filter(reconciliation -> !purchaseReconciliation.getId().equals(reconciliation.getHeadId())).map(PurchaseRecAcceptReturn::getBusinessId).collect(Collectors.toList());
        } else {
            voucherItemIds = purchaseRecAcceptReturnList.stream().map(PurchaseRecAcceptReturn::getBusinessId).collect(Collectors.toList());
        }
        if (!CollectionUtils.isEmpty(voucherItemIds)) {
            List<PurchaseVoucherItemDTO> voucherItemDTOList = purchaseVoucherItemRpcService.selectVoucherItemListByIds(voucherItemIds);
            //筛选出已对账的凭证
            voucherItemDTOList = voucherItemDTOList.stream().filter(item -> "1".equals(item.getReconciliation())).collect(Collectors.toList());
            // Fails only on items flagged "1". insertAcceptReturns sets that flag when a voucher's
            // remaining quantity reaches zero and "2" while some is left, so partly used vouchers
            // can still be added. Only the first offending voucher number appears in the message.
            if (!CollectionUtils.isEmpty(voucherItemDTOList)) {
                log.error("PurchaseReconciliationController edit 凭证已对账");
                throw new ELSBootException(I18nUtil.translate("i18n_alert_IetbLKmWlWYWSUiWWWWWWIIe_3bec8991", "对账单生成失败,收(退)货凭证[${0}]已对账", voucherItemDTOList.get(0).getVoucherNumber()));
            }
        }
    }

    /**
     * Fills document references from the vouchers behind the lines. The header gets two
     * comma-joined strings: every document id named by the voucher heads, with comma lists split
     * by handleIds, and the head ids themselves. Each line gets its voucher item's documentId, and
     * the item id as documentParentId. HashSets are used, so order inside the joined strings is
     * not fixed. An empty item or head lookup leaves everything untouched.
     */
    private void handleDocumentInfo(List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList, PurchaseReconciliation purchaseReconciliation) {
        Set<String> voucherItemIds = new HashSet<>();
        for (PurchaseRecAcceptReturn purchaseRecAcceptReturn : purchaseRecAcceptReturnList) {
            if (!StringUtils.isEmpty(purchaseRecAcceptReturn.getBusinessId())) {
                voucherItemIds.add(purchaseRecAcceptReturn.getBusinessId());
            }
        }
        List<PurchaseVoucherItemDTO> purchaseVoucherItemDTOSList = purchaseVoucherItemRpcService.selectVoucherItemListByIds(new ArrayList<>(voucherItemIds));
        if (CollectionUtils.isEmpty(purchaseVoucherItemDTOSList)) {
            return;
        }
        Set<String> voucherHeadIds = purchaseVoucherItemDTOSList.stream().map(PurchaseVoucherItemDTO::getHeadId).collect(Collectors.toSet());
        List<PurchaseVoucherHeadDTO> purchaseVoucherHeadDTOList = purchaseVoucherHeadLocalRpcService.listByIds(new ArrayList<>(voucherHeadIds));
        if (CollectionUtils.isEmpty(purchaseVoucherHeadDTOList)) {
            return;
        }
        Set<String> documentIds = new HashSet<>();
        Set<String> parentDocumentIds = new HashSet<>();
        for (PurchaseVoucherHeadDTO dto : purchaseVoucherHeadDTOList) {
            String documentId = dto.getDocumentId();
            handleIds(documentIds, documentId);
            parentDocumentIds.add(dto.getId());
        }
        String documentIdsStr = StringUtils.join(documentIds, ",");
        String parentDocumentIdsStr = StringUtils.join(parentDocumentIds, ",");
        // 设置单据信息
        purchaseReconciliation.setDocumentId(documentIdsStr);
        purchaseReconciliation.setDocumentParentId(parentDocumentIdsStr);
        // 设置明细单据信息
        Map<String, PurchaseVoucherItemDTO> map = new HashMap<>();
        for (PurchaseVoucherItemDTO purchaseVoucherItemDTO : purchaseVoucherItemDTOSList) {
            map.put(purchaseVoucherItemDTO.getVoucherNumber(), purchaseVoucherItemDTO);
        }
        for (PurchaseRecAcceptReturn purchaseRecAcceptReturn : purchaseRecAcceptReturnList) {
            if (StringUtils.isEmpty(purchaseRecAcceptReturn.getVoucherNumber())) {
                continue;
            }
            PurchaseVoucherItemDTO purchaseVoucherItemDTO = map.get(purchaseRecAcceptReturn.getVoucherNumber());
            if (purchaseVoucherItemDTO == null) {
                continue;
            }
            purchaseRecAcceptReturn.setDocumentId(purchaseVoucherItemDTO.getDocumentId());
            purchaseRecAcceptReturn.setDocumentParentId(purchaseVoucherItemDTO.getId());
        }
    }

    /**
     * 处理id
     */
    private void handleIds(Set<String> documentIds, String documentId) {
        // Adds one id, or each part of a comma list: "a,b" adds a and b, while null or empty adds
        // nothing. String.split keeps empty parts between adjacent commas.
        if (StringUtils.isEmpty(documentId)) return;
        if (documentId.contains(",")) {
            List<String> documentLists = Arrays.asList(documentId.split(","));
            documentIds.addAll(documentLists);
        } else {
            documentIds.add(documentId);

        }
    }

    /**
     * Shared tail of saveMain and updateMain. checkData validates tax codes, totals are computed
     * from the receipt/return and charge lines, the header is written, and insertData replaces the
     * detail rows. Totals use only these two lists, so additional charges and prepayments in the
     * VO do not change them here.
     */
    private void generateReconciliation(PurchaseReconciliation reconciliation, PurchaseReconciliationVO vo) {
        List<PurchaseRecAcceptReturn> acceptReturns = vo.getRecAcceptReturnList();
        List<PurchaseRecCharge> charges = vo.getRecChargeList();
        checkData(acceptReturns);
        boolean flag = false;
        List<PurchaseRecAcceptReturn> recAcceptReturns = new ArrayList<>();
        List<PurchaseRecCharge> recCharges = new ArrayList<>();
        for (PurchaseRecAcceptReturn acceptReturn : acceptReturns) {
            recAcceptReturns.add(acceptReturn);
        }
        if (!CollectionUtils.isEmpty(charges)) {
            for (PurchaseRecCharge charge : charges) {
                recCharges.add(charge);
            }
        }
        if (flag) {
            PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
            BeanUtils.copyProperties(reconciliation, purchaseReconciliation);
            purchaseReconciliation.setId(IdWorker.getIdStr());
            if (StringUtils.isBlank(purchaseReconciliation.getRelationId())) {
                purchaseReconciliation.setRelationId(IdWorker.getIdStr());
            }
            String reconciliationNumber = invokeBaseRpcService.getNextCode("reconciliation", purchaseReconciliation);
            purchaseReconciliation.setReconciliationNumber(reconciliationNumber);
            PurchaseReconciliationVO reconciliationVO = new PurchaseReconciliationVO(recAcceptReturns, null, recCharges, null);
            calculateMoney(purchaseReconciliation, reconciliationVO);
            checkSettlementAmount(purchaseReconciliation);
            purchaseReconciliationMapper.insert(purchaseReconciliation);
            this.insertData(purchaseReconciliation, recAcceptReturns, null, recCharges, null, vo.getInvoiceList());
            handleDocumentInfo(recAcceptReturns, purchaseReconciliation);
            purchaseReconciliationMapper.updateById(purchaseReconciliation);
        } else {
            PurchaseReconciliationVO reconciliationVO = new PurchaseReconciliationVO(recAcceptReturns, null, recCharges, null);
            // The header is updated before insertData so the stored totals match the lines about
            // to be inserted; insertData reads only the header's id and number.
            calculateMoney(reconciliation, reconciliationVO);
            checkSettlementAmount(reconciliation);
            purchaseReconciliationMapper.updateById(reconciliation);
            this.insertData(reconciliation, recAcceptReturns, null, recCharges, null, vo.getInvoiceList());
            flag = true;
        }
    }

    /**
     * Fills the header tax rate only when it is null, taking the first tax record the tax service
     * returns for the statement's account and the given tax code. An empty result leaves it null.
     */
    private void setTaxRate(PurchaseReconciliation reconciliation, String taxCode) {
        if (reconciliation.getTaxRate() != null) {
            return;
        }
        //对账单无税率，则通过税码获取税率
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
     * 计算对账单汇总金额，
     * 冲抵行汇总 之和赋值给 '累计冲抵金额'
     * 需开票金额=本次对账金额-累计冲抵金额
     * 不含税金额 = 本次对账不含税金额 - 累计冲抵金额（按税率折算为不含税）
     *
     * @param reconciliation
     * @param vo
     */
    private void calculateMoney(PurchaseReconciliation reconciliation, PurchaseReconciliationVO vo) {
        //获取行记录对账单明细
        List<PurchaseRecAcceptReturn> acceptReturns = vo.getRecAcceptReturnList() == null ? new ArrayList<>() : vo.getRecAcceptReturnList();
        // Example: charges offset 113, a "+" line of 1130 gross / 1000 net, a "-" line of 226
        // gross / 200 net, and tax rate 13. The delivery totals become 904 and 800, and
        // shouldInvoiceAmount is 904-113=791. The offset converts to net as 113*100/113=100.00, so
        // notIncludeTaxAmount is 700. Null receipt or charge lists count as empty.
        List<PurchaseRecAdditionalCharges> additionalChargesList = vo.getRecAdditionalChargesList();
        List<PurchaseRecCharge> charges = vo.getRecChargeList() == null ? new ArrayList<>() : vo.getRecChargeList();
        List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList = vo.getPrePaymentWriteOffList();
        //累计冲抵金额
        BigDecimal remainTotalAmount = new BigDecimal(0);
        for (PurchaseRecCharge purchaseRecCharge : charges) {
            remainTotalAmount = remainTotalAmount.add(purchaseRecCharge.getCurrentAmount());
        }
        reconciliation.setChargeTotalAmount(remainTotalAmount);
        BigDecimal deliveryIncludeTaxAmount = new BigDecimal(0);
        BigDecimal deliveryTaxUntaxedPrice = new BigDecimal(0);
        for (PurchaseRecAcceptReturn purchaseRecAcceptReturn : acceptReturns) {
            // Lines with a direction other than "+" or "-" add nothing to either delivery total.
            if (purchaseRecAcceptReturn.getDirectionBorrowing().equals("+")) {
                deliveryIncludeTaxAmount = deliveryIncludeTaxAmount.add(purchaseRecAcceptReturn.getThisReconciliationTaxAmount());
                deliveryTaxUntaxedPrice = deliveryTaxUntaxedPrice.add(purchaseRecAcceptReturn.getThisReconciliationNetAmount());
            }
            if (purchaseRecAcceptReturn.getDirectionBorrowing().equals("-")) {
                deliveryIncludeTaxAmount = deliveryIncludeTaxAmount.subtract(purchaseRecAcceptReturn.getThisReconciliationTaxAmount());
                deliveryTaxUntaxedPrice = deliveryTaxUntaxedPrice.subtract(purchaseRecAcceptReturn.getThisReconciliationNetAmount());
            }
        }
        reconciliation.setDeliveryIncludeTaxAmount(deliveryIncludeTaxAmount);
        reconciliation.setDeliveryTaxUntaxedPrice(deliveryTaxUntaxedPrice);
        reconciliation.setShouldInvoiceAmount(deliveryIncludeTaxAmount.subtract(remainTotalAmount));
        // The tax rate is read as a percentage (13, not 0.13). The divide keeps two decimals with
        // rounding mode 4, which is BigDecimal.ROUND_HALF_UP.
        BigDecimal remainTotalNetAmount = remainTotalAmount.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(reconciliation.getTaxRate()), 2, 4);
        reconciliation.setNotIncludeTaxAmount(deliveryTaxUntaxedPrice.subtract(remainTotalNetAmount));
    }

    /**
     * Replaces detail rows in a fixed order. deleteDetail first gives back the voucher quantities
     * and deductions held by the stored lines and deletes those lines, leaving invoices in place.
     * New lines then take voucher quantity, charges take deductions, and invoices are rebuilt.
     */
    private void insertData(PurchaseReconciliation purchaseReconciliation, List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList, List<PurchaseRecAdditionalCharges> purchaseRecAdditionalChargesList, List<PurchaseRecCharge> purchaseRecChargeList, List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList, List<PurchaseInvoice> invoiceList) {
        this.deleteDetail(purchaseReconciliation.getId(), false);
        this.insertAcceptReturns(purchaseReconciliation, purchaseRecAcceptReturnList);
        this.insertDeductCost(purchaseReconciliation, purchaseRecChargeList);
        this.insertInvoice(purchaseReconciliation, invoiceList);
    }

    /**
     * Invoices are always rebuilt. Both sides' rows are deleted first, purchase by header id and
     * sale by relationId (the twin's id), so an empty list leaves the statement with no invoices.
     * Sale copies are made only once a twin exists, which is after the first publish.
     */
    private void insertInvoice(PurchaseReconciliation purchaseReconciliation, List<PurchaseInvoice> invoiceList) {
        purchaseInvoiceMapper.deleteByMainId(purchaseReconciliation.getId());
        saleInvoiceMapper.deleteByMainId(purchaseReconciliation.getRelationId());
        if (CollectionUtil.isEmpty(invoiceList)) {
            return;
        }
        List<SaleInvoice> saleInvoiceList = new ArrayList<>();

        SaleReconciliation saleReconciliation = saleReconciliationService.getById(purchaseReconciliation.getRelationId());

        for (PurchaseInvoice invoice : invoiceList) {
            invoice.setHeadId(purchaseReconciliation.getId());
            // Each invoice and its sale copy point at each other: the copy takes the invoice's
            // relationId as its own id and the invoice's id as its relationId, and it hangs under
            // the twin statement with the twin's account.
            if (StringUtils.isBlank(invoice.getRelationId())) {
                invoice.setRelationId(IdWorker.getIdStr());
            }
            if (saleReconciliation != null) {
                SaleInvoice saleInvoice = new SaleInvoice();
                BeanUtil.copyProperties(invoice, saleInvoice);
                saleInvoice.setId(invoice.getRelationId());
                saleInvoice.setRelationId(invoice.getId());
                saleInvoice.setHeadId(saleReconciliation.getId());
                saleInvoice.setElsAccount(saleReconciliation.getElsAccount());
                saleInvoice.setBusAccount(SysUtil.getPurchaseAccount());
                saleInvoiceList.add(saleInvoice);
            }
        }

        purchaseInvoiceService.saveBatch(invoiceList, 1000);
        saleInvoiceService.saveBatch(saleInvoiceList, 1000);
    }


    /**
     * 删除主表，并级联删除明细表
     *
     * @param id
     */

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void delMain(String id) {
        // Releases voucher quantities and deductions, deletes lines, charges and invoices, then
        // deletes the header; the sale-side twin is not touched by this method.
        this.deleteDetail(id, true);
        purchaseReconciliationMapper.deleteById(id);
    }

    /**
     * 批量删除主表，并级联删除明细表
     *
     * @param idList
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void delBatchMain(List<String> idList) {
        // Each id goes through the same steps as delMain, one after another within this single
        // annotated call.
        for (String id : idList) {
            this.deleteDetail(id, true);
            purchaseReconciliationMapper.deleteById(id);
        }
    }

    @Override
    public PurchaseReconciliationVO extractReconciliation(PurchaseReconciliationVO vo) {
        // Type, supplier account and company are mandatory; a blank buyer account in the request
        // falls back to the current tenant.
        Assert.isTrue(StringUtils.isNotBlank(vo.getReconciliationType()), I18nUtil.translate("", "对账类型不能为空！"));
        Assert.isTrue(StringUtils.isNotBlank(vo.getToElsAccount()), I18nUtil.translate("", "供应商账号不能为空！"));
        Assert.isTrue(StringUtils.isNotBlank(vo.getCompany()), I18nUtil.translate("", "公司不能为空！"));
        String elsAccount = !StringUtils.isBlank(vo.getElsAccount()) ? vo.getElsAccount() : TenantContext.getTenant();
        PurchaseVoucherItemDTO purchaseVoucherItemDTO = buildPurchaseVoucherItemDTO(vo, elsAccount);
        // Candidates are voucher items matching the query built from the request: voucher status
        // "0" plus the optional tax code, currency, company, material and batch filters.
        List<PurchaseVoucherItemDTO> voucherItems = purchaseVoucherItemRpcService.selectReconciliationVoucher(purchaseVoucherItemDTO);
        List<String> materialNumberList = voucherItems.stream().map(PurchaseVoucherItemDTO::getMaterialNumber).collect(Collectors.toList());
        // Material heads are keyed by material number; Collectors.toMap throws
        // IllegalStateException if two heads share a number.
        Map<String, PurchaseMaterialHeadDTO> materialHeadDTOMap = materialHeadRpcService
                .listByMaterialNumbers(materialNumberList)
                .stream()
                .collect(Collectors.toMap(PurchaseMaterialHeadDTO::getMaterialNumber, item -> item));
        ReconciliationVO targetReconciliationVO = new ReconciliationVO();
        BeanUtils.copyProperties(vo, targetReconciliationVO);
        // Deductions are loaded for every type but are attached only for types "3" and "5" and for
        // unknown types.
        List<PurchaseRecCharge> charges = purchaseDeductCostService.getByPurchaseDeductCost(targetReconciliationVO, elsAccount);
        // The type picks voucher direction: "1" keeps "+" items, "2" keeps "-" items, "4" and "5"
        // keep both. "3" takes no receipt lines and requires at least one deduction. Any other
        // value keeps all candidates unfiltered and adds the deductions.
        if ("1".equals(vo.getReconciliationType())) {
            //采购收货对账
            voucherItems = voucherItems.stream().filter(item -> ("+".equals(item.getLoanDirection()))).collect(Collectors.toList());
            List<PurchaseRecAcceptReturn> acceptReturns = getByPurchaseVoucherItemDTO(voucherItems);
            vo.setRecAcceptReturnList(acceptReturns);
        } else if ("2".equals(vo.getReconciliationType())) {
            //采购退货对账
            voucherItems = voucherItems.stream().filter(item -> ("-".equals(item.getLoanDirection()))).collect(Collectors.toList());
            List<PurchaseRecAcceptReturn> acceptReturns = getByPurchaseVoucherItemDTO(voucherItems);
            vo.setRecAcceptReturnList(acceptReturns);
        } else if ("3".equals(vo.getReconciliationType())) {
            //采购扣款对账
            Assert.isTrue(CollectionUtil.isNotEmpty(charges), I18nUtil.translate("", "当前条件找不到扣款！"));
            vo.setRecChargeList(charges);
            vo.setRecAcceptReturnList(Collections.emptyList());
        } else if ("4".equals(vo.getReconciliationType())) {
            //采购混合对账
            voucherItems = voucherItems.stream().filter(item -> ("-".equals(item.getLoanDirection()) || "+".equals(item.getLoanDirection()))).collect(Collectors.toList());
            List<PurchaseRecAcceptReturn> acceptReturns = getByPurchaseVoucherItemDTO(voucherItems);
            vo.setRecAcceptReturnList(acceptReturns);
        } else if ("5".equals(vo.getReconciliationType())) {
            //采购混合扣款
            voucherItems = voucherItems.stream().filter(item -> ("-".equals(item.getLoanDirection()) || "+".equals(item.getLoanDirection()))).collect(Collectors.toList());
            List<PurchaseRecAcceptReturn> acceptReturns = getByPurchaseVoucherItemDTO(voucherItems);
            vo.setRecAcceptReturnList(acceptReturns);
            vo.setRecChargeList(charges);
        } else {
            List<PurchaseRecAcceptReturn> acceptReturns = getByPurchaseVoucherItemDTO(voucherItems);
            vo.setRecAcceptReturnList(acceptReturns);
            vo.setRecChargeList(charges);
        }
        // Lines whose material number has no head keep the name, id and spec copied from the
        // voucher.
        for (PurchaseRecAcceptReturn acceptReturns : vo.getRecAcceptReturnList()) {
            PurchaseMaterialHeadDTO materialHeadDTO = materialHeadDTOMap.get(acceptReturns.getMaterialNumber());
            if (materialHeadDTO == null) {
                continue;
            }
            acceptReturns.setMaterialName(materialHeadDTO.getMaterialName());
            acceptReturns.setMaterialId(materialHeadDTO.getId());
            acceptReturns.setMaterialSpec(materialHeadDTO.getMaterialSpec());
        }

        return vo;
    }

    /**
     * Builds the voucher query. Properties with matching names are copied from the request first.
     * Then account, supplier, status "0" and fbk1 (taken from the payment clause) are forced, and
     * the optional filters are set only when the request value is non-blank. Lot numbers become
     * the batch list.
     */
    private PurchaseVoucherItemDTO buildPurchaseVoucherItemDTO(PurchaseReconciliationVO reconciliationVO, String elsAccount) {
        PurchaseVoucherItemDTO purchaseVoucherItemDTO = new PurchaseVoucherItemDTO();
        BeanUtils.copyProperties(reconciliationVO, purchaseVoucherItemDTO);
        purchaseVoucherItemDTO.setElsAccount(elsAccount);
        purchaseVoucherItemDTO.setToElsAccount(reconciliationVO.getToElsAccount());
        //查询未开票的凭证
        purchaseVoucherItemDTO.setVoucherStatus("0");
        purchaseVoucherItemDTO.setFbk1(reconciliationVO.getPaymentClause());
        if (StringUtils.isNotBlank(reconciliationVO.getTaxCode())) {
            purchaseVoucherItemDTO.setTaxCode(reconciliationVO.getTaxCode());
        }
        if (StringUtils.isNotBlank(reconciliationVO.getCurrency())) {
            purchaseVoucherItemDTO.setCurrency(reconciliationVO.getCurrency());
        }
        if (StringUtils.isNotBlank(reconciliationVO.getToCompany())) {
            purchaseVoucherItemDTO.setToCompany(reconciliationVO.getToCompany());
        }
        if (StringUtils.isNotBlank(reconciliationVO.getMaterialNumber())) {
            purchaseVoucherItemDTO.setMaterialNumber(reconciliationVO.getMaterialNumber());
        }
        purchaseVoucherItemDTO.setBatchList(reconciliationVO.getLotNumberList());
        return purchaseVoucherItemDTO;
    }

    /**
     * Turns each voucher item into a new receipt/return line whose businessId is the voucher item
     * id. priceUnit is fixed at 1, and every amount is the unit price rounded to two places times
     * a quantity. Example: price 11.30, voucher quantity 10, 4 already reconciled and tax rate
     * "13". That gives reconciledAmount 45.20, canReconciliationQuantity 6, unreconciledAmount
     * 67.80, this quantity 6, tax-inclusive amount 67.80 and net 67.80*100/113=60.00.
     */
    @Override
    public List<PurchaseRecAcceptReturn> getByPurchaseVoucherItemDTO(List<PurchaseVoucherItemDTO> voucherItems) {
        if (CollectionUtils.isEmpty(voucherItems)) {
            return Collections.emptyList();
        }
        List<PurchaseRecAcceptReturn> acceptReturns = new ArrayList<>();
        for (PurchaseVoucherItemDTO purchaseVoucherItem : voucherItems) {
            PurchaseRecAcceptReturn acceptReturn = new PurchaseRecAcceptReturn();
            BeanUtils.copyProperties(purchaseVoucherItem, acceptReturn);
            acceptReturn.setPriceUnit(1);
            acceptReturn.setItemType(ReconcilationItemTypeEmun.RECEIVING_REFUND.getValue());
            acceptReturn.setFbk2(purchaseVoucherItem.getLocation());
            acceptReturn.setVoucherItemNumber(purchaseVoucherItem.getItemNumber());
            acceptReturn.setVoucherTime(purchaseVoucherItem.getVoucherDate());
            acceptReturn.setMobileType(purchaseVoucherItem.getMoveType());
            acceptReturn.setDirectionBorrowing(purchaseVoucherItem.getLoanDirection());
            acceptReturn.setPurchaseFactory(purchaseVoucherItem.getFactory());
            acceptReturn.setStorageLocation(purchaseVoucherItem.getStorageLocation());
            acceptReturn.setStorageLocationName(purchaseVoucherItem.getStorageLocationName());
            acceptReturn.setUnitQuantity(purchaseVoucherItem.getQuantityUnit());
            acceptReturn.setLotNumber(purchaseVoucherItem.getBatch());
            acceptReturn.setProductionLotNumber(purchaseVoucherItem.getBatchNumber());
            // The voucher's tax rate arrives as a string. A blank one becomes null and is treated
            // as zero below; a non-numeric one makes new BigDecimal throw NumberFormatException.
            acceptReturn.setTaxRate(StringUtils.isNotBlank(purchaseVoucherItem.getTaxRate()) ? new BigDecimal(purchaseVoucherItem.getTaxRate()) : null);
            // The voucher's taxAmount is taken as the gross total and netPrice as the net total;
            // the line's tax amount is their difference.
            acceptReturn.setTotalAmount(purchaseVoucherItem.getTaxAmount());
            acceptReturn.setTotalNonTaxAmount(purchaseVoucherItem.getNetPrice());
            acceptReturn.setTaxAmount(acceptReturn.getTotalAmount().subtract(acceptReturn.getTotalNonTaxAmount()));
            acceptReturn.setReconciliationQuantity(purchaseVoucherItem.getReconciliationQuantity());
            BigDecimal reconciledAmount = purchaseVoucherItem.getPrice().divide(BigDecimal.valueOf(acceptReturn.getPriceUnit()), 2, RoundingMode.HALF_UP).multiply(acceptReturn.getReconciliationQuantity());
            acceptReturn.setReconciledAmount(reconciledAmount);
            acceptReturn.setCanReconciliationQuantity(purchaseVoucherItem.getVoucherQuantity().subtract(purchaseVoucherItem.getReconciliationQuantity()));
            BigDecimal unreconciledAmount = purchaseVoucherItem.getPrice().divide(BigDecimal.valueOf(acceptReturn.getPriceUnit()), 2, RoundingMode.HALF_UP).multiply(acceptReturn.getCanReconciliationQuantity());
            acceptReturn.setUnreconciledAmount(unreconciledAmount);
            //默认本次对账数量等于 可对账数量
            BigDecimal thisReconciliationQuantity = acceptReturn.getCanReconciliationQuantity();
            acceptReturn.setThisReconciliationQuantity(thisReconciliationQuantity);

            BigDecimal thisReconciliationNetAmount = purchaseVoucherItem.getPrice().divide(BigDecimal.valueOf(acceptReturn.getPriceUnit()), 2, RoundingMode.HALF_UP).multiply(acceptReturn.getThisReconciliationQuantity());
            // The price-times-quantity value is stored as the tax-inclusive amount, and the net
            // amount is derived from it next.
            acceptReturn.setThisReconciliationTaxAmount(thisReconciliationNetAmount);
            //本次对账不含税金额 = 本次对账含税金额折算
            BigDecimal taxRate = acceptReturn.getTaxRate() != null ? acceptReturn.getTaxRate() : BigDecimal.ZERO;
            BigDecimal netAmount = acceptReturn.getThisReconciliationTaxAmount().multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(100).add(taxRate), 2, RoundingMode.HALF_UP);
            acceptReturn.setThisReconciliationNetAmount(netAmount);
            acceptReturn.setBusinessId(purchaseVoucherItem.getId());
            // The id is cleared so the line is inserted as a new row rather than matched to an
            // existing one.
            acceptReturn.setId(null);
            acceptReturns.add(acceptReturn);
        }
        return acceptReturns;
    }

    /**
     * Sends a statement to the supplier. A stored status of SALE_UNCONFIRMED blocks it, and lines
     * and charges are checked by their own services. The statement is saved through updateMain.
     * Then the header and its lines, charges and attachments are copied into the twin, documents
     * may be linked, and a message goes out.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public Result<?> publish(PurchaseReconciliation purchaseReconciliation, PurchaseReconciliationVO vo) {
        PurchaseReconciliation dbReconciliation = (PurchaseReconciliation) this.getById(purchaseReconciliation.getId());
        if (dbReconciliation != null && ReconciliationBillStatusEnum.SALE_UNCONFIRMED.getValue().equals(dbReconciliation.getStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41", "当前状态不可发布，请刷新单据状态"));
        }
        purchaseRecAcceptReturnService.checkAcceptReturn(vo);
        purchaseRecChargeService.checkReconcilationCharge(vo);
        // The twin is looked up before updateMain, which may still assign a relationId.
        SaleReconciliation dbSaleReconciliation = saleReconciliationMapper.selectById(purchaseReconciliation.getRelationId());
        // A statement with no "-" lines and no charges goes straight to UNINVOICE. Any return line
        // or charge sends it to PURCHASDE_UNCONFIRMED, where it waits for the supplier's answer in
        // refusedOrConfirm.
        long count = vo.getRecAcceptReturnList().stream().filter(x -> "-".equals(x.getDirectionBorrowing())).count();
        if (count == 0 && CollectionUtil.isEmpty(vo.getRecChargeList())) {
            purchaseReconciliation.setReconciliationStatus(ReconciliationStatusEmun.COMFIRMED.getValue());
            purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.UNINVOICE.getValue());
        } else {
            purchaseReconciliation.setReconciliationStatus(ReconciliationStatusEmun.COMFIRMED.getValue());
            purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.PURCHASDE_UNCONFIRMED.getValue());
        }
        purchaseReconciliation.setSendStatus("1");
        this.updateMain(purchaseReconciliation, vo);
        invokeBaseRpcService.addStatusLog(purchaseReconciliation.getId(), purchaseReconciliation.getReconciliationStatus(), "reconciliation", "publish");
        // Read after updateMain, so a statement published without a relationId uses the id
        // assigned there.
        String id = purchaseReconciliation.getRelationId();
        SaleReconciliation saleReconciliation = new SaleReconciliation();
        // The twin swaps the two accounts: its owner is the supplier, and its counterpart and
        // busAccount are the buyer. Its relationId points back at this statement, so each side can
        // find the other.
        BeanUtils.copyProperties(purchaseReconciliation, saleReconciliation);
        saleReconciliation.setElsAccount(purchaseReconciliation.getToElsAccount());
        saleReconciliation.setToElsAccount(purchaseReconciliation.getElsAccount());
        saleReconciliation.setBusAccount(purchaseReconciliation.getElsAccount());
        saleReconciliation.setRelationId(purchaseReconciliation.getId());
        if (dbSaleReconciliation != null) {
            saleReconciliation.setId(id);
            saleReconciliation.setReconciliationStatus(purchaseReconciliation.getReconciliationStatus());
            saleReconciliation.setStatus(purchaseReconciliation.getStatus());
            saleReconciliationMapper.updateById(saleReconciliation);
            // 更新明细
            handleDetail(saleReconciliation, vo);
        } else {
            saleReconciliation.setId(id);
            saleReconciliation.setRelationId(purchaseReconciliation.getId());
            saleReconciliationMapper.insert(saleReconciliation);
            //分配明细
            handleDetail(saleReconciliation, vo);
        }
        // For suppliers flagged NO_COORDINATIONWAY, the document links that refusedOrConfirm makes
        // on confirm are made now, at publish.
        if (SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(purchaseReconciliation.getIsTeamwork())) {
            handleDocument(purchaseReconciliation);
        }
        sendMessage(purchaseReconciliation, saleReconciliation);
        return Result.ok(I18nUtil.translate("i18n_alert_hxLRW_c95760c0", "发布成功！"));
    }

    /**
     * Prepares confirm and refuse links for the supplier. A token is made with JwtUtil from the
     * credentials of the supplier sub-account returned by getAccount, then appended with the
     * operation and twin id to the configured service.address. The links go into fbk16 and fbk17
     * of the in-memory twin. The base class then sends the "reconciliation"/"publish" message for
     * the twin id to the supplier account.
     */
    private void sendMessage(PurchaseReconciliation purchaseReconciliation, SaleReconciliation saleReconciliation) {
        String url = "id=" + saleReconciliation.getId() + "&createAccount=" + saleReconciliation.getCreateAccount();
        String serviceAddress = (String) staticConfig.getConfig().get("service.address");
        ElsSubAccountDTO elsSubAccount = invokeAccountRpcService.getAccount(purchaseReconciliation.getToElsAccount(), "1001");
        String token = JwtUtil.getOutToken(elsSubAccount.getElsAccount() + "_" + elsSubAccount.getSubAccount(), elsSubAccount.getPassword());
        saleReconciliation.setFbk16(serviceAddress + "/els/reconciliation/saleReconciliation/emailConfirmOrRefuesd?token=" + token + "&operation=confirm&id=" + saleReconciliation.getId());
        saleReconciliation.setFbk17(serviceAddress + "/els/reconciliation/saleReconciliation/emailConfirmOrRefuesd?token=" + token + "&operation=refused&id=" + saleReconciliation.getId());
        super.sendMessage(purchaseReconciliation.getElsAccount(), "reconciliation", "publish", saleReconciliation.getId(), "reconciliationBusDataServiceImpl", Arrays.asList(purchaseReconciliation.getToElsAccount()));
    }

    /**
     * Builds message parameters. The receiver is the supplier sub-account named by the part of
     * salePrincipal before the first "_"; a value without "_" is used whole, and a null one throws
     * NullPointerException. The parameters are every field of the statement converted through
     * fastjson, plus userName from that account's real name.
     */
    private MsgParamsVO parameterAssemble(PurchaseReconciliation reconciliation) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(reconciliation.getToElsAccount(), reconciliation.getSalePrincipal().split("_")[0]);
        accountList.add(subAccount);

        receiverMap.put(reconciliation.getToElsAccount(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(JSONObject.toJSON(reconciliation).toString());
        paramMap.put("userName", subAccount.getRealname());
        msgParamsVO.setParams(paramMap);
        return msgParamsVO;
    }

    /**
     * Replaces the twin's lines, charges and attachments. All three are deleted by the twin's id
     * first, then recreated from the VO, so the supplier side always matches the last publish.
     */
    public void handleDetail(SaleReconciliation saleReconciliation, PurchaseReconciliationVO vo) {
        //先删除子表数据
        saleRecAcceptReturnMapper.deleteByMainId(saleReconciliation.getId());
        saleRecChargeMapper.deleteByMainId(saleReconciliation.getId());
        //删除附件
        invokeBaseRpcService.deleteSaleAttachmentByMainId(saleReconciliation.getId());
        handleSaleRecAcceptReturnDetail(saleReconciliation, vo.getRecAcceptReturnList());
        handleSaleRecChargeDetail(saleReconciliation, vo.getRecChargeList());
        handleSaleAttachmentDetail(saleReconciliation, vo.getAttachments());
    }


    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public Result<?> invoiceRefusedOrConfirm(PurchaseReconciliation purchaseReconciliation, List<PurchaseInvoice> invoices, String operation) {
        // Maps the operation to the message code, "refund" for refused. Confirm moves UNINVOICE to
        // INVOICE_UNCONFIRMED and INVOICE_UNCONFIRMED to INVOICE_CONFIRMED, leaving other statuses
        // alone. An operation other than "refused" or "confirm" changes nothing, but the statement
        // is still written.
        String opt = "confirm";
        if ("refused".equals(operation)) {
            opt = "refund";
            purchaseReconciliation.setPurchaseInvoiceAffirmStatus(InvoiceConfirmStatusEnum.RENTURNED.getValue());
            purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.INVOICE_RENTURNED.getValue());
        } else if ("confirm".equals(operation)) {
            purchaseReconciliation.setPurchaseInvoiceAffirmStatus(InvoiceConfirmStatusEnum.CONFIRMED.getValue());
            if (ReconciliationBillStatusEnum.UNINVOICE.getValue().equals(purchaseReconciliation.getStatus())) {
                purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.INVOICE_UNCONFIRMED.getValue());
            } else if (ReconciliationBillStatusEnum.INVOICE_UNCONFIRMED.getValue().equals(purchaseReconciliation.getStatus())) {
                purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.INVOICE_CONFIRMED.getValue());
            }
        }
        this.purchaseReconciliationMapper.updateById(purchaseReconciliation);
        SaleReconciliation saleReconciliation = this.saleReconciliationMapper.selectById(purchaseReconciliation.getRelationId());
        // Without a twin, only the purchase side is updated and no message is sent.
        if (saleReconciliation == null) {
            return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
        }
        saleReconciliation.setPurchaseInvoiceAffirmStatus(purchaseReconciliation.getPurchaseInvoiceAffirmStatus());
        saleReconciliation.setPurchaseRemark(purchaseReconciliation.getPurchaseRemark());
        saleReconciliation.setStatus(purchaseReconciliation.getStatus());
        // The message is sent before the twin is updated; both happen inside this one annotated
        // call.
        super.sendMessage(purchaseReconciliation.getElsAccount(), "invoice", opt, purchaseReconciliation.getId(), "reconciliationBusDataServiceImpl", Arrays.asList(purchaseReconciliation.getToElsAccount()));
        this.saleReconciliationMapper.updateById(saleReconciliation);
        if (ReconciliationBillStatusEnum.INVOICE_CONFIRMED.getValue().equals(purchaseReconciliation.getStatus())) {
        }
        return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
    }

    /**
     * Links each invoice to integrated documents under "invoiceId". A single document id is linked
     * directly. A comma list makes the method look up the statement's voucher heads and link their
     * documents instead. Invoices without a document id are skipped.
     */
    private void handleInvoiceDocumentInfo(PurchaseReconciliation purchaseReconciliation, List<PurchaseInvoice> purchaseInvoices) {
        for (PurchaseInvoice purchaseInvoice : purchaseInvoices) {
            String documentId = purchaseInvoice.getDocumentId();
            if (StringUtils.isEmpty(documentId)) continue;
            if (documentId.contains(",")) {
                String headId = purchaseReconciliation.getId();
                Set<String> voucherItemIds = listVoucherItemIdsByPurchaseRecAcceptReturn(headId);
                List<PurchaseVoucherItemDTO> purchaseVoucherItemDTOSList = purchaseVoucherItemRpcService.selectVoucherItemListByIds(new ArrayList<>(voucherItemIds));
                if (!CollectionUtils.isEmpty(purchaseVoucherItemDTOSList)) {
                    Set<String> voucherHeadIds = purchaseVoucherItemDTOSList.stream().map(PurchaseVoucherItemDTO::getHeadId).collect(Collectors.toSet());
                    // 处理采购凭证单据信息
                    handlePurchaseInvoiceDocumentInfo(purchaseInvoice, purchaseReconciliation, voucherHeadIds);
                }
            } else {
                invokeBaseRpcService.updateIntegratedDocumentMain("invoiceId", documentId, purchaseReconciliation.getId(), purchaseInvoice.getId());
            }
        }
    }

    /**
     * Only heads whose documentId is a comma list are linked here; heads with one id or none are
     * skipped.
     */
    private void handlePurchaseInvoiceDocumentInfo(PurchaseInvoice purchaseInvoice, PurchaseReconciliation purchaseReconciliation, Set<String> voucherHeadIds) {
        List<PurchaseVoucherHeadDTO> purchaseVoucherHeadDTOList = purchaseVoucherHeadLocalRpcService.listByIds(new ArrayList<>(voucherHeadIds));
        if (CollectionUtils.isEmpty(purchaseVoucherHeadDTOList)) {
            return;
        }
        for (PurchaseVoucherHeadDTO dto : purchaseVoucherHeadDTOList) {
            String documentIdz = dto.getDocumentId();
            if (StringUtils.isEmpty(documentIdz) || !documentIdz.contains(",")) continue;
            List<String> documentIds = Arrays.asList(documentIdz.split(","));
            for (String documentId : documentIds) {
                invokeBaseRpcService.updateIntegratedDocumentMain("invoiceId", documentId, purchaseReconciliation.getId(), purchaseInvoice.getId());
            }
        }
    }


    /**
     * Records the supplier's answer. Refused sets PURCHASDE_REFUSED and message code "refund".
     * Confirm stamps fbk3 with the current date as yyyyMMdd and sets UNINVOICE. Nothing is written
     * unless the twin exists; otherwise ELSBootException is thrown. On confirm, document links are
     * made through handleDocument.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public Result<?> refusedOrConfirm(PurchaseReconciliation purchaseReconciliation, List<PurchaseRecAcceptReturn> recAcceptReturnList, String operation) {
        String opt = "confirm";
        if (OperationEnum.REFUSED.getValue().equals(operation)) {
            purchaseReconciliation.setSaleRecAffirmStatus(SaleStatusEmun.REFUSED.getValue());
            purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.PURCHASDE_REFUSED.getValue());
            opt = "refund";
        } else if (OperationEnum.CONFIRM.getValue().equals(operation)) {
            purchaseReconciliation.setSaleRecAffirmStatus(SaleStatusEmun.COMFIRMED.getValue());
            purchaseReconciliation.setFbk3(DateUtil.format(new Date(), "yyyyMMdd"));
            purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.UNINVOICE.getValue());

        }
        SaleReconciliation reconciliation = saleReconciliationMapper.selectById(purchaseReconciliation.getRelationId());
        if (reconciliation != null) {
            this.purchaseReconciliationMapper.updateById(purchaseReconciliation);

            this.purchaseRecAcceptReturnService.updateBatchById(recAcceptReturnList, 1000);
            // Lines are matched to the twin's lines by itemNumber, which the copies keep from the
            // purchase lines; toMap throws IllegalStateException on duplicate item numbers. Only
            // returnInvoiceInfo is carried over.
            Map<String, PurchaseRecAcceptReturn> recAcceptReturnMap = recAcceptReturnList.stream().collect(Collectors.toMap(PurchaseRecAcceptReturn::getItemNumber, Function.identity()));
            List<SaleRecAcceptReturn> saleRecAcceptReturnList = this.saleRecAcceptReturnMapper.selectByMainId(reconciliation.getId());
            for (SaleRecAcceptReturn saleRecAcceptReturn : saleRecAcceptReturnList) {
                PurchaseRecAcceptReturn acceptReturn = recAcceptReturnMap.get(saleRecAcceptReturn.getItemNumber());
                if (acceptReturn == null) {
                    continue;
                }
                saleRecAcceptReturn.setReturnInvoiceInfo(acceptReturn.getReturnInvoiceInfo());
            }
            // The twin header is rebuilt from this statement but keeps its own id and accounts, so
            // the copy does not swap ownership back.
            SaleReconciliation saleReconciliation = new SaleReconciliation();
            BeanUtils.copyProperties(purchaseReconciliation, saleReconciliation);
            saleReconciliation.setId(reconciliation.getId());
            saleReconciliation.setElsAccount(reconciliation.getElsAccount());
            saleReconciliation.setToElsAccount(reconciliation.getToElsAccount());
            saleReconciliation.setBusAccount(reconciliation.getBusAccount());
            saleReconciliation.setRelationId(purchaseReconciliation.getId());
            saleReconciliation.setStatus(purchaseReconciliation.getStatus());
            this.saleReconciliationMapper.updateById(saleReconciliation);
            this.saleRecAcceptReturnService.updateBatchById(saleRecAcceptReturnList);
            super.sendMessage(purchaseReconciliation.getElsAccount(), "saleReconciliation", opt, purchaseReconciliation.getId(), "reconciliationBusDataServiceImpl", Arrays.asList(purchaseReconciliation.getToElsAccount()));
            if (OperationEnum.CONFIRM.getValue().equals(operation)) {
                handleDocument(purchaseReconciliation);
            }
            return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
        }
        throw new ELSBootException("对应的销售对账不存在，无法确认或拒绝");
    }

    /**
     * Links integrated documents to the statement under "reconciliationId". First come the
     * documents named by the voucher heads behind the stored lines, then those of additional
     * charges, then those of charges. It reads lines from the database, so it reflects the last
     * save.
     */
    private void handleDocument(PurchaseReconciliation purchaseReconciliation) {
        String headId = purchaseReconciliation.getId();
        Set<String> voucherItemIds = listVoucherItemIdsByPurchaseRecAcceptReturn(headId);
        List<PurchaseVoucherItemDTO> purchaseVoucherItemDTOSList = purchaseVoucherItemRpcService.selectVoucherItemListByIds(new ArrayList<>(voucherItemIds));
        if (!CollectionUtils.isEmpty(purchaseVoucherItemDTOSList)) {
            Set<String> voucherHeadIds = purchaseVoucherItemDTOSList.stream().map(PurchaseVoucherItemDTO::getHeadId).collect(Collectors.toSet());
            // 处理采购凭证单据信息
            handlePurchaseReconciliationDocumentInfo(purchaseReconciliation, voucherHeadIds);
        }
        // 处理采购对账附加费用列表单据信息
        handlePurchaseRecAdditionalChargesListDocumentInfo(purchaseReconciliation, headId);
        // 处理采购冲抵列表单据信息
        handlePurchaseRecChargeListDocumentInfo(purchaseReconciliation, headId);
    }

    /**
     * Returns the distinct, non-empty business ids (voucher item ids) of the stored lines, or an
     * empty set when there are none.
     */
    private Set<String> listVoucherItemIdsByPurchaseRecAcceptReturn(String headId) {
        Set<String> voucherItemIds = new HashSet<>();
        List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList = purchaseRecAcceptReturnService.selectByMainId(headId);
        if (CollectionUtils.isEmpty(purchaseRecAcceptReturnList)) {
            return voucherItemIds;
        }
        for (PurchaseRecAcceptReturn purchaseRecAcceptReturn : purchaseRecAcceptReturnList) {
            if (!StringUtils.isEmpty(purchaseRecAcceptReturn.getBusinessId())) {
                voucherItemIds.add(purchaseRecAcceptReturn.getBusinessId());
            }
        }
        return voucherItemIds;
    }

    /**
     * Each charge with a documentId is linked with its own documentParentId as parent; charges
     * without one are skipped.
     */
    private void handlePurchaseRecChargeListDocumentInfo(PurchaseReconciliation purchaseReconciliation, String headId) {
        List<PurchaseRecCharge> purchaseRecChargeList = purchaseRecChargeService.selectByMainId(headId);
        if (CollectionUtils.isEmpty(purchaseRecChargeList)) {
            return;
        }
        for (PurchaseRecCharge purchaseRecCharge : purchaseRecChargeList) {
            if (StringUtils.isEmpty(purchaseRecCharge.getDocumentId())) continue;
            invokeBaseRpcService.updateIntegratedDocumentMain("reconciliationId", purchaseRecCharge.getDocumentId(), purchaseRecCharge.getDocumentParentId(), purchaseReconciliation.getId());
        }
    }

    private void handlePurchaseRecAdditionalChargesListDocumentInfo(PurchaseReconciliation purchaseReconciliation, String headId) {
        List<PurchaseRecAdditionalCharges> purchaseRecAdditionalChargesList = purchaseRecAdditionalChargesService.selectByMainId(headId);
        if (CollectionUtils.isEmpty(purchaseRecAdditionalChargesList)) {
            return;
        }
        for (PurchaseRecAdditionalCharges purchaseRecAdditionalCharges : purchaseRecAdditionalChargesList) {
            if (StringUtils.isEmpty(purchaseRecAdditionalCharges.getDocumentId())) continue;
            invokeBaseRpcService.updateIntegratedDocumentMain("reconciliationId", purchaseRecAdditionalCharges.getDocumentId(), purchaseRecAdditionalCharges.getDocumentParentId(), purchaseReconciliation.getId());
        }
    }

    /**
     * The parent here is the voucher head id; a comma-separated documentId links each listed
     * document separately.
     */
    private void handlePurchaseReconciliationDocumentInfo(PurchaseReconciliation purchaseReconciliation, Set<String> voucherHeadIds) {
        List<PurchaseVoucherHeadDTO> purchaseVoucherHeadDTOList = purchaseVoucherHeadLocalRpcService.listByIds(new ArrayList<>(voucherHeadIds));
        if (CollectionUtils.isEmpty(purchaseVoucherHeadDTOList)) {
            return;
        }
        for (PurchaseVoucherHeadDTO dto : purchaseVoucherHeadDTOList) {
            String documentIdz = dto.getDocumentId();
            if (StringUtils.isEmpty(documentIdz)) continue;
            if (documentIdz.contains(",")) {
                List<String> documentIds = Arrays.asList(documentIdz.split(","));
                for (String documentId : documentIds) {
                    invokeBaseRpcService.updateIntegratedDocumentMain("reconciliationId", documentId, dto.getId(), purchaseReconciliation.getId());
                }
            } else {
                invokeBaseRpcService.updateIntegratedDocumentMain("reconciliationId", documentIdz, dto.getId(), purchaseReconciliation.getId());
            }
        }
    }

    /**
     * 作废对账单
     *
     * @param id
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void cancellation(String id) {
        // An unknown id is ignored. Otherwise both sides are marked cancelled with status
        // RENTURNED, and the voucher quantity and deductions held by the lines are released; the
        // lines themselves stay stored.
        PurchaseReconciliation purchaseReconciliation = purchaseReconciliationMapper.selectById(id);
        if (purchaseReconciliation == null) {
            return;
        }

        this.cancelReconciliation(id);
        this.cancelAcceptReturns(id, null);
        this.cancelCharges(id, null);
    }

    /**
     * Marks both sides INVOICE_UNCONFIRMED and invoiced "1"; the twin is written first.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void sendInvoice(PurchaseReconciliation purchaseReconciliation, List<PurchaseInvoice> purchaseInvoiceList, String operation) {
        SaleReconciliation saleReconciliation = saleReconciliationMapper.selectById(purchaseReconciliation.getRelationId());
        purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.INVOICE_UNCONFIRMED.getValue());
        saleReconciliation.setStatus(ReconciliationBillStatusEnum.INVOICE_UNCONFIRMED.getValue());
        purchaseReconciliation.setInvoiced("1");
        saleReconciliation.setInvoiced("1");
        saleReconciliationMapper.updateById(saleReconciliation);
        purchaseReconciliationMapper.updateById(purchaseReconciliation);
    }

    /**
     * Walks from an invoice id to its statement by reconciliation number and returns that
     * statement's lines, charges and hook status. An unknown invoice or number yields an empty VO.
     * getOne expects at most one statement per number.
     */
    @Override
    public PurchaseReconciliationVO queryReconciliationItemList(PurchaseReconciliation purchaseReconciliation, String id) {
        PurchaseReconciliationVO purchaseReconciliationVO = new PurchaseReconciliationVO();
        PurchaseInvoice purchaseInvoice = purchaseInvoiceService.getById(id);
        if (purchaseInvoice == null) {
            return purchaseReconciliationVO;
        }
        String reconciliationNumber = purchaseInvoice.getReconciliationNumber();
        LambdaQueryWrapper<PurchaseReconciliation> purchaseReconciliationLambdaQueryWrapper = new LambdaQueryWrapper<>();
        purchaseReconciliationLambdaQueryWrapper.eq(PurchaseReconciliation::getReconciliationNumber, reconciliationNumber);
        PurchaseReconciliation purchaseReconciliations = this.getOne(purchaseReconciliationLambdaQueryWrapper);
        if (purchaseReconciliations == null) {
            return purchaseReconciliationVO;
        }
        List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList = purchaseRecAcceptReturnService.selectByMainId(purchaseReconciliations.getId());
        List<PurchaseRecCharge> purchaseRecChargeList = purchaseRecChargeService.selectByMainId(purchaseReconciliations.getId());
        // The hook service fills in data on the lines and charges for this number before they are
        // returned.
        if (!StringUtils.isEmpty(purchaseReconciliations.getReconciliationNumber())) {
            PurchaseInvoiceHookVO vo = PurchaseInvoiceHookVO.builder().build();
            vo.setRecAcceptReturnList(purchaseRecAcceptReturnList);
            vo.setRecChargeList(purchaseRecChargeList);
            purchaseInvoiceHookInformationService.handleBusinessList(vo, purchaseReconciliations.getReconciliationNumber());
        }
        purchaseReconciliationVO.setRecChargeList(purchaseRecChargeList);
        purchaseReconciliationVO.setRecAcceptReturnList(purchaseRecAcceptReturnList);
        purchaseReconciliationVO.setHookStatus(purchaseReconciliations.getHookStatus());
        return purchaseReconciliationVO;
    }

    /**
     * Starts a fresh statement from an existing one's header fields only. saveMain with an empty
     * VO gives it a new number, relationId and NEW status, and stores no lines. An unknown id does
     * nothing.
     */
    @Override
    public void copyData(String id) {
        PurchaseReconciliation purchaseReconciliation = purchaseReconciliationMapper.selectById(id);
        if (purchaseReconciliation == null) {
            return;
        }
        PurchaseReconciliation newReconciliation = new PurchaseReconciliation();
        newReconciliation.setToElsAccount(purchaseReconciliation.getToElsAccount());
        newReconciliation.setCreateAccount(purchaseReconciliation.getCreateAccount());
        newReconciliation.setPurchaseName(purchaseReconciliation.getPurchaseName());
        newReconciliation.setSupplierName(purchaseReconciliation.getSupplierName());
        newReconciliation.setBeginDate(purchaseReconciliation.getBeginDate());
        newReconciliation.setEndDate(purchaseReconciliation.getEndDate());
        newReconciliation.setCompany(purchaseReconciliation.getCompany());
        newReconciliation.setPurchaseOrg(purchaseReconciliation.getPurchaseOrg());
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
        newReconciliation.setTemplateNumber(purchaseReconciliation.getTemplateNumber());
        newReconciliation.setTemplateVersion(purchaseReconciliation.getTemplateVersion());
        newReconciliation.setTemplateName(purchaseReconciliation.getTemplateName());
        newReconciliation.setTemplateAccount(purchaseReconciliation.getTemplateAccount());
        newReconciliation.setSaveForZero(purchaseReconciliation.getSaveForZero());
        newReconciliation.setChargeCurrency(purchaseReconciliation.getChargeCurrency());
        newReconciliation.setIsTeamwork(purchaseReconciliation.getIsTeamwork());
        saveMain(newReconciliation, new PurchaseReconciliationVO());
    }

    /**
     * Confirms hooking once. A missing statement, or one already in CONFIRM, returns an error
     * Result. Otherwise the invoices and the request's fields go to handleWaterData, and the
     * stored record, not the request, gets hookStatus CONFIRM.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public Result<?> hookConfirm(PurchaseReconciliation purchaseReconciliation, List<PurchaseInvoice> invoices) {
        PurchaseReconciliation reconciliation = this.purchaseReconciliationMapper.selectById(purchaseReconciliation.getId());
        if (reconciliation == null) {
            return Result.error(I18nUtil.translate("i18n_field_YxuIetVH_ba87ff35", "找不到对账单信息"));
        }
        if (ReconciliationHookStatusEnum.CONFIRM.getValue().equals(reconciliation.getHookStatus())) {
            return Result.error(I18nUtil.translate("i18n_alert_tFIRLRt_45d3a84e", "单据已确认勾稽"));
        }
        ReconciliationVO reconciliationVO = new ReconciliationVO();
        BeanUtils.copyProperties(purchaseReconciliation, reconciliationVO);
        this.purchaseDeliveryWaterService.handleWaterData(invoices, reconciliationVO);
        // The hook status is set only after handleWaterData returns, so an exception there leaves
        // the statement unhooked.
        reconciliation.setHookStatus(ReconciliationHookStatusEnum.CONFIRM.getValue());
        updateById(reconciliation);
        return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
    }

    /**
     * 根据ID获取数据
     * 接口方法
     */
    @Override
    public JSONObject getRequestDataById(String id) {
        // 调用主表单
        PurchaseReconciliationVO purchaseReconciliationVO = this.getMessageById(id);
        // parseDictText adds dictionary text to the result, and the cast to JSONObject depends on
        // it leaving a JSONObject as the result.
        Result<?> result = Result.ok(purchaseReconciliationVO);
        // 处理数据字典
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONObject) result.getResult();
    }

    @Override
    public JSONArray getRequestDataById(List<String> ids) {
        List<PurchaseReconciliationVO> headVOArrayList = new ArrayList<>();
        // Each id costs one header read and one line read through getMessageById; the combined
        // list is dictionary-processed once and read back as a JSONArray.
        ids.forEach(id -> headVOArrayList.add(this.getMessageById(id)));
        Result<?> result = Result.ok(headVOArrayList);
        // 处理数据字典
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONArray) result.getResult();
    }

    /**
     * 根据ID获取数据
     */
    @Override
    public JSONObject getDataById(String id) {
        // Returns the header only, without lines; null for an unknown id.
        PurchaseReconciliation purchaseReconciliation = this.getById(id);
        if (purchaseReconciliation == null) {
            return null;
        }
        PurchaseReconciliationVO headVO = BeanUtil.copyProperties(purchaseReconciliation, PurchaseReconciliationVO.class);
        Result<?> result = Result.ok(headVO);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONObject) result.getResult();
    }

    /**
     * 从已开票入库的OCR发票附件
     *
     * @param purchaseReconciliation
     * @param purchaseInvoiceList
     */
    @SrmTransaction
    public void addPurchaseAttachmentFromOCRInfo(PurchaseReconciliation purchaseReconciliation, List<PurchaseInvoice> purchaseInvoiceList) {
        // Re-attaches OCR invoice images to the statement. invoiceOCR attachments are removed from
        // the purchase side only when invoices are passed, and from the twin whenever it exists.
        // The files named by the invoices are then copied under both sides.
        List<PurchaseAttachmentDTO> allAttachmentDTOList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseReconciliation.getId());
        if (CollUtil.isNotEmpty(purchaseInvoiceList)) {
            //清除原发票OCR上传的附件
            List<String> allAttachmentIds = allAttachmentDTOList.stream().filter(x -> "invoiceOCR".equals(x.getBusinessType())).map(m -> m.getId()).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(allAttachmentIds)) {
                invokeBaseRpcService.deletePurchaseAttachmentByBatchId(allAttachmentIds);
            }
        }
        SaleReconciliation saleReconciliation = saleReconciliationMapper.selectById(purchaseReconciliation.getRelationId());
        if (saleReconciliation != null) {
            List<SaleAttachmentDTO> saleAttachmentDTOList = invokeBaseRpcService.selectSaleAttachmentByMainId(saleReconciliation.getId());
            //清除原发票OCR上传的附件
            List<String> attachmentIds = saleAttachmentDTOList.stream().filter(x -> "invoiceOCR".equals(x.getBusinessType())).map(m -> m.getId()).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(attachmentIds)) {
                invokeBaseRpcService.deleteSaleAttachmentByBatchId(attachmentIds);
            }
        }
        if (CollUtil.isNotEmpty(purchaseInvoiceList)) {
            // The attachment id is the part of invoiceImg before the first "-", so "abc-1" gives
            // "abc"; repeated ids are looked up once.
            List<String> attachmentIds =
                    purchaseInvoiceList
                            .stream()
                            .filter(p -> StringUtils.isNotBlank(p.getInvoiceImg()))
                            .map(p -> p.getInvoiceImg().split("-")[0])
                            .distinct()
                            .collect(Collectors.toList());
            if (CollUtil.isNotEmpty(attachmentIds)) {
                List<PurchaseAttachmentDTO> attachmentDTOList = invokeBaseRpcService.listPurchaseFiles(attachmentIds);
                if (CollUtil.isNotEmpty(attachmentDTOList)) {


                    // Only invoiceOCR files not already under this statement are copied. Each copy
                    // gets a cleared id so it is inserted, and is rebound to this statement's id,
                    // number and tenant.
                    List<PurchaseAttachmentDTO> addAttachmentDTOList = attachmentDTOList.stream()
                            .filter(a -> !a.getHeadId().equals(purchaseReconciliation.getId())
                                    && "invoiceOCR".equals(a.getBusinessType()))
                            .collect(Collectors.toList());
                    if (CollUtil.isNotEmpty(addAttachmentDTOList)) {
                        addAttachmentDTOList.forEach(x -> {
                            x.setId(null);
                            x.setHeadId(purchaseReconciliation.getId());
                            x.setRelationId(purchaseReconciliation.getId());
                            x.setElsAccount(TenantContext.getTenant());
                            x.setSourceNumber(purchaseReconciliation.getReconciliationNumber());
                        });
                        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(addAttachmentDTOList);
                        if (saleReconciliation != null) {
                            // Sale copies carry the twin's account, id and number, with relationId
                            // pointing at the purchase statement.
                            List<SaleAttachmentDTO> attachmentList = SysUtil.copyProperties(addAttachmentDTOList, SaleAttachmentDTO.class);
                            attachmentList.forEach(x -> {
                                x.setId(null);
                                x.setElsAccount(saleReconciliation.getElsAccount());
                                x.setHeadId(saleReconciliation.getId());
                                x.setRelationId(purchaseReconciliation.getId());
                                x.setSourceNumber(saleReconciliation.getReconciliationNumber());
                            });
                            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(attachmentList);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取对象
     *
     * @param id
     *
     * @return
     */
    private PurchaseReconciliationVO getMessageById(String id) {
        // Returns the header plus receipt/return lines only. An unknown id leaves a null source,
        // which Spring's BeanUtils.copyProperties rejects with IllegalArgumentException.
        PurchaseReconciliation purchaseReconciliation = this.getById(id);
        PurchaseReconciliationVO purchaseReconciliationVO = new PurchaseReconciliationVO();
        BeanUtils.copyProperties(purchaseReconciliation, purchaseReconciliationVO);
        List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList = purchaseRecAcceptReturnMapper.selectByMainId(id);
        purchaseReconciliationVO.setRecAcceptReturnList(purchaseRecAcceptReturnList);
        return purchaseReconciliationVO;
    }

    /**
     * Release comes before delete because cancelAcceptReturns and cancelCharges find what to
     * release by reading this head's stored lines; deleting first would leave voucher quantities
     * and deductions held. Invoices are removed only when delInvoice is true.
     */
    private void deleteDetail(String id, boolean delInvoice) {
        this.cancelAcceptReturns(id, null);
        this.cancelCharges(id, null);
        purchaseRecAcceptReturnService.deleteByMainId(id);
        purchaseRecChargeService.deleteByMainId(id);
        if (delInvoice) {
            purchaseInvoiceMapper.deleteByMainId(id);
        }
    }

    /**
     * Stores charge lines and marks the deductions they offset. With initiator "0", the businessId
     * is a sale deduction id and the purchase deduction is found through its relationId; otherwise
     * it is the reverse. Lines are numbered from 1 in list order and saved in batches of 2000,
     * then both sides' deductions are updated.
     */
    private void insertDeductCost(PurchaseReconciliation purchaseReconciliation, List<PurchaseRecCharge> purchaseRecChargeList) {
        if (CollectionUtils.isEmpty(purchaseRecChargeList)) return;
        int itemNumber = 1;
        List<PurchaseDeductCost> deductCosts = new ArrayList<>();
        List<SaleDeductCost> saleDeductCosts = new ArrayList<>();
        for (PurchaseRecCharge entity : purchaseRecChargeList) {
            SaleDeductCost saleDeductCost = null;
            PurchaseDeductCost deductCost = null;
            if ("0".equals(purchaseReconciliation.getInitiator())) {
                saleDeductCost = saleDeductCostService.getById(entity.getBusinessId());
                deductCost = purchaseDeductCostService.getById(saleDeductCost.getRelationId());
            } else {
                deductCost = purchaseDeductCostService.getById(entity.getBusinessId());
                saleDeductCost = saleDeductCostService.getById(deductCost.getRelationId());
            }
            List<PurchaseRecCharge> purchaseChargeList = purchaseRecChargeService.selectByBusinessId(entity.getBusinessId(), purchaseReconciliation.getId());
            //已冲抵金额之和 = 历史冲抵记录之和 + 本次冲抵金额
            BigDecimal remainAmount = purchaseChargeList.stream().map(PurchaseRecCharge::getCurrentAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal currentAmount = entity.getCurrentAmount() == null ? BigDecimal.ZERO : entity.getCurrentAmount();
            BigDecimal remainTotalAmount = remainAmount.add(currentAmount);
            //冲抵后校验，如果已冲抵的金额小于等于扣款总金额，则可以冲抵
            BigDecimal taxAmount = entity.getTaxAmount() == null ? BigDecimal.ZERO : entity.getTaxAmount();
            Assert.isTrue(remainTotalAmount.compareTo(taxAmount) <= 0,
                    I18nUtil.translate("", "已冲抵金额【${0}】+ 本次冲抵金额【${1}】不能大于扣款总金额【${2}】",remainAmount.stripTrailingZeros().toPlainString(),currentAmount.stripTrailingZeros().toPlainString(),taxAmount.stripTrailingZeros().toPlainString()));
            entity.setRemainAmount(remainTotalAmount);
            //剩余冲抵金额 = 扣款总金额 - 累计冲抵金额
            BigDecimal remainingOffsetAmount = entity.getTaxAmount().subtract(remainTotalAmount);
            entity.setRemainingOffsetAmount(remainingOffsetAmount);
            entity.setHeadId(purchaseReconciliation.getId());
            SysUtil.setSysParam(entity, purchaseReconciliation);
            entity.setReconciliationNumber(purchaseReconciliation.getReconciliationNumber());
            entity.setItemNumber(String.valueOf(itemNumber));
            // The status compares the deduction total with the offsets of other statements only:
            // "1" when they already equal it, otherwise "2".
            if (deductCost.getTaxAmount().compareTo(remainAmount) == 0) {
                deductCost.setDeductStatus("1");
            } else {
                deductCost.setDeductStatus("2");
            }
            // The purchase deduction keeps a comma list of every statement number that used it.
            // The list is built through a HashSet, so duplicates drop out and order is not kept.
            // The sale deduction gets only this statement's number.
            String reconciliationNumber = deductCost.getReconciliationNumber();
            if (StringUtils.isNotBlank(reconciliationNumber)) {
                Set<String> paymentReceiptNumberSet = new HashSet<>(Arrays.asList(reconciliationNumber.split(",")));
                paymentReceiptNumberSet.add(purchaseReconciliation.getReconciliationNumber());
                reconciliationNumber = StringUtils.join(paymentReceiptNumberSet, ",");
            } else {
                reconciliationNumber = purchaseReconciliation.getReconciliationNumber();
            }
            deductCost.setReconciliationNumber(reconciliationNumber);
            deductCosts.add(deductCost);
            if (saleDeductCost != null) {
                // The sale deduction's status uses its own total against the same sum of other
                // statements' offsets.
                if (saleDeductCost.getTaxAmount().compareTo(remainAmount) == 0) {
                    saleDeductCost.setDeductStatus("1");
                } else {
                    saleDeductCost.setDeductStatus("2");
                }
                saleDeductCost.setReconciliationNumber(purchaseReconciliation.getReconciliationNumber());
                saleDeductCosts.add(saleDeductCost);
            }
            itemNumber++;
        }
        purchaseRecChargeService.saveBatch(purchaseRecChargeList, 2000);
        if (!deductCosts.isEmpty()) purchaseDeductCostService.updateBatchById(deductCosts);
        if (!saleDeductCosts.isEmpty()) saleDeductCostService.updateBatchById(saleDeductCosts);
    }

    /**
     * Binds additional costs to the statement. Each line is numbered and attached to the header.
     * Its purchase cost, and that cost's sale twin reached through relationId, get this number,
     * cost status "1" and the line's documentId. Lines are then saved in batches of 2000 and both
     * cost lists updated.
     */
    private void insertAddCost(PurchaseReconciliation purchaseReconciliation, List<PurchaseRecAdditionalCharges> purchaseRecAdditionalChargesList) {
        if (CollectionUtils.isEmpty(purchaseRecAdditionalChargesList)) return;
        int itemNumber = 1;
        List<PurchaseAddCost> addCosts = new ArrayList<>();
        List<SaleAddCost> saleAddCosts = new ArrayList<>();
        for (PurchaseRecAdditionalCharges entity : purchaseRecAdditionalChargesList) {
            entity.setHeadId(purchaseReconciliation.getId());
            SysUtil.setSysParam(entity, purchaseReconciliation);
            entity.setReconciliationNumber(purchaseReconciliation.getReconciliationNumber());
            entity.setItemNumber(String.valueOf(itemNumber));
            // 更新附加费用状态、对账单号
            PurchaseAddCost addCost = purchaseAddCostService.getById(entity.getBusinessId());
            addCost.setReconciliationNumber(purchaseReconciliation.getReconciliationNumber());
            addCost.setCostStatus("1");
            addCost.setDocumentId(entity.getDocumentId());
            addCosts.add(addCost);

            SaleAddCost saleAddCost = saleAddCostService.getById(addCost.getRelationId());
            saleAddCost.setReconciliationNumber(purchaseReconciliation.getReconciliationNumber());
            saleAddCost.setCostStatus("1");
            saleAddCost.setDocumentId(entity.getDocumentId());
            saleAddCosts.add(saleAddCost);
            itemNumber++;
        }
        if (!purchaseRecAdditionalChargesList.isEmpty())
            purchaseRecAdditionalChargesService.saveBatch(purchaseRecAdditionalChargesList, 2000);
        if (!addCosts.isEmpty()) purchaseAddCostService.updateBatchById(addCosts);
        if (!saleAddCosts.isEmpty()) saleAddCostService.updateBatchById(saleAddCosts);
    }

    /**
     * Stores receipt/return lines and writes their consumption onto the voucher items. Lines get
     * cleared ids, header fields and position numbers from 1, and tax amount is gross minus net
     * when both are present. Every voucher item gets the same postDate, taken once before the
     * loop.
     */
    @Override
    public void insertAcceptReturns(PurchaseReconciliation purchaseReconciliation, List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList) {
        if (CollectionUtils.isEmpty(purchaseRecAcceptReturnList)) return;
        int itemNumber = 1;
        List<PurchaseVoucherItemDTO> voucherItems = new ArrayList<>();
        Date date = new Date();
        for (PurchaseRecAcceptReturn entity : purchaseRecAcceptReturnList) {
            entity.setId(null);
            entity.setHeadId(purchaseReconciliation.getId());
            SysUtil.setSysParam(entity, purchaseReconciliation);
            entity.setReconciliationNumber(purchaseReconciliation.getReconciliationNumber());
            entity.setItemNumber(String.valueOf(itemNumber));
            BigDecimal totalAmount = entity.getTotalAmount();
            BigDecimal totalNonTaxAmount = entity.getTotalNonTaxAmount();
            if (totalAmount != null && totalNonTaxAmount != null) {
                BigDecimal taxAmount = totalAmount.subtract(totalNonTaxAmount);
                entity.setTaxAmount(taxAmount);
            }
            // 更新凭证状态等
            PurchaseVoucherItemDTO voucherItem = purchaseVoucherItemRpcService.getById(entity.getBusinessId());
            voucherItem.setPostDate(date);
            VoucherItemRecordDTO recordDTO = new VoucherItemRecordDTO(purchaseReconciliation.getReconciliationNumber(), entity.getThisReconciliationQuantity());
            String extendField = voucherItem.getExtendField();
            //凭证上各对账单的对账数量记录
            List<VoucherItemRecordDTO> recordDTOList = new ArrayList<>();
            boolean addRecords = true;
            // extendField holds one record per statement; this statement's record is overwritten
            // with the new quantity, or appended if absent. Example: voucher quantity 10 with
            // record A:4. Adding B:6 sums to 10, leaves 0 and sets reconciliation "1". B:3 sums to
            // 7, leaves 3 and sets "2"; a negative remainder also gives "2".
            if (StringUtils.isNotBlank(extendField)) {
                recordDTOList = JSONArray.parseArray(extendField, VoucherItemRecordDTO.class);
                for (VoucherItemRecordDTO itemRecordDTO : recordDTOList) {
                    if (itemRecordDTO.getReconciliationNumber().equals(purchaseReconciliation.getReconciliationNumber())) {
                        itemRecordDTO.setThisReconciliationQuantity(entity.getThisReconciliationQuantity());
                        addRecords = false;
                    }
                }
            }
            if (addRecords) {
                recordDTOList.add(recordDTO);
            }
            // reconciliationNumber is rebuilt from the records in their order, e.g. "A,B". The
            // quantity is the sum of all records rather than an increment, so re-saving a
            // statement does not count it twice.
            voucherItem.setReconciliationNumber(recordDTOList.stream().map(VoucherItemRecordDTO::getReconciliationNumber).collect(Collectors.joining(",")));
            voucherItem.setExtendField(JSON.toJSONString(recordDTOList));
            BigDecimal voucherReconciliationQuantity = recordDTOList.stream().map(VoucherItemRecordDTO::getThisReconciliationQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
            voucherItem.setReconciliationQuantity(voucherReconciliationQuantity);
            BigDecimal voucherReconciledAmount = voucherItem.getPrice().divide(BigDecimal.valueOf(entity.getPriceUnit()), 2, RoundingMode.HALF_UP).multiply(voucherReconciliationQuantity);
            voucherItem.setReconciledAmount(voucherReconciledAmount);
            BigDecimal voucherCanReconciliationQuantity = voucherItem.getVoucherQuantity().subtract(voucherReconciliationQuantity);
            voucherItem.setCanReconciliationQuantity(voucherCanReconciliationQuantity);
            BigDecimal voucherUnreconciledAmount = entity.getPrice().divide(BigDecimal.valueOf(entity.getPriceUnit()), 2, RoundingMode.HALF_UP).multiply(voucherCanReconciliationQuantity);
            voucherItem.setUnreconciledAmount(voucherUnreconciledAmount);
            if (voucherCanReconciliationQuantity.compareTo(BigDecimal.ZERO) == 0) {
                voucherItem.setReconciliation("1");
            } else {
                voucherItem.setReconciliation("2");
            }
            voucherItems.add(voucherItem);
            // The line stores the voucher's new totals, so it shows the voucher's state after its
            // own quantity was taken.
            entity.setCanReconciliationQuantity(voucherCanReconciliationQuantity);
            entity.setUnreconciledAmount(voucherUnreconciledAmount);
            entity.setReconciledAmount(voucherReconciledAmount);
            entity.setReconciliationQuantity(voucherReconciliationQuantity);
            itemNumber++;
        }
        if (!purchaseRecAcceptReturnList.isEmpty())
            purchaseRecAcceptReturnService.saveBatch(purchaseRecAcceptReturnList, 2000);
        if (!voucherItems.isEmpty())
            purchaseVoucherItemRpcService.updatePurchaseVoucherItemListById(voucherItems);
    }

    /**
     * 回退收(退)货明细在凭证上占用的对账数量
     *
     * @param purchaseReconciliationId
     * @param existIds 仍保留的凭证行id，不回退
     */
    private void cancelAcceptReturns(String purchaseReconciliationId, List<String> existIds) {
        // Undoes insertAcceptReturns for lines whose businessId is not in existIds; lines whose
        // voucher item is no longer found are skipped.
        List<PurchaseRecAcceptReturn> acceptReturns = purchaseRecAcceptReturnService.selectByMainId(purchaseReconciliationId);
        if (CollectionUtils.isEmpty(acceptReturns)) return;
        List<PurchaseVoucherItemDTO> voucherItems = new ArrayList<>();
        for (PurchaseRecAcceptReturn acceptReturn : acceptReturns) {
            if (!CollectionUtils.isEmpty(existIds) && existIds.contains(acceptReturn.getBusinessId()))
                continue;
            PurchaseVoucherItemDTO voucherItem = purchaseVoucherItemRpcService.getById(acceptReturn.getBusinessId());
            if (voucherItem != null) {
                BigDecimal thisReconciliationQuantity = acceptReturn.getThisReconciliationQuantity();
                // Example: voucher quantity 10 with 7 reconciled and this line holding 3 gives 4
                // reconciled and 6 open, flag "2". A result below zero is clamped to 0, which
                // resets the flag to "0".
                BigDecimal reconciliationQuantity = voucherItem.getReconciliationQuantity().subtract(thisReconciliationQuantity);
                if (reconciliationQuantity.compareTo(BigDecimal.ZERO) < 0) {
                    reconciliationQuantity = BigDecimal.ZERO;
                }
                voucherItem.setReconciliationQuantity(reconciliationQuantity);
                voucherItem.setCanReconciliationQuantity(voucherItem.getVoucherQuantity().subtract(reconciliationQuantity));
                // Amounts are recomputed from the line's price per unit, rounded to two places,
                // times the voucher's new quantities.
                BigDecimal reconciledAmount = acceptReturn.getPrice().divide(BigDecimal.valueOf(acceptReturn.getPriceUnit()), 2, RoundingMode.HALF_UP).multiply(voucherItem.getReconciliationQuantity());
                voucherItem.setReconciledAmount(reconciledAmount);
                BigDecimal unreconciledAmount = acceptReturn.getPrice().divide(BigDecimal.valueOf(acceptReturn.getPriceUnit()), 2, RoundingMode.HALF_UP).multiply(voucherItem.getCanReconciliationQuantity());
                voucherItem.setUnreconciledAmount(unreconciledAmount);

                if (voucherItem.getReconciliationQuantity().compareTo(BigDecimal.ZERO) == 0) {
                    //删除对账标记，重新定义成未对账
                    voucherItem.setReconciliation("0");
                    voucherItem.setReconciliationNumber(null);
                } else {
                    voucherItem.setReconciliation("2");
                }

                // Removing this statement's record from extendField also rebuilds
                // reconciliationNumber from the remaining records. When extendField is present
                // this overrides the null set above, and with no records left the number becomes
                // an empty string.
                String extendField = voucherItem.getExtendField();
                if (StringUtils.isNotBlank(extendField)) {
                    List<VoucherItemRecordDTO> recordDTOList = JSON.parseArray(extendField, VoucherItemRecordDTO.class);
                    Iterator<VoucherItemRecordDTO> iterator = recordDTOList.iterator();
                    while (iterator.hasNext()) {
                        VoucherItemRecordDTO next = iterator.next();
                        if (next.getReconciliationNumber().equals(acceptReturn.getReconciliationNumber())) {
                            iterator.remove();
                        }
                    }
                    //更新凭证上的对账单号和对账记录
                    voucherItem.setReconciliationNumber(recordDTOList.stream().map(VoucherItemRecordDTO::getReconciliationNumber).collect(Collectors.joining(",")));
                    voucherItem.setExtendField(JSON.toJSONString(recordDTOList));
                }
                voucherItems.add(voucherItem);
            }
        }
        if (!voucherItems.isEmpty())
            purchaseVoucherItemRpcService.updatePurchaseVoucherItemListById(voucherItems);
    }

    /**
     * Stamps the cancelling user's name, sub-account and time from the login user on the
     * statement, then copies them with status RENTURNED onto the twin found by relationId.
     */
    private void cancelReconciliation(String id) {
        PurchaseReconciliation purchaseReconciliation = purchaseReconciliationMapper.selectById(id);
        purchaseReconciliation.setCancellation("1");
        LoginUser loginUser = SysUtil.getLoginUser();
        purchaseReconciliation.setCancellationName(loginUser.getRealname());
        purchaseReconciliation.setCancellationSubAccount(loginUser.getSubAccount());
        purchaseReconciliation.setCancellationTime(new Date());
        purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.RENTURNED.getValue());
        purchaseReconciliationMapper.updateById(purchaseReconciliation);
        SaleReconciliation saleReconciliation = saleReconciliationMapper.selectById(purchaseReconciliation.getRelationId());
        saleReconciliation.setCancellation("1");
        saleReconciliation.setCancellationName(purchaseReconciliation.getCancellationName());
        saleReconciliation.setCancellationSubAccount(purchaseReconciliation.getCancellationSubAccount());
        saleReconciliation.setCancellationTime(purchaseReconciliation.getCancellationTime());
        saleReconciliation.setStatus(purchaseReconciliation.getStatus());
        saleReconciliationMapper.updateById(saleReconciliation);
    }

    /**
     * 回退冲抵明细对应扣款单的扣款状态和对账单号
     *
     * @param purchaseReconciliationId
     * @param existIds 仍保留的扣款id，不回退
     */
    private void cancelCharges(String purchaseReconciliationId, List<String> existIds) {
        // Undoes insertDeductCost for charges not in existIds. The businessId may be a purchase or
        // a sale deduction id, following insertDeductCost's initiator branch, so both lookups are
        // tried and each found record's twin is reached through relationId. Status is recomputed
        // from other statements' offsets: "1" if they equal the deduction total, otherwise "2".
        // The reconciliation number is cleared on both sides.
        List<PurchaseRecCharge> charges = purchaseRecChargeService.selectByMainId(purchaseReconciliationId);
        if (CollectionUtils.isEmpty(charges)) return;
        List<PurchaseDeductCost> deductCosts = new ArrayList<>();
        List<SaleDeductCost> saleDeductCosts = new ArrayList<>();
        for (PurchaseRecCharge charge : charges) {
            if (!CollectionUtils.isEmpty(existIds) && existIds.contains(charge.getBusinessId())) continue;
            //其他对账单的历史冲抵记录之和
            List<PurchaseRecCharge> purchaseChargeList = purchaseRecChargeService.selectByBusinessId(charge.getBusinessId(), purchaseReconciliationId);
            BigDecimal remainAmount = purchaseChargeList.stream().map(PurchaseRecCharge::getCurrentAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
            PurchaseDeductCost deductCost = purchaseDeductCostService.getById(charge.getBusinessId());
            if (deductCost != null) {
                if (deductCost.getTaxAmount().compareTo(remainAmount) == 0) {
                    deductCost.setDeductStatus("1");
                } else {
                    deductCost.setDeductStatus("2");
                }
                deductCost.setReconciliationNumber(null);
                deductCosts.add(deductCost);

                SaleDeductCost saleDeductCost = saleDeductCostService.getById(deductCost.getRelationId());
                if (saleDeductCost != null) {
                    if (saleDeductCost.getTaxAmount().compareTo(remainAmount) == 0) {
                        saleDeductCost.setDeductStatus("1");
                    } else {
                        saleDeductCost.setDeductStatus("2");
                    }
                    saleDeductCost.setReconciliationNumber(null);
                    saleDeductCosts.add(saleDeductCost);
                }
            }

            SaleDeductCost saleDeductCost = saleDeductCostService.getById(charge.getBusinessId());
            if (saleDeductCost != null) {
                if (saleDeductCost.getTaxAmount().compareTo(remainAmount) == 0) {
                    saleDeductCost.setDeductStatus("1");
                } else {
                    saleDeductCost.setDeductStatus("2");
                }
                saleDeductCost.setReconciliationNumber(null);
                saleDeductCosts.add(saleDeductCost);

                PurchaseDeductCost purchaseDeductCost = purchaseDeductCostService.getById(saleDeductCost.getRelationId());
                if (purchaseDeductCost.getTaxAmount().compareTo(remainAmount) == 0) {
                    purchaseDeductCost.setDeductStatus("1");
                } else {
                    purchaseDeductCost.setDeductStatus("2");
                }
                purchaseDeductCost.setReconciliationNumber(null);
                deductCosts.add(purchaseDeductCost);
            }
        }

        if (!deductCosts.isEmpty()) purchaseDeductCostService.updateBatchById(deductCosts);
        if (!saleDeductCosts.isEmpty()) saleDeductCostService.updateBatchById(saleDeductCosts);
    }

    /**
     * 回退附加费用明细对应费用单的状态和对账单号
     *
     * @param purchaseReconciliationId
     * @param existIds 仍保留的费用id，不回退
     */
    private void cancelAdditionalCharges(String purchaseReconciliationId, List<String> existIds) {
        // Same pattern for additional costs: for each line not kept, the cost found by businessId
        // on either side, and its twin through relationId, get cost status "0" and no
        // reconciliation number.
        List<PurchaseRecAdditionalCharges> additionalCharges = purchaseRecAdditionalChargesService.selectByMainId(purchaseReconciliationId);
        if (CollectionUtils.isEmpty(additionalCharges)) return;
        List<PurchaseAddCost> addCosts = new ArrayList<>();
        List<SaleAddCost> saleAddCosts = new ArrayList<>();
        for (PurchaseRecAdditionalCharges recAdditionalCharges : additionalCharges) {
            if (!CollectionUtils.isEmpty(existIds) && existIds.contains(recAdditionalCharges.getBusinessId()))
                continue;
            PurchaseAddCost addCost = purchaseAddCostService.getById(recAdditionalCharges.getBusinessId());
            if (addCost != null) {
                addCost.setCostStatus("0");
                addCost.setReconciliationNumber(null);
                addCosts.add(addCost);
                SaleAddCost saleAddCost = saleAddCostService.getById(addCost.getRelationId());
                saleAddCost.setReconciliationNumber(null);
                saleAddCost.setCostStatus("0");
                saleAddCosts.add(saleAddCost);
            }
            SaleAddCost saleAddCost = saleAddCostService.getById(recAdditionalCharges.getBusinessId());
            if (saleAddCost != null) {
                saleAddCost.setCostStatus("0");
                saleAddCost.setReconciliationNumber(null);
                saleAddCosts.add(saleAddCost);
                PurchaseAddCost purchaseAddCost = purchaseAddCostService.getById(saleAddCost.getRelationId());
                purchaseAddCost.setReconciliationNumber(null);
                purchaseAddCost.setCostStatus("0");
                addCosts.add(purchaseAddCost);
            }
        }
        if (!addCosts.isEmpty()) purchaseAddCostService.updateBatchById(addCosts);
        if (!saleAddCosts.isEmpty()) saleAddCostService.updateBatchById(saleAddCosts);
    }

    /**
     * Each purchase attachment is marked sendStatus "1" and copied as a new sale attachment under
     * the twin, with relationId pointing at the purchase attachment and the deleted flag set to
     * DEL_FLAG_0.
     */
    private void handleSaleAttachmentDetail(SaleReconciliation saleReconciliation, List<PurchaseAttachmentDTO> attachments) {
        if (CollectionUtils.isEmpty(attachments)) return;
        List<SaleAttachmentDTO> saleAttachments = new ArrayList<>();
        for (PurchaseAttachmentDTO purchaseAttachment : attachments) {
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
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachments);
    }

    /**
     * Additional-charge copies take the twin's accounts, with busAccount set to the twin's
     * toElsAccount, and relationId points at the purchase line.
     */
    private void handleSaleRecAdditionalChargeDetail(SaleReconciliation saleReconciliation, List<PurchaseRecAdditionalCharges> purchaseRecAdditionalChargesList) {
        if (CollectionUtils.isEmpty(purchaseRecAdditionalChargesList)) return;
        List<SaleRecAdditionalCharges> saleRecAdditionalCharges = new ArrayList<>();
        for (PurchaseRecAdditionalCharges purchaseRecAdditionalCharges : purchaseRecAdditionalChargesList) {
            SaleRecAdditionalCharges saleRecAdditionalCharge = new SaleRecAdditionalCharges();
            BeanUtils.copyProperties(purchaseRecAdditionalCharges, saleRecAdditionalCharge);
            saleRecAdditionalCharge.setId(null);
            saleRecAdditionalCharge.setElsAccount(saleReconciliation.getElsAccount());
            saleRecAdditionalCharge.setToElsAccount(saleReconciliation.getToElsAccount());
            saleRecAdditionalCharge.setBusAccount(saleReconciliation.getToElsAccount());
            saleRecAdditionalCharge.setHeadId(saleReconciliation.getId());
            saleRecAdditionalCharge.setRelationId(purchaseRecAdditionalCharges.getId());
            saleRecAdditionalCharges.add(saleRecAdditionalCharge);
        }
        saleRecAdditionalChargesMapper.insertBatchSomeColumn(saleRecAdditionalCharges);
    }

    /**
     * Prepayment write-off copies likewise take the twin's accounts, with relationId pointing at
     * the purchase row.
     */
    private void handleSaleRecPrePaymentWriteOffDetail(SaleReconciliation saleReconciliation, List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList) {
        if (CollectionUtils.isEmpty(prePaymentWriteOffList)) return;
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
        salePrePaymentWriteOffReconciliationMapper.insertBatchSomeColumn(salePrePaymentWriteOffList);
    }

    /**
     * Charge copies get new ids under the twin. relationId takes the purchase line's id as it
     * stands, which in publish is the object that updateMain has just saved.
     */
    private void handleSaleRecChargeDetail(SaleReconciliation saleReconciliation, List<PurchaseRecCharge> purchaseRecChargeList) {
        if (CollectionUtils.isEmpty(purchaseRecChargeList)) return;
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
        saleRecChargeMapper.insertBatchSomeColumn(saleRecCharges);
    }

    /**
     * Receipt/return copies keep every other field, including itemNumber, which refusedOrConfirm
     * later uses to match the two sides.
     */
    private void handleSaleRecAcceptReturnDetail(SaleReconciliation saleReconciliation, List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList) {
        if (CollectionUtils.isEmpty(purchaseRecAcceptReturnList)) return;
        List<SaleRecAcceptReturn> saleRecAcceptReturns = new ArrayList<>();
        for (PurchaseRecAcceptReturn purchaseRecAcceptReturn : purchaseRecAcceptReturnList) {
            SaleRecAcceptReturn saleRecAcceptReturn = new SaleRecAcceptReturn();
            BeanUtils.copyProperties(purchaseRecAcceptReturn, saleRecAcceptReturn);
            saleRecAcceptReturn.setId(null);
            saleRecAcceptReturn.setElsAccount(saleReconciliation.getElsAccount());
            saleRecAcceptReturn.setToElsAccount(saleReconciliation.getToElsAccount());
            saleRecAcceptReturn.setBusAccount(saleReconciliation.getBusAccount());
            saleRecAcceptReturn.setHeadId(saleReconciliation.getId());
            saleRecAcceptReturn.setRelationId(purchaseRecAcceptReturn.getId());
            saleRecAcceptReturns.add(saleRecAcceptReturn);
        }
        saleRecAcceptReturnMapper.insertBatchSomeColumn(saleRecAcceptReturns);
    }

    /**
     * Asks the interface layer to run "getPurchaseReconciliation" for the current tenant with an
     * empty parameter object.
     */
    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "getPurchaseReconciliation", new JSONObject());
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void pushDataToErp(String ids) {
        // Statements whose returnState is "1" are left out, so a successful push is not repeated.
        // Each remaining one is sent with its lines, charges and invoices.
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseReconciliation> purchaseReconciliationList = this.listByIds(idList).stream().
                filter(head -> !"1".equals(head.getReturnState())).
                collect(Collectors.toList());
        List<PurchaseReconciliationVO> purchaseReconciliationVOList = new ArrayList<>();
        for (PurchaseReconciliation reconciliation : purchaseReconciliationList) {
            PurchaseReconciliationVO purchaseReconciliationVO = new PurchaseReconciliationVO();
            BeanUtils.copyProperties(reconciliation, purchaseReconciliationVO);
            purchaseReconciliationVO.setRecAcceptReturnList(purchaseRecAcceptReturnService.selectByMainId(reconciliation.getId()));
            purchaseReconciliationVO.setRecChargeList(purchaseRecChargeService.selectByMainId(reconciliation.getId()));
            purchaseReconciliationVO.setInvoiceList(purchaseInvoiceService.selectByMainId(reconciliation.getId()));
            purchaseReconciliationVOList.add(purchaseReconciliationVO);
        }
        // 调接口
        Map<String, PreMadeInvoiceResultDTO> stringSapPushSystemInfoDTOMap = SapPreMadeInvoiceUtils.pushPreMadeInvoice(purchaseReconciliationVOList);
        List<PurchaseReconciliation> updatePurchaseList = new ArrayList<>();
        List<SaleReconciliation> updateSaleList = new ArrayList<>();
        for (PurchaseReconciliation reconciliation : purchaseReconciliationList) {
            PreMadeInvoiceResultDTO sapPushSystemInfoDTO = stringSapPushSystemInfoDTOMap.get(reconciliation.getReconciliationNumber());
            if (sapPushSystemInfoDTO == null) {
                continue;
            }
            // Results are keyed by reconciliation number. Status "S" stores returnState "1" and
            // any other status stores "2", with the message kept in interfaceMsg. Statements
            // missing from the result are not changed.
            String returnState = "S".equals(sapPushSystemInfoDTO.getStatus()) ? "1" : "2";
            reconciliation.setReturnState(returnState);
            reconciliation.setInterfaceMsg(sapPushSystemInfoDTO.getMsg());
            updatePurchaseList.add(reconciliation);
            SaleReconciliation saleReconciliation = new SaleReconciliation();
            saleReconciliation.setId(reconciliation.getRelationId());
            updateSaleList.add(saleReconciliation);
        }
        if (CollectionUtil.isNotEmpty(updateSaleList)){
            this.updateBatchById(updatePurchaseList, 1000);
        }
        if (!CollectionUtil.isNotEmpty(updateSaleList)){
            this.saleReconciliationService.updateBatchById(updateSaleList, 1000);
        }
    }

    @Override
    public void jobSplitStatementComplete(PurchaseReconciliationVO vo) {
        // nothing to save without receipt or return lines
        if (CollectionUtils.isEmpty(vo.getRecAcceptReturnList())) {
            return;
        }
        // Properties with matching names are copied from the VO into the new header, which then
        // goes through saveMain like a user-created statement.
        PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
        BeanUtils.copyProperties(vo, purchaseReconciliation);
        saveMain(purchaseReconciliation, vo);
    }

    @Override
    public void cancellationForInvoiceBySap(PurchaseReconciliation head) {
        // Every statement whose fbk1 matches is handled, and none found throws ELSBootException.
        // The invoices of both sides are deleted, and the update user and time are taken from the
        // request.
        List<PurchaseReconciliation> list = this.list(new QueryWrapper<PurchaseReconciliation>().eq("fbk1", head.getFbk1()));
        if (CollectionUtils.isEmpty(list)) {
            throw new ELSBootException(I18nUtil.translate("", "SAP对账单号【${0}】在系统中未找到！", new String[]{head.getFbk1()}));
        }
        for (PurchaseReconciliation reconciliation : list) {
            purchaseInvoiceService.deleteByMainId(reconciliation.getId());
            if (StringUtils.isNotBlank(reconciliation.getRelationId())) {
                saleInvoiceService.deleteByMainId(reconciliation.getRelationId());
            }
            reconciliation.setUpdateBy(head.getUpdateBy());
            reconciliation.setUpdateTime(head.getUpdateTime());
            this.updateById(reconciliation);
        }
    }

    /**
     * Adds the invoices recognised by OCR (invoice_ocr_data, fbk1: reconciliation number) of the
     * account to the invoice lines of their reconciliations; an invoice number already on the
     * reconciliation is not added again.
     */
    public void mergeStatementInformationJob(String elsAccount) {
        // The OCR service is fetched from the Spring context at call time. The query skips OCR
        // rows whose fbk1 is null or empty.
        InvoiceOcrDataService invoiceOcrDataService = SpringContextUtils.getBean(InvoiceOcrDataService.class);
        List<InvoiceOcrData> ocrList = invoiceOcrDataService.list(new QueryWrapper<InvoiceOcrData>()
                .eq("els_account", elsAccount).isNotNull("fbk1").ne("fbk1", ""));
        for (InvoiceOcrData ocr : ocrList) {
            // "limit 1" takes a single statement with that number in this account.
            PurchaseReconciliation reconciliation = this.getOne(new QueryWrapper<PurchaseReconciliation>()
                    .eq("els_account", elsAccount).eq("reconciliation_number", ocr.getFbk1()).last("limit 1"));
            if (reconciliation == null) {
                continue;
            }
            List<PurchaseInvoice> invoices = purchaseInvoiceService.selectByMainId(reconciliation.getId());
            // Objects.equals also treats two null invoice numbers as the same invoice, so such a
            // row is skipped.
            if (invoices.stream().anyMatch(invoice -> Objects.equals(invoice.getInvoiceNumber(), ocr.getInvoiceNumber()))) {
                continue;
            }
            PurchaseInvoice invoice = new PurchaseInvoice();
            invoice.setElsAccount(elsAccount);
            invoice.setToElsAccount(reconciliation.getToElsAccount());
            invoice.setHeadId(reconciliation.getId());
            invoice.setReconciliationNumber(reconciliation.getReconciliationNumber());
            // Invoices are re-read on each iteration. With two existing invoices the new one gets
            // item number "3", and a second OCR row for the same statement already sees it.
            invoice.setItemNumber(String.valueOf(invoices.size() + 1));
            invoice.setInvoiceNumber(ocr.getInvoiceNumber());
            invoice.setInvoiceTime(ocr.getInvoiceDate());
            purchaseInvoiceService.save(invoice);
        }
    }

    @Override
    public PurchaseReconciliationVO queryById(String id) {
        PurchaseReconciliation purchaseReconciliation = this.getOne(new QueryWrapper<PurchaseReconciliation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseReconciliationVO purchaseReconciliationVO = new PurchaseReconciliationVO();
        BeanUtils.copyProperties(purchaseReconciliation, purchaseReconciliationVO);
        purchaseReconciliationVO.setRecAcceptReturnList(purchaseRecAcceptReturnService.selectByMainId(id));
        purchaseReconciliationVO.setRecChargeList(purchaseRecChargeService.selectByMainId(id));
        purchaseReconciliationVO.setInvoiceList(purchaseInvoiceService.selectByMainId(id));
        purchaseReconciliationVO.setAttachments(invokeBaseRpcService.selectPurchaseAttachmentByMainId(id));
        return purchaseReconciliationVO;
    }
}
