/*
 * Serves REST endpoints for head records, their item rows and attachments: a paged list, add,
 * edit, submit, single and batch delete, lookup by id, marking an item as read, and per-status tab
 * counts. Writes follow one path: the request VO is copied into a fresh head entity, which goes to
 * a service method together with the VO's item list and attachments. Reads rebuild that VO from
 * three sources: the head filtered by the current tenant's els_account, the items by head id, and
 * attachments through the RPC service. Each endpoint except the tab counts is guarded by a Shiro
 * permission string.
 */
package com.selbelor.modules.bidding.controller;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.bidding.entity.SaleMentoringHead;
import com.selbelor.modules.bidding.entity.SaleMentoringItem;
import com.selbelor.modules.bidding.service.SaleMentoringHeadService;
import com.selbelor.modules.bidding.service.SaleMentoringItemService;
import com.selbelor.modules.bidding.vo.SaleMentoringHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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

@RestController
@RequestMapping("/bidding/saleMentoringHead")
@Api(tags = "销售方答疑信息头")
public class SaleMentoringHeadController extends BaseController<SaleMentoringHead, SaleMentoringHeadService> {

    /**
     * Used by every endpoint except the tab counts, which call the inherited service field typed
     * with the same service class.
     */
    @Autowired
    private SaleMentoringHeadService saleMentoringHeadService;
    @Autowired
    private SaleMentoringItemService saleMentoringItemService;

    /**
     * Remote base service that supplies attachments for a head id and the dictionary items behind
     * the tab counts.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("bidding#saleMentoringHead:list")
    public Result<?> queryPageList(SaleMentoringHead saleMentoringHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // QueryGenerator builds the filter from the bound entity fields and the raw request
        // parameters; paging defaults to page 1 with 10 rows.
        QueryWrapper<SaleMentoringHead> queryWrapper = QueryGenerator.initQueryWrapper(saleMentoringHead, req.getParameterMap());
        Page<SaleMentoringHead> page = new Page<>(pageNo, pageSize);
        IPage<SaleMentoringHead> pageList = saleMentoringHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "销售方答疑信息头-添加", operateType = 2)
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    @SrmValidated
    @RequiresPermissions("bidding#saleMentoringHead:add")
    public Result<?> add(@RequestBody SaleMentoringHeadVO saleMentoringHeadPage) {
        SaleMentoringHead saleMentoringHead = new SaleMentoringHead();
        // copyProperties fills only same-named properties, so the item list and attachments on the
        // VO are passed on separately.
        BeanUtils.copyProperties(saleMentoringHeadPage, saleMentoringHead);
        saleMentoringHeadService.saveMain(saleMentoringHead, saleMentoringHeadPage.getPurchaseMentoringItemList(), saleMentoringHeadPage.getAttachments());
        return Result.ok(saleMentoringHead);
    }

    @AutoLog(value = "销售方答疑信息头-编辑", operateType = 3)
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("bidding#saleMentoringHead:edit")
    @SrmValidated
    public Result<?> edit(@RequestBody SaleMentoringHeadVO saleMentoringHeadPage) {
        SaleMentoringHead saleMentoringHead = new SaleMentoringHead();
        BeanUtils.copyProperties(saleMentoringHeadPage, saleMentoringHead);
        saleMentoringHeadService.updateMain(saleMentoringHead, saleMentoringHeadPage.getPurchaseMentoringItemList(),saleMentoringHeadPage.getAttachments());
        // The id is read from the copied entity, that is, the id sent in the request body.
        String id = saleMentoringHead.getId();
        // Returning queryById gives the client the stored head with its items and attachments as
        // they are after the update, not the echoed request.
        return queryById(id);
    }

    @AutoLog(value = "销售方答疑信息头-通过id删除", operateType = 4)
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("bidding#saleMentoringHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        saleMentoringHeadService.delMain(id);
        return super.commonSuccessResult(4);
    }

    @AutoLog(value = "销售方答疑信息头-批量删除", operateType = 4)
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping("/deleteBatch")
    @RequiresPermissions("bidding#saleMentoringHead:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids parameter is comma separated, so "a,b" becomes the list [a, b] for one batch
        // call.
        this.saleMentoringHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return super.commonSuccessResult(4);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("bidding#saleMentoringHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Only the head lookup is scoped to the current tenant through els_account; the item and
        // attachment lookups below use the id alone.
        SaleMentoringHead saleMentoringHead = saleMentoringHeadService.getOne(new QueryWrapper<SaleMentoringHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SaleMentoringHeadVO saleMentoringHeadVO = new SaleMentoringHeadVO();
        BeanUtils.copyProperties(saleMentoringHead, saleMentoringHeadVO);
        List<SaleMentoringItem> saleMentoringItemList = saleMentoringItemService.selectByMainId(id);
        saleMentoringHeadVO.setPurchaseMentoringItemList(saleMentoringItemList);

        List<SaleAttachmentDTO> attachments = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        saleMentoringHeadVO.setAttachments(attachments);
        return Result.ok(saleMentoringHeadVO);
    }

    /**
     * 保留file名称的第一段作为前缀，其余的"-"替换为"_"
     */
    private String replaceFileNameDashed(String val){
        // Worked example: "a-b-c" splits into three parts, so the id is "a". Removing "a-" leaves
        // "b-c", which becomes "b_c", and the result is "a-b_c". Names with fewer than three parts
        // come back unchanged. Every occurrence of the prefix followed by a dash is removed, not
        // only the leading one, and both replaceAll calls treat their first argument as a regex.
        String[] strArr = val.split("-");
        if(strArr.length<3){
            return val;
        }
        String id= strArr[0];
        return id+"-"+val.replaceAll(id+"-","").replaceAll("-","_");
    }
    /**
     * 通过主表ID查询
     */
    @ApiOperation(value = "通过销售方答疑信息头id查询销售方答疑信息行", notes = "通过销售方答疑信息头id查询销售方答疑信息行")
    @GetMapping("/querySaleMentoringItemByMainId")
    @RequiresPermissions("bidding#saleMentoringHead:queryById")
    public Result<?> querySaleMentoringItemListByMainId(@RequestParam(name = "id") String id) {
        List<SaleMentoringItem> saleMentoringItemList = saleMentoringItemService.selectByMainId(id);
        return Result.ok(saleMentoringItemList);
    }


