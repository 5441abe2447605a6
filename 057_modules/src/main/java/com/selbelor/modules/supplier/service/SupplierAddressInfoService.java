package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;

import java.util.List;

/**
 * @Description: 供应商地址信息
 */
public interface SupplierAddressInfoService extends IService<SupplierAddressInfo> {

	/**
	 * 通过主表id查询
	 * @param mainId
	 * @return
	 */
	public List<SupplierAddressInfo> selectByMainId(String mainId);

    /**
     * @Description:    获取供应商所有的地址信息
     * @return java.util.List<com.selbelor.modules.supplier.entity.SupplierAddressInfo>
     */
    List<SupplierAddressInfo> getByAccount(String elsAccount, String toElsAccount);

    /**
     * 获取供应商所有的地址信息(不包含本次修改)
     * @param elsAccount
     * @param toElsAccount
     * @param masterDataRecordId
     * @param supplierAddressInfoListNo
     * @return
     */
    List<SupplierAddressInfo> getByAccountAndRecordId(String elsAccount, String toElsAccount, String masterDataRecordId, List<SupplierAddressInfo> supplierAddressInfoListNo);

    /**
     * @Description:    根据ELS账号获取数据
     * @return java.util.List<com.selbelor.modules.supplier.entity.SupplierAddressInfo>
     */
    List<SupplierAddressInfo> getDataOnlyAccount(String elsAccount);

    /**
     * @Description:    根据ELS账号删除数据
     * @return void
     */
    void deleteByElsAccount(String elsAccount);

    /**
     * 分页查询
     *
     * @param page
     * @param queryWrapper
     * @return
     */
    IPage<SupplierAddressInfo> selectListPage(Page<SupplierAddressInfo> page, QueryWrapper<SupplierAddressInfo> queryWrapper);

    /**
     * 查询
     * @param quaMainId
     * @return
     */
    List<SupplierAddressInfo> selectByQuaMainId(String quaMainId);

    /**
     * Deletes the rows that selectByQuaMainId would return for the same id.
     */
    void deleteByQuaMainId(String quaMainId);
}
