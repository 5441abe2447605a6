/*
 * Spring service that implements ThirdPartyService by handing each call to ThirdPartyMapper.
 * Inserts go through the baseMapper inherited from MyBatis-Plus ServiceImpl, while the three
 * custom statements go through the separately injected thirdPartyMapper field; both are typed
 * ThirdPartyMapper. No method adds checks or transactions, so arguments and results pass through
 * unchanged.
 */
package com.selbelor.modules.thirdParty.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.thirdParty.entity.ThirdPartyEntity;
import com.selbelor.modules.thirdParty.mapper.ThirdPartyMapper;
import com.selbelor.modules.thirdParty.service.ThirdPartyService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ThirdPartyServiceImpl extends ServiceImpl<ThirdPartyMapper, ThirdPartyEntity> implements ThirdPartyService {

    /**
     * Has the same mapper type as the inherited baseMapper; the update, count and lookup methods
     * below call through this field.
     */
    @Autowired
    private ThirdPartyMapper thirdPartyMapper;
    @Override
    public void saveThirdPartyEntity(ThirdPartyEntity thirdPartyEntity) {
        this.baseMapper.insert(thirdPartyEntity);
    }

    @Override
    public void updateThirdPartyEntity(ThirdPartyEntity thirdPartyEntity) {

        thirdPartyMapper.updateByAccountid(thirdPartyEntity);
    }

    @Override
    public Integer countThirdParty() {
        return thirdPartyMapper.countThirdParty();
    }

    @Override
    public ThirdPartyEntity getEntityByElsAccount(String accountId, String orderId) {
        // MyBatis returns null here when no row matches the account and order pair.
        return thirdPartyMapper.getEntityByElsAccount(accountId, orderId);
    }
}
