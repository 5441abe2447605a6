/*
 * MyBatis mapper for cultivation-development item rows that adds two statements keyed by the
 * owning head's id: one deletes the items and one selects them.
 */
package com.selbelor.modules.cultivationDevelopment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.cultivationDevelopment.entity.PurchaseCultivationDevelopmentItem;

import java.util.List;

/**
 * @Description: 培养发展品类申请子表
 */
public interface PurchaseCultivationDevelopmentItemMapper extends ElsBaseMapper<PurchaseCultivationDevelopmentItem> {

    public boolean deleteByMainId(String mainId);

    public List<PurchaseCultivationDevelopmentItem> selectByMainId(String mainId);
}
