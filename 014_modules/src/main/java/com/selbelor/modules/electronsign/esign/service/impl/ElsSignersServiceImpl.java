/*
 * Reads signer rows by their parent id and locates signature keywords in an uploaded file through
 * an integration-platform search. keyWordToAera sends the signer's fileId and signWord and walks
 * the nested reply: keyword entries, each with a positionList per page, each holding a
 * coordinateList of points. Every point is flattened into an EsignKeyWordVO tagged with its page
 * index. The flat list is returned wrapped in a single-page paging object.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.electronsign.esign.entity.ElsSigners;
import com.selbelor.modules.electronsign.esign.mapper.ElsSignersMapper;
import com.selbelor.modules.electronsign.esign.service.ElsSignersService;
import com.selbelor.modules.electronsign.esign.util.EsignResultAnalysisUtil;
import com.selbelor.modules.electronsign.esign.vo.EsignKeyWordVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsSignersServiceImpl extends BaseServiceImpl<ElsSignersMapper, ElsSigners> implements ElsSignersService {
    /**
     * The config is read from the Spring context once, while fields initialize, and service is
     * derived from it; both stay fixed for the bean's lifetime.
     */
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    private String service = configMap.get("service");
	@Autowired
	private ElsSignersMapper elsSignersMapper;
	
	/**
	 * Delegates directly to the mapper query with the same mainId.
	 */
	@Override
	public List<ElsSigners> selectByMainId(String mainId) {
		return elsSignersMapper.selectByMainId(mainId);
	}

    /**
     * When signWord is blank no remote call is made and the method returns null instead of a
     * Result, so callers must handle null.
     */
    @Override
    public Result<?> keyWordToAera(ElsSigners signers) {
        // 关键字查找位置
        Result<?> response = null;
        if(StrUtil.isNotBlank(signers.getSignWord())){
            JSONObject requestJSON = new JSONObject();
            JSONObject bascis = new JSONObject();
            bascis.put("fileId", signers.getFilesId());
            bascis.put("keywords", signers.getSignWord());
            requestJSON.put("base", bascis);
            JSONObject resultObject = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(requestJSON,
                    service,
                    SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode( "search-keyword-position"));
            response = EsignResultAnalysisUtil.analysisResult(resultObject);
            if(response.isSuccess()){
                JSONArray array = (JSONArray) response.getResult();
                // An empty reply array, meaning the keyword was not found, becomes an error naming
                // the signWord rather than an empty page.
                if(array.size()==0){
                    return Result.error(I18nUtil.translate("i18n_alert_WWWWWWWWRIJddLILuFDLR_1656636","【[${0}]】关键字搜索未定位到具体位置",new String[]{signers.getSignWord()}));
                }
                List<EsignKeyWordVO> keyWordVOs = new ArrayList<>();
                // Each level is re-parsed from its string form, so every element is read as a
                // fresh JSONObject or JSONArray whatever type the result parser produced.
                for (Object object : array){

                    JSONObject objectJsonObject = JSONObject.parseObject(object.toString());
                    JSONArray positionList = JSONArray.parseArray(objectJsonObject.getString("positionList"));
                    for (Object object2 : positionList){
                        JSONObject jsonObject = JSONObject.parseObject(object2.toString());
                        // getIntValue yields 0 when pageIndex is absent; posx and posy are kept as
                        // strings exactly as returned.
                        int pageNo = jsonObject.getIntValue("pageIndex");
                        JSONArray coordinateList = JSONArray.parseArray(jsonObject.getString("coordinateList"));
                        for (Object object3 : coordinateList){
                            JSONObject vaule = JSONObject.parseObject(object3.toString());
                            String posx = vaule.getString("posx");
                            String posy = vaule.getString("posy");
                            // Example: a keyword found twice on page 2 and once on page 3 yields
                            // three VOs, two with pageNo 2 and one with pageNo 3.
                            keyWordVOs.add(new EsignKeyWordVO(pageNo,posx,posy));
                        }
                    }
                }
                // Paging fields are fixed at current 1, pages 1 and size 100, with total set to
                // the real count, so total can exceed size while all records still come back in
                // this one page.
                JSONObject result = new JSONObject();
                result.put("current",1);
                result.put("pages",1);
                result.put("records",keyWordVOs);
                result.put("size",100);
                result.put("total",keyWordVOs.size());
                return Result.ok(result);
            }else{
                return Result.error(I18nUtil.translate("i18n_alert_ddKmW_bcfbb540","搜索失败:")+response.getMessage());
            }
        }
        return null;
    }
}
