/*
 * Manages contract acceptance records on the purchase side, with the attachment rows that hang off
 * each record through the base RPC service. Saving and updating both first run a shared check of
 * the tax-inclusive amount against the master contract's total. They then write the head row
 * before calling insertData, so attachments can point at the stored id. Update and confirm replace
 * every attachment by deleting them all and inserting the supplied list again. Confirming a
 * record, or changing its status, also pushes a delivery-flow record built from the acceptance
 * amounts, and a status change is mirrored onto the linked sale-side acceptance.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.dto.PurchaseContractAcceptanceDTO;
import com.selbelor.modules.contract.entity.PurchaseContractAcceptance;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.SaleContractAcceptance;
import com.selbelor.modules.contract.mapper.PurchaseContractAcceptanceMapper;
import com.selbelor.modules.contract.rpc.service.ContractInvokeDeliveryWaterRpcService;
import com.selbelor.modules.contract.service.PurchaseContractAcceptanceService;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.SaleContractAcceptanceService;
import com.selbelor.modules.contract.vo.PurchaseContractAcceptanceVO;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 *
 * 采购合同验收单头表 Service实现层
 *
 */
@Service
public class PurchaseContractAcceptanceServiceImpl extends BaseServiceImpl<PurchaseContractAcceptanceMapper, PurchaseContractAcceptance> implements PurchaseContractAcceptanceService {

    /**
     * Supplies document numbers and handles all attachment reads, deletes and batch inserts by
     * head id.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Holds the sale-side acceptance that updStatus keeps in step with this record's status.
     */
    @Autowired
    private SaleContractAcceptanceService saleContractAcceptanceService;
    /**
     * Used only to look up the master contract whose total caps the acceptance amount.
     */
    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;

    /**
     * Receives the delivery-flow records written when an acceptance is confirmed or its status
     * changes.
     */
    @Resource
    private ContractInvokeDeliveryWaterRpcService contractInvokeDeliveryWaterRpcService;
    /**
     * Holds the same mapper as baseMapper; cancellation goes through this field.
     */
    @Resource
    private PurchaseContractAcceptanceMapper purchaseContractAcceptanceMapper;

    /**
     * Validates the record and then stamps its fields: the deleted flag, status "1", the tenant as
     * creating account and the login user's enterprise as purchaser. It takes a fresh number from
     * the "contractAcceptanceNumbers" code rule, inserts the row, and only then adds attachments,
     * so the id set by the insert is there for their head id. The net amount is stored as supplied
     * and is not recomputed here.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        checkContractAcceptance(purchaseContractAcceptance);
        purchaseContractAcceptance.setDeleted(CommonConstant.DEL_FLAG_0);
        purchaseContractAcceptance.setDocumentStatus("1");
        purchaseContractAcceptance.setCreateAccount(TenantContext.getTenant());
        purchaseContractAcceptance.setPurchaseName(SysUtil.getLoginUser().getEnterpriseName());
        purchaseContractAcceptance.setAcceptanceNumbers(invokeBaseRpcService.getNextCode("contractAcceptanceNumbers", purchaseContractAcceptance));
        this.baseMapper.insert(purchaseContractAcceptance);
        insertData(purchaseContractAcceptance, purchaseAttachmentList);
    }

    /**
     * 校验含税金额与主合同单号
     *
     * @param purchaseContractAcceptance
     */
    private void checkContractAcceptance(PurchaseContractAcceptance purchaseContractAcceptance) {
        // A blank or unknown master contract number yields no head, and then the amount cap below
        // does not apply.
        PurchaseContractHead purchaseContractHead = purchaseContractHeadService.queryByContractNumber(purchaseContractAcceptance.getMasterContractNumber());
        if (purchaseContractAcceptance.getTaxAmount() == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_CSBSxfHfxOLV_9dd48201","劳务服务含税金额不能为空！"));
        }
        if (StringUtils.isBlank(purchaseContractAcceptance.getMasterContractNumber())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_dnetyxOLV_257e8f91","主合同单号不能为空！"));
        }
        // The amount may equal the contract total but not exceed it: 100 against a total of 100
        // passes, and 120 throws.
        if (purchaseContractHead != null && purchaseContractAcceptance.getTaxAmount().compareTo(purchaseContractHead.getTotalTaxAmount()) > 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_CSBSxfHfxjfUdnejxfHf_c1f5cdb6","劳务服务含税金额不得大于主合同的含税金额"));
        }
    }

