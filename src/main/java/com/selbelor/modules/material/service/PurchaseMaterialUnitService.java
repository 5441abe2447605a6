package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.vo.PurchaseMaterialUnitVO;
import java.util.List;

/**
 * Unit rows of a material head.
 */
public interface PurchaseMaterialUnitService extends IService<PurchaseMaterialUnit> {

    List<PurchaseMaterialUnit> selectByMainId(String mainId);

    List<PurchaseMaterialUnit> selectByMaterialNumber(String number);

    List<PurchaseMaterialUnitVO> getByMaterialNumber(String materialNumber);

    /**
     * Deletes the unit rows of all listed heads.
     */
    void deleteByMainIdList(List<String> mainIdList);
}

