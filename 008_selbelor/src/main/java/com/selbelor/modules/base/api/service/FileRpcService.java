package com.selbelor.modules.base.api.service;

/**
 * Stores raw bytes on the file server and returns the stored location.
 */
public interface FileRpcService {
    String uploadFiles(byte[] bytes, String remothPath, String documentName);
}
