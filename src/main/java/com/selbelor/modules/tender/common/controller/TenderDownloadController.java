/*
 * Serves tender downloads: a PDF export handed to the download service, and short-lived links to a
 * subpackage's attachments. Both link endpoints first check that the caller is a supplier on the
 * subpackage or one of its project members. They then look the id up as a purchase attachment and
 * fall back to a sale attachment. Each link carries a fresh key that is also written to Redis
 * under sys:attachment:expire:, so the no-token download endpoint can match it. getDownLoadUrl
 * returns a relative path, while getSignature prefixes the configured service address and appends
 * the file name.
 */
package com.selbelor.modules.tender.common.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.tender.common.service.TenderDownloadService;
import com.selbelor.modules.tender.project.utils.TenderProjectMemberUtils;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tender/common/download")
@Api(tags = "招标在线文档编辑下载")
public class TenderDownloadController {

    /**
     * Read once, when the class is initialised, from the Spring Environment through
     * SpringContextUtils, so the application context must already be available then. It is null if
     * els.config.service.address is not configured.
     */
    private static final String SERVICE_ADDRESS = SpringContextUtils.getBean(Environment.class).getProperty("els.config.service.address");

    @Autowired
    private TenderDownloadService tenderDownloadService;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    @Lazy
    private PurchaseAttachmentRpcService purchaseAttachmentRpcService;

    @Autowired
    @Lazy
    private SaleAttachmentRpcService saleAttachmentRpcService;

    @Autowired
    @Lazy
    private TenderProjectSupplierService supplierService;

    @GetMapping("/downloadPDF")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> downloadPDF(@RequestParam(name = "id", required = true) String businessId,
                                 @RequestParam(name = "businessType", required = true) String businessType,
                                 HttpServletRequest request, HttpServletResponse response) {
        // The service is given the raw request and response to do the work, and the Result
        // returned afterwards carries no data.
        tenderDownloadService.downloadPDF(businessId, businessType, request, response);
        return Result.ok();
    }

    @RequiresPermissions("attachment#purchaseAttachment:download")
    @ApiOperation(value = "获取文件的下载路径", notes = "获取文件的下载路径")
    @GetMapping(value = "/getDownLoadUrl")
    @ResponseBody
    public Result<?> getDownLoadUrl(@RequestParam("id") String id,
                                @RequestParam("subpackageId") String subpackageId) {
        // 附件权限校验
        checkAttachmentOwn(subpackageId);
        String signature = null;
        // The purchase table is tried first and the sale table only when this returns null, so an
        // id present in both always resolves to the purchase attachment.
        PurchaseAttachmentDTO dbPurchaseAttachment = purchaseAttachmentRpcService.selectById(id);
        // IdWorker yields a new unique id string on every call, so each issued link has its own
        // key.
        String key = IdWorker.getIdStr();
        if (dbPurchaseAttachment == null) {
            SaleAttachmentDTO dbSaleAttachment = saleAttachmentRpcService.selectById(id);
            if (dbSaleAttachment == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee", "文件不存在"));
            }
            signature = new StringBuilder("/attachment/saleAttachment/noToken/download?id=").append(dbSaleAttachment.getId()).append("&key=").append(key).toString();;
        } else {
            signature = new StringBuilder("/attachment/purchaseAttachment/noToken/download?id=").append(dbPurchaseAttachment.getId()).append("&key=").append(key).toString();;
        }
        // Stores the key under its own value with a time argument of 10, tying this link to a
        // Redis entry the no-token download can look for.
        redisUtil.set("sys:attachment:expire:" + key, key, 10L);
        // Backslashes become forward slashes, e.g. a\b turns into a/b, so the path is URL-shaped.
        return Result.ok(signature.replace("\\", "/"));
    }

    @RequiresPermissions("attachment#purchaseAttachment:getSignature")
    @ApiOperation(value = "获取文件的预览链接", notes = "获取文件的预览链接")
    @GetMapping("/getSignature")
    @ResponseBody
    public Result<?> getSignature(@RequestParam("id") String id,
                              @RequestParam("subpackageId") String subpackageId,
                              HttpServletRequest request) {
        // 附件权限校验
        checkAttachmentOwn(subpackageId);
        String signature = null;
        PurchaseAttachmentDTO dbPurchaseAttachment = purchaseAttachmentRpcService.selectById(id);
        // 为了能够使下载路径的随机数不一样，采用ID作为生成条件
        String key = IdWorker.getIdStr();
        if (dbPurchaseAttachment == null) {
            SaleAttachmentDTO dbSaleAttachment = saleAttachmentRpcService.selectById(id);
            if (dbSaleAttachment == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee", "文件不存在"));
            }
            signature = new StringBuilder(SERVICE_ADDRESS).append("/els/attachment/saleAttachment/noToken/download?id=").append(dbSaleAttachment.getId()).append("&key=").append(key).append("&fullfilename=").append(dbSaleAttachment.getFileName().replace("&", "@")).toString();
        } else {
            signature = new StringBuilder(SERVICE_ADDRESS).append("/els/attachment/purchaseAttachment/noToken/download?id=").append(dbPurchaseAttachment.getId()).append("&key=").append(key).append("&fullfilename=").append(dbPurchaseAttachment.getFileName().replace("&", "@")).toString();
        }
        // Same expiring Redis entry as in getDownLoadUrl, keyed by this link's fresh key.
        redisUtil.set("sys:attachment:expire:" + key, key, 10L);
        return Result.ok(signature.replace("\\", "/"));
    }

    /**
     * 校验当前账号是否有权下载该分包的附件（供应商或项目成员）
     *
     * @param subpackageId 分包ID
     */
    private void checkAttachmentOwn(String subpackageId) {
        // 供应商
        TenderProjectSupplier supplier = new TenderProjectSupplier();
        // Suppliers are matched by subpackage and by the current tenant as the supplier account.
        supplier.setSubpackageId(subpackageId);
        supplier.setSupplierAccount(TenantContext.getTenant());
        List<TenderProjectSupplier> supplierList = supplierService.selectBySubpackageId(supplier);
        // The member check runs only when the tenant is not a supplier on this subpackage; any
        // supplier match grants access without it.
        if (CollectionUtil.isEmpty(supplierList)) {
            // 采购商、采购代理商
            List<ElsSubAccountDTO> dtoList = TenderProjectMemberUtils.getTenderProjectMemberBySubpackageId(subpackageId);
            // Members are compared as elsAccount_subAccount strings, e.g. account 100 with
            // sub-account 2 gives 100_2, and the login user is built the same way below.
            Set<String> accountSet = dtoList.parallelStream().map(account -> account.getElsAccount() + "_" + account.getSubAccount()).collect(Collectors.toSet());
            LoginUser loginUser = SysUtil.getLoginUser();
            String loginUserAccount = loginUser.getElsAccount() + "_" + loginUser.getSubAccount();
            // Assert.isTrue throws IllegalArgumentException with the translated message when the
            // user is not a member, so an empty member list always denies access.
            Assert.isTrue(accountSet.contains(loginUserAccount), I18nUtil.translate("", "当前账号无下载附件权限！"));
        }
    }
}
