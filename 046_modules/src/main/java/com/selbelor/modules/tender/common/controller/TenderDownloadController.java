/*
 * Serves tender attachment downloads and previews. The two attachment endpoints first run
 * checkAttachmentOwn, which lets the caller through if the current tenant is a supplier of the
 * subpackage or the login user is one of its authorized members. They then look the id up among
 * purchase attachments and, failing that, sale attachments, and build a noToken download URL
 * carrying a fresh key. That key is also stored in Redis under a shared prefix. downloadPDF hands
 * the request and response straight to TenderDownloadService.
 */
package com.selbelor.modules.tender.common.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.tender.common.service.TenderDownloadService;
import com.selbelor.modules.tender.project.utils.TenderProjectMemberUtils;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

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
@Tag(name = "招标在线文档编辑下载")
public class TenderDownloadController {

    /**
     * Read once when the class initializes, through the static Spring context, so the context must
     * already be up then, and a later change to the property is not seen; getSignature prefixes it
     * to build an absolute URL.
     */
    private static final String SERVICE_ADDRESS = SpringContextUtils.getBean(Environment.class).getProperty("els.config.service.address");

    @Autowired
    private TenderDownloadService tenderDownloadService;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Injected as a lazy proxy, so the supplier service bean is resolved on first use rather than
     * at controller creation.
     */
    @Autowired
    @Lazy
    private TenderProjectSupplierService supplierService;

    @GetMapping("/downloadPDF")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> downloadPDF(@RequestParam(name = "id", required = true) String id,
                                 @RequestParam(name = "businessType", required = true) String businessType,
                                 HttpServletRequest request,
                                 HttpServletResponse response
    ) {
        // The service writes the PDF through the response; the Result returned afterwards carries
        // no data.
        tenderDownloadService.downloadPDF(id, businessType, request, response);
        return Result.ok();
    }

    /**
     * 获取文件的下载路径
     */
    @RequiresPermissions("attachment#purchaseAttachment:download")
    @Operation(summary = "获取文件的下载路径", description = "获取文件的下载路径")
    @GetMapping(value = "/getDownLoadUrl")
    @ResponseBody
    public Result<?> getDownLoadUrl(@RequestParam(name = "id") String id,
                                    @RequestParam(name = "subpackageId") String subpackageId
    ) {
        // The ownership check runs before any lookup, so a caller without rights fails even for an
        // id that does not exist.
        checkAttachmentOwn(subpackageId);
        String signature = null;
        // Purchase attachments are tried first; the sale lookup happens only when no purchase
        // attachment has this id, so the same id in both tables resolves to the purchase one.
        PurchaseAttachmentDTO dbPurchaseAttachment = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectById(id);
        // A new unique id per call, appended to the URL as key and stored in Redis, so each
        // returned link pairs with its own Redis entry.
        String key = IdWorker.getIdStr();
        if (dbPurchaseAttachment == null) {
            SaleAttachmentDTO dbSaleAttachment = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectById(id);
            if (dbSaleAttachment == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee", "文件不存在"));
            }
            // Relative path with no service address, unlike getSignature, so the caller resolves
            // it against its own base.
            signature = new StringBuilder()
                    .append("/attachment/saleAttachment/noToken/download?")
                    .append("id=").append(dbSaleAttachment.getId())
                    .append("&key=").append(key)
                    .toString();
        } else {
            signature = new StringBuilder()
                    .append("/attachment/purchaseAttachment/noToken/download?")
                    .append("id=").append(dbPurchaseAttachment.getId())
                    .append("&key=").append(key)
                    .toString();
        }
        // Key and value are both the generated id; 10 is the expiry argument passed to RedisUtil.
        redisUtil.set("sys:attachment:expire:" + key, key, 10L);
        // Backslashes become forward slashes, so an id or key holding one yields a usable URL
        // path.
        return Result.ok(signature.replace("\\", "/"));
    }

    /**
     * 获取文件的预览地址
     */
    @RequiresPermissions("attachment#purchaseAttachment:getSignature")
    @Operation(summary = "获取文件的预览链接", description = "获取文件的预览链接")
    @GetMapping(value = "/getSignature")
    @ResponseBody
    public Result<?> getSignature(@RequestParam(name = "id") String id, @RequestParam("subpackageId") String subpackageId, HttpServletRequest request) {
        // Same ownership check and purchase-then-sale lookup as getDownLoadUrl, but the URL is
        // absolute and includes the file name.
        checkAttachmentOwn(subpackageId);
        String signature = null;
        PurchaseAttachmentDTO dbPurchaseAttachment = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectById(id);
        String key = IdWorker.getIdStr();
        if (dbPurchaseAttachment == null) {
            SaleAttachmentDTO dbSaleAttachment = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectById(id);
            if (dbSaleAttachment == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_QIxMK_bbc974ee", "文件不存在"));
            }
            signature = new StringBuilder()
                    .append(SERVICE_ADDRESS)
                    .append("/els/attachment/saleAttachment/noToken/download?")
                    .append("id=").append(dbSaleAttachment.getId())
                    .append("&key=").append(key)
                    .append("&fullfilename=")
                    .append(dbSaleAttachment.getFileName().replace("&", "@"))
                    .toString();
        } else {
            signature = new StringBuilder()
                    .append(SERVICE_ADDRESS)
                    .append("/els/attachment/purchaseAttachment/noToken/download?")
                    .append("id=").append(dbPurchaseAttachment.getId())
                    .append("&key=").append(key)
                    .append("&fullfilename=")
                    .append(dbPurchaseAttachment.getFileName().replace("&", "@"))
                    .toString();
        }
        // Stored under the same prefix as in getDownLoadUrl, so keys from both endpoints share one
        // Redis namespace.
        redisUtil.set("sys:attachment:expire:" + key, key, 10L);
        return Result.ok(signature.replace("\\", "/"));
    }

    private void checkAttachmentOwn(String subpackageId) {
        // 是否当前账号是否为投标单位
        TenderProjectSupplier supplier = new TenderProjectSupplier();
        // Matches on subpackage plus the current tenant's account, so a supplier row for this
        // subpackage grants access to every sub-account of that tenant.
        supplier.setSubpackageId(subpackageId);
        supplier.setSupplierAccount(TenantContext.getTenant());
        List<TenderProjectSupplier> supplierList = supplierService.selectBySubpackageId(supplier);
        // Only when the tenant is not a supplier of this subpackage does the check fall back to
        // the member list.
        if (CollectionUtil.isEmpty(supplierList)) {
            // 不是投标单位查询是否为该标段邀请的人
            // 获取标段授权用户
            List<ElsSubAccountDTO> dtoList = TenderProjectMemberUtils.getTenderProjectMemberBySubpackageId(subpackageId);
            // Members are keyed as "elsAccount_subAccount"; e.g. account 100001 with sub-account
            // 1001 gives "100001_1001", and the login user is keyed the same way below.
            Set<String> accountSet = dtoList.parallelStream().map(account -> account.getElsAccount() + "_" + account.getSubAccount()).collect(Collectors.toSet());
            LoginUserDTO loginUser = SysUtil.getLoginUser();
            String loginUserAccount = loginUser.getElsAccount() + "_" + loginUser.getSubAccount();
            // Spring's Assert throws IllegalArgumentException with the translated message when the
            // user is not in the set; an empty member list always fails.
            Assert.isTrue(accountSet.contains(loginUserAccount), I18nUtil.translate("i18n_alert_APeySIKBIbW_d6375cbb", "当前账号无下载附件权限！"));
        }
    }
}
