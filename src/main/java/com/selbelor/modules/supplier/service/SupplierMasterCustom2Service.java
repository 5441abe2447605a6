package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom2;
import java.util.List;

/**   
 * @Description: 自定义表格2
 */
public interface SupplierMasterCustom2Service extends IService<SupplierMasterCustom2> {

    List<SupplierMasterCustom2> selectByMainId(String mainId);

    List<SupplierMasterCustom2> getByAccount(String elsAccount,String toElsAccount);

}
