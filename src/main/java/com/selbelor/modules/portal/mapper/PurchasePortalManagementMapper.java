/*
 * Mapper for portal management rows: it inherits the base CRUD methods and adds a list query whose
 * wrapper is bound under the name ew, which MyBatis-Plus uses for wrapper conditions in mapped
 * SQL.
 */
package com.selbelor.modules.portal.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.portal.entity.PurchasePortalManagement;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchasePortalManagementMapper extends ElsBaseMapper<PurchasePortalManagement> {

    //无token 列表查询
    List<PurchasePortalManagement> listNoToken(@Param("ew")QueryWrapper<PurchasePortalManagement> queryWrapper);
}
