package com.selbelor.modules.order.api;

import com.selbelor.modules.order.api.dto.SampleToOrderHeadVO;
import com.selbelor.modules.supplier.dto.VmiBoardDTO;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 微服务调用接口类
 */
@Service
public interface PurchaseOrderExtendRpcService {

    /**
     * 根据时间查询
     * 供应商账号获取 订单的所属采购商的账号
     */
    List<String> getOrderSaleAccountByDate(List<String> supplierAccounts,
                                           String [] status,
                                           Date startDate,
                                           Date endDate);


    /**
     * 通过样品申请单创建订单调用
     */
    List<String> sampleToCreateOrder(SampleToOrderHeadVO sample);

    /**
     * vmi平台使用订单
     * 看板同步推送订单信息进入订单表
     */
    void createOrderByVmiBoard(List<VmiBoardDTO> vmiBoards);

    /**
     * 判断一个pr单是否绑定了一个订单行
     * @param orderNumber
     * @param orderItemNumber
     * @param prNumber
     */
    Boolean queryOrder(String orderNumber, String orderItemNumber, String prNumber);

}
