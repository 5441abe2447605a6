/*
 * Implements the bank master service by passing each call to the mapper inherited from
 * BaseServiceImpl. Only edit checks its result, turning an update that matched no row into an
 * IllegalArgumentException with a translated message.
 */
package com.selbelor.modules.bankLocations.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.bankLocations.entity.BankLocations;
import com.selbelor.modules.bankLocations.mapper.BankLocationsMapper;
import com.selbelor.modules.bankLocations.service.BankLocationsService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 银行主数据
 */
@Service
public class BankLocationsServiceImpl extends BaseServiceImpl<BankLocationsMapper, BankLocations> implements BankLocationsService {

    
    @Override
    public void add(BankLocations bankLocations) {
        baseMapper.insert(bankLocations);
    }
    
    @Override
    public void edit(BankLocations bankLocations) {
        // updateById returns the number of rows changed; 0 means no row matched the entity's id,
        // for example after it was deleted elsewhere.
        int count = baseMapper.updateById(bankLocations);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }
    
    @Override
    public void delete(String id) {
        // The row count is ignored, so deleting an absent id passes silently.
        baseMapper.deleteById(id);
    }
    
    @Override
    public void deleteBatch(List<String> idList) {
        // The ids are passed as given, so duplicates or empty strings reach the delete unchanged.
        baseMapper.deleteBatchIds(idList);
    }

}
