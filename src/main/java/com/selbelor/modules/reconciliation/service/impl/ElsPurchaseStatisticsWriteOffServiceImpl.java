/*
 * Keeps one prepayment statistics row per source document, holding its paid, applied, written-off
 * and unwritten amounts, plus one record row per occupied amount. Occupying loads rows by
 * source_id, adds each line's amount to the applied amount, and saves rows and records. It then
 * checks lines against the stored unwritten amount, recomputes unwritten amounts and saves again.
 * Releasing finds an unreleased record of the same amount, marks it used, subtracts the amount and
 * recomputes. Sale-side lines carry sale payment item ids, which are turned into purchase item ids
 * through each item's relation id before lookup. Other methods copy stored amounts onto lines
 * without saving.
 */
package com.selbelor.modules.reconciliation.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyWriteOff;
import com.selbelor.modules.finance.entity.SalePaymentApplyItem;
import com.selbelor.modules.finance.enumerate.WriteOffStatusEnum;
import com.selbelor.modules.finance.enumerate.WriteOffTypeEnum;
import com.selbelor.modules.finance.mapper.SalePaymentApplyItemMapper;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsWriteOff;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsWriteOffRecord;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.SalePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.mapper.ElsPurchaseStatisticsWriteOffMapper;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffRecordService;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffService;
import com.selbelor.modules.reconciliation.service.PurchasePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.service.SalePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Service bean whose baseMapper, list, saveOrUpdateBatch and updateBatchById come from
 * BaseServiceImpl over the statistics table; every statistics-row lookup here filters on
 * source_id.
 */
@Service
@Slf4j
public class ElsPurchaseStatisticsWriteOffServiceImpl extends BaseServiceImpl<ElsPurchaseStatisticsWriteOffMapper, ElsPurchaseStatisticsWriteOff> implements ElsPurchaseStatisticsWriteOffService {

    /**
     * Supplies the purchase prepayment reconciliation lines to release, found either by head id or
     * by the sale-side head id and account pair.
     */
    @Autowired
    private PurchasePrePaymentWriteOffReconciliationService purchasePrePaymentWriteOffReconciliationService;

    /**
     * Supplies sale-side prepayment reconciliation lines by their head id, for release.
     */
    @Autowired
    private SalePrePaymentWriteOffReconciliationService salePrePaymentWriteOffReconciliationService;

    /**
     * Reads and writes the record rows that tie each occupied amount to a statistics row through
     * head_id and source_id; a record's used flag marks it as released.
     */
    @Autowired
    private ElsPurchaseStatisticsWriteOffRecordService elsPurchaseStatisticsWriteOffRecordService;

    /**
     * Turns sale payment item ids into purchase payment item ids through each sale item's relation
     * id.
     */
    @Autowired
    private SalePaymentApplyItemMapper salePaymentApplyItemMapper;

    /**
     * Inserts the row as given; applied and unwritten amounts are not derived here, unlike on the
     * occupy paths.
     */
    @Override
    public void saveelsPurchaseStatisticsWriteOff(ElsPurchaseStatisticsWriteOff elsPurchaseStatisticsWriteOff) {
        baseMapper.insert(elsPurchaseStatisticsWriteOff);
    }

    /**
     * Updates by id with the fields as given, without recomputing the unwritten amount.
     */
    @Override
    public void updateelsPurchaseStatisticsWriteOff(ElsPurchaseStatisticsWriteOff elsPurchaseStatisticsWriteOff) {
        baseMapper.updateById(elsPurchaseStatisticsWriteOff);
    }

