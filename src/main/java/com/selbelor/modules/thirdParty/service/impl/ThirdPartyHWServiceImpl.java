/*
 * Spring service behind ThirdPartyHWService. Both methods pass straight to the baseMapper that
 * MyBatis-Plus ServiceImpl wires from ThirdPartyHWMapper, with no validation or transaction
 * handling of their own.
 */
package com.selbelor.modules.thirdParty.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.thirdParty.entity.ThirdPartyEntityHW;
import com.selbelor.modules.thirdParty.mapper.ThirdPartyHWMapper;
import com.selbelor.modules.thirdParty.service.ThirdPartyHWService;

import org.springframework.stereotype.Service;

@Service
public class ThirdPartyHWServiceImpl extends ServiceImpl<ThirdPartyHWMapper, ThirdPartyEntityHW> implements ThirdPartyHWService {
    @Override
    public void saveThirdPartyHW(ThirdPartyEntityHW thirdPartyEntityHW) {
        this.baseMapper.insert(thirdPartyEntityHW);
    }

    @Override
    public void delThirdPartyEntityHW(String id) {
        // Deletes by primary key; an id that matches no row deletes nothing and raises no error
        // here.
        this.baseMapper.deleteById(id);
    }

}
