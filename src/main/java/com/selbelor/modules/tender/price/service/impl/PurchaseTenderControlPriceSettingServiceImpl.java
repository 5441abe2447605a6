/*
 * Implements the setting row service by passing each call straight to the setting mapper. Batch
 * saving and the other generic operations come from the base service.
 */
package com.selbelor.modules.tender.price.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.price.entity.PurchaseTenderControlPriceSetting;
import com.selbelor.modules.tender.price.mapper.PurchaseTenderControlPriceSettingMapper;
import com.selbelor.modules.tender.price.service.PurchaseTenderControlPriceSettingService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 招标采购 @Description: 招标采购管理 预设最高限价行
 */
@Service
public class PurchaseTenderControlPriceSettingServiceImpl extends BaseServiceImpl<PurchaseTenderControlPriceSettingMapper, PurchaseTenderControlPriceSetting> implements PurchaseTenderControlPriceSettingService {

    /**
     * Returns whatever the mapper yields; the head service sets it on the view object unchanged.
     */
    @Override
    public List<PurchaseTenderControlPriceSetting> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * The boolean the mapper returns is dropped, so callers can't tell whether any row was
     * deleted.
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }

    @Override
    public void deleteBySubpackageId(String subpackageId) {
        baseMapper.deleteBySubpackageId(subpackageId);
    }
}
