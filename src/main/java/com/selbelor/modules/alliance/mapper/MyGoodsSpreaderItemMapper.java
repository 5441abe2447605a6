package com.selbelor.modules.alliance.mapper;

import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyGoodsSpreaderItem;

/**
 * @Description: MyGoodsSpreaderItem
 */
public interface MyGoodsSpreaderItemMapper extends ElsBaseMapper<MyGoodsSpreaderItem> {

    /**
     * Acts on all rows of the given main id at once, not on a single row.
     */
    void deleteByMainId(@Param("mainId") String mainId);

    List<MyGoodsSpreaderItem> selectByMainId(@Param("mainId") String mainId);
}
