package com.selbelor.modules.price.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestItem;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper of SaleInformationRecordsRequestItem.
 */
public interface SaleInformationRecordsRequestItemMapper extends ElsBaseMapper<SaleInformationRecordsRequestItem> {

    /**
     * 删除销售方申请的行
     */
    void deleteByMainId(@Param("mainId") String mainId);
}
