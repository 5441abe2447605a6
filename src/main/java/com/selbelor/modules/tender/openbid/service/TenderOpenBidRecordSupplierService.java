/*
 * Service contract for opening-record suppliers, adding list and delete by a main id to the
 * IService operations.
 */
package com.selbelor.modules.tender.openbid.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordSupplier;

import java.util.List;

public interface TenderOpenBidRecordSupplierService extends IService<TenderOpenBidRecordSupplier> {

    List<TenderOpenBidRecordSupplier> selectByMainId(String mainId);
    void deleteByMainId(String mainId);
}
