package com.selbelor.modules.interfaceConversion.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.interfaceConversion.entity.ElsInterfaceConvertDict;

/**
 * @Description: 接口值转换字典
 */
public interface ElsInterfaceConvertDictService extends IService<ElsInterfaceConvertDict> {
}
