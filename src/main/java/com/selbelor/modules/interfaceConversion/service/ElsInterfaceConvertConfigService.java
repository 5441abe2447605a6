package com.selbelor.modules.interfaceConversion.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.interfaceConversion.entity.ElsInterfaceConvertConfig;

/**
 * @Description: 接口字段转换配置
 */
public interface ElsInterfaceConvertConfigService extends IService<ElsInterfaceConvertConfig> {

    /**
     * 租户下按配置编码取转换配置，没有时为 null
     */
    ElsInterfaceConvertConfig getInterfaceConvertConfig(String elsAccount, String configCode);
}
