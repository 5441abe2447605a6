package com.selbelor.modules.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import java.util.List;

/**
 * Service of EnquirySupplierList; the members EnquirySupplierListServiceImpl carries.
 */
public interface EnquirySupplierListService extends IService<EnquirySupplierList> {

    /**
     * Rows whose head_id equals mainId.
     */
    List<EnquirySupplierList> selectByMainId(String mainId);

    /**
     * Removes every supplier row of the given head id.
     */
    void deleteByMainId(String mainId);
}
