package com.selbelor.modules.alliance.mapper;

import org.apache.ibatis.annotations.Param;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.MyGoodsTopmanItem;

/**
 * @Description: MyGoodsTopmanItem
 */
public interface MyGoodsTopmanItemMapper extends ElsBaseMapper<MyGoodsTopmanItem> {

    /**
     * Both headId and elsAccount narrow the delete, so another account's rows under the same head
     * remain.
     */
    void deleteMyGoodsTopman(@Param("headId") String headId, @Param("elsAccount") String elsAccount);
}
