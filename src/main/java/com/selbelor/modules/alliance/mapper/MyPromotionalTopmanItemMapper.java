package com.selbelor.modules.alliance.mapper;

import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyPromotionalTopmanItem;

/**
 * @Description: MyPromotionalTopmanItem
 */
public interface MyPromotionalTopmanItemMapper extends ElsBaseMapper<MyPromotionalTopmanItem> {

    void deleteByMainId(@Param("mainId") String mainId);

    List<MyPromotionalTopmanItem> selectByMainId(@Param("mainId") String mainId);

    /**
     * Takes row ids rather than a main id, so it removes only the listed topman rows.
     */
    void deleteTopman(@Param("idList") List<String> idList);
}