    @AutoLog(value = "将未读数据数据设置为已读", operateType = 3)
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/handleUnreadData")
    @SrmValidated
    @RequiresPermissions("bidding#saleMentoringHead:edit")
    public Result<?> handleUnreadData(@RequestBody SaleMentoringItem saleMentoringItem) {
        // The item is reloaded by id, so only the id from the body matters and the stored headId
        // decides which head is adjusted.
        SaleMentoringItem storedItem = saleMentoringItemService.getById(saleMentoringItem.getId());
        SaleMentoringHead mentoringHead = saleMentoringHeadService.getOne(new QueryWrapper<SaleMentoringHead>().eq("id", storedItem.getHeadId()).eq("els_account", TenantContext.getTenant()));
        // Each call takes exactly one from the head's unread counter and sets the item's
        // viewStatus to "1"; the item is saved first, then the head.
        mentoringHead.setUnreadTimes(mentoringHead.getUnreadTimes() - 1);
        storedItem.setViewStatus("1");
        saleMentoringItemService.updateById(storedItem);
        saleMentoringHeadService.updateById(mentoringHead);
        return super.commonSuccessResult(3);
    }

    @AutoLog(value = "销售方答疑信息头-提交", operateType = 3)
    @ApiOperation(value = "提交", notes = "提交")
    @PostMapping("/submit")
    @SrmValidated
    @RequiresPermissions("bidding#saleMentoringHead:submit")
    public Result<?> submit(@RequestBody SaleMentoringHeadVO saleMentoringHeadPage) {
        SaleMentoringHead saleMentoringHead = new SaleMentoringHead();
        BeanUtils.copyProperties(saleMentoringHeadPage, saleMentoringHead);
        // Only attachments go along with the head on submit; the VO's item list is not passed.
        saleMentoringHeadService.submit(saleMentoringHead,saleMentoringHeadPage.getAttachments());
        return super.commonSuccessResult(3);
    }
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping("/counts")
    public Result<?> queryTabsCount(SaleMentoringHead saleMentoringHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SaleMentoringHead> queryWrapper = QueryGenerator.initQueryWrapper(saleMentoringHead, req.getParameterMap());
        // The select list replaces the entity columns with submit_status and a grouped count
        // aliased to participateQuantity, so each returned entity carries one status and its row
        // count in that field.
        queryWrapper.select("submit_status","count(0) as participateQuantity");
        queryWrapper.groupBy("submit_status");
        List<SaleMentoringHead> list = service.list(queryWrapper);
        // Grouping by submit_status gives one row per status, so the map keys are unique. With
        // statuses "0"→3 and "1"→5, the loop below gives an all total of 8.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleMentoringHead::getSubmitStatus, SaleMentoringHead::getParticipateQuantity));
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The leading tab has a null status value, so it stands for all statuses together.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "submitStatus", null, all));
        List<DictDTO> srmRequestStatus = invokeBaseRpcService.queryDictItemsByCode("submitStatus", TenantContext.getTenant());
        for (DictDTO status : srmRequestStatus) {
            // Every dictionary status gets a tab, and statuses with no rows show 0 instead of
            // being left out.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "submitStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

}
