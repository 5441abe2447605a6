/*
 * Exposes four GET/POST endpoints under /api/trace that forward logistics lookups (a parcel track
 * and three vehicle services) to a remote interface through two RPC services. Each endpoint checks
 * its input and builds a JSONObject of request parameters. It resolves an interface code from
 * IpaasConfigApiRpcService by a fixed key, then passes both to
 * SrmToIPaasRpcService.callIPaasInterface under the "valueAddedApplication" group. Replies are
 * checked at two levels: the outer "code" must be "200", then the "data" text is parsed and its
 * own "status" is tested. The parcel endpoint maps the data into a LogisticsCompanyVO, while the
 * vehicle endpoints return the "result" value unchanged.
 */
package com.selbelor.modules.logistics.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.logistics.entity.LogisticsCompanyItem;
import com.selbelor.modules.logistics.entity.ZhongJiaoXingLuParams;
import com.selbelor.modules.logistics.vo.LogisticsCompanyVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc   : 轨迹Controller
 */
@RestController
@RequestMapping("/api/trace")
@CrossOrigin("*")
public class TraceController {

    /**
     * 查询快递的详细信息
     */
    @GetMapping("/express")
    @RequiresPermissions("logistics#trace:express")
    public Result<?> selectExpress(@RequestParam(name = "expressNumber") String expressNumber,
                                   @RequestParam(name = "phone") String phone) throws Exception {
        // StrUtil.isBlank treats null, empty and whitespace-only values alike, so none of them
        // reaches the RPC call.
        if (StrUtil.isBlank(expressNumber)) {
            return Result.error(I18nUtil.translate("i18n_alert_QntyLV_c2c2a849", "快递单号为空！"));
        }
        // The prefix test is case-sensitive: "SF123" needs a phone number, but "sf123" or any
        // other prefix passes with a blank phone.
        if (expressNumber.startsWith("SF") && StrUtil.isBlank(phone)) {
            return Result.error("快递单号为顺丰的,收货人手机号码必填");
        }
        // The phone is put as received, so for numbers without the "SF" prefix it may be blank.
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("num", expressNumber);
        jsonParams.put("phone", phone);
        // Two RPC calls are made in order: the first turns the key "getExpressInfo" into the
        // interface code, and the second sends the parameters. Any exception from either call
        // propagates out of the endpoint.
        JSONObject invokeIpaasApiInterface = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)
                .callIPaasInterface(jsonParams, "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("getExpressInfo"));

        // The outer code is compared as a string, so a missing code, or any value other than
        // "200", takes the else branch and returns the outer "message".
        String code = invokeIpaasApiInterface.getString("code");
        if ("200".equals(code)) {
            // The "data" value is read as text and parsed again into a JSONObject, which gives the
            // inner payload its own status and fields.
            JSONObject dataObj = JSONObject.parseObject(invokeIpaasApiInterface.getString("data"));
            String status = dataObj.getString("status");
            // For parcel lookups, inner status "0" or "200" means success. Any other value,
            // including a missing status, returns the inner "message"; for example, status "500"
            // yields Result.error with that message.
            if (!"0".equals(status) && !"200".equals(status)) {
                String message = dataObj.getString("message");
                return Result.error(message);
            }
            LogisticsCompanyVO logisticsCompanyVO = jsonResult(dataObj);
            return Result.ok(logisticsCompanyVO);
        } else {
            return Result.error(invokeIpaasApiInterface.getString("message"));
        }
    }

