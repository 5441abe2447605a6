package com.selbelor.modules.base.api.service;

import com.selbelor.modules.supplier.entity.SupplierQualificationFile;

import java.util.List;

/**
 * 供应商分类信息: the files kept on the suppliers.
 */
public interface SystemSupplierFileService {

    /**
     * All supplier files of the current account, newest first.
     */
    List<SupplierQualificationFile> findAll();
}
