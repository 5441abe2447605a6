/*
 * Declares add, edit, delete by id and batch delete by id list for supplier disqualification
 * records, on top of the inherited CRUD service.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierDisqualification;

import java.util.List;

/**
 * <p>
 * 供应商取消资格 服务类
 * </p>
 *
 */
public interface SupplierDisqualificationService extends IService<SupplierDisqualification> {
    void add(SupplierDisqualification supplierDisqualification);
    void edit(SupplierDisqualification supplierDisqualification);

    void delete(String id);

    void deleteBatch(List<String> idList);
}
