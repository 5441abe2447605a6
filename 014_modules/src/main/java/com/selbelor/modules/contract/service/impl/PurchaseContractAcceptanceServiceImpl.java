/*
 * Manages labour-service contract acceptance records and their attachments, which are stored
 * through the attachment RPC service under the acceptance id. saveMain and updateMain first check
 * the amount against the master contract, then write the row, then rewrite the attachments.
 * confirmMain and updStatus also push a reconciliation entry, built from the acceptance number and
 * amounts, to the delivery-water RPC service. updStatus copies the new status onto the linked
 * sale-side acceptance. Document status takes the codes "0", "1", "2" and "4", set by copyData,
 * saveMain, confirmMain and cancellation.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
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

import jakarta.annotation.Resource;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 劳务类合同执行
 */
@Service
public class PurchaseContractAcceptanceServiceImpl extends BaseServiceImpl<PurchaseContractAcceptanceMapper, PurchaseContractAcceptance> implements PurchaseContractAcceptanceService {
    /**
     * Sale-side counterpart of each acceptance, found by relation id in updStatus so that its
     * status follows the purchase side.
     */
    @Autowired
    private SaleContractAcceptanceService saleContractAcceptanceService;

    /**
     * Used only to look up the master contract by number when checking the acceptance amount.
     */
    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;

    /**
     * Receives the reconciliation entry built when an acceptance is confirmed or its status is
     * changed.
     */
    @Resource
    private ContractInvokeDeliveryWaterRpcService contractInvokeDeliveryWaterRpcService;
    /**
     * Same mapper type as the inherited baseMapper; only cancellation goes through this field.
     */
    @Resource
    private PurchaseContractAcceptanceMapper purchaseContractAcceptanceMapper;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // Validation runs first, so nothing is numbered or saved when the amount or the master
        // contract number is missing or the amount is too high.
        checkContractAcceptance(purchaseContractAcceptance);
        purchaseContractAcceptance.setDeleted(CommonConstant.DEL_FLAG_0);
        purchaseContractAcceptance.setDocumentStatus("1");
        purchaseContractAcceptance.setCreateAccount(TenantContext.getTenant());
        purchaseContractAcceptance.setPurchaseName(SysUtil.getLoginUser().getCompanyName());

