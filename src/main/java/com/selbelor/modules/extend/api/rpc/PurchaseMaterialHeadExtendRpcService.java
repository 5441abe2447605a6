package com.selbelor.modules.extend.api.rpc;

import com.selbelor.modules.extend.api.entity.PurchaseMaterialHeadExtend;
import com.selbelor.modules.extend.api.entity.PurchaseMaterialItemExtend;

/**
 * @desc 查询物料主数据
 *
 */
public interface PurchaseMaterialHeadExtendRpcService {

    /**
     * 根据物料编号及工厂查找物料头信息
     * @param code
     * @param factory
     * @return
     */
    PurchaseMaterialHeadExtend getByMaterialNumberAndFactory(String code,String factory);

    /**
     * 根据物料编号查找物料信息
     * @param code
     * @return
     */
    PurchaseMaterialHeadExtend getByMaterialNumber(String code);

    /**
     * 根据物料主信息ID和工厂  获取物料基础信息
     * @param headId
     * @param factory
     * @return
     */
    PurchaseMaterialItemExtend selectByMainIdAndFactory(String headId,String factory);

    /**
     * 根据物料主信息编号、工厂和账户查询 物料基础信息
     * @param code
     * @param factory
     * @param account
     * @return
     */
    PurchaseMaterialItemExtend selectItemByNumberAndFactoryAndAccount(String code,String factory,String account);

    /**
     * 根据物料主信息编号获取指定工厂的物料基础信息
     * @param code
     * @param factory
     * @return
     */
    PurchaseMaterialItemExtend getItemByNumberAndFactoryForSale(String code,String factory);
}
