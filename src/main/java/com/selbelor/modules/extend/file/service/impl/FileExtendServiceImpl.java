/*
 * Spring service that exposes file upload and path lookup by delegating to the injected
 * FileExtendRpcService.
 */
package com.selbelor.modules.extend.file.service.impl;

import com.selbelor.modules.extend.api.service.FileExtendRpcService;
import com.selbelor.modules.extend.file.service.FileExtendService;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

/**
 * 文件上传
 */
@Service
public class FileExtendServiceImpl implements FileExtendService {

    /**
     * The file service of this process; both methods are handed on to it unchanged.
     */
    @Resource
    private FileExtendRpcService fileExtendRpcService;

    /**
     * Returns the delegate's String result directly, passing bytes, name, tenant id and path in
     * the same order.
     */
    @Override
    public String uploadFiles(byte[] files,String name,String tenantId,String path) {
        return fileExtendRpcService.uploadFiles(files,name,tenantId,path);
    }
    /**
     * The meaning of flag is decided by the delegate, not here.
     */
    @Override
    public String getRealPath(String path,String name,boolean flag){
        return fileExtendRpcService.getRealPath(path,name,flag);
    }
}