        // The next acceptance number comes from the "contractAcceptanceNumbers" code rule, which
        // receives the entity itself; it is set before save so that the number is stored with the
        // row.
        purchaseContractAcceptance.setAcceptanceNumbers(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("contractAcceptanceNumbers", purchaseContractAcceptance));
        this.save(purchaseContractAcceptance);
        // Attachments are written after save because insertData copies the id assigned by the save
        // into each attachment's headId.
        this.insertData(purchaseContractAcceptance, purchaseAttachmentList);
    }

    private void checkContractAcceptance(PurchaseContractAcceptance purchaseContractAcceptance) {
        // When no contract matches the number, the head is null and the amount cap below is
        // skipped.
        PurchaseContractHead purchaseContractHead = purchaseContractHeadService.queryByContractNumber(purchaseContractAcceptance.getMasterContractNumber());
        if (purchaseContractAcceptance.getTaxAmount() == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_CSBSxfHfxOLV_9dd48201", "劳务服务含税金额不能为空！"));
        }
        if (StrUtil.isBlank(purchaseContractAcceptance.getMasterContractNumber())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_dnetyxOLV_257e8f91", "主合同单号不能为空！"));
        }
        // The cap compares against the master contract's total tax amount: 120 against a contract
        // total of 100 is rejected, while 100 passes, since only a greater amount fails.
        if (purchaseContractHead != null && purchaseContractAcceptance.getTaxAmount().compareTo(purchaseContractHead.getTotalTaxAmount()) > 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_CSBSxfHfxjfUdnejxfHf_c1f5cdb6", "劳务服务含税金额不得大于主合同的含税金额"));
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        checkContractAcceptance(purchaseContractAcceptance);
        // Net amount stays zero when no tax rate is given, so saving without a rate also stores a
        // zero net amount.
        BigDecimal tax = new BigDecimal(0);
        BigDecimal netAccount = new BigDecimal(0);
        if (StrUtil.isNotBlank(purchaseContractAcceptance.getTaxRate())) {
            // The rate is a percentage string, and a non-numeric one makes Double.valueOf throw;
            // "13" gives 1 + 13/100 = 1.13, and a tax amount of 113 then gives 113 / 1.13 =
            // 100.000000 at six decimals, rounded half up.
            tax = BigDecimal.valueOf(1 + Double.valueOf(purchaseContractAcceptance.getTaxRate()) / 100);
            // Because tax is 1 + rate/100, this guard skips the division only for a rate of
            // exactly -100.
            if (BigDecimal.ZERO.compareTo(tax) != 0) {
                netAccount = purchaseContractAcceptance.getTaxAmount().divide(tax, 6, RoundingMode.HALF_UP);
            }
        }

        purchaseContractAcceptance.setNetAmount(netAccount);
        // updateById writes the entity as submitted, so the object must carry its id, which also
        // keys the attachment delete below.
        baseMapper.updateById(purchaseContractAcceptance);

        //先删后加
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(purchaseContractAcceptance.getId());
        // Attachments are replaced rather than merged: every stored attachment under this id is
        // deleted and the submitted list is inserted, so a null or empty list leaves none.
        this.insertData(purchaseContractAcceptance, purchaseAttachmentList);
    }

    @Override
    public void confirmMain(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // Confirming sets status "2", saves the submitted fields, and then replaces the
        // attachments the same way updateMain does.
        purchaseContractAcceptance.setDocumentStatus("2");
        baseMapper.updateById(purchaseContractAcceptance);
        //先删后加
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(purchaseContractAcceptance.getId());
        this.insertData(purchaseContractAcceptance, purchaseAttachmentList);
        //合同执行产生对账单
        PurchaseDeliveryWaterDTO purchaseDeliveryWaterVO = new PurchaseDeliveryWaterDTO();
        // Matching properties of the acceptance are copied into the reconciliation DTO. The number
        // is then overridden with the acceptance number, the totals with the tax-inclusive and net
        // amounts, the category with "5" and the status with "已确认".
        BeanUtil.copyProperties(purchaseContractAcceptance, purchaseDeliveryWaterVO);
        if (!ObjectUtils.isEmpty(purchaseDeliveryWaterVO)) {
            purchaseDeliveryWaterVO.setDocumentNumber(purchaseContractAcceptance.getAcceptanceNumbers());
            purchaseDeliveryWaterVO.setTotalAmount(purchaseContractAcceptance.getTaxAmount());
            purchaseDeliveryWaterVO.setTotalNonTaxAmount(purchaseContractAcceptance.getNetAmount());
            purchaseDeliveryWaterVO.setDocumentCategory("5");
            purchaseDeliveryWaterVO.setDocumentStatus("已确认");
            contractInvokeDeliveryWaterRpcService.insert(purchaseDeliveryWaterVO);
        }
    }

    @Override
    public void updStatus(PurchaseContractAcceptance purchaseContractAcceptance) {
        // Both id and target status are required, and the stored row must exist before anything is
        // written.
        if (StrUtil.isBlank(purchaseContractAcceptance.getId()) || StrUtil.isBlank(purchaseContractAcceptance.getDocumentStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VNjsWjS_3baa9dd3", "传入的参数有误！"));
        }
        PurchaseContractAcceptance oldAcceptance = this.getById(purchaseContractAcceptance.getId());
        if (oldAcceptance == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在！"));
        }
        // updateById writes the submitted object, so any field set on it overwrites the stored
        // value.
        this.updateById(purchaseContractAcceptance);
        // When a sale-side acceptance is linked to this id, it takes the same status so both sides
        // stay in step.
        SaleContractAcceptance saleAcceptance = saleContractAcceptanceService.getByRelationId(purchaseContractAcceptance.getId());
        if (saleAcceptance != null) {
            saleAcceptance.setDocumentStatus(purchaseContractAcceptance.getDocumentStatus());
            saleContractAcceptanceService.updateById(saleAcceptance);
        }
        //合同执行产生对账单
        PurchaseDeliveryWaterDTO purchaseDeliveryWaterVO = new PurchaseDeliveryWaterDTO();
        // The reconciliation entry is built from the row loaded before the update, so its number
        // and amounts are the stored values rather than any submitted in this call.
        BeanUtil.copyProperties(oldAcceptance, purchaseDeliveryWaterVO);
        if (!ObjectUtils.isEmpty(purchaseDeliveryWaterVO)) {
            purchaseDeliveryWaterVO.setDocumentNumber(oldAcceptance.getAcceptanceNumbers());
            purchaseDeliveryWaterVO.setTotalAmount(oldAcceptance.getTaxAmount());
            purchaseDeliveryWaterVO.setTotalNonTaxAmount(oldAcceptance.getNetAmount());
            purchaseDeliveryWaterVO.setDocumentCategory("5");
            purchaseDeliveryWaterVO.setDocumentStatus("已确认");
            contractInvokeDeliveryWaterRpcService.insert(purchaseDeliveryWaterVO);
        }
    }

    @Override
    public PurchaseContractAcceptanceVO getDataById(String id) {
        PurchaseContractAcceptanceVO purchaseContractAcceptanceVO = new PurchaseContractAcceptanceVO();
        // Spring's BeanUtils.copyProperties rejects a null source, so an unknown id fails here
        // instead of returning an empty result.
        PurchaseContractAcceptance purchaseContractAcceptance = this.getById(id);
        BeanUtils.copyProperties(purchaseContractAcceptance, purchaseContractAcceptanceVO);
        // Attachments are fetched by the acceptance id, the same value insertData stores as each
        // attachment's headId.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        purchaseContractAcceptanceVO.setPurchaseAttachmentList(purchaseAttachmentList);
        return purchaseContractAcceptanceVO;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Attachments are removed first, then the acceptance row itself.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is handled like delMain, one at a time: its attachments are deleted, then its
        // row.
        for (Serializable id : idList) {
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    @Override
    public void copyData(String id) {
        // An id with no stored row gives null here, and the next line then throws a
        // NullPointerException.
        PurchaseContractAcceptance purchaseContractAcceptance = baseMapper.selectById(id);
        // Clearing id and acceptance number makes saveMain insert a new row and draw a fresh
        // number instead of overwriting the source.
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
        // Cost status and reconciliation number are cleared so the copy starts without the
        // source's values for them.
        purchaseContractAcceptance.setCostStatus(null);
        purchaseContractAcceptance.setReconciliationNumber(null);

        // saveMain reruns the amount check, sets status "1" over the "0" set above, and inserts
        // the copy with no attachments.
        this.saveMain(purchaseContractAcceptance, new ArrayList<>());
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancellation(String id) {
        // Only the status changes to "4"; attachments and any reconciliation entry are left as
        // they are.
        PurchaseContractAcceptance purchaseContractAcceptance = purchaseContractAcceptanceMapper.selectById(id);
        if (purchaseContractAcceptance == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在！"));
        }
        purchaseContractAcceptance.setDocumentStatus("4");
        purchaseContractAcceptanceMapper.updateById(purchaseContractAcceptance);
    }

    /**
     * 按执行单号查询劳务类执行单
     */
    @Override
    public List<PurchaseContractAcceptanceDTO> checkHasReconciliation(Set<String> reconciliationNumber) {
        // A null or empty set returns an empty list without querying.
        if (CollectionUtils.isEmpty(reconciliationNumber)) {
            return new ArrayList<>();
        }
        LambdaQueryWrapper<PurchaseContractAcceptance> queryWrapper = new LambdaQueryWrapper<PurchaseContractAcceptance>();
        // The given strings are matched against the acceptance number column, so the result holds
        // each acceptance whose number is in the set.
        queryWrapper.in(PurchaseContractAcceptance::getAcceptanceNumbers, reconciliationNumber);
        List<PurchaseContractAcceptance> purchaseContractAcceptances = this.list(queryWrapper);
        if (CollectionUtils.isEmpty(purchaseContractAcceptances)) {
            return new ArrayList<>();
        }

        List<PurchaseContractAcceptanceDTO> list = new ArrayList<>();
        for (PurchaseContractAcceptance purchaseContractAcceptance : purchaseContractAcceptances) {
            PurchaseContractAcceptanceDTO dto = new PurchaseContractAcceptanceDTO();
            // Each entity is copied into a DTO by matching property names; a number with no stored
            // acceptance simply produces no entry.
            BeanUtils.copyProperties(purchaseContractAcceptance, dto);
            list.add(dto);
        }
        return list;
    }

    private void insertData(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // A null list writes nothing, and an empty list skips the batch insert RPC.
        if (purchaseAttachmentList != null) {
            for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
                //外键设置
                entity.setId(null);
                entity.setSendStatus("0");
                // headId is set to the acceptance id, which is also the id passed to
                // deleteByMainId and selectByMainId.
                entity.setHeadId(purchaseContractAcceptance.getId());
                SysUtil.setSysParam(entity, purchaseContractAcceptance);
            }
            if (!purchaseAttachmentList.isEmpty()) {
                SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
            }
        }
    }
}
