package com.selbelor.modules.delivery.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.delivery.api.dto.PurchaseRebateVoucherDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseReconciliationConfirmationDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.delivery.api.service.PurchaseVoucherItemRpcService;
import com.selbelor.modules.delivery.entity.PurchaseVoucherItem;
import com.selbelor.modules.delivery.mapper.PurchaseVoucherItemMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

/**
 * The lines of the receipt ("+") and return ("-") vouchers (purchase_voucher_item). A line is kept
 * under its purchaser (els_account) and supplier (to_els_account); the reads name the accounts
 * they want, so the supplier side reads the lines that its purchaser keeps. Reconciliation marks a
 * line "1" when all its quantity is reconciled, "2" when part of it is, "0" or nothing when none.
 */
@RpcService
public class PurchaseVoucherItemRpcServiceImpl implements PurchaseVoucherItemRpcService {

    /**
     * Finds "limit size" or "limit offset, size" anywhere in the text, in any case. "LIMIT 40, 20"
     * gives groups 40 and 20, and "limit 20" gives 20 with no second group.
     */
    private static final Pattern LIMIT = Pattern.compile("limit\\s+(\\d+)\\s*(?:,\\s*(\\d+))?", Pattern.CASE_INSENSITIVE);

    @Resource
    private PurchaseVoucherItemMapper purchaseVoucherItemMapper;

    @Override
    public PurchaseVoucherItemDTO getById(String id) {
        return toDto(purchaseVoucherItemMapper.selectById(id));
    }

    @Override
    public List<PurchaseVoucherItemDTO> selectVoucherItemListByDeliverySourceIds(List<String> deliverySourceIds) {
        // An empty or null list returns a fresh empty list without reaching the mapper.
        if (CollectionUtils.isEmpty(deliverySourceIds)) {
            return new ArrayList<>();
        }
        return select(live().in("delivery_source_id", deliverySourceIds).orderByAsc("voucher_number", "item_number"));
    }

    @Override
    public List<PurchaseVoucherItemDTO> selectVoucherItemListByIds(List<String> voucherItemIds) {
        if (CollectionUtils.isEmpty(voucherItemIds)) {
            return new ArrayList<>();
        }
        return select(live().in("id", voucherItemIds));
    }

    /**
     * The receipt lines of the purchaser that the quality detail report has not taken yet (the
     * report marks a line it took with fbk1 = "1").
     */
    @Override
    public Integer selectVoucherItemReceiveCount(String elsAccount) {
        // Uses the same conditions as selectVoucherItemReceiveList, so the count equals the
        // unpaged length of that list.
        return purchaseVoucherItemMapper.countLines(notReported(elsAccount));
    }

    /**
     * The page of those lines that the "limit offset,size" text names, in the order they were made;
     * all of them without such a text.
     */
    @Override
    public List<PurchaseVoucherItemDTO> selectVoucherItemReceiveList(String elsAccount, String status) {
        // Every matching line is read and the page is cut in memory. The id after create_time
        // keeps lines made at the same instant in one fixed order, so pages neither overlap nor
        // skip lines between calls.
        List<PurchaseVoucherItemDTO> lines = select(notReported(elsAccount).orderByAsc("create_time", "id"));
        // A null status, or one with no limit text, returns every line.
        Matcher limit = status == null ? null : LIMIT.matcher(status);
        if (limit == null || !limit.find()) {
            return lines;
        }
        // With one number that number is the size and the offset is 0. With two numbers the first
        // is the offset. So "limit 40,20" skips 40 lines and keeps the next 20. A number beyond
        // int range makes parseInt throw NumberFormatException.
        int offset = limit.group(2) == null ? 0 : Integer.parseInt(limit.group(1));
        int size = Integer.parseInt(limit.group(2) == null ? limit.group(1) : limit.group(2));
        return lines.stream().skip(offset).limit(size).collect(Collectors.toList());
    }

