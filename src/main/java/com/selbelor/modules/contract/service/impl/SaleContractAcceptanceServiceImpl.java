/*
 * Manages sale-side contract acceptance records and their attachment rows, which are held in
 * another service reached through the RPC client. Save and update first validate the tax amount
 * against the master contract, then write the record, then attach the attachments through
 * insertData, which stamps each one with the record's id. Update deletes the existing attachments
 * first, so the list passed in replaces them. Publish copies the record into a new purchase-side
 * record with the two account fields swapped, links the two records through relationId, and copies
 * the attachments to the purchase side. Document status is set to 0 on save, 1 on publish and 4 on
 * invalidation.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.contract.dto.SaleContractAcceptanceDTO;
import com.selbelor.modules.contract.entity.PurchaseContractAcceptance;
import com.selbelor.modules.contract.entity.SaleContractAcceptance;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.mapper.PurchaseContractAcceptanceMapper;
import com.selbelor.modules.contract.mapper.SaleContractAcceptanceMapper;
import com.selbelor.modules.contract.service.SaleContractAcceptanceService;
import com.selbelor.modules.contract.service.SaleContractHeadService;
import com.selbelor.modules.contract.vo.SaleContractAcceptanceVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SaleContractAcceptanceServiceImpl extends BaseServiceImpl<SaleContractAcceptanceMapper, SaleContractAcceptance> implements SaleContractAcceptanceService {

    /**
     * RPC client used for code generation and for reading, inserting and deleting attachment rows;
     * every attachment call in this class goes through it.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private PurchaseContractAcceptanceMapper purchaseContractAcceptanceMapper;

    @Autowired
    private SaleContractHeadService saleContractHeadService;
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SaleContractAcceptance saleContractAcceptance, List<SaleAttachmentDTO> saleAttachmentList) {
        // Validation runs before any field is set or written, so a rejected record causes no
        // insert.
        checkContractAcceptance(saleContractAcceptance);
        saleContractAcceptance.setDeleted(CommonConstant.DEL_FLAG_0);
        saleContractAcceptance.setDocumentStatus("0");
        saleContractAcceptance.setCreateAccount(TenantContext.getTenant());
        // The business account is taken from the counterparty account, and it also scopes the
        // next-code lookup below.
        saleContractAcceptance.setBusAccount(saleContractAcceptance.getToElsAccount());
        saleContractAcceptance.setSupplierName(SysUtil.getLoginUser().getEnterpriseName());
        // The acceptance number comes from the contractAcceptanceNumbers code sequence and is set
        // before the insert, so the stored row carries it.
        saleContractAcceptance.setAcceptanceNumbers(invokeBaseRpcService.getNextCode("contractAcceptanceNumbers", saleContractAcceptance, saleContractAcceptance.getBusAccount()));
        // insertData reads getId() as each attachment's headId, so the insert has to run first.
        baseMapper.insert(saleContractAcceptance);
        insertData(saleContractAcceptance, saleAttachmentList);
    }

    /**
     * Rejects a missing tax amount, a blank master contract number, or a tax amount above the
     * master contract's total tax amount. For example, 1200 against a head total of 1000 is
     * rejected, while 1000 passes because compareTo must return a value above zero. When no head
     * matches the number, the amount comparison is skipped.
     */
    private void checkContractAcceptance(SaleContractAcceptance saleContractAcceptance) {
        SaleContractHead saleContractHead= saleContractHeadService.queryByContractNumber(saleContractAcceptance.getMasterContractNumber());
        // This null check must stay ahead of the comparison below, which calls compareTo on the
        // tax amount.
        if (saleContractAcceptance.getTaxAmount()==null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_CSBSxfHfxOLV_9dd48201", "劳务服务含税金额不能为空！"));
        }
        if (StringUtils.isBlank(saleContractAcceptance.getMasterContractNumber() )) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_dnetyxOLV_257e8f91", "主合同单号不能为空！"));
        }
        if (saleContractHead!=null && saleContractAcceptance.getTaxAmount().compareTo(saleContractHead.getTotalTaxAmount())>0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_CSBSxfHfxjfUdnejxfHf_c1f5cdb6", "劳务服务含税金额不得大于主合同的含税金额"));
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SaleContractAcceptance saleContractAcceptance, List<SaleAttachmentDTO> saleAttachmentList) {
        checkContractAcceptance(saleContractAcceptance);
        baseMapper.updateById(saleContractAcceptance);
        // Old attachments are removed and the passed list is reinserted, so any attachment left
        // out of the list is dropped, and a null list leaves the record with no attachments.
        invokeBaseRpcService.deleteSaleAttachmentByMainId(saleContractAcceptance.getId());
        insertData(saleContractAcceptance, saleAttachmentList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(SaleContractAcceptance saleContractAcceptance, List<SaleAttachmentDTO> saleAttachmentList) {
        // Status is set on the in-memory record so that the copy below carries it to the purchase
        // side and updateById later persists it.
        saleContractAcceptance.setDocumentStatus("1");
        PurchaseContractAcceptance purchaseContractAcceptance = new PurchaseContractAcceptance();
        // copyProperties copies properties with matching names. The lines below then swap
        // elsAccount and toElsAccount, so the purchase record is owned by the counterparty account
        // and points back at the seller.
        BeanUtils.copyProperties(saleContractAcceptance, purchaseContractAcceptance);
        purchaseContractAcceptance.setElsAccount(saleContractAcceptance.getToElsAccount());
        purchaseContractAcceptance.setPurchaseName(saleContractAcceptance.getPurchaseName());
        purchaseContractAcceptance.setToElsAccount(saleContractAcceptance.getElsAccount());
        purchaseContractAcceptance.setSupplierName(saleContractAcceptance.getSupplierName());
        purchaseContractAcceptance.setCreateAccount(saleContractAcceptance.getCreateAccount());
        purchaseContractAcceptance.setRelationId(saleContractAcceptance.getId());
        //修改id------------------------
        purchaseContractAcceptance.setId(null);
        purchaseContractAcceptanceMapper.insert(purchaseContractAcceptance);
        // The link runs both ways: the purchase row's relationId holds the sale id, and the sale
        // row receives the new purchase id once the insert has run.
        saleContractAcceptance.setRelationId(purchaseContractAcceptance.getId());
        this.updateById(saleContractAcceptance);
        //修改附件信息
        List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
        // Each attachment is copied with its id cleared and its headId pointing at the purchase
        // record; the sale attachments themselves are left unchanged.
        for (SaleAttachmentDTO dto : saleAttachmentList) {
            PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
            BeanUtils.copyProperties(dto, purchaseAttachmentDTO);
            purchaseAttachmentDTO.setId(null);
            purchaseAttachmentDTO.setHeadId(purchaseContractAcceptance.getId());
            purchaseAttachmentList.add(purchaseAttachmentDTO);
        }
        //插入附件
        if (!purchaseAttachmentList.isEmpty() && purchaseAttachmentList.size() > 0) {
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * Builds the view from the stored record plus its attachments, looked up by the same id that
     * insertData writes as headId.
     */
    @Override
    public SaleContractAcceptanceVO getDataById(String id) {
        SaleContractAcceptanceVO saleContractAcceptanceVO = new SaleContractAcceptanceVO();
        //获取劳务服务验收单的数据
        SaleContractAcceptance saleContractAcceptance = (SaleContractAcceptance) this.getById(id);
        BeanUtils.copyProperties(saleContractAcceptance, saleContractAcceptanceVO);
        //获取劳务服务验收单附件的数据
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        saleContractAcceptanceVO.setSaleAttachmentList(saleAttachmentList);
        return saleContractAcceptanceVO;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Attachments whose headId is this id are removed, then the record itself.
        invokeBaseRpcService.deleteSaleAttachmentByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id gets the same two-step delete as delMain; an empty list does nothing.
        for (Serializable id : idList) {
            invokeBaseRpcService.deleteSaleAttachmentByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    @Override
    public void invalidById(String id) {
        SaleContractAcceptance saleContractAcceptance = (SaleContractAcceptance) this.getById(id);
        if (saleContractAcceptance == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在！"));
        }
        // A fresh entity with only id and status set is written, so the loaded record's other
        // values are not sent back; the load serves only the existence check.
        SaleContractAcceptance vo = new SaleContractAcceptance();
        vo.setId(saleContractAcceptance.getId());
        vo.setDocumentStatus("4");
        this.updateById(vo);
    }

    @Override
    public SaleContractAcceptance getByRelationId(String relationId) {
        // Finds the sale record whose relationId equals the given value, which is the link that
        // publish writes.
        SaleContractAcceptance acceptance = baseMapper.getSaleContractAcceptanceByRelationId(relationId);
        return acceptance;
    }

    /**
     * Prepares each attachment in place: it clears the id so the batch insert creates new rows,
     * sets send status 0, sets headId to the acceptance id, and copies system parameters from the
     * acceptance through SysUtil. A null or empty list inserts nothing.
     */
    private void insertData(SaleContractAcceptance saleContractAcceptance, List<SaleAttachmentDTO> saleAttachmentList) {
        if (saleAttachmentList != null) {
            for (SaleAttachmentDTO entity : saleAttachmentList) {
                entity.setId(null);
                entity.setSendStatus("0");
                entity.setHeadId(saleContractAcceptance.getId());
                SysUtil.setSysParam(entity, saleContractAcceptance);
            }
            if (!saleAttachmentList.isEmpty()) {
                invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentList);
            }
        }
    }

    @Override
    public List<SaleContractAcceptanceDTO> checkHasReconciliation(Set<String> reconciliationNumbers) {
        // Null or empty input returns an empty list without querying, which also avoids an IN
        // clause with no values.
        if (CollectionUtils.isEmpty(reconciliationNumbers)) {
            return new ArrayList<>();
        }
        LambdaQueryWrapper<SaleContractAcceptance> queryWrapper = new LambdaQueryWrapper<>();
        // Matches the given numbers against acceptanceNumbers, the code assigned in saveMain; each
        // matching record is copied into a DTO.
        queryWrapper.in(SaleContractAcceptance::getAcceptanceNumbers, reconciliationNumbers);
        List<SaleContractAcceptanceDTO> list = new ArrayList<>();
        for (SaleContractAcceptance acceptance : list(queryWrapper)) {
            SaleContractAcceptanceDTO dto = new SaleContractAcceptanceDTO();
            BeanUtils.copyProperties(acceptance, dto);
            list.add(dto);
        }
        return list;
    }
}
