/*
 * Hooks around a data-platform call that pulls material requirement forecast rows. before turns
 * the supplier DTO in paramCustom into a SQL query on factory and supplier code and stores it as
 * the request body. after maps each successful result row to a PurchaseForecastHead with a
 * generated forecast number, the current tenant and the default template. clearFlag from resultObj
 * chooses between deleting the forecasts tied to traceId and then saving all rows, or saving only
 * rows whose BANFN and BNFPO pair is not yet stored. An unsuccessful response raises an
 * ELSBootException.
 */
package com.selbelor.modules.forecast.api.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.extend.api.dto.supplier.SupplierMasterCustom1ExtendDTO;
import com.selbelor.modules.forecast.entity.PurchaseForecastHead;
import com.selbelor.modules.forecast.enumerate.ForecastStatusEnum;
import com.selbelor.modules.forecast.enumerate.PublishStatusEnum;
import com.selbelor.modules.forecast.service.PurchaseForecastHeadService;
import com.selbelor.modules.forecast.service.SaleForecastHeadService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 调用中台接口，并且对接口响应的数据进行处理 物料需求Forecast推送数据
 */
@Service
public class SyncForecastDataFromCenterOpenServiceImpl implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(SyncForecastDataFromCenterOpenServiceImpl.class);

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private PurchaseForecastHeadService purchaseForecastHeadService;

    @Resource
    private SaleForecastHeadService saleForecastHeadService;

    @Resource
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    public JSONObject before(JSONObject jsonObject, Object paramCustom) {
        // 推送采购需求Forecast信息到数据中台
        StringBuilder sb = getAndBuildPushInfo(jsonObject, paramCustom);

        // Overwrites any existing body value with the SQL text. The same object is returned so the
        // call goes out with it; jsonObject itself is not read by the builder.
        jsonObject.put("body", sb.toString());
        log.info("调用接口平台[物料需求Forecast推送数据中台]接口开始, 入参-->; body : {}", jsonObject.toJSONString());
        return jsonObject;
    }

    public JSONObject after(JSONObject jsonObject, JSONObject resultObj, Object o) {
        log.info("调用接口平台[物料需求Forecast]接口结束, 返回-->; body : {}", jsonObject.toJSONString());

        // clearFlag and traceId come from resultObj, while success, result and message are read
        // from jsonObject. traceId is stamped on every new head and also selects which forecasts
        // are deleted when clearFlag is true.
        Boolean clearFlag = resultObj.getBoolean("clearFlag");
        String traceId = resultObj.getString("traceId");

        // 根据当前请求参数构建的SupplierMasterCustom1ExtendDTO对象
        SupplierMasterCustom1ExtendDTO masterCustom1ExtendDTO = new ObjectMapper().convertValue(o, SupplierMasterCustom1ExtendDTO.class);
        // The account from the converted third argument becomes toElsAccount on every new head and
        // is the key for the supplier lookup.
        String toELsAccount = masterCustom1ExtendDTO.getElsAccount();
        SupplierMasterDataDTO masterDataDTO = supplierMasterDataRpcService.getToELsAccount(toELsAccount);
        // A missing supplier is only logged; processing continues and the heads are saved without
        // a supplier name.
        if (masterDataDTO == null) {
            log.info("调用接口平台[物料需求Forecast]接口出错, 返回-->;根据供应商账号【{}】获取不到供应商信息！", toELsAccount);
        }

        // 解析响应体+推送信息
        String success = jsonObject.getString("success");
        // success is compared as text, so only the exact string true counts; any other value,
        // including a missing one, goes to the exception branch.
        if ("true".equals(success)) {
            JSONObject returnResult = jsonObject.getJSONObject("result");
            JSONArray array = returnResult.getJSONArray("result");
            // An empty or absent result array deletes and saves nothing, and jsonObject is
            // returned as it came.
            if (array != null && array.size() > 0) {
                // One forecast number is requested per result row and assigned by position. For
                // example, three rows take nextCodes.get(0), get(1) and get(2) in array order.
                List<String> nextCodes = invokeBaseRpcService.getNextCodes("srmRequireForecastNumber", null, array.size());
                int i = 0;
                // 批量新增数据
                List<PurchaseForecastHead> forecastHeadList = new ArrayList<>();
                for (Object obj : array) {
                    JSONObject object = (JSONObject) obj;
                    log.info("调用接口平台[物料需求Forecast]接口结束, 解析结果为--> {}", object.toJSONString());
                    PurchaseForecastHead forecastHead = getPurchaseForecastHead(traceId, object);
                    forecastHead.setForecastNumber(nextCodes.get(i));
                    forecastHead.setToElsAccount(toELsAccount);
                    if (masterDataDTO != null) {
                        forecastHead.setSupplierName(masterDataDTO.getSupplierName());
                    }
                    forecastHeadList.add(forecastHead);
                    i++;
                }

                // Both deletions run before saveBatch, so the newly built heads are never among
                // the removed rows.
                if (clearFlag) { // 清空目标单据.-是：清空多有目标单据并且新增进来的数据
                    // 批量删除采购方Forecast
                    List<String> delPurchaseIdList = purchaseForecastHeadService.selectWithoutElsAccountGetIdList(traceId);
                    // removeByIds is skipped when no ids come back, so it is never called with an
                    // empty list.
                    if (CollectionUtil.isNotEmpty(delPurchaseIdList)) {
                        purchaseForecastHeadService.removeByIds(delPurchaseIdList);
                    }
                    // 批量删除销售方Forecast
                    List<String> delSaleIdList = saleForecastHeadService.selectWithoutElsAccountGetIdList(traceId);
                    if (CollectionUtil.isNotEmpty(delSaleIdList)) {
                        saleForecastHeadService.removeByIds(delSaleIdList);
                    }
                    // 批量保存采购方Forecast
                    purchaseForecastHeadService.saveBatch(forecastHeadList);
                } else { // 清空目标单据.-否：判断是否已存在，不存在就新增
                    List<PurchaseForecastHead> needInsertList = new ArrayList<>();
                    Map<String, List<PurchaseForecastHead>> forecastItemMap = getForecastItemMap(forecastHeadList);
                    for (PurchaseForecastHead forecastHead : forecastHeadList) {
                        // 已存在的不重复新增
                        if (forecastItemMap.get(forecastHead.getBanfn() + "_" + forecastHead.getBnfpo()) != null) {
                            continue;
                        }
                        needInsertList.add(forecastHead);
                    }
                    if (CollectionUtil.isNotEmpty(needInsertList)) {
                        purchaseForecastHeadService.saveBatch(needInsertList);
                    }
                }
            }
        } else {
            // The platform's message text is appended to the translated prefix, and the throw
            // means after returns nothing for this response.
            throw new ELSBootException(I18nUtil.translate("", "调用接口平台[物料需求Forecast]获取数据中台数据接口异常，报错详情为：") + jsonObject.getString("message"));
        }
        return jsonObject;
    }

    /**
     * Queries stored heads by BANFN alone, then groups them by the BANFN_BNFPO key so the caller
     * matches on both values. With no stored rows the map stays empty and every head counts as
     * new.
     */
    private Map<String, List<PurchaseForecastHead>> getForecastItemMap(List<PurchaseForecastHead> forecastHeadList) {
        List<String> banfnList = forecastHeadList.stream().map(u -> u.getBanfn()).collect(Collectors.toList());
        QueryWrapper<PurchaseForecastHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("banfn", banfnList);
        List<PurchaseForecastHead> dbForecastList = purchaseForecastHeadService.list(queryWrapper);
        Map<String, List<PurchaseForecastHead>> itemMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(dbForecastList)) {
            itemMap = dbForecastList.stream().collect(Collectors.groupingBy(dbitem -> dbitem.getBanfn() + "_" + dbitem.getBnfpo()));
        }
        return itemMap;
    }

    private PurchaseForecastHead getPurchaseForecastHead(String traceId, JSONObject object) {
        PurchaseForecastHead forecastHead = new PurchaseForecastHead();
        // Copies response fields, read by their uppercase column names, onto the head. MENGE is
        // read as a BigDecimal, and LOEKZ, though selected, is not copied.
        forecastHead.setBanfn(object.getString("BANFN"))
                .setBnfpo(object.getString("BNFPO"))
                .setStatus(object.getString("STATU"))
                .setEkgrp(object.getString("EKGRP"))
                .setAfnam(object.getString("AFNAM"))
                .setTxz(object.getString("TXZ01"))
                .setMatnr(object.getString("MATNR"))
                .setWerks(object.getString("WERKS"))
                .setMenge(object.getBigDecimal("MENGE"))
                .setMeins(object.getString("MEINS"))
                .setLfdat(object.getString("LFDAT"))
                .setWepos(object.getString("WEPOS"))
                .setFlief(object.getString("FLIEF"))
                .setRevlv(object.getString("REVLV"))
        ;

        // 获取Forecast默认模板（根据单据类型获取相应的默认模板）
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("requireForecast");
        // 将模板信息赋值给Forecast
        forecastHead.setTemplateNumber(templateList.get(0).getTemplateNumber());
        // Only the first default template returned for requireForecast is used. It is fetched
        // again for each row, because this method runs once per result element.
        forecastHead.setTemplateName(templateList.get(0).getTemplateName());
        forecastHead.setTemplateVersion(templateList.get(0).getTemplateVersion());
        forecastHead.setTemplateAccount(templateList.get(0).getElsAccount());

        // elsAccount and busAccount both take the current tenant, while toElsAccount is set
        // afterwards by the caller from the supplier DTO.
        forecastHead.setElsAccount(TenantContext.getTenant());
        forecastHead.setBusAccount(TenantContext.getTenant());
        // New heads start as new, unpublished, unconfirmed by the supplier and not deleted.
        forecastHead.setForecastStatus(ForecastStatusEnum.NEW.getValue());
        forecastHead.setPublishStatus(PublishStatusEnum.UNPUBLISHED.getValue());
        forecastHead.setSupplierConfirm("0");
        forecastHead.setDeleted(CommonConstant.DEL_FLAG_0);
        forecastHead.setTraceId(traceId);
        return forecastHead;
    }

    /**
     * 构建推送到数据中台的SQL脚本
     * @param jsonObject: 请求参数对象
     * @param paramCustom: 请求体（SupplierMasterCustom1ExtendDTO）
     * @return StringBuilder SQL语句
     */
    private StringBuilder getAndBuildPushInfo(JSONObject jsonObject, Object paramCustom) {
        // 调用第三方接口前获取传过来的数据
        log.info("推送采购订单入参; request : {}", JSONObject.toJSONString(paramCustom));

        // 根据当前请求参数构建的SupplierMasterCustom1ExtendDTO对象
        SupplierMasterCustom1ExtendDTO masterCustom1ExtendDTO = new ObjectMapper().convertValue(paramCustom, SupplierMasterCustom1ExtendDTO.class);

        long start = System.currentTimeMillis();
        log.info(":::推送物料需求Forecast到数据中台，SQL脚本封装 开始");
        // sql语句
        StringBuilder sb = new StringBuilder();
        // Apart from excluding rows with LOEKZ set to X, only factory and supplier code filter the
        // rows. Both values pass through escapeSqlLiteral before being placed inside quotes.
        sb.append("SELECT BANFN, BNFPO, LOEKZ, STATU, EKGRP, AFNAM, TXZ01, MATNR, WERKS, MENGE, MEINS, LFDAT, WEPOS, FLIEF, REVLV")
                .append(" FROM ZCCGCOT_PR_DATA where LOEKZ <> 'X' ")
                .append("and WERKS = '").append(escapeSqlLiteral(masterCustom1ExtendDTO.getFactory())).append("'")
                .append(" and FLIEF = '").append(escapeSqlLiteral(masterCustom1ExtendDTO.getSupplierCode())).append("';");
        log.info(":::推送物料需求Forecast到数据中台，SQL脚本封装 结束，耗时:" + (System.currentTimeMillis() - start) + "毫秒");
        return sb;
    }

    // 转义单引号，防止拼接SQL时被注入
    private static String escapeSqlLiteral(String value) {
        // Doubles each single quote so the value stays inside its quoted literal; for example, a'b
        // becomes a''b. A null value stays null, and StringBuilder then appends it as the text
        // null.
        return value == null ? null : value.replace("'", "''");
    }
}
