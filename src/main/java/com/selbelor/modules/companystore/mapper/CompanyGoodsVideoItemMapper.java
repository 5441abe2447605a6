package com.selbelor.modules.companystore.mapper;

import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyGoodsVideoItem;

/**
 * @Description: CompanyGoodsVideoItem
 */
public interface CompanyGoodsVideoItemMapper extends ElsBaseMapper<CompanyGoodsVideoItem> {

    /**
     * Removes every video item row under mainId; selectByMainId reads the same rows.
     */
    void deleteByMainId(@Param("mainId") String mainId);

    List<CompanyGoodsVideoItem> selectByMainId(@Param("mainId") String mainId);
}
