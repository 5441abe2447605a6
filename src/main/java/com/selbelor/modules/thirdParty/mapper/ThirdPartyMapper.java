/*
 * MyBatis mapper for ThirdPartyEntity that adds three custom statements to ElsBaseMapper: a row
 * count, an update keyed by account id, and a lookup by account id and order id.
 */
package com.selbelor.modules.thirdParty.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.thirdParty.entity.ThirdPartyEntity;

import org.apache.ibatis.annotations.Param;

public interface ThirdPartyMapper extends ElsBaseMapper<ThirdPartyEntity> {

    public Integer countThirdParty();

    void updateByAccountid(ThirdPartyEntity thirdPartyEntity);

    ThirdPartyEntity getEntityByElsAccount(@Param("accountId")String accountId, @Param("orderId")String orderId);
}
