/*
 * Plain persistence for sale-side seal records, with save, update by id, single delete and batch
 * delete, each a direct call to the inherited service or baseMapper.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.electronsign.esign.entity.SaleEsignSeals;
import com.selbelor.modules.electronsign.esign.mapper.SaleEsignSealsMapper;
import com.selbelor.modules.electronsign.esign.service.SaleEsignSealsService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleEsignSealsServiceImpl extends BaseServiceImpl<SaleEsignSealsMapper, SaleEsignSeals> implements SaleEsignSealsService {

    /**
     * 新增
     *
     * @param saleEsignSeals
     */
    @Override
    public void saveSaleEsignSeals(SaleEsignSeals saleEsignSeals) {
        // Unlike the purchase-side save, no field is changed before saving; rows forwarded by
        // PurchaseEsignSealsServiceImpl.send are inserted through the mapper directly and do not
        // pass through here.
        this.save(saleEsignSeals);
    }


    /**
     * 更新
     *
     * @param saleEsignSeals
     */
    @Override
    public void updateSaleEsignSeals(SaleEsignSeals saleEsignSeals) {
        this.baseMapper.updateById(saleEsignSeals);
    }

    /**
     * 单个删除
     *
     * @param id
     */
    @Override
    public void delSaleEsignSeals(String id) {
        this.baseMapper.deleteById(id);
    }

    /**
     * 批量删除
     *
     * @param idList
     */
    @Override
    public void delBatchSaleEsignSeals(List<String> idList) {
        // Deletes every row whose id is in idList with one mapper call.
        this.baseMapper.deleteBatchIds(idList);
    }


}
