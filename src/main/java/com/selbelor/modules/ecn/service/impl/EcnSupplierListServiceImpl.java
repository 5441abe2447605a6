/*
 * Spring service that resolves supplier-list rows by main id through an injected mapper; other
 * operations come from BaseServiceImpl.
 */
package com.selbelor.modules.ecn.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ecn.entity.EcnSupplierList;
import com.selbelor.modules.ecn.mapper.EcnSupplierListMapper;
import com.selbelor.modules.ecn.service.EcnSupplierListService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 抄送供应商名单
 */
@Service
public class EcnSupplierListServiceImpl extends BaseServiceImpl<EcnSupplierListMapper, EcnSupplierList> implements EcnSupplierListService {


    /**
     * Field-injected mapper, used only by selectByMainId.
     */
    @Autowired
    private EcnSupplierListMapper ecnSupplierListMapper;

    @Override
    public List<EcnSupplierList> selectByMainId(String mainId) {
        // Delegates directly, passing mainId unchecked and returning the mapper's list unchanged.
        return ecnSupplierListMapper.selectByMainId(mainId);
    }
}
