package com.selbelor.modules.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.system.entity.ElsSupplierSubAccount;

/**
 * @Description: 供应商子账号用户
 */
public interface ElsSupplierSubAccountMapper extends BaseMapper<ElsSupplierSubAccount> {

}
