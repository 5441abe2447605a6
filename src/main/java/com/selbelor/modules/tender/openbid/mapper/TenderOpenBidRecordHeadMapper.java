/*
 * Mapper for opening-record head rows; it declares nothing beyond the base mapper's generic
 * operations.
 */
package com.selbelor.modules.tender.openbid.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.openbid.entity.TenderOpenBidRecordHead;

public interface TenderOpenBidRecordHeadMapper extends ElsBaseMapper<TenderOpenBidRecordHead> {

}
