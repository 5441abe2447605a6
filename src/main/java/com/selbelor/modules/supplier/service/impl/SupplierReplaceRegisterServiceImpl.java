/*
 * Implements the supplier replace register operations by passing each one straight to the
 * inherited baseMapper. Only saving adds logic, setting starting flags on the record before the
 * insert.
 */
package com.selbelor.modules.supplier.service.impl;

import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierReplaceRegister;
import com.selbelor.modules.supplier.enumerate.SupplierReplaceRegisterStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierReplaceRegisterMapper;
import com.selbelor.modules.supplier.service.SupplierReplaceRegisterService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SupplierReplaceRegisterServiceImpl extends BaseServiceImpl<SupplierReplaceRegisterMapper, SupplierReplaceRegister> implements SupplierReplaceRegisterService {

	@Override
	public void saveSupplierReplaceRegister(SupplierReplaceRegister supplierReplaceRegister) {
		// Overwrites any deleted, status and audit values the caller supplied, so every new record
		// starts as not deleted, NEW and AUDIT_NEW.
		supplierReplaceRegister.setDeleted(CommonConstant.DEL_FLAG_0);
		supplierReplaceRegister.setStatus(SupplierReplaceRegisterStatusEnum.NEW.getValue());
		supplierReplaceRegister.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		baseMapper.insert(supplierReplaceRegister);
	}

	@Override
	public void updateSupplierReplaceRegister(SupplierReplaceRegister supplierReplaceRegister) {
		// Writes the given entity by its id, with no status or audit checks applied here.
		baseMapper.updateById(supplierReplaceRegister);
	}

	@Override
	public void delSupplierReplaceRegister(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchSupplierReplaceRegister(List<String> idList) {
		// Removes all listed ids in one mapper call.
		baseMapper.deleteBatchIds(idList);
	}
}
