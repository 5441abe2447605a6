/*
 * Declares one lookup that returns supplier account records matching a status value.
 */
package com.selbelor.modules.supplier.service;

import com.selbelor.modules.supplier.entity.SupplierAccount;

import java.util.List;

/**
 * @Description: 供应商总关联表
 */
public interface SupplierAccountService {

    List<SupplierAccount> getSupplierAllInfo(String status);

}
