package com.selbelor.modules.alliance.mapper;

import org.apache.ibatis.annotations.Param;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyGoodsTop;

/**
 * @Description: MyGoodsTop
 */
public interface MyGoodsTopMapper extends ElsBaseMapper<MyGoodsTop> {

    /**
     * 取消某子账号对一条商品的置顶
     */
    void deleteTop(@Param("headId") String headId, @Param("elsAccount") String elsAccount,
                   @Param("subAccount") String subAccount, @Param("platform") String platform);
}
