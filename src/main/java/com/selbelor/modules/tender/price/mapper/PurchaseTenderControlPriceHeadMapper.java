/*
 * Mapper for the control price head of a subpackage; the service treats a null result from the
 * subpackage lookup as no head stored yet.
 */
package com.selbelor.modules.tender.price.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.price.entity.PurchaseTenderControlPriceHead;

/**
 * 招标采购 @Description: 招标采购管理 预设最高限价抬头
 */
public interface PurchaseTenderControlPriceHeadMapper extends ElsBaseMapper<PurchaseTenderControlPriceHead> {

    /**
     * 根据分包id查询单条
     * @param subpackageId
     * @return
     */
    public PurchaseTenderControlPriceHead selectBySubpackageId(String subpackageId);

    /**
     * Called by the service just before the setting rows of the same subpackage are deleted.
     */
    void deleteBySubpackageId(String subpackageId);
}
