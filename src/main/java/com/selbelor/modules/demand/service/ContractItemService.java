/*
 * Declares the contract detail-line service: rows are fetched or deleted by the id of their parent
 * head, and a material-based search returns a list plus a matching row count.
 */
package com.selbelor.modules.demand.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.demand.entity.ContractItem;
import com.selbelor.modules.demand.vo.ContractItemVO;

import java.util.List;

/**
 * @Description: 框架合同明细
 */
public interface ContractItemService extends IService<ContractItem> {

    List<ContractItem> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    List<ContractItemVO> queryListByMaterial(ContractItemVO contractItemVO);
    Long queryListByMaterialCount(ContractItemVO contractItemVO);
}
