/*
 * Remote contract that turns a list of JDAfsoutlineDto records into return orders, returning
 * nothing.
 */
package com.selbelor.modules.extend.api.order.service;

import com.selbelor.modules.extend.api.order.dto.JDAfsoutlineDto;

import java.util.List;

public interface ReturnOrderExtApiRpcService {

    void createReturnOrderByJDAfsoutline(List<JDAfsoutlineDto> jdAfsoutlineDtos);
}
