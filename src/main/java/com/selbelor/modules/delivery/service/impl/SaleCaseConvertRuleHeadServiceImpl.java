/*
 * Sale-side service whose save, update and delete methods each pass the entity or ids straight to
 * the mapper, with no checks. The purchase-side service writes these rows through the mapper
 * directly instead of through this class.
 */
package com.selbelor.modules.delivery.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.delivery.entity.SaleCaseConvertRuleHead;
import com.selbelor.modules.delivery.mapper.SaleCaseConvertRuleHeadMapper;
import com.selbelor.modules.delivery.service.SaleCaseConvertRuleHeadService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleCaseConvertRuleHeadServiceImpl extends BaseServiceImpl<SaleCaseConvertRuleHeadMapper, SaleCaseConvertRuleHead> implements SaleCaseConvertRuleHeadService {

    @Override
    public void saveSaleCaseConvertRuleHead(SaleCaseConvertRuleHead saleCaseConvertRuleHead) {
        // There is no duplicate-dimension check and no number generation here, unlike the
        // purchase-side save.
        baseMapper.insert(saleCaseConvertRuleHead);
    }

    @Override
    public void updateSaleCaseConvertRuleHead(SaleCaseConvertRuleHead saleCaseConvertRuleHead) {
        // The count of changed rows is not read.
        baseMapper.updateById(saleCaseConvertRuleHead);
    }

    @Override
    public void delSaleCaseConvertRuleHead(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchSaleCaseConvertRuleHead(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
