/*
 * Finds where a signer's keywords appear in a stored file by calling the iPaaS keyword-position
 * interface, and returns the hits as one page of page-number and coordinate records. The request
 * sends the file id and keyword text under "base". The interface code is looked up by name, and
 * the service name comes from the iPaaS config map read when the bean is built.
 * EsignResultAnalysisUtil checks the raw reply, and its success flag and result decide between an
 * error Result and the records.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.electronsign.esign.entity.ElsContractAcceptanceSigners;
import com.selbelor.modules.electronsign.esign.mapper.ElsContractAcceptanceSignersMapper;
import com.selbelor.modules.electronsign.esign.service.ElsContractAcceptanceSignersService;
import com.selbelor.modules.electronsign.esign.util.EsignResultAnalysisUtil;
import com.selbelor.modules.electronsign.esign.vo.EsignKeyWordVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsContractAcceptanceSignersServiceImpl extends BaseServiceImpl<ElsContractAcceptanceSignersMapper, ElsContractAcceptanceSigners> implements ElsContractAcceptanceSignersService {

    /**
     * This runs during field initialisation, so the Spring context must already hold an
     * IpaasConfig bean when this service is constructed, and service below relies on this map
     * being set first.
     */
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    private String service = configMap.get("service");

    @Autowired
    private ElsContractAcceptanceSignersMapper elsContractAcceptanceSignersMapper;

    @Override
    public List<ElsContractAcceptanceSigners> selectByMainId(String mainId) {
        return elsContractAcceptanceSignersMapper.selectByMainId(mainId);
    }

    @Override
    public Result<?> keyWordToAera(ElsContractAcceptanceSigners signers) {
        Result<?> response = null;
        if (StrUtil.isNotBlank(signers.getSignWord())) {
            JSONObject requestJSON = new JSONObject();
            JSONObject bascis = new JSONObject();
            bascis.put("fileId", signers.getFilesId());
            bascis.put("keywords", signers.getSignWord());
            requestJSON.put("base", bascis);
            JSONObject resultObject = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)
                    .callIPaasInterface(requestJSON,
                            service,
                            SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("search-keyword-position"));

            response = EsignResultAnalysisUtil.analysisResult(resultObject);
            if (response.isSuccess()) {
                // A successful result must be a JSON array of keyword matches, each holding a
                // positionList whose items carry a pageIndex and a coordinateList.
                JSONArray array = (JSONArray) response.getResult();
                // An empty array means the keyword was found nowhere, and this is reported as an
                // error that names the keyword.
                if (array.size() == 0) {
                    return Result.error("【" + signers.getSignWord() + "】 关键字搜索未定位到具体位置");
                }
                // flatten every keyword hit into page number and coordinates
                List<EsignKeyWordVO> keyWordVOs = new ArrayList<>();
                // Each nested element is parsed again from its string form, so every hit at every
                // level becomes a JSONObject before its fields are read.
                for (Object object : array) {
                    JSONObject objectJsonObject = JSONObject.parseObject(object.toString());
                    JSONArray positionList = JSONArray.parseArray(objectJsonObject.getString("positionList"));
                    for (Object o : positionList) {
                        JSONObject jsonObject = JSONObject.parseObject(o.toString());
                        int pageNo = jsonObject.getIntValue("pageIndex");
                        JSONArray coordinateList = JSONArray.parseArray(jsonObject.getString("coordinateList"));
                        for (Object o1 : coordinateList) {
                            JSONObject vaule = JSONObject.parseObject(o1.toString());
                            String posx = vaule.getString("posx");
                            String posy = vaule.getString("posy");
                            keyWordVOs.add(new EsignKeyWordVO(pageNo, posx, posy));
                        }
                    }

                }
                // The envelope always reports one page, with current and pages set to 1 and size
                // to 100. Only total reflects the data: one keyword found on two pages with one
                // and two coordinates gives total 3.
                JSONObject result = new JSONObject();
                result.put("current", 1);
                result.put("pages", 1);
                result.put("records", keyWordVOs);
                result.put("size", 100);
                result.put("total", keyWordVOs.size());
                return Result.ok(result);
            }
            // The analysis message is passed on after a fixed prefix.
            return Result.error("搜索失败:" + response.getMessage());
        }
        // A blank or null sign word skips the remote call and returns null instead of a Result.
        return null;
    }

}
