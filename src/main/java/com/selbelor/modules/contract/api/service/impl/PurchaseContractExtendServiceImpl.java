/*
 * Fetches purchase contract heads whose contract numbers are in the given list and that carry the
 * not-deleted flag. It returns them as extension DTOs through the RPC service interface. The
 * mapper's result rows are copied one by one into new DTOs.
 */
package com.selbelor.modules.contract.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.mapper.PurchaseContractHeadMapper;
import com.selbelor.modules.extend.api.dto.PurchaseContractHeadExtendDTO;
import com.selbelor.modules.extend.api.service.PurchaseContractRpcService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class PurchaseContractExtendServiceImpl implements PurchaseContractRpcService {

    @Resource
    private PurchaseContractHeadMapper purchaseContractHeadMapper;

    @Override
    public List<PurchaseContractHeadExtendDTO> getByNumber(List<String> contractNumbers) {
        QueryWrapper<PurchaseContractHead> contractHeadQueryWrapper = new QueryWrapper<>();
        contractHeadQueryWrapper.in("contract_number", contractNumbers);
        // Adds an equality filter on the deletion flag, combined with the IN filter on contract
        // numbers.
        contractHeadQueryWrapper.eq(" is_deleted", CommonConstant.DEL_FLAG_0);
        List<PurchaseContractHead> heads =
                purchaseContractHeadMapper.selectList(contractHeadQueryWrapper);
        // Stays null when no rows match, so callers get null rather than an empty list.
        List<PurchaseContractHeadExtendDTO> headDTOs = null;
        if (CollectionUtil.isNotEmpty(heads)) {
            headDTOs = new ArrayList<>();
            for (PurchaseContractHead head : heads) {
                PurchaseContractHeadExtendDTO extendDTO = new PurchaseContractHeadExtendDTO();
                // Copies only properties whose names and types match between entity and DTO.
                BeanUtils.copyProperties(head, extendDTO);
                headDTOs.add(extendDTO);
            }
        }

        return headDTOs;
    }
}
