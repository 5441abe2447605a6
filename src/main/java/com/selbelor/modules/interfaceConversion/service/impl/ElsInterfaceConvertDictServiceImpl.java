package com.selbelor.modules.interfaceConversion.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.interfaceConversion.entity.ElsInterfaceConvertDict;
import com.selbelor.modules.interfaceConversion.mapper.ElsInterfaceConvertDictMapper;
import com.selbelor.modules.interfaceConversion.service.ElsInterfaceConvertDictService;

import org.springframework.stereotype.Service;

/**
 * Only the inherited ServiceImpl operations are available. No lookup of dictionary rows by config
 * code is defined here.
 */
@Service
public class ElsInterfaceConvertDictServiceImpl extends ServiceImpl<ElsInterfaceConvertDictMapper, ElsInterfaceConvertDict>
        implements ElsInterfaceConvertDictService {
}
