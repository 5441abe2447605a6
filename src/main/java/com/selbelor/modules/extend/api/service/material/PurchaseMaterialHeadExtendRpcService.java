package com.selbelor.modules.extend.api.service.material;

import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialItemExtendDTO;
import com.selbelor.modules.extend.api.dto.material.PurchaseMaterialUnitDTO;

import java.util.List;

/**
 * @Description: 物料主数据扩展服务
 */
public interface PurchaseMaterialHeadExtendRpcService {

    /**
     * 根据物料编码集合获取对应物料信息
     * @param materialNumbers 物料编码集合
     * @return 物料信息
     */
    List<PurchaseMaterialHeadDTO> listByMaterialNumbers(List<String> materialNumbers);

    /**
     * 根据物料编码获取物料单位集合
     * @param materialNumber 物料编码
     * @return 物料单位集合
     */
    List<PurchaseMaterialUnitDTO> selectByMaterialNumber(String materialNumber);

    /**
     * 根据物料id查询物料单位集合
     * @param materialIds
     * @return 物料单位集合
     */
    List<PurchaseMaterialUnitDTO> selectUnitByMaterialIds(List<String> materialIds);

    /**
     * 根据物料ID获取物料品类
     * @param elsAccount   企业账号
     * @param orgCode     组织编码
     * @param materialIds 物料ID
     */
    List<PurchaseMaterialItemExtendDTO> getMaterialCateName(String elsAccount , String orgCode , List<String> materialIds);
    /**
     * 根据物料编码集合获取对应物料信息（去除企业account字段）
     * @param materialNumbers 物料编码集合
     * @return 物料信息
     */
    List<PurchaseMaterialItemExtendDTO> selectWithoutElsAccountByAccount(List<String> materialNumbers);

}
