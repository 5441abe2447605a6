/*
 * Stores the supplier list of an enquiry. It reads and deletes that list by main id through the
 * mapper and gives the substitute services their supplier lookups by id.
 */
package com.selbelor.modules.enquiry.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.mapper.EnquirySupplierListMapper;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购询价寻源供应商清单
 */
@Service
public class EnquirySupplierListServiceImpl extends ServiceImpl<EnquirySupplierListMapper, EnquirySupplierList>
        implements EnquirySupplierListService {

    @Override
    public List<EnquirySupplierList> selectByMainId(String mainId) {
        // Passes straight to the mapper's query by main id.
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Removes every supplier row under the given main id in one mapper call.
        baseMapper.deleteByMainId(mainId);
    }

}