    /**
     * Writes every field of each line, so a field that the caller cleared (the reconciliation number
     * of a line given back) is cleared in the table too.
     */
    @Override
    public void updatePurchaseVoucherItemListById(List<PurchaseVoucherItemDTO> purchaseVoucherItemsList) {
        if (CollectionUtils.isEmpty(purchaseVoucherItemsList)) {
            return;
        }
        for (PurchaseVoucherItemDTO dto : purchaseVoucherItemsList) {
            PurchaseVoucherItem item = new PurchaseVoucherItem();
            // The entity starts empty, so a field the DTO does not carry is written as null.
            BeanUtils.copyProperties(dto, item);
            purchaseVoucherItemMapper.alwaysUpdateSomeColumnById(item);
        }
    }

    /**
     * The lines of the purchaser and supplier that a reconciliation can still take: of the company,
     * voucher status, tax code, currency, receiving company, material and batches that are given,
     * dated within the period, and not reconciled in full.
     */
    @Override
    public List<PurchaseVoucherItemDTO> selectReconciliationVoucher(PurchaseVoucherItemDTO purchaseVoucherItemDTO) {
        return select(reconcilable(purchaseVoucherItemDTO));
    }

    /**
     * As {@link #selectReconciliationVoucher}; the supplier account may name several suppliers,
     * separated by commas.
     */
    @Override
    public List<PurchaseVoucherItemDTO> selectReconciliationVoucherToAiOrderCreation(PurchaseVoucherItemDTO purchaseVoucherItemDTO) {
        // Same conditions as selectReconciliationVoucher. The comma split lives in accounts(), so
        // both methods accept several suppliers.
        return select(reconcilable(purchaseVoucherItemDTO));
    }

    @Override
    public List<PurchaseVoucherItemDTO> selectPurchaseAttachmentByOrderId(String relOrderId) {
        // no job of this program reads the voucher attachments of an order
        return new ArrayList<>();
    }

    /**
     * The lines between the purchaser and the supplier that no reconciliation has taken, dated
     * within the period when it is given.
     */
    @Override
    public List<PurchaseVoucherItemDTO> selectConfirmVoucher(PurchaseReconciliationConfirmationDTO purchaseReconciliationConfirmationDTO) {
        // Only lines with nothing reconciled are taken. Unlike reconcilable(), a part-reconciled
        // "2" line is left out here.
        QueryWrapper<PurchaseVoucherItem> wrapper = live()
                .eq("els_account", purchaseReconciliationConfirmationDTO.getElsAccount())
                .eq("to_els_account", purchaseReconciliationConfirmationDTO.getToElsAccount())
                .and(w -> w.isNull("reconciliation").or().eq("reconciliation", "0"));
        within(wrapper, purchaseReconciliationConfirmationDTO.getBeginDate(), purchaseReconciliationConfirmationDTO.getEndDate());
        return select(wrapper.orderByAsc("voucher_number", "item_number"));
    }

    /**
     * The supplier's form of {@link #selectConfirmVoucher}: its caller has already turned the
     * accounts round, so elsAccount is the purchaser.
     */
    @Override
    public List<PurchaseVoucherItemDTO> saleSelectConfirmVoucher(PurchaseReconciliationConfirmationDTO purchaseReconciliationConfirmationDTO) {
        return selectConfirmVoucher(purchaseReconciliationConfirmationDTO);
    }

    /**
     * Marks the lines of the vouchers with the confirmation number and status (released: no number,
     * status "0").
     */
    @Override
    public void updateConfirmStatusByConfirmNumber(List<String> businessNumbers, String preparedByNumber, String confirmStatus) {
        if (CollectionUtils.isEmpty(businessNumbers)) {
            return;
        }
        // The null entity leaves every column but these two untouched. Every line of each listed
        // voucher number is changed.
        purchaseVoucherItemMapper.update(null, new UpdateWrapper<PurchaseVoucherItem>()
                .set("confirm_number", preparedByNumber)
                .set("confirm_status", confirmStatus)
                .in("voucher_number", businessNumbers));
    }

