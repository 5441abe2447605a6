/*
 * Serves the REST endpoints for sale contract acceptance records: paged listing, per-status
 * counts, lookup, add, edit, publish, delete and void. Reads go straight to the service with a
 * query built from request parameters. Add, edit and publish first copy the posted VO onto a fresh
 * entity and hand it, with its attachment list, to the service. They then run handleNameValue,
 * which re-reads the saved record through queryById, lets the dictionary aspect attach display
 * texts, and writes four name fields back, so the record must already exist and carry its id.
 */
package com.selbelor.modules.contract.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.contract.entity.SaleContractAcceptance;
import com.selbelor.modules.contract.service.SaleContractAcceptanceService;
import com.selbelor.modules.contract.vo.SaleContractAcceptanceVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 销售合同验收
 */
@Api(tags = "销售合同验收")
@RestController
@RequestMapping("/contract/saleContractAcceptance")
public class SaleContractAcceptanceController extends BaseController<SaleContractAcceptance, SaleContractAcceptanceService> {
    /**
     * counts reads through the service field it inherits from BaseController, while the other
     * endpoints use this field.
     */
    @Autowired
    private SaleContractAcceptanceService saleContractAcceptanceService;

    /**
     * Supplies the dictionary items by code that counts turns into status tabs.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Filters come from the entity's bound fields plus the raw request parameters, and pageNo and
     * pageSize default to 1 and 10.
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contractAcceptance#saleContractAcceptance:list")
    public Result<?> queryPageList(SaleContractAcceptance saleContractAcceptance,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<SaleContractAcceptance> queryWrapper = QueryGenerator.initQueryWrapper(saleContractAcceptance, req.getParameterMap());
        Page<SaleContractAcceptance> page = new Page<SaleContractAcceptance>(pageNo, pageSize);
        IPage<SaleContractAcceptance> pageList = saleContractAcceptanceService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Returns one tab for all records and one tab per status in the contractAcceptanceStatus
     * dictionary, each counted under the same filters as the list.
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("contractAcceptance#saleContractAcceptance:list")
    public Result<?> counts(SaleContractAcceptance saleContractAcceptance, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SaleContractAcceptance> queryWrapper = QueryGenerator.initQueryWrapper(saleContractAcceptance, req.getParameterMap());
        // Replaces the selected columns so each row holds only a status and its count, which is
        // read back through the participateQuantity property.
        queryWrapper.select(new String[] {"document_status", "count(0) as participate_quantity" });
        queryWrapper.groupBy("document_status");
        List<SaleContractAcceptance> list = service.list(queryWrapper);
        // Grouping by status gives each key once, which toMap needs because it throws on a
        // duplicate key.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleContractAcceptance::getDocumentStatus, SaleContractAcceptance::getParticipateQuantity));

        // Example: grouped counts {"1": 3, "2": 5} give all = 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // This tab has a null status value, which marks it as the unfiltered total.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all",  "全部"), "documentStatus", null, all));
        List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode("contractAcceptanceStatus", TenantContext.getTenant());
        for (DictDTO status : srmReconciliationStatus) {
            // A status that is in the dictionary but not in the grouped result shows 0. A status
            // that is in the data but not in the dictionary still counts toward all, but it gets
            // no tab of its own.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "documentStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("contractAcceptance#saleContractAcceptance:view")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        SaleContractAcceptanceVO saleContractAcceptanceVO = saleContractAcceptanceService.getDataById(id);
        return Result.ok(saleContractAcceptanceVO);
    }

    /**
     * @Description: 销售合同验收主表添加
     */
    @AutoLog(busModule = "销售合同验收", value = "添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("contractAcceptance#saleContractAcceptance:add")
    public Result<?> add(@RequestBody SaleContractAcceptanceVO saleContractAcceptancePage) {
        SaleContractAcceptance saleContractAcceptance = new SaleContractAcceptance();
        BeanUtils.copyProperties(saleContractAcceptancePage, saleContractAcceptance);
        // handleNameValue reads the record back by this entity's id, so saveMain has to have
        // filled the id in by this point.
        saleContractAcceptanceService.saveMain(saleContractAcceptance, saleContractAcceptancePage.getSaleAttachmentList());
        //把返回结果中转换一下
        handleNameValue(saleContractAcceptance);
        return Result.ok(saleContractAcceptance);
    }

    /**
     * @Description: 编辑
     */
    @AutoLog(busModule = "销售合同验收", value = "编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("contractAcceptance#saleContractAcceptance:edit")
    public Result<?> edit(@RequestBody SaleContractAcceptanceVO saleContractAcceptancePage) {
        SaleContractAcceptance saleContractAcceptance = new SaleContractAcceptance();
        BeanUtils.copyProperties(saleContractAcceptancePage, saleContractAcceptance);
        saleContractAcceptanceService.updateMain(saleContractAcceptance, saleContractAcceptancePage.getSaleAttachmentList());
        //把返回结果中转换一下
        handleNameValue(saleContractAcceptance);
        String id = saleContractAcceptance.getId();
        // Answers with a fresh read of the stored record instead of the request body, so the
        // client sees changes made by the service and the names just written.
        return queryById(id);
    }

    /**
     * 解析字典文本，去掉前缀后写回采购组、采购组织、验收项目、验收部门名称并保存
     * @param saleContractAcceptance
     */
    private void handleNameValue(SaleContractAcceptance saleContractAcceptance){
        // Fetches the same VO a client would get, so the dictionary texts match what queryById
        // shows.
        Result<?> result = queryById(saleContractAcceptance.getId());
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        // The cast needs parseDictText to have replaced the result payload with a JSONObject; any
        // other payload type throws ClassCastException here.
        JSONObject jsonObject = (JSONObject)result.getResult();
        Iterator<Map.Entry<String, Object>> iterator = jsonObject.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            if (next.getKey().contains("_dictText")) {
                // Keeps only the segment after the first underscore: "P01_Group A" becomes "Group
                // A", "a_b_c" becomes "b", and a text with no underscore is left as it is.
                if (next.getValue() != null && String.valueOf(next.getValue()).split("_").length > 1) {
                    next.setValue(next.getValue().toString().split("_")[1]);
                }
            }
        }

        // A key missing from the JSON gives null, so the matching name is set to null.
        saleContractAcceptance.setPurchaseGroupName(jsonObject.getString("purchaseGroup_dictText"));
        saleContractAcceptance.setPurchaseOrgName(jsonObject.getString("purchaseOrg_dictText"));
        saleContractAcceptance.setAcceptanceProjectName(jsonObject.getString("acceptanceProject_dictText"));
        saleContractAcceptance.setAcceptanceDepartmentName(jsonObject.getString("acceptanceDepartment_dictText"));
        // Saves a second time so the names persist, which means add, edit and publish each cause
        // one extra update.
        saleContractAcceptanceService.updateById(saleContractAcceptance);
    }

    /**
     * @Description: 发布
     */
    @AutoLog(busModule = "销售合同验收", value = "发布")
    @ApiOperation(value="发布", notes="发布")
    @PostMapping(value = "/publish")
    @SrmValidated
    @RequiresPermissions("contractAcceptance#saleContractAcceptance:publish")
    public Result<?> publish(@RequestBody SaleContractAcceptanceVO saleContractAcceptancePage) {
        SaleContractAcceptance saleContractAcceptance = new SaleContractAcceptance();
        BeanUtils.copyProperties(saleContractAcceptancePage, saleContractAcceptance);
        // Copies the stored dataVersion onto the update so it carries the saved version rather
        // than the one the client sent. With no stored record, the client's value is kept.
        SaleContractAcceptance acceptance = saleContractAcceptanceService.getById(saleContractAcceptancePage.getId());
        if (acceptance != null) {
            saleContractAcceptance.setDataVersion(acceptance.getDataVersion());
        }
        // Saves the posted fields before naming and publishing, so publish works on the updated
        // record.
        saleContractAcceptanceService.updateById(saleContractAcceptance);
        //把返回结果中转换一下
        handleNameValue(saleContractAcceptance);
        // Only publish receives the attachments; the earlier updateById saves the header alone.
        saleContractAcceptanceService.publish(saleContractAcceptance, saleContractAcceptancePage.getSaleAttachmentList());
        return Result.ok(saleContractAcceptance);
    }

    /**
     * @Description: 删除
     */
    @AutoLog(busModule = "销售合同验收", value = "通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("contractAcceptance#saleContractAcceptance:delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        saleContractAcceptanceService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * @Description: 批量删除
     */
    @AutoLog(busModule = "销售合同验收", value = "批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("contractAcceptance#saleContractAcceptance:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // Ids are comma separated: "a,b" gives two ids, and an empty string gives one empty id.
        List<String> idList = Arrays.asList(ids.split(","));
        saleContractAcceptanceService.delBatchMain(idList);
        return commonSuccessResult(4);
    }


    /**
     * @Description: 作废
     */
    @AutoLog(busModule = "销售合同验收", value = "通过id作废")
    @ApiOperation(value="通过id删除", notes="通过id作废")
    @PostMapping(value = "/invalid")
    @RequiresPermissions("contractAcceptance#saleContractAcceptance:cancellation")
    public Result<?> invalid(@RequestBody SaleContractAcceptance saleContractAcceptance) {
        // Only the id of the posted body is used.
        saleContractAcceptanceService.invalidById(saleContractAcceptance.getId());
        return commonSuccessResult(7);
    }
}
