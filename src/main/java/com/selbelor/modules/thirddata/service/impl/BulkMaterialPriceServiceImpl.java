/*
 * Maintains bulk material price records: plain insert, update and delete by id, hand-offs to
 * external interfaces by name, and a scan that pulls one day's prices from an iPaaS service. The
 * scan builds a request from ScanWebSiteVO, checks the response through judugeResult, and maps
 * each item to a BulkMaterialPrice, reading a single price or a range into price and maxPrice. It
 * then clears that day's rows for the same tenant and price source before saving the new ones.
 * Every tenant value here is read from TenantContext at call time.
 */
package com.selbelor.modules.thirddata.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.service.DictRpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.material.enumerate.AsianMetalTypeEnum;
import com.selbelor.modules.thirddata.entity.BulkMaterialPrice;
import com.selbelor.modules.thirddata.mapper.BulkMaterialPriceMapper;
import com.selbelor.modules.thirddata.service.BulkMaterialPriceService;
import com.selbelor.modules.thirddata.vo.ScanWebSiteVO;

import javax.annotation.Resource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class BulkMaterialPriceServiceImpl extends BaseServiceImpl<BulkMaterialPriceMapper, BulkMaterialPrice> implements BulkMaterialPriceService {

    @Resource
    private BulkMaterialPriceMapper bulkMaterialPriceMapper;

    @Override
    public void saveBulkMaterialPrice(BulkMaterialPrice bulkMaterialPrice){
        baseMapper.insert(bulkMaterialPrice);
    }

    @Override
    public void updateBulkMaterialPrice(BulkMaterialPrice bulkMaterialPrice){
        baseMapper.updateById(bulkMaterialPrice);
    }

    @Override
    public void delBulkMaterialPrice(String id){
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchBulkMaterialPrice(List<String> idList){
		baseMapper.deleteBatchIds(idList);
    }

    /**
     * Returns 1 once saveBatch finishes, whatever that call reports, so the result carries no row
     * count.
     */
    @Override
    public Integer insertBatch(List<BulkMaterialPrice> BulkMaterialPriceList) {
        saveBatch(BulkMaterialPriceList);
        return 1;
    }

    /**
     * Passes the payload straight to the SrmToIPaasRpcService bean found through SrmRpcUtil, with
     * service and interface code used as given.
     */
    @Override
    public JSONObject callIPaasInterface(JSONObject data, String service, String interfaceCode) {
        return SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(data, service, interfaceCode);
    }

    /**
     * Triggers the interface registered as getBulkMaterialPrice for the current tenant with an
     * empty payload; nothing is returned or stored here.
     */
    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        InterfaceUtil.callInterface(elsAccount, "getBulkMaterialPrice", new JSONObject());
    }

    @Override
    public void pushDataToErp(String ids) {
        // ids is comma-separated, e.g. "a,b" gives two ids; an empty piece between commas stays as
        // an empty id.
        List<String> idList = Arrays.asList(ids.split(","));
        // Records whose returnState is "1" are left out; every other one, a null state included,
        // is pushed in its own interface call.
        List<BulkMaterialPrice> bulkMaterialPriceList = listByIds(idList).stream()
            .filter(head->!"1".equals(head.getReturnState()))
            .collect(Collectors.toList());
        for (BulkMaterialPrice bulkMaterialPrice: bulkMaterialPriceList) {
            String elsAccount = TenantContext.getTenant();
            InterfaceUtil.callInterface(elsAccount, "pushBulkMaterialPrice", bulkMaterialPrice);
        }

    }

    @Override
    public void scanFromIPass(ScanWebSiteVO scanWebSiteVO) {
        // The dictionary text for the price source is stored on every row as sourceSystem.
        String picSourceText = SrmRpcUtil.getExecuteServiceImpl(DictRpcService.class).queryDictTextByKey(
            "bulkMaterialPriceSourceType", scanWebSiteVO.getPriceSource(), TenantContext.getTenant());
        //调用亚洲金属网接口下载数据信息
        JSONObject request = new JSONObject();
        request.put("language", scanWebSiteVO.getLanguage());
        // The scan date is sent as an eight-digit yyyyMMdd string.
        request.put("time", DateUtils.formatDate(scanWebSiteVO.getTime(), "yyyyMMdd"));
        request.put("priceSource", scanWebSiteVO.getPriceSource());
        // The interface code is looked up by the key getAsianmetalPrice, and the call goes to the
        // valueAddedApplication service.
        JSONObject response = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(request, "valueAddedApplication",
            SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("getAsianmetalPrice"));
        // judugeResult throws when the outer code is not 200 and returns null when there is no
        // data, so null and an empty array both end the scan here without deleting anything.
        JSONArray detailArray = judugeResult(response);
        if (CollectionUtil.isEmpty(detailArray)) {
            return;
        }
        List<BulkMaterialPrice> bulkMaterialPriceList = new ArrayList<>(detailArray.size());
        for (Object detail : detailArray) {
            // Each item is reparsed from its string form so it can be read as a JSONObject
            // whatever type the array element holds.
            JSONObject detailObject = JSONObject.parseObject(detail.toString());
            BulkMaterialPrice price = new BulkMaterialPrice();
            price.setCategoryName(detailObject.getString("priceName"));
            price.setMaterialSpec(detailObject.getString("priceSpec"));
            price.setPriceUnit(detailObject.getString("priceUnit"));
            // 最新更新日期 替代 接口更新时间
            Date priceShowDateTime = detailObject.getDate("priceShowDateTime");
            // A missing priceShowDateTime falls back to the current time.
            if (null != priceShowDateTime) {
                price.setPriceDate(priceShowDateTime);
            } else {
                price.setPriceDate(new Date());
            }
            // 最新单价 替代 接口单价
            price.setPriceRange(detailObject.getString("priceNumber"));
            price.setElsAccount(TenantContext.getTenant());
            // A null id leaves the key for the insert to assign, so each scan adds new rows.
            price.setId(null);
            // 金属类型
            price.setClassification(AsianMetalTypeEnum.getByValue(detailObject.getString("priceType")));
            // materialListType copies whatever classification getByValue produced.
            price.setMaterialListType(price.getClassification());
            price.setPriceSource(scanWebSiteVO.getPriceSource());
            price.setSourceSystem(picSourceText);
            price.setSourceId(detailObject.getString("priceId"));
            String nameRegion = detailObject.getString("nameRegion");
            // An empty nameRegion falls back to the market field.
            if (CharSequenceUtil.isEmpty(nameRegion)) {
                nameRegion = detailObject.getString("market");
            }
            price.setRegion(nameRegion);
            // 最大最小价格
            String priceNumber = detailObject.getString("priceNumber");
            // A plain number such as "1250.5" fills price and maxPrice with the same value; a null
            // priceNumber also lands in the catch and, being empty, leaves both null.
            try {
                BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(priceNumber));
                price.setPrice(bigDecimal);
                price.setMaxPrice(bigDecimal);
            } catch (Exception e) {
                // A range such as "1200-1300" splits at the first character that is neither a
                // digit nor a dot: "1200" is the minimum, and "-1300" with symbols stripped gives
                // 1300 as the maximum. A decimal value like "12.5-13" keeps its dot and splits at
                // the dash. An empty price leaves both fields null.
                if (CharSequenceUtil.isNotEmpty(priceNumber)) {
                    boolean flag = false;
                    int index = 0;
                    // Stops at the first character outside digits and dots; if there is none,
                    // index stays 0.
                    for (int i = 0; i < priceNumber.length(); i++) {
                        if ((priceNumber.charAt(i) < '0' || priceNumber.charAt(i) > '9') && priceNumber.charAt(i) != '.') {
                            flag = true;
                            index = i;
                        }
                        if (flag) {
                            break;
                        }
                    }
                    try {
                        // A split that cannot parse, e.g. "N/A" or "1.2.3", both with index 0 and
                        // so an empty start, throws and sets both prices to zero.
                        String startPrice = priceNumber.substring(0, index);
                        String endPrice = priceNumber.substring(index).replaceAll("[^\\w\\s.]+", "");
                        price.setPrice(BigDecimal.valueOf(Double.parseDouble(startPrice)));
                        price.setMaxPrice(BigDecimal.valueOf(Double.parseDouble(endPrice)));
                    } catch (Exception ee) {
                        log.warn("无价格数字");
                        price.setPrice(BigDecimal.ZERO);
                        price.setMaxPrice(BigDecimal.ZERO);
                    }
                }
            }
            bulkMaterialPriceList.add(price);
        }
        if (CollectionUtil.isNotEmpty(bulkMaterialPriceList)) {
            // 先删除该日期已有的数据记录
            LambdaQueryWrapper<BulkMaterialPrice> wrapper = Wrappers.lambdaQuery();
            // Without a time, the delete is limited to today, the day this scan imports.
            Date scanDate = null != scanWebSiteVO.getTime() ? scanWebSiteVO.getTime() : new Date();
            // Only rows dated inside that calendar day for this tenant and price source are
            // removed; items whose priceShowDateTime falls on another day are saved without a
            // matching delete.
            wrapper.between(BulkMaterialPrice::getPriceDate, DateUtil.beginOfDay(scanDate),
                DateUtil.endOfDay(scanDate));
            wrapper.eq(ParentEntity::getElsAccount, TenantContext.getTenant());
            wrapper.eq(BulkMaterialPrice::getPriceSource, scanWebSiteVO.getPriceSource());
            baseMapper.delete(wrapper);
            // Saving through the Spring bean instead of a self call lets proxy-applied behaviour
            // of saveBatch take effect; the delete above runs before it as its own statement.
            SpringContextUtils.getBean(BulkMaterialPriceService.class).saveBatch(bulkMaterialPriceList);
        }
    }

    /**
     * The outer code is read as an integer against SC_OK_200, the nested data.code as the string
     * "200"; a blank data.result also counts as no data.
     */
    public JSONArray judugeResult(JSONObject object) {
        if (CommonConstant.SC_OK_200.equals(object.getInteger("code"))) {
            JSONObject data = object.getJSONObject("data");
            if ("200".equals(data.getString("code")) && StrUtil.isNotBlank(data.getString("result")) ) {
                return data.getJSONArray("result");
            } else {
                // 无当天数据时不告警
                return null;
            }
        } else {
            // The outer message becomes the exception text, which stops the scan before any
            // delete.
            throw new ELSBootException(object.getString("message"));
        }
    }
}
