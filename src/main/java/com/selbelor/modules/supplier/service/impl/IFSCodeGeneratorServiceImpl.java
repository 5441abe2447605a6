/*
 * Builds supplier codes from four parts joined in order. The first character is "4" when isAboard
 * is "0" and "3" otherwise. The second is "M" when useShip is "1" and "F" otherwise. Next comes a
 * category code, and last a serial taken from the base numbering rule "ifsCodeGenerator".
 * generateCode derives the category from the materials of the given support items, while
 * generateCodeByRR takes it from the caller. For example, isAboard "0", useShip "1", category "05"
 * and serial "0012" give "4M050012".
 */
package com.selbelor.modules.supplier.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewSupportItem;
import com.selbelor.modules.supplier.rpc.service.PurchaseMaterialCodeLocalRpcService;
import com.selbelor.modules.supplier.service.IFSCodeGeneratorService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.util.CollectionsUtils;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IFSCodeGeneratorServiceImpl implements IFSCodeGeneratorService {


    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Autowired
    private PurchaseMaterialCodeLocalRpcService purchaseMaterialCodeRpcService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public String generateCode(String isAboard, String useShip, List<SupplierAccessMgmtQuareviewSupportItem> supplierAccessMgmtQuareviewSupportItems) {
        StringBuffer ifsCode = new StringBuffer();
        // Only the exact string "0" yields "4"; null or any other value yields "3".
        if("0".equals(isAboard)) {
            ifsCode.append("4");
        } else {
            ifsCode.append("3");
        }
        if("1".equals(useShip)) {
            ifsCode.append("M");
        } else {
            ifsCode.append("F");
        }
        List<String> materialCodeClassList = new ArrayList<>();
        // Material codes are collected in item order with duplicates kept, so a material listed
        // twice counts twice when passed on.
        for(SupplierAccessMgmtQuareviewSupportItem supplierAccessMgmtQuareviewSupportItem : supplierAccessMgmtQuareviewSupportItems) {
            String materialCode = supplierAccessMgmtQuareviewSupportItem.getMaterialCode();
            materialCodeClassList.add(materialCode);
        }
        List<PurchaseMaterialCodeDTO> purchaseMaterialCodeDTOList = purchaseMaterialCodeRpcService.listByCodeList(materialCodeClassList);
        // The list is reused to hold the extended category code of each returned material record
        // in place of the material codes.
        materialCodeClassList = new ArrayList<>();
        for(PurchaseMaterialCodeDTO purchaseMaterialCodeDTO : purchaseMaterialCodeDTOList) {
            materialCodeClassList.add(purchaseMaterialCodeDTO.getExtendsCateCode());
        }
        String mainExtendsCateCode = CollectionsUtils.getMostFrequent(materialCodeClassList.toArray(new String[materialCodeClassList.size()]));
        // If the chosen code is null or empty, for example because no materials were found, the
        // category falls back to "01".
        if(StringUtils.isEmpty(mainExtendsCateCode)) {
            mainExtendsCateCode = "01";
        }
        ifsCode.append(mainExtendsCateCode);
        String streamNo = invokeBaseRpcService.getNextCode("ifsCodeGenerator", null);
        ifsCode.append(streamNo);

        return ifsCode.toString();
    }

    @Override
    public String generateCodeByRR(String isAboard, String useShip, String mainExtendsCateCode) {
        StringBuffer ifsCode = new StringBuffer();
        if("0".equals(isAboard)) {
            ifsCode.append("4");
        } else {
            ifsCode.append("3");
        }
        if("1".equals(useShip)) {
            ifsCode.append("M");
        } else {
            ifsCode.append("F");
        }
        // The category is appended exactly as given, and StringBuffer writes a null value as the
        // text "null".
        ifsCode.append(mainExtendsCateCode);
        String streamNo = invokeBaseRpcService.getNextCode("ifsCodeGenerator", null);
        ifsCode.append(streamNo);

        return ifsCode.toString();
    }
}
