package com.selbelor.modules.merchandise.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.samplesend.entity.MerchandiseInventoryItem;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 商品库存表体
 */
public interface MerchandiseInventoryItemMapper extends ElsBaseMapper<MerchandiseInventoryItem> {

    /**
     * 根据头部ID删除商品库存行信息
     */
    int deleteByHeadId(@Param("id") String headId, @Param("loginUser") LoginUser loginUser);
}
