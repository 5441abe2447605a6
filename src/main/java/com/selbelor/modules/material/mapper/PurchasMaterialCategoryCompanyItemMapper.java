/*
 * Mapper for company category allocation item rows. It adds a delete and a select that both take a
 * parent record id.
 */
package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchasMaterialCategoryCompanyItem;

import java.util.List;

/**
 * 集团品类分配行
 */
public interface PurchasMaterialCategoryCompanyItemMapper extends ElsBaseMapper<PurchasMaterialCategoryCompanyItem> {

    boolean deleteByMainId(String mainId);

    /**
     * Lists the item rows that belong to the head with this id.
     */
    List<PurchasMaterialCategoryCompanyItem> selectByMainId(String mainId);

}
