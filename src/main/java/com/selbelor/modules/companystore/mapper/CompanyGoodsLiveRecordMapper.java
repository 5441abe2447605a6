package com.selbelor.modules.companystore.mapper;

import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyGoodsLiveRecord;

/**
 * @Description: CompanyGoodsLiveRecord
 */
public interface CompanyGoodsLiveRecordMapper extends ElsBaseMapper<CompanyGoodsLiveRecord> {

    /**
     * Removes every live record under mainId; selectByMainId returns those same rows.
     */
    void deleteByMainId(@Param("mainId") String mainId);

    List<CompanyGoodsLiveRecord> selectByMainId(@Param("mainId") String mainId);
}
