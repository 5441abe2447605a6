package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierBankArchive;

/**
 * @Description: NC银行档案
 */
public interface SupplierBankArchiveMapper extends ElsBaseMapper<SupplierBankArchive> {

}
