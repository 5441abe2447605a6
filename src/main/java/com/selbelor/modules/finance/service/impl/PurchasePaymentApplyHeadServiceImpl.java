/*
 * Manages purchase-side payment applications through their whole life: saving, editing, deleting,
 * cancelling, confirming payment, and settling prepayment write-offs. Each application is a head
 * row with four child tables: items, other fees, charges and write-off lines. Head totals are
 * computed from the child lists, and on edit the child tables are rebuilt by deleting by head id
 * and batch-inserting again. Source statistics rows track the amount in application and the amount
 * paid: checkAmount adds to them, cancelReleaseAmount subtracts from them, and paymentConfirmation
 * moves amounts from in-application to paid and writes paid figures back to the reconciliation
 * bills. Once an application is marked sent, synchr rebuilds a mirrored sale-side copy with the
 * accounts swapped, and updateMain, updateWriteOff, confirmWriteOff, cancel and
 * paymentConfirmation re-run it. Payment-plan lines are reported to the plan service after saves,
 * edits, deletes, cancels and confirmations.
 */
package com.selbelor.modules.finance.service.impl;

import com.alibaba.fastjson.JSON;
import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.ObjectUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.finance.api.enumerate.PaymentApplyEnum;
import com.selbelor.modules.finance.api.enumerate.PaymentApplyOtherEnum;
import com.selbelor.modules.finance.api.enumerate.PaymentApplySourceTypeEnum;
import com.selbelor.modules.finance.api.enumerate.PaymentApplyStatusEnum;
import com.selbelor.modules.finance.api.enumerate.ReconciliationPaymentStatusEnum;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyOther;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyWriteOff;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanItem;
import com.selbelor.modules.finance.entity.PurchaseWriteOffRecord;
import com.selbelor.modules.finance.entity.SalePaymentApplyHead;
import com.selbelor.modules.finance.entity.SalePaymentApplyItem;
import com.selbelor.modules.finance.entity.SalePaymentApplyOther;
import com.selbelor.modules.finance.entity.SalePaymentApplyWriteOff;
import com.selbelor.modules.finance.enumerate.PaymentPlanStatusEnum;
import com.selbelor.modules.finance.enumerate.WriteOffStatusEnum;
import com.selbelor.modules.finance.enumerate.WriteOffTypeEnum;
import com.selbelor.modules.finance.mapper.PurchasePaymentApplyHeadMapper;
import com.selbelor.modules.finance.mapper.PurchasePaymentApplyItemMapper;
import com.selbelor.modules.finance.mapper.PurchasePaymentApplyOtherMapper;
import com.selbelor.modules.finance.mapper.PurchasePaymentApplyWriteOffMapper;
import com.selbelor.modules.finance.mapper.SalePaymentApplyHeadMapper;
import com.selbelor.modules.finance.mapper.SalePaymentApplyItemMapper;
import com.selbelor.modules.finance.mapper.SalePaymentApplyOtherMapper;
import com.selbelor.modules.finance.mapper.SalePaymentApplyWriteOffMapper;
import com.selbelor.modules.finance.rpc.ElsEnterpriseInfoLocalRpcService;
import com.selbelor.modules.finance.rpc.FinanceInvokeContractRpcService;
import com.selbelor.modules.finance.rpc.FinanceInvokeOrderRpcService;
import com.selbelor.modules.finance.service.PurchaseDeliveryWaterService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyItemService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyOtherService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyWriteOffService;
import com.selbelor.modules.finance.service.PurchasePaymentPlanHeadService;
import com.selbelor.modules.finance.service.PurchasePaymentPlanItemService;
import com.selbelor.modules.finance.service.PurchaseWriteOffRecordService;
import com.selbelor.modules.finance.service.SalePaymentApplyHeadService;
import com.selbelor.modules.finance.service.SalePaymentApplyItemService;
import com.selbelor.modules.finance.service.SalePaymentApplyOtherService;
import com.selbelor.modules.finance.service.SalePaymentApplyWriteOffService;
import com.selbelor.modules.finance.vo.PurchasePaymentApplyHeadVO;
import com.selbelor.modules.finance.vo.PurchasePaymentPlanItemVO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsSourceCase;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsSourceCaseRecord;
import com.selbelor.modules.reconciliation.entity.ElsPurchaseStatisticsWriteOff;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchasePaymentCharge;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.entity.SalePaymentCharge;
import com.selbelor.modules.reconciliation.mapper.PurchasePaymentChargeMapper;
import com.selbelor.modules.reconciliation.mapper.SalePaymentChargeMapper;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsSourceCaseRecordService;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsSourceCaseService;
import com.selbelor.modules.reconciliation.service.ElsPurchaseStatisticsWriteOffService;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceService;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchasePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.service.SalePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Writes go through MyBatis-Plus mappers and services in the current tenant context. getById,
 * updateById, listByIds, lambdaUpdate and sendMessage are inherited from the base service, not
 * defined in this class.
 */
@Service
public class PurchasePaymentApplyHeadServiceImpl extends BaseOpenServiceImpl<PurchasePaymentApplyHeadMapper, PurchasePaymentApplyHead, PurchasePaymentApplyHeadVO> implements PurchasePaymentApplyHeadService {

    /**
     * Send-status value meaning the application has already been sent to the supplier. synchr sets
     * it, and updateMain, updateWriteOff, confirmWriteOff and cancel compare against it.
     * paymentConfirmation compares against the same literal directly.
     */
    private static final String SEND_STATUS = "1";

    /**
     * Head mapper. The child mappers below share a selectByMainId/deleteByMainId pair keyed on the
     * head id, and that pair is how every child table is read and rebuilt.
     */
    @Resource
    private PurchasePaymentApplyHeadMapper purchasePaymentApplyHeadMapper;
    @Resource
    private PurchasePaymentApplyItemMapper purchasePaymentApplyItemMapper;
    @Resource
    private PurchasePaymentApplyOtherMapper purchasePaymentApplyOtherMapper;
    @Resource
    private PurchasePaymentApplyWriteOffMapper purchasePaymentApplyWriteOffMapper;
    /**
     * Sale-side mappers and services serve only the supplier's mirrored copy, which synchr builds
     * and rebuilds and handleWriteOff and handlePrepayments update.
     */
    @Resource
    private SalePaymentApplyWriteOffMapper salePaymentApplyWriteOffMapper;
    @Autowired
    private SalePaymentApplyHeadService salePaymentApplyHeadService;
    @Autowired
    private SalePaymentApplyItemService salePaymentApplyItemService;
    @Autowired
    private SalePaymentApplyOtherService salePaymentApplyOtherService;
    @Autowired
    private SalePaymentApplyWriteOffService salePaymentApplyWriteOffService;
    @Resource
    private PurchasePaymentChargeMapper purchasePaymentChargeMapper;
    @Resource
    private SalePaymentChargeMapper salePaymentChargeMapper;
    @Resource
    private SalePaymentApplyItemMapper salePaymentApplyItemMapper;
    @Resource
    private SalePaymentApplyOtherMapper salePaymentApplyOtherMapper;
    /**
     * The order and contract RPC services supply data held outside this module to getOrder,
     * getContact and handleDocumentInfo.
     */
    @Resource
    private FinanceInvokeOrderRpcService financeInvokeOrderRpcService;
    @Resource
    private FinanceInvokeContractRpcService financeInvokeContractRpcService;
    @Autowired
    private PurchaseReconciliationService purchaseReconciliationService;
    @Autowired
    private PurchaseInvoiceService purchaseInvoiceService;
    /**
     * The base RPC service supplies the next application number, attachment reads and sale-side
     * attachment inserts, and the document-link updates made in handleDocumentInfo.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private ElsEnterpriseInfoLocalRpcService elsEnterpriseInfoRpcService;
    /**
     * Statistics rows hold, per source document id, the amount currently in application and the
     * amount already paid. checkAmount, cancelReleaseAmount and handlePrepayments change those two
     * figures.
     */
    @Autowired
    private ElsPurchaseStatisticsSourceCaseService elsPurchaseStatisticsSourceCaseService;
    @Autowired
    private PurchasePaymentApplyItemService purchasePaymentApplyItemService;
    @Resource
    private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;
    /**
     * Prepayment pool service. initWriteOff opens pool rows for paid prepayments, updateWriteOff
     * occupies and releases pool amounts, and updateApplyWriteOffInfo records the amounts actually
     * written off.
     */
    @Autowired
    private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;
    @Autowired
    private PurchaseWriteOffRecordService purchaseWriteOffRecordService;
    @Resource
    private SalePaymentApplyHeadMapper salePaymentApplyHeadMapper;
    @Autowired
    private PurchaseDeliveryWaterService purchaseDeliveryWaterService;
    @Autowired
    private ElsPurchaseStatisticsSourceCaseRecordService elsPurchaseStatisticsSourceCaseRecordService;
    @Autowired
    private PurchasePaymentApplyWriteOffService purchasePaymentApplyWriteOffService;
    /**
     * These two services change the write-off state of the purchase and sale pre-payment write-off
     * reconciliation rows. Both are always addressed by reconciliation ids.
     */
    @Autowired
    private PurchasePrePaymentWriteOffReconciliationService purchasePrePaymentWriteOffReconciliationService;
    @Autowired
    private SalePrePaymentWriteOffReconciliationService salePrePaymentWriteOffReconciliationService;

    @Lazy
    @Autowired
    private PurchasePaymentPlanHeadService purchasePaymentPlanHeadService;

    @Lazy
    @Resource
    private PurchasePaymentPlanItemService purchasePaymentPlanItemService;

    /**
     * Used for the outbound push at the end of paymentConfirmation. paymentRequest fetches the
     * same utility from the Spring context instead.
     */
    @Autowired
    private InterfaceUtil interfaceUtil;


    /**
     * Creates an application. The number, purchaser name and initial states are set, totals are
     * computed from the VO lists, and the head is inserted. Items, write-off lines and charges are
     * then inserted under its id. Other-fee rows in the VO feed the totals through calculateAmount
     * but are not inserted on this path; updateMain is where they are inserted.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchasePaymentApplyHead purchasePaymentApplyHead, PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO) {
        // Both lists may be null. The insert helpers return early on null or empty input, so an
        // application with no lines is still saved.
        List<PurchasePaymentApplyItem> purchasePaymentApplyItemList = purchasePaymentApplyHeadVO.getPaymentApplyItemList();
        List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList = purchasePaymentApplyHeadVO.getPaymentApplyWriteOffList();
        // A number is generated only when none was supplied, so copies or imports can keep theirs.
        if (StringUtils.isBlank(purchasePaymentApplyHead.getPaymentApplyNumber())) {
            purchasePaymentApplyHead.setPaymentApplyNumber(invokeBaseRpcService.getNextCode("srmApplyNumber", purchasePaymentApplyHead));
        }
        // The purchaser's display name comes from the enterprise record of the current tenant.
        // When no record is found, the value sent by the caller is kept.
        ElsEnterpriseInfoDTO enterpriseInfo = elsEnterpriseInfoRpcService.getByElsAccount(TenantContext.getTenant());
        if (enterpriseInfo != null) {
            purchasePaymentApplyHead.setPurchaseName(enterpriseInfo.getName());
        }
        // New applications always start outstanding, unpushed and in the new audit state, whatever
        // the caller sent.
        purchasePaymentApplyHead.setPaymentApplyStatus(PaymentApplyStatusEnum.OUTSTANDING.getValue());
        purchasePaymentApplyHead.setPush("0");
        purchasePaymentApplyHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());

        // 计算金额
        calculateAmount(purchasePaymentApplyHead, purchasePaymentApplyHeadVO);

        // The children read the head id right after this insert, so the insert must come before
        // any of them.
        purchasePaymentApplyHeadMapper.insert(purchasePaymentApplyHead);

        // Each helper stamps and numbers only its own list, and none of them reads the rows
        // written by the others.
        insertPaymentApplyItem(purchasePaymentApplyHead, purchasePaymentApplyItemList);
        insertPaymentWriteOffList(purchasePaymentApplyHead, purchasePaymentApplyWriteOffList);
        insertPurchasePaymentCharge(purchasePaymentApplyHead, purchasePaymentApplyHeadVO.getPaymentChargeList());

        // The VO gets the number now, because updateWriteOffStatus stamps it on the write-off
        // lines and reconciliations.
        purchasePaymentApplyHeadVO.setPaymentApplyNumber(purchasePaymentApplyHead.getPaymentApplyNumber());
        // Runs after the inserts because it updates the just-inserted write-off lines by id and
        // moves their reconciliations to WRITE_OFFING.
        updateWriteOffStatus(purchasePaymentApplyHeadVO);

        // The items are re-read after insert so they carry their generated ids when the payment
        // plan is updated.
        doUpdatePaymentPlanItem("0", purchasePaymentApplyHead.getId(), purchasePaymentApplyItemMapper.selectByMainId(purchasePaymentApplyHead.getId()));
    }




    /**
     * Saves an edited application by rewriting the head and rebuilding every child table. Stored
     * children are deleted by head id and the submitted lists are inserted again, so rows missing
     * from the submission are gone afterwards. Payment-plan lines dropped in the edit are found
     * before the delete and are reported, flagged deleted, together with the surviving plan lines
     * at the end.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchasePaymentApplyHead purchasePaymentApplyHead, PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO) {
        // 需要删除的付款计划
        List<PurchasePaymentApplyItem> delPaymentPlanItemList = findDelPaymentPlanItemList(purchasePaymentApplyHead,purchasePaymentApplyHeadVO.getPaymentApplyItemList());

        // Runs before any write, so an over-limit line aborts the edit without touching the
        // database.
        checkOverAmount(purchasePaymentApplyHeadVO);

        calculateAmount(purchasePaymentApplyHead,purchasePaymentApplyHeadVO);

        // The head is written first with the fresh totals. The child rebuild below needs only its
        // id and number.
        purchasePaymentApplyHeadMapper.updateById(purchasePaymentApplyHead);

        //1.先删除子表数据
        purchasePaymentApplyItemMapper.deleteByMainId(purchasePaymentApplyHead.getId());
        // Other-fee and write-off rows are treated like items: whatever the submission leaves out
        // is gone after this step.
        purchasePaymentApplyOtherMapper.deleteByMainId(purchasePaymentApplyHead.getId());
        purchasePaymentApplyWriteOffMapper.deleteByMainId(purchasePaymentApplyHead.getId());
        // Charges are also deleted by head id. insertPurchasePaymentCharge clears their ids, so
        // they come back with new ids.
        purchasePaymentChargeMapper.deleteByMainId(purchasePaymentApplyHead.getId());

        //2.子表数据重新插入
        insertPaymentApplyItem(purchasePaymentApplyHead, purchasePaymentApplyHeadVO.getPaymentApplyItemList());
        // Other-fee rows are inserted only on this path, and charge-type rows among them are
        // checked again against their reconciliation's charge amount.
        insertPaymentApplyOtherList(purchasePaymentApplyHead, purchasePaymentApplyHeadVO.getPaymentApplyOtherList());
        // Write-off lines are re-inserted with cleared ids, so any stored id they carried is
        // replaced.
        insertPaymentWriteOffList(purchasePaymentApplyHead, purchasePaymentApplyHeadVO.getPaymentApplyWriteOffList());
        insertPurchasePaymentCharge(purchasePaymentApplyHead, purchasePaymentApplyHeadVO.getPaymentChargeList());


        // Lines that the submission still marks UN_WRITE_OFF are claimed again under this
        // application's number.
        updateWriteOffStatus(purchasePaymentApplyHeadVO);

        // Only already-sent applications are re-synchronised on edit.
        if (SEND_STATUS.equals(purchasePaymentApplyHead.getSendStatus())) {
            synchr(purchasePaymentApplyHeadVO);
        }

        // 更新或删除付款计划信息
        delAndUpdatePaymentPlanItem(purchasePaymentApplyHead, delPaymentPlanItemList);
    }

    /**
     * Claims the reconciliations referenced by UN_WRITE_OFF lines. Their pre-payment write-off
     * rows and the matching lines move to WRITE_OFFING and are stamped with the VO's application
     * number.
     */
    private void updateWriteOffStatus(PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO) {
        List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList = purchasePaymentApplyHeadVO.getPaymentApplyWriteOffList();
        // Only lines still UN_WRITE_OFF are claimed. Their reconciliations move to WRITE_OFFING
        // tagged with this application number.
        Set<String> reconciliationNumberSet = getReconciliationNumberSet(purchasePaymentApplyWriteOffList, WriteOffStatusEnum.UN_WRITE_OFF.getValue());
        updateWriteOffStatus(reconciliationNumberSet, WriteOffStatusEnum.WRITE_OFFING.getValue(), purchasePaymentApplyHeadVO.getPaymentApplyNumber());

        // For a null or empty list the set is already empty and the status update did nothing, so
        // this return only guards the loop.
        if (CollectionUtils.isEmpty(purchasePaymentApplyWriteOffList)) {
            return;
        }
        for (PurchasePaymentApplyWriteOff writeOff : purchasePaymentApplyWriteOffList) {
            // Lines without a reconciliation number are never claimed.
            if (StringUtils.isEmpty(writeOff.getReconciliationNumber())) {
                continue;
            }
            if (reconciliationNumberSet.contains(writeOff.getReconciliationNumber())) {
                writeOff.setWriteOffStatus(WriteOffStatusEnum.WRITE_OFFING.getValue());
                writeOff.setWriteOffPaymentNumber(purchasePaymentApplyHeadVO.getPaymentApplyNumber());
                // Each claimed line is written by its own id. Membership is tested by
                // reconciliation number only, so a line whose number is in the set is claimed
                // whatever its own status was.
                purchasePaymentApplyWriteOffMapper.updateById(writeOff);
            }
        }
    }

    /**
     * Applies a status and payment number to the pre-payment write-off rows of every
     * reconciliation, ordinary or performance, whose number is in the set. A null or empty set
     * does nothing.
     */
    private void updateWriteOffStatus(Set<String> reconciliationNumberSet, String writeOffStatus, String paymentNumber) {
        if (!CollectionUtils.isEmpty(reconciliationNumberSet)) {
            // Both tables are searched by the same numbers, ignoring deleted rows. A number found
            // in neither table leaves nothing to update.
            List<PurchaseReconciliation> purchaseReconciliationList = getPurchaseReconciliations(reconciliationNumberSet);
            List<PurchasePerformanceReconciliation> purchasePerformanceReconciliationList = getPurchasePerformanceReconciliations(reconciliationNumberSet);
            if (!CollectionUtils.isEmpty(purchaseReconciliationList)) {
                // Ids are looked up by number in both reconciliation tables, and the purchase and
                // sale write-off rows are updated for each set found.
                Set<String> prIds = purchaseReconciliationList.stream().map(PurchaseReconciliation::getId).collect(Collectors.toSet());
                purchasePrePaymentWriteOffReconciliationService.updateWriteOffStatus(prIds, writeOffStatus, paymentNumber);
                salePrePaymentWriteOffReconciliationService.updateWriteOffStatus(prIds, WriteOffStatusEnum.WRITE_OFFING.getValue(), paymentNumber);
            }
            if (!CollectionUtils.isEmpty(purchasePerformanceReconciliationList)) {
                Set<String> pprIds = purchasePerformanceReconciliationList.stream().map(PurchasePerformanceReconciliation::getId).collect(Collectors.toSet());
                purchasePrePaymentWriteOffReconciliationService.updateWriteOffStatus(pprIds, writeOffStatus, paymentNumber);
                salePrePaymentWriteOffReconciliationService.updateWriteOffStatus(pprIds, WriteOffStatusEnum.WRITE_OFFING.getValue(), paymentNumber);
            }
        }
    }

