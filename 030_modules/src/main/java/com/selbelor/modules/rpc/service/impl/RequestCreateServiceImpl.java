/*
 * Looks up purchase request head rows by project number and returns them as DTO2 copies, so
 * callers of the RequestCreateService interface get DTOs rather than MyBatis-Plus entities. The
 * single method builds a query, fetches the rows through the mapper, then copies each row property
 * by property.
 */
package com.selbelor.modules.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.extend.api.dto.PurchaseRequestHeadDTO2;
import com.selbelor.modules.rpc.service.RequestCreateService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * Registered under the explicit bean name requestCreateServiceImpl, which any by-name lookup must
 * match.
 */
@Service("requestCreateServiceImpl")
public class RequestCreateServiceImpl implements RequestCreateService {

    @Resource
    private PurchaseRequestHeadMapper purchaseRequestHeadMapper;

    @Override
    public List<PurchaseRequestHeadDTO2> getPurchaseRequestHeadByProjectId(String id) {
        QueryWrapper<PurchaseRequestHead> purchaseRequestHeadQueryWrapper = new QueryWrapper<>();
        // The id argument is matched against the project_number column, not the head's primary
        // key, so one project can yield several heads.
        purchaseRequestHeadQueryWrapper.eq("project_number", id);
        List<PurchaseRequestHead> purchaseRequestHeads = purchaseRequestHeadMapper.selectList(purchaseRequestHeadQueryWrapper);
        List<PurchaseRequestHeadDTO2> purchaseRequestHeadDTO2List = new ArrayList<>();
        if(purchaseRequestHeads.size()>0) {
            for (int i = 0; i < purchaseRequestHeads.size(); i++) {
                PurchaseRequestHead purchaseRequestHead = purchaseRequestHeads.get(i);
                PurchaseRequestHeadDTO2 dto2 = new PurchaseRequestHeadDTO2();
                // Copies only properties whose names match and whose types are assignable; any
                // other DTO fields keep their defaults.
                BeanUtils.copyProperties(purchaseRequestHead, dto2);
                purchaseRequestHeadDTO2List.add(dto2);
            }
        }
        // When no head carries that project number, an empty list is returned rather than null.
        return purchaseRequestHeadDTO2List;
    }
}
