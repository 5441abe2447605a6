/*
 * Declares the single operation that fetches a file from a URL and stores it, returning its stored
 * path.
 */
package com.selbelor.modules.extend.api.service;

public interface UploadFileForOtherService {

    /**
     * erp上传附件接口
     * @param url 请求的路径
     * @return
     */
    public String uploadFile(String url);
}