    /**
     * Deletes only the statistics row; record rows whose head_id points to it are left in place.
     */
    @Override
    public void delelsPurchaseStatisticsWriteOff(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * Deletes each row whose id is in the list, leaving their record rows in place.
     */
    @Override
    public void delBatchelsPurchaseStatisticsWriteOff(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Releases every amount occupied by the purchase reconciliation with this head id; a blank id
     * or a head with no lines does nothing.
     */
    @Override
    public void cancelReleaseAmountByPurchase(String id) {
        if (StrUtil.isBlank(id)) {
            return;
        }
        List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffList = purchasePrePaymentWriteOffReconciliationService.selectByMainId(id);
        if (CollectionUtils.isEmpty(purchasePrePaymentWriteOffList)) {
            return;
        }
        cancelReleaseAmount(purchasePrePaymentWriteOffList);
    }

    /**
     * Releases amounts occupied from payment applications, the counterpart of the payment-list
     * writeOffAmountOccupy. A line changes its row only when the row exists and an unreleased
     * record of the same amount is found. Such a line lowers the row's applied amount and raises
     * its unwritten amount. All changed rows are then saved in one batch update.
     */
    @Override
    public void releaseWriteOffAmount(List<PurchasePaymentApplyWriteOff> paymentWriteOffList) {
        //获取预付对账统计记录 <businessId, 预付对账统计>
        Map<String, ElsPurchaseStatisticsWriteOff> map = getStatisticsWriteOffMapFromPayment(paymentWriteOffList);
        //待更新的列表
        List<ElsPurchaseStatisticsWriteOff> elsPurchaseStatisticsWriteOffList = new ArrayList<>();
        for (PurchasePaymentApplyWriteOff paymentWriteOff : paymentWriteOffList) {
            // A null line amount counts as zero, so it can only match a record whose amount is
            // zero with the same scale.
            BigDecimal thisWriteOffAmount = paymentWriteOff.getThisWriteOffAmount() == null ? BigDecimal.ZERO : paymentWriteOff.getThisWriteOffAmount();
            String businessId = paymentWriteOff.getBusinessId();
            ElsPurchaseStatisticsWriteOff writeOff = map.get(businessId);
            //找不到对应的预付对账统计时跳过
            if (writeOff == null) {
                continue;
            }

            //释放对账统计表对账记录中间表
            boolean recordResult = handleElsPurchaseStatisticsWriteOffRecord(thisWriteOffAmount, businessId, writeOff);
            // A true result means no unreleased record matched this amount, so the row's amounts
            // stay as they are and the row is not queued for saving.
            if (recordResult) {
                continue;
            }

            //扣减申请金额
            BigDecimal applyAmount = writeOff.getSourceApplyAmount() == null ? BigDecimal.ZERO : writeOff.getSourceApplyAmount();
            // Example: pay 1000, written off 200 and applied 500; releasing 300 gives applied 200
            // and unwritten 1000 - 200 - 200 = 600.
            applyAmount = applyAmount.subtract(thisWriteOffAmount);
            writeOff.setSourceApplyAmount(applyAmount);
            //已核销
            BigDecimal sourceWrittenOffAmount = writeOff.getSourceWrittenOffAmount() == null ? BigDecimal.ZERO : writeOff.getSourceWrittenOffAmount();
            //付款
            BigDecimal sourcePayAmount = writeOff.getSourcePayAmount() == null ? BigDecimal.ZERO : writeOff.getSourcePayAmount();
            //未核销金额 = 付款金额 - 已核销金额 - 申请金额
            BigDecimal sourceUnWrittenOffAmount = sourcePayAmount.subtract(sourceWrittenOffAmount).subtract(applyAmount);
            writeOff.setSourceUnWrittenOffAmount(sourceUnWrittenOffAmount);
            //待更新的列表
            elsPurchaseStatisticsWriteOffList.add(writeOff);
        }
        //更新预付对账统计表
        if(!CollectionUtils.isEmpty(elsPurchaseStatisticsWriteOffList)) {
            // Several lines on one source share the same map object, so it can appear more than
            // once in the list, carrying every subtraction.
            this.updateBatchById(elsPurchaseStatisticsWriteOffList);
        }
    }

    /**
     * Releases purchase reconciliation lines found from the sale side by purchase head id and the
     * two account values, through the shared cancelReleaseAmount loop.
     */
    @Override
    public void cancelReleaseAmountBySale(String purchaseHeadId, String elsAccount, String toElsAccount) {
        //查询预付对账单item
        List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffList = purchasePrePaymentWriteOffReconciliationService.selectFromSale(purchaseHeadId, elsAccount, toElsAccount);
        cancelReleaseAmount(purchasePrePaymentWriteOffList);
    }

    /**
     * Releases amounts occupied by a sale reconciliation. Its lines carry sale payment item ids,
     * which are first mapped to purchase item ids. After that it follows the same steps as
     * releaseWriteOffAmount: match a record, subtract, recompute, and batch-update.
     */
    @Override
    public void cancelReleaseAmountFromSale(String saleHeadId) {
        //待更新的列表
        List<ElsPurchaseStatisticsWriteOff> elsPurchaseStatisticsWriteOffList = new ArrayList<>();
        //查询销售预付对账单关联记录
        List<SalePrePaymentWriteOffReconciliation> writeOffReconciliationList = salePrePaymentWriteOffReconciliationService.selectByMainId(saleHeadId);
        // Keys are sale item ids and values are purchase item ids; only the values are used to
        // load rows, because rows are stored against purchase ids.
        Map<String, String> purchaseSaleIdsMap = getPurchaseIdMapFromSale(writeOffReconciliationList);
        Set<String> businessIdSet = new HashSet<>(purchaseSaleIdsMap.values());
        //获取预付对账统计记录 <businessId, 预付对账统计>
        Map<String, ElsPurchaseStatisticsWriteOff> map = getStatisticsWriteOffMapFromSale(businessIdSet);
        for (SalePrePaymentWriteOffReconciliation prePaymentWriteOff : writeOffReconciliationList) {
            BigDecimal thisWriteOffAmount = prePaymentWriteOff.getThisWriteOffAmount() == null ? BigDecimal.ZERO : prePaymentWriteOff.getThisWriteOffAmount();
            // A sale item with no relation entry yields a blank id, and the line is skipped.
            String businessId = purchaseSaleIdsMap.get(prePaymentWriteOff.getBusinessId());
            if (StrUtil.isBlank(businessId)) {
                continue;
            }
            ElsPurchaseStatisticsWriteOff writeOff = map.get(businessId);
            //找不到对应的预付对账统计时跳过
            if (writeOff == null) {
                continue;
            }

            //释放对账统计表对账记录中间表
            boolean recordResult = handleElsPurchaseStatisticsWriteOffRecord(thisWriteOffAmount, businessId, writeOff);
            // No unreleased record with this exact amount: the line is skipped without changing
            // the row.
            if (recordResult) {
                continue;
            }

            //扣减申请金额
            BigDecimal applyAmount = writeOff.getSourceApplyAmount() == null ? BigDecimal.ZERO : writeOff.getSourceApplyAmount();
            // Example: applied 700 and releasing 700 brings applied to 0, so unwritten returns to
            // pay minus written off.
            applyAmount = applyAmount.subtract(thisWriteOffAmount);
            writeOff.setSourceApplyAmount(applyAmount);
            //已核销
            BigDecimal sourceWrittenOffAmount = writeOff.getSourceWrittenOffAmount() == null ? BigDecimal.ZERO : writeOff.getSourceWrittenOffAmount();
            //付款
            BigDecimal sourcePayAmount = writeOff.getSourcePayAmount() == null ? BigDecimal.ZERO : writeOff.getSourcePayAmount();
            //未核销金额 = 付款金额 - 已核销金额 - 申请金额
            BigDecimal sourceUnWrittenOffAmount = sourcePayAmount.subtract(sourceWrittenOffAmount).subtract(applyAmount);
            writeOff.setSourceUnWrittenOffAmount(sourceUnWrittenOffAmount);
            //待更新的列表
            elsPurchaseStatisticsWriteOffList.add(writeOff);
        }
        //更新预付对账统计表
        if(!CollectionUtils.isEmpty(elsPurchaseStatisticsWriteOffList)) {
            // Only rows that had a record released are updated.
            this.updateBatchById(elsPurchaseStatisticsWriteOffList);
        }
    }

    /**
     * Marks one unreleased record of the given amount, under this row and source, as used. It
     * returns true when no such record exists, meaning nothing was released. It returns false when
     * a record was marked, so callers subtract only on false.
     */
    private boolean handleElsPurchaseStatisticsWriteOffRecord(BigDecimal thisWriteOffAmount, String businessId, ElsPurchaseStatisticsWriteOff writeOff) {
        //查询还未释放的记录
        QueryWrapper<ElsPurchaseStatisticsWriteOffRecord> queryWrapper = new QueryWrapper<>();
        // Records not yet released are stored with used 0; this method sets the flag to "1".
        queryWrapper.eq("used", 0);
        queryWrapper.eq("source_id", businessId);
        queryWrapper.eq("head_id", writeOff.getId());
        List<ElsPurchaseStatisticsWriteOffRecord> recordList = elsPurchaseStatisticsWriteOffRecordService.list(queryWrapper);
        //若不存在则直接跳过
        if (CollectionUtils.isEmpty(recordList)) {
            // No unreleased records for this row and source: reports nothing released.
            return true;
        }
        // Amounts are compared with BigDecimal.equals, both through this set and in the loop
        // below, so scale matters: 100.00 does not match 100.
        Set<BigDecimal> recordAmount = recordList.stream().filter(record -> null != record.getAmount()).map(ElsPurchaseStatisticsWriteOffRecord::getAmount).collect(Collectors.toSet());
        //若不存在则直接跳过
        if (CollectionUtils.isEmpty(recordAmount)) {
            return true;
        }
        //若不存在与本次核销金额相同的记录则直接跳过
        if (!recordAmount.contains(thisWriteOffAmount)) {
            return true;
        }
        ElsPurchaseStatisticsWriteOffRecord target = new ElsPurchaseStatisticsWriteOffRecord();
        // If several unreleased records share the amount, the one listed last is picked. Only that
        // one record is released per call, so two equal lines release two records over two calls.
        for (ElsPurchaseStatisticsWriteOffRecord record : recordList) {
            if (thisWriteOffAmount.equals(record.getAmount())) {
                target = record;
            }
        }
        // Once marked used, the record cannot match a later release, which keeps each occupied
        // amount to a single release.
        target.setUsed("1");
        elsPurchaseStatisticsWriteOffRecordService.updateById(target);
        return false;
    }

    /**
     * Shared release loop for purchase reconciliation lines. It loads rows by the lines' business
     * ids. For each line matched to an unreleased record, it subtracts the line amount from the
     * applied amount and recomputes the unwritten amount. Changed rows are saved in one batch.
     */
    private void cancelReleaseAmount(List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffList) {
        //获取预付对账统计记录 <businessId, 预付对账统计>
        Map<String, ElsPurchaseStatisticsWriteOff> map = getStatisticsWriteOffMap(purchasePrePaymentWriteOffList);
        //待更新的列表
        List<ElsPurchaseStatisticsWriteOff> elsPurchaseStatisticsWriteOffList = new ArrayList<>();
        for (PurchasePrePaymentWriteOffReconciliation prePaymentWriteOff : purchasePrePaymentWriteOffList) {
            BigDecimal thisWriteOffAmount = prePaymentWriteOff.getThisWriteOffAmount() == null ? BigDecimal.ZERO : prePaymentWriteOff.getThisWriteOffAmount();
            String businessId = prePaymentWriteOff.getBusinessId();
            ElsPurchaseStatisticsWriteOff writeOff = map.get(businessId);
            //找不到对应的预付对账统计时跳过
            if (writeOff == null) {
                continue;
            }

            //释放对账统计表对账记录中间表
            boolean recordResult = handleElsPurchaseStatisticsWriteOffRecord(thisWriteOffAmount, businessId, writeOff);
            if (recordResult) {
                continue;
            }

            //扣减申请金额
            BigDecimal applyAmount = writeOff.getSourceApplyAmount() == null ? BigDecimal.ZERO : writeOff.getSourceApplyAmount();
            // Example: pay 800, written off 0 and applied 300; releasing 300 leaves applied 0 and
            // unwritten 800.
            applyAmount = applyAmount.subtract(thisWriteOffAmount);
            writeOff.setSourceApplyAmount(applyAmount);
            //已核销
            BigDecimal sourceWrittenOffAmount = writeOff.getSourceWrittenOffAmount() == null ? BigDecimal.ZERO : writeOff.getSourceWrittenOffAmount();
            //付款
            BigDecimal sourcePayAmount = writeOff.getSourcePayAmount() == null ? BigDecimal.ZERO : writeOff.getSourcePayAmount();
            //未核销金额 = 付款金额 - 已核销金额 - 申请金额
            BigDecimal sourceUnWrittenOffAmount = sourcePayAmount.subtract(sourceWrittenOffAmount).subtract(applyAmount);
            writeOff.setSourceUnWrittenOffAmount(sourceUnWrittenOffAmount);
            //待更新的列表
            elsPurchaseStatisticsWriteOffList.add(writeOff);
        }
        //更新预付对账统计表
        if(!CollectionUtils.isEmpty(elsPurchaseStatisticsWriteOffList)) {
            this.updateBatchById(elsPurchaseStatisticsWriteOffList);
        }
    }

    /**
     * Loads the rows whose source_id is in the given purchase ids into a map keyed by source_id.
     * An empty set returns an empty map without querying, and where rows share a source_id the one
     * listed last wins.
     */
    private Map<String, ElsPurchaseStatisticsWriteOff> getStatisticsWriteOffMapFromSale(Set<String> businessIdSet) {
        Map<String, ElsPurchaseStatisticsWriteOff> map = new HashMap<>();
        if (CollectionUtils.isEmpty(businessIdSet)) {
            return map;
        }
        //按来源id查询预付对账统计
        QueryWrapper<ElsPurchaseStatisticsWriteOff> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("source_id", businessIdSet);
        List<ElsPurchaseStatisticsWriteOff> list = this.list(queryWrapper);
        if (CollectionUtils.isEmpty(list)) {
            return map;
        }
        for (ElsPurchaseStatisticsWriteOff writeOff : list) {
            map.put(writeOff.getSourceId(), writeOff);
        }
        return map;
    }

    /**
     * Occupies prepayment amounts for a purchase reconciliation. It saves each line's amount onto
     * its row and as a record, checks each line against the row's unwritten amount, and checks the
     * reconciliation's payable total. It then recomputes unwritten amounts and saves. Rows and
     * records are written before either check, so a thrown exception comes after those writes.
     */
    @Override
    public void writeOffAmountOccupy(ReconciliationVO reconciliationVO, List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffReconciliationList) {
        //待更新或者添加的列表
        List<ElsPurchaseStatisticsWriteOff> list = new ArrayList<>();
        //获取预付对账统计记录 <businessId, 预付对账统计>
        Map<String, ElsPurchaseStatisticsWriteOff> map = getStatisticsWriteOffMap(purchasePrePaymentWriteOffReconciliationList);
        //保存预付对账统计及对账记录
        this.saveStatisticsWriteOff(purchasePrePaymentWriteOffReconciliationList, list, map);
        //对账单应付金额
        BigDecimal closingAmount = reconciliationVO.getClosingAmount() == null ? BigDecimal.ZERO : reconciliationVO.getClosingAmount();
        //判断本次核销金额大于可核销金额
        this.checkOverAmount(purchasePrePaymentWriteOffReconciliationList, map);
        BigDecimal writtenOffAmount = reconciliationVO.getWrittenOffAmount() == null ? BigDecimal.ZERO : reconciliationVO.getWrittenOffAmount();
        // Throws only when the payable amount is positive and below the written-off total: payable
        // 500 with 600 written off throws, while a payable of 0 or less never throws.
        if (BigDecimal.ZERO.compareTo(closingAmount) < 0 && closingAmount.compareTo(writtenOffAmount) < 0) {
            throw new ELSBootException("预付核销总额大于对账单应付金额");
        }
        //更新或者添加至预付对账统计表
        this.updateWriteOff(list);
    }

    /**
     * Occupies amounts for payment application write-off lines. After saving applied amounts and
     * records, it sums this-write-off amounts across all lines sharing each line's business id. It
     * rejects the set when a payment-type line that is not yet written off exceeds the row's
     * unwritten amount. Finally it recomputes unwritten amounts and saves.
     */
    @Override
    public void writeOffAmountOccupy(List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList) {
        //待更新或者添加的列表
        List<ElsPurchaseStatisticsWriteOff> list = new ArrayList<>();
        //获取预付对账统计记录 <businessId, 预付对账统计>
        Map<String, ElsPurchaseStatisticsWriteOff> map = getStatisticsWriteOffMapFromPayment(purchasePaymentApplyWriteOffList);
        //保存预付对账统计及对账记录
        this.saveStatisticsWriteOffFromPayment(purchasePaymentApplyWriteOffList, list, map);

        for (PurchasePaymentApplyWriteOff paymentWriteOff : purchasePaymentApplyWriteOffList) {
            // The map already holds rows created for lines that have an amount and a business id,
            // because the save step puts them in after saving.
            ElsPurchaseStatisticsWriteOff writeOff = map.get(paymentWriteOff.getBusinessId());
            //相同业务单据下的所有核销明细
            List<PurchasePaymentApplyWriteOff> sameWfList = purchasePaymentApplyWriteOffList.stream().filter(wo -> paymentWriteOff.getBusinessId().equals(wo.getBusinessId())).collect(Collectors.toList());
            //本次核销金额合计
            BigDecimal thisWriteOffAmount = sameWfList.parallelStream().filter(item -> item.getThisWriteOffAmount() != null).map(PurchasePaymentApplyWriteOff::getThisWriteOffAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            //付款类型且未核销时,本次核销金额不能大于未核销金额
            BigDecimal unWrittenOffAmount = writeOff.getSourceUnWrittenOffAmount() == null ? BigDecimal.ZERO : writeOff.getSourceUnWrittenOffAmount();
            // Example: two payment lines on one business id with 300 and 400 sum to 700; against a
            // stored unwritten 600, the first of them throws, naming its serial number. The
            // unwritten value is the one loaded before this call, since recomputation happens only
            // in updateWriteOff.
            boolean flag = WriteOffTypeEnum.PAYMENT.getValue().equals(paymentWriteOff.getWriteOffType()) &&
                    !WriteOffStatusEnum.WRITE_OFFED.getValue().equals(paymentWriteOff.getWriteOffStatus()) &&
                    thisWriteOffAmount.compareTo(unWrittenOffAmount) > 0;
            if(flag){
                throw new ELSBootException("第 " + paymentWriteOff.getSerialNumber() + " 行本次核销金额大于未核销金额");
            }
        }
        //更新或者添加至预付对账统计表
        this.updateWriteOff(list);
    }

    /**
     * Sale-side counterpart of the reconciliation occupy. Line business ids are sale payment item
     * ids, turned into purchase item ids before rows are loaded. Rows are then saved, checked and
     * recomputed in the same order as the purchase version.
     */
    @Override
    public void writeOffAmountOccupyBySale(ReconciliationVO reconciliationVO, List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffReconciliationList) {
        //待更新或者添加的列表
        List<ElsPurchaseStatisticsWriteOff> list = new ArrayList<>();
        //销售与采购付款单明细id映射
        Map<String, String> purchaseSaleIdsMap = getPurchaseIdMapFromSale(salePrePaymentWriteOffReconciliationList);
        // Rows are keyed by purchase ids, so only the mapped values are queried.
        Set<String> businessIdSet = new HashSet<>(purchaseSaleIdsMap.values());
        //获取预付对账统计记录 <businessId, 预付对账统计>
        Map<String, ElsPurchaseStatisticsWriteOff> map = getStatisticsSourceMap(businessIdSet);
        //保存预付对账统计及对账记录
        this.saveStatisticsWriteOffBySale(salePrePaymentWriteOffReconciliationList, list, map, purchaseSaleIdsMap);
        //对账单应付金额
        BigDecimal closingAmount = reconciliationVO.getClosingAmount() == null ? BigDecimal.ZERO : reconciliationVO.getClosingAmount();
        //判断本次核销金额大于可核销金额
        this.checkOverAmountBySale(salePrePaymentWriteOffReconciliationList, map, purchaseSaleIdsMap);
        BigDecimal writtenOffAmount = reconciliationVO.getWrittenOffAmount() == null ? BigDecimal.ZERO : reconciliationVO.getWrittenOffAmount();
        // Same payable check as the purchase path: a positive payable below the written-off total
        // throws.
        if (BigDecimal.ZERO.compareTo(closingAmount) < 0 && closingAmount.compareTo(writtenOffAmount) < 0) {
            throw new ELSBootException("预付核销总额大于对账单应付金额");
        }
        //更新或者添加至预付对账统计表
        this.updateWriteOff(list);
    }

    /**
     * Builds a map from sale payment item id to the related purchase payment item id. An empty
     * input, or no matching sale items, gives an empty map. Lines whose item is not found simply
     * get no entry.
     */
    private Map<String, String> getPurchaseIdMapFromSale(List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffReconciliationList) {
        //销售与采购付款单明细id映射
        Map<String, String> purchaseSaleIdsMap = new HashMap<>();
        if (CollectionUtils.isEmpty(salePrePaymentWriteOffReconciliationList)) {
            return purchaseSaleIdsMap;
        }
        //销售应收付款单itemIds
        Set<String> salePaymentItemIds = salePrePaymentWriteOffReconciliationList.stream().map(SalePrePaymentWriteOffReconciliation::getBusinessId).collect(Collectors.toSet());
        // One query covers all distinct sale item ids of the lines.
        List<SalePaymentApplyItem> salePaymentApplyItemList = salePaymentApplyItemMapper.listByItemIds(salePaymentItemIds);
        if (CollectionUtils.isEmpty(salePaymentApplyItemList)) {
            return purchaseSaleIdsMap;
        }
        //<销售应收付款单ItemId,采购应付付款单ItemId>
        for (SalePaymentApplyItem salePaymentApplyItem : salePaymentApplyItemList) {
            purchaseSaleIdsMap.put(salePaymentApplyItem.getId(), salePaymentApplyItem.getRelationId());
        }
        return purchaseSaleIdsMap;
    }

    /**
     * Same per-line check as checkOverAmount, after turning each sale item id into its purchase
     * id; lines with no amount, no mapping or no row are skipped.
     */
    private void checkOverAmountBySale(List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffReconciliationList,
                                       Map<String, ElsPurchaseStatisticsWriteOff> map, Map<String, String> purchaseSaleIdsMap) {
        if (CollUtil.isEmpty(salePrePaymentWriteOffReconciliationList)) {
            return;
        }
        for (SalePrePaymentWriteOffReconciliation prePaymentWriteOffReconciliation : salePrePaymentWriteOffReconciliationList) {
            BigDecimal thisWriteOffAmount = prePaymentWriteOffReconciliation.getThisWriteOffAmount();
            if (thisWriteOffAmount == null) {
                continue;
            }
            String businessId = purchaseSaleIdsMap.get(prePaymentWriteOffReconciliation.getBusinessId());
            if (StrUtil.isBlank(businessId)) {
                continue;
            }
            ElsPurchaseStatisticsWriteOff writeOff = map.get(businessId);
            if (writeOff == null) {
                continue;
            }
            BigDecimal sourceUnWrittenOffAmount = writeOff.getSourceUnWrittenOffAmount() == null ? BigDecimal.ZERO : writeOff.getSourceUnWrittenOffAmount();
            log.error("thisWriteOffAmount: {} , sourceUnWrittenOffAmount: {}", thisWriteOffAmount, sourceUnWrittenOffAmount);
            // A zero stored unwritten amount, including a row that has none yet, never blocks the
            // line.
            if (BigDecimal.ZERO.compareTo(sourceUnWrittenOffAmount) == 0) {
                continue;
            }
            //未核销金额 < 本次核销金额
            if (sourceUnWrittenOffAmount.compareTo(thisWriteOffAmount) < 0 && StrUtil.isNotBlank(prePaymentWriteOffReconciliation.getItemNumber())) {
                // Throws only for lines with an item number; a line without one passes even when
                // its amount exceeds the unwritten amount.
                log.error("checkOverAmount : thisWriteOffAmount, {}", thisWriteOffAmount);
                throw new ELSBootException("第 " + prePaymentWriteOffReconciliation.getItemNumber() + " 行本次核销金额大于未核销金额");
            }
        }
    }

    /**
     * Sale-side version of saveStatisticsWriteOff. It adds each line's amount to the applied
     * amount of the row for its mapped purchase id, creating a row with that line's pay amount
     * when none exists. It queues one record per line, and saves rows first, then records.
     */
    private void saveStatisticsWriteOffBySale(List<SalePrePaymentWriteOffReconciliation> salePrePaymentWriteOffReconciliationList,
                                              List<ElsPurchaseStatisticsWriteOff> list, Map<String, ElsPurchaseStatisticsWriteOff> map,
                                              Map<String, String> purchaseSaleIdsMap) {
        if (CollUtil.isEmpty(salePrePaymentWriteOffReconciliationList)) {
            return;
        }

        List<ElsPurchaseStatisticsWriteOffRecord> recordList = new ArrayList<>();
        for (SalePrePaymentWriteOffReconciliation prePaymentWriteOffReconciliation : salePrePaymentWriteOffReconciliationList) {
            if (prePaymentWriteOffReconciliation.getThisWriteOffAmount() == null || StrUtil.isBlank(prePaymentWriteOffReconciliation.getBusinessId())) {
                continue;
            }
            // Rows and records are stored against the purchase id, not the sale item id.
            String businessId = purchaseSaleIdsMap.get(prePaymentWriteOffReconciliation.getBusinessId());
            if (StrUtil.isBlank(businessId)) {
                continue;
            }
            ElsPurchaseStatisticsWriteOff writeOff = map.get(businessId);
            if (writeOff == null) {
                writeOff = new ElsPurchaseStatisticsWriteOff();
                // The id is generated up front so the record below can point at the row before the
                // row is saved.
                writeOff.setId(IdWorker.getIdStr());
                writeOff.setSourceId(businessId);
                writeOff.setSourcePayAmount(prePaymentWriteOffReconciliation.getPayAmount());
            }
            // Example: a stored applied 200 plus a line of 150 gives 350; the unwritten amount is
            // not touched until updateWriteOff.
            BigDecimal applyAmount = writeOff.getSourceApplyAmount() == null ? BigDecimal.ZERO : writeOff.getSourceApplyAmount();
            applyAmount = applyAmount.add(prePaymentWriteOffReconciliation.getThisWriteOffAmount());
            writeOff.setSourceApplyAmount(applyAmount);
            //增加对账统计表对账记录中间表
            ElsPurchaseStatisticsWriteOffRecord record = new ElsPurchaseStatisticsWriteOffRecord();
            record.setHeadId(writeOff.getId());
            record.setAmount(prePaymentWriteOffReconciliation.getThisWriteOffAmount());
            record.setSourceId(businessId);
            recordList.add(record);
            //待更新或者添加的列表
            list.add(writeOff);
        }

        //更新或者添加至预付对账统计表
        if(!CollectionUtils.isEmpty(list)) {
            // saveOrUpdateBatch inserts rows with new ids and updates loaded ones. The map is then
            // refreshed by source_id so the later check and recompute work on these same objects.
            this.saveOrUpdateBatch(list);
            for (ElsPurchaseStatisticsWriteOff elsPurchaseStatisticsWriteOff : list) {
                map.put(elsPurchaseStatisticsWriteOff.getSourceId(), elsPurchaseStatisticsWriteOff);
            }
        }

        if (!CollectionUtils.isEmpty(recordList)) {
            elsPurchaseStatisticsWriteOffRecordService.saveBatch(recordList);
        }
    }

    /**
     * Copies stored unwritten and written-off amounts from rows onto the given purchase
     * reconciliation lines, without saving anything. Reconciliation numbers containing "SR" or
     * "SPR" mark lines whose business ids are sale payment item ids, which are turned into
     * purchase ids first. Otherwise business ids are used as source ids directly.
     */
    @Override
    public void handlePrePaymentWriteOffList(List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList, String reconciliationNumber) {
        if (CollectionUtils.isEmpty(prePaymentWriteOffList)) {
            return;
        }
        //销售与采购付款单明细id映射
        Map<String, String> purchaseSaleIdsMap = new HashMap<>();
        if (reconciliationNumber.contains("SR") || reconciliationNumber.contains("SPR")) {
            //销售应收付款单itemIds
            Set<String> salePaymentItemIds = prePaymentWriteOffList.stream().map(PurchasePrePaymentWriteOffReconciliation::getBusinessId).collect(Collectors.toSet());
            // If none of the sale items are found, the lines are left unchanged.
            List<SalePaymentApplyItem> salePaymentApplyItemList = salePaymentApplyItemMapper.listByItemIds(salePaymentItemIds);
            if (CollectionUtils.isEmpty(salePaymentApplyItemList)) {
                return;
            }
            //<销售应收付款单ItemId,采购应付付款单ItemId>
            for (SalePaymentApplyItem salePaymentApplyItem : salePaymentApplyItemList) {
                purchaseSaleIdsMap.put(salePaymentApplyItem.getId(), salePaymentApplyItem.getRelationId());
            }
            //采购businessId集合
            Set<String> purchaseBusiness = new HashSet<>(purchaseSaleIdsMap.values());
            //获取预付对账统计记录 <businessId, 预付对账统计>
            Map<String, ElsPurchaseStatisticsWriteOff> writeOffMap = getStatisticsSourceMap(purchaseBusiness);
            for (PurchasePrePaymentWriteOffReconciliation prePaymentWriteOff : prePaymentWriteOffList) {
                String businessId = prePaymentWriteOff.getBusinessId();
                if (StrUtil.isBlank(businessId)) {
                    continue;
                }
                // Lines whose sale item has no relation id are skipped.
                businessId = purchaseSaleIdsMap.get(businessId);
                if (StrUtil.isBlank(businessId)) {
                    continue;
                }
                ElsPurchaseStatisticsWriteOff writeOff = writeOffMap.get(businessId);
                if (writeOff == null) {
                    continue;
                }
                // Overwrites the line's amounts with the row's values, including null when the row
                // holds none.
                prePaymentWriteOff.setUnWrittenOffAmount(writeOff.getSourceUnWrittenOffAmount());
                prePaymentWriteOff.setWrittenOffAmount(writeOff.getSourceWrittenOffAmount());
            }
            return;
        }
        // Direct path: business ids are the source ids of statistics rows.
        Set<String> idSet = new HashSet<>();
        //收集业务单据id
        for (PurchasePrePaymentWriteOffReconciliation prePaymentWriteOff : prePaymentWriteOffList) {
            idSet.add(prePaymentWriteOff.getBusinessId());
        }
        //查询出预付对账统计表
        Map<String, ElsPurchaseStatisticsWriteOff> map = new HashMap<>();
        QueryWrapper<ElsPurchaseStatisticsWriteOff> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("source_id", idSet);
        List<ElsPurchaseStatisticsWriteOff> list = this.list(queryWrapper);
        if (!CollectionUtils.isEmpty(list)) {
            for (ElsPurchaseStatisticsWriteOff elsPurchaseStatisticsWriteOff : list) {
                map.put(elsPurchaseStatisticsWriteOff.getSourceId(), elsPurchaseStatisticsWriteOff);
            }
        }
        for (PurchasePrePaymentWriteOffReconciliation prePaymentWriteOff : prePaymentWriteOffList) {
            String businessId = prePaymentWriteOff.getBusinessId();
            if (StrUtil.isBlank(businessId)) {
                continue;
            }
            ElsPurchaseStatisticsWriteOff writeOff = map.get(businessId);
            if (writeOff == null) {
                continue;
            }
            prePaymentWriteOff.setUnWrittenOffAmount(writeOff.getSourceUnWrittenOffAmount());
            prePaymentWriteOff.setWrittenOffAmount(writeOff.getSourceWrittenOffAmount());
        }
    }

    /**
     * Copies stored unwritten and written-off amounts onto sale reconciliation lines, looking rows
     * up by each line's business id as a source id with no sale-to-purchase translation; nothing
     * is saved.
     */
    @Override
    public void handleSalePrePaymentWriteOffList(List<SalePrePaymentWriteOffReconciliation> prePaymentWriteOffList) {
        if (CollectionUtils.isEmpty(prePaymentWriteOffList)) {
            return;
        }
        Set<String> idSet = new HashSet<>();
        //收集业务单据id
        for (SalePrePaymentWriteOffReconciliation prePaymentWriteOff : prePaymentWriteOffList) {
            idSet.add(prePaymentWriteOff.getBusinessId());
        }
        //查询出预付对账统计表
        Map<String, ElsPurchaseStatisticsWriteOff> map = new HashMap<>();
        QueryWrapper<ElsPurchaseStatisticsWriteOff> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("source_id", idSet);
        List<ElsPurchaseStatisticsWriteOff> list = this.list(queryWrapper);
        if (!CollectionUtils.isEmpty(list)) {
            for (ElsPurchaseStatisticsWriteOff elsPurchaseStatisticsWriteOff : list) {
                map.put(elsPurchaseStatisticsWriteOff.getSourceId(), elsPurchaseStatisticsWriteOff);
            }
        }
        for (SalePrePaymentWriteOffReconciliation prePaymentWriteOff : prePaymentWriteOffList) {
            String businessId = prePaymentWriteOff.getBusinessId();
            if (StrUtil.isBlank(businessId)) {
                continue;
            }
            ElsPurchaseStatisticsWriteOff writeOff = map.get(businessId);
            if (writeOff == null) {
                continue;
            }
            prePaymentWriteOff.setUnWrittenOffAmount(writeOff.getSourceUnWrittenOffAmount());
            prePaymentWriteOff.setWrittenOffAmount(writeOff.getSourceWrittenOffAmount());
        }
    }

    /**
     * Looks up rows by source id into a map keyed by source_id; an empty or null set returns an
     * empty map without querying, and where rows share a source_id the last listed wins.
     */
    @Override
    public Map<String, ElsPurchaseStatisticsWriteOff> getStatisticsSourceMap(Set<String> businessIds) {
        //获取预付对账统计记录 <businessId, 预付对账统计>
        Map<String, ElsPurchaseStatisticsWriteOff> writeOffMap = new HashMap<>();
        if (CollectionUtils.isEmpty(businessIds)) {
            return writeOffMap;
        }
        LambdaQueryWrapper<ElsPurchaseStatisticsWriteOff> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(ElsPurchaseStatisticsWriteOff::getSourceId, businessIds);
        List<ElsPurchaseStatisticsWriteOff> list = this.list(queryWrapper);
        if (!CollectionUtils.isEmpty(list)) {
            for (ElsPurchaseStatisticsWriteOff writeOff : list) {
                writeOffMap.put(writeOff.getSourceId(), writeOff);
            }
        }
        return writeOffMap;
    }

    /**
     * Loads rows for the distinct business ids of the payment lines into a map keyed by source_id;
     * an empty line list returns an empty map without querying.
     */
    private Map<String, ElsPurchaseStatisticsWriteOff> getStatisticsWriteOffMapFromPayment(List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList) {
        //获取预付对账统计记录 <businessId, 预付对账统计>
        Map<String, ElsPurchaseStatisticsWriteOff> map = new HashMap<>();
        Set<String> businessIds = purchasePaymentApplyWriteOffList.stream().map(PurchasePaymentApplyWriteOff::getBusinessId).collect(Collectors.toSet());
        if (CollectionUtil.isEmpty(businessIds)) {
            return map;
        }
        //按来源id查询预付对账统计
        QueryWrapper<ElsPurchaseStatisticsWriteOff> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("source_id", businessIds);
        List<ElsPurchaseStatisticsWriteOff> list = this.list(queryWrapper);
        if (CollectionUtils.isEmpty(list)) {
            return map;
        }
        for (ElsPurchaseStatisticsWriteOff elsPurchaseStatisticsWriteOff : list) {
            map.put(elsPurchaseStatisticsWriteOff.getSourceId(), elsPurchaseStatisticsWriteOff);
        }
        return map;
    }

    /**
     * Same lookup for purchase reconciliation lines, used by both the occupy path and the release
     * loop.
     */
    private Map<String, ElsPurchaseStatisticsWriteOff> getStatisticsWriteOffMap(List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffReconciliationList) {
        //获取预付对账统计记录 <businessId, 预付对账统计>
        Map<String, ElsPurchaseStatisticsWriteOff> map = new HashMap<>();
        Set<String> businessIds = purchasePrePaymentWriteOffReconciliationList.stream().map(PurchasePrePaymentWriteOffReconciliation::getBusinessId).collect(Collectors.toSet());
        if (CollectionUtil.isEmpty(businessIds)) {
            return map;
        }
        //按来源id查询预付对账统计
        QueryWrapper<ElsPurchaseStatisticsWriteOff> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("source_id", businessIds);
        List<ElsPurchaseStatisticsWriteOff> list = this.list(queryWrapper);
        if (CollectionUtils.isEmpty(list)) {
            return map;
        }
        for (ElsPurchaseStatisticsWriteOff elsPurchaseStatisticsWriteOff : list) {
            map.put(elsPurchaseStatisticsWriteOff.getSourceId(), elsPurchaseStatisticsWriteOff);
        }
        return map;
    }

    /**
     * Adds each line's amount to the applied amount of the row for its business id, creating a row
     * when none is loaded, and queues a record of the amount under that row. Lines with no amount
     * or a blank business id are skipped. It saves rows, refreshes the map, then saves records.
     */
    private void saveStatisticsWriteOff(List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffReconciliationList,
                                        List<ElsPurchaseStatisticsWriteOff> list, Map<String, ElsPurchaseStatisticsWriteOff> map) {

        List<ElsPurchaseStatisticsWriteOffRecord> recordList = new ArrayList<>();
        for (PurchasePrePaymentWriteOffReconciliation prePaymentWriteOffReconciliation : purchasePrePaymentWriteOffReconciliationList) {
            if (prePaymentWriteOffReconciliation.getThisWriteOffAmount() == null || StrUtil.isBlank(prePaymentWriteOffReconciliation.getBusinessId())) {
                continue;
            }
            ElsPurchaseStatisticsWriteOff writeOff = map.get(prePaymentWriteOffReconciliation.getBusinessId());
            // A new row takes its pay amount from this line; an existing row keeps its stored pay
            // amount.
            if (writeOff == null) {
                writeOff = new ElsPurchaseStatisticsWriteOff();
                writeOff.setId(IdWorker.getIdStr());
                writeOff.setSourceId(prePaymentWriteOffReconciliation.getBusinessId());
                //设置付款金额
                writeOff.setSourcePayAmount(prePaymentWriteOffReconciliation.getPayAmount());
            }
            // Existing rows accumulate: a stored applied 500 and two lines of 100 each end at 700
            // on the same object.
            BigDecimal applyAmount = writeOff.getSourceApplyAmount() == null ? BigDecimal.ZERO : writeOff.getSourceApplyAmount();
            applyAmount = applyAmount.add(prePaymentWriteOffReconciliation.getThisWriteOffAmount());
            writeOff.setSourceApplyAmount(applyAmount);
            //增加对账统计表对账记录中间表
            ElsPurchaseStatisticsWriteOffRecord record = new ElsPurchaseStatisticsWriteOffRecord();
            // The record amount equals the line amount, so a later release can find it by exact
            // match.
            record.setHeadId(writeOff.getId());
            record.setAmount(prePaymentWriteOffReconciliation.getThisWriteOffAmount());
            record.setSourceId(prePaymentWriteOffReconciliation.getBusinessId());
            recordList.add(record);
            //待更新或者添加的列表
            list.add(writeOff);
        }

        //更新或者添加至预付对账统计表
        if(!CollectionUtils.isEmpty(list)) {
            // Rows are saved before the records, so each record's head_id names a row that exists.
            this.saveOrUpdateBatch(list);
            for (ElsPurchaseStatisticsWriteOff elsPurchaseStatisticsWriteOff : list) {
                map.put(elsPurchaseStatisticsWriteOff.getSourceId(), elsPurchaseStatisticsWriteOff);
            }
        }

        if (!CollectionUtils.isEmpty(recordList)) {
            elsPurchaseStatisticsWriteOffRecordService.saveBatch(recordList);
        }
    }

    /**
     * Payment application version of saveStatisticsWriteOff, with the same skip rules, row
     * creation from the line's pay amount, save order and map refresh.
     */
    private void saveStatisticsWriteOffFromPayment(List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList,
                                        List<ElsPurchaseStatisticsWriteOff> list, Map<String, ElsPurchaseStatisticsWriteOff> map) {
        List<ElsPurchaseStatisticsWriteOffRecord> recordList = new ArrayList<>();
        for (PurchasePaymentApplyWriteOff purchasePaymentApplyWriteOff : purchasePaymentApplyWriteOffList) {
            if (purchasePaymentApplyWriteOff.getThisWriteOffAmount() == null || StrUtil.isBlank(purchasePaymentApplyWriteOff.getBusinessId())) {
                continue;
            }
            ElsPurchaseStatisticsWriteOff writeOff = map.get(purchasePaymentApplyWriteOff.getBusinessId());
            if (writeOff == null) {
                writeOff = new ElsPurchaseStatisticsWriteOff();
                writeOff.setId(IdWorker.getIdStr());
                writeOff.setSourceId(purchasePaymentApplyWriteOff.getBusinessId());
                //设置付款金额
                writeOff.setSourcePayAmount(purchasePaymentApplyWriteOff.getPayAmount());
            }
            BigDecimal applyAmount = writeOff.getSourceApplyAmount() == null ? BigDecimal.ZERO : writeOff.getSourceApplyAmount();
            applyAmount = applyAmount.add(purchasePaymentApplyWriteOff.getThisWriteOffAmount());
            writeOff.setSourceApplyAmount(applyAmount);
            //增加对账统计表对账记录中间表
            ElsPurchaseStatisticsWriteOffRecord record = new ElsPurchaseStatisticsWriteOffRecord();
            record.setHeadId(writeOff.getId());
            record.setAmount(purchasePaymentApplyWriteOff.getThisWriteOffAmount());
            record.setSourceId(purchasePaymentApplyWriteOff.getBusinessId());
            recordList.add(record);
            //待更新或者添加的列表
            list.add(writeOff);
        }

        //更新或者添加至预付对账统计表
        if(!CollectionUtils.isEmpty(list)) {
            this.saveOrUpdateBatch(list);
            for (ElsPurchaseStatisticsWriteOff elsPurchaseStatisticsWriteOff : list) {
                map.put(elsPurchaseStatisticsWriteOff.getSourceId(), elsPurchaseStatisticsWriteOff);
            }
        }

        if (!CollectionUtils.isEmpty(recordList)) {
            elsPurchaseStatisticsWriteOffRecordService.saveBatch(recordList);
        }
    }

    /**
     * Rejects a reconciliation line whose amount exceeds the unwritten amount stored on its row,
     * as loaded before this call's applied amounts were added. Lines with no amount, no row or a
     * zero stored unwritten amount are skipped, and only lines with a non-blank item number can
     * throw. Both amounts are logged at error level for every line that gets past the row lookup.
     */
    private void checkOverAmount(List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffReconciliationList, Map<String, ElsPurchaseStatisticsWriteOff> map) {
        for (PurchasePrePaymentWriteOffReconciliation prePaymentWriteOffReconciliation : purchasePrePaymentWriteOffReconciliationList) {
            BigDecimal thisWriteOffAmount = prePaymentWriteOffReconciliation.getThisWriteOffAmount();
            if (thisWriteOffAmount == null) {
                continue;
            }
            ElsPurchaseStatisticsWriteOff writeOff = map.get(prePaymentWriteOffReconciliation.getBusinessId());
            if (writeOff == null) {
                continue;
            }
            BigDecimal sourceUnWrittenOffAmount = writeOff.getSourceUnWrittenOffAmount() == null ? BigDecimal.ZERO : writeOff.getSourceUnWrittenOffAmount();
            log.error("thisWriteOffAmount: {} , sourceUnWrittenOffAmount: {}", thisWriteOffAmount, sourceUnWrittenOffAmount);
            if (BigDecimal.ZERO.compareTo(sourceUnWrittenOffAmount) == 0) {
                continue;
            }
            //未核销金额 < 本次核销金额
            if (sourceUnWrittenOffAmount.compareTo(thisWriteOffAmount) < 0 && StrUtil.isNotBlank(prePaymentWriteOffReconciliation.getItemNumber())) {
                // Example: a stored unwritten 400 and a line of 500 with item number 3 throws,
                // naming row 3; the same amounts with a blank item number pass.
                log.error("checkOverAmount : thisWriteOffAmount, {}", thisWriteOffAmount);
                throw new ELSBootException("第 " + prePaymentWriteOffReconciliation.getItemNumber() + " 行本次核销金额大于未核销金额");
            }
        }
    }

    /**
     * Recomputes each row's unwritten amount from its current pay, written-off and applied
     * amounts, treating nulls as zero, then saves all rows with saveOrUpdateBatch. The objects are
     * changed in place, so the list handed to the save carries the new values.
     */
    private void updateWriteOff(List<ElsPurchaseStatisticsWriteOff> list) {
        List<ElsPurchaseStatisticsWriteOff> writeOffList = new ArrayList<>();
        for (ElsPurchaseStatisticsWriteOff writeOff : list) {
            BigDecimal applyAmount = writeOff.getSourceApplyAmount() == null ? BigDecimal.ZERO : writeOff.getSourceApplyAmount();
            BigDecimal sourceWrittenOffAmount = writeOff.getSourceWrittenOffAmount() == null ? BigDecimal.ZERO : writeOff.getSourceWrittenOffAmount();
            BigDecimal sourcePayAmount = writeOff.getSourcePayAmount() == null ? BigDecimal.ZERO : writeOff.getSourcePayAmount();
            // Example: pay 1000, written off 0 and applied 350 gives unwritten 650; an applied
            // amount above pay gives a negative value, which is stored as is.
            BigDecimal sourceUnWrittenOffAmount = sourcePayAmount.subtract(sourceWrittenOffAmount).subtract(applyAmount);
            writeOff.setSourceUnWrittenOffAmount(sourceUnWrittenOffAmount);
            writeOffList.add(writeOff);
        }
        this.saveOrUpdateBatch(list);
    }
}
