/*
 * Sale-side maintenance-order service: add takes a SaleMouldData and returns a SaleMouldMaintain,
 * which edit, send and finish then accept, while delete needs only an id.
 */
package com.selbelor.modules.mould.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mould.entity.SaleMouldData;
import com.selbelor.modules.mould.entity.SaleMouldMaintain;

/**
 * @Description: 维修单
 */
public interface SaleMouldMaintainService extends IService<SaleMouldMaintain> {

    SaleMouldMaintain add(SaleMouldData mould);

    void edit(SaleMouldMaintain maintain);

    void send(SaleMouldMaintain maintain);

    void finish(SaleMouldMaintain maintain);

    void delete(String id);

}
