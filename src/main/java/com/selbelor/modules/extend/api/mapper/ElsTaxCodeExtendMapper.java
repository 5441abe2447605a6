/*
 * Gives ElsTaxCodeExtend the CRUD operations inherited from MyBatis-Plus, with no extra queries
 * declared.
 */
package com.selbelor.modules.extend.api.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.extend.api.entity.ElsTaxCodeExtend;

public interface ElsTaxCodeExtendMapper extends BaseMapper<ElsTaxCodeExtend> {

}
