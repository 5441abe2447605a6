/*
 * Reads signer rows by main id and turns a signer's sign keyword into page coordinates by asking
 * the remote keyword search for the signer's file. keyWordToAera flattens the nested reply into
 * EsignKeyWordVO items. In that reply, keyword entries hold positionList pages, and each page
 * holds coordinateList points. The items are wrapped in a single-page paging object.
 */
package com.selbelor.modules.electronsign.esign.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.IpaasConfig;
import com.selbelor.modules.electronsign.esign.entity.ElsSigners;
import com.selbelor.modules.electronsign.esign.mapper.ElsSignersMapper;
import com.selbelor.modules.electronsign.esign.service.ElsSignersService;
import com.selbelor.modules.electronsign.esign.util.EsignResultAnalysisUtil;
import com.selbelor.modules.electronsign.esign.vo.EsignKeyWordVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 签署方
 */
@Service
public class ElsSignersServiceImpl extends BaseServiceImpl<ElsSignersMapper, ElsSigners> implements ElsSignersService {

    /**iPaas子系统配置*/
    private Map<String,String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    private String service = configMap.get("service");

	@Autowired
	private ElsSignersMapper elsSignersMapper;
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	public List<ElsSigners> selectByMainId(String mainId) {
		return elsSignersMapper.selectByMainId(mainId);
	}

	/**
	 * Returns null, not a Result, when signWord is blank, so callers must handle that case.
	 * Otherwise it returns an error Result when the remote call fails or finds no match.
	 */
	@Override
	public Result<?> keyWordToAera(ElsSigners signers) {
		Result<?> response = null;
		if (StringUtils.isNotBlank(signers.getSignWord())) {
		    JSONObject requestJson = new JSONObject();
			JSONObject baseJson = new JSONObject();
			baseJson.put("fileId", signers.getFilesId());
			baseJson.put("keywords", signers.getSignWord());
			requestJson.put("base",baseJson);
		    JSONObject object = invokeBaseRpcService.callIPaasInterface(requestJson, this.service, this.invokeBaseRpcService.getIpaasInterfaceCode("search-keyword-position"));
		    response = EsignResultAnalysisUtil.analysisResult(object);
		    if (!response.isSuccess()){
                return Result.error(I18nUtil.translate("i18n_alert_ddKmW_bcfbb540","搜索失败:")+response.getMessage());
            }
		    JSONArray array = (JSONArray)response.getResult();
		    // An empty array means the keyword was not found; the keyword is put into the message
		    // as its ${0} argument.
		    if (array.size()==0){
		        return Result.error(I18nUtil.translate("i18n_alert_WWWWWWWWRIJddLILuFDLR_1656636","【[${0}]】关键字搜索未定位到具体位置",new String[]{signers.getSignWord()}));
            }

		    List<EsignKeyWordVO> keyWordVOs = new ArrayList<>();
            // Every coordinate becomes one item carrying its page's pageIndex. For example, one
            // keyword found twice on page 3 and once on page 5 gives three items, two with pageNo
            // 3 and one with 5. posx and posy are kept as strings.
            for (Object item:array){
                JSONObject objectJsonObject = JSONObject.parseObject(item.toString());
                JSONArray jsonArray = JSONArray.parseArray(objectJsonObject.getString("positionList"));
                for (Object position:jsonArray){
                    JSONObject jsonObject = JSONObject.parseObject(position.toString());
                    int pageNo = jsonObject.getIntValue("pageIndex");
                    JSONArray valueArry = JSONArray.parseArray(jsonObject.getString("coordinateList"));
                    for (Object coordinate:valueArry){
                        JSONObject vaule = JSONObject.parseObject(coordinate.toString());
                        String posx = vaule.getString("posx");
                        String posy = vaule.getString("posy");
                        EsignKeyWordVO keyWordVO = new EsignKeyWordVO(pageNo,posx,posy);
                        keyWordVOs.add(keyWordVO);
                    }
                }
            }
            // All hits are returned as one page: current and pages are 1 and total is the real
            // item count. size is fixed at 100 and does not cap records, so more than 100 hits
            // still all appear.
            JSONObject result = new JSONObject();
            result.put("current",1);
            result.put("pages",1);
            result.put("records",keyWordVOs);
            result.put("size",100);
            result.put("total",keyWordVOs.size());

            return Result.ok(result);
        }
		return null;
	}
}
