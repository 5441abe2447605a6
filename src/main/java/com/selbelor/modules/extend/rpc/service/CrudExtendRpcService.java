/*
 * Remote-call contract for deleting purchase attachments by a list of file ids.
 */
package com.selbelor.modules.extend.rpc.service;

import java.util.List;

/**
 * @Description: CRUD扩展
 */
public interface CrudExtendRpcService {

    void delPurchaseAttachmentByIds(List<String> fileIdList);

}
