package com.selbelor.modules.companystore.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyStoreItem;

/**
 * @Description: CompanyStoreItem
 */
public interface CompanyStoreItemMapper extends ElsBaseMapper<CompanyStoreItem> {

    /**
     * All item rows under one store head, unpaged; no match gives an empty list.
     */
    List<CompanyStoreItem> selectByMainId(@Param("mainId") String mainId);
}
