package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.dto.TreeMaterialCodeNodeDTO;

import java.util.List;

/**
 * Material code lookups and updates served through this RPC interface.
 */
public interface PurchaseMaterialCodeLocalRpcService {

    /**
     * 根据主键id 查询
     *
     * @param id
     * @return
     */
    PurchaseMaterialCodeDTO selectById(String id);


    /**
     * 根据ids 主键id 集合
     *
     * @param ids
     * @return
     */
    List<PurchaseMaterialCodeDTO> listByIds(String ids);


    /***
     * 根据ELS账号查询
     *
     * @return
     */
    public List<PurchaseMaterialCodeDTO> listByElsAccount();


    /***
     * 批量更新
     */
    public void updateBatchById(List<PurchaseMaterialCodeDTO> purchaseMaterialCodeList);


    /**
     * 根据id集合查询树节点
     *
     * @param ids
     * @return
     */
    List<TreeMaterialCodeNodeDTO> list(List<String> ids);

    /**
     * 根据编码集合查询
     *
     * @param materialNumbers
     * @return
     */
    List<PurchaseMaterialCodeDTO> listByCodeList(List<String> materialNumbers);
}
