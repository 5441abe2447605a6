package com.selbelor.modules.extend.api.material;

import com.selbelor.modules.extend.api.dto.mainData.PurchaseMaterialHeadDTOExtend;
import com.selbelor.modules.extend.material.dto.PurchaseMaterialSourceExtendDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;

import java.util.List;

/**
 * Extension operations on purchase material sources. A source is identified by the purchasing
 * account, material number, supplier account and business unit together, as the existence check
 * takes all four.
 */
public interface PurchaseMaterialSourceExtendService {

    /**
     * 批量物料来源
     * @param materialList
     */
    void saveListPurchaseMaterialSourceExtend(List<PurchaseMaterialSourceExtendDTO> materialList);

    /**
     * 获取物料来源
     * @param toElsAccount
     * @param materialNumber
     * @param supplierAccount
     * @param buCode
     * @return
     */
    boolean isExistPurchaseMaterialSourceMaterialNumber(String toElsAccount,String materialNumber ,String supplierAccount, String buCode);

    /**
     * 物料来源状态
     * @param id
     * @param status
     */
    void updatePurchaseMaterialSourceStatus(String id, String status);

    /**
     * 物料来源集合
     * @param materialNumberList
     * @return
     */
    List<PurchaseMaterialSourceDTO> queryByMaterialNumber(List<String> materialNumberList);

    /**
     * 根据订单汇总物料来源
     * @param purchaseOrderList
     * @param elsAccountCode
     * @return
     */
    List<PurchaseMaterialHeadDTOExtend> selectListByToElAccount(List<String> purchaseOrderList, String elsAccountCode);

    /**
     * 物料号集合，查询物料来源
     * @param materialNumberList
     * @return
     */
    List<PurchaseMaterialSourceExtendDTO> queryByMaterialNumberExt(List<String> materialNumberList);
}
