package com.selbelor.modules.delivery.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.delivery.api.dto.PurchaseQualityCheckItemDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherHeadDTO;
import com.selbelor.modules.delivery.api.service.PurchaseVoucherHeadRpcService;
import com.selbelor.modules.delivery.entity.PurchaseVoucherHead;
import com.selbelor.modules.delivery.entity.PurchaseVoucherItem;
import com.selbelor.modules.delivery.mapper.PurchaseVoucherHeadMapper;
import com.selbelor.modules.delivery.mapper.PurchaseVoucherItemMapper;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * The heads of the receipt and return vouchers (purchase_voucher_head), and the return vouchers
 * that a quality check makes against the receipts it rejects.
 */
@RpcService
public class PurchaseVoucherHeadRpcServiceImpl implements PurchaseVoucherHeadRpcService {

    /** The numbering rule of the vouchers */
    public static final String VOUCHER_CODE_TYPE = "purchaseVoucher";

    /** The movement of the goods that a rejected receipt sends back to the supplier */
    private static final String RETURN_MOVE_TYPE = "122";

    @Resource
    private PurchaseVoucherHeadMapper purchaseVoucherHeadMapper;

    @Resource
    private PurchaseVoucherItemMapper purchaseVoucherItemMapper;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * The heads of the ids, whichever account keeps them.
     */
    @Override
    public List<PurchaseVoucherHeadDTO> listByIds(List<String> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return new ArrayList<>();
        }
        // is_deleted = 0 is added here explicitly. There is no account condition, so heads of any
        // account are returned.
        return purchaseVoucherHeadMapper.selectHeads(new QueryWrapper<PurchaseVoucherHead>().eq("is_deleted", 0).in("id", ids))
                .stream().map(head -> {
                    PurchaseVoucherHeadDTO dto = new PurchaseVoucherHeadDTO();
                    BeanUtils.copyProperties(head, dto);
                    return dto;
                }).collect(Collectors.toList());
    }

    /**
     * Each receipt line that a published check judged keeps the check (number, head and line) and is
     * marked as checked. The lines the check rejected (test result "1") are charged against: per
     * receipt voucher, a return voucher of the check, numbered by the voucher rule, whose lines send
     * the checked quantity back ("-"), refer to their receipt line and are open to reconciliation.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void createChargeAgainstByQuality(List<PurchaseQualityCheckItemDTO> itemList) {
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        // A LinkedHashMap keeps receipt vouchers in their first-seen order, so return vouchers are
        // created and numbered in input order.
        Map<String, List<PurchaseVoucherItem>> returnsByVoucher = new LinkedHashMap<>();
        for (PurchaseQualityCheckItemDTO checkItem : itemList) {
            // A check line with no source line, or whose receipt line no longer exists, is skipped
            // without error.
            if (StringUtils.isBlank(checkItem.getSourceItemId())) {
                continue;
            }
            PurchaseVoucherItem receipt = purchaseVoucherItemMapper.selectById(checkItem.getSourceItemId());
            if (receipt == null) {
                continue;
            }
            // The update entity carries only the id and check fields, so the receipt line's other
            // columns are left as they are.
            PurchaseVoucherItem checked = new PurchaseVoucherItem();
            checked.setId(receipt.getId());
            checked.setQualityNumber(checkItem.getCheckNumber())
                    .setQualityNumberId(checkItem.getHeadId())
                    .setQualityItemId(checkItem.getId())
                    .setCheckType(checkItem.getCheckType())
                    .setCheckQuality("1");
            purchaseVoucherItemMapper.updateById(checked);
            // Only test result "1" makes a return line. All other judged lines are only marked as
            // checked.
            if ("1".equals(checkItem.getTestResult())) {
                // Grouped by receipt voucher, giving one return voucher each. For example, 3
                // rejected lines from 2 receipts give 2 return heads, with 2 lines and 1 line.
                returnsByVoucher.computeIfAbsent(receipt.getHeadId(), key -> new ArrayList<>()).add(returnLine(receipt, checkItem));
            }
        }
        // One timestamp serves as both voucher date and post date for every line of this call.
        Date now = new Date();
        for (List<PurchaseVoucherItem> lines : returnsByVoucher.values()) {
            // The head's account and documentId come from the group's first line, and documentId
            // is that line's check head.
            PurchaseVoucherItem first = lines.get(0);
            PurchaseVoucherHead head = new PurchaseVoucherHead();
            // The id, account and documentId are set before the number is drawn, because the head
            // is passed to the numbering rule.
            head.setId(IdWorker.getIdStr());
            head.setElsAccount(first.getElsAccount());
            head.setDocumentId(first.getQualityNumberId());
            head.setVoucherNumber(invokeBaseRpcService.getNextCode(VOUCHER_CODE_TYPE, head));
            purchaseVoucherHeadMapper.insert(head);
            // Item numbers restart at 1 in each return voucher.
            int itemNumber = 1;
            for (PurchaseVoucherItem line : lines) {
                line.setHeadId(head.getId())
                        .setVoucherNumber(head.getVoucherNumber())
                        .setItemNumber(String.valueOf(itemNumber++))
                        .setVoucherDate(now)
                        .setPostDate(now);
                purchaseVoucherItemMapper.insert(line);
            }
        }
    }

    /**
     * The return of the checked quantity of a receipt line (the line's voucher quantity when the
     * check gives none), its amounts in the same proportion.
     */
    private static PurchaseVoucherItem returnLine(PurchaseVoucherItem receipt, PurchaseQualityCheckItemDTO checkItem) {
        // Without a check quantity, the whole voucher quantity of the receipt line is returned.
        BigDecimal quantity = checkItem.getCheckQuantity() != null ? checkItem.getCheckQuantity() : receipt.getVoucherQuantity();
        PurchaseVoucherItem line = new PurchaseVoucherItem();
        // Excludes the id, audit fields, reconciliation, confirmation and write-back state, and
        // the extension fields, so the return line starts without the receipt's progress.
        BeanUtils.copyProperties(receipt, line, "id", "createBy", "createById", "createTime", "updateBy", "updateById", "updateTime",
                "reconciliationNumber", "reconciledAmount", "unreconciledAmount", "confirmStatus", "confirmNumber", "extendField",
                "writeBackStatus", "writeBackDate", "fbk1");
        // A "-" line with move type 122, status "0", not reconciled, and its full quantity open to
        // reconciliation. The ref fields point back to the receipt line.
        line.setLoanDirection("-")
                .setMoveType(RETURN_MOVE_TYPE)
                .setVoucherStatus("0")
                .setReconciliation("0")
                .setReconciliationQuantity(BigDecimal.ZERO)
                .setCanReconciliationQuantity(quantity)
                .setQuantity(quantity)
                .setVoucherQuantity(quantity)
                .setTaxAmount(share(receipt.getTaxAmount(), quantity, receipt.getVoucherQuantity()))
                .setTransactionAmount(share(receipt.getTransactionAmount(), quantity, receipt.getVoucherQuantity()))
                .setRefVoucherNumber(receipt.getVoucherNumber())
                .setRefVoucherItemNumber(receipt.getItemNumber())
                .setRefVoucherId(receipt.getHeadId())
                .setRefVoucherItemId(receipt.getId())
                .setQualityNumber(checkItem.getCheckNumber())
                .setQualityNumberId(checkItem.getHeadId())
                .setQualityItemId(checkItem.getId())
                .setCheckType(checkItem.getCheckType())
                .setCheckQuality("1");
        return line;
    }

    /**
     * Amount times quantity over the base quantity, rounded HALF_UP to 2 places. For example,
     * 30.00 × 4 / 10 = 12.00 and 100.00 × 1 / 3 = 33.33. A null input or a zero base returns the
     * amount unchanged.
     */
    private static BigDecimal share(BigDecimal amount, BigDecimal quantity, BigDecimal of) {
        if (amount == null || quantity == null || of == null || of.signum() == 0) {
            return amount;
        }
        return amount.multiply(quantity).divide(of, 2, RoundingMode.HALF_UP);
    }
}
