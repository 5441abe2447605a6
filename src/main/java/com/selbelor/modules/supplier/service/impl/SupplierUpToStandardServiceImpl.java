/*
 * Stores qualified-supplier records through the base mapper and pushes one record to an external
 * interface through SupplierCallInterfaceRpcService. srmQualifiedSupplierToSAP reloads the record
 * by id and builds a request from supplier master data and the record's purchase organisation and
 * ABC fields. It posts the request and reads the RETURN object of the reply. The record's sync
 * status is set from TYPE and its error message from MESSAGE, and the record is saved back.
 */
package com.selbelor.modules.supplier.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierUpToStandard;
import com.selbelor.modules.supplier.mapper.SupplierUpToStandardMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierCallInterfaceRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierUpToStandardService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierUpToStandardServiceImpl extends BaseServiceImpl<SupplierUpToStandardMapper, SupplierUpToStandard> implements SupplierUpToStandardService {

    private static final Logger log = LoggerFactory.getLogger(SupplierUpToStandardServiceImpl.class);
    @Autowired
    private SupplierCallInterfaceRpcService callInterfaceService;
    @Autowired
    private SupplierMasterDataService supplierMasterDataService;
    /**
     * @Description: 新增
     * @Param: [supplierUpToStandard]
     * @return: void
     */
    @Override
    public void saveSupplierUpToStandard(SupplierUpToStandard supplierUpToStandard){
        baseMapper.insert(supplierUpToStandard);
    }

    /**
     * @Description: 修改
     * @Param: [supplierUpToStandard]
     * @return: void
     */
    @Override
    public void updateSupplierUpToStandard(SupplierUpToStandard supplierUpToStandard){
        baseMapper.updateById(supplierUpToStandard);
    }

    /**
     * @Description: 根据主键删除
     * @Param: [id]
     * @return: void
     */
    @Override
    public void delSupplierUpToStandard(String id){
        baseMapper.deleteById(id);
    }

    /**
     * @Description: 根据主键批量删除
     * @Param: [idList]
     * @return: void
     */
    @Override
    public void delBatchSupplierUpToStandard(List<String> idList){
        baseMapper.deleteBatchIds(idList);
    }


    @Override
    public Result<?> srmQualifiedSupplierToSAP(SupplierUpToStandard vo) {
        // Only the id of vo is used. The request is built from the stored row, so unsaved edits on
        // vo are not sent.
        SupplierUpToStandard dbHead = this.baseMapper.selectById(vo.getId());
        JSONObject requestParameters = this.srmQualifiedSupplierToSAPParameter(dbHead);
        log.info("SupplierUpToStandardServiceImpl.srmQualifiedSupplierToSAP请求参数：" + requestParameters.toString());
        Result<?> response = callInterfaceService.callInterfacePost("srmQualifiedSupplierToSAP", requestParameters);
        log.info("SupplierUpToStandardServiceImpl.srmQualifiedSupplierToSAP响应结果：" + response.toString());
        // A failed call or a blank message returns an error without changing the stored record.
        if (!response.isSuccess() || StringUtils.isBlank(response.getMessage()))
            return Result.error("合格供应商推送SAP失败：" + response.getMessage());
        JSONObject jsonObject = (JSONObject) response.getResult();
        // RETURN must be present as non-blank text, or an error is returned, again without an
        // update. With a single argument, isNoneBlank behaves like isNotBlank.
        if (!StringUtils.isNoneBlank(jsonObject.getString("RETURN")))
            return Result.error("合格供应商推送SAP失败：" + response.getMessage());
        JSONObject object = jsonObject.getJSONObject("RETURN");
        String type = object.getString("TYPE");
        String interfaceErrorMsg = object.getString("MESSAGE");
        // TYPE "S" stores sync status "0", and any other TYPE, null included, stores "1". Both
        // branches save MESSAGE into errorMsg and return Result.ok. The outcome is therefore
        // carried in the message text and the stored status, not in the Result's success flag.
        if ("S".equals(type)) {
            dbHead.setErrorMsg(interfaceErrorMsg);
            dbHead.setInterfaceSyncStatus("0");
            this.baseMapper.updateById(dbHead);
            return Result.ok("合格供应商推送SAP成功：" + object.getString("MESSAGE"));
        } else {
            dbHead.setErrorMsg(interfaceErrorMsg);
            dbHead.setInterfaceSyncStatus("1");
            this.baseMapper.updateById(dbHead);
            return Result.ok("合格供应商推送SAP失败：" + object.getString("MESSAGE"));
        }
    }

    /**
     * Builds {"body":{"DATA":{"BASIC":{"LIFNR":code},"PURCHASING":[{"EKORG":org,"LFABC":abc}]}}},
     * where PURCHASING holds exactly one entry taken from this record.
     */
    private JSONObject srmQualifiedSupplierToSAPParameter(SupplierUpToStandard vo) {
        JSONObject body = new JSONObject();
        JSONObject itemsObj = new JSONObject();
        JSONObject responInfo = new JSONObject();
        JSONObject baseInfo = new JSONObject();
        // The master record is found by supplier account, then loaded again as a VO by its id.
        // Optional.of needs a non-null VO, and it falls back to "" only when the supplier code is
        // null.
        SupplierMasterData supplierMasterData = supplierMasterDataService.getByAccount(vo.getSupplierAccount());
        SupplierMasterDataVO supplierMasterDataVO = supplierMasterDataService.getDataById(supplierMasterData.getId());
        String sapSupplierCode = Optional.of(supplierMasterDataVO).map(SupplierMasterData::getSupplierCode).orElse("");
        baseInfo.put("LIFNR", sapSupplierCode);//供应商编号
        //BASIC基础数据部分
        itemsObj.put("BASIC", baseInfo);
        //purchasingInfoList 采购组织数据
        JSONArray purchaseOrgInfoList = new JSONArray();
        JSONObject purchaseOrgInfo = new JSONObject();
        purchaseOrgInfo.put("EKORG", vo.getPurchaseOrg());//采购组织
        purchaseOrgInfo.put("LFABC", vo.getAbc());//ABC标识
        purchaseOrgInfoList.add(purchaseOrgInfo);
        itemsObj.put("PURCHASING", purchaseOrgInfoList);
        body.put("DATA", itemsObj);
        responInfo.put("body", body);
        return responInfo;
    }
}
