/*
 * Manages sale-side reconciliation confirmations and keeps a mirrored purchase-side confirmation
 * in step with each one. Saving creates the sale head with a generated number and a pre-allocated
 * relationId, then inserts its book-balance, unpaid-account and difference-description rows.
 * Updating replaces those rows wholesale and marks the referenced reconciliations and voucher
 * items as claimed by this confirmation's preparedByNumber. Publishing runs the update path, then
 * inserts or overwrites the purchase head under the relationId and copies every child row and
 * attachment across with the two accounts swapped. Confirm and refuse move the status, log it and
 * copy the header to the purchase side. The extraction methods total open reconciliation and
 * voucher amounts that no other confirmation has claimed.
 */
package com.selbelor.modules.confirm.service.impl;

import org.springframework.context.annotation.Lazy;
import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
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
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationService;
import com.selbelor.modules.delivery.api.dto.PurchaseReconciliationConfirmationDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.finance.api.enumerate.ConfirmEsignStatusEnum;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.finance.api.enumerate.ConfirmElectronicSignStatusEmun;
import com.selbelor.modules.reconciliation.enumerate.ConfirmUnpaidAccountItemStatusEnum;
import com.selbelor.modules.reconciliation.enumerate.ReconciliationConfirmStatusEnum;
import com.selbelor.modules.reconciliation.mapper.PurchasePerformanceReconciliationMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseReconciliationMapper;
import com.selbelor.modules.reconciliation.rpc.PurchaseVoucherItemLocalRpcService;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationConfirmationVO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 销售对账确认单
 */
@Service
public class SaleReconciliationConfirmationServiceImpl extends BaseServiceImpl<SaleReconciliationConfirmationMapper, SaleReconciliationConfirmation> implements SaleReconciliationConfirmationService {

    /**
     * Shared gateway used here for status logs, document numbering and attachment storage on both
     * the sale and the purchase side.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Reads and writes the purchase-side head that mirrors each sale confirmation; the sale head's
     * relationId is used as that head's id.
     */
    @Resource
    private PurchaseReconciliationConfirmationMapper purchaseReconciliationConfirmationMapper;

    /**
     * Sale head table; used alongside the base class's baseMapper for inserts and updates of the
     * same entity.
     */
    @Resource
    private SaleReconciliationConfirmationMapper saleReconciliationConfirmationMapper;

    /**
     * Sale child tables are keyed by headId, so deleteByMainId and selectByMainId on these mappers
     * take the sale head id.
     */
    @Resource
    private SaleReconciliationConfirmationBookBalanceMapper saleReconciliationConfirmationBookBalanceMapper;

    @Resource
    private SaleReconciliationConfirmationUnpaidAccountMapper saleReconciliationConfirmationUnpaidAccountMapper;

    @Resource
    private SaleReconciliationConfirmationDifferenceDescriptionMapper saleReconciliationConfirmationDifferenceDescriptionMapper;

    /**
     * Purchase child tables mirror the sale ones; their rows carry the purchase head id as headId
     * and the matching sale row id as relationId.
     */
    @Resource
    private PurchaseReconciliationConfirmationBookBalanceMapper purchaseReconciliationConfirmationBookBalanceMapper;

    @Resource
    private PurchaseReconciliationConfirmationUnpaidAccountMapper purchaseReconciliationConfirmationUnpaidAccountMapper;

    @Resource
    private PurchaseReconciliationConfirmationDifferenceDescriptionMapper purchaseReconciliationConfirmationDifferenceDescriptionMapper;

    /**
     * Batch update-by-id services for the purchase child rows.
     */
    @Autowired
    private PurchaseReconciliationConfirmationBookBalanceService purchaseReconciliationConfirmationBookBalanceService;

    @Autowired
    private PurchaseReconciliationConfirmationUnpaidAccountService purchaseReconciliationConfirmationUnpaidAccountService;

    @Autowired
    private PurchaseReconciliationConfirmationDifferenceDescriptionService purchaseReconciliationConfirmationDifferenceDescriptionService;

    /**
     * Reconciliation and performance-reconciliation tables whose confirm status and confirm number
     * record which confirmation has claimed a document.
     */
    @Resource
    private PurchaseReconciliationMapper purchaseReconciliationMapper;

    @Resource
    private PurchasePerformanceReconciliationMapper purchasePerformanceReconciliationMapper;

    @Autowired
    private StaticConfig staticConfig;

    /**
     * Template lookup that supplies template name, number, version and owner account when a
     * confirmation is first built.
     */
    @Resource
    private TemplateRpcService templateHeadService;

    @Lazy
    @Resource
    SupplierMasterDataRpcService supplierMasterDataRpcService;

    /**
     * Enterprise lookups supply display names for the current tenant and for the counterparty
     * account.
     */
    @Resource
    private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;

    /**
     * Voucher item RPC: finds vouchers eligible for confirmation and writes their confirm status
     * and confirm number.
     */
    @Resource
    private PurchaseVoucherItemLocalRpcService purchaseVoucherItemRpcService;

    /**
     * Plain insert: unlike saveMain, no number, status, template data or relationId is filled in
     * and no child rows are written.
     */
    @Override
    public void add(SaleReconciliationConfirmation saleReconciliationConfirmation) {
        baseMapper.insert(saleReconciliationConfirmation);
    }

