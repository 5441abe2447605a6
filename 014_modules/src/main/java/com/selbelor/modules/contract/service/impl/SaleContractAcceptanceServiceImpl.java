/*
 * Manages supplier-side contract acceptance records and their attachments, and copies them to the
 * buyer side on publish. Saves and updates first check the tax amount against the master contract
 * found by its number, then write the head row before its attachments, because the attachments
 * take the head's id as their headId. Publishing inserts a buyer-side copy with the accounts
 * swapped and links the two rows by storing each one's id in the other's relationId. Invalidation
 * follows that link to set both rows to status "4". Attachment writes go through remote services,
 * and an update replaces the whole attachment set.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.contract.dto.SaleContractAcceptanceDTO;
import com.selbelor.modules.contract.entity.PurchaseContractAcceptance;
import com.selbelor.modules.contract.entity.SaleContractAcceptance;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.mapper.PurchaseContractAcceptanceMapper;
import com.selbelor.modules.contract.mapper.SaleContractAcceptanceMapper;
import com.selbelor.modules.contract.service.SaleContractAcceptanceService;
import com.selbelor.modules.contract.service.SaleContractHeadService;
import com.selbelor.modules.contract.vo.SaleContractAcceptanceVO;

import jakarta.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SaleContractAcceptanceServiceImpl extends BaseServiceImpl<SaleContractAcceptanceMapper, SaleContractAcceptance> implements SaleContractAcceptanceService {
    /**
     * Writes the buyer-side copy directly on publish and updates its status on invalidation.
     */
    @Resource
    private PurchaseContractAcceptanceMapper purchaseContractAcceptanceMapper;

    /**
     * Looks up the master contract whose total tax amount caps an acceptance's tax amount.
     */
    @Autowired
    private SaleContractHeadService saleContractHeadService;

    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void saveMain(SaleContractAcceptance saleContractAcceptance, List<SaleAttachmentDTO> saleAttachmentList) {
        // Validation runs before any field is set or row written, so a rejected acceptance leaves
        // nothing stored.
        this.checkContractAcceptance(saleContractAcceptance);
        saleContractAcceptance.setDeleted(CommonConstant.DEL_FLAG_0);
        saleContractAcceptance.setDocumentStatus("0");
        // createAccount records the caller's tenant, while busAccount below takes toElsAccount,
        // the same account that publish later makes the owner of the buyer-side copy.
        saleContractAcceptance.setCreateAccount(TenantContext.getTenant());
        //存到调用的租户账户
        saleContractAcceptance.setBusAccount(saleContractAcceptance.getToElsAccount());
        //存供应商的名称
        saleContractAcceptance.setSupplierName(SysUtil.getLoginUser().getCompanyName());

        // The number is requested only after busAccount is set, because that account is passed to
        // the generator together with the record.
        saleContractAcceptance.setAcceptanceNumbers(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("contractAcceptanceNumbers", saleContractAcceptance, saleContractAcceptance.getBusAccount()));
        // Saving first gives the head its id, which insertData then writes into each attachment's
        // headId.
        this.save(saleContractAcceptance);
        insertData(saleContractAcceptance, saleAttachmentList);
    }

    /**
     * 校验验收单的含税金额及主合同单号
     *
     * @param saleContractAcceptance 验收单
     */
    private void checkContractAcceptance(SaleContractAcceptance saleContractAcceptance) {

        // The lookup runs before the blank-number check. When no head matches, the amount cap
        // below is skipped and only the two required-field checks apply.
        SaleContractHead saleContractHead = saleContractHeadService.queryByContractNumber(saleContractAcceptance.getMasterContractNumber());

        // 劳务服务含税金额为空
        if (saleContractAcceptance.getTaxAmount() == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_CSBSxfHfxOLV_9dd48201","劳务服务含税金额不能为空！"));
        }

        // 主合同单号为空
        if (StrUtil.isBlank(saleContractAcceptance.getMasterContractNumber())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_dnetyxOLV_257e8f91","主合同单号不能为空！"));
        }

        // 劳务服务含税金额>主合同含税总金额
        if (saleContractHead != null && saleContractAcceptance.getTaxAmount().compareTo(saleContractHead.getTotalTaxAmount()) > 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_CSBSxfHfxjfUdnejxfHf_c1f5cdb6","劳务服务含税金额不得大于主合同的含税金额"));
        }

    }

    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void updateMain(SaleContractAcceptance saleContractAcceptance,List<SaleAttachmentDTO> saleAttachmentList) {
        // Same checks as saveMain, but status, acceptance number and account fields are not reset
        // here, so the row takes whatever values the caller sends.
        this.checkContractAcceptance(saleContractAcceptance);
        baseMapper.updateById(saleContractAcceptance);

        //1. 先删除子表数据
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(saleContractAcceptance.getId());
        
        //2. 子表数据重新插入
        insertData(saleContractAcceptance, saleAttachmentList);
    }

    private void insertData(SaleContractAcceptance saleContractAcceptance, List<SaleAttachmentDTO> saleAttachmentList){
        // A null list is skipped rather than rejected, so callers may omit attachments.
        if (saleAttachmentList != null) {
            for (SaleAttachmentDTO entity : saleAttachmentList) {
                //设置系统参数
                SysUtil.setSysParam(entity, saleContractAcceptance);
                // Clearing the id makes each attachment insert as a new row even if it came from
                // an earlier read, which updateMain relies on after deleting the old rows.
                entity.setId(null);
                entity.setSendStatus("0");
                entity.setHeadId(saleContractAcceptance.getId());
            }
            // The batch call is made only when there is at least one attachment.
            if (!saleAttachmentList.isEmpty()) {
                SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachmentList);
            }
        }
    }

    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void publish(SaleContractAcceptance saleContractAcceptance, List<SaleAttachmentDTO> saleAttachmentList) {
        // The status is set before copying, so the buyer-side copy also starts with status "1".
        saleContractAcceptance.setDocumentStatus("1");
        PurchaseContractAcceptance purchaseContractAcceptance = new PurchaseContractAcceptance();
        // Matching properties are copied first, and the lines below then overwrite the account and
        // link fields.
        BeanUtils.copyProperties(saleContractAcceptance,purchaseContractAcceptance);
        //买卖双方账户互换
        purchaseContractAcceptance.setElsAccount(saleContractAcceptance.getToElsAccount());
        purchaseContractAcceptance.setPurchaseName(saleContractAcceptance.getPurchaseName());
        purchaseContractAcceptance.setToElsAccount(saleContractAcceptance.getElsAccount());
        purchaseContractAcceptance.setSupplierName(saleContractAcceptance.getSupplierName());
        purchaseContractAcceptance.setCreateAccount(saleContractAcceptance.getCreateAccount());
        
        //发布的id作为关联关系
        purchaseContractAcceptance.setRelationId(saleContractAcceptance.getId());
        // The id copied from the sale row is cleared so the insert creates a separate buyer row
        // with its own id.
        purchaseContractAcceptance.setId(null);
        purchaseContractAcceptanceMapper.insert(purchaseContractAcceptance);
        
        //用采购方的id作为关联的字段
        saleContractAcceptance.setRelationId(purchaseContractAcceptance.getId());
        // This single update stores both the status "1" and the new relationId on the sale row.
        this.updateById(saleContractAcceptance);

        List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
        //重新处理附件的信息
        for (SaleAttachmentDTO dto : saleAttachmentList){
            PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
            BeanUtils.copyProperties(dto,purchaseAttachmentDTO);
            purchaseAttachmentDTO.setId(null);
            //存关联的租户账户
            purchaseAttachmentDTO.setElsAccount(purchaseContractAcceptance.getElsAccount());
            purchaseAttachmentDTO.setHeadId(purchaseContractAcceptance.getId());
            purchaseAttachmentList.add(purchaseAttachmentDTO);
        }
        if(!purchaseAttachmentList.isEmpty() && purchaseAttachmentList.size()>0){
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
        }
    }

    @Override
    public SaleContractAcceptanceVO getDataById(String id) {
        SaleContractAcceptanceVO saleContractAcceptanceVO = new SaleContractAcceptanceVO();
        SaleContractAcceptance saleContractAcceptance = this.getById(id);
        // Head fields go into the view object, and the attachments are loaded with the same id
        // because their headId is the acceptance id.
        BeanUtils.copyProperties(saleContractAcceptance,saleContractAcceptanceVO);
        //处理附件
        List<SaleAttachmentDTO> saleAttachmentList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(id);
        saleContractAcceptanceVO.setSaleAttachmentList(saleAttachmentList);
        return saleContractAcceptanceVO;
    }

    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void delMain(String id) {
        // Attachments are removed before the head row, and both deletes run inside one
        // transaction.
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void delBatchMain(List<String> idList) {
        // Each id gets the same attachment-then-head order as delMain, and the remote call
        // receives the id as a string.
        for(Serializable id:idList) {
            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    @Override
    public void invalidById(String id) {
        SaleContractAcceptance saleContractAcceptance = getById(id);
        if (saleContractAcceptance == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df","数据不存在！"));
        }
        // A fresh object carrying only the id and the new status is updated, so the loaded row's
        // other values are not written back.
        SaleContractAcceptance vo = new SaleContractAcceptance();
        vo.setId(saleContractAcceptance.getId());
        vo.setDocumentStatus("4");
        // The buyer row is found through the relationId set by publish. When no buyer row matches,
        // only the sale row changes.
        PurchaseContractAcceptance purchaseContractAcceptance = purchaseContractAcceptanceMapper.selectById(saleContractAcceptance.getRelationId());
        if (purchaseContractAcceptance != null) {
            purchaseContractAcceptance.setDocumentStatus("4");
            purchaseContractAcceptanceMapper.updateById(purchaseContractAcceptance);
        }
        this.updateById(vo);
    }

    @Override
    public SaleContractAcceptance getByRelationId(String relationId) {
        // Delegates to a mapper query keyed on relationId, which publish fills with the buyer-side
        // row's id.
        SaleContractAcceptance acceptance = baseMapper.getSaleContractAcceptanceByRelationId(relationId);
        return acceptance;
    }

    @Override
    public List<SaleContractAcceptanceDTO> checkHasReconciliation(Set<String> reconciliationNumbers) {
        // Null or empty input returns an empty list without querying.
        if (CollectionUtils.isEmpty(reconciliationNumbers)) {
            return new ArrayList<>();
        }

        // 获取已经生成了验收单的对账单
        LambdaQueryWrapper<SaleContractAcceptance> queryWrapper = new LambdaQueryWrapper<>();
        // The given reconciliation numbers are matched against the acceptanceNumbers column, so
        // only acceptances whose number equals one in the set come back.
        queryWrapper.in(SaleContractAcceptance::getAcceptanceNumbers, reconciliationNumbers);
        List<SaleContractAcceptance> saleContractAcceptances = list(queryWrapper);

        if (CollectionUtils.isEmpty(saleContractAcceptances)) {
            return new ArrayList<>();
        }

        List<SaleContractAcceptanceDTO> list = new ArrayList<>();
        // Each matched row is copied into a new DTO, and the caller receives a fresh list.
        for (SaleContractAcceptance saleContractAcceptance : saleContractAcceptances) {
            SaleContractAcceptanceDTO dto = new SaleContractAcceptanceDTO();
            BeanUtils.copyProperties(saleContractAcceptance,dto);
            list.add(dto);
        }

        return list;
    }
}
