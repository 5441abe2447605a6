/*
 * Manages purchaser-side payment applications: saving and updating a head with its item, other,
 * write-off and charge child rows, keeping head totals in step with the items, and mirroring the
 * whole document into sale-side tables for the counterpart account. Amounts claimed against source
 * documents live in statistics source-case rows: checkAmount adds to them, cancelReleaseAmount
 * takes them back, and paymentConfirmation moves them from requested to paid while finishing
 * pending write-offs. Write-off rows move reconciliations through un-written-off, writing-off and
 * written-off states, and every save, update, delete, cancel and payment passes payment-plan items
 * to the plan service so plan lines can recount. Child tables are replaced wholesale on update,
 * and synchr rebuilds the sale copy each time an already sent document changes.
 */
package com.selbelor.modules.finance.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.ObjectUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.ParentEntityDTO;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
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
import com.selbelor.modules.reconciliation.service.PurchasePaymentChargeService;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchasePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.service.SalePrePaymentWriteOffReconciliationService;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;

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

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 付款申请头表
 */

@Service
public class PurchasePaymentApplyHeadServiceImpl extends BaseOpenServiceImpl<PurchasePaymentApplyHeadMapper, PurchasePaymentApplyHead, PurchasePaymentApplyHeadVO> implements PurchasePaymentApplyHeadService {

    /**
     * Used directly for single-row head reads and writes; the inherited getById and updateById
     * reach the same table through the base service.
     */
    @Autowired
    private PurchasePaymentApplyHeadMapper purchasePaymentApplyHeadMapper;

    @Autowired
    private PurchasePaymentApplyItemMapper purchasePaymentApplyItemMapper;

    @Autowired
    private PurchasePaymentApplyOtherMapper purchasePaymentApplyOtherMapper;

    @Autowired
    private PurchasePaymentApplyOtherService purchasePaymentApplyOtherService;

    @Autowired
    private PurchasePaymentApplyWriteOffMapper purchasePaymentApplyWriteOffMapper;
    @Autowired
    private SalePaymentApplyWriteOffMapper salePaymentApplyWriteOffMapper;
    @Autowired
    private SalePaymentApplyHeadService salePaymentApplyHeadService;
    @Autowired
    private SalePaymentApplyItemService salePaymentApplyItemService;
    @Autowired
    private SalePaymentApplyOtherService salePaymentApplyOtherService;
    @Autowired
    private SalePaymentApplyWriteOffService salePaymentApplyWriteOffService;
    @Autowired
    private PurchasePaymentChargeMapper purchasePaymentChargeMapper;
    @Autowired
    private PurchasePaymentChargeService purchasePaymentChargeService;

    @Autowired
    private SalePaymentChargeMapper salePaymentChargeMapper;
    @Autowired
    private SalePaymentApplyItemMapper salePaymentApplyItemMapper;
    @Autowired
    private SalePaymentApplyOtherMapper salePaymentApplyOtherMapper;
    @Autowired
    private FinanceInvokeOrderRpcService financeInvokeOrderRpcService;

    @Autowired
    private FinanceInvokeContractRpcService financeInvokeContractRpcService;

    @Autowired
    private PurchaseReconciliationService purchaseReconciliationService;

    @Autowired
    private PurchaseInvoiceService purchaseInvoiceService;
    @Autowired
    private ElsEnterpriseInfoLocalRpcService elsEnterpriseInfoRpcService;
    @Autowired
    private ElsPurchaseStatisticsSourceCaseService elsPurchaseStatisticsSourceCaseService;
    @Autowired
    private PurchasePaymentApplyItemService purchasePaymentApplyItemService;
    @Autowired
    private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;

    @Autowired
    private ElsPurchaseStatisticsWriteOffService elsPurchaseStatisticsWriteOffService;

    @Autowired
    private PurchaseWriteOffRecordService purchaseWriteOffRecordService;
    @Autowired
    private SalePaymentApplyHeadMapper salePaymentApplyHeadMapper;
    @Autowired
    private PurchaseDeliveryWaterService purchaseDeliveryWaterService;
    @Autowired
    private ElsPurchaseStatisticsSourceCaseRecordService elsPurchaseStatisticsSourceCaseRecordService;
    @Autowired
    private PurchasePaymentApplyWriteOffService purchasePaymentApplyWriteOffService;
    @Autowired
    private PurchasePrePaymentWriteOffReconciliationService purchasePrePaymentWriteOffReconciliationService;
    @Autowired
    private SalePrePaymentWriteOffReconciliationService salePrePaymentWriteOffReconciliationService;
    /**
     * Both payment-plan services are injected lazily, so Spring hands in a proxy and resolves the
     * real bean only on the first method call.
     */
    @Autowired
    @Lazy
    private PurchasePaymentPlanHeadService purchasePaymentPlanHeadService;

