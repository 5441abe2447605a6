package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom3;
import java.util.List;

/**   
 * @Description: 自定义表格3
 */
public interface SupplierMasterCustom3Service extends IService<SupplierMasterCustom3> {

    /**
     * Query keyed by the head id passed as mainId.
     */
    List<SupplierMasterCustom3> selectByMainId(String mainId);

    List<SupplierMasterCustom3> getByAccount(String elsAccount,String toElsAccount);

}
