/*
 * Stores a purchasing company's seal records, shares them with the counterpart company, and
 * uploads seal images to an e-signature platform. send copies a seal into the sale-side seal table
 * with the two company accounts swapped and links the two rows through relationId. uploadToEsign
 * first saves or updates the row. Then, only if the seal has no sealId yet, it reads the image
 * from under the upload directory, or fetches it as a URL when no local file exists,
 * base64-encodes it, and calls the iPaaS seal-creation interface. The sealId that comes back marks
 * the seal as uploaded, so a repeat call returns "already uploaded".
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSeals;
import com.selbelor.modules.electronsign.esign.entity.SaleEsignSeals;
import com.selbelor.modules.electronsign.esign.mapper.PurchaseEsignSealsMapper;
import com.selbelor.modules.electronsign.esign.mapper.SaleEsignSealsMapper;
import com.selbelor.modules.electronsign.esign.service.PurchaseEsignSealsService;
import com.selbelor.modules.electronsign.esign.util.EsignFileEncryptUtil;
import com.selbelor.modules.electronsign.esign.util.EsignResultAnalysisUtil;
import com.selbelor.modules.electronsign.esign.vo.SealVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description: E-Sign CA 平台服务 采购企业印章
 */
@Service
public class PurchaseEsignSealsServiceImpl extends BaseServiceImpl<PurchaseEsignSealsMapper, PurchaseEsignSeals> implements PurchaseEsignSealsService {

    // 获取上传地址
    @Value("${els.path.upload}")
    private String uploadpath;

    /**
     * Used by send to insert the counterpart's copy of the seal.
     */
    @Autowired
    private SaleEsignSealsMapper saleEsignSealsMapper;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Looked up while the bean is being constructed; service names the iPaaS service for the
     * seal-creation call.
     */
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    private String service = configMap.get("service");

    @Override
    public void savePurchaseEsignSeals(PurchaseEsignSeals purchaseEsignSeals) {
        purchaseEsignSeals.setBusAccount("100000");
        baseMapper.insert(purchaseEsignSeals);
    }

    @Override
    public void updatePurchaseEsignSeals(PurchaseEsignSeals purchaseEsignSeals) {
        baseMapper.updateById(purchaseEsignSeals);
    }

    @Override
    public void delPurchaseEsignSeals(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseEsignSeals(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Marks the seal as sent and creates its mirror row for the receiving company.
     */
    @Override
    public void send(PurchaseEsignSeals seals) {
        /*
            手动发送
         */
        seals.setSendStatus("1");
        SaleEsignSeals saleEsignSeals = SysUtil.copyProperties(seals, SaleEsignSeals.class);
        // The accounts are swapped: if purchaser A sends to company B, the sale row gets
        // elsAccount B and toElsAccount A.
        saleEsignSeals.setElsAccount(saleEsignSeals.getToElsAccount());
        saleEsignSeals.setToElsAccount(seals.getElsAccount());
        saleEsignSeals.setRelationId(seals.getId());
        // The id is cleared so that the insert creates a new sale row instead of reusing the
        // purchase row's id.
        saleEsignSeals.setId(null);
        // 采购企业印章传入销货企业表
        saleEsignSealsMapper.insert(saleEsignSeals);
        // 回写关联id
        seals.setRelationId(saleEsignSeals.getId());
        // Persists the sent status and the back-link, so each row's relationId points at the other
        // row.
        this.updateById(seals);
    }

    @Override
    public Result<?> uploadToEsign(PurchaseEsignSeals seals) {
        // Saves before uploading, so the sealId written by the later update lands on an existing
        // row.
        if (StringUtils.isNotBlank(seals.getId())){
            updatePurchaseEsignSeals(seals);
        }else {
            savePurchaseEsignSeals(seals);
        }
       Result<?> response = null;
        if (StringUtils.isBlank(seals.getSealId())){
            // The upload path is joined to the file path with no separator added, so one of them
            // must supply it.
            File file = new File(uploadpath+seals.getFilePath());
            // A local file whose canonical path resolves outside the upload directory is refused
            // before anything is read from it.
            if (file.exists() && !isInsideUploadPath(file)){
                return Result.error(I18nUtil.translate("i18n_alert_XVKmWWePOIH_31bf6c3f", "上传失败:印章图片异常"));
            }
            // 先对文件进行判断。
            if (file.exists() && file.isFile()){
                //文件大小不能大于1M
                if (file.length() > 1024*1024){
                    return Result.error(I18nUtil.translate("i18n_alert_XVKm_24addeea", "上传失败：")+I18nUtil.translate("i18n_field_QIfXxOBR_f2502a49", "文件大小不能超过")+" 1M");
                }
            }
            String data = null;
            // A path with no local file is treated as a remote image URL, and any error while
            // fetching it returns the same "seal image" error.
            if (file.exists()){
                data = EsignFileEncryptUtil.fileToBase64(uploadpath + seals.getFilePath());
            }else {
                try {
                   data = EsignFileEncryptUtil.GetUrlImageToBase64(seals.getFilePath().toString());
                }catch (Exception e){
                    return Result.error(I18nUtil.translate("i18n_alert_XVKmWWePOIH_31bf6c3f", "上传失败:印章图片异常"));
                }
            }

            SealVO sealVO = new SealVO(seals,data);
            JSONObject requestJSON = new JSONObject();
            JSONObject bascis = new JSONObject();
            // Seal type "1" is created under the organization account (orgId); any other type is
            // created under the personal accountId.
            if ("1".equals(seals.getSealType())){
                bascis.put("accountId",seals.getOrgId());
            }else {
                bascis.put("accountId",seals.getAccountId());
            }
            requestJSON.put("base",bascis);
            requestJSON.put("body",JSONObject.parseObject(JSONObject.toJSONString(sealVO)));
            // 创建印章信息
            JSONObject object = invokeBaseRpcService.callIPaasInterface(requestJSON,service,invokeBaseRpcService.getIpaasInterfaceCode("create-person-or-org-seal-image"));
            // 解析结果
            response = EsignResultAnalysisUtil.analysisResult(object);
            if (response.isSuccess()){
                JSONObject jsonObject = (JSONObject) response.getResult();
                seals.setSealId(jsonObject.getString("sealId"));
                seals.setUploaded("1");
                updatePurchaseEsignSeals(seals);
                return Result.ok(I18nUtil.translate("i18n_alert_XVLR_24aeb765", "上传成功！"));
            }else {
                return Result.error(I18nUtil.translate("i18n_alert_XVKm_24addeea", "上传失败:")+response.getMessage());
            }
        }else {
            return Result.error(I18nUtil.translate("i18n_alert_WeIXV_d10ea058", "印章已上传"));
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links; for example, base/../other
     * is resolved to a path outside the base. Adding the separator to the prefix stops a sibling
     * such as "upload2" from passing as if it were inside "upload". An IOException counts as
     * outside.
     */
    private boolean isInsideUploadPath(File file) {
        try {
            String base = new File(uploadpath).getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
