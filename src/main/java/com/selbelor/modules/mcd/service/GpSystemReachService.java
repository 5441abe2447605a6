/*
 * Service contract for GpSystemReach records, adding a lookup of one record by its casno.
 */
package com.selbelor.modules.mcd.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mcd.entity.GpSystemReach;

public interface GpSystemReachService extends IService<GpSystemReach> {

    GpSystemReach selectOneByCasno(String casno);
}
