package com.selbelor.modules.companystore.mapper;

import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyGoodsVideoRecord;

/**
 * @Description: CompanyGoodsVideoRecord
 */
public interface CompanyGoodsVideoRecordMapper extends ElsBaseMapper<CompanyGoodsVideoRecord> {

    /**
     * Removes every video record under mainId; selectByMainId reads the same rows back.
     */
    void deleteByMainId(@Param("mainId") String mainId);

    List<CompanyGoodsVideoRecord> selectByMainId(@Param("mainId") String mainId);
}