    /**
     * Collects the distinct reconciliation numbers of lines whose status equals the given one,
     * skipping lines with an empty number. A null or empty list gives an empty set. For example,
     * lines (R1, UN_WRITE_OFF), (R1, UN_WRITE_OFF) and (R2, WRITE_OFFING) with status UN_WRITE_OFF
     * give {R1}.
     */
    private Set<String> getReconciliationNumberSet(List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList, String status) {
        Set<String> reconciliationNumberSet = new HashSet<>();
        if (CollectionUtils.isEmpty(purchasePaymentApplyWriteOffList)) {
            return reconciliationNumberSet;
        }

        for (PurchasePaymentApplyWriteOff entity : purchasePaymentApplyWriteOffList) {
            String writeOffStatus = entity.getWriteOffStatus();
            String reconciliationNumber = entity.getReconciliationNumber();
            if (StringUtils.isEmpty(reconciliationNumber)) {
                continue;
            }
            // equals is called on the argument, so callers must pass a non-null status. A line
            // with a null status simply does not match.
            if (status.equals(writeOffStatus)) {
                reconciliationNumberSet.add(reconciliationNumber);
            }
        }
        return reconciliationNumberSet;
    }

    /**
     * Reports this application's payment-plan lines to the plan service, together with the head as
     * it is stored now. With isDel "1", each plan line is flagged deleted first; this is how
     * delMain and cancel release the plan. saveMain and paymentConfirmation pass "0" so the plan
     * is refreshed instead. A null or empty input list is passed through as it is.
     */
    public void doUpdatePaymentPlanItem(String isDel,String id,List<PurchasePaymentApplyItem> paymentPlanItemList) {
        // The head is read by id instead of being taken from the caller, so this must run while
        // the head row still exists, as it does at the start of delMain.
        PurchasePaymentApplyHead applyHead = purchasePaymentApplyHeadMapper.selectById(id);
        if(CollUtil.isNotEmpty(paymentPlanItemList)){
            // Only payment-plan lines are passed to the plan service. With isDel "1" they are
            // marked deleted so the plan releases them.
            paymentPlanItemList = paymentPlanItemList.stream().filter(x -> "paymentPlan".equals(x.getSourceType())).collect(Collectors.toList());
            if(CollUtil.isNotEmpty(paymentPlanItemList) && "1".equals(isDel)){
                paymentPlanItemList.forEach(x -> x.setDeleted(CommonConstant.DEL_FLAG_1));
            }
        }
        // When lines exist but none of them is a plan line, the plan service receives an empty
        // list.
        purchasePaymentPlanHeadService.updatePaymentPlanItem(applyHead,paymentPlanItemList);
    }

    /**
     * Sets the paymentApply flag on the reconciliations that this application's payment-plan lines
     * came from, reaching them by reconciliation number through the plan items. cancel passes "0"
     * to reopen those bills. Each early return ends the method without writing anything: no items,
     * no plan lines, no source ids, or no plan items found.
     */
    public void doUpdateReconciliationPaymentPlan(PurchasePaymentApplyHead purchasePaymentApplyHead,String paymentApply) {
        // 获取付款申请明细
        List<PurchasePaymentApplyItem> applyItemList = purchasePaymentApplyItemMapper.selectByMainId(purchasePaymentApplyHead.getId());
        if (CollUtil.isEmpty(applyItemList)) {
            return;
        }
        // 过滤出来付款计划类型的付款申请明细表
        List<PurchasePaymentApplyItem> paymentPlanApplyItemList = applyItemList.stream().filter(x -> PaymentApplySourceTypeEnum.PAYMENTPLAN.getValue().equals(x.getSourceType())).collect(Collectors.toList());
        if (CollUtil.isEmpty(paymentPlanApplyItemList)) {
            return;
        }
        // On plan-type application lines, sourceId holds the plan item id. Lines with a blank
        // sourceId are dropped before the lookup.
        List<String> paymentPlanItemIdList = paymentPlanApplyItemList.stream().filter(x -> StringUtils.isNotBlank(x.getSourceId())).map(PurchasePaymentApplyItem::getSourceId).collect(Collectors.toList());
        if (CollUtil.isEmpty(paymentPlanItemIdList)) {
            return;
        }
        QueryWrapper<PurchasePaymentPlanItem> wrapper = new QueryWrapper<>();
        wrapper.in("id", paymentPlanItemIdList);
        List<PurchasePaymentPlanItem> list = purchasePaymentPlanItemService.list(wrapper);
        if (CollUtil.isEmpty(list)) {
            return;
        }

        // Numbers are gathered in a list, so a number named by two plan items appears twice. The
        // IN conditions below accept the repeat.
        List<String> sourceNumberList = new ArrayList<>();
        // 收集付款计划来源的对账单号
        list.forEach(item -> {
            String sourceNumber = item.getSourceNumber();
            if (StringUtils.isNotBlank(sourceNumber)) {
                // A plan's source number may list several reconciliation numbers separated by
                // commas. Each one is flagged.
                for (String s : sourceNumber.split(",")) {
                    sourceNumberList.add(s);
                }
            }
        });
        // 修改采购方的对账单
        if (CollUtil.isNotEmpty(sourceNumberList) && sourceNumberList.size() > 0) {
            // Both reconciliation tables are searched by number within the current tenant. A
            // number can match in either table, and every match receives the same flag.
            List<PurchaseReconciliation> stockReconciliationList = purchaseReconciliationService.list(new QueryWrapper<PurchaseReconciliation>()
                    .eq("els_account", TenantContext.getTenant())
                    .in("reconciliation_number", sourceNumberList));

            if (CollUtil.isNotEmpty(stockReconciliationList)) {
                List<String> idList = stockReconciliationList.stream().map(PurchaseReconciliation::getId).distinct().collect(Collectors.toList());
                // Only the paymentApply column is changed. The update runs through lambdaUpdate,
                // so no entity is loaded or rewritten.
                purchaseReconciliationService.lambdaUpdate()
                        .in(BaseEntity::getId, idList)
                        .set(PurchaseReconciliation::getPaymentApply, paymentApply)
                        .update();
            }

            // 修改履约对账单
            List<PurchasePerformanceReconciliation> promiseReconciliationList = purchasePerformanceReconciliationService.list(new QueryWrapper<PurchasePerformanceReconciliation>()
                    .eq("els_account", TenantContext.getTenant())
                    .in("reconciliation_number", sourceNumberList)
            );
            if (CollUtil.isNotEmpty(promiseReconciliationList)) {
                List<String> idList = promiseReconciliationList.stream().map(PurchasePerformanceReconciliation::getId).distinct().collect(Collectors.toList());
                purchasePerformanceReconciliationService.lambdaUpdate().in(BaseEntity::getId, idList).set(PurchasePerformanceReconciliation::getPaymentApply, paymentApply).update();
            }
        }
    }

    /**
     * 更新或删除付款计划
     * @param purchasePaymentApplyHead
     */
    public void delAndUpdatePaymentPlanItem(PurchasePaymentApplyHead purchasePaymentApplyHead,
                                            List<PurchasePaymentApplyItem> delPaymentPlanItemList) {
        // The removed lines come first and already carry the deleted flag set by
        // findDelPaymentPlanItemList. The current plan lines are read back after the rebuild and
        // added unflagged.
        List<PurchasePaymentApplyItem> paymentPlanItemList = new ArrayList<>();
        // Lines removed in this edit are passed alongside the current plan lines, so the plan
        // service frees the removed ones and refreshes the rest in one call.
        paymentPlanItemList.addAll(delPaymentPlanItemList);
        List<PurchasePaymentApplyItem> applyItemList = purchasePaymentApplyItemMapper.selectByMainId(purchasePaymentApplyHead.getId());
        if (CollUtil.isNotEmpty(applyItemList)) {
            List<PurchasePaymentApplyItem> paymentPlanList = applyItemList.stream().filter(x -> "paymentPlan".equals(x.getSourceType())).collect(Collectors.toList());
            paymentPlanItemList.addAll(paymentPlanList);
        }
        purchasePaymentPlanHeadService.updatePaymentPlanItem(purchasePaymentApplyHead,paymentPlanItemList);
    }


