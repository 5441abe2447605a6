/*
 * Manages contract performance (promise) records on the purchase side: it saves and updates a
 * header with its item lines, computes the performance ratio and the tax split per item, and
 * deletes headers together with their items. Publishing copies a purchase promise and its items
 * into a sale-side promise with buyer and supplier accounts swapped, links the two through
 * relationId in both directions, and notifies the counterpart account. Once a promise is
 * confirmed, the matching contract stage rows get their actual finish date and a delivery record
 * is sent over RPC. refundMain and confirmedSupplier later move both linked records to the refund
 * or confirmed status. When audited is "1" and no audit is running or finished, confirmedSupplier
 * first routes the promise through a workflow audit instead.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.WorkFlowUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.contract.entity.ContractItemCustom1;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.contract.entity.PurchasePromiseItem;
import com.selbelor.modules.contract.entity.SaleContractPromise;
import com.selbelor.modules.contract.entity.SalePromiseItem;
import com.selbelor.modules.contract.enumerate.ContractPromiseStatusEnum;
import com.selbelor.modules.contract.mapper.PurchaseContractHeadMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractPromiseMapper;
import com.selbelor.modules.contract.mapper.PurchasePromiseItemMapper;
import com.selbelor.modules.contract.rpc.service.ContractInvokeDeliveryWaterRpcService;
import com.selbelor.modules.contract.service.ContractItemCustom1Service;
import com.selbelor.modules.contract.service.PurchaseContractPromiseService;
import com.selbelor.modules.contract.service.PurchasePromiseItemService;
import com.selbelor.modules.contract.service.SaleContractPromiseService;
import com.selbelor.modules.contract.service.SalePromiseItemService;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.modules.workflow.modules.dto.SubmitAuditDTO;

import jakarta.annotation.Resource;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Header writes go through purchaseContractPromiseMapper, the inherited baseMapper or
 * lambdaUpdate; item lines go through the item mapper and service; sale-side copies go through the
 * sale services.
 */
@Service
public class PurchaseContractPromiseServiceImpl extends BaseServiceImpl<PurchaseContractPromiseMapper, PurchaseContractPromise> implements PurchaseContractPromiseService {

    @Resource
    private PurchaseContractPromiseMapper purchaseContractPromiseMapper;
    @Resource
    private PurchaseContractHeadMapper purchaseContractHeadMapper;

    /**
     * Sale-side header service; publishEvent, refundMain and confirmedSupplier write the mirrored
     * promise through it.
     */
    @Autowired
    private SaleContractPromiseService saleContractPromiseService;
    /**
     * Item access keyed by header id: deleteByMainId before re-inserting or deleting, and
     * selectByMainId when publishing.
     */
    @Resource
    private PurchasePromiseItemMapper purchasePromiseItemMapper;
    @Autowired
    private PurchasePromiseItemService promiseItemService;
    /**
     * Batch-saves the sale items that publishEvent builds from the purchase items.
     */
    @Autowired
    private SalePromiseItemService salePromiseItemService;
    /**
     * Receives the delivery record that publishEvent and confirmedSupplier send once a promise
     * counts as confirmed.
     */
    @Resource
    private ContractInvokeDeliveryWaterRpcService contractInvokeDeliveryWaterRpcService;
    /**
     * Reads and updates the contract stage rows whose actual finish date handleConfirmBackContract
     * writes.
     */
    @Autowired
    private ContractItemCustom1Service contractItemCustom1Service;

