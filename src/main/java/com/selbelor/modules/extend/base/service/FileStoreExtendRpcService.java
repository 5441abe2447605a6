package com.selbelor.modules.extend.base.service;

/**
 * Turns a stored path and file name into an address that can be downloaded.
 */
public interface FileStoreExtendRpcService {
    /**
     * 根据传入地址及文件名返回可下载地址
     *
     * @param fileName
     * @param path
     * @return java.lang.String
     */
    public String getDownloadPath(String path,String fileName);
}
