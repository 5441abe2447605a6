package com.selbelor.modules.price.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestItem;

import org.apache.ibatis.annotations.Param;

public interface SaleInformationRecordsRequestItemMapper extends ElsBaseMapper<SaleInformationRecordsRequestItem> {

    /**
     * Removes every line whose head is mainId. A head with no lines deletes nothing.
     */
    void deleteByMainId(@Param("mainId") String mainId);
}
