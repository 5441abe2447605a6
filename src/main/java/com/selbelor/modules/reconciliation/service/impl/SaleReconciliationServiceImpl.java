/*
 * Manages seller-side reconciliation statements. It extracts unreconciled receipt and return
 * voucher items, additional costs, deductions and prepayment write-offs, saves them as a statement
 * head with child rows, and marks the source records with the statement number. When rows are
 * removed or a statement is deleted, it releases those source records again. When receipt or
 * return rows are present, saves and updates split the statement by currency and tax code: the
 * submitted head keeps the first group and each further group becomes a new numbered head.
 * Publishing, confirming or refusing, and sending invoices copy the head, details, attachments and
 * invoices onto a purchase-side reconciliation whose id is the sale head's relationId, and send
 * messages to the accounts involved. It also builds invoice lines for the invoice service's
 * billing call, merging receipt and return rows that match.
 */
package com.selbelor.modules.reconciliation.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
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
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.TraceMqUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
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
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.delivery.api.service.PurchaseVoucherItemRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.finance.api.enumerate.AddCostTypeEnum;
import com.selbelor.modules.finance.api.enumerate.DeductCostTypeEnum;
import com.selbelor.modules.finance.entity.FinanceEnterpriseOutinvoice;
import com.selbelor.modules.finance.entity.PurchaseAddCost;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.SaleAddCost;
import com.selbelor.modules.finance.entity.SaleDeductCost;
import com.selbelor.modules.finance.service.FinanceEnterpriseOutinvoiceService;
import com.selbelor.modules.finance.service.PurchaseAddCostService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.finance.service.SaleAddCostService;
import com.selbelor.modules.finance.service.SaleDeductCostService;
import com.selbelor.modules.finance.service.SalePaymentApplyItemService;
import com.selbelor.modules.reconciliation.entity.PurchaseFinanceTaxCode;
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
import com.selbelor.modules.reconciliation.enumerate.CategoryEnum;
import com.selbelor.modules.reconciliation.enumerate.InvoiceConfirmStatusEnum;
import com.selbelor.modules.reconciliation.enumerate.InvoiceStatusEnum;
import com.selbelor.modules.reconciliation.enumerate.ReconcilationItemTypeEmun;
import com.selbelor.modules.reconciliation.enumerate.ReconciliationBillStatusEnum;
import com.selbelor.modules.reconciliation.enumerate.ReconciliationStatusEmun;
import com.selbelor.modules.reconciliation.enumerate.SaleStatusEmun;
import com.selbelor.modules.reconciliation.enumerate.third.NuonuoTaxFlagEnum;
import com.selbelor.modules.reconciliation.mapper.PurchaseInvoiceMapper;
import com.selbelor.modules.reconciliation.mapper.PurchasePrePaymentWriteOffReconciliationMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseRecAcceptReturnMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseRecAdditionalChargesMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseRecChargeMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseReconciliationMapper;
import com.selbelor.modules.reconciliation.mapper.SaleInvoiceMapper;
import com.selbelor.modules.reconciliation.mapper.SaleReconciliationMapper;
import com.selbelor.modules.reconciliation.rpc.PurchaseVoucherHeadLocalRpcService;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffService;
import com.selbelor.modules.reconciliation.service.PurchaseFinanceTaxCodeService;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceService;
import com.selbelor.modules.reconciliation.service.PurchasePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchaseRecAcceptReturnService;
import com.selbelor.modules.reconciliation.service.PurchaseRecAdditionalChargesService;
import com.selbelor.modules.reconciliation.service.PurchaseRecChargeService;
import com.selbelor.modules.reconciliation.service.SaleInvoiceService;
import com.selbelor.modules.reconciliation.service.SalePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.service.SaleRecAcceptReturnService;
import com.selbelor.modules.reconciliation.service.SaleRecAdditionalChargesService;
import com.selbelor.modules.reconciliation.service.SaleRecChargeService;
import com.selbelor.modules.reconciliation.service.SaleReconciliationService;
import com.selbelor.modules.reconciliation.vo.InvoiceDetailVO;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationVO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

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
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 销售对账单
 */
@Slf4j
@Service
public class SaleReconciliationServiceImpl extends BaseServiceImpl<SaleReconciliationMapper, SaleReconciliation> implements SaleReconciliationService {

    /**
     * Mapper for sale heads; inserts, updates and deletes of heads in this class mostly go through
     * it directly, while getById and updateById on this reach the same table through the inherited
     * service.
     */
    @Autowired
    private SaleReconciliationMapper saleReconciliationMapper;
    @Autowired
    private SaleRecAcceptReturnService saleRecAcceptReturnService;
    @Autowired
    private SaleRecAdditionalChargesService saleRecAdditionalChargesService;
    @Autowired
    private SaleRecChargeService saleRecChargeService;
    @Autowired
    private SaleInvoiceMapper saleInvoiceMapper;
    /**
     * The purchase-side head is looked up by the sale head's relationId in several flows, and
     * status, remarks, reject reason or invoice totals are copied onto it.
     */
    @Autowired
    private PurchaseReconciliationMapper purchaseReconciliationMapper;
    @Autowired
    private PurchaseInvoiceMapper purchaseInvoiceMapper;
    @Autowired
    private PurchaseInvoiceService purchaseInvoiceService;
    @Autowired
    private SaleAddCostService saleAddCostService;
    @Autowired
    private PurchaseAddCostService purchaseAddCostService;
    @Autowired
    private SaleDeductCostService saleDeductCostService;
    @Autowired
    private PurchaseDeductCostService purchaseDeductCostService;
    /**
     * Used both to clear mirrored purchase receipt rows in handleDetail and to count quantities
     * already reconciled on purchase rows in insertAcceptReturns.
     */
    @Autowired
    private PurchaseRecAcceptReturnMapper purchaseRecAcceptReturnMapper;
    @Autowired
    private PurchaseRecAcceptReturnService purchaseRecAcceptReturnService;

    @Autowired
    private PurchaseRecAdditionalChargesMapper purchaseRecAdditionalChargesMapper;
    @Autowired
    private PurchaseRecChargeMapper purchaseRecChargeMapper;
    @Autowired
    private PurchasePrePaymentWriteOffReconciliationMapper purchasePrePaymentWriteOffReconciliationMapper;
    @Autowired
    private PurchasePrePaymentWriteOffReconciliationService purchasePrePaymentWriteOffReconciliationService;
    /**
     * Local RPC for voucher heads, called only from handleDocumentInfo.
     */
    @Autowired
    private PurchaseVoucherHeadLocalRpcService purchaseVoucherHeadLocalRpcService;
    @Autowired
    private PurchaseRecAdditionalChargesService purchaseRecAdditionalChargesService;
    @Autowired
    private PurchaseRecChargeService purchaseRecChargeService;
    @Autowired
    private SalePrePaymentWriteOffReconciliationService salePrePaymentWriteOffReconciliationService;
    /**
     * publish calls writeOffAmountOccupyBySale and a refusal calls cancelReleaseAmountBySale on
     * this service, passing the head's relationId and both accounts.
     */
    @Autowired
    private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;
    @Autowired
    private SalePaymentApplyItemService salePaymentApplyItemService;
    @Autowired
    private SaleInvoiceService saleInvoiceService;
    @Autowired
    private FinanceEnterpriseOutinvoiceService financeEnterpriseOutinvoiceService;
    @Autowired
    private PurchaseFinanceTaxCodeService purchaseFinanceTaxCodeService;
    /**
     * Supplies the "service.address" value that handleMessage puts at the start of the statement
     * link.
     */
    @Autowired
    private StaticConfig staticConfig;

    /**
     * Creates a statement from the submitted head and detail lists. The head is numbered and given
     * defaults, then inserted so it has an id, and the detail rows are written under it with their
     * source records bound to it. A status log is keyed by the new relationId. When receipt or
     * return rows exist, the statement is then regrouped by currency and tax code. The first group
     * is rewritten onto this head and each other group is inserted as a further head.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SaleReconciliation saleReconciliation, SaleReconciliationVO vo) {
        List<SaleRecAcceptReturn> saleRecAcceptReturnList = vo.getRecAcceptReturnList();
        // This must run before the insert because it assigns the statement number, relationId and
        // default statuses. The number is requested with the incoming busAccount before
        // buildReconciliation overwrites busAccount with toElsAccount.
        buildReconciliation(saleReconciliation);
        // The insert gives the head its id, which insertData then copies into every child row as
        // headId.
        saleReconciliationMapper.insert(saleReconciliation);
        handleDocumentInfo(saleRecAcceptReturnList, saleReconciliation);
        // Every submitted line is written under the single head first. If regrouping follows,
        // insertData runs again for the first group, and its deleteDetail clears these rows before
        // it writes that group's subset.
        insertData(saleReconciliation, vo);
        SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).addStatusLog(saleReconciliation.getRelationId(), ReconciliationStatusEmun.NEW.getValue(), "saleReconciliation", "inster");
        // Without receipt or return rows there is nothing to group on. The head keeps all lines as
        // written, and saveMain does not recalculate amounts on this path.
        if (CollectionUtils.isEmpty(saleRecAcceptReturnList)) {
            return;
        }
        // 分账同供同税同币生成多张对账单
        generateReconciliation(saleReconciliation, vo);
    }

    /**
     * 预收付款核销对账单数据
     *
     * @param saleReconciliation
     * @param prePaymentWriteOffList
     */
    private void insertPrePaymentWriteOff(SaleReconciliation saleReconciliation, List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOffList) {
        // Write-off rows are numbered 1, 2, 3 in list order and stamped with the head id,
        // statement number and system fields from the head. Both busAccount and toElsAccount take
        // the head's toElsAccount. The batch save uses chunks of 2000.
        if (CollectionUtils.isEmpty(prePaymentWriteOffList)) {
            return;
        }
        int itemNumber = 1;
        for (SalePrePaymentWriteOffReconciliation prePaymentWriteOff : prePaymentWriteOffList) {
            prePaymentWriteOff.setHeadId(saleReconciliation.getId());
            SysUtil.setSysParam(prePaymentWriteOff, saleReconciliation);
            // Clearing the id makes the batch save insert fresh rows, even when the objects came
            // from a stored statement.
            prePaymentWriteOff.setId(null);
            prePaymentWriteOff.setReconciliationNumber(saleReconciliation.getReconciliationNumber());
            prePaymentWriteOff.setItemNumber(String.valueOf(itemNumber));
            prePaymentWriteOff.setBusAccount(saleReconciliation.getToElsAccount());
            prePaymentWriteOff.setToElsAccount(saleReconciliation.getToElsAccount());
            itemNumber++;
        }
        if (!CollectionUtils.isEmpty(prePaymentWriteOffList)) {
            salePrePaymentWriteOffReconciliationService.saveBatch(prePaymentWriteOffList, 2000);
        }
    }

    /**
     * Fills the defaults a new head needs: the next code from the base service, template details
     * when templateNumber resolves, the current tenant as creator, affirm status and bill status
     * NEW, send, invoiced and cancellation flags "0", both enterprise names, a fresh relationId
     * and the payment due date.
     */
    private void buildReconciliation(SaleReconciliation saleReconciliation) {
        String reconciliationNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("saleReconciliation", saleReconciliation, saleReconciliation.getBusAccount());
        saleReconciliation.setReconciliationNumber(reconciliationNumber);
        saleReconciliation.setBusAccount(saleReconciliation.getToElsAccount());
        // templateNumber is passed as the template id, and the found record then overwrites
        // templateNumber with the template's own number. When no template is found, the submitted
        // template fields stay as they are.
        TemplateHeadDTO templateHead = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getById(saleReconciliation.getTemplateNumber());
        if (templateHead != null) {
            saleReconciliation.setTemplateName(templateHead.getTemplateName());
            saleReconciliation.setTemplateNumber(templateHead.getTemplateNumber());
            saleReconciliation.setTemplateVersion(String.valueOf(templateHead.getTemplateVersion()));
            saleReconciliation.setTemplateAccount(templateHead.getElsAccount());
        }
        saleReconciliation.setCreateAccount(TenantContext.getTenant());
        saleReconciliation.setSaleRecAffirmStatus(SaleStatusEmun.NEW.getValue());
        saleReconciliation.setSaleRecSendStatus("0");
        saleReconciliation.setInvoiced("0");
        saleReconciliation.setStatus(ReconciliationBillStatusEnum.NEW.getValue());
        saleReconciliation.setCancellation("0");
        // The current tenant's enterprise name becomes supplierName and toElsAccount's name
        // becomes purchaseName, so this side is the supplier and toElsAccount is the buyer.
        ElsEnterpriseInfoDTO enterpriseInfo = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(TenantContext.getTenant());
        if (enterpriseInfo != null) {
            saleReconciliation.setSupplierName(enterpriseInfo.getName());
        }
        enterpriseInfo = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(saleReconciliation.getToElsAccount());
        if (enterpriseInfo != null) {
            saleReconciliation.setPurchaseName(enterpriseInfo.getName());
        }
        // relationId is generated before any purchase record exists. publish later inserts the
        // purchase reconciliation with this value as its id, which is how the two sides find each
        // other.
        saleReconciliation.setRelationId(IdWorker.getIdStr());
        handlePaymentExpireDate(saleReconciliation);
    }

    /**
     * 处理账期截至日期
     *
     * @param saleReconciliation
     */
    private void handlePaymentExpireDate(SaleReconciliation saleReconciliation) {
        // Nothing is set unless there is both a pay cycle and a benchmark date. payCycle must be
        // numeric text or Integer.valueOf throws NumberFormatException. For "30" the due date is
        // the benchmark date moved forward 30 days. For 0 or a negative value, paymentExpiredate
        // keeps its previous value.
        if (StrUtil.isBlank(saleReconciliation.getPayCycle()) || saleReconciliation.getPaymentBenchmarkDate() == null) {
            return;
        }
        Integer payCycle = Integer.valueOf(saleReconciliation.getPayCycle());
        if (payCycle > 0) {
            // 账期截至日期 = 基准日期 + 账期
            DateTime paymentExpireDate = DateUtil.offsetDay(saleReconciliation.getPaymentBenchmarkDate(), payCycle);
            saleReconciliation.setPaymentExpiredate(paymentExpireDate);
        }

    }

