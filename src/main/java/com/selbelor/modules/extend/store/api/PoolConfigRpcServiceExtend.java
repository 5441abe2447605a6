/*
 * Declares a single lookup of a pool configuration by its code.
 */
package com.selbelor.modules.extend.store.api;

import com.selbelor.modules.extend.store.dto.PoolConfigDTO;

public interface PoolConfigRpcServiceExtend {

    PoolConfigDTO getPoolConfigByCodeExtend(String code);

}
