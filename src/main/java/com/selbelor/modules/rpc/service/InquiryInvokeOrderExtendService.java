package com.selbelor.modules.rpc.service;

import com.selbelor.modules.extend.api.dto.PurchaseVoucherItemExtendDTO;
import java.util.List;

/**
 * Service of InquiryInvokeOrderExtendService; the members InquiryInvokeOrderExtendSingleServiceImpl carries.
 */
public interface InquiryInvokeOrderExtendService {

    /**
     * Looks up voucher item extensions by material numbers and target accounts, both passed as
     * lists.
     */
    List<PurchaseVoucherItemExtendDTO> queryVoucherByMaterialAndAccount(List<String> materialNumberList, List<String> toElsAccountList);
}
