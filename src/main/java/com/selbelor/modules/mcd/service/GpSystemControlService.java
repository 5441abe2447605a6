/*
 * Service contract for GpSystemControl records, adding a lookup of one record by its casno.
 */
package com.selbelor.modules.mcd.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mcd.entity.GpSystemControl;

public interface GpSystemControlService extends IService<GpSystemControl> {

    GpSystemControl selectOneByCasno(String casno);
}
