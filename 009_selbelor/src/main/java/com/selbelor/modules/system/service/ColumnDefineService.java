package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ColumnDefine;

/**
 * @Description: els_column_define
 */
public interface ColumnDefineService extends IService<ColumnDefine> {

}
