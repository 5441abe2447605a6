/*
 * Exposes the member type 1 bidding specialists of a bidding head as DTOs through the specialist
 * RPC service interface. It asks the specialist service for the matching entities and copies each
 * into a new DTO, keeping the order the service returned.
 */
package com.selbelor.modules.bidding.api.service.impl;

import com.selbelor.modules.bidding.api.dto.PurchaseBiddingSpecialistDTO;
import com.selbelor.modules.bidding.api.service.PurchaseBiddingSpecialistRpcService;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.service.PurchaseBiddingSpecialistService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class PurchaseBiddingSpecialRpcSingleServiceImpl implements PurchaseBiddingSpecialistRpcService {

    @Resource
    private PurchaseBiddingSpecialistService purchaseBiddingSpecialistService;

    @Override
    public List<PurchaseBiddingSpecialistDTO> getMemberType1ByHeadId(String headId) {
        List<PurchaseBiddingSpecialistDTO> list = new ArrayList<>();
        // The member-type filtering happens inside the service call and this class only converts;
        // an empty result gives an empty list.
        List<PurchaseBiddingSpecialist> specialistList = purchaseBiddingSpecialistService.selectMemberType1ByMainId(headId);
        for (PurchaseBiddingSpecialist dbData : specialistList) {
            PurchaseBiddingSpecialistDTO dto = new PurchaseBiddingSpecialistDTO();
            // Copies only same-named, type-compatible properties; the DTO holds its own field
            // values, separate from the entity object.
            BeanUtils.copyProperties(dbData,dto);
            list.add(dto);
        }
        return list;
    }
}