    /**
     * The lines of the vouchers between the purchaser (the first account) and the supplier (the
     * second), with the reconciliations that hold them.
     */
    @Override
    public List<PurchaseVoucherItemDTO> checkVoucher(Set<String> voucherNumbers, String purchaseAccount, String supplierAccount) {
        // An empty or null set returns an empty list without a query.
        if (CollectionUtils.isEmpty(voucherNumbers)) {
            return new ArrayList<>();
        }
        return select(live().in("voucher_number", voucherNumbers)
                .eq("els_account", purchaseAccount)
                .eq("to_els_account", supplierAccount));
    }

    /**
     * The lines of one voucher between the purchaser and the supplier, in line order.
     */
    @Override
    public List<PurchaseVoucherItemDTO> selectInvoiceVoucher(PurchaseVoucherItemDTO purchaseVoucherItemDTO) {
        // An account is matched only when it is not blank. A blank account reads the voucher's
        // lines under every account.
        return select(live()
                .eq("voucher_number", purchaseVoucherItemDTO.getVoucherNumber())
                .eq(StringUtils.isNotBlank(purchaseVoucherItemDTO.getElsAccount()), "els_account", purchaseVoucherItemDTO.getElsAccount())
                .eq(StringUtils.isNotBlank(purchaseVoucherItemDTO.getToElsAccount()), "to_els_account", purchaseVoucherItemDTO.getToElsAccount())
                .orderByAsc("item_number"));
    }

    /**
     * The tenant's lines that a rebate calculates on: of the suppliers of the source restriction
     * (else of the sheet's supplier), the company, currency and rebate products that are given,
     * dated within the sheet's period and within the rule's period when that is given.
     */
    @Override
    public List<PurchaseVoucherItemDTO> selectCalculationVoucher(PurchaseRebateVoucherDTO purchaseRebateVoucherDTO) {
        // With no tenant set, no purchaser condition is added. selectLines skips the tenant
        // filter, so the lines of every purchaser are read.
        QueryWrapper<PurchaseVoucherItem> wrapper = live()
                .eq(TenantContext.getTenant() != null, "els_account", TenantContext.getTenant())
                .eq(StringUtils.isNotBlank(purchaseRebateVoucherDTO.getCompany()), "company", purchaseRebateVoucherDTO.getCompany())
                .eq(StringUtils.isNotBlank(purchaseRebateVoucherDTO.getCurrency()), "currency", purchaseRebateVoucherDTO.getCurrency())
                .in(!CollectionUtils.isEmpty(purchaseRebateVoucherDTO.getRebateProducts()), "material_number", purchaseRebateVoucherDTO.getRebateProducts());
        // Source restrictions replace the sheet's supplier; the two are never combined.
        if (!CollectionUtils.isEmpty(purchaseRebateVoucherDTO.getSourceRestrictions())) {
            wrapper.in("to_els_account", purchaseRebateVoucherDTO.getSourceRestrictions());
        } else {
            wrapper.eq("to_els_account", purchaseRebateVoucherDTO.getToElsAccount());
        }
        within(wrapper, purchaseRebateVoucherDTO.getSheetBeginDate(), purchaseRebateVoucherDTO.getSheetEndDate());
        // Both ranges apply, so only their overlap is read. A sheet of days 1–90 and a rule of
        // days 30–120 read days 30–90.
        within(wrapper, purchaseRebateVoucherDTO.getRuleBeginDate(), purchaseRebateVoucherDTO.getRuleEndDate());
        return select(wrapper.orderByAsc("voucher_date", "voucher_number", "item_number"));
    }

