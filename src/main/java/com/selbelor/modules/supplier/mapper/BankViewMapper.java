package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.BankView;

/**
 * @Description: 银行信息表
 */
public interface BankViewMapper extends ElsBaseMapper<BankView> {

}
