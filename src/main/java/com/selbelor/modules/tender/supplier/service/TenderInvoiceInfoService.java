/*
 * Declares the service for tender invoice info. Records are read by one mainId or by several, and
 * deleted by mainId, alongside MyBatis-Plus CRUD.
 */
package com.selbelor.modules.tender.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.supplier.entity.TenderInvoiceInfo;
import java.util.List;

public interface TenderInvoiceInfoService extends IService<TenderInvoiceInfo> {
    List<TenderInvoiceInfo> selectByMainId(String mainId);

    List<TenderInvoiceInfo> selectByMainIds(List<String> mainIds);

    void deleteByMainId(String mainId);
}
