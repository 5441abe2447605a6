package com.selbelor.modules.extend.api.rpc;

import com.selbelor.modules.extend.api.dto.SupplierMaterialDataDTO;

import java.util.List;

public interface SupplierMaterialDataRpcService {

    /**
     * 根据供应商，elsAccount查询供应商物料提报信息
     *
     * @param code 供应商编码
     * @param elsAccount  渠道
     * @return {@link List}<{@link SupplierMaterialDataDTO}>
     */
    List<SupplierMaterialDataDTO> selectSupplierMaterialData(String code, String elsAccount);

    /**
     * Unlike selectSupplierMaterialData, this looks up by material codes and takes no supplier
     * code or elsAccount.
     */
    List<SupplierMaterialDataDTO> selectSupplierMaterialDataByMaterialCode(List<String> materialCodes);
}
