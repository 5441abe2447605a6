/*
 * MyBatis mapper for hiring-item rows with an extra lookup of one item by its head id.
 */
package com.selbelor.modules.enterprisetalent.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentItem;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购人才聘用项
 */
public interface PurchaseTalentItemMapper extends ElsBaseMapper<PurchaseTalentItem> {

    /**
     * Returns null when no row matches, and MyBatis fails if more than one row matches.
     */
    PurchaseTalentItem getTalentStatus(@Param("headId") String headId);

}
