/*
 * Serves read-only endpoints for supplier sample check head records: a paged list, a single
 * record, the item rows of a head, and status counts for the list tabs. The paged list and the
 * counts both build their conditions from the request through QueryGenerator, so the tab numbers
 * follow the same filters as the list. The single-record lookup is limited to the current tenant.
 * It then builds a view object from the head, its item rows, attachments fetched over RPC, and a
 * result summary copied from the head's own quantity and result fields.
 */
package com.selbelor.modules.sample.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.sample.entity.SaleSampleCheckHead;
import com.selbelor.modules.sample.entity.SaleSampleCheckItem;
import com.selbelor.modules.sample.service.SaleSampleCheckHeadService;
import com.selbelor.modules.sample.service.SaleSampleCheckItemService;
import com.selbelor.modules.sample.vo.PurchaseSampleCheckHeadRecordVO;
import com.selbelor.modules.sample.vo.SaleSampleCheckHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商样品检测头
 */
@RestController
@RequestMapping("/sample/saleSampleCheckHead")
@Api(tags = "供应商样品检测头")
public class SaleSampleCheckHeadController extends BaseController<SaleSampleCheckHead, SaleSampleCheckHeadService> {
    private static final Logger log = LoggerFactory.getLogger(SaleSampleCheckHeadController.class);
    @Autowired
    private SaleSampleCheckHeadService saleSampleCheckHeadService;
    @Autowired
    private SaleSampleCheckItemService saleSampleCheckItemService;
    /**
     * RPC client to the base module, used here for attachment lookups and dictionary entries.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param saleSampleCheckHead saleSampleCheckHead实体对象
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("sample#saleSampleCheckHead:list")
    public Result<?> queryPageList(SaleSampleCheckHead saleSampleCheckHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the filled fields of the bound entity plus the raw request
        // parameters; with the defaults, pageNo=1 and pageSize=10 return the first ten matching
        // heads.
        QueryWrapper<SaleSampleCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(saleSampleCheckHead, req.getParameterMap());
        Page<SaleSampleCheckHead> page = new Page<SaleSampleCheckHead>(pageNo, pageSize);
        IPage<SaleSampleCheckHead> pageList = saleSampleCheckHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("sample#saleSampleCheckHead:query")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Both id and els_account must match, so a head belonging to another tenant is not
        // returned even when its id is known.
        SaleSampleCheckHead saleSampleCheckHead = saleSampleCheckHeadService.getOne(new QueryWrapper<SaleSampleCheckHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SaleSampleCheckHeadVO saleSampleCheckHeadVO = new SaleSampleCheckHeadVO();
        // Copies same-named properties from the entity, so the VO's quantities and elsAccount are
        // in place before the summary below reads them.
        BeanUtils.copyProperties(saleSampleCheckHead, saleSampleCheckHeadVO);

        //子表
        List<SaleSampleCheckItem> saleSampleCheckItemList = saleSampleCheckItemService.selectByMainId(id);
        saleSampleCheckHeadVO.setPurchaseSampleCheckItemList(saleSampleCheckItemList);

        // Attachments are fetched over RPC using the same id.
        List<SaleAttachmentDTO> attachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        saleSampleCheckHeadVO.setSaleAttachmentList(attachmentList);

        // The summary takes its seven values from the VO, so it must be built after
        // copyProperties; built earlier, every field would still be unset.
        PurchaseSampleCheckHeadRecordVO recordVO = new PurchaseSampleCheckHeadRecordVO();
        recordVO.setSampleQuantity(saleSampleCheckHeadVO.getSampleQuantity());
        recordVO.setQualifiedQuantity(saleSampleCheckHeadVO.getQualifiedQuantity());
        recordVO.setDefectiveQuantity(saleSampleCheckHeadVO.getDefectiveQuantity());
        recordVO.setQualifiedRate(saleSampleCheckHeadVO.getQualifiedRate());
        recordVO.setQualified(saleSampleCheckHeadVO.getQualified());
        recordVO.setCheckResult(saleSampleCheckHeadVO.getCheckResult());
        recordVO.setResultAudit(saleSampleCheckHeadVO.getResultAudit());
        saleSampleCheckHeadVO.setPurchaseSampleRecord(recordVO);
        // busAccount is given the head's elsAccount value.
        saleSampleCheckHeadVO.setBusAccount(saleSampleCheckHeadVO.getElsAccount());
        return Result.ok(saleSampleCheckHeadVO);

    }

    /**
     * 通过供应商样品检测头id查询供应商样品检测行
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过供应商样品检测头id查询供应商样品检测行", notes = "通过供应商样品检测头id查询供应商样品检测行")
    @GetMapping(value = "/querySaleSampleCheckItemByMainId")
    @RequiresPermissions("sample#saleSampleCheckHead:list")
    public Result<?> querySaleSampleCheckItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns the item rows straight from the service for the given head id, without loading
        // the head.
        List<SaleSampleCheckItem> saleSampleCheckItemList = saleSampleCheckItemService.selectByMainId(id);
        return Result.ok(saleSampleCheckItemList);
    }

    /**
     * 列表页页签数量查询
     *
     * @param purchaseSampleCheckHead saleSampleCheckHead实体对象
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("sample#saleSampleCheckHead:list")
    public Result<?> queryTabsCount(SaleSampleCheckHead purchaseSampleCheckHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // Uses the same request-derived conditions as the list, so the counts reflect whatever
        // filters the user has applied.
        QueryWrapper<SaleSampleCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSampleCheckHead, req.getParameterMap());
        // Only the status and an aliased count are selected, so each grouped row maps onto the
        // entity's checkStatus and participateQuantity fields.
        queryWrapper.select("check_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("check_status");
        List<SaleSampleCheckHead> list = service.list(queryWrapper);
        // Maps status to count; for example, grouped rows ("1",4) and ("3",2) give {1=4, 3=2}.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleSampleCheckHead::getCheckStatus, SaleSampleCheckHead::getParticipateQuantity));
        // The "all" total sums every grouped status, including any outside 1, 2 and 3; for the
        // example above it is 6.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" tab comes first and carries no status value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "checkStatus", null, all));
        // The dictionary entries for the current tenant decide which tabs appear after "all" and
        // in what order.
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("sampleCheckStatus", TenantContext.getTenant());
        // Only the dictionary codes 1, 2 and 3 become tabs.
        String[] statuses = {"1", "2", "3"};
        List<String> statusList = Arrays.asList(statuses);
        for (DictDTO status : srmContractStatus) {
            if (statusList.contains(status.getValue())) {
                // A status with no grouped row shows 0; for the example above, status "2" gets 0.
                Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                // The label is translated from the dictionary's i18n key, with the dictionary text
                // passed alongside it, as is done for the "all" tab.
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "checkStatus", status.getValue(), total));
            }
        }
        return Result.ok(result);
    }
}
