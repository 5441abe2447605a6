/*
 * Remote contract for storing one ThirdInterfaceErrorMsgDTO record; the call returns nothing.
 */
package com.selbelor.modules.extend.api.order.service;

import com.selbelor.modules.extend.api.order.dto.ThirdInterfaceErrorMsgDTO;

public interface ThirdInterfaceErrorMsgRpcService {

    void addData(ThirdInterfaceErrorMsgDTO thirdInterfaceErrorMsgDTO);
}
