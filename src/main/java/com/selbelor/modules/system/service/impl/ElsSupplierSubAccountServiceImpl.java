package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.ElsSupplierSubAccount;
import com.selbelor.modules.system.mapper.ElsSupplierSubAccountMapper;
import com.selbelor.modules.system.service.ElsSupplierSubAccountService;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商子账号service
 */
@Service
public class ElsSupplierSubAccountServiceImpl extends ServiceImpl<ElsSupplierSubAccountMapper, ElsSupplierSubAccount> implements ElsSupplierSubAccountService {

}