    /**
     * Only fully reconciled "1" lines are excluded, so part-reconciled "2" lines stay open for the
     * rest of their quantity.
     */
    private QueryWrapper<PurchaseVoucherItem> reconcilable(PurchaseVoucherItemDTO dto) {
        QueryWrapper<PurchaseVoucherItem> wrapper = live()
                .eq("els_account", dto.getElsAccount())
                .in("to_els_account", accounts(dto.getToElsAccount()))
                .eq(StringUtils.isNotBlank(dto.getCompany()), "company", dto.getCompany())
                .eq(StringUtils.isNotBlank(dto.getVoucherStatus()), "voucher_status", dto.getVoucherStatus())
                .eq(StringUtils.isNotBlank(dto.getTaxCode()), "tax_code", dto.getTaxCode())
                .eq(StringUtils.isNotBlank(dto.getCurrency()), "currency", dto.getCurrency())
                .eq(StringUtils.isNotBlank(dto.getToCompany()), "to_company", dto.getToCompany())
                .eq(StringUtils.isNotBlank(dto.getMaterialNumber()), "material_number", dto.getMaterialNumber())
                .in(!CollectionUtils.isEmpty(dto.getBatchList()), "batch_number", dto.getBatchList())
                .and(w -> w.isNull("reconciliation").or().ne("reconciliation", "1"));
        // within() adds nothing for a null begin or end, so either side of the period may be open.
        within(wrapper, dto.getBeginDate(), dto.getEndDate());
        return wrapper.orderByAsc("voucher_date", "voucher_number", "item_number");
    }

    private QueryWrapper<PurchaseVoucherItem> notReported(String elsAccount) {
        // Only receipt lines ("+") are counted. Return lines never reach the quality detail
        // report.
        return live().eq("els_account", elsAccount)
                .eq("loan_direction", "+")
                .and(w -> w.isNull("fbk1").or().ne("fbk1", "1"));
    }

    /** Voucher dates from the begin day to the end of the end day. */
    private static void within(QueryWrapper<PurchaseVoucherItem> wrapper, Date begin, Date end) {
        // Begin is compared as given, time included. End is moved to midnight of the next day with
        // a strict less-than, so an end of the 5th at 14:30 keeps every voucher dated on the 5th.
        wrapper.ge(begin != null, "voucher_date", begin)
                .lt(end != null, "voucher_date", end == null ? null : DateUtils.addDays(DateUtils.truncate(end, Calendar.DATE), 1));
    }

    private static Collection<String> accounts(String accounts) {
        if (StringUtils.isBlank(accounts)) {
            // A blank supplier becomes a single empty string, so the IN list is never empty. The
            // query then reads only lines whose supplier account is empty, never all suppliers.
            return Arrays.asList("");
        }
        // " A, B" gives ["A", "B"]. An empty piece, as in "A,,B", becomes an empty-string account.
        return Arrays.stream(accounts.split(",")).map(String::trim).collect(Collectors.toList());
    }

    private static QueryWrapper<PurchaseVoucherItem> live() {
        // The custom selects run the wrapper's SQL as it stands. Every read starts here to leave
        // out deleted lines (is_deleted not 0).
        return new QueryWrapper<PurchaseVoucherItem>().eq("is_deleted", 0);
    }

    private List<PurchaseVoucherItemDTO> select(QueryWrapper<PurchaseVoucherItem> wrapper) {
        // selectLines ignores the tenant line, so the account conditions in the wrapper are the
        // only account limit on what is read.
        return purchaseVoucherItemMapper.selectLines(wrapper).stream().map(PurchaseVoucherItemRpcServiceImpl::toDto).collect(Collectors.toList());
    }

    static PurchaseVoucherItemDTO toDto(PurchaseVoucherItem item) {
        // A null entity gives a null DTO, so getById returns null for an id that matches no line.
        if (item == null) {
            return null;
        }
        PurchaseVoucherItemDTO dto = new PurchaseVoucherItemDTO();
        BeanUtils.copyProperties(item, dto);
        return dto;
    }
}
