/*
 * Declares the detail-line mapper: it inherits the base CRUD and batch-insert operations and adds
 * a delete that receives a header id and the login user.
 */
package com.selbelor.modules.merchandiseinventory.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.merchandiseinventory.entity.MerchandiseInventoryItem;

import org.apache.ibatis.annotations.Param;

public interface MerchandiseInventoryItemMapper extends ElsBaseMapper<MerchandiseInventoryItem> {

    /**
     * Called before re-inserting lines on edit and after a header delete succeeds, so a header's
     * lines are replaced or removed together with it.
     */
    int deleteByHeadId (@Param("id") String id,@Param("loginUser") LoginUser loginUser);

}
