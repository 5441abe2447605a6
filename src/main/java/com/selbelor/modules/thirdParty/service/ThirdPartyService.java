/*
 * Service contract for ThirdPartyEntity records that adds to the MyBatis-Plus IService operations
 * a save, an update by account, a count, and a lookup by account id and order id.
 */
package com.selbelor.modules.thirdParty.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.thirdParty.entity.ThirdPartyEntity;

public interface ThirdPartyService extends IService<ThirdPartyEntity> {

    void saveThirdPartyEntity(ThirdPartyEntity thirdPartyEntity);

    void updateThirdPartyEntity(ThirdPartyEntity thirdPartyEntity);

    public Integer countThirdParty();


    ThirdPartyEntity getEntityByElsAccount(String accountId, String orderId);
}
