/*
 * A service for EnquirySupplierListLp rows that reads or deletes all rows of one parent id, on top
 * of IService's CRUD.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;
import java.util.List;

/**
 * Service of EnquirySupplierListLp.
 */
public interface EnquirySupplierListLpService extends IService<EnquirySupplierListLp> {

    List<EnquirySupplierListLp> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

}
