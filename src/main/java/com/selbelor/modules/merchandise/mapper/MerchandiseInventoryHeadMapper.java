package com.selbelor.modules.merchandise.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.merchandise.entity.MerchandiseInventoryHead;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description: 商品库存头部表
 */
@Repository("merchandiseInventoryPageHeadMapper")
public interface MerchandiseInventoryHeadMapper extends ElsBaseMapper<MerchandiseInventoryHead> {

    /**
     * 删除商品库存头部信息
     */
    int deleteByHeadId(@Param("id") String id, @Param("loginUser") LoginUser loginUser);
}
