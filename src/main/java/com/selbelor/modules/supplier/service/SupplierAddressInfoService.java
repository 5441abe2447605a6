package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import java.util.List;

/**
 * Service that reads supplier addresses, either the account's own rows or its own rows merged with
 * rows from the relation table.
 */
public interface SupplierAddressInfoService extends IService<SupplierAddressInfo> {

    /**
     * Returns the addresses under the given head.
     */
    List<SupplierAddressInfo> selectByMainId(String mainId);

    /**
     * Returns the account's own rows merged with the relation rows for the pair.
     */
    List<SupplierAddressInfo> getByAccount(String elsAccount,String toElsAccount);

    /**
     * Same as getByAccount, but also takes a recordId and the caller's old address list.
     */
    List<SupplierAddressInfo> getByAccountAndRecordId(String elsAccount, String toElsAccount, String recordId, List<SupplierAddressInfo> oldAddressInfoList);

    /**
     * Returns only the account's own rows, without relation rows.
     */
    List<SupplierAddressInfo> getDataOnlyAccount(String elsAccount);

    /**
     * Removes the addresses of elsAccount.
     */
    void deleteByElsAccount(String elsAccount);

    /**
     * Paged query driven by the wrapper's conditions.
     */
    IPage<SupplierAddressInfo> selectListPage(Page<SupplierAddressInfo> page, QueryWrapper<SupplierAddressInfo> queryWrapper);

}
