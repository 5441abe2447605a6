package com.selbelor.modules.extend.api.rpc;

import com.selbelor.modules.extend.api.dto.SupplierCompanyStatusInfoDTO;
import com.selbelor.modules.extend.api.dto.supplier.SupplierMasterDataExtendDTO;

import java.util.List;

/**
 * Supplier master data access, returning supplier lists and single suppliers by account, and
 * company status.
 */
public interface SupplierMasterDataExtendRpcService {

    /**
     * 批量查询供应商信息
     *
     * @param elsAccount   渠道类型
     * @param codeList 供应商代码
     * @return {@link List}<{@link SupplierMasterDataExtendDTO}>
     */
    List<SupplierMasterDataExtendDTO> selectSupplerList(String elsAccount, List<String> codeList);

    /**
     * 查询公司状态信息
     *
     * @param supplierCompanyStatusInfoDto 公司状态信息
     * @return {@link SupplierCompanyStatusInfoDTO}
     */
    SupplierCompanyStatusInfoDTO selectCompanyStatusInfo(SupplierCompanyStatusInfoDTO supplierCompanyStatusInfoDto);

    /**
     * 根据供应商编码，渠道账号查询供应商信息
     *
     * @param supplierCode 供应商代码
     * @param elsAccount    渠道
     * @return {@link SupplierMasterDataExtendDTO}
     */
    SupplierMasterDataExtendDTO getByAccount(String supplierCode, String elsAccount);
}
