package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierRegistrationContacts;

/**
 * 供应商首营 (SupplierRegistrationContacts)
 */
public interface SupplierRegistrationContactsMapper extends ElsBaseMapper<SupplierRegistrationContacts> {
}
