/*
 * Declares material lookups. One DTO comes from a material number and an org code, and a list from
 * many material numbers. Drawing DTOs come from head ids, and a String from one material number.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseMaterialDrawingExtendDTO;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialExtendDTO;

import java.util.List;

public interface PurchaseMaterialExtendService {
	PurchaseMaterialExtendDTO getByMaterialNumberAndOrg(String materialNumber, String orgCode);

    List<PurchaseMaterialExtendDTO> listByMaterialNumbers(List<String> materialNumber);

    List<PurchaseMaterialDrawingExtendDTO> listDrawingByHeadIds(List<String> headIds);

    /**
     * 根据物料编码查询物料基础信息
     *
     * @param materialNumber 物料
     * @return 物料基础信息
     */
    String selectByNumber(String materialNumber);
}
