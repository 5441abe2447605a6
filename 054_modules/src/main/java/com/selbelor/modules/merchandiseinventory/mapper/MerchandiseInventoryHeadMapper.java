/*
 * Declares the header-record mapper: it inherits the base mapper's CRUD operations and adds a
 * delete-by-id call that also receives the current login user.
 */
package com.selbelor.modules.merchandiseinventory.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.merchandiseinventory.entity.MerchandiseInventoryHead;

import org.apache.ibatis.annotations.Param;

public interface MerchandiseInventoryHeadMapper extends ElsBaseMapper<MerchandiseInventoryHead> {

    /**
     * Returns the number of rows affected; the header service treats any value above zero as
     * success and otherwise throws.
     */
    int deleteByHeadId(@Param("id") String id,@Param("loginUser") LoginUser loginUser);
}
