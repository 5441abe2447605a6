/*
 * Exposes REST endpoints under /ipaas/srmToIPaas that relay SRM requests to an iPaaS platform.
 * Each handler builds a fresh JSONObject payload from its parameters and, for orders, from the
 * logged-in user. It sends the payload through SrmToIPaasService.callIPaasInterface, naming the
 * remote operation and sometimes a sub-type. It then turns the reply's "success" flag into
 * Result.ok or Result.error carrying the remote message. Order creation chains two calls:
 * createOrder first, then commonPayService, which builds the payment request with notify URLs
 * based on a StaticConfig address. File endpoints convert attachments to and from Base64, and the
 * monitoring endpoints add a two-level status check.
 */
package com.selbelor.modules.ipaas.controller;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HtmlUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.service.SrmToIPaasService;
import com.selbelor.modules.ipaas.entity.OrderEntity;
import com.selbelor.modules.system.service.ElsIpaasConfigService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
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

/**
 * Holds no mutable state beyond the injected services, so concurrent requests share nothing. Each
 * handler is gated by its own Shiro permission string, and every handler except downloadOrderFile
 * returns the project's Result wrapper.
 */
@Slf4j
@Tag(name="SRM调用iPaas平台")
@RestController
@RequestMapping("/ipaas/srmToIPaas")
public class SrmToIPaasController {

    /**
     * The only outbound channel used here. The second argument names the remote operation, and an
     * optional third narrows it, as in "createOrder" with "recharge" or "combo", or "attachment"
     * with "upload" or "download".
     */
    @Autowired
    private SrmToIPaasService srmToIPaasService;

    /**
     * Read only by commonPayService, for the "service.address" entry that prefixes both payment
     * notify URLs.
     */
    @Autowired
    private StaticConfig staticConfig;

    /**
     * Supplies the interface code passed as the third argument of the monitoring add and delete
     * calls.
     */
    @Autowired
    private ElsIpaasConfigService elsIpaasConfigService;

