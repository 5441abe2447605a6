package com.selbelor.modules.samplesend.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.samplesend.entity.MerchandiseInventoryHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 商品库存头信息
 */
public interface MerchandiseInventoryHeadMapper extends ElsBaseMapper<MerchandiseInventoryHead> {

    /**
     * Takes the assigned quantity of each given row from its stock balance and adds it to the
     * assigned quantity, only where the balance still covers it.
     *
     * @return the number of rows changed
     */
    int updateGoodsStock(@Param("heads") List<MerchandiseInventoryHead> heads);
}