    @Autowired
    @Lazy
    private PurchasePaymentPlanItemService purchasePaymentPlanItemService;


    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchasePaymentApplyHead purchasePaymentApplyHead, PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO) {
        // The item and write-off lists come from the VO; they can only be inserted after the head
        // insert below, because each helper copies purchasePaymentApplyHead.getId() into its child
        // rows.
        List<PurchasePaymentApplyItem> purchasePaymentApplyItemList = purchasePaymentApplyHeadVO.getPaymentApplyItemList();
        List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList = purchasePaymentApplyHeadVO.getPaymentApplyWriteOffList();

        //单号生成策略--取得系统配置单号
        if (StrUtil.isBlank(purchasePaymentApplyHead.getPaymentApplyNumber())) {
            // A number is only generated when the caller left it blank; the head is handed to the
            // code service as context, and the same number is later stamped on every child row.
            purchasePaymentApplyHead.setPaymentApplyNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmApplyNumber", purchasePaymentApplyHead));
        }
        // The purchaser name is taken from the enterprise record of the current tenant account;
        // when no record is found the name the caller supplied is kept.
        ElsEnterpriseInfoDTO enterpriseInfo = elsEnterpriseInfoRpcService.getByElsAccount(TenantContext.getTenant());
        if(enterpriseInfo != null){
            purchasePaymentApplyHead.setPurchaseName(enterpriseInfo.getName());
        }
        // Whatever status the caller sent is overwritten: a new application always starts
        // outstanding, not pushed ("0") and with a new audit status.
        purchasePaymentApplyHead.setPaymentApplyStatus(PaymentApplyStatusEnum.OUTSTANDING.getValue());
        purchasePaymentApplyHead.setPush("0");
        purchasePaymentApplyHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        // Totals are computed from the VO lists before the insert so the head row is stored with
        // them in one write; calculateAmount is shown further down.
        calculateAmount(purchasePaymentApplyHead, purchasePaymentApplyHeadVO);
        // From here on the head has an id, which the child inserts and the final plan-item update
        // depend on.
        purchasePaymentApplyHeadMapper.insert(purchasePaymentApplyHead);

        insertPaymentApplyItem(purchasePaymentApplyHead, purchasePaymentApplyItemList);
        insertPaymentWriteOffList(purchasePaymentApplyHead, purchasePaymentApplyWriteOffList);
        // Only items, write-offs and charge rows are inserted on first save; the VO's other-row
        // list is written by updateMain through insertPaymentApplyOtherList.
        insertPurchasePaymentCharge(purchasePaymentApplyHead, purchasePaymentApplyHeadVO.getPaymentChargeList());
        // The write-off status step reads the number from the VO, not from the head, so the
        // generated number must be copied back before calling it.
        purchasePaymentApplyHeadVO.setPaymentApplyNumber(purchasePaymentApplyHead.getPaymentApplyNumber());
        // Marks every reconciliation named by an un-written-off row as writing-off under this
        // application number, then updates those rows themselves.
        updateWriteOffStatus(purchasePaymentApplyHeadVO);
        //保存时更新明细
        doUpdatePaymentPlanItem("0",purchasePaymentApplyHead.getId(),purchasePaymentApplyItemMapper.selectByMainId(purchasePaymentApplyHead.getId()));
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchasePaymentApplyHead purchasePaymentApplyHead, PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO) {
        //找出本次被删除的付款计划行
        List<PurchasePaymentApplyItem> delPaymentPlanItemList = findDelPaymentPlanItemList(purchasePaymentApplyHead, purchasePaymentApplyHeadVO.getPaymentApplyItemList());
        //校验结算金额不允许超标
        checkOverAmount(purchasePaymentApplyHeadVO);
        // Runs after findDelPaymentPlanItemList, which must see the old item rows, and after the
        // per-item amount check; the head totals are then rebuilt from the request lists.
        calculateAmount(purchasePaymentApplyHead, purchasePaymentApplyHeadVO);
        // The head is updated before its children are replaced; every child table is then cleared
        // by head id and filled again from the VO.
        purchasePaymentApplyHeadMapper.updateById(purchasePaymentApplyHead);
        //1.先删除子表数据
        purchasePaymentApplyItemMapper.deleteByMainId(purchasePaymentApplyHead.getId());
        // Deleting and reinserting means child row ids change on every update; the write-off and
        // charge helpers clear ids so the save always inserts.
        purchasePaymentApplyOtherMapper.deleteByMainId(purchasePaymentApplyHead.getId());
        purchasePaymentApplyWriteOffMapper.deleteByMainId(purchasePaymentApplyHead.getId());
        purchasePaymentChargeMapper.deleteByMainId(purchasePaymentApplyHead.getId());

        //2.子表数据重新插入
        insertPaymentApplyItem(purchasePaymentApplyHead, purchasePaymentApplyHeadVO.getPaymentApplyItemList());
        // Unlike saveMain, update also writes the other rows, which validates and books each
        // charge row against its reconciliation before saving.
        insertPaymentApplyOtherList(purchasePaymentApplyHead, purchasePaymentApplyHeadVO.getPaymentApplyOtherList());
        insertPaymentWriteOffList(purchasePaymentApplyHead, purchasePaymentApplyHeadVO.getPaymentApplyWriteOffList());
        insertPurchasePaymentCharge(purchasePaymentApplyHead, purchasePaymentApplyHeadVO.getPaymentChargeList());
        // Uses the application number that the caller placed in the VO; only write-off rows still
        // un-written-off in the request move the reconciliations to writing-off.
        updateWriteOffStatus(purchasePaymentApplyHeadVO);
        // Once the document has been sent ("1"), any change is pushed again so the sale-side copy
        // is rebuilt from the rows just written.
        if ("1".equals(purchasePaymentApplyHead.getSendStatus())) {
            synchr(purchasePaymentApplyHeadVO);
        }
        //删除并更新更新明细内的计划数
        delAndUpdatePaymentPlanItem(purchasePaymentApplyHead,delPaymentPlanItemList);
    }

    /**
     * 更新对账单核销状态
     * @param purchasePaymentApplyHeadVO
     */
    private void updateWriteOffStatus(PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO) {
        // Only rows whose status is un-written-off and that carry a reconciliation number are
        // collected; the same set then decides which rows are updated below.
        List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList = purchasePaymentApplyHeadVO.getPaymentApplyWriteOffList();
        Set<String> reconciliationNumberSet = getReconciliationNumberSet(purchasePaymentApplyWriteOffList, WriteOffStatusEnum.UN_WRITE_OFF.getValue());
        // Reconciliations are updated first; with an empty set the helper returns at once, so an
        // application without write-offs changes nothing here.
        updateWriteOffStatus(reconciliationNumberSet,WriteOffStatusEnum.WRITE_OFFING.getValue(),purchasePaymentApplyHeadVO.getPaymentApplyNumber());
        if(CollectionUtils.isEmpty(purchasePaymentApplyWriteOffList)){
            return;
        }
        // Example: rows A (R1, un-written-off), B (R2, written off) and C (no number) give the set
        // {R1}, so only A becomes writing-off and gets this application number.
        for (PurchasePaymentApplyWriteOff purchasePaymentApplyWriteOff : purchasePaymentApplyWriteOffList) {
            if(!StrUtil.isBlank(purchasePaymentApplyWriteOff.getReconciliationNumber()) && reconciliationNumberSet.contains(purchasePaymentApplyWriteOff.getReconciliationNumber())){
                purchasePaymentApplyWriteOff.setWriteOffStatus(WriteOffStatusEnum.WRITE_OFFING.getValue());
                purchasePaymentApplyWriteOff.setWriteOffPaymentNumber(purchasePaymentApplyHeadVO.getPaymentApplyNumber());
                purchasePaymentApplyWriteOffMapper.updateById(purchasePaymentApplyWriteOff);
            }
        }
    }

    /**
     * 更新核销状态信息
     */
    private void updateWriteOffStatus(Set<String> reconciliationNumberSet,String writeOffStatus,String paymentNumber) {
        // A null or empty set means there is nothing to update, which also spares the two IN
        // queries below.
        if(CollectionUtils.isEmpty(reconciliationNumberSet)){
            return;
        }
        // The same numbers are looked up in both the stock and the performance reconciliation
        // tables; each number matches whichever table holds it.
        List<PurchaseReconciliation> purchaseReconciliationList = getPurchaseReconciliations(reconciliationNumberSet);
        List<PurchasePerformanceReconciliation> purchasePerformanceReconciliationList = getPurchasePerformanceReconciliations(reconciliationNumberSet);
        if(!CollectionUtils.isEmpty(purchaseReconciliationList)){
            // The helper services work on reconciliation ids, so the numbers are first turned into
            // ids of the matched rows.
            Set<String> prIds = purchaseReconciliationList.stream().map(PurchaseReconciliation::getId).collect(Collectors.toSet());
            purchasePrePaymentWriteOffReconciliationService.updateWriteOffStatus(prIds,writeOffStatus,paymentNumber);
            salePrePaymentWriteOffReconciliationService.updateWriteOffStatus(prIds,WriteOffStatusEnum.WRITE_OFFING.getValue(),paymentNumber);
        }
        if(!CollectionUtils.isEmpty(purchasePerformanceReconciliationList)){
            Set<String> pprIds = purchasePerformanceReconciliationList.stream().map(PurchasePerformanceReconciliation::getId).collect(Collectors.toSet());
            purchasePrePaymentWriteOffReconciliationService.updateWriteOffStatus(pprIds,writeOffStatus,paymentNumber);
            salePrePaymentWriteOffReconciliationService.updateWriteOffStatus(pprIds,WriteOffStatusEnum.WRITE_OFFING.getValue(),paymentNumber);
        }
    }

    /**
     * 获取对账单号信息
     */
    private Set<String> getReconciliationNumberSet(List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList,String status) {
        // A set is used so repeated reconciliation numbers across rows collapse to one update; for
        // a null or empty list the empty set is returned.
        Set<String> reconciliationNumberSet = new HashSet<>();
        if(CollectionUtils.isEmpty(purchasePaymentApplyWriteOffList)){
            return reconciliationNumberSet;
        }
        for (PurchasePaymentApplyWriteOff entity : purchasePaymentApplyWriteOffList) {
            String writeOffStatus = entity.getWriteOffStatus();
            String reconciliationNumber = entity.getReconciliationNumber();
            // The status is compared with status.equals, so a row with a null status simply does
            // not match rather than failing.
            if(!StrUtil.isBlank(reconciliationNumber) && status.equals(writeOffStatus)){
                reconciliationNumberSet.add(reconciliationNumber);
            }
        }
        return reconciliationNumberSet;
    }

    /**
     * 更新付款计划行
     * @param id
     */
    public void doUpdatePaymentPlanItem(String isDel,String id,List<PurchasePaymentApplyItem> paymentPlanItemList){
        // The head is read first because the plan service needs it together with the filtered
        // items; in delMain this runs before the head is deleted.
        PurchasePaymentApplyHead applyHead = purchasePaymentApplyHeadMapper.selectById(id);
        if(CollUtil.isNotEmpty(paymentPlanItemList)){
            // Only items sourced from a payment plan are passed on; when the incoming list is null
            // or empty it is handed over unchanged.
            paymentPlanItemList = paymentPlanItemList.stream()
                    .filter(x->"paymentPlan".equals(x.getSourceType()))
                    .collect(Collectors.toList());
            // With isDel "1" every plan item is flagged deleted in memory so the plan service
            // treats it as released; with "0" items go as they are.
            if(CollUtil.isNotEmpty(paymentPlanItemList) && "1".equals(isDel))
                paymentPlanItemList.forEach(x-> x.setDeleted(CommonConstant.DEL_FLAG_1));
        }
        //付款计划-更新计划明细数据
        purchasePaymentPlanHeadService.updatePaymentPlanItem(applyHead,paymentPlanItemList);

    }

    /**
     * 更新对账单付款计划的申请号
     * @param purchasePaymentApplyHead
     * @param paymentApply
     */
    public void doUpdateReconciliationPaymentPlan(PurchasePaymentApplyHead purchasePaymentApplyHead,String paymentApply){
        //查询明细信息
        List<PurchasePaymentApplyItem> applyItemList = purchasePaymentApplyItemMapper.selectByMainId(purchasePaymentApplyHead.getId());
        //不存在申请行则不处理
        if(CollUtil.isEmpty(applyItemList)){
            return;
        }
        //过滤出自动转入做的付款计划行,若不是付款计划转入的则不处理,跳过
        List<PurchasePaymentApplyItem> paymentPlanApplyItemList = applyItemList.stream().filter(x -> PaymentApplySourceTypeEnum.PAYMENTPLAN.getValue().equals(x.getSourceType())).collect(Collectors.toList());
        if(CollUtil.isEmpty(paymentPlanApplyItemList)){
            return;
        }
        // For plan-sourced items the source id is the id of a payment plan line, so these ids
        // select the plan lines that carry reconciliation numbers.
        List<String> paymentPlanItemIdList = paymentPlanApplyItemList.stream().filter(x-> StrUtil.isNotBlank(x.getSourceId())).map(PurchasePaymentApplyItem::getSourceId).collect(Collectors.toList());
        if(CollUtil.isEmpty(paymentPlanItemIdList)){
            return;
        }
        QueryWrapper<PurchasePaymentPlanItem> wrapper = new QueryWrapper<>();
        wrapper.in("id",paymentPlanItemIdList);
        List<PurchasePaymentPlanItem> list = purchasePaymentPlanItemService.list(wrapper);
        if(CollUtil.isEmpty(list)){
            return;
        }
        List<String> sourceNumberList = new ArrayList<>();
        list.forEach(item->{
            String sourceNumber = item.getSourceNumber();
            if(StrUtil.isNotBlank(sourceNumber)){
                // A plan line may name several reconciliations in one comma-separated field; for
                // example "R1,R2" adds both R1 and R2 to the list.
                String[] arr = sourceNumber.split(",");
                for(String s:arr){
                    sourceNumberList.add(s);
                }
            }
        });
        if(CollUtil.isEmpty(sourceNumberList) || sourceNumberList.size()<=0){
            return;
        }
        // Both reconciliation tables are searched with the same numbers, limited to the current
        // tenant account.
        List<PurchaseReconciliation> stockReconciliationList = purchaseReconciliationService.list(
                new QueryWrapper<PurchaseReconciliation>()
                        .eq("els_account", TenantContext.getTenant())
                        .in("reconciliation_number",sourceNumberList));
        if (CollUtil.isNotEmpty(stockReconciliationList)) {
            List<String> idList = stockReconciliationList.stream().map(PurchaseReconciliation::getId).distinct().collect(Collectors.toList());
            // Every matched stock reconciliation gets the given paymentApply flag in one bulk
            // update; cancel passes "0".
            purchaseReconciliationService.lambdaUpdate().
                    in(PurchaseReconciliation::getId, idList).
                    set(PurchaseReconciliation::getPaymentApply, paymentApply).update();
        }


        List<PurchasePerformanceReconciliation> promiseReconciliationList = purchasePerformanceReconciliationService.list(
                new QueryWrapper<PurchasePerformanceReconciliation>()
                        .eq("els_account", TenantContext.getTenant())
                        .in("reconciliation_number",sourceNumberList));

        if(CollUtil.isNotEmpty(promiseReconciliationList)){
            List<String> idList = promiseReconciliationList.stream().map(PurchasePerformanceReconciliation::getId).distinct().collect(Collectors.toList());
            purchasePerformanceReconciliationService.lambdaUpdate().in(PurchasePerformanceReconciliation::getId,idList).set(PurchasePerformanceReconciliation::getPaymentApply,paymentApply).update();
        }
    }

    /**
     * 删除并更新更新明细内的计划数
     * @param purchasePaymentApplyHead
     */
    public void delAndUpdatePaymentPlanItem(PurchasePaymentApplyHead purchasePaymentApplyHead, List<PurchasePaymentApplyItem> delPaymentPlanItemList){
        // Starts from the rows removed in this update, already flagged deleted, so the plan
        // service can release them.
        List<PurchasePaymentApplyItem> paymentPlanItemList = new ArrayList<>();
        paymentPlanItemList.addAll(delPaymentPlanItemList);
        // Re-reads the items after they were reinserted, so this must run after the child tables
        // are rebuilt; the current plan rows are added unflagged.
        List<PurchasePaymentApplyItem> applyItemList = purchasePaymentApplyItemMapper.selectByMainId(purchasePaymentApplyHead.getId());
        if(CollUtil.isNotEmpty(applyItemList)){
            List<PurchasePaymentApplyItem> paymentPlanList = applyItemList.stream().filter(x->"paymentPlan".equals(x.getSourceType())).collect(Collectors.toList());
            paymentPlanItemList.addAll(paymentPlanList);
        }
        //付款计划-更新计划明细数据
        purchasePaymentPlanHeadService.updatePaymentPlanItem(purchasePaymentApplyHead,paymentPlanItemList);
    }

    /**
     * Reads the stored items before updateMain deletes them; calling it after the child delete
     * would find nothing and report no removals.
     */
    private List<PurchasePaymentApplyItem> findDelPaymentPlanItemList(PurchasePaymentApplyHead purchasePaymentApplyHead,List<PurchasePaymentApplyItem> paymentApplyItemList){
        List<PurchasePaymentApplyItem> oldApplyItemList = purchasePaymentApplyItemMapper.selectByMainId(purchasePaymentApplyHead.getId());
        if(CollUtil.isEmpty(oldApplyItemList)){
            return Collections.emptyList();
        }
        //会包含计划行及其它行  过滤单据中的计划数据
        List<PurchasePaymentApplyItem> oldPaymentPlanItemList = oldApplyItemList.stream().filter(x -> "paymentPlan".equals(x.getSourceType())).collect(Collectors.toList());
        if(CollUtil.isEmpty(oldPaymentPlanItemList)){
            return Collections.emptyList();
        }
        //取出数据库版本申请行计划数 与 前端请求过来的申请行 比较 找出被删除的计划申请行
        List<PurchasePaymentApplyItem> newPaymentPlanItemList = paymentApplyItemList.stream().filter(x -> "paymentPlan".equals(x.getSourceType())).collect(Collectors.toList());
        // If the request keeps no plan rows at all, every stored plan row counts as removed and is
        // flagged deleted.
        if(CollUtil.isEmpty(newPaymentPlanItemList)){
            oldPaymentPlanItemList.forEach(x-> x.setDeleted(CommonConstant.DEL_FLAG_1));
            return oldPaymentPlanItemList;
        }
        // Rows are matched by source id: stored plan sources {P1, P2} against requested {P2} leave
        // the P1 row, which is flagged deleted and returned.
        List<PurchasePaymentApplyItem> delExistPaymentPlanItemList = oldPaymentPlanItemList.stream().filter(vo -> !newPaymentPlanItemList.stream().map(my->my.getSourceId()).collect(Collectors.toList()).contains(vo.getSourceId())).collect(Collectors.toList());
        if(CollUtil.isNotEmpty(delExistPaymentPlanItemList)){
            delExistPaymentPlanItemList.forEach(x-> x.setDeleted(CommonConstant.DEL_FLAG_1));
        }
        return delExistPaymentPlanItemList;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateWriteOff(PurchasePaymentApplyHead purchasePaymentApplyHead, PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO) {
        // The stored write-off rows are read first so the request can be compared against them.
        List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffDbList = purchasePaymentApplyWriteOffMapper.selectByMainId(purchasePaymentApplyHeadVO.getId());

        List<PurchasePaymentApplyWriteOff> paymentApplyWriteOffList = purchasePaymentApplyHeadVO.getPaymentApplyWriteOffList();
        // Serial numbers are renumbered 1, 2, 3… in request order for every row, whatever their
        // type or status.
        int itemNumber = 1;
        for (PurchasePaymentApplyWriteOff writeOff : paymentApplyWriteOffList) {
            writeOff.setSerialNumber("" + itemNumber);
            itemNumber++;
        }

        // Only payment-type rows that are not yet written off take part in the comparison; rows
        // without an id still contribute a null entry here.
        List<String> ids = paymentApplyWriteOffList.stream().filter(
                writeOff -> {
                    return WriteOffTypeEnum.PAYMENT.getValue().equals(writeOff.getWriteOffType())
                            && !WriteOffStatusEnum.WRITE_OFFED.getValue().equals(writeOff.getWriteOffStatus());
                }
        ).map(PurchasePaymentApplyWriteOff::getId).collect(Collectors.toList());
        // The same filter applied to the stored rows, so written-off or other-type rows are never
        // deleted or reinserted by this method.
        List<String> dbIds = purchasePaymentApplyWriteOffDbList.stream().filter(
                writeOff -> {
                    return WriteOffTypeEnum.PAYMENT.getValue().equals(writeOff.getWriteOffType())
                            && !WriteOffStatusEnum.WRITE_OFFED.getValue().equals(writeOff.getWriteOffStatus());
                }
        ).map(PurchasePaymentApplyWriteOff::getId).collect(Collectors.toList());

        //获取本次修改到数据库
        Map<String, PurchasePaymentApplyWriteOff> map = new HashMap<>();
        // Request rows without an id are new and are handled through addList instead of the id
        // map.
        for (PurchasePaymentApplyWriteOff writeOff : paymentApplyWriteOffList) {
            if (StrUtil.isBlank(writeOff.getId())) {
                continue;
            }
            map.put(writeOff.getId(), writeOff);
        }
        //获取数据库
        Map<String, PurchasePaymentApplyWriteOff> dbMap = new HashMap<>();
        for (PurchasePaymentApplyWriteOff writeOff : purchasePaymentApplyWriteOffDbList) {
            dbMap.put(writeOff.getId(), writeOff);
        }

        //获取本次新增的数据
        List<PurchasePaymentApplyWriteOff> addList = paymentApplyWriteOffList.stream().filter(
                writeOff -> {
                    return WriteOffTypeEnum.PAYMENT.getValue().equals(writeOff.getWriteOffType())
                            && StrUtil.isBlank(writeOff.getId());
                }
        ).collect(Collectors.toList());

        //获取本次删除的数据;
        List<String> removed = new ArrayList<>(dbIds);
        removed.removeAll(ids);
        //获取本次更新的数据
        List<String> updated = new ArrayList<>(dbIds);
        updated.retainAll(ids);

        List<PurchasePaymentApplyWriteOff> removedList = new ArrayList<>();
        List<PurchasePaymentApplyWriteOff> updateList = new ArrayList<>();
        List<PurchasePaymentApplyWriteOff> updateDbList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(removed)) {
            for (String id : removed) {
                removedList.add(dbMap.get(id));
            }
        }
        if (!CollectionUtils.isEmpty(updated)) {
            for (String id : updated) {
                //本次只是做了更新，不在这里增加金额，先记录数据，后面统一增加金额
                updateList.add(map.get(id));
                updateDbList.add(dbMap.get(id));
            }
        }
        //删除
        if (!CollectionUtils.isEmpty(removed)) {
            purchasePaymentApplyWriteOffMapper.deleteBatchIds(removed);
        }
        if (!CollectionUtils.isEmpty(updated)) {
            // Updated rows are deleted and inserted again from the request values, so they receive
            // new ids.
            purchasePaymentApplyWriteOffMapper.deleteBatchIds(updated);
        }

        if (!CollectionUtils.isEmpty(updateList)) {
            insertPaymentWriteOffList(purchasePaymentApplyHead, updateList);
        }
        if (!CollectionUtils.isEmpty(addList)) {
            insertPaymentWriteOffList(purchasePaymentApplyHead, addList);
        }
        // Amounts are released before being occupied: if row b held 100 and now asks 80, 100 is
        // released and 80 occupied, leaving a net 80.
        if (!CollectionUtils.isEmpty(updateDbList)) {
            //这里需要释放本次数据库中删除和更新的核销金额，完成后再次将更新的金额再次增加上去
            elsPurchaseStatisticsWriteOffService.releaseWriteOffAmount(updateDbList);
        }
        if (!CollectionUtils.isEmpty(removedList)) {
            elsPurchaseStatisticsWriteOffService.releaseWriteOffAmount(removedList);
        }
        if (!CollectionUtils.isEmpty(updateList)) {
            elsPurchaseStatisticsWriteOffService.writeOffAmountOccupy(updateList);
        }
        if (!CollectionUtils.isEmpty(addList)) {
            elsPurchaseStatisticsWriteOffService.writeOffAmountOccupy(addList);
        }
        // When the document has been sent, the write-off list is re-read after the changes and
        // pushed to the sale side.
        if ("1".equals(purchasePaymentApplyHead.getSendStatus())) {
            List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList = purchasePaymentApplyWriteOffMapper.selectByMainId(purchasePaymentApplyHeadVO.getId());
            purchasePaymentApplyHeadVO.setPaymentApplyWriteOffList(purchasePaymentApplyWriteOffList);
            synchr(purchasePaymentApplyHeadVO);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void confirmWriteOff(PurchasePaymentApplyHead purchasePaymentApplyHead, PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO) {
        // Only payment-type rows not yet written off are confirmed, so confirming twice does not
        // book the same rows again.
        List<PurchasePaymentApplyWriteOff> writeOffList = purchasePaymentApplyHeadVO.getPaymentApplyWriteOffList();
        //过滤核销属性并理算核销金额
        writeOffList = writeOffList.stream()
                .filter(writeOff -> {
                    return WriteOffTypeEnum.PAYMENT.getValue().equals(writeOff.getWriteOffType())
                            && !WriteOffStatusEnum.WRITE_OFFED.getValue().equals(writeOff.getWriteOffStatus());
                }).collect(Collectors.toList());

        // Adds each row's write-off amount to the statistics rows of its business document before
        // records and statuses are written.
        handleWriteOff(writeOffList);
        //生成核销记录
        createPurchaseWriteOffRecord(writeOffList, purchasePaymentApplyHead);
        //更新核销状态
        for (PurchasePaymentApplyWriteOff writeOff : writeOffList) {
            // The status is set in memory and saved in one batch by id, so the rows must still
            // carry their stored ids.
            writeOff.setWriteOffStatus(WriteOffStatusEnum.WRITE_OFFED.getValue());
        }
        purchasePaymentApplyWriteOffService.updateBatchById(writeOffList);
        // Example: a head with 50 already written off and confirmed rows of 30 and 20 ends with
        // 100; rows without an amount are skipped.
        BigDecimal writtenOffAmount = BigDecimal.ZERO;
        if (!CollectionUtils.isEmpty(writeOffList)) {
            writtenOffAmount = writeOffList.parallelStream()
                    .filter(item -> item.getThisWriteOffAmount() != null)
                    .map(PurchasePaymentApplyWriteOff::getThisWriteOffAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        BigDecimal prePayWriteOffAmount = purchasePaymentApplyHead.getPrePayWriteOffAmount() == null ? BigDecimal.ZERO : purchasePaymentApplyHead.getPrePayWriteOffAmount();
        prePayWriteOffAmount = prePayWriteOffAmount.add(writtenOffAmount);
        purchasePaymentApplyHead.setPrePayWriteOffAmount(prePayWriteOffAmount);
        purchasePaymentApplyHeadMapper.updateById(purchasePaymentApplyHead);
        // A sent document is pushed again with the freshly read write-off rows.
        if ("1".equals(purchasePaymentApplyHead.getSendStatus())) {
            List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList = purchasePaymentApplyWriteOffService.selectByMainId(purchasePaymentApplyHead.getId());
            purchasePaymentApplyHeadVO.setPaymentApplyWriteOffList(purchasePaymentApplyWriteOffList);
            synchr(purchasePaymentApplyHeadVO);
        }
    }


    /**
     * 结算金额不得超标
     * @param purchasePaymentApplyHeadVO
     */
    private void checkOverAmount(PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO) {
        // Checks each request item on its own: a line whose apply amount exceeds its tax-inclusive
        // amount stops the whole update.
        List<PurchasePaymentApplyItem> purchasePaymentApplyItemList = purchasePaymentApplyHeadVO.getPaymentApplyItemList();
        if(CollectionUtils.isEmpty(purchasePaymentApplyItemList)){
            return;
        }
         for(PurchasePaymentApplyItem purchasePaymentApplyItem: purchasePaymentApplyItemList){
             BigDecimal applyAmount = purchasePaymentApplyItem.getApplyAmount();
             BigDecimal shouldTaxAmount = purchasePaymentApplyItem.getShouldTaxAmount();
             // Null amounts are skipped; for example tax-inclusive 100 with apply 120 throws,
             // while apply 100 passes.
             if(applyAmount != null && shouldTaxAmount != null && shouldTaxAmount.compareTo(applyAmount) < 0){
                throw  new ELSBootException(I18nUtil.translate("i18n_field_UVBVHfxjfUxfHf_a16c3dd6","申请付款金额不得大于含税金额"));
             }
         }
    }

    /**
     * 赋值付款其他行
     *
     * @param purchasePaymentApplyHead
     * @param purchasePaymentApplyOtherList
     */
    private void insertPaymentApplyOtherList(PurchasePaymentApplyHead purchasePaymentApplyHead, List<PurchasePaymentApplyOther> purchasePaymentApplyOtherList) {
        // Other rows are always renumbered from 1 and stamped with the head id and number; charge
        // rows are first checked and booked against their reconciliation.
        if (CollectionUtils.isEmpty(purchasePaymentApplyOtherList)) {
            return;
        }
        int index = 1;
        for (PurchasePaymentApplyOther entity : purchasePaymentApplyOtherList) {
            entity.setHeadId(purchasePaymentApplyHead.getId());
            SysUtil.setSysParam(entity, purchasePaymentApplyHead);
            if(PaymentApplyOtherEnum.CHARGE.getValue().equals(entity.getSourceType())){
                calculationCharge(entity);
            }
            entity.setPaymentApplyNumber(purchasePaymentApplyHead.getPaymentApplyNumber());
            entity.setItemNumber(index + "");
            index++;
        }
        if (!purchasePaymentApplyOtherList.isEmpty()) {
            purchasePaymentApplyOtherService.saveBatch(purchasePaymentApplyOtherList);
        }
    }

    /**
     * 计算对账单
     * @param purchasePaymentApplyOther
     */
    private void calculationCharge(PurchasePaymentApplyOther purchasePaymentApplyOther) {
        // Both services are fetched from the Spring context at call time instead of the injected
        // fields.
        PurchaseReconciliationService bean = SpringContextUtils.getBean(PurchaseReconciliationService.class);

        // For charge rows the source id is a stock reconciliation id; a missing reconciliation
        // stops the save with an error naming the source number.
        PurchaseReconciliation byId = bean.getById(purchasePaymentApplyOther.getSourceId());

        if(byId!=null){
            PurchasePaymentApplyOtherService bean1 = SpringContextUtils.getBean(PurchasePaymentApplyOtherService.class);
            if(bean1!=null){
                // Sums the apply amounts of all non-deleted other rows pointing at the same
                // reconciliation.
                List<PurchasePaymentApplyOther> list = bean1.lambdaQuery()
                        .eq(PurchasePaymentApplyOther::getSourceId,purchasePaymentApplyOther.getSourceId())
                        .eq(BaseEntity::getDeleted,"0").list();

                BigDecimal reduce = list.parallelStream().map(PurchasePaymentApplyOther::getApplyAmount)
                        .reduce(BigDecimal.ZERO,BigDecimal::add);

                // Example: 300 already applied plus 150 in this row against a charge amount of 400
                // gives 450, which throws; 100 in this row would pass.
                if(reduce.add(purchasePaymentApplyOther.getApplyAmount()).compareTo(byId.getChargeAmount()) > 0){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_IeteVHfBBWIetyLWWWWWWVXVSVVsM_2a9b43c","对账单账扣金额超标,对账单号为:"+purchasePaymentApplyOther.getSourceNumber()+",请刷新后重新保存",new String[]{purchasePaymentApplyOther.getSourceNumber()}));
                }

                // The reconciliation's already-charged amount is overwritten with the new total,
                // not incremented, so it always reflects the sum just computed.
                byId.setAlreadyChargeAmount(reduce.add(purchasePaymentApplyOther.getApplyAmount()));

                bean.updateById(byId);
            }
        }else{
            throw new ELSBootException(I18nUtil.translate("i18n_alert_YxuIetWIetyLWWWWWW_8c15af30","找不到对账单,对账单号为:"+purchasePaymentApplyOther.getSourceNumber(),new String[]{purchasePaymentApplyOther.getSourceNumber()}));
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
        // Collects order numbers from order items and invoice numbers from invoice items; all sets
        // deduplicate, and blank numbers are skipped.
        Set<String> reconciliationNumberSet = new HashSet<>();
        Set<String> orderNumberSet = new HashSet<>();
        Set<String> invoiceNumberSet = new HashSet<>();
        Set<String> parentIdSet = new HashSet<>();
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItemList) {
            if (PaymentApplySourceTypeEnum.ORDER.getValue().equals(purchasePaymentApplyItem.getSourceType())) {
                if (!StrUtil.isBlank(purchasePaymentApplyItem.getSourceNumber())) {
                    orderNumberSet.add(purchasePaymentApplyItem.getSourceNumber());
                }
            } else if (PaymentApplySourceTypeEnum.INVOICE.getValue().equals(purchasePaymentApplyItem.getSourceType())) {
                if (!StrUtil.isBlank(purchasePaymentApplyItem.getInvoiceNumber())) {
                    invoiceNumberSet.add(purchasePaymentApplyItem.getInvoiceNumber());
                }
                if (!StrUtil.isBlank(purchasePaymentApplyItem.getSourceNumber())) {
                    reconciliationNumberSet.add(purchasePaymentApplyItem.getSourceNumber());
                }
            }
        }

        List<PurchaseInvoice> purchaseInvoiceList = new ArrayList<>();
        Map<String, PurchaseInvoice> purchaseInvoiceMap = new HashMap<>();
        // Invoices are looked up by number and kept in a map by number, so when two invoices share
        // a number the last one returned is used.
        if (!CollectionUtils.isEmpty(invoiceNumberSet)) {
            LambdaQueryWrapper<PurchaseInvoice> purchaseInvoiceLambdaQueryWrapper = new LambdaQueryWrapper<>();
            purchaseInvoiceLambdaQueryWrapper.in(PurchaseInvoice::getInvoiceNumber, invoiceNumberSet);
            purchaseInvoiceList = purchaseInvoiceService.list(purchaseInvoiceLambdaQueryWrapper);
            if (!CollectionUtils.isEmpty(purchaseInvoiceList)) {
                for (PurchaseInvoice purchaseInvoice : purchaseInvoiceList) {
                    purchaseInvoiceMap.put(purchaseInvoice.getInvoiceNumber(), purchaseInvoice);
                }
            }
        }

        Map<String, PurchaseOrderItemDTO> purchaseOrderHeadMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(orderNumberSet)) {
            // Order items are keyed by order number, so for an order with several items the last
            // one returned supplies the document id.
            List<PurchaseOrderItemDTO> purchaseOrderItemDTOList = financeInvokeOrderRpcService.listPurchaseOrderItemByOrderNumber(new ArrayList<>(orderNumberSet));
            if (!CollectionUtils.isEmpty(purchaseOrderItemDTOList)) {
                for (PurchaseOrderItemDTO dto : purchaseOrderItemDTOList) {
                    purchaseOrderHeadMap.put(dto.getOrderNumber(), dto);

                }
            }
        }

        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItemList) {
            if (PaymentApplySourceTypeEnum.ORDER.getValue().equals(purchasePaymentApplyItem.getSourceType())) {
                if (!StrUtil.isBlank(purchasePaymentApplyItem.getSourceNumber())) {
                    PurchaseOrderItemDTO dto = purchaseOrderHeadMap.get(purchasePaymentApplyItem.getSourceNumber());
                    if (dto != null) {
                        purchasePaymentApplyItem.setDocumentId(dto.getDocumentId());
                        // For order items the parent is the application item's own id; for invoice
                        // items it is the invoice id.
                        purchasePaymentApplyItem.setDocumentParentId(purchasePaymentApplyItem.getId());
                    }
                }
            } else if (PaymentApplySourceTypeEnum.INVOICE.getValue().equals(purchasePaymentApplyItem.getSourceType())) {
                if (!StrUtil.isBlank(purchasePaymentApplyItem.getInvoiceNumber())) {
                    PurchaseInvoice purchaseInvoice = purchaseInvoiceMap.get(purchasePaymentApplyItem.getInvoiceNumber());
                    if (purchaseInvoice != null) {
                        purchasePaymentApplyItem.setDocumentId(purchaseInvoice.getDocumentId());
                        purchasePaymentApplyItem.setDocumentParentId(purchaseInvoice.getId());
                    }
                }
            }
        }
        // Sale items use the same lookups; for their order rows the parent is the relation id,
        // which points at the purchase item.
        for (SalePaymentApplyItem salePaymentApplyItem : salePaymentApplyItemList) {
            if (PaymentApplySourceTypeEnum.ORDER.getValue().equals(salePaymentApplyItem.getSourceType())) {
                if (!StrUtil.isBlank(salePaymentApplyItem.getSourceNumber())) {
                    PurchaseOrderItemDTO dto = purchaseOrderHeadMap.get(salePaymentApplyItem.getSourceNumber());
                    if (dto != null) {
                        salePaymentApplyItem.setDocumentId(dto.getDocumentId());
                        salePaymentApplyItem.setDocumentParentId(salePaymentApplyItem.getRelationId());
                    }
                }
            } else if (PaymentApplySourceTypeEnum.INVOICE.getValue().equals(salePaymentApplyItem.getSourceType())) {
                if (!StrUtil.isBlank(salePaymentApplyItem.getInvoiceNumber())) {
                    PurchaseInvoice purchaseInvoice = purchaseInvoiceMap.get(salePaymentApplyItem.getInvoiceNumber());
                    if (purchaseInvoice != null) {
                        salePaymentApplyItem.setDocumentId(purchaseInvoice.getDocumentId());
                        salePaymentApplyItem.setDocumentParentId(purchaseInvoice.getId());
                    }
                }
            }
        }

        // Only the purchase items are written back here, each by its own update.
        if (!CollectionUtils.isEmpty(purchasePaymentApplyItemList)) {
            for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItemList) {
                purchasePaymentApplyItemMapper.updateById(purchasePaymentApplyItem);
            }
        }

        Set<String> headDocumentIds = new HashSet<>();
        // Order heads are fetched again to gather head-level document ids and the ids of the
        // parent documents.
        List<PurchaseOrderHeadDTO> purchaseOrderHeadDTOList = financeInvokeOrderRpcService.listPurchaseOrderHeadByOrderNumber(new ArrayList<>(orderNumberSet));
        if (!CollectionUtils.isEmpty(purchaseOrderHeadDTOList)) {
            List<String> purchaseOrderHeadDocumentIds = purchaseOrderHeadDTOList.stream().map(PurchaseOrderHeadDTO::getDocumentId).collect(Collectors.toList());
            parentIdSet.addAll(purchaseOrderHeadDTOList.stream().map(ParentEntityDTO::getId).collect(Collectors.toSet()));
            for (String purchaseOrderHeadDocumentId : purchaseOrderHeadDocumentIds) {
                if (StrUtil.isBlank(purchaseOrderHeadDocumentId)) continue;
                // Document ids may be comma lists: "d1,d2" and "d2" merge to {d1, d2}, and the set
                // is joined back with commas in no fixed order.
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
                if (StrUtil.isBlank(purchaseInvoiceDocumentId)) continue;
                if (purchaseInvoiceDocumentId.contains(",")) {
                    List<String> strings = Arrays.asList(purchaseInvoiceDocumentId.split(","));
                    headDocumentIds.addAll(strings);
                } else {
                    headDocumentIds.add(purchaseInvoiceDocumentId);
                }
            }
        }
        // The joined document and parent ids are stored on the head, which synchr then copies to
        // the sale head.
        String headDocumentId = StrUtil.join(",", headDocumentIds);
        String parentId = StrUtil.join(",", parentIdSet);
        purchasePaymentApplyHead.setDocumentId(headDocumentId);
        purchasePaymentApplyHead.setDocumentParentId(parentId);
        purchasePaymentApplyHeadMapper.updateById(purchasePaymentApplyHead);
    }


    /**
     * 计算金额
     * @param purchasePaymentApplyHead
     * @param purchasePaymentApplyHeadVO
     */
    private void calculateAmount(PurchasePaymentApplyHead purchasePaymentApplyHead, PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO) {
        // Each total is summed over the items with nulls skipped; with no items every total stays
        // zero.
        List<PurchasePaymentApplyItem> purchasePaymentApplyItemList = purchasePaymentApplyHeadVO.getPaymentApplyItemList();
        List<PurchasePaymentApplyOther> purchasePaymentApplyOtherList = purchasePaymentApplyHeadVO.getPaymentApplyOtherList();
        List<PurchasePaymentApplyWriteOff> purchasePrePaymentWriteOffReconciliationList = purchasePaymentApplyHeadVO.getPaymentApplyWriteOffList();
        BigDecimal shouldTaxAmount = BigDecimal.ZERO;
        BigDecimal shouldNoTaxAmount = BigDecimal.ZERO;
        BigDecimal applyAmount = BigDecimal.ZERO;
        BigDecimal applyNoAmount = BigDecimal.ZERO;
        BigDecimal closingAmount = BigDecimal.ZERO;
        if (!CollectionUtils.isEmpty(purchasePaymentApplyItemList)) {
            shouldTaxAmount = purchasePaymentApplyItemList.parallelStream()
                    .filter(item -> item.getShouldTaxAmount() != null)
                    .map(PurchasePaymentApplyItem::getShouldTaxAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            shouldNoTaxAmount = purchasePaymentApplyItemList.parallelStream()
                    .filter(item -> item.getShouldNoTaxAmount() != null)
                    .map(PurchasePaymentApplyItem::getShouldNoTaxAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            applyAmount = purchasePaymentApplyItemList.parallelStream()
                    .filter(item -> item.getApplyAmount() != null)
                    .map(PurchasePaymentApplyItem::getApplyAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            applyNoAmount = purchasePaymentApplyItemList.parallelStream()
                    .filter(item -> item.getApplyNoTaxAmount() != null)
                    .map(PurchasePaymentApplyItem::getApplyNoTaxAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            closingAmount = purchasePaymentApplyItemList.parallelStream()
                    .filter(a->a.getClosingAmount() != null)
                    .map(PurchasePaymentApplyItem::getClosingAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        // When other rows exist, the tax-inclusive amounts of charge rows are deducted from both
        // should totals, and the apply amounts of items typed as charges from both apply totals.
        if (!CollectionUtils.isEmpty(purchasePaymentApplyOtherList)) {
            BigDecimal bigDecimalCharge = purchasePaymentApplyOtherList.parallelStream().filter(item -> PaymentApplyOtherEnum.CHARGE.getValue().equals(item.getSourceType())).map(PurchasePaymentApplyOther::getShouldTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal reduceCharge = purchasePaymentApplyItemList.parallelStream().filter(item -> PaymentApplyOtherEnum.CHARGE.getValue().equals(item.getSourceType())).map(PurchasePaymentApplyItem::getApplyAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            // Example: items worth 1000 tax-inclusive with one charge row of 100 give a tax total
            // of 900.
            shouldTaxAmount = shouldTaxAmount.subtract(bigDecimalCharge);
            shouldNoTaxAmount = shouldNoTaxAmount.subtract(bigDecimalCharge);
            applyAmount = applyAmount.subtract(reduceCharge);
            applyNoAmount = applyNoAmount.subtract(reduceCharge);
        }
        BigDecimal writtenOffAmount = BigDecimal.ZERO;
        // Only write-off rows still un-written-off with an amount count, so rows already written
        // off are not added a second time.
        if (!CollectionUtils.isEmpty(purchasePrePaymentWriteOffReconciliationList)) {
            writtenOffAmount = purchasePrePaymentWriteOffReconciliationList.parallelStream()
                    .filter(item -> item.getThisWriteOffAmount() != null && WriteOffStatusEnum.UN_WRITE_OFF.getValue().equals(item.getWriteOffStatus()))
                    .map(PurchasePaymentApplyWriteOff::getThisWriteOffAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
        }

        purchasePaymentApplyHead.setPrePayWriteOffAmount(writtenOffAmount);
        purchasePaymentApplyHead.setTaxTotalAmount(shouldTaxAmount);
        purchasePaymentApplyHead.setNoTaxtPaymentAmount(shouldNoTaxAmount);
        purchasePaymentApplyHead.setPaymentAmount(applyAmount);
        purchasePaymentApplyHead.setNoTaxtPaymentAmount(applyNoAmount);
        purchasePaymentApplyHead.setClosingAmount(closingAmount);
    }

    private void calculateClosingAmount(List<PurchasePaymentApplyItem> purchasePaymentApplyItemList) {
        Map<String, ElsPurchaseStatisticsSourceCase> map = getStatisticsSourceMap(purchasePaymentApplyItemList);
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItemList) {
            String sourceId = purchasePaymentApplyItem.getSourceId();
            if (StrUtil.isBlank(sourceId)) {
                continue;
            }
            ElsPurchaseStatisticsSourceCase statisticsSourceCase = map.get(sourceId);
            if (statisticsSourceCase == null) {
                continue;
            }
            BigDecimal sourceShouldTaxAmount = purchasePaymentApplyItem.getShouldTaxAmount() == null ? BigDecimal.ZERO : purchasePaymentApplyItem.getShouldTaxAmount();
            BigDecimal sourcePaidAmount = statisticsSourceCase.getSourcePaidAmount() == null ? BigDecimal.ZERO : statisticsSourceCase.getSourcePaidAmount();
            BigDecimal sourcePaymentAmount = statisticsSourceCase.getSourcePaymentAmount() == null ? BigDecimal.ZERO : statisticsSourceCase.getSourcePaymentAmount();
            BigDecimal sourceClosingAmount = sourceShouldTaxAmount.subtract(sourcePaidAmount).subtract(sourcePaymentAmount);
            purchasePaymentApplyItem.setClosingAmount(sourceClosingAmount);
        }
    }


    /**
     * 获取付款申请来源单统计信息
     * @param purchasePaymentApplyItemList
     */
    @Override
    public Map<String, ElsPurchaseStatisticsSourceCase> getStatisticsSourceMap(List<PurchasePaymentApplyItem> purchasePaymentApplyItemList) {
        // Loads the statistics rows for all item sources in one IN query and keys them by source
        // id; if two rows share a source the later one wins.
        Map<String, ElsPurchaseStatisticsSourceCase> map = new HashMap<>();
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
     * 赋值付款明细
     *
     * @param purchasePaymentApplyHead
     * @param purchasePaymentApplyItemList
     */
    private void insertPaymentApplyItem(PurchasePaymentApplyHead purchasePaymentApplyHead, List<PurchasePaymentApplyItem> purchasePaymentApplyItemList) {
        // Stamps each item with the head id, currency and application number before one batch
        // save; an empty or null list saves nothing.
        if (CollectionUtils.isEmpty(purchasePaymentApplyItemList)) {
            return;
        }
        int index = 1;
        for (PurchasePaymentApplyItem entity : purchasePaymentApplyItemList) {
            entity.setHeadId(purchasePaymentApplyHead.getId());
            SysUtil.setSysParam(entity, purchasePaymentApplyHead);

            entity.setCurrency(purchasePaymentApplyHead.getCurrency());
            entity.setPaymentApplyNumber(purchasePaymentApplyHead.getPaymentApplyNumber());
            // Existing item numbers are kept; blank ones get the row's position, so numbers "",
            // "5", "" become "1", "5", "3".
            if (StrUtil.isBlank(entity.getItemNumber())) {
                entity.setItemNumber(index + "");
            }
            index++;
        }

        if (!purchasePaymentApplyItemList.isEmpty()) {
            purchasePaymentApplyItemService.saveBatch(purchasePaymentApplyItemList);
        }
    }

    /**
     * 插入付款申请账扣行
     *
     * @param purchasePaymentApplyHead
     * @param purchasePaymentChargeList
     */
    private void insertPurchasePaymentCharge(PurchasePaymentApplyHead purchasePaymentApplyHead, List<PurchasePaymentCharge> purchasePaymentChargeList) {
        // Charge rows are saved as new rows numbered from 1; clearing the id makes the batch save
        // insert instead of update.
        if (CollectionUtils.isEmpty(purchasePaymentChargeList)) {
            return;
        }
        int index = 1;
        for (PurchasePaymentCharge entity : purchasePaymentChargeList) {
            entity.setId(null);
            entity.setHeadId(purchasePaymentApplyHead.getId());
            entity.setPaymentApplyNumber(purchasePaymentApplyHead.getPaymentApplyNumber());
            SysUtil.setSysParam(entity, purchasePaymentApplyHead);
            entity.setItemNumber(index + "");
            index++;
        }
        if (!purchasePaymentChargeList.isEmpty()) {
            purchasePaymentChargeService.saveBatch(purchasePaymentChargeList);
        }
    }

    /**
     * 保存核销信息列表
     *
     * @param purchasePaymentApplyHead
     * @param purchasePaymentApplyWriteOffList
     */
    private void insertPaymentWriteOffList(PurchasePaymentApplyHead purchasePaymentApplyHead, List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList) {
        // Clearing the id makes each row a fresh insert, which updateMain and updateWriteOff rely
        // on when they replace rows; the counterpart account comes from the head.
        if (CollectionUtils.isEmpty(purchasePaymentApplyWriteOffList)) {
            return;
        }
        int index = 1;
        for (PurchasePaymentApplyWriteOff entity : purchasePaymentApplyWriteOffList) {
            entity.setId(null);
            entity.setHeadId(purchasePaymentApplyHead.getId());
            entity.setToElsAccount(purchasePaymentApplyHead.getToElsAccount());
            SysUtil.setSysParam(entity, purchasePaymentApplyHead);
            index++;
        }
        if (!purchasePaymentApplyWriteOffList.isEmpty()) {
            purchasePaymentApplyWriteOffService.saveBatch(purchasePaymentApplyWriteOffList);
        }
    }


    /**
     * Order matters: the plan service and the amount release both read this head's items, so they
     * run before the child tables are deleted.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        //删除并更新计划明细
        doUpdatePaymentPlanItem("1",id,purchasePaymentApplyItemMapper.selectByMainId(id));

        //释放来源付款单申请金额
        cancelReleaseAmount(id);
        // Child tables are cleared by head id before the head itself is removed.
        purchasePaymentApplyOtherMapper.deleteByMainId(id);
        purchasePaymentApplyItemMapper.deleteByMainId(id);
        purchasePaymentApplyWriteOffMapper.deleteByMainId(id);
        purchasePaymentChargeMapper.deleteByMainId(id);
        purchasePaymentApplyHeadMapper.deleteById(id);
        //释放采购对账单核销状态
        releaseWriteOffStatus(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void releaseWriteOffStatus(String id) {
        // Reverses the writing-off step: rows still writing-off send their reconciliations back to
        // un-written-off with no payment number.
        List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList = purchasePaymentApplyWriteOffMapper.selectByMainId(id);
        if (CollectionUtils.isEmpty(purchasePaymentApplyWriteOffList)) {
            return;
        }
        // Only rows in writing-off state are released; rows already written off keep their status.
        Set<String> reconciliationNumberSet = getReconciliationNumberSet(purchasePaymentApplyWriteOffList,WriteOffStatusEnum.WRITE_OFFING.getValue());
        updateWriteOffStatus(reconciliationNumberSet,WriteOffStatusEnum.UN_WRITE_OFF.getValue(),null);
        for (PurchasePaymentApplyWriteOff purchasePaymentApplyWriteOff : purchasePaymentApplyWriteOffList) {
            if(!StrUtil.isBlank(purchasePaymentApplyWriteOff.getReconciliationNumber()) && reconciliationNumberSet.contains(purchasePaymentApplyWriteOff.getReconciliationNumber())){
                purchasePaymentApplyWriteOff.setWriteOffStatus(WriteOffStatusEnum.UN_WRITE_OFF.getValue());
                purchasePaymentApplyWriteOff.setPaymentApplyNumber(null);
                purchasePaymentApplyWriteOffMapper.updateById(purchasePaymentApplyWriteOff);
            }
        }
    }

    /**
     * 同步付款申请到销售方
     * @param purchasePaymentApplyHeadVO
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void synchr(PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO) {
        // Pushes the stored document, not the request, to the sale side; the request only supplies
        // the id, the expected status and the attachments lookup.
        boolean firstSynchrFlag = true;
        PurchasePaymentApplyHead purchasePaymentApplyHead = getById(purchasePaymentApplyHeadVO.getId());
        // The status in the request must equal the stored status, otherwise the user is asked to
        // refresh; cancel sets the request status after writing it so this check passes.
        if (!purchasePaymentApplyHead.getPaymentApplyStatus().equals(purchasePaymentApplyHeadVO.getPaymentApplyStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFzEhbHrWVXVSsK_2a0afd21","当前单据状态发生更改,请刷新后重试"));
        }
        // All child rows are read back from the database so the sale copy matches what was
        // actually saved.
        List<PurchasePaymentApplyItem> purchasePaymentApplyItems = purchasePaymentApplyItemMapper.selectByMainId(purchasePaymentApplyHeadVO.getId());
        List<PurchasePaymentApplyOther> purchasePaymentApplyOtherList = purchasePaymentApplyOtherMapper.selectByMainId(purchasePaymentApplyHeadVO.getId());
        List<PurchasePaymentCharge> purchasePaymentChargeList = purchasePaymentChargeMapper.selectByMainId(purchasePaymentApplyHeadVO.getId());
        List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList = purchasePaymentApplyWriteOffMapper.selectByMainId(purchasePaymentApplyHeadVO.getId());
        //已发送过的先删除销售方旧数据
        if ("1".equals(purchasePaymentApplyHead.getSendStatus())) {
            firstSynchrFlag = false;
            String relationId = purchasePaymentApplyHead.getRelationId();
            salePaymentApplyHeadService.delMain(relationId);
            salePaymentApplyItemService.deleteByMainId(relationId);
            salePaymentApplyOtherService.deleteByMainId(relationId);
            salePaymentApplyWriteOffService.deleteByMainId(relationId);
        }
        purchasePaymentApplyHead.setSendStatus("1");
        SalePaymentApplyHead saleHead = new SalePaymentApplyHead();
        // The sale head is a property copy with a new id; the two heads then point at each other
        // through their relation ids.
        BeanUtils.copyProperties(purchasePaymentApplyHead, saleHead);
        saleHead.setId(IdWorker.getIdStr());
        purchasePaymentApplyHead.setRelationId(saleHead.getId());
        saleHead.setRelationId(purchasePaymentApplyHead.getId());
        // Accounts are swapped for the sale side: the supplier becomes the owning account and the
        // purchaser the counterpart and business account.
        saleHead.setElsAccount(purchasePaymentApplyHead.getToElsAccount());
        saleHead.setToElsAccount(purchasePaymentApplyHead.getElsAccount());
        saleHead.setBusAccount(purchasePaymentApplyHead.getElsAccount());
        salePaymentApplyHeadService.save(saleHead);
        // Each purchase child receives the id of its sale copy as relation id in memory; the
        // returned sale items feed the document lookup below.
        List<SalePaymentApplyItem> saleItemList = insertSalePaymentApplyItem(purchasePaymentApplyHead, purchasePaymentApplyItems, saleHead);
        insertSalePaymentApplyOther(purchasePaymentApplyHead, purchasePaymentApplyOtherList, saleHead);
        insertSalePaymentCharge(purchasePaymentApplyHead, purchasePaymentChargeList, saleHead);
        insertSalePaymentApplyWriteOff(purchasePaymentApplyHead, purchasePaymentApplyWriteOffList, saleHead);
        insertSaleAttachment(purchasePaymentApplyHeadVO, saleHead);
        // Saves the send status "1" and the new relation id on the purchase head.
        updateById(purchasePaymentApplyHead);
        // The message and document links are only produced on the first send; later sends rebuild
        // the copy without them.
        if (firstSynchrFlag) {
            sendMessage(purchasePaymentApplyHead, saleHead);
            handleDocumentInfo(purchasePaymentApplyHead, purchasePaymentApplyItems, saleItemList);
            saleHead.setDocumentId(purchasePaymentApplyHead.getDocumentId());
            saleHead.setDocumentParentId(purchasePaymentApplyHead.getDocumentParentId());
            salePaymentApplyHeadService.updateById(saleHead);
            updateById(purchasePaymentApplyHead);
        }
    }

    /**
     * 校验付款申请金额并占用来源单金额
     * @param id
     */
    @Override
    public void checkAmount(String id) {
        // A blank id, a missing head or an application without items returns silently with no
        // check.
        if (StrUtil.isBlank(id)) {
            return;
        }
        PurchasePaymentApplyHead purchasePaymentApplyHead = purchasePaymentApplyHeadMapper.selectById(id);
        List<PurchasePaymentApplyItem> purchasePaymentApplyItems = purchasePaymentApplyItemMapper.selectByMainId(id);
        if (purchasePaymentApplyHead == null || CollectionUtils.isEmpty(purchasePaymentApplyItems)) {
            return;
        }
        List<ElsPurchaseStatisticsSourceCase> list = new ArrayList<>();
        Map<String, ElsPurchaseStatisticsSourceCase> map = getStatisticsSourceMap(purchasePaymentApplyItems);
        Map<String, BigDecimal> reconciliationMap = getReconciliationMap(purchasePaymentApplyItems);
        // Amounts are booked before validation: this adds each item's apply amount to the
        // statistics rows in the map, so the checks below already count this application.
        saveStatisticsSourceCase(purchasePaymentApplyItems, list, map);
        // Head totals are summed from the stored items and written only at the end, after all
        // checks pass.
        calculatePaymentApplyHead(purchasePaymentApplyHead, purchasePaymentApplyItems);
        // Item numbers whose apply amount exceeds their closing amount are joined, for example
        // "1,3", and reported in one error.
        String tips = checkOverAmount(purchasePaymentApplyItems, map);
        if (!StrUtil.isBlank(tips)) {
            throw new ELSBootException("付款申请行 第" + tips + " 行 付款申请含税金额不得大于来源单的可结算金额");
        }
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
            BigDecimal closingAmount = purchasePaymentApplyItem.getClosingAmount() == null ? BigDecimal.ZERO : purchasePaymentApplyItem.getClosingAmount();
            BigDecimal applyAmount = purchasePaymentApplyItem.getApplyAmount() == null ? BigDecimal.ZERO : purchasePaymentApplyItem.getApplyAmount();
            // Repeats the closing check for every item, including those without an item number,
            // treating nulls as zero.
            if (closingAmount.compareTo(applyAmount) < 0) {
                throw new ELSBootException("付款申请含税金额 不能大于 结算金额");
            }
            ElsPurchaseStatisticsSourceCase sourceCase = map.get(purchasePaymentApplyItem.getSourceId());
            // Sources that had no statistics row are skipped here, because the rows created while
            // booking are not added to the map.
            if (sourceCase == null) {
                continue;
            }
            BigDecimal sourcePaymentAmount = sourceCase.getSourcePaymentAmount();
            sourcePaymentAmount = sourcePaymentAmount == null ? BigDecimal.ZERO : sourcePaymentAmount;
            BigDecimal sourcePaidAmount = sourceCase.getSourcePaidAmount();
            sourcePaidAmount = sourcePaidAmount == null ? BigDecimal.ZERO : sourcePaidAmount;
            // Reconciliations are checked against their settlement amount: settlement 1000,
            // requested 800 (including this application) and paid 100 leave 100 and pass;
            // requesting 900 leaves -100 and throws.
            if (PaymentApplySourceTypeEnum.RECONCILIATION.getValue().equals(purchasePaymentApplyItem.getSourceType())
                    || PaymentApplySourceTypeEnum.PERFORMANCE_RECONCILIATION.getValue().equals(purchasePaymentApplyItem.getSourceType())) {
                //对账单按结算金额校验
                BigDecimal settlementAmount = reconciliationMap.get(purchasePaymentApplyItem.getSourceId());
                settlementAmount = settlementAmount == null ? BigDecimal.ZERO : settlementAmount;
                BigDecimal ret = settlementAmount.subtract(sourcePaymentAmount).subtract(sourcePaidAmount);
                if (BigDecimal.ZERO.compareTo(ret) > 0) {
                    throw new ELSBootException("第" + purchasePaymentApplyItem.getItemNumber() + "行付款申请含税金额不得大于来源单可结算金额");
                }
            } else if (PaymentApplySourceTypeEnum.ORDER.getValue().equals(purchasePaymentApplyItem.getSourceType())
                    || PaymentApplySourceTypeEnum.CONTACT.getValue().equals(purchasePaymentApplyItem.getSourceType())) {
                //订单、合同按含税金额校验
                BigDecimal shouldTaxAmount = purchasePaymentApplyItem.getShouldTaxAmount();
                shouldTaxAmount = shouldTaxAmount == null ? BigDecimal.ZERO : shouldTaxAmount;
                BigDecimal ret = shouldTaxAmount.subtract(sourcePaymentAmount).subtract(sourcePaidAmount);
                if (BigDecimal.ZERO.compareTo(ret) > 0) {
                    throw new ELSBootException("第" + purchasePaymentApplyItem.getItemNumber() + "行付款申请含税金额不得大于来源单可结算金额");
                }
            }
        }
        purchasePaymentApplyHeadMapper.updateById(purchasePaymentApplyHead);
    }

    /**
     * 获取对账单结算金额
     * @param purchasePaymentApplyItems
     * @return
     */
    private Map<String, BigDecimal> getReconciliationMap(List<PurchasePaymentApplyItem> purchasePaymentApplyItems) {
        // Collects source ids of reconciliation and performance-reconciliation items; by operator
        // precedence an item is skipped when it is neither type or has a blank source id.
        Map<String, BigDecimal> reconciliationMap = new HashMap<>();
        Set<String> reconciliationSet = new HashSet<>();
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
            if (!PaymentApplySourceTypeEnum.RECONCILIATION.getValue().equals(purchasePaymentApplyItem.getSourceType())
                    && !PaymentApplySourceTypeEnum.PERFORMANCE_RECONCILIATION.getValue().equals(purchasePaymentApplyItem.getSourceType())
                    || StrUtil.isBlank(purchasePaymentApplyItem.getSourceId())) {
                continue;
            }
            reconciliationSet.add(purchasePaymentApplyItem.getSourceId());
        }
        // Both tables are queried with the same ids; if an id were found in both, the performance
        // settlement amount would replace the stock one.
        if (!CollectionUtils.isEmpty(reconciliationSet)) {
            LambdaQueryWrapper<PurchaseReconciliation> reconciliationWrapper = new LambdaQueryWrapper<>();
            reconciliationWrapper.in(PurchaseReconciliation::getId, reconciliationSet);
            List<PurchaseReconciliation> reconciliationList = purchaseReconciliationService.list(reconciliationWrapper);
            if (!CollectionUtils.isEmpty(reconciliationList)) {
                for (PurchaseReconciliation reconciliation : reconciliationList) {
                    reconciliationMap.put(reconciliation.getId(), reconciliation.getSettlementAmount());
                }
            }
            LambdaQueryWrapper<PurchasePerformanceReconciliation> performanceReconciliationWrapper = new LambdaQueryWrapper<>();
            performanceReconciliationWrapper.in(PurchasePerformanceReconciliation::getId, reconciliationSet);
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
     * 累加来源单申请金额并记录占用明细
     */
    private void saveStatisticsSourceCase(List<PurchasePaymentApplyItem> purchasePaymentApplyItems, List<ElsPurchaseStatisticsSourceCase> list, Map<String, ElsPurchaseStatisticsSourceCase> map) {
        // Items without an apply amount or a source id are skipped; for the rest a statistics row
        // is fetched from the map or created with a new id.
        List<ElsPurchaseStatisticsSourceCaseRecord> recordList = new ArrayList<>();
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
            if (purchasePaymentApplyItem.getApplyAmount() == null || StrUtil.isBlank(purchasePaymentApplyItem.getSourceId())) {
                continue;
            }
            ElsPurchaseStatisticsSourceCase statisticsSourceCase = map.get(purchasePaymentApplyItem.getSourceId());
            if (statisticsSourceCase == null) {
                statisticsSourceCase = new ElsPurchaseStatisticsSourceCase();
                statisticsSourceCase.setId(IdWorker.getIdStr());
                statisticsSourceCase.setSourceId(purchasePaymentApplyItem.getSourceId());
            }
            // The apply amount is added to the requested total: a source with 200 requested and an
            // item of 300 ends at 500, and the source closing amount is replaced by the item's.
            BigDecimal sourcePaymentAmount = statisticsSourceCase.getSourcePaymentAmount() == null ? BigDecimal.ZERO : statisticsSourceCase.getSourcePaymentAmount();
            sourcePaymentAmount = sourcePaymentAmount.add(purchasePaymentApplyItem.getApplyAmount());
            statisticsSourceCase.setSourcePaymentAmount(sourcePaymentAmount);
            statisticsSourceCase.setSourceClosingAmount(purchasePaymentApplyItem.getClosingAmount());
            // A record of each booking is kept with its amount, source and statistics row id;
            // cancelReleaseAmount later finds it by those values to take the amount back.
            ElsPurchaseStatisticsSourceCaseRecord record = new ElsPurchaseStatisticsSourceCaseRecord();
            record.setHeadId(statisticsSourceCase.getId());
            record.setAmount(purchasePaymentApplyItem.getApplyAmount());
            record.setSourceId(purchasePaymentApplyItem.getSourceId());
            recordList.add(record);
            list.add(statisticsSourceCase);
        }
        if (!CollectionUtils.isEmpty(list)) {
            // saveOrUpdateBatch inserts the newly created statistics rows and updates the existing
            // ones in one call.
            elsPurchaseStatisticsSourceCaseService.saveOrUpdateBatch(list);
        }
        if (!CollectionUtils.isEmpty(recordList)) {
            elsPurchaseStatisticsSourceCaseRecordService.saveBatch(recordList);
        }
    }

    /**
     * 返回申请金额超过结算金额的行号
     */
    private String checkOverAmount(List<PurchasePaymentApplyItem> purchasePaymentApplyItems, Map<String, ElsPurchaseStatisticsSourceCase> map) {
        // Rows with a null amount or a blank item number are left out, so an empty string means no
        // row failed this check.
        StringJoiner tips = new StringJoiner(",");
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
            BigDecimal closingAmount = purchasePaymentApplyItem.getClosingAmount();
            BigDecimal applyAmount = purchasePaymentApplyItem.getApplyAmount();
            if (closingAmount != null && applyAmount != null && closingAmount.compareTo(applyAmount) < 0
                    && !StrUtil.isBlank(purchasePaymentApplyItem.getItemNumber())) {
                tips.add(purchasePaymentApplyItem.getItemNumber());
            }
        }
        return tips.toString();
    }

    /**
     * 汇总明细金额到头表
     */
    private void calculatePaymentApplyHead(PurchasePaymentApplyHead purchasePaymentApplyHead, List<PurchasePaymentApplyItem> purchasePaymentApplyItems) {
        // Sums apply, pre-written-off, closing and paid amounts over the items with nulls skipped,
        // replacing the head totals set when the document was saved.
        BigDecimal applyAmount = BigDecimal.ZERO;
        BigDecimal preWrittenOffAmount = BigDecimal.ZERO;
        BigDecimal closingAmount = BigDecimal.ZERO;
        BigDecimal payAmount = BigDecimal.ZERO;
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
            if (purchasePaymentApplyItem.getApplyAmount() != null) {
                applyAmount = applyAmount.add(purchasePaymentApplyItem.getApplyAmount());
            }
            if (purchasePaymentApplyItem.getPreWrittenOffAmount() != null) {
                preWrittenOffAmount = preWrittenOffAmount.add(purchasePaymentApplyItem.getPreWrittenOffAmount());
            }
            if (purchasePaymentApplyItem.getClosingAmount() != null) {
                closingAmount = closingAmount.add(purchasePaymentApplyItem.getClosingAmount());
            }
            if (purchasePaymentApplyItem.getPayAmount() != null) {
                payAmount = payAmount.add(purchasePaymentApplyItem.getPayAmount());
            }
        }
        purchasePaymentApplyHead.setPaymentAmount(applyAmount);
        purchasePaymentApplyHead.setPrePayWriteOffAmount(preWrittenOffAmount);
        purchasePaymentApplyHead.setClosingAmount(closingAmount);
        purchasePaymentApplyHead.setPayAmount(payAmount);
    }

    /**
     * The parameter is the request VO; only its id is used to find the purchase attachments of
     * this head.
     */
    private void insertSaleAttachment(PurchasePaymentApplyHeadVO id, SalePaymentApplyHead saleHead) {
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id.getId());
        if (CollectionUtils.isEmpty(purchaseAttachmentList)) {
            return;
        }
        List<SaleAttachmentDTO> saleAttachments = new ArrayList<>();
        // Each attachment is copied with no id, so the sale side gets new rows owned by the
        // supplier account, linked to the sale head and pointing back at the purchase attachment.
        for (PurchaseAttachmentDTO purchaseAttachment : purchaseAttachmentList) {
            purchaseAttachment.setSendStatus("1");
            SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
            BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
            saleAttachment.setId(null);
            saleAttachment.setElsAccount(saleHead.getElsAccount());
            saleAttachment.setHeadId(saleHead.getId());
            saleAttachment.setRelationId(purchaseAttachment.getId());
            saleAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
            saleAttachments.add(saleAttachment);
        }
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachments);
    }

    /**
     * Each sale copy gets its id before insert so the purchase row can record it as relation id;
     * rows are inserted one by one.
     */
    private void insertSalePaymentApplyOther(PurchasePaymentApplyHead byId, List<PurchasePaymentApplyOther> purchasePaymentApplyOtherList, SalePaymentApplyHead saleHead) {
        List<SalePaymentApplyOther> salePaymentApplyOthers = new ArrayList<>();
        for (PurchasePaymentApplyOther purchasePaymentApplyOther : purchasePaymentApplyOtherList) {
            SalePaymentApplyOther saleItem = new SalePaymentApplyOther();
            BeanUtils.copyProperties(purchasePaymentApplyOther, saleItem);
            saleItem.setId(IdWorker.getIdStr());
            purchasePaymentApplyOther.setRelationId(saleItem.getId());
            saleItem.setHeadId(saleHead.getId());
            saleItem.setRelationId(purchasePaymentApplyOther.getId());
            saleItem.setElsAccount(byId.getToElsAccount());
            SysUtil.setSysParam(saleItem, saleHead);
            salePaymentApplyOthers.add(saleItem);
        }
        if (CollectionUtil.isNotEmpty(salePaymentApplyOthers)) {
            salePaymentApplyOthers.forEach(item -> salePaymentApplyOtherMapper.insert(item));
        }
    }

    /**
     * Charge rows are copied the same way, owned by the supplier account with the supplier also as
     * business account.
     */
    private void insertSalePaymentCharge(PurchasePaymentApplyHead byId, List<PurchasePaymentCharge> purchasePaymentChargeList, SalePaymentApplyHead saleHead) {
        List<SalePaymentCharge> salePaymentChargeList = new ArrayList<>();
        for (PurchasePaymentCharge purchasePaymentCharge : purchasePaymentChargeList) {
            SalePaymentCharge salePaymentCharge = new SalePaymentCharge();
            BeanUtils.copyProperties(purchasePaymentCharge, salePaymentCharge);
            salePaymentCharge.setId(IdWorker.getIdStr());
            purchasePaymentCharge.setRelationId(salePaymentCharge.getId());
            salePaymentCharge.setHeadId(saleHead.getId());
            salePaymentCharge.setRelationId(salePaymentCharge.getId());
            salePaymentCharge.setElsAccount(byId.getToElsAccount());
            salePaymentCharge.setBusAccount(byId.getToElsAccount());
            SysUtil.setSysParam(salePaymentCharge, saleHead);
            salePaymentChargeList.add(salePaymentCharge);
        }
        if (CollectionUtil.isNotEmpty(salePaymentChargeList)) {
            salePaymentChargeList.forEach(item -> salePaymentChargeMapper.insert(item));
        }
    }

    /**
     * Write-off rows are copied to the sale side with a new id each and owned by the supplier
     * account.
     */
    private void insertSalePaymentApplyWriteOff(PurchasePaymentApplyHead byId, List<PurchasePaymentApplyWriteOff> purchasePaymentApplyWriteOffList, SalePaymentApplyHead saleHead) {
        List<SalePaymentApplyWriteOff> salePaymentApplyWriteOffList = new ArrayList<>();
        for (PurchasePaymentApplyWriteOff purchasePaymentApplyWriteOff : purchasePaymentApplyWriteOffList) {
            SalePaymentApplyWriteOff salePaymentApplyWriteOff = new SalePaymentApplyWriteOff();
            BeanUtils.copyProperties(purchasePaymentApplyWriteOff, salePaymentApplyWriteOff);
            salePaymentApplyWriteOff.setId(IdWorker.getIdStr());
            purchasePaymentApplyWriteOff.setRelationId(salePaymentApplyWriteOff.getId());
            salePaymentApplyWriteOff.setHeadId(saleHead.getId());
            salePaymentApplyWriteOff.setRelationId(salePaymentApplyWriteOff.getId());
            salePaymentApplyWriteOff.setElsAccount(byId.getToElsAccount());
            salePaymentApplyWriteOff.setBusAccount(byId.getToElsAccount());
            SysUtil.setSysParam(salePaymentApplyWriteOff, saleHead);
            salePaymentApplyWriteOffList.add(salePaymentApplyWriteOff);
        }
        if (CollectionUtil.isNotEmpty(salePaymentApplyWriteOffList)) {
            salePaymentApplyWriteOffList.forEach(item -> salePaymentApplyWriteOffMapper.insert(item));
        }
    }

    /**
     * Sale items are owned by the supplier with the purchaser as business account, and the list is
     * returned for the document lookup in synchr.
     */
    private List<SalePaymentApplyItem> insertSalePaymentApplyItem(PurchasePaymentApplyHead byId, List<PurchasePaymentApplyItem> purchasePaymentApplyItems, SalePaymentApplyHead saleHead) {
        List<SalePaymentApplyItem> saleItemList = new ArrayList<>();
        for (PurchasePaymentApplyItem purchaseOrderItem : purchasePaymentApplyItems) {
            SalePaymentApplyItem saleItem = new SalePaymentApplyItem();
            BeanUtils.copyProperties(purchaseOrderItem, saleItem);
            saleItem.setId(IdWorker.getIdStr());
            purchaseOrderItem.setRelationId(saleItem.getId());
            saleItem.setHeadId(saleHead.getId());
            saleItem.setRelationId(purchaseOrderItem.getId());
            saleItem.setElsAccount(byId.getToElsAccount());
            saleItem.setBusAccount(byId.getElsAccount());
            SysUtil.setSysParam(saleItem, saleHead);
            saleItemList.add(saleItem);
        }
        if (CollectionUtil.isNotEmpty(saleItemList)) {
            saleItemList.forEach(item -> salePaymentApplyItemMapper.insert(item));
        }
        return saleItemList;
    }

    private void sendMessage(PurchasePaymentApplyHead byId, SalePaymentApplyHead saleHead) {
        // Sends a publish message for this application from the purchaser account to the single
        // supplier account.
        super.sendMessage(byId.getElsAccount(), "paymentApply", "publish", byId.getId(), "paymentApplyHeadBusDataServiceImpl", Arrays.asList(byId.getToElsAccount()));
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancel(PurchasePaymentApplyHeadVO paymentApplyHeadVO) {
        // A missing head and a status that changed since the request was read both stop the cancel
        // before anything is released.
        PurchasePaymentApplyHead paymentApplyHead = getById(paymentApplyHeadVO.getId());
        if (paymentApplyHead == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_mxuAPtF_d6b9bdfb","查不到当前单据"));
        }
        if (!paymentApplyHead.getPaymentApplyStatus().equals(paymentApplyHeadVO.getPaymentApplyStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFzEhbHrWVXVSsK_2a0afd21","当前单据状态发生更改,请刷新后重试"));
        }
        // Releases run before the status change: plan items as deleted, reconciliation flags reset
        // to "0", booked amounts and write-off states taken back.
        doUpdatePaymentPlanItem("1", paymentApplyHead.getId(), purchasePaymentApplyItemMapper.selectByMainId(paymentApplyHead.getId()));
        doUpdateReconciliationPaymentApply(paymentApplyHead, "0");
        doUpdateReconciliationPaymentPlan(paymentApplyHead, "0");
        cancelReleaseAmount(paymentApplyHeadVO.getId());
        releaseWriteOffStatus(paymentApplyHeadVO.getId());
        // Updating with an empty entity writes only the status column set here.
        lambdaUpdate()
                .eq(PurchasePaymentApplyHead::getId, paymentApplyHeadVO.getId())
                .set(PurchasePaymentApplyHead::getPaymentApplyStatus, PaymentApplyStatusEnum.CANCELLATION.getValue())
                .update(new PurchasePaymentApplyHead());
        // For a sent document the request status is set to cancelled so synchr's status comparison
        // matches the row just updated.
        if ("1".equals(paymentApplyHead.getSendStatus())) {
            paymentApplyHeadVO.setPaymentApplyStatus(PaymentApplyStatusEnum.CANCELLATION.getValue());
            synchr(paymentApplyHeadVO);
        }
    }

    /**
     * 释放来源单申请金额
     * @param id
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancelReleaseAmount(String id) {
        // A blank id or an application without items releases nothing.
        if (StrUtil.isBlank(id)) {
            return;
        }
        List<PurchasePaymentApplyItem> purchasePaymentApplyItems = purchasePaymentApplyItemService.selectByMainId(id);
        if (CollectionUtils.isEmpty(purchasePaymentApplyItems)) {
            return;
        }
        Map<String, ElsPurchaseStatisticsSourceCase> map = getStatisticsSourceMap(purchasePaymentApplyItems);
        List<ElsPurchaseStatisticsSourceCase> statisticsSourceCaseList = new ArrayList<>();
        // For each item with a statistics row, the unused booking records for that source and row
        // are loaded; items without one are skipped.
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
            BigDecimal applyAmount = purchasePaymentApplyItem.getApplyAmount() == null ? BigDecimal.ZERO : purchasePaymentApplyItem.getApplyAmount();
            String sourceId = purchasePaymentApplyItem.getSourceId();
            ElsPurchaseStatisticsSourceCase sourceCase = map.get(sourceId);
            if (sourceCase == null) {
                continue;
            }
            QueryWrapper<ElsPurchaseStatisticsSourceCaseRecord> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("used", 0);
            queryWrapper.eq("source_id", sourceId);
            queryWrapper.eq("head_id", sourceCase.getId());
            List<ElsPurchaseStatisticsSourceCaseRecord> recordList = elsPurchaseStatisticsSourceCaseRecordService.list(queryWrapper);
            if (CollectionUtils.isEmpty(recordList)) {
                continue;
            }
            Set<BigDecimal> recordAmount = recordList.stream().filter(record -> record.getAmount() != null)
                    .map(ElsPurchaseStatisticsSourceCaseRecord::getAmount).collect(Collectors.toSet());
            // An amount is only released when an unused record of exactly the same amount exists;
            // BigDecimal equality also compares scale, so 100 and 100.00 do not match.
            if (CollectionUtils.isEmpty(recordAmount) || !recordAmount.contains(applyAmount)) {
                continue;
            }
            ElsPurchaseStatisticsSourceCaseRecord target = new ElsPurchaseStatisticsSourceCaseRecord();
            // If several records match, the last one in the list is the one marked used.
            for (ElsPurchaseStatisticsSourceCaseRecord record : recordList) {
                if (applyAmount.equals(record.getAmount())) {
                    target = record;
                }
            }
            target.setUsed("1");
            elsPurchaseStatisticsSourceCaseRecordService.updateById(target);
            // Example: a source with 800 requested and an item of 300 drops to 500; items sharing
            // a source reduce the same object one after another.
            BigDecimal sourcePaymentAmount = sourceCase.getSourcePaymentAmount() == null ? BigDecimal.ZERO : sourceCase.getSourcePaymentAmount();
            sourcePaymentAmount = sourcePaymentAmount.subtract(applyAmount);
            sourceCase.setSourcePaymentAmount(sourcePaymentAmount);
            statisticsSourceCaseList.add(sourceCase);
        }
        if (!CollectionUtils.isEmpty(statisticsSourceCaseList)) {
            elsPurchaseStatisticsSourceCaseService.updateBatchById(statisticsSourceCaseList);
        }
    }

    /**
     * 更新对账单付款申请号
     * @param purchasePaymentApplyHead
     * @param paymentApply
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void doUpdateReconciliationPaymentApply(PurchasePaymentApplyHead purchasePaymentApplyHead, String paymentApply) {
        //查询明细信息
        List<PurchasePaymentApplyItem> applyItemList = purchasePaymentApplyItemMapper.selectByMainId(purchasePaymentApplyHead.getId());
        //不存在申请行则不处理
        if (CollUtil.isEmpty(applyItemList)) {
            return;
        }
        //过滤出对账单及绩效对账单申请行
        List<PurchasePaymentApplyItem> reconciliationApplyItemList = applyItemList.stream().filter(x -> PaymentApplySourceTypeEnum.RECONCILIATION.getValue().equals(x.getSourceType()) || PaymentApplySourceTypeEnum.PERFORMANCE_RECONCILIATION.getValue().equals(x.getSourceType())).collect(Collectors.toList());
        if (CollUtil.isEmpty(reconciliationApplyItemList)) {
            return;
        }
        List<String> sourceIdList = new ArrayList<>();
        // With "1" only fully claimed sources are flagged: closing 1000 with apply 1000 is
        // flagged, apply 600 is not.
        if ("1".equals(paymentApply)) {//申请金额达到结算金额的对账单更新为已申请
            sourceIdList = reconciliationApplyItemList.stream().filter(x -> null != x.getApplyAmount() && null != x.getClosingAmount() && x.getApplyAmount().compareTo(x.getClosingAmount()) >= 0 && StrUtil.isNotBlank(x.getSourceId())).map(PurchasePaymentApplyItem::getSourceId).collect(Collectors.toList());
        }
        // With "0" every reconciliation source of this application is reset; any other value
        // leaves the list empty and returns.
        if ("0".equals(paymentApply)) {//更新为未申请
            sourceIdList = reconciliationApplyItemList.stream().filter(x -> StrUtil.isNotBlank(x.getSourceId())).map(PurchasePaymentApplyItem::getSourceId).collect(Collectors.toList());
        }
        if (CollUtil.isEmpty(sourceIdList)) {
            return;
        }

        // Sources are looked up by id in both tables within the current tenant account.
        List<PurchaseReconciliation> stockReconciliationList = purchaseReconciliationService.list(
                new QueryWrapper<PurchaseReconciliation>()
                        .eq("els_account", TenantContext.getTenant())
                        .in("id", sourceIdList));

        if (CollUtil.isNotEmpty(stockReconciliationList)) {
            if ("1".equals(paymentApply)) {
                List<String> list = stockReconciliationList.stream()
                        .filter(x -> "1".equals(x.getPaymentApply()))
                        .map(PurchaseReconciliation::getReconciliationNumber).distinct().collect(Collectors.toList());
                // When flagging, a reconciliation already flagged "1" by another application fails
                // the assertion, naming the reconciliation numbers.
                Assert.isTrue(CollUtil.isEmpty(list) || list.size() == 0, I18nUtil.translate("i18n_alert_BVUVcIdjIet0IcIBVUVxiTVBUV_59fe8eb0","付款申请行对应的对账单【${0}】,已创建付款申请，不允许重复申请",new String[]{list.stream().collect(Collectors.joining(","))}));
            }
            List<String> idList = stockReconciliationList.stream().map(PurchaseReconciliation::getId).distinct().collect(Collectors.toList());
            //更新是否付款申请
            purchaseReconciliationService.lambdaUpdate().in(PurchaseReconciliation::getId, idList).set(PurchaseReconciliation::getPaymentApply, paymentApply).update();
        }


        List<PurchasePerformanceReconciliation> promiseReconciliationList = purchasePerformanceReconciliationService.list(
                new QueryWrapper<PurchasePerformanceReconciliation>()
                        .eq("els_account", TenantContext.getTenant())
                        .in("id", sourceIdList));

        if (CollUtil.isNotEmpty(promiseReconciliationList)) {
            //校验该采购绩效对账单是否已经在其他采购的付款申请中申请
            if ("1".equals(paymentApply)) {
                List<String> list = promiseReconciliationList.stream().filter(x -> "1".equals(x.getPaymentApply())).map(PurchasePerformanceReconciliation::getReconciliationNumber).distinct().collect(Collectors.toList());
                Assert.isTrue(CollUtil.isEmpty(list) || list.size() == 0, I18nUtil.translate("i18n_alert_BVUVcIdjIet0IcIBVUVxiTVBUV_59fe8eb0","付款申请行对应的对账单【${0}】,已创建付款申请，不允许重复申请",new String[]{list.stream().collect(Collectors.joining(","))}));
            }
            List<String> idList = promiseReconciliationList.stream().map(PurchasePerformanceReconciliation::getId).distinct().collect(Collectors.toList());
            purchasePerformanceReconciliationService.lambdaUpdate().in(PurchasePerformanceReconciliation::getId, idList).set(PurchasePerformanceReconciliation::getPaymentApply, paymentApply).update();
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Only the five tables are cleared for each id; none of the plan, amount or write-off
        // steps that delMain runs are performed here.
        for(String id : idList){
            purchasePaymentApplyItemMapper.deleteByMainId(id);
            purchasePaymentApplyOtherMapper.deleteByMainId(id);
            purchasePaymentApplyWriteOffMapper.deleteByMainId(id);
            purchasePaymentChargeMapper.deleteByMainId(id);
            purchasePaymentApplyHeadMapper.deleteById(id);
        }
    }

    @Override
    public Result<?> getBusinessDocuments(PurchasePaymentApplyHead head, Integer pageNo, Integer pageSize) {
        // The tenant account is forced onto the query head, and the source type picks which
        // documents are listed; an unknown type returns null.
        String elsAccount = TenantContext.getTenant();
        head.setElsAccount(elsAccount);
        if (PaymentApplySourceTypeEnum.CONTACT.getValue().equals(head.getSourceType())) {
            IPage<PurchaseContractHeadDTO> contractPage = getContact(pageNo, pageSize, head);
            return Result.ok(contractPage);
            //调用采购合同
        }
        if (PaymentApplySourceTypeEnum.ORDER.getValue().equals(head.getSourceType())) {
            IPage<PurchaseOrderHeadDTO> orderPage = getOrder(pageNo, pageSize, head);
            return Result.ok(orderPage);
            //调用采购订单
        }
        if (PaymentApplySourceTypeEnum.RECONCILIATION.getValue().equals(head.getSourceType())) {
            return getReconciliation(pageNo, pageSize, head);
            //调用对账单
        }
        if (PaymentApplySourceTypeEnum.PERFORMANCE_RECONCILIATION.getValue().equals(head.getSourceType())) {
            return getPerformanceReconciliation(pageNo, pageSize, head);
            //调用绩效对账单
        }
        if (PaymentApplySourceTypeEnum.PAYMENTPLAN.getValue().equals(head.getSourceType())) {
            return getPurchasePaymentPlanItem(pageNo, pageSize, head);
            //调用付款计划
        }
        return null;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void paymentConfirmation(String id) {
        // Only outstanding or partly paid applications can be confirmed; the head is set to paid
        // with the current time before any other step.
        PurchasePaymentApplyHead purchasePaymentApplyHead = purchasePaymentApplyHeadMapper.selectById(id);
        if (purchasePaymentApplyHead == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_mxuAPtF_d6b9bdfb","查不到当前单据"));
        }
        String paymentApplyStatus = purchasePaymentApplyHead.getPaymentApplyStatus();
        if (!PaymentApplyStatusEnum.OUTSTANDING.getValue().equals(paymentApplyStatus) && !PaymentApplyStatusEnum.PARTIAL_PAYMENT.getValue().equals(paymentApplyStatus)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqRLRB_abeb34a6","当前状态不可确认支付"));
        }
        purchasePaymentApplyHead.setPaymentApplyStatus(PaymentApplyStatusEnum.HAS_BEEN_PAID.getValue());
        purchasePaymentApplyHead.setPaymentActualDate(new Date());
        purchasePaymentApplyHeadMapper.updateById(purchasePaymentApplyHead);
        List<PurchasePaymentApplyItem> purchasePaymentApplyItems = purchasePaymentApplyItemMapper.selectByMainId(id);
        // Without items the method ends here, so no write-off, sync, plan update or interface push
        // happens.
        if (CollectionUtils.isEmpty(purchasePaymentApplyItems)) {
            return;
        }
        //处理预付款
        handlePrepayments(purchasePaymentApplyItems, purchasePaymentApplyHead);
        //非预付款处理核销
        if (!PaymentApplyEnum.PREPAYMENTS.getValue().equals(purchasePaymentApplyHead.getPaymentApplyType())) {
            // For non-prepayment applications only write-off rows in writing-off state and stamped
            // with this application number are finished.
            List<PurchasePaymentApplyWriteOff> writeOffList = purchasePaymentApplyWriteOffMapper.selectByMainId(id);
            writeOffList = writeOffList.stream().filter(writeOff -> {
                return WriteOffStatusEnum.WRITE_OFFING.getValue().equals(writeOff.getWriteOffStatus()) && purchasePaymentApplyHead.getPaymentApplyNumber().equals(writeOff.getWriteOffPaymentNumber());
            }).collect(Collectors.toList());
            // Amounts are booked, records created, then reconciliations and rows are moved to
            // written off.
            handleWriteOff(writeOffList);
            createPurchaseWriteOffRecord(writeOffList, purchasePaymentApplyHead);
            //更新核销状态为已核销
            Set<String> reconciliationNumberSet = getReconciliationNumberSet(writeOffList, WriteOffStatusEnum.WRITE_OFFING.getValue());
            updateWriteOffStatus(reconciliationNumberSet,WriteOffStatusEnum.WRITE_OFFED.getValue(),purchasePaymentApplyHead.getPaymentApplyNumber());
            for (PurchasePaymentApplyWriteOff writeOff : writeOffList) {
                if(!StrUtil.isBlank(writeOff.getReconciliationNumber()) && reconciliationNumberSet.contains(writeOff.getReconciliationNumber())){
                    writeOff.setWriteOffStatus(WriteOffStatusEnum.WRITE_OFFED.getValue());
                    purchasePaymentApplyWriteOffMapper.updateById(writeOff);
                }
            }

        } else {
            // A prepayment instead opens a statistics write-off row per item so later applications
            // can write off against it, and adds a flow record.
            initWriteOff(purchasePaymentApplyItems);
            //预付款生成对账单流水记录
            createWaterRecord(id);
        }
        // A sent document is pushed again from a copy of the head, whose status is now paid.
        if ("1".equals(purchasePaymentApplyHead.getSendStatus())) {
            PurchasePaymentApplyHeadVO vo = new PurchasePaymentApplyHeadVO();
            BeanUtils.copyProperties(purchasePaymentApplyHead, vo);
            synchr(vo);
        }
        //确认支付时更新明细
        doUpdatePaymentPlanItem("0",purchasePaymentApplyHead.getId(),purchasePaymentApplyItemMapper.selectByMainId(purchasePaymentApplyHead.getId()));
        // After the plan update the confirmed head is passed to the configured push interface of
        // the tenant.
        InterfaceUtil.callInterface(TenantContext.getTenant(),"pushConfirmPaymentApply",purchasePaymentApplyHead);
    }


    private void createWaterRecord(String id) {
        PurchaseDeliveryWaterDTO purchaseDeliveryWater = new PurchaseDeliveryWaterDTO();
        // The head is read again so the pay amount set by handlePrepayments is included in the
        // flow record.
        PurchasePaymentApplyHead newPurchasePaymentApplyHead = purchasePaymentApplyHeadMapper.selectById(id);
        BeanUtils.copyProperties(newPurchasePaymentApplyHead, purchaseDeliveryWater);
        if (!ObjectUtils.isEmpty(purchaseDeliveryWater)) {
            purchaseDeliveryWater.setDocumentNumber(newPurchasePaymentApplyHead.getPaymentApplyNumber());
            purchaseDeliveryWater.setTotalAmount(newPurchasePaymentApplyHead.getPayAmount());
            purchaseDeliveryWater.setCompany(newPurchasePaymentApplyHead.getCompany());
            purchaseDeliveryWater.setToElsAccount(newPurchasePaymentApplyHead.getToElsAccount());
            // The flow record is stored with fixed category, status and type values, the
            // application number as document number and the paid amount as total.
            purchaseDeliveryWater.setDocumentCategory("3");
            purchaseDeliveryWater.setDocumentStatus("已付清");
            purchaseDeliveryWater.setDocumentType("2");
            purchaseDeliveryWaterService.insert(purchaseDeliveryWater);
        }
    }

    /**
     * 记录核销加载
     *
     * @param writeOffList
     * @param purchasePaymentApplyHead
     */
    private void createPurchaseWriteOffRecord(List<PurchasePaymentApplyWriteOff> writeOffList, PurchasePaymentApplyHead purchasePaymentApplyHead) {
        // Builds one record per write-off row; an empty list writes nothing.
        if (CollectionUtils.isEmpty(writeOffList)) {
            return;
        }
        // Referenced heads are loaded by their ids; a record keeps the row's head id unless the
        // referenced head exists, in which case that head's id is used.
        Set<String> preHeadIds = writeOffList.stream().filter(writeOff -> {
            return !StrUtil.isBlank(writeOff.getPreHeadId());
        }).map(PurchasePaymentApplyWriteOff::getPreHeadId).collect(Collectors.toSet());
        Map<String, PurchasePaymentApplyHead> preHeadMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(preHeadIds)) {
            List<PurchasePaymentApplyHead> purchasePaymentApplyHeadList = listByIds(preHeadIds);
            if (!CollectionUtils.isEmpty(purchasePaymentApplyHeadList)) {
                for (PurchasePaymentApplyHead prePaymentApplyHead : purchasePaymentApplyHeadList) {
                    preHeadMap.put(prePaymentApplyHead.getId(), prePaymentApplyHead);
                }
            }
        }
        // Period dates are collected from both reconciliation tables keyed by number; a
        // performance reconciliation with the same number replaces the stock one.
        Map<String, ReconciliationVO> map = new HashMap<>();
        listPurchaseReconciliation(writeOffList, map);
        listPurchasePerformanceReconciliation(writeOffList, map);

        List<PurchaseWriteOffRecord> recordList = new ArrayList<>();
        for (PurchasePaymentApplyWriteOff writeOff : writeOffList) {
            PurchaseWriteOffRecord record = new PurchaseWriteOffRecord();
            if (!StrUtil.isBlank(writeOff.getReconciliationNumber())) {
                record.setReconciliationNumber(writeOff.getReconciliationNumber());
                ReconciliationVO vo = map.get(writeOff.getReconciliationNumber());
                if (vo != null) {
                    record.setBeginDate(vo.getBeginDate());
                    record.setEndDate(vo.getEndDate());
                }
            }
            record.setPaymentApplyNumber(purchasePaymentApplyHead.getPaymentApplyNumber());
            record.setHeadId(writeOff.getHeadId());
            String preHeadId = writeOff.getPreHeadId();
            if (!StrUtil.isBlank(preHeadId) && preHeadMap.get(preHeadId) != null) {
                PurchasePaymentApplyHead paymentApplyHead = preHeadMap.get(preHeadId);
                record.setHeadId(paymentApplyHead.getId());
            }
            record.setElsAccount(writeOff.getElsAccount());
            record.setToElsAccount(writeOff.getToElsAccount());
            record.setThisWriteOffAmount(writeOff.getThisWriteOffAmount());
            // Every record in one call carries the same write-off time and this application's
            // number.
            record.setWriteOffTime(new Date());
            recordList.add(record);
        }
        purchaseWriteOffRecordService.saveBatch(recordList);
    }

    /**
     * 获取采购对账单信息
     *
     * @param writeOffList
     * @param map
     */
    private void listPurchaseReconciliation(List<PurchasePaymentApplyWriteOff> writeOffList, Map<String, ReconciliationVO> map) {
        // Fills the shared map with stock reconciliations found by the write-off rows' numbers.
        Set<String> reconciliationSourceNumberSet = writeOffList.stream().filter(writeOff -> {
            return !StrUtil.isBlank(writeOff.getReconciliationNumber());
        }).map(PurchasePaymentApplyWriteOff::getReconciliationNumber).collect(Collectors.toSet());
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
     * Looks up non-deleted stock reconciliations by number; used for both the status updates and
     * the record dates.
     */
    private List<PurchaseReconciliation> getPurchaseReconciliations(Set<String> reconciliationSourceNumberSet) {
        QueryWrapper<PurchaseReconciliation> wrapper = new QueryWrapper<>();
        wrapper.in("reconciliation_number", reconciliationSourceNumberSet);
        wrapper.eq("is_deleted", "0");
        return purchaseReconciliationService.list(wrapper);
    }

    /**
     * Same as the stock lookup, but against performance reconciliations, adding to the same map.
     */
    private void listPurchasePerformanceReconciliation(List<PurchasePaymentApplyWriteOff> writeOffList, Map<String, ReconciliationVO> map) {
        Set<String> performanceReconciliationSourceNumberSet = writeOffList.stream().filter(writeOff -> {
            return !StrUtil.isBlank(writeOff.getReconciliationNumber());
        }).map(PurchasePaymentApplyWriteOff::getReconciliationNumber).collect(Collectors.toSet());
        if (CollectionUtils.isEmpty(performanceReconciliationSourceNumberSet)) {
            return;
        }
        List<PurchasePerformanceReconciliation> list = getPurchasePerformanceReconciliations(performanceReconciliationSourceNumberSet);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        for (PurchasePerformanceReconciliation purchasePerformanceReconciliation : list) {
            ReconciliationVO vo = new ReconciliationVO();
            BeanUtils.copyProperties(purchasePerformanceReconciliation, vo);
            map.put(purchasePerformanceReconciliation.getReconciliationNumber(), vo);
        }
    }

    /**
     * Looks up non-deleted performance reconciliations by number.
     */
    private List<PurchasePerformanceReconciliation> getPurchasePerformanceReconciliations(Set<String> performanceReconciliationSourceNumberSet) {
        QueryWrapper<PurchasePerformanceReconciliation> wrapper = new QueryWrapper<>();
        wrapper.in("reconciliation_number", performanceReconciliationSourceNumberSet);
        wrapper.eq("is_deleted", "0");
        return purchasePerformanceReconciliationService.list(wrapper);
    }


    /**
     * 初始化核销信息
     *
     * @param purchasePaymentApplyItems
     */
    private void initWriteOff(List<PurchasePaymentApplyItem> purchasePaymentApplyItems) {
        // Each item becomes a write-off source keyed by its own id: an apply amount of 500 starts
        // with 500 paid, 500 un-written-off and 0 written off.
        List<ElsPurchaseStatisticsWriteOff> writeOffList = new ArrayList<>();
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
            ElsPurchaseStatisticsWriteOff writeOff = new ElsPurchaseStatisticsWriteOff();
            writeOff.setSourceId(purchasePaymentApplyItem.getId());
            BigDecimal applyAmount = purchasePaymentApplyItem.getApplyAmount() == null ? BigDecimal.ZERO : purchasePaymentApplyItem.getApplyAmount();
            writeOff.setSourceUnWrittenOffAmount(applyAmount);
            writeOff.setSourcePayAmount(applyAmount);
            writeOff.setSourceWrittenOffAmount(BigDecimal.ZERO);
            writeOffList.add(writeOff);
        }
        if(!CollectionUtils.isEmpty(writeOffList)){
            elsPurchaseStatisticsWriteOffService.saveBatch(writeOffList);
        }
    }

    /**
     * 处理核销来源
     *
     * @param writeOffList
     */
    private void handleWriteOff(List<PurchasePaymentApplyWriteOff> writeOffList) {
        // Totals the write-off amounts per business document: two rows of 30 and 20 for the same
        // document give 50.
        if (CollectionUtils.isEmpty(writeOffList)) {
            return;
        }
        // 收集每个申请单关联的核销金额
        Map<String, BigDecimal> map = new HashMap<>();
        Map<String, String> purchaseSaleIdsMap = salePaymentApplyItemService.exchangePurchaseSaleIds(writeOffList);
        for (PurchasePaymentApplyWriteOff writeOff : writeOffList) {
            BigDecimal thisWriteOffAmount = writeOff.getThisWriteOffAmount() == null ? BigDecimal.ZERO : writeOff.getThisWriteOffAmount();
            String businessId = writeOff.getBusinessId();
            // Rows whose reconciliation number contains "SR" or "SPR" have their business id
            // exchanged through the sale-item service; when no exchanged id is found the row is
            // skipped.
            if (!StrUtil.isBlank(writeOff.getReconciliationNumber()) && (writeOff.getReconciliationNumber().contains("SR") || writeOff.getReconciliationNumber().contains("SPR"))) {
                businessId = purchaseSaleIdsMap.get(businessId);
                if (StrUtil.isBlank(businessId)) {
                    continue;
                }
            }
            if (!StrUtil.isBlank(businessId)) {
                BigDecimal amount = map.computeIfAbsent(businessId, applyWriteOff -> BigDecimal.ZERO);
                amount = amount.add(thisWriteOffAmount);
                map.put(businessId, amount);
            }
        }
        updateApplyWriteOffInfo(writeOffList, map);
    }

    private void updateApplyWriteOffInfo(List<PurchasePaymentApplyWriteOff> writeOffList, Map<String, BigDecimal> map) {
        // Loads the statistics write-off rows of all the business ids in one query; if none exist
        // nothing is updated.
        Set<String> businessId = new HashSet<>();
        for (PurchasePaymentApplyWriteOff writeOff : writeOffList) {
            businessId.add(writeOff.getBusinessId());
        }
        QueryWrapper<ElsPurchaseStatisticsWriteOff> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("source_id", businessId);
        List<ElsPurchaseStatisticsWriteOff> list = elsPurchaseStatisticsWriteOffService.list(queryWrapper);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        for (ElsPurchaseStatisticsWriteOff writeOff : list) {
            // Example: paid 500, written 100 and this amount 50 give written 150 and
            // un-written-off 350, while the requested amount drops by 50.
            BigDecimal thisWriteOffAmount = map.get(writeOff.getSourceId()) == null ? BigDecimal.ZERO : map.get(writeOff.getSourceId());
            BigDecimal applyAmount = writeOff.getSourceApplyAmount() == null ? BigDecimal.ZERO : writeOff.getSourceApplyAmount();
            applyAmount = applyAmount.subtract(thisWriteOffAmount);
            writeOff.setSourceApplyAmount(applyAmount);
            BigDecimal writtenOffAmount = writeOff.getSourceWrittenOffAmount() == null ? BigDecimal.ZERO : writeOff.getSourceWrittenOffAmount();
            writtenOffAmount = writtenOffAmount.add(thisWriteOffAmount);
            writeOff.setSourceWrittenOffAmount(writtenOffAmount);
            BigDecimal sourcePayAmount = writeOff.getSourcePayAmount() == null ? BigDecimal.ZERO : writeOff.getSourcePayAmount();
            BigDecimal unWrittenOffAmount = sourcePayAmount.subtract(writtenOffAmount);
            writeOff.setSourceUnWrittenOffAmount(unWrittenOffAmount);
        }
        elsPurchaseStatisticsWriteOffService.updateBatchById(list);
    }


    /**
     * 处理预付款
     *
     * @param purchasePaymentApplyItems
     */
    private void handlePrepayments(List<PurchasePaymentApplyItem> purchasePaymentApplyItems, PurchasePaymentApplyHead purchasePaymentApplyHead) {
        // Runs on every confirmed payment: each item is set fully paid with nothing unpaid, and
        // its source moves the apply amount from requested to paid.
        Map<String, ElsPurchaseStatisticsSourceCase> map = getStatisticsSourceMap(purchasePaymentApplyItems);
        List<ElsPurchaseStatisticsSourceCase> statisticsSourceCaseList = new ArrayList<>();
        Set<String> reconciliationSet = new HashSet<>();
        Set<String> performanceReconciliationSet = new HashSet<>();
        SalePaymentApplyHead salePaymentApplyHead = null;
        List<SalePaymentApplyItem> salePaymentApplyItemList = new ArrayList<>();
        // When a sale copy exists, its head and items are loaded so their paid amounts can mirror
        // the purchase side.
        if (!StrUtil.isBlank(purchasePaymentApplyHead.getRelationId())) {
            salePaymentApplyHead = salePaymentApplyHeadMapper.selectById(purchasePaymentApplyHead.getRelationId());
            salePaymentApplyItemList = salePaymentApplyItemService.selectByMainId(purchasePaymentApplyHead.getRelationId());
        }
        BigDecimal payAmount = BigDecimal.ZERO;
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
            BigDecimal applyAmount = purchasePaymentApplyItem.getApplyAmount() == null ? BigDecimal.ZERO : purchasePaymentApplyItem.getApplyAmount();
            purchasePaymentApplyItem.setPayAmount(applyAmount);
            if (applyAmount != null && purchasePaymentApplyItem.getPayAmount() != null) {
                BigDecimal unPayIncludeTaxAmount = applyAmount.subtract(purchasePaymentApplyItem.getPayAmount());
                purchasePaymentApplyItem.setUnPayIncludeTaxAmount(unPayIncludeTaxAmount);
            }
            String sourceId = purchasePaymentApplyItem.getSourceId();
            ElsPurchaseStatisticsSourceCase sourceCase = map.get(sourceId);
            if (sourceCase == null) {
                continue;
            }
            // Example: a source with 800 requested and 0 paid and an item of 300 ends with 500
            // requested and 300 paid.
            BigDecimal sourcePaymentAmount = sourceCase.getSourcePaymentAmount() == null ? BigDecimal.ZERO : sourceCase.getSourcePaymentAmount();
            sourcePaymentAmount = sourcePaymentAmount.subtract(applyAmount);
            sourceCase.setSourcePaymentAmount(sourcePaymentAmount);
            BigDecimal sourcePaidAmount = sourceCase.getSourcePaidAmount() == null ? BigDecimal.ZERO : sourceCase.getSourcePaidAmount();
            sourcePaidAmount = sourcePaidAmount.add(applyAmount);
            sourceCase.setSourcePaidAmount(sourcePaidAmount);
            purchasePaymentApplyItem.setPayAmount(applyAmount);
            purchasePaymentApplyItem.setUnPayIncludeTaxAmount(applyAmount.subtract(purchasePaymentApplyItem.getPayAmount()));
            // The head pay amount sums only items that have a statistics row.
            payAmount = payAmount.add(applyAmount);
            if (PaymentApplySourceTypeEnum.RECONCILIATION.getValue().equals(purchasePaymentApplyItem.getSourceType())) {
                reconciliationSet.add(sourceId);
            } else if (PaymentApplySourceTypeEnum.PERFORMANCE_RECONCILIATION.getValue().equals(purchasePaymentApplyItem.getSourceType())) {
                performanceReconciliationSet.add(sourceId);
            }
            statisticsSourceCaseList.add(sourceCase);
        }
        // Reconciliation sources get their paid and remaining amounts from the updated statistics
        // rows before anything is saved.
        updateReconciliationInfo(map, reconciliationSet);
        updatePerformanceReconciliationInfo(map, performanceReconciliationSet);
        // Items are indexed by id so sale items can be matched through their relation ids.
        Map<String, PurchasePaymentApplyItem> itemMap = new HashMap<>();
        for (PurchasePaymentApplyItem purchasePaymentApplyItem : purchasePaymentApplyItems) {
            itemMap.put(purchasePaymentApplyItem.getId(), purchasePaymentApplyItem);
        }
        if (!CollectionUtils.isEmpty(purchasePaymentApplyItems)) {
            purchasePaymentApplyItemService.updateBatchById(purchasePaymentApplyItems);
        }
        if (!CollectionUtils.isEmpty(statisticsSourceCaseList)) {
            elsPurchaseStatisticsSourceCaseService.updateBatchById(statisticsSourceCaseList);
        }

        purchasePaymentApplyHead.setPayAmount(payAmount);
        updateById(purchasePaymentApplyHead);
        if (salePaymentApplyHead != null) {
            salePaymentApplyHead.setPayAmount(payAmount);
            salePaymentApplyHeadService.updateById(salePaymentApplyHead);
        }
        handleSalePaymentApplyItemList(salePaymentApplyItemList, itemMap);
    }

    /**
     * Copies paid and unpaid amounts from each purchase item to the sale item that points at it;
     * unmatched sale items are left alone.
     */
    private void handleSalePaymentApplyItemList(List<SalePaymentApplyItem> salePaymentApplyItemList, Map<String, PurchasePaymentApplyItem> itemMap) {
        if (CollectionUtils.isEmpty(salePaymentApplyItemList)) {
            return;
        }
        for (SalePaymentApplyItem salePaymentApplyItem : salePaymentApplyItemList) {
            String relationId = salePaymentApplyItem.getRelationId();
            if (StrUtil.isBlank(relationId)) {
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

    /**
     * Paid comes from the statistics row and remaining is settlement minus paid; a zero settlement
     * sets the no-pay status last, so it wins.
     */
    private void updatePerformanceReconciliationInfo(Map<String, ElsPurchaseStatisticsSourceCase> map, Set<String> reconciliationSet) {
        if (CollectionUtils.isEmpty(reconciliationSet)) {
            return;
        }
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
            purchaseReconciliation.setRemainingUnPaidAmount(settlementAmount.subtract(purchaseReconciliation.getPaidAmount()));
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
     * Example: settlement 1000 with 1000 paid leaves 0 remaining and sets paid; BigDecimal
     * equality also compares scale, so only a zero of scale 0 matches.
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
            purchaseReconciliation.setPaidAmount(statisticsSourceCase.getSourcePaidAmount());
            BigDecimal settlementAmount = purchaseReconciliation.getSettlementAmount() == null ? BigDecimal.ZERO : purchaseReconciliation.getSettlementAmount();
            purchaseReconciliation.setRemainingUnPaidAmount(settlementAmount.subtract(purchaseReconciliation.getPaidAmount()));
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
     * Lists the tenant's reconciliations with this supplier, adding optional filters only for the
     * fields the caller filled in.
     */
    private Result<?> getReconciliation(Integer pageNo, Integer pageSize, PurchasePaymentApplyHead head) {
        Page<PurchaseReconciliation> page = new Page<>(pageNo, pageSize);
        QueryWrapper<PurchaseReconciliation> wrapper = new QueryWrapper<>();
        wrapper.eq("els_account", TenantContext.getTenant());
        wrapper.eq("to_els_account", head.getToElsAccount());
        if (!StrUtil.isBlank(head.getPayWay())) {
            wrapper.eq("pay_way", head.getPayWay());
        }
        if (!StrUtil.isBlank(head.getPaymentClause())) {
            wrapper.eq("payment_clause", head.getPaymentClause());
        }
        if (!StrUtil.isBlank(head.getCompany())) {
            wrapper.eq("company", head.getCompany());
        }
        if (!StrUtil.isBlank(head.getPurchaseOrg())) {
            wrapper.eq("purchase_org", head.getPurchaseOrg());
        }
        // The keyword must match a reconciliation number exactly.
        if (!StrUtil.isBlank(head.getKeyWord())) {
            wrapper.eq("reconciliation_number", head.getKeyWord());
        }
        if (!StrUtil.isBlank(head.getCurrency())) {
            wrapper.eq("currency", head.getCurrency());
        }
        // Only non-deleted reconciliations with a positive settlement and remaining amount,
        // confirmed under either status field and not yet applied for, are offered.
        wrapper.eq("is_deleted", "0");
        wrapper.gt("settlement_amount", 0);
        wrapper.gt("remaining_un_paid_amount", 0);
        wrapper.and(
                q -> q.eq("sale_rec_affirm_status", "2").or().eq(
                        "reconciliation_status", "2")
        );
        wrapper.ne("is_payment_apply", "1");
        Page<PurchaseReconciliation> page1 = purchaseReconciliationService.page(page, wrapper);
        List<PurchaseReconciliation> records = page1.getRecords();
        if (CollectionUtils.isEmpty(records)) {
            return Result.ok(page1);
        }
        // Found records are enriched with their statistics amounts before the page is returned.
        elsPurchaseStatisticsSourceCaseService.handleReconciliationStatisticsInfo(records);
        return Result.ok(page1);
    }

    /**
     * Same listing as for stock reconciliations, against the performance reconciliation table.
     */
    private Result<?> getPerformanceReconciliation(Integer pageNo, Integer pageSize, PurchasePaymentApplyHead head) {
        Page<PurchasePerformanceReconciliation> page = new Page<>(pageNo, pageSize);
        QueryWrapper<PurchasePerformanceReconciliation> wrapper = new QueryWrapper<>();
        wrapper.eq("els_account", TenantContext.getTenant());
        wrapper.eq("to_els_account", head.getToElsAccount());
        if (!StrUtil.isBlank(head.getPayWay())) {
            wrapper.eq("pay_way", head.getPayWay());
        }
        if (!StrUtil.isBlank(head.getPaymentClause())) {
            wrapper.eq("payment_clause", head.getPaymentClause());
        }
        if (!StrUtil.isBlank(head.getCompany())) {
            wrapper.eq("company", head.getCompany());
        }
        if (!StrUtil.isBlank(head.getPurchaseOrg())) {
            wrapper.eq("purchase_org", head.getPurchaseOrg());
        }
        if (!StrUtil.isBlank(head.getKeyWord())) {
            wrapper.eq("reconciliation_number", head.getKeyWord());
        }
        if (!StrUtil.isBlank(head.getCurrency())) {
            wrapper.eq("currency", head.getCurrency());
        }
        wrapper.eq("is_deleted", "0");
        wrapper.gt("settlement_amount", 0);
        wrapper.gt("remaining_un_paid_amount", 0);
        wrapper.and(
                q -> q.eq("sale_rec_affirm_status", "2").or().eq(
                        "reconciliation_status", "2")
        );
        wrapper.ne("is_payment_apply", "1");
        page = purchasePerformanceReconciliationService.page(page, wrapper);
        List<PurchasePerformanceReconciliation> records = page.getRecords();
        if (CollectionUtils.isEmpty(records)) {
            return Result.ok(page);
        }
        elsPurchaseStatisticsSourceCaseService.handlePurchasePerformanceReconciliationStatisticsInfo(records);
        return Result.ok(page);
    }

    /**
     * The source type is cleared so it does not become a filter when the head fields are turned
     * into query conditions.
     */
    private Result<?> getPurchasePaymentPlanItem(Integer pageNo, Integer pageSize, PurchasePaymentApplyHead head) {
        //付款计划是明细单据,取的明细行数据,需要将银行账号信息逻辑保持一致取明细位置
        head.setSourceType(null);
        PurchasePaymentPlanItemVO itemVO = new PurchasePaymentPlanItemVO();
        BeanUtils.copyProperties(head, itemVO);
        // The query generator builds conditions from the VO's non-null fields, supplied as a
        // parameter map.
        QueryWrapper<PurchasePaymentPlanItemVO> wrapper = QueryGenerator.initQueryWrapper(itemVO, convertEntityToMap(itemVO));
        wrapper.eq("els_account", TenantContext.getTenant());
        wrapper.eq("payment_status", "0");
        //付款计划状态 只带出已发布、执行中的明细
        wrapper.in("payment_plan_status", PaymentPlanStatusEnum.publishedAndExecuting());
        //只能带出过期了的计划;不能带出当前时间节点没到的
        wrapper.le("payment_expiredate", DateUtil.format(new Date(), "yyyy-MM-dd"));
        // 1、 没有设置延期的付款计划行可以直接带出。
        // 2、 设置了延期，且当前系统日期小于延期日期（付款开始日期），此行不能带出。
        wrapper.lambda().and(wra -> wra.and(
                        wrapper1 -> wrapper1.and(
                                wrapper2 -> wrapper2.isNull(PurchasePaymentPlanItem::getPaymentDelay)
                                        .or()
                                        .eq(PurchasePaymentPlanItem::getPaymentDelay, "")
                                        .or()
                                        .eq(PurchasePaymentPlanItem::getPaymentDelay, "0")
                                        .or()
                                        .or(
                                                wrapper3 -> wrapper3
                                                        .eq(PurchasePaymentPlanItem::getPaymentDelay, "1")
                                                        .le(PurchasePaymentPlanItem::getPaymentDelayDate, DateUtil.format(new Date(), "yyyy-MM-dd"))
                                        )
                        )
                )
        );

        // Plan lines are unpaid ("0"), published or executing, and due today or earlier; a line
        // delayed with "1" shows only once its delay date is today or earlier.
        Page<PurchasePaymentPlanItemVO> page = new Page<>(pageNo, pageSize);
        IPage<PurchasePaymentPlanItemVO> pageList = purchasePaymentPlanHeadService.selectPlanReconciliationPage(page, wrapper);
        return Result.ok(pageList);
    }

    /**
     * Reads only the fields declared on the runtime class, not inherited ones; each non-null value
     * becomes a one-element string array.
     */
    private Map<String, String[]> convertEntityToMap(Object entity) {
        try {
            Map<String, String[]> result = new HashMap<>();
            Class<?> clazz = entity.getClass();
            for (Field field : clazz.getDeclaredFields()) {
                field.setAccessible(true);
                String name = field.getName();
                Object value = field.get(entity);
                if (value != null) {
                    result.put(name, new String[]{value.toString()});
                }
            }
            // On any reflection failure the error is logged and an empty map is returned, so the
            // query falls back to the fixed conditions.
            return result;
        } catch (Exception e) {
            log.error("convertEntityToMap-error：",e);
        }
        return new HashMap<>();
    }


    /**
     * 获取合同分页
     *
     * @param pageSize
     * @param pageNo
     * @param head
     * @return
     */
    public IPage<PurchaseContractHeadDTO> getContact(Integer pageNo, Integer pageSize, PurchasePaymentApplyHead head) {
        // Contracts come from the contract service with the head's filters; each record then gets
        // paid and requested amounts from the statistics rows.
        IPage<PurchaseContractHeadDTO> purchaseContractHeadDTOIPage = financeInvokeContractRpcService.listContractItem(pageNo, pageSize, head.getElsAccount(), head.getToElsAccount(), head.getCompany(), head.getPurchaseOrg(), head.getPayWay(), head.getPaymentClause(), head.getKeyWord(), head.getCurrency());
        List<PurchaseContractHeadDTO> records = purchaseContractHeadDTOIPage.getRecords();
        if (CollectionUtils.isEmpty(records)) {
            return purchaseContractHeadDTOIPage;
        }
        Set<String> idSet = new HashSet<>();
        for (PurchaseContractHeadDTO record : records) {
            idSet.add(record.getId());
        }
        Map<String, ElsPurchaseStatisticsSourceCase> map = getElsPurchaseStatisticsSourceCaseMap(idSet);
        for (PurchaseContractHeadDTO record : records) {
            ElsPurchaseStatisticsSourceCase sourceCase = map.get(record.getId());
            if (sourceCase == null) {
                continue;
            }
            record.setSourcePaidAmount(sourceCase.getSourcePaidAmount());
            record.setSourcePaymentAmount(sourceCase.getSourcePaymentAmount());
        }
        return purchaseContractHeadDTOIPage;
    }

    /**
     * 获取订单分页
     *
     * @return
     */
    public IPage<PurchaseOrderHeadDTO> getOrder(Integer pageNo, Integer pageSize, PurchasePaymentApplyHead head) {
        // The head is copied into an order query, with its pay way mapped onto the order's payment
        // way field.
        PurchaseOrderHeadDTO queryDto = new PurchaseOrderHeadDTO();
        BeanUtils.copyProperties(head, queryDto);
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
            record.setSourcePaidAmount(sourceCase.getSourcePaidAmount());
            record.setSourcePaymentAmount(sourceCase.getSourcePaymentAmount());
        }
        return purchaseOrderHeadDTOIPage;
    }

    /**
     * Keys statistics rows by source id for one page of records.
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

    @Override
    public void copyData(String id) {
        // A missing id is a no-op; only selected header fields are copied, so the copy has no
        // child rows.
        PurchasePaymentApplyHead purchasePaymentApplyHead = purchasePaymentApplyHeadMapper.selectById(id);
        if (purchasePaymentApplyHead == null) {
            return;
        }
        PurchasePaymentApplyHead newPaymentApplyHead = new PurchasePaymentApplyHead();
        newPaymentApplyHead.setToElsAccount(purchasePaymentApplyHead.getToElsAccount());
        newPaymentApplyHead.setSupplierName(purchasePaymentApplyHead.getSupplierName());
        newPaymentApplyHead.setPurchaseName(purchasePaymentApplyHead.getPurchaseName());
        newPaymentApplyHead.setPaymentApplyType(purchasePaymentApplyHead.getPaymentApplyType());
        newPaymentApplyHead.setPaymentApplyDate(purchasePaymentApplyHead.getPaymentApplyDate());
        newPaymentApplyHead.setCompany(purchasePaymentApplyHead.getCompany());
        newPaymentApplyHead.setPurchaseOrg(purchasePaymentApplyHead.getPurchaseOrg());
        newPaymentApplyHead.setReceiverBankAccount(purchasePaymentApplyHead.getReceiverBankAccount());
        newPaymentApplyHead.setReceiverBank(purchasePaymentApplyHead.getReceiverBank());
        newPaymentApplyHead.setReceiverBankBccountName(purchasePaymentApplyHead.getReceiverBankBccountName());
        newPaymentApplyHead.setCurrency(purchasePaymentApplyHead.getCurrency());
        newPaymentApplyHead.setStandardCoin(purchasePaymentApplyHead.getStandardCoin());
        newPaymentApplyHead.setExchangeRate(purchasePaymentApplyHead.getExchangeRate());
        newPaymentApplyHead.setPayWay(purchasePaymentApplyHead.getPayWay());
        newPaymentApplyHead.setPaymentClause(purchasePaymentApplyHead.getPaymentClause());
        newPaymentApplyHead.setPaymentBenchmarkDate(purchasePaymentApplyHead.getPaymentBenchmarkDate());
        newPaymentApplyHead.setStretegyCode(purchasePaymentApplyHead.getStretegyCode());
        newPaymentApplyHead.setPurchasePrincipal(purchasePaymentApplyHead.getPurchasePrincipal());
        newPaymentApplyHead.setSalePrincipal(purchasePaymentApplyHead.getSalePrincipal());
        newPaymentApplyHead.setApplyExplain(purchasePaymentApplyHead.getApplyExplain());
        newPaymentApplyHead.setTemplateNumber(purchasePaymentApplyHead.getTemplateNumber());
        newPaymentApplyHead.setTemplateVersion(purchasePaymentApplyHead.getTemplateVersion());
        newPaymentApplyHead.setTemplateAccount(purchasePaymentApplyHead.getTemplateAccount());
        newPaymentApplyHead.setTemplateName(purchasePaymentApplyHead.getTemplateName());
        // Saving through saveMain gives the copy a new number, an outstanding status and freshly
        // computed zero totals.
        saveMain(newPaymentApplyHead, new PurchasePaymentApplyHeadVO());
    }

    @Override
    public PurchasePaymentApplyHeadVO extractAdvanceCharge(PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO) {
        // The tenant account is preferred; the request's account is used only when no tenant is
        // set.
        String tenant = TenantContext.getTenant();
        String elsAccount = !StrUtil.isBlank(tenant) ? tenant : purchasePaymentApplyHeadVO.getElsAccount();
        PurchasePaymentApplyHead purchasePaymentApplyHead = new PurchasePaymentApplyHead();
        BeanUtils.copyProperties(purchasePaymentApplyHeadVO,purchasePaymentApplyHead);
        purchasePaymentApplyHead.setElsAccount(elsAccount);
        // The prepayment write-off candidates found for this head are placed on the request VO,
        // which is returned.
        List<PurchasePaymentApplyWriteOff> prePaymentWriteOff = purchasePaymentApplyItemService.getPurchasePrePaymentWriteOffReconciliations(purchasePaymentApplyHead, elsAccount);
        purchasePaymentApplyHeadVO.setPaymentApplyWriteOffList(prePaymentWriteOff);
        return purchasePaymentApplyHeadVO;
    }

    /**
     * 获取单据信息
     * @param id
     * @return
     */
    @Override
    public JSONObject getRequestDataById(String id){
        // Translates the head with its items into JSON through the dictionary service.
        PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO = getMessageById(id);
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(purchasePaymentApplyHeadVO,new DictTranslateAspectParam());
    }

    @Override
    public JSONArray getRequestDataById(List<String> ids){
        // One translation parameter object is shared by every id in the list.
        DictTranslateAspectParam aspectParam = new DictTranslateAspectParam();
        JSONArray array = new JSONArray();
        ids.forEach(id -> {
            JSONObject obj = SpringContextUtils.getBean(DictTranslateService.class).parseJson(getMessageById(id),aspectParam);
            array.add(obj);
        });
        return array;
    }

    @Override
    public JSONObject getDataById(String id) {
        // Only the head is translated here, without any child rows.
        PurchasePaymentApplyHead purchasePaymentApplyHead = getById(id);
        PurchasePaymentApplyHeadVO headVO = BeanUtil.copyProperties(purchasePaymentApplyHead, PurchasePaymentApplyHeadVO.class);
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO,new DictTranslateAspectParam());
    }

    /**
     * 获取单据头及明细信息
     * @param id
     * @return
     */
    private PurchasePaymentApplyHeadVO getMessageById(String id){
        // Builds the VO from the head and its items only; other, write-off and charge rows are not
        // loaded.
        PurchasePaymentApplyHead purchasePaymentApplyHead = getById(id);
        PurchasePaymentApplyHeadVO purchasePaymentApplyHeadVO = new PurchasePaymentApplyHeadVO();
        BeanUtils.copyProperties(purchasePaymentApplyHead,purchasePaymentApplyHeadVO);
        List<PurchasePaymentApplyItem> purchasePaymentApplyItemList = purchasePaymentApplyItemMapper.selectByMainId(id);
        purchasePaymentApplyHeadVO.setPaymentApplyItemList(purchasePaymentApplyItemList);
        return purchasePaymentApplyHeadVO;
    }
}
