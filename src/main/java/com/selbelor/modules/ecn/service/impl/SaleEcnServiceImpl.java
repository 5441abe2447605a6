package com.selbelor.modules.ecn.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.ecn.entity.SaleEcn;
import com.selbelor.modules.ecn.entity.SaleEcnOrderDetail;
import com.selbelor.modules.ecn.mapper.SaleEcnMapper;
import com.selbelor.modules.ecn.service.SaleEcnOrderDetailService;
import com.selbelor.modules.ecn.service.SaleEcnService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 工程变更单（销售方）：采购方发布时连同附件、订单明细一起生成；供应商查看后标记已查看。
 */
@Service
public class SaleEcnServiceImpl extends BaseServiceImpl<SaleEcnMapper, SaleEcn> implements SaleEcnService {

    @Autowired
    private SaleEcnOrderDetailService saleEcnOrderDetailService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveSaleEcn(SaleEcn saleEcn, List<SaleAttachmentDTO> saleAttachmentsList, List<SaleEcnOrderDetail> saleEcnOrderDetailList) {
        // The head is inserted first so its id is set before the children below take it as their
        // head id.
        this.baseMapper.insert(saleEcn);
        if (CollUtil.isNotEmpty(saleAttachmentsList)) {
            // Attachments get only the head id; order details below also take the head's account.
            saleAttachmentsList.forEach(attachment -> attachment.setHeadId(saleEcn.getId()));
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentsList);
        }
        if (CollUtil.isNotEmpty(saleEcnOrderDetailList)) {
            saleEcnOrderDetailList.forEach(detail -> {
                detail.setHeadId(saleEcn.getId());
                detail.setElsAccount(saleEcn.getElsAccount());
            });
            saleEcnOrderDetailService.saveBatch(saleEcnOrderDetailList);
        }
    }

    @Override
    public void updateSaleEcn(SaleEcn saleEcn) {
        this.baseMapper.updateById(saleEcn);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delSaleEcn(String id) {
        // Children are removed before the head. The whole delete runs in one transaction rolled
        // back on any RuntimeException.
        saleEcnOrderDetailService.lambdaUpdate().eq(SaleEcnOrderDetail::getHeadId, id).remove();
        invokeBaseRpcService.deleteSaleAttachmentByMainId(id);
        this.baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchSaleEcn(List<String> idList) {
        // Each id runs the full single delete. An empty list deletes nothing.
        idList.forEach(this::delSaleEcn);
    }

    /**
     * 采购方删除或作废变更单时，删除由它生成的销售方变更单（relationId 为采购方变更单id）。
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchByRelationId(String billNo) {
        // Matches sale notices whose relationId equals the given value and deletes each with its
        // children.
        this.lambdaQuery().eq(SaleEcn::getRelationId, billNo).list().forEach(saleEcn -> delSaleEcn(saleEcn.getId()));
    }

    /**
     * 供应商查看：标记为已查看
     */
    @Override
    public void view(String id) {
        // Sets viewStatus to "1" directly; an unknown id updates no row.
        this.lambdaUpdate().eq(SaleEcn::getId, id).set(SaleEcn::getViewStatus, "1").update();
    }
}
