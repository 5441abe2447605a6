/*
 * Keeps a sale-side reconciliation confirmation and its three child lists (book balances,
 * unpaid-account items and difference descriptions) in step with a mirrored purchase-side record
 * for the counterpart account. A typical path is saveMain to create the sale record with a
 * pre-generated relation id. Next, publish copies it with swapped accounts into the purchase
 * tables under that id. Then opponentConfirm or confirmOrRefused push amounts and status back
 * across. The extraction methods total reconciliation closing amounts and voucher tax amounts for
 * the confirmation to claim, and updateMain and releaseConfirmStatus stamp or clear the confirm
 * status of the claimed business numbers.
 */
package com.selbelor.modules.confirm.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationBookBalance;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationDifferenceDescription;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmation;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationBookBalance;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationDifferenceDescription;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.confirm.mapper.PurchaseReconciliationConfirmationBookBalanceMapper;
import com.selbelor.modules.confirm.mapper.PurchaseReconciliationConfirmationDifferenceDescriptionMapper;
import com.selbelor.modules.confirm.mapper.PurchaseReconciliationConfirmationMapper;
import com.selbelor.modules.confirm.mapper.PurchaseReconciliationConfirmationUnpaidAccountMapper;
import com.selbelor.modules.confirm.mapper.SaleReconciliationConfirmationBookBalanceMapper;
import com.selbelor.modules.confirm.mapper.SaleReconciliationConfirmationDifferenceDescriptionMapper;
import com.selbelor.modules.confirm.mapper.SaleReconciliationConfirmationMapper;
import com.selbelor.modules.confirm.mapper.SaleReconciliationConfirmationUnpaidAccountMapper;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationBookBalanceService;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationDifferenceDescriptionService;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationUnpaidAccountService;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationBookBalanceService;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationDifferenceDescriptionService;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationService;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationUnpaidAccountService;
import com.selbelor.modules.delivery.api.dto.PurchaseReconciliationConfirmationDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.finance.api.enumerate.ConfirmEsignStatusEnum;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.enumerate.ConfirmElectronicSignStatusEmun;
import com.selbelor.modules.reconciliation.enumerate.ConfirmUnpaidAccountItemStatusEnum;
import com.selbelor.modules.reconciliation.enumerate.ReconciliationConfirmStatusEnum;
import com.selbelor.modules.reconciliation.mapper.PurchasePerformanceReconciliationMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseReconciliationMapper;
import com.selbelor.modules.reconciliation.rpc.PurchaseVoucherItemLocalRpcService;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationConfirmationVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Service bean whose base class supplies getById, updateById, getOne, sendMessage and baseMapper.
 * Here baseMapper is typed to the same mapper interface as saleReconciliationConfirmationMapper,
 * so both reach the sale head table.
 */
@Service
public class SaleReconciliationConfirmationServiceImpl extends BaseServiceImpl<SaleReconciliationConfirmationMapper, SaleReconciliationConfirmation> implements SaleReconciliationConfirmationService {

    /**
     * Mapper for the purchase-side head record: publish inserts or rewrites it, and the confirm
     * paths copy the sale status onto it.
     */
    @Autowired
    private PurchaseReconciliationConfirmationMapper purchaseReconciliationConfirmationMapper;

    @Autowired
    private SaleReconciliationConfirmationMapper saleReconciliationConfirmationMapper;
    @Autowired
    private SaleReconciliationConfirmationBookBalanceMapper saleReconciliationConfirmationBookBalanceMapper;
    @Autowired
    private SaleReconciliationConfirmationBookBalanceService saleReconciliationConfirmationBookBalanceService;
    @Autowired
    private SaleReconciliationConfirmationUnpaidAccountMapper saleReconciliationConfirmationUnpaidAccountMapper;
    @Autowired
    private SaleReconciliationConfirmationUnpaidAccountService saleReconciliationConfirmationUnpaidAccountService;
    @Autowired
    private SaleReconciliationConfirmationDifferenceDescriptionMapper saleReconciliationConfirmationDifferenceDescriptionMapper;
    @Autowired
    private SaleReconciliationConfirmationDifferenceDescriptionService saleReconciliationConfirmationDifferenceDescriptionService;


    /**
     * Purchase-side child mappers and services. The mappers delete children by head id and fetch
     * rows for syncing, while the services do the batch saves and batch updates.
     */
    @Autowired
    private PurchaseReconciliationConfirmationBookBalanceMapper purchaseReconciliationConfirmationBookBalanceMapper;
    @Autowired
    private PurchaseReconciliationConfirmationUnpaidAccountMapper purchaseReconciliationConfirmationUnpaidAccountMapper;
    @Autowired
    private PurchaseReconciliationConfirmationDifferenceDescriptionMapper purchaseReconciliationConfirmationDifferenceDescriptionMapper;
    @Autowired
    private PurchaseReconciliationConfirmationBookBalanceService purchaseReconciliationConfirmationBookBalanceService;
    @Autowired
    private PurchaseReconciliationConfirmationUnpaidAccountService purchaseReconciliationConfirmationUnpaidAccountService;
    @Autowired
    private PurchaseReconciliationConfirmationDifferenceDescriptionService
            purchaseReconciliationConfirmationDifferenceDescriptionService;


    /**
     * These two reconciliation sources hold the reconciled documents. Their closing amounts are
     * extracted, and their confirm status is set or cleared by business number.
     */
    @Autowired
    private PurchaseReconciliationMapper purchaseReconciliationMapper;
    @Autowired
    private PurchasePerformanceReconciliationMapper purchasePerformanceReconciliationMapper;
    @Autowired
    private StaticConfig staticConfig;
    /**
     * Voucher items are the unreconciled side. Their tax amounts are extracted and they are
     * stamped or released by voucher number, in the same way as the two reconciliation mappers.
     */
    @Autowired
    private PurchaseVoucherItemLocalRpcService purchaseVoucherItemRpcService;

    @Override
    public void add(SaleReconciliationConfirmation saleReconciliationConfirmation) {
        // Plain insert with no number generation and no child rows; saveMain is the path that
        // builds the full record.
        baseMapper.insert(saleReconciliationConfirmation);
    }

