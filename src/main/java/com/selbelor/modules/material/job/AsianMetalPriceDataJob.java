/*
 * A job that loads the day's metal prices through the integration platform, calling a
 * specification-detail interface and then a price interface with the same request. Details are
 * indexed by priceId, and each price entry starts from its matching detail when one exists,
 * otherwise from the price entry's own fields. If at least one price entry comes back, that
 * tenant's rows for today from this source are deleted and the new list is saved in their place.
 * The language and tenant come from the JSON parameter, with defaults used when they are blank.
 */
package com.selbelor.modules.material.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.material.enumerate.AsianMetalTypeEnum;
import com.selbelor.modules.thirddata.entity.BulkMaterialPrice;
import com.selbelor.modules.thirddata.service.BulkMaterialPriceService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 从亚洲金属网获取金属价格数据的定时任务
 */
@Slf4j
@RpcService("asianMetalPriceDataJobImpl")
public class AsianMetalPriceDataJob implements JobRpcService {

    /**
     * 默认语言
     */
    private static final String DEFUALT_LANGUAGE = "1";

    /**
     * 默认价格来源
     */
    private static final String DATA_SOURCE = "1";

    /**
     * Formats today's date as yyyyMMdd for the request's time field.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

    @Autowired
    private BulkMaterialPriceService bulkMaterialPriceService;

    @Override
    public void execute(String parameter) {
        JSONObject object = JSONObject.parseObject(parameter);
        // A null parameter parses to null, so an empty object is used and both defaults apply.
        if (object == null) {
            object = new JSONObject();
        }
        //语言，未传时使用默认语言
        String language = StrUtil.isBlank(object.getString("language")) ? DEFUALT_LANGUAGE : object.getString("language");
        //租户编号
        String elsAccount = StrUtil.isBlank(object.getString("elsAccount")) ? "100000" : object.getString("elsAccount");
        //存放获取金属报价信息的传入对象
        JSONObject request = new JSONObject();
        request.put("language",language);
        // This request object is reused unchanged for the detail call and the price call, so both
        // ask for the same day, language and price source.
        request.put("time",sdf.format(new Date()));
        request.put("priceSource",DATA_SOURCE);
        //调用获取亚洲金属网规格明细信息接口
        JSONObject detailResponse = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)
                .callIPaasInterface(request,"valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class)
                        .getIpaasInterfaceCode("getAsianmetalSpecificationDetail"));
        //对接口返回信息进行处理
        JSONArray detailArray = judugeResult(detailResponse);
        Map<String, BulkMaterialPrice> detailMap = null;
        if(detailArray != null && detailArray.size() > 0){
            detailMap = new HashMap<>();
            for (Object detail : detailArray) {
                JSONObject detailObject = JSONObject.parseObject(detail.toString());
                // Fields of the raw entry that match entity property names are copied first, then
                // the source's own field names are mapped onto the entity.
                BulkMaterialPrice price = SysUtil.copyProperties(detail,BulkMaterialPrice.class);
                //将亚洲金属网接口返回的产地、细分地区、规格、单位放入对象中
                price.setMakeAddr(detailObject.getString("origin"));
                price.setRegion(detailObject.getString("location"));
                price.setMaterialSpec(detailObject.getString("specification"));
                // The category name here comes from the job parameter's "product" key, not from
                // the response. It is overwritten by the price entry's priceName later.
                price.setCategoryName(object.getString("product"));
                //价格条款
                price.setClassification(AsianMetalTypeEnum.getByValue(detailObject.getString("priceType")));
                //物料大类
                price.setMaterialListType(price.getClassification());
                price.setPriceDate(new Date());
                price.setPriceUnit(detailObject.getString("unit"));
                price.setSourceSystem("亚洲金属网");
                price.setPriceSource("亚洲金属网");
                price.setSourceId(detailObject.getString("priceId"));
                // Details are indexed by priceId. If two entries share a priceId, the later one
                // replaces the earlier one.
                detailMap.put(detailObject.getString("priceId"),price);
            }
        }
        //调用获取亚洲金属网报价信息接口
        JSONObject response = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)
                .callIPaasInterface(request,"valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class)
                        .getIpaasInterfaceCode("getAsianmetalPrice"));
        JSONArray priceList = judugeResult(response);
        List<BulkMaterialPrice> bulkMaterialPriceList = null;
        if(priceList != null && priceList.size() > 0){
            bulkMaterialPriceList = new ArrayList<>();
            for (Object detail : priceList) {
                JSONObject detailObject = JSONObject.parseObject(detail.toString());
                BulkMaterialPrice price = new BulkMaterialPrice();
                // Entries that match a detail by priceId start from the detail's location, origin,
                // specification and unit. Otherwise the unit, specification and date come from the
                // price entry itself.
                if(detailMap != null && detailMap.containsKey(detailObject.getString("priceId"))){
                    //如果亚洲金属网获取到的结果含有上文获取到的细分地区、产地、规格等其他信息预置在对象中，则将对象进行预置
                    price = SysUtil.copyProperties(detailMap.get(detailObject.getString("priceId")),BulkMaterialPrice.class);
                }else {
                    //若无则使用报价接口返回的信息
                    price.setCategoryName(detailObject.getString("priceName"));
                    price.setMaterialSpec(detailObject.getString("priceSpec"));
                    price.setPriceUnit(detailObject.getString("priceUnit"));
                    price.setPriceDate(new Date());
                }
                // The category name is set from priceName in both branches.
                price.setCategoryName(detailObject.getString("priceName"));
                price.setPriceRange(detailObject.getString("priceNumber"));
                price.setPriceType(AsianMetalTypeEnum.getByValue(detailObject.getString("priceType")));
                price.setElsAccount(elsAccount);
                // Clears any id carried over from the detail copy.
                price.setId(null);
                bulkMaterialPriceList.add(price);
            }
        }
        // Deleting before saving replaces today's rows for this tenant and source. When the price
        // call returns nothing, existing rows are left as they are.
        if (bulkMaterialPriceList != null && bulkMaterialPriceList.size() > 0) {
            QueryWrapper<BulkMaterialPrice> wrapper = new QueryWrapper<>();
            // The delete matches price_date against today formatted as yyyy-MM-dd.
            wrapper.eq("price_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            wrapper.eq("els_account", elsAccount);
            wrapper.eq("source_system","亚洲金属网");
            bulkMaterialPriceService.remove(wrapper);
            bulkMaterialPriceService.saveBatch(bulkMaterialPriceList);
        }
    }

    /**
     * 判断返回结果
     */
    public JSONArray judugeResult(JSONObject object){
        // The outer code is compared as an Integer with the 200 constant, while the inner data
        // code is compared as the string "200". A blank result string also yields null, e.g. code
        // 200 with data.code "200" and result "" returns null.
        if (CommonConstant.SC_OK_200.equals(object.getInteger("code"))) {
            JSONObject data = object.getJSONObject("data");
            if ("200".equals(data.getString("code")) && StrUtil.isNotBlank(data.getString("result"))) {
                return data.getJSONArray("result");
            }
        }
        return null;
    }
}
