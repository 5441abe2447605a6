/*
 * Implements the supplier change tab service entirely through MyBatis-Plus's ServiceImpl, whose
 * generic operations are backed by SupplierChangeTabInfoMapper; nothing is added or overridden.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierChangeTabInfo;
import com.selbelor.modules.supplier.mapper.SupplierChangeTabInfoMapper;
import com.selbelor.modules.supplier.service.SupplierChangeTabInfoService;

import org.springframework.stereotype.Service;

@Service
public class SupplierChangeTabInfoServiceImpl extends ServiceImpl<SupplierChangeTabInfoMapper, SupplierChangeTabInfo> implements SupplierChangeTabInfoService {

}
