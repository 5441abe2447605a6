/*
 * Turns a supplier access head record into an OA workflow request. It first renders the record to
 * JSON through a dictionary helper, so that coded fields can show their display text. It then
 * builds one attachment entry for each quality review row and fills a list of named form fields
 * from the record. Finally it serialises that list as the request's main data. Both helpers are
 * looked up as Spring beans on each call.
 */
package com.selbelor.modules.supplier.vo;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.extend.api.dto.ExtendAuditInputParamDTO;
import com.selbelor.modules.extend.api.oa.OaReqDto;
import com.selbelor.modules.extend.api.oa.WorkFlowId;
import com.selbelor.modules.extend.api.utils.ExtendDictAspectUtils;
import com.selbelor.modules.extend.api.utils.ExtendTenantContext;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareview;

import java.util.ArrayList;
import java.util.List;

public class SupplierAccessMgmtOaVO {

    /**
     * Builds a new request on each call. extendParam is passed through untouched as the first form
     * entry, so its shape is whatever the caller supplied.
     */
    public static OaReqDto convert(SupplierAccessMgmtVO headVO, ExtendAuditInputParamDTO extendParam) {
        ExtendDictAspectUtils dictAspectUtils = SpringContextUtils.getBean(ExtendDictAspectUtils.class);
        // Only the fbkN_dictText keys of this JSON are read below; every other value is taken
        // straight from headVO.
        JSONObject jsonObject = dictAspectUtils.parseJson(headVO, true);
        List<cn.hutool.json.JSONObject> files = new ArrayList<>();
        // The quality review list is iterated directly, so a null list throws a
        // NullPointerException, and an empty list gives an empty attachment array.
        for (SupplierAccessMgmtQuareview quareview : headVO.getSupplierAccessMgmtQuareviewList()) {
            // The link is plain string concatenation of the configured service address, the
            // attachment id and the attachment name. For example, id 7 and name a.pdf give
            // <addr>/els/attachment/purchaseAttachment/noToken/download?id=7&fullfilename=a.pdf.
            String fileUrl = ExtendTenantContext.getDefaultConfigServiceAddr() + "/els/attachment/purchaseAttachment/noToken/download?id=" + quareview.getAttachmentId() + "&fullfilename=" + quareview.getAttachmentName();
            cn.hutool.json.JSONObject file = new cn.hutool.json.JSONObject();
            file.set("fileName", quareview.getAttachmentName());
            file.set("filePath", fileUrl);
            files.add(file);
        }

        ExtendTenantContext tenantContext = SpringContextUtils.getBean(ExtendTenantContext.class);
        OaReqDto oaReqDto = new OaReqDto();
        // The creator's account serves three purposes: it is the request account, the applicant
        // (sqr) and the key used to look up the department entry (sqbm).
        oaReqDto.setAccount(headVO.getCreateBy());
        oaReqDto.setWorkflowId(WorkFlowId.SUPPLIERACCESS_WORKFLOWID);
        oaReqDto.setRequestName(headVO.getAccessTitle());
        List<OaReqDto.data> dataList = CollUtil.newArrayList();
        // Entries are serialised in the order they are added here.
        dataList.add(new OaReqDto.data("extendparam", extendParam));
        dataList.add(new OaReqDto.data("sqr", headVO.getCreateBy()));
        // The creation time is formatted as yyyy-MM-dd, so the time of day is dropped.
        dataList.add(new OaReqDto.data("sqrq", DateUtil.format(headVO.getCreateTime(),"yyyy-MM-dd")));
        dataList.add(new OaReqDto.data("sqbm", tenantContext.getElsSubAccountById(headVO.getCreateBy())));
        dataList.add(new OaReqDto.data("gs", headVO.getFbk2()));
        // Both the gysqc and gysjc entries take the supplier name.
        dataList.add(new OaReqDto.data("gysqc", headVO.getSupplierName()));
        dataList.add(new OaReqDto.data("gysjc", headVO.getSupplierName()));
        dataList.add(new OaReqDto.data("zczj", headVO.getFbk4()));
        dataList.add(new OaReqDto.data("ygrs", headVO.getFbk6()));
        dataList.add(new OaReqDto.data("zysm", headVO.getFbk7()));
        dataList.add(new OaReqDto.data("gyfw", headVO.getFbk8()));
        dataList.add(new OaReqDto.data("khpj", headVO.getFbk9()));
        dataList.add(new OaReqDto.data("khpj1", headVO.getFbk10()));
        dataList.add(new OaReqDto.data("sdkh", headVO.getFbk11()));
        dataList.add(new OaReqDto.data("ghzykh", headVO.getFbk12()));
        dataList.add(new OaReqDto.data("bnsyyy", headVO.getFbk13()));
        dataList.add(new OaReqDto.data("cgje", headVO.getFbk14()));
        dataList.add(new OaReqDto.data("cgpc", headVO.getFbk15()));
        // blankToDefault uses the dictionary text when it is not blank and otherwise falls back to
        // the raw fbk16 value. fbk23, fbk24, fbk26 to fbk30 and fbk1 follow the same rule.
        dataList.add(new OaReqDto.data("gysxz", StrUtil.blankToDefault(jsonObject.getString("fbk16_dictText"),headVO.getFbk16())));
        dataList.add(new OaReqDto.data("wfsx", headVO.getFbk17()));
        dataList.add(new OaReqDto.data("ywjz", headVO.getFbk18()));
        dataList.add(new OaReqDto.data("jgdb", headVO.getFbk19()));
        dataList.add(new OaReqDto.data("qdfx", headVO.getFbk20()));
        dataList.add(new OaReqDto.data("gj1", headVO.getFbk21()));
        dataList.add(new OaReqDto.data("gysdqssx", headVO.getFbk22()));
        dataList.add(new OaReqDto.data("gyslxx", StrUtil.blankToDefault(jsonObject.getString("fbk23_dictText"),headVO.getFbk23())));
        dataList.add(new OaReqDto.data("cgdqx", StrUtil.blankToDefault(jsonObject.getString("fbk24_dictText"),headVO.getFbk24())));
        dataList.add(new OaReqDto.data("gsmc", headVO.getFbk25()));
        dataList.add(new OaReqDto.data("yfzkfktkx",StrUtil.blankToDefault(jsonObject.getString("fbk26_dictText"),headVO.getFbk26())));
        dataList.add(new OaReqDto.data("fkfsx", StrUtil.blankToDefault(jsonObject.getString("fbk27_dictText"),headVO.getFbk27())));
        dataList.add(new OaReqDto.data("qshbmx", StrUtil.blankToDefault(jsonObject.getString("fbk28_dictText"),headVO.getFbk28())));
        dataList.add(new OaReqDto.data("mxfs", StrUtil.blankToDefault(jsonObject.getString("fbk29_dictText"),headVO.getFbk29())));
        dataList.add(new OaReqDto.data("kpfsx", StrUtil.blankToDefault(jsonObject.getString("fbk30_dictText"),headVO.getFbk30())));
        dataList.add(new OaReqDto.data("slq", headVO.getFbk31()));
        dataList.add(new OaReqDto.data("lxr", headVO.getFbk32()));
        dataList.add(new OaReqDto.data("lxdz", headVO.getFbk33()));
        dataList.add(new OaReqDto.data("sj", headVO.getFbk34()));
        dataList.add(new OaReqDto.data("zj", headVO.getFbk35()));
        dataList.add(new OaReqDto.data("lxryx", headVO.getFbk36()));
        // fbk37 is stored as a string, so it is parsed and then reformatted to keep only the date.
        // fbk41 and fbk43 go through the same step, while fbk42 is passed on as stored.
        dataList.add(new OaReqDto.data("fzrq", DateUtil.format(DateUtil.parse(headVO.getFbk37()),"yyyy-MM-dd")));
        dataList.add(new OaReqDto.data("yhzh", headVO.getFbk38()));
        // Entries do not follow fbk numbering: sh takes fbk47 and sits between the fbk38 and fbk39
        // entries.
        dataList.add(new OaReqDto.data("sh", headVO.getFbk47()));
        dataList.add(new OaReqDto.data("khh", headVO.getFbk39()));
        dataList.add(new OaReqDto.data("gyswz", headVO.getFbk40()));
        dataList.add(new OaReqDto.data("yyzzdq", DateUtil.format(DateUtil.parse(headVO.getFbk41()),"yyyy-MM-dd")));
        dataList.add(new OaReqDto.data("scjyxkrq", headVO.getFbk42()));
        dataList.add(new OaReqDto.data("scjyxkdq", DateUtil.format(DateUtil.parse(headVO.getFbk43()),"yyyy-MM-dd")));
        // The attachment list built above is nested as a JSON array under the key fj.
        dataList.add(new OaReqDto.data("fj", files));
        dataList.add(new OaReqDto.data("gysdjx", StrUtil.blankToDefault(jsonObject.getString("fbk1_dictText"),headVO.getFbk1())));
        dataList.add(new OaReqDto.data("scthyj", headVO.getAuditOpinion()));
        // Hutool serialises the whole list into one JSON string, in which each data entry becomes
        // one element of a JSON array.
        oaReqDto.setMainData(JSONUtil.toJsonStr(dataList));
        return oaReqDto;
    }

}
