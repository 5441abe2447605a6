/*
 * Spring service for SupplierInfoChangeRejection records on MyBatis-Plus ServiceImpl, which
 * supplies the standard CRUD methods. Its only addition reads the records tied to a main record id
 * through the injected mapper.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeRejection;
import com.selbelor.modules.supplier.mapper.SupplierInfoChangeRejectionMapper;
import com.selbelor.modules.supplier.service.SupplierInfoChangeRejectionService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 信息变更驳回记录
 */
@Service
public class SupplierInfoChangeRejectionServiceImpl extends ServiceImpl<SupplierInfoChangeRejectionMapper, SupplierInfoChangeRejection> implements SupplierInfoChangeRejectionService {

    @Autowired
    private SupplierInfoChangeRejectionMapper supplierInfoChangeRejectionMapper;

    @Override
    public List<SupplierInfoChangeRejection> selectByMainId(String mainId) {
        // The id is forwarded unchanged, and the mapper's list is returned without any filtering
        // or sorting at this layer.
        return supplierInfoChangeRejectionMapper.selectByMainId(mainId);
    }

}
