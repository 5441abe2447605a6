package com.selbelor.modules.searchSourceConfig.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.searchSourceConfig.entity.PurchaseSearchSourceConfigHead;
import com.selbelor.modules.searchSourceConfig.vo.PurAmountThresItemVo;
import com.selbelor.modules.searchSourceConfig.vo.PurSourceTypeItemVo;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import java.util.List;

/**
 * Mapper of PurchaseSearchSourceConfigHead: the sourcing configuration of a purchasing
 * organisation (status "1" = enabled) and its rows per material category.
 */
public interface PurchaseSearchSourceConfigHeadMapper extends ElsBaseMapper<PurchaseSearchSourceConfigHead> {

    /**
     * The sourcing methods allowed per material category by the enabled configuration of the organisation.
     */
    @Select("SELECT i.cate_code, i.search_source_type FROM purchase_search_source_config_item i"
            + " JOIN purchase_search_source_config_head h ON h.id = i.head_id"
            + " WHERE h.purchase_org = #{purOrgCode} AND h.status = '1' AND h.is_deleted = 0 AND i.is_deleted = 0")
    List<PurSourceTypeItemVo> getMaterSourType(@Param("purOrgCode") String purOrgCode);

    /**
     * The amount thresholds per material category of the enabled configuration of the organisation.
     */
    @Select("SELECT i.cate_code, i.search_source_type, i.amount_threshold, i.statistical_type FROM purchase_search_source_config_item i"
            + " JOIN purchase_search_source_config_head h ON h.id = i.head_id"
            + " WHERE h.purchase_org = #{purOrgCode} AND h.status = '1' AND h.is_deleted = 0 AND i.is_deleted = 0")
    List<PurAmountThresItemVo> getMaterAmountThres(@Param("purOrgCode") String purOrgCode);

    /**
     * How many other configurations (than the given id) the organisation has.
     */
    @Select("<script>SELECT COUNT(1) FROM purchase_search_source_config_head WHERE purchase_org = #{orgCode} AND is_deleted = 0"
            + "<if test='id != null'> AND id != #{id}</if></script>")
    int countByOrgCode(@Param("id") String id, @Param("orgCode") String orgCode);
}
