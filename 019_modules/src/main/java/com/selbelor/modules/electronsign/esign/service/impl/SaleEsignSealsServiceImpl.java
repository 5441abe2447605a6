/*
 * Gives sale seal records their basic writes: insert one, update one by id, delete one by id and
 * delete several by an id list. Each method makes a single call on the inherited baseMapper. None
 * of them checks input, returns a value or touches related rows.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.electronsign.esign.entity.SaleEsignSeals;
import com.selbelor.modules.electronsign.esign.mapper.SaleEsignSealsMapper;
import com.selbelor.modules.electronsign.esign.service.SaleEsignSealsService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 销售签章表服务实现类
 */
@Service
public class SaleEsignSealsServiceImpl extends BaseServiceImpl<SaleEsignSealsMapper, SaleEsignSeals> implements SaleEsignSealsService {

        @Override
        public void saveSaleEsignSeals(SaleEsignSeals saleEsignSeals) {
            baseMapper.insert(saleEsignSeals);
        }

        @Override
        public void updateSaleEsignSeals(SaleEsignSeals saleEsignSeals) {
            baseMapper.updateById(saleEsignSeals);
        }

        @Override
        public void delSaleEsignSeals(String id) {
            baseMapper.deleteById(id);
        }

        /**
         * The whole id list goes to the mapper in one call rather than a loop of single deletes.
         */
        @Override
        public void delBatchSaleEsignSeals(List<String> idList) {
            baseMapper.deleteBatchIds(idList);
        }

}