    /**
     * 获取指定数据返回快递信息对象
     */
    private LogisticsCompanyVO jsonResult(JSONObject dataObj) {
        // Six top-level values are copied across, several of them from snake_case keys
        // ("latest_time", "latest_progress", "title_logo"), and "fullname" becomes the company
        // name.
        LogisticsCompanyVO logisticsCompanyVO = new LogisticsCompanyVO();
        logisticsCompanyVO.setCurrent(dataObj.getString("current"));
        logisticsCompanyVO.setCurrentStatus(dataObj.getString("currentStatus"));
        logisticsCompanyVO.setLatestTime(dataObj.getString("latest_time"));
        logisticsCompanyVO.setLatestProgress(dataObj.getString("latest_progress"));
        logisticsCompanyVO.setCompanyName(dataObj.getString("fullname"));
        logisticsCompanyVO.setCompanyNameIcon(dataObj.getString("title_logo"));
        List<LogisticsCompanyItem> logisticsCompanyItemList = new ArrayList<>();
        // Each element of the inner "data" array is cast to JSONObject and appended in array
        // order, so the item list keeps the order the remote service returned.
        JSONArray dataArray = dataObj.getJSONArray("data");
        dataArray.forEach(data -> {
            jsonToitem((JSONObject) data, logisticsCompanyItemList);
        });
        logisticsCompanyVO.setLogisticsCompanyItemList(logisticsCompanyItemList);
        return logisticsCompanyVO;
    }

    /**
     * 将json转成快递到达信息并填充至集合
     */
    private void jsonToitem(JSONObject data, List<LogisticsCompanyItem> logisticsCompanyItemList) {
        // The item list is filled in place by the caller's lambda, one LogisticsCompanyItem per
        // array element.
        LogisticsCompanyItem logisticsCompanyItem = new LogisticsCompanyItem();
        // fastjson's getDate converts the raw "time" value into a Date. The "context" text becomes
        // the accept station.
        Date time = data.getDate("time");
        logisticsCompanyItem.setAcceptTime(time);
        logisticsCompanyItem.setAcceptStation(data.getString("context"));
        logisticsCompanyItemList.add(logisticsCompanyItem);
    }


    /**
     * 运输节点服务
     */
    @PostMapping("/transportationNodeService")
    @RequiresPermissions("logistics#trace:transportationNodeService")
    public Result<?> transportationNodeService(@RequestBody ZhongJiaoXingLuParams zhongJiaoXingLuParams) throws Exception {
        // nodeToJson fills jsonParams in place and can throw ELSBootException before any RPC call
        // is made.
        JSONObject jsonParams = new JSONObject();
        nodeToJson(jsonParams, zhongJiaoXingLuParams);
        JSONObject invokeIpaasApiInterface = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)
                .callIPaasInterface(jsonParams, "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("transportation-node-service"));

        // This reply is checked in the same two levels as the parcel lookup, but the inner success
        // codes and the error field differ.
        String code = invokeIpaasApiInterface.getString("code");
        if ("200".equals(code)) {
            JSONObject dataObj = JSONObject.parseObject(invokeIpaasApiInterface.getString("data"));
            String status = dataObj.getString("status");
            // For the vehicle services, inner status "1001" or "200" means success. On failure,
            // the error text is taken from "result" rather than "message".
            if (!"1001".equals(status) && !"200".equals(status)) {
                String message = dataObj.getString("result");
                return Result.error(message);
            }
            // The raw "result" value is returned without any mapping.
            return Result.ok(dataObj.get("result"));
        } else {
            return Result.error(invokeIpaasApiInterface.getString("message"));
        }
    }

