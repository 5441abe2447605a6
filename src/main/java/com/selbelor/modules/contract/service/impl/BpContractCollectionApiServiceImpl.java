package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.contract.dto.BpContractCollectionDto;
import com.selbelor.modules.contract.entity.BpContractCollection;
import com.selbelor.modules.contract.service.BpContractCollectionApiService;
import com.selbelor.modules.contract.service.BpContractCollectionService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * The collections of a contract, from the collection notices of the contract module
 * (bp_contract_collection, by contract_id).
 */
@Service
public class BpContractCollectionApiServiceImpl implements BpContractCollectionApiService {

    @Lazy
    @Resource
    private BpContractCollectionService bpContractCollectionService;

    @Override
    public List<BpContractCollectionDto> selectBpContractById(String contractId) {
        // Only collectionAmount is copied to the DTO. A contractId with no rows yields an empty
        // list, never null.
        return bpContractCollectionService.list(new QueryWrapper<BpContractCollection>().eq("contract_id", contractId))
                .stream().map(collection -> {
                    BpContractCollectionDto dto = new BpContractCollectionDto();
                    dto.setCollectionAmount(collection.getCollectionAmount());
                    return dto;
                }).collect(Collectors.toList());
    }
}
