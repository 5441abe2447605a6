/*
 * Declares the supplier expand form service over MyBatis-Plus IService, adding single-record
 * writes plus reads, updates and deletes keyed by id or by an els account.
 */
package com.selbelor.modules.expandForm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.expandForm.entity.SupplierExpandForm;

import java.util.List;

public interface SupplierExpandFormService extends IService<SupplierExpandForm> {

    void saveSupplierExpandForm(SupplierExpandForm supplierExpandForm);

    void updateSupplierExpandForm(SupplierExpandForm supplierExpandForm);

    void updateSupplierExpandFormByElsAccount(String account, String fbk19);

    void delSupplierExpandForm(String id);


    void delBatchSupplierExpandForm(List<String> idList);

    /**
     * The argument is an account value, and the implementation matches it against to_els_account.
     */
    SupplierExpandForm getByHeadId(String elsAccount);

    void deleteByAccount(String elsAccount);
}
