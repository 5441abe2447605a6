/*
 * Exposes SRM endpoints that forward requests to the iPaaS platform and turn its replies into
 * Result objects. Each handler builds a JSONObject payload, passes it to
 * srmToIPaasService.callIPaasInterface with an interface key (and for some calls a second key),
 * and maps the reply's "success" flag to Result.ok or to Result.error carrying the reply's
 * "message". The two order-creation endpoints chain two calls: they create the order, then pass
 * the returned orderId to the private commonPayService and return the unescaped payment HTML.
 * Uploads send files Base64-encoded, and downloads decode Base64 straight into the servlet
 * response. The injected services are the only shared state, so handlers need no particular call
 * order.
 */
package com.selbelor.modules.ipaas.controller;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.date.DateUtil;
import cn.hutool.http.HtmlUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.service.SrmToIPaasService;
import com.selbelor.modules.ipaas.entity.OrderEntity;
import com.selbelor.modules.system.service.ElsIpaasConfigService;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Api(tags="SRM调用iPaas平台")
@RestController
@RequestMapping("/ipaas/srmToIPaas")
public class SrmToIPaasController {

    private static final Logger log = LoggerFactory.getLogger(SrmToIPaasController.class);

    /**
     * Carries every outbound call; each handler reads the boolean "success" and the string
     * "message" from the JSONObject it returns.
     */
    @Autowired
    private SrmToIPaasService srmToIPaasService;

    /**
     * Supplies the service address that commonPayService puts in front of the two payment callback
     * paths.
     */
    @Autowired
    private StaticConfig staticConfig;

    /**
     * Looked up only by the monitoring endpoints to turn a config key into the iPaaS interface
     * code they send.
     */
    @Autowired
    private ElsIpaasConfigService elsIpaasConfigService;

