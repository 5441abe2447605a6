/*
 * Stores seal records and uploads each seal's image to the remote e-sign service once.
 * uploadToEsign first saves or updates the local row. Then, only while sealId is blank, it loads
 * the image as Base64 from the upload directory, falling back to reading filePath as a URL. It
 * sends the image with the org account id through callIPaasInterface and stores the returned
 * sealId. A non-blank sealId marks the seal as already uploaded and blocks any further upload.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.IpaasConfig;
import com.selbelor.modules.electronsign.esign.entity.ElsSeals;
import com.selbelor.modules.electronsign.esign.mapper.ElsSealsMapper;
import com.selbelor.modules.electronsign.esign.service.ElsSealsService;
import com.selbelor.modules.electronsign.esign.util.EsignFileEncryptUtil;
import com.selbelor.modules.electronsign.esign.util.EsignResultAnalysisUtil;
import com.selbelor.modules.electronsign.esign.vo.SealVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description: 印章
 */
@Service
public class ElsSealsServiceImpl extends BaseServiceImpl<ElsSealsMapper, ElsSeals> implements ElsSealsService {

    /**iPaas子系统配置*/
    private Map<String,String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    private String service = configMap.get("service");

    /**
     * Local upload root; filePath is appended to it with no separator added, so filePath must
     * begin with any separator it needs.
     */
    @Value("${els.path.upload}")
    private String uploadpath;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public void saveElsSeals(ElsSeals elsSeals) {
        // New seals get the fixed bus account value and the not-deleted flag before the insert.
        elsSeals.setBusAccount("100000");
        elsSeals.setDeleted(CommonConstant.DEL_FLAG_0);
        baseMapper.insert(elsSeals);
    }

	@Override
	public void updateElsSeals(ElsSeals elsSeals) {
		baseMapper.updateById(elsSeals);
	}

	@Override
	public void delElsSeals(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchElsSeals(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

    @Override
    public Result<?> uploadToEsign(ElsSeals seals) {
        if (StringUtils.isNotBlank(seals.getId())) {
            this.updateElsSeals(seals);
        } else {
            this.saveElsSeals(seals);
        }

        Result<?> response = null;
        if (StringUtils.isBlank(seals.getSealId())) {
            // A null result from the local read sends the same filePath to the URL reader. Any
            // exception there returns an error, and the row saved above stays as it is.
            String data = EsignFileEncryptUtil.fileToBase64(uploadpath + seals.getFilePath());
            if (data==null){
                try {
                    data = EsignFileEncryptUtil.GetUrlImageToBase64(seals.getFilePath().toString());
                } catch (Exception e) {
                    log.error("印章图片异常",e);
                    return Result.error(I18nUtil.translate("i18n_alert_XVKmWWePOIH_31bf6c3f","上传失败:印章图片异常"));
                }
            }
            // The request carries base.accountId set to orgId, with the SealVO built from the
            // record and the image data as body.
            SealVO sealVO = new SealVO(seals,data);
            JSONObject requestJson = new JSONObject();
            JSONObject baseJson = new JSONObject();
            baseJson.put("accountId", seals.getOrgId());
            requestJson.put("base",baseJson);
            requestJson.put("body",JSONObject.parseObject(JSONObject.toJSONString(sealVO)));

            JSONObject object = invokeBaseRpcService.callIPaasInterface(requestJson, this.service, this.invokeBaseRpcService.getIpaasInterfaceCode("create-person-or-org-seal-image"));
            response = EsignResultAnalysisUtil.analysisResult(object);
            // On success the new sealId is persisted at once, so any later call takes the
            // already-uploaded branch.
            if(response.isSuccess()){
                JSONObject jsonObject = (JSONObject) response.getResult();
                seals.setSealId(jsonObject.getString("sealId"));
                this.updateElsSeals(seals);
                return Result.ok(I18nUtil.translate("i18n_alert_XVLR_24aeb765","上传成功！"));
            }else{
                return Result.error(I18nUtil.translate("i18n_alert_XVKm_24addeea","上传失败:")+ response.getMessage());
            }
        } else {
            return Result.error(I18nUtil.translate("i18n_alert_WeIXV_d10ea058","印章已上传"));
        }
    }
}
