package com.selbelor.modules.taxcode.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.taxcode.entity.PurchaseFinanceTaxCode;
import com.selbelor.modules.taxcode.mapper.TaxCodeMapper;
import com.selbelor.modules.taxcode.service.PurchaseFinanceTaxCodeService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * @Description: 财务税码
 */
@Service
public class TaxCodeServiceImpl extends BaseServiceImpl<TaxCodeMapper, PurchaseFinanceTaxCode> implements PurchaseFinanceTaxCodeService {

    /**
     * Each method only delegates to the inherited save, update or remove; nothing here checks the
     * tax code before writing.
     */
    @Override
    public void add(PurchaseFinanceTaxCode purchaseFinanceTaxCode) {
        this.save(purchaseFinanceTaxCode);
    }

    @Override
    public void edit(PurchaseFinanceTaxCode purchaseFinanceTaxCode) {
        this.updateById(purchaseFinanceTaxCode);
    }

    @Override
    public void delete(String id) {
        this.removeById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.removeByIds(idList);
    }
}
