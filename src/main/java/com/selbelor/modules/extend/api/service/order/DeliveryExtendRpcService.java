package com.selbelor.modules.extend.api.service.order;

import com.selbelor.modules.extend.api.dto.PurchaseVoucherItemExtendDTO;

import java.util.List;

/**
 * @Description: 发货扩展服务
 */
public interface DeliveryExtendRpcService {

    /**
     * 根据物料和账号查询凭证行项目
     * @param materialNumbers 物料编码
     * @param elsAccounts 企业账号
     * @return Voucher 信息
     */
    List<PurchaseVoucherItemExtendDTO> queryVoucherByMaterialAndAccount(List<String> materialNumbers,List<String> elsAccounts);
}
