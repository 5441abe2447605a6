/*
 * Creates, refreshes and deletes enterprise credit report rows for the current tenant, fetching
 * each report through an iPaaS call. saveEnterpriseCreditReport and updateEnterpriseCreditReport
 * both pass the record to handleEnterpriseCreditReport, which calls the basic or professional
 * interface and writes status, description, link, tenant and time back onto it; only then is the
 * row inserted or updated. saveCreditInChinaReport does the same against the CREDIT_IN_CHINA
 * interface, guarded by a Redis key per tenant and enterprise name so that a second request for
 * the same enterprise is refused while one is running. Both save paths copy supplierAccount from
 * the first supplier master row whose supplier_name matches the enterprise name. downloadFile is
 * not called by the other methods here.
 */
package com.selbelor.modules.supplier.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.EnterpriseCreditReport;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.CreditReportSourceEnum;
import com.selbelor.modules.supplier.mapper.EnterpriseCreditReportMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.EnterpriseCreditReportService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class EnterpriseCreditReportServiceImpl extends BaseServiceImpl<EnterpriseCreditReportMapper, EnterpriseCreditReport> implements EnterpriseCreditReportService {

    /**
     * "0" is compared both with reportType, where it selects the basic report, and with
     * reportStatus and the returned error_code, where it is the only value for which the report
     * link is stored.
     */
    private static final String ENTERPRISE_CREDIT_REPORT_BASE = "0";

    /**
     * Root directory under which downloadFile writes, resolved from the els.path.upload property.
     */
    @Value("${els.path.upload}")
    private String uploadpath;

    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Autowired
    private RedisUtil redisUtil;

    @Override
    public void saveEnterpriseCreditReport(EnterpriseCreditReport enterpriseCreditReport) {

        if (StringUtils.isBlank(enterpriseCreditReport.getEnterpriseName())) {
            throw new ELSBootException("企业名称不能为空！");
        }
        // A blank type becomes "0", so both the duplicate check below and the interface choice
        // treat it as the basic report.
        if (StringUtils.isBlank(enterpriseCreditReport.getReportType())) {
            enterpriseCreditReport.setReportType("0");
        }

        QueryWrapper<EnterpriseCreditReport> wrapper = new QueryWrapper<>();
        String elsAccount = TenantContext.getTenant();
        wrapper.eq("els_account", elsAccount);
        wrapper.eq("enterprise_name", enterpriseCreditReport.getEnterpriseName());
        // fbk2 holds the report source, so an existing CREDIT_IN_CHINA row for the same enterprise
        // does not count as a duplicate here.
        wrapper.eq("fbk2", CreditReportSourceEnum.TIANYANCHA.getValue());
        wrapper.eq("report_type", enterpriseCreditReport.getReportType());
        if (getOne(wrapper) != null) {
            // Any type other than "0" is labelled as the professional version in the message.
            String type = enterpriseCreditReport.getReportType().equals("0") ? "（基础版）" : "（专业版）";
            throw new ELSBootException("企业（" + enterpriseCreditReport.getEnterpriseName() + "）的" + type + "信用报告已存在，若需要刷新，可点击刷新按钮");
        }

        // The remote call happens before the insert, so a failed call throws and no row is
        // written.
        enterpriseCreditReport = handleEnterpriseCreditReport(enterpriseCreditReport,elsAccount);
        QueryWrapper<SupplierMasterData> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account",elsAccount);
        queryWrapper.eq("supplier_name",enterpriseCreditReport.getEnterpriseName());
        List<SupplierMasterData> list = supplierMasterDataMapper.selectList(queryWrapper);
        // If several master rows share the name, only the first returned is used; with none,
        // supplierAccount keeps whatever the caller sent.
        if (!list.isEmpty()) {
            enterpriseCreditReport.setSupplierAccount(list.get(0).getToElsAccount());
        }
        enterpriseCreditReport.setFbk2(CreditReportSourceEnum.TIANYANCHA.getValue());
        baseMapper.insert(enterpriseCreditReport);
    }

    /**
     * Picks the interface code from the report type ("0" gives enterprise_credit_report_base, any
     * other value including null gives enterprise_credit_report_major), sends {"base": {"name",
     * "uuid"}}, and copies the reply onto the same entity, which it also returns.
     */
    public EnterpriseCreditReport handleEnterpriseCreditReport(EnterpriseCreditReport enterpriseCreditReport,String elsAccount){
        String interfaceCode = ENTERPRISE_CREDIT_REPORT_BASE.equals(enterpriseCreditReport.getReportType()) ? invokeBaseRpcService.getIpaasInterfaceCode("enterprise_credit_report_base") : invokeBaseRpcService.getIpaasInterfaceCode("enterprise_credit_report_major");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name",enterpriseCreditReport.getEnterpriseName());
        String uuid = String.valueOf(UUID.randomUUID());
        // The stored fbk1 is sent again only when reportStatus is not "0" and fbk1 is non-blank;
        // for example a refresh of a row with status "0" gets a fresh UUID written to fbk1, while
        // a row with another status and fbk1 set reuses that value.
        if(!ENTERPRISE_CREDIT_REPORT_BASE.equals(enterpriseCreditReport.getReportStatus()) && StringUtils.isNotBlank(enterpriseCreditReport.getFbk1())){
            jsonObject.put("uuid",enterpriseCreditReport.getFbk1());
        }else{
            jsonObject.put("uuid",uuid);
            enterpriseCreditReport.setFbk1(uuid);
        }
        JSONObject requestObject = new JSONObject();
        requestObject.put("base",jsonObject);
        JSONObject result = supplierinvokeBaseRpcService.callIPaasInterface(requestObject, "valueAddedApplication",interfaceCode);
        // On success error_code and reason are always copied, even when they report a failure;
        // only when the call itself fails is the returned message thrown.
        if(result.getBoolean("success")){
            JSONObject object = result.getJSONObject("data");
            enterpriseCreditReport.setReportStatus(object.getString("error_code"));
            enterpriseCreditReport.setStatusDesc(object.getString("reason"));
            if(ENTERPRISE_CREDIT_REPORT_BASE.equals(object.getString("error_code"))){
                enterpriseCreditReport.setReportLink(object.getString("result"));
                // Every "https:" in the link is rewritten to "http:".
                enterpriseCreditReport.setReportLink(enterpriseCreditReport.getReportLink().replace("https:","http:"));
            }
            // Tenant and report time are set on every successful call, whatever error_code was
            // returned.
            enterpriseCreditReport.setElsAccount(elsAccount);
            enterpriseCreditReport.setReportTime(new Date());
            return enterpriseCreditReport;
        }else{
            throw new ELSBootException(result.getString("message"));
        }
    }

    //下载文件到上传目录
    public String downloadFile(String filePath,String fileName,String elsAccount){
        // Streams the resource at filePath into uploadpath/elsAccount/yyyyMMdd/ and returns the
        // path relative to uploadpath; for example fileName "a.pdf" for tenant T1 returns
        // "/T1/<day>/<millis>_a.pdf" with a "/" separator.
        InputStream inputStream =null;
        OutputStream os = null;
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMdd");
        String nowDay = dtf.format(time);
        try {
            URL url = new URL(filePath); // 统一资源
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            // Only a read timeout of 3000 ms is set; it bounds each read, not the whole download.
            connection.setReadTimeout(3000);// 设置超时的时间

            connection.setRequestProperty("User-Agent", "Mozilla/4.e ( compatible;MSIE 5.0; windows NT; DigExt)");

            inputStream = connection.getInputStream();

            // 指定文件保存的目录
            File file = new File(uploadpath + File.separator + File.separator + elsAccount+File.separator+nowDay+File.separator);
            // mkdirs creates the tenant and day directories together when either is missing.
            if (!file.exists()) {
                file.mkdirs();// 创建文件夹;
            }
            byte[] bs = new byte[1024];
            // 读取到的数据长度
            int len;
            // 输出的文件流
            fileName = File.separator+System.currentTimeMillis() +"_"+ fileName;
            // fileName now starts with a separator and a millisecond prefix, so two downloads of
            // the same name on the same day write separate files unless they land in the same
            // millisecond.
            os = new FileOutputStream(file.getPath() + fileName);
            // 开始读取
            while ((len = inputStream.read(bs)) != -1) {
                os.write(bs, 0, len);
            }

        } catch (IOException e) {
            // IOException from the connection, the read or the write is rethrown as
            // ELSBootException; the finally block still closes both streams.
            throw new ELSBootException("文件下载失败：" + e.getMessage());
        } finally {
            // Errors while closing are ignored so they do not replace the result or the exception
            // already being thrown.
            try {
                if (os != null) {
                    os.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
            }
        }

        return File.separator+elsAccount+File.separator+nowDay+fileName;
    }

    /**
     * No name or duplicate check here; the record is refetched through
     * handleEnterpriseCreditReport and updated by id, leaving fbk2 and supplierAccount as the
     * caller sent them.
     */
    @Override
    public void updateEnterpriseCreditReport(EnterpriseCreditReport enterpriseCreditReport) {
        String elsAccount = TenantContext.getTenant();
        enterpriseCreditReport = handleEnterpriseCreditReport(enterpriseCreditReport,elsAccount);
        baseMapper.updateById(enterpriseCreditReport);
    }

    @Override
    public void delEnterpriseCreditReport(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchEnterpriseCreditReport(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void saveCreditInChinaReport(EnterpriseCreditReport enterpriseCreditReport) {
        String elsAccount = TenantContext.getTenant();
        // A present key means a request for this tenant and enterprise name is still running; only
        // its presence is read, and the stored value is the credit code from fbk3.
        if (redisUtil.get(elsAccount + "_credit_in_china_" + enterpriseCreditReport.getEnterpriseName()) != null) {
            throw new ELSBootException(enterpriseCreditReport.getEnterpriseName() + " 企业信用报告获取操作正在执行，请勿重复操作");
        }

        if (StringUtils.isBlank(enterpriseCreditReport.getEnterpriseName())) {
            throw new ELSBootException("企业名称不能为空！");
        }
        // Every exit after this point must delete the key, or later requests for the same
        // enterprise stay blocked; an exception thrown below also deletes it.
        redisUtil.set(elsAccount + "_credit_in_china_" + enterpriseCreditReport.getEnterpriseName(), enterpriseCreditReport.getFbk3());
        try {
        QueryWrapper<EnterpriseCreditReport> wrapper = new QueryWrapper<>();
        wrapper.eq("els_account", elsAccount);
        wrapper.eq("enterprise_name", enterpriseCreditReport.getEnterpriseName());
        wrapper.eq("fbk2", CreditReportSourceEnum.CREDIT_IN_CHINA.getValue());
        // Unlike the other save path, this duplicate check ignores report_type, so one
        // CREDIT_IN_CHINA row per tenant and name is allowed.
        if (getOne(wrapper) != null) {
            redisUtil.del(elsAccount + "_credit_in_china_" + enterpriseCreditReport.getEnterpriseName());
            throw new ELSBootException("企业（" + enterpriseCreditReport.getEnterpriseName() + "）的信用报告已存在，若需要更新，可点击刷新按钮");
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("companyName", enterpriseCreditReport.getEnterpriseName());
        // fbk3 is sent as the credit code alongside the company name.
        jsonObject.put("creditCode", enterpriseCreditReport.getFbk3());
        JSONObject result = supplierinvokeBaseRpcService.callIPaasInterface(jsonObject, "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("credit_in_china_report"));
        if (result.getBoolean("success")) {
            JSONObject object = result.getJSONObject("data");
            // A blank url leaves any incoming reportLink in place and the row is still inserted.
            if (StringUtils.isNotBlank(object.getString("url"))) {
                enterpriseCreditReport.setReportLink(object.getString("url"));
            }
            redisUtil.del(elsAccount + "_credit_in_china_" + enterpriseCreditReport.getEnterpriseName());
            enterpriseCreditReport.setElsAccount(elsAccount);
            enterpriseCreditReport.setReportTime(new Date());
            QueryWrapper<SupplierMasterData> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("els_account", elsAccount);
            queryWrapper.eq("supplier_name", enterpriseCreditReport.getEnterpriseName());
            List<SupplierMasterData> list = supplierMasterDataMapper.selectList(queryWrapper);
            if (!list.isEmpty()) {
                enterpriseCreditReport.setSupplierAccount(list.get(0).getToElsAccount());
            }
            enterpriseCreditReport.setFbk2(CreditReportSourceEnum.CREDIT_IN_CHINA.getValue());
            baseMapper.insert(enterpriseCreditReport);
        } else {
            redisUtil.del(elsAccount + "_credit_in_china_" + enterpriseCreditReport.getEnterpriseName());
            throw new ELSBootException(result.getString("message"));
        }
        } catch (RuntimeException e) {
            redisUtil.del(elsAccount + "_credit_in_china_" + enterpriseCreditReport.getEnterpriseName());
            throw e;
        }
    }

    @Override
    public void creditInChinaUpdate(EnterpriseCreditReport enterpriseCreditReport) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("companyName", enterpriseCreditReport.getEnterpriseName());
        jsonObject.put("creditCode", enterpriseCreditReport.getFbk3());
        JSONObject result = supplierinvokeBaseRpcService.callIPaasInterface(jsonObject, "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("credit_in_china_report"));
        if (result.getBoolean("success")) {
            JSONObject object = result.getJSONObject("data");
            if (StringUtils.isNotBlank(object.getString("url"))) {
                enterpriseCreditReport.setReportLink(object.getString("url"));
            }
            enterpriseCreditReport.setReportTime(new Date());
            baseMapper.updateById(enterpriseCreditReport);
        } else {
            throw new ELSBootException(result.getString("message"));
        }
    }
}
