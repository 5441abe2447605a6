package com.selbelor.modules.companystore.mapper;

import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyGoodsLiveItem;

/**
 * @Description: CompanyGoodsLiveItem
 */
public interface CompanyGoodsLiveItemMapper extends ElsBaseMapper<CompanyGoodsLiveItem> {

    /**
     * Removes every live item row under mainId; selectByMainId returns that same set.
     */
    void deleteByMainId(@Param("mainId") String mainId);

    List<CompanyGoodsLiveItem> selectByMainId(@Param("mainId") String mainId);
}
