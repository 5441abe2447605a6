/*
 * Keeps purchase-side seal records, forwards copies of them to the counter-party as sale-side seal
 * records, and uploads a seal image to an e-signature service through an iPaaS gateway.
 * uploadToEsign first saves the record. It then reads the image either from under the configured
 * upload directory or from a remote URL, converts it to Base64, and wraps it with the owning
 * account id. On success it stores the returned sealId. send writes a mirrored SaleEsignSeals row
 * and links the two rows to each other through relationId. The gateway service name is read from
 * the iPaaS configuration once, when this bean is created.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSeals;
import com.selbelor.modules.electronsign.esign.entity.SaleEsignSeals;
import com.selbelor.modules.electronsign.esign.mapper.PurchaseEsignSealsMapper;
import com.selbelor.modules.electronsign.esign.mapper.SaleEsignSealsMapper;
import com.selbelor.modules.electronsign.esign.service.PurchaseEsignSealsService;
import com.selbelor.modules.electronsign.esign.util.EsignFileEncryptUtil;
import com.selbelor.modules.electronsign.esign.util.EsignResultAnalysisUtil;
import com.selbelor.modules.electronsign.esign.vo.SealVO;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class PurchaseEsignSealsServiceImpl extends BaseServiceImpl<PurchaseEsignSealsMapper, PurchaseEsignSeals> implements PurchaseEsignSealsService {

    /**
     * Root directory that filePath values are resolved against; the two strings are joined
     * directly, so one of them has to carry the path separator.
     */
    @Value("${els.path.upload}")
    private String uploadpath;
    @Autowired
    private SaleEsignSealsMapper saleEsignSealsMapper;
    /**
     * Resolved during field initialisation, so the IpaasConfig bean must already be obtainable
     * from the Spring context when this service is constructed; service below keeps the value read
     * at that moment.
     */
    private Map<String,String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    private String service=configMap.get("service");
    /**
     * 新增
     *
     * @param purchaseEsignSeals
     */
    @Override
    public void savePurchaseEsignSeals(PurchaseEsignSeals purchaseEsignSeals) {
        // busAccount is set to the same fixed value for every record saved through this method,
        // replacing whatever the caller put there.
        purchaseEsignSeals.setBusAccount("100000");
        this.save(purchaseEsignSeals);
    }


    /**
     * 更新
     *
     * @param purchaseEsignSeals
     */
    @Override
    public void updatePurchaseEsignSeals(PurchaseEsignSeals purchaseEsignSeals) {
        this.baseMapper.updateById(purchaseEsignSeals);
    }

    /**
     * 单个删除
     *
     * @param id
     */
    @Override
    public void delPurchaseEsignSeals(String id) {
        this.baseMapper.deleteById(id);
    }

    /**
     * 批量删除
     *
     * @param idList
     */
    @Override
    public void delBatchPurchaseEsignSeals(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void send(PurchaseEsignSeals seals) {
        // Set before copying, so the sale-side copy also carries sendStatus "1".
        seals.setSendStatus("1");
        SaleEsignSeals saleEsignSeals = SysUtil.copyProperties(seals, SaleEsignSeals.class);
        // Accounts are swapped: the sale row belongs to the purchase row's target account and
        // points back at the purchase row's own account.
        saleEsignSeals.setElsAccount(saleEsignSeals.getToElsAccount());
        saleEsignSeals.setToElsAccount(seals.getElsAccount());
        saleEsignSeals.setRelationId(seals.getId());
        // Cleared so the insert creates a new row instead of reusing the purchase row's id; the id
        // read back after the insert becomes the purchase row's relationId, linking both rows both
        // ways.
        saleEsignSeals.setId(null);
        saleEsignSealsMapper.insert(saleEsignSeals);
        seals.setRelationId(saleEsignSeals.getId());
        this.updateById(seals);
    }

    @Override
    public Result<?> uploadToEsign(PurchaseEsignSeals seals) {
        Result<?> response;
        // The record is saved or updated before any upload attempt, so it stays stored even when
        // the upload below fails or is refused.
        if (StrUtil.isNotBlank(seals.getId())) {
            this.updatePurchaseEsignSeals(seals);
        }else{
            this.savePurchaseEsignSeals(seals);
        }
        // Only records without a sealId are uploaded; once a sealId is stored, the method goes
        // straight to the "already uploaded" error.
        if (StrUtil.isBlank(seals.getSealId())) {
            //文件上传生成base64格式
            String data = null;

            File file = new File(uploadpath+seals.getFilePath());
            // A path counts as local only if it exists and resolves inside the upload directory;
            // in every other case filePath is handed to the URL fetch below.
            boolean localFile = file.exists() && isInsideUploadPath(file);
            if (localFile&&file.isFile()) {
                // The limit is 1 * 1024 * 1024 = 1,048,576 bytes and applies only to local regular
                // files: a 1,572,864-byte image is refused, a 900,000-byte one passes, and remote
                // images are not size-checked here.
                if(file.length()>1*1024*1024){
                    return Result.error(I18nUtil.translate("i18n_alert_XVKm_24addeea","上传失败：")+I18nUtil.translate("i18n_field_QIfXxOBR_f2502a49","文件大小不能超过")+" 1M");
                }
            }
            if (localFile) {
                data = EsignFileEncryptUtil.fileToBase64(uploadpath+seals.getFilePath());
            }else{
                // Any exception while fetching the remote image ends the call with an error
                // result, leaving the record saved above with a blank sealId.
                try {
                    data = EsignFileEncryptUtil.GetUrlImageToBase64(seals.getFilePath().toString());
                } catch (Exception e) {
                    return Result.error(I18nUtil.translate("i18n_alert_XVKmWWePOIH_31bf6c3f","上传失败:印章图片异常"));
                }
            }
            SealVO sealVO = new SealVO(seals, data);
            //调用创建印章接口
            JSONObject requestJSON = new JSONObject();
            JSONObject bascis = new JSONObject();
            // sealType "1" files the seal under the organisation id; any other value, including
            // null, uses the personal accountId.
            if ("1".equals(seals.getSealType())) {
                bascis.put("accountId", seals.getOrgId());
            }else{
                bascis.put("accountId", seals.getAccountId());
            }
            requestJSON.put("base", bascis);
            // SealVO is serialised to a string and parsed back so that the body is stored as a
            // JSONObject.
            requestJSON.put("body",JSONObject.parseObject(JSONObject.toJSONString(sealVO)));
            // The interface code is looked up by its key on every call, while the service name
            // comes from the field read at construction.
            JSONObject object = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(requestJSON, service, SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("create-person-or-org-seal-image"));
            response = EsignResultAnalysisUtil.analysisResult(object);
            if (response.isSuccess()) {
                // A successful result is expected to hold a JSONObject with a sealId entry;
                // storing it makes later calls return the already-uploaded error.
                JSONObject jsonObject = (JSONObject) response.getResult();
                seals.setSealId(jsonObject.getString("sealId"));
                seals.setUploaded("1");
                this.updatePurchaseEsignSeals(seals);
                return Result.ok(I18nUtil.translate("i18n_alert_XVLR_24aeb765","上传成功！"));
            }
            return Result.error(I18nUtil.translate("i18n_alert_XVKm_24addeea","上传失败:") + response.getMessage());
        }
        return Result.error(I18nUtil.translate("i18n_alert_WeIXV_d10ea058","印章已上传"));
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the check;
     * the upload directory itself or anything below it matches. Appending the separator stops a
     * sibling such as /data/upload2 from matching the base /data/upload. An IOException while
     * resolving counts as outside.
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
