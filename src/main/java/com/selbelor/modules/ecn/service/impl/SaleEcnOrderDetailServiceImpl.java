package com.selbelor.modules.ecn.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ecn.entity.SaleEcnOrderDetail;
import com.selbelor.modules.ecn.mapper.SaleEcnOrderDetailMapper;
import com.selbelor.modules.ecn.service.SaleEcnOrderDetailService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 工程变更单的订单明细（销售方）
 */
@Service
public class SaleEcnOrderDetailServiceImpl extends BaseServiceImpl<SaleEcnOrderDetailMapper, SaleEcnOrderDetail> implements SaleEcnOrderDetailService {

    /**
     * Single-row insert, update and deletes by id go straight to the mapper.
     */
    @Override
    public void saveSaleEcnOrderDetail(SaleEcnOrderDetail saleEcnOrderDetail) {
        this.baseMapper.insert(saleEcnOrderDetail);
    }

    @Override
    public void updateSaleEcnOrderDetail(SaleEcnOrderDetail saleEcnOrderDetail) {
        this.baseMapper.updateById(saleEcnOrderDetail);
    }

    @Override
    public void delSaleEcnOrderDetail(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchSaleEcnOrderDetail(List<String> idList) {
        // Deletes the listed ids in one call.
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<SaleEcnOrderDetail> selectByMainId(String mainId) {
        // Rows of one head sorted by itemNumber ascending, unlike the mapper lists, which sort by
        // creation time.
        return this.lambdaQuery().eq(SaleEcnOrderDetail::getHeadId, mainId).orderByAsc(SaleEcnOrderDetail::getItemNumber).list();
    }
}