    /**
     * Saves edits to an existing statement. The stored head must be missing or still NEW or
     * PURCHASDE_REFUSED, and no selected line may be on a different statement. Lines dropped from
     * the lists are released back to their sources before the details are rewritten. The head is
     * then regrouped by currency and tax code as in saveMain.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> updateMain(SaleReconciliation saleReconciliation, SaleReconciliationVO vo) {
        SaleReconciliation dbReconciliation = this.getById(saleReconciliation.getId());
        // Any other stored status rejects the edit. A stored head that cannot be found passes this
        // check.
        if (dbReconciliation != null && !ReconciliationBillStatusEnum.PURCHASDE_REFUSED.getValue().equals(dbReconciliation.getStatus()) && !ReconciliationBillStatusEnum.NEW.getValue().equals(dbReconciliation.getStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
        // 1. 判断是否符合生成对账单的条件
        this.checkRecAcceptReturn(saleReconciliation, vo.getRecAcceptReturnList());
        this.checkRecAdditionalCharges(saleReconciliation, vo.getRecAdditionalChargesList());
        this.checkRecCharge(saleReconciliation, vo.getRecChargeList());

        List<SaleRecAcceptReturn> saleRecAcceptReturnList = vo.getRecAcceptReturnList();
        List<SaleRecAdditionalCharges> saleRecAdditionalChargesList = vo.getRecAdditionalChargesList();
        List<SaleRecCharge> saleRecChargeList = vo.getRecChargeList();
        List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffList = vo.getPrePaymentWriteOffList();
        // The due date is recomputed on every save, since payCycle or the benchmark date may have
        // changed.
        handlePaymentExpireDate(saleReconciliation);
        // An empty list means every previously linked row of that kind was removed. All of them
        // are released by passing null as existIds, and then the stored rows are deleted.
        if (CollectionUtils.isEmpty(saleRecAdditionalChargesList)) {
            this.cancelAdditionalCharges(saleReconciliation.getId(), null);
            saleRecAdditionalChargesService.deleteByMainId(saleReconciliation.getId());
        }
        if (CollectionUtils.isEmpty(saleRecChargeList)) {
            this.cancelCharges(saleReconciliation.getId(), null);
            saleRecChargeService.deleteByMainId(saleReconciliation.getId());
        }
        // Write-offs are only deleted here, because insertPrePaymentWriteOff marks no source
        // record and so there is nothing to release.
        if (CollectionUtils.isEmpty(salePrePaymentWriteOffList)) {
            salePrePaymentWriteOffReconciliationService.deleteByMainId(saleReconciliation.getId());
        }
        // With no receipt or return rows there is nothing to group. The totals are recomputed from
        // the remaining lists and saved directly, without regrouping. checkSettlementAmount can
        // still reject a zero closing amount on this path.
        if (CollectionUtils.isEmpty(saleRecAcceptReturnList)) {
            this.cancelAcceptReturns(saleReconciliation.getId(), null);
            saleRecAcceptReturnService.deleteByMainId(saleReconciliation.getId());
            // 清空数据之后重新计算金额
            calculateMoney(saleReconciliation, vo);
            checkSettlementAmount(saleReconciliation);
            saleReconciliationMapper.updateById(saleReconciliation);
            return Result.ok(I18nUtil.translate("i18n_alert_savaSuccess","保存成功"));
        }
        // 被移除的的收(退)货明细需要做还原操作
        List<String> acceptReturnIds = new ArrayList<>();
        BigDecimal amount = new BigDecimal(0);
        for (SaleRecAcceptReturn purchaseRecAcceptReturn : saleRecAcceptReturnList) {
            acceptReturnIds.add(purchaseRecAcceptReturn.getBusinessId());
            if (purchaseRecAcceptReturn.getDirectionBorrowing().equals("+")) {
                amount = amount.add(purchaseRecAcceptReturn.getTotalAmount());
            }
            if (purchaseRecAcceptReturn.getDirectionBorrowing().equals("-")) {
                amount = amount.subtract(purchaseRecAcceptReturn.getTotalAmount());
            }
        }
        // 还原已移除的数据
        this.cancelAcceptReturns(saleReconciliation.getId(), acceptReturnIds);
        // 还原附加费用数据
        List<String> addCostIds = saleRecAdditionalChargesList.stream().map(SaleRecAdditionalCharges::getBusinessId).collect(Collectors.toList());
        this.cancelAdditionalCharges(saleReconciliation.getId(), addCostIds);
        // 还原扣款数据
        List<String> deductCostIds = saleRecChargeList.stream().map(SaleRecCharge::getBusinessId).collect(Collectors.toList());
        this.cancelCharges(saleReconciliation.getId(), deductCostIds);

        // 处理收退货单据信息
        handleDocumentInfo(saleRecAcceptReturnList, saleReconciliation);
        // The head is saved here, and generateReconciliation saves it again with the recalculated
        // amounts of the first group.
        saleReconciliationMapper.updateById(saleReconciliation);
        // 分账同供同税同币生成多张对账单
        generateReconciliation(saleReconciliation, vo);
        return Result.ok(I18nUtil.translate("i18n_alert_savaSuccess","保存成功"));
    }

    /**
     * 判断选中的收(退)货明细是否符合生成对账单的条件
     * 已被其他对账单对账则提示删除
     * 不存在则继续生成对账单
     *
     * @param saleReconciliation
     */
    private void checkRecAcceptReturn(SaleReconciliation saleReconciliation, List<SaleRecAcceptReturn> recAcceptReturnList) {
        // Looks up the source voucher items for the selected voucher numbers and maps
        // "voucherNumber-itemNumber" to the statement number each item is already on. For example,
        // a row with voucher A and item 1 is found under key "A-1". If that key maps to a
        // different non-blank number while this head has a number, the save fails and reports the
        // row's 1-based position and that number.
        if (CollectionUtil.isEmpty(recAcceptReturnList)) {
            return;
        }
        Set<String> voucherNumbers = recAcceptReturnList.stream().map(SaleRecAcceptReturn::getVoucherNumber).collect(Collectors.toSet());
        // 根据凭证号查询收(退)货凭证-凭证明细
        List<PurchaseVoucherItemDTO> purchaseVoucherItems = SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).checkVoucher(voucherNumbers, saleReconciliation.getToElsAccount(), saleReconciliation.getElsAccount());
        if (CollectionUtil.isEmpty(purchaseVoucherItems)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        for (PurchaseVoucherItemDTO purchaseVoucherItem : purchaseVoucherItems) {
            map.put(purchaseVoucherItem.getVoucherNumber() + "-" + purchaseVoucherItem.getItemNumber(), purchaseVoucherItem.getReconciliationNumber());
        }
        Set<String> reconciliationNumber = purchaseVoucherItems.stream().filter(item -> !StrUtil.isBlank(item.getReconciliationNumber())).map(PurchaseVoucherItemDTO::getReconciliationNumber).collect(Collectors.toSet());
        // 只有新增或重新生成情况需要去掉当前单号，否则无法修改
        reconciliationNumber.remove(saleReconciliation.getReconciliationNumber());
        if (CollectionUtil.isEmpty(reconciliationNumber)) {
            return;
        }


        for (int i = 0; i < recAcceptReturnList.size(); i++) {
            SaleRecAcceptReturn recAcceptReturn = recAcceptReturnList.get(i);
            String number = map.get(recAcceptReturn.getVoucherNumber() + "-" + recAcceptReturn.getVoucherItemNumber());
            // A head with a blank number, as on first creation, never triggers this error.
            boolean flag = !StrUtil.isBlank(number) && !StrUtil.isBlank(saleReconciliation.getReconciliationNumber()) && !saleReconciliation.getReconciliationNumber().equals(number);
            if (flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_lYSRHTy0IqAvIet1IeVQG_6bec36ad","收退货明细 序号${0}"+" 已被其他对账单:"+" ${1} 对账，请删除", new String[]{""+(i + 1), number}));
            }
        }
    }

    /**
     * 判断选中的附加费用是否符合生成对账单的条件
     * 已被其他对账单对账则提示删除
     * 不存在则继续生成对账单
     *
     * @param saleReconciliation
     */
    private void checkRecAdditionalCharges(SaleReconciliation saleReconciliation, List<SaleRecAdditionalCharges> recAdditionalChargesList) {
        // Applies the same rule as the receipt check, keyed only by the cost number. Each line's
        // voucherNumber is matched against SaleAddCost.costNumber from checkHasReconciliation. A
        // line whose cost is on another named statement stops the save and reports its 1-based
        // position.
        if (CollectionUtil.isEmpty(recAdditionalChargesList)) {
            return;
        }
        Set<String> voucherNumbers = recAdditionalChargesList.stream().map(SaleRecAdditionalCharges::getVoucherNumber).collect(Collectors.toSet());
        // 根据费用单号查询销售方附加费用
        List<SaleAddCost> saleAddCosts = saleAddCostService.checkHasReconciliation(voucherNumbers);
        if (CollectionUtil.isEmpty(saleAddCosts)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        for (SaleAddCost saleAddCost : saleAddCosts) {
            map.put(saleAddCost.getCostNumber(), saleAddCost.getReconciliationNumber());
        }
        Set<String> reconciliationNumber = saleAddCosts.stream().filter(item -> !StrUtil.isBlank(item.getReconciliationNumber())).map(SaleAddCost::getReconciliationNumber).collect(Collectors.toSet());
        //只有新增或重新生成情况需要去掉当前单号，否则无法修改
        reconciliationNumber.remove(saleReconciliation.getReconciliationNumber());
        if (CollectionUtil.isEmpty(reconciliationNumber)) {
            return;
        }


        for (int i = 0; i < recAdditionalChargesList.size(); i++) {
            SaleRecAdditionalCharges saleRecAdditionalCharges = recAdditionalChargesList.get(i);
            String number = map.get(saleRecAdditionalCharges.getVoucherNumber());
            boolean flag = !StrUtil.isBlank(number) && !StrUtil.isBlank(saleReconciliation.getReconciliationNumber()) && !saleReconciliation.getReconciliationNumber().equals(number);
            if (flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_BuujTy0IqAvIet1IeVQG_6a3c8283","附加费用 序号${0}"+" 已被其他对账单:"+" ${1} 对账，请删除", new String[]{""+(i + 1), number}));
            }
        }
    }

    /**
     * 判断选中的扣款是否符合生成对账单的条件
     * 已被其他对账单对账则提示删除
     * 不存在则继续生成对账单
     *
     * @param saleReconciliation
     */
    private void checkRecCharge(SaleReconciliation saleReconciliation, List<SaleRecCharge> recChargeList) {
        // Deduction lines follow the same pattern, matching each line's voucherNumber to
        // SaleDeductCost.deductNumber and rejecting a line bound to another statement number.
        if (CollectionUtil.isEmpty(recChargeList)) {
            return;
        }
        Set<String> voucherNumbers = recChargeList.stream().map(SaleRecCharge::getVoucherNumber).collect(Collectors.toSet());
        // 根据扣款单号查询销售方扣款
        List<SaleDeductCost> saleDeductCosts = saleDeductCostService.checkHasReconciliation(voucherNumbers);
        if (CollectionUtil.isEmpty(saleDeductCosts)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        for (SaleDeductCost saleDeductCost : saleDeductCosts) {
            map.put(saleDeductCost.getDeductNumber(), saleDeductCost.getReconciliationNumber());
        }

        Set<String> reconciliationNumber = saleDeductCosts.stream().filter(item -> !StrUtil.isBlank(item.getReconciliationNumber())).map(SaleDeductCost::getReconciliationNumber).collect(Collectors.toSet());
        //只有新增或重新生成情况需要去掉当前单号，否则无法修改
        reconciliationNumber.remove(saleReconciliation.getReconciliationNumber());
        if (CollectionUtil.isEmpty(reconciliationNumber)) {
            return;
        }


        for (int i = 0; i < recChargeList.size(); i++) {
            SaleRecCharge saleRecCharge = recChargeList.get(i);
            String number = map.get(saleRecCharge.getVoucherNumber());
            boolean flag = !StrUtil.isBlank(number) && !StrUtil.isBlank(saleReconciliation.getReconciliationNumber()) && !saleReconciliation.getReconciliationNumber().equals(number);
            if (flag) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_VVRHTy0IqAvIet1IeVQG_b8be268b","扣款明细 序号${0}"+" 已被其他对账单:"+" ${1} 对账，请删除", new String[]{""+(i + 1), number}));
            }
        }
    }

    /**
     * Must run after calculateMoney, since closingAmount is one of its outputs. A zero closing
     * amount is rejected unless saveForZero is "1", while a negative amount passes.
     */
    private void checkSettlementAmount(SaleReconciliation saleReconciliation) {
        // 不允许保存零金额数据
        if (!"1".equals(saleReconciliation.getSaveForZero()) && BigDecimal.ZERO.compareTo(saleReconciliation.getClosingAmount()) == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_dBHfEU0xiTcIIet_be49e2d6","应付金额等于0，不允许创建对账单"));
        }
    }

    /**
     * 数据校验是否符合生成对账单的条件
     *
     * @param saleRecAcceptReturnList
     */
    private void checkData(List<SaleRecAcceptReturn> saleRecAcceptReturnList) {
        // Runs before grouping because generateReconciliation uses taxCode and currency as group
        // keys and calls equals on them. A blank value on any row stops the whole save and reports
        // that row's voucher number.
        for (SaleRecAcceptReturn item : saleRecAcceptReturnList) {
            if (StrUtil.isBlank(item.getTaxCode())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_IetbLKmWlWYWSUiWWWWWWfoLV_4ecddce1","对账单生成失败,收(退)货凭证[${0}]税码为空", new String[]{item.getVoucherNumber()}));
            }
            if (StrUtil.isBlank(item.getCurrency())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_IetbLKmWlWYWSUiWWWWWWlqLV_417f87b8","对账单生成失败,收(退)货凭证[${0}]币别为空", new String[]{item.getVoucherNumber()}));
            }
        }
    }

    private void handleDocumentInfo(List<SaleRecAcceptReturn> saleRecAcceptReturnList, SaleReconciliation
            saleReconciliation) {
        // 对账相关单据明细业务id集合
        Set<String> voucherItemIds = new HashSet<>();
        // An empty or null list returns before any remote lookup.
        if (CollectionUtils.isEmpty(saleRecAcceptReturnList)) {
            return;
        }
        // 收(退)货凭证处理
        for (SaleRecAcceptReturn saleRecAcceptReturn : saleRecAcceptReturnList) {
            if (StrUtil.isBlank(saleRecAcceptReturn.getBusinessId())) {
                continue;
            }
            voucherItemIds.add(saleRecAcceptReturn.getBusinessId());
        }

        // 通过凭证明细ID查询凭证明细集合
        List<PurchaseVoucherItemDTO> purchaseVoucherItemDTOSList = SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).selectVoucherItemListByIds(new ArrayList<>(voucherItemIds));
        if (CollectionUtils.isEmpty(purchaseVoucherItemDTOSList)) {
            return;
        }
        // Voucher heads are fetched once for each distinct headId, since several items can share
        // one head.
        Set<String> voucherHeadIds = purchaseVoucherItemDTOSList.stream().map(PurchaseVoucherItemDTO::getHeadId).collect(Collectors.toSet());
        // 查询收(退)货凭证
        List<PurchaseVoucherHeadDTO> purchaseVoucherHeadDTOList = purchaseVoucherHeadLocalRpcService.listByIds(new ArrayList<>(voucherHeadIds));
        if (CollectionUtils.isEmpty(purchaseVoucherHeadDTOList)) {
            return;
        }
    }

