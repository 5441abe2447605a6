package com.selbelor.modules.extend.api.service;

/**
 * 文件服务（扩展模块调用）
 */
public interface FileExtendRpcService {

    /**
     * 上传文件
     *
     * @return 文件存储路径
     */
    String uploadFiles(byte[] files, String name, String tenantId, String path);

    /**
     * 文件访问地址
     */
    String getRealPath(String path, String name, boolean flag);
}
