/*
 * MyBatis-Plus mapper for tender supplier rows. Beyond the base methods it selects by one or
 * several parent ids and deletes by parent id or by a list of row ids.
 */
package com.selbelor.modules.newbidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.newbidding.entity.TenderSupplier;

import io.lettuce.core.dynamic.annotation.Param;

import java.util.List;

/**
 * @Description: 招标供应商行
 */
public interface TenderSupplierMapper extends ElsBaseMapper<TenderSupplier> {

    boolean deleteByMainId(String mainId);

    List<TenderSupplier> selectByMainId(String mainId);

    List<TenderSupplier> selectByMainIdList(@Param("mainIdList") List<String> mainIdList);

    void deleteByIds(List<String> ids);
}
