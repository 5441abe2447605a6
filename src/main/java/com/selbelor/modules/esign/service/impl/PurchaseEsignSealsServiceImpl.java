/*
 * Stores purchase-side seal records, mirrors a seal to the partner's sale side, and uploads a seal
 * image to the e-sign platform through the iPaaS RPC service. uploadToEsign first persists the
 * record through the save or update methods. It then reads the image from the upload directory or
 * from a URL, sends it as Base64, and writes the returned seal id back. send inserts the linked
 * SaleEsignSeals row and stores the link in both directions.
 */
package com.selbelor.modules.esign.service.impl;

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
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class PurchaseEsignSealsServiceImpl extends BaseServiceImpl<PurchaseEsignSealsMapper, PurchaseEsignSeals> implements PurchaseEsignSealsService {

    /**
     * Base directory that a seal's filePath is appended to; isInUploadPath also uses it as the
     * boundary for what counts as a local file.
     */
    @Value("${els.path.upload}")
    private String uploadpath;

    @Autowired
    private SaleEsignSealsMapper saleEsignSealsMapper;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Read in a field initializer while the instance is built, so service below keeps the value
     * from that moment and names the iPaaS service for every upload call.
     */
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    private String service = configMap.get("service");

    @Override
    public void savePurchaseEsignSeals(PurchaseEsignSeals purchaseEsignSeals) {
        // Every new purchase seal gets this fixed bus account, overwriting whatever the caller
        // set.
        purchaseEsignSeals.setBusAccount("100000");
        this.baseMapper.insert(purchaseEsignSeals);
    }

    @Override
    public void updatePurchaseEsignSeals(PurchaseEsignSeals purchaseEsignSeals) {
        this.baseMapper.updateById(purchaseEsignSeals);
    }

    @Override
    public void delPurchaseEsignSeals(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseEsignSeals(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void send(PurchaseEsignSeals seals) {
        seals.setSendStatus("1");
        SaleEsignSeals saleEsignSeals= (SaleEsignSeals) SysUtil.copyProperties(seals, SaleEsignSeals.class);
        // The account fields are swapped so the sale copy belongs to the receiving account and
        // names the sender as its counterpart.
        saleEsignSeals.setElsAccount(saleEsignSeals.getToElsAccount());
        saleEsignSeals.setToElsAccount(seals.getElsAccount());
        saleEsignSeals.setRelationId(seals.getId());
        // Cleared so insert creates a new row instead of reusing the purchase id.
        saleEsignSeals.setId(null);
        saleEsignSealsMapper.insert(saleEsignSeals);
        seals.setRelationId(saleEsignSeals.getId());
        updateById(seals);
    }

    @Override
    public Result<?> uploadToEsign(PurchaseEsignSeals seals) {
        //保存
        if(StringUtils.isNotBlank(seals.getId())) {
            updatePurchaseEsignSeals(seals);
        }else {
            savePurchaseEsignSeals(seals);
        }
        Result<?> response = null;
        // A non-blank sealId means the platform already holds this seal, so the method returns an
        // error without calling it again.
        if(StringUtils.isBlank(seals.getSealId())) {
            //地址下判断
            File file = new File(uploadpath + seals.getFilePath());
            // A file counts as local only when it exists and its normalized path stays under
            // uploadpath. Any other filePath, including one missing on disk, is fetched as a URL
            // below.
            boolean localFile = file.exists() && isInUploadPath(file);
            // 1048576 bytes is the 1M limit in the message, so a 2,000,000-byte local file is
            // rejected. Remote images are not size-checked here.
            if (localFile && file.isFile()&& file.length()>1048576){
                return Result.error(I18nUtil.translate("i18n_alert_XVKm_24addeea","上传失败：") + I18nUtil.translate("i18n_field_QIfXxOBR_f2502a49","文件大小不能超过")+" 1M");
            }

            String data = null;
            if (localFile) {
                data = EsignFileEncryptUtil.fileToBase64(uploadpath + seals.getFilePath());
            }else {
                try {
                    data = EsignFileEncryptUtil.GetUrlImageToBase64(seals.getFilePath().toString());
                } catch (Exception e) {
                    return Result.error(I18nUtil.translate("i18n_alert_XVKmWWePOIH_31bf6c3f","上传失败:印章图片异常"));
                }
            }
            SealVO sealVO = new SealVO(seals,data);//构造参数
            JSONObject object;
            JSONObject bascis = new JSONObject();
            JSONObject requestJSON = new JSONObject();
            // Seal type "1" uploads under the organisation id; any other type, including null,
            // uploads under the personal account id.
            if("1".equalsIgnoreCase(seals.getSealType())){
                bascis.put("accountId", seals.getOrgId());
            }else{
                bascis.put("accountId", seals.getAccountId());
            }
            requestJSON.put("base",bascis);
            // The SealVO is serialized and parsed back so the body sits as a JSONObject alongside
            // base.
            requestJSON.put("body", JSONObject.parseObject(JSONObject.toJSONString(sealVO)));
            object = invokeBaseRpcService.callIPaasInterface(requestJSON, service, invokeBaseRpcService.getIpaasInterfaceCode("create-person-or-org-seal-image"));
            response = EsignResultAnalysisUtil.analysisResult(object);
            if(response.isSuccess()) {
                JSONObject jsonObject=(JSONObject) response.getResult();
                // The returned sealId and the uploaded flag "1" are saved only on success, which
                // makes a later call return the already-uploaded error.
                seals.setSealId(jsonObject.getString("sealId"));
                seals.setUploaded("1");
                updatePurchaseEsignSeals(seals);
                return Result.ok(I18nUtil.translate("i18n_alert_XVLR_24aeb765","上传成功！"));
            }else {
                return Result.error(I18nUtil.translate("i18n_alert_XVKm_24addeea","上传失败:") + response.getMessage());
            }
        }else {
            return Result.error(I18nUtil.translate("i18n_alert_WeIXV_d10ea058","印章已上传"));
        }
    }

    /**
     * Normalizing both paths removes "." and ".." segments before the prefix test, so uploadpath +
     * "../x" resolves outside the base and returns false. A path that cannot be parsed also counts
     * as outside.
     */
    private boolean isInUploadPath(File file) {
        try {
            Path base = Paths.get(uploadpath).toAbsolutePath().normalize();
            Path target = file.toPath().toAbsolutePath().normalize();
            return target.startsWith(base);
        } catch (InvalidPathException e) {
            return false;
        }
    }
}
