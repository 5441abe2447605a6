/*
 * Declares handling actions for goods and top men, all driven by a GoodsTopmanHandleDTO: favorite,
 * adding data by hand to an ES index, and an automatic message.
 */
package com.selbelor.modules.goods.service;

import com.selbelor.modules.goods.dto.GoodsTopmanHandleDTO;

public interface GoodsTopmanHandleService {
    void favorite(GoodsTopmanHandleDTO item);

    /**
     * es索引手动添加数据
     * @param item
     * @return
     */
    String addData(GoodsTopmanHandleDTO item);

    void autoMsg(GoodsTopmanHandleDTO handleDTO) ;

}