    // 同供同税同币生成多张对账单结算
    public void generateReconciliation(SaleReconciliation reconciliation, SaleReconciliationVO vo) {
        // Splits the statement by currency and tax code. For currencies {C1, C2} and tax codes
        // {T1, T2}, up to four groups are tried, and a group with no receipt or return row is
        // skipped. The first non-empty group is recalculated and saved onto the passed head. Each
        // later group becomes a new head copied from it, with a new number and no id or
        // relationId. Groups are visited in HashSet order, so which group keeps the original head
        // does not follow the order of the submitted rows.
        List<SaleRecAcceptReturn> acceptReturns = vo.getRecAcceptReturnList();
        List<SaleRecAdditionalCharges> additionalCharges = vo.getRecAdditionalChargesList();
        List<SaleRecCharge> charges = vo.getRecChargeList();
        List<SalePrePaymentWriteOffReconciliation> writeOffList = vo.getPrePaymentWriteOffList();
        // 1. 校验数据
        checkData(acceptReturns);
        // 2. 获取所有同供同元素的税码、币别
        Set<String> taxCodeSet = acceptReturns.stream().map(SaleRecAcceptReturn::getTaxCode).collect(Collectors.toSet());
        Set<String> currencySet = acceptReturns.stream().map(SaleRecAcceptReturn::getCurrency).collect(Collectors.toSet());
        // 3. 遍历处理
        // 是否生成新单据，true：保存新单据,false：更新原单据
        boolean flag = false;
        for (String currency : currencySet) {
            boolean writeOffFlag = false;
            for (String taxCode : taxCodeSet) {
                // The head's taxCode and currency are set before the copy below, so a new head
                // created in this iteration carries its own group's values.
                reconciliation.setTaxCode(taxCode);
                reconciliation.setCurrency(currency);
                // 获取税率
                setTaxRate(reconciliation, taxCode);
                // 对应的收退货凭证
                List<SaleRecAcceptReturn> recAcceptReturns = new ArrayList<>();
                // 对应的附加费用
                List<SaleRecAdditionalCharges> recAdditionalCharges = new ArrayList<>();
                // 对应的扣款
                List<SaleRecCharge> recCharges = new ArrayList<>();
                // 对应的预收付核销
                List<SalePrePaymentWriteOffReconciliation> writeOffs = new ArrayList<>();
                // 目前对账金额
                BigDecimal amount = new BigDecimal(0);
                // Only rows whose tax code and currency both equal the group's values belong to
                // the group. Their signed total adds "+" rows and subtracts "-" rows.
                for (SaleRecAcceptReturn acceptReturn : acceptReturns) {
                    if (!taxCode.equals(acceptReturn.getTaxCode()) || !currency.equals(acceptReturn.getCurrency())) {
                        continue;
                    }
                    recAcceptReturns.add(acceptReturn);
                    if (acceptReturn.getDirectionBorrowing().equals("+")) {
                        amount = amount.add(acceptReturn.getTotalAmount());
                    }

                    if (acceptReturn.getDirectionBorrowing().equals("-")) {
                        amount = amount.subtract(acceptReturn.getTotalAmount());
                    }
                }
                if (CollectionUtils.isEmpty(recAcceptReturns)) {
                    continue;
                }
                // Additional charges and deductions join a group only when both tax code and
                // currency match a group that has receipt rows. Lines matching no such group are
                // written under no head in this pass.
                if (!CollectionUtils.isEmpty(additionalCharges)) {
                    for (SaleRecAdditionalCharges purchaseRecAdditionalCharges : additionalCharges) {
                        if (!taxCode.equals(purchaseRecAdditionalCharges.getTaxCode()) || !currency.equals(purchaseRecAdditionalCharges.getCurrency())) {
                            continue;
                        }
                        recAdditionalCharges.add(purchaseRecAdditionalCharges);
                    }
                }
                if (!CollectionUtils.isEmpty(charges)) {
                    for (SaleRecCharge charge : charges) {
                        if (!taxCode.equals(charge.getTaxCode()) || !currency.equals(charge.getCurrency())) {
                            continue;
                        }
                        recCharges.add(charge);
                    }
                }

                // Write-offs are matched on currency alone, so every tax-code group of the same
                // currency receives the same write-off rows.
                if (!CollectionUtils.isEmpty(writeOffList)) {
                    for (SalePrePaymentWriteOffReconciliation writeOff : writeOffList) {
                        if (!currency.equals(writeOff.getCurrency())) {
                            continue;
                        }
                        writeOffs.add(writeOff);
                    }
                }
                if (!CollectionUtils.isEmpty(writeOffs) && !writeOffFlag) {
                    writeOffFlag = true;
                }

                // flag is false only for the first non-empty group; after that, every group is
                // written as a new head.
                if (flag) {
                    // 不是第一次生成则新建单据
                    SaleReconciliation saleReconciliation = new SaleReconciliation();
                    // Spring's BeanUtils copies the current head's values, including amounts from
                    // the previous group. calculateMoney then resets the delivery, charge,
                    // invoice, closing and settlement amounts for this group before the insert.
                    BeanUtils.copyProperties(reconciliation, saleReconciliation);
                    // A null id lets the insert assign a new one. A null relationId keeps this
                    // head from pointing at the original head's purchase record.
                    saleReconciliation.setId(null);
                    saleReconciliation.setRelationId(null);
                    String reconciliationNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("saleReconciliation", saleReconciliation, saleReconciliation.getBusAccount());
                    saleReconciliation.setReconciliationNumber(reconciliationNumber);
                    SaleReconciliationVO targetVo = new SaleReconciliationVO(recAcceptReturns, recAdditionalCharges, recCharges, writeOffs);
                    // 重新计算金额数据
                    calculateMoney(saleReconciliation, targetVo);
                    checkSettlementAmount(saleReconciliation);
                    saleReconciliationMapper.insert(saleReconciliation);
                    // Details are written after the insert because insertData needs the new head's
                    // id.
                    insertData(saleReconciliation, targetVo);
                    continue;
                }
                // For the first group, the existing head is recalculated and updated, and its
                // details are replaced with this group's subset.
                SaleReconciliationVO targetVo = new SaleReconciliationVO(recAcceptReturns, recAdditionalCharges, recCharges, writeOffs);
                // 重新计算金额数据
                calculateMoney(reconciliation, targetVo);
                checkSettlementAmount(reconciliation);
                saleReconciliationMapper.updateById(reconciliation);
                insertData(reconciliation, targetVo);
                // 标识已生成一次
                flag = true;
            }
        }
    }

