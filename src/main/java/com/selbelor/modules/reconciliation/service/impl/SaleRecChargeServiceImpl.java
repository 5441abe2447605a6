/*
 * Manages the charge (deduction) lines of sale reconciliations. It reads and deletes them by main
 * id through the mapper, and rejects a bill whose charge vouchers already sit on another
 * reconciliation. It also turns chargeable lines into invoice discount lines. The two check
 * methods follow the same steps and differ only in the mapper query; both match lines by voucher
 * number through getIntersection. billingRecCharge spreads the summed charge amounts over the
 * given invoice details in proportion to their tax-included amounts, pairing each detail with a
 * negative discount line.
 */
package com.selbelor.modules.reconciliation.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.finance.api.enumerate.DeductCostTypeEnum;
import com.selbelor.modules.reconciliation.entity.SaleRecCharge;
import com.selbelor.modules.reconciliation.enumerate.third.NuonuoInvoiceLinePropertyEnum;
import com.selbelor.modules.reconciliation.enumerate.third.NuonuoTaxFlagEnum;
import com.selbelor.modules.reconciliation.mapper.SaleRecChargeMapper;
import com.selbelor.modules.reconciliation.service.SaleRecChargeService;
import com.selbelor.modules.reconciliation.vo.InvoiceDetailVO;
import com.selbelor.modules.reconciliation.vo.SalePerformanceReconciliationVO;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: sale_rec_charge 销售商品对账 费用项
 */
@Service
public class SaleRecChargeServiceImpl extends ServiceImpl<SaleRecChargeMapper, SaleRecCharge> implements SaleRecChargeService {

    /**
     * Used for the custom queries below, alongside the generic CRUD inherited from ServiceImpl.
     */
    @Autowired
    private SaleRecChargeMapper saleRecChargeMapper;

    /**
     * Delegates to the mapper with the parent reconciliation id.
     */
    @Override
    public List<SaleRecCharge> selectByMainId(String mainId) {
        return saleRecChargeMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        saleRecChargeMapper.deleteByMainId(mainId);
    }

    /**
     * Throws when a submitted charge's voucher number already appears on a reconciliation other
     * than this one; returns silently otherwise, including for an empty or null charge list.
     */
    @Override
    public void checkReconcilationedCharge(SaleReconciliationVO saleReconciliationVO) {
        List<SaleRecCharge> recChargeList = saleReconciliationVO.getRecChargeList();
        if (CollectionUtil.isEmpty(recChargeList)) {
            return;
        }
        // A set removes duplicate voucher numbers before they go into the mapper query.
        Set<String> saleCharges = recChargeList.stream().map(SaleRecCharge::getVoucherNumber).collect(Collectors.toSet());
        List<SaleRecCharge> items = saleRecChargeMapper.checkHasReconcilationed(saleCharges);

        //与已存在扣费明细取交集
        List<SaleRecCharge> resultList = getIntersection(recChargeList, items);
        if (CollectionUtil.isEmpty(resultList)) {
            return;
        }

        //剔除当前对账单的明细项
        String reconciliationNumber = saleReconciliationVO.getReconciliationNumber();
        // Drops stored rows whose reconciliation number contains the current one, so re-saving a
        // bill does not clash with its own charges.
        resultList = resultList.stream().filter(item -> !item.getReconciliationNumber().contains(reconciliationNumber)).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(resultList)) {
            return;
        }
        //与当前对账单扣费明细取交集
        List<SaleRecCharge> sourceList = getIntersection(resultList, recChargeList);

