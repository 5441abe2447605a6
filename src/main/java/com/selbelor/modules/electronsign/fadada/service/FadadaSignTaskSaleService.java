package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorSale;

import java.util.List;

/**
 * @Description: 销售合同主体信息
 */
public interface FadadaSignTaskSaleService extends IService<FadadaSignTaskSale> {

    /**
     * 保存销售合同申请单
     * @param fadadaSignTaskSale
     * @param fadadaTaskActorSaleList 系统内签署方
     * @param fadadaSignAttachmenSaleList 合同文本
     */
    void saveMain(FadadaSignTaskSale fadadaSignTaskSale, List<FadadaTaskActorSale> fadadaTaskActorSaleList, List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleList);

    /**
     * 编辑销售合同申请单
     * @param fadadaSignTaskSale
     * @param fadadaTaskActorSaleList
     * @param fadadaSignAttachmenSaleList
     * @param delFadadaSignAttachmenSaleList
     */
    void updateMain(FadadaSignTaskSale fadadaSignTaskSale, List<FadadaTaskActorSale> fadadaTaskActorSaleList, List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleList, List<FadadaSignAttachmenSale> delFadadaSignAttachmenSaleList);

    /**
     * 删除销售合同申请单
     * @param id
     */
    void deleteMain(String id);

    /**
     * 批量删除销售合同申请单
     * @param idList
     */
    void deleteBatchMain(List<String> idList);

    /**
     * 销售 - 审核退回
     * @param fadadaSignTaskSale
     * @param fadadaSignAttachmenSaleList
     */
    void passBack(FadadaSignTaskSale fadadaSignTaskSale, List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleList);

    /**
     * 销售 - 维护签署方
     * @param fadadaSignTaskSale
     * @param fadadaTaskActorSaleList
     */
    void maintainSigner(FadadaSignTaskSale fadadaSignTaskSale, List<FadadaTaskActorSale> fadadaTaskActorSaleList);
}