    /**
     * 运输节点服务参数 转成json格式
     */
    private void nodeToJson(JSONObject dataObj, ZhongJiaoXingLuParams zhongJiaoXingLuParams) {
        // Validation order matters: the plate is checked before its color, so when both are blank
        // only the plate error is raised.
        if (StrUtil.isBlank(zhongJiaoXingLuParams.getLicensePlateNumber())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_qAyxOLV_7d9c8ca1", "车牌号不能为空"));
        }
        if (StrUtil.isBlank(zhongJiaoXingLuParams.getLicensePlateNumberColor())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_qAyOyxOLV_d7e50eb7", "车牌号颜色不能为空"));
        }
        // Plate and color are joined with an underscore into one "vnos" value; for example, plate
        // "A12345" with color "2" gives "A12345_2".
        dataObj.put("vnos", zhongJiaoXingLuParams.getLicensePlateNumber() + "_" + zhongJiaoXingLuParams.getLicensePlateNumberColor());
        // Coordinates and area codes are not checked and are passed through as given, including
        // null.
        dataObj.put("startLonlat", zhongJiaoXingLuParams.getOriginCoordinates());
        dataObj.put("endLonlat", zhongJiaoXingLuParams.getDestinationCoordinates());
        dataObj.put("startAreaCode", zhongJiaoXingLuParams.getCodeOfAdministrativeDivisionOfOrigin());
        dataObj.put("endAreaCode", zhongJiaoXingLuParams.getDestinationAdministrativeDivisionCode());
    }

    /**
     * 路线规划服务
     */
    @PostMapping("/planningService")
    @RequiresPermissions("logistics#trace:planningService")
    public Result<?> planningService(@RequestBody ZhongJiaoXingLuParams zhongJiaoXingLuParams) throws Exception {
        // planToJson validates and fills jsonParams before the interface code for
        // "planning-service" is resolved.
        JSONObject jsonParams = new JSONObject();
        planToJson(jsonParams, zhongJiaoXingLuParams);
        JSONObject invokeIpaasApiInterface = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)
                .callIPaasInterface(jsonParams, "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("planning-service"));

        // The reply handling matches the node service: outer "200", then inner status "1001" or
        // "200", with "result" used as both the payload and the error text.
        String code = invokeIpaasApiInterface.getString("code");
        if ("200".equals(code)) {
            JSONObject dataObj = JSONObject.parseObject(invokeIpaasApiInterface.getString("data"));
            String status = dataObj.getString("status");
            if (!"1001".equals(status) && !"200".equals(status)) {
                String message = dataObj.getString("result");
                return Result.error(message);
            }
            return Result.ok(dataObj.get("result"));
        } else {
            return Result.error(invokeIpaasApiInterface.getString("message"));
        }
    }

    /**
     * 路线规划服务参数 转成json格式
     */
    private void planToJson(JSONObject dataObj, ZhongJiaoXingLuParams zhongJiaoXingLuParams) {
        // On top of the plate and color checks, the route and itinerary services also require both
        // query times; the four checks run in a fixed order and the first failure is thrown.
        if (StrUtil.isBlank(zhongJiaoXingLuParams.getLicensePlateNumber())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_qAyxOLV_7d9c8ca1", "车牌号不能为空"));
        }
        if (StrUtil.isBlank(zhongJiaoXingLuParams.getLicensePlateNumberColor())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_qAyOyxOLV_d7e50eb7", "车牌号颜色不能为空"));
        }
        if (zhongJiaoXingLuParams.getBeginTime() == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_vKKIxOLV_f095ba59", "开始时间不能为空"));
        }
        if (zhongJiaoXingLuParams.getEndTime() == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yWKIxOLV_19b945ba", "结束时间不能为空"));
        }
        // Unlike the node service, plate and color are sent as separate fields "vclN" and "vco".
        dataObj.put("vclN", zhongJiaoXingLuParams.getLicensePlateNumber());
        dataObj.put("vco", zhongJiaoXingLuParams.getLicensePlateNumberColor());
        // Both times are formatted as "yyyy-MM-dd HH:mm:ss" text before sending; the Date objects
        // themselves are not put into the request.
        dataObj.put("qryBtm", DateUtils.formatDate(zhongJiaoXingLuParams.getBeginTime(),"yyyy-MM-dd HH:mm:ss"));
        dataObj.put("qryEtm", DateUtils.formatDate(zhongJiaoXingLuParams.getEndTime(),"yyyy-MM-dd HH:mm:ss"));
        // As in the node service, the coordinate and area-code fields are passed through without
        // checks.
        dataObj.put("startLonlat", zhongJiaoXingLuParams.getOriginCoordinates());
        dataObj.put("endLonlat", zhongJiaoXingLuParams.getDestinationCoordinates());
        dataObj.put("startAreaCode", zhongJiaoXingLuParams.getCodeOfAdministrativeDivisionOfOrigin());
        dataObj.put("endAreaCode", zhongJiaoXingLuParams.getDestinationAdministrativeDivisionCode());
    }

