package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierBankArchive;

import java.util.List;

/**
 * @Description: NC银行档案
 */
public interface SupplierBankArchiveService extends IService<SupplierBankArchive> {

    /**
     * 添加
     * @param supplierBankArchive
     */
    void add(SupplierBankArchive supplierBankArchive);

    /**
     * 编辑
     * @param supplierBankArchive
     */
    void edit(SupplierBankArchive supplierBankArchive);

    /**
     * 通过id删除
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除
     * @param idList
     */
    void deleteBatch(List<String> idList);
}
