/*
 * Contract for adding and updating goods information records, each taking a single
 * GoodsInformationDTO and returning nothing.
 */
package com.selbelor.modules.industryinfo.api;

import com.selbelor.modules.industryinfo.dto.GoodsInformationDTO;

public interface GoodsInformationApiService {

    /**
     * 商品信息新增
     */
    void saveElsGoodsInformation(GoodsInformationDTO goodsInformationDTO);

    /**
     * 商品信息更新
     */
    void updateElsGoodsInformation(GoodsInformationDTO goodsInformationDTO);
}