    /**
     * Takes the rate of the first tax record returned for the head's elsAccount and the given
     * code. An empty result keeps the current rate.
     */
    private void setTaxRate(SaleReconciliation reconciliation, String taxCode) {
        // 税率已有值时才按税码重新取税率
        if (reconciliation.getTaxRate() == null) {
            return;
        }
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
     * 重新计算金额数据
     *
     * @param reconciliation
     * @param vo
     */
    public void calculateMoney(SaleReconciliation reconciliation, SaleReconciliationVO vo) {
        // Derives all head totals from the given lists. Example: a "+" receipt of 1000 and a "-"
        // return of 200 give delivery 800, and additional charges add 50. Deductions of 30
        // (account-deduction type) and 20 (ticket-deduction type) give a charge total of 50. Then
        // should-invoice = 800 + 50 − 20 = 830 and closing = 830 − 30 = 800. With write-offs of
        // 100, settlement and remaining unpaid are both 700. Deductions of any other type count
        // only toward the charge total.
        List<SaleRecAcceptReturn> acceptReturns = vo.getRecAcceptReturnList();
        List<SaleRecAdditionalCharges> additionalCharges = vo.getRecAdditionalChargesList();
        List<SaleRecCharge> charges = vo.getRecChargeList();
        List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOffList = vo.getPrePaymentWriteOffList();

        // 本次交货金额(含税)
        BigDecimal deliveryIncludeTaxAmount = new BigDecimal(0);
        if (!CollectionUtil.isEmpty(acceptReturns)) {
            for (SaleRecAcceptReturn recAcceptReturn : acceptReturns) {
                // The direction decides the sign, and a row whose direction is neither "+" nor "-"
                // adds nothing.
                if (recAcceptReturn.getDirectionBorrowing().equals("+")) {
                    deliveryIncludeTaxAmount = deliveryIncludeTaxAmount.add(recAcceptReturn.getTotalAmount());
                }

                if (recAcceptReturn.getDirectionBorrowing().equals("-")) {
                    deliveryIncludeTaxAmount = deliveryIncludeTaxAmount.subtract(recAcceptReturn.getTotalAmount());
                }
            }
        }
        reconciliation.setDeliveryIncludeTaxAmount(deliveryIncludeTaxAmount);
        // 附加费用
        BigDecimal additionalChangesAmount = new BigDecimal(0);
        if (!CollectionUtil.isEmpty(additionalCharges)) {
            for (SaleRecAdditionalCharges recAdditionalCharges : additionalCharges) {
                additionalChangesAmount = additionalChangesAmount.add(recAdditionalCharges.getTotalAmount());
            }
        }
        reconciliation.setAdditionalChangesAmount(additionalChangesAmount);
        // 扣款总额
        BigDecimal chargeTotalAmount = new BigDecimal(0);
        // 扣款金额
        BigDecimal chargeAmount = new BigDecimal(0);
        // 扣票金额
        BigDecimal buckleTicketsAmount = new BigDecimal(0);
        if (!CollectionUtil.isEmpty(charges)) {
            for (SaleRecCharge recCharge : charges) {
                chargeTotalAmount = chargeTotalAmount.add(recCharge.getTotalAmount());
                if (DeductCostTypeEnum.ACCOUNT_DEDUCTION.getValue().equals(recCharge.getDeductionType())) {
                    chargeAmount = chargeAmount.add(recCharge.getTotalAmount());
                }
                if (DeductCostTypeEnum.TICKET_DEDUCTION.getValue().equals(recCharge.getDeductionType())) {
                    buckleTicketsAmount = buckleTicketsAmount.add(recCharge.getTotalAmount());
                }
            }
        }
        reconciliation.setChargeTotalAmount(chargeTotalAmount);
        reconciliation.setChargeAmount(chargeAmount);
        reconciliation.setBuckleTicketsAmount(buckleTicketsAmount);
        // 应开票金额
        BigDecimal shouldInvoiceAmount = deliveryIncludeTaxAmount.add(additionalChangesAmount).subtract(buckleTicketsAmount);
        reconciliation.setShouldInvoiceAmount(shouldInvoiceAmount);
        // 结算金额
        BigDecimal closingAmount = shouldInvoiceAmount.subtract(chargeAmount);
        reconciliation.setClosingAmount(closingAmount);
        // 本次核销金额
        BigDecimal writtenOffAmount = BigDecimal.ZERO;
        // writtenOffAmount is set on the head only when write-offs exist. Otherwise the head keeps
        // its previous value, while settlement subtracts zero.
        if (!CollectionUtil.isEmpty(prePaymentWriteOffList)) {
            // Rows without thisWriteOffAmount are skipped. BigDecimal addition is exact, so the
            // parallel stream gives the same sum as a sequential one.
            writtenOffAmount = prePaymentWriteOffList.parallelStream().filter(item -> item.getThisWriteOffAmount() != null).map(SalePrePaymentWriteOffReconciliation::getThisWriteOffAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            reconciliation.setWrittenOffAmount(writtenOffAmount);
        }
        // 供应商待开票金额 = 结算金额 - 本次核销金额
        BigDecimal settlementAmount = closingAmount.subtract(writtenOffAmount);
        reconciliation.setSettlementAmount(settlementAmount);
        // 剩余未付金额
        reconciliation.setRemainingUnPaidAmount(settlementAmount);
    }

    /**
     * Replaces the head's child rows: deleteDetail clears every stored detail kind, including
     * invoices, before the four inserts. Each insert also binds its source records to this head's
     * statement number. When generateReconciliation passes a subset, those sources are rebound to
     * the head that receives them.
     */
    private void insertData(SaleReconciliation saleReconciliation, SaleReconciliationVO vo) {
        this.deleteDetail(saleReconciliation.getId());
        this.insertAcceptReturns(saleReconciliation, vo.getRecAcceptReturnList());
        this.insertAddCost(saleReconciliation, vo.getRecAdditionalChargesList());
        this.insertDeductCost(saleReconciliation, vo.getRecChargeList());
        this.insertPrePaymentWriteOff(saleReconciliation, vo.getPrePaymentWriteOffList());
    }

    /**
     * Releases the sources before deleting. The cancel methods read the stored detail rows to find
     * which voucher items and cost records to reset, so deleting the details first would leave
     * those sources marked as reconciled.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        this.cancelAcceptReturns(id, null);
        this.cancelAdditionalCharges(id, null);
        this.cancelCharges(id, null);
        deleteDetail(id);
        saleReconciliationMapper.deleteById(id);
    }

    /**
     * For each stored deduction row whose businessId is not in existIds (all rows when existIds is
     * null or empty), resets the SaleDeductCost to status "0" with no statement number. Its
     * PurchaseDeductCost, found through the sale record's relationId, gets the same reset. Each
     * side is batch-updated only when it has records to change.
     */
    private void cancelCharges(String id, List<String> existIds) {
        // 恢复原先扣款数据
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
     * Applies the same release to additional costs. Each stored row not in existIds has its
     * SaleAddCost and the linked PurchaseAddCost set back to cost status "0" with no statement
     * number.
     */
    private void cancelAdditionalCharges(String id, List<String> existIds) {
        // 恢复原先附加费用
        List<SaleRecAdditionalCharges> additionalCharges = saleRecAdditionalChargesService.selectByMainId(id);
        if (CollectionUtils.isEmpty(additionalCharges)) {
            return;
        }
        List<PurchaseAddCost> addCosts = new ArrayList<>();
        List<SaleAddCost> saleAddCosts = new ArrayList<>();
        for (SaleRecAdditionalCharges recAdditionalCharges : additionalCharges) {
            if (!CollectionUtils.isEmpty(existIds) && existIds.contains(recAdditionalCharges.getBusinessId())) {
                continue;
            }
            SaleAddCost saleAddCost = saleAddCostService.getById(recAdditionalCharges.getBusinessId());
            saleAddCost.setReconciliationNumber(null);
            saleAddCost.setCostStatus("0");
            saleAddCosts.add(saleAddCost);
            PurchaseAddCost addCost = purchaseAddCostService.getById(saleAddCost.getRelationId());
            addCost.setCostStatus("0");
            addCost.setReconciliationNumber(null);
            addCosts.add(addCost);
        }
        if (!addCosts.isEmpty()) {
            purchaseAddCostService.updateBatchById(addCosts);
        }

        if (!saleAddCosts.isEmpty()) {
            saleAddCostService.updateBatchById(saleAddCosts);
        }
    }

    /**
     * Releases voucher items. Each stored receipt or return row not in existIds has its voucher
     * item, fetched by businessId, marked reconciliation "0" with no statement number. All such
     * items are then updated in one remote call.
     */
    private void cancelAcceptReturns(String id, List<String> existIds) {
        // 恢复原先收退货明细
        List<SaleRecAcceptReturn> acceptReturns = saleRecAcceptReturnService.selectByMainId(id);
        if (CollectionUtils.isEmpty(acceptReturns)) {
            return;
        }
        List<PurchaseVoucherItemDTO> voucherItems = new ArrayList<>();
        for (SaleRecAcceptReturn acceptReturn : acceptReturns) {
            if (!CollectionUtils.isEmpty(existIds) && existIds.contains(acceptReturn.getBusinessId())) {
                continue;
            }
            PurchaseVoucherItemDTO voucherItem = SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).getById(acceptReturn.getBusinessId());
            voucherItem.setReconciliation("0");
            voucherItem.setReconciliationNumber(null);
            voucherItems.add(voucherItem);
        }
        if (!voucherItems.isEmpty()) {
            SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).updatePurchaseVoucherItemListById(voucherItems);
        }
    }

    /**
     * Deletes each id's child rows before its head, all within the one transaction.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        for (String id : idList) {
            deleteDetail(id);
            saleReconciliationMapper.deleteById(id);
        }
    }

    /**
     * Removes all five child row kinds for the head, including sale invoices. Callers that still
     * need the old rows, such as the cancel methods, must read them first.
     */
    private void deleteDetail(String id) {
        saleRecAcceptReturnService.deleteByMainId(id);
        saleRecAdditionalChargesService.deleteByMainId(id);
        saleRecChargeService.deleteByMainId(id);
        salePrePaymentWriteOffReconciliationService.deleteByMainId(id);
        saleInvoiceMapper.deleteByMainId(id);
    }

    /**
     * Records the decision on the statement and copies it to the purchase side. Confirming sets
     * the bill status from closingAmount: 150 gives UNINVOICE, 0 or −20 gives NOINVOICE, and null
     * leaves the status unchanged. Refusing sets SALE_REFUSED and calls cancelReleaseAmountBySale.
     * Any other operation changes no status and sends no message, but the head is still saved and
     * a log entry written.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void confirmOrRefused(SaleReconciliation saleReconciliation, String operation) {
        String opt = null;
        if ("confirm".equals(operation)) {
            saleReconciliation.setReconciliationStatus(ReconciliationStatusEmun.COMFIRMED.getValue());
            opt = "confirm";
            BigDecimal closingAmount = saleReconciliation.getClosingAmount();
            if (closingAmount != null && closingAmount.compareTo(BigDecimal.ZERO) > 0) {
                saleReconciliation.setStatus(ReconciliationBillStatusEnum.UNINVOICE.getValue());
            } else if (closingAmount != null && closingAmount.compareTo(BigDecimal.ZERO) <= 0) {
                saleReconciliation.setStatus(ReconciliationBillStatusEnum.NOINVOICE.getValue());
            }

        } else if ("refused".equals(operation)) {
            saleReconciliation.setReconciliationStatus(ReconciliationStatusEmun.REFUSED.getValue());
            saleReconciliation.setStatus(ReconciliationBillStatusEnum.SALE_REFUSED.getValue());
            // For a refusal, the log and message operation is "refund", not the incoming operation
            // name.
            opt = "refund";
            // 取消预占用金额
            elsPurchaseStatisticsWriteOffService.cancelReleaseAmountBySale(saleReconciliation.getRelationId(), saleReconciliation.getToElsAccount(), saleReconciliation.getElsAccount());
        }

        this.updateById(saleReconciliation);
        // 记录日志
        SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).addStatusLog(saleReconciliation.getRelationId(), saleReconciliation.getReconciliationStatus(), "reconciliation", opt);

        // The purchase counterpart is found by this head's relationId, which publish uses as the
        // purchase record's id. Its statuses, sale remark, reject reason and back-link are copied
        // so both sides agree.
        PurchaseReconciliation purchaseReconciliation = purchaseReconciliationMapper.selectById(saleReconciliation.getRelationId());
        if(purchaseReconciliation != null){
            purchaseReconciliation.setReconciliationStatus(saleReconciliation.getReconciliationStatus());
            purchaseReconciliation.setSaleRemark(saleReconciliation.getSaleRemark());
            purchaseReconciliation.setRelationId(saleReconciliation.getId());
            purchaseReconciliation.setStatus(saleReconciliation.getStatus());
            purchaseReconciliation.setRejectReason(saleReconciliation.getRejectReason());
            purchaseReconciliationMapper.updateById(purchaseReconciliation);
        }
        this.handleMessage(saleReconciliation,opt,purchaseReconciliation);
    }

    /**
     * Puts a detail-page link, built from the configured "service.address", into fbk18. Only when
     * there is an operation and a purchase counterpart, it sends two messages for this head: type
     * "reconciliation" to toElsAccount and type "saleReconciliation" to elsAccount.
     */
    private void handleMessage(SaleReconciliation saleReconciliation,String opt,PurchaseReconciliation purchaseReconciliation) {
        String serviceAddress = (String)staticConfig.getConfig().get("service.address");
        saleReconciliation.setFbk18(serviceAddress + "/srm/reconciliation/sale/SaleReconciliation?id=" + saleReconciliation.getId()
                + "&open=true&toInvoice=true");
        if(!StrUtil.isBlank(opt) && purchaseReconciliation != null){
            super.sendMessage(saleReconciliation.getBusAccount(), "reconciliation", opt, saleReconciliation.getId(), "reconciliationBusDataServiceImpl", Arrays.asList(saleReconciliation.getToElsAccount()));
            super.sendMessage(saleReconciliation.getBusAccount(), "saleReconciliation", opt, saleReconciliation.getId(), "reconciliationBusDataServiceImpl", Arrays.asList(saleReconciliation.getElsAccount()));
        }
    }

    /**
     * Replaces the head's invoices with the given list and totals them onto both the sale head and
     * its purchase counterpart. Each invoice gets a new id, and a code from the base service if it
     * has no number. Its status is set by operation, and missing net and tax amounts are derived
     * from the tax-inclusive amount. An empty list zeroes the totals and saves no invoices.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveInvoice(SaleReconciliation saleReconciliation, List<SaleInvoice> saleInvoiceList, String operation) {
        // 删除原明细表数据
        saleInvoiceMapper.deleteByMainId(saleReconciliation.getId());
        BigDecimal invoiceTotalAmount = BigDecimal.ZERO;
        BigDecimal notIncludeTaxAmount = BigDecimal.ZERO;
        BigDecimal taxAmount = BigDecimal.ZERO;
        for (SaleInvoice saleInvoice : saleInvoiceList) {
            saleInvoice.setId(null);
            if (StrUtil.isBlank(saleInvoice.getInvoiceNumber())) {
                saleInvoice.setInvoiceNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("invoiceNumber", saleInvoice, saleReconciliation.getToElsAccount()));
            }
            if ("save".equals(operation)) {
                // On "save", an invoice already RENTURNED keeps that status and every other
                // invoice becomes NEW. On "send", every invoice becomes UNCONFIRMED. Any other
                // operation keeps the incoming status.
                if (!InvoiceStatusEnum.RENTURNED.getValue().equals(saleInvoice.getStatus())) {
                    saleInvoice.setStatus(InvoiceStatusEnum.NEW.getValue());
                }
            } else if ("send".equals(operation)) {
                saleInvoice.setStatus(InvoiceStatusEnum.UNCONFIRMED.getValue());
            }
            if (saleInvoice.getNotIncludeTaxAmount() == null) {
                // taxRate is a percentage: rate 13 and an inclusive amount of 113 divide by 1.13,
                // giving a net amount of 100.000000 and tax of 13.000000. The rate and inclusive
                // amount are used without null checks, so both must be present when the net amount
                // is missing.
                BigDecimal tax = saleInvoice.getTaxRate().divide(new BigDecimal(100)).add(BigDecimal.ONE);
                // Rounds HALF_DOWN at six decimals, so an inclusive 100 at rate 13 gives
                // 88.4955752… rounded to 88.495575.
                saleInvoice.setNotIncludeTaxAmount(saleInvoice.getIncludeTaxAmount().divide(tax, 6, RoundingMode.HALF_DOWN));
            }
            if (saleInvoice.getTaxAmount() == null) {
                saleInvoice.setTaxAmount(saleInvoice.getIncludeTaxAmount().subtract(saleInvoice.getNotIncludeTaxAmount()));
            }
            saleInvoice.setReconciliationNumber(saleReconciliation.getReconciliationNumber());
            saleInvoice.setBusAccount(saleReconciliation.getToElsAccount());
            saleInvoice.setToElsAccount(saleReconciliation.getToElsAccount());
            saleInvoice.setHeadId(saleReconciliation.getId());
            SysUtil.setSysParam(saleInvoice, saleReconciliation);
            invoiceTotalAmount = invoiceTotalAmount.add(saleInvoice.getIncludeTaxAmount());
            notIncludeTaxAmount = notIncludeTaxAmount.add(saleInvoice.getNotIncludeTaxAmount());
            taxAmount = taxAmount.add(saleInvoice.getTaxAmount());
        }
        saleReconciliation.setTotalInvoiceAmount(invoiceTotalAmount);
        saleReconciliation.setNotIncludeTaxAmount(notIncludeTaxAmount);
        saleReconciliation.setTaxAmount(taxAmount);
        saleReconciliationMapper.updateById(saleReconciliation);

        // 更新采购方对账单
        PurchaseReconciliation purchaseReconciliation = purchaseReconciliationMapper.selectById(saleReconciliation.getRelationId());
        if(purchaseReconciliation != null){
            purchaseReconciliation.setTotalInvoiceAmount(invoiceTotalAmount);
            purchaseReconciliation.setNotIncludeTaxAmount(notIncludeTaxAmount);
            purchaseReconciliation.setTaxAmount(taxAmount);
            purchaseReconciliationMapper.updateById(purchaseReconciliation);
        }
        if (!saleInvoiceList.isEmpty()) {
            saleInvoiceService.saveBatch(saleInvoiceList);
        }

        // 保存发票附件信息
        addSaleAttachmentFromOCRInfo(saleReconciliation, saleInvoiceList);
    }

    /**
     * Submits invoices for the buyer's confirmation. When a purchase counterpart exists, its flags
     * and totals are synced and its invoices are replaced by copies of the sale invoices. All sale
     * attachments are copied to it again, and a message of type "invoice" goes to toElsAccount.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void sendInvoice(SaleReconciliation saleReconciliation, List<SaleInvoice> saleInvoiceList) {
        // 修改原销售开票数据
        saleReconciliation.setInvoiced("1");
        saleReconciliation.setPurchaseInvoiceAffirmStatus(InvoiceConfirmStatusEnum.UNCONFIRMED.getValue());
        saleReconciliation.setStatus(ReconciliationBillStatusEnum.INVOICE_UNCONFIRMED.getValue());
        //保存发票
        saveInvoice(saleReconciliation, saleInvoiceList, "send");


        //查询采购方对账单
        PurchaseReconciliation purchaseReconciliation = purchaseReconciliationMapper.selectById(saleReconciliation.getRelationId());
        //更新采购方对账单及发票数据
        if(purchaseReconciliation != null){
            purchaseReconciliation.setInvoiced("1");
            purchaseReconciliation.setRelationId(saleReconciliation.getId());
            purchaseReconciliation.setPurchaseInvoiceAffirmStatus(InvoiceConfirmStatusEnum.UNCONFIRMED.getValue());
            purchaseReconciliation.setTotalInvoiceAmount(saleReconciliation.getTotalInvoiceAmount());
            purchaseReconciliation.setSaleRemark(saleReconciliation.getSaleRemark());
            purchaseReconciliation.setStatus(saleReconciliation.getStatus());
            purchaseReconciliationMapper.updateById(purchaseReconciliation);
            //先根据主表信息删除
            purchaseInvoiceMapper.deleteByMainId(purchaseReconciliation.getId());
            // All sale attachments of the head are recreated on the purchase side. The returned
            // map, from sale attachment id to new purchase attachment id, is used to rewrite the
            // invoice image references below.
            List<SaleAttachmentDTO> saleAttachments = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(saleReconciliation.getId());
            // key:销售端的图片id,value:采购端的id,用于关联采购端发票图片id
            Map<String, String> map = handlePurchaseAttachmentDetail(purchaseReconciliation, saleAttachments);
            List<PurchaseInvoice> purchaseInvoices = new ArrayList<>();
            for (SaleInvoice saleInvoice : saleInvoiceList) {
                PurchaseInvoice purchaseInvoice = new PurchaseInvoice();
                BeanUtils.copyProperties(saleInvoice,purchaseInvoice);
                // relationId ties each purchase copy to its sale invoice. Accounts and head come
                // from the purchase reconciliation, and the id is cleared so saveBatch inserts new
                // rows.
                purchaseInvoice.setRelationId(saleInvoice.getId());
                purchaseInvoice.setElsAccount(purchaseReconciliation.getElsAccount());
                purchaseInvoice.setToElsAccount(purchaseReconciliation.getToElsAccount());
                purchaseInvoice.setHeadId(purchaseReconciliation.getId());
                purchaseInvoice.setId(null);
                purchaseInvoices.add(purchaseInvoice);
                // 同时更新采购发票图片所绑定的附件id
                String invoiceImg = purchaseInvoice.getInvoiceImg();
                if (StrUtil.isBlank(invoiceImg)) {
                    continue;
                }
                String[] image = invoiceImg.split("-");
                if (image.length > 0) {
                    String saleImageId = image[0];
                    String purchaseImageId = map.get(saleImageId);
                    if (StrUtil.isBlank(purchaseImageId)) {
                        continue;
                    }
                    String purchaseInvoiceImg = purchaseImageId + "-" + image[1];
                    purchaseInvoice.setInvoiceImg(purchaseInvoiceImg);
                }
            }
            // 发送生成单据消息给采购方
            sendMessage(saleReconciliation, purchaseReconciliation, "invoice");
            purchaseInvoiceService.saveBatch(purchaseInvoices);
        }

        // 保存发票附件信息,从OCR中解析的信息需要保存到销售附件中
        addSaleAttachmentFromOCRInfo(saleReconciliation, saleInvoiceList);
    }

    /**
     * Notifies toElsAccount with operation "publish" for the purchase reconciliation id, under the
     * business type given by the caller, such as "invoice" or "saleReconciliation".
     */
    private void sendMessage(SaleReconciliation saleReconciliation, PurchaseReconciliation purchaseReconciliation, String invoice) {
        super.sendMessage(saleReconciliation.getBusAccount(), invoice, "publish", purchaseReconciliation.getId(), "reconciliationBusDataServiceImpl", Arrays.asList(saleReconciliation.getToElsAccount()));
    }

    /**
     * 销售方提取对账单,销售方收货凭证、销售方附加费用、销售方扣款
     *
     * @param vo
     * @return
     */
    @Override
    public SaleReconciliationVO extractReconciliation(SaleReconciliationVO vo) {
        // Gathers candidate lines for a new statement into vo. Unreconciled voucher items that
        // match the filters become receipt and return rows, and deduction, additional-cost and
        // write-off candidates come from their services. Deductions and write-offs are queried
        // with a ReconciliationVO copy of vo, and additional costs with vo itself. When no voucher
        // item matches, the receipt list is set to null rather than to an empty list.
        PurchaseVoucherItemDTO purchaseVoucherItemDTO = buildPurchaseVoucherItem(vo);
        List<PurchaseVoucherItemDTO> voucherItems = SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).selectReconciliationVoucher(purchaseVoucherItemDTO);
        if (!CollectionUtils.isEmpty(voucherItems)) {
            List<SaleRecAcceptReturn> acceptReturns = getBySaleVoucherItem(vo, voucherItems);
            vo.setRecAcceptReturnList(acceptReturns);
        } else {
            vo.setRecAcceptReturnList(null);
        }
        ReconciliationVO targetVo = new ReconciliationVO();
        BeanUtils.copyProperties(vo, targetVo);
        List<SaleRecCharge> charges = saleDeductCostService.getBySaleDeductCost(targetVo);
        vo.setRecChargeList(charges);
        List<SaleRecAdditionalCharges> additionalCharges = saleAddCostService.getBySaleAddCost(vo);
        vo.setRecAdditionalChargesList(additionalCharges);
        List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOff = salePaymentApplyItemService.getSalePrePaymentWriteOffReconciliations(targetVo);
        vo.setPrePaymentWriteOffList(prePaymentWriteOff);

        return vo;
    }

