/*
 * Data access for pin records: inherits the base mapper's operations and adds deleteTop, matching
 * sub account, head id, platform and top time.
 */
package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.GoodsSquareTop;

/**
 * @Description: 选品广场置顶
 */
public interface GoodsSquareTopMapper extends ElsBaseMapper<GoodsSquareTop> {

    void deleteTop(String subAccount,
                   String headId,
                   String platform,
                   String topTime);
}
