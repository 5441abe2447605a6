/*
 * Mapper for opening-record supplier rows, adding delete and list by a parent id to the base
 * mapper's operations.
 */
package com.selbelor.modules.tender.openbid.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordSupplier;

import java.util.List;

public interface TenderOpenBidRecordSupplierMapper extends ElsBaseMapper<TenderOpenBidRecordSupplier> {

    boolean deleteByMainId(String id);

    List<TenderOpenBidRecordSupplier> selectByMainId(String id);

}
