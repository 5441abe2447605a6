package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom4;
import java.util.List;

/**
 * @Description: 供应商基本信息
 */
public interface SupplierMasterCustom4Service extends IService<SupplierMasterCustom4> {

    /**
     * Query keyed by the head id passed as mainId.
     */
    List<SupplierMasterCustom4> selectByMainId(String mainId);

    List<SupplierMasterCustom4> getByAccount(String elsAccount, String toElsAccount);


    /**
     * 按供应商账号（参数的 elsAccount）更新其自定义数据4：等级 fbk19、考核周期 fbk18、品类 fbk1，空值不改
     */
    void updateSupplierCustom4ByElsAccount(SupplierMasterCustom4 supplierMasterCustom4);
}
