/*
 * Declares one call resolving a download path from two keys.
 */
package com.selbelor.modules.attachment.service;

public interface FileStoreSignRpcService {
    String getDownloadPath(String fileKey, String pathKey);
}
