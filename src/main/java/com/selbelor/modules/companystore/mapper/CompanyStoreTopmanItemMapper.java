package com.selbelor.modules.companystore.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyStoreTopmanItem;

/**
 * @Description: CompanyStoreTopmanItem
 */
public interface CompanyStoreTopmanItemMapper extends ElsBaseMapper<CompanyStoreTopmanItem> {

    /**
     * Every talent item row under mainId, unpaged; no match gives an empty list.
     */
    List<CompanyStoreTopmanItem> selectByMainId(@Param("mainId") String mainId);
}
