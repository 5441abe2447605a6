package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import java.util.List;

/**   
 * @Description: 自定义表格1
 */
public interface SupplierMasterCustom1Service extends IService<SupplierMasterCustom1> {

    /**
     * Query keyed by the head id passed as mainId.
     */
    List<SupplierMasterCustom1> selectByMainId(String mainId);

    List<SupplierMasterCustom1> getByAccount(String elsAccount,String toElsAccount);

}
