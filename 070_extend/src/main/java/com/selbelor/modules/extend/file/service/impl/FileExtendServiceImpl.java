package com.selbelor.modules.extend.file.service.impl;

import com.selbelor.modules.extend.api.service.FileExtendRpcService;
import com.selbelor.modules.extend.file.service.FileExtendService;

import org.apache.dubbo.config.annotation.DubboReference;
import org.springframework.stereotype.Service;

/**
 * 文件上传
 */
@Service
public class FileExtendServiceImpl implements FileExtendService {

    /**
     * Dubbo injects a remote proxy here, so both methods run as RPC calls and remote failures
     * surface as Dubbo exceptions.
     */
    @DubboReference
    private FileExtendRpcService fileExtendRpcService;

    @Override
    public String uploadFiles(byte[] files,String name,String tenantId,String path) {
        return fileExtendRpcService.uploadFiles(files,name,tenantId,path);
    }
    @Override
    public String getRealPath(String path,String name,boolean flag){
        return fileExtendRpcService.getRealPath(path,name,flag);
    }
}
