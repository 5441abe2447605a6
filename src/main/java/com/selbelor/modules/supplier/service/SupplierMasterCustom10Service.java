package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom10;
import java.util.List;

/**   
 * @Description: 自定义表格10
 */
public interface SupplierMasterCustom10Service extends IService<SupplierMasterCustom10> {

    /**
     * Query keyed by the head id passed as mainId.
     */
    List<SupplierMasterCustom10> selectByMainId(String mainId);

    List<SupplierMasterCustom10> getByAccount(String elsAccount,String toElsAccount);

}
