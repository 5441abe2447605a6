/*
 * Links a purchase invoice to the reconciliation lines it covers, stored as hook records. hook
 * rebuilds an invoice's links: it deletes the invoice's existing rows when the VO has an id, then
 * six private builders turn the VO's six line lists into hook entities. Each entity takes the
 * invoice-level fields, the line's id as source id, a category value and the line's document
 * number and amounts. The entities are appended to one shared list and saved in a single batch.
 * handleBusinessList goes the other way: it loads the hooks of a reconciliation number and flags
 * the VO's lines that already have one.
 */
package com.selbelor.modules.reconciliation.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoiceHookInformation;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAdditionalCharges;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.entity.PurchaseRecContractAcceptance;
import com.selbelor.modules.reconciliation.entity.PurchaseRecContractPromise;
import com.selbelor.modules.reconciliation.enumerate.ReconcilationItemTypeEmun;
import com.selbelor.modules.reconciliation.mapper.PurchaseInvoiceHookInformationMapper;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceHookInformationService;
import com.selbelor.modules.reconciliation.vo.PurchaseInvoiceHookVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Plain CRUD members hand straight to the MyBatis-Plus base mapper. The hook-building helpers
 * share one pattern: skip an empty list, otherwise add one hook per line.
 */
@Service
public class PurchaseInvoiceHookInformationServiceImpl extends BaseServiceImpl<PurchaseInvoiceHookInformationMapper, PurchaseInvoiceHookInformation>  implements PurchaseInvoiceHookInformationService {

    @Override
    public void savePurchaseInvoiceHookInformation(PurchaseInvoiceHookInformation purchaseInvoiceHookInformation) {
        baseMapper.insert(purchaseInvoiceHookInformation);
    }

    @Override
    public void updatePurchaseInvoiceHookInformation(PurchaseInvoiceHookInformation purchaseInvoiceHookInformation) {
        baseMapper.updateById(purchaseInvoiceHookInformation);
    }

