package com.selbelor.modules.interfaceConversion.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.interfaceConversion.entity.ElsInterfaceConvertConfig;
import com.selbelor.modules.interfaceConversion.mapper.ElsInterfaceConvertConfigMapper;
import com.selbelor.modules.interfaceConversion.service.ElsInterfaceConvertConfigService;

import org.springframework.stereotype.Service;

@Service
public class ElsInterfaceConvertConfigServiceImpl extends ServiceImpl<ElsInterfaceConvertConfigMapper, ElsInterfaceConvertConfig>
        implements ElsInterfaceConvertConfigService {

    @Override
    public ElsInterfaceConvertConfig getInterfaceConvertConfig(String elsAccount, String configCode) {
        // "limit 1" keeps one() from throwing when a tenant has duplicate codes; one of those rows
        // is then returned. The result is null when there is no row.
        return lambdaQuery().eq(ElsInterfaceConvertConfig::getElsAccount, elsAccount)
                .eq(ElsInterfaceConvertConfig::getConfigCode, configCode)
                .last("limit 1").one();
    }
}