    /**
     * 运输行程服务
     */
    @PostMapping("/transportationItineraryService")
    @RequiresPermissions("logistics#trace:transportationItineraryService")
    public Result<?> transportationItineraryService(@RequestBody ZhongJiaoXingLuParams zhongJiaoXingLuParams) throws Exception {
        // itineraryToJson applies the same four required-field checks as planToJson and throws
        // before any RPC call if one fails.
        JSONObject jsonParams = new JSONObject();
        itineraryToJson(jsonParams, zhongJiaoXingLuParams);
        // The only difference from the planning endpoint is the key
        // "transportation-itinerary-service" used to look up the interface code.
        JSONObject invokeIpaasApiInterface = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)
                .callIPaasInterface(jsonParams, "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("transportation-itinerary-service"));

        // The reply rules are the same as the other vehicle services: outer code "200", inner
        // status "1001" or "200", and the "result" value returned or used as the error text.
        String code = invokeIpaasApiInterface.getString("code");
        if ("200".equals(code)) {
            JSONObject dataObj = JSONObject.parseObject(invokeIpaasApiInterface.getString("data"));
            String status = dataObj.getString("status");
            if (!"1001".equals(status) && !"200".equals(status)) {
                String message = dataObj.getString("result");
                return Result.error(message);
            }
            return Result.ok(dataObj.get("result"));
        } else {
            return Result.error(invokeIpaasApiInterface.getString("message"));
        }
    }

    /**
     * 运输行程服务参数 转成json格式
     */
    private void itineraryToJson(JSONObject dataObj, ZhongJiaoXingLuParams zhongJiaoXingLuParams) {
        // The parameters built here are identical to planToJson's, field for field, so a change to
        // one request shape likely needs the same change in the other.
        if (StrUtil.isBlank(zhongJiaoXingLuParams.getLicensePlateNumber())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_qAyxOLV_7d9c8ca1", "车牌号不能为空"));
        }
        if (StrUtil.isBlank(zhongJiaoXingLuParams.getLicensePlateNumberColor())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_qAyOyxOLV_d7e50eb7", "车牌号颜色不能为空"));
        }
        if (zhongJiaoXingLuParams.getBeginTime() == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_vKKIxOLV_f095ba59", "开始时间不能为空"));
        }
        if (zhongJiaoXingLuParams.getEndTime() == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yWKIxOLV_19b945ba", "结束时间不能为空"));
        }
        // Plate and color go out as separate fields, and the two times as formatted strings.
        dataObj.put("vclN", zhongJiaoXingLuParams.getLicensePlateNumber());
        dataObj.put("vco", zhongJiaoXingLuParams.getLicensePlateNumberColor());
        dataObj.put("qryBtm", DateUtils.formatDate(zhongJiaoXingLuParams.getBeginTime(),"yyyy-MM-dd HH:mm:ss"));
        dataObj.put("qryEtm", DateUtils.formatDate(zhongJiaoXingLuParams.getEndTime(),"yyyy-MM-dd HH:mm:ss"));
        dataObj.put("startLonlat", zhongJiaoXingLuParams.getOriginCoordinates());
        dataObj.put("endLonlat", zhongJiaoXingLuParams.getDestinationCoordinates());
        dataObj.put("startAreaCode", zhongJiaoXingLuParams.getCodeOfAdministrativeDivisionOfOrigin());
        dataObj.put("endAreaCode", zhongJiaoXingLuParams.getDestinationAdministrativeDivisionCode());
    }

}
