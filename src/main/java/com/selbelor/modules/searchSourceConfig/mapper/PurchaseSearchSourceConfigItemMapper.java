package com.selbelor.modules.searchSourceConfig.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.searchSourceConfig.entity.PurchaseSearchSourceConfigItem;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import java.util.List;

/**
 * Mapper of PurchaseSearchSourceConfigItem: the rows per material category of a sourcing
 * configuration head.
 */
public interface PurchaseSearchSourceConfigItemMapper extends ElsBaseMapper<PurchaseSearchSourceConfigItem> {

    /**
     * This is a physical delete of every row of the head, soft-deleted rows included.
     * selectByMainId, by contrast, skips rows with is_deleted set.
     */
    @Delete("DELETE FROM purchase_search_source_config_item WHERE head_id = #{mainId}")
    void delByMainId(@Param("mainId") String mainId);

    @Select("SELECT * FROM purchase_search_source_config_item WHERE head_id = #{mainId} AND is_deleted = 0")
    List<PurchaseSearchSourceConfigItem> selectByMainId(@Param("mainId") String mainId);
}
