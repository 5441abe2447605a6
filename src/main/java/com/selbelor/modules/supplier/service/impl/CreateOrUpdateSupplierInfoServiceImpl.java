/*
 * Builds a head/body JSON request that describes one supplier as seen by one purchasing
 * organisation, sends it through InterfaceUtil and returns the response unchanged. invoke loads
 * the supplier master data by id and picks that organisation's entry. It reads the country from
 * the enterprise record of the supplier's toElsAccount and turns the organisation's supplier
 * status into the vendor type code through convertSupplierStatus. Only vendor number, name,
 * country and vendor type are filled; every other head and body field is sent as null.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.supplier.dto.CreateOrUpdateSupplierInfoBodyDTO;
import com.selbelor.modules.supplier.dto.CreateOrUpdateSupplierInfoHeadDTO;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.service.CreateOrUpdateSupplierInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CreateOrUpdateSupplierInfoServiceImpl implements CreateOrUpdateSupplierInfoService {

    private static final Logger log = LoggerFactory.getLogger(CreateOrUpdateSupplierInfoServiceImpl.class);

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Autowired
    private ElsEnterpriseInfoRpcService enterpriseInfoRpcService;

    @Resource
    private InterfaceUtil interfaceUtil;

    @Override
    public JSONObject invoke(String supplierId, String orgCode) {
        SupplierMasterDataVO smdVO = supplierMasterDataService.getDataById(supplierId);
        String toElsAccount = smdVO.getToElsAccount();
        List<SupplierOrgInfo> supplierOrgInfoList = smdVO.getSupplierOrgInfoList();
        // The first org info whose org code equals orgCode is used and later matches are ignored.
        // With no match, get(0) throws before any request is built.
        SupplierOrgInfo supplierOrgInfo = supplierOrgInfoList.stream().filter(item -> StrUtil.equals(item.getOrgCode(), orgCode)).collect(Collectors.toList()).get(0);
        // The enterprise is looked up by the supplier's toElsAccount, and only its country is
        // copied into the body.
        ElsEnterpriseInfoDTO enterpriseInfoDTO = enterpriseInfoRpcService.getByElsAccount(smdVO.getToElsAccount());
        JSONObject reqData = new JSONObject();

        CreateOrUpdateSupplierInfoHeadDTO reqHeadData = new CreateOrUpdateSupplierInfoHeadDTO();
        reqHeadData.setApiVersion(null)
                    .setReqAppId(null)
                    .setReqName(null)
                    .setReqTime(null)
                    .setRowCount(null)
                    .setAuthCode(null)
                    .setTransID(null);

        reqData.put("head", reqHeadData);

        CreateOrUpdateSupplierInfoBodyDTO reqBodyData = new CreateOrUpdateSupplierInfoBodyDTO();
        reqBodyData.setVendorNo(smdVO.getSupplierCode())
                .setVendorName(smdVO.getSupplierName())
                .setLanguage(null)
                .setCountry(enterpriseInfoDTO.getCountry())
                .setVendorType(convertSupplierStatus(toElsAccount,orgCode,supplierOrgInfo.getSupplierStatus()))
                .setAddressId(null)
                .setCity(null)
                .setZipCode(null)
                .setCounty(null)
                .setState(null)
                .setDeliveryTerms(null)
                .setShipViaCode(null)
                .setContactId(null)
                .setContactName1(null)
                .setContactDescription1(null)
                .setContactName2(null)
                .setContactDescription2(null)
                .setMethodId(null)
                .setValues1(null)
                .setValues2(null)
                .setValues3(null)
                .setValues4(null)
                .setSuppGrp(null)
                .setBuyerCode(null)
                .setCurrencyCode(null)
                .setDefVatCode(null)
                .setCompany(null)
                .setDateDisabel(null)
                .setVndCopCatg(null)
                .setInvoiceSuppGrp(null);

        reqData.put("body", reqBodyData);

        // fastjson's toJSON turns the map holding the two DTOs into a nested JSONObject, so head
        // and body go out as JSON objects rather than Java beans.
        JSONObject requestBody = (JSONObject) JSONObject.toJSON(reqData);

        // The call is made under the buyer side's elsAccount, not the supplier's toElsAccount. Its
        // other two arguments are null.
        JSONObject resData = interfaceUtil.callInterface(smdVO.getElsAccount(),
                null,
                requestBody,
                    null);

        return resData;
    }

    /**
     * 0-Potential supplier 
     * 1-Qualified Suppliers
     */
    private String convertSupplierStatus(String toElsAccount,String orgCode,String supplierStatus) {
        // Potential maps to "0" and qualified to "1". Any other status, including null, throws an
        // ELSBootException naming the org code, the enum found for the status and the supplier's
        // toElsAccount.
        if (StrUtil.equals(supplierStatus, SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue())) {
            return "0";
        }
        if (StrUtil.equals(supplierStatus, SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue())) {
            return "1";
        }
        throw new ELSBootException(String.format("不支持同步采购组织[%s]的状态为[%s]的供应商[%s]",
                orgCode,
                SupplierStatusEnum.getByValue(supplierStatus),
                toElsAccount));
    }
}
