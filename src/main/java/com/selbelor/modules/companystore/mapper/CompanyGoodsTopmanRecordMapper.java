package com.selbelor.modules.companystore.mapper;

import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyGoodsTopmanRecord;

/**
 * @Description: CompanyGoodsTopmanRecord
 */
public interface CompanyGoodsTopmanRecordMapper extends ElsBaseMapper<CompanyGoodsTopmanRecord> {

    void deleteByMainId(@Param("mainId") String mainId);

    List<CompanyGoodsTopmanRecord> selectByMainId(@Param("mainId") String mainId);
}