    /**
     * Voucher items are queried with the accounts swapped: the DTO's elsAccount is vo's
     * toElsAccount, and its toElsAccount is vo's elsAccount. Voucher status "0" limits the query
     * to unreconciled items, and tax code and currency filter only when given.
     */
    private PurchaseVoucherItemDTO buildPurchaseVoucherItem(SaleReconciliationVO vo) {
        PurchaseVoucherItemDTO purchaseVoucherItemDTO = new PurchaseVoucherItemDTO();
        purchaseVoucherItemDTO.setElsAccount(vo.getToElsAccount());
        purchaseVoucherItemDTO.setToElsAccount(vo.getElsAccount());
        purchaseVoucherItemDTO.setCompany(vo.getCompany());
        purchaseVoucherItemDTO.setBeginDate(vo.getBeginDate());
        purchaseVoucherItemDTO.setEndDate(vo.getEndDate());
        // 查询没有对账的收退货
        purchaseVoucherItemDTO.setVoucherStatus("0");
        if (StrUtil.isNotBlank(vo.getTaxCode())) {
            purchaseVoucherItemDTO.setTaxCode(vo.getTaxCode());
        }
        if (StrUtil.isNotBlank(vo.getCurrency())) {
            purchaseVoucherItemDTO.setCurrency(vo.getCurrency());
        }
        return purchaseVoucherItemDTO;
    }

    /**
     * Turns each voucher item into an unsaved receipt or return row: matching properties are
     * copied, then the fields whose names differ are mapped. Example: price 120 per priceUnit 10,
     * quantity 5 and exchange rate 1 give a total of 12.000000 × 5 = 60. With 2 already
     * reconciled, 3 remain, and this time's amount by price is 12 × 3 = 36. businessId keeps the
     * voucher item id, which the later checks and releases rely on.
     */
    public List<SaleRecAcceptReturn> getBySaleVoucherItem(SaleReconciliationVO vo, List<PurchaseVoucherItemDTO> voucherItems) {
        List<SaleRecAcceptReturn> acceptReturns = new ArrayList<>();
        for (PurchaseVoucherItemDTO purchaseVoucherItem : voucherItems) {
            SaleRecAcceptReturn acceptReturn = new SaleRecAcceptReturn();
            BeanUtils.copyProperties(purchaseVoucherItem, acceptReturn);
            if (StrUtil.isNotBlank(purchaseVoucherItem.getPriceUnit())) {
                // priceUnit arrives as text. A blank value means per 1 unit, and non-numeric text
                // throws NumberFormatException.
                acceptReturn.setPriceUnit(Integer.parseInt(purchaseVoucherItem.getPriceUnit()));
            } else {
                acceptReturn.setPriceUnit(1);
            }
            BigDecimal exchangeRate = vo.getExchangeRate();
            // A missing exchange rate counts as 1, which leaves the totals unscaled.
            if (exchangeRate == null) {
                exchangeRate = BigDecimal.ONE;
            }
            // 类型 收(退)货明细
            acceptReturn.setItemType(ReconcilationItemTypeEmun.RECEIVING_REFUND.getValue());
            acceptReturn.setVoucherItemNumber(purchaseVoucherItem.getItemNumber());
            acceptReturn.setVoucherTime(purchaseVoucherItem.getVoucherDate());
            acceptReturn.setMobileType(purchaseVoucherItem.getMoveType());
            acceptReturn.setDirectionBorrowing(purchaseVoucherItem.getLoanDirection());
            acceptReturn.setPurchaseFactory(purchaseVoucherItem.getFactory());
            acceptReturn.setStorageLocation(purchaseVoucherItem.getStorageLocation());
            acceptReturn.setStorageLocationName(purchaseVoucherItem.getStorageLocationName());
            // 单位
            acceptReturn.setUnitQuantity(purchaseVoucherItem.getQuantityUnit());
            // 含税单价
            acceptReturn.setPrice(purchaseVoucherItem.getPrice());
            // 不含税单价
            acceptReturn.setNoTaxUnitPrice(purchaseVoucherItem.getNetPrice());
            acceptReturn.setTaxRate(StrUtil.isNotBlank(purchaseVoucherItem.getTaxRate()) ? new BigDecimal(purchaseVoucherItem.getTaxRate()) : null);
            // 含税金额
            if (purchaseVoucherItem.getPrice() != null && purchaseVoucherItem.getVoucherQuantity() != null) {
                // The price is divided by priceUnit at six decimals, HALF_UP, before it is
                // multiplied by quantity and exchange rate.
                acceptReturn.setTotalAmount(purchaseVoucherItem.getPrice().divide(BigDecimal.valueOf(acceptReturn.getPriceUnit()), 6, RoundingMode.HALF_UP).multiply(purchaseVoucherItem.getVoucherQuantity()).multiply(exchangeRate));
            }
            // 不含税金额
            if (purchaseVoucherItem.getNetPrice() != null && purchaseVoucherItem.getVoucherQuantity() != null) {
                acceptReturn.setTotalNonTaxAmount(purchaseVoucherItem.getNetPrice().divide(BigDecimal.valueOf(acceptReturn.getPriceUnit()), 6, RoundingMode.HALF_UP).multiply(purchaseVoucherItem.getVoucherQuantity()).multiply(exchangeRate));
            }
            // 可对账数量
            acceptReturn.setCanReconciliationQuantity(purchaseVoucherItem.getVoucherQuantity().subtract(purchaseVoucherItem.getReconciliationQuantity()));
            // 本次对账数量
            acceptReturn.setThisReconciliationQuantity(acceptReturn.getCanReconciliationQuantity());
            // 本次对账金额(按含税单价)
            BigDecimal thisReconciliationNetAmount = purchaseVoucherItem.getPrice().divide(BigDecimal.valueOf(acceptReturn.getPriceUnit()), 8, RoundingMode.HALF_UP).multiply(acceptReturn.getThisReconciliationQuantity());
            acceptReturn.setThisReconciliationNetAmount(thisReconciliationNetAmount);
            // 本次对账金额(按不含税单价)
            BigDecimal thisReconciliationTaxAmount = purchaseVoucherItem.getNetPrice().divide(BigDecimal.valueOf(acceptReturn.getPriceUnit()), 8, RoundingMode.HALF_UP).multiply(acceptReturn.getThisReconciliationQuantity());
            acceptReturn.setThisReconciliationTaxAmount(thisReconciliationTaxAmount);
            acceptReturn.setBusinessId(purchaseVoucherItem.getId());
            // The id is cleared so the row is inserted as new when the statement is saved.
            acceptReturn.setId(null);
            acceptReturns.add(acceptReturn);
        }
        return acceptReturns;
    }