    /**
     * Assigns a promise number from the "srmContractPromise" code sequence when none is given,
     * fills header defaults and the ratio, and inserts the header before the items so that
     * insertData can copy its id onto them.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseContractPromise purchaseContractPromise, List<PurchasePromiseItem> purchasePromiseItemList) {
        //履约单号
        if (StrUtil.isBlank(purchaseContractPromise.getPromiseNumber())) {
            String nextCode = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                    .getNextCode("srmContractPromise", purchaseContractPromise);
            purchaseContractPromise.setPromiseNumber(nextCode);
        }
        super.setHeadDefaultValue(purchaseContractPromise);

        // The ratio is amount over contract amount as a percentage: amount 2500 and contract
        // amount 10000 give 0.250000, times 100 is 25.000000, stored as 25.00. A null amount, a
        // null contract amount or a zero contract amount, which would make divide throw, yields 0
        // instead.
        if(purchaseContractPromise.getAmount()!=null && purchaseContractPromise.getContractAmount()!=null && purchaseContractPromise.getContractAmount().compareTo(BigDecimal.ZERO) != 0){
            BigDecimal divide = purchaseContractPromise.getAmount().divide(purchaseContractPromise.getContractAmount(), 6, BigDecimal.ROUND_HALF_UP);
            purchaseContractPromise.setPerformanceRatio(divide.multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP));
        }else{
            purchaseContractPromise.setPerformanceRatio(BigDecimal.ZERO);
        }

        purchaseContractPromiseMapper.insert(purchaseContractPromise);
        insertData(purchaseContractPromise, purchasePromiseItemList);
    }

    /**
     * Replaces the item lines wholesale: the header is updated, every stored item for its id is
     * deleted, and the given list is inserted afresh. Items left out of the list are gone
     * afterwards, and an empty or null list leaves the header without items.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseContractPromise purchaseContractPromise, List<PurchasePromiseItem> purchasePromiseItemList) {
        String auditStatus = AuditStatusEnum.AUDIT_NEW.getValue();
        // Only an audited flag of "0" writes a status (no audit required); otherwise updateById
        // stores whatever audit status the entity already carries.
        if ("0".equals(purchaseContractPromise.getAudited())) {
            auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
            purchaseContractPromise.setAuditStatus(auditStatus);
        }
        // Same ratio rule as saveMain, but when an input is missing or the contract amount is
        // zero, the ratio on the entity is kept as it came rather than reset to 0.
        if(purchaseContractPromise.getAmount()!=null && purchaseContractPromise.getContractAmount()!=null && purchaseContractPromise.getContractAmount().compareTo(BigDecimal.ZERO) != 0){
            BigDecimal divide = purchaseContractPromise.getAmount().divide(purchaseContractPromise.getContractAmount(), 6, BigDecimal.ROUND_HALF_UP);
            purchaseContractPromise.setPerformanceRatio(divide.multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP));
        }
        purchaseContractPromiseMapper.updateById(purchaseContractPromise);

        //1.先删除子表数据
        purchasePromiseItemMapper.deleteByMainId(purchaseContractPromise.getId());

        //2.子表数据重新插入
        insertData(purchaseContractPromise, purchasePromiseItemList);
    }

    /**
     * Stamps each item with the header id, system params taken from the header and the promise
     * number, derives the tax figures, and then saves the list in one batch. A null or empty list
     * inserts nothing. The header must already have its id, which is why both callers write it
     * first.
     */
    private void insertData(PurchaseContractPromise purchaseContractPromise, List<PurchasePromiseItem> purchasePromiseItemList) {
        if (!CollectionUtils.isEmpty(purchasePromiseItemList)) {
            for (PurchasePromiseItem entity : purchasePromiseItemList) {
                //外键设置
                entity.setHeadId(purchaseContractPromise.getId());
                SysUtil.setSysParam(entity, purchaseContractPromise);
                entity.setPromiseNumber(purchaseContractPromise.getPromiseNumber());
                // 计算税额和净值
                if (Objects.nonNull(entity.getPrice()) && Objects.nonNull(entity.getQuantity())) {
                    // 税额=数量*单价
                    entity.setTaxAmount(entity.getPrice().multiply(entity.getQuantity()).setScale(4, BigDecimal.ROUND_HALF_UP));
                    // 税额/1+税率
                    if (StrUtil.isNotBlank(entity.getTaxRate())) {
                        // The rate is a percent string parsed with Double.valueOf, so text that is
                        // not a number throws NumberFormatException, which rolls the transaction
                        // back.
                        BigDecimal tax = BigDecimal.valueOf(1 + Double.valueOf(entity.getTaxRate()) / 100);
                        entity.setNetAmount(entity.getTaxAmount().divide(tax, 4, BigDecimal.ROUND_HALF_UP));
                    } else {
                        // A blank rate means no tax: the net amount equals the gross amount, so
                        // taxPayable becomes zero.
                        entity.setNetAmount(entity.getTaxAmount());
                    }
                    entity.setTaxPayable(entity.getTaxAmount().subtract(entity.getNetAmount()));
                }
            }
            if (!purchasePromiseItemList.isEmpty()) {
                promiseItemService.saveBatch(purchasePromiseItemList);
            }
        }
    }

