/*
 * MyBatis-Plus mapper giving generic CRUD for UreportFile rows, with no custom queries.
 */
package com.selbelor.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.entity.UreportFile;

public interface UreportFileMapper extends BaseMapper<UreportFile> {
    
}
