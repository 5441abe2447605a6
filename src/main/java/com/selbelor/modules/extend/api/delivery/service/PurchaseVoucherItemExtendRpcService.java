package com.selbelor.modules.extend.api.delivery.service;

import com.selbelor.modules.delivery.api.dto.PurchaseReconciliationConfirmationDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;

import java.util.Date;
import java.util.List;

public interface PurchaseVoucherItemExtendRpcService {

    /**
     * 描述: 根据供应商代码集合查询未发料的物料凭证列表
     *
     * @param vendorCodes  供应商代码集合
     * @param materialCode 物料代码
     * @return java.util.List<com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO>
     */
    List<PurchaseVoucherItemDTO> drawMaterialByElsAccount(List<String> vendorCodes, String materialCode, List<String> orgCodes);

    /**
     * 根据日期查凭证号
     * @param vendorCodes vendorCodes
     * @param fromDate    fromDate
     * @param toDate      toDate
     * @return List<String>
     */
    List<String> getVoucherByDate(List<String> vendorCodes, Date fromDate, Date toDate);

    /**
     * 修改确认状态
     * @param orCodes       orCodes
     * @param confirmStatus confirmStatus
     * @param elsAccount    elsAccount
     * @return int
     */
    int updateConfirmStatusByIds(List<String> orCodes, String confirmStatus, String elsAccount);

    /**
     * 查询确认物料凭证
     * @param dto dto
     * @return List<PurchaseVoucherItemDTO>
     */
    List<PurchaseVoucherItemDTO> listConfirmVoucherByParam(PurchaseReconciliationConfirmationDTO dto);

}
