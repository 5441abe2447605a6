/*
 * Declares batch deletion of file ids within one bucket, returning a boolean result.
 */
package com.selbelor.modules.extend.api.service;

import java.util.List;

public interface FileStoreExtendService {
    boolean deleteFileBatch(List<String> fileIds, String bucket);

}
