package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeItem;
import java.util.List;

/**   
 * @Description: 子主体基本信息变更
 */
public interface SupplierInfoChangeItemService extends IService<SupplierInfoChangeItem> {

    /**
     * Query keyed by the head id passed as mainId.
     */
    List<SupplierInfoChangeItem> selectByMainId(String mainId);

}
