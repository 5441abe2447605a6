package com.selbelor.common.api.service.impl;

import com.selbelor.common.api.service.ClassTypeRpcService;
import com.selbelor.common.api.service.TableLoaderRpcService;
import com.selbelor.modules.system.enums.DubboServiceGroup;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

/**
 * 所有模块运行在同一进程中：每个表结构服务Bean是一个“服务实例”，实例id即Bean名称
 * （本进程的为 singleTableLoaderServiceImpl）。
 */
@Service
public class ClassTypeRpcServiceImpl implements ClassTypeRpcService {

    @Autowired
    private ApplicationContext applicationContext;

    @Override
    public Map<String, TableLoaderRpcService> getExcelDataLoader(List<String> serviceInstanceIds) {
        Map<String, TableLoaderRpcService> all = applicationContext.getBeansOfType(TableLoaderRpcService.class);
        Map<String, TableLoaderRpcService> result = new LinkedHashMap<>();
        // A null id list yields an empty map rather than an error.
        if (serviceInstanceIds == null) {
            return result;
        }
        for (String id : serviceInstanceIds) {
            // Unknown and null ids are skipped, the caller's order is kept, and a repeated id
            // appears once.
            if (id != null && all.containsKey(id)) {
                result.put(id, all.get(id));
            }
        }
        return result;
    }

    @Override
    public Map<String, TableLoaderRpcService> getExcelDataLoader(DubboServiceGroup group) {
        // The group is not used: every table loader bean in this process is returned, keyed by
        // bean name.
        return new LinkedHashMap<>(applicationContext.getBeansOfType(TableLoaderRpcService.class));
    }
}
