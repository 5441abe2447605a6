/*
 * MyBatis mapper for extension warehousing information rows, adding a list lookup and a void
 * delete, each keyed by one main id string.
 */
package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialOperationalInformation;

import java.util.List;

/**
 * @Description: 商品首营扩展信息仓储信息
 */
public interface PurchaseMaterialOperationalInformationMapper extends ElsBaseMapper<PurchaseMaterialOperationalInformation> {

    void deleteByMainId(String fSH);

    List<PurchaseMaterialOperationalInformation> selectByMainId(String fSH);
}
