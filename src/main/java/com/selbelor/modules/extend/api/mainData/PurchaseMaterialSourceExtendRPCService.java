package com.selbelor.modules.extend.api.mainData;

import com.selbelor.modules.extend.api.dto.PurchaseMaterialSourceExtendDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;

import java.util.List;

/**
 * Remote service for material source lists; callers pass plain ids and codes rather than entities.
 */
public interface PurchaseMaterialSourceExtendRPCService {

    /**
     * 启用/冻结货源清单
     * @param ids
     */
    void frozenMaterialSources(List<String> ids);

    /**
     * 接口对接物料货源清单  新增/修改物料货源清单
     * @param purchaseMaterialSourceExtendDTO
     */
    void insertPurchaseMaterialSource(PurchaseMaterialSourceExtendDTO purchaseMaterialSourceExtendDTO);

    /**
     * 根据id修改货源
     * @param ids
     * @param status
     */
    void batchUpate(List<String> ids, String status);

    /**
     * 货源关联修改
     * @param elsAccount
     * @param materialCode
     * @param supplierCode
     * @param orgCode
     * @param startDate
     * @param endDate
     * @param remark
     */
    void updateMaterialSouces1(String elsAccount, String materialCode,
                                String supplierCode, String orgCode,
                                String startDate, String endDate, String remark);
    /**
     * 货源关联修改
     * @param elsAccount
     * @param materialCode
     * @param supplierCode
     * @param orgCode
     * @param startDate
     * @param endDate
     * @param remark
     */
    void updateMaterialSouces2(String elsAccount, String materialCode,
                                String supplierCode, String orgCode,
                                String startDate, String endDate, String remark);

    /**
     * id不传的时候查询货源清单
     * @param elsAccount
     * @param materialCode
     * @param materialName
     * @param supplierCode
     * @param supplierName
     * @param orgCode
     * @param status
     * @param remark
     * @return
     */
    List<PurchaseMaterialSourceDTO> selectList(String elsAccount, String materialCode,String materialName,
                                               String supplierCode,String supplierName,String orgCode,
                                               String status, String remark);
}