    @Override
    public void edit(SaleReconciliationConfirmation saleReconciliationConfirmation) {

        // updateById returns the number of rows changed; zero means no stored row matched, and
        // Spring's Assert.isTrue then throws IllegalArgumentException carrying the translated
        // message.
        int count = baseMapper.updateById(saleReconciliationConfirmation);

        // 如果返回值为0，则说明数据过时，需要重新刷新后更改
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // Deletes the head and clears child rows keyed by this id, then releases every document
        // the confirmation's unpaid-account rows had claimed so that other confirmations can pick
        // them up again.
        baseMapper.deleteById(id);
        purchaseReconciliationConfirmationBookBalanceMapper.deleteByMainId(id);
        purchaseReconciliationConfirmationUnpaidAccountMapper.deleteByMainId(id);
        purchaseReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(id);
        // The sale unpaid-account rows are still readable after the head is deleted because they
        // live in their own table and are not removed by this method.
        List<SaleReconciliationConfirmationUnpaidAccount> accountList = saleReconciliationConfirmationUnpaidAccountMapper.selectByMainId(id);
        // With no unpaid-account rows there is nothing to release, so the method ends here.
        if (CollectionUtils.isEmpty(accountList)) return;
        for (SaleReconciliationConfirmationUnpaidAccount unpaidAccount : accountList) {
            String businessNumber = unpaidAccount.getBusinessNumbers();
            if (StringUtils.isEmpty(businessNumber)) continue;
            // businessNumbers holds a comma-joined list as built by the extract methods, e.g.
            // "R001,R002" becomes [R001, R002]; each row's numbers are released in a separate
            // call.
            List<String> businessNumbers = Arrays.asList(businessNumber.split(","));
            releaseConfirmStatus(businessNumbers);
        }
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Removes only the head rows; child rows and the claims on reconciliations and vouchers
        // are left as they are.
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    @SrmTransaction (rollbackFor = RuntimeException.class)
    public void confirmOrRefused(SaleReconciliationConfirmation confirmation, String operation) {
        // Stays null for any operation other than "confirm" or "refused"; in that case the status
        // is left as given and the log and message carry a null operation.
        String opt = null;
        if ("confirm".equals(operation)) {
            // Confirming a record already in CHECKCOMPLETION advances it to CLAIM; any other
            // starting status becomes UNCONFIRMEDS.
            if (ReconciliationConfirmStatusEnum.CHECKCOMPLETION.getValue().equals(confirmation.getPreparedByStatus())) {
                confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.CLAIM.getValue());
            } else {
                confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCONFIRMEDS.getValue());
            }
            opt = "confirm";
        } else if ("refused".equals(operation)) {
            confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCONFIRMEDS.getValue());
            // Refusal is logged and messaged with the operation name "refund", while the status is
            // set to the same UNCONFIRMEDS value a plain confirm would give from a
            // non-CHECKCOMPLETION state.
            opt = "refund";
        }

        // 更新当前的状态信息
        updateById(confirmation);

        // 生成对应的状态变更信息
        invokeBaseRpcService.addStatusLog(confirmation.getRelationId(), confirmation.getPreparedByStatus(), "saleReconciliationConfirmation",
                opt);

        // 更新对应采购方的对账确认状态信息
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = purchaseReconciliationConfirmationMapper.selectById(confirmation.getRelationId());
        // The sale head's relationId is the purchase head's id, so the lookup above finds the
        // counterpart; when it is missing the exception below rolls the transaction back,
        // including the sale status update.
        if (purchaseReconciliationConfirmation != null) {
            PurchaseReconciliationConfirmation purchaseConfirmation = new PurchaseReconciliationConfirmation();
            // copyProperties copies every same-named property, including id and both accounts,
            // which the following lines then overwrite.
            BeanUtils.copyProperties(confirmation, purchaseConfirmation);
            // Accounts are swapped: the purchase head belongs to the sale's counterparty and
            // points back at the sale's own account.
            purchaseConfirmation.setElsAccount(confirmation.getToElsAccount());
            purchaseConfirmation.setToElsAccount(confirmation.getElsAccount());
            purchaseConfirmation.setSupplierName(confirmation.getSupplierName());
            // relationId on the purchase head points back to the sale head, the reverse of the
            // sale head's relationId.
            purchaseConfirmation.setRelationId(confirmation.getId());
            purchaseConfirmation.setPreparedByStatus(confirmation.getPreparedByStatus());
            purchaseConfirmation.setRemark(confirmation.getRemark());
            // Restores the purchase head's own id so updateById targets the existing purchase row
            // rather than the sale id copied above.
            purchaseConfirmation.setId(purchaseReconciliationConfirmation.getId());
            purchaseReconciliationConfirmationMapper.updateById(purchaseConfirmation);

            // 生成发送采购单相关的消息
            super.sendMessage(purchaseConfirmation.getElsAccount(), "saleReconciliationConfirmation", opt, purchaseConfirmation.getId(),
                    "reconciliationConfirmationBusDataServiceImpl", Arrays.asList(purchaseConfirmation.getToElsAccount()));
        } else {
            // Thrown as a RuntimeException so that the rollbackFor setting on this method applies.
            throw new RuntimeException("对应的销售对账不存在，无法确认或拒绝");
        }

    }

    /**
     * 直接确认
     * @param confirmation 对账确认单
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void opponentConfirm(SaleReconciliationConfirmation confirmation) {
        // Operation name used for the status log; unlike confirmOrRefused there is no refuse
        // branch here.
        String opt = "confirm";

        // 查询差异描述
        List<SaleReconciliationConfirmationDifferenceDescription> saleDescriptionList = saleReconciliationConfirmationDifferenceDescriptionMapper.selectByMainId(confirmation.getId());

        saleReconciliationConfirmationBookBalanceMapper.selectByMainId(confirmation.getId());
        saleReconciliationConfirmationUnpaidAccountMapper.selectByMainId(confirmation.getId());

        // 如果当前是已核对完成状态，则需要走到已认领
        if (ReconciliationConfirmStatusEnum.CHECKCOMPLETION.getValue().equals(confirmation.getPreparedByStatus())) {
            // Same status rule as confirmOrRefused: CHECKCOMPLETION moves to CLAIM, every other
            // status falls to UNCONFIRMEDS.
            confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.CLAIM.getValue());
        } else {
            confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCONFIRMEDS.getValue());
        }

        // 查询关联的采购对账
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = purchaseReconciliationConfirmationMapper.selectById(confirmation.getRelationId());

        // 同步变更差异描述
        handlePurchaseReconciliationConfirmationDifferenceDescription(purchaseReconciliationConfirmation, saleDescriptionList);

        // 同步变更附件
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseReconciliationConfirmation.getId());
        // Sale attachments are re-read from storage and copied only after the purchase attachments
        // were cleared, so the purchase side ends with exactly the sale's current set, or with
        // none when the sale has no attachments.
        List<SaleAttachmentDTO> attachments = invokeBaseRpcService.selectSaleAttachmentByMainId(confirmation.getId());
        // Copies are linked back to each sale attachment by relationId and stamped with the
        // purchase head's account and id.
        handlePurchaseAttachmentDetail(purchaseReconciliationConfirmation, attachments);

        // 更新对账确认单的状态
        updateById(confirmation);

        // 记录对账状态变更
        invokeBaseRpcService.addStatusLog(confirmation.getRelationId(), confirmation.getPreparedByStatus(), "purchaseReconciliationConfirmation", opt);

        // 修改对方账户的对账状态
        PurchaseReconciliationConfirmation purchaseConfirmation = new PurchaseReconciliationConfirmation();
        // Header mirroring follows confirmOrRefused: copy every property, swap the accounts, and
        // point relationId back at the sale id.
        BeanUtils.copyProperties(confirmation, purchaseConfirmation);
        purchaseConfirmation.setElsAccount(confirmation.getToElsAccount());
        purchaseConfirmation.setToElsAccount(confirmation.getElsAccount());
        purchaseConfirmation.setSupplierName(confirmation.getSupplierName());
        purchaseConfirmation.setRelationId(confirmation.getId());
        purchaseConfirmation.setPreparedByStatus(confirmation.getPreparedByStatus());
        purchaseConfirmation.setRemark(confirmation.getRemark());
        // The purchase head update is skipped when no counterpart was found; no message is sent
        // from this method.
        if (purchaseReconciliationConfirmation != null) {
            purchaseConfirmation.setId(purchaseReconciliationConfirmation.getId());
            purchaseReconciliationConfirmationMapper.updateById(purchaseConfirmation);
        }
    }

    @Override
    public List<PurchaseReconciliationConfirmationUnpaidAccount> extractUnPaidAccountItem(SaleReconciliationConfirmationVO vo) {
        // Always returns two rows, first the reconciled total (RECONCILATIONED) and then the
        // unreconciled voucher total (UN_RECONCILATION), each carrying its amount and the
        // comma-joined numbers it covers.
        List<PurchaseReconciliationConfirmationUnpaidAccount> result = new ArrayList<>();

        // Blank currencies default to CNY before the vo is handed to the queries; the caller's vo
        // object is modified in place.
        if (StringUtils.isEmpty(vo.getLocalCurrency())) vo.setLocalCurrency("CNY");
        if (StringUtils.isEmpty(vo.getToLocalCurrency())) vo.setToLocalCurrency("CNY");

        // The date range is widened to whole days: the begin date moves to the start of its day
        // and the end date to the last millisecond of its day, so a one-day range covers that
        // entire day.
        if (vo.getBeginDate() != null) {
            vo.setBeginDate(DateUtil.beginOfDay(vo.getBeginDate()));
        }
        if (vo.getEndDate() != null) {
            vo.setEndDate(DateUtil.endOfDay(vo.getEndDate()));
        }

        // 提取已对账金额
        extractReconciliationPreparationConfirmAmount(vo, result);

        // 提取未对账
        extractUnReconciliationConfirmationAmount(vo, result);

        return result;
    }

    @Override
    public JSONObject getDataById(String id) {
        // Copies the head into the VO and wraps it in a Result so the dictionary aspect can add
        // text fields for coded values.
        SaleReconciliationConfirmation saleReconciliationConfirmation = getById(id);
        SaleReconciliationConfirmationVO headVO = BeanUtil.copyProperties(saleReconciliationConfirmation, SaleReconciliationConfirmationVO.class);
        Result<?> result = Result.ok(headVO);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        // parseDictText rewrites the Result's payload; the cast below relies on that payload
        // having become a JSONObject.
        dictAspect.parseDictText(result);
        return (JSONObject)result.getResult();
    }

    /**
     * 批量提取对账准备确认
     * @param vo         对账确认单信息
     * @param result         返回结果
     */
    private void extractReconciliationPreparationConfirmAmount(SaleReconciliationConfirmationVO vo, List<PurchaseReconciliationConfirmationUnpaidAccount> result) {
        // Sums closing amounts of the reconciliations and performance reconciliations matched by
        // the vo's filters into one RECONCILATIONED row, along with the numbers of the documents
        // counted.
        BigDecimal reconciliationPreparationConfirmAmount = BigDecimal.ZERO;
        List<String> businessNumbers = new ArrayList<>();
        // The query receives the vo with currencies defaulted and dates widened by
        // extractUnPaidAccountItem.
        List<PurchaseReconciliation> purchaseReconciliationList = purchaseReconciliationMapper.saleListReconciliationByConfirm(vo);
        if (!CollectionUtils.isEmpty(purchaseReconciliationList)) {
            // 计算所有对账单金额
            for (PurchaseReconciliation purchaseReconciliation : purchaseReconciliationList) {
                // Null closing amounts count as zero, and zero-amount documents are skipped
                // entirely, so they never appear in businessNumbers.
                BigDecimal closingAmount = purchaseReconciliation.getClosingAmount() == null ? BigDecimal.ZERO : purchaseReconciliation.getClosingAmount();
                if (BigDecimal.ZERO.compareTo(closingAmount) == 0) continue;

                // 判断当前的单据是否已经存在对账确认中
                boolean flag = "1".equals(purchaseReconciliation.getConfirmStatus()) && !StringUtils.isEmpty(vo.getPreparedByNumber()) && !vo.getPreparedByNumber().equals(purchaseReconciliation.getConfirmNumber());

                // 存在其他非当前确认单的，那么就不加进去
                if (flag) continue;

                // A document is counted when it is unclaimed (confirmStatus not "1"), when the vo
                // has no preparedByNumber yet, or when it is claimed by this same
                // preparedByNumber. Example: amounts 100 unclaimed, 0, and 50 claimed by another
                // number give a total of 100 and one number.
                reconciliationPreparationConfirmAmount = reconciliationPreparationConfirmAmount.add(closingAmount);
                businessNumbers.add(purchaseReconciliation.getReconciliationNumber());
            }
        }

        // 计算所有履约对账单的金额
        List<PurchasePerformanceReconciliation> purchasePerformanceReconciliationList = purchasePerformanceReconciliationMapper.saleListReconciliationByConfirm(vo);
        if (!CollectionUtils.isEmpty(purchasePerformanceReconciliationList)) {
            for (PurchasePerformanceReconciliation purchasePerformanceReconciliation : purchasePerformanceReconciliationList) {
                // Performance reconciliations use the same null, zero and claim rules as the
                // ordinary reconciliations above.
                BigDecimal closingAmount = purchasePerformanceReconciliation.getClosingAmount() == null ? BigDecimal.ZERO : purchasePerformanceReconciliation.getClosingAmount();
                if (BigDecimal.ZERO.compareTo(closingAmount) == 0) continue;

                // 判断当前的单据是否已经存在对账确认中
                boolean flag = "1".equals(purchasePerformanceReconciliation.getConfirmStatus()) && !StringUtils.isEmpty(vo.getPreparedByNumber()) &&
                        !vo.getPreparedByNumber().equals(purchasePerformanceReconciliation.getConfirmNumber());

                // 存在其他非当前确认单的，那么就不加进去
                if (flag) continue;

                // Numbers and amounts from both tables go into one list and one total, so the
                // resulting row mixes documents from both.
                businessNumbers.add(purchasePerformanceReconciliation.getReconciliationNumber());
                reconciliationPreparationConfirmAmount = reconciliationPreparationConfirmAmount.add(closingAmount);
            }
        }

        // The row is added even when nothing qualifies, then with amount 0 and an empty number
        // string.
        PurchaseReconciliationConfirmationUnpaidAccount unReconciliationConfirmationUnpaidAccount = new PurchaseReconciliationConfirmationUnpaidAccount();
        unReconciliationConfirmationUnpaidAccount.setUnpaidAccountItem(ConfirmUnpaidAccountItemStatusEnum.RECONCILATIONED.getValue());
        unReconciliationConfirmationUnpaidAccount.setPreparationConfirmAmount(reconciliationPreparationConfirmAmount);
        // Numbers are joined with commas; delete and updateMain split on the same separator to
        // recover them.
        String businessNumbersStr = String.join(",", businessNumbers);
        unReconciliationConfirmationUnpaidAccount.setBusinessNumbers(businessNumbersStr);
        result.add(unReconciliationConfirmationUnpaidAccount);
    }

    private void extractUnReconciliationConfirmationAmount(SaleReconciliationConfirmationVO vo, List<PurchaseReconciliationConfirmationUnpaidAccount> result) {
        // Totals voucher tax amounts into the UN_RECONCILATION row using the voucher RPC, which
        // works on a purchase DTO.
        List<String> businessNumbers = new ArrayList<>();

        PurchaseReconciliationConfirmationDTO dto = new PurchaseReconciliationConfirmationDTO();
        // The vo is copied into the purchase DTO and the two accounts are swapped, so the voucher
        // query receives the counterparty as elsAccount.
        BeanUtils.copyProperties(vo, dto);

        String elsAccount = dto.getElsAccount();
        dto.setElsAccount(dto.getToElsAccount());
        dto.setToElsAccount(elsAccount);

        // 调用查询所有符合条件的凭证
        List<PurchaseVoucherItemDTO> voucherItemList = purchaseVoucherItemRpcService.saleSelectConfirmVoucher(dto);
        BigDecimal taxAmount = BigDecimal.ZERO;
        if (!CollectionUtils.isEmpty(voucherItemList)) {
            // 计算所有凭证的含税金额
            for (PurchaseVoucherItemDTO purchaseVoucherItemDTO : voucherItemList) {
                // Null tax amounts count as zero and zero amounts are skipped; the claim rule
                // below matches the one used for reconciliations.
                BigDecimal dtoTaxAmount = purchaseVoucherItemDTO.getTaxAmount() == null ? BigDecimal.ZERO : purchaseVoucherItemDTO.getTaxAmount();
                if (BigDecimal.ZERO.compareTo(dtoTaxAmount) == 0) continue;

                // 判断当前的单据是否已经存在对账确认中
                boolean flag = "1".equals(purchaseVoucherItemDTO.getConfirmStatus()) && !StringUtils.isEmpty(vo.getPreparedByNumber()) &&
                        !vo.getPreparedByNumber().equals(purchaseVoucherItemDTO.getConfirmNumber());

                // 存在其他非当前确认单的，那么就不加进去
                if (flag) continue;

                // The number is recorded before the direction check, so a voucher whose
                // loanDirection is neither "+" nor "-" is listed but adds nothing to the total.
                businessNumbers.add(purchaseVoucherItemDTO.getVoucherNumber());
                // Direction decides the sign: vouchers of +200 and -30 give 170, while a single
                // "-" voucher of 50 gives -50.
                if ("-".equals(purchaseVoucherItemDTO.getLoanDirection())) {
                    taxAmount = taxAmount.subtract(dtoTaxAmount);
                } else if ("+".equals(purchaseVoucherItemDTO.getLoanDirection())) {
                    taxAmount = taxAmount.add(dtoTaxAmount);
                }
            }
        }

        // Appended after the reconciled row, so index 1 of the result is always this one, present
        // even when no voucher qualifies.
        PurchaseReconciliationConfirmationUnpaidAccount confirmationUnpaidAccount = new PurchaseReconciliationConfirmationUnpaidAccount();
        confirmationUnpaidAccount.setUnpaidAccountItem(ConfirmUnpaidAccountItemStatusEnum.UN_RECONCILATION.getValue());
        confirmationUnpaidAccount.setPreparationConfirmAmount(taxAmount);
        String businessNumbersStr = String.join(",", businessNumbers);
        confirmationUnpaidAccount.setBusinessNumbers(businessNumbersStr);
        result.add(confirmationUnpaidAccount);
    }

    /**
     * 同步期初余额变更
     * @param balanceList 期初余额变更信息
     */
    private void asyBalance(List<SaleReconciliationConfirmationBookBalance> balanceList) {
        Map<String, SaleReconciliationConfirmationBookBalance> balanceMap = new HashMap<>();
        if (CollectionUtils.isEmpty(balanceList)) return;
        Set<String> balanceIds = balanceList.stream().filter(balance -> !StringUtils.isEmpty(balance.getRelationId()))
                .map(SaleReconciliationConfirmationBookBalance::getRelationId).collect(Collectors.toSet());
        if (CollectionUtils.isEmpty(balanceIds)) return;

        // 连同采购端的balance，一起进行查询变更
        List<PurchaseReconciliationConfirmationBookBalance> purchaseBalanceList = purchaseReconciliationConfirmationBookBalanceMapper.selectBatchIds(balanceIds);
        if (CollectionUtils.isEmpty(purchaseBalanceList)) return;
        for (SaleReconciliationConfirmationBookBalance balance : balanceList) {
            balanceMap.put(balance.getRelationId(), balance);
        }

        for (PurchaseReconciliationConfirmationBookBalance balance : purchaseBalanceList) {
            SaleReconciliationConfirmationBookBalance saleBalance = balanceMap.get(balance.getId());
            if (saleBalance == null) continue;

            // 更新对方确认金额和差异
            balance.setDifferenceAmount(saleBalance.getDifferenceAmount());
            balance.setOpponentConfirmAmount(saleBalance.getOpponentConfirmAmount());
        }
        purchaseReconciliationConfirmationBookBalanceService.updateBatchById(purchaseBalanceList);
    }

    /**
     * 同步未付款账项
     * @param unpaidAccountList 未付款账项信息
     */
    private void asyUnpaidAccount(List<SaleReconciliationConfirmationUnpaidAccount> unpaidAccountList) {
        Map<String, SaleReconciliationConfirmationUnpaidAccount> unpaidAccountMap = new HashMap<>();
        if (CollectionUtils.isEmpty(unpaidAccountList)) return;
        Set<String> unpaidAccountIds = unpaidAccountList.stream().filter(balance -> !StringUtils.isEmpty(balance.getRelationId()))
                .map(SaleReconciliationConfirmationUnpaidAccount::getRelationId).collect(Collectors.toSet());
        if (CollectionUtils.isEmpty(unpaidAccountIds)) return;

        // 连同采购端的未付款账项，一起进行查询变更
        List<PurchaseReconciliationConfirmationUnpaidAccount> purchaseUnpaidAccountList = purchaseReconciliationConfirmationUnpaidAccountMapper.selectBatchIds(unpaidAccountIds);
        if (CollectionUtils.isEmpty(purchaseUnpaidAccountList)) return;
        for (SaleReconciliationConfirmationUnpaidAccount unpaidAccount : unpaidAccountList) {
            unpaidAccountMap.put(unpaidAccount.getRelationId(), unpaidAccount);
        }

        for (PurchaseReconciliationConfirmationUnpaidAccount unpaidAccount : purchaseUnpaidAccountList) {
            SaleReconciliationConfirmationUnpaidAccount saleUnpaidAccount = unpaidAccountMap.get(unpaidAccount.getId());
            if (saleUnpaidAccount == null) continue;

            // 更新对方确认金额和差异
            unpaidAccount.setDifferenceAmount(saleUnpaidAccount.getDifferenceAmount());
            unpaidAccount.setOpponentConfirmAmount(saleUnpaidAccount.getOpponentConfirmAmount());
        }
        purchaseReconciliationConfirmationUnpaidAccountService.updateBatchById(purchaseUnpaidAccountList);
    }

    /**
     * 销售对账确认单发布
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> publish(SaleReconciliationConfirmation confirmation, SaleReconciliationConfirmationVO vo) {

        // Re-reads the stored head and blocks publishing when it already sits in UNCONFIRMED; a
        // head not yet stored passes this check.
        SaleReconciliationConfirmation dbReconciliation = getById(confirmation.getId());
        if (dbReconciliation != null && ReconciliationConfirmStatusEnum.UNCONFIRMED.getValue().equals(dbReconciliation.getPreparedByStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41", "当前状态不可发布，请刷新单据状态"));
        }

        // 如果当前为待认领且已关联采购方单据，则直接更新采购的内容
        Boolean flag = false;
        // flag is true only when the incoming status is UNCLAIM, the status publish itself sets,
        // and a relationId exists; then the purchase head is updated rather than inserted.
        if (ReconciliationConfirmStatusEnum.UNCLAIM.getValue().equals(confirmation.getPreparedByStatus()) && StringUtils.isNotBlank(confirmation.getRelationId())) {
            flag = true;
        }
        // Status is forced to UNCLAIM before updateMain, which saves it with the header and
        // rewrites the sale child rows, attachments and document claims.
        confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCLAIM.getValue());
        updateMain(confirmation, vo);

        // 新增变更日志，更新状态信息
        invokeBaseRpcService.addStatusLog(confirmation.getRelationId(), confirmation.getPreparedByStatus(), "saleReconciliationConfirmation",
                "publish");

        // 更新采购单方的对账单信息
        String id = confirmation.getRelationId();
        // The purchase head is built from the sale header the same way confirmOrRefused does, with
        // accounts swapped and relationId pointing back at the sale id.
        PurchaseReconciliationConfirmation purchaseConfirmation = new PurchaseReconciliationConfirmation();
        BeanUtils.copyProperties(confirmation, purchaseConfirmation);
        purchaseConfirmation.setElsAccount(confirmation.getToElsAccount());
        purchaseConfirmation.setToElsAccount(confirmation.getElsAccount());
        purchaseConfirmation.setSupplierName(confirmation.getSupplierName());
        purchaseConfirmation.setRelationId(confirmation.getId());
        // 如果已关联采购方单据，那么更新采购方单据、清空已发布的详情，然后重新插入一遍
        if (flag) {
            // Existing purchase head: update it in place, then handleDetail deletes and re-inserts
            // all its child rows and attachments from the vo.
            purchaseConfirmation.setId(id);
            purchaseConfirmation.setPreparedByStatus(purchaseConfirmation.getPreparedByStatus());
            purchaseReconciliationConfirmationMapper.updateById(purchaseConfirmation);
            handleDetail(purchaseConfirmation, vo);
        } else {
            // New purchase head: it takes the relationId pre-generated in
            // buildReconciliationConfirmation as its id, so the sale head already points at it
            // without another update.
            purchaseConfirmation.setId(id);
            // 否则，直接插入一遍新的数据，
            purchaseReconciliationConfirmationMapper.insert(purchaseConfirmation);
            handleDetail(purchaseConfirmation, vo);
            confirmation.setRelationId(purchaseConfirmation.getId());
        }

        // 发送相关的消息通知
        sendMessage(confirmation, purchaseConfirmation);

        // 返回相关的提醒信息
        return Result.ok(I18nUtil.translate("i18n_alert_hxLRW_c95760c0", "发布成功！"));
    }

    /**
     * 保存sheet数据
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SaleReconciliationConfirmation confirmation, SaleReconciliationConfirmationVO vo) {
        // Must run before the insert: it fills the number, NEW status, template and supplier data,
        // signing statuses and the relationId that publish later uses.
        buildReconciliationConfirmation(confirmation);
        // Derives totalArAmount from the two AR parts before the head is stored.
        setMean(confirmation);
        saleReconciliationConfirmationMapper.insert(confirmation);

        // 保存所有对应的明细
        insertReconciliationConfirmationBookBalance(confirmation, vo.getBalance());
        // Child rows take the confirmation's id as headId and its toElsAccount and busAccount, so
        // these calls follow the head insert.
        insertReconciliationConfirmationDifferenceDescription(confirmation, vo.getDifferenceDescription());
        insertReconciliationConfirmationUnpaidAccount(confirmation, vo.getUnpaidAccountItem());
    }

    /**
     * 更新sheet数据
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SaleReconciliationConfirmation confirmation, SaleReconciliationConfirmationVO vo) {
        // Sign "0" sets both signing statuses to their no-need values and "1" sets both to not
        // started; any other value leaves them as given.
        if ("0".equals(confirmation.getSign())) {
            confirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_NEED_INITIATE.getValue());
            confirmation.setSignStatus(ConfirmEsignStatusEnum.NO_NEED_START.getValue());
        } else if ("1".equals(confirmation.getSign())) {
            confirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_START.getValue());
            confirmation.setSignStatus(ConfirmEsignStatusEnum.NO_START.getValue());
        }
        // totalArAmount is recomputed on every update so it follows changed AR amounts.
        setMean(confirmation);
        saleReconciliationConfirmationMapper.updateById(confirmation);

        // 1. 删除所有关联的子表信息
        saleReconciliationConfirmationBookBalanceMapper.deleteByMainId(confirmation.getId());
        // Every sale child row and attachment for this head is deleted and then rebuilt from the
        // vo below, so the vo must carry the full set of rows, not only changes.
        saleReconciliationConfirmationUnpaidAccountMapper.deleteByMainId(confirmation.getId());
        saleReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(confirmation.getId());
        invokeBaseRpcService.deleteSaleAttachmentByMainId(confirmation.getId());

        // 2. 根据未付款账项的状态，更新不同的对账数据信息
        List<SaleReconciliationConfirmationUnpaidAccount> unpaidAccountItem = vo.getUnpaidAccountItem();
        // Each unpaid-account row claims its documents by writing this preparedByNumber with
        // status "1"; the extract methods then skip those documents for any other confirmation
        // number.
        if (!CollectionUtils.isEmpty(unpaidAccountItem)) {
            for (SaleReconciliationConfirmationUnpaidAccount account : unpaidAccountItem) {
                String businessNumber = account.getBusinessNumbers();
                if (StringUtils.isEmpty(businessNumber)) continue;
                List<String> businessNumbers = Arrays.asList(businessNumber.split(","));
                String preparedByNumber = vo.getPreparedByNumber();

                // 1. 如果当前是未对账，则需要根据条件更新凭证详情的信息
                if (ConfirmUnpaidAccountItemStatusEnum.UN_RECONCILATION.getValue().equals(account.getUnpaidAccountItem())) {
                    // Unreconciled rows hold voucher numbers, so only voucher items are marked.
                    purchaseVoucherItemRpcService.updateConfirmStatusByConfirmNumber(businessNumbers, preparedByNumber, "1");
                } else if (ConfirmUnpaidAccountItemStatusEnum.RECONCILATIONED.getValue().equals(account.getUnpaidAccountItem())) {

                    // 2. 如果当前是已对账，则直接更新采购对账单的状态信息
                    purchaseReconciliationMapper.updateConfirmStatusByConfirmNumber(businessNumbers, preparedByNumber, "1");
                    // Reconciled rows can hold numbers from either reconciliation table, so both
                    // tables are updated with the same list.
                    purchasePerformanceReconciliationMapper.updateConfirmStatusByConfirmNumber(businessNumbers, preparedByNumber, "1");
                }
            }
        }

        // 3. 保存所有对应的明细
        insertReconciliationConfirmationBookBalance(confirmation, vo.getBalance());
        insertReconciliationConfirmationDifferenceDescription(confirmation, vo.getDifferenceDescription());
        // Unpaid-account rows get their differenceAmount recomputed on insert when the
        // confirmation's account differs from its creator.
        insertReconciliationConfirmationUnpaidAccount(confirmation, vo.getUnpaidAccountItem());
        // Attachments are inserted exactly as supplied in the vo, after the delete by head id
        // above removed the previous set.
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(vo.getAttachments());

    }

    /**
     * 释放对应的对账状态信息
     * @param businessNumbers     需要释放的单据列表
     */
    private void releaseConfirmStatus(List<String> businessNumbers) {
        // 根据关联的单号，更新对账单及凭证信息
        purchaseReconciliationMapper.updateConfirmStatusByConfirmNumber(businessNumbers, null, "0");
        // A null confirm number with status "0" undoes the claim made in updateMain, applied to
        // reconciliations, performance reconciliations and voucher items alike.
        purchasePerformanceReconciliationMapper.updateConfirmStatusByConfirmNumber(businessNumbers, null, "0");
        purchaseVoucherItemRpcService.updateConfirmStatusByConfirmNumber(businessNumbers, null, "0");
    }

    /**
     * 邮箱确认或拒绝接口
     */
    @Override
    public void emailConfirmOrRefuesd(String id, String operation) {
        // Looks the head up by id; an unknown id does nothing, otherwise the full confirmOrRefused
        // path runs, including its exception when no purchase head exists.
        LambdaQueryWrapper<SaleReconciliationConfirmation> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(BaseEntity::getId, id);
        SaleReconciliationConfirmation saleReconciliationConfirmation = this.getOne(lambdaQueryWrapper);
        if (saleReconciliationConfirmation != null) {
            confirmOrRefused(saleReconciliationConfirmation, operation);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void createDifference(SaleReconciliationConfirmationVO vo) {

        // 1. 查询差异金额
        List<SaleReconciliationConfirmationBookBalance> balanceList = vo.getBalance();
        // Without balances nothing changes, and the existing difference descriptions are not
        // deleted either.
        if (CollectionUtils.isEmpty(balanceList)) return;

        // 2. 删除所有的差异描述，然后根据差异金额生成
        saleReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(vo.getId());

        // 3. 根据数值生成具体的差异描述
        List<SaleReconciliationConfirmationDifferenceDescription> descriptionList = new ArrayList<>();

        // One description is built for each balance with a non-zero difference. A positive
        // difference gets direction "0" and a negative one "1"; e.g. -25 gives direction "1",
        // amount -25 and the balance's currentBalance as differencePayment.
        for (SaleReconciliationConfirmationBookBalance balance : balanceList) {
            SaleReconciliationConfirmationDifferenceDescription description = new SaleReconciliationConfirmationDifferenceDescription();
            if (balance.getDifferenceAmount().compareTo(BigDecimal.ZERO) == 0) {
                continue;
            } else if (balance.getDifferenceAmount().compareTo(BigDecimal.ZERO) > 0) {
                description.setAccountAdjustmentDirection("0");
            } else if (balance.getDifferenceAmount().compareTo(BigDecimal.ZERO) < 0) {
                description.setAccountAdjustmentDirection("1");
            }
            // differenceDate is the time this method runs, not any date taken from the balance.
            description.setDifferenceDate(new Date());
            description.setDifferencePayment(balance.getCurrentBalance());
            description.setDifferenceAmount(balance.getDifferenceAmount());
            descriptionList.add(description);
        }

        // A head built from the vo supplies the id, accounts and busAccount for the new
        // description rows; nothing is written to the head table.
        SaleReconciliationConfirmation confirmation = new SaleReconciliationConfirmation();
        BeanUtils.copyProperties(vo, confirmation);

        // 4. 根据金额生成差异描述列表
        insertReconciliationConfirmationDifferenceDescription(confirmation, descriptionList);
    }

    /**
     * 设置统计相关的信息
     * @param confirmation 销售对账确认单
     */
    private void setMean(SaleReconciliationConfirmation confirmation) {
        // totalArAmount is set only when both parts exist, e.g. 100 and 20 give 120; if either is
        // null the previous total stays unchanged.
        if (confirmation.getArAmount() != null && confirmation.getArEstimateAmount() != null) {
            confirmation.setTotalArAmount(confirmation.getArAmount().add(confirmation.getArEstimateAmount()));
        }
    }

    private void handleMessage(SaleReconciliationConfirmation confirmation, String opt, PurchaseReconciliationConfirmation purchaseConfirmation) {
        String serviceAddress = (String) staticConfig.getConfig().get("service.address");
        confirmation.setFbk10(serviceAddress + "/srm/reconciliation/sale/saleReconciliationConfirmation?id=" + confirmation.getId() + "&open=true");

        if (!StringUtils.isEmpty(opt) && purchaseConfirmation != null) {
            super.sendMessage(confirmation.getBusAccount(), "saleReconciliationConfirmation", opt, confirmation.getId(),
                    "reconciliationConfirmationBusDataServiceImpl", Arrays.asList(confirmation.getElsAccount()));

            super.sendMessage(confirmation.getBusAccount(), "purchaseReconciliationConfirmation", opt, confirmation.getId(),
                    "reconciliationConfirmationBusDataServiceImpl", Arrays.asList(confirmation.getToElsAccount()));
        }
    }

    private void buildReconciliationConfirmation(SaleReconciliationConfirmation confirmation) {
        // The number comes from the salePreparedByNumber numbering rule, and the status starts at
        // NEW.
        String nextCode = invokeBaseRpcService.getNextCode("salePreparedByNumber", confirmation);
        confirmation.setPreparedByNumber(nextCode);
        confirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.NEW.getValue());
        // busAccount is the counterparty account; the child-row inserts copy it onto every row.
        confirmation.setBusAccount(confirmation.getToElsAccount());

        // 从模板库中取出对应的模板数据信息
        TemplateHeadDTO templateHead = templateHeadService.getById(confirmation.getTemplateNumber());
        // templateNumber is the lookup key; with no match the template fields stay as supplied by
        // the caller.
        if (templateHead != null) {
            confirmation.setTemplateName(templateHead.getTemplateName());
            confirmation.setTemplateNumber(templateHead.getTemplateNumber());
            // The template version is stored as text through string concatenation.
            confirmation.setTemplateVersion("" + templateHead.getTemplateVersion());
            confirmation.setTemplateAccount(templateHead.getElsAccount());
        }

        // 获取当前账户信息以及供应商信息
        ElsEnterpriseInfoDTO enterpriseInfo = elsEnterpriseInfoRpcService.getByElsAccount(TenantContext.getTenant());
        // Both lookups use the current tenant; supplier master data, when found, overrides the
        // supplier name taken from enterprise info.
        SupplierMasterDataDTO dataDto = supplierMasterDataRpcService.getToELsAccount(TenantContext.getTenant());
        if (enterpriseInfo != null) {
            confirmation.setSupplierName(enterpriseInfo.getName());
            confirmation.setElsAccountName(enterpriseInfo.getName());
        }
        if (dataDto != null) {
            confirmation.setSupplierCode(dataDto.getSupplierCode());
            confirmation.setSupplierName(dataDto.getSupplierName());
        }
        // 设置采购对账账户信息
        enterpriseInfo = elsEnterpriseInfoRpcService.getByElsAccount(confirmation.getToElsAccount());
        // elsAccountName ends as the counterparty's enterprise name when that lookup succeeds,
        // replacing the tenant name set above.
        if (enterpriseInfo != null) confirmation.setElsAccountName(enterpriseInfo.getName());

        // relationId is allocated up front and later becomes the id of the purchase head inserted
        // by publish.
        confirmation.setRelationId(IdWorker.getIdStr());
        // createAccount decides the child-row difference calculation: differences are computed
        // only when elsAccount is set and differs from it.
        confirmation.setCreateAccount(TenantContext.getTenant());
        // Same sign mapping as updateMain, so a new head starts with signing statuses consistent
        // with its sign flag.
        if ("0".equals(confirmation.getSign())) {
            confirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_NEED_INITIATE.getValue());
            confirmation.setSignStatus(ConfirmEsignStatusEnum.NO_NEED_START.getValue());
        } else if ("1".equals(confirmation.getSign())) {
            confirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_START.getValue());
            confirmation.setSignStatus(ConfirmEsignStatusEnum.NO_START.getValue());
        }
    }

    /*
     *   表体-期初余额插入信息
     * */
    private void insertReconciliationConfirmationBookBalance(SaleReconciliationConfirmation confirmation, List<SaleReconciliationConfirmationBookBalance> balanceList) {
        if (CollectionUtils.isEmpty(balanceList)) return;
        for (SaleReconciliationConfirmationBookBalance entity : balanceList) {
            //外键设置
            SysUtil.setSysParam(entity, confirmation);
            // Null book balances and opponent amounts count as zero in the difference below.
            BigDecimal bookBalance = entity.getBookBalance() == null ? BigDecimal.ZERO : entity.getBookBalance();
            BigDecimal opponentConfirmAmount = entity.getOpponentConfirmAmount() == null ? BigDecimal.ZERO : entity.getOpponentConfirmAmount();
            entity.setHeadId(confirmation.getId());
            entity.setToElsAccount(confirmation.getToElsAccount());
            entity.setBusAccount(confirmation.getBusAccount());
            // The difference is computed only when elsAccount is set and differs from
            // createAccount; otherwise the supplied differenceAmount is kept. Example: bookBalance
            // 1000 and opponentConfirmAmount 800 give 200.
            if (!StringUtils.isEmpty(confirmation.getElsAccount()) && !confirmation.getElsAccount().equals(confirmation.getCreateAccount())) {
                BigDecimal result = bookBalance.subtract(opponentConfirmAmount);
                entity.setDifferenceAmount(result);
            }
        }
        //批量插入子表数据
        if (!CollectionUtils.isEmpty(balanceList)) {
            // All rows are written in one batch insert after every row has been stamped.
            saleReconciliationConfirmationBookBalanceMapper.insertBatchSomeColumn(balanceList);
        }
    }

    /*
     *   表体-未付款账项插入信息
     * */
    private void insertReconciliationConfirmationUnpaidAccount(SaleReconciliationConfirmation confirmation, List<SaleReconciliationConfirmationUnpaidAccount> unpaidAccountList) {
        if (CollectionUtils.isEmpty(unpaidAccountList)) return;
        for (SaleReconciliationConfirmationUnpaidAccount entity : unpaidAccountList) {
            //外键设置
            SysUtil.setSysParam(entity, confirmation);
            // Null prepared and opponent amounts count as zero in the difference below.
            BigDecimal preparationConfirmAmount = entity.getPreparationConfirmAmount() == null ? BigDecimal.ZERO : entity.getPreparationConfirmAmount();
            BigDecimal opponentConfirmAmount = entity.getOpponentConfirmAmount() == null ? BigDecimal.ZERO : entity.getOpponentConfirmAmount();
            entity.setHeadId(confirmation.getId());
            entity.setToElsAccount(confirmation.getToElsAccount());
            entity.setBusAccount(confirmation.getBusAccount());
            // Same account rule as the book balances; e.g. preparationConfirmAmount 500 and
            // opponentConfirmAmount 520 give -20.
            if (!StringUtils.isEmpty(confirmation.getElsAccount()) && !confirmation.getElsAccount().equals(confirmation.getCreateAccount())) {
                BigDecimal result = preparationConfirmAmount.subtract(opponentConfirmAmount);
                entity.setDifferenceAmount(result);
            }
        }
        //批量插入子表数据
        if (!CollectionUtils.isEmpty(unpaidAccountList)) {
            saleReconciliationConfirmationUnpaidAccountMapper.insertBatchSomeColumn(unpaidAccountList);
        }
    }

    /*
     *   表体-差异描述插入信息
     * */
    private void insertReconciliationConfirmationDifferenceDescription(SaleReconciliationConfirmation confirmation, List<SaleReconciliationConfirmationDifferenceDescription> descriptionList) {
        if (CollectionUtils.isEmpty(descriptionList)) return;
        for (SaleReconciliationConfirmationDifferenceDescription entity : descriptionList) {
            //外键设置
            SysUtil.setSysParam(entity, confirmation);
            // Descriptions only get the head link and accounts; their amounts and directions are
            // stored as supplied.
            entity.setHeadId(confirmation.getId());
            entity.setToElsAccount(confirmation.getToElsAccount());
            entity.setBusAccount(confirmation.getBusAccount());
        }

        //批量插入子表数据
        if (!CollectionUtils.isEmpty(descriptionList)) {
            saleReconciliationConfirmationDifferenceDescriptionMapper.insertBatchSomeColumn(descriptionList);
        }
    }

    /**
     * 对方账户同步相关信息
     * @param confirmation                             对账确认单
     * @param vo vo信息
     */
    private void
    handleDetail(PurchaseReconciliationConfirmation confirmation, SaleReconciliationConfirmationVO vo) {
        // Used by publish to rebuild the purchase side from the vo: all purchase child rows and
        // attachments for the head are deleted, then copied from the vo's sale rows.
        List<SaleReconciliationConfirmationBookBalance> saleReconciliationConfirmationBookBalanceList = vo.getBalance();
        List<SaleReconciliationConfirmationUnpaidAccount> saleReconciliationConfirmationUnpaidAccountList = vo.getUnpaidAccountItem();
        List<SaleReconciliationConfirmationDifferenceDescription> saleReconciliationConfirmationDifferenceDescriptionList =
                vo.getDifferenceDescription();
        List<SaleAttachmentDTO> attachments = vo.getAttachments();

        // 1. 删除所有对应的子表明细
        purchaseReconciliationConfirmationBookBalanceMapper.deleteByMainId(confirmation.getId());
        purchaseReconciliationConfirmationUnpaidAccountMapper.deleteByMainId(confirmation.getId());
        purchaseReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(confirmation.getId());
        // Purchase attachments are cleared here too, so a vo without attachments leaves the
        // purchase head with none.
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(confirmation.getId());

        // 2. 重新插入所有的数据
        handlePurchaseReconciliationConfirmationBookBalance(confirmation, saleReconciliationConfirmationBookBalanceList);
        handlePurchaseReconciliationConfirmationUnpaidAccount(confirmation, saleReconciliationConfirmationUnpaidAccountList);
        handlePurchaseReconciliationConfirmationDifferenceDescription(confirmation, saleReconciliationConfirmationDifferenceDescriptionList);
        handlePurchaseAttachmentDetail(confirmation, attachments);
    }

    /*
     *   表体-期初余额插入信息
     * */
    private void handlePurchaseReconciliationConfirmationBookBalance(PurchaseReconciliationConfirmation confirmation,
                                                                     List<SaleReconciliationConfirmationBookBalance> balanceList) {
        if (CollectionUtils.isEmpty(balanceList)) return;

        List<PurchaseReconciliationConfirmationBookBalance> purchaseBalanceList = new ArrayList<>();
        // Each copy drops its id, takes the purchase head's accounts and id as headId, and stores
        // the sale row id as relationId so the two rows stay linked.
        for (SaleReconciliationConfirmationBookBalance saleBalance : balanceList) {
            PurchaseReconciliationConfirmationBookBalance purchaseBookBalance = new PurchaseReconciliationConfirmationBookBalance();
            BeanUtils.copyProperties(saleBalance, purchaseBookBalance);

            // 拷贝对应的字段信息
            purchaseBookBalance.setId(null);
            purchaseBookBalance.setElsAccount(confirmation.getElsAccount());
            purchaseBookBalance.setToElsAccount(confirmation.getToElsAccount());
            purchaseBookBalance.setHeadId(confirmation.getId());
            purchaseBookBalance.setRelationId(saleBalance.getId());
            purchaseBalanceList.add(purchaseBookBalance);
        }

        // 插入采购端对账确认单-期初余额
        purchaseReconciliationConfirmationBookBalanceMapper.insertBatchSomeColumn(purchaseBalanceList);
    }

    /*
     *   表体-未付款账项插入信息
     * */
    private void handlePurchaseReconciliationConfirmationUnpaidAccount(PurchaseReconciliationConfirmation confirmation,
                                                                       List<SaleReconciliationConfirmationUnpaidAccount> unpaidAccountList) {
        if (CollectionUtils.isEmpty(unpaidAccountList)) return;
        List<PurchaseReconciliationConfirmationUnpaidAccount> purchaseUnpaidAccountList = new ArrayList<>();
        // Same copy rule as the book balances: cleared id, purchase accounts and headId, and the
        // sale row id kept as relationId.
        for (SaleReconciliationConfirmationUnpaidAccount unpaidAccount : unpaidAccountList) {
            PurchaseReconciliationConfirmationUnpaidAccount purchaseUnpaidAccount = new PurchaseReconciliationConfirmationUnpaidAccount();
            BeanUtils.copyProperties(unpaidAccount, purchaseUnpaidAccount);

            // 拷贝对应的字段信息
            purchaseUnpaidAccount.setId(null);
            purchaseUnpaidAccount.setElsAccount(confirmation.getElsAccount());
            purchaseUnpaidAccount.setToElsAccount(confirmation.getToElsAccount());
            purchaseUnpaidAccount.setHeadId(confirmation.getId());
            purchaseUnpaidAccount.setRelationId(unpaidAccount.getId());
            purchaseUnpaidAccountList.add(purchaseUnpaidAccount);
        }

        // 插入采购端对账确认单-未付款账项
        purchaseReconciliationConfirmationUnpaidAccountMapper.insertBatchSomeColumn(purchaseUnpaidAccountList);
    }

    /**
     * 同步变更差异描述
     * @param confirmation          采购对账单信息
     * @param saleDescriptionList   销售对账单差异描述列表
     */
    private void handlePurchaseReconciliationConfirmationDifferenceDescription(PurchaseReconciliationConfirmation confirmation,
            List<SaleReconciliationConfirmationDifferenceDescription> saleDescriptionList) {
        // An empty list returns before the delete below, so existing purchase descriptions stay
        // when the sale side has none.
        if (CollectionUtils.isEmpty(saleDescriptionList)) return;

        List<PurchaseReconciliationConfirmationDifferenceDescription> purchaseDescriptionList = new ArrayList<>();
        // Same copy rule as the other child rows: cleared id, purchase accounts and headId, and
        // the sale description id kept as relationId.
        for (SaleReconciliationConfirmationDifferenceDescription description : saleDescriptionList) {
            PurchaseReconciliationConfirmationDifferenceDescription purchaseDescription = new PurchaseReconciliationConfirmationDifferenceDescription();
            BeanUtils.copyProperties(description, purchaseDescription);

            // 拷贝对应的字段信息
            purchaseDescription.setId(null);
            purchaseDescription.setElsAccount(confirmation.getElsAccount());
            purchaseDescription.setToElsAccount(confirmation.getToElsAccount());
            purchaseDescription.setHeadId(confirmation.getId());
            purchaseDescription.setRelationId(description.getId());
            purchaseDescriptionList.add(purchaseDescription);
        }

        // 插入采购端对账确认单-差异描述
        purchaseReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(confirmation.getId());
        // Existing purchase descriptions for the head were just deleted, so this replaces the set;
        // opponentConfirm relies on that because it does no delete of its own.
        purchaseReconciliationConfirmationDifferenceDescriptionMapper.insertBatchSomeColumn(purchaseDescriptionList);
    }

    /**
     * 同步变更附件
     * @param confirmation 对账确认单
     * @param attachments  附件列表
     */
    private void handlePurchaseAttachmentDetail(PurchaseReconciliationConfirmation confirmation,
                                                List<SaleAttachmentDTO> attachments) {
        // With no attachments nothing is inserted, leaving the purchase side with whatever the
        // caller's earlier delete left.
        if (CollectionUtils.isEmpty(attachments)) return;
        List<PurchaseAttachmentDTO> purchaseAttachments = new ArrayList<>();
        for (SaleAttachmentDTO saleAttachment : attachments) {
            // sendStatus "1" is set on the sale DTO objects in memory only; nothing here writes it
            // back to the sale attachments.
            saleAttachment.setSendStatus("1");
            PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();
            BeanUtils.copyProperties(saleAttachment, purchaseAttachment);

            // 采购对账单附件详情特殊处理
            purchaseAttachment.setId(null);
            purchaseAttachment.setElsAccount(confirmation.getElsAccount());
            purchaseAttachment.setHeadId(confirmation.getId());
            purchaseAttachment.setRelationId(saleAttachment.getId());
            // Copies are marked not deleted with DEL_FLAG_0 whatever the source's flag was.
            purchaseAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
            purchaseAttachments.add(purchaseAttachment);
        }

        // 插入采购端对账确认单附件
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachments);
    }

    /**
     * 发送相关的消息
     * @param confirmation                     销售对账确认单
     * @param purchaseReconciliationConfirmation    采购对账确认单
     */
    private void sendMessage(SaleReconciliationConfirmation confirmation, PurchaseReconciliationConfirmation purchaseReconciliationConfirmation) {
        // Notifies the counterparty (toElsAccount) of the publish, keyed by the sale confirmation
        // id.
        super.sendMessage(confirmation.getElsAccount(), "saleReconciliationConfirmation", "publish", confirmation.getId(),
                "reconciliationConfirmationBusDataServiceImpl", Arrays.asList(confirmation.getToElsAccount()));
    }
}
