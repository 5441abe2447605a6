/*
 * Service for the specialist members of a purchase bidding, on top of the MyBatis-Plus CRUD.
 * Members are read and saved by the bidding's head id.
 */
package com.selbelor.modules.bidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import java.util.List;

/**
 * Service of PurchaseBiddingSpecialist.
 */
public interface PurchaseBiddingSpecialistService extends IService<PurchaseBiddingSpecialist> {

    List<PurchaseBiddingSpecialist> selectByMainId(String mainId);

    /**
     * Takes the head id separately from the member list, so the members are tied to mainId by this
     * call.
     */
    void saveMember(String mainId, List<PurchaseBiddingSpecialist> specialists);

    void delete(Wrapper<PurchaseBiddingSpecialist> queryWrapper);

    /**
     * The members of member type 1 of one bidding.
     */
    List<PurchaseBiddingSpecialist> selectMemberType1ByMainId(String mainId);
}
