package com.selbelor.modules.companystore.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyStoreTopmanRecord;

/**
 * @Description: CompanyStoreTopmanRecord
 */
public interface CompanyStoreTopmanRecordMapper extends ElsBaseMapper<CompanyStoreTopmanRecord> {

    /**
     * Every talent record under mainId, unpaged; no match gives an empty list.
     */
    List<CompanyStoreTopmanRecord> selectByMainId(@Param("mainId") String mainId);
}
