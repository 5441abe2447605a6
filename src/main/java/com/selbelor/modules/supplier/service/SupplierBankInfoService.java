package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import java.util.List;

/**
 * @Description: 银行信息
 */
public interface SupplierBankInfoService extends IService<SupplierBankInfo> {

    /**
	 * Returns the rows whose head is the given main id, exactly as the mapper's selectByMainId
	 * query defines them.
	 */
    List<SupplierBankInfo> selectByMainId(String mainId);

    /**
     * With a supplier account given, the result merges the rows for the account pair with the
     * relation copies, and falls back to the account's own rows only when no relation rows exist.
     */
    List<SupplierBankInfo> getByAccount(String elsAccount, String toElsAccount);

    /**
     * 分页查询，查询语句由mapper中的selectListPage方法定义
     */
    IPage<SupplierBankInfo> selectListPage(Page<SupplierBankInfo> page, QueryWrapper<SupplierBankInfo> queryWrapper);

    /**
     * When recordId is set, the caller's oldBankInfoList takes the place of the relation rows; it
     * must then not be null, or addAll throws.
     */
    List<SupplierBankInfo> getByAccountAndRecordId(String elsAccount, String toElsAccount, String recordId, List<SupplierBankInfo> oldBankInfoList);

    /**
     * Returns only the account's own rows, without relation copies.
     */
    List<SupplierBankInfo> getDataOnlyAccount(String elsAccount);

    /**
     * Removes the bank rows of elsAccount.
     */
    void deleteByElsAccount(String elsAccount);


    /**
     * 添加(新记录为正常状态)
     */
    void add(SupplierBankInfo supplierBankInfo);

    /**
     * Updates one bank row.
     */
    void edit(SupplierBankInfo supplierBankInfo);

    /**
     * Deletes one row by id, so the row is removed instead of having its status set as cancel
     * does.
     */
    void delete(String id);

    /**
     * Deletes every row in ids.
     */
    void deleteBatch(List<String> ids);

    /**
     * 作废: 记录状态置为已作废
     */
    void cancel(List<String> ids);

    /**
     * 激活: 已作废的记录恢复为正常状态
     */
    void activation(List<String> ids);

}
