/*
 * Service contract for ThirdPartyEntityHW records that extends MyBatis-Plus IService with a
 * single-record save and a delete by id.
 */
package com.selbelor.modules.thirdParty.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.thirdParty.entity.ThirdPartyEntityHW;

public interface ThirdPartyHWService extends IService<ThirdPartyEntityHW> {


    void saveThirdPartyHW(ThirdPartyEntityHW thirdPartyEntityHW);

    void delThirdPartyEntityHW(String id);
}
