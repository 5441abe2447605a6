/*
 * Keeps supplier-side contract acceptance records and their sale attachments, which are stored and
 * read only through the base RPC service. Save and update check the tax amount against the master
 * contract, then write the record and replace its attachments. Publishing creates a purchase-side
 * copy with the two account fields swapped, links both records to each other through relationId,
 * and copies the attachments over. Invalidation sets status "4" on the sale record and on its
 * linked purchase record. Save must run before publish, because publish reads the id and the
 * acceptance number that save produced.
 */
package com.selbelor.modules.contract.service.impl;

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
     * Creates acceptance numbers and does every attachment read, delete and insert for both sides.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Writes the purchase-side copy during publish and updates its status during invalidation.
     */
    @Resource
    private PurchaseContractAcceptanceMapper purchaseContractAcceptanceMapper;


    @Autowired
    private SaleContractHeadService saleContractHeadService;

    /**
     * Validation runs first, so a rejected record leaves nothing behind; status "0", the create
     * account from the tenant context and the supplier name from the logged-in user are set on
     * every save.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SaleContractAcceptance saleContractAcceptance, List<SaleAttachmentDTO> saleAttachmentList) {
        checkContractAcceptance(saleContractAcceptance);
        saleContractAcceptance.setDeleted(CommonConstant.DEL_FLAG_0);
        saleContractAcceptance.setDocumentStatus("0");
        saleContractAcceptance.setCreateAccount(TenantContext.getTenant());
        saleContractAcceptance.setBusAccount(saleContractAcceptance.getToElsAccount());
        saleContractAcceptance.setSupplierName(SysUtil.getLoginUser().getEnterpriseName());
        // The sequence is keyed by the bus account, which was copied from toElsAccount just above,
        // so that copy must happen first.
        saleContractAcceptance.setAcceptanceNumbers(invokeBaseRpcService.getNextCode("contractAcceptanceNumbers", saleContractAcceptance, saleContractAcceptance.getBusAccount()));
        baseMapper.insert(saleContractAcceptance);
        // Runs after the insert because the attachments take their headId from the id the insert
        // filled in.
        insertData(saleContractAcceptance, saleAttachmentList);
    }

    /**
     * Only a tax amount strictly greater than the head's total is rejected, e.g. 1200 against 1000
     * gives compareTo 1 and throws, while 1000 against 1000 passes; if no head matches the number,
     * the amount is not compared.
     */
    private void checkContractAcceptance(SaleContractAcceptance saleContractAcceptance) {
        SaleContractHead saleContractHead = saleContractHeadService.queryByContractNumber(saleContractAcceptance.getMasterContractNumber());
        if (saleContractAcceptance.getTaxAmount() == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_CSBSxfHfxOLV_9dd48201", "劳务服务含税金额不能为空！"));
        }
        if (StringUtils.isBlank(saleContractAcceptance.getMasterContractNumber())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_dnetyxOLV_257e8f91", "主合同单号不能为空！"));
        }
        if (saleContractHead != null) {
            if (saleContractAcceptance.getTaxAmount().compareTo(saleContractHead.getTotalTaxAmount()) > 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_CSBSxfHfxjfUdnejxfHf_c1f5cdb6", "劳务服务含税金额不得大于主合同的含税金额"));
            }
        }
    }

    /**
     * Attachments are replaced as a whole: every stored one is deleted and the given list is
     * inserted again, so a null or empty list leaves the record with none; the status and number
     * are left as they were.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SaleContractAcceptance saleContractAcceptance, List<SaleAttachmentDTO> saleAttachmentList) {
        checkContractAcceptance(saleContractAcceptance);
        baseMapper.updateById(saleContractAcceptance);
        invokeBaseRpcService.deleteSaleAttachmentByMainId(saleContractAcceptance.getId());
        insertData(saleContractAcceptance, saleAttachmentList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(SaleContractAcceptance saleContractAcceptance, List<SaleAttachmentDTO> saleAttachmentList) {
        // This status is persisted by the updateById below, together with the new relationId.
        saleContractAcceptance.setDocumentStatus("1");
        PurchaseContractAcceptance purchaseContractAcceptance = new PurchaseContractAcceptance();
        // Copies every property with the same name, the sale id included; the lines after it then
        // swap elsAccount and toElsAccount so the copy belongs to the other party.
        BeanUtils.copyProperties(saleContractAcceptance, purchaseContractAcceptance);
        purchaseContractAcceptance.setElsAccount(saleContractAcceptance.getToElsAccount());
        purchaseContractAcceptance.setPurchaseName(saleContractAcceptance.getPurchaseName());
        purchaseContractAcceptance.setToElsAccount(saleContractAcceptance.getElsAccount());
        purchaseContractAcceptance.setSupplierName(saleContractAcceptance.getSupplierName());
        purchaseContractAcceptance.setCreateAccount(saleContractAcceptance.getCreateAccount());
        purchaseContractAcceptance.setRelationId(saleContractAcceptance.getId());
        // Without clearing it, the copied sale id would be inserted as the purchase row's id.
        purchaseContractAcceptance.setId(null);
        purchaseContractAcceptanceMapper.insert(purchaseContractAcceptance);

        // Uses the id filled in by the insert just above, so the two records point at each other.
        saleContractAcceptance.setRelationId(purchaseContractAcceptance.getId());
        updateById(saleContractAcceptance);

        List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
        // Copies are built from the list passed in, not from stored attachments; each gets a new
        // id and is bound to the purchase record and its account.
        for (SaleAttachmentDTO dto : saleAttachmentList) {
            PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
            BeanUtils.copyProperties(dto, purchaseAttachmentDTO);
            purchaseAttachmentDTO.setId(null);
            purchaseAttachmentDTO.setElsAccount(purchaseContractAcceptance.getElsAccount());
            purchaseAttachmentDTO.setHeadId(purchaseContractAcceptance.getId());
            purchaseAttachmentList.add(purchaseAttachmentDTO);
        }
        if (!purchaseAttachmentList.isEmpty() && purchaseAttachmentList.size() > 0) {
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * Joins the record with its attachments, loaded by the same id, into one view object.
     */
    @Override
    public SaleContractAcceptanceVO getDataById(String id) {
        SaleContractAcceptanceVO saleContractAcceptanceVO = new SaleContractAcceptanceVO();
        SaleContractAcceptance saleContractAcceptance = this.getById(id);
        BeanUtils.copyProperties(saleContractAcceptance, saleContractAcceptanceVO);
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        saleContractAcceptanceVO.setSaleAttachmentList(saleAttachmentList);
        return saleContractAcceptanceVO;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // The attachments go before the record, and both happen in one transaction.
        invokeBaseRpcService.deleteSaleAttachmentByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Does the same work as delMain once for each id, turning the id into a string for the RPC
        // call.
        for (Serializable id : idList) {
            invokeBaseRpcService.deleteSaleAttachmentByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    @Override
    public void invalidById(String id) {
        SaleContractAcceptance saleContractAcceptance = this.getById(id);
        if (saleContractAcceptance == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在！"));
        }
        // A fresh entity holding only the id and status keeps updateById from writing the other
        // columns, since MyBatis-Plus skips null fields by default.
        SaleContractAcceptance vo = new SaleContractAcceptance();
        vo.setId(saleContractAcceptance.getId());
        vo.setDocumentStatus("4");
        // A record that was never published has no relationId match, so only the sale side
        // changes.
        PurchaseContractAcceptance purchaseContractAcceptance = purchaseContractAcceptanceMapper.selectById(saleContractAcceptance.getRelationId());
        if (purchaseContractAcceptance != null) {
            purchaseContractAcceptance.setDocumentStatus("4");
            purchaseContractAcceptanceMapper.updateById(purchaseContractAcceptance);
        }
        updateById(vo);
    }

    @Override
    public SaleContractAcceptance getByRelationId(String relationId) {
        SaleContractAcceptance acceptance = baseMapper.getSaleContractAcceptanceByRelationId(relationId);
        return acceptance;
    }

    /**
     * Matches the given numbers against acceptanceNumbers, e.g. {"A1","A9"} with only A1 stored
     * returns one DTO; an empty or null set returns an empty list and runs no query.
     */
    @Override
    public List<SaleContractAcceptanceDTO> checkHasReconciliation(Set<String> reconciliationNumbers) {
        if (CollectionUtils.isEmpty(reconciliationNumbers)) {
            return new ArrayList<>();
        }
        LambdaQueryWrapper<SaleContractAcceptance> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(SaleContractAcceptance::getAcceptanceNumbers, reconciliationNumbers);
        List<SaleContractAcceptance> saleContractAcceptances = this.list(queryWrapper);
        if (CollectionUtils.isEmpty(saleContractAcceptances)) {
            return new ArrayList<>();
        }
        List<SaleContractAcceptanceDTO> list = new ArrayList<>();
        for (SaleContractAcceptance saleContractAcceptance : saleContractAcceptances) {
            SaleContractAcceptanceDTO dto = new SaleContractAcceptanceDTO();
            BeanUtils.copyProperties(saleContractAcceptance, dto);
            list.add(dto);
        }
        return list;
    }

    /**
     * Changes the caller's DTOs in place: system fields are copied from the acceptance, ids are
     * cleared so new rows are made, sendStatus becomes "0", and headId links each one to the
     * acceptance; an empty list makes no RPC call.
     */
    private void insertData(SaleContractAcceptance saleContractAcceptance, List<SaleAttachmentDTO> saleAttachmentList) {
        if (saleAttachmentList != null) {
            for (SaleAttachmentDTO entity : saleAttachmentList) {
                //外键设置
                SysUtil.setSysParam(entity, saleContractAcceptance);
                entity.setId(null);
                entity.setSendStatus("0");
                entity.setHeadId(saleContractAcceptance.getId());
            }
            if (!saleAttachmentList.isEmpty()) {
                invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentList);
            }
        }
    }

}
