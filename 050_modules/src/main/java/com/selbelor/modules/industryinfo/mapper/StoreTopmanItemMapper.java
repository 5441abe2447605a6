package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.StoreTopmanItem;

import java.util.List;

/**
 * @Description: 归类项(店铺)
 */
public interface StoreTopmanItemMapper extends ElsBaseMapper<StoreTopmanItem> {


    /**
     * 通过主表id删除子表数据
     *
     * @param mainId 外键，即所属主表id
     * @return boolean
     */
    boolean deleteByMainId(String mainId);

    /**
     * 通过主表id查询
     *
     * @param mainId 主表id
     * @return List<StoreTopmanItem>
     */
    List<StoreTopmanItem> selectByMainId(String mainId);
}