    /**
     * Items are deleted before their header inside one transaction, so a failure in either step
     * leaves both in place.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        purchasePromiseItemMapper.deleteByMainId(id);
        purchaseContractPromiseMapper.deleteById(id);
    }

    /**
     * Same item-then-header order as delMain, repeated for each id; an empty list deletes nothing.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        for (Serializable id : idList) {
            purchasePromiseItemMapper.deleteByMainId(id.toString());
            purchaseContractPromiseMapper.deleteById(id);
        }
    }

    @Override
    public List<PurchaseContractPromise> selectByMainId(String mainId) {
        return purchaseContractPromiseMapper.selectByMainId(mainId);
    }

    /**
     * Saves only the header, with no items. The number comes from the code sequence when blank,
     * the business account from the current tenant, and the audit status is "no audit required"
     * when audited is "0", otherwise new.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void savePurchaseContractPromise(PurchaseContractPromise purchaseContractPromise) {
        // 设置履约单号
        if (StrUtil.isBlank(purchaseContractPromise.getPromiseNumber())) {
            String nextCode = SrmRpcUtil.getExecuteServiceImpl(com.selbelor.modules.base.api.service.BaseRpcService.class)
                    .getNextCode("srmContractPromise", purchaseContractPromise);
            purchaseContractPromise.setPromiseNumber(nextCode);
        }
        //业务归属账套
        purchaseContractPromise.setBusAccount(TenantContext.getTenant());

        super.setHeadDefaultValue(purchaseContractPromise);
        String auditStatus = AuditStatusEnum.AUDIT_NEW.getValue();
        if ("0".equals(purchaseContractPromise.getAudited())) {
            auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
        }
        purchaseContractPromise.setAuditStatus(auditStatus);
        save(purchaseContractPromise);
    }

    /**
     * The audit status is recomputed only while no workflow flowId is set; once a flow exists, the
     * status on the entity is stored unchanged.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updatePurchaseContractPromise(PurchaseContractPromise purchaseContractPromise) {
        if (StrUtil.isBlank(purchaseContractPromise.getPromiseNumber())) {
            String nextCode = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                    .getNextCode("srmContractPromise", purchaseContractPromise);
            purchaseContractPromise.setPromiseNumber(nextCode);
        }
        if (StrUtil.isBlank(purchaseContractPromise.getFlowId())) {
            String auditStatus = AuditStatusEnum.AUDIT_NEW.getValue();
            if ("0".equals(purchaseContractPromise.getAudited())) {
                auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
            }
            purchaseContractPromise.setAuditStatus(auditStatus);
        }
        baseMapper.updateById(purchaseContractPromise);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delPurchaseContractPromise(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * Removes headers only, in one batch call by id.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchPurchaseContractPromise(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * The incoming entity drives the status decisions and the copied sale fields, while the stored
     * row (dbPromise) supplies the contract link, the refund check and the notification target.
     * The promise must be saved first with headId set; otherwise Assert throws
     * IllegalArgumentException with the translated "please select a contract" message.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishEvent(PurchaseContractPromise purchaseContractPromise) {
        // 无需审核 + 无需供应商确认
        if("0".equals(purchaseContractPromise.getAudited()) && "0".equals(purchaseContractPromise.getSupplierConfirm())){
            // 合同履约状态 = 已确认
            purchaseContractPromise.setPromiseStatus(ContractPromiseStatusEnum.CONFIRMED.getValue());
            purchaseContractPromiseMapper.updateById(purchaseContractPromise);
        }

        PurchaseContractPromise dbPromise = purchaseContractPromiseMapper.selectById(purchaseContractPromise.getId());
        List<PurchasePromiseItem> purchasePromiseItemList = purchasePromiseItemMapper.selectByMainId(purchaseContractPromise.getId());
        //校验履约单已关联合同
        Assert.isTrue(StrUtil.isNotBlank(dbPromise.getHeadId()), I18nUtil.translate("i18n_alert_ViFne_f7530d7b","请选择合同"));
        PurchaseContractHead purchaseContractHead = purchaseContractHeadMapper.selectById(dbPromise.getHeadId());
        //生成销售履约
        SaleContractPromise saleContractPromise = new SaleContractPromise();
        // The sale header starts as a copy of the incoming purchase promise. The lines below then
        // point it at the sale-side contract (the purchase head's relationId) and swap the buyer
        // and supplier accounts.
        BeanUtil.copyProperties(purchaseContractPromise, saleContractPromise);
        if("1".equals(purchaseContractPromise.getSupplierConfirm())){
            // 需要供应商确认 合同履约状态 = 待确认
            saleContractPromise.setPromiseStatus(ContractPromiseStatusEnum.CONTRACT_PROMISE_CONFIRMING.getValue());
        } else {
            saleContractPromise.setPromiseStatus(ContractPromiseStatusEnum.CONFIRMED.getValue());
        }

        saleContractPromise.setHeadId(purchaseContractHead.getRelationId());
        saleContractPromise.setElsAccount(purchaseContractHead.getToElsAccount());
        saleContractPromise.setToElsAccount(purchaseContractHead.getElsAccount());
        // On the sale side, relationId holds the purchase promise id; the purchase side receives
        // the sale id in the final update, which gives a two-way link.
        saleContractPromise.setRelationId(dbPromise.getId());
        //生成销售明细行
        List<SalePromiseItem> salePromiseItems = new ArrayList<>();
        if (!CollectionUtils.isEmpty(purchasePromiseItemList)) {
            for (PurchasePromiseItem purchasePromiseItem : purchasePromiseItemList) {
                SalePromiseItem salePromiseItem = new SalePromiseItem();
                BeanUtil.copyProperties(purchasePromiseItem, salePromiseItem);
                // Each sale item gets a fresh id and points back at its purchase item, and the
                // purchase item is given that id in memory; updateBatchById below persists it.
                // headId is cleared because the sale header id is only known once the branch below
                // picks it.
                salePromiseItem.setId(IdWorker.getIdStr());
                salePromiseItem.setRelationId(purchasePromiseItem.getId());
                salePromiseItem.setHeadId(null);

                purchasePromiseItem.setRelationId(salePromiseItem.getId());
                // Item accounts come from the incoming promise, swapped, just as the header's come
                // from the contract head.
                salePromiseItem.setElsAccount(purchaseContractPromise.getToElsAccount());
                salePromiseItem.setToElsAccount(purchaseContractPromise.getElsAccount());
                salePromiseItems.add(salePromiseItem);
            }
        }
        //已异常状态下发布替换销售履约数据
        if (ContractPromiseStatusEnum.REFUND.getValue().equals(dbPromise.getPromiseStatus())) {
            saleContractPromise.setId(dbPromise.getRelationId());
            saleContractPromiseService.updateById(saleContractPromise);
        } else {
            saleContractPromise.setId(IdWorker.getIdStr());
            saleContractPromiseService.save(saleContractPromise);

            salePromiseItems.forEach(item -> {
                item.setHeadId(saleContractPromise.getId());
            });
            salePromiseItemService.saveBatch(salePromiseItems);
        }

        // Same audit-status rule as the update methods: it is recomputed only while no flowId
        // exists.
        if (StrUtil.isBlank(purchaseContractPromise.getFlowId())) {
            String auditStatus = AuditStatusEnum.AUDIT_NEW.getValue();
            if ("0".equals(purchaseContractPromise.getAudited())) {
                auditStatus = AuditStatusEnum.NO_AUDIT_REQUIRED.getValue();
            }
            purchaseContractPromise.setAuditStatus(auditStatus);
        }
        //子表行关联销售明细行信息
        promiseItemService.updateBatchById(purchasePromiseItemList);
        //根据销售返回状态和审核状态更新主表
        this.lambdaUpdate()
                .eq(PurchaseContractPromise::getId, purchaseContractPromise.getId())
                .set(PurchaseContractPromise::getPromiseStatus, saleContractPromise.getPromiseStatus())
                .set(PurchaseContractPromise::getRelationId, saleContractPromise.getId())
                .set(PurchaseContractPromise::getAuditStatus, purchaseContractPromise.getAuditStatus())
                .update(new PurchaseContractPromise());

        // 发布事件
        super.sendMessage(TenantContext.getTenant(), "contractPromise",
                "publish", purchaseContractPromise.getId(),
                "contractPromiseBusDataServiceImpl",
                Arrays.asList(dbPromise.getToElsAccount()));

        // The check reads the incoming entity's status, which is confirmed here when both flags
        // were "0" above or when the caller already set it.
        if (purchaseContractPromise.getPromiseStatus().equals(ContractPromiseStatusEnum.CONFIRMED.getValue())) {
            //履约已确认状态，回写合同对应阶段的实际完成时间
            this.handleConfirmBackContract(purchaseContractPromise);

            // 发送交付流水到对账
            PurchaseDeliveryWaterDTO purchaseDeliveryWaterVO = new PurchaseDeliveryWaterDTO();
            BeanUtil.copyProperties(purchaseContractPromise, purchaseDeliveryWaterVO);
            if(!ObjectUtils.isEmpty(purchaseDeliveryWaterVO)){
                purchaseDeliveryWaterVO.setDocumentNumber(purchaseContractPromise.getPromiseNumber());
                purchaseDeliveryWaterVO.setTotalAmount(purchaseContractPromise.getAmount());
                // 履约
                purchaseDeliveryWaterVO.setDocumentCategory("4");
                purchaseDeliveryWaterVO.setDocumentStatus("已确认");
                purchaseDeliveryWaterVO.setPurchaseOrg(purchaseContractPromise.getPurchaseOrg());
                // The amount sent is the contract amount times the ratio: a ratio of 25.00 becomes
                // 0.250000, and with contract amount 10000 the total becomes 2500.000000. Without
                // a contract amount or a ratio, the promise amount set above is kept.
                if(purchaseContractPromise.getContractAmount()!=null && purchaseContractPromise.getPerformanceRatio()!=null ){
                    //计算本次实际完成履约金额
                    try {
                        BigDecimal performanceRatio = purchaseContractPromise.getPerformanceRatio();//传入百分比数字
                        // 将百分比转换成小数形式
                        BigDecimal performanceRatioDecimal = performanceRatio.divide(new BigDecimal("100"), 6, RoundingMode.HALF_UP);
                        // 计算实际完成履约金额
                        purchaseDeliveryWaterVO.setTotalAmount(purchaseContractPromise.getContractAmount().multiply(performanceRatioDecimal));
                    }catch (Exception e){
                        log.error("PurchaseContractPromiseAuditOptCallBackServiceImpl error : {} ");
                    }
                }
                purchaseDeliveryWaterVO.setPurchaseOrg(purchaseContractPromise.getPurchaseOrg());
                contractInvokeDeliveryWaterRpcService.insert(purchaseDeliveryWaterVO);
            }
        }
    }

    /**
     * Needs both a stage and an actual finish date; otherwise it returns without change. It loads
     * the stage rows of the contract named by the promise's headId, keeps those whose stage equals
     * the promise's stage, and writes the finish date to all of them in one update by id. No match
     * means no update.
     */
    @Override
    public void handleConfirmBackContract(PurchaseContractPromise purchaseContractPromise) {
        //确认之后将当前阶段的实际结束时间更新
        if (StrUtil.isBlank(purchaseContractPromise.getStage()) || ObjectUtil.isEmpty(purchaseContractPromise.getRealityFinishDate())) {
            return;
        }
        String headId = purchaseContractPromise.getHeadId();
        List<ContractItemCustom1> contractItemCustom1List = contractItemCustom1Service.selectByMainId(headId);
        contractItemCustom1List = contractItemCustom1List.stream().filter(x -> x.getStage().equals(purchaseContractPromise.getStage())).collect(Collectors.toList());
        if (CollUtil.isEmpty(contractItemCustom1List)) {
            return;
        }
        List<String> ids = contractItemCustom1List.stream().map(x -> x.getId()).collect(Collectors.toList());
        contractItemCustom1Service.update(Wrappers.<ContractItemCustom1>lambdaUpdate()
                .set(ContractItemCustom1::getRealityFinishDate, purchaseContractPromise.getRealityFinishDate())
                .in(ParentEntity::getId, ids));
    }

