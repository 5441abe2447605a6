/*
 * Single-method contract: takes a file path and returns a String.
 */
package com.selbelor.modules.extend.api.service;

public interface UploadFileForErpService {
    String uploadFile(String filePath);
}
