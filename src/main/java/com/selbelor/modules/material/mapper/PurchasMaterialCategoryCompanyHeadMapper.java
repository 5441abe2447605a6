package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchasMaterialCategoryCompanyHead;

/**
 * 集团品类分配
 */
public interface PurchasMaterialCategoryCompanyHeadMapper extends ElsBaseMapper<PurchasMaterialCategoryCompanyHead> {

}
