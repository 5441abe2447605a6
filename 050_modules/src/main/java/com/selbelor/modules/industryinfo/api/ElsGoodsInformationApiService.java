/*
 * Declares two operations, save and update, that take the goods-information DTO instead of the
 * entity.
 */
package com.selbelor.modules.industryinfo.api;

import com.selbelor.modules.industryinfo.dto.ElsGoodsInformationDTO;

public interface ElsGoodsInformationApiService {
    void saveElsGoodsInformation(ElsGoodsInformationDTO elsGoodsInformationDTO);
    void updateElsGoodsInformation(ElsGoodsInformationDTO elsGoodsInformationDTO);
}
