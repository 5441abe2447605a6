/*
 * Remote lookup of a single StoreDO by its id.
 */
package com.selbelor.modules.material.api.service;

import com.selbelor.modules.material.api.dto.StoreDO;

public interface StoreRpcService {

    StoreDO getStoreDO(String id);
}
