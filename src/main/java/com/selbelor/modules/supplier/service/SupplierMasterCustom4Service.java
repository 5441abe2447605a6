package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom4;
import java.util.List;

/**
 * @Description: 供应商基本信息
 */
public interface SupplierMasterCustom4Service extends IService<SupplierMasterCustom4> {

    List<SupplierMasterCustom4> selectByMainId(String mainId);

    List<SupplierMasterCustom4> getByAccount(String elsAccount, String toElsAccount);

}
