/*
 * MyBatis-Plus mapper giving UfloFile entities the standard BaseMapper CRUD operations.
 */
package com.selbelor.modules.uflo.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.uflo.entity.UfloFile;

public interface UfloFileMapper extends BaseMapper<UfloFile> {

}