    /**
     * 合同履约--异常
     */
    @Override
    public void refundMain(String id, String refundRemark) {
        PurchaseContractPromise byId = this.getById(id);
        // The promise is marked refunded with the remark, and the sale promise reached through the
        // stored relationId gets the same status and remark; then the counterpart is notified. A
        // later publishEvent sees the refund status and overwrites that same sale promise instead
        // of creating another.
        PurchaseContractPromise dbPromise = purchaseContractPromiseMapper.selectById(id);
        // 合同履约主表对象
        this.lambdaUpdate()
                .eq(ParentEntity::getId, id)
                .set(PurchaseContractPromise::getPromiseStatus, ContractPromiseStatusEnum.REFUND.getValue())
                .set(PurchaseContractPromise::getRefundRemark, refundRemark)
                .update(new PurchaseContractPromise());
        //同步销售履约状态
        saleContractPromiseService.lambdaUpdate()
                .eq(ParentEntity::getId, dbPromise.getRelationId())
                .set(SaleContractPromise::getPromiseStatus, ContractPromiseStatusEnum.REFUND.getValue())
                .set(SaleContractPromise::getRefundRemark, refundRemark)
                .update(new SaleContractPromise());

        // 发布事件
        super.sendMessage(TenantContext.getTenant(), "contractPromise",
                "publish", id,
                "contractPromiseBusDataServiceImpl",
                Arrays.asList(dbPromise.getToElsAccount()));
    }


