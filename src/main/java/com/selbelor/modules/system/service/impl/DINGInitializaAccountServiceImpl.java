package com.selbelor.modules.system.service.impl;

import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.service.DINGInitializaAccountService;
import com.selbelor.modules.system.vo.DINGGInitializeAccountVo;
import org.springframework.stereotype.Service;

/**
 * DingTalk notices, sent through the interface platform of the purchase account
 */
@Service
public class DINGInitializaAccountServiceImpl implements DINGInitializaAccountService {

    /** Interface code of the DingTalk notice */
    private static final String INTERFACE_CODE = "sendMsgDingTalk";

    @Override
    public void sendMsgDingTalk(DINGGInitializeAccountVo vo) {
        // The call goes through the interface configuration of the purchase account; the second
        // argument is left null and the whole VO is the payload.
        SpringContextUtils.getBean(InterfaceUtil.class).callInterface(vo.getPurchaseAccount(), null, INTERFACE_CODE, vo);
    }
}
