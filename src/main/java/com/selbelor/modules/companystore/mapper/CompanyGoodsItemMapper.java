package com.selbelor.modules.companystore.mapper;

import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyGoodsItem;

/**
 * @Description: CompanyGoodsItem
 */
public interface CompanyGoodsItemMapper extends ElsBaseMapper<CompanyGoodsItem> {

    /**
     * Removes every row under one mainId; selectByMainId reads that same set.
     */
    void deleteByMainId(@Param("mainId") String mainId);

    List<CompanyGoodsItem> selectByMainId(@Param("mainId") String mainId);

    void deleteBatch(@Param("ids") List<String> ids);

    /**
     * One multi-row INSERT of the whole list.
     */
    default void insertBatch(List<CompanyGoodsItem> list) {
        insertBatchSomeColumn(list);
    }
}
