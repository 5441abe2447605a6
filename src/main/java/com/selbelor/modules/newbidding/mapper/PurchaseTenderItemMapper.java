/*
 * MyBatis-Plus mapper for purchase tender line rows, with extra statements that select or delete
 * those lines by their parent id.
 */
package com.selbelor.modules.newbidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.newbidding.entity.PurchaseTenderItem;

import java.util.List;

/**
 * @Description: 采购招标行
 */
public interface PurchaseTenderItemMapper extends ElsBaseMapper<PurchaseTenderItem> {

    boolean deleteByMainId(String mainId);

    boolean delElsInitialTable(String mainId);

    List<PurchaseTenderItem> selectByMainId(String mainId);
}