    /**
     * 服务包查询
     * @param pageNo
     * @param pageSize
     * @param serviceType 套餐类型
     * @return
     */
    @Operation(summary="服务包查询", description="服务包查询")
    @GetMapping(value = "/servicePackList")
    @RequiresPermissions("ipaas#srmToIPaas:servicePackList")
    public Result<?> servicePackList(@RequestParam(name = "pageNo", required = false) Integer pageNo,
                                     @RequestParam(name = "pageSize", required = false) Integer pageSize,
                                     @RequestParam(name = "serviceType", required = false) String serviceType) {
        JSONObject data = new JSONObject();
        // source is always "0" for this listing. pageNo, pageSize and serviceType are all
        // optional, so any of them may be put as null.
        data.put("source", "0");
        data.put("pageNo", pageNo);
        data.put("pageSize", pageSize);
        data.put("serviceType", serviceType);
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "servicePack");
        // On success the whole reply object is wrapped, not just its data part. On failure the
        // remote "message" becomes the error text. The listing endpoints below follow the same
        // pattern.
        return result.getBoolean("success") ? Result.ok(result) : Result.error(result.getString("message"));
    }

    /**
     * 服务套餐查询
     * @param servicePackId
     * @return
     */
    @Operation(summary="服务套餐查询", description="服务套餐查询")
    @GetMapping(value = "/selectServiceCombo")
    @RequiresPermissions("ipaas#srmToIPaas:selectServiceCombo")
    public Result<?> selectServiceCombo(@RequestParam("servicePackId") String servicePackId, @RequestParam("priceType") String priceType) {
        JSONObject data = new JSONObject();
        data.put("servicePackId", servicePackId);
        data.put("priceType", priceType);
        // Both parameters are required, so Spring rejects the request before this point if either
        // is absent.
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "serviceCombo");
        return result.getBoolean("success") ? Result.ok(result) : Result.error(result.getString("message"));
    }

    /**
     * 充值记录
     * @param pageNo
     * @param pageSize
     * @return
     */
    @Operation(summary="充值记录", description="充值记录")
    @GetMapping(value = "/rechargeRecordList")
    @RequiresPermissions("ipaas#srmToIPaas:rechargeRecordList")
    public Result<?> rechargeRecordList(@RequestParam(name="pageNo") Integer pageNo,
                                        @RequestParam(name="pageSize") Integer pageSize) {
        JSONObject data = new JSONObject();
        data.put("pageNo", pageNo);
        data.put("pageSize", pageSize);
        // Recharge records are served by the remote "orderList" operation.
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "orderList");
        return result.getBoolean("success") ? Result.ok(result) : Result.error(result.getString("message"));
    }

    /**
     * 开通记录
     * @param pageNo
     * @param pageSize
     * @return
     */
    @Operation(summary="开通记录", description="开通记录")
    @GetMapping(value = "/activationRecordList")
    @RequiresPermissions("ipaas#srmToIPaas:activationRecordList")
    public Result<?> activationRecordList(@RequestParam(name="pageNo") Integer pageNo,
                                          @RequestParam(name="pageSize") Integer pageSize) {
        JSONObject data = new JSONObject();
        data.put("pageNo", pageNo);
        data.put("pageSize", pageSize);
        // Activation records are served by the remote "qualificationList" operation.
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "qualificationList");
        return result.getBoolean("success") ? Result.ok(result) : Result.error(result.getString("message"));
    }

    /**
     * 消费记录
     * @param pageNo
     * @param pageSize
     * @return
     */
    @Operation(summary="消费记录", description="消费记录")
    @GetMapping(value = "/expensesRecordList")
    @RequiresPermissions("ipaas#srmToIPaas:expensesRecordList")
    public Result<?> expensesRecordList(@RequestParam(name="pageNo") Integer pageNo,
                                        @RequestParam(name="pageSize") Integer pageSize) {
        JSONObject data = new JSONObject();
        data.put("pageNo", pageNo);
        data.put("pageSize", pageSize);
        // Consumption records are served by the remote "expensesList" operation.
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "expensesList");
        return result.getBoolean("success") ? Result.ok(result) : Result.error(result.getString("message"));
    }

    /**
     * 充值创建订单
     * @param rechargeType 充值/购买类型
     * @param orderType  订单类型
     * @param rechargeAmount 充值金额
     * @return
     */
    @Operation(summary="充值创建订单", description="充值创建订单")
    @GetMapping(value = "/rechargeCreateOrder")
    @RequiresPermissions("ipaas#srmToIPaas:rechargeCreateOrder")
    public Result<?> rechargeCreateOrder(@RequestParam("rechargeType") String rechargeType,
                                         @RequestParam("orderType") String orderType,
                                         @RequestParam("rechargeAmount") BigDecimal rechargeAmount) {
        JSONObject data = new JSONObject();
        // Account, company name and mail come from the session user rather than from request
        // parameters. Only the order type and amount are taken from the caller.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        data.put("customerAccount", loginUser.getElsAccount());
        data.put("customerName", loginUser.getCompanyName());
        data.put("orderType", orderType);
        data.put("rechargeAmount", rechargeAmount);
        data.put("mail", loginUser.getEmail());
        // First of two calls. The order must exist remotely before payment, because the payment
        // request needs the orderId returned in the reply's data object.
        JSONObject createResult = srmToIPaasService.callIPaasInterface(data, "createOrder", "recharge");
        if (createResult.getBoolean("success")) {
            String orderId = createResult.getJSONObject("data").getString("orderId");
            // Second call, using the same amount, the fixed recharge goods name and the current
            // date. If it fails, the remote order still exists. The error text says so, and
            // orderPayment can later pay that order.
            JSONObject toPayResult = commonPayService(rechargeType, orderId, rechargeAmount, "充值", new Date());
            // The payment reply nests the payable HTML in data.data. It is HTML-unescaped and
            // returned as the result body, with the new orderId passed as the second argument of
            // Result.ok.
            return toPayResult.getBoolean("success") ? Result.ok(HtmlUtil.unescape(toPayResult.getJSONObject("data").getString("data")), orderId) : Result.error("订单创建成功，支付接口调用失败：" + toPayResult.getString("message"));
        } else {
            // The translated prefix is joined directly to the remote message, so the prefix
            // carries its own trailing colon.
            return Result.error(I18nUtil.translate("i18n_alert_cIVRItKm_a162ce5d", "创建充值订单失败：") + createResult.getString("message"));
        }
    }

    /**
     * 服务套餐创建订单
     * @param rechargeType 充值/购买类型
     * @param serviceComboId  服务套餐Id
     * @param orderType 订单类型
     * @param orderPrice 订单金额
     * @param comboQualification 服务资格
     * @return
     */
    @Operation(summary="服务套餐创建订单", description="服务套餐创建订单")
    @GetMapping(value = "/comboCreateOrder")
    @RequiresPermissions("ipaas#srmToIPaas:comboCreateOrder")
    public Result<?> comboCreateOrder(@RequestParam("rechargeType") String rechargeType,
                                      @RequestParam("serviceComboId") String serviceComboId,
                                      @RequestParam("orderType") String orderType,
                                      @RequestParam("orderPrice") BigDecimal orderPrice,
                                      @RequestParam("comboQualification") Integer comboQualification,
                                      @RequestParam("serviceComboName") String serviceComboName) {
        JSONObject data = new JSONObject();
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        data.put("serviceComboId", serviceComboId);
        data.put("customerAccount", loginUser.getElsAccount());
        data.put("customerName", loginUser.getCompanyName());
        data.put("orderType", orderType);
        data.put("orderPrice", orderPrice);
        data.put("comboQualification", comboQualification);
        // fbk1 and fbk2 carry the session user's sub-account and phone.
        data.put("fbk1", loginUser.getSubAccount());
        data.put("fbk2", loginUser.getPhone());
        // fbk3 is "admin" only when AdminFlagUtil reports "1"; in every other case, null included,
        // it is an empty string.
        data.put("fbk3", "1".equals(AdminFlagUtil.getAdminFlag()) ? "admin" : "");
        // Uses the "combo" sub-type, and the payload carries orderPrice where the recharge flow
        // carries rechargeAmount.
        JSONObject createResult = srmToIPaasService.callIPaasInterface(data, "createOrder", "combo");
        if (createResult.getBoolean("success")) {
            String orderId = createResult.getJSONObject("data").getString("orderId");
            // The caller-supplied combo name becomes the goods name, and the combo price is the
            // amount to pay.
            JSONObject toPayResult = commonPayService(rechargeType, orderId, orderPrice, serviceComboName, new Date());
            return toPayResult.getBoolean("success") ? Result.ok(HtmlUtil.unescape(toPayResult.getJSONObject("data").getString("data")), orderId) : Result.error("订单创建成功，支付接口调用失败：" + toPayResult.getString("message"));
        } else {
            return Result.error(I18nUtil.translate("i18n_alert_cIVRItKm_a162ce5d", "创建充值订单失败：") + createResult.getString("message"));
        }
    }

    /**
     * 订单支付
     * @param order
     * @return
     */
    @Operation(summary="订单支付", description="订单支付")
    @PostMapping(value = "/orderPayment")
    @RequiresPermissions("ipaas#srmToIPaas:orderPayment")
    public Result<?> orderPayment(@RequestBody OrderEntity order) {
        //支付接口调用
        final String goodsName = StrUtil.isBlank(order.getServiceComboName()) ? "充值" : order.getServiceComboName();
        // Pays an already created order from the fields in the request body, so the payment
        // carries the order's own date rather than today. A blank combo name falls back to the
        // recharge goods name.
        JSONObject toPayResult = commonPayService(order.getRechargeType(), order.getId(), order.getOrderPrice(), goodsName, order.getOrderDate());
        // Only the error prefix differs from the creation flows. On success the caller gets the
        // same unescaped HTML and the order id.
        return toPayResult.getBoolean("success") ? Result.ok(HtmlUtil.unescape(toPayResult.getJSONObject("data").getString("data")), order.getId()) : Result.error("支付失败：" + toPayResult.getString("message"));
    }

    /**
     * Builds the payment request shared by all three paying endpoints and returns the raw iPaaS
     * reply, leaving interpretation to the caller. Fields that do not vary per order are fixed
     * here: business tag SRM, pay type B2C and an HTML response.
     */
    private JSONObject commonPayService(final String rechargeType, final String orderId, final BigDecimal orderAmount, final String goodsName, final Date orderDate) {
        // The cast assumes the configured value is a String. Both notify URLs are this base with a
        // fixed path appended.
        final String serviceAddress = (String)this.staticConfig.getConfig().get("service.address");
        JSONObject data = new JSONObject();
        data.put("rechargeType", rechargeType);
        data.put("businessTag", "SRM");
        data.put("orderId", orderId);
        data.put("orderAmt", orderAmount);
        // Sent as eight digits with no separators: four-digit year, then two-digit month and day.
        data.put("orderDate", DateUtil.format(orderDate, "yyyyMMdd"));
        data.put("goodsName", goodsName);
        data.put("payType", "B2C");
        // Requesting HTML is why every caller reads data.data and unescapes it before returning it
        // to the client.
        data.put("responseType", "HTML");
        // The two notify URLs share the same base address and differ only in path.
        data.put("pageNotifyUrl", serviceAddress + "/srm/supplier/supplierValue");
        data.put("backNotifyUrl", serviceAddress + "/els/openApi/iPaaSInvoke");
        return srmToIPaasService.callIPaasInterface(data, "commonPayService");
    }

    /**
     * 订单详情
     * @param id
     * @return
     */
    @Operation(summary="订单详情", description="订单详情")
    @GetMapping(value = "/orderDetail")
    @RequiresPermissions("ipaas#srmToIPaas:orderDetail")
    public Result<?> orderDetail(@RequestParam("id") String id) {
        JSONObject data = new JSONObject();
        data.put("orderId", id);
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "orderDetail");
        // Unlike the list endpoints, only the reply's data object is returned on success.
        return result.getBoolean("success") ? Result.ok(result.getJSONObject("data")) : Result.error(result.getString("message"));
    }

    /**
     * 确认订单
     * @param orderId
     * @return
     */
    @Operation(summary="确认订单", description="确认订单")
    @GetMapping(value = "/confirmOrder")
    @RequiresPermissions("ipaas#srmToIPaas:confirmOrder")
    public Result<?> confirmOrder(@RequestParam("orderId") String orderId) {
        JSONObject data = new JSONObject();
        data.put("orderId", orderId);
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "confirmOrder");
        // Only the order id is sent; the reply is passed back whole on success.
        return result.getBoolean("success") ? Result.ok(result) : Result.error(result.getString("message"));
    }

    /**
     * 作废订单
     * @param orderId
     * @return
     */
    @Operation(summary="作废订单", description="作废订单")
    @GetMapping(value = "/cancelOrder")
    @RequiresPermissions("ipaas#srmToIPaas:cancelOrder")
    public Result<?> cancelOrder(@RequestParam("orderId") String orderId) {
        JSONObject data = new JSONObject();
        data.put("orderId", orderId);
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "cancelOrder");
        return result.getBoolean("success") ? Result.ok(result) : Result.error(result.getString("message"));
    }

    /**
     * 订单上传文件
     * @param request
     * @return
     */
    @Operation(summary="订单上传文件", description="订单上传文件")
    @PostMapping(value = "/uploadOrderFile")
    @RequiresPermissions("ipaas#srmToIPaas:uploadOrderFile")
    public Result<?> uploadOrderFile(HttpServletRequest request) {
        String headId = request.getParameter("headId");
        // A missing, empty or whitespace-only headId throws IllegalArgumentException with the
        // translated message instead of returning Result.error.
        Assert.hasText(headId, I18nUtil.translate("i18n_alert_ESWWxOLV_a67a232", "业务id不能为空"));
        // Requires a multipart request; any other request type fails on this cast.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        try {
            // The loop body returns on its first entry, so each request sends at most one file,
            // whichever the map yields first. The form field name is not used.
            for (Iterator<Map.Entry<String, MultipartFile>> iterator = fileMap.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, MultipartFile> entity = iterator.next();
                JSONObject data = new JSONObject();
                data.put("orderId", headId);
                // The whole file is read into memory and Base64-encoded into the payload, next to
                // its original filename.
                data.put("fileString", Base64.encode(entity.getValue().getBytes()));
                data.put("fileName", entity.getValue().getOriginalFilename());
                // headId is sent as the orderId the attachment belongs to.
                JSONObject result = srmToIPaasService.callIPaasInterface(data, "attachment", "upload");
                return result.getBoolean("success") ? Result.ok(result) : Result.error(result.getString("message"));
            }
        } catch (IOException e) {
            // Only reading the uploaded bytes throws IOException here; the failure is logged and
            // reported with the generic translated message.
            log.error("上传失败:", e);
            return Result.error(I18nUtil.translate("i18n_field_XVKm_24addeea", "上传失败"));
        }
        // Reached only when the request carries no file parts at all.
        return Result.error(I18nUtil.translate("i18n_field_XVKm_24addeea", "上传失败"));
    }

    /**
     * 下载文件
     * @param fileId
     */
    @Operation(summary="订单下载文件", description="订单下载文件")
    @GetMapping(value = "/downloadOrderFile")
    @RequiresPermissions("ipaas#srmToIPaas:downloadOrderFile")
    public void downloadOrderFile(@RequestParam(name = "fileId") String fileId, HttpServletResponse response) {
        JSONObject data = new JSONObject();
        data.put("fileId", fileId);
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "attachment", "download");
        // When success is false nothing is written and no error body is produced, because the
        // method returns void.
        if (result.getBoolean("success")) {
            // The reply's data.data holds the file content as a Base64 string.
            String fileString = result.getJSONObject("data").getString("data");
            try (OutputStream outputStream = response.getOutputStream()) {
                // The header is added before any bytes are written, so the response is not yet
                // committed and the header still takes effect.
                response.addHeader("Content-Disposition", "attachment;fileName=" + new String("response".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
                // The false flag leaves the stream open; the try-with-resources block closes it
                // after the flush.
                Base64.decodeToStream(fileString, outputStream, false);
                outputStream.flush();
            }catch (Exception e){
                // Failures are only logged. Bytes already written stay in the response, and the
                // caller receives no error body.
                log.error("文件下载失败:", e);
            }
        }
    }

    /**
     * 获取充值/消费/剩余金额
     *
     * @return
     */
    @Operation(summary="获取充值/消费/剩余金额", description="获取充值/消费/剩余金额")
    @GetMapping(value = "/getAmount")
    @RequiresPermissions("ipaas#srmToIPaas:getAmount")
    public Result<?> getAmount() {
        // Sends an empty payload, and only the reply's data object is returned on success.
        JSONObject result = srmToIPaasService.callIPaasInterface(new JSONObject(), "getAmount");
        return result.getBoolean("success") ? Result.ok(result.getJSONObject("data")) : Result.error(result.getString("message"));
    }

    /**
     * 新增企业监测
     *
     * @param companyName 企业名称
     * @return 应用结果
     */
    @Operation(summary = "新增企业监测", description = "新增企业监测")
    @GetMapping(value = "/addEnterpriseMonitoring")
    @RequiresPermissions("ipaas#srmToIPaas:addEnterpriseMonitoring")
    public Result<?> addEnterpriseMonitoring(@RequestParam("companyName") String companyName) {
        JSONObject data = new JSONObject();
        // opt_type "1" here and "0" in deleteEnterpriseMonitoring are the only difference between
        // the add and delete payloads.
        data.put("opt_type", "1");
        // The remote operation takes a list of companies; this endpoint always sends a one-element
        // list.
        data.put("companies", Collections.singletonList(companyName));
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "valueAddedApplication",
                elsIpaasConfigService.getIpaasInterfaceCode("add-monitoring"));
        // The check has two levels. The transport flag must be true and data.status must equal the
        // string "200". For example, success true with data {status "500", message "x"} yields the
        // error "x".
        if (result.getBoolean("success")) {
            JSONObject object = result.getJSONObject("data");
            // If the reply has no data object, the top-level message is used instead.
            if (object != null) {
                final String status = object.getString("status");
                if ("200".equals(status)) {
                    return Result.ok();
                }
                return Result.error(object.getString("message"));
            }
            return Result.error(result.getString("message"));
        }
        return Result.error(result.getString("message"));
    }

    /**
     * 删除企业监测
     *
     * @param companyName 企业名称
     * @return 应用结果
     */
    @Operation(summary = "删除企业监测", description = "删除企业监测")
    @GetMapping(value = "/deleteEnterpriseMonitoring")
    @RequiresPermissions("ipaas#srmToIPaas:deleteEnterpriseMonitoring")
    public Result<?> deleteEnterpriseMonitoring(@RequestParam("companyName") String companyName) {
        JSONObject data = new JSONObject();
        data.put("opt_type", "0");
        data.put("companies", Collections.singletonList(companyName));
        // The same operation name and interface code as the add call; opt_type alone selects
        // deletion.
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "valueAddedApplication",
                elsIpaasConfigService.getIpaasInterfaceCode("add-monitoring"));
        // Same two-level check as the add endpoint: success flag first, then data.status "200".
        if (result.getBoolean("success")) {
            JSONObject object = result.getJSONObject("data");
            if (object != null) {
                final String status = object.getString("status");
                if ("200".equals(status)) {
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
     *
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "企业监测列表查询", description = "企业监测列表查询")
    @GetMapping(value = "/enterpriseMonitoringList")
    @RequiresPermissions("ipaas#srmToIPaas:enterpriseMonitoringList")
    public Result<?> enterpriseMonitoringList(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                              @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                              HttpServletRequest req) {
        JSONObject data = new JSONObject();
        // pageNo and pageSize default to 1 and 10 when absent, so these values are never null
        // here.
        data.put("pageNo", pageNo);
        data.put("pageSize", pageSize);
        String companyName = req.getParameter("companyName");
        String order = req.getParameter("order");
        String column = req.getParameter("column");
        if(StrUtil.isNotBlank(companyName)){
            // A comma-separated filter becomes a list without trimming, so "A, B" yields "A" and "
            // B", with the space kept.
            String[] companies = companyName.split(",");
            data.put("companies", Arrays.asList(companies));
        }
        if (StrUtil.isNotBlank(column) && column.contains("_")) {
            // Keeps only the text before the first underscore, so "company_name" becomes
            // "company"; a column without an underscore passes unchanged.
            column = column.split("_")[0];
        }
        // Order and column are sent only as a pair. If either is blank, no sort is requested, even
        // when the other was given.
        if(StrUtil.isNotBlank(order) && StrUtil.isNotBlank(column)){
            data.put("order", order);
            data.put("column", column);
        }
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "monitoringList");
        return result.getBoolean("success") ? Result.ok(result.getJSONObject("data")) : Result.error(result.getString("message"));
    }

    /**
     * 企业监测变更列表查询
     *
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "企业监测变更列表查询", description = "企业监测变更列表查询")
    @GetMapping(value = "/enterpriseMonitoringChangeList")
    @RequiresPermissions("ipaas#srmToIPaas:enterpriseMonitoringChangeList")
    public Result<?> enterpriseMonitoringChangeList(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                                    @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                                    HttpServletRequest req) {
        JSONObject data = new JSONObject();
        data.put("pageNo", pageNo);
        data.put("pageSize", pageSize);
        String dimension = req.getParameter("dimension");
        if (StrUtil.isNotBlank(dimension)){
            // Dimensions are split on commas the same way as companies, untrimmed, and sent as a
            // list.
            String[] dimensions = dimension.split(",");
            data.put("dimensions", Arrays.asList(dimensions));
        }
        String companyName = req.getParameter("companyName");
        if(StrUtil.isNotBlank(companyName)){
            String[] companies = companyName.split(",");
            data.put("companies", Arrays.asList(companies));
        }

        // Unlike enterpriseMonitoringList, this endpoint reads no sort parameters, so results come
        // in the remote default order.
        JSONObject result = srmToIPaasService.callIPaasInterface(data, "monitoringChangeList");
        return result.getBoolean("success") ? Result.ok(result.getJSONObject("data")) : Result.error(result.getString("message"));
    }

}
