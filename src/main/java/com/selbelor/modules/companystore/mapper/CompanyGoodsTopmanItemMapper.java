package com.selbelor.modules.companystore.mapper;

import java.util.List;
import org.apache.ibatis.annotations.Param;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyGoodsTopmanItem;

/**
 * @Description: CompanyGoodsTopmanItem
 */
public interface CompanyGoodsTopmanItemMapper extends ElsBaseMapper<CompanyGoodsTopmanItem> {

    /**
     * 删除某商品（goods_id）下各达人记录的行
     */
    void deleteByMainId(@Param("mainId") String mainId);

    /** The figures of the talent records of one goods */
    List<CompanyGoodsTopmanItem> selectByMainId(@Param("mainId") String mainId);
}