    @Override
    public void edit(SaleReconciliationConfirmation saleReconciliationConfirmation) {
        // updateById returns 0 when no row matched the entity's id and update conditions. The
        // assertion turns that into an IllegalArgumentException carrying the translated message
        // asking the user to refresh and resubmit.
        int count = baseMapper.updateById(saleReconciliationConfirmation);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // The purchase-side child mappers below are called with this sale id as their main id,
        // after the sale head row is removed.
        baseMapper.deleteById(id);
        purchaseReconciliationConfirmationBookBalanceMapper.deleteByMainId(id);
        purchaseReconciliationConfirmationUnpaidAccountMapper.deleteByMainId(id);
        purchaseReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(id);
        // The sale unpaid-account rows are read only to recover which business numbers this
        // confirmation claimed. When there are none, there is nothing to release and the method
        // ends.
        List<SaleReconciliationConfirmationUnpaidAccount> accountList = saleReconciliationConfirmationUnpaidAccountMapper.selectByMainId(id);
        if (CollectionUtils.isEmpty(accountList)) {
            return;
        }
        // Each row stores its claimed numbers as one comma-joined string, so "R1,R2" becomes
        // ["R1","R2"]. split does not trim, so " R2" would keep its space. Each list is released
        // against reconciliations, performance reconciliations and vouchers alike.
        for (SaleReconciliationConfirmationUnpaidAccount unpaidAccount : accountList) {
            String businessNumber = unpaidAccount.getBusinessNumbers();
            if (StrUtil.isBlank(businessNumber)) {
                continue;
            }
            List<String> businessNumbers = Arrays.asList(businessNumber.split(","));
            releaseConfirmStatus(businessNumbers);
        }
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Removes head rows only. Unlike delete, it neither touches child rows nor releases
        // claimed business numbers.
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void confirmOrRefused(SaleReconciliationConfirmation confirmation, String operation) {
        // operation chooses both the new status and the operation code used for the log and the
        // message. "confirm" gives CONFIRMED with "confirm", and "refused" gives UNCONFIRMED with
        // "refund". Any other string leaves the status as passed in and the code null.
        String opt = null;
        if ("confirm".equals(operation)) {
            confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.CONFIRMED.getValue());
            opt = "confirm";
        } else if ("refused".equals(operation)) {
            confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCONFIRMED.getValue());
            opt = "refund";
        }
        // The sale row is saved before the mirror lookup. A missing mirror then throws a
        // RuntimeException, which the method's rollbackFor setting covers. The status log is keyed
        // by relationId, the purchase record's id.
        updateById(confirmation);
        SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).addStatusLog(confirmation.getRelationId(), confirmation.getPreparedByStatus(),
                "saleReconciliationConfirmation", opt);

        // The sale record's relationId holds the purchase record's id, because publish inserts the
        // purchase record under that value. This fetch is therefore how the mirror is found.
        PurchaseReconciliationConfirmation purchaseConfirmation =
                purchaseReconciliationConfirmationMapper.selectById(confirmation.getRelationId());
        if (purchaseConfirmation != null) {
            // The mirror takes the same status and remark, and its relationId is pointed back at
            // this sale id to keep the two-way link. The message is sent from the purchase
            // record's own account to its counterpart account.
            purchaseConfirmation.setPreparedByStatus(confirmation.getPreparedByStatus());
            purchaseConfirmation.setRemark(confirmation.getRemark());
            purchaseConfirmation.setRelationId(confirmation.getId());
            purchaseReconciliationConfirmationMapper.updateById(purchaseConfirmation);
            super.sendMessage(purchaseConfirmation.getElsAccount(), "saleReconciliationConfirmation", opt,
                    purchaseConfirmation.getId(), "reconciliationConfirmationBusDataServiceImpl",
                    Arrays.asList(purchaseConfirmation.getToElsAccount()));
        } else {
            // With no mirror there is no counterpart to update or notify, so the call fails
            // instead of leaving a one-sided status change.
            throw new RuntimeException("对应的销售对账不存在，无法确认或拒绝");
        }
    }


    /**
     * 对方确认
     *
     * @param confirmation 销售对账确认参数
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void opponentConfirm(SaleReconciliationConfirmation confirmation) {
        // All three child lists are read by this confirmation's id before anything changes. The
        // syncs below therefore use what is stored, not the request body.
        String opt = "confirm";
        List<SaleReconciliationConfirmationDifferenceDescription> saleDescriptionList =
                saleReconciliationConfirmationDifferenceDescriptionMapper.selectByMainId(confirmation.getId());
        List<SaleReconciliationConfirmationBookBalance> saleReconciliationConfirmationBookBalanceList =
                saleReconciliationConfirmationBookBalanceMapper.selectByMainId(confirmation.getId());
        List<SaleReconciliationConfirmationUnpaidAccount> saleReconciliationConfirmationUnpaidAccountList =
                saleReconciliationConfirmationUnpaidAccountMapper.selectByMainId(confirmation.getId());
        // No difference descriptions means the figures stand as stored, and the record becomes
        // CONFIRMED. Any description makes it UNCONFIRMEDS, which is the state that publish
        // accepts for rewriting the existing purchase record instead of inserting a new one.
        if (CollectionUtils.isEmpty(saleDescriptionList)) {
            confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.CONFIRMED.getValue());
        } else {
            confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCONFIRMEDS.getValue());
        }
        // Fetched before the child syncs, because the description copy needs it as the target
        // head.
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = purchaseReconciliationConfirmationMapper.selectById(confirmation.getRelationId());

        // Balances and unpaid items update the linked purchase rows in place. Descriptions are
        // added as new purchase rows under the mirror head, and no delete runs before that copy
        // here.
        asyBalance(saleReconciliationConfirmationBookBalanceList);
        asyUnpaidAccount(saleReconciliationConfirmationUnpaidAccountList);
        handlePurchaseReconciliationConfirmationDifferenceDescription(purchaseReconciliationConfirmation, saleDescriptionList);
        // The sale status is saved after the child syncs and logged under the purchase
        // confirmation type, keyed by the mirror's id.
        updateById(confirmation);
        SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).addStatusLog(confirmation.getRelationId(), confirmation.getPreparedByStatus(), "purchaseReconciliationConfirmation", opt);

        // A missing mirror is tolerated here: the sale side keeps its new status and nothing is
        // copied to the purchase head. confirmOrRefused throws in the same situation.
        if (purchaseReconciliationConfirmation != null) {
            purchaseReconciliationConfirmation.setPreparedByStatus(confirmation.getPreparedByStatus());
            purchaseReconciliationConfirmation.setRemark(confirmation.getRemark());
            purchaseReconciliationConfirmation.setRelationId(confirmation.getId());
            purchaseReconciliationConfirmationMapper.updateById(purchaseReconciliationConfirmation);
        }
    }


    @Override
    public List<PurchaseReconciliationConfirmationUnpaidAccount> extractUnPaidAccountItem(SaleReconciliationConfirmationVO vo) {
        // The list always holds two items, first the reconciled total and then the unreconciled
        // voucher total. Both are added even when their amounts are zero and their number strings
        // are empty.
        List<PurchaseReconciliationConfirmationUnpaidAccount> result = new ArrayList<>();
        // Blank currencies default to "CNY" on the passed vo itself. The caller's object is
        // changed, and both queries below see the defaults.
        if (StrUtil.isBlank(vo.getLocalCurrency())) {
            vo.setLocalCurrency("CNY");
        }
        if (StrUtil.isBlank(vo.getToLocalCurrency())) {
            vo.setToLocalCurrency("CNY");
        }
        // Dates are widened to whole days: begin moves to 00:00:00.000 of its day and end to
        // 23:59:59.999. A range given as two single days therefore includes every document on both
        // end days.
        if (vo.getBeginDate() != null) {
            vo.setBeginDate(DateUtil.beginOfDay(vo.getBeginDate()));
        }
        if (vo.getEndDate() != null) {
            vo.setEndDate(DateUtil.endOfDay(vo.getEndDate()));
        }
        //1. 抽取“已对账单据均已在预共享对账数据中”--
        // 在采购对账里查找供应商之间的销售的对账单，统计当前客商预共享的金额之和
        extractReconciliationPreparationConfirmAmount(vo, result);
        //2. 抽取“存在未对账单据”--在采购发票中查找供应商之间发票发票，然后统计本次开票金额之和
        extractUnReconciliationConfirmationAmount(vo, result);

        return result;
    }


    @Override
    public JSONObject getDataById(String id) {
        // Loads the head only, so the VO's child lists are not filled here. The VO is passed to
        // the dictionary service's parseJson with default aspect parameters, and that JSON is
        // returned.
        SaleReconciliationConfirmation saleReconciliationConfirmation = getById(id);
        SaleReconciliationConfirmationVO headVO = BeanUtil.copyProperties(saleReconciliationConfirmation, SaleReconciliationConfirmationVO.class);
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
    }

    /**
     * 1. 抽取“已对账单据均已在预共享对账数据中”--
     * 在采购对账里查找供应商之间的销售的对账单，统计当前客商预共享的金额之和
     *
     * @param vo 销售对账确认参数
     * @param result 返回对账收款确认项
     */
    private void extractReconciliationPreparationConfirmAmount(SaleReconciliationConfirmationVO vo,
                                                               List<PurchaseReconciliationConfirmationUnpaidAccount> result) {
        // Both reconciliation sources feed one total and one number list, which become a single
        // RECONCILATIONED item.
        BigDecimal reconciliationPreparationConfirmAmount = BigDecimal.ZERO;
        List<String> businessNumbers = new ArrayList<>();
        List<PurchaseReconciliation> purchaseReconciliationList = purchaseReconciliationMapper.saleListReconciliationByConfirm(vo);
        if (!CollectionUtils.isEmpty(purchaseReconciliationList)) {
            for (PurchaseReconciliation purchaseReconciliation : purchaseReconciliationList) {
                // A null closing amount counts as zero, and zero amounts are skipped entirely, so
                // their reconciliation numbers are not claimed.
                BigDecimal closingAmount =
                        purchaseReconciliation.getClosingAmount() == null ? BigDecimal.ZERO : purchaseReconciliation.getClosingAmount();
                if (BigDecimal.ZERO.compareTo(closingAmount) == 0) {
                    continue;
                }
                // A row already confirmed as "1" is skipped only when it belongs to another
                // confirmation, meaning this vo has a prepared number and the row's confirmNumber
                // differs. Rows confirmed under this same number are kept, and with a blank number
                // confirmed rows are included. Example: rows of 100 (status "0"), 0, and 50
                // (status "1", number "A") for prepared number "B" give a total of 100 and one
                // number.
                boolean flag = "1".equals(purchaseReconciliation.getConfirmStatus()) && !StrUtil.isBlank(vo.getPreparedByNumber()) && !vo.getPreparedByNumber().equals(purchaseReconciliation.getConfirmNumber());
                if (flag) {
                    continue;
                }
                reconciliationPreparationConfirmAmount = reconciliationPreparationConfirmAmount.add(closingAmount);
                businessNumbers.add(purchaseReconciliation.getReconciliationNumber());
            }
        }
        // Performance reconciliations follow the same null, zero and confirmation rules and add
        // into the same total and number list.
        List<PurchasePerformanceReconciliation> purchasePerformanceReconciliationList =
                purchasePerformanceReconciliationMapper.saleListReconciliationByConfirm(vo);
        if (!CollectionUtils.isEmpty(purchasePerformanceReconciliationList)) {
            for (PurchasePerformanceReconciliation purchasePerformanceReconciliation : purchasePerformanceReconciliationList) {
                BigDecimal closingAmount = purchasePerformanceReconciliation.getClosingAmount() == null ? BigDecimal.ZERO : purchasePerformanceReconciliation.getClosingAmount();
                if (BigDecimal.ZERO.compareTo(closingAmount) == 0) {
                    continue;
                }
                boolean flag = "1".equals(purchasePerformanceReconciliation.getConfirmStatus()) && !StrUtil.isBlank(vo.getPreparedByNumber()) && !vo.getPreparedByNumber().equals(purchasePerformanceReconciliation.getConfirmNumber());
                if (flag) {
                    continue;
                }
                businessNumbers.add(purchasePerformanceReconciliation.getReconciliationNumber());
                reconciliationPreparationConfirmAmount = reconciliationPreparationConfirmAmount.add(closingAmount);
            }
        }
        // Built even when nothing qualified, giving amount 0 and an empty string. Numbers are
        // joined with commas, the format that delete and updateMain split on.
        PurchaseReconciliationConfirmationUnpaidAccount unReconciliationConfirmationUnpaidAccount =
                new PurchaseReconciliationConfirmationUnpaidAccount();
        unReconciliationConfirmationUnpaidAccount.setUnpaidAccountItem(ConfirmUnpaidAccountItemStatusEnum.RECONCILATIONED.getValue());
        unReconciliationConfirmationUnpaidAccount.setPreparationConfirmAmount(reconciliationPreparationConfirmAmount);
        String businessNumbersStr = String.join(",", businessNumbers);
        unReconciliationConfirmationUnpaidAccount.setBusinessNumbers(businessNumbersStr);
        result.add(unReconciliationConfirmationUnpaidAccount);
    }


    /**
     * 2. 抽取“存在未对账单据”--在采购发票中查找供应商之间发票发票，然后统计本次开票金额之和
     *
     * @param vo     销售对账确认参数
     * @param result 返回未对账收款确认项
     */
    private void extractUnReconciliationConfirmationAmount(SaleReconciliationConfirmationVO vo,
                                                           List<PurchaseReconciliationConfirmationUnpaidAccount> result) {
        List<String> businessNumbers = new ArrayList<>();
        PurchaseReconciliationConfirmationDTO dto =
                new PurchaseReconciliationConfirmationDTO();
        // The vo is copied into the DTO by matching property names. The two account fields are
        // then swapped on the copy only, so the voucher query runs with the counterpart as
        // elsAccount while the vo itself is unchanged.
        BeanUtils.copyProperties(vo, dto);
        String elsAccount = dto.getElsAccount();
        dto.setElsAccount(dto.getToElsAccount());
        dto.setToElsAccount(elsAccount);
        List<PurchaseVoucherItemDTO> voucherItemList =
                purchaseVoucherItemRpcService.saleSelectConfirmVoucher(dto);
        BigDecimal taxAmount = BigDecimal.ZERO;
        if (!CollectionUtils.isEmpty(voucherItemList)) {
            for (PurchaseVoucherItemDTO purchaseVoucherItemDTO : voucherItemList) {
                // The same null, zero and foreign-confirmation skips as the reconciliation
                // extraction apply, checked against each voucher's own status and confirm number.
                BigDecimal dtoTaxAmount = purchaseVoucherItemDTO.getTaxAmount() == null ?
                        BigDecimal.ZERO : purchaseVoucherItemDTO.getTaxAmount();
                if (BigDecimal.ZERO.compareTo(dtoTaxAmount) == 0) {
                    continue;
                }
                boolean flag = "1".equals(purchaseVoucherItemDTO.getConfirmStatus()) && !StrUtil.isBlank(vo.getPreparedByNumber()) && !vo.getPreparedByNumber().equals(purchaseVoucherItemDTO.getConfirmNumber());
                if (flag) {
                    continue;
                }
                // The voucher number is recorded before the direction check. A voucher whose
                // direction is neither "-" nor "+" is therefore claimed but adds nothing. Example:
                // +200, -50 and 30 with another direction give 150 and three numbers.
                businessNumbers.add(purchaseVoucherItemDTO.getVoucherNumber());
                // 按借贷方向累减或累加金额
                if ("-".equals(purchaseVoucherItemDTO.getLoanDirection())) {
                    taxAmount = taxAmount.subtract(dtoTaxAmount);
                } else if ("+".equals(purchaseVoucherItemDTO.getLoanDirection())) {
                    taxAmount = taxAmount.add(dtoTaxAmount);
                }
            }
        }
        // One UN_RECONCILATION item carries the signed net tax amount, which can be negative when
        // "-" vouchers outweigh "+" ones.
        PurchaseReconciliationConfirmationUnpaidAccount confirmationUnpaidAccount =
                new PurchaseReconciliationConfirmationUnpaidAccount();
        confirmationUnpaidAccount.setUnpaidAccountItem(ConfirmUnpaidAccountItemStatusEnum.UN_RECONCILATION.getValue());
        confirmationUnpaidAccount.setPreparationConfirmAmount(taxAmount);
        String businessNumbersStr = String.join(",", businessNumbers);
        confirmationUnpaidAccount.setBusinessNumbers(businessNumbersStr);
        result.add(confirmationUnpaidAccount);
    }

    /**
     * 同步对方确认信息到采购账本余额
     *
     * @param balanceList 销售对账确认账本余额
     */
    private void asyBalance(List<SaleReconciliationConfirmationBookBalance> balanceList) {
        // Copies the counterpart's difference and confirmed amounts from sale balance rows onto
        // the purchase balance rows they link to; no other purchase field is changed.
        Map<String, SaleReconciliationConfirmationBookBalance> balanceMap = new HashMap<>();
        if (CollectionUtils.isEmpty(balanceList)) {
            return;
        }
        // 获取到历史采购账本流水的业务ID
        Set<String> balanceIds = balanceList.stream().filter(b -> !StrUtil.isBlank(b.getRelationId())).
                map(SaleReconciliationConfirmationBookBalance::getRelationId).collect(Collectors.toSet());
        if (CollectionUtils.isEmpty(balanceIds)) {
            return;
        }
        // 获取到历史采购账本流水
        List<PurchaseReconciliationConfirmationBookBalance> purchaseBalanceList =
                purchaseReconciliationConfirmationBookBalanceMapper.selectBatchIds(balanceIds);
        if (CollectionUtils.isEmpty(purchaseBalanceList)) {
            return;
        }
        // The map is keyed by relationId, so when two sale rows share a link the later one wins.
        // Rows with a blank link are still put in the map.
        for (SaleReconciliationConfirmationBookBalance balance : balanceList) {
            balanceMap.put(balance.getRelationId(), balance);
        }
        for (PurchaseReconciliationConfirmationBookBalance balance : purchaseBalanceList) {
            // The lookup by the purchase row's own id closes the loop with the relationId key.
            // Purchase rows without a match keep their values but still take part in the batch
            // update.
            SaleReconciliationConfirmationBookBalance saleBalance = balanceMap.get(balance.getId());
            if (saleBalance == null) {
                continue;
            }
            balance.setDifferenceAmount(saleBalance.getDifferenceAmount());
            balance.setOpponentConfirmAmount(saleBalance.getOpponentConfirmAmount());
        }
        // Only the fetched purchase rows are written, all in one batch.
        purchaseReconciliationConfirmationBookBalanceService.updateBatchById(purchaseBalanceList);
    }

    /**
     * 同步对方确认信息到采购未付款项
     *
     * @param unpaidAccountList 销售对账确认未付款项
     */
    private void asyUnpaidAccount(List<SaleReconciliationConfirmationUnpaidAccount> unpaidAccountList) {
        // Same mechanism as asyBalance, applied to unpaid-account rows: the sale relationId is
        // read as the purchase id, and the difference and confirmed amounts are copied across.
        Map<String, SaleReconciliationConfirmationUnpaidAccount> unpaidAccountMap = new HashMap<>();
        if (CollectionUtils.isEmpty(unpaidAccountList)) {
            return;
        }
        // 获取到历史未付款项的业务ID
        Set<String> unpaidAccountIds = unpaidAccountList.stream().filter(b -> !StrUtil.isBlank(b.getRelationId())).
                map(SaleReconciliationConfirmationUnpaidAccount::getRelationId).collect(Collectors.toSet());
        if (CollectionUtils.isEmpty(unpaidAccountIds)) {
            return;
        }
        // 获取到历史采购未付款项
        List<PurchaseReconciliationConfirmationUnpaidAccount> purchaseUnpaidAccountList =
                purchaseReconciliationConfirmationUnpaidAccountMapper.selectBatchIds(unpaidAccountIds);
        if (CollectionUtils.isEmpty(purchaseUnpaidAccountList)) {
            return;
        }
        // Keyed by relationId, so when links are duplicated the later sale row's amounts are the
        // ones copied.
        for (SaleReconciliationConfirmationUnpaidAccount unpaidAccount : unpaidAccountList) {
            unpaidAccountMap.put(unpaidAccount.getRelationId(), unpaidAccount);
        }
        for (PurchaseReconciliationConfirmationUnpaidAccount unpaidAccount : purchaseUnpaidAccountList) {
            SaleReconciliationConfirmationUnpaidAccount saleUnpaidAccount = unpaidAccountMap.get(unpaidAccount.getId());
            if (saleUnpaidAccount == null) {
                continue;
            }
            unpaidAccount.setDifferenceAmount(saleUnpaidAccount.getDifferenceAmount());
            unpaidAccount.setOpponentConfirmAmount(saleUnpaidAccount.getOpponentConfirmAmount());
        }
        purchaseReconciliationConfirmationUnpaidAccountService.updateBatchById(purchaseUnpaidAccountList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> publish(SaleReconciliationConfirmation confirmation, SaleReconciliationConfirmationVO vo) {
        // Reads the stored row, because the incoming entity's status may be stale. A stored
        // UNCONFIRMED, the status publish itself sets and a refusal also sets, blocks publishing.
        // A missing row passes this check.
        SaleReconciliationConfirmation dbReconciliation = getById(confirmation.getId());
        if (dbReconciliation != null && ReconciliationConfirmStatusEnum.UNCONFIRMED.getValue().equals(dbReconciliation.getPreparedByStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41", "当前状态不可发布，请刷新单据状态"));
        }
        // Rewriting the existing purchase record happens only for UNCONFIRMEDS with a relation id,
        // the state opponentConfirm leaves when differences were raised. Every other case inserts
        // a new purchase record.
        Boolean flag = false;
        if (ReconciliationConfirmStatusEnum.UNCONFIRMEDS.getValue().equals(confirmation.getPreparedByStatus())
                && StrUtil.isNotBlank(confirmation.getRelationId())) {
            flag = true;
        }
        // The status is set before updateMain, so the saved row, the status log and the purchase
        // copy all carry UNCONFIRMED.
        confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCONFIRMED.getValue());
        // updateMain saves the head, sets the sign statuses, marks the claimed business numbers
        // confirmed and rewrites the sale children before anything goes to the purchase side.
        updateMain(confirmation, vo);
        SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).addStatusLog(confirmation.getRelationId(), confirmation.getPreparedByStatus(), "saleReconciliationConfirmation", "publish");
        String id = confirmation.getRelationId();
        PurchaseReconciliationConfirmation purchaseConfirmation = new PurchaseReconciliationConfirmation();
        // The purchase copy starts from every same-named property of the sale entity. elsAccount
        // and toElsAccount are then swapped so each side sees itself as elsAccount.
        BeanUtils.copyProperties(confirmation, purchaseConfirmation);
        // 反转双方账号
        purchaseConfirmation.setElsAccount(confirmation.getToElsAccount());
        purchaseConfirmation.setToElsAccount(confirmation.getElsAccount());
        purchaseConfirmation.setRelationId(confirmation.getId());
        // Both branches use the sale relationId as the purchase id. saveMain pre-generates that
        // id, so the first publish inserts under a known id and later updates find it.
        // handleDetail then clears and rebuilds the purchase children and attachments from vo.
        if (flag) {
            purchaseConfirmation.setId(id);
            purchaseConfirmation.setPreparedByStatus(purchaseConfirmation.getPreparedByStatus());
            purchaseReconciliationConfirmationMapper.updateById(purchaseConfirmation);
            handleDetail(purchaseConfirmation, vo);
        } else {
            purchaseConfirmation.setId(id);
            purchaseReconciliationConfirmationMapper.insert(purchaseConfirmation);
            handleDetail(purchaseConfirmation, vo);
            // Copies back the id the purchase row holds after the insert. This changes only the
            // in-memory entity, because updateMain has already saved the sale row.
            confirmation.setRelationId(purchaseConfirmation.getId());
        }
        // The counterpart is notified only after both sides are written.
        sendMessage(confirmation, purchaseConfirmation);
        return Result.ok(I18nUtil.translate("i18n_alert_hxLRW_c95760c0", "发布成功！"));
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SaleReconciliationConfirmation confirmation,
                         SaleReconciliationConfirmationVO vo) {
        // The head is built and inserted before the children, because each child takes
        // confirmation.getId() as its headId. Creating a record does not stamp claimed documents;
        // that happens in updateMain.
        buildReconciliationConfirmation(confirmation);
        saleReconciliationConfirmationMapper.insert(confirmation);
        insertReconciliationConfirmationBookBalance(confirmation, vo.getBalance());
        insertReconciliationConfirmationDifferenceDescription(confirmation,
                vo.getDifferenceDescription());
        insertReconciliationConfirmationUnpaidAccount(confirmation, vo.getUnpaidAccountItem());
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SaleReconciliationConfirmation confirmation,
                           SaleReconciliationConfirmationVO vo) {
        // sign "0" sets both sign statuses to their no-need values, and "1" sets them to
        // not-started. Any other value leaves them as given. This is the same mapping used at
        // creation.
        if ("0".equals(confirmation.getSign())) {
            confirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_NEED_INITIATE.getValue());
            confirmation.setSignStatus(ConfirmEsignStatusEnum.NO_NEED_START.getValue());
        } else if ("1".equals(confirmation.getSign())) {
            confirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_START.getValue());
            confirmation.setSignStatus(ConfirmEsignStatusEnum.NO_START.getValue());
        }
        // Children are replaced wholesale: all three child lists are deleted and then reinserted
        // from vo, so rows the caller omits are dropped.
        saleReconciliationConfirmationMapper.updateById(confirmation);
        saleReconciliationConfirmationBookBalanceMapper.deleteByMainId(confirmation.getId());
        saleReconciliationConfirmationUnpaidAccountMapper.deleteByMainId(confirmation.getId());
        saleReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(confirmation.getId());
        //update basereconciliation confirmstatus=1
        List<SaleReconciliationConfirmationUnpaidAccount> unpaidAccountItem = vo.getUnpaidAccountItem();
        // Each item's comma-joined numbers get confirm status "1", with vo's prepared number as
        // the confirm number. UN_RECONCILATION items stamp vouchers, and RECONCILATIONED items
        // stamp both reconciliation tables. Numbers claimed earlier but absent now are not
        // released here.
        if (!CollectionUtils.isEmpty(unpaidAccountItem)) {
            for (SaleReconciliationConfirmationUnpaidAccount account : unpaidAccountItem) {
                String businessNumber = account.getBusinessNumbers();
                if (StrUtil.isBlank(businessNumber)) {
                    continue;
                } else {
                    List<String> businessNumbers = Arrays.asList(businessNumber.split(","));
                    // The confirm number comes from vo, not from the entity. The extraction skip
                    // rule compares each row's confirm number against this same vo value.
                    String preparedByNumber = vo.getPreparedByNumber();
                    if (ConfirmUnpaidAccountItemStatusEnum.UN_RECONCILATION.getValue().equals(account.getUnpaidAccountItem())) {
                        //更新发票确认状态-未对账到已对账：记录对账单号+更改确认状态为已确认
                        purchaseVoucherItemRpcService.updateConfirmStatusByConfirmNumber(businessNumbers, preparedByNumber, "1");
                    } else if (ConfirmUnpaidAccountItemStatusEnum.RECONCILATIONED.getValue().equals(account.getUnpaidAccountItem())) {
                        //更新采购对账确认状态为已确认
                        purchaseReconciliationMapper.updateConfirmStatusByConfirmNumber(businessNumbers, preparedByNumber, "1");
                        purchasePerformanceReconciliationMapper.updateConfirmStatusByConfirmNumber(businessNumbers, preparedByNumber, "1");
                    }
                }
            }
        }

        // Reinserted after stamping. The insert helpers compute difference amounts when elsAccount
        // differs from createAccount.
        insertReconciliationConfirmationBookBalance(confirmation, vo.getBalance());
        insertReconciliationConfirmationDifferenceDescription(confirmation,
                vo.getDifferenceDescription());
        insertReconciliationConfirmationUnpaidAccount(confirmation, vo.getUnpaidAccountItem());
    }

    /**
     * Sets confirm status back to "0" with a null confirm number. The same numbers go to all three
     * sources because the caller stores them without their type.
     */
    private void releaseConfirmStatus(List<String> businessNumbers) {
        // 已对账更新采购对账和采购绩效确认状态为未确认
        purchaseReconciliationMapper.updateConfirmStatusByConfirmNumber(businessNumbers
                , null, "0");
        purchasePerformanceReconciliationMapper.updateConfirmStatusByConfirmNumber(businessNumbers
                , null, "0");

        // 未对账更新发票确认状态为未确认
        purchaseVoucherItemRpcService.updateConfirmStatusByConfirmNumber(businessNumbers
                , null, "0");
    }

    /**
     * 邮件确认或者拒绝
     *
     * @param id        销售对账确认ID
     * @param operation 操作
     */
    @Override
    public void emailConfirmOrRefuesd(String id, String operation) {
        // Looked up by id through a query wrapper. An unknown id is ignored without error, so this
        // entry point never reaches the not-found exception for a missing sale record. The
        // operation string is passed through unchanged.
        LambdaQueryWrapper<SaleReconciliationConfirmation> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(SaleReconciliationConfirmation::getId, id);
        SaleReconciliationConfirmation saleReconciliationConfirmation = getOne(lambdaQueryWrapper);
        if (saleReconciliationConfirmation != null) {
            confirmOrRefused(saleReconciliationConfirmation, operation);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void createDifference(SaleReconciliationConfirmationVO vo) {
        // An empty balance list returns before the delete, so existing descriptions survive.
        // Otherwise every description under vo's id is replaced.
        List<SaleReconciliationConfirmationBookBalance> balanceList = vo.getBalance();
        if (CollectionUtils.isEmpty(balanceList)) {
            return;
        }
        saleReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(vo.getId());
        List<SaleReconciliationConfirmationDifferenceDescription> descriptionList = new ArrayList<>();
        for (SaleReconciliationConfirmationBookBalance balance : balanceList) {
            SaleReconciliationConfirmationDifferenceDescription description = new SaleReconciliationConfirmationDifferenceDescription();
            // The sign of differenceAmount picks the adjustment direction: positive gives "0",
            // negative gives "1", and zero gives no description. Example: differences 30, 0 and
            // -12 give two descriptions, "0" with 30 and "1" with -12, each dated now with its
            // row's current balance as differencePayment.
            if (balance.getDifferenceAmount().compareTo(BigDecimal.ZERO) == 0) {
                //差异金额为0不生成差异说明
                continue;
            } else if (balance.getDifferenceAmount().compareTo(BigDecimal.ZERO) > 0) {
                description.setAccountAdjustmentDirection("0");
            } else if (balance.getDifferenceAmount().compareTo(BigDecimal.ZERO) < 0) {
                description.setAccountAdjustmentDirection("1");
            }
            description.setDifferenceDate(new Date());
            description.setDifferencePayment(balance.getCurrentBalance());
            description.setDifferenceAmount(balance.getDifferenceAmount());
            descriptionList.add(description);
        }
        // A temporary head copied from vo supplies the id and accounts that the insert helper
        // stamps on each description. If every difference was zero, nothing is inserted after the
        // delete.
        SaleReconciliationConfirmation confirmation = new SaleReconciliationConfirmation();
        BeanUtils.copyProperties(vo, confirmation);
        insertReconciliationConfirmationDifferenceDescription(confirmation, descriptionList);
    }

    private void handleMessage(SaleReconciliationConfirmation confirmation, String opt, PurchaseReconciliationConfirmation purchaseConfirmation) {
        // Builds a detail-page link from the configured service.address and stores it in fbk10 on
        // the passed entity, without saving it. With a non-blank opt and a purchase record
        // present, two messages go out from busAccount: one to elsAccount under the sale type and
        // one to toElsAccount under the purchase type.
        String serviceAddress = (String) staticConfig.getConfig().get("service.address");
        confirmation.setFbk10(serviceAddress + "/srm/reconciliation/sale/saleReconciliationConfirmation?id=" + confirmation.getId() + "&open=true");
        if (!StrUtil.isBlank(opt) && purchaseConfirmation != null) {
            super.sendMessage(confirmation.getBusAccount(), "saleReconciliationConfirmation", opt,
                    confirmation.getId(), "reconciliationConfirmationBusDataServiceImpl", Arrays.asList(confirmation.getElsAccount()));
            super.sendMessage(confirmation.getBusAccount(), "purchaseReconciliationConfirmation", opt,
                    confirmation.getId(), "reconciliationConfirmationBusDataServiceImpl", Arrays.asList(confirmation.getToElsAccount()));
        }
    }

    /**
     * 构建销售对账确认信息
     *
     * @param confirmation 销售对账确认
     */
    private void buildReconciliationConfirmation(SaleReconciliationConfirmation confirmation) {
        // The number comes from the "salePreparedByNumber" code rule with the entity passed as
        // context. The status starts as NEW, and busAccount is set to the counterpart account.
        String nextCode = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("salePreparedByNumber", confirmation);
        confirmation.setPreparedByNumber(nextCode);
        confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.NEW.getValue());
        confirmation.setBusAccount(confirmation.getToElsAccount());
        // The template is looked up by templateNumber. When found, its name, number, version (as
        // text) and account overwrite the entity's fields.
        TemplateHeadDTO templateHead = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getById(confirmation.getTemplateNumber());
        if (templateHead != null) {
            confirmation.setTemplateName(templateHead.getTemplateName());
            confirmation.setTemplateNumber(templateHead.getTemplateNumber());
            confirmation.setTemplateVersion(templateHead.getTemplateVersion() + "");
            confirmation.setTemplateAccount(templateHead.getElsAccount());
        }
        // 查询供应商信息
        ElsEnterpriseInfoDTO enterpriseInfo = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(TenantContext.getTenant());
        if (enterpriseInfo != null) {
            confirmation.setSupplierName(enterpriseInfo.getName());
            confirmation.setElsAccountName(enterpriseInfo.getName());
        }
        // 查询客商信息
        enterpriseInfo = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(confirmation.getToElsAccount());
        if (enterpriseInfo != null) {
            confirmation.setSupplierName(enterpriseInfo.getName());
            confirmation.setElsAccountName(enterpriseInfo.getName());
        }
        // relationId is generated here rather than at publish time. publish uses it as the
        // purchase record id, and the confirm paths look the mirror up by it.
        confirmation.setRelationId(IdWorker.getIdStr());
        // createAccount is set to the tenant. The child insert helpers compare it with elsAccount
        // to decide whether to compute difference amounts.
        confirmation.setCreateAccount(TenantContext.getTenant());
        if ("0".equals(confirmation.getSign())) {
            confirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_NEED_INITIATE.getValue());
            confirmation.setSignStatus(ConfirmEsignStatusEnum.NO_NEED_START.getValue());
        } else if ("1".equals(confirmation.getSign())) {
            confirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_START.getValue());
            confirmation.setSignStatus(ConfirmEsignStatusEnum.NO_START.getValue());
        }

    }

    /**
     * 插入销售账本余额
     *
     * @param confirmation 销售对账确认
     * @param balanceList  销售账本余额集合
     */
    private void insertReconciliationConfirmationBookBalance(SaleReconciliationConfirmation confirmation,
                                                             List<SaleReconciliationConfirmationBookBalance> balanceList) {
        if (CollectionUtils.isEmpty(balanceList)) {
            return;
        }
        for (SaleReconciliationConfirmationBookBalance entity : balanceList) {
            // Each row goes through SysUtil.setSysParam with the head first, so the head-id and
            // account assignments after it take precedence.
            SysUtil.setSysParam(entity, confirmation);
            BigDecimal bookBalance = entity.getBookBalance() == null ? BigDecimal.ZERO : entity.getBookBalance();
            BigDecimal opponentConfirmAmount =
                    entity.getOpponentConfirmAmount() == null ? BigDecimal.ZERO : entity.getOpponentConfirmAmount();
            entity.setHeadId(confirmation.getId());
            entity.setToElsAccount(confirmation.getToElsAccount());
            entity.setBusAccount(confirmation.getBusAccount());
            // differenceAmount is computed only when elsAccount is set and differs from
            // createAccount, with null amounts counted as zero. Example: a book balance of 1000
            // with 950 confirmed by the counterpart gives 50. Otherwise the incoming value is
            // kept.
            if (!StrUtil.isBlank(confirmation.getElsAccount()) && !confirmation.getElsAccount().equals(confirmation.getCreateAccount())) {
                BigDecimal result = bookBalance.subtract(opponentConfirmAmount);
                // 企业为接收方且他发布单据的前提下差异金额=账面余额-客商确认金额
                entity.setDifferenceAmount(result);
            }
        }
        if (!CollectionUtils.isEmpty(balanceList)) {
            saleReconciliationConfirmationBookBalanceService.saveBatch(balanceList);
        }
    }

    /**
     * 插入销售未付款项明细
     *
     * @param confirmation      销售对账确认
     * @param unpaidAccountList 销售对账确认未付款项明细
     */
    private void insertReconciliationConfirmationUnpaidAccount(SaleReconciliationConfirmation confirmation,
                                                               List<SaleReconciliationConfirmationUnpaidAccount> unpaidAccountList) {
        if (CollectionUtils.isEmpty(unpaidAccountList)) {
            return;
        }
        for (SaleReconciliationConfirmationUnpaidAccount entity : unpaidAccountList) {
            // Same order as the book balances: system parameters first, then head id and accounts.
            SysUtil.setSysParam(entity, confirmation);
            BigDecimal preparationConfirmAmount =
                    entity.getPreparationConfirmAmount() == null ? BigDecimal.ZERO : entity.getPreparationConfirmAmount();
            BigDecimal opponentConfirmAmount =
                    entity.getOpponentConfirmAmount() == null ? BigDecimal.ZERO : entity.getOpponentConfirmAmount();
            entity.setHeadId(confirmation.getId());
            entity.setToElsAccount(confirmation.getToElsAccount());
            entity.setBusAccount(confirmation.getBusAccount());
            // Same rule applied to the pre-shared amount. Example: pre-shared 300 with 280
            // confirmed gives 20.
            if (!StrUtil.isBlank(confirmation.getElsAccount()) && !confirmation.getElsAccount().equals(confirmation.getCreateAccount())) {
                // 企业为接收方且他发布单据的前提下差异金额=预共享金额-客商确认金额
                BigDecimal result = preparationConfirmAmount.subtract(opponentConfirmAmount);
                entity.setDifferenceAmount(result);
            }
        }
        if (!CollectionUtils.isEmpty(unpaidAccountList)) {
            saleReconciliationConfirmationUnpaidAccountService.saveBatch(unpaidAccountList);
        }
    }

    /**
     * 插入销售差异说明
     *
     * @param confirmation   销售对账确认
     * @param descriptionList 销售差异说明
     */
    private void insertReconciliationConfirmationDifferenceDescription(SaleReconciliationConfirmation confirmation,
                                                                       List<SaleReconciliationConfirmationDifferenceDescription> descriptionList) {
        if (CollectionUtils.isEmpty(descriptionList)) {
            return;
        }
        // Descriptions receive only head and account stamping; no amount is derived here.
        for (SaleReconciliationConfirmationDifferenceDescription entity : descriptionList) {
            SysUtil.setSysParam(entity, confirmation);
            entity.setHeadId(confirmation.getId());
            entity.setToElsAccount(confirmation.getToElsAccount());
            entity.setBusAccount(confirmation.getBusAccount());
        }
        if (!CollectionUtils.isEmpty(descriptionList)) {
            saleReconciliationConfirmationDifferenceDescriptionService.saveBatch(descriptionList);
        }
    }

    /**
     * 处理详情信息
     *
     * @param confirmation 采购对账确认
     * @param vo           销售对账确认参数
     */
    private void handleDetail(PurchaseReconciliationConfirmation confirmation,
                              SaleReconciliationConfirmationVO vo) {
        // The purchase children and attachments are cleared under the purchase id before
        // rebuilding. Republishing therefore replaces earlier copies instead of adding duplicates.
        List<SaleReconciliationConfirmationBookBalance> saleReconciliationConfirmationBookBalanceList = vo.getBalance();
        List<SaleReconciliationConfirmationUnpaidAccount> saleReconciliationConfirmationUnpaidAccountList = vo.getUnpaidAccountItem();
        List<SaleReconciliationConfirmationDifferenceDescription> saleReconciliationConfirmationDifferenceDescriptionList = vo.getDifferenceDescription();
        List<SaleAttachmentDTO> attachments = vo.getAttachments();
        //删除详情信息
        purchaseReconciliationConfirmationBookBalanceMapper.deleteByMainId(confirmation.getId());
        purchaseReconciliationConfirmationUnpaidAccountMapper.deleteByMainId(confirmation.getId());
        purchaseReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(confirmation.getId());
        //同时删除附件表数据
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(confirmation.getId());
        // 处理账本信息
        handlePurchaseReconciliationConfirmationBookBalance(confirmation, saleReconciliationConfirmationBookBalanceList);
        // 处理未对账收款项
        handlePurchaseReconciliationConfirmationUnpaidAccount(confirmation, saleReconciliationConfirmationUnpaidAccountList);
        // 处理未对账收款差异说明
        handlePurchaseReconciliationConfirmationDifferenceDescription(confirmation, saleReconciliationConfirmationDifferenceDescriptionList);
        // 处理发布采购附件信息
        handlePurchaseAttachmentDetail(confirmation, attachments);
    }

    /**
     * 处理采购对账确认的账本余额
     *
     * @param confirmation 采购对账确认
     * @param balanceList  销售对账确认账本余额集合
     */
    private void handlePurchaseReconciliationConfirmationBookBalance(PurchaseReconciliationConfirmation confirmation,
                                                                     List<SaleReconciliationConfirmationBookBalance> balanceList) {
        if (CollectionUtils.isEmpty(balanceList)) {
            return;
        }
        List<PurchaseReconciliationConfirmationBookBalance> purchaseBalanceList = new ArrayList<>();
        for (SaleReconciliationConfirmationBookBalance saleBalance : balanceList) {
            // Copies every same-named property, then clears the copied sale id so the purchase row
            // does not reuse it. relationId records the source sale row id, and the accounts and
            // headId come from the already-swapped purchase head.
            PurchaseReconciliationConfirmationBookBalance purchaseBookBalance = new PurchaseReconciliationConfirmationBookBalance();
            BeanUtils.copyProperties(saleBalance, purchaseBookBalance);
            purchaseBookBalance.setId(null);
            purchaseBookBalance.setElsAccount(confirmation.getElsAccount());
            purchaseBookBalance.setToElsAccount(confirmation.getToElsAccount());
            purchaseBookBalance.setHeadId(confirmation.getId());
            purchaseBookBalance.setRelationId(saleBalance.getId());
            purchaseBalanceList.add(purchaseBookBalance);
        }
        purchaseReconciliationConfirmationBookBalanceService.saveBatch(purchaseBalanceList);
    }

    /**
     * 处理采购对账确认的未付款项
     *
     * @param confirmation      采购对账确认
     * @param unpaidAccountList 销售对账确认未付款项
     */
    private void handlePurchaseReconciliationConfirmationUnpaidAccount(PurchaseReconciliationConfirmation confirmation,
                                                                       List<SaleReconciliationConfirmationUnpaidAccount> unpaidAccountList) {
        if (CollectionUtils.isEmpty(unpaidAccountList)) {
            return;
        }
        List<PurchaseReconciliationConfirmationUnpaidAccount> purchaseUnpaidAccountList = new ArrayList<>();
        for (SaleReconciliationConfirmationUnpaidAccount unpaidAccount : unpaidAccountList) {
            // Same copy pattern as the book balances: id cleared, accounts and head taken from the
            // purchase head, and the sale row id kept as relationId.
            PurchaseReconciliationConfirmationUnpaidAccount purchaseUnpaidAccount = new PurchaseReconciliationConfirmationUnpaidAccount();
            BeanUtils.copyProperties(unpaidAccount, purchaseUnpaidAccount);
            purchaseUnpaidAccount.setId(null);
            purchaseUnpaidAccount.setElsAccount(confirmation.getElsAccount());
            purchaseUnpaidAccount.setToElsAccount(confirmation.getToElsAccount());
            purchaseUnpaidAccount.setHeadId(confirmation.getId());
            purchaseUnpaidAccount.setRelationId(unpaidAccount.getId());
            purchaseUnpaidAccountList.add(purchaseUnpaidAccount);
        }
        purchaseReconciliationConfirmationUnpaidAccountService.saveBatch(purchaseUnpaidAccountList);
    }

    /**
     * 处理采购对账确认的差异说明
     *
     * @param confirmation      采购对账确认
     * @param saleDescriptionList 销售对账确认差异说明
     */
    private void handlePurchaseReconciliationConfirmationDifferenceDescription(PurchaseReconciliationConfirmation confirmation,
                                                                               List<SaleReconciliationConfirmationDifferenceDescription> saleDescriptionList) {
        if (CollectionUtils.isEmpty(saleDescriptionList)) {
            return;
        }
        List<PurchaseReconciliationConfirmationDifferenceDescription> purchaseDescriptionList = new ArrayList<>();
        for (SaleReconciliationConfirmationDifferenceDescription description : saleDescriptionList) {
            // Same copy pattern. opponentConfirm also calls this with rows read from the database,
            // and no delete comes before it on that path.
            PurchaseReconciliationConfirmationDifferenceDescription purchaseDescription = new PurchaseReconciliationConfirmationDifferenceDescription();
            BeanUtils.copyProperties(description, purchaseDescription);
            purchaseDescription.setId(null);
            purchaseDescription.setElsAccount(confirmation.getElsAccount());
            purchaseDescription.setToElsAccount(confirmation.getToElsAccount());
            purchaseDescription.setHeadId(confirmation.getId());
            purchaseDescription.setRelationId(description.getId());
            purchaseDescriptionList.add(purchaseDescription);
        }
        purchaseReconciliationConfirmationDifferenceDescriptionService.saveBatch(purchaseDescriptionList);
    }

    /**
     * 处理发布采购附件信息
     *
     * @param confirmation 采购对账确认
     * @param attachments  附件集合
     */
    private void handlePurchaseAttachmentDetail(PurchaseReconciliationConfirmation confirmation, List<SaleAttachmentDTO> attachments) {
        if (CollectionUtils.isEmpty(attachments)) {
            return;
        }
        List<PurchaseAttachmentDTO> purchaseAttachments = new ArrayList<>();
        for (SaleAttachmentDTO saleAttachment : attachments) {
            // sendStatus "1" is set on the sale attachment objects in vo, which are not saved
            // here. Each purchase copy gets a cleared id, the purchase account and head, the
            // source id as relationId and the not-deleted flag.
            saleAttachment.setSendStatus("1");
            PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();
            BeanUtils.copyProperties(saleAttachment, purchaseAttachment);
            purchaseAttachment.setId(null);
            purchaseAttachment.setElsAccount(confirmation.getElsAccount());
            purchaseAttachment.setHeadId(confirmation.getId());
            purchaseAttachment.setRelationId(saleAttachment.getId());
            purchaseAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
            purchaseAttachments.add(purchaseAttachment);
        }
        // All copies are sent in one batch through the attachment RPC service.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachments);
    }

    /**
     * 发布信息
     *
     * @param confirmation                  销售对账确认
     * @param purchaseReconciliationConfirmation 采购对账确认
     */
    private void sendMessage(SaleReconciliationConfirmation confirmation, PurchaseReconciliationConfirmation purchaseReconciliationConfirmation) {
        // Sends the publish notice from the sale elsAccount to the counterpart account. It
        // overloads the inherited sendMessage by parameter list, which is why the full-argument
        // calls in this class go through super.
        super.sendMessage(confirmation.getElsAccount(), "saleReconciliationConfirmation",
                "publish", confirmation.getId(),
                "reconciliationConfirmationBusDataServiceImpl", Arrays.asList(confirmation.getToElsAccount()));
    }
}
