/*
 * Answers contract lookups with text meant for a reader. Each method sets the login user's
 * contract data permission, builds a MyBatis-Plus query and runs it through the contract head or
 * item service. It then returns either a message string or JSON whose keys are renamed to display
 * labels. queryDetail and queryItemPageList take their labels from a business template and return
 * a message when none is found, while queryPageList uses a page-list mapping keyed by user and
 * list name. getPreviewAddr instead builds a link to an online PDF preview of one contract.
 */
package com.selbelor.modules.ai.open.tool.service.impl;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictTranslateAspect;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.JsonKeyReplaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.TemplateUtil;
import com.selbelor.common.context.TokenContext;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.open.tool.service.ContractRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.PurchaseContractItemService;
import com.selbelor.modules.contract.vo.PurchaseContractHeadVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class ContractRpcServiceImpl implements ContractRpcService {

    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;

    @Autowired
    private PurchaseContractItemService purchaseContractItemService;

    @Override
    public String queryDetail(String contractName, String contractNumber){
        // Either argument alone is enough; only when both are blank does it return the message
        // without querying.
        if(StrUtil.isBlank(contractName)&&StrUtil.isBlank(contractNumber)){
            return "合同名称合同编号至少传入一个！";
        }
        PurchaseContractHead param = new PurchaseContractHead();
        param.setContractName(contractName);
        param.setContractNumber(contractNumber);
        // Permission setup runs before the wrapper is built and the list query runs, the same
        // order every method in this class keeps.
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "contract");
        QueryWrapper<PurchaseContractHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseContractHead> headList = purchaseContractHeadService.list(queryWrapper);
        if(headList.size()>1){
            // Maps contract number to name so the caller can pick one; the merge keeps the first
            // name when two rows share a number, e.g. rows (C1,A) and (C1,B) give {C1=A}.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchaseContractHead::getContractNumber, PurchaseContractHead::getContractName, (key1, key2)->key1));
            return "查询到多条合同数据，请明确一下入参，查到数据如下："+headMap.toString();
        }else if(headList.size()==1){
            PurchaseContractHead head = headList.get(0);
            // Reloads the single match by id through queryById, and that view object, not the bare
            // list row, is what gets translated and returned.
            PurchaseContractHeadVO headVO = purchaseContractHeadService.queryById(head.getId());
            JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
            // The label template is chosen by this contract's own template account, number and
            // version, so two contracts can come back with different key names.
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), head.getTemplateVersion());
            if(template==null){
                return "合同对应的业务模板不存在，无法展示！";
            }
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            // Added after parsing, so these two labels overwrite any same keys from the template
            // for the content item list and its text.
            keyMap.put("purchaseContractContentItemList", "合同条款信息列表");
            keyMap.put("itemContent", "合同条款信息");
            return JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        }
        // Reached only when the query matched no rows.
        return "未查到相关合同数据";
    }

    @Override
    public String queryPageList(String keyWord,Integer pageNo, Integer pageSize){
        PurchaseContractHead param = new PurchaseContractHead();
        // The tenant filter rides on the param entity here, while keyWord travels in the parameter
        // map for QueryGenerator to apply.
        param.setElsAccount(TenantContext.getTenant());
        Map<String, String[]> parameterMap = new HashMap<>();
        parameterMap.put("keyWord", new String[]{keyWord});
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "contract");
        QueryWrapper<PurchaseContractHead> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        // MyBatis-Plus pages start at 1: pageNo 2 with pageSize 10 gives rows 11 to 20 of the
        // newest-first order set below.
        Page<PurchaseContractHead> page = new Page(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(PurchaseContractHead::getCreateTime);
        IPage<PurchaseContractHead> pageList = purchaseContractHeadService.page(page, queryWrapper);
        // The Result wrapper is not kept, so this call can only reach the returned JSON through
        // changes to the records held by pageList.
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(Result.ok(pageList));
        JSONObject pageObj= SrmUtil.toJSONObject(pageList);
        // The login user's id and the list name pick the key mapping inside
        // PageListJsonKeyReplaceUtil, unlike the template mappings used by the other two JSON
        // methods.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "purchaseContractHeadList");
    }

    @Override
    public String getPreviewAddr(String contractNumber){
        PurchaseContractHead param = new PurchaseContractHead();
        param.setContractNumber(contractNumber);
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "contract");
        QueryWrapper<PurchaseContractHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseContractHead> headList = purchaseContractHeadService.list(queryWrapper);
        if(headList.isEmpty()){
            return "合同不存在，请检查合同单号是否正确！";
        }
        // If several contracts share the number only the first is used; its id selects the PDF and
        // its number names the file, e.g. C1 gives C1.pdf.
        String previewAddr = ConfigUtil.getServiceAddress() + "/els/contract/purchaseContractHead/getPreviewDataPdf?id=" + headList.get(0).getId() + "&fullfilename=" + headList.get(0).getContractNumber() + ".pdf";
        String token = TokenContext.getToken();
        previewAddr = previewAddr + "&token=" + token;
        // The whole PDF link, token included, is Base64 encoded so it travels as a single url
        // value without its own ? and & being read as parts of the outer query.
        String base64 = Base64.encode(previewAddr);
        String kkfileUrl = ConfigUtil.getYmlConfigValue("els.config.kkfileUrl");
        return kkfileUrl +"/onlinePreview?url=" +base64 + "&reDownload=true";
    }

    @Override
    public String queryItemPageList(String materialName, String supplierName, Integer pageNo, Integer pageSize) {
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "contract");
        // Built from an empty item and empty map; the tenant and the two optional like filters are
        // added below.
        QueryWrapper<PurchaseContractItem> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseContractItem(), new HashMap<>());
        queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        // Each like is added only when its text is non-blank and matches anywhere in the column,
        // e.g. bolt matches hex bolt M8; both blank lists all items the tenant and permission
        // allow.
        queryWrapper.lambda().like(StrUtil.isNotBlank(materialName),PurchaseContractItem::getMaterialDesc, materialName);
        // Given as a raw column name rather than an item getter, so it must resolve in the SQL
        // that selectContractItemLeftHead builds.
        queryWrapper.like(StrUtil.isNotBlank(supplierName),"supplier_name", supplierName);
        Page<PurchaseContractItem> page = new Page(pageNo, pageSize);
        IPage<PurchaseContractItem> pageList = purchaseContractItemService.selectContractItemLeftHead(page, queryWrapper);
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(Result.ok(pageList));
        JSONObject pageObj= SrmUtil.toJSONObject(pageList);
        // Unlike queryDetail, one template for the contract business type labels every row, and it
        // is looked up only after the page query has run.
        TemplateHeadDTO template = TemplateUtil.getTemplateByBusinessType("contract");
        if (template == null) {
            return "合同的业务模板不存在，无法展示！";
        }
        Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, keyMap);
    }

}
