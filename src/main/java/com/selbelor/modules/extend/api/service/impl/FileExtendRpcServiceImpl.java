package com.selbelor.modules.extend.api.service.impl;

import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.extend.api.service.FileExtendRpcService;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;

/**
 * 文件服务（扩展模块调用）：存入配置的文件存储
 */
@Service
public class FileExtendRpcServiceImpl implements FileExtendRpcService {

    @Resource
    private FileRpcService fileRpcService;

    /**
     * 文件存于 path，租户为 tenantId（本地存储按租户建目录）
     */
    @Override
    public String uploadFiles(byte[] files, String name, String tenantId, String path) {
        // The caller's tenant is saved so the finally block can put it back. A thread that had no
        // tenant is cleared rather than left holding tenantId.
        String tenant = TenantContext.getTenant();
        TenantContext.setTenant(tenantId);
        try {
            return fileRpcService.uploadFiles(files, path, name);
        } finally {
            if (tenant == null) {
                TenantContext.clear();
            } else {
                TenantContext.setTenant(tenant);
            }
        }
    }

    /**
     * 存储中 path 的访问地址；flag 为 true 时取带签名的安全地址
     */
    @Override
    public String getRealPath(String path, String name, boolean flag) {
        // name is not passed on; the file service gets null in its place.
        return fileRpcService.getRealPath(path, null, flag);
    }
}