    /**
     * Works out the net amount from the tax rate, updates the row, and then replaces all
     * attachments. A null attachment list deletes the existing ones and inserts none.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        checkContractAcceptance(purchaseContractAcceptance);
        BigDecimal tax = new BigDecimal(0);
        BigDecimal netAccount = new BigDecimal(0);
        if (StringUtils.isNotBlank(purchaseContractAcceptance.getTaxRate())) {
            // The rate is a percentage string. For example, "13" gives a divisor of 1.13, and a
            // tax amount of 113.00 then gives a net amount of 100.000000 (6 decimals, half-up).
            tax = BigDecimal.valueOf(1 + (Double.valueOf(purchaseContractAcceptance.getTaxRate()) / 100));
            if (BigDecimal.ZERO.compareTo(tax) != 0) {
                netAccount = purchaseContractAcceptance.getTaxAmount().divide(tax, 6, BigDecimal.ROUND_HALF_UP);
            }

        }
        // When the tax rate is blank, the net amount is stored as 0 and not left at the old value.
        purchaseContractAcceptance.setNetAmount(netAccount);
        this.baseMapper.updateById(purchaseContractAcceptance);
        //1.删除子表
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseContractAcceptance.getId());
        //2.子表重新插入
        insertData(purchaseContractAcceptance, purchaseAttachmentList);
    }


    /**
     * Marks the record status "2", replaces its attachments as updateMain does, then sends a
     * delivery-flow record. The document number, amount and net amount in that record come from
     * the submitted entity, not from the database.
     */
    @Override
    public void confirmMain(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        purchaseContractAcceptance.setDocumentStatus("2");
        this.baseMapper.updateById(purchaseContractAcceptance);
        //1.删除子表
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseContractAcceptance.getId());
        //2.子表重新插入
        insertData(purchaseContractAcceptance, purchaseAttachmentList);
        //3.确认的合同验收单，需要插入到采购交付水流
        PurchaseDeliveryWaterDTO purchaseDeliveryWaterVO = new PurchaseDeliveryWaterDTO();
        // Copies the fields that match by name first; the explicit setters below then override the
        // ones that differ in name or need fixed values.
        BeanUtil.copyProperties(purchaseContractAcceptance, purchaseDeliveryWaterVO);
        if (!ObjectUtils.isEmpty(purchaseDeliveryWaterVO)) {
            purchaseDeliveryWaterVO.setDocumentNumber(purchaseContractAcceptance.getAcceptanceNumbers());
            purchaseDeliveryWaterVO.setTotalAmount(purchaseContractAcceptance.getTaxAmount());
            purchaseDeliveryWaterVO.setTotalNonTaxAmount(purchaseContractAcceptance.getNetAmount());
            // Uses the same fixed category code and confirmed-status text as updStatus, so records
            // from both paths look alike.
            purchaseDeliveryWaterVO.setDocumentCategory("5");
            purchaseDeliveryWaterVO.setDocumentStatus("已确认");
            contractInvokeDeliveryWaterRpcService.insert(purchaseDeliveryWaterVO);
        }
    }

    /**
     * Needs both an id and a target status, or it throws the invalid-parameter error. The row must
     * already exist.
     */
    @Override
    public void updStatus(PurchaseContractAcceptance purchaseContractAcceptance) {
        if (StringUtils.isNotBlank(purchaseContractAcceptance.getId()) && StringUtils.isNotBlank(purchaseContractAcceptance.getDocumentStatus())) {
            // 根据主键id获取数据
            PurchaseContractAcceptance oldAcceptance = getById(purchaseContractAcceptance.getId());
            if (null == oldAcceptance) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df","数据不存在！"));
            }
            // Only the non-null fields of the argument are written here, through MyBatis-Plus
            // updateById's default strategy.
            this.updateById(purchaseContractAcceptance);
            // The sale-side copy is found by relation id equal to this record's id, and it
            // receives only the new status.
            SaleContractAcceptance byRelationId = saleContractAcceptanceService.getByRelationId(purchaseContractAcceptance.getId());
            if (byRelationId != null) {
                byRelationId.setDocumentStatus(purchaseContractAcceptance.getDocumentStatus());
                saleContractAcceptanceService.updateById(byRelationId);
            }
            //确认的合同验收单，需要插入到采购交付水流
            PurchaseDeliveryWaterDTO purchaseDeliveryWaterVO = new PurchaseDeliveryWaterDTO();
            // Builds the flow record from the row read before the update, so its number and
            // amounts are the stored values, not anything in the request.
            BeanUtil.copyProperties(oldAcceptance, purchaseDeliveryWaterVO);
            if (!ObjectUtils.isEmpty(purchaseDeliveryWaterVO)) {
                purchaseDeliveryWaterVO.setDocumentNumber(oldAcceptance.getAcceptanceNumbers());
                purchaseDeliveryWaterVO.setTotalAmount(oldAcceptance.getTaxAmount());
                purchaseDeliveryWaterVO.setTotalNonTaxAmount(oldAcceptance.getNetAmount());
                purchaseDeliveryWaterVO.setDocumentCategory("5");
                purchaseDeliveryWaterVO.setDocumentStatus("已确认");
                contractInvokeDeliveryWaterRpcService.insert(purchaseDeliveryWaterVO);
            }
        } else {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VNjsWjS_3baa9dd3","传入的参数有误！"));
        }

    }


    /**
     * Joins the head row with its attachments, fetched separately by the same id, into one view
     * object.
     */
    @Override
    public PurchaseContractAcceptanceVO getDataById(String id) {
        PurchaseContractAcceptanceVO purchaseContractAcceptanceVO = new PurchaseContractAcceptanceVO();
        PurchaseContractAcceptance purchaseContractAcceptance = getById(id);
        BeanUtils.copyProperties(purchaseContractAcceptance, purchaseContractAcceptanceVO);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseContractAcceptanceVO.setPurchaseAttachmentList(purchaseAttachmentList);
        return purchaseContractAcceptanceVO;
    }


    /**
     * Removes the attachments before the head row, inside one transaction annotated to roll back
     * on runtime exceptions.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
        this.baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Handles each id as in delMain, one at a time; an empty list does nothing.
        for (Serializable id : idList) {
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }

    /**
     * Duplicates an existing record as a new one for the current tenant and login user. Id,
     * number, update time, cost status and reconciliation number are cleared so that saveMain
     * inserts a fresh row. saveMain also issues a new number and sets the status to "1". No
     * attachments are copied, because an empty list is passed.
     */
    @Override
    public void copyData(String id) {
        PurchaseContractAcceptance purchaseContractAcceptance = this.baseMapper.selectById(id);
        purchaseContractAcceptance.setId(null);
        purchaseContractAcceptance.setAcceptanceNumbers(null);
        purchaseContractAcceptance.setElsAccount(TenantContext.getTenant());
        purchaseContractAcceptance.setDocumentStatus("0");
        purchaseContractAcceptance.setCreateBy(SysUtil.getLoginUser().getSubAccount());
        purchaseContractAcceptance.setCreateById(SysUtil.getLoginUser().getId());
        purchaseContractAcceptance.setCreateTime(new Date());
        purchaseContractAcceptance.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
        purchaseContractAcceptance.setUpdateById(SysUtil.getLoginUser().getId());
        purchaseContractAcceptance.setUpdateTime(null);
        purchaseContractAcceptance.setCostStatus(null);
        purchaseContractAcceptance.setReconciliationNumber(null);
        saveMain(purchaseContractAcceptance, new ArrayList<>());
    }

    /**
     * Voids a record by setting status "4" and changes nothing else. It throws when the id matches
     * no row.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancellation(String id) {
        PurchaseContractAcceptance entity = purchaseContractAcceptanceMapper.selectById(id);
        if (entity == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df","数据不存在！"));
        }
        entity.setDocumentStatus("4");// 作废
        purchaseContractAcceptanceMapper.updateById(entity);
    }

    @Override
    public List<PurchaseContractAcceptanceDTO> checkHasReconciliation(Set<String> reconciliationNumber) {
         // A null or empty set returns an empty list and runs no query.
         if(CollectionUtils.isEmpty(reconciliationNumber)){
            return new ArrayList<>();
         }
        LambdaQueryWrapper<PurchaseContractAcceptance> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(PurchaseContractAcceptance::getAcceptanceNumbers,reconciliationNumber);
        List<PurchaseContractAcceptance> purchaseContractAcceptances = this.list(queryWrapper);
        if(CollectionUtils.isEmpty(purchaseContractAcceptances)){
            return new ArrayList<>();
        }
        List<PurchaseContractAcceptanceDTO> list = new ArrayList<>();
        for (PurchaseContractAcceptance purchaseContractAcceptance : purchaseContractAcceptances) {
            PurchaseContractAcceptanceDTO dto = new PurchaseContractAcceptanceDTO();
            BeanUtils.copyProperties(purchaseContractAcceptance,dto);
            list.add(dto);
        }
        return list;
    }

    /**
     * Prepares and batch-inserts attachments under the given head. Each DTO in the caller's list
     * is changed in place: its id is cleared so it is inserted as new, its send status is reset to
     * "0", and its head id is pointed at this record.
     */
    private void insertData(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // A null list is skipped; an empty list reaches the loop but makes no RPC call.
        if (purchaseAttachmentList != null) {
            for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
                //外键设置
                entity.setId(null);
                entity.setSendStatus("0");
                entity.setHeadId(purchaseContractAcceptance.getId());
                SysUtil.setSysParam(entity, purchaseContractAcceptance);
            }
            if (!purchaseAttachmentList.isEmpty()) {
                invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
            }
        }
    }
}
