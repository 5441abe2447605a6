package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsSupplierSubAccount;

/**
 * @Description: 供应商子账号用户
 */
public interface ElsSupplierSubAccountService extends IService<ElsSupplierSubAccount> {
}
