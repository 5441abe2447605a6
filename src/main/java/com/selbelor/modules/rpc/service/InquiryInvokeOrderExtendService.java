/*
 * Takes a list of material numbers and a list of ELS accounts, and returns the matching purchase
 * voucher lines as extend DTOs.
 */
package com.selbelor.modules.rpc.service;

import com.selbelor.modules.extend.api.dto.PurchaseVoucherItemExtendDTO;
import java.util.List;

/**
 * Purchase voucher lines the inquiry module reads by material and supplier; implemented by InquiryInvokeOrderExtendSingleServiceImpl.
 */
public interface InquiryInvokeOrderExtendService {

    List<PurchaseVoucherItemExtendDTO> queryVoucherByMaterialAndAccount(List<String> materialNumberList, List<String> toElsAccountList);
}
