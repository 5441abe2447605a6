package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierAccessItem;
import java.util.List;

/**********************************************************************************
 * Description: 准入管理单身接口服务实现类
 **********************************************************************************/
public interface SupplierAccessItemService extends IService<SupplierAccessItem> {

    /**
	 * Returns the items whose headId equals mainId.
	 */
    List<SupplierAccessItem> selectByMainId(String mainId);

}
