/*
 * Service for the setting rows of a control price. It adds lookup and deletion by head id or by
 * subpackage id to the generic service.
 */
package com.selbelor.modules.tender.price.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.price.entity.PurchaseTenderControlPriceSetting;

import java.util.List;

/**
 * 招标采购 @Description: 招标采购管理 预设最高限价行
 */
public interface PurchaseTenderControlPriceSettingService extends IService<PurchaseTenderControlPriceSetting> {


    List<PurchaseTenderControlPriceSetting> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    void deleteBySubpackageId(String subpackageId);
}