    /**
     * 服务包查询
     */
    @ApiOperation(value = "服务包查询", notes = "服务包查询")
    @GetMapping("/servicePackList")
    public Result<?> servicePackList(@RequestParam(name="pageNo",required=false) Integer pageNo,
                                        @RequestParam(name="pageSize",required=false) Integer pageSize,
                                        @RequestParam(name="serviceType",required=false)String serviceType) {
        JSONObject data = new JSONObject();
        // A fixed "0" goes out with every service pack query; the three request parameters are
        // optional, so any of them may be put as null.
        data.put("source", "0");
        data.put("pageNo", pageNo);
        data.put("pageSize", pageSize);
        data.put("serviceType", serviceType);
        // The whole iPaaS reply goes back to the caller on success, not just its data section,
        // unlike orderDetail or getAmount.
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "servicePack");
        return result.getBoolean("success") ? Result.ok(result) : Result.error(result.getString("message"));
    }

    /**
     * 服务套餐查询
     */
    @ApiOperation(value = "服务套餐查询", notes = "服务套餐查询")
    @GetMapping("/selectServiceCombo")
    public Result<?> selectServiceCombo(@RequestParam(name="servicePackId")String servicePackId,
                                        @RequestParam(name="priceType")String priceType) {
        JSONObject data = new JSONObject();
        data.put("servicePackId", servicePackId);
        data.put("priceType", priceType);
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "serviceCombo");
        return result.getBoolean("success") ? Result.ok(result) : Result.error(result.getString("message"));
    }

    /**
     * 充值记录
     */
    @ApiOperation(value = "充值记录", notes = "充值记录")
    @GetMapping("/rechargeRecordList")
    public Result<?> rechargeRecordList(@RequestParam(name = "pageNo") Integer pageNo,
                                        @RequestParam(name = "pageSize") Integer pageSize) {
        JSONObject data = new JSONObject();
        data.put("pageNo", pageNo);
        data.put("pageSize", pageSize);
        // The iPaaS key is "orderList", so recharge records are read from the order list
        // interface.
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "orderList");
        return result.getBoolean("success") ? Result.ok(result) : Result.error(result.getString("message"));
    }

    /**
     * 开通记录
     */
    @ApiOperation(value = "开通记录", notes = "开通记录")
    @GetMapping("/activationRecordList")
    public Result<?> activationRecordList(@RequestParam(name = "pageNo") Integer pageNo,
                                        @RequestParam(name = "pageSize") Integer pageSize) {
        JSONObject data = new JSONObject();
        data.put("pageNo", pageNo);
        data.put("pageSize", pageSize);
        // The iPaaS key is "qualificationList", so activation records are read from the
        // qualification list interface.
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "qualificationList");
        return result.getBoolean("success") ? Result.ok(result) : Result.error(result.getString("message"));
    }

    /**
     * 消费记录
     */
    @ApiOperation(value = "消费记录", notes = "消费记录")
    @GetMapping("/expensesRecordList")
    public Result<?> expensesRecordList(@RequestParam(name = "pageNo") Integer pageNo,
                                          @RequestParam(name = "pageSize") Integer pageSize) {
        JSONObject data = new JSONObject();
        data.put("pageNo", pageNo);
        data.put("pageSize", pageSize);
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "expensesList");
        return result.getBoolean("success") ? Result.ok(result) : Result.error(result.getString("message"));
    }

    /**
     * 充值创建订单
     */
    @ApiOperation(value = "充值创建订单", notes = "充值创建订单")
    @GetMapping("/rechargeCreateOrder")
    public Result<?> rechargeCreateOrder(@RequestParam(name = "rechargeType") String rechargeType,
                                        @RequestParam(name = "orderType") String orderType,
                                        @RequestParam(name = "rechargeAmount") BigDecimal rechargeAmount) {
        JSONObject data = new JSONObject();
        // The customer account, enterprise name and email come from the logged-in user, not from
        // the request, so a caller can only create orders for their own account.
        LoginUser loginUser = SysUtil.getLoginUser();
        data.put("customerAccount", loginUser.getElsAccount());
        data.put("customerName", loginUser.getEnterpriseName());
        data.put("orderType", orderType);
        data.put("rechargeAmount", rechargeAmount);
        data.put("mail", loginUser.getEmail());
        // The second key "recharge" picks the recharge variant of createOrder; comboCreateOrder
        // uses "combo" on the same interface.
        JSONObject createResult = srmToIPaasService.callIPaasInterface(data, "createOrder", "recharge");
        if (createResult.getBoolean("success")) {
            // The id of the new order is read from data.orderId in the create reply and is the
            // only link between the create call and the pay call.
            String orderId = createResult.getJSONObject("data").getString("orderId");
            // The pay call uses the amount from the request and the current time as the order
            // date, with the fixed goods name "充值".
            JSONObject toPayResult = this.commonPayService(rechargeType, orderId, rechargeAmount, "充值", new Date());
            // On success the payment page sits, HTML-escaped, in the reply's data.data; it is
            // unescaped before it is returned, and the order id goes into the Result with it. If
            // payment fails, the order already exists, which the error text says.
            return toPayResult.getBoolean("success") ?
                    Result.ok(HtmlUtil.unescape(toPayResult.getJSONObject("data").getString("data")),orderId)
                    : Result.error("订单创建成功，支付接口调用失败：" + toPayResult.getString("message"));
        } else {
            // A failed create never calls the payment interface; the translated prefix is joined
            // to the iPaaS message.
            return Result.error(I18nUtil.translate("i18n_alert_cIVRItKm_a162ce5d", "创建充值订单失败：") + createResult.getString("message"));
        }
    }

    /**
     * 服务套餐创建订单
     */
    @ApiOperation(value = "服务套餐创建订单", notes = "服务套餐创建订单")
    @GetMapping("/comboCreateOrder")
    public Result<?> comboCreateOrder(@RequestParam(name = "rechargeType") String rechargeType,
                                      @RequestParam(name = "serviceComboId") String serviceComboId,
                                      @RequestParam(name = "orderType") String orderType,
                                      @RequestParam(name = "orderPrice") BigDecimal orderPrice,
                                      @RequestParam(name = "comboQualification") Integer comboQualification,
                                        @RequestParam(name = "serviceComboName") String serviceComboName) {
        JSONObject data = new JSONObject();
        LoginUser loginUser = SysUtil.getLoginUser();
        data.put("serviceComboId", serviceComboId);
        data.put("customerAccount", loginUser.getElsAccount());
        data.put("customerName", loginUser.getEnterpriseName());
        data.put("orderType", orderType);
        data.put("orderPrice", orderPrice);
        data.put("comboQualification", comboQualification);
        // The fbk1 to fbk3 fields carry the sub-account, the phone, and a marker that is "admin"
        // when AdminFlagUtil returns "1" and an empty string in every other case, including null.
        data.put("fbk1", loginUser.getSubAccount());
        data.put("fbk2", loginUser.getPhone());
        data.put("fbk3", "1".equals(AdminFlagUtil.getAdminFlag()) ? "admin" : "");
        JSONObject createResult = srmToIPaasService.callIPaasInterface(data, "createOrder", "combo");
        if (createResult.getBoolean("success")) {
            String orderId = createResult.getJSONObject("data").getString("orderId");
            // Unlike the recharge path, the goods name here is the combo name from the request,
            // and the amount is orderPrice.
            JSONObject toPayResult = this.commonPayService(rechargeType, orderId, orderPrice, serviceComboName, new Date());
            return toPayResult.getBoolean("success") ?
                    Result.ok(HtmlUtil.unescape(toPayResult.getJSONObject("data").getString("data")),orderId)
                    : Result.error("订单创建成功，支付接口调用失败：" + toPayResult.getString("message"));
        } else {
            // Combo order failures reuse the same translation key and fallback text as recharge
            // failures.
            return Result.error(I18nUtil.translate("i18n_alert_cIVRItKm_a162ce5d", "创建充值订单失败：") + createResult.getString("message"));
        }
    }

    /**
     * 订单支付
     */
    @ApiOperation(value = "订单支付", notes = "订单支付")
    @PostMapping("/orderPayment")
    public Result<?> orderPayment(@RequestBody OrderEntity order) {
        // Pays an order that already exists. A blank or null combo name marks a recharge order, so
        // the goods name falls back to "充值" as in rechargeCreateOrder.
        String goodsName = StringUtils.isBlank(order.getServiceComboName()) ?"充值" : order.getServiceComboName();
        // The caller supplies the order's original date, not the current time, so the pay request
        // keeps the date the order was made.
        JSONObject toPayResult = this.commonPayService(order.getRechargeType(), order.getId(), order.getOrderPrice(), goodsName, order.getOrderDate());
        return toPayResult.getBoolean("success") ?
                Result.ok(HtmlUtil.unescape(toPayResult.getJSONObject("data").getString("data")),order.getId())
                : Result.error("支付失败：" + toPayResult.getString("message"));
    }

    /**
     * 支付接口
     */
    private JSONObject commonPayService(String rechargeType, String orderId, BigDecimal orderAmount, String goodsName, Date orderDate) {
        // Builds and sends one payment request; both order-creation endpoints and orderPayment go
        // through this method, so a change here alters all three.
        String serviceAddress = staticConfig.getServiceAddress();
        JSONObject data = new JSONObject();
        data.put("rechargeType", rechargeType);
        data.put("businessTag", "SRM");
        data.put("orderId", orderId);
        data.put("orderAmt", orderAmount);
        // Only the day goes out: the date is written as eight digits, year then month then day,
        // without separators, and the time of day is dropped.
        data.put("orderDate", DateUtil.format(orderDate,"yyyyMMdd"));
        data.put("goodsName", goodsName);
        data.put("payType", "B2C");
        data.put("responseType", "HTML");
        // Both callback URLs are the configured address with a fixed path appended as is, so the
        // address must not end in a slash or the path will hold two of them.
        data.put("pageNotifyUrl", serviceAddress + "/srm/supplier/supplierValue");
        data.put("backNotifyUrl", serviceAddress + "/els/openApi/iPaaSInvoke");
        // The raw reply goes back without a success check; each caller reads "success" and
        // data.data itself.
        return srmToIPaasService.callIPaasInterface(data, "commonPayService");
    }

    /**
     * 订单详情
     */
    @ApiOperation(value = "订单详情", notes = "订单详情")
    @GetMapping("/orderDetail")
    public Result<?> orderDetail(@RequestParam(name = "id") String id) {
        JSONObject data = new JSONObject();
        data.put("orderId", id);
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "orderDetail");
        // Only the reply's data section is returned, not the full reply.
        return result.getBoolean("success") ? Result.ok(result.getJSONObject("data")) : Result.error(result.getString("message"));
    }

    /**
     * 确认订单
     */
    @ApiOperation(value = "确认订单", notes = "确认订单")
    @GetMapping("/confirmOrder")
    public Result<?> confirmOrder(@RequestParam(name = "orderId") String orderId) {
        JSONObject data = new JSONObject();
        data.put("orderId", orderId);
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "confirmOrder");
        return result.getBoolean("success") ? Result.ok(result) : Result.error(result.getString("message"));
    }

    /**
     * 作废订单
     */
    @ApiOperation(value = "作废订单", notes = "作废订单")
    @GetMapping("/cancelOrder")
    public Result<?> cancelOrder(@RequestParam(name = "orderId") String orderId) {
        JSONObject data = new JSONObject();
        data.put("orderId", orderId);
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "cancelOrder");
        return result.getBoolean("success") ? Result.ok(result) : Result.error(result.getString("message"));
    }

    /**
     * 订单上传文件
     */
    @ApiOperation(value = "订单上传文件", notes = "订单上传文件")
    @PostMapping("/uploadOrderFile")
    public Result<?> uploadOrderFile(HttpServletRequest request) {
        String headId = request.getParameter("headId");
        // A missing or blank headId makes Spring's Assert throw IllegalArgumentException with the
        // translated message before any file is read.
        Assert.hasText(headId, I18nUtil.translate("i18n_alert_ESWWxOLV_a67a232", "业务id不能为空"));
        // The cast needs a multipart request; a request of any other type fails here with
        // ClassCastException.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        try {
            for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
                //暂时支持一个文件上传
                JSONObject data = new JSONObject();
                data.put("orderId", headId);
                // The whole file is read into memory and Base64-encoded into the JSON body, so
                // memory use grows with file size.
                data.put("fileString", Base64.encode(entity.getValue().getBytes()));
                data.put("fileName", entity.getValue().getOriginalFilename());
                JSONObject result = srmToIPaasService.callIPaasInterface(data, "attachment", "upload");
                // The return inside the loop ends the method after the first map entry, so any
                // further files are not sent.
                return result.getBoolean("success") ? Result.ok(result) : Result.error(result.getString("message"));
            }
        } catch (IOException e) {
            log.error("上传失败:", e);
            return Result.error(I18nUtil.translate("i18n_field_XVKm_24addeea", "上传失败"));
        }
        // Reached only when the request holds no files, as the loop body then never runs.
        return Result.error(I18nUtil.translate("i18n_field_XVKm_24addeea", "上传失败"));
    }

    /**
     * 订单下载文件
     */
    @ApiOperation(value = "订单下载文件", notes = "订单下载文件")
    @GetMapping("/downloadOrderFile")
    public void downloadOrderFile(@RequestParam(name = "fileId") String fileId, HttpServletResponse response) {
        JSONObject data = new JSONObject();
        data.put("fileId", fileId);
        // The second key "download" picks the download variant of the same attachment interface
        // used for upload.
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "attachment", "download");
        // When the reply is not a success nothing is written and the method returns, so the client
        // gets an empty body with no error text.
        if (result.getBoolean("success")) {
            String fileString = result.getJSONObject("data").getString("data");
            // Try-with-resources closes the output stream, so decodeToStream is told not to close
            // it (false).
            try (OutputStream outputStream = response.getOutputStream()) {
                // The header is set through the response, not the stream; the attachment name is a
                // fixed string and does not depend on fileId.
                response.addHeader("Content-Disposition", "attachment;fileName=" + new String(("response").getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
                Base64.decodeToStream(fileString, outputStream, false);
                outputStream.flush();
            } catch (Exception e) {
                // Errors after the stream opens are only logged, and the client may get a partly
                // written file.
                log.error("文件下载失败:", e);
            }
        }
    }

    /**
     * 获取充值/消费/剩余金额
     */
    @ApiOperation(value = "获取充值/消费/剩余金额", notes = "获取充值/消费/剩余金额")
    @GetMapping("/getAmount")
    public Result<?> getAmount() {
        // No parameters are sent; the amounts come back in the reply's data section.
        JSONObject result = srmToIPaasService.callIPaasInterface(new JSONObject(), "getAmount");
        return result.getBoolean("success") ? Result.ok(result.getJSONObject("data")) : Result.error(result.getString("message"));
    }

    /**
     * 新增企业监测
     */
    @ApiOperation(value = "新增企业监测", notes = "新增企业监测")
    @GetMapping("/addEnterpriseMonitoring")
    @RequiresPermissions("enterpriseMonitoring#SrmToIPaas:addEnterpriseMonitoring")
    public Result<?> addEnterpriseMonitoring(@RequestParam(name = "companyName") String companyName) {
        JSONObject data = new JSONObject();
        // opt_type "1" asks for the company to be added; deleteEnterpriseMonitoring sends "0" to
        // the same interface.
        data.put("opt_type", "1");
        data.put("companies", Collections.singletonList(companyName));
        // The interface code is not fixed here but looked up from configuration under
        // "add-monitoring".
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "valueAddedApplication", elsIpaasConfigService.getIpaasInterfaceCode("add-monitoring"));
        // Success is checked at two levels: the iPaaS call must succeed, and then data.status must
        // be the string "200". Each failure level returns its own message.
        if(result.getBoolean("success")){
            JSONObject object = result.getJSONObject("data");
            if(object != null){
                String status = object.getString("status");
                if("200".equals(status)){
                    return Result.ok();
                }
                return Result.error(object.getString("message"));
            }
            // A successful call with no data section is treated as a failure, using the outer
            // message.
            return Result.error(result.getString("message"));
        }
        return Result.error(result.getString("message"));
    }

    /**
     * 删除企业监测
     */
    @ApiOperation(value = "删除企业监测", notes = "删除企业监测")
    @GetMapping("/deleteEnterpriseMonitoring")
    @RequiresPermissions("enterprise_monitoring#enterpriseMonitoring:delete")
    public Result<?> deleteEnterpriseMonitoring(@RequestParam(name = "companyName") String companyName) {
        JSONObject data = new JSONObject();
        data.put("opt_type", "0");
        data.put("companies", Collections.singletonList(companyName));
        // The delete looks up the same "add-monitoring" code as the add, so opt_type alone tells
        // the two operations apart.
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "valueAddedApplication", elsIpaasConfigService.getIpaasInterfaceCode("add-monitoring"));
        if(result.getBoolean("success")){
            JSONObject object = result.getJSONObject("data");
            if(object != null){
                String status = object.getString("status");
                if("200".equals(status)){
                    return Result.ok();
                }
                return Result.error(object.getString("message"));
            }
            return Result.error(result.getString("message"));
        }
        return Result.error(result.getString("message"));
    }

    /**
     * 企业监测列表查询
     */
    @ApiOperation(value = "企业监测列表查询", notes = "企业监测列表查询")
    @GetMapping("/enterpriseMonitoringList")
    public Result<?> enterpriseMonitoringList(@RequestParam(name = "pageNo",defaultValue = "1") Integer pageNo,
                                              @RequestParam(name = "pageSize",defaultValue = "10") Integer pageSize,
                                              HttpServletRequest req) {
        JSONObject data = new JSONObject();
        data.put("pageNo",pageNo);
        data.put("pageSize",pageSize);
        // companyName is read from the raw request and left out of the payload when blank, so the
        // listing then has no company filter.
        String companyName = req.getParameter("companyName");
        if (StringUtils.isNotBlank(companyName)) {
            // A comma-separated value becomes a list, e.g. "A,B" gives ["A","B"]; parts are not
            // trimmed, so "A, B" gives "A" and " B".
            String[] companies = companyName.split(",");
            data.put("companies",Arrays.asList(companies));
        }
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "monitoringList");
        return result.getBoolean("success") ? Result.ok(result.getJSONObject("data")) : Result.error(result.getString("message"));
    }

    /**
     * 企业监测变更列表查询
     */
    @ApiOperation(value = "企业监测变更列表查询", notes = "企业监测变更列表查询")
    @GetMapping("/enterpriseMonitoringChangeList")
    public Result<?> enterpriseMonitoringChangeList(@RequestParam(name = "pageNo",defaultValue = "1") Integer pageNo,
                                              @RequestParam(name = "pageSize",defaultValue = "10") Integer pageSize,
                                              HttpServletRequest req) {
        JSONObject data = new JSONObject();
        data.put("pageNo",pageNo);
        data.put("pageSize",pageSize);
        // dimension and companyName are each optional and parsed alike: split on commas,
        // untrimmed, and left out of the payload when blank.
        String dimension = req.getParameter("dimension");
        if (StringUtils.isNotBlank(dimension)) {
            String[] dimensions = dimension.split(",");
            data.put("dimensions",Arrays.asList(dimensions));
        }
        String companyName = req.getParameter("companyName");
        if (StringUtils.isNotBlank(companyName)) {
            String[] companies = companyName.split(",");
            data.put("companies",Arrays.asList(companies));
        }
        // Both filters are sent together, so the iPaaS listing gets whatever mix of dimensions and
        // companies was given.
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "monitoringChangeList");
        return result.getBoolean("success") ? Result.ok(result.getJSONObject("data")) : Result.error(result.getString("message"));
    }

}
