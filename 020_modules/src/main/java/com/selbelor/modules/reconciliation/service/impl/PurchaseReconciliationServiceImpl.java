/*
 * Maintains purchase-side reconciliation statements. Each statement gathers goods receipt and
 * return voucher lines, additional charges, deductions and prepayment write-offs, works out its
 * amounts and keeps a mirrored sale-side statement for the counterparty account. saveMain and
 * updateMain validate the submitted lists and hand them to generateReconciliation, which groups
 * receipt and return lines by currency and tax code; the first group reuses the current head and
 * each further group gets a newly inserted head. insertData rewrites a head's detail rows and
 * flags the source voucher lines and cost records as reconciled, while the cancel methods read the
 * stored detail rows to clear those flags, so they must run before any delete. publish sets the
 * new status, saves through updateMain and then inserts or refreshes the sale statement, while the
 * confirmation, invoice, hook and cancellation methods update both heads linked through
 * relationId.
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
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.TraceMqUtil;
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
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.finance.api.enumerate.DeductCostTypeEnum;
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
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAdditionalCharges;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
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
import com.selbelor.modules.reconciliation.service.SalePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleRecAcceptReturnService;
import com.selbelor.modules.reconciliation.service.SaleRecAdditionalChargesService;
import com.selbelor.modules.reconciliation.service.SaleRecChargeService;
import com.selbelor.modules.reconciliation.vo.PurchaseInvoiceHookVO;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;
import com.selbelor.modules.supplier.api.enumerate.SupplierCoordinationWayEnum;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Spring service built on BaseOpenServiceImpl over PurchaseReconciliationMapper. getById, getOne,
 * list, listByIds, updateById and the sendMessage overload reached through super are inherited
 * from that base. The injected sale-side mappers and services let one call keep both sides of a
 * statement in step inside the same SrmTransaction.
 */