    @Override
    public void delPurchaseInvoiceHookInformation(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseInvoiceHookInformation(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<PurchaseInvoiceHookInformation> queryInvoiceHookList(String id) {
        QueryWrapper<PurchaseInvoiceHookInformation> queryWrapper = new QueryWrapper<>();
        if (StrUtil.isBlank(id)) {
            return new ArrayList<>();
        }
        // The column is named as a raw string, so it must match the table column exactly.
        queryWrapper.eq("invoice_id", id);
        return list(queryWrapper);
    }

    @Override
    public void deleteByInvoiceId(String id) {
        // Custom mapper method keyed by invoice id. hook calls it to clear earlier links before
        // inserting the new set.
        baseMapper.deleteByInvoiceId(id);
    }

    @Override
    public void hook(PurchaseInvoiceHookVO invoiceHockVO) {
        List<PurchaseInvoiceHookInformation> list = new ArrayList<>();
        // Only an existing invoice (non-blank id) has old links to clear. Without this delete,
        // re-hooking would add duplicate rows next to the old ones.
        if (!StrUtil.isBlank(invoiceHockVO.getId())) {
            deleteByInvoiceId(invoiceHockVO.getId());
        }
        // Each builder appends to the same list, so this call order fixes the order of the records
        // in the batch.
        hookPurchaseRecAcceptReturn(invoiceHockVO, list);
        hookPurchaseRecAdditionalCharges(invoiceHockVO, list);
        hookPurchaseRecCharge(invoiceHockVO, list);
        hookPurchasePrePaymentWriteOff(invoiceHockVO, list);
        hookPurchaseRecContractPromise(invoiceHockVO, list);
        hookPurchaseRecContractAcceptance(invoiceHockVO, list);
        // Every link from the six lists goes in this one batch insert, after the earlier delete.
        this.saveBatch(list);
    }

    @Override
    public void handleBusinessList(PurchaseInvoiceHookVO vo, String reconciliationNumber) {
        LambdaQueryWrapper<PurchaseInvoiceHookInformation> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Hooks are looked up by reconciliation number, not invoice id, so links made from any
        // invoice of that reconciliation count.
        lambdaQueryWrapper.eq(PurchaseInvoiceHookInformation::getReconciliationNumber, reconciliationNumber);
        List<PurchaseInvoiceHookInformation> list = this.list(lambdaQueryWrapper);
        // With no hooks the VO is left untouched. All changes below are made in place on the VO's
        // line objects, and nothing is returned.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // mark every business line that already has a hook record as checked
        Map<String, PurchaseInvoiceHookInformation> map = list.stream().filter(hook -> !StrUtil.isBlank(hook.getSourceId())).collect(Collectors.toMap(PurchaseInvoiceHookInformation::getSourceId, hook -> hook));
        // Each of the six blocks below follows the same rule. A line with a blank id, or with no
        // matching hook, keeps its current isCheck value, because nothing here ever sets false.
        // Matching is by id alone and ignores the hook's category.
        if (!CollectionUtils.isEmpty(vo.getPrePaymentWriteOffList())) {
            for (PurchasePrePaymentWriteOffReconciliation prePaymentWriteOff : vo.getPrePaymentWriteOffList()) {
                if (StrUtil.isBlank(prePaymentWriteOff.getId())) {
                    continue;
                }
                PurchaseInvoiceHookInformation purchaseInvoiceHookInformation = map.get(prePaymentWriteOff.getId());
                if (purchaseInvoiceHookInformation == null) {
                    continue;
                }
                // Only sets true; a flag already true on an unmatched line stays true.
                prePaymentWriteOff.setIsCheck(true);
            }
        }
        // Same rule for charge lines.
        if (!CollectionUtils.isEmpty(vo.getRecChargeList())) {
            for (PurchaseRecCharge purchaseRecCharge : vo.getRecChargeList()) {
                if (StrUtil.isBlank(purchaseRecCharge.getId())) {
                    continue;
                }
                PurchaseInvoiceHookInformation purchaseInvoiceHookInformation = map.get(purchaseRecCharge.getId());
                if (purchaseInvoiceHookInformation == null) {
                    continue;
                }
                purchaseRecCharge.setIsCheck(true);
            }
        }
        // Same rule for contract-acceptance lines.
        if (!CollectionUtils.isEmpty(vo.getRecContractAcceptanceList())) {
            for (PurchaseRecContractAcceptance purchaseRecContractAcceptance : vo.getRecContractAcceptanceList()) {
                if (StrUtil.isBlank(purchaseRecContractAcceptance.getId())) {
                    continue;
                }
                PurchaseInvoiceHookInformation purchaseInvoiceHookInformation = map.get(purchaseRecContractAcceptance.getId());
                if (purchaseInvoiceHookInformation == null) {
                    continue;
                }
                purchaseRecContractAcceptance.setIsCheck(true);
            }
        }
        // Same rule for contract-promise lines.
        if (!CollectionUtils.isEmpty(vo.getRecContractPromiseList())) {
            for (PurchaseRecContractPromise purchaseRecContractPromise : vo.getRecContractPromiseList()) {
                if (StrUtil.isBlank(purchaseRecContractPromise.getId())) {
                    continue;
                }
                PurchaseInvoiceHookInformation purchaseInvoiceHookInformation = map.get(purchaseRecContractPromise.getId());
                if (purchaseInvoiceHookInformation == null) {
                    continue;
                }
                purchaseRecContractPromise.setIsCheck(true);
            }
        }
        // Same rule for additional-charge lines.
        if (!CollectionUtils.isEmpty(vo.getRecAdditionalChargesList())) {
            for (PurchaseRecAdditionalCharges additionalCharges : vo.getRecAdditionalChargesList()) {
                if (StrUtil.isBlank(additionalCharges.getId())) {
                    continue;
                }
                PurchaseInvoiceHookInformation purchaseInvoiceHookInformation = map.get(additionalCharges.getId());
                if (purchaseInvoiceHookInformation == null) {
                    continue;
                }
                additionalCharges.setIsCheck(true);
            }
        }
        // Same rule for accept/return lines.
        if (!CollectionUtils.isEmpty(vo.getRecAcceptReturnList())) {
            for (PurchaseRecAcceptReturn purchaseRecAcceptReturn : vo.getRecAcceptReturnList()) {
                if (StrUtil.isBlank(purchaseRecAcceptReturn.getId())) {
                    continue;
                }
                PurchaseInvoiceHookInformation purchaseInvoiceHookInformation = map.get(purchaseRecAcceptReturn.getId());
                if (purchaseInvoiceHookInformation == null) {
                    continue;
                }
                purchaseRecAcceptReturn.setIsCheck(true);
            }
        }
    }

    private void hookPurchaseRecContractAcceptance(PurchaseInvoiceHookVO invoiceHockVO, List<PurchaseInvoiceHookInformation> list) {
        List<PurchaseRecContractAcceptance> purchaseRecContractAcceptanceList = invoiceHockVO.getRecContractAcceptanceList();
        if (CollectionUtil.isEmpty(purchaseRecContractAcceptanceList)) {
            return;
        }
        for (PurchaseRecContractAcceptance contractAcceptance : purchaseRecContractAcceptanceList) {
            PurchaseInvoiceHookInformation hook = new PurchaseInvoiceHookInformation();
            // copyProperties copies every same-named readable property of the VO into the hook,
            // which includes the VO's id.
            BeanUtils.copyProperties(invoiceHockVO, hook);
            // Clears the id copied from the VO, so that each inserted hook gets its own key
            // instead of reusing the invoice id.
            hook.setId(null);
            hook.setSourceId(contractAcceptance.getId());
            // The invoice id is set explicitly as the link back to the invoice. For a VO with no
            // id it stays null or blank.
            hook.setInvoiceId(invoiceHockVO.getId());
            hook.setCheckTheDocumentCategory(ReconcilationItemTypeEmun.CONTRACT_ACCEPTANCE.getValue());
            hook.setCheckTheDocumentNumber(contractAcceptance.getAcceptanceNumbers());
            hook.setItemNumber(contractAcceptance.getItemNumber());
            // Missing amounts count as zero, so the subtraction below can't hit a null. For
            // example, taxAmount 113 and netAmount 100 give documentTax 13; if both are null, all
            // three amounts are 0.
            BigDecimal taxAmount = contractAcceptance.getTaxAmount() == null ? BigDecimal.ZERO : contractAcceptance.getTaxAmount();
            BigDecimal netAmount = contractAcceptance.getNetAmount() == null ? BigDecimal.ZERO : contractAcceptance.getNetAmount();
            hook.setDocumentTaxAmount(taxAmount);
            hook.setDocumentNetAmount(netAmount);
            // The tax is not read from the line but derived as the tax-inclusive amount minus the
            // net amount.
            hook.setDocumentTax(taxAmount.subtract(netAmount));
            list.add(hook);
        }
    }

    private void hookPurchaseRecContractPromise(PurchaseInvoiceHookVO invoiceHockVO, List<PurchaseInvoiceHookInformation> list) {
        List<PurchaseRecContractPromise> purchaseRecContractPromiseList = invoiceHockVO.getRecContractPromiseList();
        if (CollectionUtil.isEmpty(purchaseRecContractPromiseList)) {
            return;
        }
        for (PurchaseRecContractPromise contractPromise : purchaseRecContractPromiseList) {
            PurchaseInvoiceHookInformation hook = new PurchaseInvoiceHookInformation();
            BeanUtils.copyProperties(invoiceHockVO, hook);
            hook.setId(null);
            hook.setSourceId(contractPromise.getId());
            hook.setInvoiceId(invoiceHockVO.getId());
            hook.setCheckTheDocumentCategory(ReconcilationItemTypeEmun.CONTRACT_PROMISE.getValue());
            hook.setCheckTheDocumentNumber(contractPromise.getPromiseNumber());
            hook.setItemNumber(contractPromise.getItemNumber());
            // A null total counts as zero; net and tax then come out as zero when a rate is
            // present.
            BigDecimal totalTaxAmount = contractPromise.getTotalTaxAmount() == null ? BigDecimal.ZERO : contractPromise.getTotalTaxAmount();
            hook.setDocumentTaxAmount(totalTaxAmount);
            // Net is worked back from the tax-inclusive total and a percentage rate. With rate
            // "13" and total 113: 13/100 = 0.130000, plus 1 gives 1.130000; 113 / 1.130000 =
            // 100.000000 net and 13.000000 tax. Both divisions keep six decimals with half-down
            // rounding. With a blank rate, net and tax stay at whatever copyProperties put there,
            // if anything.
            if (!StrUtil.isBlank(contractPromise.getTaxRate())) {
                // A non-numeric rate makes the BigDecimal constructor throw NumberFormatException.
                // A rate of -100 makes the divisor zero, so the next division throws
                // ArithmeticException.
                BigDecimal tax = new BigDecimal(String.valueOf(contractPromise.getTaxRate())).divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_DOWN).add(BigDecimal.ONE);
                BigDecimal netAmount = totalTaxAmount.divide(tax, 6, BigDecimal.ROUND_HALF_DOWN);
                hook.setDocumentNetAmount(netAmount);
                hook.setDocumentTax(totalTaxAmount.subtract(netAmount));
            }

            list.add(hook);
        }
    }

    private void hookPurchasePrePaymentWriteOff(PurchaseInvoiceHookVO invoiceHockVO, List<PurchaseInvoiceHookInformation> list) {
        List<PurchasePrePaymentWriteOffReconciliation> prePaymentWriteOffList = invoiceHockVO.getPrePaymentWriteOffList();
        if (CollectionUtil.isEmpty(prePaymentWriteOffList)) {
            return;
        }
        for (PurchasePrePaymentWriteOffReconciliation prePaymentWriteOff : prePaymentWriteOffList) {
            PurchaseInvoiceHookInformation hook = new PurchaseInvoiceHookInformation();
            BeanUtils.copyProperties(invoiceHockVO, hook);
            hook.setId(null);
            hook.setSourceId(prePaymentWriteOff.getId());
            hook.setInvoiceId(invoiceHockVO.getId());
            hook.setCheckTheDocumentCategory(ReconcilationItemTypeEmun.PRE_PAYMENT.getValue());
            // The payment apply number serves as the document number for pre-payment write-offs.
            hook.setCheckTheDocumentNumber(prePaymentWriteOff.getPaymentApplyNumber());
            hook.setItemNumber(prePaymentWriteOff.getItemNumber());
            // Amounts are copied as given from the write-off line's source amounts. Unlike the
            // other builders, nulls are not turned into zero and the tax is not recomputed.
            hook.setDocumentTaxAmount(prePaymentWriteOff.getSourceTaxAmount());
            hook.setDocumentNetAmount(prePaymentWriteOff.getSourceNetAmount());
            hook.setDocumentTax(prePaymentWriteOff.getSourceTax());
            list.add(hook);
        }
    }

    private void hookPurchaseRecCharge(PurchaseInvoiceHookVO invoiceHockVO, List<PurchaseInvoiceHookInformation> list) {
        List<PurchaseRecCharge> chargeList = invoiceHockVO.getRecChargeList();
        if (CollectionUtil.isEmpty(chargeList)) {
            return;
        }
        for (PurchaseRecCharge purchaseRecCharge : chargeList) {
            PurchaseInvoiceHookInformation hook = new PurchaseInvoiceHookInformation();
            BeanUtils.copyProperties(invoiceHockVO, hook);
            hook.setId(null);
            hook.setSourceId(purchaseRecCharge.getId());
            hook.setInvoiceId(invoiceHockVO.getId());
            hook.setCheckTheDocumentCategory(ReconcilationItemTypeEmun.CHARGE.getValue());
            // Charge lines use their deduct number as the document number.
            hook.setCheckTheDocumentNumber(purchaseRecCharge.getDeductNumber());
            hook.setItemNumber(purchaseRecCharge.getItemNumber());
            // Null totals count as zero. The tax is the gross total minus the non-tax total, e.g.
            // 56.50 - 50.00 = 6.50.
            BigDecimal totalAmount = purchaseRecCharge.getTotalAmount() == null ? BigDecimal.ZERO : purchaseRecCharge.getTotalAmount();
            BigDecimal totalNonTaxAmount = purchaseRecCharge.getTotalNonTaxAmount() == null ? BigDecimal.ZERO : purchaseRecCharge.getTotalNonTaxAmount();
            hook.setDocumentTaxAmount(totalAmount);
            hook.setDocumentNetAmount(totalNonTaxAmount);
            hook.setDocumentTax(totalAmount.subtract(totalNonTaxAmount));
            list.add(hook);
        }
    }

    private void hookPurchaseRecAdditionalCharges(PurchaseInvoiceHookVO invoiceHockVO, List<PurchaseInvoiceHookInformation> list) {
        List<PurchaseRecAdditionalCharges> additionalChargesList = invoiceHockVO.getRecAdditionalChargesList();
        if (CollectionUtil.isEmpty(additionalChargesList)) {
            return;
        }
        for (PurchaseRecAdditionalCharges additionalCharges : additionalChargesList) {
            PurchaseInvoiceHookInformation hook = new PurchaseInvoiceHookInformation();
            BeanUtils.copyProperties(invoiceHockVO, hook);
            hook.setId(null);
            hook.setSourceId(additionalCharges.getId());
            hook.setInvoiceId(invoiceHockVO.getId());
            hook.setCheckTheDocumentCategory(ReconcilationItemTypeEmun.ADDITIONAL_CHARGES.getValue());
            // Additional charges use their cost number as the document number.
            hook.setCheckTheDocumentNumber(additionalCharges.getCostNumber());
            hook.setItemNumber(additionalCharges.getItemNumber());
            // Same null-to-zero rule and gross-minus-net tax as for charges.
            BigDecimal totalAmount = additionalCharges.getTotalAmount() == null ? BigDecimal.ZERO : additionalCharges.getTotalAmount();
            BigDecimal totalNonTaxAmount = additionalCharges.getTotalNonTaxAmount() == null ? BigDecimal.ZERO : additionalCharges.getTotalNonTaxAmount();
            hook.setDocumentTaxAmount(totalAmount);
            hook.setDocumentNetAmount(totalNonTaxAmount);
            hook.setDocumentTax(totalAmount.subtract(totalNonTaxAmount));
            list.add(hook);
        }
    }

    private void hookPurchaseRecAcceptReturn(PurchaseInvoiceHookVO invoiceHockVO, List<PurchaseInvoiceHookInformation> list) {
        List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList = invoiceHockVO.getRecAcceptReturnList();
        if (CollectionUtil.isEmpty(purchaseRecAcceptReturnList)) {
            return;
        }
        for (PurchaseRecAcceptReturn acceptReturn : purchaseRecAcceptReturnList) {
            PurchaseInvoiceHookInformation hook = new PurchaseInvoiceHookInformation();
            BeanUtils.copyProperties(invoiceHockVO, hook);
            hook.setId(null);
            hook.setSourceId(acceptReturn.getId());
            hook.setInvoiceId(invoiceHockVO.getId());
            // Accept/return lines are filed under the RECEIVING_REFUND category and use their
            // voucher number as the document number.
            hook.setCheckTheDocumentCategory(ReconcilationItemTypeEmun.RECEIVING_REFUND.getValue());
            hook.setCheckTheDocumentNumber(acceptReturn.getVoucherNumber());
            hook.setItemNumber(acceptReturn.getItemNumber());
            // Same null-to-zero rule; a line with only a gross total of 20 gives net 0 and tax 20.
            BigDecimal totalAmount = acceptReturn.getTotalAmount() == null ? BigDecimal.ZERO : acceptReturn.getTotalAmount();
            BigDecimal totalNonTaxAmount = acceptReturn.getTotalNonTaxAmount() == null ? BigDecimal.ZERO : acceptReturn.getTotalNonTaxAmount();
            hook.setDocumentTaxAmount(totalAmount);
            hook.setDocumentNetAmount(totalNonTaxAmount);
            hook.setDocumentTax(totalAmount.subtract(totalNonTaxAmount));
            list.add(hook);
        }
    }
}
