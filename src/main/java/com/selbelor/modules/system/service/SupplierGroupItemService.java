package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.SupplierGroupItem;

import java.util.List;

/**
 * @Description: 供应商权限组的供应商
 */
public interface SupplierGroupItemService extends IService<SupplierGroupItem> {

    /**
     * 查询权限组的供应商
     *
     * @param mainId 权限组ID
     * @return 供应商
     */
    List<SupplierGroupItem> selectByMainId(String mainId);

    /**
     * 删除权限组的全部供应商
     *
     * @param mainId 权限组ID
     */
    void deleteByMainId(String mainId);
}