        Optional<SaleRecCharge> optional = sourceList.stream().findFirst();
        if (optional.isPresent()) {
            SaleRecCharge saleRecCharge = optional.get();
            // Only the first conflicting line is reported; the translated message receives its
            // item number as ${0}.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VVRHWTyWWWWWIhxIeWVQG_d3c7fd99", "扣款明细 序号${0} 已发布对账，请删除", new String[]{saleRecCharge.getItemNumber()}));
        }
    }

    /**
     * Returns the sourceList entries whose voucher number occurs in targetList, in sourceList
     * order and keeping duplicates. The target voucher list is rebuilt for each source element, so
     * cost grows with the product of both sizes.
     */
    private List<SaleRecCharge> getIntersection(List<SaleRecCharge> targetList, List<SaleRecCharge> sourceList) {
        return sourceList.stream().filter(item -> targetList.stream().map(SaleRecCharge::getVoucherNumber).collect(Collectors.toList()).contains(item.getVoucherNumber())).collect(Collectors.toList());
    }

    /**
     * Same steps as checkReconcilationedCharge, but asks the mapper's performance-reconciliation
     * query for existing charges.
     */
    @Override
    public void checkPerformanceReconcilationedCharge(SalePerformanceReconciliationVO saleReconciliationVO) {
        List<SaleRecCharge> recChargeList = saleReconciliationVO.getRecChargeList();
        if (CollectionUtil.isEmpty(recChargeList)) {
            return;
        }
        Set<String> saleCharges = recChargeList.stream().map(SaleRecCharge::getVoucherNumber).collect(Collectors.toSet());
        List<SaleRecCharge> items = saleRecChargeMapper.checkHasPerformanceReconcilationed(saleCharges);

        //与已存在扣费明细取交集
        List<SaleRecCharge> resultList = getIntersection(recChargeList, items);
        if (CollectionUtil.isEmpty(resultList)) {
            return;
        }

        //剔除当前对账单的明细项
        String reconciliationNumber = saleReconciliationVO.getReconciliationNumber();
        resultList = resultList.stream().filter(item -> !item.getReconciliationNumber().contains(reconciliationNumber)).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(resultList)) {
            return;
        }
        //与当前对账单扣费明细取交集
        List<SaleRecCharge> sourceList = getIntersection(resultList, recChargeList);

        Optional<SaleRecCharge> optional = sourceList.stream().findFirst();
        if (optional.isPresent()) {
            SaleRecCharge saleRecCharge = optional.get();
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VVRHWTyWWWWWIhxIeWVQG_d3c7fd99", "扣款明细 序号${0} 已发布对账，请删除", new String[]{saleRecCharge.getItemNumber()}));
        }
    }

    /**
     * Returns details unchanged when there is nothing chargeable; otherwise returns a new list
     * holding two entries per detail, the detail marked as discounted followed by its discount
     * line.
     */
    @Override
    public List<InvoiceDetailVO> billingRecCharge(List<SaleRecCharge> saleRecChargeList, List<InvoiceDetailVO> details) {
        if (CollectionUtils.isEmpty(saleRecChargeList)) {
            return details;
        }
        List<InvoiceDetailVO> chargeDetails = new ArrayList<>();
        for (SaleRecCharge charge : saleRecChargeList) {
            // Account-deduction charges are settled elsewhere and add no amount to the discount.
            if (DeductCostTypeEnum.ACCOUNT_DEDUCTION.getValue().equals(charge.getDeductionType())) {
                //账扣类型的费用不生成开票明细
                continue;
            }
            InvoiceDetailVO detail = new InvoiceDetailVO();
            BigDecimal taxRate = charge.getTaxRate();
            if (taxRate != null) {
                // The charge stores a percentage, so 13 becomes 0.13; dividing by 100 always
                // terminates, so no scale is needed.
                detail.setTaxRate(taxRate.divide(new BigDecimal("100")) + "");
            }
            BigDecimal totalAmount = charge.getTotalAmount();
            BigDecimal totalNonTaxAmount = charge.getTotalNonTaxAmount();
            // With no tax-excluded amount, the line carries no amounts; with no total, only the
            // excluded amount is set. Tax is total minus excluded, e.g. 113 − 100 = 13.
            if (totalNonTaxAmount != null) {
                detail.setTaxExcludedAmount(totalNonTaxAmount + "");
                if (totalAmount != null) {
                    BigDecimal taxAmount = totalAmount.subtract(totalNonTaxAmount);
                    detail.setTax(taxAmount + "");
                    detail.setTaxIncludedAmount(totalAmount + "");
                }
            }
            detail.setWithTaxFlag(NuonuoTaxFlagEnum.TAX_NOT_INCLUDED.getValue());
            chargeDetails.add(detail);
        }
        List<InvoiceDetailVO> invoiceDetailList = new ArrayList<>();
        // Reached when every charge was an account deduction.
        if (CollectionUtils.isEmpty(chargeDetails)) {
            return details;
        }
        //含税金额、不含税金额、总税额
        BigDecimal totalTaxExcludedAmount = BigDecimal.ZERO;
        BigDecimal totalTaxIncludedAmount = BigDecimal.ZERO;
        //总的税额
        BigDecimal totalTaxAmount = BigDecimal.ZERO;

        // Sums the existing invoice lines; blank strings count as zero. The tax sum is collected
        // but not used later.
        for (InvoiceDetailVO detail : details) {
            String taxExcludedAmount = detail.getTaxExcludedAmount();
            if (!StrUtil.isBlank(taxExcludedAmount)) {
                BigDecimal taxExcludedAmountDecimal = new BigDecimal(taxExcludedAmount);
                totalTaxExcludedAmount = totalTaxExcludedAmount.add(taxExcludedAmountDecimal);
            }
            String tax = detail.getTax();
            if (!StrUtil.isBlank(tax)) {
                BigDecimal taxDecimal = new BigDecimal(tax);
                totalTaxAmount = totalTaxAmount.add(taxDecimal);
            }
            String taxIncludedAmount = detail.getTaxIncludedAmount();
            if (!StrUtil.isBlank(taxIncludedAmount)) {
                BigDecimal taxIncludedAmountDecimal = new BigDecimal(taxIncludedAmount);
                totalTaxIncludedAmount = totalTaxIncludedAmount.add(taxIncludedAmountDecimal);
            }
        }

        //费用项总的不含税金额、含税金额
        BigDecimal totalNoTaxChargeAmount = BigDecimal.ZERO;
        BigDecimal totalTaxChargeAmount = BigDecimal.ZERO;
        // Totals of the chargeable lines are what gets spread over the details below.
        for (InvoiceDetailVO chargeDetail : chargeDetails) {
            String taxExcludedAmount = chargeDetail.getTaxExcludedAmount();
            if (!StrUtil.isBlank(taxExcludedAmount)) {
                totalNoTaxChargeAmount = totalNoTaxChargeAmount.add(new BigDecimal(taxExcludedAmount));
            }
            String taxIncludedAmount = chargeDetail.getTaxIncludedAmount();
            if (!StrUtil.isBlank(taxIncludedAmount)) {
                totalTaxChargeAmount = totalTaxChargeAmount.add(new BigDecimal(taxIncludedAmount));
            }
        }
        //已计算的费用项的不含税金额、含税金额
        BigDecimal currentNoTaxChargeAmount = BigDecimal.ZERO;
        BigDecimal currentTaxChargeAmount = BigDecimal.ZERO;
        // Every detail but the last gets a proportional share; the last takes the remainder, so
        // the shares add up exactly to the charge totals despite rounding.
        for (int i = 0; i < details.size(); i++) {
            InvoiceDetailVO detail = details.get(i);
            InvoiceDetailVO targetDetail = new InvoiceDetailVO();
            // Both output lines start as property copies of the detail; the discount copy is then
            // overwritten with negative amounts.
            BeanUtils.copyProperties(detail, targetDetail);
            InvoiceDetailVO antiDetail = new InvoiceDetailVO();
            BeanUtils.copyProperties(detail, antiDetail);
            if (i != details.size() - 1) {
                String taxIncludedAmount = detail.getTaxIncludedAmount();
                if (!StrUtil.isBlank(taxIncludedAmount)) {
                    //含税金额、不含税金额、税额
                    BigDecimal chargeTaxAmount = new BigDecimal(taxIncludedAmount).multiply(totalTaxChargeAmount).divide(totalTaxIncludedAmount, 6 ,RoundingMode.HALF_UP);
                    antiDetail.setTaxIncludedAmount(chargeTaxAmount.negate() + "");

                    //当前已经处理的费用含税金额
                    currentTaxChargeAmount = currentTaxChargeAmount.add(chargeTaxAmount);
                    //当前已经处理的费用不含税金额
                    if (!StrUtil.isBlank(detail.getTaxRate())) {
                        // Backs the tax out using the detail's own rate: with rate 0.13, 10 ÷ 1.13
                        // = 8.849558 excluded and 1.150442 tax. A blank rate leaves the excluded
                        // amount and tax as copied and adds nothing to the running excluded sum.
                        BigDecimal temp = BigDecimal.ONE.add(new BigDecimal(detail.getTaxRate()));
                        BigDecimal chargeNoTaxAmount = chargeTaxAmount.divide(temp, 6,RoundingMode.HALF_UP);
                        antiDetail.setTaxExcludedAmount(chargeNoTaxAmount.negate() + "");

                        currentNoTaxChargeAmount = currentNoTaxChargeAmount.add(chargeNoTaxAmount);

                        BigDecimal chargeTaxAmout = chargeTaxAmount.subtract(chargeNoTaxAmount);
                        antiDetail.setTax(chargeTaxAmout.negate() + "");
                    }
                }

            } else {
                //最末尾的费用不含税金额、含税金额、税额等于总的-已经使用的。
                BigDecimal noTaxChargeAmount = totalNoTaxChargeAmount.subtract(currentNoTaxChargeAmount);
                // Continuing the example, the last detail gets 40 − 10 = 30 tax-included, and the
                // excluded total minus 8.849558 excluded.
                BigDecimal taxChargeAmount = totalTaxChargeAmount.subtract(currentTaxChargeAmount);
                antiDetail.setTaxExcludedAmount(noTaxChargeAmount.negate() + "");
                antiDetail.setTaxIncludedAmount(taxChargeAmount.negate() + "");
                antiDetail.setTax(taxChargeAmount.subtract(noTaxChargeAmount).negate() + "");
            }
            targetDetail.setInvoiceLineProperty(NuonuoInvoiceLinePropertyEnum.DISCOUNTED_LINES.getValue());
            antiDetail.setInvoiceLineProperty(NuonuoInvoiceLinePropertyEnum.DISCOUNT_LINES.getValue());
            // The discount line carries amounts only, so price is cleared and quantity blanked.
            antiDetail.setPrice(null);
            antiDetail.setNum("");
            invoiceDetailList.add(targetDetail);
            invoiceDetailList.add(antiDetail);
        }
        return invoiceDetailList;
    }
}
