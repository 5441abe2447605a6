package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.PurchaseYhBank;

/**
 * @Description: 银行类别
 */
public interface PurchaseYhBankMapper extends ElsBaseMapper<PurchaseYhBank> {

}