    /**
     * Sends the statement to the buyer. It rejects a head already waiting for purchaser
     * confirmation and rechecks the lines through the detail services, then calls
     * writeOffAmountOccupyBySale. The head is marked UNCONFIRMED, sent and PURCHASDE_UNCONFIRMED,
     * saved through updateMain and logged. Finally the purchase reconciliation is created or
     * updated with its details and attachments, and the buyer is messaged.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> publish(SaleReconciliation saleReconciliation, SaleReconciliationVO vo) {
        SaleReconciliation dbReconciliation = this.getById(saleReconciliation.getId());
        if (dbReconciliation != null && ReconciliationBillStatusEnum.PURCHASDE_UNCONFIRMED.getValue().equals(dbReconciliation.getStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41","当前状态不可发布，请刷新单据状态"));
        }
        //通过收退货凭证来 判断:收退货凭证-->提交状态为保存不允许发布，收退货凭证明细-->该明细已被其他对账单对账
        saleRecAcceptReturnService.checkAcceptReturn(vo);
        saleRecAdditionalChargesService.checkAdditional(vo);
        saleRecChargeService.checkReconcilationedCharge(vo);

        ReconciliationVO targetVo = new ReconciliationVO();
        // A ReconciliationVO copy of the head is what the write-off service receives along with
        // the listed write-offs; a refusal later goes through cancelReleaseAmountBySale.
        BeanUtils.copyProperties(saleReconciliation, targetVo);
        elsPurchaseStatisticsWriteOffService.writeOffAmountOccupyBySale(targetVo, vo.getPrePaymentWriteOffList());

        boolean flag = false;
        // A head whose saleRecAffirmStatus is REFUSED and that already has a relationId is treated
        // as a re-publish, so the existing purchase record is updated instead of inserted.
        if (SaleStatusEmun.REFUSED.getValue().equals(saleReconciliation.getSaleRecAffirmStatus()) && StrUtil.isNotBlank(saleReconciliation.getRelationId())) {
            flag = true;
        }
        // 更新销售方确认状态为待确认,状态为对账单：采购方未确认
        saleReconciliation.setSaleRecAffirmStatus(SaleStatusEmun.UNCONFIRMED.getValue());
        saleReconciliation.setSaleRecSendStatus("1");
        saleReconciliation.setStatus(ReconciliationBillStatusEnum.PURCHASDE_UNCONFIRMED.getValue());
        // updateMain reads the stored status, which still holds the value from before this
        // publish, so its NEW or PURCHASDE_REFUSED rule applies. It also regroups the lines and
        // saves the new statuses.
        this.updateMain(saleReconciliation, vo);
        // 记录日志
        SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).addStatusLog(saleReconciliation.getRelationId(), saleReconciliation.getReconciliationStatus(), "saleReconciliation", "publish");
        String id = saleReconciliation.getRelationId();
        PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
        // The purchase copy takes all head values with the accounts swapped. Its relationId points
        // back at this head, and its id is set to this head's relationId in both branches.
        BeanUtils.copyProperties(saleReconciliation, purchaseReconciliation);
        purchaseReconciliation.setElsAccount(saleReconciliation.getToElsAccount());
        purchaseReconciliation.setToElsAccount(saleReconciliation.getElsAccount());
        purchaseReconciliation.setRelationId(saleReconciliation.getId());
        purchaseReconciliation.setStatus(saleReconciliation.getStatus());
        if (flag) {
            //更新采购方对账单
            purchaseReconciliation.setId(id);
            purchaseReconciliation.setReconciliationStatus(saleReconciliation.getReconciliationStatus());
            purchaseReconciliation.setStatus(saleReconciliation.getStatus());
            purchaseReconciliationMapper.updateById(purchaseReconciliation);
            this.handleDetail(purchaseReconciliation,vo);
        } else {
            // 修改id保保持双方id一致,同时保存采购方对账单数据以及文件信息
            purchaseReconciliation.setId(id);
            purchaseReconciliationMapper.insert(purchaseReconciliation);
            this.handleDetail(purchaseReconciliation,vo);

            saleReconciliation.setRelationId(purchaseReconciliation.getId());
        }
        sendMessage(saleReconciliation,purchaseReconciliation,"saleReconciliation");

        // 存证
        TraceMqUtil.sendMsg(purchaseReconciliation.getElsAccount(), "recon", purchaseReconciliation.getId());
        return Result.ok(I18nUtil.translate("i18n_alert_hxLRW_c95760c0","发布成功！"));
    }

    /**
     * 通过邮件，确认或拒绝对账单
     *
     * @param id
     * @param operation
     */
    @Override
    public void emailConfirmOrRefuesd(String id, String operation) {
        // Loads the head by id and applies confirmOrRefused with the given operation; an unknown
        // id does nothing.
        LambdaQueryWrapper<SaleReconciliation> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(SaleReconciliation::getId, id);
        SaleReconciliation saleReconciliation = getOne(lambdaQueryWrapper);
        if(saleReconciliation != null){
            confirmOrRefused(saleReconciliation, operation);
        }
    }

