package com.selbelor.modules.tender.price.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.price.entity.PurchaseTenderControlPriceHead;
import com.selbelor.modules.tender.price.entity.PurchaseTenderControlPriceSetting;
import com.selbelor.modules.tender.price.vo.PurchaseTenderControlPriceHeadVO;

import java.util.List;

/**
 * @Description: 预设最高限价抬头
 */
public interface PurchaseTenderControlPriceHeadService extends IService<PurchaseTenderControlPriceHead> {
    /**
     * 新增预设最高限价
     *
     * @param purchaseTenderControlPriceHead
     * @param purchaseTenderControlPriceSettingList
     */
    void saveMain(PurchaseTenderControlPriceHead purchaseTenderControlPriceHead, List<PurchaseTenderControlPriceSetting> purchaseTenderControlPriceSettingList);

    /**
     * 修改预设最高限价
     *
     * @param purchaseTenderControlPriceHead
     * @param purchaseTenderControlPriceSettingList
     */
    void updateMain(PurchaseTenderControlPriceHead purchaseTenderControlPriceHead, List<PurchaseTenderControlPriceSetting> purchaseTenderControlPriceSettingList);

    /**
     * 根据分包id查询预设最高限价
     * @param subpackageId
     * @return
     */
    PurchaseTenderControlPriceHeadVO queryBySubpackageId(String subpackageId);

    /**
     * 修改时查询
     *
     * @param subpackageId
     * @return
     */
    PurchaseTenderControlPriceHeadVO selectBySubpackageId(String subpackageId);

    /**
     * 根据分包id删除
     *
     * @param subpackageId
     */
    void deleteBySubpackageId(String subpackageId);
}
