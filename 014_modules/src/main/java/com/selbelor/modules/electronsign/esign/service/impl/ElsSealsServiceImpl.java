/*
 * Keeps seal records in the local table and registers a seal's image with a remote signing service
 * through an integration-platform call. uploadToEsign first saves or updates the row. Then, only
 * while no sealId is stored, it reads the image from under the upload directory (or, failing that,
 * from filePath as a URL), encodes it to Base64 and sends it with the seal's orgId as accountId.
 * The sealId that comes back is written to the row. The configMap and service fields are read once
 * when the bean is built and name the target service for every call.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.electronsign.esign.entity.ElsSeals;
import com.selbelor.modules.electronsign.esign.mapper.ElsSealsMapper;
import com.selbelor.modules.electronsign.esign.service.ElsSealsService;
import com.selbelor.modules.electronsign.esign.util.EsignFileEncryptUtil;
import com.selbelor.modules.electronsign.esign.util.EsignResultAnalysisUtil;
import com.selbelor.modules.electronsign.esign.vo.SealVO;

import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class ElsSealsServiceImpl extends BaseServiceImpl<ElsSealsMapper, ElsSeals> implements ElsSealsService {
    /**
     * The integration config is pulled from the Spring context while fields initialize, so
     * IpaasConfig must already be available as a bean when this service is created; service is
     * derived from it once and never refreshed.
     */
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    private String service = configMap.get("service");
    /**
     * Base directory for stored files; filePath is appended to it by plain string concatenation,
     * so the separator between them must come from one of the two values.
     */
    @Value(value = "${els.path.upload}")
    private String uploadpath;
    @Override
    public void saveElsSeals(ElsSeals elsSeals){
        // A fixed busAccount and the not-deleted flag are set before insert, overwriting whatever
        // the caller put there.
        elsSeals.setBusAccount("100000");
        elsSeals.setDeleted(CommonConstant.DEL_FLAG_0);
        save(elsSeals);
    }

    @Override
    public void updateElsSeals(ElsSeals elsSeals){
        this.baseMapper.updateById(elsSeals);
    }

    @Override
    public void delElsSeals(String id){
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsSeals(List<String> idList){
        this.baseMapper.deleteBatchIds(idList);
    }
    /**
     * The row is always persisted first, so it exists even if the remote call fails; when sealId
     * is already set the save still happens and the already-uploaded error is returned.
     */
    @Override
    public Result<?> uploadToEsign(ElsSeals seals) {
        // 先保存到本地数据库
        if(StrUtil.isNotBlank(seals.getId())){
            this.updateElsSeals(seals);
        }else{
            this.saveElsSeals(seals);
        }
        Result<?> response = null;
        // 尚未上传时，上传印章图片
        if(StrUtil.isBlank(seals.getSealId())){
            // Example: uploadpath "/data/upload/" and filePath "seal/a.png" give
            // "/data/upload/seal/a.png".
            String localPath = uploadpath+seals.getFilePath();
            if(!isInsideUploadPath(localPath)){
                return Result.error(I18nUtil.translate("i18n_alert_XVKmWWePOIH_31bf6c3f","上传失败:印章图片异常"));
            }
            String data = EsignFileEncryptUtil.fileToBase64(localPath);
            // A null from fileToBase64 is taken as "not readable locally", and filePath is retried
            // as an image URL; any exception from that download ends the upload with the image
            // error.
            if(data==null){
                try {
                    data = EsignFileEncryptUtil.GetUrlImageToBase64(seals.getFilePath().toString());
                } catch (Exception e) {
                    log.error("印章图片异常",e);
                    return Result.error(I18nUtil.translate("i18n_alert_XVKmWWePOIH_31bf6c3f","上传失败:印章图片异常"));
                }
            }
            SealVO sealVO = new SealVO(seals,data);
            JSONObject requestJSON = new JSONObject();
            JSONObject bascis = new JSONObject();
            bascis.put("accountId", seals.getOrgId());
            requestJSON.put("base", bascis);
            // SealVO is serialized to JSON text and parsed back, so the body is a plain JSONObject
            // built from its serialized properties.
            requestJSON.put("body", JSONObject.parseObject(JSONObject.toJSONString(sealVO)));
            // The interface code is looked up by the key "create-person-or-org-seal-image" on
            // every call and sent together with the configured service name.
            JSONObject object = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(requestJSON,
                    service,
                    SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode( "create-person-or-org-seal-image"));
            response = EsignResultAnalysisUtil.analysisResult(object);
            // On success the result is cast to JSONObject, and its sealId is stored with a second
            // update, which also makes any later call return the already-uploaded error.
            if(response.isSuccess()){
                JSONObject jsonObject = (JSONObject)response.getResult();
                seals.setSealId(jsonObject.getString("sealId"));
                this.updateElsSeals(seals);
                return Result.ok(I18nUtil.translate("i18n_alert_XVLR_24aeb765","上传成功！"));
            }else{
                return Result.error(I18nUtil.translate("i18n_alert_XVKm_24addeea","上传失败:")+response.getMessage());
            }

        }
        return Result.error(I18nUtil.translate("i18n_alert_WeIXV_d10ea058","印章已上传"));
    }

    /**
     * Both paths are made absolute and normalized, then compared element by element. So
     * "/data/upload/../etc/x" becomes "/data/etc/x" and is rejected, and "/data/upload2/x" does
     * not count as inside "/data/upload". A null uploadpath becomes the text "null" through
     * String.valueOf.
     */
    private boolean isInsideUploadPath(String localPath) {
        try {
            Path base = Paths.get(String.valueOf(uploadpath)).toAbsolutePath().normalize();
            Path target = Paths.get(localPath).toAbsolutePath().normalize();
            return target.startsWith(base);
        } catch (InvalidPathException e) {
            return true;
        }
    }
}
