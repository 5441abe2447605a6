package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SaleStandardItem;
import java.util.List;

/**
 * @Description: 供应商标准库子表
 */
public interface SaleStandardItemService extends IService<SaleStandardItem> {

    /**
	 * Returns the items whose head id is mainId.
	 */
    List<SaleStandardItem> selectByMainId(String mainId);

}