    // 找到需要删除的付款计划明细
    private List<PurchasePaymentApplyItem> findDelPaymentPlanItemList(PurchasePaymentApplyHead purchasePaymentApplyHead,List<PurchasePaymentApplyItem> paymentApplyItemList) {
        // 数据库中的明细行 处理删除
        List<PurchasePaymentApplyItem> oldApplyItemList = purchasePaymentApplyItemMapper.selectByMainId(purchasePaymentApplyHead.getId());
        // Reads the stored items before updateMain deletes them. With no stored items, or no
        // stored plan lines, nothing can have been removed, so an empty list is returned.
        if (CollUtil.isEmpty(oldApplyItemList)) {
            return Collections.emptyList();
        }
        // Only payment-plan lines need their plan released. Other source types are handled
        // elsewhere.
        List<PurchasePaymentApplyItem> oldPaymentPlanItemList = oldApplyItemList.stream().filter(x -> "paymentPlan".equals(x.getSourceType())).collect(Collectors.toList());
        if (CollUtil.isEmpty(oldPaymentPlanItemList)) {
            return Collections.emptyList();
        }
        // 前端提交上来的付款计划类型明细行 如果为空全部处理为删除
        List<PurchasePaymentApplyItem> newPaymentPlanItemList = paymentApplyItemList.stream().filter(x -> "paymentPlan".equals(x.getSourceType())).collect(Collectors.toList());
        if (CollUtil.isEmpty(newPaymentPlanItemList)) {
            // With no plan lines submitted, every stored plan line is marked deleted.
            oldPaymentPlanItemList.forEach(x -> x.setDeleted(CommonConstant.DEL_FLAG_1));
            return oldPaymentPlanItemList;
        }
        // 处理删除
        List<PurchasePaymentApplyItem> delExistPaymentPlanItemList = oldPaymentPlanItemList.stream().filter(vo -> !newPaymentPlanItemList.stream().map(my -> my.getSourceId()).collect(Collectors.toList()).contains(vo.getSourceId())).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(delExistPaymentPlanItemList)) {
            delExistPaymentPlanItemList.forEach(x -> x.setDeleted(CommonConstant.DEL_FLAG_1));
        }
        return delExistPaymentPlanItemList;
    }

    /**
     * Edits only the PAYMENT-type write-off lines not yet WRITE_OFFED, by comparing submitted ids
     * with stored ids. Stored-only rows are deleted and release their pool amount. Rows present on
     * both sides are deleted and re-inserted from the submission: the old amount is released and
     * the new one occupied. Submitted rows without an id are inserted and occupy their amount. For
     * example, stored {1, 2, 3} against submitted {2, 3, new} gives removed {1}, updated {2, 3}
     * and added {new}.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateWriteOff(PurchasePaymentApplyHead purchasePaymentApplyHead, PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO) {
        List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffDbList = purchasePaymentApplyWriteOffMapper.selectByMainId(purchasePaymentApplyHeadVO.getId());
        List<PurchasePaymentApplyWriteOff> paymentApplyWriteOffList = purchasePaymentApplyHeadVO.getPaymentApplyWriteOffList();

        //序号从1到n
        int itemNumber = 1;
        // Serial numbers are reassigned 1..n in submitted order on every call.
        for (PurchasePaymentApplyWriteOff writeOff : paymentApplyWriteOffList) {
            writeOff.setSerialNumber(itemNumber + "");
            itemNumber++;
        }


        // Lines of other types, or lines already WRITE_OFFED, take part in the serial numbering
        // above but are neither deleted nor re-inserted, so their stored serial numbers stay as
        // they were.
        List<String> ids = paymentApplyWriteOffList.stream().filter(writeOff -> WriteOffTypeEnum.PAYMENT.getValue().equals(writeOff.getWriteOffType())
                && !WriteOffStatusEnum.WRITE_OFFED.getValue().equals(writeOff.getWriteOffStatus())
        ).map(PurchasePaymentApplyWriteOff::getId).collect(Collectors.toList());
        List<String> dbIds = purchasePaymentApplyWriteOffDbList.stream().filter(writeOff -> WriteOffTypeEnum.PAYMENT.getValue().equals(writeOff.getWriteOffType())
                && !WriteOffStatusEnum.WRITE_OFFED.getValue().equals(writeOff.getWriteOffStatus())
        ).map(PurchasePaymentApplyWriteOff::getId).collect(Collectors.toList());

        // Submitted lines indexed by id. New lines without an id are left out here and gathered
        // into addList below.
        Map<String, PurchasePaymentApplyWriteOff> map = new HashMap<>();
        for (PurchasePaymentApplyWriteOff writeOff : paymentApplyWriteOffList) {
            if(StringUtils.isEmpty(writeOff.getId())){
                continue;
            }
            map.put(writeOff.getId(), writeOff);
        }

        // Stored lines indexed by id, so removed and updated ids can be turned back into the
        // stored rows that hold the amounts to release.
        Map<String, PurchasePaymentApplyWriteOff> dbMap = new HashMap<>();
        for (PurchasePaymentApplyWriteOff writeOff : purchasePaymentApplyWriteOffDbList) {
            dbMap.put(writeOff.getId(), writeOff);
        }

        // A new line is recognised only by its missing id and its PAYMENT type; its status is not
        // checked.
        List<PurchasePaymentApplyWriteOff> addList = paymentApplyWriteOffList.stream().filter(writeOff -> WriteOffTypeEnum.PAYMENT.getValue().equals(writeOff.getWriteOffType())
                && StringUtils.isEmpty(writeOff.getId())).collect(Collectors.toList());


        //页面有的数据库没有 需要新增 数据库有的页面没有 -- 删除  相同的 - 修改
        List<String> removed = new ArrayList<>(dbIds);
        // removed is the stored ids minus the submitted ids; updated, just below, is their
        // intersection.
        removed.removeAll(ids);

        List<String> updated = new ArrayList<>(dbIds);
        updated.retainAll(ids);


        List<PurchasePaymentApplyWriteOff> removedList =  new ArrayList<>();
        List<PurchasePaymentApplyWriteOff> updateList =  new ArrayList<>();
        // updateList holds the submitted version of each kept row and updateDbList the stored
        // version. Both are filled in the same order from the same ids.
        List<PurchasePaymentApplyWriteOff> updateDbList =  new ArrayList<>();
        if(!CollectionUtils.isEmpty(removed)){
            for (String id : removed) {
                removedList.add(dbMap.get(id));
            }
        }

        if(!CollectionUtils.isEmpty(updated)){
            for (String id : updated) {
                updateList.add(map.get(id));
                updateDbList.add(dbMap.get(id));
            }
        }
        //先删除冲账单
        if(!CollectionUtils.isEmpty(removed)){
            // Updated rows are also deleted and then re-inserted with new ids, since
            // insertPaymentWriteOffList clears the id.
            purchasePaymentApplyWriteOffMapper.deleteBatchIds(removed);
        }
        if(!CollectionUtils.isEmpty(updated)){
            purchasePaymentApplyWriteOffMapper.deleteBatchIds(updated);
        }


        if(!CollectionUtils.isEmpty(updateList)){
            // The submitted versions go back in with the serial numbers assigned at the top of the
            // method.
            insertPaymentWriteOffList(purchasePaymentApplyHead, updateList);
        }
        if(!CollectionUtils.isEmpty(addList)){
            insertPaymentWriteOffList(purchasePaymentApplyHead, addList);
        }

        //被移除的需要释放
        if(!CollectionUtils.isEmpty(updateDbList)){
            // The old occupation is released before the new one is taken, so a changed amount does
            // not double-count against the pool.
            elsPurchaseStatisticsWriteOffService.releaseWriteOffAmount(updateDbList);
        }
        if(!CollectionUtils.isEmpty(removedList)){
            // Removed rows give back what they held, and nothing occupies it again.
            elsPurchaseStatisticsWriteOffService.releaseWriteOffAmount(removedList);
        }

        if(!CollectionUtils.isEmpty(updateList)){
            // Kept rows occupy their submitted amounts after their stored amounts were released.
            // For example, a row stored at 80 and resubmitted at 50 first gives back 80 and then
            // takes 50.
            elsPurchaseStatisticsWriteOffService.writeOffAmountOccupy(updateList);
        }

        //如果是新增的   计算占用累计冲账可查数量
        if(!CollectionUtils.isEmpty(addList)){
            elsPurchaseStatisticsWriteOffService.writeOffAmountOccupy(addList);
        }


        // 已发送的单据同步到销售方
        if (SEND_STATUS.equals(purchasePaymentApplyHead.getSendStatus())) {
            // The sale side gets the rows as they stand after the re-insert, with their new ids.
            List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList = purchasePaymentApplyWriteOffMapper.selectByMainId(purchasePaymentApplyHeadVO.getId());
            purchasePaymentApplyHeadVO.setPaymentApplyWriteOffList(purchasePaymentApplyWriteOffList);
            synchr(purchasePaymentApplyHeadVO);
        }
    }


    /**
     * Settles the submitted PAYMENT write-off lines immediately. Pool balances are updated, one
     * write-off record is written per line, the lines are marked WRITE_OFFED, and the total
     * written off is added to the head's prepayment write-off amount. The method works from the
     * VO's list, not from the stored rows.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void confirmWriteOff(PurchasePaymentApplyHead purchasePaymentApplyHead, PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO) {
        List<PurchasePaymentApplyWriteOff> writeOffList = purchasePaymentApplyHeadVO.getPaymentApplyWriteOffList();
        // Only PAYMENT lines not already written off are settled, so confirming twice does not
        // apply the same amount twice.
        writeOffList = writeOffList.stream().filter(writeOff -> WriteOffTypeEnum.PAYMENT.getValue().equals(writeOff.getWriteOffType())
                && !WriteOffStatusEnum.WRITE_OFFED.getValue().equals(writeOff.getWriteOffStatus())
        ).collect(Collectors.toList());


        // 处理预付款池 累计冲账金额 借方累计等
        handleWriteOff(writeOffList);
        // 保存冲账记录
        createPurchaseWriteOffRecord(writeOffList, purchasePaymentApplyHead);

        //主冲抵状态
        for (PurchasePaymentApplyWriteOff writeOff : writeOffList) {
            writeOff.setWriteOffStatus(WriteOffStatusEnum.WRITE_OFFED.getValue());
        }

        // The lines are saved by their ids, so the submitted lines must carry the ids of stored
        // rows.
        purchasePaymentApplyWriteOffService.updateBatchById(writeOffList);

        BigDecimal writtenOffAmount = BigDecimal.ZERO;
        if (!CollectionUtils.isEmpty(writeOffList)) {
            // The sum covers only the lines settled in this call. A line with no amount counts as
            // zero.
            writtenOffAmount = writeOffList.parallelStream()
                    .filter(item -> item.getThisWriteOffAmount() != null)
                    .map(PurchasePaymentApplyWriteOff::getThisWriteOffAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        BigDecimal prePayWriteOffAmount = purchasePaymentApplyHead.getPrePayWriteOffAmount() == null ? BigDecimal.ZERO : purchasePaymentApplyHead.getPrePayWriteOffAmount();
        //累计使用预付款冲账金额
        prePayWriteOffAmount = prePayWriteOffAmount.add(writtenOffAmount);
        // The running total grows by this call's amount. For example, a stored 100 plus lines of
        // 30 and 20 gives 150.
        purchasePaymentApplyHead.setPrePayWriteOffAmount(prePayWriteOffAmount);

        purchasePaymentApplyHeadMapper.updateById(purchasePaymentApplyHead);
        if (SEND_STATUS.equals(purchasePaymentApplyHead.getSendStatus())) {
            // The write-off lines are read again from storage so the sale copy shows the
            // WRITE_OFFED statuses just saved.
            List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList = purchasePaymentApplyWriteOffService.selectByMainId(purchasePaymentApplyHead.getId());
            purchasePaymentApplyHeadVO.setPaymentApplyWriteOffList(purchasePaymentApplyWriteOffList);
            synchr(purchasePaymentApplyHeadVO);
        }
    }

    /**
     * Rejects the edit when any submitted item asks for more than its tax-included amount. For
     * example, should-tax 100 with apply 120 throws, while 100 with 100 passes. A null or empty
     * item list passes.
     */
    private void checkOverAmount(PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO) {
        List<PurchasePaymentApplyItem> purchasePaymentApplyItemList = purchasePaymentApplyHeadVO.getPaymentApplyItemList();
        if (CollectionUtils.isEmpty(purchasePaymentApplyItemList)) {
            return;
        }

        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItemList) {
            BigDecimal applyAmount = purchasePaymentApplyItem.getApplyAmount();
            BigDecimal shouldTaxAmount = purchasePaymentApplyItem.getShouldTaxAmount();
            if (applyAmount == null || shouldTaxAmount == null) {
                continue;
            }
            // Each line's apply amount may not exceed its tax-included amount. Lines missing
            // either value are not checked.
            if(shouldTaxAmount.compareTo(applyAmount) < 0){
                throw new ELSBootException(I18nUtil.translate("i18n_field_UVBVHfxjfUxfHf_a16c3dd6", "申请付款金额不得大于含税金额"));
            }
        }
    }

    /**
     * 插入其他费用项
     *
     * @param purchasePaymentApplyHead
     * @param purchasePaymentApplyOtherList
     */
    private void insertPaymentApplyOtherList(PurchasePaymentApplyHead purchasePaymentApplyHead, List<PurchasePaymentApplyOther> purchasePaymentApplyOtherList) {
        // Stamps each other-fee row with the head id, the application number and a line number
        // from 1 to n in list order, checks charge rows against their reconciliation, then
        // batch-inserts them. A null or empty list inserts nothing.
        if (CollectionUtils.isEmpty(purchasePaymentApplyOtherList)) {
            return;
        }
        int index = 1;
        for (PurchasePaymentApplyOther entity : purchasePaymentApplyOtherList) {
            //外键设置
            entity.setHeadId(purchasePaymentApplyHead.getId());
            SysUtil.setSysParam(entity, purchasePaymentApplyHead);

            // Only CHARGE-type rows are validated. Rows of other types are inserted as given.
            if (PaymentApplyOtherEnum.CHARGE.getValue().equals(entity.getSourceType())) {
                calculationCharge(entity);
            }
            entity.setPaymentApplyNumber(purchasePaymentApplyHead.getPaymentApplyNumber());
            entity.setItemNumber(index + "");
            index++;
        }
        if (!purchasePaymentApplyOtherList.isEmpty()) {
            purchasePaymentApplyOtherMapper.insertBatchSomeColumn(purchasePaymentApplyOtherList);
        }
    }

    private void calculationCharge(PurchasePaymentApplyOther purchasePaymentApplyOther) {
        // Both services are fetched from the Spring context at call time, not through the injected
        // fields.
        PurchaseReconciliationService reconciliationService = SpringContextUtils.getBean(PurchaseReconciliationService.class);
        // The row's sourceId must be a reconciliation id. An unknown id stops the save with an
        // error naming the source number.
        PurchaseReconciliation purchaseReconciliation = reconciliationService.getById(purchasePaymentApplyOther.getSourceId());
        if (purchaseReconciliation == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_YxuIetWIetyLWWWWWW_8c15af30", "找不到对账单,对账单号为:" + purchasePaymentApplyOther.getSourceNumber(), new String[]{purchasePaymentApplyOther.getSourceNumber()}));
        }
        // 累计扣金额设置
        PurchasePaymentApplyOtherService paymentApplyOtherService = SpringContextUtils.getBean(PurchasePaymentApplyOtherService.class);
        if (paymentApplyOtherService != null) {
            List<PurchasePaymentApplyOther> list = paymentApplyOtherService.lambdaQuery().eq(PurchasePaymentApplyOther::getSourceId, purchasePaymentApplyOther.getSourceId())
                    .eq(BaseEntity::getDeleted, "0")
                    .list();
            BigDecimal reduce = list.parallelStream().map(PurchasePaymentApplyOther::getApplyAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            // The cap is the reconciliation's charge amount. The total is every non-deleted
            // other-fee row for this source, including rows of other applications, plus this row.
            // For example, existing 300 plus new 250 against a cap of 500 is rejected.
            if (reduce.add(purchasePaymentApplyOther.getApplyAmount()).compareTo(purchaseReconciliation.getChargeAmount()) > 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_IeteVHfBBWIetyLWWWWWWVXVSVVsM_2a9b43c", "对账单账扣金额超标,对账单号为:" + purchasePaymentApplyOther.getSourceNumber() + ",请刷新后重新保存", new String[]{purchasePaymentApplyOther.getSourceNumber()}));
            }
            // The reconciliation's charged total is overwritten with the recomputed sum, not
            // incremented.
            purchaseReconciliation.setAlreadyChargeAmount(reduce.add(purchasePaymentApplyOther.getApplyAmount()));
            // The reconciliation is saved immediately, before the other-fee rows themselves are
            // batch-inserted.
            reconciliationService.updateById(purchaseReconciliation);
        }
    }

    /**
     * 处理单据信息
     *
     * @param purchasePaymentApplyHead
     * @param purchasePaymentApplyItemList
     * @param salePaymentApplyItemList
     */
    private void handleDocumentInfo(PurchasePaymentApplyHead purchasePaymentApplyHead, List<PurchasePaymentApplyItem> purchasePaymentApplyItemList, List<SalePaymentApplyItem> salePaymentApplyItemList) {
        // Called only on the first sync. It gathers order numbers from ORDER lines and invoice and
        // reconciliation numbers from INVOICE lines, and sets document ids on the items of both
        // sides. It then joins the head-level document ids and parent ids and links each document
        // id to this application.
        Set<String> reconciliationNumberSet = new HashSet<>();
        Set<String> orderNumberSet = new HashSet<>();
        Set<String> invoiceNumberSet = new HashSet<>();
        Set<String> parentIdSet = new HashSet<>();
        //获取订单和发票的编号
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItemList) {
            // Only ORDER and INVOICE lines take part. Lines of other source types keep their
            // document ids unchanged.
            if (PaymentApplySourceTypeEnum.ORDER.getValue().equals(purchasePaymentApplyItem.getSourceType())) {
                if (!StringUtils.isEmpty(purchasePaymentApplyItem.getSourceNumber())) {
                    orderNumberSet.add(purchasePaymentApplyItem.getSourceNumber());
                }
            } else if (PaymentApplySourceTypeEnum.INVOICE.getValue().equals(purchasePaymentApplyItem.getSourceType())) {
                if (!StringUtils.isEmpty(purchasePaymentApplyItem.getInvoiceNumber())) {
                    invoiceNumberSet.add(purchasePaymentApplyItem.getInvoiceNumber());
                }

                if (!StringUtils.isEmpty(purchasePaymentApplyItem.getSourceNumber())) {
                    reconciliationNumberSet.add(purchasePaymentApplyItem.getSourceNumber());
                }
            }
        }
        //通过发票编号获取发票信息
        List<PurchaseInvoice> purchaseInvoiceList = new ArrayList<>();
        Map<String, PurchaseInvoice> purchaseInvoiceMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(invoiceNumberSet)) {
            // Invoices are matched by number alone. When two invoices share a number, the one
            // returned later takes the map entry.
            LambdaQueryWrapper<PurchaseInvoice> purchaseInvoiceLambdaQueryWrapper = new LambdaQueryWrapper();
            purchaseInvoiceLambdaQueryWrapper.in(PurchaseInvoice::getInvoiceNumber, invoiceNumberSet);
            purchaseInvoiceList = purchaseInvoiceService.list(purchaseInvoiceLambdaQueryWrapper);
            if (!CollectionUtils.isEmpty(purchaseInvoiceList)) {
                //发票编号与发票信息放入map
                for (PurchaseInvoice purchaseInvoice : purchaseInvoiceList) {
                    purchaseInvoiceMap.put(purchaseInvoice.getInvoiceNumber(), purchaseInvoice);
                }
            }
        }
        //通过订单编号获取订单行信息
        Map<String, PurchaseOrderItemDTO> purchaseOrderHeadMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(orderNumberSet)) {
            // One RPC call covers every collected order number. When it returns nothing, order
            // lines keep no document id.
            List<PurchaseOrderItemDTO> purchaseOrderItemDTOList = financeInvokeOrderRpcService.listPurchaseOrderItemByOrderNumber(new ArrayList<>(orderNumberSet));
            if (!CollectionUtils.isEmpty(purchaseOrderItemDTOList)) {
                //订单编号与订单信息放入map
                for (PurchaseOrderItemDTO purchaseOrderItemDTO : purchaseOrderItemDTOList) {
                    // Order lines are keyed by order number, so with several lines per order the
                    // last one returned supplies the document id.
                    purchaseOrderHeadMap.put(purchaseOrderItemDTO.getOrderNumber(), purchaseOrderItemDTO);
                }
            }
        }

        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItemList) {
            if (PaymentApplySourceTypeEnum.ORDER.getValue().equals(purchasePaymentApplyItem.getSourceType())) {
                if (!StringUtils.isEmpty(purchasePaymentApplyItem.getSourceNumber())) {
                    PurchaseOrderItemDTO purchaseOrderItemDTO = purchaseOrderHeadMap.get(purchasePaymentApplyItem.getSourceNumber());
                    if (purchaseOrderItemDTO != null) {
                        //源单据id与父id设置
                        purchasePaymentApplyItem.setDocumentId(purchaseOrderItemDTO.getDocumentId());
                        // Order items use their own id as document parent, while invoice items use
                        // the invoice id. The sale side uses its relationId, which is the purchase
                        // item id.
                        purchasePaymentApplyItem.setDocumentParentId(purchasePaymentApplyItem.getId());
                    }
                }
            } else if (PaymentApplySourceTypeEnum.INVOICE.getValue().equals(purchasePaymentApplyItem.getSourceType())) {
                if (!StringUtils.isEmpty(purchasePaymentApplyItem.getInvoiceNumber())) {
                    PurchaseInvoice purchaseInvoice = purchaseInvoiceMap.get(purchasePaymentApplyItem.getInvoiceNumber());
                    if (purchaseInvoice != null) {
                        //源单据id与父id设置
                        purchasePaymentApplyItem.setDocumentId(purchaseInvoice.getDocumentId());
                        // An invoice line's parent is the invoice row itself.
                        purchasePaymentApplyItem.setDocumentParentId(purchaseInvoice.getId());
                    }
                }
            }
        }

        // 对于销售方的
        for (SalePaymentApplyItem salePaymentApplyItem : salePaymentApplyItemList) {
            if (PaymentApplySourceTypeEnum.ORDER.getValue().equals(salePaymentApplyItem.getSourceType())) {
                if (!StringUtils.isEmpty(salePaymentApplyItem.getSourceNumber())) {
                    PurchaseOrderItemDTO purchaseOrderItemDTO = purchaseOrderHeadMap.get(salePaymentApplyItem.getSourceNumber());
                    if (purchaseOrderItemDTO != null) {
                        //源单据id与父id设置
                        salePaymentApplyItem.setDocumentId(purchaseOrderItemDTO.getDocumentId());
                        // A sale item's relationId is the purchase item id, so the sale item gets
                        // the same parent as its purchase counterpart.
                        salePaymentApplyItem.setDocumentParentId(salePaymentApplyItem.getRelationId());
                    }
                }
            } else if (PaymentApplySourceTypeEnum.INVOICE.getValue().equals(salePaymentApplyItem.getSourceType())) {
                if (!StringUtils.isEmpty(salePaymentApplyItem.getInvoiceNumber())) {
                    PurchaseInvoice purchaseInvoice = purchaseInvoiceMap.get(salePaymentApplyItem.getInvoiceNumber());
                    if (purchaseInvoice != null) {
                        //源单据id与父id设置
                        salePaymentApplyItem.setDocumentId(purchaseInvoice.getDocumentId());
                        salePaymentApplyItem.setDocumentParentId(purchaseInvoice.getId());
                    }
                }
            }
        }
        // Purchase items are saved one by one to keep the new document ids. The relationId values
        // set during this sync are saved with them, since these are the same objects.
        if (!CollectionUtils.isEmpty(purchasePaymentApplyItemList)) {
            for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItemList) {
                purchasePaymentApplyItemMapper.updateById(purchasePaymentApplyItem);
            }
        }
        Set<String> headDocumentIds = new HashSet<>();
        // This runs even when the order number set is empty. An empty list is then passed to the
        // order RPC.
        List<PurchaseOrderHeadDTO> purchaseOrderHeadDTOList = financeInvokeOrderRpcService.listPurchaseOrderHeadByOrderNumber(new ArrayList<>(orderNumberSet));
        if (!CollectionUtils.isEmpty(purchaseOrderHeadDTOList)) {
            // Blank document ids are skipped in the loop below, while every order head id goes
            // into the parent set.
            List<String> purchaseOrderHeadDocumentIds = purchaseOrderHeadDTOList.stream().map(PurchaseOrderHeadDTO::getDocumentId).collect(Collectors.toList());
            parentIdSet.addAll(purchaseOrderHeadDTOList.stream().map(PurchaseOrderHeadDTO::getId).collect(Collectors.toSet()));
            for (String purchaseOrderHeadDocumentId : purchaseOrderHeadDocumentIds) {
                if (StringUtils.isEmpty(purchaseOrderHeadDocumentId)) {
                    continue;
                }
                // Document ids may already be comma-joined lists. They are split so each id is
                // linked only once through the set.
                if (purchaseOrderHeadDocumentId.contains(",")) {
                    List<String> strings = Arrays.asList(purchaseOrderHeadDocumentId.split(","));
                    headDocumentIds.addAll(strings);
                } else {
                    headDocumentIds.add(purchaseOrderHeadDocumentId);
                }
            }
        }
        if (!CollectionUtils.isEmpty(purchaseInvoiceList)) {
            List<String> purchaseInvoiceDocumentIds = purchaseInvoiceList.stream().map(PurchaseInvoice::getDocumentId).collect(Collectors.toList());
            parentIdSet.addAll(purchaseInvoiceList.stream().map(PurchaseInvoice::getId).collect(Collectors.toSet()));
            for (String purchaseInvoiceDocumentId : purchaseInvoiceDocumentIds) {
                if (StringUtils.isEmpty(purchaseInvoiceDocumentId)) {
                    continue;
                }
                if (purchaseInvoiceDocumentId.contains(",")) {
                    List<String> strings = Arrays.asList(purchaseInvoiceDocumentId.split(","));
                    headDocumentIds.addAll(strings);
                } else {
                    headDocumentIds.add(purchaseInvoiceDocumentId);
                }
            }
        }
        // Sets have no order, so the joined strings list ids in no fixed order. An empty set gives
        // an empty string.
        String headDocumentId = StringUtils.join(headDocumentIds, ",");
        String parentId = StringUtils.join(parentIdSet, ",");
        purchasePaymentApplyHead.setDocumentId(headDocumentId);
        purchasePaymentApplyHead.setDocumentParentId(parentId);
        purchasePaymentApplyHeadMapper.updateById(purchasePaymentApplyHead);
        // Every collected document id is linked to this application, with the joined parent ids as
        // its parent.
        for (String documentId : headDocumentIds) {
            // Each call passes the fixed field name together with one document id, the joined
            // parent ids and this head's id.
            invokeBaseRpcService.updateIntegratedDocumentMain("paymentApplyHeadId", documentId, parentId, purchasePaymentApplyHead.getId());
        }
    }


    /**
     * 计算金额
     *
     * @param purchasePaymentApplyHead
     * @param purchasePaymentApplyHeadVO
     */
    private void calculateAmount(PurchasePaymentApplyHead purchasePaymentApplyHead,
                                 PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO) {
        // Totals come only from the VO lists, not from stored rows, so the head reflects exactly
        // what was submitted. For example, items with should-tax 100 and 50 and apply amounts 80
        // and null give a tax total of 150 and a payment amount of 80.
        List<PurchasePaymentApplyItem> purchasePaymentApplyItemList = purchasePaymentApplyHeadVO.getPaymentApplyItemList();
        List<PurchasePaymentApplyOther> purchasePaymentApplyOtherList = purchasePaymentApplyHeadVO.getPaymentApplyOtherList();
        List<PurchasePaymentApplyWriteOff> purchasePrePaymentWriteOffReconciliationList = purchasePaymentApplyHeadVO.getPaymentApplyWriteOffList();
        BigDecimal shouldTaxAmount = BigDecimal.ZERO;
        BigDecimal shouldNoTaxAmount = BigDecimal.ZERO;
        BigDecimal applyAmount = BigDecimal.ZERO;
        BigDecimal applyNoAmount = BigDecimal.ZERO;
        BigDecimal closingAmount = BigDecimal.ZERO;

        if (!CollectionUtils.isEmpty(purchasePaymentApplyItemList)) {
            shouldTaxAmount = purchasePaymentApplyItemList.parallelStream().filter(item -> item.getShouldTaxAmount() != null).map(PurchasePaymentApplyItem::getShouldTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            shouldNoTaxAmount = purchasePaymentApplyItemList.parallelStream().filter(item -> item.getShouldNoTaxAmount() != null).map(PurchasePaymentApplyItem::getShouldNoTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            applyAmount = purchasePaymentApplyItemList.parallelStream().filter(item -> item.getApplyAmount() != null).map(PurchasePaymentApplyItem::getApplyAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            applyNoAmount = purchasePaymentApplyItemList.parallelStream().filter(item -> item.getApplyNoTaxAmount() != null).map(PurchasePaymentApplyItem::getApplyNoTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            closingAmount = purchasePaymentApplyItemList.parallelStream().filter(a -> a.getClosingAmount() != null).map(PurchasePaymentApplyItem::getClosingAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        if (!CollectionUtils.isEmpty(purchasePaymentApplyOtherList)) {
            // Charge-type other fees are taken off both the tax-included and the tax-excluded
            // totals. Charge-type items are taken off both apply totals.
            BigDecimal bigDecimalCharge = purchasePaymentApplyOtherList.parallelStream().filter(item -> PaymentApplyOtherEnum.CHARGE.getValue().equals(item.getSourceType())).map(PurchasePaymentApplyOther::getShouldTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);

            BigDecimal reduceCharge = purchasePaymentApplyItemList.parallelStream().filter(item -> PaymentApplyOtherEnum.CHARGE.getValue().equals(item.getSourceType())).map(PurchasePaymentApplyItem::getApplyAmount).reduce(BigDecimal.ZERO, BigDecimal::add);

            // For example, items totalling 1000 with one CHARGE other fee of 100 leave a tax total
            // of 900. The apply totals lose only the apply amounts of items that themselves have
            // the CHARGE source type.
            shouldTaxAmount = shouldTaxAmount.subtract(bigDecimalCharge);
            shouldNoTaxAmount = shouldNoTaxAmount.subtract(bigDecimalCharge);

            applyAmount = applyAmount.subtract(reduceCharge);
            applyNoAmount = applyNoAmount.subtract(reduceCharge);
        }

        BigDecimal writtenOffAmount = BigDecimal.ZERO;
        if (!CollectionUtils.isEmpty(purchasePrePaymentWriteOffReconciliationList)) {
            // Only lines still UN_WRITE_OFF count toward the prepayment write-off amount. Lines
            // already writing off or written off are excluded.
            writtenOffAmount = purchasePrePaymentWriteOffReconciliationList.parallelStream()
                    .filter(item -> item.getThisWriteOffAmount() != null && WriteOffStatusEnum.UN_WRITE_OFF.getValue().equals(item.getWriteOffStatus()))
                    .map(PurchasePaymentApplyWriteOff::getThisWriteOffAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        // 预付款冲账金额
        purchasePaymentApplyHead.setPrePayWriteOffAmount(writtenOffAmount);

        // 含税总金额   不含税金额
        purchasePaymentApplyHead.setTaxTotalAmount(shouldTaxAmount);
        purchasePaymentApplyHead.setNoTaxtPaymentAmount(shouldNoTaxAmount);

        // 申请付款金额 申请付款不含税金额
        purchasePaymentApplyHead.setPaymentAmount(applyAmount);
        purchasePaymentApplyHead.setNoTaxtPaymentAmount(applyNoAmount);

        // The closing amount is the plain sum of the item closing amounts, with nulls counted as
        // zero.
        purchasePaymentApplyHead.setClosingAmount(closingAmount);
    }


    /**
     * 计算结算金额 按来源单
     * @param purchasePaymentApplyItemList
     *
     */
    private void calculateClosingAmount(List<PurchasePaymentApplyItem> purchasePaymentApplyItemList) {
        Map<String, ElsPurchaseStatisticsSourceCase> map = getStatisticsSourceMap(purchasePaymentApplyItemList);
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItemList) {
            String sourceId = purchasePaymentApplyItem.getSourceId();
            if (StringUtils.isEmpty(sourceId)) {
                continue;
            }
            ElsPurchaseStatisticsSourceCase statisticsSourceCase = map.get(sourceId);
            if (statisticsSourceCase == null) {
                continue;
            }

            BigDecimal sourceShouldTaxAmount = purchasePaymentApplyItem.getShouldTaxAmount() == null ? BigDecimal.ZERO : purchasePaymentApplyItem.getShouldTaxAmount();

            BigDecimal sourcePaidAmount = statisticsSourceCase.getSourcePaidAmount() == null ? BigDecimal.ZERO : statisticsSourceCase.getSourcePaidAmount();

            BigDecimal sourcePaymentAmount = statisticsSourceCase.getSourcePaymentAmount() == null ? BigDecimal.ZERO : statisticsSourceCase.getSourcePaymentAmount();

            // 结算金额 = 应付含税金额 - 已付金额 - 申请付款金额
            BigDecimal sourceClosingAmount = sourceShouldTaxAmount.subtract(sourcePaidAmount).subtract(sourcePaymentAmount);

            purchasePaymentApplyItem.setClosingAmount(sourceClosingAmount);
        }
    }

    /**
     * Loads the statistics rows for the items' source ids and keys them by source id. A null
     * source id goes into the set like any other value. If two rows share a source id, the one
     * returned later replaces the earlier.
     */
    @Override
    public Map<String, ElsPurchaseStatisticsSourceCase> getStatisticsSourceMap(List<PurchasePaymentApplyItem> purchasePaymentApplyItemList) {
        Map<String, ElsPurchaseStatisticsSourceCase> map = new HashMap<>();

        // 按来源单id查询已付和申请付款金额统计
        Set<String> sourceIds = purchasePaymentApplyItemList.stream().map(PurchasePaymentApplyItem::getSourceId).collect(Collectors.toSet());

        QueryWrapper<ElsPurchaseStatisticsSourceCase> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("source_id", sourceIds);
        List<ElsPurchaseStatisticsSourceCase> list = elsPurchaseStatisticsSourceCaseService.list(queryWrapper);
        if (!CollectionUtils.isEmpty(list)) {
            for (ElsPurchaseStatisticsSourceCase elsPurchaseStatisticsSourceCase : list) {
                map.put(elsPurchaseStatisticsSourceCase.getSourceId(), elsPurchaseStatisticsSourceCase);
            }
        }
        return map;
    }

    /**
     * 插入明细
     *
     * @param purchasePaymentApplyHead
     * @param purchasePaymentApplyItemList
     */
    private void insertPaymentApplyItem(PurchasePaymentApplyHead purchasePaymentApplyHead, List<PurchasePaymentApplyItem> purchasePaymentApplyItemList) {
        if (CollectionUtils.isEmpty(purchasePaymentApplyItemList)) {
            return;
        }

        // The counter advances for every row, so a supplied number never shifts the others. For
        // example, rows (blank, "5", blank) end up as "1", "5" and "3".
        int index = 1;
        for (PurchasePaymentApplyItem entity : purchasePaymentApplyItemList) {
            //外键设置
            entity.setHeadId(purchasePaymentApplyHead.getId());
            SysUtil.setSysParam(entity, purchasePaymentApplyHead);
            // Currency and application number come from the head and replace whatever the item
            // carried.
            entity.setCurrency(purchasePaymentApplyHead.getCurrency());
            entity.setPaymentApplyNumber(purchasePaymentApplyHead.getPaymentApplyNumber());
            // 未填写行号时按顺序补齐
            if (StringUtils.isBlank(entity.getItemNumber())) {
                entity.setItemNumber(index + "");
            }
            index++;
        }
        if (!purchasePaymentApplyItemList.isEmpty()) {
            purchasePaymentApplyItemMapper.insertBatchSomeColumn(purchasePaymentApplyItemList);
        }
    }

    /**
     * 插入扣款项
     *
     * @param purchasePaymentApplyHead
     * @param purchasePaymentChargeList
     */
    private void insertPurchasePaymentCharge(PurchasePaymentApplyHead purchasePaymentApplyHead, List<PurchasePaymentCharge> purchasePaymentChargeList) {
        if (CollectionUtils.isEmpty(purchasePaymentChargeList)) {
            return;
        }

        // Charge rows are always renumbered from 1 to n in list order. Items, by contrast, keep a
        // supplied number.
        int index = 1;
        for (PurchasePaymentCharge entity : purchasePaymentChargeList) {
            // The id is cleared so every save inserts new charge rows after the delete-by-head
            // above.
            entity.setId(null);
            entity.setHeadId(purchasePaymentApplyHead.getId());
            entity.setPaymentApplyNumber(purchasePaymentApplyHead.getPaymentApplyNumber());
            SysUtil.setSysParam(entity, purchasePaymentApplyHead);
            entity.setItemNumber(index + "");
            index++;
        }
        if (!purchasePaymentChargeList.isEmpty()) {
            purchasePaymentChargeMapper.insertBatchSomeColumn(purchasePaymentChargeList);
        }
    }


    /**
     * 插入预付款冲抵单记录
     *
     * @param purchasePaymentApplyHead
     * @param purchasePaymentApplyWriteOffList
     */
    private void insertPaymentWriteOffList(PurchasePaymentApplyHead purchasePaymentApplyHead, List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList) {
        if (CollectionUtils.isEmpty(purchasePaymentApplyWriteOffList)) {
            return;
        }

        int index = 1;
        for (PurchasePaymentApplyWriteOff entity : purchasePaymentApplyWriteOffList) {
            // The cleared id makes the batch insert create new rows. Callers that pass stored rows
            // get fresh ids.
            entity.setId(null);
            // Write-off rows receive the head id and the supplier account from the head. Their
            // serial numbers are left as supplied.
            entity.setHeadId(purchasePaymentApplyHead.getId());
            entity.setToElsAccount(purchasePaymentApplyHead.getToElsAccount());
            SysUtil.setSysParam(entity, purchasePaymentApplyHead);
            index++;
        }
        if (!purchasePaymentApplyWriteOffList.isEmpty()) {
            purchasePaymentApplyWriteOffMapper.insertBatchSomeColumn(purchasePaymentApplyWriteOffList);
        }
    }

    /**
     * Deletes an application and undoes what it held. Plan lines are released first, while the
     * head row still exists for the plan service to read. Source statistics are released next,
     * then the child rows and finally the head row are deleted.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // 先修改关联的付款计划
        doUpdatePaymentPlanItem("1",id,purchasePaymentApplyItemMapper.selectByMainId(id));
        // Statistics are released before the items are deleted, because the release reads them.
        cancelReleaseAmount(id);
        // 删除子表和主表
        purchasePaymentApplyOtherMapper.deleteByMainId(id);
        purchasePaymentApplyItemMapper.deleteByMainId(id);
        purchasePaymentApplyWriteOffMapper.deleteByMainId(id);
        purchasePaymentChargeMapper.deleteByMainId(id);
        // The head goes last, after every child table under its id.
        purchasePaymentApplyHeadMapper.deleteById(id);
        // This runs after the write-off rows are deleted, so it finds no rows and returns at once.
        releaseWriteOffStatus(id);
    }

    /**
     * Returns reconciliations held by this application's WRITE_OFFING lines to UN_WRITE_OFF and
     * clears the application number on those lines. Lines in other states are untouched. When
     * there are no stored lines, nothing happens.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void releaseWriteOffStatus(String id) {
        List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList = purchasePaymentApplyWriteOffMapper.selectByMainId(id);
        if (CollectionUtils.isEmpty(purchasePaymentApplyWriteOffList)) {
            return;
        }
        // Only lines in WRITE_OFFING are released back to UN_WRITE_OFF, and their reconciliations
        // too.
        Set<String> reconciliationNumberSet = getReconciliationNumberSet(purchasePaymentApplyWriteOffList, WriteOffStatusEnum.WRITE_OFFING.getValue());
        // The payment number is passed as null, so the reconciliations' write-off rows lose the
        // application number they were stamped with.
        updateWriteOffStatus(reconciliationNumberSet, WriteOffStatusEnum.UN_WRITE_OFF.getValue(), null);
        for (PurchasePaymentApplyWriteOff writeOff : purchasePaymentApplyWriteOffList) {
            if (StringUtils.isEmpty(writeOff.getReconciliationNumber())) {
                continue;
            }
            if (reconciliationNumberSet.contains(writeOff.getReconciliationNumber())) {
                writeOff.setWriteOffStatus(WriteOffStatusEnum.UN_WRITE_OFF.getValue());
                // On the line itself, the paymentApplyNumber field is cleared;
                // writeOffPaymentNumber is not changed here.
                writeOff.setPaymentApplyNumber(null);
                purchasePaymentApplyWriteOffMapper.updateById(writeOff);
            }
        }
    }

    /**
     * Publishes the stored application to the supplier. The sale copy is built from the rows in
     * storage, not from the VO, with fresh ids for the head and every child, swapped accounts, and
     * relation ids linking the two sides. It fails when the VO status differs from the stored
     * status, so a caller that has just changed the status must first put the new value into the
     * VO, as cancel does.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void synchr(PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO) {
        // 数据同步
        boolean firstSynchrFlag = true;
        PurchasePaymentApplyHead purchasePaymentApplyHead = getById(purchasePaymentApplyHeadVO.getId());
        // The status carried by the VO must equal the stored status. This is an optimistic check
        // that rejects edits made on a stale view.
        if (!purchasePaymentApplyHead.getPaymentApplyStatus().equals(purchasePaymentApplyHeadVO.getPaymentApplyStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFzEhbHrWVXVSsK_2a0afd21", "当前单据状态发生更改,请刷新后重试"));
        }

        // Children are read from storage, so the copy matches what the caller's earlier steps
        // saved in the same transaction.
        List<PurchasePaymentApplyItem> purchasePaymentApplyItems = purchasePaymentApplyItemMapper.selectByMainId(purchasePaymentApplyHeadVO.getId());
        List<PurchasePaymentApplyOther> purchasePaymentApplyOtherList = purchasePaymentApplyOtherMapper.selectByMainId(purchasePaymentApplyHeadVO.getId());
        List<PurchasePaymentCharge> purchasePaymentChargeList = purchasePaymentChargeMapper.selectByMainId(purchasePaymentApplyHeadVO.getId());
        List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList = purchasePaymentApplyWriteOffMapper.selectByMainId(purchasePaymentApplyHeadVO.getId());
        // A resend deletes the sale-side head and every child table under the old relation id
        // before a fresh copy with new ids is written.
        if (SEND_STATUS.equals(purchasePaymentApplyHead.getSendStatus())) {
            //已经同步数据，先删除销售方旧数据
            firstSynchrFlag = false;
            String relationId = purchasePaymentApplyHead.getRelationId();
            // relationId still holds the previous sale head id here. It is replaced only after the
            // new sale head receives its id.
            salePaymentApplyHeadService.delMain(relationId);
            salePaymentApplyItemService.deleteByMainId(relationId);
            salePaymentApplyOtherService.deleteByMainId(relationId);
            salePaymentApplyWriteOffService.deleteByMainId(relationId);
        }
        // The send flag is set in memory first, so it is copied onto the sale head and saved on
        // the purchase head further down.
        purchasePaymentApplyHead.setSendStatus(SEND_STATUS);
        //生成一份相同的销售方付款申请
        SalePaymentApplyHead saleHead = new SalePaymentApplyHead();
        // copyProperties carries over every matching field, including amounts, statuses and
        // document ids, before the id and account fields are replaced.
        BeanUtils.copyProperties(purchasePaymentApplyHead, saleHead);
        // The sale head gets a new id on every sync. relationId is updated on both sides so each
        // copy points at the other.
        saleHead.setId(IdWorker.getIdStr());
        purchasePaymentApplyHead.setRelationId(saleHead.getId());
        saleHead.setRelationId(purchasePaymentApplyHead.getId());
        // Accounts are swapped on the copy: the supplier becomes the owner, and the purchaser
        // becomes the counterpart and business account.
        saleHead.setElsAccount(purchasePaymentApplyHead.getToElsAccount());
        saleHead.setToElsAccount(purchasePaymentApplyHead.getElsAccount());
        saleHead.setBusAccount(purchasePaymentApplyHead.getElsAccount());
        salePaymentApplyHeadService.save(saleHead);


        //采购方付款申请行 发送给销售方
        List<SalePaymentApplyItem> saleItemList = insertSalePaymentApplyItem(purchasePaymentApplyHead, purchasePaymentApplyItems, saleHead);
        //采购方付款申请其他费用项 发送给销售方
        insertSalePaymentApplyOther(purchasePaymentApplyHead, purchasePaymentApplyOtherList, saleHead);
        //采购方付款申请扣款项 发送给销售方
        insertSalePaymentCharge(purchasePaymentApplyHead, purchasePaymentChargeList, saleHead);
        //采购方付款申请预付账冲抵单记录 发送给销售方
        insertSalePaymentApplyWriteOff(purchasePaymentApplyHead, purchasePaymentApplyWriteOffList, saleHead);
        //插入附件数据
        insertSaleAttachment(purchasePaymentApplyHeadVO, saleHead);

        // alwaysUpdateSomeColumnById writes the new relation id and send status even when the
        // head's other fields are null.
        purchasePaymentApplyHeadMapper.alwaysUpdateSomeColumnById(purchasePaymentApplyHead);
        // The message and document linking run only on the first send. A resend reuses the
        // existing document ids, copied over from the head.
        if (firstSynchrFlag) {
            sendMessage(purchasePaymentApplyHead, saleHead);
            //处理单据信息
            handleDocumentInfo(purchasePaymentApplyHead, purchasePaymentApplyItems, saleItemList);
            saleHead.setDocumentId(purchasePaymentApplyHead.getDocumentId());
            saleHead.setDocumentParentId(purchasePaymentApplyHead.getDocumentParentId());
            // Document ids are filled in after the first insert, so the sale head is saved a
            // second time and the purchase head once more.
            salePaymentApplyHeadService.updateById(saleHead);
            purchasePaymentApplyHeadMapper.updateById(purchasePaymentApplyHead);
        }
    }

    /**
     * Checks that this stored application does not ask for more than its sources allow, after
     * first recording its apply amounts in the source statistics. The head totals are then
     * recomputed from the stored items and saved once every check has passed. A blank id, a
     * missing head, or a head without items does nothing.
     */
    @Override
    public void checkAmount(String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        PurchasePaymentApplyHead purchasePaymentApplyHead = purchasePaymentApplyHeadMapper.selectById(id);
        List<PurchasePaymentApplyItem> purchasePaymentApplyItems = purchasePaymentApplyItemMapper.selectByMainId(id);
        if (purchasePaymentApplyHead == null || CollectionUtils.isEmpty(purchasePaymentApplyItems)) {
            return;
        }
        List<ElsPurchaseStatisticsSourceCase> list = new ArrayList<>();
        // The map holds the same statistics objects that saveStatisticsSourceCase changes in
        // place, so the per-source checks below read amounts that already include this
        // application. A source with no statistics row is not added to the map and skips those
        // checks.
        Map<String, ElsPurchaseStatisticsSourceCase> map = getStatisticsSourceMap(purchasePaymentApplyItems);
        Map<String, BigDecimal> reconciliationMap = getReconciliationMap(purchasePaymentApplyItems);
        // Statistics are saved before the over-amount checks. A failure rolls them back only if
        // this call runs inside a transaction started by the caller, because this method carries
        // no transaction annotation.
        saveStatisticsSourceCase(purchasePaymentApplyItems, list, map);
        // Head totals are recomputed from the stored items. The head is saved only at the end,
        // after every check has passed.
        calculatePaymentApplyHead(purchasePaymentApplyHead, purchasePaymentApplyItems);
        // Line numbers whose apply amount exceeds the closing amount are joined with commas. Lines
        // without a line number are not listed, and if every offending line lacks one, the result
        // is empty and the per-line loop checks them instead.
        String tips = checkOverAmount(purchasePaymentApplyItems, map);
        if (StringUtils.isEmpty(tips)) {
            //循环判断明细金额是否合理
            for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
                BigDecimal closingAmount = purchasePaymentApplyItem.getClosingAmount() == null ? BigDecimal.ZERO : purchasePaymentApplyItem.getClosingAmount();
                BigDecimal applyAmount = purchasePaymentApplyItem.getApplyAmount() == null ? BigDecimal.ZERO : purchasePaymentApplyItem.getApplyAmount();
                // Every line's apply amount must not exceed its closing amount. A missing value
                // counts as zero.
                if (closingAmount.compareTo(applyAmount) < 0) {
                    throw new ELSBootException("付款申请含税金额" + " 不能大于 " + "结算金额");
                }
                ElsPurchaseStatisticsSourceCase sourceCase = map.get(purchasePaymentApplyItem.getSourceId());
                if (sourceCase != null) {
                    BigDecimal sourcePaymentAmount = sourceCase.getSourcePaymentAmount();
                    sourcePaymentAmount = sourcePaymentAmount == null ? BigDecimal.ZERO : sourcePaymentAmount;

                    BigDecimal sourcePaidAmount = sourceCase.getSourcePaidAmount();
                    sourcePaidAmount = sourcePaidAmount == null ? BigDecimal.ZERO : sourcePaidAmount;
                    // Reconciliation sources are checked against the bill's settlement amount, and
                    // order and contract sources against the line's own tax-included amount. Other
                    // source types, such as payment plans, get only the closing-amount check.
                    if (PaymentApplySourceTypeEnum.RECONCILIATION.getValue().equals(purchasePaymentApplyItem.getSourceType()) || PaymentApplySourceTypeEnum.PERFORMANCE_RECONCILIATION.getValue().equals(purchasePaymentApplyItem.getSourceType())) {
                        //是否大于对账结算金额-累计申请金额-已付金额
                        BigDecimal settlementAmount = reconciliationMap.get(purchasePaymentApplyItem.getSourceId());
                        settlementAmount = settlementAmount == null ? BigDecimal.ZERO : settlementAmount;
                        // The statistics were already saved with this application's amount added,
                        // so the check is settlement minus the total in application, including
                        // this one, minus paid. For example, 1000 - 700 - 200 = 100 passes.
                        BigDecimal ret = settlementAmount.subtract(sourcePaymentAmount).subtract(sourcePaidAmount);
                        if (BigDecimal.ZERO.compareTo(ret) > 0) {
                            throw new ELSBootException("第" + purchasePaymentApplyItem.getItemNumber() + "行付款申请含税金额不得大于来源单可结算金额");
                        }
                    } else if (PaymentApplySourceTypeEnum.ORDER.getValue().equals(purchasePaymentApplyItem.getSourceType()) || PaymentApplySourceTypeEnum.CONTACT.getValue().equals(purchasePaymentApplyItem.getSourceType())) {
                        //是否大于来源单据含税金额-累计申请金额-已付金额
                        BigDecimal shouldTaxAmount = purchasePaymentApplyItem.getShouldTaxAmount();
                        shouldTaxAmount = shouldTaxAmount == null ? BigDecimal.ZERO : shouldTaxAmount;
                        BigDecimal ret = shouldTaxAmount.subtract(sourcePaymentAmount).subtract(sourcePaidAmount);
                        if (BigDecimal.ZERO.compareTo(ret) > 0) {
                            throw new ELSBootException("第" + purchasePaymentApplyItem.getItemNumber() + "行付款申请含税金额不得大于来源单可结算金额");
                        }

                    }
                }
            }
        } else {
            throw new ELSBootException("付款申请行" + " 第" + tips + " 行 " + "付款申请含税金额不得大于来源单的可结算金额");
        }
        purchasePaymentApplyHeadMapper.updateById(purchasePaymentApplyHead);
    }

    /**
     * Maps each reconciliation-type source id to the settlement amount of the bill with that id,
     * searching both the ordinary and the performance tables. An id found in both tables ends up
     * with the performance bill's amount, because that table is read second.
     */
    private Map<String, BigDecimal> getReconciliationMap(List<PurchasePaymentApplyItem> purchasePaymentApplyItems) {

        Map<String, BigDecimal> reconciliationMap = new HashMap<>();
        Set<String> reconciliationSet = new HashSet<>();
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
            if (!PaymentApplySourceTypeEnum.RECONCILIATION.getValue().equals(purchasePaymentApplyItem.getSourceType()) && !PaymentApplySourceTypeEnum.PERFORMANCE_RECONCILIATION.getValue().equals(purchasePaymentApplyItem.getSourceType())) {
                continue;
            }

            if (StringUtils.isEmpty(purchasePaymentApplyItem.getSourceId())) {
                continue;
            }

            reconciliationSet.add(purchasePaymentApplyItem.getSourceId());
        }

        if (!CollectionUtils.isEmpty(reconciliationSet)) {
            LambdaQueryWrapper<PurchaseReconciliation> reconciliationWrapper = new LambdaQueryWrapper();
            reconciliationWrapper.in(BaseEntity::getId, reconciliationSet);
            List<PurchaseReconciliation> reconciliationList = purchaseReconciliationService.list(reconciliationWrapper);
            if (!CollectionUtils.isEmpty(reconciliationList)) {
                for (PurchaseReconciliation reconciliation : reconciliationList) {
                    reconciliationMap.put(reconciliation.getId(), reconciliation.getSettlementAmount());
                }
            }

            LambdaQueryWrapper<PurchasePerformanceReconciliation> performanceReconciliationWrapper = new LambdaQueryWrapper();
            performanceReconciliationWrapper.in(BaseEntity::getId, reconciliationSet);
            List<PurchasePerformanceReconciliation> performanceReconciliationList = purchasePerformanceReconciliationService.list(performanceReconciliationWrapper);
            if (!CollectionUtils.isEmpty(performanceReconciliationList)) {
                for (PurchasePerformanceReconciliation reconciliation : performanceReconciliationList) {
                    reconciliationMap.put(reconciliation.getId(), reconciliation.getSettlementAmount());
                }
            }
        }
        return reconciliationMap;
    }

    /**
     * Adds each item's apply amount to the statistics row of its source and writes one record per
     * item holding that amount. cancelReleaseAmount later looks that record up to undo the
     * addition. Items with no apply amount or no source id are skipped. For example, a source with
     * 300 in application and an item applying 200 moves to 500, and a record of 200 is saved.
     */
    private void saveStatisticsSourceCase(List<PurchasePaymentApplyItem> purchasePaymentApplyItems, List<ElsPurchaseStatisticsSourceCase> list, Map<String, ElsPurchaseStatisticsSourceCase> map) {
        List<ElsPurchaseStatisticsSourceCaseRecord> recordList = new ArrayList<>();
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
            if (purchasePaymentApplyItem.getApplyAmount() == null) {
                continue;
            }

            if (StringUtils.isEmpty(purchasePaymentApplyItem.getSourceId())) {
                continue;
            }

            ElsPurchaseStatisticsSourceCase statisticsSourceCase = map.get(purchasePaymentApplyItem.getSourceId());

            if (statisticsSourceCase == null) {
                statisticsSourceCase = new ElsPurchaseStatisticsSourceCase();
                statisticsSourceCase.setId(IdWorker.getIdStr());
                statisticsSourceCase.setSourceId(purchasePaymentApplyItem.getSourceId());
            }

            BigDecimal sourcePaymentAmount = statisticsSourceCase.getSourcePaymentAmount() == null ? BigDecimal.ZERO : statisticsSourceCase.getSourcePaymentAmount();
            sourcePaymentAmount = sourcePaymentAmount.add(purchasePaymentApplyItem.getApplyAmount());

            statisticsSourceCase.setSourcePaymentAmount(sourcePaymentAmount);
            // The closing amount is overwritten by the latest item for the source, while the
            // payment amount accumulates.
            statisticsSourceCase.setSourceClosingAmount(purchasePaymentApplyItem.getClosingAmount());

            // 记录本次申请付款金额
            ElsPurchaseStatisticsSourceCaseRecord elsPurchaseStatisticsSourceCaseRecord = new ElsPurchaseStatisticsSourceCaseRecord();
            // The record points at the statistics row's id, which for a new row is the id
            // generated just above.
            elsPurchaseStatisticsSourceCaseRecord.setHeadId(statisticsSourceCase.getId());
            elsPurchaseStatisticsSourceCaseRecord.setAmount(purchasePaymentApplyItem.getApplyAmount());
            elsPurchaseStatisticsSourceCaseRecord.setSourceId(purchasePaymentApplyItem.getSourceId());
            recordList.add(elsPurchaseStatisticsSourceCaseRecord);

            list.add(statisticsSourceCase);
        }

        if (!CollectionUtils.isEmpty(list)) {
            // New statistics rows are inserted and existing ones updated in a single batch call.
            elsPurchaseStatisticsSourceCaseService.saveOrUpdateBatch(list);
        }

        if (!CollectionUtils.isEmpty(recordList)) {
            elsPurchaseStatisticsSourceCaseRecordService.saveBatch(recordList);
        }
    }

    private String checkOverAmount(List<PurchasePaymentApplyItem> purchasePaymentApplyItems, Map<String, ElsPurchaseStatisticsSourceCase> map) {
        StringJoiner tips = new StringJoiner(",");
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
            BigDecimal closingAmount = purchasePaymentApplyItem.getClosingAmount();
            BigDecimal applyAmount = purchasePaymentApplyItem.getApplyAmount();
            if (closingAmount == null || applyAmount == null) {
                continue;
            }
            // 申请付款金额 大于 结算金额 记录行号
            if (closingAmount.compareTo(applyAmount) < 0) {
                if (!StringUtils.isEmpty(purchasePaymentApplyItem.getItemNumber())) {
                    tips.add(purchasePaymentApplyItem.getItemNumber());
                }
            }
        }
        return tips.toString();
    }


    /**
     * 计算金额
     *
     * @param purchasePaymentApplyHead
     * @param purchasePaymentApplyItems
     */
    private void calculatePaymentApplyHead(PurchasePaymentApplyHead purchasePaymentApplyHead, List<PurchasePaymentApplyItem> purchasePaymentApplyItems) {
        // Recomputes the head's payment, prepayment write-off, closing and paid totals from the
        // stored items, with nulls counted as zero. Unlike calculateAmount, the prepayment figure
        // here is the sum of item-level write-off amounts, not of the write-off lines.
        BigDecimal applyAmount = BigDecimal.ZERO;
        BigDecimal preWrittenOffAmount = BigDecimal.ZERO;
        BigDecimal closingAmount = BigDecimal.ZERO;
        BigDecimal payAmount = BigDecimal.ZERO;
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
            // 申请付款金额 明细行汇总
            if (purchasePaymentApplyItem.getApplyAmount() != null) {
                applyAmount = applyAmount.add(purchasePaymentApplyItem.getApplyAmount());
            }
            // 明细行预付款冲抵金额汇总
            if (purchasePaymentApplyItem.getPreWrittenOffAmount() != null) {
                preWrittenOffAmount = preWrittenOffAmount.add(purchasePaymentApplyItem.getPreWrittenOffAmount());
            }
            // 结算金额
            if (purchasePaymentApplyItem.getClosingAmount() != null) {
                closingAmount = closingAmount.add(purchasePaymentApplyItem.getClosingAmount());
            }
            // 已付含税金额汇总
            if (purchasePaymentApplyItem.getPayAmount() != null) {
                payAmount = payAmount.add(purchasePaymentApplyItem.getPayAmount());
            }
        }
        // 申请付款金额
        purchasePaymentApplyHead.setPaymentAmount(applyAmount);
        purchasePaymentApplyHead.setPrePayWriteOffAmount(preWrittenOffAmount);
        purchasePaymentApplyHead.setClosingAmount(closingAmount);
        purchasePaymentApplyHead.setPayAmount(payAmount);
    }

    /**
     * 同步附件
     *
     * @param purchasePaymentApplyHeadVO
     * @param saleHead
     */
    private void insertSaleAttachment(PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO, SalePaymentApplyHead saleHead) {
        // Attachments are read by the purchase head id. When there are none, nothing is sent.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchasePaymentApplyHeadVO.getId());
        if (CollectionUtils.isEmpty(purchaseAttachmentList)) {
            return;
        }
        List<SaleAttachmentDTO> saleAttachments = new ArrayList<>();
        for (PurchaseAttachmentDTO purchaseAttachment : purchaseAttachmentList) {
            // The purchase attachment is marked as sent only in memory. Only the sale copies are
            // persisted here.
            purchaseAttachment.setSendStatus("1");
            SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
            BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
            // The id is cleared so the batch insert creates a new sale attachment row, while
            // relationId keeps the purchase attachment id.
            saleAttachment.setId(null);
            // The sale copy is owned by the supplier account and attached to the new sale head.
            saleAttachment.setElsAccount(saleHead.getElsAccount());
            saleAttachment.setHeadId(saleHead.getId());
            saleAttachment.setRelationId(purchaseAttachment.getId());
            saleAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
            saleAttachments.add(saleAttachment);
        }
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachments);
    }

    /**
     * 同步其他费用项
     *
     * @param purchasePaymentApplyHead
     * @param purchasePaymentApplyOtherList
     * @param saleHead
     */
    private void insertSalePaymentApplyOther(PurchasePaymentApplyHead purchasePaymentApplyHead, List<PurchasePaymentApplyOther> purchasePaymentApplyOtherList, SalePaymentApplyHead saleHead) {
        // Copies each stored other-fee row to the sale side under a new id, owned by the supplier
        // and attached to the new sale head. The purchase row's relationId is set to the sale id
        // in memory only. This method inserts the sale rows one at a time and writes nothing on
        // the purchase side.
        List<SalePaymentApplyOther> salePaymentApplyOthers = new ArrayList<>();
        for (PurchasePaymentApplyOther purchasePaymentApplyOther : purchasePaymentApplyOtherList) {
            SalePaymentApplyOther saleItem = new SalePaymentApplyOther();
            BeanUtils.copyProperties(purchasePaymentApplyOther, saleItem);
            saleItem.setId(IdWorker.getIdStr());
            purchasePaymentApplyOther.setRelationId(saleItem.getId());
            saleItem.setHeadId(saleHead.getId());
            saleItem.setRelationId(purchasePaymentApplyOther.getId());
            saleItem.setElsAccount(purchasePaymentApplyHead.getToElsAccount());
            SysUtil.setSysParam(saleItem, saleHead);
            salePaymentApplyOthers.add(saleItem);
        }
        if (CollectionUtil.isNotEmpty(salePaymentApplyOthers)) {
            salePaymentApplyOthers.forEach(item -> salePaymentApplyOtherMapper.insert(item));
        }
    }

    /**
     * 同步扣款项
     *
     * @param purchasePaymentApplyHead
     * @param purchasePaymentChargeList
     * @param saleHead
     */
    private void insertSalePaymentCharge(PurchasePaymentApplyHead purchasePaymentApplyHead, List<PurchasePaymentCharge> purchasePaymentChargeList, SalePaymentApplyHead saleHead) {
        // Copies each stored charge row to the sale side under a new id, with the supplier as both
        // owner and business account, inserting the rows one at a time.
        List<SalePaymentCharge> salePaymentChargeList = new ArrayList<>();
        for (PurchasePaymentCharge purchasePaymentCharge : purchasePaymentChargeList) {
            SalePaymentCharge salePaymentCharge = new SalePaymentCharge();
            BeanUtils.copyProperties(purchasePaymentCharge, salePaymentCharge);
            salePaymentCharge.setId(IdWorker.getIdStr());
            purchasePaymentCharge.setRelationId(salePaymentCharge.getId());
            salePaymentCharge.setHeadId(saleHead.getId());
            // The charge's relationId is set to its own new id, not to the purchase charge id.
            // This differs from the item and other-fee copies.
            salePaymentCharge.setRelationId(salePaymentCharge.getId());
            salePaymentCharge.setElsAccount(purchasePaymentApplyHead.getToElsAccount());
            salePaymentCharge.setBusAccount(purchasePaymentApplyHead.getToElsAccount());
            SysUtil.setSysParam(salePaymentCharge, saleHead);
            salePaymentChargeList.add(salePaymentCharge);
        }
        if (CollectionUtil.isNotEmpty(salePaymentChargeList)) {
            salePaymentChargeList.forEach(item -> salePaymentChargeMapper.insert(item));
        }
    }

    /**
     * 同步预付款冲账单
     *
     * @param purchasePaymentApplyHead
     * @param purchasePaymentApplyWriteOffList
     * @param saleHead
     */
    private void insertSalePaymentApplyWriteOff(PurchasePaymentApplyHead purchasePaymentApplyHead, List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList, SalePaymentApplyHead saleHead) {

        // Each write-off line is copied with a new id. Through copyProperties, the copy keeps the
        // purchase line's status, amounts and reconciliation number.
        List<SalePaymentApplyWriteOff> salePaymentApplyWriteOffList = new ArrayList<>();

        for (PurchasePaymentApplyWriteOff purchasePaymentApplyWriteOff : purchasePaymentApplyWriteOffList) {
            SalePaymentApplyWriteOff salePaymentApplyWriteOff = new SalePaymentApplyWriteOff();
            BeanUtils.copyProperties(purchasePaymentApplyWriteOff, salePaymentApplyWriteOff);
            salePaymentApplyWriteOff.setId(IdWorker.getIdStr());
            purchasePaymentApplyWriteOff.setRelationId(salePaymentApplyWriteOff.getId());
            salePaymentApplyWriteOff.setHeadId(saleHead.getId());
            // As with charges, the sale write-off's relationId holds its own id.
            salePaymentApplyWriteOff.setRelationId(salePaymentApplyWriteOff.getId());
            salePaymentApplyWriteOff.setElsAccount(purchasePaymentApplyHead.getToElsAccount());
            salePaymentApplyWriteOff.setBusAccount(purchasePaymentApplyHead.getToElsAccount());
            SysUtil.setSysParam(salePaymentApplyWriteOff, saleHead);
            salePaymentApplyWriteOffList.add(salePaymentApplyWriteOff);
        }
        if (CollectionUtil.isNotEmpty(salePaymentApplyWriteOffList)) {
            salePaymentApplyWriteOffList.forEach(item -> salePaymentApplyWriteOffMapper.insert(item));
        }
    }

    /**
     * 同步采购方付款申请明细
     *
     * @param purchasePaymentApplyHead
     * @param purchasePaymentApplyItems
     * @param saleHead
     */
    private List<SalePaymentApplyItem> insertSalePaymentApplyItem(PurchasePaymentApplyHead purchasePaymentApplyHead,
                                                                  List<PurchasePaymentApplyItem> purchasePaymentApplyItems,
                                                                  SalePaymentApplyHead saleHead) {
        // Each stored item becomes a sale item with a new id. The sale item is owned by the
        // supplier, while its business account is the purchaser.
        List<SalePaymentApplyItem> saleItemList = new ArrayList<>();
        for (PurchasePaymentApplyItem purchaseOrderItem : purchasePaymentApplyItems) {
            SalePaymentApplyItem saleItem = new SalePaymentApplyItem();
            BeanUtils.copyProperties(purchaseOrderItem, saleItem);
            saleItem.setId(IdWorker.getIdStr());
            purchaseOrderItem.setRelationId(saleItem.getId());
            saleItem.setHeadId(saleHead.getId());
            // Sale items point back to the purchase item id. handleSalePaymentApplyItemList relies
            // on this link to copy paid amounts across.
            saleItem.setRelationId(purchaseOrderItem.getId());
            saleItem.setElsAccount(purchasePaymentApplyHead.getToElsAccount());
            saleItem.setBusAccount(purchasePaymentApplyHead.getElsAccount());
            SysUtil.setSysParam(saleItem, saleHead);
            saleItemList.add(saleItem);
        }
        if (CollectionUtil.isNotEmpty(saleItemList)) {
            saleItemList.forEach(item -> salePaymentApplyItemMapper.insert(item));
        }
        return saleItemList;
    }

    /**
     * Publishes a paymentApply message from the purchaser's account for this head id, addressed to
     * the supplier account only. The base class's sendMessage handles delivery, and the
     * business-data bean is named by its string.
     */
    private void sendMessage(PurchasePaymentApplyHead purchasePaymentApplyHead, SalePaymentApplyHead saleHead) {
        super.sendMessage(
                purchasePaymentApplyHead.getElsAccount(),
                "paymentApply",
                "publish",
                purchasePaymentApplyHead.getId(),
                "paymentApplyHeadBusDataServiceImpl",
                Arrays.asList(purchasePaymentApplyHead.getToElsAccount()));

    }

    /**
     * Withdraws an application. After the stale-status check, plan lines are released and the
     * paymentApply flags on source reconciliations, both direct and through plans, are cleared.
     * Statistics and write-off holds are then released and the status becomes CANCELLATION. A sent
     * application is then re-synced so the supplier sees the cancellation.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancel(PurchasePaymentApplyHeadVO paymentApplyHeadVO) {
        // 获取付款申请单
        PurchasePaymentApplyHead paymentApplyHead = getById(paymentApplyHeadVO.getId());
        if (paymentApplyHead == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_mxuAPtF_d6b9bdfb", "查不到当前单据"));
        }
        // The caller's status must match the stored status, so a cancel based on an outdated view
        // fails before any write.
        if (!paymentApplyHead.getPaymentApplyStatus().equals(paymentApplyHeadVO.getPaymentApplyStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFzEhbHrWVXVSsK_2a0afd21", "当前单据状态发生更改,请刷新后重试"));
        }
        // 释放关联的付款计划
        doUpdatePaymentPlanItem("1",paymentApplyHead.getId(),purchasePaymentApplyItemMapper.selectByMainId(paymentApplyHead.getId()));

        // 修改单据的是否创建字段
        doUpdateReconciliationPaymentApply(paymentApplyHead,"0");
        // 修改付款计划来源对账单的是否创建字段
        doUpdateReconciliationPaymentPlan(paymentApplyHead,"0");

        // 撤回时资金要修改信息
        cancelReleaseAmount(paymentApplyHeadVO.getId());
        //撤回也要修改冲抵信息
        releaseWriteOffStatus(paymentApplyHeadVO.getId());
        // 更改状态已撤回
        lambdaUpdate().eq(BaseEntity::getId, paymentApplyHeadVO.getId()).set(PurchasePaymentApplyHead::getPaymentApplyStatus, PaymentApplyStatusEnum.CANCELLATION.getValue()).update(new PurchasePaymentApplyHead());
        // 同步修改销售方状态
        if (SEND_STATUS.equals(paymentApplyHead.getSendStatus())) {
            // The VO status is set to cancelled so the stale-status check in synchr matches the
            // value just stored.
            paymentApplyHeadVO.setPaymentApplyStatus(PaymentApplyStatusEnum.CANCELLATION.getValue());
            synchr(paymentApplyHeadVO);
        }

    }

    /**
     * Subtracts this application's apply amounts from the in-application totals of their sources,
     * but only where a not-yet-used statistics record with the same amount exists, and marks that
     * record used. For example, a source with 500 in application, an item of 200 and a matching
     * 200 record drops to 300. A blank id or an application with no items does nothing.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancelReleaseAmount(String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        List<PurchasePaymentApplyItem> purchasePaymentApplyItems = purchasePaymentApplyItemService.selectByMainId(id);
        if (CollectionUtils.isEmpty(purchasePaymentApplyItems)) {
            return;
        }
        Map<String, ElsPurchaseStatisticsSourceCase> map = getStatisticsSourceMap(purchasePaymentApplyItems);
        List<ElsPurchaseStatisticsSourceCase> statisticsSourceCaseList = new ArrayList<>();
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
            BigDecimal applyAmount = purchasePaymentApplyItem.getApplyAmount() == null ? BigDecimal.ZERO : purchasePaymentApplyItem.getApplyAmount();
            String sourceId = purchasePaymentApplyItem.getSourceId();
            ElsPurchaseStatisticsSourceCase sourceCase = map.get(sourceId);
            if (sourceCase == null) {
                continue;
            }

            QueryWrapper<ElsPurchaseStatisticsSourceCaseRecord> queryWrapper = new QueryWrapper<>();
            // Only records not yet used are candidates, limited to this source and its statistics
            // row.
            queryWrapper.eq("used", 0);
            queryWrapper.eq("source_id", sourceId);
            queryWrapper.eq("head_id", sourceCase.getId());
            List<ElsPurchaseStatisticsSourceCaseRecord> recordList = elsPurchaseStatisticsSourceCaseRecordService.list(queryWrapper);
            if (CollectionUtils.isEmpty(recordList)) {
                continue;
            }
            // Amounts are compared as a set, so several records with the same amount count once
            // for this test.
            Set<BigDecimal> recordAmount = recordList.stream().filter(record -> record.getAmount() != null).map(ElsPurchaseStatisticsSourceCaseRecord::getAmount).collect(Collectors.toSet());
            // Release happens only when some unused record carries exactly this item's apply
            // amount. Items whose amount changed after the record was written are skipped, and
            // their statistics are left untouched.
            if (CollectionUtils.isEmpty(recordAmount) || !recordAmount.contains(applyAmount)) {
                continue;
            }

            // The loop keeps the last unused record whose amount equals this item's apply amount.
            // BigDecimal.equals compares scale as well as value, so 100 and 100.00 do not match
            // here, although the Set lookup above goes through the same equals.
            ElsPurchaseStatisticsSourceCaseRecord target = new ElsPurchaseStatisticsSourceCaseRecord();
            for (ElsPurchaseStatisticsSourceCaseRecord record : recordList) {
                if (applyAmount.equals(record.getAmount())) {
                    target = record;
                }
            }
            // Marking the record as used stops a second cancel or delete from subtracting the same
            // amount from the source statistics again.
            target.setUsed("1");
            // 标记该申请记录已释放
            elsPurchaseStatisticsSourceCaseRecordService.updateById(target);

            // 累计申请金额
            BigDecimal sourcePaymentAmount = sourceCase.getSourcePaymentAmount() == null ? BigDecimal.ZERO : sourceCase.getSourcePaymentAmount();
            // 减去本次申请金额
            sourcePaymentAmount = sourcePaymentAmount.subtract(applyAmount);
            // 累计申请金额赋值
            sourceCase.setSourcePaymentAmount(sourcePaymentAmount);
            // Each released source is collected here and saved in one batch after the loop.
            statisticsSourceCaseList.add(sourceCase);
        }
        if (!CollectionUtils.isEmpty(statisticsSourceCaseList)) {
            elsPurchaseStatisticsSourceCaseService.updateBatchById(statisticsSourceCaseList);
        }
    }

    /**
     * Sets or clears the paymentApply flag on the ordinary and performance reconciliation bills
     * referenced by this application's reconciliation-type lines, within the current tenant. With
     * "1", flagging a bill that is already flagged is refused. For example, a line applying 1000
     * against a closing amount of 1000 flags its bill, while a line applying 800 leaves it
     * unflagged.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void doUpdateReconciliationPaymentApply(PurchasePaymentApplyHead purchasePaymentApplyHead, String paymentApply) {
        // 按付款申请行的来源对账单更新是否已创建付款申请标识
        List<PurchasePaymentApplyItem> applyItemList = purchasePaymentApplyItemMapper.selectByMainId(purchasePaymentApplyHead.getId());
        if (CollUtil.isEmpty(applyItemList)) {
            return;
        }

        // 过滤出来对账单类型的付款申请明细表
        List<PurchasePaymentApplyItem> reconciliationApplyItemList = applyItemList.stream().filter(x -> PaymentApplySourceTypeEnum.RECONCILIATION.getValue().equals(x.getSourceType()) || PaymentApplySourceTypeEnum.PERFORMANCE_RECONCILIATION.getValue().equals(x.getSourceType())).collect(Collectors.toList());
        if (CollUtil.isEmpty(reconciliationApplyItemList)) {
            return;
        }
        List<String> sourceIdList = new ArrayList<>();
        // 为1时只取申请金额不小于结算金额的来源单
        if ("1".equals(paymentApply)) {
            // When marking a bill as applied, only lines paying at least their full closing amount
            // count. Partial applications leave the bill open for further applications.
            sourceIdList = reconciliationApplyItemList.stream().filter(x -> x.getApplyAmount() != null && x.getClosingAmount() != null && x.getApplyAmount().compareTo(x.getClosingAmount()) >= 0 && StringUtils.isNotBlank(x.getSourceId())).map(PurchasePaymentApplyItem::getSourceId).collect(Collectors.toList());
        }
        if ("0".equals(paymentApply)) {
            // Clearing the flag covers every reconciliation-type line whatever its amount.
            sourceIdList = reconciliationApplyItemList.stream().filter(x -> StringUtils.isNotBlank(x.getSourceId())).map(PurchasePaymentApplyItem::getSourceId).collect(Collectors.toList());
        }
        if (CollUtil.isEmpty(sourceIdList)) {
            return;
        }

        // Bills are looked up by id, which matches the lines' sourceId, within the current tenant.
        List<PurchaseReconciliation> stockReconciliationList = purchaseReconciliationService.list(new QueryWrapper<PurchaseReconciliation>()
                .eq("els_account", TenantContext.getTenant())
                .in("id", sourceIdList)

        );
        if (CollUtil.isNotEmpty(stockReconciliationList)) {
            if ("1".equals(paymentApply)) {
                List<String> list = stockReconciliationList.stream().filter(x -> "1".equals(x.getPaymentApply())).map(PurchaseReconciliation::getReconciliationNumber).distinct().collect(Collectors.toList());
                // 表达式:就是验证表达式是否为true，如果为false就抛出参数中的异常
                //表达式结果为真时才可以
                Assert.isTrue(CollUtil.isEmpty(list) || list.size() == 0,
                        I18nUtil.translate("i18n_alert_BVUVcIdjIet0IcIBVUVxiTVBUV_59fe8eb0", "付款申请行对应的对账单【${0}】,已创建付款申请，不允许重复申请", new String[]{list.stream().collect(Collectors.joining(","))}));
            }

            List<String> idList = stockReconciliationList.stream().map(PurchaseReconciliation::getId).distinct().collect(Collectors.toList());
            purchaseReconciliationService.lambdaUpdate().in(BaseEntity::getId, idList).set(PurchaseReconciliation::getPaymentApply, paymentApply).update();
        }

        List<PurchasePerformanceReconciliation> promiseReconciliationList = purchasePerformanceReconciliationService.list(new QueryWrapper<PurchasePerformanceReconciliation>()
                .eq("els_account", TenantContext.getTenant())
                .in("id", sourceIdList)
        );
        // Ids come from the same source list, so each id matches either an ordinary or a
        // performance reconciliation and receives the same flag rule.
        if (CollUtil.isNotEmpty(promiseReconciliationList)) {
            if ("1".equals(paymentApply)) {
                List<String> list = promiseReconciliationList.stream().filter(x -> "1".equals(x.getPaymentApply())).map(PurchasePerformanceReconciliation::getReconciliationNumber).distinct().collect(Collectors.toList());
                // 表达式:就是验证表达式是否为true，如果为false就抛出参数中的异常
                Assert.isTrue(CollUtil.isEmpty(list) || list.size() == 0, I18nUtil.translate("i18n_alert_BVUVcIdjIet0IcIBVUVxiTVBUV_59fe8eb0", "付款申请行对应的对账单【${0}】,已创建付款申请，不允许重复申请", new String[]{list.stream().collect(Collectors.joining(","))}));
            }
            List<String> idList = promiseReconciliationList.stream().map(PurchasePerformanceReconciliation::getId).distinct().collect(Collectors.toList());
            purchasePerformanceReconciliationService.lambdaUpdate().in(BaseEntity::getId, idList).set(PurchasePerformanceReconciliation::getPaymentApply, paymentApply).update();
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Batch delete removes rows only. Plans, statistics and write-off holds are not released,
        // unlike delMain.
        for (String id : idList) {
            // For each id, the children are removed before the head. An id with no rows simply
            // deletes nothing.
            purchasePaymentApplyItemMapper.deleteByMainId(id);
            purchasePaymentApplyOtherMapper.deleteByMainId(id);
            purchasePaymentApplyWriteOffMapper.deleteByMainId(id);
            purchasePaymentChargeMapper.deleteByMainId(id);
            purchasePaymentApplyHeadMapper.deleteById(id);
        }
    }

    /**
     * Lists the documents a new application can draw from, chosen by the head's source type:
     * contracts, orders, reconciliations, performance reconciliations or payment-plan items. Each
     * list is paged for the current tenant and the supplier and filter fields set on the head.
     */
    @Override
    public Result<?> getBusinessDocuments(PurchasePaymentApplyHead head, Integer pageNo, Integer pageSize) {
        String elsAccount = TenantContext.getTenant();
        // The tenant from the context replaces any account sent by the caller before the lookups.
        head.setElsAccount(elsAccount);

        if (PaymentApplySourceTypeEnum.CONTACT.getValue().equals(head.getSourceType())) {
            //获取合同表数据
            IPage<PurchaseContractHeadDTO> contractPage = getContact(pageNo, pageSize, head);
            return Result.ok(contractPage);
        } else if (PaymentApplySourceTypeEnum.ORDER.getValue().equals(head.getSourceType())) {
            //获取采购订单表数据
            IPage<PurchaseOrderHeadDTO> orderPage = getOrder(pageNo, pageSize, head);
            return Result.ok(orderPage);
        } else if (PaymentApplySourceTypeEnum.RECONCILIATION.getValue().equals(head.getSourceType())) {
            //获取对账单数据
            return getReconciliation(pageNo, pageSize, head);
        } else if (PaymentApplySourceTypeEnum.PERFORMANCE_RECONCILIATION.getValue().equals(head.getSourceType())) {
            //获取履约对账单数据
            return getPerformanceReconciliation(pageNo, pageSize, head);
        } else if (PaymentApplySourceTypeEnum.PAYMENTPLAN.getValue().equals(head.getSourceType())) {
            // 获取付款计划明细数据
            return getPurchasePaymentPlanItem(pageNo, pageSize, head);
        }

        // Unknown source types return null rather than an empty page.
        return null;
    }

    /**
     * Marks an application paid and books the payment. Source statistics move the amounts from
     * in-application to paid, and reconciliations receive their paid amounts. Then, for an
     * ordinary application, the claimed write-off lines are settled; for a prepayment, a pool row
     * and a flow record are created. Afterwards the supplier copy is re-synced if it was sent, the
     * plan is refreshed and an external push is made.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void paymentConfirmation(String id) {
        PurchasePaymentApplyHead purchasePaymentApplyHead = purchasePaymentApplyHeadMapper.selectById(id);
        if (purchasePaymentApplyHead == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_mxuAPtF_d6b9bdfb", "查不到当前单据"));
        }
        String paymentApplyStatus = purchasePaymentApplyHead.getPaymentApplyStatus();
        // Only outstanding or partially paid applications can be confirmed. A second confirmation
        // of an already paid one is rejected here.
        if (!PaymentApplyStatusEnum.OUTSTANDING.getValue().equals(paymentApplyStatus) && !PaymentApplyStatusEnum.PARTIAL_PAYMENT.getValue().equals(paymentApplyStatus)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqRLRB_abeb34a6", "当前状态不可确认支付"));
        }

        // Status and actual date are saved before the amounts are processed. Any exception later
        // in the method rolls this back together with the rest of the transaction.
        purchasePaymentApplyHead.setPaymentApplyStatus(PaymentApplyStatusEnum.HAS_BEEN_PAID.getValue());
        purchasePaymentApplyHead.setPaymentActualDate(new Date());
        purchasePaymentApplyHeadMapper.updateById(purchasePaymentApplyHead);
        // With no items, the method stops after the status change. No amounts, write-offs or plans
        // are touched and no push is made.
        List<PurchasePaymentApplyItem> purchasePaymentApplyItems = purchasePaymentApplyItemMapper.selectByMainId(id);
        if (CollectionUtils.isEmpty(purchasePaymentApplyItems)) {
            return;
        }


        // 更新来源单的已付金额
        handlePrepayments(purchasePaymentApplyItems, purchasePaymentApplyHead);

        //非预付款处理 - 冲抵
        // 预付款处理 - 构建预付款池
        if (!PaymentApplyEnum.PREPAYMENTS.getValue().equals(purchasePaymentApplyHead.getPaymentApplyType())) {
            //正在冲账里的
            List<PurchasePaymentApplyWriteOff> writeOffList = purchasePaymentApplyWriteOffMapper.selectByMainId(id);
            // Only lines this very application put into WRITE_OFFING are settled. Lines held by
            // another application number keep their state.
            writeOffList = writeOffList.stream().filter(writeOff -> WriteOffStatusEnum.WRITE_OFFING.getValue().equals(writeOff.getWriteOffStatus())
                    && purchasePaymentApplyHead.getPaymentApplyNumber().equals(writeOff.getWriteOffPaymentNumber())
            ).collect(Collectors.toList());

            // Pool balances are reduced before the records and statuses are written. A second
            // confirmation is blocked by the status check at the top, so the amounts are booked
            // once.
            handleWriteOff(writeOffList);
            // 保存冲账记录
            createPurchaseWriteOffRecord(writeOffList, purchasePaymentApplyHead);

            // The set is built from lines already filtered to WRITE_OFFING, so every
            // reconciliation number on those lines is moved to WRITE_OFFED here.
            Set<String> reconciliationNumberSet = getReconciliationNumberSet(writeOffList, WriteOffStatusEnum.WRITE_OFFING.getValue());
            updateWriteOffStatus(reconciliationNumberSet, WriteOffStatusEnum.WRITE_OFFED.getValue(), purchasePaymentApplyHead.getPaymentApplyNumber());


            for (PurchasePaymentApplyWriteOff writeOff : writeOffList) {
                if (StringUtils.isEmpty(writeOff.getReconciliationNumber())) {
                    continue;
                }
                if (reconciliationNumberSet.contains(writeOff.getReconciliationNumber())) {
                    writeOff.setWriteOffStatus(WriteOffStatusEnum.WRITE_OFFED.getValue());
                    purchasePaymentApplyWriteOffMapper.updateById(writeOff);
                }
            }
        } else {
            // 构建预付款池数据
            initWriteOff(purchasePaymentApplyItems);
            //创建往来流水
            createWaterRecord(id);
        }

        // Only applications already sent to the supplier are re-synchronised. synchr rebuilds the
        // whole sale-side copy from the current purchase rows.
        if ("1".equals(purchasePaymentApplyHead.getSendStatus())) {
            PurchasePaymentApplyHeadVO vo = new PurchasePaymentApplyHeadVO();
            BeanUtils.copyProperties(purchasePaymentApplyHead, vo);
            // The VO is built from the head just saved, so its status is HAS_BEEN_PAID and matches
            // storage in synchr's check.
            synchr(vo);
        }

        // 修改付款计划的数据状态和已付金额
        doUpdatePaymentPlanItem("0",purchasePaymentApplyHead.getId(),purchasePaymentApplyItemMapper.selectByMainId(purchasePaymentApplyHead.getId()));

        // The external push happens last, after every local update, so a failed push comes after
        // all the local writes in this transaction.
        interfaceUtil.callInterface(TenantContext.getTenant(), "pushConfirmPaymentApply", purchasePaymentApplyHead);
    }

    /**
     * Writes one flow record for a confirmed prepayment. Matching fields are copied from a fresh
     * read of the head, then the document number, total, company, supplier and the fixed category,
     * status and type codes are set.
     */
    private void createWaterRecord(String id) {
        PurchaseDeliveryWaterDTO purchaseDeliveryWater = new PurchaseDeliveryWaterDTO();
        PurchasePaymentApplyHead newPurchasePaymentApplyHead = purchasePaymentApplyHeadMapper.selectById(id);
        BeanUtils.copyProperties(newPurchasePaymentApplyHead,purchaseDeliveryWater);
        // ObjectUtils.isEmpty is false for a non-null bean, so the record is always written once
        // the copy succeeds.
        if(!ObjectUtils.isEmpty(purchaseDeliveryWater)){
            purchaseDeliveryWater.setDocumentNumber(newPurchasePaymentApplyHead.getPaymentApplyNumber());
            // The total is the head's pay amount as saved by handlePrepayments.
            purchaseDeliveryWater.setTotalAmount(newPurchasePaymentApplyHead.getPayAmount());
            purchaseDeliveryWater.setCompany(newPurchasePaymentApplyHead.getCompany());
            purchaseDeliveryWater.setToElsAccount(newPurchasePaymentApplyHead.getToElsAccount());
            // The flow record is written only for prepayments and is fixed as paid in full.
            purchaseDeliveryWater.setDocumentCategory("3");
            purchaseDeliveryWater.setDocumentStatus("已付清");
            purchaseDeliveryWater.setDocumentType("2");
            purchaseDeliveryWaterService.insert(purchaseDeliveryWater);
        }
    }


    /**
     * Writes one write-off record per settled line. Each record holds the reconciliation number,
     * and its period when the bill is found in either reconciliation table, plus the application
     * number, accounts, amount and current time. A null or empty list writes nothing.
     */
    private void createPurchaseWriteOffRecord(List<PurchasePaymentApplyWriteOff> writeOffList, PurchasePaymentApplyHead purchasePaymentApplyHead) {
        if (CollectionUtils.isEmpty(writeOffList)) {
            return;
        }

        // 源 预付款HEADID
        Set<String> preHeadIds = writeOffList.stream()
                .filter(writeOff -> !StringUtils.isEmpty(writeOff.getPreHeadId()))
                .map(PurchasePaymentApplyWriteOff::getPreHeadId).collect(Collectors.toSet());
        Map<String, PurchasePaymentApplyHead> preHeadMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(preHeadIds)) {
            // Source prepayment heads are loaded in one query. An id that is not found leaves the
            // record filed under the line's own head id.
            List<PurchasePaymentApplyHead> purchasePaymentApplyHeadList = listByIds(preHeadIds);
            if (!CollectionUtils.isEmpty(purchasePaymentApplyHeadList)) {
                for (PurchasePaymentApplyHead prePaymentApplyHead : purchasePaymentApplyHeadList) {
                    preHeadMap.put(prePaymentApplyHead.getId(), prePaymentApplyHead);
                }
            }
        }


        Map<String, ReconciliationVO> map = new HashMap<>();

        // 对账单来源
        listPurchaseReconciliation(writeOffList, map);

        // 履约对账单来源
        listPurchasePerformanceReconciliation(writeOffList, map);

        List<PurchaseWriteOffRecord> recordList = new ArrayList<>();
        for (PurchasePaymentApplyWriteOff writeOff : writeOffList) {
            PurchaseWriteOffRecord record = new PurchaseWriteOffRecord();

            if (!StringUtils.isEmpty(writeOff.getReconciliationNumber())) {
                record.setReconciliationNumber(writeOff.getReconciliationNumber());

                ReconciliationVO vo = map.get(writeOff.getReconciliationNumber());
                if (vo != null) {
                    record.setBeginDate(vo.getBeginDate());
                    record.setEndDate(vo.getEndDate());
                }
            }

            // 付款申请编号
            record.setPaymentApplyNumber(purchasePaymentApplyHead.getPaymentApplyNumber());

            record.setHeadId(writeOff.getHeadId());

            // 存在来源预付款申请时取其id
            String preHeadId = writeOff.getPreHeadId();
            // When the line refers to a source prepayment that exists, the record is filed under
            // that prepayment's id instead of this application's.
            if (!StringUtils.isEmpty(preHeadId) && preHeadMap.get(preHeadId) != null) {
                PurchasePaymentApplyHead paymentApplyHead = preHeadMap.get(preHeadId);
                record.setHeadId(paymentApplyHead.getId());
            }

            // 采购方本方标识
            record.setElsAccount(writeOff.getElsAccount());
            // 销售方标识
            record.setToElsAccount(writeOff.getToElsAccount());

            record.setThisWriteOffAmount(writeOff.getThisWriteOffAmount());
            record.setWriteOffTime(new Date());
            recordList.add(record);
        }

        purchaseWriteOffRecordService.saveBatch(recordList);
    }

    /**
     * Adds a view of each non-deleted ordinary reconciliation named by the lines to the shared
     * map, keyed by number. It runs before the performance lookup, which may overwrite entries.
     */
    private void listPurchaseReconciliation(List<PurchasePaymentApplyWriteOff> writeOffList, Map<String, ReconciliationVO> map) {
        // 按对账单号取对账单信息
        Set<String> reconciliationSourceNumberSet = writeOffList.stream()
                .filter(writeOff -> !StringUtils.isEmpty(writeOff.getReconciliationNumber()))
                .map(PurchasePaymentApplyWriteOff::getReconciliationNumber).collect(Collectors.toSet());
        if (CollectionUtils.isEmpty(reconciliationSourceNumberSet)) {
            return;
        }
        List<PurchaseReconciliation> list = getPurchaseReconciliations(reconciliationSourceNumberSet);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        for (PurchaseReconciliation purchaseReconciliation : list) {
            ReconciliationVO vo = new ReconciliationVO();
            BeanUtils.copyProperties(purchaseReconciliation, vo);
            map.put(purchaseReconciliation.getReconciliationNumber(), vo);
        }
    }

    /**
     * Looks reconciliations up by number only; callers pass numbers taken from write-off lines.
     */
    private List<PurchaseReconciliation> getPurchaseReconciliations(Set<String> reconciliationSourceNumberSet) {
        QueryWrapper<PurchaseReconciliation> wrapper = new QueryWrapper<>();
        wrapper.in("reconciliation_number", reconciliationSourceNumberSet);
        // Deleted reconciliations are ignored.
        wrapper.eq("is_deleted", "0");
        return purchaseReconciliationService.list(wrapper);
    }

    private void listPurchasePerformanceReconciliation(List<PurchasePaymentApplyWriteOff> writeOffList, Map<String, ReconciliationVO> map) {
        Set<String> performanceReconciliationSourceNumberSet = writeOffList.stream()
                .filter(writeOff -> !StringUtils.isEmpty(writeOff.getReconciliationNumber()))
                .map(PurchasePaymentApplyWriteOff::getReconciliationNumber).collect(Collectors.toSet());

        if (CollectionUtils.isEmpty(performanceReconciliationSourceNumberSet)) {
            return;
        }

        List<PurchasePerformanceReconciliation> list = getPurchasePerformanceReconciliations(performanceReconciliationSourceNumberSet);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        for (PurchasePerformanceReconciliation purchasePerformanceReconciliation : list) {
            ReconciliationVO vo = new ReconciliationVO();
            // Both reconciliation tables share one map keyed by number, so a performance bill with
            // the same number replaces the ordinary one.
            BeanUtils.copyProperties(purchasePerformanceReconciliation, vo);
            map.put(purchasePerformanceReconciliation.getReconciliationNumber(), vo);
        }
    }

    private List<PurchasePerformanceReconciliation> getPurchasePerformanceReconciliations(Set<String> performanceReconciliationSourceNumberSet) {
        QueryWrapper<PurchasePerformanceReconciliation> wrapper = new QueryWrapper<>();
        wrapper.in("reconciliation_number", performanceReconciliationSourceNumberSet);
        wrapper.eq("is_deleted", "0");
        return purchasePerformanceReconciliationService.list(wrapper);
    }

    /**
     * Opens one pool row per item of a paid prepayment. For example, an item applying 500 gives
     * paid 500, unwritten-off 500 and written-off 0. An item with no apply amount gives zeros.
     */
    private void initWriteOff(List<PurchasePaymentApplyItem> purchasePaymentApplyItems) {
        List<ElsPurchaseStatisticsWriteOff> writeOffList = new ArrayList<>();

        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
            ElsPurchaseStatisticsWriteOff writeOff = new ElsPurchaseStatisticsWriteOff();
            // Each paid prepayment item becomes its own pool row keyed by item id. At creation all
            // of the apply amount is unwritten-off and nothing is written off.
            writeOff.setSourceId(purchasePaymentApplyItem.getId());
            BigDecimal applyAmount = purchasePaymentApplyItem.getApplyAmount() == null ? BigDecimal.ZERO : purchasePaymentApplyItem.getApplyAmount();
            writeOff.setSourceUnWrittenOffAmount(applyAmount);
            writeOff.setSourcePayAmount(applyAmount);
            writeOff.setSourceWrittenOffAmount(BigDecimal.ZERO);
            writeOffList.add(writeOff);
        }

        if (!CollectionUtils.isEmpty(writeOffList)) {
            elsPurchaseStatisticsWriteOffService.saveBatch(writeOffList);
        }
    }

    /**
     * Totals this run's write-off amounts per business id and passes them to
     * updateApplyWriteOffInfo. An empty list does nothing.
     */
    private void handleWriteOff(List<PurchasePaymentApplyWriteOff> writeOffList) {
        if (CollectionUtils.isEmpty(writeOffList)) {
            return;
        }
        Map<String, BigDecimal> map = new HashMap<>();

        // 采购方与销售方业务id的对应关系
        Map<String, String> purchaseSaleIdsMap = salePaymentApplyItemService.exchangePurchaseSaleIds(writeOffList);

        for (PurchasePaymentApplyWriteOff writeOff : writeOffList) {
            BigDecimal thisWriteOffAmount = writeOff.getThisWriteOffAmount() == null ? BigDecimal.ZERO : writeOff.getThisWriteOffAmount();

            // 业务id
            String businessId = writeOff.getBusinessId();

            // 对账单号含SR或SPR时换成对应的业务id
            if (!StringUtils.isEmpty(writeOff.getReconciliationNumber()) && (writeOff.getReconciliationNumber().contains("SR") || writeOff.getReconciliationNumber().contains("SPR"))) {
                // Numbers containing "SR" or "SPR" carry a sale-side business id, so it is swapped
                // for the matching purchase-side id. When no mapping exists the line is skipped
                // entirely instead of being credited under the sale id.
                businessId = purchaseSaleIdsMap.get(businessId);
                if (StringUtils.isEmpty(businessId)) {
                    continue;
                }
            }
            if (!StringUtils.isEmpty(businessId)) {
                // Amounts are summed per business id, so several write-off lines against the same
                // prepayment add up. For example, 30 and 20 against one id give 50 for that id.
                BigDecimal amount = map.computeIfAbsent(businessId, applyWriteOff -> BigDecimal.ZERO);
                amount = amount.add(thisWriteOffAmount);
                map.put(businessId, amount);
            }
        }

        updateApplyWriteOffInfo(writeOffList, map);
    }

    /**
     * Applies the per-id amounts to the pool rows. The remaining apply amount falls and the
     * written-off amount rises by the same figure, and the unwritten-off amount is recomputed from
     * the paid total.
     */
    private void updateApplyWriteOffInfo(List<PurchasePaymentApplyWriteOff> writeOffList, Map<String, BigDecimal> map) {
        Set<String> businessId = new HashSet<>();
        for (PurchasePaymentApplyWriteOff writeOff : writeOffList) {
            businessId.add(writeOff.getBusinessId());
        }
        QueryWrapper<ElsPurchaseStatisticsWriteOff> queryWrapper = new QueryWrapper<>();
        // Pool rows are looked up by the lines' own business ids, before any sale-to-purchase
        // mapping.
        queryWrapper.in("source_id", businessId);
        List<ElsPurchaseStatisticsWriteOff> list = elsPurchaseStatisticsWriteOffService.list(queryWrapper);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        for (ElsPurchaseStatisticsWriteOff writeOff : list) {
            // Pool rows come from the raw business ids of the write-off lines, but the amounts map
            // may be keyed by mapped ids. A pool row with no entry in the map gets zero and is
            // rewritten unchanged.
            BigDecimal thisWriteOffAmount = map.get(writeOff.getSourceId()) == null ? BigDecimal.ZERO : map.get(writeOff.getSourceId());
            // For example, a pool row with 70 still to apply and 20 written off now leaves 50 to
            // apply.
            BigDecimal applyAmount = writeOff.getSourceApplyAmount() == null ? BigDecimal.ZERO : writeOff.getSourceApplyAmount();
            // The remaining amount that can still be applied shrinks by the amount written off in
            // this run.
            applyAmount = applyAmount.subtract(thisWriteOffAmount);
            // 剩余多少可以提报多少
            writeOff.setSourceApplyAmount(applyAmount);

            BigDecimal writtenOffAmount = writeOff.getSourceWrittenOffAmount() == null ? BigDecimal.ZERO : writeOff.getSourceWrittenOffAmount();
            writtenOffAmount = writtenOffAmount.add(thisWriteOffAmount);
            writeOff.setSourceWrittenOffAmount(writtenOffAmount);

            BigDecimal sourcePayAmount = writeOff.getSourcePayAmount() == null ? BigDecimal.ZERO : writeOff.getSourcePayAmount();
            // Unwritten-off balance is recomputed from the total paid, not decremented. For
            // example, paid 100 with 30 already written off and 20 written off now gives 100 - 50
            // = 50.
            BigDecimal unWrittenOffAmount = sourcePayAmount.subtract(writtenOffAmount);
            writeOff.setSourceUnWrittenOffAmount(unWrittenOffAmount);
        }
        // Every fetched pool row is saved, including rows whose figures did not change.
        elsPurchaseStatisticsWriteOffService.updateBatchById(list);
    }

    /**
     * Books the confirmation on every item and its source statistics and writes paid amounts back
     * to the source bills. It then saves the items, the statistics and the head's pay total, and
     * mirrors the pay figures onto the sale copy when one exists.
     */
    private void handlePrepayments(List<PurchasePaymentApplyItem> purchasePaymentApplyItems, PurchasePaymentApplyHead purchasePaymentApplyHead) {
        Map<String, ElsPurchaseStatisticsSourceCase> map = getStatisticsSourceMap(purchasePaymentApplyItems);

        List<ElsPurchaseStatisticsSourceCase> statisticsSourceCaseList = new ArrayList<>();

        // 类型判断
        Set<String> reconciliationSet = new HashSet<>();
        Set<String> performanceReconciliationSet = new HashSet<>();

        SalePaymentApplyHead salePaymentApplyHead = null;
        List<SalePaymentApplyItem> salePaymentApplyItemList = new ArrayList<>();
        // The sale head and its items are loaded only when the purchase head carries a relation
        // id, which synchr sets on the first send.
        if (!StringUtils.isEmpty(purchasePaymentApplyHead.getRelationId())) {
            salePaymentApplyHead = salePaymentApplyHeadMapper.selectById(purchasePaymentApplyHead.getRelationId());
            salePaymentApplyItemList = salePaymentApplyItemService.selectByMainId(purchasePaymentApplyHead.getRelationId());
        }

        BigDecimal payAmount = BigDecimal.ZERO;
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
            BigDecimal applyAmount = purchasePaymentApplyItem.getApplyAmount() == null ? BigDecimal.ZERO : purchasePaymentApplyItem.getApplyAmount();

            // Confirmation treats the full apply amount as paid, so the unpaid remainder worked
            // out next is always zero.
            purchasePaymentApplyItem.setPayAmount(applyAmount);

            if(applyAmount != null && purchasePaymentApplyItem.getPayAmount() != null){
                BigDecimal unPayIncludeTaxAmount = applyAmount.subtract(purchasePaymentApplyItem.getPayAmount());
                purchasePaymentApplyItem.setUnPayIncludeTaxAmount(unPayIncludeTaxAmount);
            }

            String sourceId = purchasePaymentApplyItem.getSourceId();
            ElsPurchaseStatisticsSourceCase sourceCase = map.get(sourceId);
            // Items whose source has no statistics row stop here. They are still saved with their
            // pay amounts, but their amounts are not added to the head total below. For example,
            // items of 100 (with statistics) and 50 (without) give a head pay amount of 100.
            if (sourceCase == null) {
                continue;
            }
            // 累计申请金额 = 累计申请金额 - 申请金额
            BigDecimal sourcePaymentAmount = sourceCase.getSourcePaymentAmount() == null ? BigDecimal.ZERO : sourceCase.getSourcePaymentAmount();
            // On payment the amount moves from "in application" to "paid" on the source
            // statistics. For example, applying 40 with 100 in application and 60 paid gives 60 in
            // application and 100 paid.
            sourcePaymentAmount = sourcePaymentAmount.subtract(applyAmount);

            sourceCase.setSourcePaymentAmount(sourcePaymentAmount);

            // 已付金额 = 已付金额 + 申请金额
            BigDecimal sourcePaidAmount = sourceCase.getSourcePaidAmount() == null ? BigDecimal.ZERO : sourceCase.getSourcePaidAmount();
            sourcePaidAmount = sourcePaidAmount.add(applyAmount);
            sourceCase.setSourcePaidAmount(sourcePaidAmount);

            purchasePaymentApplyItem.setPayAmount(applyAmount);
            purchasePaymentApplyItem.setUnPayIncludeTaxAmount(applyAmount.subtract(purchasePaymentApplyItem.getPayAmount()));

            payAmount = payAmount.add(applyAmount);

            // Only reconciliation and performance-reconciliation sources are collected here, for
            // the paid-amount write-back below. Order, contract and plan sources only update the
            // statistics rows.
            if (PaymentApplySourceTypeEnum.RECONCILIATION.getValue().equals(purchasePaymentApplyItem.getSourceType())) {
                reconciliationSet.add(sourceId);
            } else if (PaymentApplySourceTypeEnum.PERFORMANCE_RECONCILIATION.getValue().equals(purchasePaymentApplyItem.getSourceType())) {
                performanceReconciliationSet.add(sourceId);
            }
            statisticsSourceCaseList.add(sourceCase);
        }

        // 把已付金额回填给源对账单，如果存在这个来源的话
        updateReconciliationInfo(map, reconciliationSet);
        // 把已付金额回填给源履约对账单，如果存在这个来源的话
        updatePerformanceReconciliationInfo(map, performanceReconciliationSet);

        Map<String, PurchasePaymentApplyItem> itemMap = new HashMap<>();
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
            // Purchase items keyed by id, which is the value a sale item holds in relationId.
            itemMap.put(purchasePaymentApplyItem.getId(), purchasePaymentApplyItem);
        }

        if (!CollectionUtils.isEmpty(purchasePaymentApplyItems)) {
            // Every item is saved, including those skipped for statistics, so each one carries its
            // pay and unpaid amounts.
            purchasePaymentApplyItemService.updateBatchById(purchasePaymentApplyItems);
        }

        if (!CollectionUtils.isEmpty(statisticsSourceCaseList)) {
            elsPurchaseStatisticsSourceCaseService.updateBatchById(statisticsSourceCaseList);
        }

        purchasePaymentApplyHead.setPayAmount(payAmount);
        // The head is saved here with the new pay total, on top of the status update
        // paymentConfirmation already made.
        updateById(purchasePaymentApplyHead);

        // The sale-side copy gets the same head total. Its items are matched back through
        // relationId, which holds the purchase item id.
        if (salePaymentApplyHead != null) {
            salePaymentApplyHead.setPayAmount(payAmount);
            salePaymentApplyHeadService.updateById(salePaymentApplyHead);
        }
        // 将已付金额回填给销售方对应的行
        handleSalePaymentApplyItemList(salePaymentApplyItemList, itemMap);
    }

    /**
     * Copies pay and unpaid amounts from each purchase item to the sale item whose relationId
     * names it. Sale items without a match keep their values but are still saved.
     */
    private void handleSalePaymentApplyItemList(List<SalePaymentApplyItem> salePaymentApplyItemList, Map<String, PurchasePaymentApplyItem> itemMap) {
        if (CollectionUtils.isEmpty(salePaymentApplyItemList)) {
            return;
        }
        for (SalePaymentApplyItem salePaymentApplyItem : salePaymentApplyItemList) {
            String relationId = salePaymentApplyItem.getRelationId();
            if (StringUtils.isEmpty(relationId)) {
                continue;
            }
            PurchasePaymentApplyItem purchasePaymentApplyItem = itemMap.get(relationId);
            if (purchasePaymentApplyItem == null) {
                continue;
            }
            salePaymentApplyItem.setPayAmount(purchasePaymentApplyItem.getPayAmount());
            salePaymentApplyItem.setUnPayIncludeTaxAmount(purchasePaymentApplyItem.getUnPayIncludeTaxAmount());

            salePaymentApplyItem.setPayAmount(purchasePaymentApplyItem.getPayAmount());
            salePaymentApplyItem.setUnPayIncludeTaxAmount(purchasePaymentApplyItem.getUnPayIncludeTaxAmount());
        }

        salePaymentApplyItemService.updateBatchById(salePaymentApplyItemList);
    }

    private void updatePerformanceReconciliationInfo(Map<String, ElsPurchaseStatisticsSourceCase> map, Set<String> reconciliationSet) {
        if (CollectionUtils.isEmpty(reconciliationSet)) {
            return;
        }

        // Only bills whose ids were collected and that have a statistics entry are changed, but
        // every fetched bill is saved.
        List<PurchasePerformanceReconciliation> purchasePerformanceReconciliationList = purchasePerformanceReconciliationService.listByIds(reconciliationSet);
        if (CollectionUtils.isEmpty(purchasePerformanceReconciliationList)) {
            return;
        }
        for (PurchasePerformanceReconciliation purchaseReconciliation : purchasePerformanceReconciliationList) {
            ElsPurchaseStatisticsSourceCase statisticsSourceCase = map.get(purchaseReconciliation.getId());
            if (statisticsSourceCase == null) {
                continue;
            }
            purchaseReconciliation.setPaidAmount(statisticsSourceCase.getSourcePaidAmount());
            BigDecimal settlementAmount = purchaseReconciliation.getSettlementAmount() == null ? BigDecimal.ZERO : purchaseReconciliation.getSettlementAmount();
            // For example, a settlement of 1000 with 400 paid leaves 600 unpaid.
            purchaseReconciliation.setRemainingUnPaidAmount(settlementAmount.subtract(purchaseReconciliation.getPaidAmount()));
            // This branch sets PAID from the requested-amount field rather than the remaining
            // unpaid amount. A zero settlement then forces NO_PAY.
            if (BigDecimal.ZERO.equals(purchaseReconciliation.getPaymentRequestedAmount())) {
                purchaseReconciliation.setPaymentStatus(ReconciliationPaymentStatusEnum.PAID.getValue());
            }
            if (BigDecimal.ZERO.equals(purchaseReconciliation.getSettlementAmount())) {
                purchaseReconciliation.setPaymentStatus(ReconciliationPaymentStatusEnum.NO_PAY.getValue());
            }
        }
        purchasePerformanceReconciliationService.updateBatchById(purchasePerformanceReconciliationList);
    }

    /**
     * Writes paid and remaining unpaid amounts onto each ordinary reconciliation from its source
     * statistics. The status becomes PAID when nothing remains and NO_PAY when the settlement is
     * zero; the NO_PAY rule is applied last.
     */
    private void updateReconciliationInfo(Map<String, ElsPurchaseStatisticsSourceCase> map, Set<String> reconciliationSet) {
        if (CollectionUtils.isEmpty(reconciliationSet)) {
            return;
        }

        List<PurchaseReconciliation> purchaseReconciliations = purchaseReconciliationService.listByIds(reconciliationSet);
        if (CollectionUtils.isEmpty(purchaseReconciliations)) {
            return;
        }
        for (PurchaseReconciliation purchaseReconciliation : purchaseReconciliations) {
            ElsPurchaseStatisticsSourceCase statisticsSourceCase = map.get(purchaseReconciliation.getId());
            if (statisticsSourceCase == null) {
                continue;
            }
            // 已付金额取来源统计的已付金额
            purchaseReconciliation.setPaidAmount(statisticsSourceCase.getSourcePaidAmount());

            BigDecimal settlementAmount = purchaseReconciliation.getSettlementAmount() == null ? BigDecimal.ZERO : purchaseReconciliation.getSettlementAmount();
            // 剩余未付金额 = 结算金额 - 已付金额
            purchaseReconciliation.setRemainingUnPaidAmount(settlementAmount.subtract(purchaseReconciliation.getPaidAmount()));

            // 对账单的付款状态
            if (BigDecimal.ZERO.equals(purchaseReconciliation.getRemainingUnPaidAmount())) {
                purchaseReconciliation.setPaymentStatus(ReconciliationPaymentStatusEnum.PAID.getValue());
            }
            if (BigDecimal.ZERO.equals(purchaseReconciliation.getSettlementAmount())) {
                purchaseReconciliation.setPaymentStatus(ReconciliationPaymentStatusEnum.NO_PAY.getValue());
            }
        }
        purchaseReconciliationService.updateBatchById(purchaseReconciliations);
    }

    /**
     * Pages the current tenant's ordinary reconciliations with the chosen supplier that can still
     * be paid, applying each filter only when the head sets it. The keyword must equal a
     * reconciliation number exactly.
     */
    private Result<?> getReconciliation(Integer pageNo, Integer pageSize, PurchasePaymentApplyHead head) {

        Page<PurchaseReconciliation> page = new Page<>(pageNo, pageSize);
        QueryWrapper<PurchaseReconciliation> wrapper = new QueryWrapper<>();
        wrapper.eq("els_account", TenantContext.getTenant());
        wrapper.eq("to_els_account", head.getToElsAccount());
        if (!StringUtils.isEmpty(head.getPayWay())) {
            wrapper.eq("pay_way", head.getPayWay());
        }
        if (!StringUtils.isEmpty(head.getPaymentClause())) {
            wrapper.eq("payment_clause", head.getPaymentClause());
        }

        if (!StringUtils.isEmpty(head.getCompany())) {
            wrapper.eq("company", head.getCompany());
        }
        if (!StringUtils.isEmpty(head.getPurchaseOrg())) {
            wrapper.eq("purchase_org", head.getPurchaseOrg());
        }
        if (!StringUtils.isEmpty(head.getKeyWord())) {
            wrapper.eq("reconciliation_number", head.getKeyWord());
        }
        if (!StringUtils.isEmpty(head.getCurrency())) {
            wrapper.eq("currency", head.getCurrency());
        }
        wrapper.eq("is_deleted", "0");
        // Only bills with a positive settlement, an unpaid remainder, a confirmed status and no
        // application yet are offered.
        wrapper.gt("settlement_amount", 0);
        wrapper.gt("remaining_un_paid_amount", 0);

        // 销售方确认或对账单状态为2
        wrapper.and(q -> {
            q.eq("sale_rec_affirm_status", "2").or().eq("reconciliation_status", "2");
        });

        wrapper.ne("is_payment_apply", "1");

        // The service returns an IPage, which is cast back to Page for the result.
        page = (Page<PurchaseReconciliation>) purchaseReconciliationService.page(page, wrapper);

        List<PurchaseReconciliation> records = page.getRecords();
        if (CollectionUtils.isEmpty(records)) {
            return Result.ok(page);
        }

        // Statistics figures are added only for the records on the current page, after paging.
        elsPurchaseStatisticsSourceCaseService.handleReconciliationStatisticsInfo(records);

        return Result.ok(page);
    }

    /**
     * Runs the same query as getReconciliation, against the performance reconciliation table and
     * its own statistics handler.
     */
    private Result<?> getPerformanceReconciliation(Integer pageNo, Integer pageSize, PurchasePaymentApplyHead head) {

        Page<PurchasePerformanceReconciliation> page = new Page<>(pageNo, pageSize);
        QueryWrapper<PurchasePerformanceReconciliation> wrapper = new QueryWrapper<>();
        wrapper.eq("els_account", TenantContext.getTenant());
        wrapper.eq("to_els_account", head.getToElsAccount());
        if (!StringUtils.isEmpty(head.getPayWay())) {
            wrapper.eq("pay_way", head.getPayWay());
        }
        if (!StringUtils.isEmpty(head.getPaymentClause())) {
            wrapper.eq("payment_clause", head.getPaymentClause());
        }

        if (!StringUtils.isEmpty(head.getCompany())) {
            wrapper.eq("company", head.getCompany());
        }
        if (!StringUtils.isEmpty(head.getPurchaseOrg())) {
            wrapper.eq("purchase_org", head.getPurchaseOrg());
        }
        if (!StringUtils.isEmpty(head.getKeyWord())) {
            wrapper.eq("reconciliation_number", head.getKeyWord());
        }
        if (!StringUtils.isEmpty(head.getCurrency())) {
            wrapper.eq("currency", head.getCurrency());
        }
        wrapper.eq("is_deleted", "0");
        wrapper.gt("settlement_amount", 0);
        wrapper.gt("remaining_un_paid_amount", 0);

        // 销售方确认或对账单状态为2
        wrapper.and(q -> {
            q.eq("sale_rec_affirm_status", "2").or().eq("reconciliation_status", "2");
        });

        wrapper.ne("is_payment_apply", "1");

        page = (Page<PurchasePerformanceReconciliation>) purchasePerformanceReconciliationService.page(page, wrapper);

        List<PurchasePerformanceReconciliation> records = page.getRecords();
        if (CollectionUtils.isEmpty(records)) {
            return Result.ok(page);
        }

        elsPurchaseStatisticsSourceCaseService.handlePurchasePerformanceReconciliationStatisticsInfo(records);

        return Result.ok(page);
    }

    /**
     * 获取付款计划明细数据
     *
     * @param pageNo
     * @param pageSize
     * @param head
     * @return
     */
    private Result<?> getPurchasePaymentPlanItem(Integer pageNo, Integer pageSize, PurchasePaymentApplyHead head) {
        // Source type is cleared so the copied VO does not filter plan items by it.
        head.setSourceType(null);
        PurchasePaymentPlanItemVO itemVO = new PurchasePaymentPlanItemVO();
        BeanUtils.copyProperties(head, itemVO);
        // The query wrapper is generated from the VO's non-null declared fields through
        // convertEntityToMap. It is then narrowed to the tenant's unpaid plan lines in published
        // or executing plans.
        QueryWrapper<PurchasePaymentPlanItemVO> wrapper = QueryGenerator.initQueryWrapper(itemVO, convertEntityToMap(itemVO));
        wrapper.eq("els_account", TenantContext.getTenant());
        wrapper.eq("payment_status", "0");
        wrapper.in("payment_plan_status", PaymentPlanStatusEnum.publishedAndExecuting());
        // Plans are offered only when due on or before today, and when any delay has also expired
        // by today.
        wrapper.le("payment_expiredate", DateUtil.format(new Date(), "yyyy-MM-dd"));
        // For example, taking today as the cut-off, a line with no delay flag that was due
        // yesterday is offered, while a line with delay "1" and a delay date of tomorrow is not.
        wrapper.lambda().and(wra -> wra.and(wrapper1 -> wrapper1.and(wrapper2 -> wrapper2.isNull(PurchasePaymentPlanItem::getPaymentDelay)
                        .or()
                        .eq(PurchasePaymentPlanItem::getPaymentDelay, "")
                        .or()
                        .eq(PurchasePaymentPlanItem::getPaymentDelay, "0"))
                .or(wrapper3 -> wrapper3.eq(PurchasePaymentPlanItem::getPaymentDelay, "1")
                        .le(PurchasePaymentPlanItem::getPaymentDelayDate, DateUtil.format(new Date(), "yyyy-MM-dd")))));
        Page<PurchasePaymentPlanItemVO> page = new Page<>(pageNo, pageSize);
        IPage<PurchasePaymentPlanItemVO> pageList = purchasePaymentPlanHeadService.selectPlanReconciliationPage(page, wrapper);
        return Result.ok(pageList);
    }

    /**
     * Turns the object's non-null fields into the parameter-map form the query generator expects,
     * each value as its toString. Any reflection failure is logged and yields an empty map, so the
     * query keeps only the conditions added to the wrapper afterwards.
     */
    private Map<String, String[]> convertEntityToMap(Object entity) {
        try {
            Map<String, String[]> result = new HashMap<>();
            Class<?> clazz = entity.getClass();
            for (Field field : clazz.getDeclaredFields()) {
                // Every declared field, including private ones, becomes a one-element string array
                // for the query generator. Fields of superclasses are not included.
                field.setAccessible(true);
                String name = field.getName();
                Object value = field.get(entity);
                if (value != null) {
                    result.put(name, new String[]{value.toString()});
                }
            }
            return result;
        } catch (Exception e) {
            log.error("convertEntityToMap-error：", e);
            return new HashMap<>();
        }
    }

    /**
     * Pages contract items through the contract RPC using the head's filters, then attaches paid
     * and in-application totals from the source statistics to each record.
     */
    public IPage<PurchaseContractHeadDTO> getContact(Integer pageNo, Integer pageSize, PurchasePaymentApplyHead head) {
        IPage<PurchaseContractHeadDTO> purchaseContractHeadDTOIPage = financeInvokeContractRpcService.listContractItem(
                pageNo,
                pageSize,
                head.getElsAccount(),
                head.getToElsAccount(),
                head.getCompany(),
                head.getPurchaseOrg(),
                head.getPayWay(),
                head.getPaymentClause(),
                head.getKeyWord(),
                head.getCurrency());

        List<PurchaseContractHeadDTO> records = purchaseContractHeadDTOIPage.getRecords();
        if (CollectionUtils.isEmpty(records)) {
            return purchaseContractHeadDTOIPage;
        }
        Set<String> idSet = new HashSet<>();
        for (PurchaseContractHeadDTO record : records) {
            idSet.add(record.getId());
        }
        // Paid and in-application totals are attached per contract for display. Contracts without
        // statistics keep their own values.
        Map<String, ElsPurchaseStatisticsSourceCase> map = getElsPurchaseStatisticsSourceCaseMap(idSet);

        for (PurchaseContractHeadDTO record : records) {
            ElsPurchaseStatisticsSourceCase sourceCase = map.get(record.getId());
            if (sourceCase == null) {
                continue;
            }
            // 已付金额和付款中的金额
            record.setSourcePaidAmount(sourceCase.getSourcePaidAmount());
            record.setSourcePaymentAmount(sourceCase.getSourcePaymentAmount());
        }

        return purchaseContractHeadDTOIPage;
    }

    public IPage<PurchaseOrderHeadDTO> getOrder(Integer pageNo, Integer pageSize, PurchasePaymentApplyHead head) {
        PurchaseOrderHeadDTO queryDto = new PurchaseOrderHeadDTO();
        // Every same-named field of the head becomes an order query field. The order side names
        // the payment way differently, so that field is set by hand.
        BeanUtils.copyProperties(head, queryDto);
        // 付款方式字段名不同，单独设置
        queryDto.setPaymentWay(head.getPayWay());
        IPage<PurchaseOrderHeadDTO> purchaseOrderHeadDTOIPage = financeInvokeOrderRpcService.listOrderHead(queryDto, pageNo, pageSize);

        List<PurchaseOrderHeadDTO> records = purchaseOrderHeadDTOIPage.getRecords();
        if (CollectionUtils.isEmpty(records)) {
            return purchaseOrderHeadDTOIPage;
        }
        Set<String> idSet = records.stream().map(PurchaseOrderHeadDTO::getId).collect(Collectors.toSet());
        Map<String, ElsPurchaseStatisticsSourceCase> map = getElsPurchaseStatisticsSourceCaseMap(idSet);

        for (PurchaseOrderHeadDTO record : records) {
            ElsPurchaseStatisticsSourceCase sourceCase = map.get(record.getId());
            if (sourceCase == null) {
                continue;
            }
            // 已付金额和付款中的金额
            record.setSourcePaidAmount(sourceCase.getSourcePaidAmount());
            record.setSourcePaymentAmount(sourceCase.getSourcePaymentAmount());
        }

        return purchaseOrderHeadDTOIPage;
    }

    /**
     * Returns the statistics rows for a set of source ids, keyed by source id. Both callers pass
     * ids taken from a non-empty page of records.
     */
    private Map<String, ElsPurchaseStatisticsSourceCase> getElsPurchaseStatisticsSourceCaseMap(Set<String> idSet) {
        Map<String, ElsPurchaseStatisticsSourceCase> map = new HashMap<>();
        QueryWrapper<ElsPurchaseStatisticsSourceCase> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("source_id", idSet);
        List<ElsPurchaseStatisticsSourceCase> list = elsPurchaseStatisticsSourceCaseService.list(queryWrapper);
        if (!CollectionUtils.isEmpty(list)) {
            for (ElsPurchaseStatisticsSourceCase sourceCase : list) {
                map.put(sourceCase.getSourceId(), sourceCase);
            }
        }
        return map;
    }

    /**
     * Starts a new application from an existing one, copying only the supplier, basic, bank,
     * currency, payment, strategy, principal, explanation and template fields. An id that matches
     * no application does nothing.
     */
    @Override
    public void copyData(String id) {
        PurchasePaymentApplyHead purchasePaymentApplyHead = purchasePaymentApplyHeadMapper.selectById(id);
        if(purchasePaymentApplyHead == null){
            return;
        }

        PurchasePaymentApplyHead newPaymentApplyHead = new PurchasePaymentApplyHead();
        // 供应商信息
        newPaymentApplyHead.setToElsAccount(purchasePaymentApplyHead.getToElsAccount());
        newPaymentApplyHead.setSupplierName(purchasePaymentApplyHead.getSupplierName());
        //采购方
        newPaymentApplyHead.setPurchaseName(purchasePaymentApplyHead.getPurchaseName());

        // 基本信息
        newPaymentApplyHead.setPaymentApplyType(purchasePaymentApplyHead.getPaymentApplyType());
        newPaymentApplyHead.setPaymentApplyDate(purchasePaymentApplyHead.getPaymentApplyDate());
        newPaymentApplyHead.setCompany(purchasePaymentApplyHead.getCompany());
        newPaymentApplyHead.setPurchaseOrg(purchasePaymentApplyHead.getPurchaseOrg());
        // 收款信息
        newPaymentApplyHead.setReceiverBankAccount(purchasePaymentApplyHead.getReceiverBankAccount());
        newPaymentApplyHead.setReceiverBank(purchasePaymentApplyHead.getReceiverBank());
        newPaymentApplyHead.setReceiverBankBccountName(purchasePaymentApplyHead.getReceiverBankBccountName());
        // 货币信息
        newPaymentApplyHead.setCurrency(purchasePaymentApplyHead.getCurrency());
        newPaymentApplyHead.setStandardCoin(purchasePaymentApplyHead.getStandardCoin());
        newPaymentApplyHead.setExchangeRate(purchasePaymentApplyHead.getExchangeRate());
        // 付款信息
        newPaymentApplyHead.setPayWay(purchasePaymentApplyHead.getPayWay());
        newPaymentApplyHead.setPaymentClause(purchasePaymentApplyHead.getPaymentClause());
        newPaymentApplyHead.setPaymentBenchmarkDate(purchasePaymentApplyHead.getPaymentBenchmarkDate());

        // 战略代码
        newPaymentApplyHead.setStretegyCode(purchasePaymentApplyHead.getStretegyCode());
        newPaymentApplyHead.setPurchasePrincipal(purchasePaymentApplyHead.getPurchasePrincipal());
        newPaymentApplyHead.setSalePrincipal(purchasePaymentApplyHead.getSalePrincipal());

        newPaymentApplyHead.setApplyExplain(purchasePaymentApplyHead.getApplyExplain());

        // 模板
        newPaymentApplyHead.setTemplateNumber(purchasePaymentApplyHead.getTemplateNumber());
        newPaymentApplyHead.setTemplateVersion(purchasePaymentApplyHead.getTemplateVersion());
        newPaymentApplyHead.setTemplateAccount(purchasePaymentApplyHead.getTemplateAccount());
        newPaymentApplyHead.setTemplateName(purchasePaymentApplyHead.getTemplateName());

        // The copy is saved as a brand-new application with no child rows, so it gets a new number
        // and amounts of zero.
        this.saveMain(newPaymentApplyHead,new PurchasePaymentApplyHeadVO());
    }

    @Override
    public PurchasePaymentApplyHeadVO extractAdvanceCharge(PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO) {
        String tenant = TenantContext.getTenant();
        // The tenant context takes precedence over the account sent by the caller.
        String elsAccount = !StringUtils.isBlank(tenant) ?
                tenant : purchasePaymentApplyHeadVO.getElsAccount();
        PurchasePaymentApplyHead purchasePaymentApplyHead = new PurchasePaymentApplyHead();
        BeanUtils.copyProperties(purchasePaymentApplyHeadVO, purchasePaymentApplyHead);
        purchasePaymentApplyHead.setElsAccount(elsAccount);
        // Prepayment write-off candidates are fetched for the head built from the VO and the
        // chosen account, then placed on the VO as its write-off list.
        List<PurchasePaymentApplyWriteOff> prePaymentWriteOff = purchasePaymentApplyItemService.getPurchasePrePaymentWriteOffReconciliations(purchasePaymentApplyHead, elsAccount);
        purchasePaymentApplyHeadVO.setPaymentApplyWriteOffList(prePaymentWriteOff);
        return purchasePaymentApplyHeadVO;
    }

    @Override
    public JSONObject getRequestDataById(String id) {
        // The VO holds the head and its items only; write-off, other-fee and charge rows are not
        // included.
        PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO = getMessageById(id);
        Result<?> result = Result.ok(purchasePaymentApplyHeadVO);
        // The dictionary aspect bean is fetched by name and fills in text for coded fields on the
        // result.
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        // After dictionary translation the result is assumed to be a JSONObject, and the cast
        // fails otherwise.
        return (JSONObject) result.getResult();
    }

    @Override
    public JSONArray getRequestDataById(List<String> ids) {
        List<PurchasePaymentApplyHeadVO> headVOArrayList = new ArrayList<>();
        // Ids are loaded one at a time in the given order, and the list is translated as a whole.
        ids.forEach(id -> {
            PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO = getMessageById(id);
            headVOArrayList.add(purchasePaymentApplyHeadVO);
        });
        Result<?> result = Result.ok(headVOArrayList);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONArray) result.getResult();
    }

    @Override
    public JSONObject getDataById(String id) {
        // Only the head is translated; no child rows are loaded.
        PurchasePaymentApplyHead purchasePaymentApplyHead = getById(id);
        PurchasePaymentApplyHeadVO headVO = BeanUtil.copyProperties(purchasePaymentApplyHead, PurchasePaymentApplyHeadVO.class);
        Result<?> result = Result.ok(headVO);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        return jsonObject;
    }

    private PurchasePaymentApplyHeadVO getMessageById(String id) {
        PurchasePaymentApplyHead purchasePaymentApplyHead = getById(id);
        PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO = new PurchasePaymentApplyHeadVO();
        BeanUtils.copyProperties(purchasePaymentApplyHead, purchasePaymentApplyHeadVO);
        List<PurchasePaymentApplyItem> purchasePaymentApplyItemList = purchasePaymentApplyItemMapper.selectByMainId(id);
        purchasePaymentApplyHeadVO.setPaymentApplyItemList(purchasePaymentApplyItemList);
        return purchasePaymentApplyHeadVO;
    }

    @Override
    public void paymentRequest(PurchasePaymentApplyHead purchasePaymentApplyHead) {
        // The head is turned into JSON and given an itemList of its stored items before the
        // paymentRequest interface is called for its account and company.
        JSONObject data = (JSONObject) JSON.toJSON(purchasePaymentApplyHead);
        data.put("itemList", purchasePaymentApplyItemService.selectByMainId(purchasePaymentApplyHead.getId()));
        SpringContextUtils.getBean(InterfaceUtil.class).callInterface(purchasePaymentApplyHead.getElsAccount(), purchasePaymentApplyHead.getCompany(), "paymentRequest", data);
    }

    @Override
    public PurchasePaymentApplyHeadVO queryById(String id) {
        // The lookup is limited to the current tenant, so an id belonging to another account finds
        // nothing.
        PurchasePaymentApplyHead purchasePaymentApplyHead = this.getOne(new QueryWrapper<PurchasePaymentApplyHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO = new PurchasePaymentApplyHeadVO();
        BeanUtils.copyProperties(purchasePaymentApplyHead, purchasePaymentApplyHeadVO);
        purchasePaymentApplyHeadVO.setPaymentApplyItemList(purchasePaymentApplyItemService.selectByMainId(id));
        purchasePaymentApplyHeadVO.setPaymentApplyWriteOffList(purchasePaymentApplyWriteOffService.selectByMainId(id));
        purchasePaymentApplyHeadVO.setPaymentApplyOtherList(purchasePaymentApplyOtherMapper.selectList(new QueryWrapper<PurchasePaymentApplyOther>().eq("head_id", id)));
        purchasePaymentApplyHeadVO.setAttachmentList(invokeBaseRpcService.selectPurchaseAttachmentByMainId(id));
        return purchasePaymentApplyHeadVO;
    }
}
