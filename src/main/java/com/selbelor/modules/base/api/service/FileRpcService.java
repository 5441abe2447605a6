/*
 * Declares file uploads from a byte array with a target path and document name, and a lookup of a
 * file's access address.
 */
package com.selbelor.modules.base.api.service;

public interface FileRpcService {
    /**
     * Overload without a storage type argument.
     */
    String uploadFiles(byte[] bytes, String remothPath, String documentName);

    /**
     * 按存储类型（空时为 file.server.type）上传文件；返回文件路径，失败时为空串
     */
    String uploadFiles(byte[] bytes, String remothPath, String documentName, String type);

    /**
     * 文件的访问地址；safe 为 true 且该存储支持签名时为签名地址
     */
    String getRealPath(String path, String type, boolean safe);
}