@Slf4j
@Service
public class PurchaseReconciliationServiceImpl extends BaseOpenServiceImpl<PurchaseReconciliationMapper,
        PurchaseReconciliation, PurchaseReconciliationVO> implements PurchaseReconciliationService {

    @Autowired
    private PurchaseReconciliationMapper purchaseReconciliationMapper;
    @Autowired
    private PurchaseRecAcceptReturnService purchaseRecAcceptReturnService;
    @Autowired
    private PurchaseRecAcceptReturnMapper purchaseRecAcceptReturnMapper;
    @Autowired
    private PurchaseRecAdditionalChargesService purchaseRecAdditionalChargesService;
    @Autowired
    private PurchaseRecChargeService purchaseRecChargeService;
    /**
     * Reads and updates voucher lines. Receipt and return rows point at them through businessId,
     * and their reconciliation flag, number and cumulative quantity are changed by
     * insertAcceptReturns and cancelAcceptReturns.
     */
    @Autowired
    private PurchaseVoucherItemLocalRpcService purchaseVoucherItemRpcService;
    @Autowired
    private PurchaseVoucherHeadLocalRpcService purchaseVoucherHeadLocalRpcService;
    @Autowired
    private ElsEnterpriseInfoLocalRpcService elsEnterpriseInfoRpcService;
    @Autowired
    private PurchaseDeductCostService purchaseDeductCostService;
    @Autowired
    private PurchaseAddCostService purchaseAddCostService;
    @Autowired
    private ElsTaxLocalRpcService elsTaxService;
    /**
     * The sale-side mappers and services from here on are used only to mirror or release the
     * counterparty's copy of a statement, reached from the purchase head through relationId.
     */
    @Autowired
    private SaleReconciliationMapper saleReconciliationMapper;
    @Autowired
    private SaleRecChargeMapper saleRecChargeMapper;
    @Autowired
    private SaleRecChargeService saleRecChargeService;
    @Autowired
    private SaleRecAdditionalChargesMapper saleRecAdditionalChargesMapper;
    @Autowired
    private SaleRecAdditionalChargesService saleRecAdditionalChargesService;
    @Autowired
    private SaleRecAcceptReturnMapper saleRecAcceptReturnMapper;
    @Autowired
    private SaleRecAcceptReturnService saleRecAcceptReturnService;
    @Autowired
    private SaleInvoiceMapper saleInvoiceMapper;
    @Autowired
    private PurchaseInvoiceMapper purchaseInvoiceMapper;
    @Autowired
    private SalePrePaymentWriteOffReconciliationMapper salePrePaymentWriteOffReconciliationMapper;
    @Autowired
    private SalePrePaymentWriteOffReconciliationService salePrePaymentWriteOffReconciliationService;
    @Autowired
    private SaleDeductCostService saleDeductCostService;
    @Autowired
    private SaleAddCostService saleAddCostService;
    @Autowired
    private PurchasePaymentApplyItemService purchasePaymentApplyItemService;
    @Autowired
    private PurchasePrePaymentWriteOffReconciliationService purchasePrePaymentWriteOffReconciliationService;
    /**
     * Supplies the "service.address" value that sendMessage puts in front of the confirm and
     * refuse links.
     */
    @Autowired
    private StaticConfig staticConfig;
    @Autowired
    private PurchaseInvoiceHookInformationService purchaseInvoiceHookInformationService;
    @Autowired
    private PurchaseInvoiceService purchaseInvoiceService;
    @Autowired
    private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;
    @Autowired
    private PurchaseDeliveryWaterService purchaseDeliveryWaterService;

    @Autowired
    private SaleInvoiceService saleInvoiceService;

    /**
     * Creates a new statement. It numbers and defaults the head, inserts it so it has an id,
     * validates the three detail lists, logs the NEW status, and only when receipt or return lines
     * exist hands everything to generateReconciliation, which may split the lines across several
     * heads.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseReconciliation purchaseReconciliation, PurchaseReconciliationVO purchaseReconciliationVO) {
        // The list is captured before the insert. When it is empty or null, saveMain ends after
        // the status log, so such a draft gets no detail rows of any kind, submitted charges
        // included.
        List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList = purchaseReconciliationVO.getRecAcceptReturnList();
        buildReconciliation(purchaseReconciliation);
        // The insert comes first so the head has an id. generateReconciliation relies on that id
        // for the headId of every detail row, and its first currency and tax-code group updates
        // this same row instead of inserting another.
        purchaseReconciliationMapper.insert(purchaseReconciliation);
        // The checks run after the insert but inside the transaction. An Assert failure is an
        // IllegalArgumentException, which falls under the RuntimeException class named in
        // rollbackFor on this method.
        checkRecAcceptReturn(purchaseReconciliation, purchaseReconciliationVO.getRecAcceptReturnList());
        checkRecAdditionalCharges(purchaseReconciliation, purchaseReconciliationVO.getRecAdditionalChargesList());
        checkRecCharge(purchaseReconciliation, purchaseReconciliationVO.getRecChargeList());
        // Records the NEW status against the new head id under business type "reconciliation";
        // queryById later merges these entries into the status timeline through listStatusLog.
        SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).addStatusLog(purchaseReconciliation.getId(), ReconciliationStatusEmun.NEW.getValue(), "reconciliation", "inster");
        if (CollectionUtils.isEmpty(purchaseRecAcceptReturnList)) {
            return;
        }
        generateReconciliation(purchaseReconciliation, purchaseReconciliationVO);
    }

    /**
     * Fills the server-side defaults before the first insert: the next number, the current tenant
     * as creator, the initial statuses and flags, the purchaser name and the payment due date.
     */
    private void buildReconciliation(PurchaseReconciliation purchaseReconciliation) {
        // The number comes from the "reconciliation" code rule. It is stamped onto every detail
        // row and every flagged source record, so it must be set before insertData runs.
        String reconciliationNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("reconciliation", purchaseReconciliation);
        purchaseReconciliation.setReconciliationNumber(reconciliationNumber);
        purchaseReconciliation.setCreateAccount(TenantContext.getTenant());
        purchaseReconciliation.setSendStatus("0");
        purchaseReconciliation.setReconciliationStatus(ReconciliationStatusEmun.NEW.getValue());
        purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.NEW.getValue());
        // These flags are text. Here "0" means not sent, not invoiced and not voided; publish,
        // saveInvoice and cancelReconciliation later set them to "1".
        purchaseReconciliation.setInvoiced("0");//是否已开票
        purchaseReconciliation.setCancellation("0");
        // The purchaser name is filled only when enterprise info exists for the current tenant;
        // otherwise whatever the caller supplied stays.
        ElsEnterpriseInfoDTO enterpriseInfo = elsEnterpriseInfoRpcService.getByElsAccount(TenantContext.getTenant());
        if (enterpriseInfo != null) {
            purchaseReconciliation.setPurchaseName(enterpriseInfo.getName());
        }
        handlePaymentExpireDate(purchaseReconciliation);
    }

    /**
     * Rewrites a draft or sale-refused statement and is also the save step inside publish. It
     * clears detail kinds that arrive empty, releases sources dropped from the remaining lists and
     * regenerates the statement from the submitted lines.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseReconciliation purchaseReconciliation, PurchaseReconciliationVO vo) {
        // The stale-data check uses the stored row rather than the incoming one, because publish
        // changes the incoming status before it calls this method. Only NEW and SALE_REFUSED
        // statements may be rewritten, and a missing row skips the check.
        PurchaseReconciliation dbReconciliation = this.getById(purchaseReconciliation.getId());
        if (dbReconciliation != null) {
            if (!ReconciliationBillStatusEnum.SALE_REFUSED.getValue().equals(dbReconciliation.getStatus()) &&
                    !ReconciliationBillStatusEnum.NEW.getValue().equals(dbReconciliation.getStatus())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
            }
        }
        List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList = vo.getRecAcceptReturnList();
        List<PurchaseRecAdditionalCharges> purchaseRecAdditionalChargesList = vo.getRecAdditionalChargesList();
        List<PurchaseRecCharge> purchaseRecChargeList = vo.getRecChargeList();
        List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffList = vo.getPrePaymentWriteOffList();
        // The checks run on the incoming lists before anything is deleted. This stops a client
        // holding out-of-date quantities, or costs already taken by another statement, before any
        // stored data changes.
        checkRecAcceptReturn(purchaseReconciliation, vo.getRecAcceptReturnList());
        checkRecAdditionalCharges(purchaseReconciliation, vo.getRecAdditionalChargesList());
        checkRecCharge(purchaseReconciliation, vo.getRecChargeList());
        handlePaymentExpireDate(purchaseReconciliation);
        // An empty list removes that whole kind of detail. The cancel call runs first with no
        // exclusions, because it reads the stored rows that deleteByMainId then removes; reversed,
        // the sources would stay marked as reconciled.
        if (CollectionUtils.isEmpty(purchaseRecAdditionalChargesList)) {
            cancelAdditionalCharges(purchaseReconciliation.getId(), null);
            purchaseRecAdditionalChargesService.deleteByMainId(purchaseReconciliation.getId());
        }
        if (CollectionUtils.isEmpty(purchaseRecChargeList)) {
            cancelCharges(purchaseReconciliation.getId(), null);
            purchaseRecChargeService.deleteByMainId(purchaseReconciliation.getId());
        }
        // Write-off rows have no source flags to clear at this point, so they are only deleted.
        if (CollectionUtils.isEmpty(purchasePrePaymentWriteOffList)) {
            purchasePrePaymentWriteOffReconciliationService.deleteByMainId(purchaseReconciliation.getId());
        }
        // Without receipt and return lines there is nothing to group by currency and tax code.
        // Totals are recomputed on the head from the charge and write-off lists as submitted, the
        // zero closing-amount rule is applied, and only the head row is saved.
        if (CollectionUtils.isEmpty(purchaseRecAcceptReturnList)) {
            cancelAcceptReturns(purchaseReconciliation.getId(), null);
            purchaseRecAcceptReturnService.deleteByMainId(purchaseReconciliation.getId());

            calculateMoney(purchaseReconciliation, vo);
            //计算应付金额不可以为0
            checkSettlementAmount(purchaseReconciliation);
            purchaseReconciliationMapper.updateById(purchaseReconciliation);
            return;
        }
        // isCreated stays true when no receipt or return rows are stored for this head yet.
        // Otherwise checkHasExtract skips incoming lines whose headId is this statement, since
        // their vouchers carry the reconciled flag from this statement itself.
        boolean isCreated = true;
        List<PurchaseRecAcceptReturn> acceptReturns = purchaseRecAcceptReturnService.selectByMainId(purchaseReconciliation.getId());
        if (acceptReturns != null && acceptReturns.size() > 0) {
            isCreated = false;
        }
        checkHasExtract(purchaseReconciliation, purchaseRecAcceptReturnList, isCreated);
        // Collects the business ids of the lines kept on the statement. cancelAcceptReturns then
        // releases only stored lines whose voucher is no longer in this list.
        List<String> acceptReturnIds = new ArrayList<>();
        BigDecimal amount = new BigDecimal(0);
        for (PurchaseRecAcceptReturn purchaseRecAcceptReturn : purchaseRecAcceptReturnList) {
            acceptReturnIds.add(purchaseRecAcceptReturn.getBusinessId());
            if (purchaseRecAcceptReturn.getDirectionBorrowing().equals("+")){
                amount = amount.add(purchaseRecAcceptReturn.getTotalAmount());
            }
            if (purchaseRecAcceptReturn.getDirectionBorrowing().equals("-")){
                amount = amount.subtract(purchaseRecAcceptReturn.getTotalAmount());
            }
        }
        cancelAcceptReturns(purchaseReconciliation.getId(), acceptReturnIds);
        // The same exclusion applies to additional charges and deductions. Only costs dropped from
        // the statement are reset to "0"; kept ones are flagged again by insertData inside
        // generateReconciliation.
        List<String> addCostIds = purchaseRecAdditionalChargesList.stream().map(PurchaseRecAdditionalCharges::getBusinessId).collect(Collectors.toList());
        cancelAdditionalCharges(purchaseReconciliation.getId(), addCostIds);
        List<String> deductCostIds = purchaseRecChargeList.stream().map(PurchaseRecCharge::getBusinessId).collect(Collectors.toList());
        cancelCharges(purchaseReconciliation.getId(), deductCostIds);
        // generateReconciliation deletes and re-inserts every detail row of this head, including
        // the kept ones.
        generateReconciliation(purchaseReconciliation, vo);
    }

    /**
     * Guards receipt and return lines against changes made since extraction. It re-reads the
     * voucher lines for the submitted voucher numbers between the two accounts, then compares each
     * line's cumulative quantity and its quantity for this time against them.
     */
    private void checkRecAcceptReturn(PurchaseReconciliation purchaseReconciliation, List<PurchaseRecAcceptReturn> recAcceptReturnList) {
        if (CollectionUtil.isEmpty(recAcceptReturnList)) {
            return;
        }
        Set<String> voucherNumbers = recAcceptReturnList.stream().map(PurchaseRecAcceptReturn::getVoucherNumber).collect(Collectors.toSet());
        List<PurchaseVoucherItemDTO> purchaseVoucherItems = purchaseVoucherItemRpcService.checkVoucher(voucherNumbers, purchaseReconciliation.getElsAccount(), purchaseReconciliation.getToElsAccount());
        // The key joins voucher number and item number with "-", e.g. "V100" and "10" give
        // "V100-10". Each submitted line builds the same key, and Collectors.toMap throws
        // IllegalStateException if two returned items share a key.
        Map<String, PurchaseVoucherItemDTO> voucherMap = purchaseVoucherItems.stream().collect(Collectors.toMap(item -> item.getVoucherNumber() + "-" + item.getItemNumber(), Function.identity()));
        for (PurchaseRecAcceptReturn accept : recAcceptReturnList) {
            PurchaseVoucherItemDTO voucher = voucherMap.get(accept.getVoucherNumber() + "-" + accept.getVoucherItemNumber());
            // compareTo ignores scale, so 20 and 20.00 match. Any difference means another
            // statement changed the cumulative quantity, and the user must extract again. The
            // second assert stops over-reconciling: a line with 30 open and 35 entered this time
            // fails.
            Assert.isTrue(accept.getReconciliationQuantity().compareTo(voucher.getReconciliationQuantity()) == 0, I18nUtil.translate("i18n_alert_AtIIeWRhbAEVVVDM_76fc452c", "累计已对账数量发生变化，请重新提取"));

            Assert.isTrue(accept.getThisReconciliationQuantity().compareTo(accept.getCanReconciliationQuantity()) <= 0, I18nUtil.translate("i18n_alert_vmIeWRlTXUSEUqIeWR_5a484fd6", "本次对账数量必须小于或等于可对账数量"));
        }
    }

    /**
     * Stops an additional charge from being saved on this statement while another statement
     * already holds the same cost record.
     */
    private void checkRecAdditionalCharges(PurchaseReconciliation purchaseReconciliation, List<PurchaseRecAdditionalCharges> recAdditionalChargesList) {
        if (CollectionUtil.isEmpty(recAdditionalChargesList)) {
            return;
        }
        Set<String> voucherNumbers = recAdditionalChargesList.stream().map(PurchaseRecAdditionalCharges::getVoucherNumber).collect(Collectors.toSet());
        // Returns the additional cost records found for those numbers; an empty result means no
        // cost is taken yet.
        List<PurchaseAddCost> saleAddCosts = purchaseAddCostService.checkHasReconciliation(voucherNumbers);
        if (CollectionUtil.isEmpty(saleAddCosts)) {
            return;
        }
        // Maps each cost number to the statement holding it. The map is read with each charge's
        // voucherNumber, so a lookup hits only when that value equals a cost number.
        Map<String, String> map = new HashMap<>();
        for (PurchaseAddCost purchaseAddCost : saleAddCosts) {
            map.put(purchaseAddCost.getCostNumber(), purchaseAddCost.getReconciliationNumber());
        }
        Set<String> reconciliationNumber = saleAddCosts.stream().filter(item -> !StrUtil.isBlank(item.getReconciliationNumber())).map(PurchaseAddCost::getReconciliationNumber).collect(Collectors.toSet());
        //当本身为草稿 有可能已经点开提取了 这种情况成功出现异常
        reconciliationNumber.remove(purchaseReconciliation.getReconciliationNumber());
        // Removing this statement's own number lets a saved draft that already holds these costs
        // pass. Only numbers of other statements lead on to the row scan below.
        if (CollectionUtil.isEmpty(reconciliationNumber)) {
            return;
        }
        // The first row mapped to another non-blank number throws with its 1-based position and
        // that number. Example: rows A and B, with B held by R2 while this statement is R1, gives
        // "2" and "R2". A head with a blank number never throws here.
        for (int i = 0; i < recAdditionalChargesList.size(); i++) {
            PurchaseRecAdditionalCharges purchaseRecAdditionalCharges = recAdditionalChargesList.get(i);
            String number = map.get(purchaseRecAdditionalCharges.getVoucherNumber());
            boolean flag = !StrUtil.isBlank(number) && !StrUtil.isBlank(purchaseReconciliation.getReconciliationNumber()) && !purchaseReconciliation.getReconciliationNumber().equals(number);
            if (flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_BuujTy0IqAvIet1IeVQG_6a3c8283", "附加费用 序号${0} 已被其他对账单: ${1} 对账，请删除", new String[]{"" + (i + 1), number}));
            }
        }
    }

    /**
     * Applies the same rule to deductions, keyed by deductNumber. A deduction already recorded on
     * another statement stops the save with its row and that statement's number; costs held by
     * this statement or by none pass.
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
        Set<String> reconciliationNumber = purchaseDeductCosts.stream().filter(item -> !StrUtil.isBlank(item.getReconciliationNumber())).map(PurchaseDeductCost::getReconciliationNumber).collect(Collectors.toSet());
        //当本身为草稿 有可能已经点开提取了 这种情况成功出现异常
        reconciliationNumber.remove(purchaseReconciliation.getReconciliationNumber());
        if (CollectionUtil.isEmpty(reconciliationNumber)) {
            return;
        }
        // Rows are scanned in submitted order, so the error always reports the earliest
        // conflicting row.
        for (int i = 0; i < recChargeList.size(); i++) {
            PurchaseRecCharge purchaseRecCharge = recChargeList.get(i);
            String number = map.get(purchaseRecCharge.getVoucherNumber());
            boolean flag = !StrUtil.isBlank(number) && !StrUtil.isBlank(purchaseReconciliation.getReconciliationNumber()) && !purchaseReconciliation.getReconciliationNumber().equals(number);
            if (flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_VVRHTy0IqAvIet1IeVQG_b8be268b", "扣款明细 序号${0} 已被其他对账单: ${1} 对账，请删除", new String[]{"" + (i + 1), number}));
            }
        }
    }

    /**
     * Derives the payment due date from the benchmark date and the payment cycle; if either is
     * missing, the due date is left as it is.
     */
    private void handlePaymentExpireDate(PurchaseReconciliation purchaseReconciliation) {
        if (!StrUtil.isBlank(purchaseReconciliation.getPayCycle()) && purchaseReconciliation.getPaymentBenchmarkDate() != null) {
            // payCycle is stored as text, and Integer.valueOf throws NumberFormatException for
            // non-numeric values. A zero or negative cycle leaves the existing due date untouched.
            Integer payCycle = Integer.valueOf(purchaseReconciliation.getPayCycle());
            if (payCycle > 0) {
                // offsetDay adds calendar days, so a cycle of "30" gives a due date 30 days after
                // the benchmark date.
                DateTime paymentExpireDate = DateUtil.offsetDay(purchaseReconciliation.getPaymentBenchmarkDate(), payCycle);
                purchaseReconciliation.setPaymentExpiredate(paymentExpireDate);
            }
        }
    }

    /**
     * Attaches the prepayment write-offs of one group to the given head, stamping owner, number,
     * counterparty and item numbers before inserting them.
     */
    private void insertPrePaymentWriteOff(PurchaseReconciliation purchaseReconciliation, List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList) {
        if (CollectionUtils.isEmpty(prePaymentWriteOffList)) {
            return;
        } else {
            // Item numbers restart at 1 for every head, so after a split each statement numbers
            // its own write-offs from 1.
            int itemNumber = 1;
            List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffList = new ArrayList<>();
            for (PurchasePrePaymentWriteOffReconciliation prePaymentWriteOff : prePaymentWriteOffList) {
                prePaymentWriteOff.setHeadId(purchaseReconciliation.getId());
                SysUtil.setSysParam(prePaymentWriteOff, purchaseReconciliation);
                prePaymentWriteOff.setReconciliationNumber(purchaseReconciliation.getReconciliationNumber());
                prePaymentWriteOff.setItemNumber(String.valueOf(itemNumber));
                prePaymentWriteOff.setToElsAccount(purchaseReconciliation.getToElsAccount());
                // Clearing the id makes saveBatch insert new rows, in batches of 2000, instead of
                // reusing ids carried by the submitted objects.
                prePaymentWriteOff.setId(null);
                purchasePrePaymentWriteOffList.add(prePaymentWriteOff);
                ++itemNumber;
            }
            if (!CollectionUtils.isEmpty(prePaymentWriteOffList)) {
                this.purchasePrePaymentWriteOffReconciliationService.saveBatch(prePaymentWriteOffList, 2000);
            }
        }
    }

    /**
     * A closing amount equal to zero at any scale, such as 0.00, stops the save unless saveForZero
     * is "1". Negative and positive amounts pass, so statements where returns outweigh receipts
     * can still be saved.
     */
    private void checkSettlementAmount(PurchaseReconciliation purchaseReconciliation) {
        if (!"1".equals(purchaseReconciliation.getSaveForZero()) && BigDecimal.ZERO.compareTo(purchaseReconciliation.getClosingAmount()) == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_dBHfEU0xiTcIIet_be49e2d6", "应付金额等于0，不允许创建对账单"));
        }
    }

    /**
     * Each receipt or return line must carry a tax code and a currency, because
     * generateReconciliation groups by exactly these two values. The first line missing either
     * throws, naming its voucher number.
     */
    private void checkData(List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList) {
        for (PurchaseRecAcceptReturn item : purchaseRecAcceptReturnList) {
            if (StrUtil.isBlank(item.getTaxCode())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_IetbLKmWlWYWSUiWWWWWWfoLV_4ecddce1", "对账单生成失败,收(退)货凭证[${0}]税码为空", new String[]{item.getVoucherNumber()}));
            }
            if (StrUtil.isBlank(item.getCurrency())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_IetbLKmWlWYWSUiWWWWWWlqLV_417f87b8", "对账单生成失败,收(退)货凭证[${0}]币别为空", new String[]{item.getVoucherNumber()}));
            }
        }
    }

    /**
     * Rejects lines whose voucher item is already flagged as reconciled, so one voucher line is
     * not claimed by two statements.
     */
    private void checkHasExtract(PurchaseReconciliation purchaseReconciliation, List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList, boolean isCreated) {
        List<String> voucherItemIds = new ArrayList<>();

        // For a statement with stored lines, lines whose headId is this statement are left out,
        // since their vouchers are flagged by this statement. A new statement, or a head without
        // an id, checks every line.
        if (!isCreated && !StrUtil.isBlank(purchaseReconciliation.getId())) {
            voucherItemIds = purchaseRecAcceptReturnList.stream().filter(reconciliation -> !purchaseReconciliation.getId().equals(reconciliation.getHeadId())).map(PurchaseRecAcceptReturn::getBusinessId).collect(Collectors.toList());
        } else {
            voucherItemIds = purchaseRecAcceptReturnList.stream().map(PurchaseRecAcceptReturn::getBusinessId).collect(Collectors.toList());
        }
        if (!CollectionUtils.isEmpty(voucherItemIds)) {
            List<PurchaseVoucherItemDTO> voucherItemDTOList = purchaseVoucherItemRpcService.selectVoucherItemListByIds(voucherItemIds);
            // Only voucher items whose reconciliation flag is "1" count. The error names the first
            // of them, so with several conflicts the user sees one at a time.
            voucherItemDTOList = voucherItemDTOList.stream().filter(item -> "1".equals(item.getReconciliation())).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(voucherItemDTOList)) {
                log.error("PurchaseReconciliationController edit 凭证已对账");
                throw new ELSBootException(I18nUtil.translate("i18n_alert_IetbLKmWlWYWSUiWWWWWWIIe_3bec8991", "对账单生成失败,收(退)货凭证[${0}]已对账", new String[]{voucherItemDTOList.get(0).getVoucherNumber()}));
            }
        }
    }

    private void handleDocumentInfo(List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList, PurchaseReconciliation purchaseReconciliation) {
        Set<String> voucherItemIds = new HashSet<>();
        for (PurchaseRecAcceptReturn purchaseRecAcceptReturn : purchaseRecAcceptReturnList) {
            if (!StrUtil.isBlank(purchaseRecAcceptReturn.getBusinessId())) {
                voucherItemIds.add(purchaseRecAcceptReturn.getBusinessId());
            }
        }
        List<PurchaseVoucherItemDTO> purchaseVoucherItemDTOSList = this.purchaseVoucherItemRpcService.selectVoucherItemListByIds(new ArrayList<>(voucherItemIds));
        if (!CollectionUtils.isEmpty(purchaseVoucherItemDTOSList)) {
            Set<String> voucherHeadIds = purchaseVoucherItemDTOSList.stream().map(PurchaseVoucherItemDTO::getHeadId).collect(Collectors.toSet());
            List<PurchaseVoucherHeadDTO> purchaseVoucherHeadDTOList = this.purchaseVoucherHeadLocalRpcService.listByIds(new ArrayList<>(voucherHeadIds));
            if (!CollectionUtils.isEmpty(purchaseVoucherHeadDTOList)) {
            }
        }
    }

    /**
     * Splits the receipt and return lines into one statement per currency and tax-code combination
     * and saves each with its matching charges and write-offs. Combinations with no lines are
     * skipped. Example: lines in (CNY, J1), (CNY, J2) and (USD, J1) give three statements out of
     * four combinations, and (USD, J2) produces nothing.
     */
    private void generateReconciliation(PurchaseReconciliation reconciliation, PurchaseReconciliationVO vo) {
        List<PurchaseRecAcceptReturn> acceptReturns = vo.getRecAcceptReturnList();
        List<PurchaseRecAdditionalCharges> additionalCharges = vo.getRecAdditionalChargesList();
        List<PurchaseRecCharge> charges = vo.getRecChargeList();
        List<PurchasePrePaymentWriteOffReconciliation> writeOffList = vo.getPrePaymentWriteOffList();
        checkData(acceptReturns);
        // Both sets come only from receipt and return lines. Additional charges, deductions and
        // write-offs cannot open a group of their own, so a charge whose currency and tax code
        // match no line is not saved by this method.
        Set<String> taxCodeSet = acceptReturns.stream().map(PurchaseRecAcceptReturn::getTaxCode).collect(Collectors.toSet());
        Set<String> currencySet = acceptReturns.stream().map(PurchaseRecAcceptReturn::getCurrency).collect(Collectors.toSet());
        boolean flag = false;
        // 每个币别和税码的组合生成一张对账单，第一张沿用当前单据
        for (String currency : currencySet) {
            boolean writeOffFlag = false;
            for (String taxCode : taxCodeSet) {
                // The head is stamped with each combination in turn, even one without lines, and
                // later groups copy whatever is on it at that moment. setTaxRate fills the rate
                // only when the head has none yet.
                reconciliation.setTaxCode(taxCode);
                reconciliation.setCurrency(currency);
                this.setTaxRate(reconciliation, taxCode);
                List<PurchaseRecAcceptReturn> recAcceptReturns = new ArrayList<>();
                List<PurchaseRecAdditionalCharges> recAdditionalCharges = new ArrayList<>();
                List<PurchaseRecCharge> recCharges = new ArrayList<>();
                List<PurchasePrePaymentWriteOffReconciliation> writeOffs = new ArrayList<>();
                BigDecimal amount = new BigDecimal(0);
                for (PurchaseRecAcceptReturn acceptReturn : acceptReturns) {
                    if (taxCode.equals(acceptReturn.getTaxCode()) && currency.equals(acceptReturn.getCurrency())) {
                        recAcceptReturns.add(acceptReturn);
                        if (acceptReturn.getDirectionBorrowing().equals("+")){
                            amount = amount.add(acceptReturn.getTotalAmount());
                        }
                        if (acceptReturn.getDirectionBorrowing().equals("-")){
                            amount = amount.subtract(acceptReturn.getTotalAmount());
                        }
                    }
                }
                // An empty group is skipped before any charge matching or saving. Which non-empty
                // group comes first depends on HashSet iteration order.
                if (!recAcceptReturns.isEmpty()) {
                    if (!CollectionUtils.isEmpty(additionalCharges)) {
                        for (PurchaseRecAdditionalCharges purchaseRecAdditionalCharges : additionalCharges) {
                            if (taxCode.equals(purchaseRecAdditionalCharges.getTaxCode()) && currency.equals(purchaseRecAdditionalCharges.getCurrency())) {
                                recAdditionalCharges.add(purchaseRecAdditionalCharges);
                            }
                        }
                    }

                    if (!CollectionUtils.isEmpty(charges)) {
                        for (PurchaseRecCharge charge : charges) {
                            if (taxCode.equals(charge.getTaxCode()) && currency.equals(charge.getCurrency())) {
                                recCharges.add(charge);
                            }
                        }
                    }

                    // Write-offs are matched on currency alone. When one currency has two tax-code
                    // groups, each group receives the same write-off list.
                    if (!CollectionUtils.isEmpty(writeOffList)) {
                        for (PurchasePrePaymentWriteOffReconciliation writeOff : writeOffList) {
                            if (currency.equals(writeOff.getCurrency())) {
                                writeOffs.add(writeOff);
                            }
                        }
                    }
                    if (!CollectionUtils.isEmpty(writeOffs) && !writeOffFlag) {
                        writeOffFlag = true;
                    }
                    // Every group after the first becomes a new head. copyProperties copies all
                    // matching fields of the current head, the id is cleared so insert generates a
                    // new one, and a fresh number is drawn. The insert must come before insertData
                    // because detail rows take their headId and number from it.
                    if (flag) {
                        PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
                        BeanUtils.copyProperties(reconciliation, purchaseReconciliation);
                        purchaseReconciliation.setId(null);
                        String reconciliationNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("reconciliation", purchaseReconciliation);
                        purchaseReconciliation.setReconciliationNumber(reconciliationNumber);
                        PurchaseReconciliationVO reconciliationVO = new PurchaseReconciliationVO(recAcceptReturns, recAdditionalCharges,
                                recCharges, writeOffs);
                        this.calculateMoney(purchaseReconciliation, reconciliationVO);
                        checkSettlementAmount(purchaseReconciliation);
                        this.purchaseReconciliationMapper.insert(purchaseReconciliation);
                        this.insertData(purchaseReconciliation, recAcceptReturns, recAdditionalCharges, recCharges, writeOffs);
                        handleDocumentInfo(recAcceptReturns, purchaseReconciliation);
                        // The new head is updated once more after its details are written.
                        this.purchaseReconciliationMapper.updateById(purchaseReconciliation);
                    } else {
                        PurchaseReconciliationVO reconciliationVO = new PurchaseReconciliationVO(recAcceptReturns, recAdditionalCharges,
                                recCharges, writeOffs);
                        this.calculateMoney(reconciliation, reconciliationVO);
                        checkSettlementAmount(reconciliation);
                        this.purchaseReconciliationMapper.updateById(reconciliation);
                        this.insertData(reconciliation, recAcceptReturns, recAdditionalCharges, recCharges, writeOffs);
                        flag = true;
                    }
                }
            }
        }
    }


    /**
     * 给对账单设置税率
     */
    private void setTaxRate(PurchaseReconciliation reconciliation, String taxCode) {
        // A rate already on the head is kept. Otherwise the first tax record found for the account
        // and tax code supplies the rate, and with no record the rate stays null.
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
     * Computes the head's amounts from the given lists, from the delivery amount down to the
     * settlement amount, and stores every step on the head.
     */
    private void calculateMoney(PurchaseReconciliation reconciliation, PurchaseReconciliationVO vo) {
        List<PurchaseRecAcceptReturn> acceptReturns = vo.getRecAcceptReturnList();
        List<PurchaseRecAdditionalCharges> additionalCharges = vo.getRecAdditionalChargesList();
        List<PurchaseRecCharge> charges = vo.getRecChargeList();
        List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList = vo.getPrePaymentWriteOffList();
        BigDecimal deliveryIncludeTaxAmount = new BigDecimal(0);
        // Lines with direction "+" add their tax-included total and lines with "-" subtract it;
        // any other direction is ignored. Example: +1130 and -113 give a delivery amount of 1017.
        for (PurchaseRecAcceptReturn purchaseRecAcceptReturn : acceptReturns) {
            if (purchaseRecAcceptReturn.getDirectionBorrowing().equals("+")) {
                deliveryIncludeTaxAmount = deliveryIncludeTaxAmount.add(purchaseRecAcceptReturn.getTotalAmount());
            }
            if (purchaseRecAcceptReturn.getDirectionBorrowing().equals("-")) {
                deliveryIncludeTaxAmount = deliveryIncludeTaxAmount.subtract(purchaseRecAcceptReturn.getTotalAmount());
            }
        }
        reconciliation.setDeliveryIncludeTaxAmount(deliveryIncludeTaxAmount);
        BigDecimal additionalChangesAmount = new BigDecimal(0);
        for (PurchaseRecAdditionalCharges purchaseRecAdditionalCharges : additionalCharges) {
            additionalChangesAmount = additionalChangesAmount.add(purchaseRecAdditionalCharges.getTotalAmount());
        }
        reconciliation.setAdditionalChangesAmount(additionalChangesAmount);
        BigDecimal chargeTotalAmount = new BigDecimal(0);
        BigDecimal chargeAmount = new BigDecimal(0);
        BigDecimal buckleTicketsAmount = new BigDecimal(0);
        // chargeTotalAmount sums every deduction, while chargeAmount and buckleTicketsAmount split
        // them by deduction type. Example: 20 of ACCOUNT_DEDUCTION and 30 of TICKET_DEDUCTION give
        // 50, 20 and 30; a row of another type counts only in the total.
        for (PurchaseRecCharge purchaseRecCharge : charges) {
            chargeTotalAmount = chargeTotalAmount.add(purchaseRecCharge.getTotalAmount());
            if (DeductCostTypeEnum.ACCOUNT_DEDUCTION.getValue().equals(purchaseRecCharge.getDeductionType())) {
                chargeAmount = chargeAmount.add(purchaseRecCharge.getTotalAmount());
            }
            if (DeductCostTypeEnum.TICKET_DEDUCTION.getValue().equals(purchaseRecCharge.getDeductionType())) {
                buckleTicketsAmount = buckleTicketsAmount.add(purchaseRecCharge.getTotalAmount());
            }
        }
        reconciliation.setChargeTotalAmount(chargeTotalAmount);
        reconciliation.setChargeAmount(chargeAmount);

        reconciliation.setBuckleTicketsAmount(buckleTicketsAmount);

        //开票信息维护
        BigDecimal shouldInvoiceAmount = deliveryIncludeTaxAmount.add(additionalChangesAmount).subtract(buckleTicketsAmount);
        // The invoice amount is delivery plus additional charges minus ticket deductions. With 50
        // of additional charges: 1017 + 50 - 30 = 1037.
        reconciliation.setShouldInvoiceAmount(shouldInvoiceAmount);

        // The closing amount then removes account deductions: 1037 - 20 = 1017.
        // checkSettlementAmount, publish and refusedOrConfirm all test this value.
        BigDecimal closingAmount = shouldInvoiceAmount.subtract(chargeAmount);
        reconciliation.setClosingAmount(closingAmount);

        BigDecimal writtenOffAmount = BigDecimal.ZERO;

        // Write-offs with a null amount are skipped. Because addition is associative, reducing
        // from ZERO gives the same sum under parallelStream. Example: 200 written off leaves a
        // settlement of 1017 - 200 = 817, also stored as the remaining unpaid amount.
        writtenOffAmount = prePaymentWriteOffList.parallelStream().filter(item -> item.getThisWriteOffAmount() != null).map(PurchasePrePaymentWriteOffReconciliation::getThisWriteOffAmount).reduce(BigDecimal.ZERO, BigDecimal::add);

        reconciliation.setWrittenOffAmount(writtenOffAmount);
        BigDecimal settlementAmount = closingAmount.subtract(writtenOffAmount);

        reconciliation.setSettlementAmount(settlementAmount);
        //挂载预付款冲销后  剩余应付等于结算金额
        reconciliation.setRemainingUnPaidAmount(settlementAmount);
    }

    /**
     * Rebuilds all detail rows of one head from the given lists in a fixed order: receipt and
     * return lines, additional charges, deductions, then write-offs.
     */
    private void insertData(PurchaseReconciliation purchaseReconciliation, List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList, List<PurchaseRecAdditionalCharges> purchaseRecAdditionalChargesList, List<PurchaseRecCharge> purchaseRecChargeList, List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList) {
        // deleteDetail also deletes the head's purchase invoices, so regenerating a statement
        // drops any invoice rows it had. Source flags are not touched here; the inserts that
        // follow set them again.
        deleteDetail(purchaseReconciliation.getId());
        insertAcceptReturns(purchaseReconciliation, purchaseRecAcceptReturnList);
        insertAddCost(purchaseReconciliation, purchaseRecAdditionalChargesList);
        insertDeductCost(purchaseReconciliation, purchaseRecChargeList);
        insertPrePaymentWriteOff(purchaseReconciliation, prePaymentWriteOffList);
    }

    /**
     * Deletes one statement after releasing the voucher lines and cost records it had claimed.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        //删除前 cancelAcceptReturns
        cancelAcceptReturns(id, null);
        // The cancel steps run before deleteDetail because each one reads the stored detail rows
        // to find the vouchers and costs to release; after the delete they would find nothing.
        cancelAdditionalCharges(id, null);
        cancelCharges(id, null);
        deleteDetail(id);
        //删除采购方
        purchaseReconciliationMapper.deleteById(id);
    }

    /**
     * Removes the detail rows and then the head for each id, in list order. It calls none of the
     * cancel methods.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        for (String id : idList) {
            deleteDetail(id);
            purchaseReconciliationMapper.deleteById(id);
        }
    }

    /**
     * Proposes the content of a new statement. It fills the request VO with open voucher lines
     * converted to receipt and return lines, plus the deductions, additional costs and prepayment
     * write-offs that match the same criteria, and returns that same object.
     */
    @Override
    public PurchaseReconciliationVO extractReconciliation(PurchaseReconciliationVO vo) {
        // Falls back to the current tenant when the request names no account; the same account is
        // then passed to every lookup below.
        String elsAccount = !StrUtil.isBlank(vo.getElsAccount()) ? vo.getElsAccount() : TenantContext.getTenant();
        PurchaseVoucherItemDTO purchaseVoucherItemDTO = this.buildPurchaseVoucherItemDTO(vo, elsAccount);
        List<PurchaseVoucherItemDTO> voucherItems = purchaseVoucherItemRpcService.selectReconciliationVoucher(purchaseVoucherItemDTO);
        // With no open voucher lines, the list is set to null rather than empty; the other three
        // lists are loaded either way.
        if (CollectionUtils.isEmpty(voucherItems)) {
            vo.setRecAcceptReturnList(null);
        } else {
            List<PurchaseRecAcceptReturn> acceptReturns = this.getByPurchaseVoucherItemDTO(vo, voucherItems);
            vo.setRecAcceptReturnList(acceptReturns);
        }
        ReconciliationVO targetReconciliationVO = new ReconciliationVO();
        // The request is copied into a ReconciliationVO because the three cost services take that
        // type. By this point it also carries the new line list.
        BeanUtils.copyProperties(vo, targetReconciliationVO);
        List<PurchaseRecCharge> charges = purchaseDeductCostService.getByPurchaseDeductCost(targetReconciliationVO, elsAccount);
        vo.setRecChargeList(charges);
        List<PurchaseRecAdditionalCharges> additionalCharges = purchaseAddCostService.getByPurchaseAddCost(targetReconciliationVO, elsAccount);
        vo.setRecAdditionalChargesList(additionalCharges);
        List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOff = purchasePaymentApplyItemService.getPurchasePrePaymentWriteOffReconciliations(targetReconciliationVO, elsAccount);
        vo.setPrePaymentWriteOffList(prePaymentWriteOff);
        return vo;
    }

    /**
     * Builds the voucher search from the request. It copies every matching property, fixes
     * account, counterparty and voucher status "0", and re-applies tax code, currency and company
     * when they are non-blank.
     */
    private PurchaseVoucherItemDTO buildPurchaseVoucherItemDTO(PurchaseReconciliationVO reconciliationVO, String elsAccount) {
        PurchaseVoucherItemDTO purchaseVoucherItemDTO = new PurchaseVoucherItemDTO();
        BeanUtils.copyProperties(reconciliationVO, purchaseVoucherItemDTO);
        purchaseVoucherItemDTO.setElsAccount(elsAccount);
        purchaseVoucherItemDTO.setToElsAccount(reconciliationVO.getToElsAccount());
        purchaseVoucherItemDTO.setVoucherStatus("0");
        if (StrUtil.isNotBlank(reconciliationVO.getTaxCode())) {
            purchaseVoucherItemDTO.setTaxCode(reconciliationVO.getTaxCode());
        }
        if (StrUtil.isNotBlank(reconciliationVO.getCurrency())) {
            purchaseVoucherItemDTO.setCurrency(reconciliationVO.getCurrency());
        }
        if (StrUtil.isNotBlank(reconciliationVO.getToCompany())) {
            purchaseVoucherItemDTO.setToCompany(reconciliationVO.getToCompany());
        }
        return purchaseVoucherItemDTO;
    }

    /**
     * Converts voucher items into receipt and return lines. It copies matching fields, maps the
     * differently named ones, works out total, net, tax and this-time amounts, and proposes the
     * whole open quantity for this statement.
     */
    public List<PurchaseRecAcceptReturn> getByPurchaseVoucherItemDTO(PurchaseReconciliationVO vo, List<PurchaseVoucherItemDTO> voucherItems) {
        List<PurchaseRecAcceptReturn> acceptReturns = new ArrayList<>();
        for (PurchaseVoucherItemDTO purchaseVoucherItem : voucherItems) {
            PurchaseRecAcceptReturn acceptReturn = new PurchaseRecAcceptReturn();
            BeanUtils.copyProperties(purchaseVoucherItem, acceptReturn);
            // The price is divided by priceUnit below. A blank value means 1, and non-numeric text
            // makes Integer.parseInt throw NumberFormatException.
            if (StrUtil.isNotBlank(purchaseVoucherItem.getPriceUnit())) {
                acceptReturn.setPriceUnit(Integer.parseInt(purchaseVoucherItem.getPriceUnit()));
            } else {
                acceptReturn.setPriceUnit(1);
            }
            // A missing exchange rate counts as 1, so the totals below are not scaled.
            BigDecimal exchangeRate = vo.getExchangeRate();
            if (exchangeRate == null) {
                exchangeRate = BigDecimal.ONE;
            }
            acceptReturn.setItemType(ReconcilationItemTypeEmun.RECEIVING_REFUND.getValue());
            acceptReturn.setVoucherItemNumber(purchaseVoucherItem.getItemNumber());
            acceptReturn.setVoucherTime(purchaseVoucherItem.getVoucherDate());
            acceptReturn.setMobileType(purchaseVoucherItem.getMoveType());
            // The direction comes from the voucher's loan direction; calculateMoney counts the
            // line only when it is "+" or "-".
            acceptReturn.setDirectionBorrowing(purchaseVoucherItem.getLoanDirection());
            acceptReturn.setPurchaseFactory(purchaseVoucherItem.getFactory());
            acceptReturn.setStorageLocation(purchaseVoucherItem.getStorageLocation());
            acceptReturn.setStorageLocationName(purchaseVoucherItem.getStorageLocationName());
            acceptReturn.setUnitQuantity(purchaseVoucherItem.getQuantityUnit());
            acceptReturn.setNoTaxUnitPrice(purchaseVoucherItem.getNetPrice());
            acceptReturn.setTaxRate(StrUtil.isNotBlank(purchaseVoucherItem.getTaxRate()) ? new BigDecimal(purchaseVoucherItem.getTaxRate()) : null);

            // Example: price 113 for priceUnit 100, quantity 50, rate 1. Then 113 / 100 = 1.13 at
            // 8 decimals, times 50 gives 56.5; a net price of 100 gives 50, and the tax amount
            // below is 6.5. These totals use the full voucher quantity.
            if (purchaseVoucherItem.getPrice() != null && purchaseVoucherItem.getVoucherQuantity() != null) {
                //凭证价格换算
                acceptReturn.setTotalAmount(purchaseVoucherItem.getPrice()
                        .divide(BigDecimal.valueOf(acceptReturn.getPriceUnit().intValue()), 8, RoundingMode.HALF_UP)
                        .multiply(purchaseVoucherItem.getVoucherQuantity())
                        .multiply(exchangeRate));
            }

            if (purchaseVoucherItem.getNetPrice() != null && purchaseVoucherItem.getVoucherQuantity() != null) {
                //凭证价格换算
                acceptReturn.setTotalNonTaxAmount(purchaseVoucherItem.getNetPrice()
                        .divide(BigDecimal.valueOf(acceptReturn.getPriceUnit().intValue()), 8, RoundingMode.HALF_UP)
                        .multiply(purchaseVoucherItem.getVoucherQuantity())
                        .multiply(exchangeRate));
            }

            if (acceptReturn.getTotalAmount() != null && acceptReturn.getTotalNonTaxAmount() != null) {
                acceptReturn.setTaxAmount(acceptReturn.getTotalAmount().subtract(acceptReturn.getTotalNonTaxAmount()));
            }

            //可对账数量计算
            acceptReturn.setCanReconciliationQuantity(purchaseVoucherItem.getVoucherQuantity().subtract(Optional.ofNullable(purchaseVoucherItem.getReconciliationQuantity()).orElse(BigDecimal.ZERO)));
            //自动挂载可对账数量
            acceptReturn.setThisReconciliationQuantity(acceptReturn.getCanReconciliationQuantity());

            // The open quantity is the voucher quantity minus the quantity already reconciled,
            // with null counting as 0. Example: 50 - 20 = 30 gives a this-time net amount of
            // 1.000000 x 30 = 30 and a tax-included amount of 1.130000 x 30 = 33.9. These are
            // rounded at 6 decimals and ignore the exchange rate.
            BigDecimal thisReconciliationNetAmount = purchaseVoucherItem.getNetPrice()
                    .divide(BigDecimal.valueOf(acceptReturn.getPriceUnit().intValue()), 6, RoundingMode.HALF_UP)
                    .multiply(acceptReturn.getThisReconciliationQuantity());
            acceptReturn.setThisReconciliationNetAmount(thisReconciliationNetAmount);

            BigDecimal thisReconciliationTaxAmount = purchaseVoucherItem.getPrice()
                    .divide(BigDecimal.valueOf(acceptReturn.getPriceUnit().intValue()), 6, RoundingMode.HALF_UP)
                    .multiply(acceptReturn.getThisReconciliationQuantity());
            acceptReturn.setThisReconciliationTaxAmount(thisReconciliationTaxAmount);
            // businessId links the line to its voucher item for checkHasExtract,
            // insertAcceptReturns and cancelAcceptReturns. The id is cleared so the line is
            // inserted as a new row.
            acceptReturn.setBusinessId(purchaseVoucherItem.getId());
            acceptReturn.setId(null);
            acceptReturns.add(acceptReturn);
        }
        return acceptReturns;
    }

    /**
     * Sends a statement to the supplier side. It checks the stored status, validates details,
     * reserves write-off amounts, sets the new status, saves through updateMain, then creates or
     * refreshes the sale copy and notifies the supplier account.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> publish(PurchaseReconciliation purchaseReconciliation, PurchaseReconciliationVO vo) {
        PurchaseReconciliation dbReconciliation = getById(purchaseReconciliation.getId());
        if (dbReconciliation != null) {
            // A statement already waiting for the supplier's answer cannot be sent again.
            if (ReconciliationBillStatusEnum.SALE_UNCONFIRMED.getValue().equals(dbReconciliation.getStatus())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41", "当前状态不可发布，请刷新单据状态"));
            }

            // UNINVOICE and NOINVOICE are the statuses this method sets for a positive or
            // non-positive closing amount when no coordination is needed. Checking the stored row
            // keeps such a statement from being published twice, and updateMain rejects any stored
            // status other than NEW or SALE_REFUSED.
            BigDecimal closingAmount = dbReconciliation.getClosingAmount();
            if (closingAmount != null) {
                if (closingAmount.compareTo(BigDecimal.ZERO) > 0) {
                    if (ReconciliationBillStatusEnum.UNINVOICE.getValue().equals(dbReconciliation.getStatus())) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41", "当前状态不可发布，请刷新单据状态"));
                    }
                }
                if (closingAmount.compareTo(BigDecimal.ZERO) <= 0) {
                    if (ReconciliationBillStatusEnum.NOINVOICE.getValue().equals(dbReconciliation.getStatus())) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41", "当前状态不可发布，请刷新单据状态"));
                    }
                }
            }
        }

        //校验数据信息
        purchaseRecAcceptReturnService.checkAcceptReturn(vo);
        // The detail checks run before any status change, so a failing check leaves the statement
        // unchanged.
        purchaseRecAdditionalChargesService.checkAdditional(vo);
        purchaseRecChargeService.checkReconcilationCharge(vo);

        //校验并占用预付冲销金额
        ReconciliationVO targetVo = new ReconciliationVO();
        BeanUtils.copyProperties(vo, targetVo);
        // Write-off amounts are reserved against the request's head data; refusedOrConfirm and
        // cancellation release them again.
        elsPurchaseStatisticsWriteOffService.writeOffAmountOccupy(targetVo, vo.getPrePaymentWriteOffList());

        // flag selects updating the existing sale statement. The incoming head must be REFUSED and
        // already linked to a sale copy through relationId; otherwise a new sale statement is
        // inserted.
        boolean flag = false;
        //发布被拒绝的对账单，直接更新 销售对账单
        if (ReconciliationStatusEmun.REFUSED.getValue().equals(purchaseReconciliation.getReconciliationStatus()) && StrUtil.isNotBlank(purchaseReconciliation.getRelationId())) {
            flag = true;
        }
        // A supplier without coordination skips sale confirmation: the statement is confirmed at
        // once and its status follows the incoming closing amount. Example: 817 gives UNINVOICE, 0
        // or -5 gives NOINVOICE, and null leaves the status unchanged. Otherwise the statement
        // waits as UNCONFIRMED and SALE_UNCONFIRMED.
        if (SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(purchaseReconciliation.getIsTeamwork())) {
            purchaseReconciliation.setReconciliationStatus(ReconciliationStatusEmun.COMFIRMED.getValue());
            BigDecimal closingAmount = purchaseReconciliation.getClosingAmount();
            if (closingAmount != null && closingAmount.compareTo(BigDecimal.ZERO) > 0) {
                purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.UNINVOICE.getValue());
            }
            if (closingAmount != null && closingAmount.compareTo(BigDecimal.ZERO) <= 0) {
                purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.NOINVOICE.getValue());
            }
        } else {
            purchaseReconciliation.setReconciliationStatus(ReconciliationStatusEmun.UNCONFIRMED.getValue());
            purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.SALE_UNCONFIRMED.getValue());
        }
        //已发布
        purchaseReconciliation.setSendStatus("1");
        // updateMain saves the new statuses together with the lists and may split the lines into
        // further heads. The sale copy below is built from this head and the vo lists.
        updateMain(purchaseReconciliation, vo);
        SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).addStatusLog(purchaseReconciliation.getId(), purchaseReconciliation.getReconciliationStatus(), "reconciliation", "publish");

        // relationId is read before the copy. In the update branch it becomes the sale row's id.
        String id = purchaseReconciliation.getRelationId();

        // The copy swaps the two accounts. The sale row belongs to the supplier account, points
        // back to the purchaser through toElsAccount and busAccount, and links to this purchase
        // head through relationId.
        SaleReconciliation saleReconciliation = new SaleReconciliation();
        BeanUtils.copyProperties(purchaseReconciliation, saleReconciliation);
        saleReconciliation.setElsAccount(purchaseReconciliation.getToElsAccount());
        saleReconciliation.setToElsAccount(purchaseReconciliation.getElsAccount());
        saleReconciliation.setBusAccount(purchaseReconciliation.getElsAccount());
        saleReconciliation.setRelationId(purchaseReconciliation.getId());

        // A republished refused statement updates its existing sale row with the new statuses and
        // replaces the sale details. handleDetail deletes before it inserts, so the same call also
        // works for a fresh row.
        if (flag) {
            saleReconciliation.setId(id);
            saleReconciliation.setReconciliationStatus(purchaseReconciliation.getReconciliationStatus());
            saleReconciliation.setStatus(purchaseReconciliation.getStatus());
            saleReconciliationMapper.updateById(saleReconciliation);
            this.handleDetail(saleReconciliation, vo);
        } else {
            // A new sale row is inserted first so its id exists for the detail rows. That id is
            // then written back into the purchase relationId so later calls can find the sale
            // copy.
            saleReconciliation.setId(null);
            saleReconciliationMapper.insert(saleReconciliation);
            this.handleDetail(saleReconciliation, vo);
            //反写销售单据ID
            purchaseReconciliation.setRelationId(saleReconciliation.getId());
            purchaseReconciliationMapper.updateById(purchaseReconciliation);
        }

        // The notification and the trace message under "recon" are sent only after both heads are
        // stored.
        sendMessage(purchaseReconciliation, saleReconciliation);
        TraceMqUtil.sendMsg("recon",purchaseReconciliation.getId());
        return Result.ok(I18nUtil.translate("i18n_alert_hxLRW_c95760c0", "发布成功！"));
    }

    /**
     * Adds confirm and refuse links to the sale copy and sends the publish message to the supplier
     * account.
     */
    private void sendMessage(PurchaseReconciliation reconciliation, SaleReconciliation saleReconciliation) {
        String url = "id=" + saleReconciliation.getId() + "&createAccount=" + saleReconciliation.getCreateAccount();
        // The link base comes from the configuration key "service.address". The confirm and refuse
        // links differ only in their operation parameter.
        String serviceAddress = (String) staticConfig.getConfig().get("service.address");
        //获取销售账号
        ElsSubAccountDTO elsSubAccount = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccount(reconciliation.getToElsAccount(), "1001");
        // The token is issued for sub-account "1001" of the supplier account. The links are set on
        // fbk16 and fbk17 of the in-memory sale object.
        String token = JwtUtil.getOutToken(elsSubAccount.getElsAccount(), elsSubAccount.getSubAccount(), elsSubAccount.getPassword());
        saleReconciliation.setFbk16(serviceAddress + "/els/reconciliation/saleReconciliation/emailConfirmOrRefuesd?token=" + token + "&operation=confirm&id=" + saleReconciliation.getId());
        saleReconciliation.setFbk17(serviceAddress + "/els/reconciliation/saleReconciliation/emailConfirmOrRefuesd?token=" + token + "&operation=refused&id=" + saleReconciliation.getId());
        // The base sendMessage sends a "reconciliation"/"publish" message for the sale id to the
        // supplier account, naming "reconciliationBusDataServiceImpl" as the data service.
        super.sendMessage(reconciliation.getElsAccount(), "reconciliation",
                "publish", saleReconciliation.getId(), "reconciliationBusDataServiceImpl",
                Arrays.asList(new String[]{reconciliation.getToElsAccount()}));

    }

    private MsgParamsVO parameterAssemble(PurchaseReconciliation reconciliation){
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String,List<ElsSubAccountDTO>> receiverMap = new HashMap<>();

        //获取销售账号
        ElsSubAccountDTO subAccount = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccount(reconciliation.getToElsAccount(), reconciliation.getSalePrincipal().split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(reconciliation.getToElsAccount(),accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(JSONObject.toJSON(reconciliation).toString());
        paramMap.put("userName",subAccount.getRealname());
        msgParamsVO.setParams(paramMap);
        return msgParamsVO;
    }

    /**
     * Replaces everything under a sale head. Four detail tables and the sale attachments are
     * deleted by the sale id, then each purchase list from the request is copied across under sale
     * ownership; a null list adds nothing.
     */
    public void handleDetail(SaleReconciliation saleReconciliation, PurchaseReconciliationVO vo) {
        // 删除销售对账： 验收退货明细、扣款明细、附加费用明细、预付款核销明细
        saleRecAcceptReturnMapper.deleteByMainId(saleReconciliation.getId());

        saleRecChargeMapper.deleteByMainId(saleReconciliation.getId());

        saleRecAdditionalChargesMapper.deleteByMainId(saleReconciliation.getId());

        salePrePaymentWriteOffReconciliationMapper.deleteByMainId(saleReconciliation.getId());

        //销售对账单删除附件信息
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(saleReconciliation.getId());

        handleSaleRecAcceptReturnDetail(saleReconciliation, vo.getRecAcceptReturnList());

        handleSaleRecChargeDetail(saleReconciliation, vo.getRecChargeList());

        handleSaleRecAdditionalChargeDetail(saleReconciliation, vo.getRecAdditionalChargesList());

        handleSaleRecPrePaymentWriteOffDetail(saleReconciliation, vo.getPrePaymentWriteOffList());

        handleSaleAttachmentDetail(saleReconciliation, vo.getAttachments());
    }

    /**
     * Records the purchaser's answer to the supplier's invoices on both heads. It hooks invoice
     * data on a confirmation with one invoice, updates the sale invoices and total, notifies the
     * supplier account and syncs OCR attachments.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> invoiceRefusedOrConfirm(PurchaseReconciliation purchaseReconciliation, List<PurchaseInvoice> invoices, String operation) {
        String opt = "confirm";
        // "refused" marks the invoices as returned and sends a "refund" message, and "confirm"
        // marks them as confirmed. Any other value changes no status, but the remaining updates
        // still run.
        if ("refused".equals(operation)) {
            opt = "refund";
            purchaseReconciliation.setPurchaseInvoiceAffirmStatus(InvoiceConfirmStatusEnum.RENTURNED.getValue());
            purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.INVOICE_RENTURNED.getValue());
        } else if ("confirm".equals(operation)) {
            purchaseReconciliation.setPurchaseInvoiceAffirmStatus(InvoiceConfirmStatusEnum.CONFIRMED.getValue());
            purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.INVOICE_CONFIRMED.getValue());
            // The hook runs only when exactly one invoice is passed, and it works on this
            // statement's stored detail rows rather than on request data.
            if (!CollectionUtils.isEmpty(invoices) && invoices.size() == 1) {
                PurchaseInvoiceHookVO hookVO = new PurchaseInvoiceHookVO();
                BeanUtils.copyProperties(invoices.get(0), hookVO);
                String id = purchaseReconciliation.getId();
                List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList = purchaseRecAcceptReturnService.selectByMainId(id);
                hookVO.setRecAcceptReturnList(purchaseRecAcceptReturnList);
                List<PurchaseRecAdditionalCharges> purchaseRecAdditionalChargesList = purchaseRecAdditionalChargesService.selectByMainId(id);
                hookVO.setRecAdditionalChargesList(purchaseRecAdditionalChargesList);
                List<PurchaseRecCharge> purchaseRecChargeList = purchaseRecChargeService.selectByMainId(id);
                hookVO.setRecChargeList(purchaseRecChargeList);
                List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList = purchasePrePaymentWriteOffReconciliationService.selectByMainId(id);
                hookVO.setPrePaymentWriteOffList(prePaymentWriteOffList);
                purchaseInvoiceHookInformationService.hook(hookVO);
            }
        }
        purchaseReconciliationMapper.updateById(purchaseReconciliation);
        // Without a linked sale statement the purchase update stands, and no message, sale invoice
        // or attachment work is done.
        SaleReconciliation saleReconciliation = saleReconciliationMapper.selectById(purchaseReconciliation.getRelationId());
        if (saleReconciliation == null) {
            return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
        }
        saleReconciliation.setPurchaseInvoiceAffirmStatus(purchaseReconciliation.getPurchaseInvoiceAffirmStatus());
        //采购备注
        saleReconciliation.setPurchaseRemark(purchaseReconciliation.getPurchaseRemark());
        saleReconciliation.setStatus(purchaseReconciliation.getStatus());
        // The sale invoice service applies the same operation to the invoices and returns their
        // total. The total is stored on the sale head only when operation equals
        // OperationEnum.CONFIRM's value.
        BigDecimal invoiceTotalAmount = saleInvoiceService.invoiceRefusedOrConfirm(invoices, operation);
        if (OperationEnum.CONFIRM.getValue().equals(operation)) {
            //查询销售发票金额后 反写销售对账单
            saleReconciliation.setTotalInvoiceAmount(invoiceTotalAmount);
        }
        // Sends message type "invoice" with the chosen action to the supplier account before the
        // sale head is saved.
        super.sendMessage(purchaseReconciliation.getElsAccount(), "invoice",
                opt, purchaseReconciliation.getId(), "reconciliationBusDataServiceImpl",
                Arrays.asList(new String[]{purchaseReconciliation.getToElsAccount()}));
        saleReconciliationMapper.updateById(saleReconciliation);
        // Attachment sync runs last, after both heads are saved.
        this.addPurchaseAttachmentFromOCRInfo(purchaseReconciliation, invoices);

        return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
    }

    /**
     * 销售对账单确认或拒绝
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> refusedOrConfirm(PurchaseReconciliation purchaseReconciliation, String operation) {
        // Applies the supplier's answer to a published statement. Refusal sets REFUSED and
        // PURCHASDE_REFUSED and frees the reserved write-off amounts through the sale statement
        // id. Confirmation sets COMFIRMED plus UNINVOICE or NOINVOICE from the sign of the closing
        // amount, as in publish.
        String opt = "confirm";
        if (OperationEnum.REFUSED.getValue().equals(operation)) {
            purchaseReconciliation.setSaleRecAffirmStatus(SaleStatusEmun.REFUSED.getValue());
            purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.PURCHASDE_REFUSED.getValue());
            opt = "refund";
            // 释放预占
            elsPurchaseStatisticsWriteOffService.cancelReleaseAmountFromSale(purchaseReconciliation.getRelationId());
        } else if (OperationEnum.CONFIRM.getValue().equals(operation)) {
            purchaseReconciliation.setSaleRecAffirmStatus(SaleStatusEmun.COMFIRMED.getValue());
            BigDecimal closingAmount = purchaseReconciliation.getClosingAmount();
            if (closingAmount != null && closingAmount.compareTo(BigDecimal.ZERO) > 0) {
                purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.UNINVOICE.getValue());
            }
            if (closingAmount != null && closingAmount.compareTo(BigDecimal.ZERO) <= 0) {
                purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.NOINVOICE.getValue());
            }
        }
        // The sale statement must exist; otherwise the method throws before the purchase head is
        // saved.
        SaleReconciliation reconciliation = saleReconciliationMapper.selectById(purchaseReconciliation.getRelationId());
        if (reconciliation != null) {
            this.purchaseReconciliationMapper.updateById(purchaseReconciliation);
            // The sale row is rebuilt from the purchase head. Its own id, accounts and busAccount
            // are then restored from the stored sale row, so the copy keeps the swapped accounts.
            SaleReconciliation saleReconciliation = new SaleReconciliation();
            BeanUtils.copyProperties(purchaseReconciliation, saleReconciliation);
            saleReconciliation.setId(reconciliation.getId());
            saleReconciliation.setElsAccount(reconciliation.getElsAccount());
            saleReconciliation.setToElsAccount(reconciliation.getToElsAccount());
            saleReconciliation.setBusAccount(reconciliation.getBusAccount());
            saleReconciliation.setRelationId(purchaseReconciliation.getId());
            saleReconciliation.setStatus(purchaseReconciliation.getStatus());
            this.saleReconciliationMapper.updateById(saleReconciliation);
            super.sendMessage(purchaseReconciliation.getElsAccount(), "saleReconciliation",
                    opt, purchaseReconciliation.getId(), "reconciliationBusDataServiceImpl",
                    Arrays.asList(new String[]{purchaseReconciliation.getToElsAccount()}));
        } else {
            throw new ELSBootException("对应的销售对账不存在，无法确认或拒绝");
        }
        return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
    }

    /**
     * 作废
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancellation(String id) {
        // Voids a statement: it releases reserved write-off amounts, marks both heads void and
        // resets the claimed vouchers and costs. An unknown id does nothing.
        PurchaseReconciliation purchaseReconciliation = purchaseReconciliationMapper.selectById(id);
        if (purchaseReconciliation == null) {
            return;
        }
        String createAccount = purchaseReconciliation.getCreateAccount();
        String elsAccount = purchaseReconciliation.getElsAccount();
        // When the statement's account is also its creator, reservations are released by purchase
        // id; otherwise they are released through the linked sale statement id.
        if (!StrUtil.isBlank(elsAccount) && elsAccount.equals(createAccount)) {
            elsPurchaseStatisticsWriteOffService.cancelReleaseAmountByPurchase(id);

        } else {
            elsPurchaseStatisticsWriteOffService.cancelReleaseAmountFromSale(purchaseReconciliation.getRelationId());
        }
        // Both heads are marked void first. The cancel calls then read the detail rows, which
        // cancellation never deletes, to reset vouchers and costs.
        this.cancelReconciliation(id);
        //作废时取消凭证对账状态
        this.cancelAcceptReturns(id, null);
        this.cancelAdditionalCharges(id, null);
        this.cancelCharges(id, null);
    }

    /**
     * Replaces the invoices of a statement on both sides, flags both heads as invoiced and syncs
     * OCR attachments.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveInvoice(PurchaseReconciliation purchaseReconciliation, List<PurchaseInvoice> purchaseInvoiceList, String operation) {
        // Invoices on both sides are deleted first, so the call replaces rather than adds. The
        // sale side is addressed through relationId.
        purchaseInvoiceMapper.deleteByMainId(purchaseReconciliation.getId());

        saleInvoiceMapper.deleteByMainId(purchaseReconciliation.getRelationId());

        SaleReconciliation saleReconciliation = saleReconciliationMapper.selectById(purchaseReconciliation.getRelationId());
        purchaseInvoiceService.saveReconcilationInvoice(purchaseInvoiceList, purchaseReconciliation, saleReconciliation);
        // Both heads are flagged as invoiced with "1" after the new invoices are stored.
        purchaseReconciliation.setInvoiced("1");
        this.purchaseReconciliationMapper.updateById(purchaseReconciliation);

        saleReconciliation.setInvoiced("1");
        this.saleReconciliationMapper.updateById(saleReconciliation);
        this.addPurchaseAttachmentFromOCRInfo(purchaseReconciliation, purchaseInvoiceList);
    }

    /**
     * Loads the detail lists of the statement that an invoice belongs to, run through the hook
     * information service, together with that statement's hookStatus.
     */
    @Override
    public PurchaseReconciliationVO queryReconciliationItemList(PurchaseReconciliation purchaseReconciliation, String id) {
        PurchaseReconciliationVO purchaseReconciliationVO = new PurchaseReconciliationVO();
        PurchaseInvoice purchaseInvoice = this.purchaseInvoiceService.getById(id);
        // The statement is found from the invoice's reconciliationNumber, not from the first
        // parameter. MyBatis-Plus getOne throws if that number matches more than one head.
        String reconciliationNumber = purchaseInvoice.getReconciliationNumber();
        LambdaQueryWrapper<PurchaseReconciliation> purchaseReconciliationLambdaQueryWrapper = new LambdaQueryWrapper<>();
        purchaseReconciliationLambdaQueryWrapper.eq(PurchaseReconciliation::getReconciliationNumber, reconciliationNumber);
        PurchaseReconciliation purchaseReconciliations = this.getOne(purchaseReconciliationLambdaQueryWrapper);
        // An unknown number returns an empty VO.
        if (purchaseReconciliations == null) {
            return purchaseReconciliationVO;
        } else {
            List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList = this.purchaseRecAcceptReturnService.selectByMainId(purchaseReconciliations.getId());
            List<PurchaseRecAdditionalCharges> purchaseRecAdditionalChargesList = this.purchaseRecAdditionalChargesService.selectByMainId(purchaseReconciliations.getId());
            List<PurchaseRecCharge> purchaseRecChargeList = this.purchaseRecChargeService.selectByMainId(purchaseReconciliations.getId());
            List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffList = this.purchasePrePaymentWriteOffReconciliationService.selectByMainId(purchaseReconciliations.getId());
            // The hook information service receives the loaded lists with the statement number,
            // and the same list objects are returned below.
            if (!StrUtil.isBlank(purchaseReconciliations.getReconciliationNumber())) {
                PurchaseInvoiceHookVO vo = PurchaseInvoiceHookVO.builder().build();
                vo.setRecAcceptReturnList(purchaseRecAcceptReturnList);
                vo.setRecAdditionalChargesList(purchaseRecAdditionalChargesList);
                vo.setRecChargeList(purchaseRecChargeList);
                vo.setPrePaymentWriteOffList(purchasePrePaymentWriteOffList);
                this.purchaseInvoiceHookInformationService.handleBusinessList(vo, purchaseReconciliations.getReconciliationNumber());
            }

            purchaseReconciliationVO.setPrePaymentWriteOffList(purchasePrePaymentWriteOffList);
            purchaseReconciliationVO.setRecAdditionalChargesList(purchaseRecAdditionalChargesList);
            purchaseReconciliationVO.setRecChargeList(purchaseRecChargeList);
            purchaseReconciliationVO.setRecAcceptReturnList(purchaseRecAcceptReturnList);
            purchaseReconciliationVO.setHookStatus(purchaseReconciliations.getHookStatus());
            return purchaseReconciliationVO;
        }
    }

    /**
     * Starts a new draft from an existing statement's header terms. An unknown id does nothing.
     */
    @Override
    public void copyData(String id) {
        PurchaseReconciliation purchaseReconciliation = this.purchaseReconciliationMapper.selectById(id);
        if (purchaseReconciliation == null) {
            return;
        } else {
            // Only header terms are copied: no number, amounts, statuses, relation or detail rows.
            // saveMain with an empty VO sees null lists, so its checks return at once and no
            // generation runs. buildReconciliation replaces the copied creator with the current
            // tenant and draws a new number.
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
            this.saveMain(newReconciliation, new PurchaseReconciliationVO());
        }
    }

    /**
     * Confirms that the invoice hook is settled. A missing statement, or one already in CONFIRM,
     * returns an error result. Otherwise handleWaterData receives the invoices with the request
     * head's fields, and hookStatus CONFIRM is stored on the database row.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> hookConfirm(PurchaseReconciliation purchaseReconciliation, List<PurchaseInvoice> invoices) {
        PurchaseReconciliation reconciliation = purchaseReconciliationMapper.selectById(purchaseReconciliation.getId());
        if (reconciliation == null) {
            return Result.error(I18nUtil.translate("i18n_field_YxuIetVH_ba87ff35", "找不到对账单信息"));
        } else if (ReconciliationHookStatusEnum.CONFIRM.getValue().equals(reconciliation.getHookStatus())) {
            return Result.error(I18nUtil.translate("i18n_alert_tFIRLRt_45d3a84e", "单据已确认勾稽"));
        } else {
            ReconciliationVO reconciliationVO = new ReconciliationVO();
            BeanUtils.copyProperties(purchaseReconciliation, reconciliationVO);
            this.purchaseDeliveryWaterService.handleWaterData(invoices, reconciliationVO);
            reconciliation.setHookStatus(ReconciliationHookStatusEnum.CONFIRM.getValue());
            this.updateById(reconciliation);
            return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
        }
    }

    /**
     * Returns the head with its receipt and return lines as dictionary-translated JSON.
     */
    @Override
    public JSONObject getRequestDataById(String id) {
        PurchaseReconciliationVO purchaseReconciliationVO = this.getMessageById(id);
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(purchaseReconciliationVO, new DictTranslateAspectParam());
    }

    /**
     * Builds one translated object per id, in list order.
     */
    @Override
    public JSONArray getRequestDataById(List<String> ids) {
        JSONArray array = new JSONArray();
        ids.forEach(x -> {
            JSONObject object = getRequestDataById(x);
            array.add(object);
        });
        return array;
    }

    /**
     * Returns the head fields only, dictionary-translated, or null when the id is unknown.
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseReconciliation purchaseReconciliation = getById(id);
        if (purchaseReconciliation == null) {
            return null;
        }
        PurchaseReconciliationVO headVO = BeanUtil.copyProperties(purchaseReconciliation, PurchaseReconciliationVO.class);
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
    }

    /**
     * Loads a full statement for the current tenant. It returns the head, all detail lists,
     * invoices, enriched write-offs, attachments and a status timeline.
     */
    @Override
    public PurchaseReconciliationVO queryById(String id) {
        // 查询主表信息
        PurchaseReconciliation purchaseReconciliation = this.getOne(new QueryWrapper<PurchaseReconciliation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseReconciliationVO purchaseReconciliationVO = new PurchaseReconciliationVO();
        BeanUtils.copyProperties(purchaseReconciliation, purchaseReconciliationVO);
        // Older rows carry needCoordination instead of isTeamwork. When isTeamwork is blank, "1"
        // maps to SRM_COORDINATIONWAY and "0" to NO_COORDINATIONWAY, on the returned VO only.
        if (!StrUtil.isBlank(purchaseReconciliation.getNeedCoordination()) && StrUtil.isBlank(purchaseReconciliation.getIsTeamwork())) {

            if ("1".equals(purchaseReconciliation.getNeedCoordination())) {
                purchaseReconciliationVO.setIsTeamwork(SupplierCoordinationWayEnum.SRM_COORDINATIONWAY.getValue());
            } else if ("0".equals(purchaseReconciliation.getNeedCoordination())) {
                purchaseReconciliationVO.setIsTeamwork(SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue());
            }
        }

        purchaseReconciliationVO.setRecAcceptReturnList(purchaseRecAcceptReturnService.selectByMainId(id));
        purchaseReconciliationVO.setRecAdditionalChargesList(purchaseRecAdditionalChargesService.selectByMainId(id));
        purchaseReconciliationVO.setRecChargeList(purchaseRecChargeService.selectByMainId(id));
        purchaseReconciliationVO.setInvoiceList(purchaseInvoiceService.selectByMainId(id));
        List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffList = purchasePrePaymentWriteOffReconciliationService.selectByMainId(id);
        // Write-off rows are enriched using this statement's number before they are returned.
        elsPurchaseStatisticsWriteOffService.handlePrePaymentWriteOffList(purchasePrePaymentWriteOffList, purchaseReconciliation.getReconciliationNumber());
        purchaseReconciliationVO.setPrePaymentWriteOffList(purchasePrePaymentWriteOffList);

        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        purchaseReconciliationVO.setAttachments(purchaseAttachmentDTOList);

        // The timeline is built against dictionary code "srmReconciliationStatus".
        List<ElsStatusLog> statusLogList = listStatusLog(id, "srmReconciliationStatus");
        purchaseReconciliationVO.setElsStatusLogList(statusLogList);

        return purchaseReconciliationVO;
    }

    /**
     * Builds a status timeline with one entry per dictionary value, in dictionary order. Example:
     * dictionary values 1, 2 and 3 with logs for 1 and 2 give the two logged entries and a
     * placeholder for 3. An empty dictionary or an empty log list gives an empty result.
     */
    private List<ElsStatusLog> listStatusLog(String id, String dictCode) {
        List<ElsStatusLogDTO> list = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).listStatusLog(id);
        List<ElsStatusLog> objects = new ArrayList<>();

        List<DictDTO> srmReconciliationStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode(dictCode, TenantContext.getTenant());
        if (CollectionUtils.isEmpty(srmReconciliationStatus)) {
            return objects;
        }

        // Dictionary items are keyed by value; duplicate values make toMap throw
        // IllegalStateException.
        Map<String, DictDTO> collect = srmReconciliationStatus.parallelStream().collect(Collectors.toMap(DictDTO::getValue, Function.identity()));
        // With no log entries at all the result is empty, so placeholders appear only once
        // something has been logged.
        if (CollectionUtils.isEmpty(list)) {
            return objects;
        }
        for (ElsStatusLogDTO elsStatusLog : list) {
            if (collect.containsKey(elsStatusLog.getBusinessStatus())) {
                DictDTO dictDTO = collect.get(elsStatusLog.getBusinessStatus());
                elsStatusLog.setBusinessStatus_dictText(I18nUtil.translate(dictDTO.getTextI18nKey(), dictDTO.getText()));
            }
        }
        // When a status was logged more than once, the entry later in the list wins, because toMap
        // keeps encounter order even on a parallel stream.
        Map<String, ElsStatusLogDTO> collect1 = CollectionUtils.isEmpty(list) ? new HashMap<>() : list.parallelStream().collect(Collectors.toMap(ElsStatusLogDTO::getBusinessStatus, Function.identity(), (oldValue, newValue) -> {
            return newValue;
        }));
        // A status without a log entry gets a placeholder carrying business type, id, value and
        // translated text, so every dictionary step appears.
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
        return objects;
    }

    /**
     * Re-links OCR invoice attachments to this statement and its sale copy. Old "invoiceOCR"
     * attachments are cleared first, then files named by the invoices are copied onto both heads.
     */
    @SrmTransaction
    public void addPurchaseAttachmentFromOCRInfo(PurchaseReconciliation purchaseReconciliation, List<PurchaseInvoice> purchaseInvoiceList) {
        //如果本次ocr有识别到发票，则删除和发票关联的附件信息
        List<PurchaseAttachmentDTO> allAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(purchaseReconciliation.getId());

        //采购端单据信息存在关联附件的先清除之前所有关联的附件
        if (CollUtil.isNotEmpty(purchaseInvoiceList)) {
            // Purchase-side "invoiceOCR" attachments are cleared only when invoices were passed,
            // so a call with no invoices keeps them.
            List<String> allAttachmentIds = allAttachmentDTOList.stream().filter(x -> "invoiceOCR".equals(x.getBusinessType())).map(m -> m.getId()).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(allAttachmentIds)) {
                SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByBatchId(allAttachmentIds);
            }
        }
        // Sale-side "invoiceOCR" attachments are cleared whenever the sale statement exists, with
        // or without invoices.
        SaleReconciliation saleReconciliation = saleReconciliationMapper.selectById(purchaseReconciliation.getRelationId());
        if (saleReconciliation != null) {
            List<SaleAttachmentDTO> saleAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(saleReconciliation.getId());
            //销售端单据信息存在关联附件的先清除之前所有关联的附件
            List<String> attachmentIds = saleAttachmentDTOList.stream().filter(x -> "invoiceOCR".equals(x.getBusinessType())).map(m -> m.getId()).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(attachmentIds)) {
                SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByBatchId(attachmentIds);
            }
        }

        // The attachment id is the text before the first "-" in invoiceImg, e.g. "a1-b2" gives
        // "a1". Blank images are skipped and repeated ids collapse into one.
        if (CollUtil.isNotEmpty(purchaseInvoiceList)) {
            //本次OCR识别出的发票需要取出最新的附件信息
            List<String> attachmentIds = purchaseInvoiceList.stream().filter(p -> StrUtil.isNotBlank(p.getInvoiceImg())).map(p -> p.getInvoiceImg().split("-")[0]).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(attachmentIds)) {
                List<PurchaseAttachmentDTO> attachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).listPurchaseFiles(attachmentIds);
                if (CollUtil.isNotEmpty(attachmentDTOList)) {
                    // Only "invoiceOCR" files held by another head are copied. Their ids are
                    // cleared so new rows are inserted under this head and number, and the
                    // original rows stay in place.
                    List<PurchaseAttachmentDTO> addAttachmentDTOList = attachmentDTOList.stream().filter(a -> !a.getHeadId().equals(purchaseReconciliation.getId()) && "invoiceOCR".equals(a.getBusinessType())).collect(Collectors.toList());
                    if (CollUtil.isNotEmpty(addAttachmentDTOList)) {
                        addAttachmentDTOList.forEach(x -> {
                            x.setId(null);
                            x.setHeadId(purchaseReconciliation.getId());
                            x.setRelationId(purchaseReconciliation.getId());
                            x.setElsAccount(TenantContext.getTenant());
                            x.setSourceNumber(purchaseReconciliation.getReconciliationNumber());
                        });
                        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(addAttachmentDTOList);
                        // The same files are mirrored to the sale head with the sale account and
                        // number, linked to this purchase head through relationId.
                        if (saleReconciliation != null) {
                            List<SaleAttachmentDTO> attachmentList = SysUtil.copyProperties(addAttachmentDTOList, SaleAttachmentDTO.class);
                            attachmentList.forEach(x -> {
                                x.setId(null);
                                x.setElsAccount(saleReconciliation.getElsAccount());
                                x.setHeadId(saleReconciliation.getId());
                                x.setRelationId(purchaseReconciliation.getId());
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
     * Reads the head plus its receipt and return lines directly through the mapper;
     * getRequestDataById uses it.
     */
    private PurchaseReconciliationVO getMessageById(String id) {
        PurchaseReconciliation purchaseReconciliation = getById(id);
        PurchaseReconciliationVO purchaseReconciliationVO = new PurchaseReconciliationVO();
        BeanUtils.copyProperties(purchaseReconciliation, purchaseReconciliationVO);
        List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList = this.purchaseRecAcceptReturnMapper.selectByMainId(id);
        purchaseReconciliationVO.setRecAcceptReturnList(purchaseRecAcceptReturnList);
        return purchaseReconciliationVO;
    }

    /**
     * Deletes the five child tables of a head, invoices included. It leaves vouchers and cost
     * records flagged, so callers that release sources run the cancel methods first.
     */
    private void deleteDetail(String id) {
        this.purchaseRecAcceptReturnService.deleteByMainId(id);
        this.purchaseRecAdditionalChargesService.deleteByMainId(id);
        this.purchaseRecChargeService.deleteByMainId(id);
        this.purchaseInvoiceMapper.deleteByMainId(id);
        this.purchasePrePaymentWriteOffReconciliationService.deleteByMainId(id);
    }

    /**
     * Saves deduction rows under a head and flags each deduction cost, and its sale-side twin, as
     * taken by this statement.
     */
    private void insertDeductCost(PurchaseReconciliation purchaseReconciliation, List<PurchaseRecCharge> purchaseRecChargeList) {
        if (CollectionUtils.isEmpty(purchaseRecChargeList)) {
            return;
        } else {
            int itemNumber = 1;
            PurchaseDeductCost deductCost;
            List<PurchaseDeductCost> deductCosts = new ArrayList<>();
            List<SaleDeductCost> saleDeductCosts = new ArrayList<>();
            for (PurchaseRecCharge entity : purchaseRecChargeList) {
                entity.setHeadId(purchaseReconciliation.getId());
                SysUtil.setSysParam(entity, purchaseReconciliation);
                entity.setReconciliationNumber(purchaseReconciliation.getReconciliationNumber());
                entity.setItemNumber(String.valueOf(itemNumber));
                // Each businessId must name an existing deduction cost whose relationId names its
                // sale twin. Both get status "1" and this statement's number.
                deductCost = purchaseDeductCostService.getById(entity.getBusinessId());
                deductCost.setDeductStatus("1");
                deductCost.setReconciliationNumber(purchaseReconciliation.getReconciliationNumber());
                deductCosts.add(deductCost);

                SaleDeductCost saleDeductCost = saleDeductCostService.getById(deductCost.getRelationId());
                saleDeductCost.setDeductStatus("1");
                saleDeductCost.setReconciliationNumber(purchaseReconciliation.getReconciliationNumber());
                saleDeductCosts.add(saleDeductCost);
                ++itemNumber;
            }

            // Charge rows are saved in batches of 2000 before the two batch updates of the cost
            // records.
            purchaseRecChargeService.saveBatch(purchaseRecChargeList, 2000);

            if (!deductCosts.isEmpty()) {
                purchaseDeductCostService.updateBatchById(deductCosts);
            }

            if (!saleDeductCosts.isEmpty()) {
                saleDeductCostService.updateBatchById(saleDeductCosts);
            }

        }
    }

    /**
     * Saves additional charge rows under a head and flags each additional cost, and its sale-side
     * twin, as taken by this statement.
     */
    private void insertAddCost(PurchaseReconciliation purchaseReconciliation, List<PurchaseRecAdditionalCharges> purchaseRecAdditionalChargesList) {
        if (CollectionUtils.isEmpty(purchaseRecAdditionalChargesList)) {
            return;
        } else {
            int itemNumber = 1;
            List<PurchaseAddCost> addCosts = new ArrayList<>();
            List<SaleAddCost> saleAddCosts = new ArrayList<>();
            for (PurchaseRecAdditionalCharges entity : purchaseRecAdditionalChargesList) {
                entity.setHeadId(purchaseReconciliation.getId());
                SysUtil.setSysParam(entity, purchaseReconciliation);
                entity.setReconciliationNumber(purchaseReconciliation.getReconciliationNumber());
                entity.setItemNumber(String.valueOf(itemNumber));

                // Each businessId must name an existing additional cost with a sale twin. Both get
                // status "1", this statement's number and the row's documentId.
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

                ++itemNumber;
            }

            if (!purchaseRecAdditionalChargesList.isEmpty()) {
                purchaseRecAdditionalChargesService.saveBatch(purchaseRecAdditionalChargesList, 2000);
            }

            if (!addCosts.isEmpty()) {
                purchaseAddCostService.updateBatchById(addCosts);
            }

            if (!saleAddCosts.isEmpty()) {
                saleAddCostService.updateBatchById(saleAddCosts);
            }

        }
    }

    /**
     * Saves receipt and return rows under a head. It recomputes each row's cumulative quantity and
     * marks the matching voucher item as reconciled by this statement with that quantity.
     */
    private void insertAcceptReturns(PurchaseReconciliation purchaseReconciliation, List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList) {
        if (CollectionUtils.isEmpty(purchaseRecAcceptReturnList)) {
            return;
        } else {
            int itemNumber = 1;
            PurchaseVoucherItemDTO voucherItem;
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
                // The tax amount is recomputed as total minus net when both are present, e.g. 56.5
                // - 50 = 6.5; otherwise the submitted value stays.
                if (totalAmount != null && totalNonTaxAmount != null) {
                    BigDecimal taxAmount = totalAmount.subtract(totalNonTaxAmount);
                    entity.setTaxAmount(taxAmount);
                }

                // Purchase rows for the same voucher line count only when their head lies outside
                // the set of non-cancelled heads plus this head; every sale row for that line
                // counts.
                List<String> headIdList = this.list(new LambdaQueryWrapper<PurchaseReconciliation>()
                        .ne(PurchaseReconciliation::getReconciliationStatus, ReconciliationStatusEmun.CANCELLED.getValue()))
                        .stream().map(ParentEntity::getId).collect(Collectors.toList());
                headIdList.add(purchaseReconciliation.getId());
                List<PurchaseRecAcceptReturn> purchaseList = purchaseRecAcceptReturnService.list(new LambdaQueryWrapper<PurchaseRecAcceptReturn>()
                        .eq(PurchaseRecAcceptReturn::getBusinessId, entity.getBusinessId())
                        .notIn(PurchaseRecAcceptReturn::getHeadId, headIdList));
                List<SaleRecAcceptReturn> saleList = saleRecAcceptReturnMapper.selectList(new LambdaQueryWrapper<SaleRecAcceptReturn>()
                        .eq(SaleRecAcceptReturn::getBusinessId, entity.getBusinessId()));
                // 累加采购和销售已对账数量
                BigDecimal purchaseQuantity = purchaseList.stream().map(PurchaseRecAcceptReturn::getThisReconciliationQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal saleQuantity = saleList.stream().map(SaleRecAcceptReturn::getThisReconciliationQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
                // The quantity written to both the line and the voucher item adds this line's
                // quantity. Example: 0 from purchase rows, 20 from sale rows and 30 now give 50.
                BigDecimal reconciliationQuantity = purchaseQuantity.add(saleQuantity);
                entity.setReconciliationQuantity(reconciliationQuantity.add(entity.getThisReconciliationQuantity()));
                voucherItem = purchaseVoucherItemRpcService.getById(entity.getBusinessId());
                voucherItem.setReconciliation("1");
                voucherItem.setReconciliationNumber(purchaseReconciliation.getReconciliationNumber());
                // One timestamp, taken before the loop, becomes the post date of every voucher
                // item in the batch.
                voucherItem.setPostDate(date);
                voucherItem.setReconciliationQuantity(reconciliationQuantity.add(entity.getThisReconciliationQuantity()));
                voucherItems.add(voucherItem);

                ++itemNumber;
            }

            // Lines are saved in batches of 2000 before the voucher items are updated in one call.
            if (!purchaseRecAcceptReturnList.isEmpty()) {
                purchaseRecAcceptReturnService.saveBatch(purchaseRecAcceptReturnList, 2000);
            }

            if (!voucherItems.isEmpty()) {
                purchaseVoucherItemRpcService.updatePurchaseVoucherItemListById(voucherItems);
            }

        }
    }

    /**
     * Releases voucher lines claimed by a head's stored rows, except those whose business id is in
     * existIds; a null or empty existIds releases all of them.
     */
    private void cancelAcceptReturns(String purchaseReconciliationId, List<String> existIds) {
        List<PurchaseRecAcceptReturn> acceptReturns = this.purchaseRecAcceptReturnService.selectByMainId(purchaseReconciliationId);
        if (CollectionUtils.isEmpty(acceptReturns)) {
            return;
        }
        List<PurchaseVoucherItemDTO> voucherItems = new ArrayList<>();
        for (PurchaseRecAcceptReturn acceptReturn : acceptReturns) {
            if (!CollectionUtils.isEmpty(existIds) && existIds.contains(acceptReturn.getBusinessId())) {
                continue;
            }
            PurchaseVoucherItemDTO voucherItem = this.purchaseVoucherItemRpcService.getById(acceptReturn.getBusinessId());
            if (voucherItem != null) {
                voucherItem.setReconciliation("0");
                voucherItem.setReconciliationNumber(null);
                // This statement's quantity is subtracted from the cumulative one, e.g. 50 - 30 =
                // 20, and the flag and number are cleared. Voucher items that are not found are
                // skipped.
                voucherItem.setReconciliationQuantity(voucherItem.getReconciliationQuantity().subtract(acceptReturn.getThisReconciliationQuantity()));
                voucherItems.add(voucherItem);
            }
        }
        if (!voucherItems.isEmpty()) {
            purchaseVoucherItemRpcService.updatePurchaseVoucherItemListById(voucherItems);
        }
    }

    /**
     * Marks both the purchase head and its linked sale head as void.
     */
    private void cancelReconciliation(String id) {
        PurchaseReconciliation purchaseReconciliation = this.purchaseReconciliationMapper.selectById(id);
        purchaseReconciliation.setCancellation("1");
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        purchaseReconciliation.setCancellationName(loginUser.getRealname());
        purchaseReconciliation.setCancellationSubAccount(loginUser.getSubAccount());
        purchaseReconciliation.setCancellationTime(new Date());
        // Both heads get RENTURNED status and the same canceller name, sub-account and time, taken
        // from the logged-in user.
        purchaseReconciliation.setStatus(ReconciliationBillStatusEnum.RENTURNED.getValue());
        this.purchaseReconciliationMapper.updateById(purchaseReconciliation);
        SaleReconciliation saleReconciliation = this.saleReconciliationMapper.selectById(purchaseReconciliation.getRelationId());
        saleReconciliation.setCancellation("1");
        saleReconciliation.setCancellationName(purchaseReconciliation.getCancellationName());
        saleReconciliation.setCancellationSubAccount(purchaseReconciliation.getCancellationSubAccount());
        saleReconciliation.setCancellationTime(purchaseReconciliation.getCancellationTime());
        saleReconciliation.setStatus(purchaseReconciliation.getStatus());
        this.saleReconciliationMapper.updateById(saleReconciliation);
    }

    /**
     * Resets deduction costs claimed by a head's stored charge rows, except those whose business
     * id is in existIds; a null or empty existIds resets all of them.
     */
    private void cancelCharges(String purchaseReconciliationId, List<String> existIds) {
        List<PurchaseRecCharge> charges = this.purchaseRecChargeService.selectByMainId(purchaseReconciliationId);
        if (CollectionUtils.isEmpty(charges)) {
            return;
        }
        List<PurchaseDeductCost> deductCosts = new ArrayList<>();
        List<SaleDeductCost> saleDeductCosts = new ArrayList<>();
        for (PurchaseRecCharge charge : charges) {
            if (!CollectionUtils.isEmpty(existIds) && existIds.contains(charge.getBusinessId())) {
                continue;
            }
            // The businessId is tried as a purchase deduction id here and as a sale deduction id
            // below. Each hit resets itself and its twin, found through relationId, to "0" with no
            // number.
            PurchaseDeductCost deductCost = this.purchaseDeductCostService.getById(charge.getBusinessId());
            if (deductCost != null) {
                deductCost.setDeductStatus("0");
                // 删除采购对账后 清除采购和销售都清除
                deductCost.setReconciliationNumber(null);
                deductCosts.add(deductCost);
                SaleDeductCost saleDeductCost = this.saleDeductCostService.getById(deductCost.getRelationId());
                saleDeductCost.setDeductStatus("0");
                saleDeductCost.setReconciliationNumber(null);
                saleDeductCosts.add(saleDeductCost);
            }

            SaleDeductCost saleDeductCost = this.saleDeductCostService.getById(charge.getBusinessId());
            if (saleDeductCost != null) {
                saleDeductCost.setDeductStatus("0");
                saleDeductCost.setReconciliationNumber(null);
                saleDeductCosts.add(saleDeductCost);
                PurchaseDeductCost purchaseDeductCost = this.purchaseDeductCostService.getById(saleDeductCost.getRelationId());
                purchaseDeductCost.setDeductStatus("0");
                purchaseDeductCost.setReconciliationNumber(null);
                deductCosts.add(purchaseDeductCost);
            }
        }

        // All changes go out in two batch updates, one per side.
        if (!deductCosts.isEmpty()) {
            this.purchaseDeductCostService.updateBatchById(deductCosts);
        }

        if (!saleDeductCosts.isEmpty()) {
            this.saleDeductCostService.updateBatchById(saleDeductCosts);
        }
    }

    /**
     * Resets additional costs claimed by a head's stored rows, except those whose business id is
     * in existIds, using the same purchase-then-sale lookup of businessId as cancelCharges.
     */
    private void cancelAdditionalCharges(String purchaseReconciliationId, List<String> existIds) {
        List<PurchaseRecAdditionalCharges> additionalCharges = this.purchaseRecAdditionalChargesService.selectByMainId(purchaseReconciliationId);
        if (CollectionUtils.isEmpty(additionalCharges)) {
            return;
        }
        List<PurchaseAddCost> addCosts = new ArrayList<>();
        List<SaleAddCost> saleAddCosts = new ArrayList<>();
        for (PurchaseRecAdditionalCharges recAdditionalCharges : additionalCharges) {
            if (!CollectionUtils.isEmpty(existIds) && existIds.contains(recAdditionalCharges.getBusinessId())) {
                continue;
            }
            // A purchase cost hit resets itself and its sale twin to status "0" with no number.
            PurchaseAddCost addCost = this.purchaseAddCostService.getById(recAdditionalCharges.getBusinessId());
            if (addCost != null) {

                addCost.setCostStatus("0");
                addCost.setReconciliationNumber(null);
                addCosts.add(addCost);
                SaleAddCost saleAddCost = this.saleAddCostService.getById(addCost.getRelationId());
                saleAddCost.setReconciliationNumber(null);
                saleAddCost.setCostStatus("0");
                saleAddCosts.add(saleAddCost);
            }
            SaleAddCost saleAddCost = this.saleAddCostService.getById(recAdditionalCharges.getBusinessId());
            if (saleAddCost != null){
                saleAddCost.setCostStatus("0");
                saleAddCost.setReconciliationNumber(null);
                saleAddCosts.add(saleAddCost);

                PurchaseAddCost purchaseAddCost = this.purchaseAddCostService.getById(saleAddCost.getRelationId());
                purchaseAddCost.setReconciliationNumber(null);
                purchaseAddCost.setCostStatus("0");
                addCosts.add(purchaseAddCost);
            }
        }

        if (!addCosts.isEmpty()) {
            this.purchaseAddCostService.updateBatchById(addCosts);
        }

        if (!saleAddCosts.isEmpty()) {
            this.saleAddCostService.updateBatchById(saleAddCosts);
        }
    }

    /**
     * Copies purchase attachments onto the sale head as new rows owned by the sale account and
     * marked as not deleted. Each copy links back to its purchase attachment through relationId,
     * and the purchase DTOs are marked "1" as sent in memory.
     */
    private void handleSaleAttachmentDetail(SaleReconciliation saleReconciliation, List<PurchaseAttachmentDTO> attachments) {
        if (CollectionUtils.isEmpty(attachments)) {
            return;
        } else {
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

            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachments);
        }
    }

    /**
     * Copies additional charge rows onto the sale head as new rows linked through relationId.
     * busAccount takes the sale head's toElsAccount, which publish sets to the purchaser account,
     * the same value the other copies take from busAccount.
     */
    private void handleSaleRecAdditionalChargeDetail(SaleReconciliation saleReconciliation, List<PurchaseRecAdditionalCharges> purchaseRecAdditionalChargesList) {
        if (!CollectionUtils.isEmpty(purchaseRecAdditionalChargesList)) {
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

            this.saleRecAdditionalChargesService.saveBatch(saleRecAdditionalCharges);
        }
    }

    /**
     * Copies write-off rows onto the sale head as new rows. They take the sale accounts and link
     * to their purchase rows through relationId.
     */
    private void handleSaleRecPrePaymentWriteOffDetail(SaleReconciliation saleReconciliation, List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList) {
        if (!CollectionUtils.isEmpty(prePaymentWriteOffList)) {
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

            this.salePrePaymentWriteOffReconciliationService.saveBatch(salePrePaymentWriteOffList);
        }
    }

    /**
     * Copies deduction rows onto the sale head as new rows. They take the sale accounts and link
     * to their purchase rows through relationId.
     */
    private void handleSaleRecChargeDetail(SaleReconciliation saleReconciliation, List<PurchaseRecCharge> purchaseRecChargeList) {
        if (!CollectionUtils.isEmpty(purchaseRecChargeList)) {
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

            this.saleRecChargeService.saveBatch(saleRecCharges);
        }
    }

    /**
     * Copies receipt and return rows onto the sale head as new rows. They take the sale accounts
     * and link to their purchase rows through relationId.
     */
    private void handleSaleRecAcceptReturnDetail(SaleReconciliation saleReconciliation, List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList) {
        if (!CollectionUtils.isEmpty(purchaseRecAcceptReturnList)) {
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

            this.saleRecAcceptReturnService.saveBatch(saleRecAcceptReturns);
        }
    }

    /**
     * Calls the configured "getPurchaseReconciliation" interface for the current tenant with an
     * empty JSON body.
     */
    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "getPurchaseReconciliation", new JSONObject());
    }

    /**
     * Splits the comma-separated ids without trimming, so "a, b" yields "a" and " b". Heads whose
     * returnState is "1" are skipped, and each remaining head is pushed in turn.
     */
    @Override
    public void pushDataToErp(String ids) {
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseReconciliation> purchaseReconciliationList = this.listByIds(idList)
                .stream().filter(head -> !"1".equals(head.getReturnState()))
                .collect(Collectors.toList());
        for (PurchaseReconciliation reconciliation : purchaseReconciliationList) {
            pushDataToErp(reconciliation);
        }
    }

    /**
     * Sends one head as the payload of the configured "pushPurchaseReconciliation" interface for
     * the current tenant.
     */
    private void pushDataToErp(PurchaseReconciliation reconciliation) {
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "pushPurchaseReconciliation", reconciliation);
    }

}
