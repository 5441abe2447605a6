package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.PromotionalDataItem;


/**
 * @Description: 推广数据行
 */
public interface PromotionalDataItemMapper extends ElsBaseMapper<PromotionalDataItem> {

}
