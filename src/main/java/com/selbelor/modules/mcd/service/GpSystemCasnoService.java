/*
 * Service contract for GpSystemCasno, exposing the MyBatis-Plus IService CRUD methods with nothing
 * added.
 */
package com.selbelor.modules.mcd.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mcd.entity.GpSystemCasno;

public interface GpSystemCasnoService extends IService<GpSystemCasno> {

}
