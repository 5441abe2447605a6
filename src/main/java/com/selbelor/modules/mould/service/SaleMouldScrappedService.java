/*
 * Sale-side scrap-order service: add takes a SaleMouldData and returns a SaleMouldScrapped, which
 * edit and send accept, while delete works by id.
 */
package com.selbelor.modules.mould.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.mould.entity.SaleMouldData;
import com.selbelor.modules.mould.entity.SaleMouldScrapped;

//报废单
public interface SaleMouldScrappedService extends IService<SaleMouldScrapped> {

    SaleMouldScrapped add(SaleMouldData saleMouldData);

    void edit(SaleMouldScrapped saleMouldScrapped);

    void send(SaleMouldScrapped saleMouldScrapped);

    void delete(String id);
}
