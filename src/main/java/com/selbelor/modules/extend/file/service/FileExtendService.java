/*
 * Declares uploading raw file bytes and resolving a file's real path per tenant.
 */
package com.selbelor.modules.extend.file.service;

public interface FileExtendService {

    String uploadFiles(byte[] files, String name, String tenantId, String path);
    String getRealPath(String fileName, String tenantId, boolean isOss);
}