    /**
     * Rebuilds the invoiceOCR attachments of a statement. With invoices present, the head's
     * existing invoiceOCR sale attachments are deleted. The purchase counterpart's invoiceOCR
     * attachments are deleted whenever the counterpart exists. Each invoiceOCR attachment that an
     * invoice image points to (the part of invoiceImg before the first dash) and that belongs to
     * another head is then copied onto this head. When a purchase head exists, it receives a copy
     * as well.
     */
    @SrmTransaction
    public void addSaleAttachmentFromOCRInfo(SaleReconciliation reconciliation, List<SaleInvoice> saleInvoiceList) {
        List<SaleAttachmentDTO> allAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(reconciliation.getId());
        if (CollUtil.isNotEmpty(saleInvoiceList)) {
            // Only invoiceOCR attachments are collected, so other attachments on the head are
            // untouched.
            List<String> allAttachmentIds = allAttachmentDTOList.stream().filter(x -> ("invoiceOCR").equals(x.getBusinessType())).map(m -> m.getId()).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(allAttachmentIds)) {
                // 删除掉发票之前所有ocr相关的图片或文件
                SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByBatchId(allAttachmentIds);
            }
        }
        PurchaseReconciliation purchaseReconciliation = purchaseReconciliationMapper.selectById(reconciliation.getRelationId());
        // 删除采购方附件
        if(purchaseReconciliation != null){
            // 删除采购方相同附件信息
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOList =  SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(purchaseReconciliation.getId());
            List<String> attachmentIds = purchaseAttachmentDTOList.stream().filter(x -> ("invoiceOCR").equals(x.getBusinessType())).map(m -> m.getId()).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(attachmentIds)) {
                // 删除掉发票之前所有ocr相关的图片或文件
                SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByBatchId(attachmentIds);
            }
        }

        if (CollUtil.isNotEmpty(saleInvoiceList)) {
            List<String> attachmentIds = saleInvoiceList.stream().filter(p -> StrUtil.isNotBlank(p.getInvoiceImg())).map(p->p.getInvoiceImg().split("-")[0]).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(attachmentIds)) {
                List<SaleAttachmentDTO> attachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).listSaleFiles(attachmentIds);
                if (CollUtil.isNotEmpty(attachmentDTOList)) {
                    // 筛选出需要新增的来自OCR发票的附件
                    List<SaleAttachmentDTO> addAttachmentDTOList = attachmentDTOList.stream().filter(a -> !a.getHeadId().equals(reconciliation.getId())
                            && ("invoiceOCR").equals(a.getBusinessType())).collect(Collectors.toList());
                    if (CollUtil.isNotEmpty(addAttachmentDTOList)) {
                        addAttachmentDTOList.forEach(x -> {
                            // Clearing the id makes insertBatchSomeColumn create new records and
                            // leaves the originals on their own heads. headId and relationId both
                            // point at this statement, and the owner becomes the current tenant.
                            x.setId(null);
                            x.setHeadId(reconciliation.getId());
                            x.setRelationId(reconciliation.getId());
                            x.setElsAccount(TenantContext.getTenant());
                            x.setSourceNumber(reconciliation.getReconciliationNumber());
                        });
                        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(addAttachmentDTOList);

                        // 新增采购方附件记录
                        if(purchaseReconciliation != null){
                            // The purchase copies take the purchase account, head and statement
                            // number, and their relationId points at the sale statement.
                            List<PurchaseAttachmentDTO> attachmentList = SysUtil.copyProperties(addAttachmentDTOList, PurchaseAttachmentDTO.class);
                            attachmentList.forEach(x->{
                                x.setId(null);
                                x.setElsAccount(purchaseReconciliation.getElsAccount());
                                x.setHeadId(purchaseReconciliation.getId());
                                x.setRelationId(reconciliation.getId());
                                x.setSourceNumber(purchaseReconciliation.getReconciliationNumber());
                            });
                            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(attachmentList);

                        }
                    }
                }

            }
        }


    }
    /**
     * Builds message parameters addressed to toElsAccount. The recipient is the sub-account named
     * by the part of purchasePrincipal before the first underscore, so "u1_Name" looks up "u1".
     * The params are the head converted to a JSON map, plus that account's real name as userName.
     */
    private MsgParamsVO parameterAssemble(SaleReconciliation reconciliation) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccount(reconciliation.getToElsAccount(), reconciliation.getPurchasePrincipal().split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(reconciliation.getToElsAccount(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(JSONObject.toJSON(reconciliation).toString());
        paramMap.put("userName", subAccount.getRealname());
        msgParamsVO.setParams(paramMap);
        return msgParamsVO;
    }

    /**
     * Makes the purchase copy's details match the submitted lists. All four detail kinds and its
     * attachments are deleted by head id, then each non-empty list is copied across. Deleting
     * first means a re-publish does not leave rows from an earlier send.
     */
    private void handleDetail(PurchaseReconciliation purchaseReconciliation,SaleReconciliationVO vo){
        List<SaleRecAcceptReturn> saleRecAcceptReturnList = vo.getRecAcceptReturnList();
        List<SaleRecAdditionalCharges> saleRecAdditionalChargesList = vo.getRecAdditionalChargesList();
        List<SaleRecCharge> saleRecChargeList = vo.getRecChargeList();
        List<SaleAttachmentDTO> attachments = vo.getAttachments();
        List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffList = vo.getPrePaymentWriteOffList();
        // 先删除原先明细数据,再保存本次数据
        purchaseRecAcceptReturnMapper.deleteByMainId(purchaseReconciliation.getId());
        purchaseRecChargeMapper.deleteByMainId(purchaseReconciliation.getId());
        purchaseRecAdditionalChargesMapper.deleteByMainId(purchaseReconciliation.getId());
        purchasePrePaymentWriteOffReconciliationMapper.deleteByMainId(purchaseReconciliation.getId());
        // 删除对应附件
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(purchaseReconciliation.getId());

        // 与采购方保持信息一致
        this.handlePurchaseRecAcceptReturnDetail(purchaseReconciliation, saleRecAcceptReturnList);
        this.handlePurchaseRecChargeDetail(purchaseReconciliation, saleRecChargeList);
        this.handlePurchaseRecAdditionalChargeDetail(purchaseReconciliation, saleRecAdditionalChargesList);
        this.handlePurchaseRecPrePaymentWriteOffDetail(purchaseReconciliation, salePrePaymentWriteOffList);
        this.handlePurchaseAttachmentDetail(purchaseReconciliation, attachments);
    }

    /**
     * Copies sale attachments to the purchase head. Each copy gets a fresh IdWorker id first, so
     * the two records can point at each other: the sale relationId is the purchase id, and the
     * purchase relationId is the sale id. Each sale attachment is marked sendStatus "1" and
     * updated one at a time. The purchase head's attachments are then deleted and the copies
     * inserted in one batch. An empty list returns an empty map and leaves existing purchase
     * attachments alone.
     */
    private Map<String, String> handlePurchaseAttachmentDetail(PurchaseReconciliation purchaseReconciliation, List<SaleAttachmentDTO> attachments) {
        Map<String,String> map = new HashMap<>();
        if (CollectionUtils.isEmpty(attachments)) {
            return map;
        }
        List<PurchaseAttachmentDTO> purchaseAttachments = new ArrayList<>();
        for (SaleAttachmentDTO saleAttachment : attachments) {
            saleAttachment.setSendStatus("1");
            PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();
            BeanUtils.copyProperties(saleAttachment, purchaseAttachment);
            purchaseAttachment.setId(IdWorker.getIdStr());
            saleAttachment.setRelationId(purchaseAttachment.getId());
            purchaseAttachment.setElsAccount(purchaseReconciliation.getElsAccount());
            purchaseAttachment.setHeadId(purchaseReconciliation.getId());
            purchaseAttachment.setRelationId(saleAttachment.getId());
            purchaseAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
            purchaseAttachments.add(purchaseAttachment);
            // 更新销售方附件
            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).updateById(saleAttachment);

            map.put(saleAttachment.getId(),purchaseAttachment.getId());
        }
        //保存采购方附件
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(purchaseReconciliation.getId());
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachments);
        return map;
    }

    /**
     * Copies each sale additional-charge row to a purchase row with the purchase accounts and
     * head. The id is cleared, and relationId is set to the sale row's id.
     */
    private void handlePurchaseRecAdditionalChargeDetail(PurchaseReconciliation purchaseReconciliation, List<SaleRecAdditionalCharges> saleRecAdditionalChargesList) {
        if (CollectionUtils.isEmpty(saleRecAdditionalChargesList)) {
            return;
        }
        List<PurchaseRecAdditionalCharges> purchaseRecAdditionalCharges = new ArrayList<>();
        for (SaleRecAdditionalCharges saleRecAdditionalCharges : saleRecAdditionalChargesList) {
            PurchaseRecAdditionalCharges purchaseRecAdditionalCharge = new PurchaseRecAdditionalCharges();
            BeanUtils.copyProperties(saleRecAdditionalCharges, purchaseRecAdditionalCharge);
            purchaseRecAdditionalCharge.setId(null);
            purchaseRecAdditionalCharge.setElsAccount(purchaseReconciliation.getElsAccount());
            purchaseRecAdditionalCharge.setToElsAccount(purchaseReconciliation.getToElsAccount());
            purchaseRecAdditionalCharge.setHeadId(purchaseReconciliation.getId());
            purchaseRecAdditionalCharge.setRelationId(saleRecAdditionalCharges.getId());
            purchaseRecAdditionalCharges.add(purchaseRecAdditionalCharge);
        }
        purchaseRecAdditionalChargesService.saveBatch(purchaseRecAdditionalCharges);

    }

    /**
     * Deduction rows are copied the same way, with each purchase row linked back to its sale row
     * through relationId.
     */
    private void handlePurchaseRecChargeDetail(PurchaseReconciliation purchaseReconciliation, List<SaleRecCharge> saleRecChargeList) {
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
        purchaseRecChargeService.saveBatch(purchaseRecCharges);

    }

    /**
     * Write-off rows are copied the same way, taking the purchase accounts and head and keeping
     * the sale row's id as relationId.
     */
    private void handlePurchaseRecPrePaymentWriteOffDetail(PurchaseReconciliation purchaseReconciliation, List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffList) {
        if (CollectionUtils.isEmpty(salePrePaymentWriteOffList)) {
            return;
        }
        List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffList = new ArrayList<>();
        for (SalePrePaymentWriteOffReconciliation prePaymentWriteOff : salePrePaymentWriteOffList) {
            PurchasePrePaymentWriteOffReconciliation writeOff = new PurchasePrePaymentWriteOffReconciliation();
            BeanUtils.copyProperties(prePaymentWriteOff, writeOff);
            writeOff.setId(null);
            writeOff.setElsAccount(purchaseReconciliation.getElsAccount());
            writeOff.setToElsAccount(purchaseReconciliation.getToElsAccount());
            writeOff.setHeadId(purchaseReconciliation.getId());
            writeOff.setRelationId(prePaymentWriteOff.getId());
            purchasePrePaymentWriteOffList.add(writeOff);
        }
        purchasePrePaymentWriteOffReconciliationService.saveBatch(purchasePrePaymentWriteOffList);
    }

    /**
     * Receipt and return rows are copied the same way, so the purchase statement lists the same
     * voucher items as the sale one.
     */
    private void handlePurchaseRecAcceptReturnDetail(PurchaseReconciliation purchaseReconciliation, List<SaleRecAcceptReturn> saleRecAcceptReturnList) {
        if (CollectionUtils.isEmpty(saleRecAcceptReturnList)) {
            return;
        }
        List<PurchaseRecAcceptReturn> purcahseRecAcceptReturns = new ArrayList<>();
        for (SaleRecAcceptReturn saleRecAcceptReturn : saleRecAcceptReturnList) {
            PurchaseRecAcceptReturn purchaseRecAcceptReturn = new PurchaseRecAcceptReturn();
            BeanUtils.copyProperties(saleRecAcceptReturn, purchaseRecAcceptReturn);
            purchaseRecAcceptReturn.setId(null);
            purchaseRecAcceptReturn.setElsAccount(purchaseReconciliation.getElsAccount());
            purchaseRecAcceptReturn.setToElsAccount(purchaseReconciliation.getToElsAccount());
            purchaseRecAcceptReturn.setHeadId(purchaseReconciliation.getId());
            purchaseRecAcceptReturn.setRelationId(saleRecAcceptReturn.getId());
            purcahseRecAcceptReturns.add(purchaseRecAcceptReturn);
        }
        purchaseRecAcceptReturnService.saveBatch(purcahseRecAcceptReturns);
    }

    /**
     * Inserts deduction rows under the head, numbered from 1, and binds each source. The
     * SaleDeductCost found by businessId, and its PurchaseDeductCost found through the sale
     * record's relationId, both get status "1" and this statement's number. cancelCharges reverses
     * this by setting both back to "0".
     */
    private void insertDeductCost(SaleReconciliation saleReconciliation, List<SaleRecCharge> saleRecChargeList) {
        if (CollectionUtils.isEmpty(saleRecChargeList)) {
            return;
        }
        int itemNumber = 1;
        List<PurchaseDeductCost> deductCosts = new ArrayList<>();
        List<SaleDeductCost> saleDeductCosts = new ArrayList<>();
        for (SaleRecCharge entity : saleRecChargeList) {
            entity.setHeadId(saleReconciliation.getId());
            SysUtil.setSysParam(entity, saleReconciliation);
            entity.setId(null);
            entity.setReconciliationNumber(saleReconciliation.getReconciliationNumber());
            entity.setItemNumber(String.valueOf(itemNumber));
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
        if (!CollectionUtils.isEmpty(saleRecChargeList)) {
            // Rows are inserted in batches of 2000, and the source records follow in two batch
            // updates.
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
     * Binds additional costs the same way: cost status "1" and the statement number go on both the
     * sale and the purchase cost records, and cancelAdditionalCharges reverses this. Rows are
     * saved in batches of 200.
     */
    private void insertAddCost(SaleReconciliation saleReconciliation, List<SaleRecAdditionalCharges> saleRecAdditionalChargesList) {
        if (CollectionUtils.isEmpty(saleRecAdditionalChargesList)) {
            return;
        }
        int itemNumber = 1;
        List<PurchaseAddCost> addCosts = new ArrayList<>();
        List<SaleAddCost> saleAddCosts = new ArrayList<>();
        for (SaleRecAdditionalCharges entity : saleRecAdditionalChargesList) {
            entity.setHeadId(saleReconciliation.getId());
            SysUtil.setSysParam(entity, saleReconciliation);
            entity.setId(null);
            entity.setReconciliationNumber(saleReconciliation.getReconciliationNumber());
            entity.setItemNumber(String.valueOf(itemNumber));
            entity.setBusAccount(saleReconciliation.getBusAccount());
            SaleAddCost saleAddCost = saleAddCostService.getById(entity.getBusinessId());
            saleAddCost.setReconciliationNumber(saleReconciliation.getReconciliationNumber());
            saleAddCost.setCostStatus("1");
            saleAddCosts.add(saleAddCost);
            PurchaseAddCost addCost = purchaseAddCostService.getById(saleAddCost.getRelationId());
            addCost.setReconciliationNumber(saleReconciliation.getReconciliationNumber());
            addCost.setCostStatus("1");
            addCosts.add(addCost);
            itemNumber++;
        }
        if (!CollectionUtils.isEmpty(saleRecAdditionalChargesList)) {
            saleRecAdditionalChargesService.saveBatch(saleRecAdditionalChargesList, 200);

        }
        if (!addCosts.isEmpty()) {
            purchaseAddCostService.updateBatchById(addCosts);
        }
        if (!saleAddCosts.isEmpty()) {
            saleAddCostService.updateBatchById(saleAddCosts);
        }
    }

    /**
     * Inserts receipt and return rows and marks each source voucher item reconciliation "1", with
     * this statement's number, an updated reconciled quantity and a post date. Every item gets the
     * same timestamp, and all items are updated in one remote call at the end.
     */
    private void insertAcceptReturns(SaleReconciliation saleReconciliation, List<SaleRecAcceptReturn> saleRecAcceptReturnList) {
        if (CollectionUtils.isEmpty(saleRecAcceptReturnList)) {
            return;
        }
        int itemNumber = 1;
        List<PurchaseVoucherItemDTO> voucherItems = new ArrayList<>();
        Date date = new Date();
        for (SaleRecAcceptReturn entity : saleRecAcceptReturnList) {
            entity.setHeadId(saleReconciliation.getId());
            SysUtil.setSysParam(entity, saleReconciliation);
            entity.setId(null);
            entity.setReconciliationNumber(saleReconciliation.getReconciliationNumber());
            entity.setItemNumber(String.valueOf(itemNumber));
            entity.setBusAccount(saleReconciliation.getBusAccount());
            BigDecimal totalAmount = entity.getTotalAmount();
            BigDecimal totalNonTaxAmount = entity.getTotalNonTaxAmount();
            // The tax amount is filled only when both totals exist: 113 inclusive and 100
            // exclusive give 13.
            if (totalAmount != null && totalNonTaxAmount != null) {
                BigDecimal taxAmount = totalAmount.subtract(totalNonTaxAmount);
                entity.setTaxAmount(taxAmount);
            }
            // The ids to exclude are every non-cancelled purchase reconciliation plus this head.
            // This query runs once for each row.
            List<String> headIdList = purchaseReconciliationMapper.selectList(new LambdaQueryWrapper<PurchaseReconciliation>().ne(PurchaseReconciliation::getReconciliationStatus, ReconciliationStatusEmun.CANCELLED.getValue())).stream().map(ParentEntity::getId).collect(Collectors.toList());
            headIdList.add(saleReconciliation.getId());
            // Sums purchase rows for the same voucher item whose head is outside that list, and
            // all sale rows for the item. deleteDetail in insertData has already removed this
            // head's previous rows, so the sale sum does not include them. Example: 2 on such
            // purchase rows, 3 on other sale rows and 5 this time give 2 + 3 + 5 = 10, stored on
            // both the row and the voucher item.
            List<PurchaseRecAcceptReturn> purchaseList = purchaseRecAcceptReturnMapper.selectList(new LambdaQueryWrapper<PurchaseRecAcceptReturn>().eq(PurchaseRecAcceptReturn::getBusinessId, entity.getBusinessId()).notIn(PurchaseRecAcceptReturn::getHeadId, headIdList));
            List<SaleRecAcceptReturn> saleList = saleRecAcceptReturnService.list(new LambdaQueryWrapper<SaleRecAcceptReturn>().eq(SaleRecAcceptReturn::getBusinessId, entity.getBusinessId()));
            BigDecimal purchaseQuantity = purchaseList.stream().map(PurchaseRecAcceptReturn::getThisReconciliationQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal saleQuantity = saleList.stream().map(SaleRecAcceptReturn::getThisReconciliationQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal reconciliationQuantity = purchaseQuantity.add(saleQuantity);
            entity.setReconciliationQuantity(reconciliationQuantity.add(entity.getThisReconciliationQuantity()));
            PurchaseVoucherItemDTO voucherItem = SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).getById(entity.getBusinessId());
            voucherItem.setReconciliation("1");
            voucherItem.setReconciliationNumber(saleReconciliation.getReconciliationNumber());
            voucherItem.setPostDate(date);
            // 已对账数量 = 采购方已对账数量 + 销售方已对账数量 + 本次对账数量
            voucherItem.setReconciliationQuantity(reconciliationQuantity.add(entity.getThisReconciliationQuantity()));
            voucherItems.add(voucherItem);
            itemNumber++;
        }
        // Rows are saved only after the loop has prepared every row and voucher item, and the
        // voucher items are updated after the rows.
        if (!saleRecAcceptReturnList.isEmpty()) {
            saleRecAcceptReturnService.saveBatch(saleRecAcceptReturnList, 2000);
        }
        if (!voucherItems.isEmpty()) {
            SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).updatePurchaseVoucherItemListById(voucherItems);
        }
    }

    /**
     * Builds invoice lines from the statement and passes them, with the first sale and first
     * purchase invoicing profile, to the invoice service. Receipt and return lines are added
     * first. The deduction service then returns the list to continue with, and additional-cost
     * lines are appended to that list. If either profile list is empty, an error result is
     * returned before any line is built.
     */
    @Override
    public Result<?> billing(SaleReconciliationVO vo) {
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
        // 开票明细
        this.billingRecAcceptReturn(vo.getRecAcceptReturnList(), details);
        List<InvoiceDetailVO> invoiceDetailList = saleRecChargeService.billingRecCharge(vo.getRecChargeList(), details);
        this.billingRecAdditionalCharges(vo.getRecAdditionalChargesList(), invoiceDetailList);
        // This SaleInvoice only carries accounts, head id and statement number for the invoice
        // service. Both busAccount and toElsAccount are vo's toElsAccount.
        SaleInvoice saleInvoice = new SaleInvoice();
        saleInvoice.setElsAccount(vo.getElsAccount());
        saleInvoice.setBusAccount(vo.getToElsAccount());
        saleInvoice.setToElsAccount(vo.getToElsAccount());
        saleInvoice.setHeadId(vo.getId());
        saleInvoice.setReconciliationNumber(vo.getReconciliationNumber());
        return saleInvoiceService.billing(invoiceDetailList, saleOutinvoice, purchaseOutinvoice, saleInvoice);
    }

    /**
     * Adds one line per additional cost, with quantity 1 and a fixed unit text. The tax-exclusive
     * amount is both the price and the excluded amount, and tax = total − exclusive. Example:
     * total 106 and exclusive 100 at rate 6 give price "100", tax "6" and rate "0.06". The goods
     * name is the cost type enum's description.
     */
    private void billingRecAdditionalCharges(List<SaleRecAdditionalCharges> saleRecAdditionalChargesList, List<InvoiceDetailVO> details) {
        if (CollectionUtils.isEmpty(saleRecAdditionalChargesList)) {
            return;
        }
        // 取出本次附加费用的费用类型
        Set<String> costTypes = saleRecAdditionalChargesList.stream().filter(charge -> !StrUtil.isBlank(charge.getCostType())).map(SaleRecAdditionalCharges::getCostType).collect(Collectors.toSet());

        // The tax classification lookup uses the first line's busAccount for every line.
        String busAccount = "";
        Optional<SaleRecAdditionalCharges> chargeOptional = saleRecAdditionalChargesList.stream().findFirst();
        if (chargeOptional.isPresent()) {
            SaleRecAdditionalCharges charges = chargeOptional.get();
            busAccount = charges.getBusAccount();
        }
        // 销售端请求采购开票分类的税收分类表
        List<PurchaseFinanceTaxCode> purchaseFinanceTaxCodeList = purchaseFinanceTaxCodeService.listFeeBySale(costTypes, busAccount, CategoryEnum.FEE.getValue());
        Map<String, String> map = new HashMap<>();
        if (!CollectionUtils.isEmpty(purchaseFinanceTaxCodeList)) {
            // 商品名称 -> 税收分类编码
            for (PurchaseFinanceTaxCode financeTaxCode : purchaseFinanceTaxCodeList) {
                map.put(financeTaxCode.getGoodsAndServicesNames(), financeTaxCode.getTaxCategoryCode());
            }
        }
        for (SaleRecAdditionalCharges additionalCharges : saleRecAdditionalChargesList) {
            InvoiceDetailVO detail = new InvoiceDetailVO();
            if (!StrUtil.isBlank(additionalCharges.getCostType())) {
                // 开票分类转换商品名称
                String goodsName = AddCostTypeEnum.parse(additionalCharges.getCostType()).getDesc();
                detail.setGoodsName(goodsName);
            }
            BigDecimal taxRate = additionalCharges.getTaxRate();
            if (taxRate != null) {
                detail.setTaxRate("" + taxRate.divide(new BigDecimal("100")));
            }
            BigDecimal totalAmount = additionalCharges.getTotalAmount();
            BigDecimal totalNonTaxAmount = additionalCharges.getTotalNonTaxAmount();
            if (totalNonTaxAmount != null) {
                detail.setTaxExcludedAmount("" + totalNonTaxAmount);
                detail.setPrice("" + totalNonTaxAmount);
                if (totalAmount != null) {
                    BigDecimal taxAmount = totalAmount.subtract(totalNonTaxAmount);
                    detail.setTax("" + taxAmount);
                }
            }
            // The map is keyed by goodsAndServicesNames and looked up with the line's cost type;
            // when nothing matches, goodsCode stays unset.
            String categoryCode = map.get(additionalCharges.getCostType());
            if (!StrUtil.isBlank(categoryCode)) {
                detail.setGoodsCode(categoryCode);
            }
            detail.setNum("" + BigDecimal.ONE);
            detail.setUnit("次");
            detail.setWithTaxFlag(NuonuoTaxFlagEnum.TAX_NOT_INCLUDED.getValue());
            details.add(detail);
        }
    }

    /**
     * Turns receipt and return rows into invoice lines, merging rows that share material number,
     * tax rate, material spec and price into one line. Example: a "+" row of 10 units totalling
     * 1130 and a "-" row of 2 units totalling 226 with the same key become one line of 8 units
     * totalling 904. Rows missing any key part become separate lines at once, and merged lines are
     * added after all the single ones.
     */
    private void billingRecAcceptReturn(List<SaleRecAcceptReturn> saleRecAcceptReturnList, List<InvoiceDetailVO> details) {
        if (CollectionUtils.isEmpty(saleRecAcceptReturnList)) {
            return;
        }
        Map<String, String> dictMap = new HashMap<>();
        Optional<SaleRecAcceptReturn> acceptReturnOptional = saleRecAcceptReturnList.stream().findFirst();
        String busAccount = "";
        if (acceptReturnOptional.isPresent()) {
            SaleRecAcceptReturn saleRecAcceptReturn = acceptReturnOptional.get();
            busAccount = saleRecAcceptReturn.getBusAccount();
        }

        // Unit codes are translated through the "unitCode" dictionary of the first row's
        // busAccount.
        List<DictDTO> dictList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("unitCode", busAccount);
        // 把商品单位的字典内容转换为map
        for (DictDTO dict : dictList) {
            dictMap.put(dict.getValue(), dict.getText());
        }
        // 查询物料对应的税收分类编码
        Set<String> materialNumbers = saleRecAcceptReturnList.stream().map(SaleRecAcceptReturn::getMaterialNumber).collect(Collectors.toSet());
        // Tax classification codes are fetched once for all distinct material numbers.
        Map<String, String> materialNumberToCategoryCodeMap = purchaseFinanceTaxCodeService.handleTaxCategoryCode(new HashMap<>(), new ArrayList<>(materialNumbers), busAccount);
        // 冲减返利抛单，如果物料号，税率，物料描述和单价相同，且现在处理的是本次凭证借贷方向明细为-，数量和总金额应该相减
        Map<String, SaleRecAcceptReturn> purchaseRecAcceptReturnMap = new HashMap<>();

        for (SaleRecAcceptReturn saleRecAcceptReturn : saleRecAcceptReturnList) {
            InvoiceDetailVO detail = new InvoiceDetailVO();
            String materialNumber = saleRecAcceptReturn.getMaterialNumber();
            BigDecimal totalAmount = saleRecAcceptReturn.getTotalAmount();
            BigDecimal taxRate = saleRecAcceptReturn.getTaxRate();
            String materialSpec = saleRecAcceptReturn.getMaterialSpec();
            BigDecimal price = saleRecAcceptReturn.getPrice();
            boolean flag = !StrUtil.isBlank(materialNumber) && taxRate != null && !StrUtil.isBlank(materialSpec) && price != null;
            if (flag) {
                // The key is built from the values' text, so rows merge only when all four parts
                // print the same.
                String key = materialNumber + "-" + taxRate + "-" + materialSpec + "-" + price;
                SaleRecAcceptReturn acceptReturn = purchaseRecAcceptReturnMap.get(key);
                if (acceptReturn == null) {
                    // When the first row for a key is a return, only its quantity is negated; its
                    // amounts keep their stored sign.
                    if (!StrUtil.isBlank(saleRecAcceptReturn.getDirectionBorrowing()) && "-".equals(saleRecAcceptReturn.getDirectionBorrowing()) && saleRecAcceptReturn.getVoucherQuantity() != null) {
                        BigDecimal temp = saleRecAcceptReturn.getVoucherQuantity().negate();
                        saleRecAcceptReturn.setVoucherQuantity(temp);
                    }
                    purchaseRecAcceptReturnMap.put(key, saleRecAcceptReturn);
                } else {
                    if (!StrUtil.isBlank(saleRecAcceptReturn.getDirectionBorrowing())) {
                        if (saleRecAcceptReturn.getVoucherQuantity() != null) {
                            BigDecimal voucherQuantity = saleRecAcceptReturn.getVoucherQuantity();
                            BigDecimal mapQuantity = acceptReturn.getVoucherQuantity() == null ? BigDecimal.ZERO : acceptReturn.getVoucherQuantity();
                            if ("+".equals(saleRecAcceptReturn.getDirectionBorrowing())) {
                                mapQuantity = mapQuantity.add(voucherQuantity);
                            } else if ("-".equals(saleRecAcceptReturn.getDirectionBorrowing())) {
                                mapQuantity = mapQuantity.subtract(voucherQuantity);
                            }
                            acceptReturn.setVoucherQuantity(mapQuantity);
                        }
                        if (saleRecAcceptReturn.getTaxAmount() != null) {
                            BigDecimal taxAmount = saleRecAcceptReturn.getTaxAmount();
                            BigDecimal mapTaxAmount = acceptReturn.getTaxAmount() == null ? BigDecimal.ZERO : acceptReturn.getTaxAmount();
                            if ("+".equals(saleRecAcceptReturn.getDirectionBorrowing())) {
                                mapTaxAmount = mapTaxAmount.add(taxAmount);
                            } else if ("-".equals(saleRecAcceptReturn.getDirectionBorrowing())) {
                                mapTaxAmount = mapTaxAmount.subtract(taxAmount);
                            }
                            acceptReturn.setTaxAmount(mapTaxAmount);
                        }
                        if (saleRecAcceptReturn.getTotalAmount() != null) {
                            BigDecimal mapTotalAmount = acceptReturn.getTotalAmount() == null ? BigDecimal.ZERO : acceptReturn.getTotalAmount();
                            if ("+".equals(saleRecAcceptReturn.getDirectionBorrowing())) {
                                mapTotalAmount = mapTotalAmount.add(totalAmount);
                            } else if ("-".equals(saleRecAcceptReturn.getDirectionBorrowing())) {
                                mapTotalAmount = mapTotalAmount.subtract(totalAmount);
                            }
                            acceptReturn.setTotalAmount(mapTotalAmount);
                        }
                        if (saleRecAcceptReturn.getTotalNonTaxAmount() != null) {
                            BigDecimal totalNonTaxAmount = saleRecAcceptReturn.getTotalNonTaxAmount();
                            BigDecimal mapTotalNonTaxAmount = acceptReturn.getTotalNonTaxAmount() == null ? BigDecimal.ZERO : acceptReturn.getTotalNonTaxAmount();
                            if ("+".equals(saleRecAcceptReturn.getDirectionBorrowing())) {
                                mapTotalNonTaxAmount = mapTotalNonTaxAmount.add(totalNonTaxAmount);
                            } else if ("-".equals(saleRecAcceptReturn.getDirectionBorrowing())) {
                                mapTotalNonTaxAmount = mapTotalNonTaxAmount.subtract(totalNonTaxAmount);
                            }
                            acceptReturn.setTotalNonTaxAmount(mapTotalNonTaxAmount);
                        }
                    }
                }
            } else {
                this.handleInvoiceDetail(dictMap, materialNumberToCategoryCodeMap, saleRecAcceptReturn, detail);
                this.handleAmountInfo(details, saleRecAcceptReturn, detail, totalAmount, taxRate);
            }
        }

        for (SaleRecAcceptReturn saleRecAcceptReturn : purchaseRecAcceptReturnMap.values()) {
            InvoiceDetailVO detail = new InvoiceDetailVO();
            this.handleInvoiceDetail(dictMap, materialNumberToCategoryCodeMap, saleRecAcceptReturn, detail);
            this.handleAmountInfo(details, saleRecAcceptReturn, detail, saleRecAcceptReturn.getTotalAmount(), saleRecAcceptReturn.getTaxRate());
        }
    }

    /**
     * Fills the amount side of a line and appends it to details. Rate 13 becomes "0.13"; tax,
     * exclusive and inclusive amounts are set only when present; and the quantity is the row's
     * voucherQuantity as text.
     */
    private void handleAmountInfo(List<InvoiceDetailVO> details, SaleRecAcceptReturn saleRecAcceptReturn, InvoiceDetailVO detail, BigDecimal totalAmount, BigDecimal taxRate) {
        if (taxRate != null) {
            detail.setTaxRate("" + taxRate.divide(new BigDecimal("100")));
        }

        BigDecimal taxAmount = saleRecAcceptReturn.getTaxAmount();
        if (taxAmount != null) {
            detail.setTax("" + taxAmount);
        }
        BigDecimal totalNonTaxAmount = saleRecAcceptReturn.getTotalNonTaxAmount();
        if (totalNonTaxAmount != null) {
            // 不含税金额
            detail.setTaxExcludedAmount("" + totalNonTaxAmount);
        }
        // 含税金额
        if (totalAmount != null) {
            detail.setTaxIncludedAmount("" + totalAmount);
        }
        detail.setNum("" + saleRecAcceptReturn.getVoucherQuantity());
        detail.setWithTaxFlag(NuonuoTaxFlagEnum.TAX_NOT_INCLUDED.getValue());
        details.add(detail);
    }

    /**
     * Fills name, spec, net unit price, unit and goods code from the first voucher item returned
     * for the row's voucher number. The query uses the row's busAccount as elsAccount and the
     * row's elsAccount as toElsAccount. When nothing is returned, the line keeps only the amounts
     * set afterwards. A unit code without dictionary text leaves the unit empty.
     */
    private void handleInvoiceDetail(Map<String, String> dictMap, Map<String, String> materialNumberToCategoryCodeMap, SaleRecAcceptReturn saleRecAcceptReturn, InvoiceDetailVO detail) {
        PurchaseVoucherItemDTO dto = new PurchaseVoucherItemDTO();
        dto.setVoucherNumber(saleRecAcceptReturn.getVoucherNumber());
        dto.setElsAccount(saleRecAcceptReturn.getBusAccount());
        dto.setToElsAccount(saleRecAcceptReturn.getElsAccount());
        List<PurchaseVoucherItemDTO> voucherItem = SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).selectInvoiceVoucher(dto);
        if (CollectionUtils.isEmpty(voucherItem)) {
            return;
        }
        Optional<PurchaseVoucherItemDTO> voucherItemOptional = voucherItem.stream().findFirst();
        if (!voucherItemOptional.isPresent()) {
            return;
        }
        PurchaseVoucherItemDTO voucherItemDTO = voucherItemOptional.get();
        // 商品名称
        detail.setGoodsName(voucherItemDTO.getMaterialName());
        // 规格型号
        detail.setSpecType(voucherItemDTO.getMaterialSpec());
        // 单价
        detail.setPrice("" + voucherItemDTO.getNetPrice());
        // 单位
        String purchaseUnit = voucherItemDTO.getPurchaseUnit();
        if (!StrUtil.isBlank(purchaseUnit) && !StrUtil.isBlank(dictMap.get(purchaseUnit))) {
            String union = dictMap.get(purchaseUnit);
            detail.setUnit(union);
        }
        String categoryCode = materialNumberToCategoryCodeMap.get(voucherItemDTO.getMaterialNumber());
        if (!StrUtil.isBlank(categoryCode)) {
            detail.setGoodsCode(categoryCode);
        }
    }

    /**
     * Returns the stored detail lists of the head with the given id, plus the invoicing profiles
     * used for billing; an unknown id returns an empty VO. Purchase profiles are those with
     * bus_type "purchase" for the accounts from the supplier master-data service. Sale profiles
     * are those with bus_type "sale" for the current tenant.
     */
    @Override
    public SaleReconciliationVO queryReconciliationItemList(SaleReconciliation saleReconciliation, String id) {
        SaleReconciliationVO saleReconciliationVO = new SaleReconciliationVO();
        LambdaQueryWrapper<SaleReconciliation> reconciliationLambdaQueryWrapper = new LambdaQueryWrapper<>();
        reconciliationLambdaQueryWrapper.eq(SaleReconciliation::getId, id);
        SaleReconciliation saleReconciliations = getOne(reconciliationLambdaQueryWrapper);
        if (saleReconciliations == null) {
            return saleReconciliationVO;
        }
        // 查询对账单明细及开票信息
        List<SaleRecAcceptReturn> saleRecAcceptReturnList = saleRecAcceptReturnService.selectByMainId(id);
        List<SaleRecAdditionalCharges> saleRecAdditionalChargesList = saleRecAdditionalChargesService.selectByMainId(id);
        List<SaleRecCharge> saleRecChargeList = saleRecChargeService.selectByMainId(id);
        List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffList = salePrePaymentWriteOffReconciliationService.selectByMainId(id);
        QueryWrapper<FinanceEnterpriseOutinvoice> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("els_account", SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class).getSupplierElsAccount(""));
        queryWrapper.eq("bus_type", "purchase");
        List<FinanceEnterpriseOutinvoice> purchaseOutinvoiceList = financeEnterpriseOutinvoiceService.list(queryWrapper);
        // A fresh wrapper is needed because the first one still carries the purchase conditions.
        queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("bus_type", "sale");
        List<FinanceEnterpriseOutinvoice> saleOutinvoiceList = financeEnterpriseOutinvoiceService.list(queryWrapper);

        saleReconciliationVO.setRecAcceptReturnList(saleRecAcceptReturnList);
        saleReconciliationVO.setRecChargeList(saleRecChargeList);
        saleReconciliationVO.setRecAdditionalChargesList(saleRecAdditionalChargesList);
        saleReconciliationVO.setPrePaymentWriteOffList(salePrePaymentWriteOffList);
        saleReconciliationVO.setPurchaseOutinvoiceList(purchaseOutinvoiceList);
        saleReconciliationVO.setSaleOutinvoiceList(saleOutinvoiceList);
        return saleReconciliationVO;
    }

    /**
     * Returns the head as JSON with dictionary codes translated, by copying it into a
     * SaleReconciliationVO and passing that to the DictTranslateService bean. It returns null when
     * no head has this id.
     */
    @Override
    public JSONObject getDataById(String id) {
        SaleReconciliation saleReconciliation = this.getById(id);
        if (saleReconciliation == null) {
            return null;
        }
        SaleReconciliationVO headVO = BeanUtil.copyProperties(saleReconciliation, SaleReconciliationVO.class);
        return ((DictTranslateService) SpringContextUtils.getBean(DictTranslateService.class)).parseJson(headVO, new DictTranslateAspectParam());
    }

    /**
     * Deletes the heads whose relationId is in the set, through the mapper.
     */
    @Override
    public void deleteByRelationIds(Set<String> ids) {
        saleReconciliationMapper.deleteByRelationIds(ids);
    }
}
