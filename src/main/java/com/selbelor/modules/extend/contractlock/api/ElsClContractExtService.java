/*
 * Declares a single operation that generates and signs a contract from a sale order header, given
 * the servlet request and response.
 */
package com.selbelor.modules.extend.contractlock.api;

import com.selbelor.modules.base.api.dto.SaleOrderHeadDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ElsClContractExtService {
    /**
     * 业务处理 （自动生成合同 + 签署）
     */
    void autoInitSignByOrder(SaleOrderHeadDTO saleOrderHeadDTO, HttpServletRequest request, HttpServletResponse response);
}
