package com.selbelor.modules.extend.api.service.materialExtend;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.dto.materialExtend.SupplierMasterFrozenDTO;
import com.selbelor.modules.extend.api.dto.supplier.SupplierMasterDataDto;

import java.util.List;

public interface PurchaseMaterialHeadBaseRpcService {

    /**
     * 查询所有冻结信息
     * @return
     */
    List<SupplierMasterFrozenDTO> getAll();

    /**
     * 批量插入
     * @param collect
     */
    void saveBatch(List<SupplierMasterFrozenDTO> collect);

    /**
     * 根据id更新
     * @param item
     */
    void updateById(SupplierMasterFrozenDTO item);

    /**
     * 根据条件查询
     * @param elsAccount
     * @param itemWebId
     * @param materialNumber
     * @param supplierCode
     * @param elsAccountProyal
     * @return
     */
    List<SupplierMasterFrozenDTO> selectByMaterialNumber(String elsAccount, String itemWebId, String materialNumber, String supplierCode,String elsAccountProyal);

    /**
     *  根据Id批量更新
     * @param list
     */
    void updateBatchById(List<SupplierMasterFrozenDTO> list);

    /**
     * 根据采购组织查询
     * @param tPurchaseOrgIds
     * @return
     */
    List<String> selectByPurchaseOrg(List<String> tPurchaseOrgIds);

    /**
     * 更新供应商
     * @param list
     */
    void updateSupplierBatch(List<SupplierMasterDataDto> list);

    /**
     * 获取token
     * @return
     */
    String getToken();

    /**
     * 调用同步接口
     * @param valueOf
     * @param obj
     * @return
     */
    JSONObject synInterfaceUtil(String valueOf, JSONObject obj);

    /**
     * 针对物理库账号查询冻结供应商数据
     * @return
     */
    List<SupplierMasterFrozenDTO> selectFrozenByAccount(String elsAccount);
}
