/*
 * Imports supplier master data from a remote supplier list into local supplier records. before
 * asks the list endpoint for suppliers through the inherited getSendJSON; after takes the returned
 * rows, fetches each supplier's detail one id at a time, folds the list row's values into the
 * detail, runs the combined array through the "getSupplierMainData" field mapping and hands the
 * mapped records to batchSupplierMasterData with the THIRD_JD_XC source type. The other methods
 * query existing master rows or attach the first child row of a list to a master record.
 */
package com.selbelor.modules.third.jdyxc.api;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.third.base.enums.ThirdTypeEnum;
import com.selbelor.modules.third.base.util.ThirdUtil;
import com.selbelor.modules.third.jdyxc.service.XcSysBusinessManager;
import com.selbelor.modules.third.jdyxc.util.XcApiUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GetSupplierDataFromXcDbImpl extends XcSysBusinessManager implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(GetSupplierDataFromXcDbImpl.class);

    private final static String SUPPLIER_LIST = "/jdy/v2/bd/supplier";
    private final static String SUPPLIER_DETAIL = "/jdy/v2/bd/supplier_detail";

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Resource(name = "srmPoolExecutor")
    private Executor executor;
    @Autowired
    private SupplierMasterDataService masterDataService;
    @Autowired
    private SupplierBankInfoService supplierBankInfoService;
    @Autowired
    private SupplierContactsInfoService supplierContactsInfoService;
    @Autowired
    private SupplierAddressInfoService supplierAddressInfoService;
    @Autowired
    private ElsEnterpriseInfoRpcService enterpriseInfoService;


    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        return getSendJSON(obj,custom,SUPPLIER_LIST);
    }


    @Override
    public JSONObject after(JSONObject obj, JSONObject paramObj, Object custom) {

        JSONObject customObj = (JSONObject) custom;

        // The account for the detail calls and the mapping is read from the custom object's
        // "bus_account", not from the response.
        String elsAccount = customObj.getString("bus_account");
        log.info("GetSupplierDataFromXcV2DbImpl -> elsAccount【{}】 result 【{}】",elsAccount,JSON.toJSONString(obj));

        // The rows from handlerHeadResultListInfoV2 are serialized with WriteMapNullValue so null
        // fields stay as keys, then parsed back as plain maps for keying and merging.
        List<Map> resultData = JSON.<Map>parseArray(JSONArray.toJSONString(handlerHeadResultListInfoV2(obj),
                SerializerFeature.WriteMapNullValue),Map.class);

        // With no rows, a message is set on the response and nothing is fetched, mapped or saved.
        if(CollUtil.isEmpty(resultData)){
            obj.put("message","暂无供应商数据需要同步");
            return obj;
        }

        // Rows are keyed by their "id" as a string; Collectors.toMap throws IllegalStateException
        // if two rows share an id, and a row without an id fails on toString.
        Map<String,Map> returnMap = resultData.stream().collect(Collectors.toMap(o1 ->
                o1.get("id").toString(), Function.identity()));
        Set<String> sourceIds = returnMap.keySet();

        JSONArray jsonArray = new JSONArray();

        // One detail request per id, made in sequence; the detail is added to the array after the
        // list row is merged into it, and a null detail is added as is because merge leaves it
        // alone.
        for(String sourceId : sourceIds){
            JSONObject jsonObject = XcApiUtil.findInterfaceById(elsAccount,"getSupplierDetailById",sourceId,SUPPLIER_DETAIL);
            merge(returnMap.get(sourceId),jsonObject);
            jsonArray.add(jsonObject);
        }

        //调用数据映射接口

        Object dataSource = ThirdUtil.newConvertMapping(elsAccount,"getSupplierMainData",jsonArray.toJSONString(),null);
        // The mapping result is read as a JSON array of SupplierMasterDataVO, and an empty list is
        // passed as the second argument to the batch save.
        List<SupplierMasterDataVO> dataSouceList = JSON.parseArray(dataSource.toString(), SupplierMasterDataVO.class);
        //保存主数据
        masterDataService.batchSupplierMasterData(dataSouceList,new ArrayList<>(),ThirdTypeEnum.THIRD_JD_XC.getValue());


        return obj;
    }


    /**
     * Loads id, account, toElsAccount and supplier name of every master row owned by elsAccount.
     */
    private List<SupplierMasterData> getSupplierMasterData(String elsAccount){
        LambdaQueryWrapper<SupplierMasterData> wrapper =new LambdaQueryWrapper<>();
        wrapper.select(BaseEntity::getId, BaseEntity::getElsAccount, SupplierMasterData::getToElsAccount, SupplierMasterData::getSupplierName)
                .eq(BaseEntity::getElsAccount,elsAccount);

        return supplierMasterDataService.list(wrapper);
    }

    /**
     * Fills the detail from the list row without losing detail data: a non-null String is copied
     * only when the target's value for that key is null or absent, while a non-empty JSONArray
     * always overwrites. Other value types, null values and empty arrays are ignored. Example:
     * source {name:"A", tags:[1]} and target {name:"B"} give {name:"B", tags:[1]}.
     */
    private void merge(Map source, JSONObject target) {
        if(target == null || source == null){
            return;
        }else{
            Set<String> keys = source.keySet();
            for (String key : keys) {
                Object sourceObject = source.get(key);
                if(sourceObject != null) {
                    if(sourceObject instanceof String && (target.get(key) == null)) {
                        target.put(key, sourceObject);
                        continue;
                    } else if (sourceObject instanceof JSONArray && (((JSONArray) sourceObject).size() != 0)) {
                        target.put(key, sourceObject);
                    }
                }
            }
        }
    }

    /**
     * Turns the first address of the list into a child of data: its account becomes data's
     * toElsAccount, headId becomes data's id, creator and create time are copied and deleted is
     * set to 0. The list must be non-empty; the element itself is changed and returned.
     */
    private SupplierAddressInfo handlerSupplierAddressInfo(List<SupplierAddressInfo> addressInfoList, SupplierMasterData data) {

        SupplierAddressInfo supplierAddressInfo = addressInfoList.get(0);

        supplierAddressInfo.setElsAccount(data.getToElsAccount());

        supplierAddressInfo.setHeadId(data.getId());

        supplierAddressInfo.setCreateBy(data.getCreateBy());

        supplierAddressInfo.setCreateTime(data.getCreateTime());

        supplierAddressInfo.setDeleted(0);

        return supplierAddressInfo;
    }

    /**
     * Same steps as the address helper, applied to the first contact; the list must be non-empty.
     */
    private SupplierContactsInfo handlerSupplierContactsInfo(List<SupplierContactsInfo> contactsInfoList, SupplierMasterData data) {

        SupplierContactsInfo supplierContactsInfo = contactsInfoList.get(0);

        supplierContactsInfo.setElsAccount(data.getToElsAccount());

        supplierContactsInfo.setHeadId(data.getId());

        supplierContactsInfo.setCreateBy(data.getCreateBy());

        supplierContactsInfo.setCreateTime(data.getCreateTime());

        supplierContactsInfo.setDeleted(0);

        return supplierContactsInfo;
    }

    /**
     * Same steps for the first bank row; the list must be non-empty.
     */
    private SupplierBankInfo handlerSupplierBankInfo(List<SupplierBankInfo> bankInfoList, SupplierMasterData data) {

        SupplierBankInfo supplierBankInfo = bankInfoList.get(0);

        supplierBankInfo.setElsAccount(data.getToElsAccount());

        supplierBankInfo.setHeadId(data.getId());

        supplierBankInfo.setCreateBy(data.getCreateBy());

        supplierBankInfo.setCreateTime(data.getCreateTime());

        supplierBankInfo.setDeleted(0);

        return supplierBankInfo;
    }


    /**
     * Finds master rows whose supplier name is in the given list, limited to the tenant currently
     * set in TenantContext, selecting only the key and identity columns.
     */
    public List<SupplierMasterData> getSupplierMasterDataBySupplierName(List<String> supplierName) {
        LambdaQueryWrapper<SupplierMasterData> sw = Wrappers.lambdaQuery();
        sw.select(BaseEntity::getId, BaseEntity::getElsAccount,SupplierMasterData::getSupplierCode, SupplierMasterData::getToElsAccount, SupplierMasterData::getSupplierName,SupplierMasterData::getAccountGroup,SupplierMasterData::getCompany)
                .in(SupplierMasterData::getSupplierName, supplierName)
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        return supplierMasterDataService.list(sw);
    }
}