    /**
     * 供应商确认
     */
    @Override
    public void confirmedSupplier(PurchaseContractPromise purchaseContractPromise) {
        // The path depends on the incoming entity's audited flag and audit status. For example,
        // audited "1" with a new or rejected status goes to workflow, while audited "1" with a
        // finished status goes to the confirm path.
        String audit = purchaseContractPromise.getAudited();
        boolean notAuditing = !AuditStatusEnum.AUDIT_DOING.getValue().equals(purchaseContractPromise.getAuditStatus()) &&
                !AuditStatusEnum.AUDIT_FINISH.getValue().equals(purchaseContractPromise.getAuditStatus());
        // 需要审核 && (审核状态为未发起已驳回)
        if("1".equals(audit) && notAuditing){
            // flowId is cleared so that a new workflow submission starts without one; the promise
            // status is not changed on this path.
            this.lambdaUpdate().eq(ParentEntity::getId, purchaseContractPromise.getId())
                    .set(PurchaseContractPromise::getAudited, audit)
                    .set(PurchaseContractPromise::getFlowId, null)
                    .update(new PurchaseContractPromise());
            // 提交审核
            submitAudit(purchaseContractPromise);
        }else{
            // 不需要审核 或则审核已通过才进来
            this.lambdaUpdate().eq(ParentEntity::getId, purchaseContractPromise.getId())
                    .set(PurchaseContractPromise::getPromiseStatus, ContractPromiseStatusEnum.CONFIRMED.getValue())
                    .update(new PurchaseContractPromise());
            // The linked sale promise is confirmed through the purchase promise's relationId,
            // keeping both sides in the same status.
            saleContractPromiseService.lambdaUpdate()
                    .eq(ParentEntity::getId, purchaseContractPromise.getRelationId())
                    .set(SaleContractPromise::getPromiseStatus, ContractPromiseStatusEnum.CONFIRMED.getValue())
                    .update(new SaleContractPromise());
            // The row is reloaded so that the stage, the finish date and headId for the writeback
            // come from storage rather than the incoming object.
            handleConfirmBackContract(this.getById(purchaseContractPromise.getId()));

            // 发布事件
            super.sendMessage(TenantContext.getTenant(), "contractPromise",
                    "publish", purchaseContractPromise.getId(),
                    "contractPromiseBusDataServiceImpl",
                    Arrays.asList(purchaseContractPromise.getToElsAccount()));
        }

        // A delivery record is sent only when the incoming audit status is no-audit-required. Its
        // total is the plain promise amount, with no ratio adjustment and no document category,
        // unlike publishEvent.
        if(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(purchaseContractPromise.getAuditStatus())) {
            // 发送交付流水到对账
            PurchaseDeliveryWaterDTO purchaseDeliveryWaterVO = new PurchaseDeliveryWaterDTO();
            BeanUtil.copyProperties(purchaseContractPromise, purchaseDeliveryWaterVO);
            if (!ObjectUtils.isEmpty(purchaseDeliveryWaterVO)) {
                purchaseDeliveryWaterVO.setDocumentNumber(purchaseContractPromise.getPromiseNumber());
                purchaseDeliveryWaterVO.setTotalAmount(purchaseContractPromise.getAmount());
                purchaseDeliveryWaterVO.setDocumentStatus("已确认");
                contractInvokeDeliveryWaterRpcService.insert(purchaseDeliveryWaterVO);
            }
        }
    }

    /**
     * The title joins the promise number and the contract name, using an empty name when it is
     * blank; for example, number P001 with no name gives "履约单号：P001 ". The entity is serialized to
     * JSON and parsed back into a JSONObject to serve as the business payload.
     */
    private void submitAudit(PurchaseContractPromise purchaseContractPromise) {
        String name = StrUtil.isNotBlank(purchaseContractPromise.getContractName()) ? purchaseContractPromise.getContractName() : "";
        SubmitAuditDTO dto = SubmitAuditDTO.builder()
                .businessId(purchaseContractPromise.getId())
                .businessType("contractPromise")
                .processTitle("履约单号：" + purchaseContractPromise.getPromiseNumber() + " " + name)
                .businessObj(JSONObject.parseObject(JSONObject.toJSONString(purchaseContractPromise)))
                .build();
        WorkFlowUtil.submit(dto);
    }
}
