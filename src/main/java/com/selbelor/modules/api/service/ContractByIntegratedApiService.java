package com.selbelor.modules.api.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;

import java.util.List;

/**
 * 下游平台rpc  指标接口  ContractByIntegratedApiService接口
 */
public interface ContractByIntegratedApiService {

    /**
     * 根据业务待办信息查询业务数据接口
     * @param contractHeadId 业务待办信息中的业务id
     */
    PurchaseContractHeadDTO getContractHeadHeadById(String contractHeadId);

    /**
     * 根据业务待办信息查询业务数据接口
     * @param contractHeadId 业务待办信息中的业务id
     */
    JSONObject getContractDataById(String contractHeadId);


    /**
     * 根据业务待办信息查询业务数据集合接口
     * @param contractHeadIds 业务待办信息中的业务id 集合
     */
    JSONArray getContractDataById(List<String> contractHeadIds);

    /**
     * 根据综合查询条件查询业务数据集合接口
     * @param integrateSearchCondition 查询条件
     */
    JSONArray getContractDataByIntegraSerach(IntegratedSerachConditionDTO integrateSearchCondition);


    /**
     * 根据头id 查询行项目集合
     */
    List<PurchaseContractItemDTO> listContractItem(String contractHeadId);

    /**
     * 修改头
     */
    void updateContractHeadHeadById( PurchaseContractHeadDTO purchaseContractHeadDTO);

    /**
     * 修改明细
     */
    void updateBatchContractItem( List<PurchaseContractItemDTO> purchaseContractItems);

}
