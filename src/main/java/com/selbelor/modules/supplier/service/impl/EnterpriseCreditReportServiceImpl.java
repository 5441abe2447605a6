/*
 * Creates, refreshes and deletes enterprise credit report records for the current tenant, fetching
 * each report through an iPaaS gateway call. TIANYANCHA-source reports pass through
 * handleEnterpriseCreditReport, which picks a base or major interface code by report type, sends
 * the enterprise name with a request uuid, and copies status, reason and link back onto the entity
 * before it is inserted or updated by id. CREDIT_IN_CHINA reports send the name plus a credit code
 * and guard creation with a Redis key per tenant and name. Both sources record themselves in fbk2,
 * so each duplicate check only sees its own source. downloadFile separately streams a URL into a
 * per-tenant, per-day folder under the upload path.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.supplier.entity.EnterpriseCreditReport;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.CreditReportSourceEnum;
import com.selbelor.modules.supplier.mapper.EnterpriseCreditReportMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.EnterpriseCreditReportService;

import javax.annotation.Resource;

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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class EnterpriseCreditReportServiceImpl extends BaseServiceImpl<EnterpriseCreditReportMapper, EnterpriseCreditReport> implements EnterpriseCreditReportService {
    //基础版
    private static final String ENTERPRISE_CREDIT_REPORT_BASE = "0";

    /**
     * Root directory that downloadFile writes into, read from the els.path.upload property.
     */
    @Value("${els.path.upload}")
    private String uploadpath;

    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;

    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Validates and de-duplicates a TIANYANCHA report, fetches it remotely, links it to a matching
     * supplier and inserts it. A blank report type becomes "0" before the duplicate check, so the
     * check and the interface choice both treat it as base.
     */
    @Override
    public void saveEnterpriseCreditReport(EnterpriseCreditReport enterpriseCreditReport) {
        if(StrUtil.isBlank(enterpriseCreditReport.getEnterpriseName())){
            throw new ELSBootException("企业名称不能为空！");
        }
        if(StrUtil.isBlank(enterpriseCreditReport.getReportType())){
            enterpriseCreditReport.setReportType(ENTERPRISE_CREDIT_REPORT_BASE);
        }
        QueryWrapper<EnterpriseCreditReport> wrapper = new QueryWrapper<>();
        // The tenant is used both to filter the checks and as the elsAccount stored on the new
        // row.
        String elsAccount = TenantContext.getTenant();
        wrapper.eq("els_account",elsAccount);
        wrapper.eq("enterprise_name",enterpriseCreditReport.getEnterpriseName());
        wrapper.eq("fbk2",CreditReportSourceEnum.TIANYANCHA.getValue());
        wrapper.eq("report_type",enterpriseCreditReport.getReportType());
        // Duplicates are matched on tenant, name, source and type, so a base and a major report
        // for the same enterprise can both exist.
        EnterpriseCreditReport report = this.getOne(wrapper);
        if(report!= null){
            String type = enterpriseCreditReport.getReportType().equals(ENTERPRISE_CREDIT_REPORT_BASE) ? "（基础版）" : "（专业版）";
            throw new ELSBootException("企业（" + enterpriseCreditReport.getEnterpriseName() + "）的"+ type + "信用报告已存在，若需要刷新，可点击刷新按钮");
        }
        // The remote call runs before the insert: if it reports failure an exception is thrown and
        // nothing is saved. The returned entity is the same object with status, link, tenant and
        // time filled in.
        enterpriseCreditReport = handleEnterpriseCreditReport(enterpriseCreditReport, elsAccount);
        QueryWrapper<SupplierMasterData> queryWrapper = new QueryWrapper();
        queryWrapper.eq("els_account", elsAccount);
        queryWrapper.eq("supplier_name",enterpriseCreditReport.getEnterpriseName());
        List<SupplierMasterData> list = supplierMasterDataMapper.selectList(queryWrapper);
        // With several suppliers of that name, the first row returned sets the supplier account;
        // with none, the field keeps what the caller sent.
        if(!list.isEmpty()){
            enterpriseCreditReport.setSupplierAccount(list.get(0).getToElsAccount());
        }
        // Set on the row being saved so that a later create for this enterprise and type finds it
        // as a duplicate.
        enterpriseCreditReport.setFbk2(CreditReportSourceEnum.TIANYANCHA.getValue());
        this.save(enterpriseCreditReport);
    }

    /**
     * Shared by create and refresh. It mutates and returns the given entity, and throws
     * ELSBootException carrying the gateway's message when success is false.
     */
    public EnterpriseCreditReport handleEnterpriseCreditReport(EnterpriseCreditReport enterpriseCreditReport, String elsAccount){
        String interfaceCode = "";
        if (ENTERPRISE_CREDIT_REPORT_BASE.equals(enterpriseCreditReport.getReportType())) {
            //基础版
            interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("enterprise_credit_report_base");
        }else {
            interfaceCode = SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("enterprise_credit_report_major");
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name",enterpriseCreditReport.getEnterpriseName());
        String uuid= String.valueOf(UUID.randomUUID());
        // A uuid already held in fbk1 is resent only when the previous status is not "0".
        // Otherwise a fresh uuid is sent and stored in fbk1. Example: status "1" with fbk1 "abc"
        // resends "abc", while status "0" or a blank fbk1 gets a new uuid.
        if (!ENTERPRISE_CREDIT_REPORT_BASE.equals(enterpriseCreditReport.getReportStatus()) && StrUtil.isNotBlank(enterpriseCreditReport.getFbk1())) {
            jsonObject.put("uuid", enterpriseCreditReport.getFbk1());
        }else{
            jsonObject.put("uuid", uuid);
            enterpriseCreditReport.setFbk1(uuid);
        }
        JSONObject parameter = new JSONObject();
        // The request body is {"base": {"name": ..., "uuid": ...}}.
        parameter.put("base",jsonObject);
        JSONObject result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(parameter,"valueAddedApplication",interfaceCode);
        if(result.getBoolean("success")) {
            JSONObject object = result.getJSONObject("data");
            // Status and reason are stored whatever the error_code, so a non-zero result is still
            // saved with its code and reason; only the link depends on code "0".
            enterpriseCreditReport.setReportStatus(object.getString("error_code"));
            enterpriseCreditReport.setStatusDesc(object.getString("reason"));
            //当error_code为0时，报告才出具成功
            if("0".equals(object.getString("error_code"))){
                enterpriseCreditReport.setReportLink(object.getString("result"));
                // Every "https:" in the returned link is rewritten as "http:".
                enterpriseCreditReport.setReportLink(enterpriseCreditReport.getReportLink().replace("https:","http:"));
            }
            enterpriseCreditReport.setElsAccount(elsAccount);
            enterpriseCreditReport.setReportTime(new Date());
            return enterpriseCreditReport;
        }else {
            throw new ELSBootException(result.getString("message"));
        }
    }

    /**
     * 功能描述: 下载文件，获取在服务器的相对路径
     * @param filePath 下载路径
     * @param fileName 文件名称
     * @param elsAccount 租户
     * @return: 文件相对路径
     */
    public String downloadFile(String filePath,String fileName, String elsAccount) {
        // Both streams start as null, so the finally block closes only those that were actually
        // opened.
        InputStream ins = null;
        OutputStream os = null;
        LocalDateTime time = LocalDateTime.now();
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyyMMdd");
        // nowDay, in the form yyyyMMdd, names the day subfolder and is reused in the returned
        // path, so the path matches the folder written.
        String nowDay = dtf.format(time);
        try {
            URL url = new URL(filePath);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Only a read timeout of 3000 ms is set. A read that stalls longer raises an
            // IOException, which is reported as an ELSBootException.
            connection.setReadTimeout(3000);
            connection.setRequestProperty("User-Agent", "Mozilla/4.e ( compatible;MSIE 5.0; windows NT; DigExt)");
            ins = connection.getInputStream();
            // The target folder is uploadpath, then tenant, then day; mkdirs creates any missing
            // levels.
            File file = new File(uploadpath + File.separator + File.separator +elsAccount +File.separator+nowDay+ File.separator);
            if(!file.exists()){
                file.mkdirs();
            }
            byte[] bs = new byte[1024];
            // A millisecond timestamp prefix separates downloads of the same name made at
            // different moments, e.g. r.pdf becomes separator + "1700000000000_r.pdf".
            fileName=File.separator+System.currentTimeMillis()+"_"+fileName;
            File target = new File(file.getPath() + fileName);
            // Rejects a name that resolves outside the day folder, such as one containing "../".
            // The IOException is turned into an ELSBootException by the catch below.
            if (!target.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                throw new IOException("invalid file name: " + fileName);
            }
            os = new FileOutputStream(target);
            int len;
            // Copies in chunks of up to 1024 bytes until read returns -1 at end of stream.
            while ((len = ins.read(bs)) != -1) {
                os.write(bs, 0, len);
            }
        } catch (IOException e) {
            throw new ELSBootException("文件下载失败：" + e.getMessage());
        } finally {
            // Close failures are swallowed, so they neither replace the returned path nor mask an
            // exception already thrown.
            try {
                if (os != null) {
                    os.close();
                }
                if (ins != null) {
                    ins.close();
                }
            } catch (IOException ignored) {
            }
        }
        // The path is relative to uploadpath: tenant, day folder, then the prefixed name, e.g.
        // /A/<yyyyMMdd>/<millis>_r.pdf where the separator is '/'.
        return File.separator +elsAccount +File.separator+nowDay+fileName;
    }

    /**
     * Refreshes an existing TIANYANCHA report: the stored fbk1 uuid is reused unless the status is
     * "0", then the row is updated by id. No duplicate check or supplier lookup is done, and fbk2
     * keeps its received value.
     */
    @Override
    public void updateEnterpriseCreditReport(EnterpriseCreditReport enterpriseCreditReport) {
        String elsAccount = TenantContext.getTenant();
        enterpriseCreditReport = handleEnterpriseCreditReport(enterpriseCreditReport, elsAccount);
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

    /**
     * Creates a CREDIT_IN_CHINA report in this order: in-progress check, blank-name check, marker
     * key, duplicate check, remote call with name and credit code (fbk3), then supplier linking
     * and insert.
     */
    @Override
    public void saveCreditInChinaReport(EnterpriseCreditReport enterpriseCreditReport) {
        String elsAccount = TenantContext.getTenant();
        // The key is the tenant + "_credit_in_china_" + enterprise name, e.g. tenant A and name X
        // give A_credit_in_china_X. If the key is present, the call is refused.
        if (redisUtil.get(elsAccount + "_credit_in_china_" +enterpriseCreditReport.getEnterpriseName()) != null){
            throw new ELSBootException(enterpriseCreditReport.getEnterpriseName() + " 企业信用报告获取操作正在执行，请勿重复操作");
        }
        if(StrUtil.isBlank(enterpriseCreditReport.getEnterpriseName())){
            throw new ELSBootException("企业名称不能为空！");
        }
        // The key is set before the duplicate check and the remote call; every exit below deletes
        // it again, and an exception thrown before those deletes also removes the key.
        redisUtil.set(elsAccount + "_credit_in_china_" +enterpriseCreditReport.getEnterpriseName(), enterpriseCreditReport.getFbk3());
        try {
        QueryWrapper<EnterpriseCreditReport> wrapper = new QueryWrapper<>();
        wrapper.eq("els_account",elsAccount);
        wrapper.eq("enterprise_name",enterpriseCreditReport.getEnterpriseName());
        wrapper.eq("fbk2",CreditReportSourceEnum.CREDIT_IN_CHINA.getValue());
        // Unlike the TIANYANCHA check, report type is not matched here, so any existing
        // CREDIT_IN_CHINA row for this tenant and name counts as a duplicate.
        EnterpriseCreditReport report = this.getOne(wrapper);
        if(report!= null){
            redisUtil.del(elsAccount + "_credit_in_china_" + enterpriseCreditReport.getEnterpriseName());
            throw new ELSBootException("企业（" + enterpriseCreditReport.getEnterpriseName() + "）的信用报告已存在，若需要更新，可点击刷新按钮");
        }
        JSONObject parameter = new JSONObject();
        parameter.put("companyName", enterpriseCreditReport.getEnterpriseName());
        parameter.put("creditCode", enterpriseCreditReport.getFbk3());
        JSONObject result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(parameter,"valueAddedApplication",SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("credit_in_china_report"));
        if(result.getBoolean("success")){
            JSONObject object = result.getJSONObject("data");
            // The link is set only for a non-blank url; otherwise the record is saved with
            // whatever link the caller sent.
            if(StrUtil.isNotBlank(object.getString("url"))){
                enterpriseCreditReport.setReportLink(object.getString("url"));
            }
            // The marker is removed before the supplier lookup and insert; if those throw, the
            // catch below removes it again.
            redisUtil.del(elsAccount + "_credit_in_china_" + enterpriseCreditReport.getEnterpriseName());
            enterpriseCreditReport.setElsAccount(elsAccount);
            enterpriseCreditReport.setReportTime(new Date());
            QueryWrapper<SupplierMasterData> queryWrapper = new QueryWrapper();
            queryWrapper.eq("els_account", elsAccount);
            queryWrapper.eq("supplier_name", enterpriseCreditReport.getEnterpriseName());
            List<SupplierMasterData> list = supplierMasterDataMapper.selectList(queryWrapper);
            if (!list.isEmpty()) {
                enterpriseCreditReport.setSupplierAccount(list.get(0).getToElsAccount());
            }
            enterpriseCreditReport.setFbk2(CreditReportSourceEnum.CREDIT_IN_CHINA.getValue());
            this.save(enterpriseCreditReport);
        }else {
            redisUtil.del(elsAccount + "_credit_in_china_" + enterpriseCreditReport.getEnterpriseName());
            throw new ELSBootException(result.getString("message"));
        }
        } catch (RuntimeException e) {
            // Any RuntimeException raised inside the try, including the gateway call or the
            // insert, deletes the marker and is rethrown unchanged.
            redisUtil.del(elsAccount + "_credit_in_china_" + enterpriseCreditReport.getEnterpriseName());
            throw e;
        }
    }

    /**
     * Refreshes an existing CREDIT_IN_CHINA row by id, without the in-progress marker or a
     * duplicate check. Tenant and fbk2 keep their received values, and a blank url keeps the old
     * link.
     */
    @Override
    public void creditInChinaUpdate(EnterpriseCreditReport enterpriseCreditReport) {
        JSONObject parameter = new JSONObject();
        parameter.put("companyName",enterpriseCreditReport.getEnterpriseName());
        parameter.put("creditCode",enterpriseCreditReport.getFbk3());
        JSONObject result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(parameter,"valueAddedApplication",SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("credit_in_china_report"));
        if(result.getBoolean("success")){
            JSONObject object = result.getJSONObject("data");
            if(StrUtil.isNotBlank(object.getString("url"))){
                enterpriseCreditReport.setReportLink(object.getString("url"));
            }
            enterpriseCreditReport.setReportTime(new Date());
            baseMapper.updateById(enterpriseCreditReport);
        }else {
            throw new ELSBootException(result.getString("message"));
        }
    }

}
